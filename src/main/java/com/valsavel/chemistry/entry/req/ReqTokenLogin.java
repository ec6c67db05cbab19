/*
 * Request body for logging in by token that carries the device description.
 */
package com.valsavel.chemistry.entry.req;

import com.valsavel.chemistry.entry.DeviceVo;

public class ReqTokenLogin extends BaseReqModel
{

	private DeviceVo device;

	public ReqTokenLogin()
	{	}

	public void setDevice(DeviceVo device)
	{
		this.device = device;
	}

}
