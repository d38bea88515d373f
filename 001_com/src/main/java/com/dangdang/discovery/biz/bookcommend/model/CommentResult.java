/*
 * Gson-mapped reply to a comment post, exposing the errorMsg and bookCommentUrl keys read-only;
 * either is null when absent from the JSON.
 */
package com.dangdang.discovery.biz.bookcommend.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentResult implements Serializable {

    @SerializedName("errorMsg")
    private String errorMsg;
    @SerializedName("bookCommentUrl")
    private String bookCommentUrl;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getBookCommentUrl() {
        return bookCommentUrl;
    }
}
