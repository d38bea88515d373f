/*
 * Holds one comment count.
 */
package com.dangdang.discovery.model;

public class CommentAmount {
    public int amount;
}
