/*
 * Binds one refund record per row from a single fixed layout. The reason, status and date blocks
 * are each shown only when their text is non-empty and hidden otherwise, so recycled rows never
 * keep a previous record's text visible. The payment detail block is filled later by a runnable
 * posted to the reason label. The schedule block is rebuilt from scheduleList on every bind, and
 * the divider is shown only alongside it.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.RefundScheduleView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.RXRefundModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class RXRefundAdapter extends SuperAdapter<RXRefundModel> {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Used to build RefundScheduleView instances while binding.
     */
    Context context;
    public List<RXRefundModel> refundList = new ArrayList<RXRefundModel>();

    public RXRefundAdapter(Context context) {
        super(context, null, R.layout.item_rxrefund_layout);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RXRefundModel refundModel) {
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, refundModel}, this, quickRedirect, false, 989, new Class[]{SuperViewHolder.class, int.class, int.class, RXRefundModel.class}, void.class).isSupported) {
            return;
        }
        // A null record returns before any view is touched.
        if (refundModel == null) {
            return;
        }
        //1.refund reason
        View tv_reason_flag = holder.getView(R.id.tv_reason_flag);
        TextView tv_refund_reason = (TextView) holder.getView(R.id.tv_refund_reason);
        // The reason text and its leading flag view are shown and hidden together; the status has
        // no flag and toggles alone.
        if (!StringUtils.isEmpty(refundModel.refundReason)) {
            ViewUtils.setVisibility(tv_reason_flag, View.VISIBLE);
            ViewUtils.setVisibility(tv_refund_reason, View.VISIBLE);
            tv_refund_reason.setText(refundModel.refundReason);
        } else {
            ViewUtils.setVisibility(tv_reason_flag, View.GONE);
            ViewUtils.setVisibility(tv_refund_reason, View.GONE);
        }
        // refund status
        TextView tv_refund_status = (TextView) holder.getView(R.id.tv_refund_status);
        if (StringUtils.isEmpty(refundModel.refundStatus)) {
            ViewUtils.setVisibility(tv_refund_status, View.GONE);
        } else {
            ViewUtils.setVisibility(tv_refund_status, View.VISIBLE);
            tv_refund_status.setText(refundModel.refundStatus);
        }
        // refund time
        TextView tv_refund_time = (TextView) holder.getView(R.id.tv_refund_time);
        TextView tv_refund_time_flag = (TextView) holder.getView(R.id.tv_refund_time_flag);
        if (StringUtils.isEmpty(refundModel.refundDate)) {
            ViewUtils.setVisibility(tv_refund_time, View.GONE);
            ViewUtils.setVisibility(tv_refund_time_flag, View.GONE);
        } else {
            ViewUtils.setVisibility(tv_refund_time, View.VISIBLE);
            ViewUtils.setVisibility(tv_refund_time_flag, View.VISIBLE);
            tv_refund_time.setText(refundModel.refundDate);
        }
        // refund detail
        LinearLayout ll_pay_detail_container = (LinearLayout) holder.getView(R.id.ll_pay_detail_container);
        // post queues the runnable on the view's UI-thread message queue, so the payment list is
        // built after this bind returns rather than inside it. The runnable is given the adapter,
        // the record, the container and the flag view.
        tv_reason_flag.post(new RefundPayListRunnable(this, refundModel, ll_pay_detail_container, tv_reason_flag));
        // refund schedule
        LinearLayout ll_refund_schedule_container = (LinearLayout) holder.getView(R.id.ll_refund_schedule_container);
        // When scheduleList is empty, the divider and the container are hidden together, so the
        // separator never shows without a schedule.
        if (ListUtils.isEmpty(refundModel.scheduleList)) {
            holder.getView(R.id.ll_divider).setVisibility(View.GONE);
            ViewUtils.setVisibility(ll_refund_schedule_container, View.GONE);
        } else {
            holder.getView(R.id.ll_divider).setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(ll_refund_schedule_container, View.VISIBLE);
            // A recycled holder may already contain a schedule view from an earlier record;
            // clearing first keeps exactly one child instead of adding another on every bind.
            ll_refund_schedule_container.removeAllViews();
            ll_refund_schedule_container.addView(new RefundScheduleView(context, refundModel.scheduleList));
        }
    }

}
