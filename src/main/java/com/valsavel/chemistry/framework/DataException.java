/*
 * Checked exception for data errors; a cause-only instance takes its message from the cause's
 * toString, as Exception does.
 */
package com.valsavel.chemistry.framework;

public class DataException extends Exception {

    private static final long serialVersionUID = 6526592819041935721L;

    public DataException() {
        super();
    }
    
    public DataException(String msg, Throwable tx) {
        super(msg, tx);
    }
    
    public DataException(String msg) {
        super(msg);
    }
    
    public DataException(Throwable tx) {
        super(tx);
    }
}
