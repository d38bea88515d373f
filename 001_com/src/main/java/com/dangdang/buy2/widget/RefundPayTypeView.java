/*
 * Vertical list of refund payment methods, built once in the constructor with one inflated row for
 * each non-null entry of payTypes, showing its type and its description. Every row's type label
 * gets the same width, labelWidth, so the descriptions line up in one column.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.RXRefundModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 申请退款页面的返款方式
 */
public final class RefundPayTypeView extends LinearLayout {
	public static ChangeQuickRedirect quickRedirect;
	/** 上下文对象 */
	private Context context;
	/** 退款方式 */
	private List<RXRefundModel.RefundPay> payTypes;
	/** LayoutInflater对象 */
	private LayoutInflater inflater;
	/** 第一个标签宽度 */
	private int labelWidth;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param payTypes
	 *            退款方式
	 */
	public RefundPayTypeView(Context context, List<RXRefundModel.RefundPay> payTypes, int labelWidth) {
		super(context);
		this.payTypes = payTypes;
		this.context = context;
		this.labelWidth = labelWidth;
		this.setOrientation(VERTICAL);
		inflater = LayoutInflater.from(this.context);
		this.buildPayTypeViews();
	}

	/**
	 * 循环生成返款方式所对应的View
	 */
	private void buildPayTypeViews() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21838, new Class[0], void.class).isSupported) {
			return;
		}
		// When ListUtils reports the list empty, no rows are added; null entries are skipped and
		// get no row.
		if (!ListUtils.isEmpty(payTypes)) {
			for (int i = 0; i < payTypes.size(); i++) {
				RXRefundModel.RefundPay item = payTypes.get(i);
				if (item == null) {
					continue;
				}
				View itemView = inflater.inflate(R.layout.dd_refund_pay_type_item_layout, null);
				// The divider depends on the list index: index 0 hides it and every later index
				// shows it, so with [null, A, B] both A and B show a divider.
				if(i==0){
					itemView.findViewById(R.id.view_divider).setVisibility(View.GONE);
				}
				else{
					itemView.findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
				}
				TextView tvPayType = (TextView) itemView.findViewById(R.id.tv_pay_type);
				TextView tvPayDes = (TextView) itemView.findViewById(R.id.tv_pay_des);
				// TextView.setWidth takes pixels, so labelWidth must be given in pixels.
				tvPayType.setWidth(labelWidth);
				tvPayType.setText(item.refundPayType);
				tvPayDes.setText(item.refundDescribe);
				this.addView(itemView);
			}
		}
	}
}
