/*
 * Pull-to-refresh header view that adapts the PtrUIHandler callbacks of the pull-to-refresh frame
 * to a PtrUiListener delegate: a Lottie header from Android 4.1 on and a text header below. Each
 * callback is passed straight through with the same frame, and detaching from the window calls the
 * delegate's detach.
 */
package com.dangdang.buy2.widget.lottie;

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

public class LottiePtrUIHandler extends FrameLayout implements PtrUIHandler {
    /**
     * README
     * 这是一个 下拉刷新
     */
    private PtrUiListener delegate;

    public LottiePtrUIHandler(@NonNull Context context) {
        super(context);
        initDelegate();
    }

    public LottiePtrUIHandler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
    }

    public LottiePtrUIHandler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate();
    }

    private void initDelegate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No attributes reach the delegate here; both headers get only the context and this view,
        // and the constructors' attrs only configure the FrameLayout itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 4.1 以上 lottie
            this.delegate = new LottieRefreshHeader(getContext(), this);
        } else {
            this.delegate = new TextRefreshHeader(getContext(), this);
        }
    }

    public static ChangeQuickRedirect patchRedirect;

    /**
     * 重置ui
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22549, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The five UI callbacks map one to one: reset to resetUi, prepare to prepareRefresh, begin
        // to beginRefresh, complete to completeRefresh, and position change to updatePosition.
        delegate.resetUi(frame);
    }

    /**
     * 准备刷新
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22550, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        delegate.prepareRefresh(frame);
    }

    /**
     * 开始刷新
     */
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22551, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        delegate.beginRefresh(frame);
    }


    /**
     * 刷新完成
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22552, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        delegate.completeRefresh(frame);
    }


    /**
     * position 改变
     *
     * @param isUnderTouch 是否触摸
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame,
                                   boolean isUnderTouch,
                                   byte status,
                                   PtrIndicator ptrIndicator) {
        // isUnderTouch is boxed as a Byte 1 or 0 and status as a Byte for the patch proxy's
        // argument array.
        if (PatchProxy.proxy(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), new Byte(status), ptrIndicator}, this, patchRedirect, false, 22553, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported) {
            return;
        }
        // status and ptrIndicator are passed through unchanged, and isUnderTouch becomes the
        // delegate's isTouchIng.
        delegate.updatePosition(frame, isUnderTouch, status, ptrIndicator);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22554, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // detach runs before super and only here; none of the frame callbacks above call it.
        if (delegate != null) {
            delegate.detach();
        }
        super.onDetachedFromWindow();
    }
}
