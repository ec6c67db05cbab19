/*
 * Request body that carries the order to publish and an operation type string. Its only members
 * are setters, and it extends BaseReqModel.
 */
package com.valsavel.chemistry.entry.req;

import com.valsavel.chemistry.entry.OrdersVo;

public class ReqReleaseOrder extends BaseReqModel
{

	private OrdersVo orders;

	private String operateType;

	public ReqReleaseOrder()
	{	}

	public void setOrders(OrdersVo orders)
	{
		this.orders = orders;
	}

	public void setOperateType(String operateType)
	{
		this.operateType = operateType;
	}

}
