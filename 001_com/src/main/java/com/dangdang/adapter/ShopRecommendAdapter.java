/*
 * Binds each GuanInfo record to one row of the item_guan_ad layout, showing its image, title,
 * price, an exclusive-price tab and an e-book price block. The adapter starts with no items. Rows
 * are added through the SuperAdapter base, which calls onBind for each row it shows.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ShopRecommendAdapter extends SuperAdapter<GuanInfo>
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public ShopRecommendAdapter(Context context)
	{
		super(context, null, R.layout.item_guan_ad);
	}

	@Override
	public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, GuanInfo item)
	{
		// When changeQuickRedirect routes this call to a patch, PatchProxy reports isSupported and
		// the patched code replaces the body below.
		if(PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 1125, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, GuanInfo.class}, Void.TYPE).isSupported)
        {
            return;
        }
		ImageView product_img_iv = (ImageView)viewHolder.getView(R.id.guan_ad_img_iv);
		com.dangdang.image.ImageLoader.getInstance().load(mContext, item.imgUrl, product_img_iv);
		// An empty title is still written as an empty string, because rows are reused and would
		// otherwise keep the previous item's title.
		if (StringUtils.isEmpty(item.productName))
		{
			viewHolder.setText(R.id.guan_ad_title_tv, "");
		}
		else
		{
			viewHolder.setText(R.id.guan_ad_title_tv, item.productName);
		}
		
		if (StringUtils.isEmpty(item.productPrice))
		{
			viewHolder.setText(R.id.guan_ad_price_tv, "");
		}
		else
		{
			viewHolder.setText(R.id.guan_ad_price_tv, mContext.getString(R.string.also_price, item.productPrice));
		}
		
		// The tab shows only when showPriceName equals this exact key. Putting the literal first
		// means a null name is treated as no match instead of throwing.
		if("item_mobile_exclusive_price".equals(item.showPriceName)) {
			viewHolder.setVisibility(R.id.guan_ad_tab_tv, View.VISIBLE);
		} else {
			viewHolder.setVisibility(R.id.guan_ad_tab_tv, View.GONE);
		}
		
		if (StringUtils.isEmpty(item.eBookPrice))
		{
			viewHolder.setText(R.id.guan_ad_ebook_price_tv, "");
			// INVISIBLE rather than GONE keeps the e-book block's space, so rows with and without
			// an e-book price keep the same layout.
			viewHolder.setVisibility(R.id.guan_ad_ebook_layout, View.INVISIBLE);
		}
		else
		{
			// A price that parses to 0, such as "0.00", shows the free label instead of a zero
			// amount.
			if (NumberParser.parseFloat(item.eBookPrice) == 0)
			{
				viewHolder.setText(R.id.guan_ad_ebook_price_tv, mContext.getString(R.string.product_buy_ebook_free));
			}
			else
			{
				viewHolder.setText(R.id.guan_ad_ebook_price_tv, mContext.getString(R.string.money_symbol_s, item.eBookPrice));
			}
			viewHolder.setVisibility(R.id.guan_ad_ebook_layout, View.VISIBLE);
		}
		
	}
	
}
