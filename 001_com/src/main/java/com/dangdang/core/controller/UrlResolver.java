/*
 * Contract for turning a link string into another, given a Context.
 */
package com.dangdang.core.controller;

import android.content.Context;

public interface UrlResolver {

	public String resolveUrl(Context context, String url);
}
