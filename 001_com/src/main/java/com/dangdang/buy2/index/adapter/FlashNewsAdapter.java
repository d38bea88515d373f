/*
 * Builds each row of a single-news widget from the PromoItem at that position in the inherited
 * items list. getView inflates a row or reuses convertView, and it caches the two TextViews in a
 * holder stored as the view's tag. It colors the content by isRed and shows the promo label only
 * when promoType is non-empty. It then attaches a FlashNewsClickListener for the item, which reads
 * this adapter's context to route the tap.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.item.PromoItem;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 
 * 快讯适配器
 */
public final class FlashNewsAdapter extends com.dangdang.buy2.widget.singlenewsview.SingleNewsAdapter<PromoItem> {

	/**
	 * Used to inflate rows and resolve colors, and read directly by FlashNewsClickListener when
	 * routing.
	 */
	Context context;

	public FlashNewsAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 
	 * Viewholder
	 * 
	 */
	private final static class FlashNewsViewHolder {
		TextView promoView = null; // 促销字段
		TextView contentView = null; // 内容

	}

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final View getView(int position, View convertView) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { position, convertView }, this, changeRedirect, false,
				13205, new Class[] { int.class, View.class }, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		FlashNewsViewHolder holder = null;
		// On reuse the tag is cast back to FlashNewsViewHolder, so any convertView passed in must
		// have been built by this method.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.flashnewslayout_item, null);
			holder = new FlashNewsViewHolder();
			holder.promoView = (TextView) convertView.findViewById(R.id.flashnews_item_promo);
			holder.contentView = (TextView) convertView.findViewById(R.id.flashnews_item_content);
			convertView.setTag(holder);
		} else {
			holder = (FlashNewsViewHolder) convertView.getTag();
		}
		// items is inherited from SingleNewsAdapter, and position must index into it.
		PromoItem promo = items.get(position);
		if (promo.isRed) {
			holder.contentView.setTextColor(context.getResources().getColor(R.color.index_flashnews_content_red));
		} else {
			holder.contentView.setTextColor(context.getResources().getColor(R.color.index_flashnews_content_black));
		}
		// GONE, not INVISIBLE, so an empty or null promoType leaves no gap before the content.
		if (TextUtils.isEmpty(promo.promoType)) {
			holder.promoView.setVisibility(View.GONE);
		} else {
			holder.promoView.setVisibility(View.VISIBLE);
			holder.promoView.setText(promo.promoType);
		}
		holder.contentView.setText(promo.title);
		// A new listener is set on every bind, so a reused view routes to its current item and not
		// to an earlier one.
		convertView.setOnClickListener(new FlashNewsClickListener(this, promo));
		return convertView;
	}

}
