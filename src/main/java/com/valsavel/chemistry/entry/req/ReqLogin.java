/*
 * Login body: mobile, password and the device block. It does not extend BaseReqModel, so it has no
 * customerId or token.
 */
package com.valsavel.chemistry.entry.req;

import com.valsavel.chemistry.entry.DeviceVo;

public class ReqLogin
{

	private DeviceVo device;

	private String mobile;

	private String password;

	public ReqLogin()
	{	}

	public void setDevice(DeviceVo device)
	{
		this.device = device;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

}
