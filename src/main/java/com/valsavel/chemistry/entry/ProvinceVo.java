/*
 * A province row; its toString leaves out the inherited lat and lng.
 */
package com.valsavel.chemistry.entry;

public class ProvinceVo extends BaseAddress
{

	public ProvinceVo()
	{	}

	@Override
	public String toString()
	{
		return "ProvinceVo [id=" + id + ", name=" + name + "]";
	}

}
