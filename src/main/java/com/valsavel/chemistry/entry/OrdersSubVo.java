/*
 * Filled by setters as the body of a trade against an order. Its getters expose the contact,
 * amount, product type, final price and manufacturer. Through AutoType it is Serializable.
 */
package com.valsavel.chemistry.entry;

/**
 * A trade placed against an order (tradeType 1 = supply to a purchase order, 2 = purchase from a
 * supply order).
 */
public class OrdersSubVo implements AutoType
{

	/** the ordersId of the order traded against */
	private String orderId;

	private String contactPerson;

	private String contactPhone;

	/**
	 * Left unset it stays 0, which is neither trade type.
	 */
	private int tradeType;

	/**
	 * Plain doubles, so an unset amount or price reads 0.0 rather than missing.
	 */
	private double tradeAmount;

	private String productType;

	/**
	 * currencyType and memo are set but have no getters; only toString and serialization read
	 * them.
	 */
	private String currencyType;

	private double finalPrice;

	private String manufactorName;

	private String memo;

	public OrdersSubVo()
	{	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public void setContactPerson(String contactPerson)
	{
		this.contactPerson = contactPerson;
	}

	public void setContactPhone(String contactPhone)
	{
		this.contactPhone = contactPhone;
	}

	public void setTradeType(int tradeType)
	{
		this.tradeType = tradeType;
	}

	public void setTradeAmount(double tradeAmount)
	{
		this.tradeAmount = tradeAmount;
	}

	public void setProductType(String productType)
	{
		this.productType = productType;
	}

	public void setCurrencyType(String currencyType)
	{
		this.currencyType = currencyType;
	}

	public void setFinalPrice(double finalPrice)
	{
		this.finalPrice = finalPrice;
	}

	public void setManufactorName(String manufactorName)
	{
		this.manufactorName = manufactorName;
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}

	/**
	 * Only these five values can be read back through getters.
	 */
	public String getContactPerson()
	{
		return contactPerson;
	}

	public String getContactPhone()
	{
		return contactPhone;
	}

	public double getTradeAmount()
	{
		return tradeAmount;
	}

	public String getProductType()
	{
		return productType;
	}

	public double getFinalPrice()
	{
		return finalPrice;
	}

	public String getManufactorName()
	{
		return manufactorName;
	}

	@Override
	public String toString()
	{
		return "OrdersSubVo [orderId=" + orderId + ", contactPerson=" + contactPerson + ", contactPhone="
				+ contactPhone + ", tradeType=" + tradeType + ", tradeAmount=" + tradeAmount + ", productType="
				+ productType + ", currencyType=" + currencyType + ", finalPrice=" + finalPrice
				+ ", manufactorName=" + manufactorName + ", memo=" + memo + "]";
	}

}
