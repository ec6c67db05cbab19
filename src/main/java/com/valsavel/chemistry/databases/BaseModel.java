/*
 * Base for data models, holding a string _id with accessors.
 */
package com.valsavel.chemistry.databases;

/**
 * 所有数据模型的基类
 */
public class BaseModel {

	/**id编号*/
	private String _id;

	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}

}
