/*
 * Plain holder for an apply status: a numeric status and code, display texts, a link and the apply
 * id.
 */
package com.dangdang.buy2.redorder.model;

public final class ApplyStatusInfo {
    public int status;
    public int code;

    public String title;
    public String subtitle;
    public String buttonText;
    public String url;
    public String applyId;
    public String applyStatus;
    public String applyStatusDesc;
}
