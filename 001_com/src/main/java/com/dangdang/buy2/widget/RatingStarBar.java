/*
 * Wraps RatingBar so that a rating change is reported only when the finger lifts. The constructor
 * installs a touch listener. On each ACTION_UP it reads the current rating as whole stars and, on
 * the first lift or when that value differs from the last reported one, passes it to both
 * listeners and stores it in the shared rating field. The listener returns false, so RatingBar's
 * own touch handling still runs.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 功能描述：基于RatingBar的包装，手指抬起时回调评分变化
 **/
public class RatingStarBar extends RatingBar {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Starts true so the first lift reports even when the rating equals the initial stored value
     * of 5.
     */
    private boolean pendingNotify = true;
    private OnRatingChangeListener changeListener;
    private OnRatingChangeListener selectListener;
    private float rating = 5;

    public RatingStarBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The touch listener is installed only when no patch handles this call.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21823, new Class[0], Void.TYPE).isSupported) {
            setOnTouchListener(new RatingTouchListener());
        }
    }

    public RatingStarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getLastRating() {
        return (int) rating;
    }

    public void setChangeListener(OnRatingChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setSelectListener(OnRatingChangeListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnRatingChangeListener {

        void onRatingChanged(int rating);
    }

    /**
     * 功能描述：手指抬起时，若首次操作或评分变化，则回调监听
     */
    final class RatingTouchListener implements OnTouchListener {

        public static ChangeQuickRedirect changeRedirect;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeRedirect, false, 21824, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int currentRating = (int) getRating();
                // Compares truncated values. After reporting 3.5, the stored 3.5 reads back as 3,
                // so a later lift at 3.8 reports nothing while one at 4.0 reports 4.
                if (pendingNotify || getLastRating() != currentRating) {
                    pendingNotify = false;
                    if (changeListener != null) {
                        changeListener.onRatingChanged(currentRating);
                    }
                    if (selectListener != null) {
                        selectListener.onRatingChanged(currentRating);
                    }
                    rating = getRating();
                }
            }

            return false;
        }
    }
}
