/*
 * Request body naming one order by its ordersId.
 */
package com.valsavel.chemistry.entry.req;

public class ReqOrderSurplus
{

	private String ordersId;

	public ReqOrderSurplus()
	{	}

	public void setOrdersId(String ordersId)
	{
		this.ordersId = ordersId;
	}

}
