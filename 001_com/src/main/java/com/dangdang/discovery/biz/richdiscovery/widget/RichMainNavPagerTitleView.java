/*
 * Tab title for the main page's pager indicator, built from simple_pager_title_layout with a title
 * text, a "new" marker image and a root container. Selection changes the title to bold 16dp and
 * deselection back to normal 14dp. Only selection is forwarded to the optional OnSelectedListener.
 * setNew shows or hides the marker and changes the right padding to make room for it. Each public
 * method checks PatchProxy first and skips its own body when a patch handles the call.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 类描述：主界面顶部tab文案
 */
public class RichMainNavPagerTitleView extends CommonPagerTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private TextView tvTabTitle;
    private ImageView ivTabNew;
    private View llRoot;
    /**
     * Optional. It hears only selections, never deselections.
     */
    private OnSelectedListener onSelectedListener;

    public RichMainNavPagerTitleView(Context context) {
        super(context);

        // The content view has to be set before the findViewById calls below, or they would find
        // no views.
        setContentView(R.layout.simple_pager_title_layout);
        tvTabTitle = (TextView) findViewById(R.id.tv_tab_title);
        // The title is made white only during the hot promotion atmosphere. Otherwise it keeps the
        // layout's own colour.
        if (AppConfig.isHotPromotionAtmosphere()){
            tvTabTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }
        mContext = context;

        ivTabNew = (ImageView) findViewById(R.id.iv_tab_new);
        llRoot = findViewById(R.id.ll_root);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 33310, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelected(index, totalCount);

        // Bold (style 1) at 16dp marks the current tab. The listener runs after the style change.
        tvTabTitle.setTypeface(Typeface.defaultFromStyle(1));
        tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);

        if (onSelectedListener != null) {
            onSelectedListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 33311, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);

        // Normal (style 0) at 14dp. No listener is told of deselection.
        tvTabTitle.setTypeface(Typeface.defaultFromStyle(0));
        tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);

    }

    public void setTvTabTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 33312, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        tvTabTitle.setText(title);
    }

    public void setNew(boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33313, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibility(ivTabNew, flag ? View.VISIBLE : View.GONE);
        // Left padding is always 10dp. Right padding is 6dp while the marker shows and 10dp when
        // it is gone, both converted to pixels by StringUtils.dip2px with mContext.
        llRoot.setPadding(StringUtils.dip2px(mContext, 10), 0, flag ? StringUtils.dip2px(mContext, 6) : StringUtils.dip2px(mContext, 10), 0);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Callback for a tab becoming selected, given the same index and totalCount that the indicator
     * passed to onSelected.
     */
    public interface OnSelectedListener {
        void onSelected(int index, int totalCount);
    }

}
