/*
 * Feeds a ListView with rows built from a shared list of BaseProductInfo models. Each model's
 * model_type is mapped to one of eleven view-type slots, and getView dispatches on that slot to a
 * row-specific binder. Rows are recycled by keeping a holder object in each row view's tag and
 * reusing a convertView only when that tag is the expected holder class. Plain product rows go
 * through bindProductItem, recommend-word rows through bindRecommendWords, and clicks reach the
 * static handlers at the bottom, which read the product back from view tags and use the adapter's
 * listSource, categoryId, keyword, extraParams and altTrack fields. Nearly every method first
 * offers its arguments to PatchProxy.proxy and, whenever isSupported is true, returns the proxied
 * result instead of running its own body.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categorysearch.RecommendItemView;
import com.dangdang.buy2.cart.view.ProductInfoView;
import com.dangdang.buy2.productlist.model.RecommendBlock;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.productlist.viewholder.ArticleViewHolder;
import com.dangdang.buy2.productlist.viewholder.BookListViewHolder;
import com.dangdang.buy2.productlist.viewholder.ContentViewHolder;
import com.dangdang.buy2.productlist.viewholder.ProductGridViewHolder;
import com.dangdang.buy2.productlist.viewholder.ShopViewHolder;
import com.dangdang.buy2.productlist.cards.CardProductHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.StrikeTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.AppConfig;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.image.transform.HighQualityOptions;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategorySearchYouLikeBase;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Owners assign productList and call the setters for listSource, keyword, categoryId and the
 * add-cart listener; the adapter reads these fields at bind and click time.
 */
public final class ProductListAdapter extends BaseAdapter {
	/**
	 * Passed into every PatchProxy.proxy call together with a per-method integer constant; the
	 * returned isSupported flag decides whether the method body runs at all.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	Context context;
	/**
	 * Defaults to an empty string so the equals calls in the click handlers have a non-null value
	 * until setListSource is called.
	 */
	String listSource = "";
	String keyword = "";
	private LayoutInflater inflater;
	/**
	 * Set by getView on every call so the row inflaters can pass the ListView as the root for
	 * layout parameters.
	 */
	private ViewGroup parent;
	/**
	 * Read directly by getCount, getItem, getItemViewType and getView; a null list yields a count
	 * of zero, while the other three index into it without a null check and rely on getCount
	 * having reported rows.
	 */
	public List<BaseProductInfo> productList;
    /**
     * Holder for the end-of-list footer row, view-type slot 1.
     */
    private final class NoMoreDataHolder {
        ImageView noMoreImage;
        RelativeLayout noMoreContent;
    }
    /**
     * Holder for the single title row of slot 2.
     */
    private final class YouLikeTitleHolder {
        TextView youLikeTitle;
    }
    /**
     * Holds the two side-by-side recommendation cells of a slot-3 row; each cell gets its own
     * CategorySearchYouLikeBase as its tag.
     */
    private final class RecommendPairHolder {
        RecommendItemView leftItem;
        RecommendItemView rightItem;
    }
    /**
     * Wraps ContentViewHolder for slot 5 so the instanceof check on the row tag can tell this row
     * apart from other row types.
     */
    private final class ContentItemHolder {
        View contentLayout;
        ContentViewHolder contentHelper;
    }
    /**
     * Cached child views for a plain product row (slot 0), filled once when the row is inflated in
     * bindProductItem and reused when a recycled row's tag is this class.
     */
    private class ProductItemHolder {
		ImageView productImage;
		TextView priceText, discountText;
		private TextView titleText;
		TextView descText;
		TextView reviewText;
		StrikeTextView originalPriceText;
		View itemContainer;
        TextView ebookPriceText;
        LinearLayout ebookSpace;
		ImageView addCartButton;
        TagLayout tagLayout;
        TextView adTag;
        EasyTextView historyTag;
		TextView outOfStockText;
		ShopViewHolder itemHelper;
        ImageView atmosphereImage;
	}

	/**
	 * Holder for a recommend-word row; the flow layout's children are rebuilt on each bind that
	 * has words.
	 */
	private class RecommendWordHolder {
		FlowLayout recommendWordsFlow;
	}

	/**
	 * Appended as cid= to the tracking extra in handleItemClick when non-empty.
	 */
	String categoryId;
	/**
	 * Set from the constructor's referString and concatenated after isAd=0 or isAd=1 in the
	 * tracking string built by handleItemClick.
	 */
	String extraParams = "";
    /**
     * Receives showProductInfo when a product with add_cart_btn_show is tapped; handleAddCartClick
     * calls it without a null check, so setAddCartListener must run before add-cart buttons can be
     * tapped.
     */
    ProductInfoView addCartListener;
    /**
     * Only controls the add-cart button's visibility; its icon, tag and click listener are set on
     * every bind regardless.
     */
    private boolean showAddCart;
	// use cache
	private int contentWidth = 0;
	/**
	 * Subtracted from contentWidth to get the width budget that the price, original price and
	 * discount must fit into.
	 */
	private int imageWidth = 0;
	/**
	 * Added after each measured price view when summing widths in bindProductItem.
	 */
	private int horizontalPadding = 0;
    /**
     * When true, handleItemClick reports non-ad clicks with pageId 1071 and an empty extra string.
     */
    boolean altTrack = false;
    /**
     * Overwritten with the current item's ranges on each bind that has a non-empty name; each
     * int[] holds a start index and an exclusive end index into the name.
     */
    public ArrayList<int[]> highlightArray;
    /**
     * First-line title indents in pixels while the history tag is shown: 35 dp when user_behavior
     * is "1", and 45 dp (the next field) when it is "2".
     */
    private int paidMargin;
    private int recentMargin;
    /**
     * Reused across binds but rebuilt from the item's name each time the name is non-empty, so it
     * carries no spans from another row.
     */
    private SpannableString titleSpan = null;
    /**
     * When true, a non-ad click opens the product URL with a plain navigate, skipping auctionUrl
     * and all click tracking.
     */
    boolean openDetailDirectly = false;
    /**
     * Transparent placeholder and fallback used only for the atmosphere image, so a pending or
     * failed load shows nothing.
     */
    private RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent);

	/**
	 * Resolves all size fields once from the context's resources and screen width; referString
	 * becomes extraParams.
	 */
	public ProductListAdapter(Context context, String referString) {
		super();
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Shifting left by 2 multiplies the 10px dimension by four before it is subtracted from
		// the screen width.
		contentWidth = StringUtils.getScreenWidth(context) - ((int) context.getResources().getDimension(R.dimen.dd_dimen_10px) << 2);
		imageWidth = (int) context.getResources().getDimension(R.dimen.dd_dimen_200px);
		horizontalPadding = (int) context.getResources().getDimension(R.dimen.dd_dimen_10px);
        paidMargin = DensityUtils.dp2px(this.context, 35);
        recentMargin = DensityUtils.dp2px(this.context, 45);
        this.extraParams = referString;
	}

    public final void setShowAddCart(boolean isShow) {
        showAddCart = isShow;
    }

    public final void setAddCartListener(ProductInfoView mListener) {
        addCartListener = mListener;
    }

    public final void setCategoryId(String id) {
        categoryId = id;
    }

    public final void setKeyword(String kw) {
        keyword = kw;
    }

    public final void enableAltTrack() {
        altTrack = true;
    }

    public final void setListSource(String s) {
        listSource = s;
    }

    /**
     * Ignores a null observer instead of forwarding it, since the platform's DataSetObservable
     * throws IllegalArgumentException when asked to unregister null.
     */
    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 1075, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }

    }

	@Override
	public final int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1076, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// A null list means no rows, which also keeps the list from calling getView or getItem
		// before productList is assigned.
		if (productList == null) {
			return 0;
		}
		return productList.size();
	}

	@Override
	public final Object getItem(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1077, new Class[]{Integer.TYPE}, BaseProductInfo.class);
		if (result.isSupported) {
			return (BaseProductInfo) result.result;
		}
		return productList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Returns 0 for every position, so row ids carry no information.
		return 0;
	}

    @Override
    public final int getViewTypeCount() {
        // Must stay above the largest slot getModelViewType returns (9), because AbsListView keeps
        // a separate recycle pile for each slot below this count.
        return 11;
    }

    @Override
    public final int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1078, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getModelViewType(productList.get(position));
    }

    /**
     * Translates the model's model_type into the slot that getView switches on; the two numberings
     * differ, for example model_type 5 gives slot 2 (title row) and model_type 7 gives slot 1
     * (no-more-data footer).
     */
    private static int getModelViewType(BaseProductInfo model) {
        int convertedType;
        switch (model.model_type) {
            case 0:
                convertedType = 0;
                break;
            case 1:
                convertedType = 5;
                break;
            case 2:
                convertedType = 6;
                break;
            case 3:
                convertedType = 7;
                break;
            case 4:
                convertedType = 4;
                break;
            case 5:
                convertedType = 2;
                break;
            case 6:
                convertedType = 3;
                break;
            case 7:
                convertedType = 1;
                break;
            case 8:
                convertedType = 8;
                break;
            case 9:
                convertedType = 9;
                break;
            // -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so rows with an unknown model_type are
            // never recycled, and getView renders them as an empty View.
            default:
                convertedType = -1;
                break;
        }
        return convertedType;
    }

	@Override
	public final View getView(int position, View convertView, ViewGroup vg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, vg}, this, changeQuickRedirect, false, 1079, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppLogger.info("onBind" + position);
		BaseProductInfo item = productList.get(position);
		// Stored before dispatch because the inflate calls below pass it as the root for layout
		// parameters while keeping attachToRoot false.
		parent = vg;

        switch (getModelViewType(item)) {
            case 0:
                return bindProductItem(position, convertView, item);
            // Slot 3 (model_type 6): two recommendation cells in one row.
            case 3: {
                // Each branch offers its own arguments to PatchProxy under its own constant, so
                // the proxy can supply a row of this one type while the other types still bind
                // normally.
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{convertView, item}, this, changeQuickRedirect, false, 1086, new Class[]{View.class, BaseProductInfo.class}, View.class);
                if (patchResult.isSupported) {
                    return (View) patchResult.result;
                }
                RecommendPairHolder holder;
                if (convertView == null || !(convertView.getTag() instanceof RecommendPairHolder)) {
                    holder = new RecommendPairHolder();
                    convertView = inflater.inflate(R.layout.recommend_list_item, parent, false);
                    holder.leftItem = (RecommendItemView) convertView.findViewById(R.id.riv_left);
                    holder.rightItem = (RecommendItemView) convertView.findViewById(R.id.riv_right);
                    convertView.setTag(holder);
                } else {
                    holder = (RecommendPairHolder) convertView.getTag();
                }
                // Both halves are dereferenced below, so a model of this type must carry both
                // mCSYouLikeLeft and mCSYouLikeRight.
                CategorySearchYouLikeBase leftInfo = item.mCSYouLikeLeft;
                CategorySearchYouLikeBase rightInfo = item.mCSYouLikeRight;
                holder.leftItem.setTag(leftInfo);
                holder.rightItem.setTag(rightInfo);
                // The cells receive 1083 by default and 1038 only when listSource is "all_search";
                // the value goes to setPosition unchanged.
                int sourceType = 1083;
                if ("all_search".equals(listSource)) {
                    sourceType = 1038;
                }
                holder.leftItem.setPosition(sourceType);
                holder.rightItem.setPosition(sourceType);
                holder.leftItem.bindBaseItem(leftInfo, "");
                holder.rightItem.bindBaseItem(rightInfo, "");
                holder.leftItem.loadImage(leftInfo.image_url);
                holder.rightItem.loadImage(rightInfo.image_url);

                return convertView;
            }
            // Slot 2 (model_type 5): a single title row showing item.youLikeTitle.
            case 2: {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{convertView, item}, this, changeQuickRedirect, false, 1087, new Class[]{View.class, BaseProductInfo.class}, View.class);
                if (patchResult.isSupported) {
                    return (View) patchResult.result;
                }
                YouLikeTitleHolder holder;
                if (convertView == null || !(convertView.getTag() instanceof YouLikeTitleHolder)) {
                    holder = new YouLikeTitleHolder();
                    convertView = inflater.inflate(R.layout.you_like_title_layout, null);
                    holder.youLikeTitle = (TextView) convertView.findViewById(R.id.tv_you_like_title);
                } else {
                    holder = (YouLikeTitleHolder) convertView.getTag();
                }
                holder.youLikeTitle.setText(item.youLikeTitle);

                return convertView;
            }
            // Slot 1 (model_type 7): an end-of-list footer; nothing from the model is bound, so
            // only inflation matters.
            case 1: {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 1088, new Class[]{View.class}, View.class);
                if (patchResult.isSupported) {
                    return (View) patchResult.result;
                }
                if (convertView == null || !(convertView.getTag() instanceof NoMoreDataHolder)) {
                    NoMoreDataHolder holder = new NoMoreDataHolder();
                    convertView = inflater.inflate(R.layout.category_search_result_no_more_data, null);
                    holder.noMoreImage = (ImageView) convertView.findViewById(R.id.iv_no_more_data);
                    holder.noMoreContent = (RelativeLayout) convertView.findViewById(R.id.rl_no_more_content);
                    return convertView;
                } else {
                    convertView.getTag();
                    return convertView;
                }
            }
            // Slot 7 (model_type 3): binding is delegated entirely to
            // ProductGridViewHolder.onBind.
            case 7: {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{position, convertView, item}, this, changeQuickRedirect, false, 1082, new Class[]{Integer.TYPE, View.class, BaseProductInfo.class}, View.class);
                if (patchResult.isSupported) {
                    return (View) patchResult.result;
                }
                ProductGridViewHolder holder;
                if (convertView == null || !(convertView.getTag() instanceof ProductGridViewHolder)) {
                    convertView = inflater.inflate(R.layout.search_special_rec_item, parent, false);
                    holder = new ProductGridViewHolder(context, convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ProductGridViewHolder) convertView.getTag();
                }
                holder.onBind(position, item);
                return convertView;
            }
            // Slot 6 (model_type 2): article row, delegated to ArticleViewHolder.onBind.
            case 6: {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{position, convertView, item}, this, changeQuickRedirect, false, 1083, new Class[]{Integer.TYPE, View.class, BaseProductInfo.class}, View.class);
                if (patchResult.isSupported) {
                    return (View) patchResult.result;
                }
                ArticleViewHolder holder;
                if (convertView == null || !(convertView.getTag() instanceof ArticleViewHolder)) {
                    convertView = inflater.inflate(R.layout.search_list_article_item, parent, false);
                    holder = new ArticleViewHolder(context, convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ArticleViewHolder) convertView.getTag();
                }
                holder.onBind(position, item);
                return convertView;
            }
            // Slot 5 (model_type 1): content row; ContentViewHolder.bindProduct does the binding
            // and contentLayout is only cached.
            case 5: {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{position, convertView, item}, this, changeQuickRedirect, false, 1084, new Class[]{Integer.TYPE, View.class, BaseProductInfo.class}, View.class);
                if (patchResult.isSupported) {
                    return (View) patchResult.result;
                }
                ContentItemHolder holder;
                if (convertView == null || !(convertView.getTag() instanceof ContentItemHolder)) {
                    convertView = this.inflater.inflate(R.layout.search_list_content_item, parent, false);
                    holder = new ContentItemHolder();
                    holder.contentLayout = convertView
                            .findViewById(R.id.content_layout);
                    holder.contentHelper = new ContentViewHolder(context, convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ContentItemHolder) convertView.getTag();
                }
                holder.contentHelper.bindProduct(position, item);

                return convertView;
            }
            // Slot 4 (model_type 4): recommend-word row, filled by bindRecommendWords.
            case 4: {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{convertView, item}, this, changeQuickRedirect, false, 1085, new Class[]{View.class, BaseProductInfo.class}, View.class);
                if (patchResult.isSupported) {
                    return (View) patchResult.result;
                }
                RecommendWordHolder holder;
                if (convertView == null || !(convertView.getTag() instanceof RecommendWordHolder)) {
                    holder = new RecommendWordHolder();
                    convertView = inflater.inflate(R.layout.recommend_word, parent, false);
                    holder.recommendWordsFlow = (FlowLayout) convertView.findViewById(R.id.fl_recommend_word);
                    convertView.setTag(holder);
                } else {
                    holder = (RecommendWordHolder) convertView.getTag();
                }
                bindRecommendWords(holder, item);
                return convertView;
            }
            // Slot 9 (model_type 9): card row; the model must be a RecommendBlock because of the
            // cast passed to bind.
            case 9: {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{position, convertView, item}, this, changeQuickRedirect, false, 1080, new Class[]{Integer.TYPE, View.class, BaseProductInfo.class}, View.class);
                if (patchResult.isSupported) {
                    return (View) patchResult.result;
                }
                CardProductHolder holder;
                if (convertView == null || !(convertView.getTag() instanceof CardProductHolder)) {
                    convertView = inflater.inflate(R.layout.search_special_rec_item_new, parent, false);
                    holder = new CardProductHolder(context, convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (CardProductHolder) convertView.getTag();
                }
                // hasExtra is reset to false on the model itself before every bind.
                if (item instanceof RecommendBlock) {
                    ((RecommendBlock) item).hasExtra = false;
                }
                holder.bind(position, (RecommendBlock) item);

                return convertView;
            }
            // Slot 8 (model_type 8): book-list row, delegated to BookListViewHolder.onBind.
            case 8: {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{position, convertView, item}, this, changeQuickRedirect, false, 1081, new Class[]{Integer.TYPE, View.class, BaseProductInfo.class}, View.class);
                if (patchResult.isSupported) {
                    return (View) patchResult.result;
                }
                BookListViewHolder holder;
                if (convertView == null || !(convertView.getTag() instanceof BookListViewHolder)) {
                    convertView = inflater.inflate(R.layout.search_list_book_list, parent, false);
                    holder = new BookListViewHolder(context, convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (BookListViewHolder) convertView.getTag();
                }
                holder.onBind(position, item);
                return convertView;
            }
            // Reached for slot -1: an empty View is returned and an error logged, so the list
            // still receives a non-null row.
            default:
                convertView = new View(context);
                Log.e("NewProductList", "Error Model To ViewType!!!");
                return convertView;
        }
    }

    /**
     * Builds or reuses a product row and fills it in a fixed order: stock text, images,
     * highlighted title, history badge, author line, prices and discount, e-book price, ad tag,
     * tags, reviews, shop block, then click tags and the add-cart button. The history badge
     * re-wraps the title text, so it must follow the highlighting. Most views get their visibility
     * set in both branches of each check, so a recycled row shows the new product's state.
     */
    @NonNull
    private View bindProductItem(int position, View convertView, BaseProductInfo item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, item}, this, changeQuickRedirect, false, 1089, new Class[]{Integer.TYPE, View.class, BaseProductInfo.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ProductItemHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof ProductItemHolder)) {
            holder = new ProductItemHolder();
            convertView = this.inflater.inflate(R.layout.search_list_item_new, null);

            holder.productImage = (ImageView) convertView.findViewById(R.id.list_img);
            holder.atmosphereImage = (ImageView) convertView.findViewById(R.id.atmosphere_image);
            holder.priceText = (TextView) convertView.findViewById(R.id.list_price);
            holder.originalPriceText = (StrikeTextView) convertView.findViewById(R.id.list_price_original);
            holder.discountText = (TextView) convertView.findViewById(R.id.list_price_discount);
            holder.titleText = (TextView) convertView.findViewById(R.id.list_title);
            holder.descText = (TextView) convertView.findViewById(R.id.list_des);
            holder.itemContainer = convertView
                    .findViewById(R.id.list_item_container);
            holder.ebookPriceText = (TextView) convertView.findViewById(R.id.tv_ebook_ver_price);
            holder.ebookSpace = (LinearLayout) convertView.findViewById(R.id.ll_ebook_space);
            holder.reviewText = (TextView) convertView.findViewById(R.id.review_count_and_rate);
            holder.addCartButton = (ImageView) convertView.findViewById(R.id.btn_add_cart);
            holder.tagLayout = (TagLayout) convertView.findViewById(R.id.fl_tag_container);
            holder.adTag = (TextView) convertView.findViewById(R.id.tv_ad_tag);
            holder.historyTag = (EasyTextView) convertView.findViewById(R.id.etv_history_tag);
            holder.outOfStockText = (TextView) convertView.findViewById(R.id.tv_list_out_of_stock);
            holder.atmosphereImage = (ImageView) convertView.findViewById(R.id.atmosphere_image);
            // ShopViewHolder receives the whole row view and binds the shop part through bindShop
            // near the end of this method.
            holder.itemHelper = new ShopViewHolder(context, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ProductItemHolder) convertView.getTag();
        }
        // An empty stock_desc hides the out-of-stock label; any other text is shown as given.
        if (StringUtils.isEmpty(item.stock_desc)) {
            ViewUtils.setVisibility(holder.outOfStockText, View.GONE);
        } else {
            ViewUtils.setVisibility(holder.outOfStockText, View.VISIBLE);
            holder.outOfStockText.setText(item.stock_desc);
        }

        // Width budget for the price line; with contentWidth 1040 and imageWidth 200, the price,
        // original price and discount, each plus horizontalPadding, must sum to at most 840 for
        // the latter two to be shown.
        int maxWidth = contentWidth - imageWidth;
        int currentWidth = 0;
        // UNSPECIFIED specs of size 0 let priceText measure at its natural width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        // 加载主图
        ImageLoader.getInstance().loadWithOptionsAndListener(context, item.image_url,
                holder.productImage, HighQualityOptions.getArgbOptions(), null);

        // 高质量的大氛围图
        if (null != holder.atmosphereImage) {
            // An empty atmosphere_image_big hides the view, so a recycled row does not keep the
            // previous product's overlay.
            String atmosphereUrl = item.atmosphere_image_big;
            if (!TextUtils.isEmpty(atmosphereUrl)) {
                ViewUtils.show(holder.atmosphereImage);
                ImageLoader.getInstance().loadWithOptionsAndListener(context, atmosphereUrl,
                        holder.atmosphereImage, imageOptions, null);
            } else {
                ViewUtils.hide(holder.atmosphereImage);
            }
        }

        // A non-empty name gets a fresh span with each valid highlight range colored; an empty or
        // null name is set as is.
        if (!TextUtils.isEmpty(item.name)) {
            titleSpan = new SpannableString(item.name);
            // 关键词高亮
            highlightArray = item.highlightArray;
            if (highlightArray != null) {
                int highlightSize = highlightArray.size();
                int length = item.name.length();
                if (highlightSize > 0) {
                    for (int j = 0; j < highlightSize; j++) {
                        int[] highlightPosition = highlightArray.get(j);
                        // A range is applied only if start is at least 0, end is greater than
                        // start and end is at most the name length. For the name "Java Basics"
                        // (length 11), [0, 4] colors "Java" while [5, 20] is skipped because 20
                        // exceeds 11.
                        if (highlightPosition[0] != -1
                                && highlightPosition[1] != -1
                                && highlightPosition[1]
                                - highlightPosition[0] > 0
                                && highlightPosition[0] >= 0
                                && highlightPosition[1] <= length) {
                            titleSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ff463c")),
                                    highlightPosition[0],
                                    highlightPosition[1],
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            holder.titleText.setText(titleSpan);
        } else {
            holder.titleText.setText(item.name);
        }

        // This block is guarded by PatchProxy under its own constant and is skipped entirely when
        // the proxy reports isSupported.
        if (!PatchProxy.proxy(new Object[]{item, holder}, this, changeQuickRedirect, false, 1091, new Class[]{BaseProductInfo.class, ProductItemHolder.class}, Void.TYPE).isSupported) {
            int behavior = -1;
            // user_behavior "1" selects the first badge and "2" the second; anything else falls to
            // the default case. The field must not be null, since a switch on a String
            // dereferences it.
            switch (item.user_behavior) {
                case "1":
                    behavior = 0;
                    break;
                case "2":
                    behavior = 1;
                    break;
            }
            switch (behavior) {
                case 0:
                    holder.historyTag.setText("已购买");
                    // LeadingMarginSpan.Standard(first, rest) indents only the first line, here by
                    // paidMargin pixels; it is attached at 0..0 with EXCLUSIVE_INCLUSIVE on a
                    // SpannableString copy of the current title, which keeps the highlight spans
                    // set above.
                    LeadingMarginSpan.Standard spansBuy = new LeadingMarginSpan.Standard(paidMargin, 0);
                    SpannableString stringBuy = new SpannableString(holder.titleText.getText());
                    stringBuy.setSpan(spansBuy, 0, 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.titleText.setText(stringBuy);
                    ViewUtils.show(holder.historyTag);
                    break;
                case 1:
                    holder.historyTag.setText("近期浏览");
                    LeadingMarginSpan.Standard spansBrower = new LeadingMarginSpan.Standard(recentMargin, 0);
                    SpannableString stringBrower = new SpannableString(holder.titleText.getText());
                    stringBrower.setSpan(spansBrower, 0, 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.titleText.setText(stringBrower);
                    ViewUtils.show(holder.historyTag);
                    break;
                default:
                    // Any other value applies a zero indent and hides the tag, so the title starts
                    // at the left edge.
                    LeadingMarginSpan.Standard spansDefault = new LeadingMarginSpan.Standard(0, 0);
                    SpannableString stringDefault = new SpannableString(holder.titleText.getText());
                    stringDefault.setSpan(spansDefault, 0, 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.titleText.setText(stringDefault);
                    ViewUtils.hide(holder.historyTag);
                    break;
            }
        }

        // A missing author uses INVISIBLE rather than GONE, so the row keeps the author line's
        // height.
        if (!TextUtils.isEmpty(item.authorname)) {
            ViewUtils.show(holder.descText);
            holder.descText.setText(item.authorname);
        } else {
            ViewUtils.setVisibility(holder.descText, View.INVISIBLE);
        }

        String priceText;
        float originalPrice, currentPrice = 0, discount;
        // Commas are stripped before parsing, so "1,299.00" becomes 1299.0; a missing or
        // unparsable original_price leaves originalPrice at 0, which later turns off the discount.
        if (item != null && !TextUtils.isEmpty(item.original_price)) {
            String originalPriceStr = item.original_price;
            originalPriceStr = originalPriceStr.replace(",", "");
            try {
                originalPrice = Float
                        .valueOf(originalPriceStr);
            } catch (Exception e) {
                originalPrice = 0;
            }
        } else {
            originalPrice = 0;
        }

        // Display text and numeric price are chosen in priority order: orig_ebook_paytype as plain
        // text (currentPrice stays 0), then the e-book's ebook_dd_price for e-books, then
        // item.price. A parse failure leaves currentPrice at 0.
        if (!TextUtils.isEmpty(item.orig_ebook_paytype)) {
            priceText = item.orig_ebook_paytype;
        } else if (item.is_ebook) {
            AppConfig.isAvailable();
            if (null != item.eBook) {
                priceText = item.eBook.ebook_dd_price;

                String ebookPriceStr = item.eBook.ebook_dd_price;
                ebookPriceStr = ebookPriceStr.replace(",", "");
                try {
                    currentPrice = Float
                            .valueOf(ebookPriceStr);
                } catch (Exception e) {
                }
            } else {
                priceText = "";
            }
        } else {
            // item.price is dereferenced by replace, so non-e-book items need a non-null price.
            priceText = item.price;

            String priceStr = item.price;
            priceStr = priceStr.replace(",", "");
            try {
                currentPrice = Float.valueOf(priceStr);
            } catch (Exception e) {
            }
        }

        // 设置主价格
        if (!TextUtils.isEmpty(priceText)) {
            // Only non-empty text goes through PriceFormatter; an empty choice clears the label so
            // a recycled row shows no earlier price.
            holder.priceText.setText(PriceFormatter.formatPrice(priceText));
        } else {
            holder.priceText.setText("");
        }
        currentWidth = currentWidth + holder.priceText.getMeasuredWidth()
                + horizontalPadding;

        // 打折直降
        String discountText = "";
        // The discount is the price in tenths of the original: 30 against 40 gives 7.5. It is
        // rounded through a hundredths integer: 7.46 gives 746, whose last digit 6 is above 4 and
        // bumps it to 756, and 756 / 10 / 10.0f is 7.5, while 7.44 gives 744 and ends as 7.4. A
        // zero currentPrice yields a discount of 0.
        if (originalPrice > 0) {
            discount = currentPrice * 10 / originalPrice;
            if (discount > 0) {
                int scaledDiscount = (int) (100 * discount);
                // round to one decimal place
                discount = (scaledDiscount % 10 > 4 ? scaledDiscount + 10 : scaledDiscount) / 10 / 10.0f;
            } else {
                discount = 0;
            }
            discountText = String.valueOf(discount);

            // The string is cut to one digit after the point, so "7.5" stays "7.5" and a whole 7.0
            // stays "7.0"; a string with no point gets ".0" appended.
            String[] discountArray = discountText.split("\\.");
            if (discountArray.length > 1) {
                if (discountArray[1].length() > 0) {
                    discountText = discountArray[0] + "."
                            + discountArray[1].charAt(0);
                }
            } else {
                discountText += ".0";
            }
        }

        // Both labels are filled on every bind, even when they end up hidden below; the discount
        // label always carries the suffix, even when discountText is empty.
        holder.originalPriceText.setText(item.original_price);
        holder.discountText.setText(discountText + "折");
        currentWidth += holder.originalPriceText.getMeasuredWidth()
                + horizontalPadding + holder.discountText.getMeasuredWidth()
                + horizontalPadding;

        // Original price and discount are candidates for display only when is_publication is "1",
        // original_price is present and the item is not an e-book; every other item hides both.
        if (!TextUtils.isEmpty(item.is_publication) && item.is_publication.equals("1") && !TextUtils.isEmpty(item.original_price) && !item.is_ebook) {
            // Equal prices show only the original price, and only if it is above 0. Otherwise both
            // show when they fit in maxWidth, except that a discount rounding to "10.0" (49.98
            // against 50 gives 9.996, then 999, bumped to 1009, then 10.0) shows only the original
            // price. When they do not fit, both are hidden.
            if (currentPrice == originalPrice) {
                if (originalPrice > 0) {
                    ViewUtils.show(holder.originalPriceText);
                    ViewUtils.hide(holder.discountText);
                } else {
                    ViewUtils.hide(holder.originalPriceText);
                    ViewUtils.hide(holder.discountText);
                }
            } else if (currentWidth <= maxWidth) {
                if (discountText.equals("10.0")) {
                    ViewUtils.show(holder.originalPriceText);
                    ViewUtils.hide(holder.discountText);
                } else {
                    if (!TextUtils.isEmpty(item.original_price)) {
                        ViewUtils.show(holder.originalPriceText);
                    } else {
                        ViewUtils.hide(holder.originalPriceText);
                    }
                    // discountText is empty when original_price failed to parse to a positive
                    // number, which hides the discount label here.
                    if (!TextUtils.isEmpty(discountText)) {
                        ViewUtils.show(holder.discountText);
                    } else {
                        ViewUtils.hide(holder.discountText);
                    }
                }
            } else {
                ViewUtils.hide(holder.originalPriceText);
                ViewUtils.hide(holder.discountText);
            }
        } else {
            ViewUtils.hide(holder.originalPriceText);
            ViewUtils.hide(holder.discountText);
        }

        holder.priceText.measure(widthSpec, heightSpec);

        // 电子书
        if (item.show_ebook_flag && item.has_ebook) {
            ViewUtils.show(holder.ebookSpace);
            ViewUtils.show(holder.ebookPriceText);
            float ebookMoney = 0;
            try {
                ebookMoney = Float.parseFloat(item.eBook.ebook_dd_price.replace(",", ""));
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(item.eBook.ebook_dd_price) && ebookMoney > 0) {
                holder.ebookPriceText.setText(context.getString(R.string.ebook_money_symbol, item.eBook.ebook_dd_price));
            } else {
                TextView ebookPriceView = holder.ebookPriceText;
                // This call is offered to PatchProxy with ViewUtils' own redirect field and the
                // static flag set; only when that is unsupported is the text set from the
                // resource.
                if (!PatchProxy.proxy(new Object[]{ebookPriceView, R.string.product_buy_ebook_free}, null, ViewUtils.changeQuickRedirect, true, 29963, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    ViewUtils.setText(ebookPriceView, ebookPriceView.getContext().getString(R.string.product_buy_ebook_free));
                }
            }
        } else {
            ViewUtils.hide(holder.ebookSpace);
            ViewUtils.hide(holder.ebookPriceText);
        }

        // The ad tag appears only for AdvProduct items whose label_recommend is true; all other
        // rows hide it.
        if (item instanceof BaseProductInfo.AdvProduct) {
            if (((BaseProductInfo.AdvProduct) item).label_recommend) {
                ViewUtils.show(holder.adTag);
            } else {
                ViewUtils.hide(holder.adTag);
            }
        } else {
            ViewUtils.hide(holder.adTag);
        }

        holder.tagLayout.setTags(item.productTags);

        // A positive review count shows either the rate-and-count string or the count-only string,
        // depending on commentRate; a zero or negative count sets a fixed no-reviews text through
        // ViewUtils.setText.
        if (item.total_review_count > 0) {
            if (!TextUtils.isEmpty(item.commentRate)) {
                holder.reviewText.setText(context.getResources().getString(R.string.search_list_review_rate, item.commentRate, item.total_review_count));
            } else {
                holder.reviewText.setText(context.getResources().getString(R.string.search_list_review_count, item.total_review_count));
            }
            ViewUtils.show(holder.reviewText);
        } else {
            ViewUtils.setText(holder.reviewText, "暂无评价");
        }

        holder.itemHelper.bindShop(position, item);

        // The product is stored under the key Integer.MAX_VALUE, which handleItemClick reads back;
        // View.setTag(int, Object) accepts this key because its top byte, 0x7F, is at least 2, as
        // the platform requires of keys.
        holder.itemContainer.setTag(Integer.MAX_VALUE, item);
        holder.itemContainer.setOnClickListener(itemClickListener);

        // 显示加入购物车按钮
        if (this.showAddCart) {
            ViewUtils.show(holder.addCartButton);
        } else {
            ViewUtils.hide(holder.addCartButton);
        }
        // The icon follows add_cart_btn_show, normal when adding is allowed and grey otherwise;
        // handleAddCartClick uses the same flag to choose between opening the product info and
        // showing a toast.
        holder.addCartButton
                .setImageResource(item.add_cart_btn_show ? R.drawable.icon_add_cart
                        : R.drawable.icon_add_cart_grey);
        // The button carries the product as its plain tag and shares itemClickListener with the
        // container, whose product sits under the keyed tag instead.
        holder.addCartButton.setTag(item);
        holder.addCartButton.setOnClickListener(itemClickListener);

        return convertView;
    }

    /**
     * These three are shared by every recommend-word TextView in every row and are created on the
     * first bind that has words.
     */
    private int recommendWordTextSize;
    private Drawable recommendWordBackground;
    private LinearLayout.LayoutParams recommendWordParams;
	/**
	 * Rebuilds the flow layout's children from item.recommendWords; a null or empty list returns
	 * without touching them, so the flow keeps whatever it held before.
	 */
	private void bindRecommendWords(RecommendWordHolder holder, BaseProductInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 1092, new Class[] { RecommendWordHolder.class, BaseProductInfo.class }, Void.TYPE).isSupported) {
            return;
        }
		if (item.recommendWords != null && item.recommendWords.size() > 0) {
			FlowLayout wordsHolder = holder.recommendWordsFlow;

			if (recommendWordParams == null) {
				int margin = DensityUtils.dp2px(context, 7);
				int topMargin = DensityUtils.dp2px(context, 8);
                int height = DensityUtils.dp2px(context, 32);
				// Four cells per line: the display width minus 8 dp, four 7 dp right margins and 1
				// dp, divided by 4. On a 1080-pixel display at density 3 that is (1080 - 24 - 84 -
				// 3) / 4 = 242 pixels per word.
				int width = (StatusBarUtils2.getDisplay(context).getWidth() - DensityUtils.dp2px(context, 8) - 4 * margin - DensityUtils.dp2px(context, 1)) / 4;

				recommendWordParams = new LinearLayout.LayoutParams(width, height);
                recommendWordBackground = ShapeBuilder.create()
                        .setFillColor(Color.TRANSPARENT)
                        .setStrokeColor(Color.WHITE)
                        .setRadius((float) DensityUtils.dp2px(context, 5))
                        .build();
				recommendWordParams.rightMargin = margin;
				recommendWordParams.bottomMargin = topMargin;
				// Kept in pixels and applied with COMPLEX_UNIT_PX, so setTextSize does not scale
				// it a second time.
				recommendWordTextSize = DensityUtils.dp2px(context, 12);
			}

			// Clearing first keeps a recycled row from accumulating the words of earlier items.
			wordsHolder.removeAllViews();

			for (final BaseProductInfo.RecommendWord word : item.recommendWords) {
				TextView wordView = new TextView(context);
				wordView.setLayoutParams(recommendWordParams);
				wordView.setText(word.show_name);
				wordView.setLines(1);
				wordView.setEllipsize(TextUtils.TruncateAt.END);
				wordView.setTextColor(Color.parseColor("#3c3c3c"));
				wordView.setTextSize(TypedValue.COMPLEX_UNIT_PX, recommendWordTextSize);
				wordView.setGravity(Gravity.CENTER);
                // setBackground exists only from API 16; older devices use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    wordView.setBackground(recommendWordBackground);
                } else {
                    wordView.setBackgroundDrawable(recommendWordBackground);
                }

				wordsHolder.addView(wordView);

				wordView.setOnClickListener(new RecommendWordClickListener2(this, word));
			}
		}
	}

    /**
     * Takes the adapter and the tapped add-cart button, and reads the product from the button's
     * plain tag; a view without one does nothing. Each click is logged first, under 1083 when
     * listSource is "list_category" and 1038 otherwise. Then it opens the product info through
     * addCartListener when add_cart_btn_show is true, or shows add_cart_false_content, falling
     * back to a fixed message when that is empty.
     */
    static void handleAddCartClick(ProductListAdapter adapter, View view) {
        if (PatchProxy.proxy(new Object[]{view}, adapter, changeQuickRedirect, false, 1090, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseProductInfo product = (BaseProductInfo) view.getTag();
        if (product == null) {
            return;
        }
        if ("list_category".equals(adapter.listSource)) {
            AppLogger.logEvent(adapter.context, 1083, 4031, "", "", 0, "itemid=" + product.id + "#" + product.traceId);
            AppLogger.logEvent("addcart");
        } else {
            AppLogger.logEvent(adapter.context, 1038, 4031, "", "", 0, "itemid=" + product.id + "#" + product.traceId);
            AppLogger.logEvent("addcart");
        }
        if (product.add_cart_btn_show) {
            adapter.addCartListener.showProductInfo(product);
            return;
        }
        if (!TextUtils.isEmpty(product.add_cart_false_content)) {
            ToastManager.getInstance(adapter.context).show(product.add_cart_false_content);
            return;
        }
        ToastManager.getInstance(adapter.context).show("无法加入购物车");
    }

    static void handleRecommendWordClick(ProductListAdapter adapter, String action, String cid, String keyword, BaseProductInfo.RecommendWord word) {
        if (PatchProxy.proxy(new Object[]{action, cid, keyword, word}, adapter, changeQuickRedirect, false, 1093,
                new Class[]{String.class, String.class, String.class, BaseProductInfo.RecommendWord.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("action", action);
        bundle.putString("keyword", keyword);
        bundle.putSerializable("recommendword", word);
        bundle.putString("filter_from", "recommend");
        if ("list_category".equals(action)) {
            AppLogger.logEvent(adapter.context, 1083, 6954, "", "", 0, "recommandWord=" + word.show_name);
            UrlDispatcher.getInstance().build(adapter.context, "category://").withExtras(bundle).navigate();
            return;
        }
        AppLogger.logEvent(adapter.context, 1038, 6954, "", "", 0, "recommandWord=" + word.show_name);
        UrlDispatcher.getInstance().build(adapter.context, "search://").withExtras(bundle).navigate();
    }

    /**
     * Opens the product detail for a tapped row and reports the click. It returns at once when the
     * view has no product under the Integer.MAX_VALUE key, as with views that carry only a plain
     * tag. Ad products are handled first and are always tracked with isAd=1 plus ad callbacks;
     * other products may open directly, open their auctionUrl, or be tracked with isAd=0.
     */
    static void handleItemClick(ProductListAdapter adapter, View view) {
        if (PatchProxy.proxy(new Object[]{view}, adapter, changeQuickRedirect, false, 1094, new Class[]{View.class}, Void.TYPE).isSupported
                || view.getTag(Integer.MAX_VALUE) == null) {
            return;
        }
        // Becomes the extra argument of navigateWithTrack.
        StringBuilder extra = new StringBuilder();
        if (TextUtils.equals("list_category", adapter.listSource)) {
            AppLogger.logEvent("product");
        } else {
            AppLogger.logEvent("product");
        }
        // Default pageId; category lists switch it to 1083, and altTrack switches non-ad clicks to
        // 1071.
        int pageId = 1038;
        if (view.getTag(Integer.MAX_VALUE) instanceof BaseProductInfo.AdvProduct) {
            BaseProductInfo.AdvProduct product = (BaseProductInfo.AdvProduct) view.getTag(Integer.MAX_VALUE);
            // Category lists put the separator before keyword, other lists after cid. With
            // categoryId "5" and keyword "pen" both give "cid=5#keyword=pen", but with only
            // categoryId "5" this branch gives "cid=5" and the other "cid=5#", and with only
            // keyword "pen" this branch gives "#keyword=pen".
            if (adapter.listSource.equals("list_category")) {
                if (!TextUtils.isEmpty(adapter.categoryId)) {
                    extra.append("cid=");
                    extra.append(adapter.categoryId);
                }
                if (!TextUtils.isEmpty(adapter.keyword)) {
                    extra.append("#");
                    extra.append("keyword=");
                    extra.append(adapter.keyword);
                }
                pageId = 1083;
            } else {
                if (!TextUtils.isEmpty(adapter.categoryId)) {
                    extra.append("cid=");
                    extra.append(adapter.categoryId);
                    extra.append("#");
                }
                if (!TextUtils.isEmpty(adapter.keyword)) {
                    extra.append("keyword=");
                    extra.append(adapter.keyword);
                }
            }
            // The tracking string is "isAd=1", then extraParams, then the hashtag built from
            // traceId; traceId and extra are also passed separately.
            UrlDispatcher.getInstance().build(adapter.context, DeepLinkUrls.getProductUrl(product.id))
                    .navigateWithTrack("isAd=1" + adapter.extraParams + TraceReporter.toHashTag(product.traceId), product.traceId,
                            extra.toString(), pageId);
            // After navigating, the ad id is registered and the ad's callback_url submitted
            // through AdvHelper.
            AdvHelper.getInstance().addId(product.ad_id);
            AdvHelper.getInstance().submitId(product.callback_url);
            return;
        }
        if (view.getTag(Integer.MAX_VALUE) instanceof BaseProductInfo) {
            BaseProductInfo product = (BaseProductInfo) view.getTag(Integer.MAX_VALUE);
            // For non-ad products openDetailDirectly takes precedence over everything else and
            // skips all tracking, including the analytics event below.
            if (adapter.openDetailDirectly) {
                UrlDispatcher.getInstance().build(adapter.context, DeepLinkUrls.getProductUrl(product.id)).navigate();
                return;
            }
            // A non-empty auctionUrl is opened as is instead of the product page, also without
            // tracking.
            if (!TextUtils.isEmpty(product.auctionUrl)) {
                UrlDispatcher.getInstance().build(adapter.context, product.auctionUrl).navigate();
                return;
            }
            // Same cid and keyword layout as in the ad branch above.
            if (adapter.listSource.equals("list_category")) {
                if (!TextUtils.isEmpty(adapter.categoryId)) {
                    extra.append("cid=");
                    extra.append(adapter.categoryId);
                }
                if (!TextUtils.isEmpty(adapter.keyword)) {
                    extra.append("#");
                    extra.append("keyword=");
                    extra.append(adapter.keyword);
                }
                pageId = 1083;
            } else {
                if (!TextUtils.isEmpty(adapter.categoryId)) {
                    extra.append("cid=");
                    extra.append(adapter.categoryId);
                    extra.append("#");
                }
                if (!TextUtils.isEmpty(adapter.keyword)) {
                    extra.append("keyword=");
                    extra.append(adapter.keyword);
                }
            }
            // altTrack discards the extra built above and overrides the pageId, including the 1083
            // set for category lists.
            if (adapter.altTrack) {
                pageId = 1071;
                extra = new StringBuilder();
            }
            // Only non-ad clicks that reach product-page navigation send this MobclickAgent event.
            MobclickAgent.onEvent(adapter.context, "Itemclick", adapter.context.getString(R.string.str_click));
            UrlDispatcher.getInstance().build(adapter.context, DeepLinkUrls.getProductUrl(product.id))
                    .navigateWithTrack("isAd=0" + adapter.extraParams + TraceReporter.toHashTag(product.traceId), product.traceId,
                            extra.toString(), pageId);
        }
    }

    /**
     * One listener instance, built with this adapter, serves every row's container and add-cart
     * button.
     */
    private View.OnClickListener itemClickListener = new CartItemClickListener3(this);
}
