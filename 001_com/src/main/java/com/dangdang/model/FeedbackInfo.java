package com.dangdang.model;

/**
 * Error code, last feedback id and time strings, each defaulting to empty.
 */
public class FeedbackInfo {
    public String errorCode = "";
    public String last_user_feedback_id = "";
    public String time = "";
}
