/*
 * The callback contract through which ViewerActions reports a praise success and comment counts.
 */
package com.dangdang.business.image.pictureviewer.callback;

public interface ViewerCallbacks {
    interface Listener2 {
        void onPraiseSuccess();
        void onResult(String replyCount, String likeCount, boolean liked);
    }
}
