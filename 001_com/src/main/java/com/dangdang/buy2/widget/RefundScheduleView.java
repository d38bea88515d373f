/*
 * Vertical refund progress timeline, built once in the constructor with one inflated row for each
 * non-null entry of schedules, in list order. Index 0 is styled as the current step: its flag
 * shows, it uses the first line layout and it has its own pair of text colors. Later indexes hide
 * the flag, use the second line layout and share one color. On the last index the connecting line
 * is hidden and the date's bottom margin is 25dp; other rows get 22dp.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.RXRefundModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 申请退款页面的退款进程显示
 */
public final class RefundScheduleView extends LinearLayout {
	public static ChangeQuickRedirect quickRedirect;
	/** 上下文对象 */
	private Context context;
	/** 退款进度 */
	private List<RXRefundModel.RefundSchedule> schedules;
	/** LayoutInflater对象 */
	private LayoutInflater inflater;
	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param schedules
	 *            退款进度
	 */
	public RefundScheduleView(Context context, List<RXRefundModel.RefundSchedule> schedules) {
		super(context);
		this.context = context;
		this.schedules = schedules;
		inflater = LayoutInflater.from(this.context);
		this.setOrientation(VERTICAL);
		this.buildScheduleViews();
	}

	/**
	 * 循环生成返款进度所对应的View
	 */
	private void buildScheduleViews() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21839, new Class[0], void.class).isSupported) {
			return;
		}
		if (!ListUtils.isEmpty(schedules)) {
			for (int i = 0; i < schedules.size(); i++) {
				RXRefundModel.RefundSchedule item = schedules.get(i);
				if (item == null) {
					continue;
				}
				View itemView = inflater.inflate(R.layout.dd_refund_schedule_item_layout, null);
				TextView tvScheduleFlag = (TextView) itemView.findViewById(R.id.tv_schedule_flag);
				View vLineOneLayout = itemView.findViewById(R.id.ll_line_style_1);
				View vLineTwoLayout = itemView.findViewById(R.id.ll_line_style_2);
				View vLineOne = itemView.findViewById(R.id.view_line_style_1);
				View vLineTwo = itemView.findViewById(R.id.view_line_style_2);
				TextView tvDes = (TextView) itemView.findViewById(R.id.tv_scheduled_des);
				TextView tvDate = (TextView) itemView.findViewById(R.id.tv_schedule_date);
				// Example: three schedules give index 0 the first line layout with its line shown
				// and a 22dp margin, index 1 the second line layout with 22dp, and index 2 the
				// second layout with its line hidden and 25dp.
				if(i==0){
					ViewUtils.setVisibility(tvScheduleFlag, View.VISIBLE);
					ViewUtils.setVisibility(vLineOneLayout, View.VISIBLE);
					ViewUtils.setVisibility(vLineTwoLayout, View.GONE);
					tvDes.setTextColor(Color.parseColor("#141414"));
					tvDate.setTextColor(Color.parseColor("#828282"));
					// A single schedule is both first and last, so it gets the first-row styling,
					// with the line removed and a 25dp margin.
					if(schedules.size() == 1){
						ViewUtils.setVisibility(vLineOne, View.GONE);
						// The cast needs the date view to sit directly inside a RelativeLayout in
						// the item layout; any other parent type throws ClassCastException.
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvDate.getLayoutParams();
						lp.bottomMargin = CommonUtils.dpToPx(context, 25);
						tvDate.setLayoutParams(lp);
					}
					else{
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvDate.getLayoutParams();
						lp.bottomMargin = CommonUtils.dpToPx(context, 22);
						tvDate.setLayoutParams(lp);
						ViewUtils.setVisibility(vLineOne, View.VISIBLE);
					}
				}
				else{
					ViewUtils.setVisibility(tvScheduleFlag, View.INVISIBLE);
					ViewUtils.setVisibility(vLineOneLayout, View.GONE);
					ViewUtils.setVisibility(vLineTwoLayout, View.VISIBLE);
					tvDes.setTextColor(Color.parseColor("#A0A0A0"));
					tvDate.setTextColor(Color.parseColor("#A0A0A0"));
					// The last row is judged by list index, so when the final entry is null and
					// skipped, the row before it keeps its line and a 22dp margin.
					if(i == (schedules.size()-1)){
						ViewUtils.setVisibility(vLineTwo, View.GONE);
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvDate.getLayoutParams();
						lp.bottomMargin = CommonUtils.dpToPx(context, 25);
						tvDate.setLayoutParams(lp);
					}
					else{
						ViewUtils.setVisibility(vLineOne, View.VISIBLE);
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvDate.getLayoutParams();
						lp.bottomMargin = CommonUtils.dpToPx(context, 22);
						tvDate.setLayoutParams(lp);
					}
				}
				// An empty description or date is made INVISIBLE rather than GONE, so the row
				// keeps the space that text would take and the rows stay the same height.
				if(CommonUtils.isEmptyString(item.scheduleDesc)){
					ViewUtils.setVisibility(tvDes, View.INVISIBLE);
				}
				else{
					ViewUtils.setVisibility(tvDes, View.VISIBLE);
					tvDes.setText(item.scheduleDesc);
				}
				if(CommonUtils.isEmptyString(item.scheduleDate)){
					ViewUtils.setVisibility(tvDate, View.INVISIBLE);
				}
				else{
					ViewUtils.setVisibility(tvDate, View.VISIBLE);
					tvDate.setText(item.scheduleDate);
				}
				this.addView(itemView);
			}
		}
	}
}
