/*
 * Shows icon pages in a horizontally paged RecyclerView with a small progress indicator
 * underneath. The constructor fixes the list at a collapsed height of two fifths of the screen
 * width and snaps to one page per swipe. A scroll listener turns the scroll fraction into a
 * progress-bar offset and, when extraHeight is set, a taller list. bind works out extraHeight from
 * the right and down rows, then uses produceData and padOrTrimList to split the items into one or
 * two pages of ten. onRecycle scrolls back to the start and restores the collapsed height.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeIconsHornsAdapter;
import com.dangdang.buy2.home.pit.HomeFocusRow;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageCard;
import com.dangdang.buy2.home.floor.ItemGroup;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeIconsHornsVH extends BaseHomeVH {

    /**
     * Passed to PatchProxy by each method here; a supported call makes that method return or yield
     * the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    final RecyclerView iconsList;
    final View progressBar;
    /**
     * collapsedHeight is the list height on the first page; iconSpacing, 12dp, is the furthest the
     * progress bar moves.
     */
    final int collapsedHeight, iconSpacing;
    /**
     * Height added at full scroll; 0 keeps the list at collapsedHeight.
     */
    int extraHeight;
    private final HomeIconsHornsAdapter adapter;
    /**
     * Orders the items within each page before they reach the adapter.
     */
    private Comparator<BaseHomeItem> itemComparator = new IconsHornComparator(this);

    private final View progressView;
    private HomeFocusRow pageData;

    public HomeIconsHornsVH(Context context, @NonNull View view) {
        super(context, view);
        iconsList = view.findViewById(R.id.icons_rv);
        progressBar = view.findViewById(R.id.progress_bar);
        progressView = view.findViewById(R.id.progress_view);
        iconsList.setNestedScrollingEnabled(false);
        iconsList.setItemAnimator(null);
        adapter = new HomeIconsHornsAdapter(context);
        iconsList.setAdapter(adapter);
        // The fling listener is cleared first because a SnapHelper throws an IllegalStateException
        // when the RecyclerView already has an OnFlingListener set.
        iconsList.setOnFlingListener(null);
        new PagerSnapHelper().attachToRecyclerView(iconsList);
        iconSpacing = StringUtils.dpToPx(context, 12);
        // Shifting left by one doubles the width, so with a 1080px screen this is 2160 / 5 =
        // 432px.
        collapsedHeight = (StringUtils.screenWidth(context) << 1) / 5;
        ViewGroup.LayoutParams layoutParams = iconsList.getLayoutParams();
        layoutParams.height = collapsedHeight;
        iconsList.setLayoutParams(layoutParams);
        iconsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, 14768, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                float progress = getScrollProgress(recyclerView);
                setProgress(progress);
            }
        });
    }

    /**
     * Gives the fraction of the scrollable distance covered: 0 on the first page, 1 at the end.
     * With range 2160, extent 1080 and offset 540, this is 540 / 1080 = 0.5.
     */
    private float getScrollProgress(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, quickRedirect, false, 14767, new Class[]{RecyclerView.class}, float.class);
        if (result.isSupported) {
            return (float) result.result;
        }
        int offset = recyclerView.computeHorizontalScrollOffset();
        int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        return offset * 1.0f / range;
    }

    private void setProgress(float progress) {
        if (PatchProxy.proxy(new Object[]{new Float(progress)}, this, quickRedirect, false, 14766, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The bar slides from 0 to iconSpacing pixels as progress goes from 0 to 1.
        progressBar.setTranslationX(iconSpacing * progress);
        if (extraHeight > 0) {
            ViewGroup.LayoutParams layoutParams = iconsList.getLayoutParams();
            // The list grows in step with the swipe. With collapsedHeight 432, extraHeight 345 and
            // progress 0.5, the height is 432 + 172 = 604px.
            layoutParams.height = collapsedHeight + (int) (extraHeight * progress);
            iconsList.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void bind(ViewTypeItem data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 14760, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Data of any other type is ignored, and the previous binding stays in place.
        if (!(data instanceof HomeFocusRow)) return;
        pageData = (HomeFocusRow) data;
        if (!PatchProxy.proxy(new Object[]{pageData}, this, quickRedirect, false, 14762, new Class[]{HomeFocusRow.class}, Void.TYPE).isSupported) {
            List<BaseHomeItem> rightRow = pageData.rightRow;
            List<BaseHomeItem> downRow = pageData.downRow;
            if (!PatchProxy.proxy(new Object[]{rightRow, downRow}, this, quickRedirect, false, 14765, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
                // extraHeight is rebuilt on each bind. Any right-row items add 60/75 of the
                // collapsed height (432 * 60 / 75 = 345 in integer math), and any down-row items
                // add 48dp more.
                extraHeight = 0;
                if (ListUtils.size(rightRow) > 0) {
                    extraHeight = collapsedHeight * 60 / 75;
                }
                if (ListUtils.size(downRow) > 0) {
                    extraHeight += StringUtils.dpToPx(getContext2(), 48);
                }
            }
            List<BaseHomeItem> items = pageData.getItems();
            List<ItemGroup> listData = produceData(items, pageData.rightRow, pageData.downRow);
            if (adapter != null) {
                adapter.setItems(listData);
            }
            // The progress indicator is hidden when there is one page or fewer.
            ViewUtils.setVisibility(progressView, ListUtils.size(listData) <= 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * An empty left column gives null. Up to ten items give one page padded to ten. More than ten
     * are padded or trimmed to twenty and split in two: the second page takes items 11 to 20, then
     * up to ten right-row items with the "spic" key, plus the down row as its extra items. With 14
     * items, six ImageCards numbered 15 to 20 are added and page two holds items 11 to 20.
     */
    private List<ItemGroup> produceData(List<BaseHomeItem> leftColumn, List<BaseHomeItem> rightRow, List<BaseHomeItem> downRow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{leftColumn, rightRow, downRow}, this, quickRedirect, false, 14763, new Class[]{List.class, List.class, List.class}, List.class);
        if (result.isSupported) {
            return (List<ItemGroup>) result.result;
        }
        if (ListUtils.isEmpty(leftColumn)) {
            return null;
        }
        List<ItemGroup> groupList = new ArrayList<>();
        if (ListUtils.size(leftColumn) <= 10) {
            ItemGroup g1 = new ItemGroup();
            g1.title = pageData.getTitle();
            g1.subTitle = pageData.getSubTitle();
            List<BaseHomeItem> groupItems1 = padOrTrimList(leftColumn, 10, "");
            // When the column has ten or fewer items padOrTrimList returns the same list, so this
            // sort reorders the caller's list in place.
            Collections.sort(groupItems1, itemComparator);
            g1.items = groupItems1;
            groupList.add(g1);
        } else {
            List<BaseHomeItem> originItems = padOrTrimList(leftColumn, 20, "");

            ItemGroup g1 = new ItemGroup();
            g1.title = pageData.getTitle();
            g1.subTitle = pageData.getSubTitle();
            // subList is a view of originItems, so this sort reorders the first ten entries of
            // that list in place.
            List<BaseHomeItem> groupItems1 = originItems.subList(0, 10);
            Collections.sort(groupItems1, itemComparator);
            g1.items = groupItems1;
            groupList.add(g1);

            ItemGroup g2 = new ItemGroup();
            g2.title = pageData.getTitle();
            g2.subTitle = pageData.getSubTitle();
            g2.extraItems = downRow;
            // The range is copied into a new list because addAll on a subList would insert into
            // the backing list.
            List<BaseHomeItem> groupItems2 = new ArrayList<>(originItems.subList(10, 20));
            Collections.sort(groupItems2, itemComparator);
            // An empty right row comes back unchanged and nothing is appended.
            List<BaseHomeItem> spicItems = padOrTrimList(rightRow, 10, "spic");
            if (!ListUtils.isEmpty(spicItems)) {
                Collections.sort(spicItems, itemComparator);
                groupItems2.addAll(spicItems);
            }
            g2.items = groupItems2;
            groupList.add(g2);
        }
        return groupList;
    }

    /**
     * Fills a short list with ImageCards numbered from size + 1 up to expectCount; for example, 7
     * items with expectCount 10 gain cards 8, 9 and 10. The cards are appended to the list passed
     * in, so the caller's list grows. A longer list returns a subList view of its first
     * expectCount items, and an exact-size list is returned as is.
     */
    private List<BaseHomeItem> padOrTrimList(List<BaseHomeItem> leftColumn, int expectCount, String forKey) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{leftColumn, new Integer(expectCount), forKey}, this, quickRedirect, false, 14764, new Class[]{List.class, Integer.TYPE, String.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List<BaseHomeItem>) patchProxyResult.result;
        }
        if (ListUtils.isEmpty(leftColumn)) {
            return leftColumn;
        }
        int leftCount = leftColumn.size();
        ArrayList<BaseHomeItem> forItems = new ArrayList<>();

        if (leftCount < expectCount) {
            for (int i = leftCount + 1; i < expectCount + 1; i++) {
                forItems.add(new ImageCard(i, forKey));
            }
            leftColumn.addAll(forItems);
        }
        return leftCount > expectCount ? leftColumn.subList(0, expectCount) : leftColumn;
    }

    /**
     * Scrolls back to the first page and restores the collapsed height so a reused holder starts
     * from the collapsed state.
     */
    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (iconsList != null) {
            iconsList.scrollToPosition(0);
            ViewGroup.LayoutParams layoutParams = iconsList.getLayoutParams();
            layoutParams.height = collapsedHeight;
            iconsList.setLayoutParams(layoutParams);
        }
    }
}
