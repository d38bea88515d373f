/*
 * Touch listener for the comment input of a CreateBookCommentFragment. On touch down it stops the
 * parent from intercepting, and it hands the gesture back once the input cannot scroll further in
 * the drag direction. lastY is a one-element array, so the last Y position lives in an array its
 * creator also holds.
 */
package com.dangdang.discovery.biz.create.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 评论输入框可继续滚动时阻止父布局拦截触摸事件
 */
public final class ScrollDirectionTouchListener implements View.OnTouchListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateBookCommentFragment fragment;
  final float[] lastY;

  ScrollDirectionTouchListener(CreateBookCommentFragment fragment, float[] lastY) {
    this.fragment = fragment;
    this.lastY = lastY;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 30883,
        new Class[]{View.class, MotionEvent.class}, boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // The action is masked with 255: 0 is down, 1 is up, and any other action, such as a move,
    // compares Y with lastY. Example: lastY 300 and Y 280 means the finger moved up, so the input
    // would scroll down. If canScrollVertically(1) is false, the parent may intercept.
    switch (motionEvent.getAction() & 255) {
      case 0:
        this.fragment.commentInput.getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case 1:
        this.fragment.commentInput.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
      default:
        if (motionEvent.getY() < this.lastY[0]) {
          if (!this.fragment.commentInput.canScrollVertically(1)) {
            this.fragment.commentInput.getParent().requestDisallowInterceptTouchEvent(false);
          }
        } else if (motionEvent.getY() > this.lastY[0]) {
          if (!this.fragment.commentInput.canScrollVertically(-1)) {
            this.fragment.commentInput.getParent().requestDisallowInterceptTouchEvent(false);
          }
        }
        break;
    }

    this.lastY[0] = motionEvent.getY();
    // Returning false leaves the event to the view's own handling; the up case returns before
    // lastY is stored, and the next down overwrites it.
    return false;
  }
}
