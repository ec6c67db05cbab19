package com.valsavel.chemistry.entry.req;

/**
 * Common part of the requests made for a signed-in customer; both values are left out of the JSON while they are null.
 */
public class BaseReqModel
{

	private String customerId;

	private String token;

	/**
	 * Subclasses inherit both fields, and Gson also writes superclass fields.
	 */
	public BaseReqModel()
	{	}

	public void setCustomerId(String customerId)
	{
		this.customerId = customerId;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

}
