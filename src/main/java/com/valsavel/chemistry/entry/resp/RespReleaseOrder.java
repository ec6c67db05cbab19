package com.valsavel.chemistry.entry.resp;

/**
 * The reply to publishing an order; only the envelope is read.
 */
public class RespReleaseOrder extends BaseResp
{

	public RespReleaseOrder()
	{	}

	/**
	 * Only the envelope fields print, since this reply has no payload.
	 */
	@Override
	public String toString()
	{
		return "RespReleaseOrder [returnCode=" + getReturnCode() + ", exceptionCode=" + getExceptionCode() + "]";
	}

}
