package com.valsavel.chemistry.entry.req;

/**
 * One page of the trades of an order; orderId is the order's ordersId.
 */
public class ReqOrdersSub extends BaseReqModel
{

	/**
	 * Both ints are primitive, so they are always written, as 0 when unset.
	 */
	private int tradeType;

	private int currentPage;

	private String orderId;

	public ReqOrdersSub()
	{	}

	public void setTradeType(int tradeType)
	{
		this.tradeType = tradeType;
	}

	public void setCurrentPage(int currentPage)
	{
		this.currentPage = currentPage;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

}
