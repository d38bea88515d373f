/*
 * Renders a list of CategorySearchResultModel rows, where toViewType maps each row's model_type to
 * one of six row builders and every builder reuses a recycled view only when its tag holds the
 * matching holder. The main builder, getDatuItemView, fills two product cells that share one
 * height, and runs the bind helpers for each plain product in a fixed order, because later helpers
 * read what earlier ones left behind (priceDecimal and the title text). Clicks on product
 * containers and recommendation words end in the static onItemClick and openRecommendWord. These
 * read categoryId, keyword, source, isTrackReset, openDirectly and isPreview to build a tracking
 * string and page id before dispatching a URL, so those setters must run before the user can
 * click.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.contract.ProductCallback;
import com.dangdang.buy2.categorysearch.CategorySearchDatuItemView;
import com.dangdang.buy2.categorysearch.RecommendItemView;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.productlist.cards.CardProductHolder;
import com.dangdang.buy2.productlist.cards.ThreeProductHolder;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.request.ProductListRequest2;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.util.DisplayUtil;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.AppConfig;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.image.options.ArgbOptions;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategorySearchResultModel;
import com.dangdang.model.CategorySearchYouLike;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public final class CategorySearchAdapter extends BaseAdapter {
	/**
	 * Shared by all instances; every guarded method passes it to PatchProxy.proxy together with
	 * its own integer id.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private LayoutInflater inflater;
	/**
	 * Read directly by getItem, getItemViewType and getView; only getCount tolerates null,
	 * treating it as an empty list.
	 */
	public List<CategorySearchResultModel> models;
	String categoryId;
	String keyword;
	/**
	 * Must stay non-null, because onItemClick calls source.equals on it directly; "list_category"
	 * and "all_search" are the values compared against.
	 */
	String source = "";
	/**
	 * One-way flag set by resetTrack and never cleared here; once set, plain product clicks use
	 * page id 1071 with an empty cid/keyword string.
	 */
	boolean isTrackReset = false;
	RefreshCallback actionListener;
	ProductCallback cartListener;
	/**
	 * Width budget in pixels for a price line, set in the constructor and compared in
	 * adjustPriceDecimal.
	 */
	private int totalWidth = 0;
	private int spacingSmall = 0;
	private int spacingLarge = 0;
	boolean openDirectly = false;
	Boolean isPreview = false;
	/**
	 * Decimal digits of the price bound most recently, without the dot; written by bindPrice and
	 * read by adjustPriceDecimal for the same cell.
	 */
	private String priceDecimal = "";
	/**
	 * Read on every bindCartButton call, so a change shows only on cells bound afterwards.
	 */
	public boolean showCartButton = false;// 购物车按钮是否显示的开关
	private RequestBuilder imageOptions = new RequestBuilder();
	Context context;
	/**
	 * Captured in getView because getDatuItemView gets no parent argument and inflates against
	 * this one.
	 */
	private ViewGroup parentView;
	/**
	 * Set per two-product row by getItemHeight just before setItemHeight applies it to both cells.
	 */
	private int itemHeight;
	String extraParams = "";
	private int itemWidthBothMissing; // 无spu无shop
	private int itemWidthNoSpu; // 无spu且有shop
	private int itemWidthNoShop; // 无shop且有spu
	private int itemWidthDefault; // 默认值
	/**
	 * One listener shared by every product container; getDatuItemView sets each container's tag to
	 * its BaseProductInfo before attaching it, and onItemClick works from that tag.
	 */
	private View.OnClickListener itemClickListener = new RecommendDelegateClickListener(this);
	/**
	 * Indent widths that leave room before the title's first line for the history tag, 35 dp for
	 * bought and 45 dp for recently browsed, used in bindUserBehavior.
	 */
	private int boughtIndentWidth;
	private int browsedIndentWidth;
	/**
	 * Built lazily on the first bindRecommendWords call that has words, then shared by every word
	 * TextView in every row.
	 */
	private LinearLayout.LayoutParams itemLayoutParams;
	private int recommendTextSize;
	private Drawable itemBackground;
	private int advItemWidth;

	/**
	 * Resolves all dimensions once, so later layout work only reads fields.
	 */
	public CategorySearchAdapter(Context context, String extraParams) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		spacingSmall = (int) context.getResources().getDimension(
				R.dimen.dd_dimen_10px);
		spacingLarge = (int) context.getResources().getDimension(
				R.dimen.dd_dimen_16px);
		this.boughtIndentWidth = DimensionUtil.dipToPx(context, 35);
		this.browsedIndentWidth = DimensionUtil.dipToPx(context, 45);
		// Two columns with spacing: for example, on a 1080 px screen with the dimens at 10 and 16
		// px, (1080 - 30) / 2 - 10 - 16 = 499 px.
		totalWidth = (CommonUtils.getScreenWidth(context) - spacingSmall * 3)
				/ 2 - spacingSmall - spacingLarge;
		DebugLog.error("mTotalWidth = " + totalWidth);

		this.extraParams = extraParams;
		// Missing or failed atmosphere images show a transparent drawable rather than a visible
		// placeholder.
		imageOptions.setFallback(R.drawable.transparent).setError(
				R.drawable.transparent);
		initAdaptDimens();
	}

	/**
	 * Converts the fixed dp widths that getItemWidth chooses from into pixels for this context.
	 */
	private void initAdaptDimens() {
		// When PatchProxy reports the call as supported, the redirect has handled it and the body
		// is skipped. Every guarded method below follows the same pattern.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				186, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		itemWidthBothMissing = DimensionUtil
				.dipToPx(this.context, 281);
		itemWidthNoSpu = DimensionUtil.dipToPx(this.context , 299);
		itemWidthNoShop = DimensionUtil.dipToPx(this.context , 310);
		itemWidthDefault = DimensionUtil.dipToPx(this.context , 328);
		advItemWidth = DimensionUtil.dipToPx(this.context , 300);
	}

	/**
	 * No bounds check, so the position must be below getCount.
	 */
	public final Object getItem(int paramInt) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{paramInt}, this, changeQuickRedirect, false, 190, new Class[]{Integer.TYPE}, CategorySearchResultModel.class);
		if (patchProxyResult.isSupported) {
			return (CategorySearchResultModel) patchProxyResult.result;
		}
		return models.get(paramInt);
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	public final long getItemId(int paramInt) {
		return 0;
	}

	public final void setCategoryId(String paramString) {
		this.categoryId = paramString;
	}

	public final void setKeyword(String paramString) {
		this.keyword = paramString;
	}

	public final void resetTrack() {
		this.isTrackReset = true;
	}

	public final void setSource(String paramString) {
		this.source = paramString;
	}

	public final void setCartListener(ProductCallback paramActionListener) {
		this.cartListener = paramActionListener;
	}

	/**
	 * A null observer is ignored instead of being passed to the base class.
	 */
	public final void unregisterDataSetObserver(DataSetObserver paramDataSetObserver) {
		if (PatchProxy.proxy(new Object[]{paramDataSetObserver}, this, changeQuickRedirect, false, 188, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported) {
			return;
		}
		if (paramDataSetObserver != null)
			super.unregisterDataSetObserver(paramDataSetObserver);
	}

	/**
	 * A null or empty models list both yield 0 rows.
	 */
	public final int getCount() {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 189, new Class[0], Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return (Integer) patchProxyResult.result;
		}
		if ((models != null) && (this.models.size() > 0)) {
			return models.size();
		}
		return 0;
	}

	/**
	 * Must stay above the largest value toViewType returns, which is currently 5.
	 */
	public final int getViewTypeCount() {
		return 7;
	}

	/**
	 * Uses the same mapping as getView, so the list only hands back recycled views of the kind
	 * getView will build.
	 */
	public final int getItemViewType(int paramInt) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{paramInt}, this, changeQuickRedirect, false, 191, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return (Integer) patchProxyResult.result;
		}
		return toViewType((models.get(paramInt)).model_type);
	}

	public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
		PatchProxyResult patchProxyResult = PatchProxy
                .proxy(new Object[]{Integer.valueOf(paramInt), convertView, paramViewGroup}, this, changeQuickRedirect, false, 192, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (patchProxyResult.isSupported) {
			return (View) patchProxyResult.result;
		}
		// The parent is recorded before dispatch because the two-product builder reads parentView.
		CategorySearchResultModel csrm = this.models.get(paramInt);
		this.parentView = paramViewGroup;
		switch (toViewType(csrm.model_type)) {
		case 0:
			convertView = getDatuItemView(paramInt, convertView, csrm);
			break;
		case 1:
			convertView = getYouLikeTitleView(convertView, csrm);
			break;
		case 2:
			convertView = getRecommendView(convertView, paramViewGroup, csrm);
			break;
		case 3:
			convertView = getProductFloorView(paramInt, convertView, paramViewGroup, csrm);
			break;
		case 4:
			convertView = getNoMoreDataLayoutView(convertView);
			break;
		case 5:
			convertView = getCardProductFloorView(paramInt, convertView, paramViewGroup, csrm);
			break;
		default:
			// Unknown model types get a fresh blank View on every call, and the error is logged.
			convertView = new View(this.context);
			Log.e("NewProductList", "Error Model to ViewType!!!");
		}
		return convertView;
	}

	/**
	 * Reuses the view only if its tag is a CardProductHolder; otherwise it inflates the card
	 * layout and stores a new holder as the tag.
	 */
	private View getCardProductFloorView(int position, View convertView, ViewGroup viewGroup, CategorySearchResultModel model) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, viewGroup, model}, this, changeQuickRedirect, false, 193, new Class[]{Integer.TYPE, View.class, ViewGroup.class, CategorySearchResultModel.class}, View.class);
		if (patchProxyResult.isSupported) {
			return (View) patchProxyResult.result;
		}
		CardProductHolder cardProductHolder;
		if ((convertView == null) || !(convertView.getTag() instanceof CardProductHolder)) {
			convertView = this.inflater.inflate(R.layout.search_special_rec_item_new, viewGroup, false);
			cardProductHolder = new CardProductHolder(this.context, convertView);
			convertView.setTag(cardProductHolder);
		} else {
			cardProductHolder = (CardProductHolder) convertView.getTag();
		}
		// Sets the flag on the model itself on every bind, so the floor stays marked after this
		// row has been shown.
		model.recProductFloor.hasExtra = true;
		cardProductHolder.bind(position, model.recProductFloor);
		return convertView;
	}

	/**
	 * Same reuse pattern as the card floor, but with ThreeProductHolder and its own layout, and it
	 * leaves hasExtra untouched.
	 */
	private View getProductFloorView(int position, View convertView, ViewGroup viewGroup, CategorySearchResultModel model) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, viewGroup, model}, this, changeQuickRedirect, false, 194, new Class[]{Integer.TYPE, View.class, ViewGroup.class, CategorySearchResultModel.class}, View.class);
		if (patchProxyResult.isSupported) {
			return (View) patchProxyResult.result;
		}
		ThreeProductHolder threeProductHolder;
		if ((convertView == null) || !(convertView.getTag() instanceof ThreeProductHolder)) {
			convertView = this.inflater.inflate(R.layout.search_special_rec_item, viewGroup, false);
			threeProductHolder = new ThreeProductHolder(this.context, convertView);
			convertView.setTag(threeProductHolder);
		} else {
			threeProductHolder = (ThreeProductHolder) convertView.getTag();
		}
		threeProductHolder.bind(position, model.recProductFloor);
		return convertView;
	}

	/**
	 * Static footer row: no model data is bound, and the holder only keeps references to the image
	 * and the content layout.
	 */
	private View getNoMoreDataLayoutView(View convertView) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 195, new Class[]{View.class}, View.class);
		if (patchProxyResult.isSupported) {
			return (View) patchProxyResult.result;
		}
		NoMoreDataHolder noMoreDataHolder;
		if ((convertView == null || !(convertView.getTag() instanceof NoMoreDataHolder))) {
			noMoreDataHolder = new NoMoreDataHolder();
			convertView = this.inflater.inflate(R.layout.category_search_result_no_more_data, null);
			noMoreDataHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_no_more_data);
			noMoreDataHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_more_content);
		} else {
			noMoreDataHolder = (NoMoreDataHolder) convertView.getTag();
		}
		return convertView;
	}

	/**
	 * Fills a row with two recommendation cells from the left and right entries of the model, so
	 * both must be non-null.
	 */
	private View getRecommendView(View convertView, ViewGroup viewGroup, CategorySearchResultModel model) {
		PatchProxyResult patchProxyResult = PatchProxy
				.proxy(new Object[]{convertView, viewGroup, model}, this, changeQuickRedirect, false, 196, new Class[]{View.class, ViewGroup.class, CategorySearchResultModel.class}, View.class);
		if (patchProxyResult.isSupported) {
			return (View) patchProxyResult.result;
		}
		RecommendHolder recommendHolder;
		if ((convertView == null) || !(convertView.getTag() instanceof RecommendHolder)) {
			recommendHolder = new RecommendHolder();
			convertView = this.inflater.inflate(R.layout.recommend_list_item, viewGroup, false);
			recommendHolder.left = ((RecommendItemView) convertView.findViewById(R.id.riv_left));
			recommendHolder.right = ((RecommendItemView) convertView.findViewById(R.id.riv_right));
			convertView.setTag(recommendHolder);
		} else {
			recommendHolder = (RecommendHolder) convertView.getTag();
			// On reuse, the placeholder replaces the previous product's image until loadImage
			// brings the new one.
			recommendHolder.left.productImage.setImageResource(R.drawable.default_icon_white);
			recommendHolder.right.productImage.setImageResource(R.drawable.default_icon_white);
		}
		CategorySearchYouLike csryl = model.mCSYouLikeLeft;
		CategorySearchYouLike csyl = model.mCSYouLikeRight;
		recommendHolder.left.setTag(csryl);
		recommendHolder.right.setTag(csyl);
		// Position code is 1038 when source is "all_search" and 1083 for any other source,
		// including the default empty string.
		int tag = 1038;
		if (!"all_search".equals(this.source)) {
			tag = 1083;
		}
		recommendHolder.left.setPosition(tag);
		recommendHolder.right.setPosition(tag);
		recommendHolder.left.bindItem(csryl, "");
		recommendHolder.right.bindItem(csyl, "");
		recommendHolder.left.loadImage(csryl.image_url);
		recommendHolder.right.loadImage(csyl.image_url);
		return convertView;
	}

	/**
	 * Title row: only the youLikeTitle text is bound.
	 */
	private View getYouLikeTitleView(View convertView, CategorySearchResultModel paramCategorySearchResultModel) {
		PatchProxyResult patchProxyResult = PatchProxy
				.proxy(new Object[]{convertView, paramCategorySearchResultModel}, this, changeQuickRedirect, false, 197, new Class[]{View.class, CategorySearchResultModel.class}, View.class);
		if (patchProxyResult.isSupported) {
			return (View) patchProxyResult.result;
		}
		YouLikeTitleHolder youLikeTitleHolder;
		if ((convertView == null) || !(convertView.getTag() instanceof YouLikeTitleHolder)) {
			youLikeTitleHolder = new YouLikeTitleHolder();
			convertView = this.inflater.inflate(R.layout.you_like_title_layout, null);
			youLikeTitleHolder.title_view = ((TextView) convertView.findViewById(R.id.tv_you_like_title));
		} else {
			youLikeTitleHolder = (YouLikeTitleHolder) convertView.getTag();
		}
		youLikeTitleHolder.title_view.setText(paramCategorySearchResultModel.youLikeTitle);
		return convertView;
	}

	/**
	 * Checks run in order and the first match wins. For example, model_type 0 with a shop_name but
	 * an empty spuListStr gives itemWidthNoSpu (299 dp), while model_type 1 gives that width
	 * before any emptiness check and model_type 8 gives advItemWidth.
	 */
	private int getItemWidth(BaseProductInfo bpi) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bpi}, this, changeQuickRedirect, false, 200, new Class[]{BaseProductInfo.class}, Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return (Integer) patchProxyResult.result;
		}
		if (bpi.model_type == 1) {
			return this.itemWidthNoSpu;
		} else if (bpi.model_type == 8) {
			return this.advItemWidth;
		} else if (CommonUtils.isEmptyString(bpi.shop_name)
				&& CommonUtils.isEmptyString(bpi.spuListStr)) {
			return this.itemWidthBothMissing;
		} else if (CommonUtils.isEmptyString(bpi.spuListStr)) {
			return this.itemWidthNoSpu;
		} else if (CommonUtils.isEmptyString(bpi.shop_name)) {
			return this.itemWidthNoShop;
		} else {
			return this.itemWidthDefault;
		}
	}

	/**
	 * Visibility is set in both branches, so a recycled view does not keep an earlier state.
	 */
	private void setTextOrHide(TextView paramTextView, String paramString) {
		if (PatchProxy.proxy(new Object[]{paramTextView, paramString}, this, changeQuickRedirect, false, 201, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (CommonUtils.isEmptyString(paramString)) {
			ViewUtils.setVisibility(paramTextView, View.GONE);
			return;
		}
		ViewUtils.setVisibility(paramTextView, View.VISIBLE);
		paramTextView.setText(paramString);
	}

	/**
	 * Wraps whatever text datuTitle holds now, so it must run after bindProductName.
	 */
	private void bindUserBehavior(BaseProductInfo bpi, CategorySearchDatuItemView itemView) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bpi, itemView}, this, changeQuickRedirect, false, 202, new Class[]{BaseProductInfo.class, CategorySearchDatuItemView.class}, Void.TYPE);
		if (patchProxyResult.isSupported) {
			return;
		}
		// A null behavior becomes "", because a switch on a null String throws
		// NullPointerException.
		if (CommonUtils.isEmptyString(bpi.user_behavior)) {
			bpi.user_behavior = "";
		}

		// 1 已购买  2  近期浏览  其他不显示
		LeadingMarginSpan.Standard standard;
		SpannableString spannableString;
		switch (bpi.user_behavior) {
			case "1":
				itemView.historyTag.setText("已购买");
				standard = new LeadingMarginSpan.Standard(boughtIndentWidth, 0);
				spannableString = new SpannableString(itemView.datuTitle.getText());
				// A zero-length paragraph span at index 0 indents only the first line by the first
				// width, so the tag sits before the title's opening words.
				spannableString.setSpan(standard, 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				itemView.datuTitle.setText(spannableString);
				itemView.historyTag.setVisibility(View.VISIBLE);
				break;
			case "2":
				itemView.historyTag.setText("近期浏览");
				standard = new LeadingMarginSpan.Standard(browsedIndentWidth, 0);
				spannableString = new SpannableString(itemView.datuTitle.getText());
				spannableString.setSpan(standard, 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				itemView.datuTitle.setText(spannableString);
				itemView.historyTag.setVisibility(View.VISIBLE);
				break;
			default:
				// The default case also rewraps the title, with a zero margin, while it hides the
				// tag.
				standard = new LeadingMarginSpan.Standard(0, 0);
				spannableString = new SpannableString(itemView.datuTitle.getText());
				spannableString.setSpan(standard, 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				itemView.datuTitle.setText(spannableString);
				itemView.historyTag.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Acts only when the product has at least one word; the panel is then shown and rebuilt from
	 * scratch.
	 */
	private void bindRecommendWords(FlowLayout flowLayout, BaseProductInfo bpi) {
		if (PatchProxy.proxy(new Object[]{flowLayout, bpi}, this, changeQuickRedirect, false, 203, new Class[]{FlowLayout.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		if (bpi.recommendWords != null && bpi.recommendWords.size() > 0) {
			// Computes the shared sizes once. For example, on a 1080 px display at density 3, (540
			// - 9 - 4 * 12) / 2 = 241 px per word box, 96 px high, with 12 px side margins and 30
			// px top and bottom margins.
			if (this.itemLayoutParams == null) {
				int itemHeight = DimensionUtil.dipToPx(this.context, 32);
				int padding = DimensionUtil.dipToPx(this.context , 4);
				int itemWidth = (DisplayUtil.getDisplay(this.context).getWidth() / 2 - DimensionUtil.dipToPx(this.context , 3) - (padding * 4)) / 2;
				this.itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
				float radius = DimensionUtil.dipToPx(this.context, 5);
				// A solid color of -1 is opaque white as an ARGB int.
				this.itemBackground = ShapeBuilder.create().setShape(0).setSolidColor(-1).setCornerRadius(radius).build();
				this.itemLayoutParams.rightMargin = padding;
				this.itemLayoutParams.leftMargin = padding;
				int topPadding = DimensionUtil.dipToPx(this.context, 10);
				this.itemLayoutParams.topMargin = topPadding;
				this.itemLayoutParams.bottomMargin = topPadding;

				// The size is stored in pixels, which is why setTextSize below uses
				// COMPLEX_UNIT_PX.
				this.recommendTextSize = DimensionUtil.dipToPx(this.context , 12);
			}
			flowLayout.setVisibility(View.VISIBLE);
			// Clears the words left from the previous product bound to this recycled panel.
			flowLayout.removeAllViews();
			for (BaseProductInfo.RecommendWord word : bpi.recommendWords) {
				TextView textView = new TextView(this.context);
				textView.setLayoutParams(this.itemLayoutParams);
				textView.setText(word.show_name);
				textView.setLines(1);
				textView.setEllipsize(TextUtils.TruncateAt.END);
				textView.setTextColor(Color.parseColor("#3c3c3c"));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.recommendTextSize);
				textView.setGravity(Gravity.CENTER);
				// setBackground exists from API 16; older devices use the deprecated
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					textView.setBackground(this.itemBackground);
				} else {
					textView.setBackgroundDrawable(this.itemBackground);
				}

				flowLayout.addView(textView);

				// Each listener captures the adapter and its own word, for openRecommendWord.
				textView.setOnClickListener(new RecommendWordClickListener(this, word));
			}
		}
	}

	/**
	 * Uses the existing layout params if the view has them; otherwise it creates params with
	 * MATCH_PARENT width and the height from itemHeight.
	 */
	private void setItemHeight(View itemView) {
		if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 204, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		if (itemView.getLayoutParams() != null) {
			itemView.getLayoutParams().height = this.itemHeight;
		} else {
			itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight));
		}
	}

	/**
	 * Rounds half-up on the hundredths digit and drops any digits after it. For example, 8.56
	 * gives 856, and 85 + 1 = 86, so 8.6; 7.849 gives 784, so 7.8. Zero or negative input returns
	 * 0.
	 */
	private static float roundToOneDecimal(float value) {
		float rounded = 0f;
		if (value > 0f) {
			//四舍五入
			rounded = ((int) (value * 100)) / 10 + (((int) (value * 100)) % 10 > 4 ? 1 : 0);
			return rounded / 10f;
		}
		return rounded;
	}

	/**
	 * Measures the price parts with UNSPECIFIED specs (mode 0) to learn their natural widths
	 * before any layout pass.
	 */
	private void adjustPriceDecimal(CategorySearchDatuItemView itemView, BaseProductInfo bpi) {
		if (PatchProxy.proxy(new Object[]{itemView, bpi}, this, changeQuickRedirect, false, 206, new Class[]{CategorySearchDatuItemView.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		int priceDecimalWidth = 0;
		int priceWidth = 0;
		int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);

		// Mirrors bindPrice: a product with orig_ebook_paytype shows no currency icon, so the icon
		// adds no width.
		if (bpi != null && !TextUtils.isEmpty(bpi.orig_ebook_paytype)) {
			itemView.priceIcon.setVisibility(View.GONE);
		} else {
			itemView.priceIcon.setVisibility(View.VISIBLE);
			itemView.priceIcon.measure(spec, heightSpec);
			priceWidth += itemView.priceIcon.getMeasuredWidth();
		}
		itemView.price.measure(spec, heightSpec);
		int width = priceWidth + itemView.price.getMeasuredWidth();

		if (itemView.priceDecimal.getVisibility() == View.VISIBLE) {
			itemView.priceDecimal.measure(spec, heightSpec);
			priceDecimalWidth = itemView.priceDecimal.getMeasuredWidth();
		}
		// 判断是否小数点有显示
		if ((width + priceDecimalWidth > this.totalWidth)
				&& itemView.priceDecimal.getVisibility() == View.VISIBLE
				&& !TextUtils.isEmpty(this.priceDecimal)) {
			int trimmedWidth = 0;
			String str = priceDecimal;
			while (str.endsWith("0")) {
				str = str.substring(0, str.length() - 1);
			}
			if (TextUtils.isEmpty(str)) {
				itemView.priceDecimal.setText("");
			} else {
				itemView.priceDecimal.setText("." + str);
				itemView.priceDecimal.measure(spec, heightSpec);
				trimmedWidth = itemView.priceDecimal.getMeasuredWidth();
			}
			// 去掉末尾的0仍放不下时恢复完整小数
			if (width + trimmedWidth > this.totalWidth) {
				itemView.priceDecimal.setText("." + priceDecimal);
			}
		}

	}

	private void bindProductName(TextView productNameTextView, BaseProductInfo bpi) {
		if (PatchProxy.proxy(new Object[]{productNameTextView, bpi}, this, changeQuickRedirect, false, 207, new Class[]{TextView.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		// An empty name gives empty text; any other name goes through highlightName.
		productNameTextView.setText(TextUtils.isEmpty(bpi.name) ? "" : highlightName(bpi));
	}

	/**
	 * 处理价格
	 * e卡产品如果返回了orig_ebook_paytype则以字面显示
     */
	private void bindPrice(CategorySearchDatuItemView itemView, BaseProductInfo bpi) {
		if (PatchProxy.proxy(new Object[]{itemView, bpi}, this, changeQuickRedirect, false, 208, new Class[]{CategorySearchDatuItemView.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		// Reset first, so a price without decimals does not leave the previous cell's digits for
		// adjustPriceDecimal.
		this.priceDecimal = "";
		float originalPrice = 0f;
		if (bpi != null && !TextUtils.isEmpty(bpi.original_price)) {
			// Commas are stripped before parsing, so "1,299.00" is read as 1299.0; any other
			// non-numeric text would throw.
			originalPrice = Float.valueOf(bpi.original_price.replace(",", ""));
		}
		// This literal label returns before the discount and e-book handling below.
		if (!TextUtils.isEmpty(bpi.orig_ebook_paytype)) {
			itemView.price.setText(bpi.orig_ebook_paytype);
			itemView.priceDecimal.setText("");
			itemView.ebookSpace.setVisibility(View.INVISIBLE);
			return;
		}

		float ddPrice = 0f;
		// E-book prices come from eBook.ebook_dd_price; if eBook is null, ddPrice stays 0 and the
		// price texts are not set.
		if (bpi.is_ebook) {
			AppConfig.isAvailable();
			BaseProductInfo.EBook eBook = bpi.eBook;
			if (eBook != null) {
				String prices = trimTrailingZeros(eBook.ebook_dd_price);
				ddPrice = Float.valueOf(eBook.ebook_dd_price.replace(",", ""));
				// For example, "1234.50" keeps its zeros (integer part at most 4 chars), giving
				// "1234" and decimal "50"; "12345.50" becomes "12345.5", giving "12345" and "5";
				// "12345.00" becomes "12345" with no decimal.
				String[] splits = prices.split("\\.");
				if (splits.length > 1) {
					itemView.price.setText(splits[0]);
					this.priceDecimal = splits[1];
					itemView.priceDecimal.setText("." + priceDecimal);
				} else {
					itemView.price.setText(prices);
					itemView.priceDecimal.setText("");
				}
			}
		} else {
			String prices = trimTrailingZeros(bpi.price);
			ddPrice = NumberParser.toFloat(bpi.price.replace(",", ""));
			String[] splits = prices.split("\\.");
			if (splits.length > 1) {
				itemView.price.setText(splits[0]);
				this.priceDecimal = splits[1];
				itemView.priceDecimal.setText("." + this.priceDecimal);
			} else {
				itemView.price.setText(prices);
				itemView.priceDecimal.setText("");
			}
		}

		if (originalPrice > 0f) {
			// Discount in tenths, so 10 times the ratio. For example, 39.8 over 59 is 6.7457,
			// which rounds to 6.7, so the label is "6.7折".
			String str = String.valueOf(roundToOneDecimal(10f * ddPrice / originalPrice));
			String[] strArr = str.split("\\.");
			// Normalizes the label to exactly one decimal digit, appending ".0" when
			// String.valueOf gives no dot.
			if (strArr.length <= 1) {
				str = str + ".0";
			} else if (strArr[1].length() > 0) {
				str = strArr[0] + "." + strArr[1].charAt(0);
			}
			itemView.discountPrice.setText(str + "折");
			// The discount shows only for is_publication "1" with an original price, when the
			// prices differ, the product is not an e-book, and the label is not "10.0".
			if (!TextUtils.isEmpty(bpi.is_publication) && bpi.is_publication.equals("1") && !TextUtils.isEmpty(bpi.original_price)) {
				if (ddPrice == originalPrice || bpi.is_ebook) {
					itemView.discountPrice.setVisibility(View.GONE);
				} else {
					if (!str.equals("10.0")) {
						itemView.discountPrice.setVisibility(View.VISIBLE);
					} else {
						itemView.discountPrice.setVisibility(View.GONE);
					}
				}
			} else {
				itemView.discountPrice.setVisibility(View.GONE);
			}
		} else {
			itemView.discountPrice.setVisibility(View.GONE);
		}
		// The e-book version price shows only when both show_ebook_flag and has_ebook are true.
		// INVISIBLE keeps the space it takes in the layout.
		if (!bpi.show_ebook_flag || !bpi.has_ebook) {
			itemView.ebookSpace.setVisibility(View.INVISIBLE);
			itemView.ebookVerPrice.setVisibility(View.INVISIBLE);
		} else { // 展示电子版
			itemView.ebookSpace.setVisibility(View.VISIBLE);
			itemView.ebookVerPrice.setVisibility(View.VISIBLE);
			BaseProductInfo.EBook eBook = bpi.eBook;
			float price = 0; // 电子版价格
			// Any parse failure is swallowed and leaves price at 0, which selects the free label
			// below.
			try {
				price = Float.parseFloat(eBook.ebook_dd_price.replace(",", ""));
			} catch (Exception e) {

			}
			if (!TextUtils.isEmpty(eBook.ebook_dd_price) && price > 0) {
				itemView.ebookVerPrice.setText(context.getString(R.string.ebook_money_symbol,
						eBook.ebook_dd_price));
			} else { // 电子书免费
				itemView.ebookVerPrice.setText(R.string.product_buy_ebook_free);
			}
		}

	}

	private void bindCartButton(CategorySearchDatuItemView itemView, BaseProductInfo paramBaseProductInfo) {
		if (PatchProxy.proxy(new Object[]{itemView, paramBaseProductInfo}, this, this.changeQuickRedirect, false, 209, new Class[]{CategorySearchDatuItemView.class 
				, BaseProductInfo.class}, Void.TYPE).isSupported)
        return;
   
     	// Visibility follows the adapter-wide switch, the grey icon marks products whose
     	// add_cart_btn_show is false, and a new listener capturing this product replaces the
     	// recycled one.
     	itemView.addCartIcon.setVisibility(this.showCartButton ? View.VISIBLE : View.GONE);
     	itemView.addCartIcon.setImageResource(paramBaseProductInfo.add_cart_btn_show ? R.drawable.icon_add_cart : R.drawable.icon_add_cart_grey);
     	itemView.addCartIcon.setOnClickListener(new AddCartClickListener(this, paramBaseProductInfo));
	}

	private void bindTags(CategorySearchDatuItemView itemView, BaseProductInfo bpi) {
		if (PatchProxy.proxy(new Object[]{itemView, bpi}, this, changeQuickRedirect, false, 210, new Class[]{CategorySearchDatuItemView.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		// The ad tag shows only for an AdvProduct whose label_recommend is true and whose ad_style
		// is not 2; every other case hides it.
		int visibility = View.GONE;
		int ad_style = bpi instanceof BaseProductInfo.AdvProduct ? ((BaseProductInfo.AdvProduct) bpi).ad_style : 0;
		if (ad_style == 2) {
			itemView.adTag.setVisibility(View.GONE);
		} else if (bpi instanceof BaseProductInfo.AdvProduct) {
			if (((BaseProductInfo.AdvProduct) bpi).label_recommend) {
				visibility = View.VISIBLE;
			}
			itemView.adTag.setVisibility(visibility);
		} else {
			itemView.adTag.setVisibility(View.GONE);
		}

		// Product tags are set for every product, ad or not.
		itemView.tagLayout.setTags(bpi.productTags);
	}

	private SpannableString highlightName(BaseProductInfo bpi) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bpi}, this, changeQuickRedirect, false, 211, new Class[]{BaseProductInfo.class}, SpannableString.class);
		if (patchProxyResult.isSupported) {
			return (SpannableString) patchProxyResult.result;
		}
		// Highlight ranges are int[] pairs of start and end, with end exclusive. For example, with
		// a 10-char name, [2,5] colors chars 2 to 4, while [8,12], [-1,3] and [4,4] are skipped.
		SpannableString spannableString = new SpannableString(bpi.name);
		ArrayList arrayList = bpi.highlightArray;
		if (arrayList != null) {
			int size = arrayList.size();
			int length = bpi.name.length();
			if (size > 0) {
				for (int i = 0; i < size; i++) {
					int[] iArr = (int[]) arrayList.get(i);
					if ((iArr[0] != -1) && (iArr[1] != -1) && iArr[1] - iArr[0] > 0 && iArr[0] >= 0 && iArr[1] <= length) {
						spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff463c")), iArr[0], iArr[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
		}
		return spannableString;
	}

	private String trimTrailingZeros(String str) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false,
				212, new Class[]{String.class}, String.class);
		if (patchProxyResult.isSupported) {
			return (String) patchProxyResult.result;
		}
		// Null or empty input, and strings without a dot, come back unchanged.
		if (TextUtils.isEmpty(str)) {
			return str;
		}
		String[] split = str.split("\\.");
		if (split.length <= 1) {
			return str;
		}
		// Trailing zeros are removed only when the integer part is longer than 4 characters. For
		// example, "12345.600" becomes "12345.6", "12345.000" becomes "12345", and "1234.500"
		// stays as it is.
		if (split[0].length() > 4) {
			int zeroCount = 0;
			int length = split[1].length();
			// Counts zeros from the right end of the decimal part, stopping at the first digit
			// that is not a zero.
			for (int j = length - 1; j >= 0 && ("" + split[1].charAt(j)).equals("0"); j--) {
				zeroCount++;
			}
			String decimals = "";
			for (int i = 0; i < length - zeroCount; i++) {
				decimals = decimals + split[1].charAt(i);
			}
			if (!TextUtils.isEmpty(decimals)) {
				str = split[0] + "." + decimals;
			} else {
				str = split[0];
			}
		}
		return str;
	}

	/**
	 * Maps model_type 0, 5, 6, 3, 7 and 9 to view types 0 to 5; any other value gives -1, which
	 * falls to the default branch in getView. Keep this mapping in step with getViewTypeCount and
	 * the switch in getView.
	 */
	private static int toViewType(int paramInt) {
		int i = -1;
		switch (paramInt) {
		case 0:
			i = 0;
			break;
		case 5:
			i = 1;
			break;
		case 6:
			i = 2;
			break;
		case 3:
			i = 3;
			break;
		case 7:
			i = 4;
			break;
		case 9:
			i = 5;
			break;
		}

		return i;
	}

	private View getDatuItemView(int position, View view,CategorySearchResultModel model) {
		PatchProxyResult patchProxyResult = PatchProxy
				.proxy(new Object[]{model, Integer.valueOf(position), view}, this, changeQuickRedirect, false, 198, new Class[]{CategorySearchResultModel.class, Integer.TYPE, View.class}, View.class);
		if (patchProxyResult.isSupported) {
			return (View) patchProxyResult.result;
		}

		BaseProductInfo leftProduct;
		BaseProductInfo rightProduct;
		DatuHolder datuHolder;
		// A new holder is made when the recycled view is missing or holds another holder type; on
		// reuse, both images are first reset to the placeholder.
		if ((view == null) || !(view.getTag() instanceof DatuHolder)) {
			datuHolder = new DatuHolder();
			view = this.inflater.inflate(R.layout.category_search_datu_layout, parentView, false);
			datuHolder.left = ((CategorySearchDatuItemView) view.findViewById(R.id.csdiv_left));
			datuHolder.right = ((CategorySearchDatuItemView) view.findViewById(R.id.csdiv_right));
			view.setTag(datuHolder);
		} else {
			datuHolder = (DatuHolder) view.getTag();
			datuHolder.left.datuImage.setImageResource(R.drawable.default_icon_white);
			datuHolder.right.datuImage.setImageResource(R.drawable.default_icon_white);
		}
		leftProduct = model.mBPILeft;
		rightProduct = model.mBPIRight;
		// Must be assigned before the two setItemHeight calls, which read the field.
		itemHeight = getItemHeight(leftProduct, rightProduct);
		setItemHeight(datuHolder.left);
		setItemHeight(datuHolder.right);
		// model_type 4 shows the cell's recommendation words and hides the product container; any
		// other non-zero type is left to the cell's own bindItem.
		if (leftProduct.model_type == 4) {
			datuHolder.left.bindItem(position, 4, leftProduct);
			bindRecommendWords(datuHolder.left.flowLayout, leftProduct);
			ViewUtils.hide(datuHolder.left.container);
		} else if (leftProduct.model_type != 0) {
			datuHolder.left.bindItem(position, leftProduct.model_type, leftProduct);
			ViewUtils.hide(datuHolder.left.container);
		} else {
			ViewUtils.show(datuHolder.left.container);
			ViewUtils.hide(datuHolder.left.multiTypeContainer);
			// Old tag views are cleared before bindTags sets the new tags.
			datuHolder.left.tagLayout.removeAllViews();
			ImageLoader.getInstance().loadWithOptionsAndListener(context ,leftProduct.image_url , datuHolder.left.datuImage , ArgbOptions.createArgbOptions() , null);
			if (datuHolder.left.atmosphereImage != null) {
				if (!TextUtils.isEmpty(leftProduct.atmosphere_image_big)) {
					datuHolder.left.atmosphereImage.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().loadWithOptionsAndListener(context , leftProduct.atmosphere_image_big , datuHolder.left.atmosphereImage , this.imageOptions , null);
				} else {
					datuHolder.left.atmosphereImage.setVisibility(View.GONE);
				}
			}
			bindProductName(datuHolder.left.datuTitle, leftProduct);
			datuHolder.left.container.setTag(leftProduct);
			bindTags(datuHolder.left, leftProduct);
			bindCartButton(datuHolder.left, leftProduct);
			// Price binding must come before adjustPriceDecimal, which reads the priceDecimal this
			// call sets.
			bindPrice(datuHolder.left, leftProduct);
			datuHolder.left.container.setOnClickListener(this.itemClickListener);
			adjustPriceDecimal(datuHolder.left, leftProduct);

			datuHolder.left.colorInfoView.setColors(leftProduct.colors);
			// Runs after bindProductName so the title text it wraps is the new name.
			bindUserBehavior(leftProduct, datuHolder.left);
			setTextOrHide(datuHolder.left.outOfStockText, leftProduct.stock_desc);
			datuHolder.left.itemHelper.bind(position, leftProduct);
		}
		if (rightProduct.model_type == 4) {
			datuHolder.right.bindItem(position, 4, rightProduct);
			bindRecommendWords(datuHolder.right.flowLayout, rightProduct);
			ViewUtils.hide(datuHolder.right.container);
		} else if (rightProduct.model_type != 0) {
			datuHolder.right.bindItem(position, rightProduct.model_type, rightProduct);
			ViewUtils.hide(datuHolder.right.container);
		} else {
			ViewUtils.show(datuHolder.right.container);
			ViewUtils.hide(datuHolder.right.multiTypeContainer);
			datuHolder.right.tagLayout.removeAllViews();
			// A balance item fills the right slot with no content, and its container is hidden.
			if (!rightProduct.isDatuBalanceItem) {
				datuHolder.right.container.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().loadWithOptionsAndListener(context, rightProduct.image_url, datuHolder.right.datuImage, ArgbOptions.createArgbOptions(), null);
				if (datuHolder.right.atmosphereImage != null) {
					if (!TextUtils.isEmpty(rightProduct.atmosphere_image_big)) {
						datuHolder.right.atmosphereImage.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().loadWithOptionsAndListener(context, rightProduct.atmosphere_image_big, datuHolder.right.atmosphereImage , this.imageOptions, null);
					} else {
						datuHolder.right.atmosphereImage.setVisibility(View.GONE);
					}
				}
				bindProductName(datuHolder.right.datuTitle, rightProduct);
				datuHolder.right.container.setTag(rightProduct);
				bindTags(datuHolder.right, rightProduct);
				bindCartButton(datuHolder.right, rightProduct);
				bindPrice(datuHolder.right, rightProduct);
				datuHolder.right.container.setOnClickListener(this.itemClickListener);
				adjustPriceDecimal(datuHolder.right, rightProduct);

				datuHolder.right.colorInfoView.setColors(rightProduct.colors);
				bindUserBehavior(rightProduct, datuHolder.right);
				setTextOrHide(datuHolder.right.outOfStockText, rightProduct.stock_desc);
				datuHolder.right.itemHelper.bind(position, rightProduct);
			} else {
				datuHolder.right.container.setVisibility(View.GONE);
			}
		}
		return view;
	}

	/**
	 * Both cells take the larger of their two widths as the shared height. For example, an ad at
	 * 300 dp beside a default item at 328 dp gives 328 dp.
	 */
	private int getItemHeight(BaseProductInfo left, BaseProductInfo right) {
		PatchProxyResult patchProxyResult = PatchProxy
				.proxy(new Object[]{left, right}, this, changeQuickRedirect, false, 199, new Class[]{BaseProductInfo.class, BaseProductInfo.class}, Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return (Integer) patchProxyResult.result;
		}
		int itemWidth = Math.max(getItemWidth(left), getItemWidth(right));
		return itemWidth;
	}

	// 商品点击：拼接统计参数并跳转商品详情
	static void onItemClick(CategorySearchAdapter adapter, View view) {
		// Also returns when the view has no tag, so a container without a bound product does
		// nothing.
		if (PatchProxy.proxy(new Object[]{view}, adapter, changeQuickRedirect, false, 213, new Class[]{View.class}, Void.TYPE).isSupported
				|| view.getTag() == null) {
			return;
		}
		StringBuilder builder = new StringBuilder();
		if (TextUtils.equals("list_category", adapter.source)) {
			AppLogger.logEvent("product");
		} else {
			AppLogger.logEvent("product");
		}
		int pageId = 1038;
		// Checked before the plain BaseProductInfo branch, so an AdvProduct tag never reaches the
		// second branch.
		if (view.getTag() instanceof BaseProductInfo.AdvProduct) {
			BaseProductInfo.AdvProduct product = (BaseProductInfo.AdvProduct) view.getTag();
			// For "list_category" the string is "cid=X#keyword=Y", with the '#' attached to the
			// keyword. Otherwise it is attached after cid, so a missing keyword gives "cid=X#".
			if (adapter.source.equals("list_category")) {
				if (!TextUtils.isEmpty(adapter.categoryId)) {
					builder.append("cid=");
					builder.append(adapter.categoryId);
				}
				if (!TextUtils.isEmpty(adapter.keyword)) {
					builder.append("#");
					builder.append("keyword=");
					builder.append(adapter.keyword);
				}
				pageId = 1083;
			} else {
				if (!TextUtils.isEmpty(adapter.categoryId)) {
					builder.append("cid=");
					builder.append(adapter.categoryId);
					builder.append("#");
				}
				if (!TextUtils.isEmpty(adapter.keyword)) {
					builder.append("keyword=");
					builder.append(adapter.keyword);
				}
			}
			if (adapter.isPreview) {
				DebugLog.trackEvent(adapter.context, 1851, 4201, "", "", 0, "");
			}
			// The trace string starts with isAd=1, then extraParams, then the traceId hashtag.
			// After dispatch, the ad id and callback url are passed to AdvHelper.
			UrlDispatcher.getInstance().build(adapter.context, NormalActivity.generateProductAction(product.id))
					.startWithTrace("isAd=1" + adapter.extraParams + TraceReporter.toHashTag(product.traceId), product.traceId,
							builder.toString(), pageId);
			AdvHelper.getInstance().addId(product.ad_id);
			AdvHelper.getInstance().submitId(product.callback_url);
			if (adapter.actionListener != null) {
				// Returns after the refresh, so onRefresh runs at most once per click on either
				// path.
				adapter.actionListener.onRefresh();
				return;
			}
		} else if (view.getTag() instanceof BaseProductInfo) {
			BaseProductInfo product = (BaseProductInfo) view.getTag();
			// Opening directly, or in preview, skips all tracking and the refresh.
			if (adapter.openDirectly || adapter.isPreview) {
				UrlDispatcher.getInstance().build(adapter.context, NormalActivity.generateProductAction(product.id)).start();
				return;
			}
			// A non-empty auctionUrl is opened instead of the product page, with no tracking and
			// no refresh.
			if (!TextUtils.isEmpty(product.auctionUrl)) {
				UrlDispatcher.getInstance().build(adapter.context, product.auctionUrl).start();
				return;
			}
			if (adapter.source.equals("list_category")) {
				if (!TextUtils.isEmpty(adapter.categoryId)) {
					builder.append("cid=");
					builder.append(adapter.categoryId);
				}
				if (!TextUtils.isEmpty(adapter.keyword)) {
					builder.append("#");
					builder.append("keyword=");
					builder.append(adapter.keyword);
				}
				pageId = 1083;
			} else {
				if (!TextUtils.isEmpty(adapter.categoryId)) {
					builder.append("cid=");
					builder.append(adapter.categoryId);
					builder.append("#");
				}
				if (!TextUtils.isEmpty(adapter.keyword)) {
					builder.append("keyword=");
					builder.append(adapter.keyword);
				}
			}
			// The reset flag discards the cid and keyword string and switches to page id 1071.
			if (adapter.isTrackReset) {
				pageId = 1071;
				builder = new StringBuilder();
			}
			MobclickAgent.onEvent(adapter.context, "Itemclick", adapter.context.getString(R.string.str_click));
			UrlDispatcher.getInstance().build(adapter.context, NormalActivity.generateProductAction(product.id))
					.startWithTrace("isAd=0" + adapter.extraParams + TraceReporter.toHashTag(product.traceId), product.traceId,
							builder.toString(), pageId);
		}
		if (adapter.actionListener != null) {
			adapter.actionListener.onRefresh();
		}
	}

	// 推荐词点击：按来源跳转分类或搜索
	static void openRecommendWord(CategorySearchAdapter adapter, String action, String cid, String keyword, BaseProductInfo.RecommendWord word) {
		if (PatchProxy.proxy(new Object[]{action, cid, keyword, word}, adapter, changeQuickRedirect, false, 205,
				new Class[]{String.class, String.class, String.class, BaseProductInfo.RecommendWord.class}, Void.TYPE).isSupported) {
			return;
		}
		// Everything is packed into one Bundle; the route depends on the action argument, not on
		// adapter.source.
		Bundle bundle = new Bundle();
		bundle.putString("cid", cid);
		bundle.putString("action", action);
		bundle.putString("keyword", keyword);
		bundle.putSerializable("recommendword", word);
		bundle.putString("filter_from", ProductListRequest2.recommendType);
		if ("list_category".equals(action)) {
			DebugLog.trackEvent(adapter.context, 1083, 6954, "", "", 0, "recommandWord=" + word.show_name);
			UrlDispatcher.getInstance().build(adapter.context, "category://").withExtras(bundle).start();
			return;
		}
		DebugLog.trackEvent(adapter.context, 1038, 6954, "", "", 0, "recommandWord=" + word.show_name);
		UrlDispatcher.getInstance().build(adapter.context, "search://").withExtras(bundle).start();
	}

	/**
	 * Views for the two cells of a two-product row.
	 */
	private final class DatuHolder {
		CategorySearchDatuItemView left;
		CategorySearchDatuItemView right;

		private DatuHolder() {
		}
	}

	/**
	 * References to the footer row's image and content layout.
	 */
	private final class NoMoreDataHolder {
		RelativeLayout contentLayout;
		ImageView imageView;

		private NoMoreDataHolder() {
		}
	}

	/**
	 * The two RecommendItemView cells of a recommendation row.
	 */
	private final class RecommendHolder {
		RecommendItemView left;
		RecommendItemView right;

		private RecommendHolder() {
		}
	}

	/**
	 * The text view of a title row.
	 */
	private final class YouLikeTitleHolder {
		TextView title_view;

		private YouLikeTitleHolder() {
		}
	}
}
