/*
 * Serializable holder for a comment entry's type, title, image URLs and count.
 */
package com.dangdang.buy2.comment.a;

import java.io.Serializable;
import java.util.List;

public class CommentItem implements Serializable {

        public int type;
        public String title;
        public List<String> imageUrls;
        public int count;
}
