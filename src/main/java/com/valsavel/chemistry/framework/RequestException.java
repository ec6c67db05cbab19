/*
 * Checked exception for request errors; a cause-only instance takes its message from the cause's
 * toString, as Exception does.
 */
package com.valsavel.chemistry.framework;

public class RequestException extends Exception {


    private static final long serialVersionUID = -6837419529206940075L;

    public RequestException() {
        super();
    }
    
    public RequestException(String msg, Throwable tx) {
        super(msg, tx);
    }
    
    public RequestException(String msg) {
        super(msg);
    }
    
    public RequestException(Throwable tx) {
        super(tx);
    }
}
