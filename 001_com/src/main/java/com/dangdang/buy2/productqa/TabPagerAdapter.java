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

/**
 * Supplies tab titles and the underline indicator for the tab strip from a list of QaTag entries.
 */
public final class TabPagerAdapter extends net.lucode.hackware.magicindicator.b.a.a.a_2
{
    public static ChangeQuickRedirect patchRedirect;
    final MyQuestionAnswersActivity activity;
    final List tabs;

    TabPagerAdapter(final MyQuestionAnswersActivity activity, final List tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public final int getCount() {
        // When a patch handles getCount, its result is returned instead.
        final PatchProxyResult dispatch = PatchProxy.proxy(new Object[0], (Object)this, TabPagerAdapter.patchRedirect, false, 18150, new Class[0], Integer.TYPE);
        if (dispatch.isSupported) {
            return (Integer)dispatch.result;
        }
        return ListUtils.size(this.tabs);
    }

    @Override
    public final net.lucode.hackware.magicindicator.b.a.a.d getTitleView(final Context context, final int index) {
        final PatchProxyResult dispatch = PatchProxy.proxy(new Object[] { context, index }, (Object)this, TabPagerAdapter.patchRedirect, false, 18151, new Class[] { Context.class, Integer.TYPE }, net.lucode.hackware.magicindicator.b.a.a.d.class);
        if (dispatch.isSupported) {
            return (net.lucode.hackware.magicindicator.b.a.a.d)dispatch.result;
        }
        final net.lucode.hackware.magicindicator.b.a.d.a_2 pagerTitleView = new net.lucode.hackware.magicindicator.b.a.d.a_2(context);
        // With a null root, the layout params of the inflated root are not applied.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.my_qa_magicindicator_title_view, null);
        final ImageView iv_dot = (ImageView)inflate.findViewById(R.id.iv_dot);
        final TextView textView = (TextView)inflate.findViewById(R.id.tv_title);
        textView.setTextSize(15.0f);
        textView.setText((CharSequence)((QaTag)this.tabs.get(index)).key);
        // The dot is read from activity.questionItems while the title comes from tabs, so the two
        // lists must match by index. Type 0 hides the dot. Other types keep it as inflated.
        if (((QaTag)this.activity.questionItems.get(index)).type == 0) {
            iv_dot.setVisibility(8);
        }
        pagerTitleView.a(inflate);
        // TabColorListener recolours this title, and TabClickListener moves the pager to this
        // index.
        pagerTitleView.a(new TabColorListener(this, textView));
        pagerTitleView.setOnClickListener((View.OnClickListener)new TabClickListener(this, index));
        return pagerTitleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.b.a.a.c getIndicator(final Context context) {
        final PatchProxyResult dispatch = PatchProxy.proxy(new Object[] { context }, (Object)this, TabPagerAdapter.patchRedirect, false, 18152, new Class[] { Context.class }, net.lucode.hackware.magicindicator.b.a.a.c.class);
        if (dispatch.isSupported) {
            return (net.lucode.hackware.magicindicator.b.a.a.c)dispatch.result;
        }
        final net.lucode.hackware.magicindicator.b.a.b.a_2 indicator = new net.lucode.hackware.magicindicator.b.a.b.a_2(context);
        indicator.b(2);
        indicator.d(net.lucode.hackware.magicindicator.b.a_2.a(context, 74.0));
        indicator.c(net.lucode.hackware.magicindicator.b.a_2.a(context, 2.0));
        // #FF463C is the same red that TabColorListener uses for the selected title.
        indicator.a(new Integer[] { Color.parseColor("#FF463C") });
        return indicator;
    }
}
