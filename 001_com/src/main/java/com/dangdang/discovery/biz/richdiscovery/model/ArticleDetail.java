/*
 * Article metadata holder. tags starts as an empty list rather than null.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetail {
	public String author;
	public String cover;
	public String date;
	public String source;
	public String summary;
	public List<String> tags = new ArrayList();
	public String title;
}
