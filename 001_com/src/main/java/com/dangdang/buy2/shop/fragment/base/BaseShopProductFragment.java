/*
 * Shows a shop's products in a two-column grid with a sort bar, an empty view and a load-more
 * footer. onCreate reads the product type, parent tab name and category from the arguments.
 * initData then builds the sort bar, grid, empty view and footer. The helper classes in this
 * package read and write the fragment's package-private fields directly: the scroll listener calls
 * loadNextPage and the sort listener resets pageNumber before calling loadData. appendProducts
 * takes each page of results and either replaces or extends the shared product list.
 */
package com.dangdang.buy2.shop.fragment.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.SubmitCallback;
import com.dangdang.buy2.shop.ShopNewActivity;
import com.dangdang.buy2.shop.adapter.ShopProductAdapter;
import com.dangdang.buy2.shop.core.ui.ShopHost;
import com.dangdang.buy2.shop.model.product.PageModel;
import com.dangdang.buy2.shop.model.product.ProductData;
import com.dangdang.buy2.widget.CustomSortView;
import com.dangdang.buy2.widget.SortTag;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BaseShopProductFragment extends BaseShopFragment {
    /**
     * Each PatchProxy.proxy call in this class passes this field; when the call reports a
     * supported result, the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 降序(目前只有价格这么做)
    private static final String SORT_VALUE_DESC = "price_desc";

    /**
     * Positions 0 to 4 match the five tabs built in initSortView; setUserVisibleHint maps a stored
     * sort index n to sortKeys[n - 1], so 1 selects "default" and 5 selects "time".
     */
    private final String[] sortKeys = {"default", "sale", "price", "rank", "time"};
    /**
     * Public and only read in this class: while true, loadNextPage returns without touching
     * pageNumber.
     */
    public boolean loading;
    protected String parentTabName = "";
    protected String categoryId;
    private View moreFooterView, moreProgress;
    private Button moreButton;
    private String productType;
    private TextView emptyTextView;
    CustomSortView sortView;
    private SubmitCallback sortListener;
    /**
     * Set once the activity's stored sort index has been shown, so later visibility changes do not
     * overwrite a sort the user picked afterwards.
     */
    private boolean sortApplied = false;
    /**
     * adapter, layoutManager, emptyLayout, sortView, pageModel and firstLoad are package-private
     * because the scroll listener, span lookup and empty-view task read them directly.
     */
    ShopProductAdapter adapter;
    /**
     * Given to the adapter at creation and changed in place by appendProducts and showEmptyView,
     * each followed by notifyDataSetChanged.
     */
    private ArrayList<ProductData> products = new ArrayList<>();
    GridLayoutManager layoutManager;
    View emptyLayout;
    private List<SortTag> sortTabs = new ArrayList<>();
    /**
     * Counts from 1; on page 1 the list is replaced rather than extended, and an empty page 1
     * shows the empty view.
     */
    protected int pageNumber = 1;
    protected int pageSize = 10;
    /**
     * The last page model passed to appendProducts, even from an empty page; null until the first
     * call, which makes hasMorePages false.
     */
    PageModel pageModel;
    /**
     * Stays true until appendProducts gets a non-empty page; until then the scroll listener skips
     * paging and its own main-visible update.
     */
    boolean firstLoad = true;
    private boolean pendingLoad = false;
    protected String selectedSortKey = "default";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23288, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; each missing key falls back to an empty string.
        productType = getArguments().getString("product_type", "");
        parentTabName = getArguments().getString("parent_tab_name", "");
        categoryId = getArguments().getString("category_id", "");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_shop_new_product_layout;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The order matters: addLoadMoreBar gives its footer to the adapter made in
        // initProductList and adds a listener to the same recyclerView.
        initSortView();
        initProductList();
        initEmptyView();
        addLoadMoreBar();
    }

    private void initSortView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // sort
        selectedSortKey = productType;
        sortView = (CustomSortView) rootView.findViewById(R.id.csv_sort);
        // Only the "all" product type gets a sort bar; other types hide it and make the root
        // background transparent.
        boolean tryLoadData = tryLoadData();
        if (tryLoadData) {
            sortView.setVisibility(View.VISIBLE);
            // create default sort tabs
            sortTabs.add(createSortTab("默认", sortKeys[0], "", false, 0));
            sortTabs.add(createSortTab("销量", sortKeys[1], "", false, 1));
            // Price is the only tab created with isDefault true and the descending hint; its key
            // is still "price", so sortKeyToLabel matches it by key alone.
            sortTabs.add(createSortTab("价格", sortKeys[2], SORT_VALUE_DESC, true, 2));
            sortTabs.add(createSortTab("好评", sortKeys[3], "", false, 3));
            sortTabs.add(createSortTab("最新", sortKeys[4], "", false, 4));
            sortView.setSortItems(sortTabs);
            // At this point selectedSortKey equals productType, "all", which no tab carries, so
            // the bar starts on 默认.
            sortView.setSortKey(sortKeyToLabel(selectedSortKey));
            sortListener = new SortSelectListener(this);
            sortView.setSortListener(sortListener);
        } else {
            rootView.setBackgroundColor(Color.TRANSPARENT);
            sortView.setVisibility(View.GONE);
        }
    }

    private void initProductList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // product list
        recyclerView = (RecyclerView) rootView.findViewById(R.id.shop_recycler_view);
        adapter = new ShopProductAdapter(getContext(), products);
        // Two columns; ProductSpanSizeLookup lets some view types span both.
        layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new ProductSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        emptyTextView = (TextView) rootView.findViewById(R.id.empty_txt);

        // Posted so the layout has been measured before CenterEmptyViewTask reads its height.
        emptyLayout.post(new CenterEmptyViewTask(this));
    }

    void addLoadMoreBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent and set as the adapter's footer; it stays hidden until
        // showOrLoadMore runs for the first non-empty page.
        moreFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.magic_product_comment_more, null);
        moreFooterView.setBackgroundColor(Color.TRANSPARENT);
        moreFooterView.findViewById(R.id.tv_normal).setVisibility(View.GONE);
        moreButton = (Button) moreFooterView.findViewById(R.id.list_btn_more);
        moreProgress = moreFooterView.findViewById(R.id.list_progress_more);
        adapter.setFooterView(moreFooterView);
        moreFooterView.setVisibility(View.GONE);

        recyclerView.addOnScrollListener(new ProductScrollListener(this));
    }

    /**
     * True only when a page model exists and pageIndex is below pageCount, e.g. index 2 of 3
     * allows another page and 3 of 3 does not.
     */
    static boolean hasMorePages(PageModel pageModel) {
        return pageModel != null && pageModel.pageIndex < pageModel.pageCount;
    }

    void showOrLoadMore(boolean hasNextPage) {
        if (PatchProxy.proxy(new Object[]{hasNextPage ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 23300, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The footer is shown in both cases; the flag only chooses between the disabled
        // end-of-list text and the enabled see-more button with its spinner.
        moreFooterView.setVisibility(View.VISIBLE);
        if (!hasNextPage) {
            moreButton.setText("已经到底啦~");
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(false);
            moreProgress.setVisibility(View.GONE);
        } else {
            moreButton.setText(R.string.str_see_more);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(true);
            moreProgress.setVisibility(View.VISIBLE);
        }

    }

    public boolean tryLoadData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23291, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // This result also decides whether the sort bar is built and whether setUserVisibleHint
        // applies the stored sort index.
        return "all".equals(productType);
    }

    /**
     * Does nothing here, so loadNextPage and SortSelectListener fetch nothing unless a subclass
     * overrides it.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 23292, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // apply the sort index kept by the activity, once
        if ("all".equals(productType) && !sortApplied) {
            // Casts the context to ShopNewActivity, so the fragment must be hosted there. An index
            // of 0 or less leaves the sort unchanged. An index of 3 selects sortKeys[2], "price",
            // and the bar shows 价格.
            int priceSortIndex = ((ShopNewActivity) getContext()).getShopDataLoader().getListSortIndex();
            if (priceSortIndex > 0) {
                try {
                    // sortApplied is set only after the label is shown, so a caught Error leaves
                    // it false and a later call tries again.
                    selectedSortKey = sortKeys[priceSortIndex - 1];
                    sortView.setSortKey(sortKeyToLabel(selectedSortKey));
                    sortApplied = true;
                } catch (Error e) {
                    // errors while applying the sort are ignored
                }
            }
        }
    }



    public final void appendProducts(ArrayList<ProductData> productDatas, PageModel pm) {
        if (PatchProxy.proxy(new Object[]{productDatas, pm}, this, changeQuickRedirect, false, 23297, new Class[]{ArrayList.class, PageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the empty check, so even an empty page changes what hasMorePages sees.
        this.pageModel = pm;
        // A null or empty later page returns before the list changes. An empty first page shows
        // the empty view.
        if (ListUtils.isEmpty(productDatas)) {
            if (pageNumber == 1) {
                showEmptyView();
            }
            return;
        }
        // 需要检查上新的数据
        if (TextUtils.equals("上新", this.parentTabName)) {
            // Adds date banner rows to the page before it is merged.
            productDatas = getTimeAxisProductList(productDatas);
        }
        if (productDatas != null) {
            firstLoad = false;
            // A first page, including one requested after a sort change, replaces the list instead
            // of extending it.
            if (pageNumber == 1) {
                products.clear();
            }
            if (productDatas != null) {
                products.addAll(productDatas);
                // Uses the page model just passed in; the footer is made visible on every
                // non-empty page.
                showOrLoadMore(hasMorePages(pm));
            }
            // check empty
            if (products.isEmpty()) {
                showEmptyView();
                return;
            }
            // Undoes an earlier showEmptyView.
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the data as well means that when the list reappears, products from an earlier
        // sort are not shown.
        products.clear();
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the page in order and puts a banner row, with isTimeBanner set and that createDate,
     * before each product whose createDate differs from the last date seen. On later pages, the
     * last item already in the list sets the starting date, so a date group that crosses a page
     * break gets no second banner. Products with an empty createDate get no banner and do not
     * change the current date. Example: dates A, A, B give banner A, A, A, banner B, B.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<ProductData> getTimeAxisProductList(ArrayList<ProductData> productDatas) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{productDatas}, this, changeQuickRedirect, false, 23298, new Class[]{List.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList<ProductData>) proxy.result;
        }
        if (ListUtils.isEmpty(productDatas))
            return null;
        String lastTiemString = "";
        if (pageNumber != 1 && !ListUtils.isEmpty(products)) {
            ProductData lastTimeAxisProductData = products.get(products.size() - 1);
            lastTiemString = lastTimeAxisProductData.createDate;
        }
        ArrayList<ProductData> resultList = new ArrayList<>();
        for (ProductData productData : productDatas) {
            if (TextUtils.equals(productData.createDate, lastTiemString) || TextUtils.isEmpty(productData.createDate)) {
                resultList.add(productData);
            } else {
                lastTiemString = productData.createDate;

                ProductData timeAxisProductData = new ProductData();
                timeAxisProductData.isTimeBanner = true;
                timeAxisProductData.createDate = lastTiemString;

                resultList.add(timeAxisProductData);
                resultList.add(productData);
            }
        }
        return resultList;
    }

    public final void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keeps repeated idle scroll events from advancing pageNumber past a request still in
        // flight.
        if (loading) {
            return;
        }
        // pageNumber is advanced before loadData runs, so loadData sees the page to fetch.
        pageNumber += 1;
        loadData();
    }

    /**
     * by becomes the tab's hint, checked becomes its isDefault flag, and index becomes its
     * position.
     */
    private SortTag createSortTab(String name, String key, String by, boolean checked, int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, key, by, checked ? (byte) 1 : (byte) 0, index}, this, changeQuickRedirect, false, 23303, new Class[]{String.class, String.class, String.class, Boolean.TYPE, Integer.TYPE}, SortTag.class);
        if (proxy.isSupported) {
            return (SortTag) proxy.result;
        }
        SortTag tab = new SortTag();
        tab.label = name;
        tab.sortKey = key;
        tab.hint = by;
        tab.isDefault = checked;
        tab.position = index;
        return tab;
    }

    /**
     * Falls back to 默认 for an empty key, an empty tab list or a key no tab carries; otherwise it
     * returns the label of the first matching tab, e.g. "sale" gives 销量.
     */
    private String sortKeyToLabel(String by) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{by}, this, changeQuickRedirect, false, 23304, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (StringUtils.isEmpty(by)) {
            return "默认";
        }
        if (sortTabs == null || sortTabs.size() <= 0) {
            return "默认";
        }

        for (SortTag tab : sortTabs) {
            if (tab != null && !StringUtils.isEmpty(tab.sortKey)) {
                if (TextUtils.equals(tab.sortKey, by)) {
                    return tab.label;
                }
            }
        }
        return "默认";
    }

    /**
     * Tells the host to show its main view once the last visible row is at index 10 or beyond: row
     * 9 gives false and row 10 gives true. The scroll listener calls this right after its own
     * setMainVisible, so this threshold is the one left in effect.
     */
    @Override
    public final void onBindHook() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShopHost productListListener = getShopCallback();
        if (productListListener != null) {
            productListListener.setMainVisible(layoutManager.findLastVisibleItemPosition() >= 10);
        }
    }
}
