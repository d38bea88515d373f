/*
 * Drives a bottom pop-up on the home page in three modes: a one-off recommend tip, a community tip
 * that is suppressed when the page is scrolled too far, and a stepped sequence that shows one
 * product of a floor at a time. Each show makes the view visible, restarts an auto-hide task on
 * the handler and logs an exposure. When the price-off flag is off, each show also lifts the
 * anchor view and the promo view by a fixed dimension, which hidePopView undoes. The caller
 * supplies item height, gap and scroll offset through setters and onScrollChanged. Lifecycle
 * callbacks gate the stepping: resume arms one advance, and destroy clears the context and pending
 * tasks.
 */
package com.dangdang.buy2.home.binder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.main.HomeDataView;
import com.dangdang.buy2.home.main.HomeItemView;
import com.dangdang.buy2.home.view.HomeBottomPopView;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 推荐楼层底部弹窗
 */

public class HomeBottomPopBinder implements LifecycleObserver {
    /**
     * Robust patch hook. When a patch is installed and reports isSupported for a method, that
     * method returns at once instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    final HomeBottomPopView popView;
    final View anchorView;
    /**
     * Read once from KvStore at construction. It selects an 8000 ms auto-hide delay instead of
     * 5000 ms and, when true, skips the translate animations on both show and hide.
     */
    final boolean priceOffEnabled;
    private final Handler handler = new Handler();
    /**
     * Arms a single advance of the stepped sequence. It is set by resume while the pop view is
     * hidden and cleared by showNewRecommend and by each advance, so scrolling steps at most one
     * product per resume.
     */
    private boolean resumed = false;
    /**
     * Floor being stepped through by advanceFloor. While it is null, qualifying scrolls ask a
     * HomeDataView host to refresh instead.
     */
    private ProductGroup floor;
    Context context;

    /**
     * These three fields default to 0 and change only through their setters. showCommunityTip and
     * advanceFloor read the scrollY field, which the argument of onScrollChanged does not update.
     */
    private int itemHeight;
    private int gapHeight;
    private int scrollY;

    public HomeBottomPopBinder(Context context, HomeBottomPopView popView, View anchorView, HomeItemView homeItemView) {
        this.context = context;
        this.popView = popView;
        this.anchorView = anchorView;

        priceOffEnabled = KvStore.getInstance().getBoolean("dd_home_price_off_ab");

        // The callback holds this binder; destroy sets the listener to null.
        this.popView.listener = new HomeBottomPopCallback(this, homeItemView);
    }

    public final void showRecommendTip(ProductGroup floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 13841, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null || popView == null) {
            return;
        }
        // Unlike showCommunityTip, this path calls HomeIndexUtils first and has no image or scroll
        // check.
        HomeIndexUtils.saveFloatIndexDate(context);
        popView.setData(floor);
        showPopView();
        trackPage(6403, "floor=推荐消息提示窗");
    }

    public final void showCommunityTip(ProductGroup floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 13842, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null || popView == null) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as missing, so a tip without an image is never
        // shown.
        if (TextUtils.isEmpty(floor.imageUrl)) {
            return;
        }
        //滚动位置已超出时不显示
        if (scrollY > StringUtils.getScreenHeight(context) / 2 && scrollY >= gapHeight * itemHeight) {
            return;
        }
        popView.setData(floor);
        showPopView();
        trackPage(6403, "floor=社区消息提示窗");
    }

    public final void showNewRecommend(ProductGroup floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 13843, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null || popView == null) {
            return;
        }
        // With resumed cleared, scrolling cannot advance this sequence until the next ON_RESUME
        // arms it.
        resumed = false;
        this.floor = floor;

        HomeIndexUtils.saveHomePriceOffDate(context);

        // The cast throws ClassCastException unless the pop view's params are FrameLayout params.
        // The 10 dp and 65 dp margins also stay in effect for later shows of the other tip kinds.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) popView.getLayoutParams();
        p.leftMargin = StringUtils.dip2px(context, 10);
        p.rightMargin = StringUtils.dip2px(context, 65);
        popView.setLayoutParams(p);
        popView.setData(floor);
        showPopView();
        // count is zero-based, so the logged label is one-based.
        trackPage(6403, "floor=新版推荐提示窗-" + (floor.count + 1));
    }

    final void advanceFloor() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13844, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (floor == null || ListUtils.isEmpty(floor.products) || !resumed) {
            return;
        }
        // With itemHeight 400 the threshold is 600 px.
        if (scrollY < itemHeight * 1.5 || ViewUtils.isVisible(popView)) {
            //1.5倍楼层以内，或弹窗显示时不触发
            return;
        }
        // With 3 products count runs 0, 1, 2. At count 2, 3 >= 3 clears floor, and later scrolls
        // go to refreshTopContent instead.
        if (floor.count + 1 >= ListUtils.size(floor.products)) {
            floor = null;
            return;
        }
        // Stepping changes count on the stored floor object itself, so anyone holding the same
        // ProductGroup sees the new index.
        resumed = false;
        floor.count++;
        popView.setData(floor);
        showPopView();
        trackPage(6403, "floor=新版推荐提示窗-" + (floor.count + 1));
    }

    private void showPopView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This check guards the NormalActivity cast below. After destroy the context is null, so
        // nothing is shown.
        if (!(context instanceof NormalActivity)) {
            return;
        }
        // Removing the task first makes a repeated show restart the countdown, rather than letting
        // an earlier hide fire early.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, priceOffEnabled ? 8000 : 5000);
        popView.setVisibility(View.VISIBLE);

        // Show animates from 0 to -dm and hidePopView animates from -dm back to 0, both over 100
        // ms. The DaCu view moves only when the activity returns one.
        if (!priceOffEnabled) {
            int dm = context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_128px);
            View daCuView = ((NormalActivity) context).getDaCuView();
            if (daCuView != null) {
                ObjectAnimator.ofFloat(daCuView, "translationY", new float[]{0, -dm}).setDuration(100).start();
            }
            ObjectAnimator.ofFloat(anchorView, "translationY", new float[]{0, -dm}).setDuration(100).start();
        }

    }

    /**
     * 隐藏弹窗并复位上移的视图
     */
    static void hidePopView(HomeBottomPopBinder binder) {
        // The static form takes the binder explicitly and passes it as the patch target.
        if (PatchProxy.proxy(new Object[0], binder, patchRedirect, false, 13846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!(binder.context instanceof NormalActivity)) {
            return;
        }
        binder.popView.setVisibility(View.GONE);

        if (!binder.priceOffEnabled) {
            int dm = binder.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_128px);
            View daCuView = ((NormalActivity) binder.context).getDaCuView();
            if (daCuView != null) {
                ObjectAnimator.ofFloat(daCuView, "translationY", new float[]{-dm, 0}).setDuration(100).start();
            }
            ObjectAnimator.ofFloat(binder.anchorView, "translationY", new float[]{-dm, 0}).setDuration(100).start();
        }
    }

    /**
     * 隐藏
     */
    private final Runnable hideTask = new HomeBottomPopHideTask(this);


    /**
     * 事件记录
     */
    final void trackPage(int type, String comment) {
        if (PatchProxy.proxy(new Object[]{type, comment}, this, patchRedirect, false, 13847, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logging needs a page id from the host. A context without PageIdProvider, or a null
        // context after destroy, logs nothing.
        if (context instanceof PageIdProvider) {
            AppLogger.logEvent(context, ((PageIdProvider) context).getPageID(), type, comment);
        }
    }

    static void trackFloorAction(HomeBottomPopBinder binder, String comment) {
        binder.trackPage(6970, comment);
    }

    public final void onScrollChanged(int scrollY) {
        if (PatchProxy.proxy(new Object[]{scrollY}, this, patchRedirect, false, 13848, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This check uses the argument, not the field. While itemHeight is still 0 the threshold
        // is 0, so every non-negative offset passes.
        if (scrollY < itemHeight * 1.5) {
            return;
        }
        // If a floor is set but resumed is false, the scroll is ignored. Only a null floor falls
        // through to refreshTopContent.
        if (floor != null) {
            if (resumed) {
                advanceFloor();
            }
        } else if (context instanceof HomeDataView) {
            ((HomeDataView) context).refreshTopContent();
        }
    }

    public final void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public final void setGapHeight(int gapHeight) {
        this.gapHeight = gapHeight;
    }

    public final void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Arming happens only while the pop view is hidden. The posted task runs 1 s later and is
        // removed only by destroy.
        if (!ViewUtils.isVisible(popView)) {
            resumed = true;
            handler.postDelayed(new HomeBottomPopRefreshTask(this), 1000);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13850, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nulling the context turns later shows and logs into no-ops.
        // removeCallbacksAndMessages(null) drops the pending hide task and any tasks posted by
        // resume.
        context = null;
        floor = null;
        handler.removeCallbacksAndMessages(null);
        if (popView != null) {
            popView.listener = null;
        }
    }

}
