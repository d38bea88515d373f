/*
 * A vertical layout for pull-to-refresh: a header inflated from index_refresh sits above a
 * DDScrollListView and starts at height zero. The pull methods take a drag distance and grow or
 * shrink the header height in headerParams, flipping an arrow between pull and release prompts as
 * the height crosses refreshHeight. releaseHeader then either collapses the header or, at full
 * height with a listener set, marks the layout as refreshing and reports it through
 * refreshListener. pullBlocked stops pull-up handling once the header is closed, until the next
 * intercepted event.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.ItemEventCallback;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDExtraLayout extends LinearLayout {

    /**
     * Set once a refresh starts; while it is true, updateArrow leaves the arrow and prompt alone.
     */
    private boolean refreshing = false;

    /**
     * Set when pull-up finds the header already closed, making further pull-up calls return false
     * at once. Cleared on each intercepted event and when pull-down reaches full height.
     */
    private boolean pullBlocked = false;

    private TextView statusText;

    private TextView timeText;

    private ProgressBar progressBar;

    ImageView arrowView;

    private Context context;

    private View headerView;

    private DDScrollListView listView;

    private LinearLayout.LayoutParams headerParams;

    /**
     * Header height at which a release starts a refresh; the constructor replaces the 140 default
     * with the dd_dimen_110px resource.
     */
    private int refreshHeight = 140;

    boolean refreshDisabled = false;

    private ItemEventCallback refreshListener = null;

    private Animation.AnimationListener animationListener = new ExtraLayoutAnimationListener(this);

    private RotateAnimation flipUpAnim;

    private RotateAnimation flipDownAnim;

    /**
     * Shrinks by at most the current height, so the header never goes below zero: at height 30, a
     * request of 50 becomes 30 and closes it. It also turns an upward-pointing arrow back to the
     * pull prompt.
     */
    private void shrinkHeader(int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, patchRedirect, false, 20872, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateArrow(false);
        if (height > headerParams.height) {
            height = headerParams.height;
        }
        headerParams.height -= height;
        headerView.setLayoutParams(headerParams);
    }

    public static ChangeQuickRedirect patchRedirect;

    public DDExtraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        setAlwaysDrawnWithCacheEnabled(false);
        setDrawingCacheEnabled(false);
        setWillNotCacheDrawing(true);

        // Both flips rotate the arrow half a turn about its center in 250 ms and keep the end
        // angle; the shared listener receives their callbacks.
        flipUpAnim = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnim.setDuration(250);
        flipUpAnim.setFillAfter(true);
        flipUpAnim.setAnimationListener(animationListener);

        flipDownAnim = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnim.setDuration(250);
        flipDownAnim.setFillAfter(true);
        flipDownAnim.setAnimationListener(animationListener);

        headerView = LayoutInflater.from(this.context).inflate(R.layout.index_refresh, null);
        statusText = (TextView) headerView.findViewById(R.id.refresh_text);
        timeText = (TextView) headerView.findViewById(R.id.time_text);
        progressBar = (ProgressBar) headerView.findViewById(R.id.refresh_progress);
        // Shows the time of the last refresh saved by releaseHeader, or hides the label if none
        // was saved.
        String timeSt = AppPreferences.getIndexRefreshTime(this.context);
        if (!TextUtils.isEmpty(timeSt)) {
            String time = this.context.getString(R.string.index_refreshing_time_text, timeSt);
            timeText.setText(time);
        } else {
            timeText.setVisibility(GONE);
        }
        arrowView = (ImageView) headerView.findViewById(R.id.refresh_arrow);
        // updateArrow reads this tag to tell which way the arrow points; it starts as down.
        arrowView.setTag("down");
        // Height zero hides the header until a pull grows it.
        this.headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        addView(headerView, 0, this.headerParams);

        refreshHeight = getResources().getDimensionPixelSize(R.dimen.dd_dimen_110px);

        listView = new DDScrollListView(this.context);
        addView(listView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listView.setOnTouchInterceptListener(new ExtraLayoutTouchListener(this));
    }

    public final boolean pullDownHeader(MotionEvent event, int diff) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event, new Integer(diff)}, this, patchRedirect, false, 20873, new Class[]{MotionEvent.class, Integer.TYPE}, boolean.class);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        // At full height the pull is not consumed, and the arrow turns up to prompt a release.
        if (headerParams.height >= refreshHeight) {
            pullBlocked = false;
            updateArrow(true);
            return false;
        }
        // Damped and capped: a diff of 10 gives ceil(10 / 1.5) = 7. With the header at 135 of a
        // refreshHeight of 140, only 5 is added, so it stops at refreshHeight.
        diff = (int) Math.ceil(Math.abs(diff) / 1.5);
        if (!PatchProxy.proxy(new Object[]{new Integer(diff)}, this, patchRedirect, false, 20871, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            diff = refreshHeight - headerParams.height < diff ? (refreshHeight - headerParams.height) : diff;
            headerParams.height += diff;
            this.headerView.setLayoutParams(headerParams);
        }
        return true;
    }

    public final boolean pullUpHeader(MotionEvent event, int diff) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event, new Integer(diff)}, this, patchRedirect, false, 20874, new Class[]{MotionEvent.class, Integer.TYPE}, boolean.class);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        if (pullBlocked) {
            return false;
        }
        if (headerParams.height <= 0) {
            pullBlocked = true;
            return false;
        }
        // Only an upward move (negative diff) shrinks the header, with the same 1.5 damping as
        // pull-down.
        if (headerParams.height > 0 && diff < 0) {
            shrinkHeader((int) Math.ceil(Math.abs(diff) / 1.5));
            return true;
        }
        return false;
    }

    private void updateArrow(boolean toUp) {
        if (PatchProxy.proxy(new Object[]{new Byte(toUp ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 20876, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (refreshDisabled) {
            return;
        }
        if (refreshing) {
            return;
        }
        if (toUp) {
            if (arrowView.getTag().equals("down")) {
                statusText.setText(R.string.index_loosen_refresh_text);
                arrowView.clearAnimation();
                arrowView.startAnimation(flipUpAnim);
            }
        } else {
            if (arrowView.getTag().equals("up")) {
                statusText.setText(R.string.index_pull_refresh_text);
                arrowView.clearAnimation();
                arrowView.startAnimation(flipDownAnim);
            }
        }
    }

    public final boolean releaseHeader(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 20877, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;

        // Releasing more than 6 px short of refreshHeight collapses the header fully; within 6 px
        // still counts as full height.
        if (headerParams.height > 0 && headerParams.height < refreshHeight - 6) {
            shrinkHeader(headerParams.height);
            return true;
        } else if (headerParams.height > 0 && headerParams.height >= refreshHeight - 6) {
            // Without a listener, a full-height release is consumed but starts no refresh and
            // leaves the header open.
            if (refreshListener != null) {
                // 刷新
                refreshListener.onItemEvent(-109, "refrsh");
                refreshing = true;
                arrowView.clearAnimation();
                arrowView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                statusText.setText(R.string.index_refreshing_text);
                // The constructor shows this saved time the next time the layout is created.
                AppPreferences.setIndexRefreshTime(this.context, getRefreshTime());
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 20878, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        // Each intercepted touch event clears the block so pull-up can act again.
        this.pullBlocked = false;
        return super.onInterceptTouchEvent(event);
    }

    private String getRefreshTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20870, new Class[0], String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        Time time = new Time();
        time.setToNow();
        // Month, day, hour and minute from the device clock.
        return time.format("%m-%d %H:%M");
    }
}
