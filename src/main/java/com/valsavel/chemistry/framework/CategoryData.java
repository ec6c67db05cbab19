/*
 * Keeps the product category tree in static fields as three tiers of FilterItem lists and answers
 * label and code lookups from them. loadProductCategories fills the tiers once, either from the
 * "products" table or, when that table is empty, from the bundled product.db JSON, which it also
 * writes into the table. Every lookup method calls it first, so callers need no set-up step.
 * requestProductCategories only refreshes the table in the background and does not touch the
 * cached tiers.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;

import com.valsavel.chemistry.databases.DatabaseFacade;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.ProductCategoryVo;
import com.valsavel.chemistry.entry.ValueVo;
import com.valsavel.chemistry.entry.resp.RespProductCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 产品分类等数据的缓存
 * 
 */
public class CategoryData {
	
	private static final String TAG = "DATA";
	
	/**
	 * 一级产品分类
	 */
	public static Group<FilterItem> productCategories;
	
	/**
	 * 二级产品分类，按一级分类 code 分组
	 */
	public static Map<String, Group<FilterItem>> secondLevelMap;
	
	/**
	 * 三级产品分类，按二级分类 code 分组
	 */
	public static Map<String, Group<FilterItem>> thirdLevelMap;
	
    /**
     * 从本地缓存数据库中初始化，数据库为空时从 product.db 文件加载
     * 
     * @param context
     */
    public static void loadProductCategories(Context context){
    	// The tiers are built only when one of them is null. Once all three are set, later calls
    	// return at once and never re-read the table, so rows written by a later refresh appear
    	// only if these fields are set back to null.
    	if(productCategories == null || secondLevelMap == null || thirdLevelMap == null){
    		Group<ProductCategoryVo> rows = DatabaseFacade.queryAll(ProductCategoryVo.class, "products");
    		
    		// An empty table is filled from the asset copy, and those rows are also appended to
    		// rows so this same call builds the tiers from them. A missing asset or a null or
    		// empty list leaves rows empty, and the tiers then end up empty but non-null.
    		if(rows.isEmpty()){
    			String json =  AppFileHelper.assetToString(context, "product.db");
    			if(json!=null){
    				RespProductCategory response = JsonUtils.fromJson(json, RespProductCategory.class);
    				if(response != null){
    					List<ProductCategoryVo> list = response.getProductType();
    					if(list!=null && !list.isEmpty()){
    						for(ProductCategoryVo vo :list){
    							DatabaseFacade.insertInto(vo, "products");
    						}
    						rows.addAll(list);
    					}
    				}
    			}
    		}
    		productCategories = new Group<FilterItem>();
    		secondLevelMap = new LinkedHashMap<String, Group<FilterItem>>();
    		thirdLevelMap = new LinkedHashMap<String, Group<FilterItem>>();
			String code, parentId;
			int  level;
			for(ProductCategoryVo vo : rows){
				level =  vo.getLevel();
				// Ids become strings so that a child's parentId matches its parent's code as a map
				// key. For example, a level 2 row with id 12 and parent 3 goes into secondLevelMap
				// under "3" as item "12", and its level 3 children are found under "12".
				code = String.valueOf(vo.getProductCategoryId());
				parentId = String.valueOf(vo.getParentId());
				LogUtil.logInfo(TAG, "--initDB.Product:code:"+code+",parentId:"+parentId+",level:"+level);
				if(level == 1){
					productCategories.add(new FilterItem(code, vo.getProductName(), false));
				}else if(level == 2){
					Group<FilterItem> lev2List = secondLevelMap.get(parentId);
					if(lev2List == null){
						lev2List = new Group<FilterItem>();
					}
					lev2List.add(new FilterItem(code, vo.getProductName(), false));
					// The put matters only for a new list but is harmless to repeat; LinkedHashMap
					// keeps parents in the order in which their first child appears in rows.
					secondLevelMap.put(parentId, lev2List);
				}else if(level == 3){
					
					Group<FilterItem> lev3List = thirdLevelMap.get(parentId);
					if(lev3List == null){
						lev3List = new Group<FilterItem>();
					}
					lev3List.add(new FilterItem(code, vo.getProductName(), false));
					thirdLevelMap.put(parentId, lev3List);
				}else{
					// Rows of any other level are only logged and left out of every tier.
					LogUtil.logDebug(TAG, "ProductCategoryVo level:"+level);
				}
			}
			/**
			 * 清理：没有二级分类的一级分类，以及空项
			 */
			Iterator<FilterItem> iterator1 = productCategories.iterator();
			FilterItem item1;
			// Removing through the iterator avoids ConcurrentModificationException. A level 1 item
			// stays only if some level 2 row names it as parent, while level 2 groups whose parent
			// is absent are kept as they are.
			while(iterator1.hasNext()){
				item1 = iterator1.next();
				if(item1!=null){
					String fid1 = item1.getCode();
					if(!secondLevelMap.containsKey(fid1)){
						LogUtil.logDebug(TAG, "ProductCategoryVo No level 2 or 3:"+item1);
						iterator1.remove();
					}
				}else{
					iterator1.remove();
				}
			}
    	}
    }
    
    /**
     * 构建产品二级分类数据集合
     * @param context
     * @param level2Labels
     * @param level3Labels
     */
    public static void fillProductLists(Context context, ArrayList<String> level2Labels, ArrayList<ArrayList<String>> level3Labels){
		// Entries are appended without clearing the caller's lists, group by group in
		// secondLevelMap order, so lists passed in non-empty keep their old entries ahead of the
		// new ones.
		loadProductCategories(context);
		// Only level 2 labels are listed; level3Labels gets one list per entry in the same order,
		// so index i of both refers to the same category.
		for(String key1 : secondLevelMap.keySet()){
			Group<FilterItem> lev2s = secondLevelMap.get(key1);
			for(FilterItem lev2:lev2s){
				level2Labels.add(lev2.getLabel());
				
				// A level 2 without third level children gives null here and an empty child list.
				Group<FilterItem> lev3s=  thirdLevelMap.get(lev2.getCode());
				
				ArrayList<String> childList = new ArrayList<String>();
				if(lev3s != null){
					for(FilterItem lev3:lev3s){
						childList.add(lev3.getLabel());
					}
				}
				level3Labels.add(childList);
			}
			
		}
    }
    
    /**
     * 获取产品的二级分类 code
     * 
     * @param context
     * @param name
     */
    public static String getLevel2Code(Context context, String name){
    	// Returns "" when no level 2 label equals name. The break leaves only the inner loop, so a
    	// label found under two parents yields the code from the last matching group. A null name
    	// throws NullPointerException as soon as any entry is compared.
    	loadProductCategories(context);
    	String code = "";
    	for(String key1 : secondLevelMap.keySet()){
			Group<FilterItem> lev2s = secondLevelMap.get(key1);
			for(FilterItem lev2:lev2s){
				if(name.equals(lev2.getLabel())){
					code = lev2.getCode();
					break;
				}
			}
		}
    	return code;
    }
    
    /**
     * 获取产品的三级分类 code
     * 
     * @param context
     * @param name
     */
    public static String getLevel3Code(Context context, String name){
    	// Runs the same search over the level 3 groups, with the same "" result on no match and
    	// the same last-group-wins result for duplicate labels.
    	loadProductCategories(context);
    	String code = "";
    	for(String key3 : thirdLevelMap.keySet()){
			Group<FilterItem> lev3s = thirdLevelMap.get(key3);
			for(FilterItem lev3:lev3s){
				if(name.equals(lev3.getLabel())){
					code = lev3.getCode();
					break;
				}
			}
		}
    	return code;
    }
    
    /**
     * 获取产品的三级分类 name
     * @param context
     * @param code
     */
    public static String getLevel3Name(Context context, String  code ){
    	loadProductCategories(context);
    	String name = "";
    	for(String key3 : thirdLevelMap.keySet()){
			Group<FilterItem> lev3s = thirdLevelMap.get(key3);
			for(FilterItem lev3:lev3s){
				// Calling equals on the stored code means a null argument simply finds no match
				// and returns "".
				if(lev3.getCode().equals(code)){
					name = lev3.getLabel();
					break;
				}
			}
		}
    	
    	return name;
    }
    
    /**
     * 远程请求加载产品分类
     * @param context
     */
	public static void requestProductCategories(Context context){
		// Returns at once. The refresh runs on the pool and rewrites only the "products" table, so
		// the cached tiers keep their current content.
		ThreadPoolManager.getInstance().execute(new ProductCategoryRefresher());
	}
    
	/**
	 * 构建企业类型数据集合
	 */
    public static ValueVo createEnterpriseTypeOption(){
		// A new option tree is built on every call, so a caller may change the returned one
		// without affecting later callers.
		ValueVo enterpriseOption  = new ValueVo();
		enterpriseOption.setCode("33");
		enterpriseOption.setValue("企业类型");
		Group<ValueVo> enterprsieOptions = new Group<ValueVo>();
		enterprsieOptions.add(new ValueVo("3301", "上游厂家"));
		enterprsieOptions.add(new ValueVo("3302", "贸易商"));
		enterprsieOptions.add(new ValueVo("3303", "终端"));
		
		enterpriseOption.setChildValueList(enterprsieOptions);
		return enterpriseOption;
	}
	
	/**
	 * 构建价格类型数据集合
	 */
	 public static ValueVo createPriceTypeOption(){
			ValueVo enterpriseOption  = new ValueVo();
			enterpriseOption.setCode("60");
			enterpriseOption.setValue("价格类型");
			Group<ValueVo> enterprsieOptions = new Group<ValueVo>();
			enterprsieOptions.add(new ValueVo("1", "一口价"));
			enterprsieOptions.add(new ValueVo("2", "可商谈"));
			
			enterpriseOption.setChildValueList(enterprsieOptions);
			return enterpriseOption;
		}
}
