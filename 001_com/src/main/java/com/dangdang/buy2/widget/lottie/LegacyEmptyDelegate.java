/*
 * Static-image implementation of EmptyViewDelegate, which LottieEmptyView uses below Android 4.1.
 * The constructor inflates an image layout into the host, fills image, title and button from the
 * LottieEmptyView styleable attributes, and wires the button to LegacyActionClickListener, which
 * calls actionListener. With no animation to drive, start, stop and release do nothing.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LegacyEmptyDelegate implements EmptyViewDelegate {
    private TextView buttonView;
    private TextView titleView;
    private View rootView;
    private ImageView imageView;

    public LegacyEmptyDelegate(Context context, AttributeSet attributeSet, ViewGroup main) {
        // init view
        rootView = LayoutInflater.from(context).inflate(WidgetResources.LayoutIds.imageEmptyView, main);
        // inflate with a non-null root attaches the layout to main and returns main, so these
        // lookups search the host's tree.
        imageView = rootView.findViewById(WidgetResources.ViewIds.emptyImage);
        titleView = rootView.findViewById(WidgetResources.ViewIds.titleText);
        buttonView = rootView.findViewById(WidgetResources.ViewIds.actionButton);
        // init parameters
        if (!PatchProxy.proxy(new Object[]{context, attributeSet}, this, patchRedirect, false, 22500, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, WidgetResources.Styleable.LottieEmptyView);
            // image
            if (a.hasValue(WidgetResources.Styleable.LottieEmptyView_emptyImage)) {
                // Absent attributes clear the view rather than keep the layout's content: no image
                // gives a null drawable, and no title gives an empty string below.
                imageView.setImageDrawable(a.getDrawable(WidgetResources.Styleable.LottieEmptyView_emptyImage));
            } else {
                imageView.setImageDrawable(null);
            }
            // title
            if (a.hasValue(WidgetResources.Styleable.LottieEmptyView_title)) {
                titleView.setText(a.getString(WidgetResources.Styleable.LottieEmptyView_title));
            } else {
                titleView.setText("");
            }
            // button
            if (a.hasValue(WidgetResources.Styleable.LottieEmptyView_buttonText)) {
                // The button text attribute also controls visibility: with it the button shows,
                // and without it the button is GONE and its text is left unchanged.
                buttonView.setText(a.getString(WidgetResources.Styleable.LottieEmptyView_buttonText));
                buttonView.setVisibility(View.VISIBLE);
            } else {
                buttonView.setVisibility(View.GONE);
            }
            // container
            boolean lockToEnable = a.getBoolean(WidgetResources.Styleable.LottieEmptyView_interceptClick, true);
            // interceptClick defaults to true, so unless a layout sets it false the root consumes
            // taps on the empty area.
            if (lockToEnable) {
                rootView.setOnClickListener(new LegacyContainerClickListener(this));
            }
            // Recycled inside the branch because the TypedArray is only obtained there.
            a.recycle();
        }
        // Installed even when attribute parsing was skipped, so the button still forwards taps to
        // actionListener.
        buttonView.setOnClickListener(new LegacyActionClickListener(this));
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, patchRedirect, false, 22501, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(title);
    }

    @Override
    public final void setButtonText(String buttonText) {
        if (PatchProxy.proxy(new Object[]{buttonText}, this, patchRedirect, false, 22502, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        buttonView.setText(buttonText);
    }

    @Override
    public final void setButtonVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, patchRedirect, false, 22503, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        buttonView.setVisibility(visibility);
    }

    /**
     * Package-visible so LegacyActionClickListener can read it on each click; it stays null until
     * setActionListener is called, and a later call replaces it.
     */
    ActionCallback actionListener;

    @Override
    public final void setActionListener(ActionCallback callback) {
        this.actionListener = callback;
    }

    /**
     * 开始播放
     */
    @Override
    public final void start() {
    }

    /**
     * 停止播放
     */
    @Override
    public final void stop() {
    }

    /**
     * 释放播放器
     */
    @Override
    public final void release() {
    }
}
