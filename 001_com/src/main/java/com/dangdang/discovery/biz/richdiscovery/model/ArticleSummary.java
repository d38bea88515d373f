/*
 * Plain holder for a headline, caption, summary, image and link.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public final class ArticleSummary {
	public String caption;
	public String headline;
	public String image;
	public String link;
	public String summary;
}
