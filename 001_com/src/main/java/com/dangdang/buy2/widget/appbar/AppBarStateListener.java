/*
 * Turns AppBarLayout offset updates into three states and calls onStateChanged only when the new
 * state differs from the last one seen. An offset of 0 means EXPANDED, an absolute offset that
 * reaches getTotalScrollRange means COLLAPSED, and anything in between means IDLE; with a range of
 * 300, offsets -120 and -300 give IDLE and COLLAPSED. Tracking starts at IDLE, so a first partial
 * offset fires nothing.
 */
package com.dangdang.buy2.widget.appbar;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/********************************************************************************
 * ->Title:AppBarLayout监听滚动状态
 *********************************************************************************/
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds the last state seen, so repeated offsets in the same band are not reported again.
     */
    private ScrollState currentState = ScrollState.IDLE;

    /**
     * Declared final, so subclasses only react to state changes and cannot bypass the transition
     * check.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, verticalOffset}, this, patchRedirect, false, 26480, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (verticalOffset == 0) {
            // Expanded
            if (currentState != ScrollState.EXPANDED) {
                onStateChanged(appBarLayout, ScrollState.EXPANDED);
            }
            currentState = ScrollState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // Collapsed
            if (currentState != ScrollState.COLLAPSED) {
                onStateChanged(appBarLayout, ScrollState.COLLAPSED);
            }
            currentState = ScrollState.COLLAPSED;
        } else {
            // Partially scrolled
            if (currentState != ScrollState.IDLE) {
                onStateChanged(appBarLayout, ScrollState.IDLE);
            }
            currentState = ScrollState.IDLE;
        }
    }

    /**
     * @param appBarLayout 发生滚动的AppBarLayout
     * @param state        当前的滚动状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, ScrollState state);


    public enum ScrollState {
        EXPANDED/*展开*/,
        COLLAPSED/*收缩*/,
        IDLE;

        public static ChangeQuickRedirect patchRedirect;
    }
}
