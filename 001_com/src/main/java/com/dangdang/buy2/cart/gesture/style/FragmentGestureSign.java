/*
 * Wraps the view built by FragmentGesture in a shared root layout whose contentRoot is sized to
 * 99% of the screen height minus the status bar. createBaseView gets the inner view from the
 * superclass, inflates the root, resizes contentRoot when a positive height is available and adds
 * the inner view into contentView. This class has no switch to skip resizing and no way to change
 * the 0.99 ratio.
 */
package com.dangdang.buy2.cart.gesture.style;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.gesture.FragmentGesture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 功能描述:Fragment 把内容布局放入容器，并按屏幕高度调整容器高度
 */
public class FragmentGestureSign extends FragmentGesture {
    boolean gestureEnabled = true;
    public static ChangeQuickRedirect changeQuickRedirect;
    private GradientDrawable contentBackground;
    private float slopThreshold = 5;

    /**
     * description: 创建根布局并放入内容布局
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return 返回结果
     */
    @Override
    public final View createBaseView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A hot patch can take over at three points: the whole method here, the inner view below,
        // or the wrapping of an inner view that is already built.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7545, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View view;
        proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7546, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            view = (View) proxy.result;
        } else {
            view = super.createBaseView(inflater, container, savedInstanceState);
        }
        proxy = PatchProxy.proxy(new Object[]{view, inflater, container}, this, changeQuickRedirect, false, 7547, new Class[]{View.class, LayoutInflater.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        // Inflated with a null parent. contentRoot's params are cast to FrameLayout.LayoutParams,
        // so the layout must keep contentRoot a direct child of a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.fragment_gesture_sign_root_view, null, false);
        LinearLayout contentRoothLayout = frameLayout.findViewById(R.id.contentRoot);// 内容布局
        contentBackground = (GradientDrawable) contentRoothLayout.getBackground();
        ViewGroup.LayoutParams layoutParams = contentRoothLayout.getLayoutParams();
        FrameLayout.LayoutParams contentRoothLayoutParams = (FrameLayout.LayoutParams) layoutParams;
        // A result of 0 or -1 (no WindowManager) keeps the height set in XML.
        int contentViewHeight = getContentHeight(view.getContext());
        if (contentViewHeight > 0) {
            contentRoothLayoutParams.height = contentViewHeight;
            contentRoothLayout.setLayoutParams(contentRoothLayoutParams);
        }
        FrameLayout contentViewLayout = frameLayout.findViewById(R.id.contentView);// 内容布局
        contentViewLayout.addView(view); // 添加内容布局
        return frameLayout;
    }

    /**
     * description: 按屏幕高度（去掉状态栏）的 99% 计算内容高度
     *
     * @param context context
     * @return 内容高度，取不到 WindowManager 时为 -1
     */
    private int getContentHeight(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7548, new Class[]{Context.class}, int.class);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // The application context's WindowManager is used, so the size is taken from the default
        // display rather than from the fragment's own window.
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // 获取状态栏高度
        int statusBarHeight = 0;
        // The status bar height is read from the platform dimen resource. If the resource is not
        // found, the height stays 0 and the full screen height is used.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        // Example: a 2340 px screen with a 96 px status bar gives (2340 - 96) * 0.99 = 2221.56,
        // truncated to 2221 px.
        return (int) ((point.y - statusBarHeight) * 0.99f);
    }
}
