/*
 * A text and URL pair that implements Serializable. It has the same shape as ArticleBanner but is
 * a separate type.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ArticleSection implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String text;
	public String url;
}
