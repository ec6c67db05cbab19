package com.valsavel.chemistry.entry.resp;

import com.valsavel.chemistry.entry.AutoType;

/**
 * The reply envelope: returnCode "success" means OK, otherwise exceptionCode tells why. Replies
 * carry their payload keys next to these two.
 */
public class BaseResp implements AutoType
{

	private String returnCode;

	/**
	 * Meaningful only when returnCode is not "success". No setter exists for it.
	 */
	private String exceptionCode;

	public BaseResp()
	{	}

	public String getReturnCode()
	{
		return returnCode;
	}

	public void setReturnCode(String returnCode)
	{
		this.returnCode = returnCode;
	}

	public String getExceptionCode()
	{
		return exceptionCode;
	}

	/**
	 * Prints only the envelope. Subclasses override this to add their payload.
	 */
	@Override
	public String toString()
	{
		return "BaseResp [returnCode=" + returnCode + ", exceptionCode=" + exceptionCode + "]";
	}

}
