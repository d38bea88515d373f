package com.dangdang.buy2.share;

import android.app.Activity;

/**
 * <ul>
 * <li>File name：ShareActionFactory.java</li>
 * <li>Description: 分享实际执行的工场</li>
 * </ul>
 *
 */
public interface ShareActionFactory {
    /**
     * The implementations shown return null when the channel is not recognized.
     */
    ShareAction createShare(Activity activity, ShareContent content);
}
