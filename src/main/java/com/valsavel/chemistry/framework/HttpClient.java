/*
 * Sends JSON POST requests through the application's shared Apache HTTP client and turns the reply
 * into a list, a bean, a raw string or a TaskResult. Every public method goes through executePost,
 * which adds the nonce, timestamp and sign headers, and then reads the body with
 * HttpResponseWrapper.getBodyString. The methods differ in how they report failure: postForList
 * and postForResult record the exception in the result, while postForObject and postForString
 * print the stack trace and return null.
 */
package com.valsavel.chemistry.framework;

import android.annotation.SuppressLint;
import android.util.JsonReader;

import com.google.gson.Gson;
import com.valsavel.chemistry.application.BaseApplication;
import com.valsavel.chemistry.entry.AutoType;
import com.valsavel.chemistry.entry.Group;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 封装 HTTP 请求类
 * 
 */
@SuppressLint("NewApi")
public class HttpClient {
	private static final String TAG = "HttpApi";


	/**
	 * 获取数据集合
	 * 
	 * @param url
	 *            请求地址
	 * @param clazz
	 *            业务类
	 * @param content
	 *            post 的数据内容，null 时发送空内容
	 * @return 数据集合，服务器无返回内容时为 null
	 */
	@SuppressWarnings("rawtypes")
	public static <T extends AutoType> TaskResult<Group<T>> postForList(String url, Class<T> clazz, byte[] content) {
		// A blank body makes getBodyString throw, so it ends in the catch with the exception
		// stored. A parse error or a non-success code raised by parseList ends the same way.
		TaskResult<Group<T>> result = new TaskResult<Group<T>>();
		try {
			HttpResponseWrapper httpResponse = executePost(url, content);
			
			String jsonString = httpResponse.getBodyString();

			if (jsonString == null) {
				result = null;
			} else {
				LogUtil.logInfo(TAG, "返回的JOSN字符串：" + jsonString);
				parseList(clazz, jsonString, result);
			}
		} catch (Exception e) {
			result.setException(e);
		}
		return result;
	}

	/**
	 * 获取单条数据，post方式请求
	 * @param url
	 * @param clazz
	 * @param content
	 * @return
	 */
	public static <T extends AutoType> T postForObject(String url,
			Class<T> clazz, byte[] content) {
		T object = null;
		try {
			// No return code is checked: any JSON that Gson can map is returned. A request or
			// parse failure yields null, which looks the same as an absent body.
			HttpResponseWrapper httpResponse = executePost(url, content);
			

			String jsonString = httpResponse.getBodyString();
			
			LogUtil.logInfo(TAG, "返回的JOSN字符串：" + jsonString);
			if (jsonString != null) {
			    
				object = parseObject(clazz, jsonString);
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * 以String的方式返回服务器数据
	 * 
	 * @param url
	 * @param content
	 * @return
	 */
	public static String postForString( String url,  byte[] content) {
		String result = null;
		try {
			HttpResponseWrapper httpResponse = executePost(url, content);

			String jsonString =  httpResponse.getBodyString();
			LogUtil.logInfo(TAG, "返回的JOSN字符串：" + jsonString);
			if (jsonString != null) {
				result = jsonString;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @param clazz 业务类
	 * @return TaskResult<T> null 代表服务器无返回内容
	 */
	 
	public static <T extends AutoType> TaskResult<T> postForResult(String url,  Class<T> clazz, byte[] content) {
		LogUtil.logInfo("请求服务器地址：" + url);
		TaskResult<T> taskResult = new TaskResult<T>();
		try {
			HttpResponseWrapper httpResponse = executePost(url, content);
			
		
			
			String jsonString =  httpResponse.getBodyString() ;
			
			
			if (jsonString == null) {
				
				taskResult = null;
			} else {
				LogUtil.logInfo("服务器返回结果：" + jsonString);
				// The whole body is mapped onto clazz before the code is checked, so data is
				// already set even when the call then fails.
				taskResult.setData(new Gson().fromJson(jsonString, clazz));
				// 封装返回数据
				taskResult.setMessage("登陆成功");
				//解析错误码
				parseReturnCode(taskResult, jsonString);
				
				// A non-zero code, for example 1101, is thrown here and caught just below. It
				// therefore ends as error code -3 with the ErrorCodeException kept; unlike
				// parseList, this method does not treat 1101 as success.
				int code = taskResult.getErrorCode();
				LogUtil.logInfo(TAG, "code=" + code);
				if (code != 0) {
					throw new ErrorCodeException(code);
				}
			}

		} catch (Exception e) {
			// Network, JSON and return-code failures all end as -3, so the stored exception is
			// what tells them apart.
			taskResult.setErrorCode(-3);
			taskResult.setException(e);
			taskResult.setMessage("登陆失败");
		}

		return taskResult;
	}
	
	 /**
	   * 封装请求数据，发送请求，获取应答数据
	   *
	   * @param url
	   *          请求地址
	   * @param content
	   *          请求内容
	   * @return
	   * @throws MalformedURLException
	   * @throws IOException
	   * @throws ProtocolException
	   */
	  public static <T extends AutoType> HttpResponseWrapper executePost(String url, byte[] content) throws MalformedURLException, IOException, ProtocolException {
	    HttpPost httpPost = new HttpPost( url);
	    httpPost.addHeader("Accept-Charset", "UTF-8,*;q=0.5");
	    httpPost.addHeader("Cache-Control", "no-cache");
	    httpPost.addHeader("Content-type", "application/json");
	    
	    //请求需要nonce,timestamp,sign三个头，sign由APPKEY+nonce+timestamp拼接后的字符串生成
	    String nonce = UUID.randomUUID().toString();
	    String timestamp = String.valueOf( System.currentTimeMillis() );
	    httpPost.addHeader("nonce", nonce);
	    httpPost.addHeader("timestamp", timestamp);
	    
	    // The signed text is AppConstants.cachePath, the nonce and the timestamp (milliseconds as
	    // decimal text), concatenated in that order. These must be the same nonce and timestamp
	    // values that are sent as headers.
	    String sign = KeyUtil.sign( new StringBuilder(String.valueOf(AppConstants.cachePath)).append(nonce).append(timestamp).toString() );
	    httpPost.addHeader("sign", sign);
	    LogUtil.logInfo(TAG, "-getHttpPost1-nonce:"+nonce+",timestamp:"+timestamp);
		  
	    //打印HTTP头信息
	    httpPost.getAllHeaders();
	    for(	Header h: httpPost.getAllHeaders()){
	    	LogUtil.logInfo(TAG, h.getName()+","+h.getValue());
	    }
	    
	    // ByteArrayEntity needs a non-null array, so a null body is replaced and an empty POST is
	    // sent.
	    if (content == null) {
	    	content = new byte[]{};
		}
	    ByteArrayEntity byteArrayEntity = new ByteArrayEntity(content);
	    httpPost.setEntity(byteArrayEntity);
	    
	    // Network failures surface here as IOException, and each caller's catch handles them.
	    HttpResponse httpResponse = BaseApplication.getAppHelper().getHttpClient().execute(httpPost);
	    
		return new HttpResponseWrapper(httpResponse);
	  }

	/**
	 * 解析返回码
	 * 
	 * @param result
	 * @param jsonString
	 * @throws IOException
	 */
	private static <T extends AutoType> void parseReturnCode(TaskResult<T> result, String jsonString)
			throws IOException {
		// Streams only the top-level object. The first-level "code" member is read as an int and
		// every other member, nested ones included, is skipped. Without a "code" member the error
		// code is left unchanged, and a body that is not a JSON object makes beginObject throw.
		JsonReader jr = new JsonReader(new StringReader(jsonString));
		jr.beginObject();
		while (jr.hasNext()) {
			String nextName = jr.nextName();
			if (nextName.equals("code")) {
				result.setErrorCode(jr.nextInt());
			} else {
				jr.skipValue();
			}
		}
		jr.endObject();
	}	

	/**
	 * 解析列表数据，返回码 1101 视为成功
	 * 
	 * @param jsonString
	 * @throws Exception 
	 */
	
	private static <T extends AutoType> void parseList(Class<T> clazz, String jsonString,
			TaskResult<Group<T>> result) throws Exception {
		// 开始解析
		BeanParser<T> parser = new BeanParser<T>(clazz);
		// The list parser puts the data and the error code into result, and the check below
		// decides success from that code.
		new ListResponseParser(parser).parse(result, jsonString);
		int code = result.getErrorCode();
		// 1101 is rewritten to 0 in the result, and counts as success.
		if (code == 1101) {
			result.setErrorCode(0);
			code = 0;
		}
		if (code != 0) {
			throw new ErrorCodeException(code);
		}
		return ;
	}
	
	/**
	 * http解析返回的单条JOSN格式数据
	 * @param clazz
	 * @param jsonString JOSN格式的返回数据
	 * @return
	 * @throws Exception
	 */
	private static <T extends AutoType> T parseObject(Class<T> clazz, String jsonString)throws Exception {
		
		// Gson ignores unknown members and leaves absent ones at their field defaults.
		return  new Gson().fromJson(jsonString, clazz);
	}
}
