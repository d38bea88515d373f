/*
 * Holds one page of feedback messages: the total, page info, the message type and a list of
 * entries. Each entry pairs system feedback with user feedback and adds a time, ids, content
 * types, unread markers and a selection flag used while editing.
 */
package com.dangdang.model;

import java.util.ArrayList;

public class ProblemBriefInfoList extends Entry {
    private static final long serialVersionUID = 7439793813185793056L;
    /**
     * Both total and page_count are strings that stay null until assigned.
     */
    public String total;    // 总条数
    public String page_count; // 当前页
    public String message_type_id = ""; // 消息类型id
    public ArrayList<ProblemBriefInfo> problemBriefInfoList = new ArrayList<ProblemBriefInfo>();

    /**
     * 问题简要反馈数据结构
     */
    public static class ProblemBriefInfo extends ProblemBriefInfoList {

        /**
         * ProblemBriefInfo extends the list class, so each entry also inherits total, page_count,
         * message_type_id and its own empty nested list.
         */
        private static final long serialVersionUID = 888147633584165969L;
        public String system_feedback = ""; //系统反馈内容
        public String use_feedback = "";    // 用户反馈
        public String time = "";    // 反馈时间
        public String use_feedback_id = ""; // 用户反馈id
        public String user_contentType = "";
        public String system_contentType = "";
        public String is_have_unread = "";
        public String unread;
        public boolean status = false; // 编辑状态时是否被选中
        public String relation_id = "";
    }
}
