/*
 * Serializable tag with an id, URL and title, held in CommentItem2.tags.
 */
package com.dangdang.buy2.comment.a;

import java.io.Serializable;

public class CommentItem3 implements Serializable {
    public String id;
    public String url;
    public String title;
}
