/*
 * Reply that carries one map from order type to count next to the envelope. toString prints the
 * map followed by both envelope codes.
 */
package com.valsavel.chemistry.entry.resp;

import java.util.Map;

/**
 * Unread counts by order type (1 = purchase, 2 = supply).
 */
public class RespNewOrderSub extends BaseResp
{

	private Map<Integer, Integer> typeReadSign;

	public RespNewOrderSub()
	{	}

	/**
	 * Returns the stored map itself, not a copy, so changes made by a caller alter this reply.
	 */
	public Map<Integer, Integer> getTypeReadSign()
	{
		return typeReadSign;
	}

	@Override
	public String toString()
	{
		return "RespNewOrderSub [typeReadSign=" + typeReadSign + ", returnCode=" + getReturnCode() + ", exceptionCode="
				+ getExceptionCode() + "]";
	}

}
