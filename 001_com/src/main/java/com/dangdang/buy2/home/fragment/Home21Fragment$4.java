/*
 * Keeps the home fragment's scroll fields up to date and drives every view that depends on the
 * list's vertical position. onScrolled adds up dy, derives an offset that only moves in the
 * frame's direction, and stores it in scrollOffset. It then passes that offset in turn to the host
 * header callback, the bottom pop binder, the back-to-top button and banner flag, the gradient
 * background, the sticky navigation and the recommend-load trigger. onScrollStateChanged reads the
 * same scrollOffset when scrolling stops and reports the direction since the last stop. All state
 * is read from and written to the fragment passed in, and RecyclerView delivers both callbacks on
 * the main thread.
 */
package com.dangdang.buy2.home.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.home.event.FlagState;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import android.view.View;

public class Home21Fragment$4 extends RecyclerView.OnScrollListener {

    /**
     * Owning fragment; every field read or written below lives on it, so the listener keeps no
     * instance state of its own.
     */
    final Home21Fragment fragment;

    Home21Fragment$4(Home21Fragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // When PatchProxy reports a call as supported, the body under that check is skipped; the
        // same pattern guards each block below.
        if (!PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 14065, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any state change clears the adapter's focused item, including the start of a drag.
            if (fragment.helloHomeAdapter != null) {
                fragment.helloHomeAdapter.clearFocusedItem();
            }
            // Direction is reported only once per gesture, when the list comes to rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!PatchProxy.proxy(new Object[0], fragment, Home21Fragment.patchRedirect, false, 14049, new Class[0], Void.TYPE).isSupported) {
                    // prevScrollOffset holds the offset at the previous rest point. A larger
                    // previous value picks the first label, e.g. 900 then 400; equal offsets fall
                    // to the second label.
                    if (fragment.prevScrollOffset > fragment.scrollOffset) {
                        fragment.trackAction(7201, "action=向下");
                    } else {
                        fragment.trackAction(7201, "action=向上");
                    }
                    // Saved here so the next idle event compares against this rest point rather
                    // than intermediate frames.
                    fragment.prevScrollOffset = fragment.scrollOffset;
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 14066, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrolled(recyclerView, dx, dy);
            // The whole pipeline waits until onViewCreated has set the layout manager.
            if (fragment.staggeredLayoutManager != null) {
                // totalScrollDy sums every dy since the last scrollToTop3 reset; comparing it with
                // the previous frame's sum gives this frame's direction.
                fragment.totalScrollDy = fragment.totalScrollDy + dy;
                int yOffset = recyclerView.computeVerticalScrollOffset();
                // Clamping against the stored offset keeps yOffset from moving against the frame's
                // direction. Scrolling down with stored 1200 and computed 1150 keeps 1200;
                // scrolling up with stored 800 and computed 850 keeps 800; dy 0 takes the computed
                // value as is.
                if (fragment.totalScrollDy > fragment.lastTotalScrollDy) {
                    yOffset = Math.max(fragment.scrollOffset, yOffset);
                } else if (fragment.totalScrollDy < fragment.lastTotalScrollDy) {
                    yOffset = Math.min(fragment.scrollOffset, yOffset);
                }

                // Stored before the steps below so each one, including the fallback in the header
                // callback, sees this frame's offset.
                fragment.lastTotalScrollDy = fragment.totalScrollDy;
                fragment.scrollOffset = yOffset;
                if (!PatchProxy.proxy(new Object[0], fragment, Home21Fragment.patchRedirect, false, 14040, new Class[0], Void.TYPE).isSupported) {
                    if (fragment.homeScrollCallback != null) {
                        // If the first adapter item is laid out, its real top (zero or negative
                        // once scrolled) is passed; otherwise the negated tracked offset is
                        // passed.
                        View v = fragment.staggeredLayoutManager.findViewByPosition(0);
                        if (v != null) {
                            fragment.homeScrollCallback.scrollToPosition(v.getTop(), 0);
                        } else {
                            fragment.homeScrollCallback.scrollToPosition(-fragment.scrollOffset, 0);
                        }
                    }
                }

                if (!PatchProxy.proxy(new Object[]{yOffset}, fragment, Home21Fragment.patchRedirect, false, 14041, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    if (fragment.bottomPopBinder != null) {
                        fragment.bottomPopBinder.setScrollY(yOffset);
                    }
                }

                if (!PatchProxy.proxy(new Object[]{yOffset}, fragment, Home21Fragment.patchRedirect, false, 14042, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // The back-to-top view appears once the offset reaches one contentHeight, e.g.
                    // 2120 px for a 2340 px screen with 80 px inset and 140 px title bar.
                    if (yOffset >= fragment.contentHeight) {
                        ViewUtils.setVisible(fragment.topView);
                    } else {
                        ViewUtils.setGone(fragment.topView);
                    }

                    if (fragment.staggeredLayoutManager != null) {
                        // Passing the previous array lets the layout manager reuse it; it holds
                        // one entry per span, and only the first span is inspected.
                        fragment.lastVisiblePositions = fragment.staggeredLayoutManager.findLastVisibleItemPositions(fragment.lastVisiblePositions);
                        if (fragment.lastVisiblePositions != null && fragment.lastVisiblePositions.length > 0) {
                            int position = fragment.lastVisiblePositions[0];
                            // Rejects NO_POSITION (-1) when nothing is visible, and positions
                            // beyond the current item count.
                            if (position >= 0 && position < fragment.helloHomeAdapter.getItemCount()) {
                                int type = fragment.helloHomeAdapter.getItemViewType(position);
                                // A last visible item of any type other than 22, 21, 34 or 62
                                // clears atTopBanner; those four types set it. FlagState is posted
                                // only on a change, so repeated frames in the same state post
                                // nothing.
                                if (type != 22 && type != 21
                                        && type != 34 && type != 62) {
                                    if (fragment.atTopBanner) {
                                        EventBus.getDefault().post(new FlagState(false));
                                    }

                                    fragment.atTopBanner = false;
                                } else {
                                    if (!fragment.atTopBanner) {
                                        EventBus.getDefault().post(new FlagState(true));
                                    }

                                    fragment.atTopBanner = true;
                                }
                            }
                        }
                    }
                }

                if (!PatchProxy.proxy(new Object[]{yOffset}, fragment, Home21Fragment.patchRedirect, false, 14048, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // The gradient moves up with the list and stops once fully off screen:
                    // gradientHeight 676 and offset 900 give a translation of -676.
                    int transY = Math.min(yOffset, fragment.gradientHeight);
                    fragment.gradientBgView.setTranslationY((float) (-transY));
                }

                if (!PatchProxy.proxy(new Object[0], fragment, Home21Fragment.patchRedirect, false, 14047, new Class[0], Void.TYPE).isSupported) {
                    if (fragment.staggeredLayoutManager != null && fragment.stickyHelper != null) {
                        // The first span's first visible position tells the navigation binder
                        // which floor is at the top.
                        fragment.firstVisiblePositions = fragment.staggeredLayoutManager.findFirstVisibleItemPositions(fragment.firstVisiblePositions);
                        if (fragment.firstVisiblePositions != null && fragment.firstVisiblePositions.length > 0) {
                            fragment.stickyHelper.onScrolled(fragment.firstVisiblePositions[0]);
                        }
                    }
                }

                if (!PatchProxy.proxy(new Object[]{yOffset}, fragment, Home21Fragment.patchRedirect, false, 14043, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // Only one of two paths runs, chosen by priceOffEnabled from onCreate.
                    if (!fragment.priceOffEnabled) {
                        // Loading starts once showFooter has set loadMoreReady and the offset
                        // passes pageCount screens, e.g. pageCount 3 and contentHeight 2000 need
                        // yOffset >= 6000. Nothing here clears loadMoreReady, so this fires on
                        // each frame until hideFooter does.
                        if (fragment.loadMoreEnabled && fragment.loadMoreReady && yOffset >= fragment.pageCount * fragment.contentHeight && fragment.presenter != null) {
                            fragment.presenter.loadRecommend();
                        }
                    } else {
                        if (fragment.bottomPopBinder != null) {
                            fragment.bottomPopBinder.onScrollChanged(yOffset);
                        }
                    }
                }
            }

        }
    }
}
