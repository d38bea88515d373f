/*
 * Maps promotion type ids, which are numeric strings, to drawable resource ids for promotion
 * badges. Several ids share one icon: "20" and "14" share one, "23" and "15" another, and "12" and
 * "201" a third. Ids that are not listed have no entry, so get() returns null.
 */
package com.dangdang.helper;

import com.dangdang.buy2.R;

import java.util.HashMap;

/**
 * 促销活动类型
 */
public final class PromotionIconMap extends HashMap<String, Integer> {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Package-private; the shared instance lives in PromotionTypeUtil.promotionIcons.
	 */
	PromotionIconMap() {
		put("1", R.drawable.duomaiduozhe);  // 多买多折
		put("3", R.drawable.songzengpin);  //  满赠
		put("30", R.drawable.maiyizengduo);  //  买一赠多
		put("5", R.drawable.xianlianggou);  // 限量购
		put("6", R.drawable.vipzhuanxiang);  // vip专享
		put("8", R.drawable.danpinfanjuan);  // 单品返卷
		put("28", R.drawable.huangou);  // huangou
		put("51", R.drawable.njianqigou);  // n件起购
		put("101", R.drawable.zhijian);  // 直减价
		put("102", R.drawable.xianshiqiang);  //  限时抢
		put("20", R.drawable.manejian);  // 满减
		put("22", R.drawable.manefanjuan);  // 满额返卷
		put("23", R.drawable.manedazhe);  // 满额打折
		put("205", R.drawable.zuidi0yuan);  //最低0元购
		put("206", R.drawable.nyuanchang);  //n元畅购
		put("207", R.drawable.mannjianzhe);  //满N件折
		put("29", R.drawable.manazengduo);	//满A赠多	
		put("12", R.drawable.manezeng);	//满赠	
		put("14", R.drawable.manejian);	//满减	
		put("15", R.drawable.manedazhe);	//满折	
		put("201", R.drawable.manezeng);
	}
}
