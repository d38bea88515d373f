package com.dangdang.model;

/**
 * Every field defaults to an empty string, so a fresh instance holds no nulls.
 */
public class CMSWebInfo {
    //errorCode 错误码
    public String errorCode = "";
    //errorMsg 错误信息提示
    public String errorMsg = "";
    //page_name 页面名称
    public String page_name = "";
    //html 相对路径
    public String html = "";
    //status 状态
    public String status = "";
    //baseUrl 前缀
    public String baseUrl = "";
}
