/*
 * Wraps one HttpResponse and reads its entity as a stream, a string or parsed org.json values,
 * turning IllegalStateException and IOException into RequestException. getBodyString reads the
 * body fully and closes the stream, and getJsonObject and getJsonArray build on it, so use one
 * reader per response.
 */
package com.valsavel.chemistry.framework;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器响应包装类
 *
 */
public class HttpResponseWrapper {
	private HttpResponse httpResponse = null;
	
	public HttpResponseWrapper(HttpResponse response) {
		httpResponse = response;
	}
	
	/**
	 * Returns null when the response has no entity. The caller owns the returned stream and must
	 * close it.
	 */
	public InputStream getContentStream() throws RequestException {
		InputStream is = null;
		try {
			HttpEntity httpEntity = httpResponse.getEntity();
			if (httpEntity != null) {
				is = httpEntity.getContent();
			}
		} catch (IllegalStateException e) {
			throw new RequestException(e.getMessage());
		} catch (IOException e) {
			throw new RequestException(e.getMessage());
		}
		return is;
	}
	
	public String getBodyString() throws RequestException {
		InputStream is = null;
		String result = null;
		try {
			is = httpResponse.getEntity().getContent();
			result = IoUtils.readString(is);
			// A blank body counts as no response, so an empty reply is raised as an error instead
			// of being returned as an empty string.
			if (is == null || StringUtils.isBlank(result)) {
				throw new RequestException("服务器无响应");
			}
		} catch (IllegalStateException e) {
			throw new RequestException(e.getMessage());
		} catch (IOException e) {
			throw new RequestException(e.getMessage());
		} finally {
			IoUtils.closeQuietly(is);
		}
		
		return result;
	}
	
	public JSONObject getJsonObject() throws RequestException {
		String result = getBodyString();
		
		try {
			return new JSONObject(result);
		} catch (JSONException e) {
			LogUtil.logInfo("JSON格式有误: " + result, e);
			throw new RequestException(e.getMessage());
		}
	}

	public JSONArray getJsonArray() throws RequestException {
		String result = getBodyString();
		
		try {
			return new JSONArray(result);
		} catch (JSONException e) {
			LogUtil.logInfo("JSON格式有误: " + result, e);
			throw new RequestException(e.getMessage());
		}
	}

	public HttpEntity getEntity() throws RequestException {
		HttpEntity entity = null;
		try {
			entity = httpResponse.getEntity();
			if (entity == null) {
				throw new RequestException("获取数据失败");
			}
		} catch (Exception e) {
			throw new RequestException(e.getMessage());
		}
		
		return entity;
	}

}
