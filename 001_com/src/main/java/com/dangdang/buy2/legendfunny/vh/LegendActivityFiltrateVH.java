/*
 * Renders one promotion filter row and toggles that filter when tapped. onBind keeps the
 * PromotionModel in filtrateItem and builds a three-part styled label, a background and the tick
 * according to status: 1 gives the selected look with the tick, 0 gives the prompt look without
 * it, and any other value leaves the views as they were. onClick works on the same stored model.
 * It sets or clears promotionId on the stockInfo model, logs the click, resets page to 1 and calls
 * couponInfo.start(). A tap therefore does nothing until onBind has stored a non-null model.
 */
package com.dangdang.buy2.legendfunny.vh;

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
import com.dangdang.buy2.legendfunny.data.PromotionModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 大促筛选vh
 */

@NBSInstrumented
public class LegendActivityFiltrateVH extends DDCommonVH implements View.OnClickListener {
    /**
     * Robust redirect hook shared by all instances; when PatchProxy reports a call as supported,
     * the redirected code has run and the method body here is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout activityLayout;
    private EasyTextView tickView;
    /**
     * Model from the last bind with non-null data. onClick changes the stockInfo model it points
     * to, so it must be the row currently shown.
     */
    private PromotionModel filtrateItem;
    private TextView activityNameView;

    public LegendActivityFiltrateVH(Context context, View itemView) {
        super(context, itemView);
        activityLayout = (LinearLayout) itemView.findViewById(R.id.ll_activity);
        tickView = (EasyTextView) itemView.findViewById(R.id.tick);
        activityNameView = (TextView) itemView.findViewById(R.id.activity_name);
        // Only the activity row receives taps, not the whole item view.
        activityLayout.setOnClickListener(this);
    }


    @Override
    public void onBind(int position, Object data) {
        PromotionModel promotionModel = (PromotionModel) data;
        // When Robust handles the call, nothing below runs and the previous binding stays on
        // screen.
        if (PatchProxy.proxy(new Object[]{position, promotionModel}, this, changeQuickRedirect, false, 14690, new Class[]{int.class, PromotionModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model keeps the previous binding, including filtrateItem, so a later tap still
        // acts on the earlier item.
        if (promotionModel != null) {
            filtrateItem = promotionModel;
            // status：1 为已选中，0 为未选中
            if (filtrateItem.status == 1) {
                SpannableStringBuilder textBuilder = new SpannableStringBuilder();
                // The prefix is three characters plus a space. The 0..3 ranges below style the
                // three characters and leave the trailing space unstyled.
                SpannableString spannableStart = new SpannableString("以下是 ");
                // In the selected state the prefix and suffix use the same red as the title, so
                // the whole label is one colour. The true flag makes 12 a dp size, against 13dp
                // for the title.
                spannableStart.setSpan(new ForegroundColorSpan(Color.parseColor("#F4391E")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStart.setSpan(new AbsoluteSizeSpan(12, true), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                SpannableString spannableTitle = new SpannableString(promotionModel.message);
                spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, promotionModel.message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#F4391E")), 0, promotionModel.message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableTitle.setSpan(new AbsoluteSizeSpan(13, true), 0, promotionModel.message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // The suffix is a space plus two characters, so its 0..3 ranges cover the whole
                // string, including the leading space.
                SpannableString spannableEnd = new SpannableString(" 商品");
                spannableEnd.setSpan(new ForegroundColorSpan(Color.parseColor("#F4391E")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableEnd.setSpan(new AbsoluteSizeSpan(12, true), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // Appending keeps each piece's spans at shifted offsets. For example, message "AB"
                // puts the prefix at 0..4, the bold title at 4..6 and the suffix at 6..9.
                textBuilder.append(spannableStart).append(spannableTitle).append(spannableEnd);

                activityNameView.setText(textBuilder);
                // Background and tick are set in both branches because the holder is recycled.
                // Leaving either out would carry over the previous row's look.
                activityLayout.setBackgroundResource(R.drawable.shape_legend_activity_filtrate_selected_bg);
                tickView.setVisibility(View.VISIBLE);
            } else if (promotionModel.status == 0) {
                SpannableStringBuilder textBuilder = new SpannableStringBuilder();
                // The unselected prefix is four characters plus a space, so its 0..4 spans again
                // skip the space.
                SpannableString spannableStart = new SpannableString("点击筛选 ");
                // Here the prefix and suffix use the dark #141414 while the message keeps the red,
                // so only the promotion name stands out.
                spannableStart.setSpan(new ForegroundColorSpan(Color.parseColor("#141414")), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStart.setSpan(new AbsoluteSizeSpan(12, true), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                SpannableString spannableTitle = new SpannableString(promotionModel.message);
                spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, promotionModel.message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#F4391E")), 0, promotionModel.message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableTitle.setSpan(new AbsoluteSizeSpan(13, true), 0, promotionModel.message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                SpannableString spannableEnd = new SpannableString(" 商品");
                spannableEnd.setSpan(new ForegroundColorSpan(Color.parseColor("#141414")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableEnd.setSpan(new AbsoluteSizeSpan(12, true), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                textBuilder.append(spannableStart).append(spannableTitle).append(spannableEnd);

                activityNameView.setText(textBuilder);
                activityLayout.setBackgroundResource(R.drawable.shape_legend_activity_filtrate_not_selected_bg);
                tickView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The NBS enter and exit calls must pair on every path, which is why exit is also called
        // before the early return below.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14691, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A tap before any bind with data only closes the instrumentation.
        if (filtrateItem != null) {
            StringBuilder clickString = new StringBuilder();
            clickString.append("floor=");
            // Status picks the toggle direction. The status field itself is not changed here, so
            // the row shows a new state only when it is bound again.
            if (filtrateItem.status == 1) {
                //取消选中，复原当前状态，重新筛选
                filtrateItem.stockInfo.getModel().promotionId = "";
                // The event text is "floor=" plus the action and message. For example, message "X"
                // in the unselected state gives floor=查看X大促商品.
                clickString.append("取消选中");
                clickString.append(filtrateItem.message);
            } else if (filtrateItem.status == 0) {
                clickString.append("查看");
                clickString.append(filtrateItem.message);
                clickString.append("大促商品");
                // Setting promotionId here, and emptying it in the other branch, is the only
                // filter change this tap makes.
                filtrateItem.stockInfo.getModel().promotionId = filtrateItem.promotionId;
            }
            // A status other than 0 or 1 still logs the bare "floor=" text and still goes on to
            // the reset and start below.
            DebugLog.logEventDetailed(context, filtrateItem.stockInfo.getModel().getPageId(), 5134, "", "", 0, clickString.toString());
            // Page is reset to 1 before couponInfo.start() on every tap that has a bound model.
            filtrateItem.stockInfo.getModel().page = 1;
            filtrateItem.couponInfo.start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
