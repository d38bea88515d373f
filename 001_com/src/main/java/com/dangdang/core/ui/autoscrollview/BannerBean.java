/*
 * Declares the one accessor a banner item offers: its image URL string.
 */
package com.dangdang.core.ui.autoscrollview;

public interface BannerBean {
    String getImageUrl();
}
