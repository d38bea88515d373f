package com.dangdang.buy2.productqa.model;

/**
 * One question of the user's own question lists (my questions, my answers, followed, to answer),
 * as MyQuestionListRequest's subclasses parse it: the question, the answer shown with it, its date,
 * the answer count, and the product it is asked about.
 */
public final class QaItem {
    public String question;
    public String answer;
    public String date;
    public String num;
    public String productIcon;
    public String productInfo;
    public String pid;
    public String questionId;
}
