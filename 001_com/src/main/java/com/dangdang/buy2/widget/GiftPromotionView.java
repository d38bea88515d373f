/*
 * Builds one gift-promotion row for a product page: initView inflates the layout and adds one gift
 * view with its image for each Product.Gift. The checkbox list and the two view maps are filled in
 * initView and then drive onClick, which leaves at most one registered checkbox visible. Each
 * selection change reaches the hosting ActivityProduct through setSpec, and the label shows the
 * promotion word plus the chosen gift name. The context must be an ActivityProduct because
 * selectGift and onClick cast it.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.dangdang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class GiftPromotionView extends RelativeLayout implements View.OnClickListener {
	private Context context;
	private LayoutInflater inflater;
	private TextView wordView;
	private LinearLayout giftContainer;
	/**
	 * Holds checkboxes of clickable gift views only; onClick walks this list to hide all but the
	 * chosen one.
	 */
	private ArrayList<View> checkBoxes = new ArrayList();
	/**
	 * onClick reads the mapped checkbox's visibility to decide between selecting and deselecting.
	 */
	private HashMap<View, View> viewToCheckBox = new HashMap();
	private HashMap<View, Product.Gift> viewToGift = new HashMap();
	private Product.PromInfo promInfo;
	private boolean showLine;
	/**
	 * Ensures that only the first gift of a type "3" promotion starts preselected.
	 */
	private boolean firstGift = true;

	public GiftPromotionView(Context context, Product.PromInfo promInfo, boolean isLast) {
		super(context);
		this.context = context;
		showLine = isLast;
		this.promInfo = promInfo;
		initView();
	}

	private void initView() {
		this.inflater = LayoutInflater.from(this.context);
		View mainView = this.inflater.inflate(R.layout.danpin_pro_zengpin_item, null);
		addView(mainView);
		View line = mainView.findViewById(R.id.danpin_pro_zp_line);
		if (!this.showLine) {
			line.setVisibility(View.GONE);
		}
		this.giftContainer = ((LinearLayout) mainView.findViewById(R.id.danpin_pro_zp_container));
		this.wordView = ((TextView) mainView.findViewById(R.id.danpin_pro_zp_word));
		// Shows just the promotion word until a gift is chosen.
		showGiftName("");
		List<Product.Gift> giftList = this.promInfo.getGiftList();
		Iterator localIterator = giftList.iterator();
		while (localIterator.hasNext()) {
			Product.Gift gift = (Product.Gift) localIterator.next();
			LinearLayout container = this.giftContainer;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
			setLayoutParams(lp);
			View giftView = this.inflater.inflate(R.layout.product_component_promotion_gift_item_layout, null);
			View checkBox = giftView.findViewById(R.id.product_component_promo_gift_cb);
			// Type "30" gifts show a checkbox but are never registered for clicks, so they cannot
			// be selected or deselected.
			if ("30".equals(this.promInfo.getPromotion_type())) {
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setClickable(false);
			} else {
				// For type "3" the first gift starts selected and its name goes into the label.
				if (("3".equals(this.promInfo.getPromotion_type())) && (this.firstGift)) {
					checkBox.setVisibility(View.VISIBLE);
					this.firstGift = false;
					selectGift(gift.getGift_id());
					showGiftName(gift.getGift_name());
				}
				this.checkBoxes.add(checkBox);
				this.viewToCheckBox.put(giftView, checkBox);
				this.viewToGift.put(giftView, gift);
				giftView.setOnClickListener(this);
			}

			ImageView image = (ImageView) giftView.findViewById(R.id.product_component_promo_gift_iv);
			Context context = this.context;
			ImageLoader.getInstance();
			String url;
			// Type "28" uses the exchange image URL; every other type uses the gift image URL.
			if (this.promInfo.getPromotion_type().equals("28")) {
				url = gift.getExchange_img_url();
			} else {
				url = gift.getGift_image_url();
			}
			ImageLoader.display(this.context, url, image);
			container.addView(giftView);
		}
	}

	private void selectGift(String giftId) {
		((ActivityProduct) this.context).setSpec(giftId);
	}

	/**
	 * If isEmptyText reports the name empty, the label is just the word; otherwise it is
	 * "word:name", e.g. "Gift" and "Mug" give "Gift:Mug".
	 */
	private void showGiftName(String giftName) {
		if (!StringUtils.isEmptyText(giftName)) {
			this.wordView.setText(this.promInfo.getWord() + ":" + giftName);
		} else {
			this.wordView.setText(this.promInfo.getWord());
		}
	}

	@Override
	public final void onClick(View view) {
		ActivityProduct activity = (ActivityProduct) this.context;
		// isRepeatClick(300) filters rapid repeat taps before any selection changes.
		if (!activity.isRepeatClick(300)) {
			// Tapping a gift whose checkbox is visible (0 is View.VISIBLE) hides every checkbox
			// and clears the spec with an empty id.
			if (this.viewToCheckBox.get(view).getVisibility() == 0) {
				Iterator localIterator = this.checkBoxes.iterator();
				while (localIterator.hasNext()) {
					View checkBox = (View) localIterator.next();
					checkBox.setVisibility(View.INVISIBLE);
				}
				selectGift("");
				showGiftName("");
			} else {
				// Otherwise the tapped gift's checkbox becomes the only visible one, and its id
				// and name are applied.
				Iterator localIterator = this.checkBoxes.iterator();
				while (localIterator.hasNext()) {
					View checkBox = (View) localIterator.next();
					if (checkBox == this.viewToCheckBox.get(view)) {
						checkBox.setVisibility(View.VISIBLE);
						selectGift(this.viewToGift.get(view).getGift_id());
						showGiftName(this.viewToGift.get(view).getGift_name());
					} else {
						checkBox.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}
}
