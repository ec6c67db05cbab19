package com.valsavel.chemistry.entry;

/**
 * A promotion page: its title and the URL the web view loads.
 */
public class ActivityVo implements AutoType
{

	/**
	 * Not a BaseModel, so ModelDao does not keep it in its own table.
	 */
	private String name;

	private String url;

	public ActivityVo()
	{	}

	public String getName()
	{
		return name;
	}

	public String getUrl()
	{
		return url;
	}

	@Override
	public String toString()
	{
		return "ActivityVo [name=" + name + ", url=" + url + "]";
	}

}
