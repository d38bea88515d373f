package com.dangdang.buy2.productqa.model;

/**
 * One answer to a question, as the question's answer list (AnswerListRequest) gives it: its ids,
 * text, writer, date, likes and replies, and whether the user has liked it.
 */
public final class AnswerItem {
    public int answerId;
    public int questionId;
    public String answer;
    public int userId;
    public String userIcon;
    public String userName;
    public String userType;
    public String date;
    public int helpfulNum;
    public int replyNum;
    public int isLike;
}
