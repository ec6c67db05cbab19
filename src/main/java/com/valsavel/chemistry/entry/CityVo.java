/*
 * City record extending BaseAddress with a province id and a list of regions. getRegionName
 * searches that list to turn a region id into a region name.
 */
package com.valsavel.chemistry.entry;

import java.util.List;

public class CityVo extends BaseAddress
{

	private int provinceId;
	
	private List<RegionVo> regionList;
	
	public int getProvinceId()
	{
		return provinceId;
	}

	public void setProvinceId(int provinceId)
	{
		this.provinceId = provinceId;
	}

	public List<RegionVo> getRegionList()
	{
		return regionList;
	}

	public void setRegionList(List<RegionVo> regionList)
	{
		this.regionList = regionList;
	}

	/**
	 * Scans regionList in order and returns the first matching name. It returns the empty string
	 * when the id is null, the list is null or empty, or no region matches.
	 */
	public String getRegionName(Integer regionId)
	{
		if (regionId == null || regionList == null || regionList.isEmpty())
		{
			return "";
		}

		for (RegionVo regionVo : regionList)
		{
			if (regionId == regionVo.getId())
			{
				return regionVo.getName();
			}

		}
		
		return "";
	}

	@Override
	public String toString()
	{
		return "CityVo [provinceId=" + provinceId + ", regionList=" + regionList + ", id=" + id + ", name=" + name
				+ "]";
	}
	
}
