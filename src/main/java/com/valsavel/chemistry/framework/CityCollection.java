package com.valsavel.chemistry.framework;

import java.util.List;

/**
 * The city list, in pinyin order.
 */
public class CityCollection {
	/**
	 * Order is kept as set. Nothing here sorts the list.
	 */
	private List<CityEntry> cities;

	public void setCities(List<CityEntry> cities) {
		this.cities = cities;
	}
}
