/*
 * One comment row filled by CommentFloor: author name, reply name and content.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

public class CommentItem {
	public String authorName;
	public String content;
	public String replyName;
}
