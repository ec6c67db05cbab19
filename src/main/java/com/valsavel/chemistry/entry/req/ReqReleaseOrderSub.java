/*
 * Request body that carries one trade (sub-order) and an operation type string. Both are filled
 * only through setters, and it extends BaseReqModel.
 */
package com.valsavel.chemistry.entry.req;

import com.valsavel.chemistry.entry.OrdersSubVo;

public class ReqReleaseOrderSub extends BaseReqModel
{

	private OrdersSubVo ordersSub;

	private String operateType;

	public ReqReleaseOrderSub()
	{	}

	public void setOrdersSub(OrdersSubVo ordersSub)
	{
		this.ordersSub = ordersSub;
	}

	public void setOperateType(String operateType)
	{
		this.operateType = operateType;
	}

}
