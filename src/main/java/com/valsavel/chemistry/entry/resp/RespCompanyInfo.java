/*
 * Reply that carries a company value and a nickname next to the envelope from BaseResp. Each is
 * read through its own getter, and toString prints them with both envelope codes.
 */
package com.valsavel.chemistry.entry.resp;

import com.valsavel.chemistry.entry.CompanyVo;

public class RespCompanyInfo extends BaseResp
{

	private CompanyVo company;

	private String nickname;

	public RespCompanyInfo()
	{	}

	public CompanyVo getCompany()
	{
		return company;
	}

	public String getNickname()
	{
		return nickname;
	}

	@Override
	public String toString()
	{
		return "RespCompanyInfo [company=" + company + ", nickname=" + nickname + ", returnCode=" + getReturnCode()
				+ ", exceptionCode=" + getExceptionCode() + "]";
	}

}
