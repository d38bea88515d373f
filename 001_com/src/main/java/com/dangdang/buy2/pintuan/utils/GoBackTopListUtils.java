/*
 * Wraps a content view in a FrameLayout that carries a back-to-top button, and shows that button
 * only after the RecyclerView has scrolled further than one screen height. attachTo inflates the
 * root layout, wires the button's click listener to the RecyclerView, puts the content view
 * underneath, and registers the shared scroll listener. That listener and this helper share
 * scrollOffset, showThreshold and topButton, which is why those fields are package-private. The
 * caller must place the returned root in its layout in place of the content view.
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
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * description:回到头部的帮助类 使用:
 * new GoBackTopListUtils(context).attachTo(yourListView,yourRecyclerView)
 */
public final class GoBackTopListUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerView.OnScrollListener scrollListener = new GoBackTopScrollListener(this);
    ImageView topButton;
    private FrameLayout rootView;
    private Context context;
    private ViewGroup parentGroup;
    int showThreshold;
    int scrollOffset;

    public GoBackTopListUtils(Context context) {
        this.context = context;
        showThreshold = CommonUtils.getScreenHeight(context);
    }

    public GoBackTopListUtils(Context context, ViewGroup viewGroup) {
        this.context = context;
        showThreshold = CommonUtils.getScreenHeight(context);
        // When given, parentGroup is used only to build layout params during inflation; the root
        // is not attached to it.
        parentGroup = viewGroup;
    }

    /**
     * 构建根布局
     */
    public final View attachTo(@NonNull View view, @NonNull RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, recyclerView}, this, changeQuickRedirect, false, 17696, new Class[]{View.class, RecyclerView.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else if (view == null) {
            return null;
        } else {
            if (recyclerView == null) {
                return null;
            }
            if (parentGroup == null) {
                rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.go_back_top_list_root_view_layout, null, false);
            } else {
                rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.go_back_top_list_root_view_layout, parentGroup, false);
            }
            topButton = rootView.findViewById(R.id.top_btn);
            topButton.setOnClickListener(new GoBackTopClickListener(this, recyclerView));

            // Index 0 puts the content behind the button, because FrameLayout draws later children
            // on top; the view must not already have a parent, or addView throws.
            rootView.addView(view, 0);

            recyclerView.addOnScrollListener(scrollListener);

            return rootView;
        }
    }
}
