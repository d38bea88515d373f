/*
 * One piece of rich text: its kind, the text and a URL.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public class RichTextInfo {
	public String kind;
	public String text;
	public String url;
}
