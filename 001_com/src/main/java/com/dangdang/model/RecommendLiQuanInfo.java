/*
 * Holds a list of LiQuanInfo coupon entries, which starts empty. Each entry's string fields
 * default to "", so unset values are never null.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 再次购买推荐－优惠券信息
 */

public class RecommendLiQuanInfo extends Entry{

	private static final long serialVersionUID = 1L;

	public List<LiQuanInfo> listLiQuanInfo = new ArrayList<LiQuanInfo>();

	public static class LiQuanInfo extends Entry{

		public static ChangeQuickRedirect changeQuickRedirect;

		private static final long serialVersionUID = 1L;

		/**
		 * 券比例id
		 */
		public String coupon_apply_id="";
		
		public String coupon_shop_name="";
		
		/**
		 * 券类型
		 */
		public String coupon_type="";
		
		public String coupon_info="";
		
		public String coupon_amount="";
		
		public String coupon_yb_cost="";
		
		public String coupon_start_time="";
		
		public String coupon_end_time="";
		
		public String coupon_msg="";
		/**
		 * Keeps only the integer part. "50.00" is split on the literal point (the regex "[.]")
		 * into "50", while "20" is stored as it is. amount must be non-null, since contains is
		 * called on it first. When the PatchProxy hook reports support, the body is skipped and
		 * coupon_amount is left unchanged.
		 */
		public void setCoupon_amount(String amount) {

			if (PatchProxy.proxy(new Object[] { amount }, this, LiQuanInfo.changeQuickRedirect, false, 36707,new Class[] { String.class }, Void.TYPE).isSupported) {
				return;
			}
			// 只保留整数部分
			if(amount.contains(".")){
				String[] amounts = amount.split("[.]");
				this.coupon_amount = amounts[0];
			}else{
				this.coupon_amount = amount;
			}

		}

	}

}
