/*
 * Login reply that carries the customer's user info and a token next to the envelope. Both are
 * read through getters, and toString prints them with returnCode and exceptionCode.
 */
package com.valsavel.chemistry.entry.resp;

import com.valsavel.chemistry.entry.UserInfo;

public class RespLogin extends BaseResp
{

	private UserInfo customer;

	private String token;

	public RespLogin()
	{	}

	public UserInfo getCustomer()
	{
		return customer;
	}

	public String getToken()
	{
		return token;
	}

	@Override
	public String toString()
	{
		return "RespLogin [customer=" + customer + ", token=" + token + ", returnCode=" + getReturnCode()
				+ ", exceptionCode=" + getExceptionCode() + "]";
	}

}
