/*
 * Carries the company profile the user edits, its certification state and three FileVo images.
 * Setters fill the profile before it goes into a request. The certification fields have only
 * getters, so within this class nothing sets them except field reflection, such as Gson reading
 * JSON.
 */
package com.valsavel.chemistry.entry;

/**
 * The customer's company; kept inside UserInfo (key "companyVo") and sent in company requests.
 */
public class CompanyVo implements AutoType
{

	private String companyId;

	private String name;

	private String address;

	private String type;

	private String mainVariety;

	/**
	 * Region ids; as ints they read 0 when never set, never null.
	 */
	private int provinceId;

	private int cityId;

	private int districtId;

	/** null: not submitted, 0: certifying, 1: certified, 2: failed */
	private Integer certify;

	private String certifyComment;

	private String license;

	private String orgCodeCert;

	private String taxRegisterCert;

	/**
	 * Each image nests a whole FileVo, so its bytes go into this object's JSON as well.
	 */
	private FileVo licenseImg;

	private FileVo orgImg;

	private FileVo taxImg;

	public CompanyVo()
	{	}

	public String getCompanyId()
	{
		return companyId;
	}

	public void setCompanyId(String companyId)
	{
		this.companyId = companyId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getMainVariety()
	{
		return mainVariety;
	}

	public void setMainVariety(String mainVariety)
	{
		this.mainVariety = mainVariety;
	}

	public int getProvinceId()
	{
		return provinceId;
	}

	public void setProvinceId(int provinceId)
	{
		this.provinceId = provinceId;
	}

	public int getCityId()
	{
		return cityId;
	}

	public void setCityId(int cityId)
	{
		this.cityId = cityId;
	}

	public int getDistrictId()
	{
		return districtId;
	}

	public void setDistrictId(int districtId)
	{
		this.districtId = districtId;
	}

	/**
	 * Returns the boxed value; a caller unboxing it to int fails on the null "not submitted"
	 * state.
	 */
	public Integer getCertify()
	{
		return certify;
	}

	public String getCertifyComment()
	{
		return certifyComment;
	}

	public String getLicense()
	{
		return license;
	}

	public String getOrgCodeCert()
	{
		return orgCodeCert;
	}

	public String getTaxRegisterCert()
	{
		return taxRegisterCert;
	}

	/**
	 * Setting an image replaces the whole FileVo: name, operation and bytes together.
	 */
	public void setLicenseImg(FileVo licenseImg)
	{
		this.licenseImg = licenseImg;
	}

	public void setOrgImg(FileVo orgImg)
	{
		this.orgImg = orgImg;
	}

	public void setTaxImg(FileVo taxImg)
	{
		this.taxImg = taxImg;
	}

	@Override
	public String toString()
	{
		// The images print through FileVo.toString, which shows byte counts instead of the raw
		// bytes.
		return "CompanyVo [companyId=" + companyId + ", name=" + name + ", address=" + address + ", type=" + type
				+ ", mainVariety=" + mainVariety + ", provinceId=" + provinceId + ", cityId=" + cityId
				+ ", districtId=" + districtId + ", certify=" + certify + ", certifyComment=" + certifyComment
				+ ", license=" + license + ", orgCodeCert=" + orgCodeCert + ", taxRegisterCert=" + taxRegisterCert
				+ ", licenseImg=" + licenseImg + ", orgImg=" + orgImg + ", taxImg=" + taxImg + "]";
	}

}
