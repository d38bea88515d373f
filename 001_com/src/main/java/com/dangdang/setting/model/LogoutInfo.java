/*
 * Public-field holder for an apply status, a dictionary type and a URL.
 */
package com.dangdang.setting.model;

public class LogoutInfo {
    public String applyStatus;
    public String dictType;
    public String dictUrl;
}
