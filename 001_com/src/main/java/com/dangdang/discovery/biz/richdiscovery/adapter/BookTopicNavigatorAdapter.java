/*
 * Builds the tab titles and underline indicator for a MagicIndicator CommonNavigator from a list
 * of BookTopicIndicatorItem. Each tab shows its tabTitle, switches to bold 15 when selected and
 * normal 14 when deselected, and passes its position to the registered OnClickListener when
 * tapped. The count is 0 until setData supplies a list, so no title views are requested before
 * then.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.BookTopicIndicatorItem;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BookTopicNavigatorAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<BookTopicIndicatorItem> mList;
    /**
     * Optional listener; a tap with none set does nothing beyond tracking.
     */
    OnClickListener mOnclickListener;


    /**
     * Keeps the list reference and does not notify the navigator. Callers must trigger a redraw
     * after changing it.
     */
    public void setData(List<BookTopicIndicatorItem> list) {
        mList = list;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    public void setOnclickListener(OnClickListener click) {
        mOnclickListener = click;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31693, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return mList != null ? mList.size() : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(position)}, this, changeQuickRedirect, false, 31694, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        // Selection is shown through weight and size, because the normal and selected colors set
        // below are identical.
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {
            //选中的方法
            @Override
            public void onSelected(int index, int totalCount) {
                if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 31696, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The single-argument setTextSize uses sp, so this matches the 15sp set at
                // creation, while a deselected tab drops to 14sp.
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                setTextSize(15);
                super.onSelected(index, totalCount);
            }

            //未选中的方法
            @Override
            public void onDeselected(int index, int totalCount) {
                if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 31697, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                setTextSize(14);
                super.onDeselected(index, totalCount);
            }


        };
        simplePagerTitleView.setPadding(UIUtil.dip2px(context, 13.0d), 0, UIUtil.dip2px(context, 13.0d), 0);

        simplePagerTitleView.setText(mList.get(position).tabTitle);
        // A new tab starts in the selected style, and onDeselected resets the tabs that are not
        // current.
        simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // This call sets all four paddings, leaving the title 10dp down from the top with no side
        // padding, and gravity centres it horizontally.
        simplePagerTitleView.setPadding(0, DensityUtils.dp2px(context, 10), 0, 0);
        simplePagerTitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        simplePagerTitleView.setNormalColor(Color.parseColor("#141414")); // 正常状态下文本色
        simplePagerTitleView.setSelectedColor(Color.parseColor("#141414")); // 选中状态下文本色
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31698, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mOnclickListener != null) {
                    // position is the final parameter captured at creation, so each tab reports
                    // its own index.
                    mOnclickListener.onClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);


            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31695, new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        // One red line, 3dp tall, shared by all tabs.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(new Integer[]{Color.parseColor("#ff463c")});

        indicator.setLineHeight(UIUtil.dip2px(context, 3.0)); // 指示器的高度

        indicator.setLineWidth(UIUtil.dip2px(context, 18.0)); // The width of the indicator

        // Mode 2 is LinePagerIndicator.MODE_EXACTLY, under which the fixed 18dp line width is used
        // instead of the title's width.
        indicator.setMode(2);

        // A 15dp radius is more than half of the 3dp height, so the line draws with fully rounded
        // ends.
        indicator.setRoundRadius((float) DensityUtils.dp2px(context, 15));//圆角
        indicator.setYOffset(DensityUtils.dp2px(context, 2));//指示条到title文字的距离
        return indicator;
    }
}
