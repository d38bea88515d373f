/*
 * Supplies tab titles and the underline indicator to a CommonNavigator on the Q&A activity. The
 * count and the title text come from the list passed in, while each title's unread dot is driven
 * by activity.tabItems at the same index, so both lists have to line up index by index. Each title
 * view gets a change listener holding its TextView for restyling on selection, and a click
 * listener holding its tab index.
 */
package com.dangdang.buy2.productqa;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.model.QaTabItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class AnswerTabAdapter extends CommonNavigatorAdapter
{

	final MyQuestionAnswersActivity activity;
	/**
	 * Holds QaTabItem entries; the navigator requests titles for indices 0 up to getCount() minus
	 * one.
	 */
	final List tabs;

	AnswerTabAdapter(MyQuestionAnswersActivity activity, List list)
	{
		this.activity = activity;
		tabs = list;
	}
	public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final int getCount()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21488, new Class[0], Integer.TYPE);
        // A hot-fix patch, if present, supplies the count; otherwise the size of tabs is returned.
        if(result.isSupported) return ((Integer)result.result).intValue();
        else
        return ListUtils.size(tabs);
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int i)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            context, Integer.valueOf(i)
        }, this, changeQuickRedirect, false, 21489, new Class[] {
            Context.class, Integer.TYPE
        }, IPagerTitleView.class);
        if(result.isSupported)
            return (IPagerTitleView)result.result;
        CommonPagerTitleView commonpagertitleview = new CommonPagerTitleView(context);
        // Inflated with no parent, so the layout root's own layout params are not applied; the
        // CommonPagerTitleView becomes its container below.
        View view = LayoutInflater.from(context).inflate(R.layout.my_qa_magicindicator_title_view, null);
        ImageView imageview = (ImageView)view.findViewById(R.id.iv_dot);
        TextView textview = (TextView)view.findViewById(R.id.tv_title);
        // Fixed at 15 sp; the same TextView is handed to TitleChangeListener, which restyles it
        // when the tab is selected or left.
        textview.setTextSize(15F);
        textview.setText(((QaTabItem)tabs.get(i)).title);
        // 8 is View.GONE. The dot is hidden only when the unread count is exactly 0; any other
        // value, even a negative one, leaves its visibility as the layout defines it.
        if(((QaTabItem)activity.tabItems.get(i)).unreadCount == 0)
            imageview.setVisibility(8);
        commonpagertitleview.setContentView(view);
        commonpagertitleview.setOnPagerTitleChangeListener(new TitleChangeListener(this, textview));
        // Index i is captured now, so each title's click refers to its own tab.
        commonpagertitleview.setOnClickListener(new TitleClickListener(this, i));
        return commonpagertitleview;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            context
        }, this, changeQuickRedirect, false, 21490, new Class[] {
            Context.class
        }, IPagerIndicator.class);
        if(result.isSupported)
            return (IPagerIndicator)result.result;

        LinePagerIndicator linepagerindicator = new LinePagerIndicator(context);
        linepagerindicator.setMode(2);
        // Line size is fixed at 74 dp wide and 2 dp tall, converted to pixels for the current
        // screen density.
        linepagerindicator.setLineWidth(UIUtil.dip2px(context, 74D));
        linepagerindicator.setLineHeight(UIUtil.dip2px(context, 2D));
        // A single colour, so the line keeps the same colour on every tab.
        linepagerindicator.setColors(new Integer[] {
            Integer.valueOf(Color.parseColor("#FF463C"))
        });
        return linepagerindicator;
    }
}
