/*
 * Event with a text and a status; the status starts at 0, and markReady sets it to 1.
 */
package com.dangdang.business.mixpage.event;

public class MixPageEvent {

    private int status;
    private String text;

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final int getStatus() {
        return status;
    }

    public final void markReady() {
        status = 1;
    }

}
