/*
 * Reply that carries one surplus amount as a double next to the envelope. The amount is read
 * through a getter and printed by toString.
 */
package com.valsavel.chemistry.entry.resp;

public class RespOrderSurplus extends BaseResp
{

	/**
	 * A primitive double, so it reads 0.0 when the reply never set it.
	 */
	private double amountSurplus;

	public RespOrderSurplus()
	{	}

	public double getAmountSurplus()
	{
		return amountSurplus;
	}

	@Override
	public String toString()
	{
		return "RespOrderSurplus [amountSurplus=" + amountSurplus + ", returnCode=" + getReturnCode()
				+ ", exceptionCode=" + getExceptionCode() + "]";
	}

}
