/*
 * Holds four public string fields, all null until assigned.
 */
package com.dangdang.buy2.commentcentre.model2;

public class CommentCenterEvent {
    public String detail;
    public String subtitle;
    public String title;
    public String type;
}
