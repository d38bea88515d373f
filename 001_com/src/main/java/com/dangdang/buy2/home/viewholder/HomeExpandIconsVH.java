/*
 * Shows a horizontally paged icon grid over a background image and makes the whole row taller as
 * the user swipes toward the second page. The constructor sizes the row and the icon list from the
 * screen width and wires a PagerSnapHelper and a scroll listener. Binding a SpicFloor splits its
 * items into pages of ten through assembleIconData and limitOrPad, and sets scrollRange from the
 * spic and trumpet lists. While scrolling, IconsScrollListener turns the scroll progress into
 * extra height and moves the two-dot indicator. onRecycle puts the scroll, the heights and the dot
 * back to their starting state.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeIconsHornsAdapter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.pit.SpicFloor;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageCard;
import com.dangdang.buy2.home.floor.ItemGroup;
import com.dangdang.buy2.widget.gradient.GradientView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeExpandIconsVH extends BaseComponentVH {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Sorts each page's items just before they become a group; its ordering rule lives in
     * HomeExpandIconsComparator.
     */
    private final Comparator<BaseHomeItem> itemComparator = new HomeExpandIconsComparator(this);

    /**
     * 图标列表初始高度
     */
    final int itemHeight;

    /**
     * 条目初始高度
     */
    final int expandedHeight;

    /**
     * 图标列表
     */
    private final RecyclerView iconsRecycler;

    final ImageView backgroundImage;
    private final View indicatorLayout;
    private final GradientView dot1View;
    private final GradientView dot2View;
    /**
     * Horizontal manager, also read by IconsScrollListener to find which page is fully visible.
     */
    final LinearLayoutManager layoutManager;

    private final HomeIconsHornsAdapter iconsAdapter;
    /**
     * 计算距离
     */
    int scrollRange;
    /**
     * Floor from the last bind; assembleIconData reads its title and subtitle, so it must be
     * assigned before that call.
     */
    private SpicFloor data;
    private String themeColor;

    /**
     * Index of the highlighted dot, kept so the scroll listener only redraws the dots when the
     * visible page changes.
     */
    int currentDot;

    public HomeExpandIconsVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        int width = StringUtils.getScreenWidth(context);
        // On a 1080 px wide screen, itemHeight = 1080*430/1240 = 374 and expandedHeight =
        // 1080*484/1242 = 420 after integer division.
        itemHeight = width * 430 / 1240;
        expandedHeight = width * 484 / 1242;
        iconsRecycler = itemView.findViewById(R.id.icons_rv);
        backgroundImage = itemView.findViewById(R.id.background_iv);
        indicatorLayout = itemView.findViewById(R.id.indicator_layout);
        dot1View = itemView.findViewById(R.id.dot_1_view);
        dot2View = itemView.findViewById(R.id.dot_2_view);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        iconsRecycler.setLayoutManager(layoutManager);
        iconsRecycler.setItemAnimator(null);
        iconsRecycler.setNestedScrollingEnabled(false);
        iconsAdapter = new HomeIconsHornsAdapter(context);
        iconsAdapter.expand();
        iconsRecycler.setAdapter(iconsAdapter);
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so it is
        // cleared first.
        iconsRecycler.setOnFlingListener(null);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(iconsRecycler);
        iconsRecycler.addOnScrollListener(new IconsScrollListener(this));
        setItemViewHeight(expandedHeight);
        FrameLayout.LayoutParams iconLp = (FrameLayout.LayoutParams) iconsRecycler.getLayoutParams();
        iconLp.height = itemHeight;
        // Centers the shorter icon list vertically in the row; with the 1080 px numbers above,
        // (420 - 374) / 2 = 23 px.
        iconLp.topMargin = (expandedHeight - itemHeight) / 2;
        iconsRecycler.setLayoutParams(iconLp);
        adjustBackgroundHeight();
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floorData) {
        if (PatchProxy.proxy(new Object[]{floorData}, this, patchRedirect, false, 14675, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        //背景图片
        setBackgroundRaw(floorData.getHeaderInfo());
        if (floorData instanceof SpicFloor) {
            bindSpicFloor((SpicFloor) floorData);
        }
    }

    private void bindSpicFloor(SpicFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14681, new Class[]{SpicFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // data is assigned before assembleIconData runs, because that method reads the floor's
        // title and subtitle.
        data = floor;
        //主题色
        themeColor = floor.slideSpotColor;
        //计算距离
        calculateScrollDistance(floor.spicItems, floor.trumpetItems);
        List<BaseHomeItem> items = assembleIconData(floor.getItems(), floor.spicItems, floor.trumpetItems);
        if (iconsAdapter != null) {
            iconsAdapter.setItems(items);
        }
        // More than one group means more than ten items, so two pages exist; one page or none
        // hides the dots.
        if (ListUtils.size(items) > 1) {
            ViewUtils.show(indicatorLayout);
            setCurrentDot(0);
        } else {
            ViewUtils.hide(indicatorLayout);
        }
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14676, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        // 重置滚动状态
        if (iconsRecycler != null) {
            // A reused holder would otherwise keep the previous floor's scroll offset and grown
            // height, so both go back to page one and the collapsed sizes.
            iconsRecycler.scrollToPosition(0);
            setItemViewHeight(expandedHeight);
            setIconsHeight(itemHeight);
        }
        //滚动指示点
        setCurrentDot(0);
    }

    /**
     * 背景图片的高度为屏宽的1048/1242
     */
    private void adjustBackgroundHeight() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14677, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams backgroundLp = backgroundImage.getLayoutParams();
        // With a 1080 px screen this gives 1080*1048/1242 = 911 px, taller than the row, so the
        // image can still cover the row as it grows.
        backgroundLp.height = StringUtils.getScreenWidth(getContext2()) * 1048 / 1242;
        backgroundImage.setLayoutParams(backgroundLp);
    }

    final void setIconsHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, patchRedirect, false, 14678, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams params = iconsRecycler.getLayoutParams();
        params.height = height;
        iconsRecycler.setLayoutParams(params);
    }

    final void setItemViewHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, patchRedirect, false, 14679, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = height;
        itemView.setLayoutParams(lp);
    }

    private void setBackgroundRaw(FloorHeader headerInfo) {
        if (PatchProxy.proxy(new Object[]{headerInfo}, this, patchRedirect, false, 14680, new Class[]{FloorHeader.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a header image the old drawable is cleared, so a recycled holder does not show
        // the previous floor's background.
        if (headerInfo != null && !com.dangdang.utils.StringUtils.isEmpty(headerInfo.backgroundImg)) {
            ImageLoader.getInstance().loadCallbackRaw(getContext2(), headerInfo.backgroundImg, new HomeExpandIconsImageListener(this));
        } else {
            backgroundImage.setImageDrawable(null);
        }
    }

    /**
     * 计算距离
     */
    private void calculateScrollDistance(List<BaseHomeItem> spicItems, List<BaseHomeItem> trumpetItems) {
        if (PatchProxy.proxy(new Object[]{spicItems, trumpetItems}, this, patchRedirect, false, 14684, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        //高度
        int distance = 0;
        // Spic items add a width-based amount and trumpet items add 48dp. On a 1080 px screen with
        // both lists non-empty, scrollRange = 1080*120/375 = 345 plus dp2px(48).
        if (ListUtils.size(spicItems) > 0) {
            distance = StringUtils.getScreenWidth(getContext2()) * 120 / 375;
        }
        if (ListUtils.size(trumpetItems) > 0) {
            distance += StringUtils.dp2px(getContext2(), 48);
        }
        scrollRange = distance;
    }

    /**
     * 组装图标分页数据
     */
    private List<BaseHomeItem> assembleIconData(List<BaseHomeItem> items, List<BaseHomeItem> spicItems, List<BaseHomeItem> trumpetItems) {
        List<BaseHomeItem> groupItems;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items, spicItems, trumpetItems}, this, patchRedirect, false, 14682, new Class[]{List.class, List.class, List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (ListUtils.isEmpty(items)) {
            return null;
        } else {
            int iconPerPageForMore = 10;
            int i = 20;
            groupItems = new ArrayList<>();
            //不超过一页
            if (ListUtils.size(items) <= iconPerPageForMore) {
                ItemGroup group = new ItemGroup();
                group.title = this.data.getTitle();
                group.subTitle = this.data.getSubTitle();
                // Padding fills the single page up to ten; for example, seven items get ImageCards
                // 8, 9 and 10 appended to the same list.
                List<BaseHomeItem> limitOrPad = limitOrPad(items, iconPerPageForMore, "");
                //排序
                Collections.sort(limitOrPad, itemComparator);
                group.items = limitOrPad;
                groupItems.add(group);
                return groupItems;
            }

            List<BaseHomeItem> limitOrPad = limitOrPad(items, i, "");
            //第一页
            ItemGroup firstGroup = new ItemGroup();
            firstGroup.title = this.data.getTitle();
            firstGroup.subTitle = this.data.getSubTitle();
            // subList is a view, so sorting it reorders the first ten entries inside limitOrPad's
            // list too. The second page copies its slice before sorting.
            List<BaseHomeItem> subList = limitOrPad.subList(0, iconPerPageForMore);
            //排序
            Collections.sort(subList, itemComparator);
            firstGroup.items = subList;
            groupItems.add(firstGroup);
            //第二页
            ItemGroup group = new ItemGroup();
            group.title = this.data.getTitle();
            group.subTitle = this.data.getSubTitle();
            group.extraItems = trumpetItems;

            // With 13 items, padding added ImageCards 14 to 20, so page two holds three real items
            // and seven padding cards.
            List<BaseHomeItem> baseHomeItems = limitOrPad.subList(iconPerPageForMore, i);
            List<BaseHomeItem> items2 = new ArrayList<>(baseHomeItems);
            //排序
            Collections.sort(items2, itemComparator);
            // Spic items are padded or cut to ten, and the padding cards carry "spic" as their
            // description.
            List<BaseHomeItem> spicList = limitOrPad(spicItems, iconPerPageForMore, "spic");
            if (!ListUtils.isEmpty(spicList)) {
                //排序
                Collections.sort(spicList, this.itemComparator);
                items2.addAll(spicList);
            }
            group.items = items2;
            groupItems.add(group);
        }
        return groupItems;
    }

    /**
     * Pads the given list in place with ImageCard entries numbered size+1 through limitSize, or
     * returns the first limitSize entries as a subList view. An empty or null list comes back as
     * is. For example, size 25 with limit 20 returns entries 0 to 19.
     */
    private List<BaseHomeItem> limitOrPad(List<BaseHomeItem> data, int limitSize, String startPlaceDes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, Integer.valueOf(limitSize), startPlaceDes}, this, patchRedirect, false, 14683, new Class[]{List.class, Integer.TYPE, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (ListUtils.isEmpty(data)) {
            return data;
        } else {
            int size = data.size();
            if (size < limitSize) {
                for (int i = size + 1; i < limitSize + 1; i++) {
                    data.add(new ImageCard(i, startPlaceDes));
                }
            }
            if (size > limitSize) {
                return data.subList(0, limitSize);
            }
            return data;
        }
    }

    /**
     * 滚动指示点
     * @param currentToShow 显示第几个点
     */
    final void setCurrentDot(int currentToShow) {
        if (!PatchProxy.proxy(new Object[]{currentToShow}, this, patchRedirect, false, 14687, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && dot1View != null && dot2View != null) {
            this.currentDot = currentToShow;
            ViewGroup.LayoutParams dot1Lp = dot1View.getLayoutParams();
            ViewGroup.LayoutParams dot2Lp = dot2View.getLayoutParams();
            // Page 0 makes dot one 9dp wide in the theme color and dot two 4dp wide with alpha
            // "4D"; any other index swaps the two looks.
            if (currentToShow == 0) {
                dot1View.setSolidColor(ColorParser.parseColor(themeColor, Color.parseColor("#141414")));
                dot2View.setSolidColor(ColorParser.parseColorWithAlpha(themeColor, "4D", Color.parseColor("#d8d8d8")));
                dot1Lp.width = StringUtils.dp2px(getContext2(), 9);
                dot2Lp.width = StringUtils.dp2px(getContext2(), 4);
            } else {
                dot2View.setSolidColor(ColorParser.parseColor(themeColor, Color.parseColor("#141414")));
                dot1View.setSolidColor(ColorParser.parseColorWithAlpha(themeColor, "4D", Color.parseColor("#d8d8d8")));
                dot2Lp.width = StringUtils.dp2px(getContext2(), 9);
                dot1Lp.width = StringUtils.dp2px(getContext2(), 4);
            }
            dot1View.setLayoutParams(dot1Lp);
            dot2View.setLayoutParams(dot2Lp);
        }
    }

    /**
     * 横向滚动进度
     * @param recyclerView recyclerView
     * @return 已滚动距离/可滚动距离
     */
    private float getDeltaRatio(@NonNull RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, patchRedirect, false, 14686, new Class[]{RecyclerView.class}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Gives the scroll progress from 0 at the first page to 1 when the list is scrolled to its
        // end; range is the total scroll width minus the visible width.
        float offset = (float) recyclerView.computeHorizontalScrollOffset();
        float range = (float) (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent());
        return offset / range;
    }

    /**
     * 按滚动进度调整条目和图标列表高度
     */
    private void applyScrollRatio(float ratio) {
        if (PatchProxy.proxy(new Object[]{ratio}, this, patchRedirect, false, 14685, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both heights grow by the same amount, so the icon list keeps its margin inside the row.
        // For example, ratio 0.5 with scrollRange 345 adds 172 px to each.
        if (scrollRange > 0) {
            setItemViewHeight(expandedHeight + (int) (scrollRange * ratio));
            setIconsHeight(itemHeight + (int) (scrollRange * ratio));
        }
    }

    static class IconsScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect patchRedirect;
        final HomeExpandIconsVH holder;

        IconsScrollListener(HomeExpandIconsVH holder) {
            this.holder = holder;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 14688, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // Heights follow every scroll step, so the row grows smoothly during the swipe and not
            // only when it snaps.
            holder.applyScrollRatio(holder.getDeltaRatio(recyclerView));

            if (holder.layoutManager != null) {
                // Returns -1 while no page is fully visible mid-swipe, so the dots only change
                // once a page has settled.
                int itemPos = holder.layoutManager.findFirstCompletelyVisibleItemPosition();
                if (itemPos >= 0 && itemPos != holder.currentDot) {
                    holder.setCurrentDot(itemPos);
                }
            }
        }
    }

}
