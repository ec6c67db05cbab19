package com.valsavel.chemistry.framework;

/**
 * A city of the city list, with its pinyin for sorting and its coordinates.
 */
public class CityEntry {
	private String province;
	private String name;
	private String code;
	private String firstLetter;
	private String pinyin;
	private String sortKey;
	/**
	 * The coordinates are not constructor arguments, so they stay null until setLat and setLng
	 * run.
	 */
	private String lat;
	private String lng;

	public CityEntry(String province, String name, String code, String firstLetter,
			String pinyin, String sortKey) {
		this.province = province;
		this.name = name;
		this.code = code;
		this.firstLetter = firstLetter;
		this.pinyin = pinyin;
		this.sortKey = sortKey;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
}
