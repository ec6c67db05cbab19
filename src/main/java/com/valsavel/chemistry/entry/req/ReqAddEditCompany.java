/*
 * Request body to add or edit a company: the nickname, the full CompanyVo and operateType, plus
 * customerId and token from BaseReqModel.
 */
package com.valsavel.chemistry.entry.req;

import com.valsavel.chemistry.entry.CompanyVo;

public class ReqAddEditCompany extends BaseReqModel
{

	private String nickname;

	private CompanyVo company;

	private String operateType;

	public ReqAddEditCompany()
	{	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public void setCompany(CompanyVo company)
	{
		this.company = company;
	}

	public void setOperateType(String operateType)
	{
		this.operateType = operateType;
	}

}
