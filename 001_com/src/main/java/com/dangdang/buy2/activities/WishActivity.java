/*
 * Shows a paged list of wished products, lets the user open the operate dialog, delete an item or
 * add it to the cart, and keeps one shared list, wishes, in step with server replies. Each load
 * builds a fresh WishListRequest in wishRequest; WishAdapter.notifyDataSetChanged then reads that
 * request and merges its list into wishes, steered by the flags pendingRemove and pendingMerge and
 * the buffer pendingWishes. Adding to the cart takes two steps: addToCart asks ColorSizeRequest
 * for the product's variants, and a choice reported through onSelect goes to requestProductOp,
 * which sends AddCartRequest. Most methods first offer the call to PatchProxy and return its
 * result when a patch supports it.
 */
package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.AppConfig;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ColorSizeRequest;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.WishListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我当收藏
 * @deprecated 已经废弃不用
 * 
 */
@Deprecated
public class WishActivity extends NormalActivity implements ColorSizeCallback {
    /**
     * Static redirect slot passed to each PatchProxy.proxy call in the activity; when the proxy
     * reports isSupported, the method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Caches one row's child views so a recycled row can be rebound without repeated findViewById
     * calls; getView stores it as the row's tag.
     */
    private final class WishViewHolder {
        ImageView image;

        TextView nameText;

        TextView priceText;

        TextView stockText;

        /** 操作图标 **/
        ImageView operateIcon;

        /** 电子书图标 **/
        ImageView ebookIcon;

        /** 加入购物车图标 **/
        ImageView addCartIcon;
    }

    /**
     * Holds no data of its own: count, items and binding all read the activity's wishes list, and
     * notifyDataSetChanged also rewrites that list before refreshing.
     */
    @NBSInstrumented
    final class WishAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;
        final WishActivity activity = WishActivity.this;

        public WishAdapter() {
            // getSystemService is the outer activity's method, so the adapter can only be built
            // once the activity has a context, as initListView does during onCreate.
            this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Matches by id with equals, not by object identity, so a fresh copy of a listed product
         * counts as present; every entry in wishes needs a non-null id or the loop throws.
         */
        private boolean containsWish(BaseProductInfo.Wish paramWish) {
            Iterator i;
            WishAdapter localWishAdapter = this;
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = paramWish;
            PatchProxyResult localPatchProxyResult = PatchProxy
                    .proxy(arrayOfObject, localWishAdapter, changeQuickRedirect, false, 5868, new Class[] { BaseProductInfo.Wish.class }, Boolean.TYPE);
            if (localPatchProxyResult.isSupported)
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            for (i = WishActivity.this.wishes.iterator(); i.hasNext();) {
                BaseProductInfo.Wish localWish = (BaseProductInfo.Wish) i.next();
                if (localWish.id.equals(paramWish.id))
                    return true;
            }
            return false;
        }

        @Override
        public final int getCount() {
            WishAdapter localWishAdapter = this;
            Object[] arrayOfObject = new Object[0];
            PatchProxyResult localPatchProxyResult = PatchProxy
                    .proxy(arrayOfObject, localWishAdapter, changeQuickRedirect, false, 5870, new Class[0], Integer.TYPE);
            if (localPatchProxyResult.isSupported)
                return ((Integer) localPatchProxyResult.result).intValue();
            // Counts wishes, so the list shown is whatever notifyDataSetChanged last left there.
            return WishActivity.this.wishes.size();
        }

        @Override
        public final Object getItem(int paramInt) {
            WishAdapter localWishAdapter = this;
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = Integer.valueOf(paramInt);
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, localWishAdapter, changeQuickRedirect, false, 5871, new Class[] { Integer.TYPE }, Object.class);
            if (localPatchProxyResult.isSupported)
                return localPatchProxyResult.result;
            return WishActivity.this.wishes.get(paramInt);
        }

        @Override
        public final long getItemId(int paramInt) {
            // The position serves as the id, so ids shift when an earlier row is removed.
            return paramInt;
        }

        @Override
        public final View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
            WishAdapter localWishAdapter = this;
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = Integer.valueOf(paramInt);
            arrayOfObject[1] = paramView;
            arrayOfObject[2] = paramViewGroup;
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, localWishAdapter, changeQuickRedirect, false, 5872, new Class[] { Integer.TYPE,
                    View.class, ViewGroup.class }, View.class);
            if (localPatchProxyResult.isSupported)
                return (View) localPatchProxyResult.result;
            
            // A holder is always allocated, but it is only kept for a newly inflated row; a
            // recycled row swaps in the holder from its tag.
            WishViewHolder wishViewHolder = new WishViewHolder();

            // A view without a tag has no holder to reuse, so it is treated like a missing view
            // and a new row is inflated.
            if ((paramView == null) || (paramView.getTag() == null)) {
                paramView = this.inflater.inflate(R.layout.wish_item, null);
                wishViewHolder.image = ((ImageView) paramView.findViewById(R.id.wish_img));
                wishViewHolder.nameText = ((TextView) paramView.findViewById(R.id.wish_name));
                wishViewHolder.priceText = ((TextView) paramView.findViewById(R.id.wish_price));
                wishViewHolder.stockText = ((TextView) paramView.findViewById(R.id.wish_has));
                wishViewHolder.operateIcon = (ImageView) paramView.findViewById(R.id.wish_operate);
                wishViewHolder.ebookIcon = (ImageView) paramView.findViewById(R.id.wish_ebook);
                wishViewHolder.addCartIcon = (ImageView) paramView.findViewById(R.id.wish_addcart);
                paramView.setTag(wishViewHolder);
            } else {
                wishViewHolder = (WishViewHolder) paramView.getTag();
                // Only recycled rows are reset to the jiazai placeholder, so the previous
                // product's picture does not show while the new image loads.
                wishViewHolder.image.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(WishActivity.this.getResources(), R.drawable.jiazai));
            }
            wishViewHolder.nameText.setText(WishActivity.this.wishes.get(paramInt).name);
            wishViewHolder.priceText.setText(String.format(WishActivity.this.priceFormat, WishActivity.this.wishes.get(paramInt).price));
            // Stock code picks the label: 0 uses emptyWishText with a grey cart icon, 2 uses
            // preorderText, and any other value uses inStockText.
            int i = WishActivity.this.wishes.get(paramInt).stock_quantity;
            if (i == 0) {
                wishViewHolder.stockText.setText(WishActivity.this.emptyWishText);
                wishViewHolder.addCartIcon.setImageResource(R.drawable.icon_add_cart_grey);
            } else if (i == 2) {
                wishViewHolder.stockText.setText(WishActivity.this.preorderText);
                wishViewHolder.addCartIcon.setImageResource(R.drawable.icon_add_cart);
            } else {
                wishViewHolder.stockText.setText(WishActivity.this.inStockText);
                wishViewHolder.addCartIcon.setImageResource(R.drawable.icon_add_cart);
            }
            // The e-book check runs after the stock check and can override its icon. For example,
            // an e-book with stock 1 shows inStockText but a grey cart icon, while a non-e-book
            // with stock 0 keeps the grey icon.
            if (WishActivity.this.wishes.get(paramInt).is_ebook) {
                AppConfig.isAvailable();
                wishViewHolder.ebookIcon.setVisibility(View.VISIBLE);
                wishViewHolder.addCartIcon.setImageResource(R.drawable.icon_add_cart_grey);
            } else {
                wishViewHolder.ebookIcon.setVisibility(View.GONE);
                // 不是电子书，有货
                if (i != 0) {
                    wishViewHolder.addCartIcon.setImageResource(R.drawable.icon_add_cart);
                }

            }

            // Listeners are rebuilt on every bind with the current position, so a recycled row
            // never keeps the position it was first bound to.
            wishViewHolder.operateIcon.setOnClickListener(new WishSelectClickListener(this, paramInt));
            

            wishViewHolder.addCartIcon.setOnClickListener(new WishBuyClickListener(this, paramInt));
            

            // Placed after the placeholder reset, so the loaded image replaces the placeholder on
            // recycled rows.
            ImageLoader.getInstance().load(WishActivity.this.mContext, WishActivity.this.wishes.get(paramInt).image_url, wishViewHolder.image);
            paramView.setOnClickListener(new WishDetailClickListener(this, paramInt));
            return paramView;
        }

        /**
         * Besides refreshing the list, this merges data. Every branch except the removal reads
         * wishRequest.getWishList(), so it must run only after wishRequest holds a finished
         * response.
         */
        @Override
        public final void notifyDataSetChanged() {
            WishAdapter localWishAdapter = this;
            Object[] arrayOfObject = new Object[0];
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, localWishAdapter, changeQuickRedirect, false, 5869, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported)
                return;
            // Removal comes first: the row at removePosition is dropped locally, then the current
            // page is fetched again with pendingMerge set, so the next pass only buffers new
            // items.
            if (WishActivity.this.pendingRemove){
                WishActivity.this.wishes.remove(WishActivity.this.removePosition);
                WishActivity.this.pendingRemove = false;
                WishActivity.this.pendingMerge = true;
                WishActivity.this.loadWishes(WishActivity.this.page);
            } 
            else if ((WishActivity.this.wishes == null) || (WishActivity.this.wishes.size() == 0)){
                WishActivity.this.wishes = WishActivity.this.wishRequest.getWishList();
            }
            else if(WishActivity.this.pendingMerge){
                Iterator localIterator3 = WishActivity.this.wishRequest.getWishList().iterator();
                while (localIterator3.hasNext()) {
                    BaseProductInfo.Wish localWish2 = (BaseProductInfo.Wish) localIterator3.next();
                    if (!containsWish(localWish2)) {
                        WishActivity.this.pendingWishes.add(localWish2);
                    }
                }
            }
            else {
                // Normal pass: buffered items are appended first, then the buffer is replaced with
                // an empty list, then the reply's new items follow. Continuing the example, a
                // reply of [E,F] gives [A,C,D,E,F].
                if (WishActivity.this.pendingWishes.size() > 0) {
                    Iterator localIterator1 = WishActivity.this.pendingWishes.iterator();
                    while (localIterator1.hasNext()) {
                        BaseProductInfo.Wish localWish1 = (BaseProductInfo.Wish) localIterator1.next();
                        if (!containsWish(localWish1)) {
                            WishActivity.this.wishes.add(localWish1);
                        }
                    }
                    WishActivity.this.pendingWishes = new ArrayList();
                }
                Iterator localIterator2 = WishActivity.this.wishRequest.getWishList().iterator();
                while (localIterator2.hasNext()) {
                    BaseProductInfo.Wish localWish3 = (BaseProductInfo.Wish) localIterator2.next();
                    if (!containsWish(localWish3)) {
                        WishActivity.this.wishes.add(localWish3);
                    }
                }
            }
            // Runs after every branch, including removal, so the dropped row disappears at once
            // while the reload is still pending.
            super.notifyDataSetChanged();
        }
    }

    /**
     * Built in initListView; its notifyDataSetChanged is where list data changes.
     */
    WishAdapter wishAdapter;

    View emptyView;

    ListView wishListView;

    DeleteWishlistRequest requestTask;

    /**
     * Index into wishes read only when pendingRemove is true; both are consumed together by the
     * adapter's removal branch.
     */
    int removePosition;

    boolean pendingRemove;

    /**
     * True until the first loadMore, so only loads before that show the request's loading
     * indicator.
     */
    boolean showLoading;

    /**
     * Guard for loadMore; while true, further load-more taps are ignored.
     */
    boolean loadingInProgress;

    /**
     * When true, the adapter buffers reply items in pendingWishes instead of showing them;
     * loadMore sets it false again.
     */
    boolean pendingMerge;

    /**
     * Reply items not yet in wishes, waiting to be appended on the next normal merge pass.
     */
    private List<BaseProductInfo.Wish> pendingWishes;

    String cursor;

    ImageView emptyImage;

    /**
     * Page number passed to each WishListRequest; starts at 1 and is set back to 1 by
     * errorLayoutOnClick.
     */
    int page;

    View moreView;

    View progressView;

    Button moreButton;

    private final int pageSize = 10;

    int lastPage;

    /** The row whose operate icon was tapped: its position and product, for the operate dialog. */
    int selectedPosition;

    String selectedProductId;

    boolean buyFromDialog;

    List<BaseProductInfo.Wish> wishes;

    /**
     * Always the most recent list request, since loadWishes replaces it on each call; the adapter
     * reads its results from here.
     */
    WishListRequest wishRequest;

    String seeMoreText;

    private String operateTitle;

    private String collectTitle;

    String loadingText;

    private String emptyWishText;

    private String preorderText;

    private String inStockText;

    Handler handler;

    private String priceFormat;

    private LayoutInflater inflater;

    {
        // 初始化存换商品列表
        this.wishes = new ArrayList<BaseProductInfo.Wish>();
        // 初始化当前页索引
        this.page = 1;
        // The text fields below stay empty until initView fills them from resources, so anything
        // reading them before onCreate sees empty strings.
        this.removePosition = 0;
        this.pendingRemove = false;
        this.showLoading = true;
        this.loadingInProgress = false;
        this.pendingMerge = false;
        this.pendingWishes = new ArrayList<BaseProductInfo.Wish>();
        this.cursor = "0";
        this.seeMoreText = "";
        this.operateTitle = "";
        this.collectTitle = "";
        this.loadingText = "";

        this.emptyWishText = "";
        this.preorderText = "";
        this.inStockText = "";
        this.priceFormat = "";

        // The handler is built during construction with the activity itself, before onCreate runs.
        this.handler = new WishHandler(this);
    }

    @Override
    public void errorLayoutOnClick() {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[0];
        PatchProxyResult localPatchProxyResult = PatchProxy
                .proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5843, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        // Retrying after an error always restarts at the first page, whatever page was loaded
        // before.
        this.page = 1;
        loadWishes(this.page);
    }

    @Override
    public void onCreate(Bundle wishActivity) {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = wishActivity;
        PatchProxyResult localPatchProxyResult = PatchProxy
                .proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5842, new Class[] { Bundle.class }, Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        super.onCreate(wishActivity);

        // Order matters: the content view must exist before the lookups, and initView must run
        // before initListView, which reads seeMoreText for the more button.
        setContentView(R.layout.wish);
        initView();
        initListView();
        this.emptyView = findViewById(R.id.wish_null_rl);
        this.emptyImage = (ImageView) findViewById(R.id.img_no_wish);
        findViewById(R.id.wish_null_btn).setOnClickListener(new WishActivityClickListener(this));
        // The first load starts only after the list, footer and empty-state views are in place.
        loadWishes(this.page);
        setPageId(1604);
    }

    @Override
    public void onResume() {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[0];
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5844, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        super.onResume();
        // Sends the Umeng event "Mycollection" labelled with collectTitle, which initView set
        // during onCreate.
        MobclickAgent.onEvent(this, "Mycollection", this.collectTitle);
    }

    private void initView() {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[0];
        PatchProxyResult localPatchProxyResult = PatchProxy
                .proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5847, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        // Caches every string the adapter and dialogs format with, so binding never reads
        // resources for text.
        setTitleInfo(getString(R.string.my_dang_collect));

        this.priceFormat = getString(R.string.limit_market_price);
        this.inStockText = getString(R.string.wish_other);
        this.emptyWishText = getString(R.string.wish_0);
        this.preorderText = getString(R.string.wish_2);
        this.loadingText = getString(R.string.str_loading);
        this.seeMoreText = getString(R.string.str_see_more);
        this.collectTitle = getString(R.string.my_dang_collect);
        this.operateTitle = getString(R.string.cart_title_operate);
    }

    private void initListView() {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[0];
        PatchProxyResult localPatchProxyResult = PatchProxy
                .proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5848, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // "查看更多" 底部视图
        this.moreView = this.inflater.inflate(R.layout.more, null);
        this.moreButton = (Button) this.moreView.findViewById(R.id.list_btn_more);
        this.progressView = this.moreView.findViewById(R.id.list_progress_more);
        this.progressView.setVisibility(View.GONE);
        this.moreButton.setText(this.seeMoreText);
        this.moreButton.setOnClickListener(new WishLoadMoreClickListener(this));
        this.wishListView = (ListView) findViewById(R.id.wish_list);
        // The adapter is built here, after the inflater service is available and before any load
        // result can arrive.
        this.wishAdapter = new WishAdapter();
        this.wishListView.setOnScrollListener(new WishScrollListener(this));
    }

    private void deleteWish(String productId) {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = productId;
        PatchProxyResult localPatchProxyResult = PatchProxy
                .proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5846, new Class[] { String.class }, Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        // Only sends the delete request; the list itself changes when the adapter runs with
        // pendingRemove set.
        this.requestTask = new DeleteWishlistRequest(this, productId);
        this.requestTask.asyncRequest(new WishFailureCallback(this), false);
    }

    void loadMore() {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[0];
        PatchProxyResult localPatchProxyResult = PatchProxy
                .proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5849, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        // 正在加载时不重复请求
        if (this.loadingInProgress)
            return;
        // Marks a load in flight, turns off the loading indicator for this and later requests, and
        // shows the footer spinner before the request goes out.
        this.loadingInProgress = true;
        this.showLoading = false;
        if (this.moreButton != null) {
            this.moreButton.setText(this.loadingText);
        }
        if (this.progressView != null) {
            this.progressView.setVisibility(View.VISIBLE);
        }
        // Clears merge mode so the next adapter pass appends buffered and newly loaded items
        // instead of buffering them.
        this.pendingMerge = false;
        loadWishes(this.page);
    }

    private void loadWishes(int page) {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = Integer.valueOf(page);
        PatchProxyResult localPatchProxyResult = PatchProxy
                .proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5845, new Class[] { Integer.TYPE }, Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        // A new request object each call; an earlier request's reply no longer matches
        // wishRequest.
        this.wishRequest = new WishListRequest(this, page);
        // With showLoading true the request shows its loading indicator, enables setFinishEnable
        // and hides toasts; otherwise it only turns the indicator off.
        if (this.showLoading) {
            this.wishRequest.setShowLoading(true);
            this.wishRequest.setFinishEnable(true);
            this.wishRequest.setShowToast(false);
        } else {
            this.wishRequest.setShowLoading(false);
        }
        this.wishRequest.asyncRequest(new WishCallback(this), false);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = Integer.valueOf(id);
        PatchProxyResult localPatchProxyResult = PatchProxy
                .proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5850, new Class[] { Integer.TYPE }, Dialog.class);
        if (localPatchProxyResult.isSupported)
            return (Dialog) localPatchProxyResult.result;
        // Ids accepted by AppConfig.isOkCode go to the base class; any other id gets the operate
        // dialog.
        if (AppConfig.isOkCode(id)) {
            return super.onCreateDialog(id);
        }

        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder.setTitle(this.operateTitle);
        // Items come from the wish_operate array, and WishDialogClickListener handles the chosen
        // index; a touch outside closes the dialog.
        localBuilder.setItems(R.array.wish_operate, new WishDialogClickListener(this));

        AlertDialog localAlertDialog = localBuilder.create();
        localAlertDialog.setCanceledOnTouchOutside(true);
        return localAlertDialog;
    }

    public final void addToCart(BaseProductInfo.Wish paramWish) {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = paramWish;
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5852,
                new Class[] { BaseProductInfo.Wish.class }, Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        // A null wish or an empty id ends the call silently, with no request and no message.
        if ((null == paramWish) || (CommonUtils.isEmptyString(paramWish.id))) {
            return;
        }
        // Step one of adding to the cart: the product's variant data is fetched without toasts,
        // and the callback is given both the request and the wish.
        ColorSizeRequest localColorSizeRequest = new ColorSizeRequest(this.mContext, paramWish.id);
        localColorSizeRequest.setShowToast(false);
        localColorSizeRequest.asyncRequest(new WishColorSizeCallback(this, localColorSizeRequest, paramWish), false);
    }

    /** Adds the listed wish with this product id to the cart, as its row's cart icon does. */
    void buyById(String productId) {
        // Linear search; only the first matching wish is used, and an unknown id does nothing.
        for (BaseProductInfo.Wish wish : this.wishes) {
            if (wish.id.equals(productId)) {
                addToCart(wish);
                return;
            }
        }
    }

    void requestProductOp(String paramString, int paramInt, BaseProductInfo.Wish paramWish) {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[3];
        arrayOfObject[0] = paramString;
        arrayOfObject[1] = Integer.valueOf(paramInt);
        arrayOfObject[2] = paramWish;
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5853, new Class[] { String.class,
                Integer.TYPE, BaseProductInfo.Wish.class }, Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        // A null id or a zero count means nothing is sent.
        if ((paramString == null) || (paramInt == 0))
            return;

        // The cart item key joins id and count with a dot. For example, id "1001" with count 3
        // gives "1001.3".
        String str = paramString + "." + paramInt;

        AddCartRequest localAddCartRequest = new AddCartRequest(this, str);
        localAddCartRequest.setShowLoading(true);
        // The request shows a loading indicator, and its callback gets the request, the count and
        // the id.
        localAddCartRequest.asyncRequest(new WishAddToCartCallback(this, localAddCartRequest, paramInt, paramString), false);
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleSide) {
    }

    @Override
    public final void onReset() {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[0];
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5854, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        // Pops the top fragment at once rather than queuing the pop.
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public final void onSelect(ColorSizeEntity.CSProduct paramCSProduct, int paramInt, Object paramObject) {
        WishActivity localWishActivity = this;
        Object[] arrayOfObject = new Object[3];
        arrayOfObject[0] = paramCSProduct;
        arrayOfObject[1] = Integer.valueOf(paramInt);
        arrayOfObject[2] = paramObject;
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, localWishActivity, changeQuickRedirect, false, 5855, new Class[] {
                ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class }, Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        // A null product or zero count is ignored, matching the guard in requestProductOp.
        if ((paramCSProduct == null) || (paramInt == 0)) {
            return;
        }
        // No wish is passed, so requestProductOp works from the variant's itemid and the count
        // alone.
        requestProductOp(paramCSProduct.itemid, paramInt, null);
    }

    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct paramCSProduct, Object paramObject) {
    }
}
