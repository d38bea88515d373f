/*
 * A text and URL pair that implements Serializable, so it can pass through Java serialization.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ArticleBanner implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String text;
	public String url;
}
