/*
 * Request body that carries one file value, held in the img field.
 */
package com.valsavel.chemistry.entry.req;

import com.valsavel.chemistry.entry.FileVo;

public class ReqUploadFile extends BaseReqModel
{

	private FileVo img;

	public ReqUploadFile()
	{	}

	public void setImg(FileVo img)
	{
		this.img = img;
	}

}
