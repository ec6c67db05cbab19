/*
 * Request body carrying the whole edited UserInfo, with customerId and token inherited.
 */
package com.valsavel.chemistry.entry.req;

import com.valsavel.chemistry.entry.UserInfo;

public class ReqModifyCustomer extends BaseReqModel
{

	private UserInfo customer;

	public ReqModifyCustomer()
	{	}

	public void setCustomer(UserInfo customer)
	{
		this.customer = customer;
	}

}
