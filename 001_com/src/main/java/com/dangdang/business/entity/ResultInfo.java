/*
 * Result of a request: a status code, title, message and validity flag, all set by the constructor
 * and left public.
 */
package com.dangdang.business.entity;

/**
 * ResultInfo
 * <p>
 * 请求结果
 */
public class ResultInfo {

    public int status;

    public String title;

    public String message;

    public boolean valid;

    public ResultInfo(int status, String title, String message, boolean valid) {
        this.status = status;
        this.title = title;
        this.message = message;
        this.valid = valid;
    }

    /**
     * Only status 0 counts as success; valid is not consulted.
     */
    public final boolean isSuccess(){
        return status == 0;
    }
}
