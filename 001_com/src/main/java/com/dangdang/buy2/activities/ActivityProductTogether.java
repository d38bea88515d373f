/*
 * Shows one product, taken from the "product" extra and optionally the "p_item" extra, as a fixed,
 * ticked header row above a list of companion products, and tracks which products are chosen to
 * buy together. The chosen products live in items, with the main product added first. Each tick
 * goes through updateSelection, which edits items, drops the pids passed in and posts a summary
 * refresh on handler. On the back key, finishWithSelection returns the chosen ids and their summed
 * price as the "pids" and "allprice" result extras.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.adapter.StoreProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.ModelStoreSearch;
import com.dangdang.buy2.model.ModelStoreSearch.ModelStoreSearchItem;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

@Deprecated
public class ActivityProductTogether extends NormalActivity {

	TextView countView;
	TextView originalPriceView;
	TextView ddPriceView;
	private ListView productListView;
	private StoreProductAdapter productAdapter;
	private Product product;
	/**
	 * Ids passed in by the caller; while non-null they, not items, decide the count shown and the
	 * result returned.
	 */
	private String[] pids = null;
	private ProductItem productItem = null;
	/**
	 * Handler owned by this screen for deferred summary refreshes, separate from the inherited
	 * mHandler.
	 */
	Handler handler;
	/**
	 * Chosen products in insertion order, so the main product stays at index 0.
	 */
	ArrayList<ModelStoreSearchItem> items;

	public static interface ResultCallback {

		public void onResult(boolean flag, Object o);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_together);
		items = new ArrayList<ModelStoreSearch.ModelStoreSearchItem>();
		setTitleInfo(getString(R.string.product_together_title));
		productListView = (ListView) findViewById(R.id.together__list);
		countView = (TextView) findViewById(R.id.together_count);
		originalPriceView = (TextView) findViewById(R.id.together_oprice);
		ddPriceView = (TextView) findViewById(R.id.together_ddprice);
		productAdapter = new StoreProductAdapter(ActivityProductTogether.this);
		productAdapter.enableTogether();
		productAdapter.setCheckListener(new TogetherItemCallback(this));
		handler = new Handler();

		Intent intent = getIntent();
		// Without a "product" extra nothing is built and items stays empty, so finishing returns
		// an empty id array and "0.00".
		if (intent.getSerializableExtra("product") != null) {
			if (intent.getSerializableExtra("p_item") != null) {
				productItem = (ProductItem) intent.getSerializableExtra("p_item");
			}
			product = (Product) intent.getSerializableExtra("product");
			ModelStoreSearchItem storeitem = new ModelStoreSearchItem();
			// Falls back to an empty URL when the product has no small images.
			String imageUrl = (product.smallImages.isEmpty()) ? ""
					: product.smallImages.get(0);
			storeitem.iconUrl = imageUrl;
			storeitem.oPrice = product.original_price;
			// A chosen item overrides the product's id and price, so the variant is what gets
			// selected and priced.
			storeitem.pId = (productItem != null) ? productItem.itemId
					: product.id;
			storeitem.pName = product.name;
			// For example, 4 full stars with a half star gives a rating of 4.5.
			double point = product.full_star
					+ (product.has_half_star ? 0.5 : 0.0);
			storeitem.point = point;
			storeitem.pPrice = (productItem != null) ? productItem.price
					: product.sale_price;
			storeitem.reviewCount = String.valueOf(product
					.total_review_count);
			storeitem.isYbProduct = product.is_yb_product;
			items.add(storeitem);
			View topIntro = LayoutInflater.from(this).inflate(
					R.layout.together_products_item, null);
			ImageView icon = (ImageView) topIntro.findViewById(R.id.sp_icon);
			TextView price = (TextView) topIntro.findViewById(R.id.sp_price);
			TextView comment = (TextView) topIntro.findViewById(R.id.sp_commet);
			TextView pName = (TextView) topIntro.findViewById(R.id.sp_name);
			RatingBar point1 = (RatingBar) topIntro.findViewById(R.id.sp_point);
			TextView yb = (TextView) topIntro.findViewById(R.id.sp_yb);
			CheckBox cb = (CheckBox) topIntro.findViewById(R.id.together_item_cb);
			if (!product.smallImages.isEmpty()) {
				// The icon loads only when small images exist, but the item's own image URL takes
				// priority.
				ImageLoader.getInstance().display(this,
						(productItem != null) ? productItem.itemImgUrl
								: product.smallImages.get(0), icon);
			}
			price.setText(getString(R.string.money_symbol)
					+ storeitem.pPrice);
			comment.setText(getString(R.string.store_product_item_comment,
					product.total_review_count));
			pName.setText(product.name);
			point1.setRating((float) point);
			// The header is ticked and disabled, so the main product can never be unticked or
			// leave items.
			cb.setChecked(true);
			cb.setEnabled(false);
			if (product.is_yb_product) {
				yb.setVisibility(View.VISIBLE);
			}
			// The header must be added before setAdapter, because older ListView versions reject
			// headers added afterwards.
			productListView.addHeaderView(topIntro);
			productListView.setAdapter(productAdapter);

			final Intent intentValue = getIntent();
			String allPrice = "";
			if (intentValue.getStringArrayExtra("pids") != null) {
				pids = intentValue.getStringArrayExtra("pids");
			}
			if (intentValue.getStringExtra("allprice") != null) {
				allPrice = intentValue.getStringExtra("allprice");
			}
			// With no pids the count is 1, meaning the main product alone.
			countView.setText(highlightCount(getString(
					R.string.product_together_count, (pids == null) ? 1
							: pids.length)));
			originalPriceView.setText(getString(
					R.string.product_together_oprice, product.original_price));
			// A missing or empty "allprice" falls back to the product's sale price.
			ddPriceView.setText(highlightDdPrice(getString(
					R.string.product_together_ddprice, TextUtils.isEmpty(allPrice) ? product.sale_price : allPrice)));
		}
	}

	/**
	 * Wires the title back button to TogetherClickListener in place of the base behaviour.
	 */
	@Override
	public void setTitleBack(View rootView) {
		View back = rootView.findViewById(R.id.normal_title_back);
		mHandler.post(new TouchAreaExpander(this, back));
		back.setOnClickListener(new TogetherClickListener(this));
	}

	/**
	 * Left empty, so this screen sets up no title operate controls.
	 */
	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide mTitleside) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			// Acts only on the first down event, so holding the key does not finish twice; the
			// event still goes to super.
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				finishWithSelection();
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	final SpannableStringBuilder highlightCount(String count) {
		SpannableStringBuilder sps = new SpannableStringBuilder(count);
		// Reds everything except the last 7 characters, so the formatted text must be at least 7
		// long; a 12-character string reds indices 0 to 5.
		sps.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.fuxk_base_color_red)), 0, count.length() - 7,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return sps;
	}

	final SpannableStringBuilder highlightDdPrice(String price) {
		SpannableStringBuilder sps = new SpannableStringBuilder(price);
		// Leaves the first 5 characters in the default colour and reds the rest, so the text must
		// be at least 5 long.
		sps.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.fuxk_base_color_red)), 5, price.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return sps;
	}

	final void finishWithSelection() {

		Intent data = new Intent();
		int length = items.size();
		String[] ids = new String[length];
		for (int i = 0; i < length; i++) {
			ids[i] = items.get(i).pId;
		}
		String allprice = "0.00";
		// Sums from "0.00"; for example, "12.5" then "3.20" gives "12.50", then "15.70".
		for (ModelStoreSearchItem store : items) {	
				allprice = sumPrices(allprice, store.pPrice);
		}
		// Until a tick changes, the choice the page was given stands, as its summary shows it.
		data.putExtra("pids", (pids != null) ? pids : ids);
		// Echoes the caller's "allprice" unchanged while its pids still stand.
		data.putExtra("allprice", (pids != null) ? getIntent().getStringExtra("allprice") : allprice);
		setResult(RESULT_OK, data);
		finish();
	}

	// Adds or removes the item from the selection and refreshes the summary
	static void updateSelection(ActivityProductTogether together, boolean checked, ModelStoreSearchItem item) {
		// contains and remove rely on the item's equals, so a repeated tick does not add the item
		// twice.
		if (checked) {
			if (!together.items.contains(item)) {
				together.items.add(item);
			}
		} else if (together.items.contains(item)) {
			together.items.remove(item);
		}
		// From now on the summary and the result count the ticked items.
		together.pids = null;
		// Posting defers the refresh until after the current check callback has returned.
		together.handler.post(new TogetherSummaryUpdater(together));
	}
	
	static String sumPrices(String prev, String bean) {
		DecimalFormat df = new DecimalFormat("0.00");
		// A null or non-numeric price throws here. The sum passes through double before
		// DecimalFormat rounds it to two places.
		return df.format(new BigDecimal(prev).add(new BigDecimal(bean))
				.doubleValue());
	}
}
