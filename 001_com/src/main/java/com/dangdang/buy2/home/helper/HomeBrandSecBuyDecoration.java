/*
 * Item decoration that adds a top gap of spacing pixels to items at odd layout positions and no
 * top gap to items at even positions.
 */
package com.dangdang.buy2.home.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeBrandSecBuyDecoration extends RecyclerView.ItemDecoration {


    public static ChangeQuickRedirect redirect;
    private int spacing;

    public HomeBrandSecBuyDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        int i;
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, redirect, false, 14101, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(rect, view, recyclerView, state);
        // Positions 0, 2 and 4 get a top of 0, while positions 1, 3 and 5 get spacing. Only
        // rect.top is written, so the other edges keep the values the base call set.
        if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() % 2 != 0) {
            i = this.spacing;
        } else {
            i = 0;
        }
        rect.top = i;
    }
}
