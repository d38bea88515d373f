/*
 * Serializable holder for one comment picture: a caption, a url and a thumbnail string.
 */
package com.dangdang.buy2.comment.model;

import java.io.Serializable;

public class CommentPictureModel implements Serializable {
   public String caption;
   public String url;
   public String thumbnail;
}
