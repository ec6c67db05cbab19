/*
 * Checked exception for connection failures; the one-argument constructors delegate to the
 * two-argument one, so a cause-only instance has a null message.
 */
package com.valsavel.chemistry.framework;

public class ConnectionException extends Exception {

    private static final long serialVersionUID = -8714305957835301255L;

    public ConnectionException() {
        super();
    }
    
    public ConnectionException(String msg, Throwable tx) {
        super(msg, tx);
    }
    
    public ConnectionException(String msg) {
        this(msg, null);
    }
    
    public ConnectionException(Throwable tx) {
    	this(null, tx);
    }
}
