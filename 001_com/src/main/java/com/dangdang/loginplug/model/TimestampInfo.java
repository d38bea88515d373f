/*
 * Five string fields, all defaulting to empty rather than null.
 */
package com.dangdang.loginplug.model;

public class TimestampInfo {
    public String timestamp = "";
    public String version = "";
    public String msg = "";
    public String url = "";
    public String permanentId = "";
}
