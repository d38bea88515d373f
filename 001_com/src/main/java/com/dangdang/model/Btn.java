/*
 * Four button strings that start as empty strings rather than null.
 */
package com.dangdang.model;

public class Btn {
    // btn_word按钮文字,page_id更多的时候的按钮跳转url,status状态(隐藏0,显示1),query_str业务数据
    public String btn_word = "", page_id = "", status = "", query_str = "";
}
