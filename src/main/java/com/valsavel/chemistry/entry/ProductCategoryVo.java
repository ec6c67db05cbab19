/*
 * A category record read back from the cache. It has only getters, so ModelDao reflection or JSON
 * fills its fields.
 */
package com.valsavel.chemistry.entry;

import com.valsavel.chemistry.databases.BaseModel;

/**
 * One product category (level 1, 2 or 3), cached in the box.db table "products".
 */
public class ProductCategoryVo extends BaseModel implements AutoType
{

	/**
	 * Long ids, stored as INTEGER columns; productCategoryId is separate from BaseModel's _id row
	 * key.
	 */
	private long productCategoryId;

	private long parentId;

	private int level;

	private String productName;

	public ProductCategoryVo()
	{	}

	public long getProductCategoryId()
	{
		return productCategoryId;
	}

	public long getParentId()
	{
		return parentId;
	}

	public int getLevel()
	{
		return level;
	}

	public String getProductName()
	{
		return productName;
	}

	@Override
	public String toString()
	{
		return "ProductCategoryVo [productCategoryId=" + productCategoryId + ", parentId=" + parentId + ", level="
				+ level + ", productName=" + productName + "]";
	}

}
