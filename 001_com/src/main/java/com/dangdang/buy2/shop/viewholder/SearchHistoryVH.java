/*
 * Shows one search-history term as a rounded grey chip and hands clicks to a listener built with
 * this holder. onBind sets the text, hides the chip when the term is null or empty, and stores the
 * term as the view's tag; the constructor finds the text view and applies the rounded background.
 * onBind first asks PatchProxy and returns early when it reports the call as supported.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchHistoryVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView historyText;

    @Override
    public void onBind(int position, Object item) {
        // The item must be a String; any other type fails on this cast.
        String historyItem = (String) item;
        if (PatchProxy.proxy(new Object[]{new Integer(position), historyItem}, this, patchRedirect, false, 23750, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(historyItem)) {
            historyText.setText(historyItem);
            historyText.setVisibility(View.VISIBLE);
        } else{
            historyText.setVisibility(View.GONE);
        }
        // The term is kept as the tag for the click listener to read, including when it is empty.
        historyText.setTag(historyItem);
        historyText.setOnClickListener(new SearchHistoryClickListener(this));
    }

    public SearchHistoryVH(Context context, View view) {
        super(context, view);
        historyText = (TextView) view.findViewById(R.id.tv_history);
        // Gives the chip a 15.5 dp corner radius and a solid #F6F6F6 fill.
        ShapeBuilder.create().setCornerRadius((float) DensityUtils.dip2px(context, 15.5f)).setSolidColor(Color.parseColor("#F6F6F6")).applyTo(historyText);
    }

}
