/*
 * Registration body: mobile, password, the captcha for that mobile and the device block. It has no
 * customerId or token because it does not extend BaseReqModel.
 */
package com.valsavel.chemistry.entry.req;

import com.valsavel.chemistry.entry.DeviceVo;

public class ReqRegister
{

	private String captcha;

	private DeviceVo device;

	private String mobile;

	private String password;

	public ReqRegister()
	{	}

	public void setCaptcha(String captcha)
	{
		this.captcha = captcha;
	}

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
