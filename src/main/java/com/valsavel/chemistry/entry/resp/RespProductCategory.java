/*
 * Reply that carries the list of product categories next to the envelope. The getter returns the
 * stored list itself, and toString prints the list with returnCode and exceptionCode.
 */
package com.valsavel.chemistry.entry.resp;

import com.valsavel.chemistry.entry.ProductCategoryVo;

import java.util.List;

/**
 * All product categories; also the format of the product.db asset.
 */
public class RespProductCategory extends BaseResp
{

	private List<ProductCategoryVo> productType;

	public RespProductCategory()
	{	}

	public List<ProductCategoryVo> getProductType()
	{
		return productType;
	}

	@Override
	public String toString()
	{
		return "RespProductCategory [productType=" + productType + ", returnCode=" + getReturnCode()
				+ ", exceptionCode=" + getExceptionCode() + "]";
	}

}
