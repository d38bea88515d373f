package com.dangdang.core.ui.autoscrollview;

/**
 * Banner 图片加载接口
 */
public interface BannerImageProvider {
    /**
     * 图片地址
     */
    String getBannerImgUrl();
}
