/*
 * Parses a response envelope object into a TaskResult. "data" goes to the subclass's parseItem,
 * "code" to setErrorCode and "total" to setCode; any other field is skipped.
 */
package com.valsavel.chemistry.framework;

import com.google.gson.stream.JsonReader;
import com.valsavel.chemistry.entry.AutoType;

import java.io.IOException;
import java.io.StringReader;

public abstract class ResponseParser<T extends AutoType>{

	public void parse(TaskResult result, String json) throws IOException{
		  JsonReader reader =new JsonReader(new StringReader(json));
		  reader.beginObject();
		  while (reader.hasNext()) {
			  String name = reader.nextName();
			  if(name.equals("data")){
				  // parseItem must consume exactly the "data" value, or the loop reads the wrong
				  // token next.
				  result.setData(parseItem(reader));
			  }else if(name.equals("code")){
				  result.setErrorCode(reader.nextInt());
			  }else if(name.equals("total")){
				  result.setCode(reader.nextInt());
			  }else{
				  reader.skipValue();
			  }
		  }
		  reader.endObject();  
	}
	
 	/**
 	 * Called with the reader at the start of the "data" value; BeanParser and ListResponseParser
 	 * are the implementations here.
 	 */
 	public abstract T parseItem(JsonReader jreader);
}
