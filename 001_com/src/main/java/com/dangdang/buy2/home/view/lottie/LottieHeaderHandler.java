/*
 * Drives an animated pull header with two Lottie views: a refresh animation for pulls up to 1.25
 * times the refresh offset, and a search animation beyond that. onPositionChange maps the pull
 * ratio onto animation progress and picks the title. It also tracks whether releasing now would
 * mean search instead of refresh, and onRefreshBegin reads that flag to decide whether to start
 * the refresh animation. The state field records which view is showing, so switchView runs only on
 * a change. resetState, called from the constructor and onReset, returns both animations to zero
 * with the refresh view shown.
 */
package com.dangdang.buy2.home.view.lottie;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dangdang.buy2.R;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public final class LottieHeaderHandler implements HeaderHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pull ratio (position divided by the refresh offset) above which the search animation
     * replaces the refresh one.
     */
    private static final float FULL_REVEAL = 1.25f;
    /**
     * Multiplier on the ratio beyond FULL_REVEAL; once the product exceeds 0.25, releasing means
     * search.
     */
    private static final float FULL_REVEAL_ANIM_SPEED = 3.0f;
    private static final int STATE_RESET = 1;
    private static final int STATE_SEARCH = 2;
    private HeaderCallback listener;
    private LottieAnimationView refreshView;
    private LottieAnimationView searchView;
    private TextView titleView;
    /**
     * Which of the two views is on screen; it is compared before calling switchView, so views swap
     * only when the band changes.
     */
    private int state = STATE_RESET;
    /**
     * True only while a touching pull sits deep in the search band; onRefreshBegin skips the
     * refresh animation while it is set.
     */
    private boolean releaseToSearch = false;
    /**
     * Makes onEnterSearchZone fire once per entry into the search band; it is cleared only when a
     * touching pull drops back to ratio 1.25 or less.
     */
    private boolean searchArmed = false;

    public LottieHeaderHandler(Context context, ViewGroup container) {
        // With a non-null root, inflate attaches the layout to the container and returns the
        // container, so the lookups below search it.
        View header = LayoutInflater.from(context).inflate(R.layout.home_lottie_header_view, container);
        refreshView = (LottieAnimationView) header.findViewById(R.id.lottie_refresh_view);
        searchView = (LottieAnimationView) header.findViewById(R.id.lottie_search_view);
        titleView = (TextView) header.findViewById(R.id.header_title_tv);
        resetState();
    }

    @Override
    public final void onReset(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11977, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        resetState();
    }

    @Override
    public final void onRefreshPrepare(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11978, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Outside pull-to-refresh mode nothing changes here, and the view chosen during the pull
        // stays.
        if (frame.isPullToRefresh()) {
            state = STATE_RESET;
            switchView(true);
            titleView.setText("下拉刷新");
        }
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11979, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // After a release in the search band, this stage leaves the search view and title as they
        // were.
        if (!this.releaseToSearch) {
            this.state = STATE_RESET;
            this.switchView(true);
            // Starts where the pull mapping stops, since onPositionChange never sets refresh
            // progress above 0.231.
            this.refreshView.setProgress(0.231f);
            this.refreshView.resumeAnimation();
            this.titleView.setText("刷新中");
        }
    }

    @Override
    public final void onRefreshComplete(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11980, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both animations stop, and switchView(true) leaves the refresh view showing even if the
        // pull ended in the search band.
        refreshView.cancelAnimation();
        searchView.cancelAnimation();
        titleView.setText("刷新完成");
        switchView(true);
    }

    @Override
    public final void onPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (PatchProxy.proxy(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), new Byte(status), ptrIndicator}, this, changeQuickRedirect, false, 11981, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported) {
            return;
        }
        int currentPos = ptrIndicator.getCurrentPosY();
        // Only a touching pull in status 2 updates the views and flags; any other change just
        // reports the position below.
        if (isUnderTouch && status == 2) {
            // With an offset of 100, Y 80 gives 0.8 and refresh progress 0.8 * 0.231 = 0.1848
            // under the pull title. Y 110 gives 1.1, the release title, and progress capped at
            // 0.231.
            float progress = (currentPos * 1.0f) / frame.getOffsetToRefresh();
            String title = "下拉刷新";
            if (progress <= FULL_REVEAL) {
                if (state != STATE_RESET) {
                    state = STATE_RESET;
                    switchView(true);
                }
                if (progress > 1.0f) {
                    title = "松手刷新";
                }
                refreshView.setProgress(Math.min(progress, 1.0f) * 0.231f);
                releaseToSearch = false;
                searchArmed = false;
            } else {
                // pulled past the refresh zone: switch to the search animation
                float fullRevealPercent = progress - FULL_REVEAL;
                // With an offset of 100, Y 130 is 0.05 past FULL_REVEAL, and 3 * 0.05 = 0.15, so
                // the keep-pulling title shows. Y 140 is 0.15 past, 0.45 > 0.25, so releasing
                // means search. The switch lies near ratio 1.333.
                if (FULL_REVEAL_ANIM_SPEED * fullRevealPercent <= 0.25f) {
                    if (!searchArmed) {
                        searchArmed = true;
                        if (listener != null) {
                            listener.onEnterSearchZone();
                        }
                    }
                    title = "继续下拉进入搜索";
                    releaseToSearch = false;
                } else {
                    title = "松手进入搜索";
                    releaseToSearch = true;
                }
                if (state != STATE_SEARCH) {
                    state = STATE_SEARCH;
                    switchView(false);
                }
                // Multiplication and % share precedence and run left to right, so this is (1.25 *
                // excess) % 1. An excess of 0.05 gives 0.0625, and the animation wraps to 0 each
                // time the product reaches 1.
                searchView.setProgress(FULL_REVEAL * fullRevealPercent % 1.0f);
            }
            // Skips setText while the title is unchanged, so repeated moves within one band leave
            // the text alone.
            if (!TextUtils.equals(title, titleView.getText())) {
                titleView.setText(title);
            }
            if (listener != null) {
                // Reported on every touching move in status 2, not only when the flag changes.
                listener.onReleaseToSearchState(releaseToSearch);
            }
        }
        // Runs for every position change, touching or not.
        if (listener != null) {
            listener.onPositionChanged(currentPos);
        }
    }

    @Override
    public final void setCallback(HeaderCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels each animation and drops its update listeners; each view is checked for null
        // first.
        if (refreshView != null) {
            refreshView.cancelAnimation();
            refreshView.removeAllUpdateListeners();
        }
        if (searchView != null) {
            searchView.cancelAnimation();
            searchView.removeAllUpdateListeners();
        }
    }

    private void resetState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        state = STATE_RESET;
        releaseToSearch = false;
        titleView.setText("下拉刷新");
        refreshView.setProgress(0.0f);
        searchView.setProgress(0.0f);
        switchView(true);
    }

    private void switchView(boolean showRefresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(showRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11984, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly one of the two views is visible after each call.
        if (showRefresh) {
            ViewUtils.show(refreshView);
            ViewUtils.hide(searchView);
            return;
        }
        ViewUtils.hide(refreshView);
        ViewUtils.show(searchView);
    }
}
