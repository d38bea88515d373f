/*
 * Shows a brand's products in a two-column grid with an in-stock filter, default and price
 * sorting, and a category menu. The intent supplies the brand name and path name. init wires the
 * views and calls reloadList, which asks WorthDetailRequest for page one using the current
 * priceSort, stockFilter and categoryId strings. Each click handler first updates those request
 * fields and the tab colors, then reloads, so the fields carry the state every request reads.
 * Scrolling to the last grid position calls loadNextPage with the same fields plus pageNumber. The
 * category grid is opened and closed only through toggleCategoryMenu, which flips
 * categoryMenuOpen.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.HeaderRecyclerViewAdapter;
import com.dangdang.adapter.WorthCategoryAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.HeaderSpanSizeLookup;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.WorthCategory;
import com.dangdang.request.WorthDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选有货 默认 价格
 */
@NBSInstrumented
public class BrandDetailActivity extends NormalActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Checked at the start of most methods here; when PatchProxy reports the call as supported,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private TextView stockTv, defaultTv, priceTv;
    TextView sortTv;
    ImageButton couponButton;
    RecyclerView recyclerView;

    private GridView gridView;

    private GridLayoutManager layoutManager;

    /**
     * Product adapter for the grid; onDestroy drops it.
     */
    @SuppressWarnings("WeakerAccess")
    BrandDetailAdapter adapter;
    WorthCategoryAdapter categoryAdapter;

    View emptyView, menuLayout;

    /**
     * The category picked from the grid, or null when none; toggleCategoryMenu paints the category
     * tab red only while this is set.
     */
    private WorthCategory selectedCategory;

    List<BaseModel> items = new ArrayList<>();
    List<WorthCategory> categories = new ArrayList<>();

    String brandName;

    /**
     * Toggled by the stock tab and mirrored into stockFilter as "1" when on and "" when off.
     */
    private boolean inStockOnly = false;

    /**
     * True while the default tab is active; a price tap or a category pick clears it, and a
     * default tap reloads only when it is false.
     */
    private boolean defaultSort = true;
    /**
     * Holds the direction the next price tap will request, not the current one, because it is
     * flipped after each price request is sent.
     */
    private boolean priceDescending = false;

    /**
     * categoryMenuOpen tracks whether the category grid is shown; loadingNextPage keeps the scroll
     * listener from starting a second next-page request while it is set.
     */
    @SuppressWarnings("WeakerAccess")
    boolean categoryMenuOpen = false, loadingNextPage = false;
    /**
     * Records which way the price arrow last pointed, so the default tab can turn it gray without
     * changing its direction.
     */
    private boolean priceSortUp = true;

    // request params
    @SuppressWarnings("WeakerAccess")
    String pathName;
    /**
     * Request parameters read unchanged by both reloadList and loadNextPage; an empty string means
     * no stock filter, no price order or no category.
     */
    String stockFilter = "";
    String priceSort = "";
    String categoryId = "";
    /**
     * pageNumber is the page loadNextPage asks for, and only while it does not exceed pageCount;
     * reloadList resets it to 1.
     */
    int pageNumber = 1, pageCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        // When the patch handles onCreate, the create-end marker is still recorded before
        // returning, so both exits close the trace started above.
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2460, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);

        // The same page id 1826 is passed with every event this screen logs.
        setPageId(1826);

        setContentView(R.layout.activity_brand_detail);
        // init must follow setContentView because every findViewById in it searches this layout.
        init();

        NBSAppInstrumentation.activityCreateEndIns();

    }

    void init() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2461, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With no intent extras, brandName and pathName stay null, and pathName is then passed as
        // is to every request and to the coupon screen.
        Intent intent = getIntent();
        if (intent != null) {
            brandName = intent.getStringExtra("brand_name");
            pathName = intent.getStringExtra("path_name");
        }

        setTitleInfo(brandName);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        stockTv = (TextView) findViewById(R.id.stock_tv);
        priceTv = (TextView) findViewById(R.id.price_tv);
        defaultTv = (TextView) findViewById(R.id.default_tv);
        priceTv = (TextView) findViewById(R.id.price_tv);
        sortTv = (TextView) findViewById(R.id.sort_tv);
        couponButton = (ImageButton) findViewById(R.id.coupon_btn);

        gridView = (GridView) findViewById(R.id.gridview);
        emptyView = findViewById(R.id.emptyView);
        menuLayout = findViewById(R.id.menuLayout);

        // Two spans; MarginDecoration relies on this, treating even positions as the left column
        // and odd as the right.
        layoutManager = new GridLayoutManager(this, 2);

        // set listeners
        stockTv.setOnClickListener(this);
        defaultTv.setOnClickListener(this);
        priceTv.setOnClickListener(this);
        sortTv.setOnClickListener(this);
        couponButton.setOnClickListener(this);
        gridView.setOnItemClickListener(this);

        // A transparent selector removes the default highlight on tapped category cells.
        gridView.setSelector(new ColorDrawable(0));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MarginDecoration(this));
        recyclerView.addOnScrollListener(scrollListener);

        // The menu container starts invisible; the grid's own visibility is what
        // toggleCategoryMenu switches.
        menuLayout.setVisibility(View.INVISIBLE);

        adapter = new BrandDetailAdapter();

        // The span lookup is built from the adapter and the layout manager, so it can only be set
        // once the adapter exists.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(adapter, layoutManager));

        adapter.setData(items);
        // A footer value is registered and then hidden at once, so the grid starts without a
        // footer row.
        adapter.setFooter("footer");
        adapter.hideFooter();

        recyclerView.setAdapter(adapter);

        // The category list starts empty here; the grid shows whatever the list holds when the
        // adapter is notified.
        categoryAdapter = new WorthCategoryAdapter(this, categories);
        gridView.setAdapter(categoryAdapter);

        // The first load uses the initial empty parameters: default order, no stock filter and no
        // category.
        reloadList();

    }

    private void reloadList() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2462, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Every reload starts again from page one; the request passes the literal "1" rather than
        // reading pageNumber.
        pageNumber = 1;
        WorthDetailRequest request = new WorthDetailRequest(this,
                pathName,
                priceSort,
                stockFilter,
                categoryId,
                "1");
        // Reloads show the loading indicator while next-page loads do not; both suppress toasts.
        request.setShowLoading(true);
        request.setShowToast(false);
        // The response goes to BrandDetailLoadCallback, which is given this activity and the
        // request.
        request.asyncRequest(new BrandDetailLoadCallback(this, request), false);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        // As in onCreate, the resume-end marker is recorded even when the patch takes over.
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2464, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();

            return;
        }

        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2465, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();

    }

    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2466, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Detaching the adapter first stops the list from asking it for rows before items is
        // cleared and set to null.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        if (adapter != null) {
            adapter = null;
        }

        if (items != null) {
            items.clear();
            items = null;
        }


        super.onDestroy();
    }

    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {
    }

    /**
     * Tapping the error layout retries with whatever filters are currently set.
     */
    @Override
    public void errorLayoutOnClick() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2472, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        reloadList();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2467, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The default tab always clears the category selection and closes the menu or grays its
        // arrow, but sends a request only when a price or category sort was active.
        if (v == defaultTv) {
            DebugLog.logEventDetailed(this, 1826, 6694, null, null, 0, "tab=" + "默认");
            if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2469, new Class[0], Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            selectedCategory = null;
            categoryId = "";

            // When the menu is open, the toggle repaints sortTv using the now-null selection,
            // giving gray text and a down arrow; when it is closed, that same gray state is set
            // directly.
            if (categoryMenuOpen) {
                toggleCategoryMenu();
            } else {
                // reset drawable color
                sortTv.setTextColor(getResources().getColor(R.color.color_worth_light_gray));
                sortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_gray_triangle_down), null);
            }
            categoryAdapter.setSelectedCategory(null);
            categoryAdapter.notifyDataSetChanged();
            if (!defaultSort) {
                defaultTv.setTextColor(getResources().getColor(R.color.color_worth_red));
                defaultSort = true;
                priceSort = "";
                priceTv.setTextColor(getResources().getColor(R.color.color_worth_light_gray));
                // priceSortUp keeps the direction of the last price request, so the arrow keeps
                // pointing the same way and only turns gray.
                if (!priceSortUp) {
                    priceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_gray_arrow_down), null);
                } else {
                    priceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_gray_arrow_up), null);
                }
                reloadList();

            }
        } else if (v == priceTv) {
            DebugLog.logEventDetailed(this, 1826, 6694, null, null, 0, "tab=" + "价格");
            if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2470, new Class[0], Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (categoryMenuOpen) {
                toggleCategoryMenu();
            }
            // Example: priceDescending starts false, so the first tap sends priceSort "0" with a
            // red up arrow and flips it to true; the second sends "1" with a down arrow; the third
            // sends "0" again.
            if (priceDescending) {
                priceSortUp = false;
                priceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_red_arrow_down), null);
                priceSort = "1";
            } else {
                priceSortUp = true;
                priceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_red_arrow_up), null);
                priceSort = "0";
            }
            priceTv.setTextColor(getResources().getColor(R.color.color_worth_red));
            defaultSort = false;
            defaultTv.setTextColor(getResources().getColor(R.color.color_worth_light_gray));
            reloadList();
            // The flip comes after reloadList because the request was already built from the
            // priceSort chosen above.
            priceDescending = !priceDescending;

        } else if (v == sortTv) {
            DebugLog.logEventDetailed(this, 1826, 6694, null, null, 0, "tab=" + "分类");
            // The category tab only opens or closes the grid; a request is sent only when a
            // category cell is picked.
            toggleCategoryMenu();
        } else if (v == couponButton) {
            DebugLog.logEventDetailed(this, 1826, 6696, null, null, 0, null);
            // The coupon screen receives the same path_name extra this screen was started with.
            Intent intent = new Intent(this, BrandCouponActivity.class);
            intent.putExtra("path_name", pathName);
            startActivity(intent);
        } else if (v == stockTv) {
            if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2468, new Class[0], Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            DebugLog.logEventDetailed(this, 1826, 6694, null, null, 0, "tab=" + "有货");
            // Each tap flips the filter, "1" restricting to stock and "" removing the restriction;
            // the tab's selected state mirrors it.
            inStockOnly = !inStockOnly;
            if (inStockOnly) {
                stockFilter = "1";
            } else {
                stockFilter = "";
            }
            stockTv.setSelected(inStockOnly);
            reloadList();
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Shows or hides the category menu and updates the category button's color and arrow
     */
    final void toggleCategoryMenu() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2471, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The icon is chosen from the state before the flip: an open menu gets a down arrow and is
        // hidden, a closed one gets an up arrow and is shown; red marks a chosen category, gray
        // means none.
        final int color;
        final Drawable icon;
        if (selectedCategory != null) {
            color = getResources().getColor(R.color.color_worth_red);
            if (categoryMenuOpen) {
                icon = getResources().getDrawable(R.drawable.ic_red_triangle_down);
            } else {
                icon = getResources().getDrawable(R.drawable.ic_red_triangle_up);
            }

        } else {
            color = getResources().getColor(R.color.color_worth_light_gray);
            if (categoryMenuOpen) {
                icon = getResources().getDrawable(R.drawable.ic_gray_triangle_down);
            } else {
                icon = getResources().getDrawable(R.drawable.ic_gray_triangle_up);
            }
        }
        sortTv.setTextColor(color);
        sortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);

        // GONE rather than INVISIBLE, so a closed grid takes no layout space.
        gridView.setVisibility(categoryMenuOpen ? View.GONE : View.VISIBLE);
        // The flag is flipped last because both the icon choice and the visibility above read its
        // old value.
        categoryMenuOpen = !categoryMenuOpen;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int
            position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);

        if(PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 2473, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }

        // position indexes categories directly, the same list handed to categoryAdapter.
        WorthCategory selectedItem = categories.get(position);
        categoryId = selectedItem.cid;
        selectedCategory = selectedItem;
        categoryAdapter.setSelectedCategory(selectedItem);
        categoryAdapter.notifyDataSetChanged();
        // The request is built from the new categoryId; clearing defaultSort afterwards means a
        // later default tap will reset the category and reload.
        reloadList();
        defaultSort = false;
        defaultTv.setTextColor(getResources().getColor(R.color.color_worth_light_gray));
        // A cell can only be tapped while the grid is shown, so this toggle closes the menu, and
        // with selectedCategory set it paints the tab red with a down arrow.
        toggleCategoryMenu();

        // Event 6695 records the chosen category's name.
        DebugLog.logEventDetailed(this, 1826, 6695, null, null, 0, "tab=" + selectedItem.name);
        NBSActionInstrumentation.onItemClickExit();
    }
    
    /**
     * Grid adapter with no header (createHeaderViewHolder returns null), an optional footer row
     * and one cell per BaseModel.
     */
    class BrandDetailAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, BaseModel, String> {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 2478, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if(result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }

            // Cells are inflated with the activity's mContext, not the parent's context as the
            // footer is.
            final View view = LayoutInflater.from(BrandDetailActivity.this.mContext).inflate(R.layout.item_brand_detail, parent, false);
            return new BrandDetailViewHolder(view);
        }

        @Override
        public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public final RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 2479, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if(result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }

            // The footer only shows the item_worth_footer layout; its holder binds nothing.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worth_footer, parent, false);
            return new FooterViewHolder(view);
        }

        @Override
        public final void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 2480, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            BrandDetailViewHolder viewHolder = (BrandDetailViewHolder) holder;
            final Context context = BrandDetailActivity.this.mContext;
            // The item comes from the base adapter's getItem; bindItem skips a null one.
            final BaseModel item = getItem(position);

            viewHolder.bindItem(context, item);
        }
    }

    class BrandDetailViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect patchRedirect;

        View layout;
        ImageView imageView;
        TextView titleView, priceView;

        public BrandDetailViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);

            imageView = (ImageView) itemView.findViewById(R.id.pic);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            priceView = (TextView) itemView.findViewById(R.id.price_tv);
        }

        /**
         * Fills title, price and image, then attaches a new click listener on each bind, so a
         * recycled cell's listener carries the item now shown in it.
         */
        public void bindItem(final Context context, final BaseModel item) {
            if(PatchProxy.proxy(new Object[]{context, item}, this, patchRedirect, false, 2481, new Class[]{Context.class, BaseModel.class}, Void.TYPE).isSupported) {
                return;
            }

            // A null item returns before any view is set, so the cell keeps whatever it showed
            // before.
            if (item == null) {
                return;
            }

            titleView.setText(item.title);
            priceView.setText(item.price);
            ImageLoader.getInstance().load(context, item.imageUrl, imageView);

            layout.setOnClickListener(new BrandActionClickListener(this, item, context));
        }

    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds top spacing to every cell and splits the horizontal gap between the two columns.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {

        public static ChangeQuickRedirect patchRedirect;

        /**
         * left and right space between child views
         */
        private int spacing;

        /**
         * spacing is 6dp converted to pixels
         */
        public MarginDecoration(Context context) {
            spacing = CommonUtils.dpToPx(context, 6);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 2483, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }

            // The column is taken from the view's layout position parity, which holds only for the
            // two-span grid with one cell per span.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = lp.getViewLayoutPosition();
            // Example: if 6dp converts to 18px, a left cell gets top 18 and right 9, a right cell
            // gets top 18 and left 9, giving an 18px gap between the columns.
            if (position % 2 == 0) {
                // left
                outRect.set(0, spacing, spacing / 2, 0);
            } else {
                // right
                outRect.set(spacing / 2, spacing, 0, 0);
            }
        }

    }

    /**
     * Triggers paging at the bottom of the grid and closes the category menu once the user
     * scrolls.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 2476, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            super.onScrollStateChanged(recyclerView, newState);
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

            // totalItemCount is whatever the adapter reports to the layout manager, so a shown
            // footer row counts as the last position.
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            // Checked only when the scroll state changes, not on every scrolled pixel.
            if (lastVisibleItem == totalItemCount - 1) {
                if (!loadingNextPage) {
                    loadNextPage();
                }
                // The flag is set whether or not a request was just sent, so further bottom hits
                // send nothing while it stays true.
                loadingNextPage = true;
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if(PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 2477, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            super.onScrolled(recyclerView, dx, dy);
            // Vertical movement of more than 1px closes an open menu; smaller jitter is ignored.
            if (Math.abs(dy) > 1) {
                if (categoryMenuOpen) {
                    toggleCategoryMenu();
                }
            }
        }
    };

    /**
     * load next page
     */
    private void loadNextPage() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2463, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Example: with pageCount 3, pageNumber 3 is requested but pageNumber 4 sends nothing; at
        // the initial values of 1 and 1, page one is requested.
        if (pageNumber <= pageCount) {
            WorthDetailRequest request = new WorthDetailRequest(this,
                    pathName,
                    priceSort,
                    stockFilter,
                    categoryId,
                    String.valueOf(pageNumber));
            // Next-page loads run without the loading indicator, and their result goes to
            // BrandDetailMoreCallback.
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncRequest(new BrandDetailMoreCallback(this, request), false);
        }

    }


    /**
     * The key and lifecycle overrides below only wrap the superclass calls with monitoring begin
     * and end markers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
