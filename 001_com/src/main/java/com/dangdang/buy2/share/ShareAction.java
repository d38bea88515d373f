package com.dangdang.buy2.share;

/**
 * <ul>
 * <li>File name：ShareAction.java</li>
 * <li>Description: 第三方分享接口</li>
 * </ul>
 *
 */
public interface ShareAction {
    /**
     * Returns nothing; QQ results arrive later as posted ShareEvents.
     */
    void share();
}
