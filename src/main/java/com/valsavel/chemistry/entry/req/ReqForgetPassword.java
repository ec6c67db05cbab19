/*
 * Password reset body: the mobile, the captcha received for it, the new password and the device
 * block. It carries no customerId or token.
 */
package com.valsavel.chemistry.entry.req;

import com.valsavel.chemistry.entry.DeviceVo;

public class ReqForgetPassword
{

	private String captcha;

	private DeviceVo device;

	private String mobile;

	private String newPassword;

	public ReqForgetPassword()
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

	public void setNewPassword(String newPassword)
	{
		this.newPassword = newPassword;
	}

}
