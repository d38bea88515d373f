/*
 * Holds a horizontal navigation list and plays a one-time hint animation that nudges the list and
 * shows a finger overlay. bindItem replaces the adapter's items. It then starts a ValueAnimator
 * when the section has items, the hint is not yet recorded as shown and animationEnabled is true.
 * That animator's update and lifecycle listeners scroll the list and toggle the overlay. onStop
 * sets animationEnabled, and onStart clears it and cancels a running animation. As a result, the
 * hint can only start from a bind made after onStop and before the next onStart.
 */
package com.dangdang.buy2.index.block;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.HorizontalNavigationAdapter;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NavigationViewHolder extends BaseIndexCellBinder implements LoadStateListener {

    public static ChangeQuickRedirect redirect;

    /**
     * Package-visible so the animator listeners can scroll the list and move the overlay views.
     */
    RecyclerView recyclerView;
    View bgView;
    View fingerView;

    private HorizontalNavigationAdapter navigationAdapter;
    private ValueAnimator animator;
    /**
     * Starts false, so a bind before any onStop never animates.
     */
    private boolean animationEnabled = false;

    public NavigationViewHolder(Context context, View itemView) {
        super(context);

        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        bgView = itemView.findViewById(R.id.anim_bg_iv);
        fingerView = itemView.findViewById(R.id.anim_finger_iv);
        // Item animations are turned off, so replacing the items does not animate the list.
        recyclerView.setItemAnimator(null);
        navigationAdapter = new HorizontalNavigationAdapter(context);
        recyclerView.setAdapter(navigationAdapter);
    }

    // 动画开始时显示引导视图，结束或取消时隐藏
    void showGuideViews(boolean show) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, redirect, false, 13299, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (show) {
            ViewUtils.show(bgView);
            ViewUtils.show(fingerView);
            return;
        }
        ViewUtils.hide(bgView);
        ViewUtils.hide(fingerView);
    }

    @Override
    public final void bindItem(FloorSection section) {
        if (PatchProxy.proxy(new Object[]{section}, this, redirect, false, 13297, new Class[]{FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (section != null) {
            if (navigationAdapter != null) {
                navigationAdapter.replaceItems(section.items);
            }
            // 动画执行前提
            if (ListUtils.size(section.items) > 0
                    && !HomeIndexUtils.isCategoryAnimationShown(getContext())
                    && !PatchProxy.proxy(new Object[0], this, redirect, false, 13298, new Class[0], Void.TYPE).isSupported
                    && animationEnabled) {
                // Animates from 0 to 20 dp. CycleInterpolator(2) makes two full sine cycles over
                // 2000 ms, so the value also goes negative and returns to 0 at the end.
                animator = ValueAnimator.ofInt(0, CommonUtils.dpToPx(getContext(), 20));
                animator.setInterpolator(new CycleInterpolator(2));
                animator.addUpdateListener(new NavigationAnimatorUpdateListener(this));
                animator.addListener(new NavigationAnimatorListener(this));
                animator.setDuration(2000);
                animator.start();

                // Recorded right after start, so later binds read the hint as shown and skip it,
                // even if this run is then cancelled.
                HomeIndexUtils.setCategoryAnimationShown(getContext(), true);
            }
        }
    }

    @Override
    public final void onStart() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 13300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before cancelling, so a bind after onStart cannot start a new run.
        animationEnabled = false;
        // 取消正在执行的动画
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public final void onStop() {
        // Re-enables the hint for the next bind; unlike the other methods, there is no patch check
        // here.
        animationEnabled = true;
    }

}
