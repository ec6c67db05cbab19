/*
 * Turns one JSON value into an instance of the class given to the constructor, using Gson. It
 * serves as an item parser for ResponseParser or inside ListResponseParser.
 */
package com.valsavel.chemistry.framework;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valsavel.chemistry.entry.AutoType;

public class BeanParser<T extends AutoType> extends ResponseParser<T>{
    private Class type;
    
	public BeanParser(Class type) {
		this.type = type;
	}

	@Override
	public T parseItem(JsonReader jreader) {
		return (T) new Gson().fromJson(jreader, type);
	}

}
