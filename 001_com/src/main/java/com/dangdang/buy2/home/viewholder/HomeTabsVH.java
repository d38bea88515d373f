/*
 * Hosts a HomeTabsView as the whole item of a home list and passes list and lifecycle events on to
 * it. bindComponent forwards PitStatusList floors. Attaching resizes the item and refreshes the
 * view's feedback layer and tab page, while detaching restores the view's expanded state. While
 * this object is registered on a Lifecycle, ON_RESUME and ON_PAUSE are forwarded as tab resume and
 * pause.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.PitStatusList;
import com.dangdang.buy2.home.view.HomeTabsView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeTabsVH extends BaseComponentVH implements LifecycleObserver, AttachListener {

    public static ChangeQuickRedirect patchRedirect;

    private final HomeTabsView tabsView;

    public HomeTabsVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        // The item view itself must be a HomeTabsView, or this cast throws when the holder is
        // created.
        tabsView = (HomeTabsView) itemView;
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 14877, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Floors of any other type leave the tabs view bound to its previous data.
        if (model instanceof PitStatusList) {
            tabsView.bindData((PitStatusList) model);
        }
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTabsViewHeight();
        if (tabsView != null) {
            tabsView.hideFeedbackLayer();
            tabsView.notifyTabPage();
        }
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14879, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (tabsView != null) {
            tabsView.restoreExpandedState();
        }
    }

    private void setTabsViewHeight() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a listener the current height is kept. The value from listener.getColumnCount()
        // is used directly as the pixel height. Layout params are reassigned only when that value
        // differs, because setLayoutParams requests a new layout pass.
        if (listener != null) {
            final int height = listener.getColumnCount();
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp.height != height) {
                lp.height = height;
                itemView.setLayoutParams(lp);
            }
        }
    }


    /**
     * Called only while this holder is registered as an observer on a Lifecycle; nothing in this
     * class registers it.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void resuse() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14881, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (tabsView != null) {
            tabsView.onTabResuse();
        }
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14882, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (tabsView != null) {
            tabsView.onTabPause();
        }
    }
}
