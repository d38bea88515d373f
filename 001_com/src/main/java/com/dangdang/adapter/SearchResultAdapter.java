/*
 * Feeds the search and category result list: each BaseProductInfo in products is mapped from its
 * model_type to one of ten row layouts, and getView either reuses a recycled row whose tag holds
 * the matching holder or inflates a new one, then binds the item. Several row kinds delegate to
 * holder classes from the product-list card package, while plain product rows are filled in place
 * here, including title highlights, price and discount, e-book price, review text and the add-cart
 * button. The static handlers onProductClick, onAddCartClick and openRecommendWord read state set
 * through the setters (action, categoryId, keyword, recentMode, cartOperator) to choose the
 * statistics page id and route target, so those setters should run before rows are clicked. Most
 * methods first ask PatchProxy.proxy whether a replacement implementation is registered through
 * patchRedirect and, if so, return its result instead of running their body.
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

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.contract.ProductCallback;
import com.dangdang.buy2.categorysearch.RecommendItemView;
import com.dangdang.buy2.productlist.cards.ArticleViewHolder;
import com.dangdang.buy2.productlist.cards.BookListViewHolder;
import com.dangdang.buy2.productlist.cards.CardProductHolder;
import com.dangdang.buy2.productlist.cards.ContentViewHolder;
import com.dangdang.buy2.productlist.cards.ShopViewHolder;
import com.dangdang.buy2.productlist.cards.ThreeProductHolder;
import com.dangdang.buy2.productlist.model.RecommendBlock;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.StrikeTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.util.DisplayUtil;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.AppConfig;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.image.options.ArgbOptions;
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
 * 搜索结果列表使用的Adapter
 * 
 */
public final class SearchResultAdapter extends BaseAdapter
{
    /**
     * Shared redirect table consulted by every PatchProxy.proxy call in this class; each call
     * passes its own integer id between 1043 and 1062, and when the result reports isSupported the
     * method returns that result or simply exits.
     */
    public static ChangeQuickRedirect patchRedirect;
    String action = "";
    /**
     * enableRecentMode sets it; once true, plain product clicks report page 1071 with an empty
     * parameter string, overriding the cid and keyword built for them.
     */
    boolean recentMode = false;
    /**
     * Backing list read by getCount, getItem, getItemViewType and getView, assigned directly from
     * outside. Only getCount tolerates null, so the list must be set before the list view asks for
     * rows beyond a zero count.
     */
    public List<BaseProductInfo> products;
    private boolean showAddCart;
    private LayoutInflater inflater;
    /**
     * Screen width minus four 10px-dimension gaps, computed once in the constructor; together with
     * imageWidth it bounds the space available for the price line.
     */
    private int contentWidth = 0;
    private int imageWidth = 0;

    String categoryId;// 分类ID

    String keyword = "";// 关键字
    ProductCallback cartOperator;// 购物车操作
    /**
     * One 10px-dimension gap, used as spacing when summing widths in the price row fit check.
     */
    private int gapPx = 0;

    /**
     * Extra statistics parameters appended after isAd=0 or isAd=1 when a product detail page is
     * opened; comes from the constructor's addParam.
     */
    String extraParams = "";
    Context context;
    /**
     * Scratch span for the title being bound; rebuilt on each product row bind, so it only holds
     * the most recent title.
     */
    private SpannableString titleSpan = null;
    /**
     * Public handle to the highlight ranges of the row bound most recently; each entry is an int[]
     * of start and end character offsets into the product name.
     */
    public ArrayList<int[]> highlightRanges;
    /**
     * When true, plain product clicks open the detail page without statistics, ahead of the
     * auction URL and page id logic.
     */
    boolean openDirectly = false;
    /**
     * Request options for the atmosphere background image: a missing or failed image falls back to
     * a transparent drawable.
     */
    private RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.transparent).setError(
                    R.drawable.transparent);
    /**
     * wordTextSize, wordBackground and wordLayoutParams are built together on the first
     * buildRecommendWords call that has words and are then shared by every word TextView in every
     * row.
     */
    private int wordTextSize;
    private Drawable wordBackground;
    /**
     * First-line title indents used when the history tag is shown: 45dp for recently browsed and
     * 35dp for bought, converted to pixels in the constructor.
     */
    private int browsedMarginPx;
    private int boughtMarginPx;
    /**
     * Parent from the latest getView call; most bind helpers inflate against it with attachToRoot
     * false so the row receives layout params suited to that parent.
     */
    private ViewGroup parentView;
    private LinearLayout.LayoutParams wordLayoutParams;
    /**
     * One listener instance serves every product row container and add-cart button; the container
     * carries its item under tag key Integer.MAX_VALUE and the button in its plain tag, matching
     * what onProductClick and onAddCartClick read.
     */
    private View.OnClickListener itemClickListener = new SearchResultItemClickListener(
            this);

    public SearchResultAdapter(Context context, String addParam)
    {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Shifting left by 2 multiplies the gap by four: on a 1080px-wide screen with a 10px gap
        // this gives 1080 - 40 = 1040px.
        contentWidth = CommonUtils.getScreenWidth(context)
                - ((int) context.getResources().getDimension(
                        R.dimen.dd_dimen_10px) << 2);
        imageWidth = (int) context.getResources().getDimension(
                R.dimen.dd_dimen_200px);
        gapPx = (int) context.getResources().getDimension(
                R.dimen.dd_dimen_10px);
        // dipToPx converts density-independent units to pixels, so at density 3 these become 105px
        // and 135px.
        this.boughtMarginPx = DimensionUtil.dipToPx(context, 35f);
        this.browsedMarginPx = DimensionUtil.dipToPx(context, 45f);
        this.extraParams = addParam;
    }

    /**
     * 设置是否显示加入购物车按钮
     */
    public final void setShowAddCart(boolean showAddCart)
    {
        this.showAddCart = showAddCart;
    }

    /**
     * 设置购物车操作回调
     * 
     */
    public final void setCartOperator(ProductCallback cartOperator)
    {
        this.cartOperator = cartOperator;
    }

    /**
     * 设置分类ID
     * 
     * @param categoryId
     */
    public final void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }

    /**
     * 设置关键字
     * 
     * @param keyword
     */
    public final void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    /**
     * 开启后商品点击统计使用1071页面且不带分类与关键字参数
     */
    public final void enableRecentMode()
    {
        // Nothing in this class turns recent mode back off, so the adapter keeps it from this call
        // on.
        this.recentMode = true;
    }

    /**
     * 设置统计用的Action
     */
    public final void setAction(String action)
    {
        this.action = action;
    }

    // 加入购物车按钮点击
    static void onAddCartClick(SearchResultAdapter adapter, View view)
    {
        // Static and given the adapter explicitly; after the redirect check, the product is read
        // from the button's plain tag, which bindSearchItem sets, and a missing tag ends the click
        // silently.
        if (PatchProxy.proxy(new Object[] { view }, adapter, patchRedirect,
                false, 1058, new Class[] { View.class }, Void.TYPE).isSupported)
            return;
        BaseProductInfo product = (BaseProductInfo) view.getTag();
        if (product == null)
            return;
        // Both branches log event 4031 with the item id and trace id joined by #; only the page id
        // differs, 1083 for the category list and 1038 otherwise.
        if ("list_category".equals(adapter.action))
        {
            DebugLog.logEvent(adapter.context, 1083, 4031, "", "", 0,
                    "itemid=" + product.id + "#" + product.traceId);
            AppLogger.logEvent("addcart");
        }
        else
        {
            DebugLog.logEvent(adapter.context, 1038, 4031, "", "", 0,
                    "itemid=" + product.id + "#" + product.traceId);
            AppLogger.logEvent("addcart");
        }
        // Only a product flagged add_cart_btn_show reaches cartOperator; every other case just
        // shows a toast. cartOperator must have been set through setCartOperator before such a
        // click.
        if (product.add_cart_btn_show)
        {
            adapter.cartOperator.onProductClick(product);
            return;
        }
        // The server-supplied reason is preferred; an empty one falls back to the fixed message.
        if (!TextUtils.isEmpty(product.add_cart_false_content))
        {
            ToastManager.getInstance(adapter.context).show(
                    product.add_cart_false_content);
            return;
        }
        ToastManager.getInstance(adapter.context).show("无法加入购物车");
    }

    // 推荐搜索词点击
    static void openRecommendWord(SearchResultAdapter adapter, String action,
            String categoryId, String keyword, BaseProductInfo.RecommendWord word)
    {
        if (PatchProxy.proxy(new Object[] { action, categoryId, keyword, word },
                adapter, patchRedirect, false, 1061, new Class[] {
                        String.class, String.class, String.class,
                        BaseProductInfo.RecommendWord.class }, Void.TYPE)
                .isSupported)
            return;
        // The target page receives the category id, action, keyword, the whole RecommendWord
        // object and filter_from=recommend; putSerializable requires RecommendWord to be
        // Serializable.
        Bundle bundle = new Bundle();
        bundle.putString("cid", categoryId);
        bundle.putString("action", action);
        bundle.putString("keyword", keyword);
        bundle.putSerializable("recommendword", word);
        bundle.putString("filter_from", "recommend");
        // Category listings open a category route logged under page 1083, everything else a search
        // route under page 1038; both log event 6954 with the word's show_name.
        if ("list_category".equals(action))
        {
            DebugLog.logEvent(adapter.context, 1083, 6954, "", "", 0,
                    "recommandWord=" + word.show_name);
            UrlDispatcher.getInstance().route(adapter.context, "category://")
                    .putExtras(bundle).open();
            return;
        }
        DebugLog.logEvent(adapter.context, 1038, 6954, "", "", 0,
                "recommandWord=" + word.show_name);
        UrlDispatcher.getInstance().route(adapter.context, "search://")
                .putExtras(bundle).open();
    }

    // 点击商品进商品详情
    static void onProductClick(SearchResultAdapter adapter, View view)
    {
        // Rows without an item under tag key Integer.MAX_VALUE do nothing; bindSearchItem sets
        // that key on the product container at each bind.
        if (PatchProxy.proxy(new Object[] { view }, adapter, patchRedirect,
                false, 1062, new Class[] { View.class }, Void.TYPE).isSupported
                || view.getTag(Integer.MAX_VALUE) == null)
            return;
        // builder collects the statistics parameters; the two AppLogger branches log the same
        // event, so that logging does not depend on action.
        StringBuilder builder = new StringBuilder();
        if (TextUtils.equals("list_category", adapter.action))
        {
            AppLogger.logEvent("product");
        }
        else
        {
            AppLogger.logEvent("product");
        }
        // 1038 is the default page id; the category branch switches it to 1083 and recent mode to
        // 1071.
        int pageId = 1038;
        // Ad items are handled here and return, so they never reach the plain-product branch and
        // are unaffected by openDirectly, auctionUrl and recent mode.
        if (view.getTag(Integer.MAX_VALUE) instanceof BaseProductInfo.AdvProduct)
        {
            BaseProductInfo.AdvProduct advItem = (BaseProductInfo.AdvProduct) view
                    .getTag(Integer.MAX_VALUE);
            // The two branches place # differently: with cid 12 and keyword pen both give
            // cid=12#keyword=pen, but with only keyword pen the category branch gives #keyword=pen
            // and the other keyword=pen, and with only cid 12 the category branch gives cid=12 and
            // the other cid=12#.
            if (adapter.action.equals("list_category"))
            {
                if (!TextUtils.isEmpty(adapter.categoryId))
                {
                    builder.append("cid=");
                    builder.append(adapter.categoryId);
                }
                if (!TextUtils.isEmpty(adapter.keyword))
                {
                    builder.append("#");
                    builder.append("keyword=");
                    builder.append(adapter.keyword);
                }
                pageId = 1083;
            }
            else
            {
                if (!TextUtils.isEmpty(adapter.categoryId))
                {
                    builder.append("cid=");
                    builder.append(adapter.categoryId);
                    builder.append("#");
                }
                if (!TextUtils.isEmpty(adapter.keyword))
                {
                    builder.append("keyword=");
                    builder.append(adapter.keyword);
                }
            }
            // The detail route comes from the item id; the stat string is isAd=1 followed by
            // extraParams and the trace id as formatted by TraceReporter.toHashTag, with the raw
            // trace id, the built parameters and the page id passed alongside.
            UrlDispatcher.getInstance()
                    .route(adapter.context,
                            NormalActivity.generateProductAction(advItem.id))
                    .openWithStat(
                            "isAd=1" + adapter.extraParams
                                    + TraceReporter.toHashTag(advItem.traceId),
                            advItem.traceId, builder.toString(), pageId);
            // After routing, the ad id is recorded and the ad's callback URL handed to AdvHelper.
            AdvHelper.getInstance().addId(advItem.ad_id);
            AdvHelper.getInstance().submitId(advItem.callback_url);
            return;
        }
        if (view.getTag(Integer.MAX_VALUE) instanceof BaseProductInfo)
        {
            BaseProductInfo item = (BaseProductInfo) view
                    .getTag(Integer.MAX_VALUE);
            // openDirectly short-circuits ahead of auction URLs and all statistics.
            if (adapter.openDirectly)
            {
                UrlDispatcher.getInstance()
                        .route(adapter.context,
                                NormalActivity.generateProductAction(item.id))
                        .open();
                return;
            }
            // An auction item opens its own URL instead of the product detail page, also without
            // statistics.
            if (!TextUtils.isEmpty(item.auctionUrl))
            {
                UrlDispatcher.getInstance().route(adapter.context, item.auctionUrl)
                        .open();
                return;
            }
            // Same parameter layout and page id choice as the ad branch above.
            if (adapter.action.equals("list_category"))
            {
                if (!TextUtils.isEmpty(adapter.categoryId))
                {
                    builder.append("cid=");
                    builder.append(adapter.categoryId);
                }
                if (!TextUtils.isEmpty(adapter.keyword))
                {
                    builder.append("#");
                    builder.append("keyword=");
                    builder.append(adapter.keyword);
                }
                pageId = 1083;
            }
            else
            {
                if (!TextUtils.isEmpty(adapter.categoryId))
                {
                    builder.append("cid=");
                    builder.append(adapter.categoryId);
                    builder.append("#");
                }
                if (!TextUtils.isEmpty(adapter.keyword))
                {
                    builder.append("keyword=");
                    builder.append(adapter.keyword);
                }
            }
            // Recent mode discards the cid and keyword built above and reports page 1071, even
            // when action is list_category.
            if (adapter.recentMode)
            {
                pageId = 1071;
                builder = new StringBuilder();
            }
            // Counts the click under Itemclick in MobclickAgent before routing; ad clicks do not
            // record this event.
            MobclickAgent.onEvent(adapter.context, "Itemclick",
                    adapter.context.getString(R.string.str_click));
            UrlDispatcher.getInstance()
                    .route(adapter.context,
                            NormalActivity.generateProductAction(item.id))
                    .openWithStat(
                            "isAd=0" + adapter.extraParams
                                    + TraceReporter.toHashTag(item.traceId),
                            item.traceId, builder.toString(), pageId);
        }
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the list element itself; position must lie within products, which is indexed
        // directly.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] { Integer.valueOf(position) }, this,
                patchRedirect, false, 1045, new Class[] { Integer.TYPE },
                BaseProductInfo.class);
        if (result.isSupported)
        {
            return (BaseProductInfo) result.result;
        }
        return products.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Always 0, so item ids do not tell rows apart.
        return 0;
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer)
    {
        if (PatchProxy.proxy(new Object[] { observer }, this, patchRedirect,
                false, 1043, new Class[] { DataSetObserver.class }, Void.TYPE).isSupported)
            return;
        // A null observer is ignored here, because the DataSetObservable behind BaseAdapter
        // rejects null with an IllegalArgumentException.
        if (observer != null)
        {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public final int getCount()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 1044, new Class[0], Integer.TYPE);
        if (result.isSupported)
        {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as empty, so the list view requests no rows until products is
        // assigned.
        if (this.products == null)
            return 0;
        return this.products.size();
    }

    @Override
    public final int getViewTypeCount()
    {
        // Eleven view types are declared, while modelTypeToViewType yields 0 to 9 for known model
        // types; the list keeps a separate recycle pool per type.
        return 11;
    }

    @Override
    public final int getItemViewType(int position)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { position },
                this, patchRedirect, false, 1046,
                new Class[] { Integer.TYPE }, Integer.TYPE);
        if (result.isSupported)
        {
            return ((Integer) result.result).intValue();
        }
        // Uses the same mapping getView switches on, so the type reported for recycling matches
        // the row layout built for that position.
        BaseProductInfo product = products.get(position);
        return modelTypeToViewType(product);
    }

    // 将接口相关类型转换成自定义的统一类型
    private static int modelTypeToViewType(BaseProductInfo product)
    {
        // Maps the server's model_type to the internal view type: 0 product row, 1 content card, 2
        // article, 3 three-product block, 4 recommend words, 5 you-like title, 6 no-data recommend
        // pair, 7 no-more footer, 8 book list, 9 card product. For example model_type 7 yields
        // view type 1, which getView renders with buildMoreNoMoreView.
        switch (product.model_type)
        {
        case 0:
            return 0;
        case 1:
            return 5;
        case 2:
            return 6;
        case 3:
            return 7;
        case 4:
            return 4;
        case 5:
            return 2;
        case 6:
            return 3;
        case 7:
            return 1;
        case 8:
            return 8;
        case 9:
            return 9;
        // Unknown model types yield -1; getView then returns an empty View and logs an error.
        default:
            return -1;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(position), convertView, parent }, this,
                patchRedirect, false, 1047, new Class[] { Integer.TYPE,
                        View.class, ViewGroup.class }, View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        // Each bind logs its position through DebugLog.
        DebugLog.info("onBind" + position);
        BaseProductInfo product = products.get(position);
        // Stored here because the bind helpers inflate against parentView rather than receiving
        // the parent as an argument.
        parentView = parent;
        switch (modelTypeToViewType(product))
        {
        case 0:
            convertView = bindSearchItem(position, convertView, product);
            break;
        case 7:
            convertView = bindThreeProduct(position, convertView, product);
            break;
        case 6:
            convertView = bindArticleItem(position, convertView, product);
            break;
        case 5:
            convertView = bindContentCard(position, convertView, product);
            break;
        case 4:
            convertView = bindRecommendWord(convertView, product);
            break;
        case 9:
            convertView = bindCardProduct(position, convertView, product);
            break;
        case 1:
            convertView = buildMoreNoMoreView(convertView);
            break;
        case 2:
            convertView = buildYouLikeTitleView(convertView, product);
            break;
        case 3:
            convertView = buildNoDataRecommendView(convertView, product);
            break;
        case 8:
            convertView = bindBookList(position, convertView, product);
            break;
        default:
            convertView = new View(context);
            Log.e("NewProductList", "Error Model To ViewType!!!");
            break;
        }
        return convertView;
    }

    private View bindBookList(int position, View convertView,
            BaseProductInfo product)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(position), convertView, product }, this,
                patchRedirect, false, 1049,
                new Class[] { Integer.TYPE, View.class, BaseProductInfo.class },
                View.class);
        if (result.isSupported)
            return (View) result.result;
        // Reuse rule shared by the bind helpers: a recycled view is reused only when its tag is
        // the expected holder type; otherwise a new row is inflated and its holder stored in the
        // tag for later reuse.
        BookListViewHolder holder = null;
        BaseProductInfo item = product;
        if (convertView != null && convertView.getTag() instanceof BookListViewHolder)
        {
            holder = (BookListViewHolder) convertView.getTag();
        }
        else
        {
            convertView = inflater.inflate(R.layout.search_list_book_list,
                    parentView, false);
            holder = new BookListViewHolder(context, convertView);
            convertView.setTag(holder);
        }
        holder.bind(position, item);
        return convertView;
    }

    private View bindCardProduct(int position, View convertView,
            BaseProductInfo product)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(position), convertView, product }, this,
                patchRedirect, false, 1048,
                new Class[] { Integer.TYPE, View.class, BaseProductInfo.class },
                View.class);
        if (result.isSupported)
            return (View) result.result;
        CardProductHolder holder = null;
        BaseProductInfo item = product;
        if (convertView != null
                && convertView.getTag() instanceof CardProductHolder)
        {
            holder = (CardProductHolder) convertView.getTag();
        }
        else
        {
            convertView = inflater.inflate(R.layout.search_special_rec_item_new,
                    parentView, false);
            holder = new CardProductHolder(context, convertView);
            convertView.setTag(holder);
        }
        // hasExtra is cleared on every bind before the holder reads the block.
        if (item instanceof RecommendBlock)
        {
            ((RecommendBlock) item).hasExtra = false;
        }
        // The holder takes a RecommendBlock, so items of model_type 9 are expected to be
        // RecommendBlock instances.
        holder.bind(position, (RecommendBlock) item);
        return convertView;
    }

    private View bindContentCard(int position, View convertView,
            BaseProductInfo product)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(position), convertView, product }, this,
                patchRedirect, false, 1052,
                new Class[] { Integer.TYPE, View.class, BaseProductInfo.class },
                View.class);
        if (result.isSupported)
            return (View) result.result;
        ProductContentHolder holder = null;
        BaseProductInfo item = product;
        if (convertView != null
                && convertView.getTag() instanceof ProductContentHolder)
        {
            holder = (ProductContentHolder) convertView.getTag();
        }
        else
        {
            convertView = inflater.inflate(R.layout.search_list_content_item,
                    parentView, false);
            // Wraps the card's ContentViewHolder together with the content_layout child view.
            holder = new ProductContentHolder();
            holder.containerView = convertView.findViewById(R.id.content_layout);
            holder.contentHolder = new ContentViewHolder(context, convertView);
            convertView.setTag(holder);
        }
        // ContentViewHolder does all the binding; the adapter only supplies position and item.
        holder.contentHolder.bind(position, item);
        return convertView;
    }

    private View bindArticleItem(int position, View convertView,
            BaseProductInfo product)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(position), convertView, product }, this,
                patchRedirect, false, 1051,
                new Class[] { Integer.TYPE, View.class, BaseProductInfo.class },
                View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        ArticleViewHolder holder = null;
        BaseProductInfo item = product;
        if (convertView != null
                && convertView.getTag() instanceof ArticleViewHolder)
        {
            holder = (ArticleViewHolder) convertView.getTag();
        }
        else
        {
            convertView = inflater.inflate(R.layout.search_list_article_item,
                    parentView, false);
            holder = new ArticleViewHolder(context, convertView);
            convertView.setTag(holder);
        }
        holder.bind(position, item);
        return convertView;
    }

    private View bindThreeProduct(int position, View convertView,
            BaseProductInfo product)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(position), convertView, product }, this,
                patchRedirect, false, 1050,
                new Class[] { Integer.TYPE, View.class, BaseProductInfo.class },
                View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        ThreeProductHolder holder = null;
        BaseProductInfo item = product;
        if (convertView != null
                && convertView.getTag() instanceof ThreeProductHolder)
        {
            holder = (ThreeProductHolder) convertView.getTag();
        }
        else
        {
            convertView = inflater.inflate(R.layout.search_special_rec_item,
                    parentView, false);
            holder = new ThreeProductHolder(context, convertView);
            convertView.setTag(holder);
        }
        // The three-product holder also takes a RecommendBlock, so items of model_type 3 are
        // expected to be that type.
        holder.bind(position, (RecommendBlock) item);
        return convertView;
    }

    @NonNull
    private View bindSearchItem(int position, View convertView,
            BaseProductInfo product)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(position), convertView, product }, this,
                patchRedirect, false, 1057,
                new Class[] { Integer.TYPE, View.class, BaseProductInfo.class },
                View.class);
        if (result.isSupported)
            return (View) result.result;
        ProductItemHolder holder = null;
        BaseProductInfo item = product;
        if (convertView != null && convertView.getTag() instanceof ProductItemHolder)
        {
            holder = (ProductItemHolder) convertView.getTag();
        }
        else
        {
            holder = new ProductItemHolder();
            // Inflated without a parent; every child view is looked up once here and cached in the
            // holder so rebinding only updates them.
            convertView = inflater.inflate(R.layout.search_list_item_new, null);
            holder.productImage = (ImageView) convertView
                    .findViewById(R.id.list_img);
            holder.atmosphereImage = (ImageView) convertView
					.findViewById(R.id.atmosphere_image);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.list_price);
            holder.originalPriceView = (StrikeTextView) convertView
                    .findViewById(R.id.list_price_original);
            holder.discountView = (TextView) convertView
                    .findViewById(R.id.list_price_discount);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.list_title);
            holder.descView = (TextView) convertView.findViewById(R.id.list_des);
            holder.containerView = convertView
                    .findViewById(R.id.list_item_container);
            holder.ebookPriceView = (TextView) convertView
                    .findViewById(R.id.tv_ebook_ver_price);
            holder.ebookSpaceLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_ebook_space);
            holder.reviewView = (TextView) convertView
                    .findViewById(R.id.review_count_and_rate);
            holder.addCartView = (ImageView) convertView
                    .findViewById(R.id.btn_add_cart);
            holder.tagLayout = (TagLayout) convertView
                    .findViewById(R.id.fl_tag_container);
            holder.adTagView = (TextView) convertView
                    .findViewById(R.id.tv_ad_tag);
            holder.historyTagView = (EasyTextView) convertView
                    .findViewById(R.id.etv_history_tag);
            holder.outOfStockView = (TextView) convertView
                    .findViewById(R.id.tv_list_out_of_stock);
			holder.atmosphereImage = (ImageView) convertView
					.findViewById(R.id.atmosphere_image);
            holder.shopHolder = new ShopViewHolder(context, convertView);
            convertView.setTag(holder);
        }
        // Stock text shows only when stock_desc is non-empty and is hidden otherwise, so a
        // recycled row loses the previous item's message.
        if (CommonUtils.isEmptyString(product.stock_desc))
        {
            ViewUtils.setVisibility(holder.outOfStockView, View.GONE);
        }
        else
        {
            ViewUtils.setVisibility(holder.outOfStockView, View.VISIBLE);
            holder.outOfStockView.setText(product.stock_desc);
        }

        // Width left for the price line beside the image; if the dimensions resolve to 1040px
        // content and a 200px image, it is 840px.
        int maxWidth = contentWidth - imageWidth;
        float priceFloat = 0;
        float originalPriceFloat = 0;
        String priceStr = "";

        // handleW starts as one gap plus the price view's current measured width, which is what
        // that view held from its last measure, since priceView is measured again only further
        // down.
        int handleW = gapPx + 0;
        handleW += holder.priceView.getMeasuredWidth();

        // UNSPECIFIED specs let the price view measure to its natural text width when measure runs
        // below.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // 加载图标
        ImageLoader.getInstance().loadWithOptionsAndListener(this.context, item.image_url,
                holder.productImage, ArgbOptions.createArgbOptions(), null);
		// 背景图
		if(holder.atmosphereImage != null) {
			// A null atmosphereImage is tolerated; when present it is shown only for items with
			// atmosphere_image_big and hidden otherwise, so a recycled row does not keep a
			// previous background.
			if (!TextUtils.isEmpty(item.atmosphere_image_big)) {
				ViewUtils.show(holder.atmosphereImage);
				ImageLoader.getInstance().loadWithOptionsAndListener(this.context, item.atmosphere_image_big,
						holder.atmosphereImage, imageOptions, null);
			} else {
				ViewUtils.hide(holder.atmosphereImage);
			}
		}
        // A non-empty name gets highlight spans; an empty one is set as plain text.
        if (!TextUtils.isEmpty(item.name))
        {
            titleSpan = new SpannableString(item.name);
            highlightRanges = item.highlightArray;
            if (highlightRanges != null)
            {
                int count = highlightRanges.size();
                int titleLen = item.name.length();
                if (count > 0)
                {
                    for (int i = 0; i < count; i++)
                    {
                        int[] range = highlightRanges.get(i);
						// A range is skipped when either end is -1, its length is zero or
						// negative, it starts below 0 or it ends past the name. For a 10-character
						// name, [2, 5] colors characters 2 to 4, while [8, 12] is skipped because
						// 12 exceeds 10.
						if(range[0]==-1 || range[1]==-1 || (range[1]-range[0])<=0 || range[0]<0 || range[1]>titleLen){
							continue;
						}
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted
                        // at either end of the range.
                        titleSpan.setSpan(new ForegroundColorSpan(
                                Color.parseColor("#ff463c")), range[0],
                                range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            holder.titleView.setText(titleSpan);
        }
        else
        {
            holder.titleView.setText(item.name);
        }
        // The user-behavior label runs inside its own redirect check (id 1059); it must come after
        // the title text is set because each case rebuilds the title from titleView.getText(),
        // which keeps the highlight spans.
        if(!PatchProxy.proxy(new Object[]{item, holder}, this, patchRedirect, false, 1059, new Class[]{BaseProductInfo.class, ProductItemHolder.class}, Void.TYPE).isSupported){
            int size = -1;
            // user_behavior 1 means bought and 2 recently browsed; any other value leaves size at
            // -1 and takes the default case.
            switch(item.user_behavior){
                case "1":{
                    size = 0;
                }
                break;
                case "2":{
                    size = 1;
                }
                break;
                default:
            }
            switch(size){
                case 0:{
                    holder.historyTagView.setText("已购买");
                    // LeadingMarginSpan.Standard(first, rest) indents only the first line, here by
                    // boughtMarginPx, while later lines start at 0; attached at offset 0, it
                    // applies to the title's first paragraph.
                    LeadingMarginSpan.Standard bSpan = new LeadingMarginSpan.Standard(boughtMarginPx,0);
                    SpannableString builder = new SpannableString(holder.titleView.getText());
                    builder.setSpan(bSpan, 0,0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleView.setText(builder);
                    ViewUtils.show(holder.historyTagView);
                }
                break;
                case 1:{
                    holder.historyTagView.setText("近期浏览");
                    LeadingMarginSpan.Standard bSpan = new LeadingMarginSpan.Standard(browsedMarginPx,0);
                    SpannableString builder = new SpannableString(holder.titleView.getText());
                    builder.setSpan(bSpan, 0,0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleView.setText(builder);
                    ViewUtils.show(holder.historyTagView);
                }
                break;
                // With no behavior the indent is reset to 0 and the tag hidden, so a recycled row
                // does not keep the previous item's label.
                default:{
                    LeadingMarginSpan.Standard bSpan = new LeadingMarginSpan.Standard(0,0);
                    SpannableString builder = new SpannableString(holder.titleView.getText());
                    builder.setSpan(bSpan, 0,0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleView.setText(builder);
                    ViewUtils.hide(holder.historyTagView);
                }
            }
        }
        // An empty author hides the line with INVISIBLE rather than GONE, so the line still
        // occupies its space in the layout.
        if (!TextUtils.isEmpty(item.authorname))
        {
            ViewUtils.show(holder.descView);
            holder.descView.setText(item.authorname);
        }
        else
        {
            ViewUtils.setVisibility(holder.descView, View.INVISIBLE);
        }
        // Thousands separators are stripped before parsing, so 1,299.00 parses as 1299.0; text
        // that still fails to parse leaves the original price at 0, which disables the discount.
        if (item != null && !TextUtils.isEmpty(item.original_price))
        {
            String originalText = item.original_price.replace(",", "");
            try
            {
                originalPriceFloat = Float.valueOf(originalText);
            } catch (Exception e)
            {
                originalPriceFloat = 0;
            }
        }
        // Price text precedence: orig_ebook_paytype as-is, then the e-book price for e-book items,
        // then price. In the first case priceFloat stays 0, and an e-book without eBook data
        // leaves priceStr empty and the price view blank.
        if (!TextUtils.isEmpty(item.orig_ebook_paytype))
        {
            priceStr = item.orig_ebook_paytype;
        }
        else if (item.is_ebook)
        {
			AppConfig.isAvailable();
            if (item.eBook != null)
            {
                priceStr = item.eBook.ebook_dd_price;
                String priceText = item.eBook.ebook_dd_price.replace(",", "");
                try
                {
                    priceFloat = Float.valueOf(priceText);
                } catch (Exception e)
                {
                    priceFloat = 0;
                }
            }

        }
        else
        {
            priceStr = item.price;
            String priceText = item.price.replace(",", "");
            try
            {
                priceFloat = Float.valueOf(priceText);
            } catch (Exception e)
            {
                priceFloat = 0;
            }
        }
        // PriceFormatter.formatYuan formats the raw string; an empty one clears the view.
        if (!TextUtils.isEmpty(priceStr))
        {
            holder.priceView.setText(PriceFormatter.formatYuan(priceStr));
        }
        else
        {
            holder.priceView.setText("");
        }

        int discountWidth = 0;
        // 纯图书时才显示折扣
        float rate = 0;
        String rateStr = "";
        // Discount in tenths of the original (折), rounded to one decimal on the hundredths digit.
        // Example: price 29 and original 40 give 290 / 40 = 7.25, ratei 725, last digit 5 > 4 so
        // 735, then 73 and rate 7.3.
        if (originalPriceFloat > 0)
        {
            rate = priceFloat * 10 / originalPriceFloat;
            if (rate > 0)
            {
                int ratei = (int) (rate * 100);
                if ((ratei % 10) > 4)
                {
                    ratei += 10;
                }
                ratei /= 10;
                rate = ratei / 10.0f;
            }
            else
            {
                rate = 0;
            }
            // The string keeps at most one digit after the point, so 7.3 stays 7.3 and a whole 8
            // prints as 8.0. When the original price is 0 or unparsable, rateStr stays empty and
            // the discount view shows just 折.
            rateStr = rate + "";
            String[] rateArr = rateStr.split("\\.");
            if (rateArr.length > 1)
            {
                if (rateArr[1].length() > 0)
                {
                    rateStr = rateArr[0] + "." + rateArr[1].charAt(0);
                }
            }
            else
            {
                rateStr += ".0";
            }
        }
        // Texts are set before the visibility decision, so the widths read next come from these
        // views' last measurement, not necessarily from this text.
        holder.originalPriceView.setText(item.original_price);
		holder.discountView.setText(rateStr + "折");
		// discountWidth sums the original price and discount widths plus two gaps for the fit
		// check below.
		discountWidth += holder.originalPriceView.getMeasuredWidth() + gapPx;
		discountWidth += this.gapPx + holder.discountView.getMeasuredWidth();
        // Original price and discount show only for publications (is_publication 1) that have a
        // non-empty original price and are not e-books.
        if (TextUtils.isEmpty(item.is_publication)
                || !item.is_publication.equals("1")
                || TextUtils.isEmpty(item.original_price) || item.is_ebook)
        {
            ViewUtils.hide(holder.originalPriceView);
            ViewUtils.hide(holder.discountView);
        }
        else
        {
            // Equal prices show the original price alone, or nothing when both are 0.
            if (priceFloat == originalPriceFloat)
            {
                if (originalPriceFloat > 0)
                {
                    ViewUtils.show(holder.originalPriceView);
                    ViewUtils.hide(holder.discountView);
                }
                else
                {
                    ViewUtils.hide(holder.originalPriceView);
                    ViewUtils.hide(holder.discountView);
                }
            }
            else
            {
                // Both extras show only if the price and extras fit in maxWidth: with a 10px gap,
                // a 150px price and 300px of extras, 160 + 300 = 460 fits 840px. Otherwise both
                // are hidden.
                if (handleW + discountWidth <= maxWidth)
                {
                    // A discount that rounds to 10.0 shows only the original price.
                    if (rateStr.equals("10.0"))
                    {
                        ViewUtils.show(holder.originalPriceView);
                        ViewUtils.hide(holder.discountView);
                    }
                    else
                    {
                        if (!TextUtils.isEmpty(item.original_price))
                        {
                            ViewUtils.show(holder.originalPriceView);
                        }
                        else
                        {
                            ViewUtils.hide(holder.originalPriceView);
                        }
                        if (!TextUtils.isEmpty(rateStr))
                        {
                            ViewUtils.show(holder.discountView);
                        }
                        else
                        {
                            ViewUtils.hide(holder.discountView);
                        }
                    }
                }
                else
                {
                    ViewUtils.hide(holder.originalPriceView);
                    ViewUtils.hide(holder.discountView);
                }
            }
        }
        // Refreshes the price view's measured width for the new text; handleW above reads that
        // value when the row is bound again.
        holder.priceView.measure(w, h);

        // 如果返回ebook阅读方式， 则显示EBOOK阅读方式
        if (item.show_ebook_flag && item.has_ebook)
        {
            // The e-book line needs both show_ebook_flag and has_ebook, and then reads item.eBook,
            // which must be non-null in that case.
            ViewUtils.show(holder.ebookSpaceLayout);
        	ViewUtils.show(holder.ebookPriceView);
        	float ebookPrice = 0;
        	try
			{
				// Parse failures are swallowed and leave ebookPrice at 0, which the next check
				// treats as free.
				ebookPrice = Float.parseFloat(item.eBook.ebook_dd_price.replace(",", ""));
			} catch (Exception e)
			{
			}
        	// An empty or non-positive e-book price shows the free text; otherwise the raw price
        	// string is inserted into the ebook_money_symbol format.
        	if(TextUtils.isEmpty(item.eBook.ebook_dd_price) || ebookPrice <= 0){
        		ViewUtils.setTextIfChanged(holder.ebookPriceView, context.getString(R.string.product_buy_ebook_free));
        	}else
        	{
        		holder.ebookPriceView.setText(this.context.getString(R.string.ebook_money_symbol, item.eBook.ebook_dd_price));
        	}
        }
        else
        {
            ViewUtils.hide(holder.ebookSpaceLayout);
            ViewUtils.hide(holder.ebookPriceView);
        }
        // 显示广告TAG
        if (item instanceof BaseProductInfo.AdvProduct)
        {
            // The ad tag shows only for ad items with label_recommend; all other rows hide it.
            BaseProductInfo.AdvProduct advItem = (BaseProductInfo.AdvProduct) item;
            if (advItem.label_recommend)
            {
                ViewUtils.show(holder.adTagView);
            }
            else
            {
                ViewUtils.hide(holder.adTagView);
            }
        }
        else
        {
            ViewUtils.hide(holder.adTagView);
        }
        // extra tag
        holder.tagLayout.setTags(item.productTags);
        // 评价
        if (item.total_review_count > 0)
        {
            // With reviews, the text includes the comment rate when one is present and otherwise
            // only the count; a zero or negative count shows 暂无评价 instead.
            if (!TextUtils.isEmpty(item.commentRate))
            {
            	holder.reviewView.setText(this.context.getResources().getString(
            			R.string.search_list_review_rate, item.commentRate, item.total_review_count));
            }
            else
            {
            	holder.reviewView.setText(this.context.getResources().getString(
            			R.string.search_list_review_count, item.total_review_count));
            }
        	ViewUtils.show(holder.reviewView);
        }
        else
        {
        	ViewUtils.setTextIfChanged(holder.reviewView, "暂无评价");
        }

        // Shop information on the same row is bound by ShopViewHolder.
        holder.shopHolder.bind(position, item);

        // Key Integer.MAX_VALUE is where onProductClick looks for the item; the add-cart button
        // uses its plain tag instead.
        holder.containerView.setTag(Integer.MAX_VALUE, item);
        holder.containerView.setOnClickListener(itemClickListener);
        if (showAddCart)
        {
            ViewUtils.show(holder.addCartView);
        }
        else
        {
            ViewUtils.hide(holder.addCartView);
        }
        // 添加购物车按钮更新样式
        holder.addCartView
                .setImageResource(item.add_cart_btn_show ? R.drawable.icon_add_cart
                        : R.drawable.icon_add_cart_grey);
        // The icon turns grey when add_cart_btn_show is false, but the listener is still attached,
        // so such a click reaches the toast path of onAddCartClick.
        holder.addCartView.setTag(item);
        holder.addCartView.setOnClickListener(itemClickListener);
        return convertView;
    }

    private View buildNoDataRecommendView(View convertView,
            BaseProductInfo product)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { convertView,
                product }, this, patchRedirect, false, 1054, new Class[] {
                View.class, BaseProductInfo.class }, View.class);
        if (result.isSupported)
            return (View) result.result;
        RecommendPairHolder holder = null;
        BaseProductInfo item = product;
        if (convertView != null
                && convertView.getTag() instanceof RecommendPairHolder)
        {
            holder = (RecommendPairHolder) convertView.getTag();
        }
        else
        {
            holder = new RecommendPairHolder();
            convertView = inflater.inflate(R.layout.recommend_list_item,
                    parentView, false);
            holder.leftView = (RecommendItemView) convertView
                    .findViewById(R.id.riv_left);
            holder.rightView = (RecommendItemView) convertView
                    .findViewById(R.id.riv_right);
            convertView.setTag(holder);
        }
        // Each row pairs two you-like items, left and right; both must be non-null because their
        // image_url is read below.
        CategorySearchYouLikeBase mCSYouLikeLeft = item.mCSYouLikeLeft;
        CategorySearchYouLikeBase right = item.mCSYouLikeRight;
        holder.leftView.setTag(mCSYouLikeLeft);
        holder.rightView.setTag(right);

        // all_search maps to 1038 and any other action, including empty, to 1083; both item views
        // receive it through setPosition.
        int modelId = -1;
        if ("all_search".equals(action))
        {
            modelId = 1038;
        }
        else
        {
            modelId = 1083;
        }
        holder.leftView.setPosition(modelId);
        holder.rightView.setPosition(modelId);

        // Each item is also stored in its view's tag and bound with an empty second argument.
        holder.leftView.bindBaseItem(mCSYouLikeLeft, "");
        holder.rightView.bindBaseItem(right, "");

        holder.leftView.loadImage(mCSYouLikeLeft.image_url);
        holder.rightView.loadImage(right.image_url);
        return convertView;
    }

    private View buildYouLikeTitleView(View convertView,
            BaseProductInfo product)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { convertView,
                product }, this, patchRedirect, false, 1055, new Class[] {
                View.class, BaseProductInfo.class }, View.class);
        if (result.isSupported)
            return (View) result.result;
        YouLikeTitleHolder holder = null;
        BaseProductInfo item = product;
        if (convertView != null
                && convertView.getTag() instanceof YouLikeTitleHolder)
        {
            holder = (YouLikeTitleHolder) convertView.getTag();
        }
        else
        {
            holder = new YouLikeTitleHolder();
            convertView = inflater.inflate(R.layout.you_like_title_layout,
                    null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.tv_you_like_title);
        }
        // Only the youLikeTitle text varies between these rows.
        holder.titleView.setText(item.youLikeTitle);
        return convertView;
    }

    private View buildMoreNoMoreView(View convertView)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { convertView },
                this, patchRedirect, false, 1056, new Class[] { View.class },
                View.class);
        if (result.isSupported)
            return (View) result.result;
        // The footer carries no per-item data; the holder only looks up its views, and the layout
        // is returned as inflated.
        NoMoreDataHolder holder = null;
        if (convertView != null
                && convertView.getTag() instanceof NoMoreDataHolder)
        {
            holder = (NoMoreDataHolder) convertView.getTag();
        }
        else
        {
            holder = new NoMoreDataHolder();
            convertView = inflater.inflate(
                    R.layout.category_search_result_no_more_data, null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.iv_no_more_data);
            holder.contentLayout = (RelativeLayout) convertView
                    .findViewById(R.id.rl_no_more_content);
        }

        return convertView;
    }

    private View bindRecommendWord(View convertView, BaseProductInfo product)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { convertView,
                product }, this, patchRedirect, false, 1053, new Class[] {
                View.class, BaseProductInfo.class }, View.class);
        if (result.isSupported)
            return (View) result.result;
        RecommendWordHolder holder = null;
        BaseProductInfo item = product;
        if (convertView != null
                && convertView.getTag() instanceof RecommendWordHolder)
        {
            holder = (RecommendWordHolder) convertView.getTag();
        }
        else
        {
            holder = new RecommendWordHolder();
            convertView = inflater.inflate(R.layout.recommend_word,
                    parentView, false);
            holder.wordLayout = (FlowLayout) convertView
                    .findViewById(R.id.fl_recommend_word);
            convertView.setTag(holder);
        }
        // Word views are rebuilt on each bind rather than reused.
        buildRecommendWords(holder, item);
        return convertView;
    }

    private void buildRecommendWords(RecommendWordHolder holder,
            BaseProductInfo item)
    {
        if (PatchProxy.proxy(new Object[] { holder, item }, this,
                patchRedirect, false, 1060, new Class[] {
                        RecommendWordHolder.class, BaseProductInfo.class }, Void.TYPE)
                .isSupported)
            return;
        // Clearing first means a recycled row never keeps words from a previous item, including
        // when the new item has none.
        holder.wordLayout.removeAllViews();
        if (item.recommendWords == null || item.recommendWords.size() <= 0)
            return;

        // Shared sizes and background are created once, on the first row that has words.
        if (wordLayoutParams == null)
        {
            int horMarginPx = DimensionUtil.dipToPx(context, 7f);
            int verMarginPx = DimensionUtil.dipToPx(context, 8f);
            int heightPx = DimensionUtil.dipToPx(context, 32f);
            // Four words per line: display width minus 8dp, four 7dp right margins and 1dp,
            // divided by 4. At density 3 on a 1080px display: (1080 - 24 - 84 - 3) / 4 = 242px per
            // word, 96px high.
            int widthPx = (DisplayUtil.getDisplay(context).getWidth()
                    - DimensionUtil.dipToPx(context, 8f) - (horMarginPx * 4) - DimensionUtil
                    .dipToPx(context, 1f)) / 4;

            wordLayoutParams = new LinearLayout.LayoutParams(widthPx, heightPx);
            wordBackground = ShapeBuilder
                    .newBuilder()
                    .setStrokeColor(Color.TRANSPARENT)
                    .setSolidColor(Color.WHITE)
                    .setCornerRadius((float) DimensionUtil.dipToPx(context, 5f))
                    .build();

            // Only right and bottom margins are set, giving 7dp between words and 8dp between
            // lines.
            wordLayoutParams.rightMargin = horMarginPx;
            wordLayoutParams.bottomMargin = verMarginPx;

            wordTextSize = DimensionUtil.dipToPx(context, 12f);
        }
        holder.wordLayout.removeAllViews();

        // Each word becomes a single-line, end-ellipsized, centered TextView with a 12dp size
        // given in pixels.
        for (BaseProductInfo.RecommendWord reWord : item.recommendWords)
        {
            TextView textView = new TextView(context);
            textView.setLayoutParams(wordLayoutParams);
            textView.setText(reWord.show_name);
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.parseColor("#3c3c3c"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, wordTextSize);
            textView.setGravity(Gravity.CENTER);
            // View.setBackground exists from API 16 (Jelly Bean); older releases use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                textView.setBackground(wordBackground);
            }
            else
            {
                textView.setBackgroundDrawable(wordBackground);
            }

            holder.wordLayout.addView(textView);

            // Each word gets its own listener holding this adapter and that word.
            textView.setOnClickListener(new SearchResultWordClickListener(this,
                    reWord));
        }
    }

    /**
     * 搜索结果页展示的商品信息
     * 
     */
    private class ProductItemHolder
    {
        /**
         * Child views looked up once per inflated product row and reused on every rebind.
         */
        ImageView productImage;
		ImageView atmosphereImage;//背景图
        TextView priceView;
        StrikeTextView originalPriceView;
        TextView discountView;
        TextView titleView;
        TextView descView;
        TextView reviewView;
        LinearLayout ebookSpaceLayout;
        TextView ebookPriceView;
        ImageView addCartView;
        TagLayout tagLayout;
        TextView adTagView;
        EasyTextView historyTagView;
        /**
         * Row container that carries the item under tag key Integer.MAX_VALUE and the shared click
         * listener.
         */
        View containerView;
        TextView outOfStockView;
        ShopViewHolder shopHolder;
    }

    /**
     * 左右两个推荐商品
     * 
     */
    private final class RecommendPairHolder
    {
        /**
         * The two views of one recommend row, bound from mCSYouLikeLeft and mCSYouLikeRight.
         */
        RecommendItemView leftView;
        RecommendItemView rightView;
    }

    /**
     * 没更多了
     * 
     */
    private final class NoMoreDataHolder
    {

        ImageView imageView;
        RelativeLayout contentLayout;

    }

    /**
     * 猜你喜欢标题
     * 
     */
    private final class YouLikeTitleHolder
    {
        TextView titleView;
    }

    /**
     * 其他搜索
     * 
     */
    private class RecommendWordHolder
    {
        /**
         * Flow container the recommend word TextViews are added to and cleared from.
         */
        FlowLayout wordLayout;
    }

    private final class ProductContentHolder
    {
        /**
         * Binds the content card; containerView holds the content_layout child.
         */
        ContentViewHolder contentHolder;
        View containerView;
    }
}
