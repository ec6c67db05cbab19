/*
 * Code/value pair that can hold a Group of child pairs, which serves as a lookup table. The lookup
 * methods scan childValueList in order: getCode(String) maps a value to a code, codeToValue and
 * codeToIndex map a code to a value or a position, and getValueList collects the values. Each
 * returns its no-match result when the child list is null or empty.
 */
package com.valsavel.chemistry.entry;

import com.valsavel.chemistry.framework.StringUtils;

import java.util.ArrayList;

public class ValueVo implements AutoType
{

	private String code;

	private String value;

	private Group<ValueVo> childValueList;

	public ValueVo(String code, String value)
	{
		this.code = code;
		this.value = value;
	}

	public ValueVo()
	{	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public Group<ValueVo> getChildValueList()
	{
		return childValueList;
	}

	public void setChildValueList(Group<ValueVo> childValueList)
	{
		this.childValueList = childValueList;
	}

	/**
	 * Returns null for a blank value, when there are no children, or when nothing matches; the
	 * first child whose value equals the argument wins.
	 */
	public String getCode(String value)
	{
		if (!StringUtils.isBlank(value))
		{
			if (childValueList == null || childValueList.isEmpty())
			{
				return null;
			}

			for (ValueVo valueVo : childValueList)
			{
				if (valueVo.value.equals(value))
				{
					return valueVo.code;
				}
			}

		}
		return null;
	}

	public String codeToValue(String code)
	{
		if (childValueList != null && !childValueList.isEmpty())
		{
			for (ValueVo valueVo : childValueList)
			{
				if (valueVo.code.equals(code))
				{
					return valueVo.value;
				}
			}
		}

		return "";
	}

	/**
	 * Returns 0 when nothing matches, the same result as a match on the first child; for example,
	 * codes [a, b] give 1 for b and 0 for a or z.
	 */
	public int codeToIndex(String code)
	{
		int indexTemp = 0;
		if (childValueList != null && !childValueList.isEmpty())
		{
			for (int i = 0; i < childValueList.size(); i++)
			{
				if (childValueList.get(i).code.equals(code))
				{
					return i;
				}
			}
		}

		return indexTemp;
	}

	public ArrayList<String> getValueList()
	{
		ArrayList<String> valueList = new ArrayList<String>();

		if (childValueList == null || childValueList.isEmpty())
		{
			return valueList;
		}

		for (ValueVo valueVo : childValueList)
		{
			valueList.add(valueVo.getValue());
		}
		return valueList;
	}

	@Override
	public String toString()
	{
		return "ValueVo [code=" + code + ", value=" + value + ", childValueList=" + childValueList + "]";
	}

}
