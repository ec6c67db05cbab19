/*
 * User profile model holding contact details, nickname, sex, a company and a company count, filled
 * through setters or the six-argument constructor. Equality and hashing depend only on email and
 * nickname, so users that differ only in customerId, mobile or company compare equal. copyUserInfo
 * builds a new instance from a subset of the fields.
 */
package com.valsavel.chemistry.entry;

import com.valsavel.chemistry.databases.BaseModel;
import com.valsavel.chemistry.framework.StringUtils;

public class UserInfo extends BaseModel implements AutoType
{

	/**
	 * Values stored in sex; MAN is also the value a new instance starts with.
	 */
	public static final int MAN = 0;
	public static final int WOMAN = 1;
	
	private String customerId;
	
	private String mobile;
	
	private String email;
	
	private String avatar;
	
	private String nickname;
	
	private int sex = MAN;
	
	private CompanyVo companyVo;
	
	private int companyCount;

	public UserInfo()
	{	}
	
	public UserInfo(String customerId , String mobile , String email , String avatar , String nickname ,int sex)
	{
		this.customerId = customerId;
		this.mobile = mobile;
		this.email = email;
		this.avatar = avatar;
		this.nickname = nickname;
		this.sex = sex;
	}
	
	public String getCustomerId()
	{
		return customerId;
	}

	public void setCustomerId(String customerId)
	{
		this.customerId = customerId;
	}

	public String getMobile()
	{
		return mobile;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getAvatar()
	{
		return avatar;
	}

	public int getCompanyCount()
	{
		return companyCount;
	}

	public void setCompanyCount(int companyCount)
	{
		this.companyCount = companyCount;
	}


	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public int getSex()
	{
		return sex;
	}

	public void setSex(int sex)
	{
		this.sex = sex;
	}
	
	public CompanyVo getCompanyVo()
	{
		return companyVo;
	}

	public void setCompanyVo(CompanyVo companyVo)
	{
		this.companyVo = companyVo;
	}

	/**
	 * Hashes only email and nickname, the fields that equals compares; for example, users
	 * differing only in mobile get the same hash.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((email == null) ? 0 : email.hashCode());
		result = prime * result + ((nickname == null) ? 0 : nickname.hashCode());
		return result;
	}

	/**
	 * Compares email, then nickname. When this object's field is blank by StringUtils.isBlank, the
	 * other's must be blank too; otherwise the two strings must be exactly equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserInfo other = (UserInfo) obj;
		if (StringUtils.isBlank(email))
		{
			if (!StringUtils.isBlank(other.email))
				return false;
		} else if (!email.equals(other.email))
			return false;
		if (StringUtils.isBlank(nickname))
		{
			if (!StringUtils.isBlank(other.nickname))
				return false;
		} else if (!nickname.equals(other.nickname))
			return false;
		return true;
	}

	@Override
	public String toString()
	{
		return "UserInfo [customerId=" + customerId + ", mobile=" + mobile + ", email=" + email + ", avatar=" + avatar
				+ ", nickname=" + nickname + ", sex=" + sex + ", companyVo=" + companyVo + ", companyCount="
				+ companyCount + "]";
	}

	/**
	 * Carries over customerId, mobile, email, nickname and sex. Avatar is passed as null, and
	 * companyVo and companyCount keep their defaults of null and 0.
	 */
	public UserInfo copyUserInfo()
	{
		return new UserInfo(this.customerId,this.mobile,this.email,null,this.nickname,this.sex);
	}
	
	
}
