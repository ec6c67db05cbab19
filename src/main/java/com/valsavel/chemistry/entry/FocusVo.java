/*
 * A focus item with a title and a start and end value. It has only getters, so ModelDao reflection
 * fills its fields.
 */
package com.valsavel.chemistry.entry;

import com.valsavel.chemistry.databases.BaseModel;

/**
 * A "today's focus" row, cached in the box.db table "focus".
 */
public class FocusVo extends BaseModel implements AutoType
{

	/**
	 * Stored in a column of its own, separate from BaseModel's _id row key.
	 */
	private long id;

	private String title;

	private double startValue;

	private double endValue;

	public FocusVo()
	{	}

	public long getId()
	{
		return id;
	}

	public String getTitle()
	{
		return title;
	}

	public double getStartValue()
	{
		return startValue;
	}

	public double getEndValue()
	{
		return endValue;
	}

	@Override
	public String toString()
	{
		return "FocusVo [id=" + id + ", title=" + title + ", startValue=" + startValue + ", endValue=" + endValue + "]";
	}

}
