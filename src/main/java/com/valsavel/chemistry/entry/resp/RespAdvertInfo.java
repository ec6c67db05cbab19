/*
 * Reply that carries a list of adverts next to the returnCode/exceptionCode envelope. The getter
 * hands out the stored list itself, and toString prints all three values.
 */
package com.valsavel.chemistry.entry.resp;

import com.valsavel.chemistry.entry.AdvertVo;

import java.util.List;

public class RespAdvertInfo extends BaseResp
{

	private List<AdvertVo> advertList;

	public RespAdvertInfo()
	{	}

	public List<AdvertVo> getAdvertList()
	{
		return advertList;
	}

	@Override
	public String toString()
	{
		return "RespAdvertInfo [advertList=" + advertList + ", returnCode=" + getReturnCode()
				+ ", exceptionCode=" + getExceptionCode() + "]";
	}

}
