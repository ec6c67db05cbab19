/*
 * List of AutoType items that is itself an AutoType, so groups can nest and serialize.
 */
package com.valsavel.chemistry.entry;

import java.util.ArrayList;

public class Group<T extends AutoType> extends ArrayList<T>  implements AutoType
{
	private static final long	serialVersionUID	= 1L;	
}
