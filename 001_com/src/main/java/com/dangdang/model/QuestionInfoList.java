/*
 * Chat question list built on Entry: paging values and a list of QuestionInfo messages.
 * QuestionInfo extends this list class itself, so each message also inherits relation_id,
 * message_type_id, loc, the paging fields and its own empty questionInfoList.
 */
package com.dangdang.model;

import java.util.ArrayList;

public class QuestionInfoList extends  Entry {

    private static final long serialVersionUID = 7439793813185793056L;
    //跟发招呼的时，服务端返回参数对应
    public String relation_id = "";
    //用来传给问题建议列表里面选当前聊天的客服问题传参数用
    public String message_type_id = "";
    public boolean loc = false;

    /**
     * page_count and total are text and, unlike the other fields, start null.
     */
    public String page_count;
    public String total;

    /**
     * Starts empty; the element type is the nested QuestionInfo class.
     */
    public ArrayList<QuestionInfo> questionInfoList = new ArrayList<QuestionInfoList.QuestionInfo>();

    public static class QuestionInfo extends QuestionInfoList {

        private static final long serialVersionUID = 888147633584165969L;
        //1,客服 2,用户
        public String role_type = "";
        //1,文本 2,图片 3,语音 4,地理位置（暂时支持文本）
        public String content_type = "";
        public String content = "";
        public String time = "";
        //图片对应的网址

        public String path = "";
        // yes发送成功 no 发送失败
        public String isSucess = "";
        // send_character为用户发给客服的,receive_character为客服发给用户的
        public String send_character = "";
        public String big_field = "";
        /**
         * 重新发送的id
         */
        public int reSend = -1;
        /**
         * sqlite 数据库id
         */
        public String fb_id = "";

        public String ufb_id = "";
    }
}
