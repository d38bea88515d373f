/*
 * Binds navigation entries to tab-like rows. Each row shows the entry's name and colors its text
 * from the entry's wordColor flag. Only the row at position zero is marked selected and shows its
 * indicator. The adapter starts with no data list, so items are supplied later through the
 * SuperAdapter base.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model.NavigationInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 导航条adapter
 */
public class DiscoveryNavigationAdapter extends SuperAdapter<NavigationInfo> {

    public static ChangeQuickRedirect quickRedirect;

    public DiscoveryNavigationAdapter(Context context, int layoutItemRedId) {
        super(context, null, layoutItemRedId);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, NavigationInfo item) {
        // When PatchProxy reports the call as supported for quickRedirect, the method returns here
        // and none of the binding below runs.
        if (PatchProxy.proxy(new Object[]{superViewHolder, viewType, layoutPosition, item}, this, quickRedirect, false, 31096, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, NavigationInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView textView = (TextView) superViewHolder.getView(R.id.navigation_tv);
        textView.setText(item.name);

        // Only the exact string "1" picks the fixed color literal. Null or any other value falls
        // back to the color resource.
        if ("1".equals(item.wordColor)) {
            textView.setTextColor(Color.parseColor("#5804b5"));
        } else {
            // 设置下选中颜色
            Resources resources = getContext().getResources();
            textView.setTextColor(resources.getColor(R.color.selector_popup_tab_color));
        }

        // Selection follows position, not the item: after the list changes, whichever entry lands
        // at index 0 is drawn selected and every other row loses its indicator.
        if (layoutPosition == 0) {
            superViewHolder.setVisibility(R.id.indicator_view, View.VISIBLE);
            textView.setSelected(true);
        } else {
            superViewHolder.setVisibility(R.id.indicator_view, View.GONE);
            textView.setSelected(false);
        }
    }
}
