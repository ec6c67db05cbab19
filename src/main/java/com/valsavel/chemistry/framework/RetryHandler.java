/*
 * Retries only NoHttpResponseException. executionCount counts attempts made so far, so retrying
 * stops at 2 and a request runs at most twice; all other IOExceptions fail at once.
 */
package com.valsavel.chemistry.framework;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

class RetryHandler implements HttpRequestRetryHandler {
	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		if (executionCount >= 2) {// 已执行 2 次则不再重试
			return false;
		}

		if (exception instanceof SSLHandshakeException) {// SSL握手异常
			return false;
		}

		if ( exception instanceof NoHttpResponseException) {//服务器无响应
			return true;
		}
		
		return false;
	}
}
