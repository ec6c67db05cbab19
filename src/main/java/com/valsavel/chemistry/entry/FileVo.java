package com.valsavel.chemistry.entry;

/**
 * An uploaded file: name, operation (1 = upload) and the raw bytes, which Gson writes as a JSON
 * array of numbers.
 */
public class FileVo implements AutoType
{

	private String name;

	private int operate;

	private byte[] data;

	public FileVo()
	{	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setOperate(int operate)
	{
		this.operate = operate;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	@Override
	public String toString()
	{
		// Prints the byte count instead of the bytes, so logging a FileVo stays short; null data
		// prints "null".
		return "FileVo [name=" + name + ", operate=" + operate + ", data=" + (data == null ? null : data.length + " bytes")
				+ "]";
	}

}
