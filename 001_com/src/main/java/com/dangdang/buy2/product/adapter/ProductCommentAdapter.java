/*
 * Binds product comments to list rows: getView inflates a row once, caches its views in a
 * ViewHolder and wires shared click listeners, then fills the name, avatar, rating, content,
 * images, shop reply, counters and attributes on every bind. CommentImageAdapter2 feeds a
 * comment's image list into a row's grids using the outer inflater, context and layout params.
 * markHelpful is the vote path reached from HelpfulClickListener and reads the comment getView
 * tagged on the praise view. When countsOnly is true, getView rewrites only the counters and their
 * tags. Every method first offers the call to PatchProxy and uses the patch's result when
 * supported.
 */
package com.dangdang.buy2.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.ExpandableTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ReviewImages;
import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.List;

public final class ProductCommentAdapter extends ArrayAdapter<ProductComment> {

	/**
	 * Grid adapter for one comment's images; images must be assigned before the grid is given this
	 * adapter, since getCount reads its size. It is an inner class so it can use the outer
	 * adapter's inflater, context and imageLayoutParams.
	 */
	public final class CommentImageAdapter2 extends BaseAdapter {
		public static ChangeQuickRedirect patchRedirect;
		List<ReviewImages> images;

		@Override
		public final int getCount() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17845, new Class[0], Integer.TYPE);
			if (result.isSupported) {
				return ((Integer) result.result).intValue();
			}
			return images.size();
		}

		/**
		 * getItem always returns null and getItemId always 0, so position lookups on this adapter
		 * yield nothing.
		 */
		@Override
		public final Object getItem(int paramInt) {
			return null;
		}

		@Override
		public final long getItemId(int paramInt) {
			return 0L;
		}

		@Override
		public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt), paramView, paramViewGroup}, this, patchRedirect, false, 17846, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
			if (result.isSupported) {
				return (View) result.result;
			}
			ReviewImages reviewImage = images.get(paramInt);
			ImageHolder holder;
			View view = paramView;
			// A recycled cell keeps its ImageHolder in its tag, so only a new cell is inflated and
			// sized with imageLayoutParams; both paths then load the small image URL into the
			// cached view.
			if (paramView == null) {
				view = inflater.inflate(R.layout.product_commend_image, null);
				holder = new ImageHolder();
				holder.image = ((ImageView) view.findViewById(R.id.iv_product_commend_img));
				holder.image.setLayoutParams(imageLayoutParams);
				view.setTag(holder);
			} else {
				holder = (ImageHolder) view.getTag();
			}
			ImageLoader.getInstance().load(context, reviewImage.imageSrcSmall, holder.image);
			return view;
		}
	}

	/**
	 * Caches a grid cell's only ImageView so recycled cells skip findViewById.
	 */
	final class ImageHolder {
		public ImageView image;
	}

	/**
	 * Holds every view of one comment row; stored as the row's tag on inflation and read back when
	 * the row is recycled. The append and bottom fields belong to the follow-up section used when
	 * a comment has continueComments.
	 */
	final class ViewHolder {
		public LinearLayout appendLayout;
		public CommentImageAdapter2 appendImageAdapter;
		public TextView appendTimeView;
		public TextView appendView;
		public GridView appendImageGrid;
		public View bottomPraiseLayout;
		public ImageView avatarView;
		public TextView bottomPraiseView;
		public TextView bottomReplyView;
		public TextView colorView;
		public ExpandableTextView contentView;
		public TextView descView;
		public ImageView identityView;
		public CommentImageAdapter2 imageAdapter;
		public GridView imageGrid;
		public TextView heightView;
		public RatingBar ratingBar;
		public TextView scoreView;
		public TextView shopReplyView;
		public TextView sizeView;
		public TextView timeView;
		public View timePraiseLayout;
		public TextView timePraiseView;
		public TextView timeReplyView;
		public TextView usernameView;
		public TextView weightView;
	}

	public static ChangeQuickRedirect patchRedirect;
	Context context;
	/**
	 * When true, getView refreshes only the praise and reply counters, the praise icon and colour,
	 * and their tags.
	 */
	boolean countsOnly;
	private LayoutInflater inflater;
	private FrameLayout.LayoutParams imageLayoutParams;
	/**
	 * Icon and text colour are chosen together from user_helpful_status: the on icon with
	 * helpfulTextColor once the user has praised a comment, the off icon with normalTextColor
	 * otherwise.
	 */
	private Drawable praiseIconOff;
	private Drawable praiseIconOn;
	private int normalTextColor;
	private int helpfulTextColor;
	/**
	 * Expansion flags for comment text, passed with the row position to ExpandableTextView on each
	 * bind.
	 */
	private SparseBooleanArray expandedStates = new SparseBooleanArray();
	/**
	 * Decides whether the doubled numeric score is written next to the rating bar.
	 */
	private boolean showScore;
	/**
	 * Set together by markHelpful when a logged-out user taps praise: the flag, the tapped comment
	 * and the tapped view.
	 */
	boolean awaitingLogin;
	ProductComment pendingComment;
	View pendingView;

	// Marks a comment as helpful; without a login the user is sent to log in and the click is kept for later.
	static void markHelpful(ProductCommentAdapter adapter, View paramView, ProductComment paramProductComment) {
		// The outer proxy check guards the whole vote path; the inner one guards only the login
		// navigation, so the pending fields are recorded even when a patch handles that
		// navigation.
		if (!PatchProxy.proxy(new Object[]{paramView, paramProductComment}, adapter, patchRedirect, false, 17833, new Class[]{View.class, ProductComment.class}, Void.TYPE).isSupported) {
			if (!AppPreferences.isUserLoggedIn(adapter.context)) {
				if (!PatchProxy.proxy(new Object[0], adapter, patchRedirect, false, 17832, new Class[0], Void.TYPE).isSupported) {
					UrlDispatcher.getInstance().route(adapter.context, "login://").navigateForResult(2017);
				}
				adapter.awaitingLogin = true;
				adapter.pendingComment = paramProductComment;
				adapter.pendingView = paramView;
				return;
			}
			// Praise is checked before the useless mark; a comment already marked either way gets
			// a toast and no request.
			if (paramProductComment.user_helpful_status) {
				ToastManager.getInstance(adapter.context).showText("已经鼓励过啦");
				return;
			}
			if (paramProductComment.user_useless_status) {
				ToastManager.getInstance(adapter.context).showText("已经吐槽过啦");
				return;
			}
			// The request carries the product, main product and comment ids, and markUseful is
			// called on it before asyncRequest sends it.
			CommentUsefulRequest localWhetherUsefulRequest = new CommentUsefulRequest(adapter.context, paramProductComment.product_id, paramProductComment.main_product_id, paramProductComment.comment_id);
			localWhetherUsefulRequest.markUseful();
			// Disabling the tapped view before the async call stops a second tap from sending a
			// repeat vote; HelpfulVoteCallback receives the view, the request and the comment.
			paramView.setEnabled(false);
			localWhetherUsefulRequest.asyncRequest(new HelpfulVoteCallback(adapter, paramView, localWhetherUsefulRequest, paramProductComment));
		}
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {

		// A patch that supports this call supplies the row view and nothing below runs.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{paramInt, paramView, paramViewGroup}, this, patchRedirect, false, 17831,
				new Class[]{Integer.TYPE, View.class, ViewGroup.class},
				View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		ProductComment commentItem = getItem(paramInt);
		ViewHolder holder;
		// First use of a row: inflate, look up each view once and attach listeners. The customer
		// and praise listeners hold only the adapter and read the comment from view tags at click
		// time, so they stay valid when the row is rebound to another comment.
		if (paramView == null) {
			paramView = inflater.inflate(R.layout.new_review_list_item, null);
			holder = new ViewHolder();
			holder.usernameView = ((TextView) paramView.findViewById(R.id.tv_comment_username));
			holder.descView = ((TextView) paramView.findViewById(R.id.tv_user_desc));
			holder.contentView = ((ExpandableTextView) paramView.findViewById(R.id.tv_comment_content));
			holder.timeView = ((TextView) paramView.findViewById(R.id.tv_comment_time));
			holder.avatarView = ((ImageView) paramView.findViewById(R.id.riv_comment_user));
			holder.identityView = ((ImageView) paramView.findViewById(R.id.iv_user_identity));
			holder.ratingBar = ((RatingBar) paramView.findViewById(R.id.rb_comment));
			holder.scoreView = ((TextView) paramView.findViewById(R.id.tv_comment_score));
			holder.imageGrid = ((GridView) paramView.findViewById(R.id.gv_comment));
			holder.appendLayout = ((LinearLayout) paramView.findViewById(R.id.ll_comment_append));
			holder.appendTimeView = ((TextView) paramView.findViewById(R.id.tv_comment_append_time));
			holder.appendView = ((TextView) paramView.findViewById(R.id.tv_comment_append));
			holder.appendImageGrid = ((GridView) paramView.findViewById(R.id.gv_append_comment));
			holder.colorView = ((TextView) paramView.findViewById(R.id.tv_product_color));
			holder.sizeView = ((TextView) paramView.findViewById(R.id.tv_product_size));
			holder.heightView = ((TextView) paramView.findViewById(R.id.tv_person_height));
			holder.weightView = ((TextView) paramView.findViewById(R.id.tv_person_weight));
			holder.shopReplyView = ((TextView) paramView.findViewById(R.id.tv_shop_reply));
			holder.bottomPraiseLayout = paramView.findViewById(R.id.ll_bottom_praise);
			holder.timePraiseLayout = paramView.findViewById(R.id.ll_time_praise);
			holder.timePraiseView = ((TextView) paramView.findViewById(R.id.tv_time_praise));
			holder.timeReplyView = ((TextView) paramView.findViewById(R.id.tv_time_reply));
			holder.bottomPraiseView = ((TextView) paramView.findViewById(R.id.tv_bottom_praise));
			holder.bottomReplyView = ((TextView) paramView.findViewById(R.id.tv_bottom_reply));
			// One listener instance serves the name, avatar, description and identity views.
			CustomerClickListener localCustomerClickListener = new CustomerClickListener(this);
			holder.usernameView.setOnClickListener(localCustomerClickListener);
			holder.avatarView.setOnClickListener(localCustomerClickListener);
			holder.descView.setOnClickListener(localCustomerClickListener);
			holder.identityView.setOnClickListener(localCustomerClickListener);
			HelpfulClickListener localHelpfulClickListener = new HelpfulClickListener(this);
			ReviewReplyClickListener localReviewReplyClickListener = new ReviewReplyClickListener(this);
			ReviewDetailClickListener localReviewDetailClickListener = new ReviewDetailClickListener(this);
			holder.contentView.setOnExpandClickListener(localReviewDetailClickListener);
			holder.timePraiseView.setOnClickListener(localHelpfulClickListener);
			holder.timeReplyView.setOnClickListener(localReviewReplyClickListener);
			holder.bottomPraiseView.setOnClickListener(localHelpfulClickListener);
			holder.bottomReplyView.setOnClickListener(localReviewReplyClickListener);
			// The main image adapter is created once per row and reused across binds; the
			// follow-up image adapter is created per bind further down.
			holder.imageAdapter = new CommentImageAdapter2();
			holder.imageGrid.setOnItemClickListener(new ReviewImageClickListener(this));
			holder.appendImageGrid.setOnItemClickListener(new ContinueReviewImageClickListener(this));
			paramView.setTag(holder);
		} else {
			holder = (ViewHolder) paramView.getTag();
		}
		if (countsOnly) {
			// Only the praise and reply counters are refreshed.
			Drawable drawable;
			if (commentItem.user_helpful_status) {
				drawable = praiseIconOn;
			} else {
				drawable = praiseIconOff;
			}
			int color;
			if (commentItem.user_helpful_status) {
				color = helpfulTextColor;
			} else {
				color = normalTextColor;
			}
			String praiseCount = formatCount(commentItem.total_helpful_num, "");
			formatCount(commentItem.total_useless_num, "");
			String replyCount = formatCount(commentItem.total_reply_num, "");
			// Both the bottom and the time rows are written, whichever is visible, and both are
			// re-tagged so a later click sees this item.
			holder.bottomPraiseView.setText(praiseCount);
			holder.bottomReplyView.setText(replyCount);
			holder.bottomPraiseView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			holder.bottomPraiseView.setTextColor(color);
			holder.bottomPraiseView.setTag(commentItem);
			holder.bottomReplyView.setTag(commentItem);
			holder.timePraiseView.setText(praiseCount);
			holder.timeReplyView.setText(replyCount);
			holder.timePraiseView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			holder.timePraiseView.setTextColor(color);
			holder.timePraiseView.setTag(commentItem);
			holder.timeReplyView.setTag(commentItem);
		} else if (commentItem != null) {
			// These keyed tags are what CustomerClickListener reads back with the same
			// Integer.MAX_VALUE key.
			holder.usernameView.setTag(Integer.MAX_VALUE, commentItem);
			holder.avatarView.setTag(Integer.MAX_VALUE, commentItem);
			holder.descView.setTag(Integer.MAX_VALUE, commentItem);
			holder.identityView.setTag(Integer.MAX_VALUE, commentItem);
			holder.usernameView.setText(commentItem.cust_name);
			// An empty description or identity URL sets the view to GONE, so a recycled row shows
			// no value left from its previous comment.
			if (TextUtils.isEmpty(commentItem.cust_desc)) {
				holder.descView.setVisibility(View.GONE);
			} else {
				holder.descView.setVisibility(View.VISIBLE);
				holder.descView.setText(commentItem.cust_desc);
			}
			if (TextUtils.isEmpty(commentItem.customer_identity_url)) {
				holder.identityView.setVisibility(View.GONE);
			} else {
				holder.identityView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().load(context, commentItem.customer_identity_url, holder.identityView);
			}
			ImageLoader.getInstance().load(context, commentItem.cust_logo, holder.avatarView);
			// creation_date must match yyyy-MM-dd HH:mm:ss; the parsed milliseconds are turned
			// into a relative date string.
			holder.timeView.setText(DateUtils.formatRelativeDate(DateUtils.parseTimeMillis(commentItem.creation_date, "yyyy-MM-dd HH:mm:ss")));
			// score must parse as a float, as parseFloat throws on null or non-numeric text. The
			// bar shows it directly, while the label doubles and truncates it: "4.5" gives 9,
			// "3.7" gives 7.
			float rating = Float.parseFloat(commentItem.score);
			holder.ratingBar.setRating(rating);
			if (showScore) {
				holder.scoreView.setText((int) (rating * 2.0F) + "");
			} else {
				holder.scoreView.setText("");
			}
			// Content plus the two badge flags from is_top and is_wonderful go through
			// buildContentSpan; expandedStates and the position let the text view keep its
			// expanded state per list position.
			holder.contentView.bindTextWithState(buildContentSpan(context, commentItem.content, "".equals(commentItem.is_top), "".equals(commentItem.is_wonderful)), expandedStates, paramInt);
			holder.contentView.setTag(commentItem);
			// The grid is shown only for a non-empty image list; the row's adapter gets the new
			// list and is set on the grid again so it redraws.
			if ((commentItem.comment_image != null) && (commentItem.comment_image.size() > 0)) {
				holder.imageGrid.setVisibility(View.VISIBLE);
				holder.imageAdapter.images = commentItem.comment_image;
				holder.imageGrid.setAdapter(holder.imageAdapter);
				holder.imageGrid.setTag(commentItem);
			} else {
				holder.imageGrid.setVisibility(View.GONE);
			}
			// An empty shop reply hides its view.
			if (TextUtils.isEmpty(commentItem.shop_reply_content)) {
				holder.shopReplyView.setVisibility(View.GONE);
			} else {
				holder.shopReplyView.setVisibility(View.VISIBLE);
				holder.shopReplyView.setText(commentItem.shop_reply_content);
			}

			// Same icon and colour choice as the counter-only branch, driven by
			// user_helpful_status.
			Drawable helpfulIcon;
			if (commentItem.user_helpful_status) {
				helpfulIcon = praiseIconOn;
			} else {
				helpfulIcon = praiseIconOff;
			}
			int helpfulColor;
			if (commentItem.user_helpful_status) {
				helpfulColor = helpfulTextColor;
			} else {
				helpfulColor = normalTextColor;
			}
			String padding = formatCount(commentItem.total_helpful_num, "");
			formatCount(commentItem.total_useless_num, "");
			String totalReplyNum = formatCount(commentItem.total_reply_num, "");

			// With a follow-up comment the counters move to the bottom row and the time row is
			// hidden; without one they sit in the time row and the follow-up and bottom sections
			// are hidden. Both praise views share HelpfulClickListener, so whichever is visible
			// carries the comment tag.
			if (commentItem.continueComments != null) {
				holder.bottomPraiseLayout.setVisibility(View.VISIBLE);
				holder.bottomPraiseView.setText(padding);
				holder.bottomReplyView.setText(totalReplyNum);
				holder.bottomPraiseView.setCompoundDrawablesWithIntrinsicBounds(helpfulIcon, null, null, null);
				holder.bottomPraiseView.setTextColor(helpfulColor);
				holder.bottomPraiseView.setTag(commentItem);
				holder.bottomReplyView.setTag(commentItem);
				holder.timePraiseLayout.setVisibility(View.GONE);
				holder.appendTimeView.setVisibility(View.VISIBLE);
				// The follow-up's text labels the append time, and its content decides the
				// visibility of both the append layout and the append text.
				holder.appendTimeView.setText(commentItem.continueComments.text);

				if (TextUtils.isEmpty(commentItem.continueComments.content)) {
					holder.appendLayout.setVisibility(View.GONE);
				} else {
					holder.appendLayout.setVisibility(View.VISIBLE);
				}

				// A fresh adapter is built for each bind that has follow-up images.
				if ((commentItem.continueComments.images == null) || (commentItem.continueComments.images.size() <= 0)) {
					holder.appendImageGrid.setVisibility(View.GONE);
				} else {
					holder.appendImageAdapter = new CommentImageAdapter2();
					holder.appendImageGrid.setVisibility(View.VISIBLE);
					holder.appendImageAdapter.images = commentItem.continueComments.images;
					holder.appendImageGrid.setAdapter(holder.appendImageAdapter);
					holder.appendImageGrid.setTag(commentItem);
				}

				if (TextUtils.isEmpty(commentItem.continueComments.content)) {
					holder.appendView.setVisibility(View.GONE);
				} else {
					holder.appendView.setVisibility(View.VISIBLE);
					holder.appendView.setText(commentItem.continueComments.content);
				}
			} else {
				holder.timePraiseLayout.setVisibility(View.VISIBLE);
				holder.appendLayout.setVisibility(View.GONE);
				holder.bottomPraiseLayout.setVisibility(View.GONE);
				holder.timePraiseView.setText(padding);
				holder.timeReplyView.setText(totalReplyNum);
				holder.timePraiseView.setCompoundDrawablesWithIntrinsicBounds(helpfulIcon, null, null, null);
				holder.timePraiseView.setTextColor(helpfulColor);
				holder.timePraiseView.setTag(commentItem);
				holder.timeReplyView.setTag(commentItem);
			}
			// Product attributes fill the colour and size labels as "name: value", so name Color
			// and value Red give "Color: Red". One valid entry uses the colour label and hides
			// size, two entries fill both, and a null or empty list hides both.
			if ((commentItem.product_attr != null) && (commentItem.product_attr.size() > 0)) {
				if (commentItem.product_attr.size() == 1) {
					if ((commentItem.product_attr.get(0) != null) && (!TextUtils.isEmpty(commentItem.product_attr.get(0).attr_name))) {
						holder.colorView.setText(commentItem.product_attr.get(0).attr_name + ": " + commentItem.product_attr.get(0).attr_value_name);
						holder.colorView.setVisibility(View.VISIBLE);
						holder.sizeView.setVisibility(View.GONE);
					}
				} else if (commentItem.product_attr.size() == 2) {
					if ((commentItem.product_attr.get(0) != null) && (!TextUtils.isEmpty(commentItem.product_attr.get(0).attr_name))) {
						holder.colorView.setText(commentItem.product_attr.get(0).attr_name + ": " + commentItem.product_attr.get(0).attr_value_name);
						holder.colorView.setVisibility(View.VISIBLE);
					}
					if ((commentItem.product_attr.get(1) != null) && (!TextUtils.isEmpty(commentItem.product_attr.get(1).attr_name))) {
						holder.sizeView.setText(commentItem.product_attr.get(1).attr_name + ": " + commentItem.product_attr.get(1).attr_value_name);
						holder.sizeView.setVisibility(View.VISIBLE);
					}
				}
			} else {
				holder.colorView.setVisibility(View.GONE);
				holder.sizeView.setVisibility(View.GONE);
			}
			// Customer attributes fill height and weight the same way, except that a single entry
			// is shown whenever it is non-null, without the name check.
			if ((commentItem.cust_attr != null) && (commentItem.cust_attr.size() > 0)) {
				if (commentItem.cust_attr.size() == 1) {
					if (commentItem.cust_attr.get(0) != null) {
						holder.heightView.setText(commentItem.cust_attr.get(0).attr_name + ": " + commentItem.cust_attr.get(0).attr_value_name);
						holder.heightView.setVisibility(View.VISIBLE);
						holder.weightView.setVisibility(View.GONE);
					}
				} else if (commentItem.cust_attr.size() == 2) {
					if ((commentItem.cust_attr.get(0) != null) && (!TextUtils.isEmpty(commentItem.cust_attr.get(0).attr_name))) {
						holder.heightView.setText(commentItem.cust_attr.get(0).attr_name + ": " + commentItem.cust_attr.get(0).attr_value_name);
						holder.heightView.setVisibility(View.VISIBLE);
					}
					if ((commentItem.cust_attr.get(1) != null) && (!TextUtils.isEmpty(commentItem.cust_attr.get(1).attr_name))) {
						holder.weightView.setText(commentItem.cust_attr.get(1).attr_name + ": " + commentItem.cust_attr.get(1).attr_value_name);
						holder.weightView.setVisibility(View.VISIBLE);
					}
				}
			} else {
				holder.heightView.setVisibility(View.GONE);
				holder.weightView.setVisibility(View.GONE);
			}
		}

		return paramView;
	}

	/**
	 * Formats a counter with a leading space: 0 returns the fallback string, and 1 to 9999 print
	 * as they are (500 gives " 500"). 10000 to 998999 are shown in ten-thousands with one decimal
	 * (12345 becomes 1.2345 and then " 1.2"), and 999000 or more gives an empty string. Negative
	 * values fall through to the plain form.
	 */
	private String formatCount(int paramInt, String paramString) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt), paramString}, this, patchRedirect, false, 17835, new Class[]{Integer.TYPE, String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		if (paramInt == 0) {
			return paramString;
		}
		if ((9999 < paramInt) && (paramInt < 999000)) {
			return " " + new DecimalFormat("0.0").format(paramInt / 10000.0F) + "";
		}
		if (paramInt >= 999000) {
			return "";
		}
		return " " + paramInt;
	}

	/**
	 * Returns null for null or empty text and the text unchanged when neither flag is set.
	 * Otherwise it returns a copy with one character inserted at index 0 and covered by an
	 * ImageSpan; when both flags are true, the first wins and the top icon is used.
	 */
	public static CharSequence buildContentSpan(Context paramContext, String paramString, boolean paramBoolean1, boolean paramBoolean2) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, patchRedirect, true, 17836, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE}, CharSequence.class);
		if (result.isSupported) {
			return (CharSequence) result.result;
		}
		if (TextUtils.isEmpty(paramString)) {
			return null;
		}
		if ((paramBoolean1) || (paramBoolean2)) {
			// The inserted placeholder character is replaced by the badge icon.
			SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(paramString);
			localSpannableStringBuilder.insert(0, "1");
			int i;
			if (paramBoolean1) {
				i = R.drawable.comment_icon_top;
			} else {
				i = R.drawable.comment_icon_wonderful;
			}
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the icon span.
			localSpannableStringBuilder.setSpan(new ImageSpan(paramContext, i), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return localSpannableStringBuilder;
		}
		return paramString;
	}

	protected ProductCommentAdapter() {
		super(null, 0);
	}
}
