/*
 * A pull-to-refresh layout that sorts touch gestures into horizontal and vertical once
 * disableWhenHorizontalMove(true) has been called. Gestures it treats as horizontal go through
 * dispatchTouchEventSupper, and all others take the normal PtrFrameLayout path. Down and move
 * events report true to an optional ITouchCallback, and up or cancel events report false.
 * setInterceptScroll can make move events go undelivered.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class LivePtrFrameLayout extends PtrFrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float startX;
    private float startY;
    private boolean mIsHorizontalMove;
    private boolean needHorizontalMove;
    /**
     * Stays 0 until horizontal handling is enabled; dispatchTouchEvent reads it only after that
     * point.
     */
    private int mTouchSlop;
    /**
     * When true, every ACTION_MOVE returns false without being dispatched to children or to pull
     * handling.
     */
    private boolean interceptScroll = false;

    private ITouchCallback mTouchCallback;

    public void setTouchCallback(ITouchCallback touchCallback) {
        mTouchCallback = touchCallback;
    }

    public LivePtrFrameLayout(Context context) {
        super(context);
    }

    public LivePtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void disableWhenHorizontalMove(boolean disable) {
        if (PatchProxy.proxy(new Object[]{disable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 33252, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The base class gets the flag too, so its own horizontal-move behaviour stays in step
        // with needHorizontalMove.
        super.disableWhenHorizontalMove(disable);
        needHorizontalMove = disable;

        if (!needHorizontalMove) {
            return;
        }

        // The paging slop is read only when the flag is true.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 33253, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With horizontal handling off, no sorting or callbacks happen and events reach the base
        // class unchanged.
        if (!needHorizontalMove) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                // Each gesture starts unsorted, and its start point is kept so later moves measure
                // distance from it.
                mIsHorizontalMove = false;
                if (mTouchCallback != null) {
                    mTouchCallback.onTouchCallback(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (interceptScroll) {
                    return false;
                }

                // The gesture defaults to horizontal, so a move still inside the slop on both axes
                // also takes the horizontal route.
                mIsHorizontalMove = true;
                float absMoveY = Math.abs(ev.getY() - startY);
                float absMoveX = Math.abs(ev.getX() - startX);
                // Treat the gesture as horizontal once it passes the slop and clearly outweighs the vertical movement
                if (absMoveX > mTouchSlop && absMoveX > absMoveY / 2f) {
                    mIsHorizontalMove = true;
                } else if (absMoveY > mTouchSlop) {
                    mIsHorizontalMove = false;
                }
                if (mTouchCallback != null) {
                    mTouchCallback.onTouchCallback(true);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel clear the flag and fall through into default, so the final event
                // of a gesture always takes the normal path.
                mIsHorizontalMove = false;
                if (mTouchCallback != null) {
                    mTouchCallback.onTouchCallback(false);
                }
            default:
        }

        if (mIsHorizontalMove) {
            // Horizontal gestures skip PtrFrameLayout's pull-to-refresh handling and go straight
            // to normal child dispatch.
            return dispatchTouchEventSupper(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setInterceptScroll(boolean interceptScroll) {
        this.interceptScroll = interceptScroll;
    }

    public interface ITouchCallback {
        /**
         * Receives true on each down and move event, and false when the gesture ends or is
         * cancelled.
         */
        void onTouchCallback(boolean isTouch);
    }
}
