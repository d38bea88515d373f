/*
 * Builds the rows of a debug toggle screen. Each key in flagKeys becomes a switch row whose title
 * comes from the same index in flagTitles and whose state is read from KvStore. Two
 * performance-monitor rows follow, with their state taken from PerformanceSwitch. Each method
 * first lets PatchProxy supply a result and returns it if supported. Otherwise getInstance returns
 * a new factory on every call.
 */
package com.dangdang.shakedebug;

import android.content.Context;

import com.dangdang.core.utils.KvStore;
import com.dangdang.utils.PerformanceSwitch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 条目生成工厂
 */
public class DebugItemFactory {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Parallel to flagTitles: createItems loops to flagKeys.length and indexes flagTitles with the
	 * same i, so a key added without a matching title throws ArrayIndexOutOfBoundsException.
	 */
	private String[] flagKeys = { "cloth_product", "FLAG_IS_NEW_CHECKOUT_", "is_new_shop",
			"is_new_dd_shop", "FLAG_IS_CHECKOUT_COUPON_", "cash_coupon_native",
			"modify_button", "search_ab", "search_ab_2", "mypointab", "msg_center",
			"FLAG_IS_NEW_PAY_CENTER", "search_page_ver", "FLAG_NEW_HTTP_TO_HTTPS", "FLAG_IS_NEW_CHECKOUT_API",
			"FLAG_IS_GESTURE_", "product_optimize", "is_flutter_feedback", "checkout_bottom_style_ab_android",
			"product_202006_ab", "address_recognize_ab_android"
	};

	private final String[] flagTitles = { "服装单品页AB", "结算页AB", "招商店铺AB", "自营店铺AB", "结算页个性化送券",
			"现金购券AB",
			"单品页按钮交换位置",  "搜索AB", "搜索一二期AB","签到页AB", "消息中心AB","支付收银台AB",
			"搜索中间页AB", "HttpToHttps_AB", "支付接口改造", "手势浮层AB",
			"单品相关系列好书AB", "Flutter意见反馈AB", "结算页底部按钮AB", "单品价格AB", "识别地址AB"
	};

	public static DebugItemFactory getInstance(){
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33107, new Class[0], DebugItemFactory.class);
		if (result.isSupported) {
			return (DebugItemFactory) result.result;
		}

		return new DebugItemFactory();
	}

	public List<DebugItem> createItems(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33108, new Class[]{Context.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		List<DebugItem> items = new ArrayList<DebugItem>();

		for (int i = 0; i < flagKeys.length; i++) {
			items.add(new DebugItem(flagTitles[i], flagKeys[i], KvStore.getInstance().getBoolean(flagKeys[i])));
		}

		// Kind codes 2 and 3 follow the kind comment in DebugItem; these rows use the int
		// constructor, so their flag stays null.
		items.add(new DebugItem("列表Bind性能监控", 2, PerformanceSwitch.isBindMonitorEnabled()));
		items.add(new DebugItem("列表Measure性能监控", 3, PerformanceSwitch.isMeasureMonitorEnabled()));

		return items;
	}

	public static class DebugItem {
		public String title;
		public boolean enabled;

		/** 开关 key **/
		public String flag;

		/** 类型：1 开关，2 列表Bind性能监控，3 列表Measure性能监控 **/
		public int kind;

		public DebugItem(String title, String flag, boolean enabled) {
			this.title = title;
			this.enabled = enabled;
			this.flag = flag;
			this.kind = 1;
		}

		/**
		 * Leaves flag null, so code reading flag must check kind first.
		 */
		public DebugItem(String title, int kind, boolean enabled) {
			this.title = title;
			this.kind = kind;
			this.enabled = enabled;
		}

	}
}
