/*
 * Drives a text-and-spinner pull header: each refresh stage sets the title text and shows or hides
 * a progress view, while onPositionChange swaps the title as the pull crosses the frame's refresh
 * offset. The constructor inflates the layout into the given container and looks up both views,
 * and every other method relies on them being present. Each position change is also passed on as
 * the current Y to the callback set through setCallback, if there is one. The five stage and
 * position methods first ask PatchProxy whether the call is supported and return early if it is.
 */
package com.dangdang.buy2.home.view.lottie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public final class ClassicHeaderHandler implements HeaderHandler {
    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Null until setCallback runs; onPositionChange checks it before reporting.
     */
    private HeaderCallback callback;
    private View progressView;
    private TextView titleView;

    public ClassicHeaderHandler(Context context, ViewGroup container) {
        this.context = context;
        // With a non-null root, inflate attaches the layout to the container and returns the
        // container itself, so the lookups below search the whole container.
        View header = LayoutInflater.from(context).inflate(R.layout.ptr_classic_default_header, container);
        titleView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        progressView = header.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        // Keeps the spinner hidden until onRefreshBegin shows it.
        hideProgress();
    }

    @Override
    public final void onReset(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11985, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        hideProgress();
    }

    @Override
    public final void onRefreshPrepare(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11986, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        progressView.setVisibility(View.INVISIBLE);
        titleView.setVisibility(View.VISIBLE);
        // Pull-to-refresh mode gets the plain pull-down text. Otherwise the main tip text is
        // shown, and onPositionChange restores that same text when the pull drops back under the
        // offset.
        if (frame.isPullToRefresh()) {
            titleView.setText(context.getResources().getString(R.string.cube_ptr_pull_down_to_refresh));
        } else {
            titleView.setText(context.getResources().getString(R.string.main_refresh_tip));
        }
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11987, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(context.getResources().getString(R.string.main_refresh_now));
    }

    @Override
    public final void onRefreshComplete(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11988, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        progressView.setVisibility(View.INVISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(context.getResources().getString(R.string.cube_ptr_refresh_complete));
    }

    @Override
    public final void onPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (PatchProxy.proxy(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), new Byte(status), ptrIndicator}, this, changeQuickRedirect, false, 11989, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported) {
            return;
        }
        int currentPos = ptrIndicator.getCurrentPosY();
        int lastPos = ptrIndicator.getLastPosY();
        int refreshPos = frame.getOffsetToRefresh();
        // The title changes only when the position crosses the refresh offset, in either
        // direction, during a touching pull in status 2. Moving back below restores the prepare
        // title, and a move landing exactly on the offset changes nothing.
        if (currentPos < refreshPos && lastPos >= refreshPos) {
            // With an offset of 100, a move from 105 to 95 lands here. The title changes only
            // outside pull-to-refresh mode, so in that mode the prepare text stays.
            if (isUnderTouch && status == 2 && !frame.isPullToRefresh()) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(context.getResources().getString(R.string.main_refresh_tip));
            }
        } else if (currentPos > refreshPos && lastPos <= refreshPos && isUnderTouch && status == 2) {
            showPreRefreshTip(frame);
        }
        // Runs for every position change, whether or not the offset was crossed, and passes the
        // raw current Y.
        if (callback != null) {
            callback.onPositionChanged(ptrIndicator.getCurrentPosY());
        }
    }

    @Override
    public final void setCallback(HeaderCallback callback) {
        this.callback = callback;
    }

    private void showPreRefreshTip(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11990, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same mode check as the downward branch, so pull-to-refresh mode never shows the
        // pre-refresh text.
        if (!frame.isPullToRefresh()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(R.string.main_refresh_pre);
        }
    }

    private void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        progressView.setVisibility(View.INVISIBLE);
    }

    /**
     * This handler starts no animation and registers no listener, so there is nothing to cancel.
     */
    @Override
    public final void release() {
    }
}
