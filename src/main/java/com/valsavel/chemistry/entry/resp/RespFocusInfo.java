/*
 * Reply that carries a list of focus entries next to the envelope. The getter returns the stored
 * list itself, and toString adds both envelope codes.
 */
package com.valsavel.chemistry.entry.resp;

import com.valsavel.chemistry.entry.FocusVo;

import java.util.List;

public class RespFocusInfo extends BaseResp
{

	private List<FocusVo> focusList;

	public RespFocusInfo()
	{	}

	public List<FocusVo> getFocusList()
	{
		return focusList;
	}

	@Override
	public String toString()
	{
		return "RespFocusInfo [focusList=" + focusList + ", returnCode=" + getReturnCode()
				+ ", exceptionCode=" + getExceptionCode() + "]";
	}

}
