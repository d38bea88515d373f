/*
 * Renders one promotion filter entry in a list and toggles that promotion as a filter when tapped.
 * onBind stores the bound PromotionResult in activityData and builds a three-part styled label of
 * prefix, message and " 商品". Its prefix, colors, background and tick visibility depend on status
 * being 1 (selected) or 0. onClick reads the same activityData, then writes or clears promotionId
 * on the shop brand's data source, logs the action, resets paging to page 1 and asks shopInfo to
 * reload the list. A click has an effect only after onBind has run with non-null data.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.PromotionResult;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 大促活动筛选内VH
 */
@NBSInstrumented
public class LegendActivityFiltrateVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set on each non-null bind and read by onClick; a null bind returns before this is assigned,
     * so the previous value stays.
     */
    private PromotionResult activityData;

    private LinearLayout llActivity;
    private EasyTextView tickView;
    private TextView nameView;

    @Override
    public void onBind(int listPosition, Object data) {
        // When the PatchProxy redirect reports the call as handled, or data is null, the holder
        // keeps whatever it showed before.
        if (PatchProxy.proxy(new Object[]{listPosition,(PromotionResult)data},this,patchRedirect,false,17402,new Class[]{Integer.TYPE,PromotionResult.class},Void.TYPE).isSupported||data == null)
            return;
        final PromotionResult filtrate = (PromotionResult) data;
        activityData = filtrate;
        // 已选中大促
        if (filtrate.status == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The spans cover indexes 0..3, the first three characters, so the trailing space of
            // this four-character prefix gets no color or size span.
            SpannableString firstStr = new SpannableString("以下是 ");
            firstStr.setSpan(new ForegroundColorSpan(Color.parseColor("#F4391E")), 0, 3, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            firstStr.setSpan(new AbsoluteSizeSpan(12, true), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The span ends come from message.length(), so an empty message gives zero-length
            // spans; the message is bold at 13dp, one size above the 12dp prefix and suffix.
            SpannableString secondStr = new SpannableString(filtrate.message);
            secondStr.setSpan(new StyleSpan(Typeface.BOLD), 0, filtrate.message.length(), Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            secondStr.setSpan(new ForegroundColorSpan(Color.parseColor("#F4391E")), 0, filtrate.message.length
                    (), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            secondStr.setSpan(new AbsoluteSizeSpan(13, true), 0, filtrate.message.length(), Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            // " 商品" has three characters, so 0..3 covers the whole string including its leading
            // space.
            SpannableString thirdStr = new SpannableString(" 商品");
            thirdStr.setSpan(new ForegroundColorSpan(Color.parseColor("#F4391E")), 0, 3, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            thirdStr.setSpan(new AbsoluteSizeSpan(12, true), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(firstStr);
            builder.append(secondStr);
            builder.append(thirdStr);

            // Appending SpannableStrings keeps their spans, so each of the three parts keeps its
            // own styling in the final label.
            nameView.setText(builder);
            llActivity.setBackgroundResource(R.drawable
                    .shape_legend_activity_filtrate_selected_bg);
            tickView.setVisibility(View.VISIBLE);
        } else if (filtrate.status == 0) {
            // A status other than 1 or 0 matches neither branch, so text, background and tick stay
            // as an earlier bind of this holder set them.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // This prefix has five characters; spans 0..4 style the four characters before the
            // space. In this state the prefix and suffix use a different color from the selected
            // state, while the message keeps the same color.
            SpannableString firstStr = new SpannableString("点击筛选 ");
            firstStr.setSpan(new ForegroundColorSpan(Color.parseColor("#141414")), 0, 4, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            firstStr.setSpan(new AbsoluteSizeSpan(12, true), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString secondStr = new SpannableString(filtrate.message);
            secondStr.setSpan(new StyleSpan(Typeface.BOLD), 0, filtrate.message.length(), Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            secondStr.setSpan(new ForegroundColorSpan(Color.parseColor("#F4391E")), 0, filtrate.message.length
                    (), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            secondStr.setSpan(new AbsoluteSizeSpan(13, true), 0, filtrate.message.length(), Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString thirdStr = new SpannableString(" 商品");
            thirdStr.setSpan(new ForegroundColorSpan(Color.parseColor("#141414")), 0, 3, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            thirdStr.setSpan(new AbsoluteSizeSpan(12, true), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.append(firstStr);
            builder.append(secondStr);
            builder.append(thirdStr);
            nameView.setText(builder);

            llActivity.setBackgroundResource(R.drawable.shape_legend_activity_filtrate_not_selected_bg);
            // GONE rather than INVISIBLE, so the tick takes no room in the unselected layout.
            tickView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the row views once and sends clicks on the whole activity container to onClick.
     */
    public LegendActivityFiltrateVH(Context context, View itemView) {
        super(context, itemView);
        llActivity = (LinearLayout) itemView.findViewById(R.id.ll_activity);
        tickView = (EasyTextView) itemView.findViewById(R.id.tick);
        nameView = (TextView) itemView.findViewById(R.id.activity_name);
        llActivity.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled patch call still closes the click instrumentation and tracking before
        // returning, the same as the normal exit at the end.
        if (PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,17403,new Class[]{View.class},Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without a successful earlier bind there is nothing to toggle, and the click only runs
        // the tracking calls.
        if (activityData != null) {
            StringBuilder logStr = new StringBuilder("floor=");
            if (activityData.status == 1) {
                // Tapping a selected promotion clears the filter by writing an empty promotionId.
                activityData.shopBrand.getDataSource().promotionId = "";
                logStr.append("取消选中");
                logStr.append(activityData.message);
            } else if (activityData.status == 0) {
                logStr.append("查看");
                logStr.append(activityData.message);
                logStr.append("大促商品");
                // Tapping an unselected promotion makes it the active filter. With a status
                // outside 0 and 1, promotionId is left alone, but the event is still logged with
                // just "floor=" and the list still reloads.
                activityData.shopBrand.getDataSource().promotionId = activityData.promotionId;
            }
            // For message "X", the detail string is "floor=查看X大促商品" with status 0 and
            // "floor=取消选中X" with status 1.
            AppLogger.logEvent(context, activityData.shopBrand.getDataSource().getPageId(),
                    5134, "", "", 0, logStr.toString());
            // Both promotionId and page are updated before refreshList runs.
            activityData.shopBrand.getDataSource().page = 1;
            activityData.shopInfo.refreshList();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
