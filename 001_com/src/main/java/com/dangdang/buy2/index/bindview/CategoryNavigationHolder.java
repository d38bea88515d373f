/*
 * Binds a floor module's items into a horizontal list. The first time a non-empty floor is bound
 * while the view is attached, it plays a two-second hint: the list is nudged sideways and a finger
 * image follows it. The animator drives FingerScrollUpdateListener, which scrolls the list, and
 * FingerAnimatorListener, which shows the background and finger views at start and hides them at
 * end or cancel. The attach callbacks set and clear the attached flag that gates the start, a
 * stored flag keeps the hint from playing again, and detaching cancels a running hint.
 */
package com.dangdang.buy2.index.bindview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.HorizontalNavigationAdapter;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CategoryNavigationHolder extends BaseItemBinder implements AttachListener {
    public static ChangeQuickRedirect patchRedirect54;
    private boolean attached = false;
    View animBgView;
    View fingerView;
    RecyclerView navRecyclerView;
    private ValueAnimator fingerAnimator;
    private HorizontalNavigationAdapter navAdapter;

    public CategoryNavigationHolder(Context context, View view) {
        super(context);
        navRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        animBgView = view.findViewById(R.id.anim_bg_iv);
        fingerView = view.findViewById(R.id.anim_finger_iv);
        // With no item animator, replaceItems in bindItem swaps the rows without change
        // animations.
        navRecyclerView.setItemAnimator(null);
        navAdapter = new HorizontalNavigationAdapter(context);
        navRecyclerView.setAdapter(navAdapter);
    }

    @Override
    public final void bindItem(@NonNull FloorModule floorModule) {
        // When the PatchProxy redirect reports the call as handled, the method returns without
        // running its own body; the same guard opens the other methods here.
        if (PatchProxy.proxy(new Object[]{floorModule}, this, patchRedirect54, false, 16151, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        if (navAdapter != null) {
            navAdapter.replaceItems(floorModule.items);
        }
        if (ListUtils.size(floorModule.items) > 0) {
            // the hint animation is played only once, until the flag is stored
            PatchProxyResult shownResult = PatchProxy.proxy(new Object[]{getContext()}, null, HomeIndexUtils.changeQuickRedirect, true, 16486, new Class[]{Context.class}, Boolean.TYPE);
            // The hint starts only if three things hold: the shown flag is false (taken from the
            // HomeIndexUtils redirect when it handles the call, else from KvStore), the second
            // redirect does not take over the start, and the holder is attached.
            if ((shownResult.isSupported ? !((Boolean) shownResult.result).booleanValue()
                    : !KvStore.getInstance().getBoolean("mix_page_category_animation"))
                    && !PatchProxy.proxy(new Object[0], this, patchRedirect54, false, 16152, new Class[0], Void.TYPE).isSupported
                    && attached) {
                // CycleInterpolator(2) maps progress t to sin(4πt), so the value swings between
                // +20 dp and -20 dp twice in 2000 ms and ends at 0; at 125 ms it is about 0.71 ×
                // 20 ≈ 14 dp.
                fingerAnimator = ValueAnimator.ofInt(0, StringUtils.dip2px(getContext(), 20));
                fingerAnimator.setInterpolator(new CycleInterpolator(2.0f));
                fingerAnimator.addUpdateListener(new FingerScrollUpdateListener(this));
                fingerAnimator.addListener(new FingerAnimatorListener(this));
                fingerAnimator.setDuration(2000L);
                fingerAnimator.start();
                // The flag is written right after start, so a hint later cancelled by detaching
                // still counts as shown.
                if (!PatchProxy.proxy(new Object[]{getContext(), (byte) 1}, null, HomeIndexUtils.changeQuickRedirect, true, 16487, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    KvStore.putCommon("mix_page_category_animation", Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public final void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect54, false, 16154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBindData();
        if (navRecyclerView != null) {
            // Each data bind resets the list to its first item, so a reused holder does not keep
            // an earlier scroll position.
            navRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect54, false, 16155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        attached = false;
        // cancel() reports to FingerAnimatorListener, which hides the finger and background views,
        // so no overlay stays visible after detaching.
        if (fingerAnimator != null && fingerAnimator.isRunning()) {
            fingerAnimator.cancel();
        }
    }

    @Override
    public final void onAttached() {
        // Only sets the flag; a hint is not started here but on the next bindItem while attached.
        attached = true;
    }
}
