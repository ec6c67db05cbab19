/*
 * Describes the phone for account requests: IMEI, model and version text. There are no getters, so
 * the values are read only through serialization or toString.
 */
package com.valsavel.chemistry.entry;

/**
 * The device block sent with login, register and password requests.
 */
public class DeviceVo
{

	private String imei;

	private String model;

	private String version;

	public DeviceVo()
	{	}

	public void setImei(String imei)
	{
		this.imei = imei;
	}

	public void setModel(String model)
	{
		this.model = model;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	@Override
	public String toString()
	{
		return "DeviceVo [imei=" + imei + ", model=" + model + ", version=" + version + "]";
	}

}
