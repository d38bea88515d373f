/*
 * Binds a MixProductInfoFloor into a book card with a collapsible description, an author line, a
 * score with a rating bar, a publisher line and a highlighted ranking line, then decides which of
 * these rows stay visible and what bottom margins they get. bind stores the floor in a field that
 * every private setter reads, so the setters only work after it. setInfoVisibility runs last
 * because its shows and hides override what the earlier setters chose, based on the four flags
 * hasAuthor, hasPublic, hasScore and hasBang. Most methods first ask PatchProxy and return early
 * when a patch reports it handled the call.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.floor.ProductNameFloorView;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.BookBangInfo;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.magicproduct.widget.OmitTextView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MixBookProductInfoVH extends ComponentVH implements ClickListenerBinder {
	/**
	 * Passed to every PatchProxy.proxy call here; when the result reports isSupported, the method
	 * body is skipped.
	 */
	public static ChangeQuickRedirect sPatchRedirect;
	/**
	 * Set on each bind and read by every setter, so it is null before the first bind.
	 */
	MixProductInfoFloor floor;
	private ProductNameFloorView actionHelper;
	/**
	 * bind hands this listener to infoLayout and actionHelper, so setClickListener must come
	 * before bind to take effect.
	 */
	private View.OnClickListener itemClickListener;
	private TextView authorView;
	private CustomRatingBar ratingBar;
	private TextView ratingValueView, scoreNoneView;
	private EasyTextView publishView, bangView;
	OmitTextView productDescView;
	private LinearLayout scoreLayout;
	private LinearLayout infoLayout;
	/**
	 * Pixel values worked out once from 2dp and 6dp and reused by setMarginSpace on every bind.
	 */
	private int smallBottomMargin;
	private int largeBottomMargin;

	public MixBookProductInfoVH(Context context, View itemView) {
		super(context, itemView);
		smallBottomMargin = DensityUtils.dip2px(context, 2.0F);
		largeBottomMargin = DensityUtils.dip2px(context, 6.0F);
		actionHelper = new ProductNameFloorView(context, itemView);
		productDescView = (OmitTextView) itemView.findViewById(R.id.tv_product_desc);
		//实现展开和折叠
		MixBookExpandClickListener listener = new MixBookExpandClickListener(this, context);
		productDescView.setOnClickListener(listener);

		//作者信息
		infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_info);
		authorView = (TextView) itemView.findViewById(R.id.tv_mix_author_name);
		//评分信息
		scoreLayout = (LinearLayout) itemView.findViewById(R.id.ll_score);
		scoreNoneView = (TextView) itemView.findViewById(R.id.tv_score_none);
		ratingValueView = (TextView) itemView.findViewById(R.id.tv_rating_value);
		ratingBar = (CustomRatingBar) itemView.findViewById(R.id.rating_bar);
		//出版信息
		publishView = (EasyTextView) itemView.findViewById(R.id.etv_publish);

		//榜单信息
		bangView = (EasyTextView) itemView.findViewById(R.id.etv_bang);

		itemView.setBackgroundColor(Color.WHITE);
	}

	@Override
	public final void bind(int position, Object data) {
		if(PatchProxy.proxy(new Object[]{new Integer(position),data}, this, sPatchRedirect, false, 19411, new Class[]{Integer.TYPE,MixProductInfoFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		// The cast throws if data is not a MixProductInfoFloor.
		floor = (MixProductInfoFloor) data;

		infoLayout.setTag(floor.eventType);
		infoLayout.setOnClickListener(itemClickListener);
		actionHelper.setClickListener(itemClickListener);
		actionHelper.bind(position, floor);
		// The order matters: setInfoVisibility comes after setScore and setBangInfo so its
		// visibility choices win over theirs.
		setProductDescInfo();
		setAuthor();
		setScore();
		setPublish();
		setBangInfo();
		setInfoVisibility();
	}

	private void setInfoVisibility() {
		if(PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19412, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With all four flags false, the whole info block is hidden and its children keep whatever
		// state they had.
		if (!floor.hasBang && !floor.hasPublic && !floor.hasScore && !floor.hasAuthor) {
			ViewUtils.hide(infoLayout);
			return;
		}
		// Restores the default layout first: author and publisher shown, author margin small,
		// publisher margin large. The cases below only take things away from it.
		setMarginSpace();

		// With neither author nor publisher, both are hidden and the score and bang views keep the
		// state their setters gave them.
		if (!floor.hasAuthor && !floor.hasPublic) {
			ViewUtils.hide(authorView);
			ViewUtils.hide(publishView);
			return;
		}

		// Only the author and publisher column remains, so both lose their bottom margin and the
		// score and bang views are hidden.
		if (!floor.hasScore && !floor.hasBang) {
			ViewUtils.hide(scoreLayout);
			ViewUtils.hide(bangView);
			resetBottomMargin(authorView);
			resetBottomMargin(publishView);
			return;
		}

		// The earlier returns mean hasPublic and hasScore are both true here, so the author view
		// is hidden and the bang line is dropped.
		if (!floor.hasAuthor && !floor.hasBang) {
			resetBottomMargin(authorView);
			if (floor.hasScore) {
				ViewUtils.hide(authorView);
			} else {
				ViewUtils.show(authorView);
				resetBottomMargin(publishView);
				ViewUtils.show(publishView);
			}
			ViewUtils.hide(bangView);
			return;
		}

		// The earlier returns mean hasAuthor and hasBang are both true here. Any mix not matched
		// above falls through with the layout setMarginSpace built.
		if (!floor.hasScore && !floor.hasPublic) {
			resetBottomMargin(publishView);
			if (floor.hasBang) {
				ViewUtils.hide(publishView);
			} else {
				ViewUtils.show(publishView);
				ViewUtils.hide(bangView);
			}

			ViewUtils.hide(scoreLayout);
			return;
		}
	}

	private void setMarginSpace() {
		if(PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19413, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ViewUtils.show(infoLayout);
		ViewUtils.show(authorView);
		// scoreLayout and bangView are shown again only when they are not GONE, so a GONE state
		// left by setScore or setBangInfo in this bind stays.
		if (scoreLayout.getVisibility() != View.GONE) {
			ViewUtils.show(scoreLayout);
		}

		ViewUtils.show(publishView);
		if (bangView.getVisibility() != View.GONE) {
			ViewUtils.show(bangView);
		}
		setBottomMargin(authorView, smallBottomMargin);
		setBottomMargin(publishView, largeBottomMargin);
	}

	private void resetBottomMargin(View view) {
		if(PatchProxy.proxy(new Object[]{view}, this, sPatchRedirect, false, 19414, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		setBottomMargin(view, 0);
	}

	private void setBottomMargin(View view, int margin) {
		if(PatchProxy.proxy(new Object[]{view,new Integer(margin)}, this, sPatchRedirect, false, 19415, new Class[]{View.class,Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The cast expects LinearLayout params and throws on any other kind. Null params are
		// skipped, and the margin is written only when it differs.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
		if (layoutParams != null) {
			if (layoutParams.bottomMargin != margin) {
				layoutParams.bottomMargin = margin;
			}
		}
	}

	private void setBangInfo() {
		if(PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19416, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A null bangInfo or an empty word hides the ranking line.
		if (floor.bangInfo == null || StringUtils.isEmpty(floor.bangInfo.word)) {
			ViewUtils.hide(bangView);
		} else {
			ViewUtils.show(bangView);
			SpannableStringBuilder sp = new SpannableStringBuilder(floor.bangInfo.word);
			if (floor.bangInfo.colorPositions != null) {
				int i = 0;
				// Each colorPosition covers start to start+length with an exclusive end. For
				// example, start 2 and length 3 color characters 2 to 4. Null entries and ranges
				// that MagicProductUtils.isValidRange rejects are passed over.
				while (i < floor.bangInfo.colorPositions.size()) {
					BookBangInfo.ColorPosition colorPosition = floor.bangInfo.colorPositions.get(i);
					if (colorPosition == null || !MagicProductUtils.isValidRange(sp, colorPosition.start, colorPosition.start + colorPosition.length)) {

					} else {
						// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range
						// from taking the color.
						sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff463c")), colorPosition.start,
								colorPosition.start + colorPosition.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					i++;
				}
			}
			bangView.setRichText(sp);
		}
	}

	private void setPublish() {
		if(PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19417, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The flag only changes the color. The publisher text is set even when hasPublic is false.
		applyAuthorColor(floor.hasPublic,publishView);
		publishView.setContentText(floor.publisher);
	}

	/**
	 * Shared by the author and publisher lines: #A8A8A8 when the flag is false and #5A5A5A when it
	 * is true.
	 */
	private void applyAuthorColor(boolean hasPublic, TextView textView) {
		if(PatchProxy.proxy(new Object[]{new Byte(hasPublic?(byte)1:(byte)0),textView}, this, sPatchRedirect, false, 19420, new Class[]{Boolean.TYPE,TextView.class}, Void.TYPE).isSupported) {
			return;
		}
		if (!hasPublic) {
			textView.setTextColor(Color.parseColor("#A8A8A8"));
		} else {
			textView.setTextColor(Color.parseColor("#5A5A5A"));
		}
	}

	private void setScore() {
		if(PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19418, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A null bookScore hides the score block. When bookScore is present, hasScore picks
		// between the numeric rating and the zero text.
		if (floor.bookScore == null) {
			ViewUtils.hide(scoreLayout);
		} else {
			ViewUtils.show(scoreLayout);
			if (floor.hasScore) {
				ViewUtils.show(ratingValueView);
				ViewUtils.show(ratingBar);
				ViewUtils.hide(scoreNoneView);
				ratingValueView.setText(floor.bookScore.score);
				// The rating bar gets half the parsed score, so a score that parses to 8.6 draws
				// 4.3 on the bar.
				ratingBar.setRating(NumberParser.parseFloat(floor.bookScore.score, 10.0F) / 2.0F);
			} else {
				ViewUtils.hide(ratingValueView);
				ViewUtils.hide(ratingBar);
				ViewUtils.show(scoreNoneView);
				scoreNoneView.setText(floor.bookScore.zero);
			}

		}
	}

	private void setAuthor() {
		if(PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19419, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		applyAuthorColor(floor.hasAuthor,authorView);
		authorView.setText(floor.bookAuthor);
	}

	/**
	 * set product description info.
	 */
	private void setProductDescInfo() {
		if(PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19421, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(TextUtils.isEmpty(floor.productDesc)){
			ViewUtils.hide(productDescView);
		}else{
			ViewUtils.show(productDescView);
			// floor.isExpend picks which OmitTextView setter receives the text, so the state
			// stored on the floor decides the form again on every rebind.
			if(floor.isExpend) {
				productDescView.setText(floor.productDesc);
			}else{
				productDescView.setContent(floor.productDesc);
			}
		}

	}

	@Override
	public final void setClickListener(View.OnClickListener clickListener) {
		// Only stored; it reaches the views on the next bind.
		itemClickListener = clickListener;
	}

}
