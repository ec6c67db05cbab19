/*
 * Keeps a product data file named product.db in the app cache directory and parses product
 * categories from it. The singleton's constructor copies the bundled asset of that name there if
 * no file exists yet; saveProductData replaces the file's contents with a response string, and
 * getProductCategories reads the file back as text and parses it as JSON.
 */
package com.valsavel.chemistry.databases;

import android.content.Context;

import com.valsavel.chemistry.entry.ProductCategoryVo;
import com.valsavel.chemistry.entry.resp.RespProductCategory;
import com.valsavel.chemistry.framework.AppFileHelper;
import com.valsavel.chemistry.framework.IoUtils;
import com.valsavel.chemistry.framework.JsonUtils;
import com.valsavel.chemistry.framework.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 商品类别
 * 
 */
public class ProductDataHelper {
	/**
	 * A string constant used only as the monitor for getInstance.
	 */
	private static final String LOCK = "BusinessDataHelper";

	private static ProductDataHelper instance = null;

	private Context context;

	public static final String PRODUCT_DB_NAME = "product.db";

	public static ProductDataHelper getInstance(Context context) {
		synchronized (LOCK) {
			if (instance == null) {
				// The context from the first caller is kept; contexts passed by later callers are
				// ignored.
				instance = new ProductDataHelper(context);
			}

			return instance;
		}
	}

	private ProductDataHelper(Context context) {
		this.context = context;
		copyDatabaseFromAssets(context);
	}

	/**
	 * 把数据库写到本地
	 * 
	 * @param cxt
	 *            上下文对象
	 */
	public void copyDatabaseFromAssets(Context cxt) {
		// The file name is appended to the cache path with no separator added.
		String dbPath = new StringBuilder(String.valueOf(AppFileHelper.getCacheDirPath(cxt)))
				.append(PRODUCT_DB_NAME).toString();
		File dbFile = new File(dbPath);
		// An existing file is not overwritten here, so content written by saveProductData survives
		// later starts.
		if (!dbFile.exists()) {
			if (dbFile.getParentFile() != null)
				dbFile.getParentFile().mkdirs();

			// On IOException the streams are closed and a partly written file is removed, so a
			// later run copies the asset again.
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = cxt.getAssets().open(PRODUCT_DB_NAME);
				fos = new FileOutputStream(dbFile);
				byte[] buffer = new byte[1024];
				int len;
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					fos.flush();
				}
				fos.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
				IoUtils.closeQuietly(fos);
				IoUtils.closeQuietly(is);
				dbFile.delete();
			}
		}
	}

	/**
	 * product
	 * 
	 * @return ProductCategoryVo
	 */
	public List<ProductCategoryVo> getProductCategories() {
		String path=new StringBuilder(String.valueOf(AppFileHelper.getCacheDirPath(context))).append(PRODUCT_DB_NAME).toString();
		String result = AppFileHelper
				.readFile(
						path,false);
		RespProductCategory product = JsonUtils.fromJson(result,RespProductCategory.class);
		LogUtil.logInfo("DATA", "--getProductList--result:" + product);
		// Returns null rather than an empty list when the parsed response or its type list is
		// null.
		if (product == null || product.getProductType() == null)
			return null;
		else
			return product.getProductType();
	}

	public static void saveProductData(String response,Context context) {
		// Does not go through getInstance, so calling it does not trigger the asset copy.
		AppFileHelper.writeFile(response, new StringBuilder(String.valueOf(AppFileHelper.getCacheDirPath(context))).append(PRODUCT_DB_NAME).toString(), false);
	}

}
