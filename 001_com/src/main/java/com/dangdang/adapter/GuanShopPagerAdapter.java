/*
 * Builds the pages of a ViewPager from a list of GuanInfo entries, one inflated page per entry.
 * setInfos replaces the list contents and notifies the pager. Because getItemPosition returns
 * POSITION_NONE, each notify makes the pager destroy every live page and run instantiateItem
 * again. instantiateItem either fills a shop header plus up to three product slots, or, when the
 * entry has a floorLinkUrl, shows only the more image. destroyItem and isViewFromObject use the
 * inflated root View itself as the page key.
 */
package com.dangdang.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.GuanShopProductView;
import com.dangdang.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuanShopPagerAdapter extends PagerAdapter {

	Context context;
	/**
	 * setInfos copies elements into this list instead of keeping the caller's list, so later edits
	 * to the caller's list reach the pager only when setInfos is called again.
	 */
	private List<GuanInfo> infos = new ArrayList<GuanInfo>();

	public GuanShopPagerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return infos != null ? infos.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent and added to the container by hand below; the same View is
		// returned as the page key.
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_guan_shop_product, null);
		View shopLayout = view.findViewById(R.id.shop_layout);
		View shopMoreImage = view.findViewById(R.id.shop_more_iv);
		ImageView shopLogoImageView = (ImageView) view
				.findViewById(R.id.shop_logo_iv);
		TextView shopNameView = (TextView) view.findViewById(R.id.shop_name_tv);
		TextView rankView = (TextView) view.findViewById(R.id.rank_tv);
		View ddShop = view.findViewById(R.id.dd_shop_tv);
		View titleLayout = view.findViewById(R.id.title_layout);
		GuanShopProductView productView1 = (GuanShopProductView) view
				.findViewById(R.id.product_view1);
		GuanShopProductView productView2 = (GuanShopProductView) view
				.findViewById(R.id.product_view2);
		GuanShopProductView productView3 = (GuanShopProductView) view
				.findViewById(R.id.product_view3);

		GuanInfo titleInfo = infos.get(position);
		// A null or empty floorLinkUrl means a regular shop page; a non-empty one turns this page
		// into the more entry, which hides the shop layout.
		if (TextUtils.isEmpty(titleInfo.floorLinkUrl)) {
			ImageLoader.getInstance().displayImage(titleInfo.imgUrl, shopLogoImageView);
			shopNameView.setText(titleInfo.productName);
			// Rank is 1-based: the page at position 0 shows 1.
			rankView.setText(String.valueOf(position + 1));
			ddShop.setVisibility(titleInfo.isSelfSupport ? View.VISIBLE
					: View.INVISIBLE);
			titleLayout.setOnClickListener(new GuanShopClickListener(this,
					titleInfo));
			// All three slots start hidden so that an entry with fewer items leaves the rest
			// blank; e.g. two items show slots 1 and 2 and keep slot 3 invisible. Items after the
			// third match no case and are not shown.
			productView1.setVisibility(View.INVISIBLE);
			productView2.setVisibility(View.INVISIBLE);
			productView3.setVisibility(View.INVISIBLE);
			List<GuanInfo> items = titleInfo.items;
			if (items != null && !items.isEmpty()) {
				int size = items.size();
				for (int i = 0; i < size; i++) {
					switch (i) {
					case 0:
						productView1.setData(items.get(i));
						productView1.setVisibility(View.VISIBLE);
						break;
					case 1:
						productView2.setData(items.get(i));
						productView2.setVisibility(View.VISIBLE);
						break;
					case 2:
						productView3.setData(items.get(i));
						productView3.setVisibility(View.VISIBLE);
						break;
					}
				}
			}
			shopLayout.setVisibility(View.VISIBLE);
			shopMoreImage.setVisibility(View.GONE);
		} else {
			shopLayout.setVisibility(View.GONE);
			shopMoreImage.setVisibility(View.VISIBLE);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE for every page forces a full rebuild after notifyDataSetChanged,
		// so no page keeps showing an old GuanInfo.
		return POSITION_NONE;
	}

	public final void setInfos(List<GuanInfo> infos) {
		if (this.infos != null) {
			this.infos.clear();
			this.infos.addAll(infos);
			notifyDataSetChanged();
		}
	}
}
