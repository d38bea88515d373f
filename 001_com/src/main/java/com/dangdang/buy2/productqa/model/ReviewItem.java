package com.dangdang.buy2.productqa.model;

/**
 * One reply under an answer, as the answer's reply list (ReviewDetailRequest) gives it: who wrote
 * it, when, what, and the name of the user it replies to, if any.
 */
public final class ReviewItem {
    public String userName;
    public String date;
    public String userIcon;
    public String reply;
    public String userType;
    public String userId;
    public String replyNickname;
}
