/*
 * Binds recommendation items into list rows: each row gets an image, an optional reason label, a
 * title, a styled price, click handlers for the row and its similar-product button, and a single
 * line of tag labels. priceStyle turns the raw price text into a SpannableString with the money
 * mark in front and size spans applied. The constructor keeps its context for inflating tag views
 * and reading their margin, while image loading and price styling use the adapter's getContext().
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ActivityIndexRecommendAdapter extends SuperAdapter<RecommendItem> {

	public static ChangeQuickRedirect changeQuickRedirect;
	Context context;

	@Override
	public final void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, RecommendItem item) {
		// The whole bind is skipped when the patch proxy reports the call as handled.
		if (!PatchProxy.proxy(new Object[]{superViewHolder, viewType, Integer.valueOf(layoutPosition), item}, this, changeQuickRedirect, false, 2, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, RecommendItem.class}, Void.TYPE).isSupported) {
			ImageView imageView = (ImageView) superViewHolder.getView(R.id.item_activity_index_recommend_image);
			ImageLoader.getInstance().load(getContext(), item.itemImg, imageView);

			TextView reason = (TextView) superViewHolder.getView(R.id.item_activity_index_recommend_reason);
			if (TextUtils.isEmpty(item.labelText)) {
				// 8 is View.GONE, so an empty reason takes no space.
				reason.setVisibility(View.GONE);
			} else {
				reason.setVisibility(View.VISIBLE);
				reason.setText(item.labelText);
			}

			superViewHolder.setText(R.id.item_activity_index_recommend_title, item.itemTitle);
			// priceStyle yields null for an empty price, for the text "null", or for text that is
			// neither digits only nor contains a dot.
			superViewHolder.setText(R.id.item_activity_index_recommend_price, priceStyle(item.priceEffect));

			superViewHolder.itemView.setOnClickListener(new RecommendClickListener(this, item));
			superViewHolder.setOnClickListener(R.id.item_activity_index_recommend_same, new SimilarProductClickListener(this, item));

			FlowLayout tag = (FlowLayout) superViewHolder.getView(R.id.item_activity_index_recommend_flowlayout);
			tag.setSingleLine(true);
			// Rows are reused, so tags from an earlier item are removed before this item's are
			// added; without this, labels would pile up.
			tag.removeAllViews();

			if (item.itemLabels == null || item.itemLabels.isEmpty()) {
				// INVISIBLE, not GONE, keeps the tag row's space reserved when the item has no
				// labels.
				tag.setVisibility(View.INVISIBLE);
				return;
			}

			tag.setVisibility(View.VISIBLE);
			for (int i = 0; i < item.itemLabels.size(); i++) {
				ProductTag itemLabel = item.itemLabels.get(i);
				if (!TextUtils.isEmpty(itemLabel.name)) {
					TextView label;
					// Type 0 uses the stroke layout; any other type uses the fill layout.
					if (itemLabel.type == 0) {
						label = (TextView) View.inflate(context, R.layout.product_tag_stroke, null);
					} else {
						label = (TextView) View.inflate(context, R.layout.product_tag_fill, null);
					}
					label.setText(itemLabel.name);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_6px);
					tag.addView(label, lp);
				}
			}
		}
	}

	private SpannableString priceStyle(String mPrice) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{mPrice}, this, changeQuickRedirect, false, 3, new Class[]{String.class}, SpannableString.class);
		if (result.isSupported) {
			return (SpannableString) result.result;
		}
		SpannableString spanString = null;
		if (!TextUtils.isEmpty(mPrice) && !"null".equalsIgnoreCase(mPrice)) {
			AbsoluteSizeSpan absoluteSizeSpana;
			// Example: "59" becomes mark+"59"; the first character gets the dd_dimen_28px size and
			// a CenterAlignmentSpan, and the rest gets the dd_dimen_32px size. The 0..1 range
			// assumes the money mark is one character.
			if (TextUtils.isDigitsOnly(mPrice)) {
				String temp = getContext().getResources().getString(R.string.dd_money_mark) + mPrice;
				spanString = new SpannableString(temp);
				absoluteSizeSpana = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px));
				spanString.setSpan(absoluteSizeSpana, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanString.setSpan(new CenterAlignmentSpan(this), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				//值
				absoluteSizeSpana = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_32px));
				spanString.setSpan(absoluteSizeSpana, 1, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (mPrice.contains(".")) {
				String temp = getContext().getResources().getString(R.string.dd_money_mark) + mPrice;
				spanString = new SpannableString(temp);
				//小数点位置
				int dotIndex = temp.indexOf(".");
				absoluteSizeSpana = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px));
				spanString.setSpan(absoluteSizeSpana, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanString.setSpan(new CenterAlignmentSpan2(this), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				//值
				AbsoluteSizeSpan absoluteSizeSpanb = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_32px));
				spanString.setSpan(absoluteSizeSpanb, 1, dotIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				AbsoluteSizeSpan absoluteSizeSpanc = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px));
				spanString.setSpan(absoluteSizeSpanc, dotIndex, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// Still null when neither branch ran, for example for "-5" or "abc".
		return spanString;
	}


	/**
	 * Passes a null item list and the single row layout to SuperAdapter.
	 */
	public ActivityIndexRecommendAdapter(Context context1) {
		super(context1, null, R.layout.item_activity_index_recommend);
		context = context1;
	}
}
