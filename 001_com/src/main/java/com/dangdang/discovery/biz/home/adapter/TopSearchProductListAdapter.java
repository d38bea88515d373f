/*
 * Binds each product row of a top-search ranking list. A row shows the rank number, title, paper
 * and e-book prices, search count, two labels and a cover image, plus a hot icon and rank
 * background chosen by rank. The rank comes from the layout position, shifted down by one when the
 * adapter has a header view.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.model.TopSearchProductItemInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TopSearchProductListAdapter extends
		SuperAdapter<TopSearchProductItemInfo> {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Entries 0 to 2 are the backgrounds for the top three ranks, and entry 3 is shared by every
	 * lower rank. rankIcons follows the same order.
	 */
	private static final int[] rankBackgrounds = { R.drawable.bg_top_search_first, R.drawable.bg_top_search_top2, R.drawable.bg_top_search_top3,
			R.drawable.bg_top_search_top_other };
	private static final int[] rankIcons = { R.mipmap.ic_little_red_fire, R.mipmap.ic_little_orange_fire, R.mipmap.ic_little_yellow_fire,
			R.mipmap.ic_little_gray_fire };

	public TopSearchProductListAdapter(Context context, List<TopSearchProductItemInfo> items, int layoutResId) {
		super(context, items, layoutResId);
	}

	@Override
	public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TopSearchProductItemInfo item) {
		if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, patchRedirect, false, 31131, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, TopSearchProductItemInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		
		// With a header at layout position 0, the first product arrives at position 1. The
		// decrement turns that into index 0, which is shown as rank 1.
		if (hasHeaderView()) {
			layoutPosition--;
		}
		
		//排名
		holder.setText(R.id.tv_top_search_ranking, layoutPosition + 1 + "");
		// 标题
		holder.setText(R.id.tv_top_search_product_title, item.mProductName);
		
		//纸版
		holder.setText(R.id.tv_top_search_product_price, DiscoveryMainAdapter.formatPrice(item.mProductPrice, mContext));
		
		// An e-book price that is empty or "-1" clears the e-book text. A price of "0.00" is shown
		// as free, and "9.90" is shown as "电子书版 ￥9.90".
		if (StringUtils.isEmpty(item.mEBookPrice) || TextUtils.equals("-1", item.mEBookPrice)) {
			holder.setText(R.id.tv_top_search_product_eprice, "");
		} else {
			holder.setText(R.id.tv_top_search_product_eprice,
					TextUtils.equals("0.00", item.mEBookPrice) ? "电子书版 免费" : "电子书版 ￥" + item.mEBookPrice);
		}
		
		holder.setText(R.id.tv_top_search_times, !StringUtils.isEmpty(item.mSearchCount) ? item.mSearchCount : "");
		
		// The ddSale label is visible only when the shop id is exactly "0"; an empty id or any
		// other id hides it.
		boolean isShowTag = StringUtils.isEmpty(item.mShopId) || !TextUtils.equals(item.mShopId, "0") ? false : true;
		holder.setVisibility(R.id.label_top_search_ddSale, isShowTag ? View.VISIBLE : View.GONE);
		
		holder.setVisibility(R.id.label_top_search_mobile, item.mIsMobileOnly ? View.VISIBLE : View.GONE);

		// 书面图
		ImageLoader.getInstance().load(getContext(),
				 item.mProductImage,
				 (ImageView) holder.getView(R.id.iv_top_search_product_img));
		// 热力icon 和序列背景色
		if (layoutPosition < 3) {
			holder.setImageResource(R.id.iv_top_search_hot_ic, rankIcons[ layoutPosition ]);
			holder.setBackgroundResource(R.id.tv_top_search_ranking, rankBackgrounds[ layoutPosition ]);
		} else {
			holder.setImageResource(R.id.iv_top_search_hot_ic, rankIcons[ 3 ]);
			holder.setBackgroundResource(R.id.tv_top_search_ranking, rankBackgrounds[ 3 ]);
		}
	}

}
