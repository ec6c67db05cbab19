/*
 * Reads a JSON array by handing each element in turn to the item parser and collecting the
 * results, in order, in a Group.
 */
package com.valsavel.chemistry.framework;

import com.google.gson.stream.JsonReader;
import com.valsavel.chemistry.entry.AutoType;
import com.valsavel.chemistry.entry.Group;

import java.io.IOException;

public class ListResponseParser<T extends AutoType> extends ResponseParser<AutoType>{
	
	private ResponseParser<? extends AutoType> itemParser;
	public ListResponseParser(ResponseParser<? extends AutoType> itemParser) {
		this.itemParser = itemParser;
	}

	@Override
	public AutoType parseItem(JsonReader jreader) {
		return parseList(jreader);
	}
	
	public Group<AutoType>parseList(JsonReader jreader){
		Group<AutoType>groups = new Group<AutoType>();
		try {
			// The reader must be positioned at an array, as ResponseParser leaves it right after
			// the "data" name.
			jreader.beginArray();
			while (jreader.hasNext()) {
			   AutoType item = itemParser.parseItem(jreader);
			   groups.add(item);
			}
			jreader.endArray();
		}catch(IOException e){
			e.printStackTrace();
		}
		return groups;
	}
}
