/*
 * Binds the basic-info floor of a book: description, author line, a header that shows either a
 * ranking badge or a score, and a detail panel with author, publisher, ranking, category and score
 * rows. bind runs in a fixed order: it stores the floor, fills the description and author line,
 * computes hasBang and noScore, then fills the detail rows and applies the expanded or collapsed
 * state. bindDataHierarchy and setTitleContentVisibility read hasBang and noScore, so they must
 * run after that computation. Rows tagged with an event code go to clickListener. The title,
 * description, expand icon and header views go to moreListener.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.floor.ProductNameFloorView;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.BookBangInfo;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductInfoFloor;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.magicproduct.widget.OmitTextView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品基本信息-书
 * 弃用
 */
@Deprecated
public class BookProductInfoVH extends ComponentVH implements ClickListenerBinder {

	/**
	 * clickListener comes from setClickListener and is set on rows that carry an event tag and the
	 * floor. moreListener is attached to the title, description, expand icon, book info area,
	 * author line and rating bar.
	 */
	private View.OnClickListener clickListener, moreListener;
	private ProductInfoFloor floor;

	private ProductNameFloorView floorAdapter;

	private View titleArea;
	private TextView authorView, publishView, categoryView;
	private TextView scoreView, bangView, bangWordView;
	private TextView bangLinkView, authorNameView, authorTagView, publishTagView;
	private CustomRatingBar ratingBar;
	private CustomRatingBar scoreRatingBar;
	private OmitTextView description;
	private LinearLayout expandPanel;
	private EasyTextView expandIcon;
	private FrameLayout bookInfoArea, authorArea, publishArea, bangArea,
			categoryArea;
	private RelativeLayout scoreArea;
	private TextView scoreValueView;
	private EasyTextView linkView;

	/**
	 * Computed in bind from the current floor and read later by bindDataHierarchy and
	 * setTitleContentVisibility. Both keep their previous values if the block that computes them
	 * is skipped.
	 */
	private boolean hasBang;
	private boolean noScore;

	public static ChangeQuickRedirect patchRedirect;

	protected BookProductInfoVH() {
		super(null, null);
	}

	@Override
	public final void bind(int position, Object data) {
		MagicModel model = (MagicModel) data;
		if (PatchProxy.proxy(new Object[]{position, model}, this,
				patchRedirect, false, 19284, new Class[]{Integer.TYPE, MagicModel.class},
				Void.TYPE).isSupported) {
			return;
		}

		// Cast without a type check, so data must be a ProductInfoFloor.
		this.floor = (ProductInfoFloor) model;

		floorAdapter.setClickListener(clickListener);

		// bind data
		bindDataDescription();

		bindDataAuthor();

		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19285,
				new Class[0], Void.TYPE).isSupported) {
			hasBang = floor.bangInfo != null;
			// noScore is true when there is no score object or its zero text is empty. In that
			// case the branches below show the numeric score in red with stars; otherwise they
			// show the grey zero text.
			noScore = floor.bookScore == null || TextUtils.isEmpty(floor.bookScore.zero);
			if (hasBang) {
				highlightBangWords(bangView);
			} else if (floor.bookScore != null) {
				if (noScore) {
					scoreView.setTextColor(Color.parseColor("#ff463c"));

					// An empty score string is displayed as "10.0".
					scoreView.setText(TextUtils.isEmpty(floor.bookScore.score) ? "10.0"
							: floor.bookScore.score);

					// The parsed score is halved onto the rating bar. For example, "8.6" sets 4.3.
					ratingBar.setScore(NumberParser.parseFloat(floor.bookScore.score, 10f) / 2f);
					ViewUtils.setVisibility(ratingBar, View.VISIBLE);
				} else {
					scoreView.setTextColor(Color.parseColor("#A0A0A0"));
					scoreView.setText(floor.bookScore.zero);
					ViewUtils.setVisibility(ratingBar, View.GONE);
				}
			}

			// addRule replaces any earlier LEFT_OF rule on the author line. A reused holder
			// therefore switches this anchor between the ranking badge and the rating bar on each
			// bind.
			if (hasBang) {
				((RelativeLayout.LayoutParams) authorView.getLayoutParams())
						.addRule(RelativeLayout.LEFT_OF, R.id.tv_bang);
			} else {
				((RelativeLayout.LayoutParams) authorView.getLayoutParams())
						.addRule(RelativeLayout.LEFT_OF, R.id.magic_rating_bar);
			}
		}

		bindDataHierarchy();

		// The expand icon glyph follows isExpend, which is stored on the floor, so rebinding
		// restores the same state.
		expandIcon.updateText(floor.isExpend ? context
				.getString(R.string.icon_font_665) : context
				.getString(R.string.icon_font_666));

		setTitleContentVisibility(floor.isExpend);

		if (PatchProxy.proxy(new Object[0], this, patchRedirect,
				false, 19289, new Class[0], Void.TYPE).isSupported) {

		} else {
			// The ranking row is clickable only when the ranking has a link. Its tags are the
			// event code and the floor under key Integer.MAX_VALUE.
			if (floor.bangInfo != null
					&& !TextUtils.isEmpty(floor.bangInfo.linkUrl)) {
				ViewUtils.setVisibility(bangLinkView, View.VISIBLE);
				bangArea.setTag(Integer.valueOf(floor.bangEvent));
				bangArea.setTag(Integer.MAX_VALUE, floor);
				bangArea.setOnClickListener(clickListener);
			} else {
				ViewUtils.setVisibility(bangLinkView, View.GONE);
			}
			description.setOnClickListener(moreListener);
			expandIcon.setOnClickListener(moreListener);

			// An author event of 9 makes the author row not clickable: authorTagView is hidden,
			// the listener is cleared, and the later check skips re-adding it.
			if (floor.authorEvent == 9) {
				authorTagView.setVisibility(View.GONE);
				authorArea.setOnClickListener(null);
			} else {
				authorTagView.setVisibility(View.VISIBLE);
				authorArea.setTag(Integer.valueOf(floor.authorEvent));
				authorArea.setTag(Integer.MAX_VALUE, floor);
			}

			bookInfoArea.setOnClickListener(moreListener);
			// The publisher row follows the same rule with publishEvent: a value of 9 hides
			// publishTagView and sets no tags or listener on the row.
			if (floor.publishEvent == 9) {
				ViewUtils.setVisibility(publishTagView, View.GONE);
			} else {
				ViewUtils.setVisibility(publishTagView, View.VISIBLE);
				publishArea.setTag(Integer.valueOf(floor.publishEvent));
				publishArea.setTag(Integer.MAX_VALUE, floor);
				publishArea.setOnClickListener(clickListener);

			}
			// Category and score rows are clickable on every bind that reaches this block. The
			// category row carries only the event code; the score row also carries the floor.
			categoryArea.setTag(Integer.valueOf(floor.categoryEvent));

			scoreArea.setTag(Integer.MAX_VALUE, floor);
			scoreArea.setTag(Integer.valueOf(floor.scoreEvent));

			titleArea.setOnClickListener(moreListener);

			authorView.setOnClickListener(moreListener);
			ratingBar.setOnClickListener(moreListener);
			if (floor.authorEvent != 9) {
				authorArea.setOnClickListener(clickListener);
			}

			categoryArea.setOnClickListener(clickListener);
			scoreArea.setOnClickListener(clickListener);
		}
	}

	/**
	 * 描述区域
	 */
	private void bindDataDescription() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19287,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With no description the view is hidden. Otherwise expanded floors get the full text and
		// collapsed ones go through setCollapsedText.
		if (TextUtils.isEmpty(floor.productDesc)) {
			ViewUtils.setVisibility(description, View.GONE);
		} else {
			ViewUtils.setVisibility(description, View.VISIBLE);
			if (floor.isExpend) {
				description.setText(floor.productDesc);
			} else {
				description.setCollapsedText(floor.productDesc);
			}
		}
	}

	/**
	 * 书的基本信息
	 */
	private void bindDataAuthor() {
		authorView.setText("作者:" + floor.bookAuthor);
	}


	/**
	 * Fills the detail panel rows. The score row reads noScore, so bind must have computed it
	 * first.
	 */
	private void bindDataHierarchy() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19288,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The author name is dark when the floor has an author and light grey otherwise.
		if (floor.hasAuthor) {
			authorNameView.setTextColor(Color.parseColor("#353535"));
		} else {
			authorNameView.setTextColor(Color.parseColor("#a8a8a8"));
		}

		authorNameView.setText(floor.bookAuthor);
		if (!StringUtils.isEmpty(floor.publishInfo)) {
			ViewUtils.setVisibility(publishArea, View.VISIBLE);
			publishView.setText(floor.publishInfo);
		} else {
			ViewUtils.setVisibility(publishArea, View.GONE);
		}

		if (floor.bangInfo != null) {
			ViewUtils.setVisibility(bangArea, View.VISIBLE);
			highlightBangWords(bangWordView);
		} else {
			ViewUtils.setVisibility(bangArea, View.GONE);
		}
		categoryView.setText(floor.categoryInfo);
		// The score row mirrors the header: with noScore the stars and red numeric score are
		// shown, otherwise only the grey zero text. The link label appears only when the score has
		// a link URL.
		if (floor.bookScore == null) {
			ViewUtils.setVisibility(scoreArea, View.GONE);
		} else {
			ViewUtils.setVisibility(scoreArea, View.VISIBLE);
			if (!noScore) {
				ViewUtils.setVisibility(scoreRatingBar, View.GONE);
				scoreValueView.setTextColor(Color.parseColor("#A0A0A0"));
				scoreValueView.setText(floor.bookScore.zero);
			} else {
				ViewUtils.setVisibility(scoreRatingBar, View.VISIBLE);
				scoreValueView.setTextColor(Color.parseColor("#ff463c"));
				scoreRatingBar
						.setScore(NumberParser.parseFloat(floor.bookScore.score, 10f) / 2f);
				scoreValueView.setText(TextUtils.isEmpty(floor.bookScore.score) ? "10.0"
						: floor.bookScore.score);
			}

			if (TextUtils.isEmpty(floor.bookScore.linkUrl)) {
				ViewUtils.setVisibility(linkView, View.GONE);
			} else {
				ViewUtils.setVisibility(linkView, View.VISIBLE);
				linkView.updateText(floor.bookScore.linkName);
			}
		}
	}

	/**
	 * 收起展开状态
	 *
	 * @param visible
	 */
	private void setTitleContentVisibility(boolean visible) {
		if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1
				: (byte) 0)}, this, patchRedirect, false, 19291,
				new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// If this second check is supported, the header views are left as they are and only
		// expandPanel is toggled below.
		if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1
						: (byte) 0)}, this, patchRedirect, false, 19292,
				new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			// When expanded, the header views get visibility 4. When collapsed, the author line is
			// shown and the header content is chosen below.
			int type = visible ? 4 : View.VISIBLE;
			ViewUtils.setVisibility(authorView, type);
			if (!visible) {
				// Collapsed header priority: the ranking badge if present, otherwise the score
				// with stars only under noScore, otherwise nothing. Hidden views use INVISIBLE, so
				// they keep their layout space.
				if (floor.bangInfo != null) {
					ViewUtils.setVisibility(scoreView, View.INVISIBLE);
					ViewUtils.setVisibility(ratingBar, View.INVISIBLE);
					ViewUtils.setVisibility(bangView, View.VISIBLE);
				} else if (floor.bookScore != null) {
					ViewUtils.setVisibility(scoreView, View.VISIBLE);
					if (noScore) {
						ViewUtils.setVisibility(scoreRatingBar, View.VISIBLE);
						ViewUtils.setVisibility(ratingBar, View.VISIBLE);
					} else {
						ViewUtils.setVisibility(scoreRatingBar, View.GONE);
						ViewUtils.setVisibility(ratingBar, View.GONE);
					}

					ViewUtils.setVisibility(bangView, View.INVISIBLE);
				} else {
					ViewUtils.setVisibility(scoreView, View.INVISIBLE);
					ViewUtils.setVisibility(ratingBar, View.INVISIBLE);
					ViewUtils.setVisibility(bangView, View.INVISIBLE);
				}
			} else {
				ViewUtils.setVisibility(ratingBar, type);
				ViewUtils.setVisibility(scoreView, type);
				ViewUtils.setVisibility(bangView, type);
			}
		}
		ViewUtils.setVisibility(expandPanel, visible ? View.VISIBLE
				: View.GONE);
	}

	@Override
	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}


	/**
	 * 标签高亮
	 */
	private void highlightBangWords(TextView bangTextView) {
		// Needs floor.bangInfo to be non-null; both callers check this first.
		if (PatchProxy.proxy(new Object[]{bangTextView}, this, patchRedirect,
				false, 19286, new Class[]{TextView.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(
				floor.bangInfo.word);
		if (floor.bangInfo.colorPositions != null) {
			for (BookBangInfo.ColorPosition p : floor.bangInfo.colorPositions) {
				// Null entries are skipped. A range is colored only when isValidRange accepts
				// start to start + length. For example, start 2 with length 3 colors characters 2
				// to 4, since the end is exclusive.
				if (p != null
						&& MagicProductUtils.isValidRange(builder, p.start,
						p.start + p.length)) {
					builder.setSpan(
							new ForegroundColorSpan(Color
									.parseColor("#ff463c")), p.start, p.start
									+ p.length, 33);
				}
			}
		}
		bangTextView.setText(builder);
	}
}
