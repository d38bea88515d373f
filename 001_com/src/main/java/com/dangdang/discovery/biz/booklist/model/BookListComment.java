/*
 * Plain holder for one comment on a book list: the commenter's profile, the comment text and
 * status, and an optional social identity badge.
 */
package com.dangdang.discovery.biz.booklist.model;

public class BookListComment {
    public String book_id;
    public String creation_date;
    public String cust_id;
    public String portrait_url;
    public String nickname;
    public String comment_status;
    public SocialIdentity social_identity;
    public String comment_content;
    public String totalNum;
    public boolean isFirst;

    /**
     * This is a non-static inner class, so each instance needs an enclosing BookListComment.
     */
    public class SocialIdentity {
        public String name;
        public String img;
    }
}
