/*
 * Signed-in password change: the old and new password plus the device block. The customerId and
 * token come from BaseReqModel.
 */
package com.valsavel.chemistry.entry.req;

import com.valsavel.chemistry.entry.DeviceVo;

public class ReqModifyPass extends BaseReqModel
{

	private DeviceVo device;

	private String newPassword;

	private String oldPassword;

	public ReqModifyPass()
	{	}

	public void setDevice(DeviceVo device)
	{
		this.device = device;
	}

	public void setNewPassword(String newPassword)
	{
		this.newPassword = newPassword;
	}

	public void setOldPassword(String oldPassword)
	{
		this.oldPassword = oldPassword;
	}

}
