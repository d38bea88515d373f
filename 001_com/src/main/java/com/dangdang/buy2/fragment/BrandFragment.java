/*
 * Shows a paged list of brand or activity entries with an optional banner header, plus a category
 * picker offered both as a horizontal tab strip and as an expandable grid. The fragment type given
 * to newInstance picks the list type sent with requests and the event ids used when logging. On
 * view creation the fragment wires its views, builds three adapters over the shared brands,
 * headerBanners and categories lists, and requests the first page only when no brands are held
 * yet. Picking a category resets paging, clears the lists and reloads, while BrandScrollListener
 * reads and writes this fragment's package-visible fields to load more at the bottom and fold the
 * grid during scrolling. Most methods first ask PatchProxy whether a replacement handles the call
 * and return early when it does.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.HeaderRecyclerViewAdapter;
import com.dangdang.adapter.RecyclerArrayAdapter;
import com.dangdang.adapter.WorthCategoryAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.common.view.BannerView;
import com.dangdang.buy2.common.view.BrandView;
import com.dangdang.buy2.widget.stickyheadersrecyclerview.RecyclerItemClickListener;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.model.WorthCategory;
import com.dangdang.request.DeserveProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表页Fragment
 */
@NBSInstrumented
public class BrandFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Hook passed to the PatchProxy.proxy calls of this class; when a dispatch reports
     * isSupported, the method returns or uses that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Brands for the current category; in onViewCreated an empty list means nothing has been
     * fetched yet, so the first page is requested.
     */
    List<BaseModel> brands = new ArrayList<>();
    /**
     * Banner models for the list header; they are set on the adapter only when this list and
     * brands both hold entries.
     */
    List<BaseModel> headerBanners = new ArrayList<>();
    /**
     * Categories shown by both the tab strip and the grid; onItemClick reads this list by grid
     * position, so the grid must keep the same order.
     */
    List<WorthCategory> categories = new ArrayList<>();
    WorthCategoryAdapter2 gridAdapter;
    BrandAdapter brandAdapter;
    HorizontalSortAdapter sortAdapter;
    RelativeLayout sortLayout;
    ImageButton openButton;
    ProgressBar loadingProgressBar;
    GridView gridView;
    View emptyView;
    /**
     * Null until onItemClick sets it; with a null selection HorizontalSortAdapter draws every tab
     * in the default colour.
     */
    WorthCategory selectedCategory;
    /**
     * categoryId is sent empty until a category is picked; listType stays null when the fragment
     * type is neither brand nor activity.
     */
    String categoryId = "", listType;
    /**
     * True while the category grid is shown; onClick toggles it, and onItemClick and
     * BrandScrollListener set it back to false.
     */
    boolean sortExpanded = false;
    /**
     * Set by BrandScrollListener before it asks for the next page, so later scroll-state changes
     * at the bottom do not start a second request.
     */
    boolean isLoading = false;
    /**
     * pageNumber is the page that loadPage requests and totalPages is the page count; loadPage
     * sends nothing once pageNumber exceeds totalPages, and both start at 1 so the first load goes
     * out.
     */
    int pageNumber = 1, totalPages = 1;
    private RecyclerView recyclerView, sortRecyclerView;
    /**
     * Selected-category text colour taken from the arguments in onCreate; it stays 0 when there
     * are no arguments.
     */
    private int indicatorColor;

    /**
     * Bound to this fragment at construction; it loads more at the end of the list and folds the
     * grid while the list moves.
     */
    private RecyclerView.OnScrollListener scrollListener = new BrandScrollListener(this);

    /**
     * Attached to the category tab strip in onViewCreated; taps on the strip are handed to
     * BrandItemClickListener along with this fragment.
     */
    private RecyclerItemClickListener itemTouchListener = new RecyclerItemClickListener(getActivity(), new BrandItemClickListener(this));

    /**
     * Stores the colour and type in the arguments bundle, which onCreate reads back; values kept
     * as fragment arguments are restored by the framework when it re-creates the fragment.
     */
    public static BrandFragment newInstance(int color, String fragmentType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color), fragmentType}, null, changeQuickRedirect, true, 10410, new Class[]{Integer.TYPE, String.class}, BrandFragment.class);
        if (result.isSupported) {
            return (BrandFragment) result.result;
        }
        BrandFragment brandFragment = new BrandFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("indicator_color", color);
        arguments.putString("fragment_type", fragmentType);
        brandFragment.setArguments(arguments);
        return brandFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the patch check, so both exit paths close it with
        // fragmentOnCreateEnd.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10411, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            indicatorColor = arguments.getInt("indicator_color");
            String type=arguments.getString("fragment_type");
            // Maps the fragment type to the list type used by requests and logging, e.g.
            // "activity" gives deserve_products_activity_list; any other value leaves listType
            // null, and reportTab and onResume then log nothing.
            if("brand".equals(type)){
                listType="deserve_products_brand_list";
            }else if("activity".equals(type)){
                listType="deserve_products_activity_list";
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.buy2.fragment.BrandFragment",container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10412, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View inflate = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.fragment.BrandFragment");
            return inflate;
        }
        // The layout is inflated without attaching it to container, because the framework adds the
        // returned view itself.
        View inflate2 = inflater.inflate(R.layout.fragment_brand, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.fragment.BrandFragment");
        return inflate2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10413, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Each lookup assumes the id exists in fragment_brand; later steps call methods on these
        // views directly.
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        openButton = (ImageButton) view.findViewById(R.id.open_btn);
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.loading);
        gridView = (GridView) view.findViewById(R.id.gridview);
        sortLayout = (RelativeLayout) view.findViewById(R.id.sortLayout);
        emptyView = view.findViewById(R.id.emptyView);
        sortRecyclerView = (RecyclerView) view.findViewById(R.id.sortRecyclerView);
        // First patchable block: attaches the listeners and gives the brand list a vertical layout
        // and the tab strip a horizontal one.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10414, new Class[0], Void.TYPE).isSupported) {
            openButton.setOnClickListener(this);
            gridView.setOnItemClickListener(this);
            recyclerView.addOnScrollListener(scrollListener);
            sortRecyclerView.addOnItemTouchListener(itemTouchListener);
            // A selector of colour 0, which is fully transparent, hides the grid's press
            // highlight.
            gridView.setSelector(new ColorDrawable(0));
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(manager);
            LinearLayoutManager sortManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            sortRecyclerView.setLayoutManager(sortManager);
        }
        // Second patchable block: builds the adapters from the fragment's fields, so a view
        // rebuilt while this instance keeps its fields shows the data already loaded instead of
        // starting empty.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10415, new Class[0], Void.TYPE).isSupported) {
            sortAdapter = new HorizontalSortAdapter();
            sortAdapter.setDefaultTextColor(Color.parseColor("#646464"));
            sortAdapter.setSelectedTextColor(indicatorColor);
            // The strip is cleared before addAll so it holds just the current categories once.
            sortAdapter.clear();
            sortAdapter.addAll(categories);
            sortAdapter.setSelectedCategory(selectedCategory);
            sortRecyclerView.setAdapter(sortAdapter);
            gridAdapter = new WorthCategoryAdapter2(getActivity(), categories);
            gridAdapter.setNormalTextColor(Color.parseColor("#646464"));
            gridAdapter.setSelectedTextColor(indicatorColor);
            gridAdapter.setSelectedCategory(selectedCategory);
            gridView.setAdapter(gridAdapter);
            brandAdapter = new BrandAdapter();
            // The banner header is attached only together with brands; with no brands the list has
            // no header.
            if (!headerBanners.isEmpty() && !brands.isEmpty()) {
                brandAdapter.setHeader(headerBanners);
            }
            brandAdapter.setData(brands);
            // The footer is registered and hidden at first; it is shown below only when more pages
            // remain.
            brandAdapter.setFooter("footer");
            brandAdapter.hideFooter();
            recyclerView.setAdapter(brandAdapter);
            if (categories.isEmpty()) {
                sortLayout.setVisibility(View.GONE);
            } else {
                // The footer needs both categories and pages left, e.g. page 1 of 3 shows it while
                // page 3 of 3 does not.
                if(pageNumber<totalPages) {
                    brandAdapter.showFooter();
                }
                sortLayout.setVisibility(View.VISIBLE);
            }
            // An empty list triggers the first request with loadMore false; otherwise the spinner
            // is hidden with INVISIBLE, which keeps its space in the layout.
            if (brands.isEmpty()) {
                loadPage(false);
            } else {
                loadingProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sends an asynchronous request for page pageNumber of listType in categoryId, with the
     * request's own toast and loading UI turned off because the fragment shows its own progress
     * bar. The loadMore flag and the request go to BrandRequestCallback, which handles the result.
     */
    void loadPage(boolean loadMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10416, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Past the last page nothing is sent, e.g. pageNumber 4 with totalPages 3.
        if (pageNumber <= totalPages) {
            DeserveProductsRequest request = new DeserveProductsRequest(getActivity(), listType, categoryId, String.valueOf(pageNumber));
            request.setShowToast(false);
            request.setShowLoading(false);
            request.asyncRequest(new BrandRequestCallback(this, request, loadMore), false);
        }
    }

    /**
     * Handles a tap in the category grid: it resets paging to the tapped category, empties the
     * list, requests page one, updates the highlight in both category views, folds the grid,
     * scrolls the tab strip and logs the tab.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 10418, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // The page is reset before loadPage so the new category starts at its first page.
        pageNumber = 1;
        selectedCategory = categories.get(position);
        categoryId = selectedCategory.cid;

        loadingProgressBar.setVisibility(View.VISIBLE);
        // The lists are cleared and the adapter refreshed before the request returns, so rows and
        // banners from the old category do not stay on screen under the spinner.
        brands.clear();
        headerBanners.clear();
        brandAdapter.setHeader(null);
        brandAdapter.hideFooter();
        brandAdapter.notifyDataSetChanged();
        loadPage(false);

        // The grid and the tab strip each keep their own selected category, so both are set and
        // redrawn.
        gridAdapter.setSelectedCategory(selectedCategory);
        gridAdapter.notifyDataSetChanged();

        sortAdapter.setSelectedCategory(selectedCategory);
        sortAdapter.notifyDataSetChanged();

        // This is the same fold as in onClick and BrandScrollListener: grid GONE, down arrow, flag
        // false.
        if (sortExpanded) {
            gridView.setVisibility(View.GONE);
            openButton.setImageResource(R.drawable.ic_worth_down_arrow);
            sortExpanded = false;
        }

        // The grid position is reused for the tab strip, which relies on both showing the
        // categories in the same order.
        sortRecyclerView.smoothScrollToPosition(position);

        reportTab(selectedCategory.name);
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * Logs the chosen tab as the parameter tab=<name>, e.g. "tab=Shoes". The first event id
     * depends on listType, the second is the same for both types, and a null listType logs
     * nothing.
     */
    void reportTab(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 10419, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("tab=");
        sb.append(name);
        String param = sb.toString();
        if ("deserve_products_brand_list".equals(listType)) {
            DebugLog.logEventDetailed(getActivity(), 1823, 6692, null, null, 0, param);
        } else if ("deserve_products_activity_list".equals(listType)) {
            DebugLog.logEventDetailed(getActivity(), 1824, 6692, null, null, 0, param);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10420, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the open button is handled; e.g. when collapsed, the grid becomes VISIBLE, the icon
        // turns to the up arrow and sortExpanded becomes true.
        if (v == openButton) {
            // A separate patch check guards the toggle itself, so it can be replaced apart from
            // the click handling.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10417, new Class[0], Void.TYPE).isSupported) {
                if (!sortExpanded) {
                    gridView.setVisibility(View.VISIBLE);
                    openButton.setImageResource(R.drawable.ic_worth_up_arrow);
                } else {
                    gridView.setVisibility(View.GONE);
                    openButton.setImageResource(R.drawable.ic_worth_down_arrow);
                }
                sortExpanded = !sortExpanded;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.buy2.fragment.BrandFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10421, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.fragment.BrandFragment");
            return;
        }
        super.onResume();
        // Logs a view event each time the fragment resumes, using the same listType-based first id
        // as reportTab.
        if ("deserve_products_brand_list".equals(listType)) {
            DebugLog.logEventDetailed(getActivity(), 1823, 6000, null, null, 0, null);
        } else if ("deserve_products_activity_list".equals(listType)) {
            DebugLog.logEventDetailed(getActivity(), 1824, 6000, null, null, 0, null);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.fragment.BrandFragment");
    }

    @Override
    public void onPause() {
        // The pause is recorded before super.onPause, together with whether the fragment is
        // visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        // Session start is recorded before super.onStart and its end after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.buy2.fragment.BrandFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.fragment.BrandFragment");
    }

    /**
     * 品牌header
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * bannerHeight is resolved through the outer fragment's getResources when the holder is
         * built, so the fragment must be attached at that point.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        int bannerHeight = getResources().getDimensionPixelSize(R.dimen.dimen_brand_img_height);
        BannerView bannerView;

        /**
         * The banner is sized and set scrolling as soon as the holder exists, before any data is
         * bound.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = (BannerView) itemView.findViewById(R.id.bannerView);
            bannerView.setBannerHeight(bannerHeight);
            bannerView.startScroll();
        }

        /**
         * Turns each model into a banner item, with imageUrl as the image and extra as the link; a
         * null or empty list leaves the banner's current data in place.
         */
        public void setData(List<BaseModel> data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10426, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            if (data != null && data.size() > 0) {
                List<BannerPagerAdapter.BannerItem> bannerItems = new ArrayList<>();
                for (BaseModel model : data) {
                    BannerPagerAdapter.BannerItem bannerItem = new BannerPagerAdapter.BannerItem();
                    bannerItem.bannerImageUrl = model.imageUrl;
                    bannerItem.bannerLinkUrl = model.extra;
                    bannerItems.add(bannerItem);
                }
                bannerView.setBannerData(bannerItems);

            }
        }
    }

    /**
     * Adapter for the brand list with banner header rows, one BrandView row per brand, and a
     * footer row.
     */
    class BrandAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, List<BaseModel>, BaseModel, String> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 10427, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            // Header rows use item_brand_banner and are filled from the list passed to setHeader.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_banner, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 10428, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            // Brand rows are BrandView instances made in code, not inflated from a layout.
            BrandView brandView = new BrandView(parent.getContext());
            return new BrandViewHolder(brandView);
        }

        @Override
        public final RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 10429, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            // The footer is an inflated item_worth_footer view that is never bound to data.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worth_footer, parent, false);
            return new FooterViewHolder(view);
        }

        @Override
        public final void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createHeaderViewHolder always returns a BannerViewHolder.
            if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 10430, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                ((BannerViewHolder) holder).setData(getHeader());
            }
        }

        @Override
        public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemViewHolder always returns a BrandViewHolder; the
            // model at this position is handed to its BrandView.
            if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 10431, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                ((BrandViewHolder) holder).brandView.bindData(getItem(position));
            }
        }
    }

    /**
     * Its item view is itself the BrandView, so the cast in the constructor matches the views
     * built by createItemViewHolder.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder {
        BrandView brandView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            brandView = (BrandView) itemView;
        }
    }
    /**
     * 分类单元格
     */
    class SortViewHolder extends RecyclerView.ViewHolder {
        TextView sortText;

        public SortViewHolder(View itemView) {
            super(itemView);
            sortText = (TextView) itemView.findViewById(R.id.sort_tv);
        }
    }

    /**
     * Tab strip adapter: one text tab per category, drawn in selectedTextColor when it equals
     * selectedCategory and in defaultTextColor otherwise.
     */
    class HorizontalSortAdapter extends RecyclerArrayAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int defaultTextColor, selectedTextColor;
        /**
         * Kept apart from the fragment's selectedCategory; onItemClick and onViewCreated set both.
         */
        private WorthCategory selectedCategory;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SortViewHolder viewHolder = (SortViewHolder)holder;
            if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 10433, new Class[]{SortViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                viewHolder.sortText.setText(((WorthCategory)getItem(position)).name);
                // The match uses WorthCategory.equals, and a null selection leaves every tab in
                // the default colour.
                if (selectedCategory != null && selectedCategory.equals(getItem(position))) {
                    viewHolder.sortText.setTextColor(selectedTextColor);
                } else {
                    viewHolder.sortText.setTextColor(defaultTextColor);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 10432, new Class[]{ViewGroup.class, Integer.TYPE}, SortViewHolder.class);
            if (result.isSupported) {
                return (SortViewHolder) result.result;
            }
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tab_worth_category, parent, false);
            return new SortViewHolder(view);
        }

        public final void setSelectedCategory(WorthCategory category) {
            selectedCategory = category;
        }

        public final void setDefaultTextColor(int color) {
            defaultTextColor = color;
        }

        public final void setSelectedTextColor(int color) {
            selectedTextColor = color;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
