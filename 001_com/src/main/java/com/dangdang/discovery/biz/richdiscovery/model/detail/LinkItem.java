/*
 * Plain pair of a title and url with no behavior of its own.
 */
package com.dangdang.discovery.biz.richdiscovery.model.detail;

public final class LinkItem {
    public String title;
    public String url;
}
