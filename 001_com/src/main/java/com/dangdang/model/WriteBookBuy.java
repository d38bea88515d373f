package com.dangdang.model;

/**
 * description:添加购买记录
 */
public class WriteBookBuy extends Entry {

    /**
     * All fields are plain strings and stay null until assigned.
     */
    public String headerIcon; // 头像
    public String name; // 昵称
    public String content; // 购买的书籍的
    public String time; // 时间
    public String toCustomerId; // 被赞的edit的id
}
