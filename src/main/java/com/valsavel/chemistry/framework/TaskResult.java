/*
 * Carries a task's outcome: a status code from the CODE_ constants, an error code, a data payload,
 * a message and any caught exception.
 */
package com.valsavel.chemistry.framework;

public class TaskResult<T> {

	public static final int CODE_OK = 0;
	public static final int CODE_FAILED = 11;
	public static final int CODE_CANCELLED = -1;
	public static final int CODE_TIMEOUT = -2;
	public static final int CODE_EXCEPTION = -3;

	/**
	 * Defaults to 0, equal to CODE_OK, so a result never given setCode reads as success.
	 */
	private int code;
	/**
	 * Starts at -1, while message starts empty rather than null.
	 */
	private int errorCode = -1;
	private T data = null;
	private String message = "";
	private Exception exception = null;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
