/*
 * Acts as a plain ViewPager, except that touch interception catches IllegalArgumentException,
 * prints it and reports the event as not intercepted instead of letting it escape.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 图片查看用的ViewPager，拦截触摸事件时忽略IllegalArgumentException
 */

public class PhotoViewPager extends ViewPager {
    public static ChangeQuickRedirect patchRedirect;

    public PhotoViewPager(@NonNull Context context) {
        super(context);
    }

    public PhotoViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the patch proxy reports support, its result replaces the pager's own answer.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 1696, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            // Returning false leaves this event to the child views; later events still reach this
            // method.
            return false;
        }
    }
}
