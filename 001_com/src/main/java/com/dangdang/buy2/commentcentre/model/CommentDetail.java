/*
 * One entry that extends BaseInfo with its content, author, reply, picture, tag and date strings.
 */
package com.dangdang.buy2.commentcentre.model;

public final class CommentDetail extends BaseInfo{
    public String content;
    public String nickname;
    public String avatar;
    public String reply;
    public String picture;
    public String tag;
    public String date;
}
