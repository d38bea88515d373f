/*
 * Supplies the tab strip of MyQuestionAnswersActivity, with the tab count taken from the tabs
 * list. Each title view is inflated from a layout and labeled with the QaTag key at its index. It
 * shows a dot unless the matching question item's type is 0, and it is wired to a TabColorListener
 * for coloring and a TabClickListener for switching pages. The indicator is a single line drawn
 * under the current title.
 */
package com.dangdang.buy2.productqa;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.model.QaTag;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class TabPagerAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
{
    public static ChangeQuickRedirect patchRedirect;
    final MyQuestionAnswersActivity activity;
    /**
     * Raw list of QaTag objects. Items are cast when read, so any other type in the list fails
     * when its title is created.
     */
    final List tabs;

    TabPagerAdapter(final MyQuestionAnswersActivity activity, final List tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public final int getCount() {
        final PatchProxyResult dispatch = PatchProxy.proxy(new Object[0], (Object)this, TabPagerAdapter.patchRedirect, false, 18150, new Class[0], Integer.TYPE);
        if (dispatch.isSupported) {
            // When a loaded patch handles the call, its result is returned as is instead of the
            // list size.
            return (Integer)dispatch.result;
        }
        return ListUtils.size(this.tabs);
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(final Context context, final int index) {
        final PatchProxyResult dispatch = PatchProxy.proxy(new Object[] { context, index }, (Object)this, TabPagerAdapter.patchRedirect, false, 18151, new Class[] { Context.class, Integer.TYPE }, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (dispatch.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView)dispatch.result;
        }
        final net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView pagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView(context);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.my_qa_magicindicator_title_view, null);
        final ImageView iv_dot = (ImageView)inflate.findViewById(R.id.iv_dot);
        final TextView textView = (TextView)inflate.findViewById(R.id.tv_title);
        textView.setTextSize(15.0f);
        textView.setText((CharSequence)((QaTag)this.tabs.get(index)).key);
        // This indexes activity.questionItems, not tabs, so questionItems needs at least
        // getCount() entries. A type of 0 hides the dot, and any other type keeps it as the layout
        // has it.
        if (this.activity.questionItems.get(index).type == 0) {
            iv_dot.setVisibility(View.GONE);
        }
        pagerTitleView.setContentView(inflate);
        // The color listener holds this title's own TextView, so only this title is recolored.
        pagerTitleView.setOnPagerTitleChangeListener(new TabColorListener(this, textView));
        // The click listener keeps the index, so tapping this title selects that page in the
        // pager.
        pagerTitleView.setOnClickListener((View.OnClickListener)new TabClickListener(this, index));
        return pagerTitleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(final Context context) {
        final PatchProxyResult dispatch = PatchProxy.proxy(new Object[] { context }, (Object)this, TabPagerAdapter.patchRedirect, false, 18152, new Class[] { Context.class }, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (dispatch.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator)dispatch.result;
        }
        final net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        // The mode is set before the fixed width of 74dp and height of 2dp, both converted to
        // pixels for the given context.
        indicator.setMode(2);
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 74.0));
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0));
        // With a single color, the line stays #FF463C on every tab.
        indicator.setColors(new Integer[] { Color.parseColor("#FF463C") });
        return indicator;
    }
}
