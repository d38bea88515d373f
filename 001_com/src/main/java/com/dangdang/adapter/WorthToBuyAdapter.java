/*
 * Shows deal products with a fixed image height, current and struck-through original prices, a
 * promotion end date and tags. The constructor computes one image height from the screen width.
 * Each bind applies that height, fills the texts and attaches a new WorthProductClickListener
 * built from the adapter, item and position.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class WorthToBuyAdapter extends SuperAdapter<BaseProductInfo>
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private int horizontalMargin = 0;
	/**
	 * Half of the screen width that is left after 31 dp of margins. For example, a 1080-pixel
	 * screen at density 3 gives 31 dp = 93 pixels and (1080 - 93) / 2 = 493 pixels.
	 */
	private int imageHeight;
    public WorthToBuyAdapter(Context context, List<BaseProductInfo> items)
    {
        super(context, items, R.layout.item_worth_to_buy);
		int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
		horizontalMargin = UIUtil.dip2px(context, 31.0);/** 两个间距和左右边距 */
		imageHeight = (screenWidth - horizontalMargin) / 2;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, BaseProductInfo item)
    {
        if(PatchProxy.proxy( new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition),item }, this, changeQuickRedirect, false, 1144, new Class[]{SuperViewHolder.class, int.class, int.class, BaseProductInfo.class}, Void.TYPE).isSupported){
            return;
        }
        ImageView product_img_iv = (ImageView)viewHolder.getView(R.id.product_img_iv);
		// The cast requires the image's parent to be a LinearLayout. Applying the height on every
		// bind gives reused rows the same size.
		android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams)product_img_iv.getLayoutParams();
		params.height = imageHeight;
		product_img_iv.setLayoutParams(params);
        com.dangdang.image.ImageLoader.getInstance().load(getContext(), item.image_url, product_img_iv);
        viewHolder.setText(R.id.product_title_tv, item.name);
        
        TextView tv_product_price_bottom = (TextView)viewHolder.getView(R.id.product_original_price_tv);
        // The strike-through is added to the original price's existing paint flags.
        tv_product_price_bottom.getPaint().setFlags(tv_product_price_bottom.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.setText(R.id.product_price_tv, getContext().getString(R.string.money_symbol_s, item.price));
        viewHolder.setText(R.id.product_original_price_tv, item.original_price);
        viewHolder.setText(R.id.promo_end_date, item.promo_end_date);
        
		TagLayout tagLayout = (TagLayout)viewHolder.getView(R.id.product_tag_layout);
		tagLayout.setTags(item.productTags);
        // A new listener is made on each bind and holds this item and position, so a reused row's
        // click reports the item it currently shows.
        viewHolder.itemView.setOnClickListener(new WorthProductClickListener(this, item, layoutPosition));
    }
}
