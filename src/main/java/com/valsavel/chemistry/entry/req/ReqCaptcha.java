/*
 * Request body that asks for a captcha for one mobile number.
 */
package com.valsavel.chemistry.entry.req;

public class ReqCaptcha
{

	private String mobile;

	public ReqCaptcha()
	{	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

}
