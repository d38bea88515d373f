/*
 * Message model for book-writing requests; type and ownerType are plain ints, and every other
 * field is a string left null until set.
 */
package com.dangdang.model;

/**
 * description:读书求写相关的消息model
 */
public class WriteBookMessage extends Entry {
    public String message_id;   //消息id
    public String name;         //消息用户名
    public int type;            //类型(系统消息类型、个人动态类型、求写动态类型)
    public String image;        //图片
    public String content;      //消息内容
    public int ownerType;       //求写的状态
    public String customer_logo;
}
