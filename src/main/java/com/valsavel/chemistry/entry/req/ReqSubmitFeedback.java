/*
 * Request body that carries the feedback text, set through its single setter.
 */
package com.valsavel.chemistry.entry.req;

public class ReqSubmitFeedback extends BaseReqModel
{

	private String content;

	public ReqSubmitFeedback()
	{	}

	public void setContent(String content)
	{
		this.content = content;
	}

}
