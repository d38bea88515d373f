/*
 * Array adapter for a list of bought products and their reviews, where each Review.ReviewBuy row
 * shows a product image and name. The row layout depends on the item's write field. When write is
 * "1", the row shows earned points and a star rating. Otherwise it shows a clickable entry that
 * starts review writing through WriteReviewClickListener.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Review;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PublishedReviewAdapter extends ArrayAdapter<Review.ReviewBuy> {

	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Package-private so that WriteReviewClickListener can use it for logging and for starting the
	 * review activity.
	 */
	Context context;
	private LayoutInflater inflater;

	public PublishedReviewAdapter(Context context) {
		// Resource id 0 is passed because getView below inflates its own layout.
		super(context, 0);
		this.context = context;
		inflater =
				(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 自定义ViewHolder
	 */
	private final class ViewHolder {
		/**
		 * Caches the child views of one row and is kept as the row's tag.
		 */
		public RatingBar ratingBar;
		TextView rightRow, title, productName;
		ImageView image;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 974, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		Review.ReviewBuy review = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			final int res = R.layout.published_review_item;
			convertView = inflater.inflate(res, null);
			holder = new ViewHolder();
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id._score);
			holder.image = (ImageView) convertView.findViewById(R.id.published_review_item_iv);
			holder.rightRow = (TextView) convertView
					.findViewById(R.id.published_review_right_row);
			holder.title = (TextView) convertView
					.findViewById(R.id.published_review_item_title);
			holder.productName = (TextView) convertView
					.findViewById(R.id.published_review_item_product_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

			// A recycled row first shows the placeholder drawable, so the previous row's picture
			// is not left on screen while the new image loads.
			holder.image.setImageResource(R.drawable.jiazai);
		}

		if (review != null) {
			// Only the exact string "1" selects the reviewed layout; any other value shows the
			// write entry. Both branches set the visibility of every toggled view, because a
			// recycled row may come from the other branch.
			if (review.write.equals("1")) {
				holder.rightRow.setVisibility(View.GONE);
				holder.title.setText(review.product_name);
				holder.productName.setVisibility(View.VISIBLE);
				holder.productName.setText(context.getString(R.string.get_point,
						review.total_points));
				holder.ratingBar.setVisibility(View.VISIBLE);
				holder.ratingBar.setRating((float) review.score);
			} else {
				holder.rightRow.setVisibility(View.VISIBLE);
				holder.title.setText(review.product_name);
				holder.productName.setVisibility(View.GONE);
				holder.ratingBar.setVisibility(View.GONE);

				// A new listener is made on each bind, so a tap uses this row's current review,
				// not the one the recycled view showed earlier.
				holder.rightRow.setOnClickListener(new WriteReviewClickListener(this, review));
			}

			ImageLoader.getInstance().load(context, review.img_path, holder.image);
		}

		return convertView;
	}
}
