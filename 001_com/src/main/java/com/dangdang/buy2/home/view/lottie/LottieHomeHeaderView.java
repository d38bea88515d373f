/*
 * Serves as the pull-to-refresh header view. On creation it picks a header handler by API level,
 * and that handler inflates its own layout into this FrameLayout. Each PtrUIHandler callback from
 * the frame is passed straight on to the handler, which owns all view updates and text. Detaching
 * from the window asks the handler to release its animations, and setHeaderCallback lets the host
 * receive position and search events through the handler.
 */
package com.dangdang.buy2.home.view.lottie;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class LottieHomeHeaderView extends FrameLayout implements PtrUIHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initHandler from each constructor and not replaced afterwards.
     */
    private HeaderHandler headerHandler;

    public LottieHomeHeaderView(@NonNull Context context) {
        super(context);
        initHandler();
    }

    public LottieHomeHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public LottieHomeHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    private void initHandler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // API 16 and up get the Lottie animated header; older devices get the text-and-spinner
        // header.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Passing this as the container makes the handler's layout a child of this view.
            headerHandler = new LottieHeaderHandler(getContext(), this);
        } else {
            headerHandler = new ClassicHeaderHandler(getContext(), this);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11993, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // onUIReset maps to onReset; each of the other UI callbacks maps to the handler method
        // with the matching stage name.
        headerHandler.onReset(frame);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11994, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        headerHandler.onRefreshPrepare(frame);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11995, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        headerHandler.onRefreshBegin(frame);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 11996, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        headerHandler.onRefreshComplete(frame);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (PatchProxy.proxy(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), new Byte(status), ptrIndicator}, this, changeQuickRedirect, false, 11997, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Receives every position change; the handler itself decides what to update from the touch
        // flag and status.
        headerHandler.onPositionChange(frame, isUnderTouch, status, ptrIndicator);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The Lottie handler stops its animations and drops their update listeners here; the
        // classic handler has nothing to release.
        if (headerHandler != null) {
            headerHandler.release();
        }
        super.onDetachedFromWindow();
    }

    public final void setHeaderCallback(HeaderCallback listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 11999, new Class[]{HeaderCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The handler keeps this listener and a later call replaces it. Passing null stops all
        // events, since each handler checks its callback before use.
        if (headerHandler != null) {
            headerHandler.setCallback(listener);
        }
    }
}
