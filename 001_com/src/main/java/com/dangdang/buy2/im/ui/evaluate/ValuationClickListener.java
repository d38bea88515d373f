/*
 * Handles a tap on any of the five rating views by writing the new selection into the fragment's
 * fields and restyling the views. The first tap after a view is created adds the level row's
 * bottom margin. Each tap then parses the tapped view's tag into level and marks that view as
 * selected. It returns the previous view to its plain style and shows the positive or complaint
 * content view together with the commit button. previousView is updated last, so during a tap it
 * still points at the earlier selection.
 */
package com.dangdang.buy2.im.ui.evaluate;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.im.ui.widget.IMBadEvaluateView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 指标点击监听
 */
@NBSInstrumented
public final class ValuationClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held so the listener can read and write the fragment's selection fields; the fragment
     * creates one instance.
     */
    final IMEvaluateFragment fragment;

    ValuationClickListener(IMEvaluateFragment fragment){
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15524, new Class[]{View.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return ;
        }

        // The margin is applied once per created view, and onDestroyView clears the flag so the
        // next view receives it again.
        if (!fragment.marginAdjusted) {
            fragment.marginAdjusted = true;
            final LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)fragment.levelLayout.getLayoutParams();
            p.bottomMargin = StringUtils.dip2px(this.fragment.mContext, 30);
            fragment.levelLayout.setLayoutParams(p);
        }

        if (v instanceof TextView) {
            fragment.currentView = (TextView) v;
            String obj = (String) fragment.currentView.getTag();
            // A view with no tag leaves level as it was after the previous tap.
            if (obj != null) {
                fragment.level = NumberParser.parseInt(obj, 0);
            }
            fragment.currentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Unbolding is skipped when the same view is tapped again, so it stays bold.
            if (fragment.previousView != null && fragment.previousView != fragment.currentView) {
                fragment.previousView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        // This patch check covers only the restyling and content swap; the margin and selection
        // updates above run outside it.
        if (!PatchProxy.proxy(new Object[]{}, fragment, IMEvaluateFragment.changeQuickRedirect, false, 15522, new Class[]{}, Void.TYPE).isSupported) {
            if (fragment.previousView != null) {
                fragment.previousView.setTextColor(Color.parseColor("#828282"));
                String previousTag = (String) fragment.previousView.getTag();
                if (previousTag != null) {
                    int previousLevel = NumberParser.parseInt(previousTag, 0);
                    // Tags run 0 to 4 while the pictures are stored in reverse, so tag "1" maps to
                    // index 3; tags must stay within 0 to 4 to index the five-entry arrays.
                    previousLevel = 4 - previousLevel;
                    Drawable topDrawable = fragment.getResources().getDrawable(fragment.valuationPics[previousLevel]);
                    fragment.previousView.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
                }
            }
            if (fragment.currentView != null) {
                fragment.currentView.setTextColor(Color.parseColor("#FF463C"));
                int currentLevel = 4 - fragment.level;
                Drawable topDrawable = fragment.getResources().getDrawable(fragment.valuationSelectedPics[currentLevel]);
                fragment.currentView.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
            }
            // The container holds one content view at a time, so it is emptied before either view
            // is added.
            fragment.contentContainer.removeAllViews();
            // Levels 3 and 4 show the positive view after hiding the soft keyboard. Levels 0 to 2
            // show the complaint view, whose tags are hidden only at level 2.
            if (fragment.level > 2) {
                StringUtils.hideSoftInput(fragment.activityRef.get());
                fragment.contentContainer.addView(fragment.goodView);
            } else {
                if (fragment.badView != null && fragment.badView instanceof IMBadEvaluateView) {
                    ((IMBadEvaluateView) fragment.badView).setTagsVisible(fragment.level != 2);
                }
                fragment.contentContainer.addView(fragment.badView);
            }
            fragment.commitView.setVisibility(View.VISIBLE);
        }
        // This is recorded after styling so the next tap can restore this view's plain look.
        fragment.previousView = fragment.currentView;
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
