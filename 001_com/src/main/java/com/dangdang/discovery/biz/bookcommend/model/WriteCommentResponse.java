/*
 * Gson model for the server's reply after a comment is submitted. It holds an error message, a
 * comment page URL and a nested data object. WriteCommentRequest fills it by parsing the whole
 * response JSON.
 */
package com.dangdang.discovery.biz.bookcommend.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 点评提交后返回对象
 */
public class WriteCommentResponse implements Serializable {
    @SerializedName("errorMsg")
    private String errorMsg;
    @SerializedName("data")
    private WriteCommentData data;
    @SerializedName("bookCommentUrl")
    private String bookCommentUrl;

    public final  String getErrorMsg(){
        return errorMsg;
    }

    public final  WriteCommentData getData(){
        return data;
    }

    public final  String getBookCommentUrl(){
        return bookCommentUrl;
    }

    /**
     * All fields are public strings and have no accessors. Even flag-like values such as
     * checkinFlag stay strings as parsed.
     */
    public static final class WriteCommentData implements Serializable {
        @SerializedName("successType")
        public String successType;
        @SerializedName("experienceShareImage")
        public String experienceShareImage;
        @SerializedName("checkinFlag")
        public String checkinFlag;
        @SerializedName("shareImageUrl")
        public String shareImageUrl;

    }
}
