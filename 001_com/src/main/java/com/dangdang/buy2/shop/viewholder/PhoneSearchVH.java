/*
 * Binds the shop's top search bar: the commend button, the shop logo and the category toggle. Each
 * bind starts with the top layout hidden and the text watcher re-registered, and shows the layout
 * only when slide data is present. It reads the shop info and two flags from the item's extras.
 * The toggle's color and arrow follow the "popup_is_showing" extra, and onRecycled detaches the
 * watcher that bind attached.
 */
package com.dangdang.buy2.shop.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneSlideData;
import com.dangdang.buy2.shop.model.main.shop.ShopInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhoneSearchVH extends BaseShopVH<PhoneSlideData> {
	public static ChangeQuickRedirect patchRedirect;
	private ImageView shopLogoView;
	private TextView commendView;
	private ViewGroup topLayout;

	private TextWatcher searchWatcher;
	TextView categoryText;
	EditText searchEdit;
	ImageView categoryArrow;
	private ViewGroup categoryLayout;

	protected PhoneSearchVH() {
		super(null, null);
	}

	@Override
	public final void bind(int position, FloorItem<PhoneSlideData> item) {
		if (PatchProxy.proxy(new Object[] { position, item }, this, patchRedirect, false, 23714, new Class[] {
				Integer.TYPE, FloorItem.class }, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, item);
		topLayout.setVisibility(View.GONE);

		// Removing before adding keeps exactly one registration of the watcher, however many times
		// the holder is bound.
		searchEdit.removeTextChangedListener(searchWatcher);
		searchEdit.addTextChangedListener(searchWatcher);

		if (isDataValid(item) && item.getData().data != null && !item.getData().data.isEmpty()) {
			topLayout.setVisibility(View.VISIBLE);

			// With a commendText, the button shows that text and uses SearchHotClickListener;
			// otherwise it shows a fixed label and uses LinkProductListClickListener.
			if (item.getData().singleData != null && !TextUtils.isEmpty(item.getData().singleData.commendText)) {
				commendView.setText(item.getData().singleData.commendText);
				commendView.setOnClickListener(new SearchHotClickListener(PhoneSearchVH.this, item));
			} else {
				commendView.setText("新品");
				commendView.setOnClickListener(new LinkProductListClickListener(PhoneSearchVH.this));
			}

		}

		// The logo and its tap are set only when a ShopInfo is stored under "shop_info"; otherwise
		// the logo view is left untouched.
		ShopInfo info = (ShopInfo) item.getExtra("shop_info");
		if (info != null) {
			ImageLoader.getInstance().load(context, info.shopLogo, shopLogoView);
			setTrackClick(shopLogoView, "link_shop_introduce");
		}

		// Missing flags default to false.
		boolean canShowCategory = item.getExtraOr("can_show_category", Boolean.FALSE);

		// Category turned off: dark grey text, a disabled layout, a down arrow, and the method
		// ends before any toggle listener is set.
		if (!canShowCategory) {
            categoryText.setTextColor(Color.parseColor("#FF333333"));
			categoryLayout.setEnabled(false);
            categoryArrow.setImageResource(R.drawable.shop_category_arrow_down);
			return;
		}
		boolean isShowing = item.getExtraOr("popup_is_showing", Boolean.FALSE);

        categoryLayout.setEnabled(true);
        // Open popup means red text and an up arrow; closed means dark grey text and a down arrow.
        int color = Color.parseColor(isShowing ? "#F9332C" : "#FF333333");
        categoryText.setTextColor(color);
        int arrowId;
        if (isShowing) {
            arrowId=R.drawable.shop_category_arrow_red_up;
        } else {
            arrowId=R.drawable.shop_category_arrow_down;
        }
		categoryArrow.setImageResource(arrowId);
		categoryLayout.setOnClickListener(new SearchPopupToggleListener(this,item));
	}

	@Override
	public final void onRecycled() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23715, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onRecycled();
		// After the base cleanup, the watcher that bind added is detached.
		searchEdit.removeTextChangedListener(searchWatcher);
	}
}
