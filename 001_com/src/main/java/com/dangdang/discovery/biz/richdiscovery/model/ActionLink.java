/*
 * Text and target URL for a link, with no other state.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public final class ActionLink {
	public String text;
	public String url;
}
