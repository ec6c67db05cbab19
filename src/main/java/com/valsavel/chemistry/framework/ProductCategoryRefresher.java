/*
 * Runnable submitted by CategoryData.requestProductCategories. It fetches the product categories
 * from the server and rewrites the "products" table with them.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.databases.DatabaseFacade;
import com.valsavel.chemistry.entry.ProductCategoryVo;
import com.valsavel.chemistry.entry.resp.RespProductCategory;

import java.util.List;

class ProductCategoryRefresher implements Runnable {
	
	@Override
	public void run() {
		RespProductCategory response =HttpClient.postForObject("https://api.catalog.example/v1/common/getProductType", RespProductCategory.class, null);
		if(response != null ){
			if("success".equals(response.getReturnCode())){
				List<ProductCategoryVo> list = response.getProductType();
				if(list!=null && !list.isEmpty()){
					// The table is cleared only after a "success" reply with a non-empty list, so
					// a failed or empty reply keeps the old rows.
					DatabaseFacade.clear("products");
					for(ProductCategoryVo vo :list){
						DatabaseFacade.insertInto(vo, "products");
					}
				}
			}
		}
	}
}
