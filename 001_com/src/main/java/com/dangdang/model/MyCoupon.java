/*
 * Coupon entry extending Entry, with label constants, coupon fields mostly held as strings, an
 * optional product list, and two checks on fixed codes. isDiscountType reads couponApplyMoneyType
 * and hasProductList reads medium_scope_id. Many string fields start as "" while others start as
 * null, so a reader must know which kind a field is before calling methods on it.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class MyCoupon extends Entry {
	private static final long serialVersionUID = 1L;
	/**
	 * Fixed Chinese label strings for coupon states. Any code that matches against them needs the
	 * exact same text.
	 */
	public static final String JIJIANGDAOQI = "即将到期";
	public static final String YISHIYONG = "已使用";
	public static final String KEYONG = "可用";
	public static final String JIJIANGKEYONG = "即将可用";
	public static final String BUKEYONG = "不可用";
	public static final String YIGUOQI = "已过期";
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * One product a coupon covers. It is Serializable so it can travel inside a serialized coupon;
	 * is_checked starts false.
	 */
	public static class ProductInfo implements Serializable{
		public String product_id;
		public String product_name;
		public String price;
		public String product_image;
		public int item_count;
		public String item_id;
		public boolean is_checked = false;
	}

	/**
	 * Starts true; the code shown never changes it.
	 */
	public boolean isOnEnter = true;
	public String percent;
	public float f_percent;//类型为满减和打折类型 需要亮红字的值
	public String apply_id = "";
	public String face_value = "";
	public String flag = "";
	public String medium_scope_id = "";
	public String money = "";
	public String name = "";
	public String categoryId;
	public String remark = "";
	public String remark_href = "";
	public String shop_id = "";
	public String shop_name = "";
	public String simple_name = "";
	public String source = "";
	public String type = "";
	public String couponType = "";
	public String use_channel = "";
	public String valid_date = "";
	public String linkUrl = "";
	public String btnText = ""; // 优惠券按钮文字 优惠券领取页使用
	public String coupon_discount_limit_desc = "";
	public String coupon_date_desc = "";
	public List<ProductInfo> productList;
	public boolean isSelf = false;
	public boolean haveGet = false;
	public boolean isNewCust = false;
	public String start_date = "";
	public String end_date = "";
	public String activitySerialNum;//ActivitySerialNum 正常替换成couponNum
	public String top10 = "";//满减券 只在列表中展示
	public String faceValueUnit;
	public String discountLimit;//上限折扣
	public String couponMinDiscountDescription;//面额折扣中出现 最低xx折
	public String expireDateDesc;//过期时间展示文案
	public String expireFaceValueDesc;//face value description of an expiring coupon
	public boolean isUnfold;//是否展开 优惠券商品列表
	public String use_platform = "";//部分可用标签：客户端，部分可用标签：客户端app端
	public long diffTime;//时间差
	public boolean isNewCustomerCouponBack;//新客优惠券 回显样式
	public String newCustomerCouponBackText;//新客优惠券 回显样式 左上角 文字

	public String mark_pic_url = "";
	public String imgUrl;//活动图片
	public String couponShortLabel;
	public int couponGetNum;//最大允许领取的数量
	public boolean canGetMore;//是否可用领取更多  (若canGetMore为false 领取按钮为灰色  并显示 disabledReason)
	public String disabledReason;//不可领取原因 文案
	public String sendType;//发券类型 1，券码 2 券id
	public int bgColor;//0 是activity_coupon_item_bg_1 1 是activity_coupon_item_bg_2
	public String couponTag;//友情提示
	public String choiceDescribe;//精选优惠券 精选文字
	public String activityStartDate;//活动开始时间
	public String activityEndDate;//活动结束时间
	public String activityAllocatedNum;//活动领券总额
	public String couponSource;//优惠券来源
	public String couponMinUseValue;//使用门槛
	public String couponProductAppUrl;//优惠券适用商品跳转地址
	public String couponNum;//优惠券号
	public String couponAppUrl;//提醒使用跳转地址
	public int activityUserRecNum;//活动领用人数
	public String limitTimeCouponDesc;//限时提醒用券文字
	public String combinationType = "";//券标识
	public String send_source;//发券源 用于多券组合购领券
	public String activityId;
	public String activityReceivedCrowd;
	public String couponApplyMoneyType;
	public String corresponding_good_massage;
	public String usePlatformName;
	public String product_url;
	public String memo;
	public String minPrice;
	public String gapPrice;
	public String gapCount;

	public boolean isDiscountType() {
		// A registered Robust patch supplies the answer instead of the code check below.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36677, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		} else if ("2".equals(couponApplyMoneyType) || "3".equals(couponApplyMoneyType)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean hasProductList() {
		// A registered Robust patch supplies the answer instead of the scope check below.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36678, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		} else if ("3".equals(medium_scope_id) || "4".equals(medium_scope_id) || "10".equals(medium_scope_id)) {
			return true;
		} else {
			return false;
		}
	}
}
