/*
 * Checked exception for response errors; the one-argument constructors delegate to the
 * two-argument one, so a cause-only instance has a null message.
 */
package com.valsavel.chemistry.framework;

public class ResponseException extends Exception {

    private static final long serialVersionUID = 8248979961640522923L;

    public ResponseException() {
        super();
    }
    
    public ResponseException(String msg, Throwable tx) {
        super(msg, tx);
    }
    
    public ResponseException(String msg) {
        this(msg, null);
    }
    
    public ResponseException(Throwable tx) {
        this(null, tx);
    }
}
