/*
 * Finds and stores the views of a countdown banner section: a root view, title and label texts, a
 * jump-more link, hour, minute and second fields inside a timer layout, a lamp indicator and an
 * auto-scrolling banner. It only looks the views up; they are exposed as public fields, which are
 * unset until bindViews has run.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownBannerHolder extends BaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    public TextView mustTitleView;
    public View rootView;
    public EasyTextView jumpMoreView;
    public EasyTextView hourView;
    public EasyTextView minuteView;
    public EasyTextView secondView;
    public LinearLayout timerLayout;
    public WidgetPilotLamp lampView;
    public Banner bannerView;
    public TextView mustTextView;

    @Override
    public final void bindViews(ViewGroup viewGroup) {
        Class[] clsArr = {ViewGroup.class};
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 17721, clsArr, Void.TYPE).isSupported) {
            return;
        }

        // super.bindViews must come first so that findView searches this view group. A missing id
        // leaves its field null rather than failing here.
        super.bindViews(viewGroup);
        // rootView is the child with this id, not the group itself as in ImageHolder and
        // TaggedProductHolder.
        this.rootView = findView(R.id.rootView);
        this.mustTextView = (TextView) findView(R.id.must_text_image_view);
        this.jumpMoreView = (EasyTextView) findView(R.id.jump_more);
        this.bannerView = (Banner) findView(R.id.viewPager);
        this.mustTitleView = (TextView) findView(R.id.must_to_buy_title);
        this.hourView = (EasyTextView) findView(R.id.hour_tv);
        this.minuteView = (EasyTextView) findView(R.id.minute_tv);
        this.secondView = (EasyTextView) findView(R.id.second_tv);
        this.timerLayout = (LinearLayout) findView(R.id.timerRootView);
        this.lampView = (WidgetPilotLamp) findView(R.id.right_lamp);
    }
}
