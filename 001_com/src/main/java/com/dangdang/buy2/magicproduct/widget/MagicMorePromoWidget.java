/*
 * Renders one promotion block of a product page: a heading tag and a vertical list of promo rows
 * built in code from a ProductPromo. The constructor converts fixed dp sizes to pixels once and
 * inflates the layout. setPromo rebuilds the rows from scratch on every call, so one widget can be
 * reused for different promos. Rows without tags pair a bordered tag with one ellipsized
 * description line, and the first promo with tags becomes a single-line flow of bordered tags that
 * ends the list. One click listener, stored by setClickListener, is attached to the whole widget
 * again by setPromo.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicMorePromoWidget extends FrameLayout implements ClickListenerBinder {

	/**
	 * Robust patch hook: each method first asks PatchProxy whether an installed patch handles the
	 * call, and runs its own body only when none does.
	 */
	public static ChangeQuickRedirect quickRedirect;
	private View rootView;
	private TextView promoTagView;
	private LinearLayout promoListLayout;
	/**
	 * Pixel sizes derived from dp in the constructor; basePadding also serves as the tag text size
	 * and as the bottom padding of every row, and borderWidth as the tag corner radius.
	 */
	private int basePadding;
	private int borderWidth;
	private int itemMargin;
	private int horizontalPadding;
	private int promoTextSize;
	private int promoDescPadding;
	private int iconSize;
	/**
	 * Shared by every tag added in createTagLayout, giving each tag itemMargin of space on its
	 * right.
	 */
	private LinearLayout.LayoutParams tagLayoutParams;
	private View lineView;

	private OnClickListener clickListener;

	public MagicMorePromoWidget(Context context) {
		this(context, null);
	}

	public MagicMorePromoWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MagicMorePromoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		if (!PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19670, new Class[]{}, Void.TYPE)
				.isSupported) {
			basePadding = DensityUtils.dp2px(getContext(), 10.0f);
			borderWidth = DensityUtils.dp2px(getContext(), 1.0f);
			itemMargin = DensityUtils.dp2px(getContext(), 4.0f);
			horizontalPadding = DensityUtils.dp2px(getContext(), 2.0f);
			promoTextSize = DensityUtils.dp2px(getContext(), 13.0f);
			promoDescPadding = DensityUtils.dp2px(getContext(), 7.0f);
			iconSize = DensityUtils.dp2px(getContext(), 14.0f);
			tagLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
					.WRAP_CONTENT);
			tagLayoutParams.rightMargin = itemMargin;
		}

		// Inflating with attachToRoot true returns this widget itself, so rootView is the same
		// view that setPromo later gives a listener.
		rootView = LayoutInflater.from(context).inflate(R.layout.magic_more_promo_item, this, true);
		if (!PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19671, new Class[]{}, Void.TYPE)
				.isSupported) {
			promoTagView = (TextView) rootView.findViewById(R.id.tv_promo_tag);
			promoListLayout = (LinearLayout) rootView.findViewById(R.id.ll_promo_list);
			lineView = rootView.findViewById(R.id.v_magic_promo_line);
		}
	}

	/**
	 * Precondition: promo is non-null. A null or empty promoList hides the widget and returns
	 * early, leaving the old rows and listener in place; otherwise the widget is shown and
	 * rebuilt.
	 */
	public final void setPromo(ProductPromo promo) {
		if (!PatchProxy.proxy(new Object[]{promo}, this, quickRedirect, false, 19672, new Class[]{ProductPromo
				.class}, Void.TYPE).isSupported) {
			if (promo.promoList == null || promo.promoList.size() == 0) {
				ViewUtils.hideView(this);
				return;
			}
			setVisibility(VISIBLE);

			promoTagView.setText(promo.promoStr);

			// Rows are rebuilt on each call, so the old ones must go first or a reused widget
			// would stack rows from the previous promo.
			if (promoListLayout.getChildCount() > 0) {
				promoListLayout.removeAllViews();
			}

			// Promos without tags are listed until the first one with tags, which ends the list
			for (ProductPromo promotion : promo.promoList) {
				// With promoList [A untagged, B tagged, C untagged], rows A and B are added and C
				// is never shown.
				if (promotion.tagList == null || promotion.tagList.isEmpty()) {
					promoListLayout.addView(createNoTagView(promotion));
				} else {
					promoListLayout.addView(createTagLayout(promotion));
					break;
				}
			}

			// Event type 9 removes the listener; any other value is stored as this view's tag
			// before the shared listener is attached.
			if (promo.eventType != 9) {
				setTag(promo.eventType);
				setOnClickListener(clickListener);
			} else {
				setOnClickListener(null);
			}

			// The divider is hidden under the last block only.
			if (promo.isLast) {
				lineView.setVisibility(GONE);
			} else {
				lineView.setVisibility(VISIBLE);
			}
		}

	}

	/**
	 * Builds one single-line FlowLayout holding a tag view per string, padded at the bottom by
	 * basePadding like the untagged rows; a null tagList gives an empty row.
	 */
	private View createTagLayout(ProductPromo promo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{promo}, this, quickRedirect, false, 19675, new Class[]{ProductPromo
				.class}, View.class);
		if (!result.isSupported) {
			FlowLayout tagLayout = new FlowLayout(getContext());

			tagLayout.setSingleLine(true);
			if(promo.tagList!=null)
				for(String tagStr : promo.tagList){
					TextView tag = createTagView(tagStr);
					tagLayout.addView(tag, tagLayoutParams);
				}
			tagLayout.setPadding(0, 0, 0, basePadding);

			return tagLayout;
		}
		return (View) result.result;
	}

	@NonNull
	private TextView createTagView(String tagString){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{tagString}, this, quickRedirect, false, 19676, new Class[]{String
				.class}, TextView.class);
		if (!result.isSupported) {
			TextView textView = new TextView(getContext());
			textView.setTextColor(MagicColors.colorRedOrange);
			textView.setText(tagString);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, basePadding);
			textView.setIncludeFontPadding(false);
			textView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
			ShapeBuilder
							.create()
							.setCornerRadius((float) borderWidth)
							.setStroke(DensityUtils.dp2px(getContext(), 0.5f), MagicColors.colorRedOrange)
							.applyTo(textView);
			return textView;
		}

		return (TextView) result.result;
	}

	/**
	 * Row layout: the promo's promoStr as a bordered tag, then promoDesc on one line ending in an
	 * ellipsis, indented by promoDescPadding and centred vertically beside the tag.
	 */
	private View createNoTagView(ProductPromo promo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{promo}, this, quickRedirect, false, 19674, new Class[]{ProductPromo
				.class}, View.class);
		if (!result.isSupported) {
			LinearLayout layout = new LinearLayout(getContext());

			TextView tagView = createTagView(promo.promoStr);
			layout.addView(tagView);

			TextView textView = new TextView(getContext());
			textView.setText(promo.promoDesc);
			textView.setLines(1);
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setTextColor(MagicColors.colorGray22);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, promoTextSize);
			textView.setIncludeFontPadding(false);
			textView.setPadding(promoDescPadding, 0, 0, 0);
			layout.setGravity(Gravity.CENTER_VERTICAL);
			layout.addView(textView);

			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setPadding(0, 0, 0, basePadding);
			return layout;
		}
		return (View) result.result;
	}

	@Override
	public final void setClickListener(OnClickListener listener) {
		if (!PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 19677, new Class[]{OnClickListener
				.class}, Void.TYPE).isSupported) {
			clickListener = listener;
			rootView.setOnClickListener(clickListener);
		}
	}
}
