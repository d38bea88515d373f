/*
 * Mutable article header with getters and setters for title, subtitle, content and label.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public class ArticleHeader {
	/**
	 * All fields start null until their setters run.
	 */
	private String title;
	private String url;
	private String subtitle;
	private String content;
	private String label;

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final String getSubtitle() {
		return this.subtitle;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getContent() {
		return this.content;
	}

	/**
	 * url can be set, but this class exposes no getter for it.
	 */
	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return this.label;
	}
}
