/*
 * Adds a notice's text and a read flag to the status and address inherited from ExpressBase; both
 * start null and false until set.
 */
package com.dangdang.buy2.logistics.model;

public class DeliveryNotice extends ExpressBase {

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getContent() {
        return content;
    }

    public final void setRead(boolean state) {
        this.read = state;
    }

    public final boolean isRead() {
        return read;
    }

    private String content;
    private boolean read;

}
