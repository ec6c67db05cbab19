package com.valsavel.chemistry.entry;

import android.content.Context;
import android.text.format.DateUtils;

import com.valsavel.chemistry.databases.BaseModel;
import com.valsavel.chemistry.framework.CategoryData;
import com.valsavel.chemistry.framework.RegionDbHelper;
import com.valsavel.chemistry.framework.StringUtils;

/**
 * A purchase (type "1") or supply (type "2") order; cached in the box.db table "recommend" and
 * passed to the detail screens in the "obj" extra.
 */
public class OrdersVo extends BaseModel implements AutoType
{

	/**
	 * ordersId is the key that ReqOrderSurplus and ReqOrdersSub send, not the BaseModel _id.
	 */
	private String ordersId;

	private String customerId;

	/**
	 * type is a String here, "1" or "2", while ReqOrderList sends its type as an int.
	 */
	private String type;

	private int subType;

	private int currentStatus;

	/** level 3 product category code */
	private String productType;

	private String manufactorName;

	private String specifications;

	/** quantity in tons */
	private double orderAmount;

	/**
	 * price stays text and is shown as given, with only the unit appended.
	 */
	private String price;

	private String priceType;

	private String currencyType;

	/**
	 * The region ids are looked up in the region database for display; unset ids are 0.
	 */
	private int provinceId;

	private int cityId;

	private int districtId;

	private String address;

	private String contactPerson;

	private String contactPhone;

	/** last valid day, epoch milliseconds */
	private Long validDate;

	/** epoch milliseconds as text */
	private String deliveryDate;

	public OrdersVo()
	{	}

	public String getOrdersId()
	{
		return ordersId;
	}

	public String getCustomerId()
	{
		return customerId;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setSubType(int subType)
	{
		this.subType = subType;
	}

	public int getCurrentStatus()
	{
		return currentStatus;
	}

	public String getProductType()
	{
		return productType;
	}

	public void setProductType(String productType)
	{
		this.productType = productType;
	}

	public String getManufactorName()
	{
		return manufactorName;
	}

	public void setManufactorName(String manufactorName)
	{
		this.manufactorName = manufactorName;
	}

	public String getSpecifications()
	{
		return specifications;
	}

	public void setSpecifications(String specifications)
	{
		this.specifications = specifications;
	}

	public double getOrderAmount()
	{
		return orderAmount;
	}

	public void setOrderAmount(double orderAmount)
	{
		this.orderAmount = orderAmount;
	}

	public String getPrice()
	{
		return price;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public void setPriceType(String priceType)
	{
		this.priceType = priceType;
	}

	public String getCurrencyType()
	{
		return currencyType;
	}

	public void setProvinceId(int provinceId)
	{
		this.provinceId = provinceId;
	}

	public void setCityId(int cityId)
	{
		this.cityId = cityId;
	}

	public void setDistrictId(int districtId)
	{
		this.districtId = districtId;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setContactPerson(String contactPerson)
	{
		this.contactPerson = contactPerson;
	}

	public void setContactPhone(String contactPhone)
	{
		this.contactPhone = contactPhone;
	}

	public String getContactPhone()
	{
		return contactPhone;
	}

	public void setValidDate(Long validDate)
	{
		this.validDate = validDate;
	}

	public String getDeliveryDate()
	{
		return deliveryDate;
	}

	/**
	 * An order is invalid once its last valid day is over; an order without a valid date never
	 * is.
	 */
	public boolean invalid()
	{
		// validDate marks the last valid day, so the order lasts one more day (86,400,000 ms). For
		// example, validDate 1,000,000 is invalid from 87,400,000 on, that instant included.
		return validDate != null && System.currentTimeMillis() >= validDate + DateUtils.DAY_IN_MILLIS;
	}

	/**
	 * The name of the level 3 product category, or an empty string for an unknown code.
	 */
	public String getShowProductType(Context context)
	{
		return CategoryData.getLevel3Name(context, productType);
	}

	/**
	 * The label of the price type code ("一口价"/"可商谈"), empty for an unknown code.
	 */
	public String getShowPriceType()
	{
		return CategoryData.createPriceTypeOption().codeToValue(priceType);
	}

	public String getShowPrice(Context context)
	{
		return getShowPrice(context, price);
	}

	/**
	 * An amount of money as shown next to this order: the text followed by the unit, or an empty
	 * string when there is no amount.
	 */
	public String getShowPrice(Context context, String amount)
	{
		// Blank or whitespace text gives "". For example, "1200" becomes "1200元".
		return StringUtils.isBlank(amount) ? "" : amount + "元";
	}

	/**
	 * Province and city names; a city whose name starts with its province name (a municipality)
	 * shows the province name only, as on the release form.
	 */
	public String getShowAddressCity(Context context)
	{
		// Unknown ids give null rows here, and their names fall back to "".
		RegionDbHelper helper = RegionDbHelper.getInstance(context);
		ProvinceVo province = helper.getProvinceById(provinceId);
		CityVo city = helper.getCityById(cityId);
		String provinceName = province == null ? "" : StringUtils.nullToEmpty(province.getName());
		String cityName = city == null ? "" : StringUtils.nullToEmpty(city.getName());
		// The isBlank check is needed because every string starts with "". Without it, a missing
		// province would return "" and drop the city. For example, province "A" with city "AB"
		// gives "A", and with city "B" gives "AB".
		if (!StringUtils.isBlank(provinceName) && cityName.startsWith(provinceName))
		{
			return provinceName;
		}
		return provinceName + cityName;
	}

	/**
	 * Province, city and region names followed by the storage address.
	 */
	public String getShowAddress(Context context)
	{
		// An unknown district id gives an empty region name.
		RegionVo region = RegionDbHelper.getInstance(context).getRegionById(districtId);
		String regionName = region == null ? "" : StringUtils.nullToEmpty(region.getName());
		// The parts are joined with no separators.
		return getShowAddressCity(context) + regionName + StringUtils.nullToEmpty(address);
	}

	@Override
	public String toString()
	{
		return "OrdersVo [ordersId=" + ordersId + ", customerId=" + customerId + ", type=" + type + ", subType="
				+ subType + ", currentStatus=" + currentStatus + ", productType=" + productType
				+ ", manufactorName=" + manufactorName + ", specifications=" + specifications + ", orderAmount="
				+ orderAmount + ", price=" + price + ", priceType=" + priceType + ", currencyType=" + currencyType
				+ ", provinceId=" + provinceId + ", cityId=" + cityId + ", districtId=" + districtId + ", address="
				+ address + ", contactPerson=" + contactPerson + ", contactPhone=" + contactPhone + ", validDate="
				+ validDate + ", deliveryDate=" + deliveryDate + "]";
	}

}
