/*
 * Message-center response made of an error code and text, a list of messages, and an optional
 * action with a title and a jump target.
 */
package com.dangdang.buy2.model;

import java.util.List;

/**
 * 消息中心实体类
 */
public class MessageCenterModule {
    public int errorCode;
    public String errorMsg;
    public List<Message> data;
    public Action action;

    public static class Message {
        public String picUrl;
        public String picJump;
        public String subPicUrl;
        public String title;
        public String subTitle;
        public String content;
        public String time;
        public String jump;
        public String button;
        public boolean is_new;
        public String msgId;
        public String desc;
        public String pic;
        public String otherContentType;
        /**
         * key defaults to "-1" rather than null, so comparing an unset key needs no null check.
         */
        public String key = "-1";
        //消息数量（含有促销类型消息list大于1，有优惠券默认和上一条消息公用促销类型且未读）
        public int number;
        //支持消息分组的新模板id
        public int template_id;
        //用于消息分组（优惠券消息key一致，若分组展开了每一条显示的具体时间）
        public String timestamp;

    }

    public static class Action {
        public String title;
        public String jump;
    }
}
