/*
 * Restyles one tab of ContentCreateNavigatorAdapter when the CommonPagerTitleView reports it as
 * selected or deselected. The selected look is bold dark text, a background drawable and a visible
 * icon. Deselection reverses each of the four changes with normal gray text, no background and a
 * hidden icon. onEnter and onLeave do nothing, so the style switches at once instead of following
 * scroll progress.
 */
package com.dangdang.discovery.biz.create.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TabStateListener
        implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final ContentCreateNavigatorAdapter adapter;
    final View contentView;
    final ImageView iconView;
    final TextView titleView;

    TabStateListener(ContentCreateNavigatorAdapter contentcreatenavigatoradapter, TextView textview, View view, ImageView imageview) {
        adapter = contentcreatenavigatoradapter;
        titleView = textview;
        contentView = view;
        iconView = imageview;
    }

    @Override
    public void onEnter(int i, int j, float f, boolean flag) {
    }

    @Override
    public void onLeave(int i, int j, float f, boolean flag) {
    }

    @Override
    public void onSelected(int i, int j) {


        if (PatchProxy.proxy(new Object[]{i, j}, this, patchRedirect, false, 30848, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Style 1 is Typeface.BOLD. Each of these four settings has a counterpart in onDeselected
        // that must change with it.
        titleView.setTypeface(Typeface.defaultFromStyle(1));
        titleView.setTextColor(Color.parseColor("#141414"));
        contentView.setBackgroundResource(R.drawable.create_title_navigator_bg);
        iconView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeselected(int i, int j) {


        if (PatchProxy.proxy(new Object[]{i, j}, this, patchRedirect, false, 30849, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Style 0 is Typeface.NORMAL. Setting the background to null removes the drawable set in
        // onSelected.
        titleView.setTypeface(Typeface.defaultFromStyle(0));
        titleView.setTextColor(Color.parseColor("#828282"));
        contentView.setBackground(null);
        iconView.setVisibility(View.GONE);
    }
}
