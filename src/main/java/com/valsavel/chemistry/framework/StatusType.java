/*
 * Seventeen constants whose ordinal() follows declaration order, so reordering them changes those
 * values.
 */
package com.valsavel.chemistry.framework;

public enum StatusType {
	versionStatus,
	customerStatus,
	certifyStatus,
	orderStatus,
	orderFullStatus,
	orderStatusClient,
	orderType,
	orderSubType,
	orderTradeType,
	orderPriceType,
	orderDeliveryType,
	orderValidDateType,
	currencyType,
	focusType,
	focusStatus,
	sexType,
	advertStatus
}
