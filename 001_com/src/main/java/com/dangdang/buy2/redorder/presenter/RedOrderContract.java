/*
 * Declares the callbacks between RedOrderPresenter and its screen. RedOrderView receives list,
 * footer, single-row and header refreshes, and CountDownBinder lets a row hand a text view and a
 * remaining time in seconds to a countdown owner.
 */
package com.dangdang.buy2.redorder.presenter;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.redorder.model.CashSuccessData;
import com.dangdang.buy2.redorder.model.RedOrderItem;
import com.dangdang.buy2.widget.EasyTextView;

import java.util.List;

public interface RedOrderContract {
	/**
	 * 显示接口
	 */
	interface RedOrderView {

		/**
		 * 刷新列表View
		 *
		 * @param hasLoaded true为非第一次加载，false为第一加载
		 */
		void showItems(List<RedOrderItem> items, boolean hasLoaded);

		/**
		 * 刷新底部浮层
		 */
		void showFooter(CashSuccessData cashSuccessData);

		/**
		 * 刷新优惠券列表View
		 *
		 * @param index 索引
		 */
		void showCouponItem(int index);

		/**
		 * 刷新列表头View
		 */
		void showHeader(ShareInfo shareInfo);
	}

	/**
	 * 倒计时View
	 */
	interface CountDownBinder {

		/**
		 * 绑定倒计时View
		 *
		 * @param leftSecond    剩余时间
		 */
		void bindCountDown(EasyTextView countDownView, long leftSecond);
	}

}
