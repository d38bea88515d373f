/*
 * Builds one rounded tag view per keyword for a flow layout and uses the owning callback's
 * activity as the context for inflating and sizing it. The list handed to the constructor is
 * passed to TagFlowAdapter, which calls getView for each item.
 */
package com.dangdang.buy2.shop;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ShopSearchHistoryAdapter extends TagFlowAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final ShopSearchMidHistoryCallback parent;

    ShopSearchHistoryAdapter(ShopSearchMidHistoryCallback shopSearchMidHistoryCallback, List list) {
        super(list);
        this.parent = shopSearchMidHistoryCallback;
    }

    @Override // com.dangdang.buy2.widget.TagFlowAdapter
    public final View getView(CommentFlowLayout commentFlowLayout, int i, Object obj) {
        // Every item is cast to String, so a list holding any other type throws ClassCastException
        // here.
        String str = (String) obj;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{commentFlowLayout, Integer.valueOf(i), str}, this, patchRedirect, false, 22923, new Class[]{CommentFlowLayout.class, Integer.TYPE, String.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflating with attachToRoot false leaves the flow layout to add the returned view
        // itself.
        TextView textView = (TextView) LayoutInflater.from(this.parent.activity).inflate(R.layout.shop_mid_search_history_item, commentFlowLayout, false);
        // The background is a #f6f6f6 fill with a corner radius of 16 dp converted to pixels for
        // the current screen density.
        ShapeBuilder.create().solidColor(Color.parseColor("#f6f6f6")).cornerRadius((float) DensityUtils.dpToPx(this.parent.activity, 16)).apply(textView);
        textView.setText(str);
        return textView;
    }
}
