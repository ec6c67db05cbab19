/*
 * A region row linked to its city by cityId; its toString leaves out lat and lng.
 */
package com.valsavel.chemistry.entry;

public class RegionVo extends BaseAddress
{

	private int cityId;

	public RegionVo()
	{	}

	public void setCityId(int cityId)
	{
		this.cityId = cityId;
	}

	@Override
	public String toString()
	{
		return "RegionVo [cityId=" + cityId + ", id=" + id + ", name=" + name + "]";
	}

}
