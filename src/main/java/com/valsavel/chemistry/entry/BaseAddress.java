package com.valsavel.chemistry.entry;

/**
 * Common part of a province, city or region row of the region database; the subclasses travel
 * in intents, hence AutoType (Serializable).
 */
public class BaseAddress implements AutoType
{

	/**
	 * Protected so the subclasses' toString can print id and name.
	 */
	protected int id;

	protected String name;

	/**
	 * lat and lng are text with setters only; here only toString reads them.
	 */
	private String lat;

	private String lng;

	public BaseAddress()
	{	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setLat(String lat)
	{
		this.lat = lat;
	}

	public void setLng(String lng)
	{
		this.lng = lng;
	}

	@Override
	public String toString()
	{
		return "BaseAddress [id=" + id + ", name=" + name + ", lat=" + lat + ", lng=" + lng + "]";
	}

}
