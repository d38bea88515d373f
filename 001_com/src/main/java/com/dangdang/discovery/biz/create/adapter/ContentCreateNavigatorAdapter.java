/*
 * Tab bar adapter for a MagicIndicator CommonNavigator over three fixed pages. getTitleView builds
 * each tab from one inflated layout and sets its label and icon by position. It attaches a
 * TabClickListener that moves the shared ViewPager and a TabStateListener that restyles the tab
 * when it is selected or deselected. The viewPager field is package-visible because
 * TabClickListener reads it directly.
 */
package com.dangdang.discovery.biz.create.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class ContentCreateNavigatorAdapter
        extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    ViewPager viewPager;
    private Context context;

    public ContentCreateNavigatorAdapter(Context context, ViewPager viewPager) {
        this.viewPager = viewPager;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // Fixed at 3 to match the three positions that getTitleView labels; it is not read from
        // the ViewPager's adapter.
        return 3;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        // Returns null, so the navigator is given no indicator.
        return null;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, final int position) {


        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context, position}, this, patchRedirect, false, 30846, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (localPatchProxyResult.isSupported) {
            return (IPagerTitleView) localPatchProxyResult.result;
        }
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // The layout is inflated with a null parent, so its root layout params are not applied
        // before it is handed to titleView.setContentView.
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.content_create_title_content_view,
                        null);
        final View bgView = contentView.findViewById(R.id.rl_bg);
        final ImageView iconView = (ImageView) contentView.findViewById(R.id.iv_icon);
        final TextView nameText = (TextView) contentView.findViewById(R.id.tv_name);

        titleView.setContentView(contentView);


        // Each position gets its own label text and icon. A position outside 0 to 2 keeps the
        // layout's defaults.
        if (position == 0) {
            nameText.setText("视频");
            iconView.setImageResource(R.drawable.create_video_icon);
        } else if (position == 1) {
            nameText.setText("书单");
            iconView.setImageResource(R.drawable.create_book_list_icon);
        } else if (position == 2) {
            nameText.setText("书评");
            iconView.setImageResource(R.drawable.create_book_recommend_icon);
        }


        titleView.setOnClickListener(new TabClickListener(this, position));

        // The listener holds these three views, so a selection change restyles only this tab.
        titleView.setOnPagerTitleChangeListener(new TabStateListener(this, nameText, bgView, iconView));


        return titleView;
    }


}
