/*
 * Wraps a view in a frame that adds a back-to-top button over it, and tracks how far a
 * RecyclerView has scrolled to decide when the button shows. attach inflates the frame, wires the
 * button's click listener and registers scrollListener. The scroll listener adds to scrollOffset
 * and compares it with threshold, and the click listener resets it to zero.
 */
package com.dangdang.buy2.pintuan.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GoBackTopList {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created along with this object, so the same listener instance is the one attach registers on
     * the list.
     */
    RecyclerView.OnScrollListener scrollListener = new GoBackTopListUtils$2(this);
    int threshold;
    /**
     * Running sum of the vertical scroll deltas, in pixels, since creation or since the last
     * back-to-top tap.
     */
    int scrollOffset;
    private FrameLayout rootView;
    ImageView topButton;
    private Context context;
    private ViewGroup parentView;

    public GoBackTopList(Context context) {
        this.context = context;
        // The threshold comes from StringUtils.getThreshold for this context.
        this.threshold = StringUtils.getThreshold(context);
    }

    public GoBackTopList(Context context, ViewGroup container) {
        this.context = context;
        this.threshold = StringUtils.getThreshold(context);
        this.parentView = container;
    }

    public final View attach(@NonNull View targetView, @NonNull RecyclerView
            recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetView, recyclerView}, this, patchRedirect, false, 21031, new Class[]{View.class, RecyclerView.class}, View.class);
        if (result.isSupported)
            return (View) result.result;
        // If either view is missing, attach returns null without inflating anything, so callers
        // must check the result before adding it to a layout.
        if (targetView == null) {
            return null;
        }
        if (recyclerView == null) {
            return null;
        }
        // With a parent, the frame takes its layout params from that parent but is not attached to
        // it, so the caller places the returned frame.
        if (parentView == null)
            rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.go_back_top_list_root_view_layout, null, false);
        else
            rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.go_back_top_list_root_view_layout, parentView, false);
        topButton = (ImageView) rootView.findViewById(R.id.top_btn);

        topButton.setOnClickListener(new GoBackTopClickListener(this, recyclerView));
        // Index 0 puts the target beneath the button, because a FrameLayout draws later children
        // on top.
        rootView.addView(targetView, 0);
        // Registered only after topButton is assigned, so onScrolled never sees a null button.
        recyclerView.addOnScrollListener(scrollListener);
        return rootView;
    }
}
