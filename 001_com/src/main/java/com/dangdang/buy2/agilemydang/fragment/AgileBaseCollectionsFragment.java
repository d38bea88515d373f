/*
 * Serves as a shared base for collection-page fragments. It wires the limit-flow view's retry
 * callback and offers helpers that show or hide the loading view, the limit-flow view and toasts.
 * Two flags follow the lifecycle: paused tracks onResume and onPause, and pendingRefresh holds the
 * last enabled value passed on from an AgileFlag event. EventBus registration lasts from onStart
 * to onStop, so onEventMainThread only gets AgileFlag events while the fragment is started.
 * Subclasses react by overriding onVisibilityChanged and onReload, which do nothing here.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.common.AgileFlag;
import com.dangdang.buy2.widget.LimitFlowView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class AgileBaseCollectionsFragment extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int columnWidth;

    public int headerHeight;

    private LimitFlowView limitFlowView;

    private boolean pendingRefresh = false;
    private boolean paused = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each method first asks PatchProxy whether a replacement is installed under this method's
        // number. When isSupported is true, the replacement has already run and the original body
        // is skipped.
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 6235,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        columnWidth = CommonUtils.getScreenHeight(getContext()) << 1;
        // The layout may have no R.id.limitflow_layout. Then limitFlowView stays null, and
        // showFlowView and hideFlowView do nothing.
        limitFlowView = (LimitFlowView) view.findViewById(R.id.limitflow_layout);
        if (limitFlowView != null) {
            limitFlowView.setCallback(new FlowRetryListener(this));
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6236, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();

        // The guard avoids a second register call when onStart runs again while the fragment is
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6237, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        // Clearing paused lets onEventMainThread act on events again after a resume.
        paused = false;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6238, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        // While paused is true, onEventMainThread drops AgileFlag events until the next onResume.
        paused = true;
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6239, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();

        // Pairs with the register in onStart, so events posted while the fragment is stopped are
        // not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 6240,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);

        // If the fragment is hidden while a refresh is pending, the flag is cleared and subclasses
        // get visible=false. The next enabled=true event then counts as a change again.
        if (!isVisibleToUser && pendingRefresh) {
            pendingRefresh = false;
            onVisibilityChanged(false);
        }
    }

    public void onEventMainThread(AgileFlag item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6241,
                new Class[]{AgileFlag.class}, void.class).isSupported) {
            return;
        }
        // Events that arrive while the fragment is hidden or paused are discarded, not queued, and
        // pendingRefresh keeps its old value.
        if (!getUserVisibleHint() || paused) {
            return;
        }

        // Only changes are forwarded. Two enabled=true events in a row call
        // onVisibilityChanged(true) once, and the second is ignored.
        if (pendingRefresh != item.enabled) {
            pendingRefresh = item.enabled;
            onVisibilityChanged(item.enabled);
        }
    }

    /**
     * 展示气泡
     *
     * @param message 气泡文字
     */
    public final void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6242, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Without a context, as when the fragment is detached, the message is dropped.
        if (getContext() == null) {
            return;
        }
        ToastManager.getInstance(getContext()).showText(message);
    }

    /**
     * 显示加载控件
     */
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6243, new Class[0], void.class).isSupported) {
            return;
        }
        View view = getView();
        if (view != null) {
            // The view is looked up on every call. If the fragment has no view yet, or the layout
            // lacks R.id.inside_loading_view, nothing changes.
            View layoutLoad = view.findViewById(R.id.inside_loading_view);
            if (layoutLoad != null) {
                layoutLoad.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 隐藏加载控件
     */
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6244, new Class[0], void.class).isSupported) {
            return;
        }
        View view = getView();
        if (view != null) {
            // Same lookup as showLoading, so it is also a no-op before the view exists.
            View layoutLoad = view.findViewById(R.id.inside_loading_view);
            if (layoutLoad != null) {
                layoutLoad.setVisibility(View.GONE);
            }
        }
    }

    public final void showFlowView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6245, new Class[0], void.class).isSupported) {
            return;
        }
        if (limitFlowView != null) {
            // The countdown is started before the view is made visible. hideFlowView calls
            // resetState before hiding it.
            limitFlowView.startCountdown();
            limitFlowView.setVisibility(View.VISIBLE);
        }
    }

    public final void hideFlowView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6246, new Class[0], void.class).isSupported) {
            return;
        }
        if (limitFlowView != null) {
            limitFlowView.resetState();
            limitFlowView.setVisibility(View.GONE);
        }
    }

    public void onReload() {
    }

    /**
     * 该方法在fragment可见性发生变化时调用。
     */
    public void onVisibilityChanged(boolean visible) {
    }

}
