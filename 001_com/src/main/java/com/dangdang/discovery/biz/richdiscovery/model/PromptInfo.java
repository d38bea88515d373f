/*
 * Prompt text with a link and a flag marking it primary.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public final class PromptInfo {
	public boolean primary;
	public String text;
	public String url;
}
