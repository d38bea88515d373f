/*
 * Carries a message string and the flags reported and succeeded, which stay null and false until
 * their setters run.
 */
package com.dangdang.buy2.logistics.model;

public class ReportState {

    private String message;

    private boolean succeeded;

    private boolean reported;

    public final String getMessage() {
        return message;
    }

    public final boolean isReported() {
        return reported;
    }

    public final void setMessage(String msg) {
        this.message = msg;
    }

    public final void setReported(boolean r) {
        reported = r;
    }

    public final void setSucceeded(boolean succ) {
        this.succeeded = succ;
    }

}
