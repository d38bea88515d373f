/*
 * Banner item that carries an image URL and the link opened for it.
 */
package com.dangdang.discovery.model;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;

public class DiscoveryBookImg extends BannerPagerAdapter.BannerItem {
    public String img_url;
    public String link_url;
}
