/*
 * Serializable holder of one attribute: a name, a numeric id and type, and a list of string
 * values.
 */
package com.dangdang.buy2.comment.model;

import java.io.Serializable;
import java.util.List;

public class CommentAttributeModel implements Serializable {
   public String attributeName;
   public int attributeId;
   public int attributeType;
   public List<String> attributeValues;
}
