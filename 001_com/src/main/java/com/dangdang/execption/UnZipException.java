package com.dangdang.execption;

/**
 * A zip file could not be unpacked (it is no zip, or a file could not be written).
 */
public class UnZipException extends Exception {

    public UnZipException(String message, Throwable cause) {
        super(message, cause);
    }
}
