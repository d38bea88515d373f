package com.dangdang.zframework.network.download;

/**
 * Thrown when a download task's request headers are refused before it connects.
 */
public class HeaderException extends Exception {

    public HeaderException(String message) {
        super(message);
    }
}
