/*
 * Checked application-level exception whose four constructors hand message and cause straight to
 * Exception's matching constructors.
 */
package com.valsavel.chemistry.framework;

public class AppException extends Exception{
	private static final long serialVersionUID = 1L;
	
	public AppException() {
		super();
	}
	public AppException(String msg, Throwable tx) {
        super(msg, tx);
    }
    public AppException(String msg) {
        super(msg);
    }
    public AppException(Throwable tx) {
        super(tx);
    }
}
