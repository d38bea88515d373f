/*
 * Immutable event object carrying one message string, fixed at construction.
 */
package com.dangdang.model;

public class CmsEvent {
    public final String message;
    public CmsEvent(String message) {
        this.message = message;
    }
}
