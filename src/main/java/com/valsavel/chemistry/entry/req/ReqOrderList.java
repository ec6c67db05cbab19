package com.valsavel.chemistry.entry.req;

/**
 * One page of an order list; productType stays out of the JSON until it is set.
 */
public class ReqOrderList extends BaseReqModel
{

	/**
	 * type is an int here, while OrdersVo keeps its type as a String.
	 */
	private int type;

	/**
	 * Primitive, so an unset page is sent as 0.
	 */
	private int currentPage;

	private String searchWord;

	private Long productType;

	public ReqOrderList()
	{	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setCurrentPage(int currentPage)
	{
		this.currentPage = currentPage;
	}

	public void setSearchWord(String searchWord)
	{
		this.searchWord = searchWord;
	}

	public void setProductType(Long productType)
	{
		this.productType = productType;
	}

}
