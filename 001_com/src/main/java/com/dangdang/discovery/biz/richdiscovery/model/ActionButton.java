/*
 * A labelled link with a flag for highlighted display.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public class ActionButton {
	public boolean highlighted;
	public String text;
	public String url;
}
