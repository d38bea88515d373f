package com.dangdang.execption;

/** The reader's own exception: a message or a cause, and the numeric code of the error. */
public class DDException extends Exception {
    private static final long serialVersionUID = 1L;

    private int errorCode;

    public DDException(String msg) {
        super(msg);
    }

    public DDException(int errorCode) {
        this.errorCode = errorCode;
    }

    public DDException(Throwable throwable) {
        super(throwable);
    }

    public DDException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
