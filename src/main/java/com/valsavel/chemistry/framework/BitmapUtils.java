/*
 * Loads image files into bitmaps at a sample size chosen from their pixel dimensions, and reshapes
 * or exports bitmaps already in memory. Both decode methods follow the same steps. A bounds-only
 * decode fills outWidth and outHeight, and the same options object is then set to RGB_565 with a
 * sample size picked from fixed pixel ranges. The file is then decoded a second time. roundCorners
 * and scaleBitmap recycle their input when they build a new bitmap, so callers must keep only the
 * returned one. The other helpers read EXIF rotation, resolve a media Uri to a file path and
 * encode a bitmap as PNG.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** bitmap util */
public class BitmapUtils {
	private static final String TAG = "BitmapUtils";

	/**
	 * 按原图尺寸选择采样率加载图片；reqWidth与reqHeight均为0时使用大图阈值，
	 * 否则使用小图阈值，且过小的图片不加载
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		if (path == null) {
			return null;
		}
		// Only a path ending in lowercase "gif" takes this branch; it is decoded in full with
		// default options, so no size check or sampling applies.
		if ("gif".equals(path.substring(path.length() - 3, path.length()))) {
			return BitmapFactory.decodeFile(path);
		}
		// 首先不加载图片,仅获取图片尺寸
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
		options.inJustDecodeBounds = true;
		// 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
		BitmapFactory.decodeFile(path, options);
		int realWidth = options.outWidth;
		int realHeight = options.outHeight;

		// 当内存不足时，系统自动回收图片所占用的内存
		options.inPurgeable = true;
		// 设置图片的样式
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// 使inPurgeable起作用
		options.inInputShareable = true;
		Bitmap bitmap = null;
		// 按原图尺寸选择采样率加载图片
		if (reqWidth == 0 && reqHeight == 0) {
			if ((realWidth >= 1600 && realWidth < 2000) || (realHeight >= 1200 && realHeight < 2000)) {
				// 宽1600-2000px或高1200-2000px时，采样率为2
				options.inSampleSize = 2;
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(path, options);
			} else if (realWidth < 2000 && realHeight < 2000) {
				// 宽高均小于2000px时，按原尺寸加载
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(path, options);
			} else {
				// 其余情况，采样率为5
				options.inSampleSize = 5;
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(path, options);
			}
		} else {
			// 原图过小时不加载
			if (realWidth < 160 || realHeight < 240) {
				return bitmap;
			}
			// Either axis alone can match. 1200x900 has its height in (700,1000] and so decodes at
			// sample size 2 even though its width exceeds 1000. 800x600 also gets 2 because of its
			// width, 500x500 decodes at full size, and 1200x1200 falls through to 4.
			if ((realWidth > 600 && realWidth <= 1000) || (realHeight <= 1000 && realHeight > 700)) {
				// 宽600-1000px或高700-1000px时，采样率为2
				options.inSampleSize = 2;
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(path, options);
			} else if (realWidth <= 1000 && realHeight <= 1000) {
				// 宽高均不超过1000px时，按原尺寸加载
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(path, options);
			} else {
				// 其余情况，采样率为4
				options.inSampleSize = 4;
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(path, options);
			}
		}
		return bitmap;
	}

	/**
	 * Uses the same ranges as the nonzero branch of decodeSampledBitmap, except that an image
	 * under 160 wide or 240 high is decoded in full with default options instead of being skipped.
	 */
	public static Bitmap decodeScaledBitmap(String path) {
		LogUtil.logInfo(TAG, "[scaleBitmap]path:" + path);
		if (path == null) {
			return null;
		}
		// 首先不加载图片,仅获取图片尺寸
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
		options.inJustDecodeBounds = true;
		// 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
		BitmapFactory.decodeFile(path, options);
		int realWidth = options.outWidth;
		int realHeight = options.outHeight;

		// 当内存不足时，系统自动回收图片所占用的内存
		options.inPurgeable = true;
		// 设置图片的样式
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// 使inPurgeable起作用
		options.inInputShareable = true;
		Bitmap bitmap = null;
		// 按原图尺寸选择采样率加载图片
		if (realWidth < 160 || realHeight < 240) {
			// 当原图小于 宽160 -高 240时，直接加载图片
			bitmap = BitmapFactory.decodeFile(path);
			return bitmap;
		}
		if ((realWidth > 600 && realWidth <= 1000) || (realHeight <= 1000 && realHeight > 700)) {
			// 宽600-1000px或高700-1000px时，采样率为2
			options.inSampleSize = 2;
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(path, options);
		} else if (realWidth <= 1000 && realHeight <= 1000) {
			// 宽高均不超过1000px时，按原尺寸加载
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(path, options);
		} else {
			// 其余情况，采样率为4
			options.inSampleSize = 4;
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(path, options);
		}
		return bitmap;
	}

	/**
	 * 生成圆角图形，radius不为0时回收原图并返回新图
	 * 
	 * @param source 原图
	 * @param radius 圆角半径
	 */
	public static Bitmap roundCorners(Bitmap source, float radius) {
		// With radius 0 the source is returned as is and not recycled; otherwise the source is
		// recycled, so the caller must not use it after the call.
		if (radius != 0) {
			// 定义一个相同大小的图片
			Bitmap target = Bitmap.createBitmap(source.getWidth(),
					source.getHeight(), Bitmap.Config.ARGB_8888);
			// 定义一个画布,并关联到该Bitmap局部变量
			Canvas canvas = new Canvas(target);
			// 定义一个画笔
			Paint paint = new Paint();
			// 定义一个画笔的矩形选区范围
			Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
			// 同样大小的浮点矩形，用于绘制圆角
			RectF rectF = new RectF(rect);
			// 设置抗锯齿属性
			paint.setAntiAlias(true);
			// 用透明色填充画布
			canvas.drawARGB(0, 0, 0, 0);
			// 画笔颜色为灰色(#ff424242)
			paint.setColor(0xff424242);
			// 用画笔选区的范围填充画布进行圆角处理
			canvas.drawRoundRect(rectF, radius, radius, paint);
			// SRC_IN keeps the source pixels only where the rounded rectangle was drawn, taking
			// that shape's alpha, so the grey colour never shows and only the shape matters.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			// 把bitmap按paint设置到Rect选取范围上
			canvas.drawBitmap(source, rect, rect, paint);
			// 回收资源
			source.recycle();
			return target;
		} else {
			return source;
		}
	}

	/**
	 * 缩小图片，回收原图并返回新图
	 * 
	 * @param bitmap 原图
	 * @param dstWidth 目标宽度，不小于原宽度时不缩小
	 * @param dstHeight 目标高度，不小于原高度时不缩小
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int dstWidth, int dstHeight) {
		if (null == bitmap) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// The factor starts just above 1 rather than at 1, so the matrix is never the identity;
		// with an identity matrix createBitmap may return the source itself, which is recycled
		// below. Each axis is scaled on its own, e.g. 800x600 with target 400x900 gives 0.5 across
		// and 1.001 down.
		float scaleWidth = 1.001f;
		float scaleHeight = 1.001f;
		if (dstWidth < width) {
			scaleWidth = ((float) dstWidth) / width;
		}
		if (dstHeight < height) {
			scaleHeight = ((float) dstHeight) / height;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		bitmap.recycle();
		return result;
	}
	
	/**
	 * Maps the EXIF orientation tag to degrees. Normal, missing, mirrored and transposed values
	 * all give 0, and an unreadable file prints the IOException and also returns 0.
	 */
	public static int readExifRotation(String imagePath) {
		int rotate = 0;
		try {
			// 读取图片的旋转信息
			ExifInterface exifInterface = new ExifInterface(imagePath);

			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			default:
				rotate = 0;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotate;
	}
	
	/**
	 * 获取Uri的对应的Bitmap路径地址
	 */
	public static String getImagePath(Context context, Uri data) {
		String imagePath = null;
		// 查询文件路径列
		String[] projection = { MediaStore.Images.ImageColumns.DATA };
		// Queries only the data column; a null cursor or an empty result leaves the path null.
		Cursor cursor = context.getContentResolver().query(data,
				projection, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					imagePath = cursor.getString(cursor
							.getColumnIndex(projection[0]));
				}
			} finally {
				// Closing in finally releases the cursor even if reading the row throws.
				cursor.close();
			}
		}
		LogUtil.logInfo("test", "imagePath:" + imagePath);
		return imagePath;

	}

	/**
	 * The bitmap as PNG (lossless, so the quality value is ignored).
	 */
	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
