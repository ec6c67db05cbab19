/*
 * A cached home banner holding its title image address and article link, both stored as TEXT
 * columns.
 */
package com.valsavel.chemistry.entry;

import com.valsavel.chemistry.databases.BaseModel;

/**
 * A home banner, cached in the box.db table "infomation".
 */
public class AdvertVo extends BaseModel implements AutoType
{

	private String titleImage;

	private String articleLink;

	/**
	 * ModelDao.cursorToModel builds each cached row through this no-arg constructor.
	 */
	public AdvertVo()
	{	}

	public String getTitleImage()
	{
		return titleImage;
	}

	public String getArticleLink()
	{
		return articleLink;
	}

	@Override
	public String toString()
	{
		return "AdvertVo [titleImage=" + titleImage + ", articleLink=" + articleLink + "]";
	}

}
