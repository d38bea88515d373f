/*
 * Binds the discovery home list, where each row is a ListEntity carrying a floor key and a
 * DiscoveryFloorEntity, by choosing a binding branch on that key in onBind. Some branches rebuild
 * horizontal strips of inflated views (sections, coupons, collections, book lists). Others point a
 * grid, list or RecyclerView at one of the child adapters created once in the constructor and
 * replace its data. Tabbed floors share the selected-index fields with TabSelectListener: the
 * index picks which tab's list is shown, and a tab without data is requested through
 * FloorRequestListener so that a later bind stores the floor's list into that tab. Clickable views
 * carry an ItemTag holding a link and a "floor=KEY-sub-pos" tracking path, while swipe, scroll and
 * item listeners dispatch URLs through UrlDispatcher. Most methods first pass the call to
 * PatchProxy and return early when the result is marked supported.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.buy2.widget.TabsView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页列表adapter
 */

public class DiscoveryMainAdapter extends SuperAdapter {
    /**
     * Static hook passed to the PatchProxy.proxy calls below; a method runs its own body only when
     * the returned result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Selected tab index shared by the POPULAR and NEWBOOKBANG floors. The constructor sets it to
     * 0, TabSelectListener writes it, and onBind and bindPopular read it to pick which tab's list
     * to show.
     */
    int popularTabIndex;
    /**
     * Package-private and set only through setThemeClickListener.
     */
    MainBookListAdapter.OnThemeClickListener bookListListener;
    /**
     * Maps a floor key to the drawable shown beside the floor title in bindTitle; keys without an
     * entry get no icon.
     */
    private Map<String, Integer> floorIconMap;

    /**
     * One child adapter per floor type for the whole lifetime of this adapter. Every bind of that
     * floor points its grid or list at the same instance and swaps the data with replaceAll, so
     * two rows of the same type would share one adapter.
     */
    private MainSearchAdapter searchAdapter;
    private MainActivityAdapter activityAdapter;
    private MainCommentAdapter commentAdapter;
    private MainPopularBookAdapter popularBookAdapter;
    private MainPopularProductAdapter popularProductAdapter;
    private MainRecommendBookAdapter recommendBookAdapter;
    private MainRecommendProductAdapter recommendProductAdapter;
    private MainRecommendNineAdapter recommendNineAdapter;
    private MainBookListAdapter bookListAdapter;

    /**
     * Captured from the first bound row of each tabbed floor and kept afterwards; later binds only
     * reselect and reset tabs on these views.
     */
    private TabsView popularTabs;
    private TabsView recommendTabs;
    private TabsView recommendNineTabs;

    /**
     * Tab titles copied once, when the matching TabsView is first captured; later binds reuse them
     * even if the floor's tab list changes.
     */
    private String[] popularTabTitles;
    private String[] recommendTabTitles;
    private String[] recommendNineTabTitles;

    /**
     * One listener per tabbed floor. bind() gives each the latest key, floor and holder before it
     * is handed to the TabsView.
     */
    private TabSelectListener popularTabListener;
    private TabSelectListener recommendTabListener;
    private TabSelectListener recommendNineTabListener;
    /**
     * Selected tab of the RECOMMEND floor; the other floor keys that reach TabSelectListener also
     * write here.
     */
    private int recommendTabIndex = 0;
    /**
     * Selected tab of the RECOMMENDNINE floor, kept apart from recommendTabIndex so each floor
     * remembers its own tab.
     */
    private int recommendNineTabIndex = 0;
    /**
     * Reused for every bind of the recommend floor; bindRecommend refreshes its floor and item
     * count each time.
     */
    private RecommendClickListener recommendItemClickListener;
    private RecommendNineClickListener recommendNineClickListener;
    /**
     * A single scroll listener instance; bindRecommend removes it before adding it, so a rebound
     * RecyclerView never holds it twice.
     */
    private RecommendListener recommendScrollListener;
    /**
     * Floor last bound by bindRecommend; passed as a Serializable extra when the user opens the
     * full recommend browse page.
     */
    private DiscoveryFloorEntity currentRecommendFloor;
    /**
     * Identity of the comment list whose customer names have already been formatted in place, so
     * the same list object is not masked twice.
     */
    private List<DiscoveryFloorEntity.ListEntity> formattedCommentList;
    /**
     * 楼层加载不成功需要重新加载的接口
     **/
    private FloorRequestListener floorRequestListener;
    /**
     * Called with the editor book list floor when no theme map has been supplied yet.
     */
    private FloorSelectListener floorSelectListener;
    /**
     * Theme data for the editor book list floor, set from outside through setBookListThemes; while
     * null or empty, onBind asks floorSelectListener instead.
     */
    private Map<String, BookListTheme> bookListThemes;

    /**
     * Image options for section icons that are not GIFs: the default section image serves as
     * placeholder, error and fallback image.
     */
    private RequestBuilder sectionImageOptions;

    /**
     * Builds the shared image options, the icon map, every child adapter and the listener
     * instances once, so onBind only rewires existing objects.
     */
    public DiscoveryMainAdapter(Context context, List items, org.byteam.superadapter.IMulItemViewType multiTypeSupport) {
        super(context, items, multiTypeSupport);
        popularTabIndex = 0;
        sectionImageOptions = new RequestBuilder()
                .setFallback(R.mipmap.ic_main_section_default)//设置回滚图片
                .setError(R.mipmap.ic_main_section_default)//设置错误时显示的图片
                .setPlaceholderRes(R.mipmap.ic_main_section_default)//设置加载等待时显示的图片
                .setFitCenter()
                .setCenterCrop();

        // The icon map is filled only when the proxy does not take over; the child adapters and
        // listeners below are created either way.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31069, new Class[0], void.class).isSupported) {
            // 首页楼层列表icon
            floorIconMap = new HashMap<String, Integer>();
            floorIconMap.put(DiscoveryFloorEntity.SEARCH, R.mipmap.ic_main_search);
            floorIconMap.put(DiscoveryFloorEntity.COUPON, R.mipmap.ic_main_coupon);
            floorIconMap.put(DiscoveryFloorEntity.COLLECTION, R.mipmap.ic_main_collection);
            floorIconMap.put(DiscoveryFloorEntity.ACTIVITY, R.mipmap.ic_main_activity);
            // POPULAR and NEWBOOKBANG share one icon, as do RECOMMEND and RECOMMENDNINE, and
            // EDITORBOOK and EDITORBOOKLIST.
            floorIconMap.put(DiscoveryFloorEntity.POPULAR, R.mipmap.ic_main_popular);
            floorIconMap.put(DiscoveryFloorEntity.NEWBOOKBANG, R.mipmap.ic_main_popular);
            floorIconMap.put(DiscoveryFloorEntity.RECOMMEND, R.mipmap.ic_main_heart);
            floorIconMap.put(DiscoveryFloorEntity.RECOMMENDNINE, R.mipmap.ic_main_heart);
            floorIconMap.put(DiscoveryFloorEntity.BOOK, R.mipmap.ic_main_booklist);
            floorIconMap.put(DiscoveryFloorEntity.COMMENT, R.mipmap.icon_main_comment);
            floorIconMap.put(DiscoveryFloorEntity.EDITORBOOK, R.mipmap.ic_main_editor_booklist);
            floorIconMap.put(DiscoveryFloorEntity.EDITORBOOKLIST, R.mipmap.ic_main_editor_booklist);
        }

        // Each child adapter gets its own item layout; commentAdapter is built from the context
        // alone.
        searchAdapter = new MainSearchAdapter(mContext, R.layout.item_main_sub_search);
        activityAdapter = new MainActivityAdapter(mContext, R.layout.item_main_sub_activity);
        commentAdapter = new MainCommentAdapter(mContext);
        popularBookAdapter = new MainPopularBookAdapter(mContext, R.layout.item_main_sub_popular_book);
        popularProductAdapter = new MainPopularProductAdapter(mContext, R.layout.item_main_sub_popular_product);
        recommendBookAdapter = new MainRecommendBookAdapter(mContext, R.layout.item_main_sub_recommend_book);
        recommendProductAdapter = new MainRecommendProductAdapter(mContext, R.layout.item_main_sub_recommend_product);
        recommendNineAdapter = new MainRecommendNineAdapter(mContext, R.layout.item_main_sub_recommend_book_nine);
        bookListAdapter = new MainBookListAdapter(mContext, R.layout.item_main_sub_book_list_vertical);
        // Tab listeners are distinct instances because each one keeps the key, floor and holder of
        // the floor it was last bound to.
        popularTabListener = new TabSelectListener();
        recommendTabListener = new TabSelectListener();
        recommendNineTabListener = new TabSelectListener();
        recommendItemClickListener = new RecommendClickListener();
        recommendNineClickListener = new RecommendNineClickListener();
        recommendScrollListener = new RecommendListener();
    }

    /**
     * Binds one floor row: it hides or flags rows without data and requests them again, then sets
     * the title and fills the body according to the floor key. Both casts assume the holder is a
     * SuperViewHolder and the item a ListEntity.
     */
    @Override
    public void onBind(Object viewHolder, int viewType, int position, Object item) {

        SuperViewHolder holder = (SuperViewHolder) viewHolder;
        DiscoveryFloorEntity.ListEntity itemEntity = (DiscoveryFloorEntity.ListEntity) item;
        if (PatchProxy.proxy(new Object[]{holder, viewType, position, itemEntity}, this, changeQuickRedirect, false, 31070,
                new Class[]{SuperViewHolder.class, int.class, int.class, DiscoveryFloorEntity.ListEntity.class},
                void.class).isSupported) {
            return;
        }

        // The key selects the binding branch below; the floor entity holds the title, tabs, link
        // and list for that row.
        final String key = itemEntity.key;
        final DiscoveryFloorEntity floorEntity = itemEntity.floorEntity;

        // Rows whose layout has no main_container are left unbound.
        if (holder.getView(R.id.main_container) == null) {
            return;
        }
        //楼层数据没有或没有列表项
        if (floorEntity == null || floorEntity.list.isEmpty()) {
            // Without data, the recommend floor stays visible with its error image shown; every
            // other floor collapses to GONE. In both cases the listener is asked to load the floor
            // with an empty path.
            if (key.equals(DiscoveryFloorEntity.RECOMMEND)) {
                holder.setVisibility(R.id.main_container, View.VISIBLE);
                holder.setVisibility(R.id.iv_error, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.main_container, View.GONE);
            }
            if (floorRequestListener != null) {
                floorRequestListener.onRequest(key, "");
            }
            return;
        }

        // Clears an error image left from an earlier bind of a recycled holder.
        if (holder.getView(R.id.iv_error) != null) {
            holder.setVisibility(R.id.iv_error, View.GONE);
        }
        holder.setVisibility(R.id.main_container, View.VISIBLE);

        // The title is bound for every floor key before the body.
        bindTitle(holder, floorEntity, key);
        // Section floor: one inflated icon view per entry is added to a horizontal strip.
        if (key.equals(DiscoveryFloorEntity.SECTION)) {
            LinearLayout religionFloorLayout = (LinearLayout) holder.getView(R.id.ll_section_container);

            // The holder may be recycled, so old section views are removed first; otherwise each
            // bind would append duplicates.
            religionFloorLayout.removeAllViews();

            for (DiscoveryFloorEntity.ListEntity subItem : floorEntity.list) {
                View sectionItf = View.inflate(mContext, R.layout.item_main_sub_section, null);
                religionFloorLayout.addView(sectionItf);
                ImageView logoImg = (ImageView) sectionItf.findViewById(R.id.iv_section);

                // GIF icons go through the plain load call, while other icons use
                // sectionImageOptions with the default section image as placeholder.
                if(subItem.icon.endsWith(".gif")){
                    ImageLoader.getInstance().load(mContext, subItem.icon, logoImg);
                }else {
                    ImageLoader.getInstance().loadWithOptionsAndListener(mContext, subItem.icon, logoImg, sectionImageOptions, null);
                }
                // The tag pairs the entry's link with a tracking path; for the third section the
                // path is "floor=KEY-1-3".
                sectionItf.setTag(new ItemTag(subItem.link,
                        buildTrackingPath(key, 1, floorEntity.list.indexOf(subItem) + 1)));

                // Entries whose link contains "mabao" also log an impression event when bound.
                if (subItem.link.contains("mabao")) {
                    AppLogger.logEvent(mContext, 1770, 6403, "", "", 0, "model_name=mb_found_babyclub");

                }

                sectionItf.setOnClickListener(itemClickListener);
            }

            // The strip is scrolled back to its start so a recycled holder does not keep the
            // previous scroll offset.
            HorizontalScrollView mScrollView = (HorizontalScrollView) holder.getView(R.id.horizontalScroll_container);
            mScrollView.scrollTo(0, 0);
            mScrollView.requestFocus();

        } else {
            // Search floor: entries are reordered so that, in a grid of two columns filled row by
            // row, the first half runs down the left column.
            if (key.equals(DiscoveryFloorEntity.SEARCH)) {
                GridView searchGv = (GridView) holder.getView(R.id.gv_search);
                searchGv.setAdapter(searchAdapter);
                searchAdapter.replaceAll(convertToTwoColumnList(floorEntity.list));
            } else if (key.equals(DiscoveryFloorEntity.COUPON)) {
                // Coupon floor: coupon views and the "more" tile are rebuilt by bindCoupons.
                bindCoupons(holder, position, key, floorEntity);
            } else if (key.equals(DiscoveryFloorEntity.COLLECTION)) {
                bindCollections(holder, floorEntity);
            } else if (key.equals(DiscoveryFloorEntity.ACTIVITY)) {
                GridView activityGv = (GridView) holder.getView(R.id.gv_activity);
                activityGv.setAdapter(activityAdapter);
                activityAdapter.replaceAll(floorEntity.list);
            } else if (key.equals(DiscoveryFloorEntity.POPULAR) || key.equals(DiscoveryFloorEntity.NEWBOOKBANG)) {
                // The floor's current list is stored into the selected tab before binding, because
                // bindPopular reads the data from the tab, not from floor.list.
                floorEntity.tab.get(popularTabIndex).listEntities = floorEntity.list;
                bindPopular(holder, floorEntity);

                // The TabsView and its titles are captured only on the first bind; later binds
                // reuse them.
                if (popularTabs == null) {
                    popularTabs = (TabsView) holder.getView(R.id.tab_popular);
                    popularTabTitles = new String[floorEntity.tab.size()];
                    for (int i = 0; i < floorEntity.tab.size(); i++) {
                        popularTabTitles[i] = floorEntity.tab.get(i).tabTitle;
                    }
                    popularTabs.resetGravity();
                    popularTabs.setTextSize(14);
                    popularTabs.setIndicatorHidden(false);
                }
                // The stored index is reselected before setTabs, so a rebind shows the tab the
                // user last picked.
                popularTabs.setSelectedIndexSilently(popularTabIndex);
                // The shared listener is rebound to this floor and holder before it is handed to
                // the tabs.
                popularTabListener.bind(key, floorEntity, holder);
                popularTabs.setTabs(popularTabTitles, popularTabListener);
            } else if (key.equals(DiscoveryFloorEntity.RECOMMEND)) {
                // A recommend floor without a tab list binds only its title and container, with no
                // body.
                if (floorEntity.tab != null) {
                    // As in the popular branch, the floor's list goes into the selected tab, and
                    // bindRecommend then reads it from there.
                    floorEntity.tab.get(recommendTabIndex).listEntities = floorEntity.list;
                    bindRecommend(holder, floorEntity);

                    if (recommendTabs == null) {
                        recommendTabs = (TabsView) holder.getView(R.id.tab_recommend);
                        recommendTabs.setFocusable(false);
                        recommendTabs.clearFocus();
                        recommendTabTitles = new String[floorEntity.tab.size()];
                        for (int i = 0; i < floorEntity.tab.size(); i++) {
                            recommendTabTitles[i] = floorEntity.tab.get(i).tabTitle;
                        }
                        recommendTabs.resetGravity();
                        recommendTabs.setTextSize(14);
                        recommendTabs.setIndicatorHidden(false);
                    }
                    recommendTabs.setSelectedIndexSilently(recommendTabIndex);

                    recommendTabListener.bind(key, floorEntity, holder);

                    recommendTabs.setTabs(recommendTabTitles, recommendTabListener);
                }
            } else if (key.equals(DiscoveryFloorEntity.BOOK) || key.equals(DiscoveryFloorEntity.EDITORBOOK)) {
                LinearLayout bookListFloorLayout = (LinearLayout) holder.getView(R.id.ll_book_list_container);
                // Cleared first because the holder may be recycled.
                bookListFloorLayout.removeAllViews();
                for (DiscoveryFloorEntity.ListEntity subItem : floorEntity.list) {
                    View booklistItf = View.inflate(mContext, R.layout.item_main_sub_book_list, null);
                    ImageView bookPic = (ImageView) booklistItf.findViewById(R.id.iv_book_list_img);
                    TextView bookDesc = (TextView) booklistItf.findViewById(R.id.tv_book_list_desc);
                    View viewPadd = booklistItf.findViewById(R.id.v_padd);
                    // Only the first book shows the leading padding view, which offsets the start
                    // of the strip.
                    if (floorEntity.list.indexOf(subItem) == 0) {
                        viewPadd.setVisibility(View.VISIBLE);
                    } else {
                        viewPadd.setVisibility(View.GONE);
                    }
                    ImageLoader.getInstance().load(mContext, subItem.book_attach_url, bookPic);
                    bookDesc.setText(subItem.book_title);
                    booklistItf.setOnClickListener(itemClickListener);
                    bookListFloorLayout.addView(booklistItf);

                    booklistItf.setTag(new ItemTag("bookdetail://book_id=" + subItem.book_id, "floor="
                    + key + "-1-" + (floorEntity.list.indexOf(subItem) + 1)));
                    booklistItf.setOnClickListener(itemClickListener);
                }

                // The "more" tile and the swipe listener are added only when at least one book was
                // added.
                if (bookListFloorLayout.getChildCount() > 0) {
                    ImageView bgMore = new ImageView(mContext);
                    bgMore.setImageResource(R.mipmap.bg_item_more);
                    bgMore.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The tile is 70 by 110 dp, with a 4 dp top margin, aligned to the top.
                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 70f), DensityUtils.dpToPx(getContext(), 110f));
                    lp.setMargins(0, DensityUtils.dpToPx(getContext(), 4f), 0, 0);
                    lp.gravity = Gravity.TOP;
                    // The tile opens the book list page with tracking path "floor=KEY-0".
                    bgMore.setTag(new ItemTag("booklist://", "floor=" + key + "-0"));
                    bgMore.setOnClickListener(itemClickListener);
                    bookListFloorLayout.addView(bgMore, lp);

                    View mBookListScrollView = holder.getView(R.id.horizontalScroll_container);
                    mBookListScrollView.setOnTouchListener(new SwipeTouchListener(bookListFloorLayout, key, "booklist://", 0));
                }

            } else if (key.equals(DiscoveryFloorEntity.COMMENT)) {
                // The comment floor reuses the gv_activity id, here as a ListView.
                ListView commentGv = (ListView) holder.getView(R.id.gv_activity);
                commentGv.setAdapter(commentAdapter);

                // Names are rewritten in place on the entities once per list, so a later bind of
                // the same list keeps the already formatted value.
                if (floorEntity.list != null && floorEntity.list.size() > 0 && floorEntity.list != formattedCommentList) {
                    for (DiscoveryFloorEntity.ListEntity subItem : floorEntity.list) {
                        subItem.customer_name = formatCustomerName(subItem.customer_name, "1".equals(subItem.is_anonymous));
                    }
                    formattedCommentList = floorEntity.list;
                }

                // Runs on every bind, also when the names were formatted on an earlier pass.
                commentAdapter.replaceAll(floorEntity.list);
            } else if (key.equals(DiscoveryFloorEntity.RECOMMENDNINE)) {
                // The nine-grid floor follows the same tab pattern as the recommend floor but
                // keeps its own index, views and listener.
                if (floorEntity.tab != null) {
                    floorEntity.tab.get(recommendNineTabIndex).listEntities = floorEntity.list;
                    bindRecommendNine(holder, floorEntity);

                    if (recommendNineTabs == null) {
                        // The nine-grid layout also calls its tabs tab_recommend; the view is
                        // captured separately in recommendNineTabs.
                        recommendNineTabs = (TabsView) holder.getView(R.id.tab_recommend);
                        recommendNineTabs.setFocusable(false);
                        recommendNineTabs.clearFocus();
                        recommendNineTabTitles = new String[floorEntity.tab.size()];
                        for (int i = 0; i < floorEntity.tab.size(); i++) {
                            recommendNineTabTitles[i] = floorEntity.tab.get(i).tabTitle;
                        }
                        recommendNineTabs.resetGravity();
                        recommendNineTabs.setTextSize(14);
                        recommendNineTabs.setIndicatorHidden(false);
                    }
                    recommendNineTabs.setSelectedIndexSilently(recommendNineTabIndex);
                    // This floor has its own listener instance, separate from the recommend floor.
                    recommendNineTabListener.bind(key, floorEntity, holder);
                    recommendNineTabs.setTabs(recommendNineTabTitles, recommendNineTabListener);
                }
            } else if (key.equals(DiscoveryFloorEntity.EDITORBOOKLIST)) {
                // 主编荐书竖版列表
                RecyclerView editor_book_list = (RecyclerView) holder.getView(R.id.rv_book_list);
                // A vertical LinearLayoutManager is set on each bind before the shared
                // bookListAdapter is attached.
                editor_book_list.setLayoutManager(new LinearLayoutManager(mContext));
                editor_book_list.setAdapter(bookListAdapter);
                // The bridge is built with this adapter, so theme clicks in the child list are
                // handled through this class.
                bookListAdapter.setThemeListener(new BookListThemeClickBridge(DiscoveryMainAdapter.this));
                bookListAdapter.replaceAll(floorEntity.list);
                // A new item click listener is created on each bind, carrying the current floor
                // and key.
                bookListAdapter.setOnItemClickListener(new FloorBookItemClickListener(this, floorEntity, key));

                // When theme data is present the child adapter receives it; otherwise the floor is
                // passed to floorSelectListener.
                if (bookListThemes != null && !bookListThemes.isEmpty()) {
                    bookListAdapter.setThemeMap(bookListThemes);
                } else if (floorSelectListener != null) {
                    floorSelectListener.onSelected(floorEntity);
                }
            }
        }
    }

    /**
     * 将列表重排为两列显示的顺序，并记录每项的原始位置
     */
    private List<DiscoveryFloorEntity.ListEntity> convertToTwoColumnList(List<DiscoveryFloorEntity.ListEntity> list) {

        // Returns a new list holding the same entity objects, with each entity's rank set in place
        // to its original index.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 31072,
                new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<DiscoveryFloorEntity.ListEntity>) proxyResult.result;
        }

        List<DiscoveryFloorEntity.ListEntity> result = new ArrayList<>();
        int size = list.size();
        // half is the length of the left column, rounded up: for size 5, half = 2 + 1 = 3.
        int half = size / 2 + size % 2;
        // For size 5 the output order is 0,3,1,4,2: pairs (0,3) and (1,4), then 2 alone because
        // index 5 is out of range. For an empty list, half is 0 and the result is empty.
        for (int i = 0; i < half; i++) {
            DiscoveryFloorEntity.ListEntity left = list.get(i);
            left.rank = i;
            result.add(left);
            int rightIndex = i + half;
            if (rightIndex < size) {
                DiscoveryFloorEntity.ListEntity right = list.get(rightIndex);
                right.rank = rightIndex;
                result.add(right);
            }
        }
        return result;
    }

    /**
     * Forwards the RecyclerView callback to the SuperViewHolder overload further down, which
     * restores a popular grid's adapter.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.onViewAttachedToWindow((SuperViewHolder) holder);
    }

    /**
     * For popular rows, the grid's adapter is moved into a view tag while the row is off screen
     * and put back by onViewAttachedToWindow.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {

        SuperViewHolder viewHolderCopy = (SuperViewHolder) viewHolder;
        if (PatchProxy.proxy(new Object[]{viewHolderCopy}, this, changeQuickRedirect, false, 31084,
                new Class[]{SuperViewHolder.class}, void.class).isSupported) {
            return;
        }

        super.onViewDetachedFromWindow(viewHolderCopy);
        // The tag under Integer.MAX_VALUE is written only by bindPopular, which also serves
        // NEWBOOKBANG floors, so both kinds of row are handled here.
        Object key = viewHolderCopy.itemView.getTag(Integer.MAX_VALUE);
        if (key != null && DiscoveryFloorEntity.POPULAR.equals(key.toString())) {
            GridView gridView = (GridView) viewHolderCopy.getView(R.id.gv_popular);
            // The adapter is saved under Integer.MIN_VALUE before being cleared from the grid, so
            // attaching can restore it without a rebind.
            gridView.setTag(Integer.MIN_VALUE, gridView.getAdapter());
            gridView.setAdapter(null);
        }
    }

    /**
     * Stores the listener that onBind and TabSelectListener call when a floor or tab has no data;
     * while it is null, no reload is requested.
     */
    public final void setFloorRequestListener(FloorRequestListener floorRequestListener) {
        this.floorRequestListener = floorRequestListener;
    }

    /**
     * Stores the listener in the package-private bookListListener field.
     */
    public final void setThemeClickListener(MainBookListAdapter.OnThemeClickListener themeClickListener) {
        this.bookListListener = themeClickListener;
    }

    /**
     * Stores the listener that the editor book list floor calls while no theme map is set.
     */
    public final void setBookListListener(FloorSelectListener floorSelectListener) {
        this.floorSelectListener = floorSelectListener;
    }

    /**
     * Stores the map by reference; the next bind of the editor book list floor passes it to the
     * child adapter.
     */
    public final void setBookListThemes(Map<String, BookListTheme> map) {
        bookListThemes = map;
    }

    /**
     * Has an effect only once the popular TabsView has been captured by a bind; before that the
     * call does nothing.
     */
    public final void selectPopularTab(int index) {

        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 31068,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        if (popularTabs != null) {
            popularTabs.selectTab(index);
        }
    }

    /**
     * Index of the tab last selected on the popular or new-book floor, starting at 0.
     */
    public final int getPopularTabIndex() {
        return popularTabIndex;
    }

    /**
     * Masks or shortens a commenter's name for display and returns the new string.
     */
    private String formatCustomerName(String customerName, boolean hideName) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{customerName, hideName ? (byte) 1 : (byte) 0}, this,
                changeQuickRedirect, false, 31071, new Class[]{String.class, boolean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Empty or null names never reach the substring calls; they fall through to the two
        // placeholder labels at the end.
        if (!TextUtils.isEmpty(customerName)) {
            if (hideName) {
                // Anonymous names longer than 4 characters keep the first and fifth characters:
                // "abcdef" becomes "a***e（匿名）".
                if (customerName.length() > 4) {
                    customerName = customerName.substring(0, 1) + "***" + customerName.substring(4, 5) + "（匿名）";
                } else if (customerName.length() == 4) {
                    customerName = customerName.substring(0, 1) + "***" + "（匿名）";
                } else if (customerName.length() < 4) {
                    String xingStr = "";

                    for (int i = 0; i < customerName.length(); i++) {
                        xingStr += "*";
                    }
                    customerName = xingStr + "（匿名）";
                }
            } else if (customerName.length() > 4) {
                customerName = customerName.substring(0, 5);
            }
        } else if(hideName){
            customerName = "匿名用户";
        }else {
            customerName = "无昵称用户";
        }

        return customerName;
    }

    /**
     * 处理 优惠券 楼层
     */
    private void bindCoupons(SuperViewHolder holder, int position, String key, DiscoveryFloorEntity floorEntity) {

        if (PatchProxy.proxy(new Object[]{holder, position, key, floorEntity}, this, changeQuickRedirect, false, 31073,
                new Class[]{SuperViewHolder.class, int.class, String.class, DiscoveryFloorEntity.class}, void.class).isSupported) {
            return;
        }

        // The coupon strip is cleared first because the holder may be recycled.
        LinearLayout couponsLayout = (LinearLayout) holder.getView(R.id.ll_coupon_container);

        couponsLayout.removeAllViews();

        for (DiscoveryFloorEntity.ListEntity listEntity : floorEntity.list) {

            View coupon_item = View.inflate(mContext, R.layout.item_main_sub_coupon, null);
            // Integer.parseInt throws NumberFormatException if the per-user limit is null or not a
            // whole number.
            int activityEveryoneRecNum = Integer.parseInt(listEntity.activityEveryoneRecNum);
            // The coupon shows the normal background while activityAwardNum is below the limit,
            // and the "out" background otherwise; refreshCouponItem applies the same rule after a
            // claim.
            coupon_item.findViewById(R.id.rl_coupon_container).setBackgroundResource(listEntity.activityAwardNum < activityEveryoneRecNum ?
                    R.mipmap.bg_main_coupon : R.mipmap.bg_main_coupon_out);
            couponsLayout.addView(coupon_item);
            TextView coupon_price = (TextView) coupon_item.findViewById(R.id.tv_money);
            TextView coupon_desc = (TextView) coupon_item.findViewById(R.id.tv_desc);
            TextView coupon_title = (TextView) coupon_item.findViewById(R.id.tv_name);

            // Only the integer part of the value is shown: "20.50" becomes "20". A value starting
            // with the dot, such as ".5", is shown as it is, because the cut needs a dot after
            // position 0.
            String money = "";
            if (!StringUtils.isEmpty(listEntity.couponValue)) {
                money = listEntity.couponValue;
                int dianPotion = listEntity.couponValue.indexOf(".");
                if (dianPotion > 0) {
                    money = listEntity.couponValue.substring(0, dianPotion);
                }
            }
            coupon_price.setText(money);
            // With a minimum spend of 100 the description reads "满100可用"; with none it is blank.
            coupon_desc.setText(StringUtils.isEmpty(listEntity.couponMinUseValue) ? "" : "满" + listEntity.couponMinUseValue + "可用");
            coupon_title.setText(listEntity.categoryName);
            // Coupon tags also carry the entity, the row position and the coupon index, so the
            // click handler can find the exact coupon again.
            ItemTag tag = new ItemTag();
            String link = DeepLinkUrls.getCouponUrl(listEntity.activitySerialNum);
            tag.listEntity = listEntity;
            tag.link = link;
            // The tracking path counts from 1, while index stays 0-based: the second coupon has
            // path "floor=KEY-1-2" and index 1.
            tag.floorPath = buildTrackingPath(key, 1, floorEntity.list.indexOf(listEntity) + 1);
            tag.position = position;
            tag.index = floorEntity.list.indexOf(listEntity);
            coupon_item.setTag(tag);
            coupon_item.setOnClickListener(itemClickListener);
        }

        View mScrollView = holder.getView(R.id.horizontalScroll_container);
        // Swiping left to the end of the strip dispatches the floor link with tracking path
        // "floor=KEY-1-0".
        mScrollView.setOnTouchListener(new SwipeTouchListener(couponsLayout, key, floorEntity.link, 1));

        // The "more" tile is shown only for a non-empty floor link that is not "-1".
        boolean showCouponMore = !StringUtils.isEmpty(floorEntity.link) && !TextUtils.equals("-1", floorEntity.link);

        if (floorEntity.list.size() > 0 && showCouponMore) {
            ImageView bgMore = new ImageView(mContext);
            bgMore.setImageResource(R.mipmap.bg_item_coupon_more);
            bgMore.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The tile takes the position after the last coupon: with 4 coupons its path is
            // "floor=KEY-1-5".
            bgMore.setTag(new ItemTag(floorEntity.link, buildTrackingPath(key, 1, floorEntity.list.size() + 1)));
            bgMore.setOnClickListener(itemClickListener);
            couponsLayout.addView(bgMore, lp);
        }
        // The strip is scrolled back to its start so a recycled holder does not keep its old
        // offset.
        mScrollView.scrollTo(0, 0);
    }

    /**
     * 处理 合集 楼层
     */
    private void bindCollections(SuperViewHolder holder, DiscoveryFloorEntity floorEntity) {

        if (PatchProxy.proxy(new Object[]{holder, floorEntity}, this, changeQuickRedirect, false, 31074,
                new Class[]{SuperViewHolder.class, DiscoveryFloorEntity.class}, void.class).isSupported) {
            return;
        }

        LinearLayout collectionsFloorLayout = (LinearLayout) holder.getView(R.id.ll_collection_container);

        // Each collection becomes its own titled row with a horizontal strip, so the container is
        // rebuilt on every bind.
        collectionsFloorLayout.removeAllViews();

        for (DiscoveryFloorEntity.ListEntity listEntity : floorEntity.list) {

            View collection_itf = View.inflate(mContext, R.layout.item_main_sub_collection, null);
            collectionsFloorLayout.addView(collection_itf);
            LinearLayout subCollectionsLayout = (LinearLayout) collection_itf.findViewById(R.id.ll_sub_collection_container);

            TextView collection_title = (TextView) collection_itf.findViewById(R.id.tv_collection_title);
            TextView collection_more = (TextView) collection_itf.findViewById(R.id.tv_collection_more);
            View mScrollView = collection_itf.findViewById(R.id.horizontalScroll_container);
            mScrollView.scrollTo(0, 0);
            // Each row's swipe listener carries the collection's 1-based index, so the second
            // collection dispatches with path "floor=KEY-2-0".
            mScrollView.setOnTouchListener(new SwipeTouchListener(subCollectionsLayout, floorEntity.key, listEntity.link, floorEntity.list.indexOf(listEntity) + 1));

            // The "more" link uses the same rule as the coupon floor: not empty and not "-1".
            boolean showCollectionMore = !StringUtils.isEmpty(listEntity.link) && !TextUtils.equals("-1", listEntity.link);
            collection_more.setVisibility(showCollectionMore ? View.VISIBLE : View.GONE);
            collection_title.setText(listEntity.title);

            // The header "more" text uses sub-position 0: "floor=KEY-i-0" for collection i.
            collection_more.setTag(new ItemTag(listEntity.link, buildTrackingPath(floorEntity.key, floorEntity.list.indexOf(listEntity) + 1, 0)));

            collection_more.setOnClickListener(itemClickListener);

            for (DiscoveryFloorEntity.SubListEntity subItem : listEntity.sublist) {
                View goods_layout = null;
                // isBookType 1 selects the book layout, with author, struck-through original price
                // and e-book price; any other value uses the simpler product layout.
                if (listEntity.isBookType == 1) {
                    goods_layout = View.inflate(mContext, R.layout.item_main_sub_collection_book, null);
                    ImageView collection_goods_img = (ImageView) goods_layout.findViewById(R.id.iv_collection_book_img);
                    TextView collection_goods_title = (TextView) goods_layout.findViewById(R.id.tv_collection_book_title);
                    TextView collection_goods_author = (TextView) goods_layout.findViewById(R.id.tv_collection_book_author);
                    TextView collection_goods_price = (TextView) goods_layout.findViewById(R.id.tv_collection_book_price);
                    TextView collection_goods_rel_price = (TextView) goods_layout.findViewById(R.id.tv_collection_book_orig_price);
                    TextView collection_goods_e_book_price = (TextView) goods_layout.findViewById(R.id.tv_collection_e_book_price);
                    ImageLoader.getInstance().load(mContext, subItem.img_url, collection_goods_img);
                    collection_goods_title.setText(subItem.name);
                    collection_goods_author.setText(subItem.author);
                    collection_goods_price.setText(formatPrice(subItem.price, mContext));

                    // The original price is struck through across its full length and set only
                    // when present; otherwise the view keeps its layout text.
                    String rel_price = subItem.orig_price;
                    if (!StringUtils.isEmpty(rel_price)) {
                        SpannableString payStyle = new SpannableString(rel_price);
                        payStyle.setSpan(new StrikethroughSpan(), 0, payStyle.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        collection_goods_rel_price.setText(payStyle);
                    }

                    // INVISIBLE keeps the e-book line's space when there is no e-book price or the
                    // price is "-1", so book cells stay the same height.
                    String ebookPrice = subItem.ebook_price;
                    if (StringUtils.isEmpty(ebookPrice)
                            || TextUtils.equals(ebookPrice, "-1")) {
                        collection_goods_e_book_price.setVisibility(View.INVISIBLE);
                    } else {
                        collection_goods_e_book_price.setVisibility(View.VISIBLE);
                        // An e-book price of exactly "0.00" is shown as free; any other price is
                        // shown after "￥".
                        if (TextUtils.equals("0.00", ebookPrice)) {
                            collection_goods_e_book_price.setText(
                                    "电子书版 免费");
                        } else {
                            collection_goods_e_book_price.setText(
                                    "电子书版 ￥"
                                            + ebookPrice);
                        }

                    }
                } else {
                    goods_layout = View.inflate(mContext, R.layout.item_main_sub_collection_product, null);
                    ImageView collection_goods_img = (ImageView) goods_layout.findViewById(R.id.iv_collection_product_img);
                    TextView collection_goods_title = (TextView) goods_layout.findViewById(R.id.tv_collection_product_title);
                    TextView collection_goods_price = (TextView) goods_layout.findViewById(R.id.tv_collection_product_price);
                    ImageLoader.getInstance().load(mContext, subItem.img_url, collection_goods_img);
                    collection_goods_title.setText(subItem.name);
                    collection_goods_price.setText(formatPrice(subItem.price, mContext));
                }

                // Books and products both open a product page by id; the path is "floor=KEY-i-j"
                // with collection i and item j, both counted from 1.
                String link = "product://pid=" + subItem.id;
                goods_layout.setTag(new ItemTag(link, buildTrackingPath(floorEntity.key, floorEntity.list.indexOf(listEntity) + 1, listEntity.sublist.indexOf(subItem) + 1)));
                goods_layout.setOnClickListener(itemClickListener);

                subCollectionsLayout.addView(goods_layout);
            }

            // The "more" tile is added only when the collection has items and a usable link. Its
            // position is one past the last item: 3 items give "floor=KEY-i-4".
            if (subCollectionsLayout.getChildCount() > 0 && showCollectionMore) {
                ImageView bgMore = new ImageView(mContext);
                bgMore.setImageResource(R.mipmap.bg_item_more);
                bgMore.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 70f), DensityUtils.dpToPx(getContext(), 102f));
                lp.setMargins(0, DensityUtils.dpToPx(getContext(), 4f), 0, 0);
                lp.gravity = Gravity.TOP;
                bgMore.setTag(new ItemTag(listEntity.link, buildTrackingPath(floorEntity.key, floorEntity.list.indexOf(listEntity) + 1,
                        listEntity.sublist.size() + 1)));

                bgMore.setOnClickListener(itemClickListener);
                subCollectionsLayout.addView(bgMore, lp);
            }
        }
    }

    /**
     * Turns a price string into a SpannableString in which the integer part is enlarged 1.6 times.
     */
    @NonNull
    public static SpannableString formatPrice(String price, Context context) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{price, context}, null, changeQuickRedirect, true, 31075,
                new Class[]{String.class, Context.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }

        // An empty price returns an empty string with no span. A price without a dot gets ".00"
        // appended ("12" becomes "12.00"), and a price starting with a dot gets a leading zero
        // (".5" becomes "0.5").
        if (StringUtils.isEmpty(price)) {
            return new SpannableString("");
        } else if (!price.contains(".")) {
            price += ".00";
        } else if (price.indexOf(".") == 0) {
            price = "0" + price;
        }

        // The span runs from index 1 to the first dot, which assumes the format puts exactly one
        // character before the price; with "¥12.00" only "12" is enlarged. The earlier steps
        // ensure the price has a dot, but the span needs a dot in the formatted string, after
        // index 1.
        String priceStr = context.getString(R.string.money_symbol_s, price);
        SpannableString payStyle = new SpannableString(priceStr);
        payStyle.setSpan(new RelativeSizeSpan(1.6f), 1, priceStr.indexOf("."),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return payStyle;
    }

    /**
     * Fills the popular grid from the selected tab's list and marks the row so that attach and
     * detach can find it.
     */
    private void bindPopular(SuperViewHolder holder, DiscoveryFloorEntity floorEntity) {

        if (PatchProxy.proxy(new Object[]{holder, floorEntity}, this, changeQuickRedirect, false, 31076,
                new Class[]{SuperViewHolder.class, DiscoveryFloorEntity.class}, void.class).isSupported) {
            return;
        }

        GridView popularGv = (GridView) holder.getView(R.id.gv_popular);

        // This tag under Integer.MAX_VALUE is what onViewAttachedToWindow and
        // onViewDetachedFromWindow check.
        holder.itemView.setTag(Integer.MAX_VALUE, DiscoveryFloorEntity.POPULAR);

        // A tab whose categoryType is "0" uses the book adapter; any other value, null included,
        // uses the product adapter.
        if ("0".equals(floorEntity.tab.get(popularTabIndex).categoryType)) {
            popularGv.setAdapter(popularBookAdapter);
            popularBookAdapter.replaceAll(floorEntity.tab.get(popularTabIndex).listEntities);
        } else {
            popularGv.setAdapter(popularProductAdapter);
            popularProductAdapter.replaceAll(floorEntity.tab.get(popularTabIndex).listEntities);
        }
        // A new click listener is created for each bind, carrying the current floor.
        popularGv.setOnItemClickListener(new FloorProductItemClickListener(this, floorEntity));
    }

    /**
     * Shows the selected recommend tab in a horizontal RecyclerView and appends one empty entity
     * as a trailing "see all" cell.
     */
    private void bindRecommend(SuperViewHolder holder, DiscoveryFloorEntity floorEntity) {

        if (PatchProxy.proxy(new Object[]{holder, floorEntity}, this, changeQuickRedirect, false, 31077,
                new Class[]{SuperViewHolder.class, DiscoveryFloorEntity.class}, void.class).isSupported) {
            return;
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rl_data);
        // Focus is removed so the inner list does not take focus from the outer list when bound.
        recyclerView.setFocusable(false);
        recyclerView.clearFocus();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The list is read from the selected tab, which onBind or TabSelectListener filled
        // beforehand.
        final List<DiscoveryFloorEntity.ListEntity> listEntities = floorEntity.tab.get(recommendTabIndex).listEntities;

        if ("0".equals(floorEntity.tab.get(recommendTabIndex).categoryType)) {
            recyclerView.setAdapter(recommendBookAdapter);
            // The mode passed to the child adapter is the selected tab index.
            recommendBookAdapter.setMode(recommendTabIndex);
            recommendBookAdapter.replaceAll(listEntities);
            // The empty entity added last is the extra cell that RecommendClickListener treats as
            // "see all".
            recommendBookAdapter.add(new DiscoveryFloorEntity.ListEntity());
        } else {
            recyclerView.setAdapter(recommendProductAdapter);
            recommendProductAdapter.setMode(recommendTabIndex);
            recommendProductAdapter.replaceAll(listEntities);
            recommendProductAdapter.add(new DiscoveryFloorEntity.ListEntity());
        }
        recommendItemClickListener.floorEntity = floorEntity;
        // The count includes the extra cell: 6 products give itemCount 7, and a click at position
        // 6 opens the browse page.
        recommendItemClickListener.itemCount = listEntities.size() + 1;
        ((SuperAdapter) recyclerView.getAdapter()).setOnItemClickListener(recommendItemClickListener);
        // Remembered so that the click and scroll listeners can pass this floor to the browse
        // page.
        currentRecommendFloor = floorEntity;
        // Removing before adding keeps exactly one registration of the shared scroll listener
        // after repeated binds.
        recyclerView.removeOnScrollListener(recommendScrollListener);
        recyclerView.addOnScrollListener(recommendScrollListener);
    }

    /**
     * Shows the selected nine-grid tab in a 3-column grid. Unlike bindRecommend, it adds no
     * trailing cell and no scroll listener.
     */
    private void bindRecommendNine(SuperViewHolder holder, DiscoveryFloorEntity floorEntity) {

        if (PatchProxy.proxy(new Object[]{holder, floorEntity}, this, changeQuickRedirect, false, 31078,
                new Class[]{SuperViewHolder.class, DiscoveryFloorEntity.class}, void.class).isSupported) {
            return;
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rl_data);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final List<DiscoveryFloorEntity.ListEntity> listEntities = floorEntity.tab.get(recommendNineTabIndex).listEntities;

        recyclerView.setAdapter(recommendNineAdapter);
        recommendNineAdapter.setMode(recommendNineTabIndex);
        recommendNineAdapter.replaceAll(listEntities);
        recommendNineClickListener.floorEntity = floorEntity;
        // No extra cell here, so itemCount equals the list size.
        recommendNineClickListener.itemCount = listEntities.size();
        ((SuperAdapter) recyclerView.getAdapter()).setOnItemClickListener(recommendNineClickListener);
    }

    /**
     * Counts one more claim on the coupon last recorded in currentItemView, currentPosition and
     * currentSubIndex, then updates its background; those fields must point at a bound coupon
     * before the call.
     */
    public final void refreshCouponItem() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31080, new Class[0], void.class).isSupported) {
            return;
        }

        // Nothing happens if the recorded view holds no coupon container.
        View goods_layout = currentItemView.findViewById(R.id.rl_coupon_container);
        if (goods_layout == null) {
            return;
        }

        // The coupon is found through the row at currentPosition and its floor list at
        // currentSubIndex, so both must still match the current data.
        DiscoveryFloorEntity.ListEntity listEntity = ((DiscoveryFloorEntity.ListEntity) getItem(currentPosition)).floorEntity.list.get(currentSubIndex);
        int activityNumRec = Integer.parseInt(listEntity.activityEveryoneRecNum);
        // The count is raised before the comparison. With a limit of 3 and 1 claim, the count
        // becomes 2 and the coupon stays available; the next call makes it 3 and shows the "out"
        // background.
        listEntity.activityAwardNum++;

        if (activityNumRec > listEntity.activityAwardNum) {
            goods_layout.setBackgroundResource(R.mipmap.bg_main_coupon);
        } else {
            goods_layout.setBackgroundResource(R.mipmap.bg_main_coupon_out);
        }

    }

    /**
     * 将优惠券楼层数据转换为 MyCoupon
     */
    final MyCoupon toCoupon(DiscoveryFloorEntity.ListEntity listEntity) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{listEntity}, this, changeQuickRedirect, false, 31083,
                new Class[]{DiscoveryFloorEntity.ListEntity.class}, MyCoupon.class);
        if (proxyResult.isSupported) {
            return (MyCoupon) proxyResult.result;
        }

        // A null entity returns null rather than an empty coupon.
        if (listEntity == null) {
            return null;
        }
        MyCoupon coupon = new MyCoupon();
        coupon.apply_id = listEntity.couponApplyId;
        coupon.face_value = listEntity.couponValue;
        coupon.remark = listEntity.couponDescription;
        coupon.source = listEntity.activityDescription;
        coupon.linkUrl = listEntity.defineAppUrl;
        coupon.use_channel = listEntity.couponUseScopeDesc;
        coupon.medium_scope_id = listEntity.couponUseScope;
        // medium_scope_id and type are both filled from couponUseScope.
        coupon.type = listEntity.couponUseScope;
        coupon.start_date = listEntity.activityStartDate;
        coupon.end_date = listEntity.activityEndDate;
        // The validity text joins the two activity dates with "至".
        coupon.valid_date = coupon.start_date + "至" + coupon.end_date;
        coupon.imgUrl = listEntity.activityPictureUrl;
        coupon.couponAppUrl = listEntity.couponAppUrl;
        coupon.percent = listEntity.percent;
        coupon.f_percent = StringUtils.toFloat(listEntity.percent);
        coupon.choiceDescribe = listEntity.choiceDescribe;
        coupon.couponNum = listEntity.couponNums;
        coupon.couponMinUseValue = listEntity.couponMinUseValue;
        coupon.activityStartDate = listEntity.activityStartDate;
        coupon.activityEndDate = listEntity.activityEndDate;
        coupon.activityAllocatedNum = listEntity.activityAllocatedNum;
        coupon.activitySerialNum = listEntity.activitySerialNum;
        coupon.activityReceivedCrowd = listEntity.activityReceivedCrowd;
        // Integer.parseInt throws NumberFormatException for a null or non-numeric limit, as in
        // bindCoupons.
        coupon.activityUserRecNum = Integer.parseInt(listEntity.activityEveryoneRecNum);
        // bgColor holds a color resource id, not a resolved color value.
        coupon.bgColor = R.color.red;
        return coupon;
    }

    /**
     * Appends a position to the floor path: key K, sub-index 1 and position 3 give "floor=K-1-3".
     */
    private String buildTrackingPath(String key, int subIndex, int position) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, subIndex, position}, this, changeQuickRedirect, false, 31081,
                new Class[]{String.class, int.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return (new StringBuilder()).append(buildFloorPath(key, subIndex)).append("-").append(position).toString();
    }

    /**
     * Builds "floor=KEY-sub", for example "floor=K-0" for a floor-level link such as the title's
     * "more".
     */
    String buildFloorPath(String key, int subIndex) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, subIndex}, this, changeQuickRedirect, false, 31082,
                new Class[]{String.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return (new StringBuilder()).append("floor=").append(key).append("-").append(subIndex).toString();
    }

    /**
     * Restores the grid adapter that onViewDetachedFromWindow saved in a tag; if nothing was
     * saved, the grid is left as it is.
     */
    public void onViewAttachedToWindow(SuperViewHolder holder) {

        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 31085,
                new Class[]{SuperViewHolder.class}, void.class).isSupported) {
            return;
        }

        super.onViewAttachedToWindow(holder);
        Object key = holder.itemView.getTag(Integer.MAX_VALUE);

        if (key != null && DiscoveryFloorEntity.POPULAR.equals(key.toString())) {
            GridView gridView = (GridView) holder.getView(R.id.gv_popular);
            // The tag under Integer.MIN_VALUE holds the adapter saved on detach; it stays null
            // until a detach has happened.
            ListAdapter adapter = (ListAdapter) gridView.getTag(Integer.MIN_VALUE);
            if (adapter != null) {
                gridView.setAdapter(adapter);
            }
        }
    }

    /**
     * Watches a horizontal strip and dispatches its url when a gesture ends with the strip's last
     * child fully on screen and the last finger move going left. It returns false, so the scroll
     * view still handles the touch itself.
     */
    private final class SwipeTouchListener
            implements android.view.View.OnTouchListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean onTouch(View view, MotionEvent ev) {

            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, ev}, this, changeQuickRedirect, false, 31092,
                    new Class[]{View.class, MotionEvent.class}, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }

            // The screen width is the right-hand limit the last child must fit within.
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            // The action codes are MotionEvent constants: 0 down, 2 move, 1 up, 3 cancel. Down
            // starts a new gesture with no step, move records the latest horizontal step, and up
            // and cancel check it.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    deltaX = 0.0F;
                    lastX = ev.getX();
                    break;

                case MotionEvent.ACTION_MOVE:
                    deltaX = ev.getX() - lastX;
                    lastX = ev.getX();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The last child is the trailing "more" tile when one was added, otherwise the
                    // last item.
                    View lastChild = layout.getChildAt(layout.getChildCount() - 1);
                    Rect globalRect = new Rect();
                    // getGlobalVisibleRect returns false when no part of the child is on screen; a
                    // null child, from an empty layout, also counts as not visible.
                    boolean visible = lastChild != null && lastChild.getGlobalVisibleRect(globalRect);
                    // The child must start right of the screen's left edge and end within its
                    // width, and deltaX < 0 means the final move went left. The tracking params
                    // are "floor=KEY-position-0".
                    if (visible && globalRect.left > 0 && globalRect.right <= screenWidth && deltaX < 0.0F)
                        UrlDispatcher.getInstance().resolveAction(mContext, url).setParams(buildTrackingPath(floorKey, position, 0)).dispatch();
                    break;

                default:
                    break;
            }
            // Returning false leaves the event to the scroll view, so the strip still scrolls.
            return false;
        }

        /**
         * Set once in the constructor: the strip to check, the floor key and position for
         * tracking, and the url to open.
         */
        private LinearLayout layout;
        private String floorKey;
        private String url;
        private int position;
        /**
         * lastX is the x of the previous event in the gesture; deltaX is the step of the last
         * move, reset to 0 on each down.
         */
        private float lastX = 0.0F;
        private float deltaX = 0.0F;

        public SwipeTouchListener(LinearLayout layout, String key, String url, int position) {
            this.layout = layout;
            floorKey = key;
            this.url = url;
            this.position = position;
        }
    }

    /**
     * Data attached as a view tag so the shared itemClickListener can read what a tapped view
     * should open and report.
     */
    final class ItemTag {

        public DiscoveryFloorEntity.ListEntity listEntity;
        /**
         * link and floorPath default to empty strings rather than null.
         */
        public String link = "";
        public String floorPath = "";
        /**
         * position and index stay 0 unless set by hand, which only bindCoupons does; they locate
         * the row and the coupon within it.
         */
        public int position;
        public int index;

        public ItemTag() {
            position = 0;
            index = 0;
        }

        public ItemTag(String link, String floorPath) {
            position = 0;
            index = 0;
            this.link = link;
            this.floorPath = floorPath;
        }
    }


    /**
     * Receives the editor book list floor when it is bound without theme data.
     */
    public interface FloorSelectListener {

        void onSelected(DiscoveryFloorEntity discoveryFloorEntity);
    }

    /**
     * Receives a floor key and a category path to load: an empty path for a floor without data, or
     * the tab's category path for an empty tab.
     */
    public interface FloorRequestListener {

        void onRequest(String category, String path);
    }

    /**
     * Opens the product page for a tapped cell of the nine-grid recommend floor, using the floor
     * and count set by bindRecommendNine.
     */
    private final class RecommendNineClickListener implements org.byteam.superadapter.OnItemClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemClick(View view, int viewType, int position) {

            if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 31091,
                    new Class[]{View.class, int.class, int.class}, void.class).isSupported) {
                return;
            }

            // Returns without navigating when the floor has no tabs or the selected tab has no
            // list.
            if (floorEntity.tab == null
                    || floorEntity.tab.get(recommendNineTabIndex) == null
                    || floorEntity.tab.get(recommendNineTabIndex).listEntities == null) {
                return;
            }
            // The position indexes the selected tab's list directly, since this floor has no extra
            // cell.
            String productId = floorEntity.tab.get(recommendNineTabIndex).listEntities.get(position).product_id;
            String productUrl = "product://pid=" + productId;
            // The params chain the floor path (with position + 1), tab title, request id, a fixed
            // model name, the product id and the 1-based position, each behind "#".
            UrlDispatcher.getInstance().resolveAction(mContext, productUrl).withParams(
                    buildFloorPath(floorEntity.key, position + 1) +
                            "#tab=" + floorEntity.tab.get(recommendNineTabIndex).tabTitle +
                            "#requestid=" + floorEntity.request_id +
                            "#model_name=mb_found_foru" +
                            "#pid=" + productId +
                            "#position=" + (position + 1)
            ).dispatch();
        }

        /**
         * Written by bindRecommendNine before the listener is installed; a click uses whatever
         * floor was bound last.
         */
        DiscoveryFloorEntity floorEntity;
        int itemCount;
        private RecommendNineClickListener() {
        }

    }

    /**
     * Handles taps on the recommend floor: the trailing extra cell opens the browse page, and any
     * other cell opens its product.
     */
    private final class RecommendClickListener implements org.byteam.superadapter.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemClick(View view, int viewType, int position) {

            if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 31090,
                    new Class[]{View.class, int.class, int.class}, void.class).isSupported) {
                return;
            }

            // The last position is the empty entity bindRecommend appended. This check comes
            // before the tab checks below and uses floorEntity.tab directly.
            if (position == itemCount - 1) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("FORU_INDEX", recommendTabIndex);
                mBundle.putSerializable("mDiscoveryFloorEntity", currentRecommendFloor);
                // The browse link is tracked as "floor=KEY-00#tab=<title>", with the tab index and
                // current floor passed as extras.
                String floorPath = "floor=" + floorEntity.key + "-" + "00" +
                        "#tab=" + floorEntity.tab.get(recommendTabIndex).tabTitle;
                UrlDispatcher.getInstance().resolveAction(mContext, "recommendbrowse://")
                        .withParams(floorPath)
                        .withExtras(mBundle).dispatch();
                return;
            }
            // Product cells need the selected tab and its list; without them the tap does nothing.
            if (floorEntity.tab == null
                    || floorEntity.tab.get(recommendTabIndex) == null
                    || floorEntity.tab.get(recommendTabIndex).listEntities == null) {
                return;
            }
            // Position maps to the tab's list directly because the extra cell is always last,
            // after all real entries.
            String productId = floorEntity.tab.get(recommendTabIndex).listEntities.get(position).product_id;
            String productUrl = "product://pid=" + productId;
            UrlDispatcher.getInstance().resolveAction(mContext, productUrl).withParams(
                    buildFloorPath(floorEntity.key, position + 1) +
                            "#tab=" + floorEntity.tab.get(recommendTabIndex).tabTitle +
                            "#requestid=" + floorEntity.request_id +
                            "#model_name=mb_found_foru" +
                            "#pid=" + productId +
                            "#position=" + (position + 1)
            ).dispatch();
        }

        DiscoveryFloorEntity floorEntity;
        int itemCount;
        private RecommendClickListener() {
        }
    }

    /**
     * Opens the recommend browse page when the horizontal list comes to rest scrolled fully to the
     * right.
     */
    private class RecommendListener extends RecyclerView.OnScrollListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 31093,
                    new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
                return;
            }

            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 31094,
                    new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
                return;
            }

            super.onScrollStateChanged(recyclerView, newState);
            // 滑动停止 && 已到达最右侧
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    !recyclerView.canScrollHorizontally(1)) {
                // Uses the same extras as the "see all" click, but dispatches without tracking
                // params.
                Bundle mBundle = new Bundle();
                mBundle.putInt("FORU_INDEX", recommendTabIndex);
                mBundle.putSerializable("mDiscoveryFloorEntity", currentRecommendFloor);
                UrlDispatcher.getInstance().resolveAction(mContext, "recommendbrowse://")
                        .withExtras(mBundle).dispatch();
            }
        }

        private RecommendListener() {
        }

    }
    /**
     * Reacts to a tab change on a tabbed floor: it logs the change, stores the new index for the
     * floor, and either rebinds or requests the missing data.
     */
    private final class TabSelectListener
            implements TabsView.OnTabSelectedListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Must run before the listener is handed to the TabsView; onTabSelected relies on all
         * three values.
         */
        public void bind(String tabKey, DiscoveryFloorEntity floorEntity, SuperViewHolder holder) {
            this.tabKey = tabKey;
            this.floorEntity = floorEntity;
            this.holder = holder;
        }

        @Override
        public void onTabSelected(int index) {

            if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 31095,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }

            // The logged label is "tab=KEY-<title>-<category path>"; index must fall within
            // floorEntity.tab.
            AppLogger.logEvent(mContext, 1770, 6881, "", "", 0,
                    "tab=" + tabKey + "-" + floorEntity.tab.get(index).tabTitle + "-" + floorEntity.tab.get(index).tabCategorysPath);
            // The index is stored before the data check, so the next onBind copies the floor's
            // list into this newly selected tab.
            if (tabKey.equals(DiscoveryFloorEntity.POPULAR) || tabKey.equals(DiscoveryFloorEntity.NEWBOOKBANG)) {
                popularTabIndex = index;
            } else if (tabKey.equals(DiscoveryFloorEntity.RECOMMENDNINE)) {
                recommendNineTabIndex = index;
            } else {
                recommendTabIndex = index;
            }

            // A tab without a list triggers a request with its category path; the view keeps its
            // old content until a rebind.
            if (floorEntity.tab.get(index).listEntities == null) {
                if (floorRequestListener != null) {
                    floorRequestListener.onRequest(tabKey, floorEntity.tab.get(index).tabCategorysPath);
                }
                return;
            }

            // A tab that already has data is rebound right away through the saved holder, with no
            // new request.
            if (tabKey.equals(DiscoveryFloorEntity.POPULAR) || tabKey.equals(DiscoveryFloorEntity.NEWBOOKBANG)) {
                bindPopular(holder, floorEntity);
            } else if (tabKey.equals(DiscoveryFloorEntity.RECOMMENDNINE)) {
                bindRecommendNine(holder, floorEntity);
            } else {
                bindRecommend(holder, floorEntity);
            }
        }

        private String tabKey;
        private DiscoveryFloorEntity floorEntity;
        private SuperViewHolder holder;
        private TabSelectListener() {
        }

    }
    /**
     * Shows the floor title, adds the key's icon only when the title is not empty, and shows a
     * "more" link only when isMore is 1.
     */
    private void bindTitle(SuperViewHolder holder, DiscoveryFloorEntity floorEntity, String key) {

        if (PatchProxy.proxy(new Object[]{holder, floorEntity, key}, this, changeQuickRedirect, false, 31079,
                new Class[]{SuperViewHolder.class, DiscoveryFloorEntity.class, String.class}, void.class).isSupported) {
            return;
        }

        // Layouts without a title container skip all title binding.
        if (holder.getView(R.id.rl_item_title_container) == null) {
            return;
        }

        holder.setVisibility(R.id.rl_item_title_container, View.VISIBLE);
        holder.setText(R.id.tv_floor_title, floorEntity.title);

        // The icon needs both a mapped key and a title; for other floors it is set to GONE.
        if (floorIconMap.containsKey(key) && !TextUtils.isEmpty(floorEntity.title)) {
            holder.setVisibility(R.id.iv_floor_icon, View.VISIBLE);
            holder.setImageResource(R.id.iv_floor_icon, floorIconMap.get(key));
        } else {
            holder.setVisibility(R.id.iv_floor_icon, View.GONE);
        }

        if (floorEntity.isMore == 1) {
            holder.setVisibility(R.id.tv_floor_more, View.VISIBLE);
            // The title "more" uses the floor link with path "floor=KEY-0".
            holder.setTag(R.id.tv_floor_more, new ItemTag(floorEntity.link, buildFloorPath(key, 0)));

            holder.setOnClickListener(R.id.tv_floor_more, itemClickListener);
        } else {
            holder.setVisibility(R.id.tv_floor_more, View.GONE);
        }
    }

    /**
     * Handles taps on every tagged view in this adapter. It is built with this adapter, and as a
     * field initializer it is ready before the constructor body runs.
     */
    private View.OnClickListener itemClickListener = new FloorTagClickListener(this);
    /**
     * Package-private fields that refreshCouponItem reads: the coupon view, the row position and
     * the coupon's index in its floor list. They are not assigned in this class.
     */
    View currentItemView = null;
    int currentPosition = 0;
    int currentSubIndex = 0;
}
