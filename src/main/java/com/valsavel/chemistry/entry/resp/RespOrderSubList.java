/*
 * Reply that carries a list of trades (OrdersSubVo) and a page count next to the envelope. Both
 * are read through getters, and toString lists them with both codes.
 */
package com.valsavel.chemistry.entry.resp;

import com.valsavel.chemistry.entry.OrdersSubVo;

import java.util.List;

/**
 * One page of trades; pageSize is the number of pages.
 */
public class RespOrderSubList extends BaseResp
{

	private List<OrdersSubVo> ordersSubList;

	/**
	 * Stays 0 when unset, because it is a primitive int.
	 */
	private int pageSize;

	public RespOrderSubList()
	{	}

	public List<OrdersSubVo> getOrdersSubList()
	{
		return ordersSubList;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	@Override
	public String toString()
	{
		return "RespOrderSubList [ordersSubList=" + ordersSubList + ", pageSize=" + pageSize + ", returnCode=" + getReturnCode()
				+ ", exceptionCode=" + getExceptionCode() + "]";
	}

}
