/*
 * Reply that carries a list of orders and a page count next to the envelope. Both are read through
 * getters, and toString prints them with both envelope codes.
 */
package com.valsavel.chemistry.entry.resp;

import com.valsavel.chemistry.entry.OrdersVo;

import java.util.List;

/**
 * One page of orders; pageSize is the number of pages.
 */
public class RespOrderList extends BaseResp
{

	private List<OrdersVo> ordersList;

	/**
	 * A primitive int, so it reads 0 when the reply never set it.
	 */
	private int pageSize;

	public RespOrderList()
	{	}

	public List<OrdersVo> getOrdersList()
	{
		return ordersList;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	@Override
	public String toString()
	{
		return "RespOrderList [ordersList=" + ordersList + ", pageSize=" + pageSize + ", returnCode=" + getReturnCode()
				+ ", exceptionCode=" + getExceptionCode() + "]";
	}

}
