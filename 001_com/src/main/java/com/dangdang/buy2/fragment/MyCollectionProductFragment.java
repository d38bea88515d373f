/*
 * Shows the user's collected products in a paged ListView, with edit-mode deletion and add-to-cart
 * from each row. Work goes out as async requests: loadPage, deleteWish, removeWish and
 * addItemToCart each build a request and pass it a callback object holding this fragment.
 * WishAdapter.notifyDataSetChanged merges the latest list request's wishes into the shared wishes
 * field, guided by the removePending, removeIndex and pendingRefresh flags. Loading starts through
 * onLazyLoad, and only once onResume has set resumed and the base class reports the fragment
 * visible. Most methods first offer the call to PatchProxy and skip their own body when its result
 * is supported.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.AnimationCallback;
import com.dangdang.buy2.widget.LimitFlowView;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionProductFragment extends BaseFragment {
    /**
     * Passed to each PatchProxy.proxy call in this class; a method runs its own body only when the
     * returned result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Notified by showLoadListener; stays null until setLoadListener is called.
     */
    AnimationCallback loadListener;
    /** Set when a delete request has come back, before its result message is handled. */
    boolean hasRemoved;
    /**
     * Built in initView, so setEditMode and anything that notifies it must run after initView.
     */
    WishAdapter adapter;
    LimitFlowView limitFlowView;
    private boolean resumed;
    DeleteWishlistRequest deleteRequest;
    EditModeListener callback;
    View moreView;
    int totalPages;
    private final int pageSize = 10;
    /**
     * Backs the adapter: getCount, getItem and getView read it by position, and
     * notifyDataSetChanged appends to it, removes from it, or replaces it with the request's list
     * when it is empty.
     */
    List<BaseProductInfo.Wish> wishes = new ArrayList();
    boolean loading = false;
    /**
     * Page number handed to loadPage by onLazyLoad, loadMore and the post-delete reload; it starts
     * at 1 and nothing here advances it.
     */
    int page = 1;
    /**
     * Most recent list request; notifyDataSetChanged reads its getWishList, so it must be set
     * before the adapter is notified with data.
     */
    WishListRequest wishRequest;
    /**
     * Position that notifyDataSetChanged removes from wishes when removePending is set; ignored if
     * it is not below the list size.
     */
    int removeIndex = 0;
    boolean removePending = false;
    /**
     * True until the first loadMore, and decides whether loadPage shows a loading indicator.
     */
    boolean firstLoad = true;
    /**
     * Set by loadMore to block a second load-more; nothing here clears it.
     */
    boolean loadingMore = false;
    View progressView;
    /**
     * When true, notifyDataSetChanged parks newly loaded wishes in pendingWishes instead of
     * appending them; set after a removal, cleared by loadMore.
     */
    boolean pendingRefresh = false;
    /**
     * Wishes from a post-delete reload that are not yet shown; appended to wishes on the next
     * notify that runs while pendingRefresh is false.
     */
    private List<BaseProductInfo.Wish> pendingWishes = new ArrayList();
    private String sortOrder = "0";
    String seeMoreText = "";
    View emptyView;
    private String operateTitle = "";
    private String collectTitle = "";
    String loadingText = "";
    private String soldOutText = "";
    private String lowStockText = "";
    private String inStockText = "";
    private String marketPriceFormat = "";
    ListView wishListView;
    /**
     * Receives message 100 when the adapter is notified with neither wishes nor a list request.
     */
    Handler handler = new MyCollectionProductHandler(this);
    private LayoutInflater inflater;
    Button moreButton;

    public interface EditModeListener {
        void onEditModeChanged(boolean z);
    }

    /**
     * Requests page p, unless limitFlowView is refreshing, in which case nothing is sent. The
     * first load shows a loading indicator, enables finishing and suppresses the toast; later
     * loads run without an indicator. The response goes to MyCollectionRefreshCallback. Each call
     * replaces wishRequest, so a slower earlier response can be read through the newer request.
     * initView must have run, because limitFlowView is dereferenced.
     */
    final void loadPage(int p) {
        if (PatchProxy.proxy(new Object[]{new Integer(p)}, this, changeQuickRedirect, false, 11017, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.limitFlowView.isRefreshing()) {
            this.wishRequest = new WishListRequest(this.mContext, p);
            if (this.firstLoad) {
                this.wishRequest.setShowLoading(true);
                this.wishRequest.setFinishEnable(true);
                this.wishRequest.setShowToast(false);
            } else {
                this.wishRequest.setShowLoading(false);
            }
            this.wishRequest.asyncRequest(new MyCollectionRefreshCallback(this), false);
        }
    }

    /**
     * Sends a delete for the given wish id; RemoveResultCallback handles the reply, and nothing
     * here changes wishes.
     */
    final void deleteWish(String id) {
        if (!PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11018, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.deleteRequest = new DeleteWishlistRequest(this.mContext, id);
            this.deleteRequest.asyncRequest(new RemoveResultCallback(this));
        }
    }

    /**
     * Ignored while a load-more is already in flight. It switches the footer to its loading text
     * and progress view, then loads the current page.
     */
    final void loadMore() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11020, new Class[0], Void.TYPE).isSupported && !this.loadingMore) {
            this.loadingMore = true;
            this.firstLoad = false;
            // moreView and its children are only built in initView, so both views can still be
            // null here.
            if (this.moreButton != null) {
                this.moreButton.setText(this.loadingText);
            }
            if (this.progressView != null) {
                this.progressView.setVisibility(View.VISIBLE);
            }
            // Clearing this makes the next notify append the page, and any wishes parked after a
            // delete, straight into wishes.
            this.pendingRefresh = false;
            loadPage(this.page);
        }
    }

    /**
     * Runs only while the host activity exists and is not finishing. In order, it falls back to
     * the activity as mContext, loads display strings, builds the footer, wires the empty-state
     * button, then finds the list views and creates the adapter.
     */
    @Override
    public final void initView(View contentView) {
        if (!PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 11013, new Class[]{View.class}, Void.TYPE).isSupported && getActivity() != null && !getActivity().isFinishing()) {
            if (this.mContext == null) {
                this.mContext = getActivity();
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11019, new Class[0], Void.TYPE).isSupported) {
                // A format string that takes the wish price as its argument, used in getView for
                // non-ebook rows.
                this.marketPriceFormat = getString(R.string.limit_market_price);
                this.inStockText = getString(R.string.wish_other);
                this.soldOutText = getString(R.string.wish_0);
                this.lowStockText = getString(R.string.wish_2);
                this.loadingText = getString(R.string.str_loading);
                this.seeMoreText = getString(R.string.str_see_more);
                this.collectTitle = getString(R.string.my_dang_collect);
                this.operateTitle = getString(R.string.cart_title_operate);
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11015, new Class[0], Void.TYPE).isSupported) {
                this.inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The footer is inflated with no parent; wishListView is not given this view here.
                this.moreView = this.inflater.inflate(R.layout.more, null);
                this.moreButton = (Button) this.moreView.findViewById(R.id.list_btn_more);
                this.progressView = this.moreView.findViewById(R.id.list_progress_more);
                this.progressView.setVisibility(View.GONE);
                this.moreButton.setText(this.seeMoreText);
                this.moreButton.setOnClickListener(new CollectionLoadMoreClickListener(this));
            }
            if (!PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 11014, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.emptyView = contentView.findViewById(R.id.wish_null_rl);
                this.emptyView.findViewById(R.id.wish_null_btn).setOnClickListener(new CollectionTipClickListener(this));
            }
            this.limitFlowView = (LimitFlowView) contentView.findViewById(R.id.limitflow_layout);
            this.wishListView = (ListView) contentView.findViewById(R.id.wish_list);
            // The adapter reads fragment fields directly, so it must be created after mContext is
            // set.
            this.adapter = new WishAdapter(this.mContext);
            this.wishListView.setOnScrollListener(new ProductListScrollListener(this));
        }
    }

    /**
     * Adapter over the fragment's wishes list. The row listeners receive the adapter and a row
     * position, and editMode decides whether rows show a delete icon.
     */
    final class WishAdapter extends BaseAdapter {
        /** The fragment whose wishes this adapter lists; the row listeners act on it. */
        final MyCollectionProductFragment fragment = MyCollectionProductFragment.this;
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;
        boolean editMode = false;

        /**
         * Row views cached as the row's tag so recycled rows skip findViewById.
         */
        private final class WishViewHolder {
            FrameLayout imageContainer;
            ImageView wishImage;
            ImageView ebookIcon;
            ImageView addCartIcon;
            ImageView deleteIcon;
            TextView similarProductView;
            TextView nameView;
            TextView priceView;
            TextView stockView;
            LinearLayout ebookPriceRow;
            TextView ebookVersionPrice;

            private WishViewHolder() {
            }
        }

        public WishAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Linear scan that matches by id with equals, so merging k wishes into n costs about n*k
         * comparisons. A listed wish with a null id would throw here.
         */
        private boolean isInWishes(BaseProductInfo.Wish wish) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{wish}, this, changeQuickRedirect, false, 11038, new Class[]{BaseProductInfo.Wish.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            for (BaseProductInfo.Wish i : MyCollectionProductFragment.this.wishes) {
                if (i.id.equals(wish.id)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Every toggle runs the overridden notifyDataSetChanged, and with it the merge. Re-merging
         * adds nothing for wishes whose ids are already listed.
         */
        public final void setEditMode(boolean switchOn) {
            if (PatchProxy.proxy(new Object[]{new Byte(switchOn ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11039, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            this.editMode = switchOn;
            notifyDataSetChanged();
        }

        /**
         * Picks one of four paths. A pending removal drops wishes[removeIndex], sets
         * pendingRefresh and reloads the page. Non-empty wishes merge the request's list, skipping
         * ids already present. Empty wishes take the request's list outright. With no request, it
         * sends message 100. For example, with wishes [A,B,C,D,E], removePending set and
         * removeIndex 2, C is removed, and the reload's result is parked on the next notify.
         */
        @Override
        public final void notifyDataSetChanged() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11040, new Class[0], Void.TYPE).isSupported) {
                // The size check keeps a stale removeIndex from throwing; if it fails, the removal
                // stays pending and the code falls through to the merge paths.
                if (MyCollectionProductFragment.this.removePending && MyCollectionProductFragment.this.wishes != null && MyCollectionProductFragment.this.removeIndex < MyCollectionProductFragment.this.wishes.size()) {
                    MyCollectionProductFragment.this.wishes.remove(MyCollectionProductFragment.this.removeIndex);
                    MyCollectionProductFragment.this.removePending = false;
                    MyCollectionProductFragment.this.pendingRefresh = true;
                    // Reloads the same page so its contents can refill the gap left by the
                    // removal.
                    MyCollectionProductFragment.this.loadPage(MyCollectionProductFragment.this.page);
                } else if (MyCollectionProductFragment.this.wishes != null && MyCollectionProductFragment.this.wishes.size() != 0) {
                    // Merge the loaded page, skipping wishes already shown
                    if (MyCollectionProductFragment.this.pendingRefresh) {
                        // Wishes not yet shown are held back, not appended: with wishes [A,B] and
                        // a page of [B,C,D], C and D go to pendingWishes and appear only on a
                        // later notify with pendingRefresh false.
                        for (BaseProductInfo.Wish w : MyCollectionProductFragment.this.wishRequest.getWishList()) {
                            if (!isInWishes(w)) {
                                MyCollectionProductFragment.this.pendingWishes.add(w);
                            }
                        }
                    } else {
                        // Parked wishes are flushed before the new page, so they keep their place
                        // ahead of it; isInWishes stops a wish that arrived meanwhile from being
                        // added twice.
                        if (MyCollectionProductFragment.this.pendingWishes.size() > 0) {
                            for (BaseProductInfo.Wish w2 : MyCollectionProductFragment.this.pendingWishes) {
                                if (!isInWishes(w2)) {
                                    MyCollectionProductFragment.this.wishes.add(w2);
                                }
                            }
                            // A fresh list, not a clear, replaces the parked batch once it is
                            // merged.
                            MyCollectionProductFragment.this.pendingWishes = new ArrayList<>();
                        }
                        for (BaseProductInfo.Wish w3 : MyCollectionProductFragment.this.wishRequest.getWishList()) {
                            if (!isInWishes(w3)) {
                                MyCollectionProductFragment.this.wishes.add(w3);
                            }
                        }
                    }
                } else if (MyCollectionProductFragment.this.wishRequest != null) {
                    // The field now refers to whatever list getWishList returns, and later merges
                    // append to that list.
                    MyCollectionProductFragment.this.wishes = MyCollectionProductFragment.this.wishRequest.getWishList();
                } else {
                    MyCollectionProductFragment.this.handler.sendEmptyMessage(100);
                }
                // Runs on every path, including the reload path, so the list redraws straight away
                // with the removed row gone.
                super.notifyDataSetChanged();
            }
        }

        @Override
        public final int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11041, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return MyCollectionProductFragment.this.wishes.size();
        }

        @Override
        public final Object getItem(int pos) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 11042, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return MyCollectionProductFragment.this.wishes.get(pos);
        }

        /**
         * Row position doubles as the id, so ids change whenever a row above is removed.
         */
        @Override
        public final long getItemId(int pos) {
            return (long) pos;
        }

        /**
         * Binds one wish into a row, reusing a recycled view when it carries a holder tag and
         * inflating wish_item otherwise. Colors, visibility and listeners are set on every call,
         * because a recycled row still carries the previous wish's state. Each listener is created
         * with this adapter and the row position i.
         */
        @Override
        public final View getView(int i, View view, ViewGroup parent) {
            WishViewHolder viewHolder;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), view, parent}, this, changeQuickRedirect, false, 11043, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            WishViewHolder viewHolder2 = new WishViewHolder();
            if (view == null || view.getTag() == null) {
                view = this.inflater.inflate(R.layout.wish_item, null);
                viewHolder2.wishImage = (ImageView) view.findViewById(R.id.wish_img);
                viewHolder2.deleteIcon = (ImageView) view.findViewById(R.id.img_delete);
                viewHolder2.imageContainer = (FrameLayout) view.findViewById(R.id.wish_img_container);
                viewHolder2.nameView = (TextView) view.findViewById(R.id.wish_name);
                viewHolder2.priceView = (TextView) view.findViewById(R.id.wish_price);
                viewHolder2.stockView = (TextView) view.findViewById(R.id.wish_has);
                viewHolder2.ebookIcon = (ImageView) view.findViewById(R.id.wish_ebook);
                viewHolder2.addCartIcon = (ImageView) view.findViewById(R.id.wish_addcart);
                viewHolder2.similarProductView = (TextView) view.findViewById(R.id.wish_similar_product);
                viewHolder2.ebookPriceRow = (LinearLayout) view.findViewById(R.id.ll_ebook_space);
                viewHolder2.ebookVersionPrice = (TextView) view.findViewById(R.id.tv_ebook_ver_price);
                view.setTag(viewHolder2);
                viewHolder = viewHolder2;
            } else {
                viewHolder = (WishViewHolder) view.getTag();
                // Placeholder image so a recycled row does not show the previous wish's picture
                // until ImageLoader finishes.
                viewHolder.wishImage.setImageResource(R.drawable.jiazai);
            }
            viewHolder.nameView.setText(MyCollectionProductFragment.this.wishes.get(i).name);
            // Reset first, because only ebook types "1" and "4" recolor this view.
            viewHolder.similarProductView.setTextColor(Color.parseColor("#646464"));
            // For ebook types "1" and "4", the raw price string is enlarged 1.7x in full. Other
            // types format the price through marketPriceFormat and enlarge from index 1, leaving
            // the first character at normal size. ebook_type must be non-null.
            if (MyCollectionProductFragment.this.wishes.get(i).ebook_type.equals("1") || MyCollectionProductFragment.this.wishes.get(i).ebook_type.equals("4")) {
                viewHolder.similarProductView.setTextColor(MyCollectionProductFragment.this.getResources().getColor(R.color.grey_product_desc_stock_out));
                SpannableString priceSpan = new SpannableString(MyCollectionProductFragment.this.wishes.get(i).price);
                priceSpan.setSpan(new RelativeSizeSpan(1.7f), 0, priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.priceView.setText(priceSpan);
            } else {
                SpannableString priceSpan2 = new SpannableString(String.format(MyCollectionProductFragment.this.marketPriceFormat, new Object[]{MyCollectionProductFragment.this.wishes.get(i).price}));
                priceSpan2.setSpan(new RelativeSizeSpan(1.7f), 1, priceSpan2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.priceView.setText(priceSpan2);
            }
            // Red is the default; the stock_quantity 0 branch below overrides it with grey.
            viewHolder.priceView.setTextColor(MyCollectionProductFragment.this.getResources().getColor(R.color.red_price));
            viewHolder.imageContainer.setForeground(MyCollectionProductFragment.this.getResources().getDrawable(R.color.transparent));
            viewHolder.deleteIcon.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
            int stockQuality = MyCollectionProductFragment.this.wishes.get(i).stock_quantity;
            viewHolder.nameView.setTextColor(MyCollectionProductFragment.this.getResources().getColor(R.color.black_product_desc));
            // stock_quantity 0 shows soldOutText and greys the name, price and cart icon. A value
            // of 2 shows lowStockText, and any other value shows inStockText.
            if (stockQuality == 0) {
                viewHolder.stockView.setText(MyCollectionProductFragment.this.soldOutText);
                viewHolder.addCartIcon.setImageResource(R.drawable.icon_add_cart_grey);
                viewHolder.nameView.setTextColor(MyCollectionProductFragment.this.getResources().getColor(R.color.grey_product_desc_stock_out));
                viewHolder.priceView.setTextColor(MyCollectionProductFragment.this.getResources().getColor(R.color.grey_product_desc_stock_out));
            } else if (stockQuality == 2) {
                viewHolder.stockView.setText(MyCollectionProductFragment.this.lowStockText);
                viewHolder.addCartIcon.setImageResource(R.drawable.icon_add_cart);
            } else {
                viewHolder.stockView.setText(MyCollectionProductFragment.this.inStockText);
                viewHolder.addCartIcon.setImageResource(R.drawable.icon_add_cart);
            }
            // Ebook rows get the ebook icon and always a grey cart icon, whatever the stock. Other
            // rows restore the colored cart icon only when stock is not 0, so sold-out rows stay
            // grey.
            if (MyCollectionProductFragment.this.wishes.get(i).is_ebook) {
                AppConfig.isAvailable();
                viewHolder.ebookIcon.setVisibility(View.VISIBLE);
                viewHolder.addCartIcon.setImageResource(R.drawable.icon_add_cart_grey);
            } else {
                viewHolder.ebookIcon.setVisibility(View.GONE);
                if (stockQuality != 0) {
                    viewHolder.addCartIcon.setImageResource(R.drawable.icon_add_cart);
                }
            }
            viewHolder.similarProductView.setOnClickListener(new SimilarProductClickListener(this, i));
            // The ebook price row is hidden for an empty price. "0" or "0.00" shows the free text,
            // and a positive value such as "3.5" is shown through ebook_money_symbol. A negative
            // value, "NaN" (both comparisons false) or an unparsable string like "abc" (caught
            // below) hides the row.
            try {
                if (TextUtils.isEmpty(MyCollectionProductFragment.this.wishes.get(i).ebook_price)) {
                    viewHolder.ebookPriceRow.setVisibility(View.GONE);
                } else if (Float.parseFloat(MyCollectionProductFragment.this.wishes.get(i).ebook_price) == 0.0f) {
                    viewHolder.ebookPriceRow.setVisibility(View.VISIBLE);
                    viewHolder.ebookVersionPrice.setText(R.string.product_buy_ebook_free);
                } else if (Float.parseFloat(MyCollectionProductFragment.this.wishes.get(i).ebook_price) > 0.0f) {
                    viewHolder.ebookPriceRow.setVisibility(View.VISIBLE);
                    viewHolder.ebookVersionPrice.setText(MyCollectionProductFragment.this.mContext.getString(R.string.ebook_money_symbol, new Object[]{MyCollectionProductFragment.this.wishes.get(i).ebook_price}));
                } else {
                    viewHolder.ebookPriceRow.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                viewHolder.ebookPriceRow.setVisibility(View.GONE);
            }
            viewHolder.addCartIcon.setOnClickListener(new CollectionBuyClickListener(this, i));
            viewHolder.deleteIcon.setOnClickListener(new CollectionItemClickListener(this, i));
            // Loaded by image_url into the view that was just reset to the placeholder.
            ImageLoader.getInstance().load(MyCollectionProductFragment.this.mContext, MyCollectionProductFragment.this.wishes.get(i).image_url, viewHolder.wishImage);
            // A tap anywhere on the row, outside the icons that have their own listeners, goes to
            // CollectionMessageClickListener with this position.
            view.setOnClickListener(new CollectionMessageClickListener(this, i));
            return view;
        }
    }

    /** Tells the load listener that a further page has come in. */
    final void showLoadListener() {
        // Does nothing until setLoadListener has supplied a listener.
        if (this.loadListener != null) {
            this.loadListener.onAction();
        }
    }

    public final void setLoadListener(AnimationCallback l) {
        this.loadListener = l;
    }

    public final void setCallback(EditModeListener c) {
        this.callback = c;
    }

    /**
     * Delegates to the adapter, which redraws and re-runs its merge; initView must have created
     * the adapter first.
     */
    public final void setEditMode(boolean switchOn) {
        if (!PatchProxy.proxy(new Object[]{new Byte(switchOn ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11010, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.adapter.setEditMode(switchOn);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_collection_product;
    }

    @Override
    public final void onLazyLoad() {
        // Loads only when both resumed and visibleToUser are true, so whichever of onResume or the
        // visibility change comes last triggers the load.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11012, new Class[0], Void.TYPE).isSupported && this.resumed && this.visibleToUser) {
            loadPage(this.page);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11016, new Class[0], Void.TYPE).isSupported) {
            // Records the "Mycollection" analytics event with collectTitle, then sets resumed
            // before onLazyLoad checks it.
            super.onResume();
            MobclickAgent.onEvent(this.mContext, "Mycollection", this.collectTitle);
            this.resumed = true;
            onLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11011, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Ignores a null product or an operation of 0. Otherwise operation is passed as the cart count
     * for product.itemid, with no wish attached.
     */
    public final void addColorSizeToCart(ColorSizeEntity.CSProduct product, int operation, Object obj) {
        if (!PatchProxy.proxy(new Object[]{product, new Integer(operation), obj}, this, changeQuickRedirect, false, 11027, new Class[]{ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported && product != null && operation != 0) {
            addItemToCart(product.itemid, operation, null);
        }
    }

    /**
     * Requests color and size data for the wish's id with its toast suppressed; ColorSizeCallback
     * receives both the request and the wish. A null wish, or one with an empty id, sends nothing.
     */
    public final void removeWish(BaseProductInfo.Wish wish) {
        if (!PatchProxy.proxy(new Object[]{wish}, this, changeQuickRedirect, false, 11023, new Class[]{BaseProductInfo.Wish.class}, Void.TYPE).isSupported && wish != null && !CommonUtils.isEmptyString(wish.id)) {
            final ColorSizeRequest rq = new ColorSizeRequest(this.mContext, wish.id);
            rq.setShowToast(false);
            final BaseProductInfo.Wish wish2 = wish;
            rq.asyncRequest(new ColorSizeCallback(this, rq, wish2), false);
        }
    }

    /**
     * Ignores a null itemId or a count of 0; any other count, negative included, is sent. The cart
     * key joins id and count with a dot, for example item "12345" with count 2 gives "12345.2".
     * AddToCartCallback receives the request, count and item id.
     */
    final void addItemToCart(String itemId, int count, BaseProductInfo.Wish wish) {
        if (!PatchProxy.proxy(new Object[]{itemId, new Integer(count), wish}, this, changeQuickRedirect, false, 11024, new Class[]{String.class, Integer.TYPE, BaseProductInfo.Wish.class}, Void.TYPE).isSupported && itemId != null && count != 0) {
            AddCartRequest request = new AddCartRequest(this.mContext, itemId + "." + count);
            request.setShowLoading(true);
            request.asyncRequest(new AddToCartCallback(this, request, count, itemId), false);
        }
    }
}
