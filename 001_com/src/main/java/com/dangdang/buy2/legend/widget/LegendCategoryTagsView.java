/*
 * Shows a breadcrumb row of parent categories above a flex-wrapped grid of sibling category tags,
 * with an arrow that opens or closes the grid. onBind takes a CategorySection, moves its current
 * category into the second slot, rebuilds the parent row, fills the adapter and posts a runnable
 * for the later height pass. Tag taps come back from the adapter through onTagClick, which logs
 * the tap, tells the section which category was chosen and reorders the list by the same rule. The
 * expanded flag and selectedIndex are shared by onBind, onTagClick and onClick, and each collapse
 * path flips expanded right after calling animateToggle. Most methods begin with a PatchProxy
 * check and return early when it reports the call as handled.
 */
package com.dangdang.buy2.legend.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.adapter.LegendCategoryTagsAdapter;
import com.dangdang.buy2.legend.bean.CategoryInfo2;
import com.dangdang.buy2.legend.bean.CategorySection;
import com.dangdang.buy2.legend.helper.CategoryTagsDecoration;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Acts as its own click listener for the arrow and as the adapter's tag-click listener; Bindable
 * lets a list holder hand it a CategorySection.
 */
@NBSInstrumented
public class LegendCategoryTagsView extends LinearLayout
        implements View.OnClickListener, Bindable, LegendCategoryTagsAdapter.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    View tagsLayout;
    View expandView;
    /**
     * Height used whenever the tags span more than one row; it is also where the expand animation
     * starts and the collapse animation ends.
     */
    int minHeight;
    /**
     * Height for exactly one row of tags: 39 dp converted to pixels.
     */
    int singleRowHeight;
    private LinearLayout parentContainer;
    private LegendCategoryTagsAdapter adapter;
    private CategorySection currentItem;

    /**
     * True while the arrow has opened the grid; every collapse path resets it right after calling
     * animateToggle.
     */
    private boolean expanded = false;
    /**
     * Adapter position of the highlighted tag. Because of the reordering it is always 0 or 1, and
     * onTagClick ignores taps on this position.
     */
    private int selectedIndex;

    public LegendCategoryTagsView(Context context) {
        this(context, null);
    }

    public LegendCategoryTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendCategoryTagsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // When the proxy reports this call as handled, construction stops here: nothing is
        // inflated and the view fields stay null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17494, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflates into this LinearLayout. flexLayoutManager is declared at the bottom, but its
        // field initializer runs right after super(), so it is already set when it is used below.
        inflate(getContext(), R.layout.legend_category_tags_view, this);
        expandView = findViewById(R.id.expand_tv);
        parentContainer = (LinearLayout) findViewById(R.id.parent_category_container);
        tagsLayout = findViewById(R.id.tags_layout);
        final RecyclerView categoryRecycler = (RecyclerView) findViewById(R.id.category_rv);
        // Nested scrolling is off and the layout manager refuses to scroll, so tagsLayout's
        // height, not scrolling, decides how many rows are visible.
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryRecycler.addItemDecoration(new CategoryTagsDecoration(getContext()));
        categoryRecycler.setLayoutManager(flexLayoutManager);
        adapter = new LegendCategoryTagsAdapter(getContext());
        adapter.setOnTagClickListener(this);
        categoryRecycler.setAdapter(adapter);
        minHeight = getResources().getDimensionPixelOffset(R.dimen.legend_category_tags_min_height);
        singleRowHeight = StringUtils.dpToPx(getContext(), 39);

        // All three views route to onClick, but only expandView causes a toggle there; the other
        // two reach only the tracking calls.
        parentContainer.setOnClickListener(this);
        tagsLayout.setOnClickListener(this);
        expandView.setOnClickListener(this);
    }

    /**
     * Writes the height into tagsLayout's layout params; setLayoutParams is what requests the
     * relayout for the new height.
     */
    final void setTagsHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 17499, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams lp = tagsLayout.getLayoutParams();
        lp.height = height;
        tagsLayout.setLayoutParams(lp);
    }

    final void updateTagsHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rows are read from the flex lines of the last layout pass, so the result depends on the
        // tags having been laid out. Example: 1 row gives singleRowHeight, 3 rows give minHeight,
        // and 0 rows leave the height unchanged.
        final int rowCount = ListUtils.size(flexLayoutManager.getFlexLines());
        final int height = tagsLayout.getHeight();
        // Each height is compared with the current one first, so setTagsHeight is skipped and no
        // layout is requested when nothing changes.
        if (rowCount == 1) {
            if (height != singleRowHeight) {
                setTagsHeight(singleRowHeight);
            }
        } else if (rowCount > 1 && height != minHeight) {
            setTagsHeight(minHeight);
        }
        // the expand arrow is only needed when the tags take more than two rows
        expandView.setVisibility(rowCount <= 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBind(int position, Object data) {
        // The cast happens before the proxy check, so data must be a CategorySection.
        CategorySection item = (CategorySection) data;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, changeQuickRedirect, false, 17495, new Class[]{Integer.TYPE, CategorySection.class}, Void.TYPE).isSupported) {
            return;
        }
        currentItem = item;
        // The selected index is first offered to a proxy registered on the section; only when that
        // is not supported is it computed below.
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], item, CategorySection.changeQuickRedirect, false, 17292, new Class[0], Integer.TYPE);
        int index;
        if (result.isSupported) {
            index = (Integer) result.result;
        } else {
            index = 0;
            // With no categories or no current category, the index stays 0. Example: in [A, B, C,
            // D] with D current, D is removed from 3 and inserted at 1, giving [A, D, B, C] and
            // index 1. A match at 0 or 1 stays in place. The section's own list is changed.
            if (!ListUtils.isEmpty(item.categories) && item.currentCategory != null) {
                final String selectedId = item.currentCategory.categoryId;
                int i = 0;
                for (CategoryInfo2 category : item.categories) {
                    if (TextUtils.equals(selectedId, category.categoryId)) {
                        // the selected tag is moved to the second slot
                        if (i > 1) {
                            final CategoryInfo2 moved = item.categories.remove(i);
                            item.categories.add(1, moved);
                            i = 1;
                        }
                        index = i;
                        break;
                    }
                    i++;
                }
            }
        }
        selectedIndex = index;
        // A newly bound section starts collapsed, so a grid that is still open is animated shut
        // and the flag is reset.
        if (expanded) {
            animateToggle();
            expanded = !expanded;
        }

        setParentCategories(item.parentCategories);
        adapter.setSelectedPosition(selectedIndex);
        adapter.setItems(item.categories);
        // Posting defers the follow-up to a later main-thread message, after this bind has
        // returned and the adapter has had the chance to lay out the new items.
        expandView.post(new CategoryTagsRunnable(this));
    }

    private void setParentCategories(final List<CategoryInfo2> parentCategories) {
        if (PatchProxy.proxy(new Object[]{parentCategories}, this, changeQuickRedirect, false, 17496, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old parent views are removed on every bind, so the row never keeps crumbs from an
        // earlier section.
        if (parentContainer.getChildCount() > 0) {
            parentContainer.removeAllViews();
        }

        // When ListUtils.size reports 0, the row stays empty. Otherwise one view per parent is
        // added in order, and only the last one has its arrow hidden.
        final int size = ListUtils.size(parentCategories);
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            parentContainer.addView(getParentView(parentCategories.get(i), i == size - 1));
        }
    }

    private View getParentView(final CategoryInfo2 item, boolean isTail) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{item, Byte.valueOf(isTail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17497, new Class[]{CategoryInfo2.class, Boolean.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflating with a null parent drops the layout's root layout_* attributes; addView then
        // gives the view default LinearLayout params.
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.legend_category_tags_parent_view, null);
        final TextView tagView = (TextView) root.findViewById(R.id.tag_tv);
        tagView.setText(item.name);

        final View arrowView = root.findViewById(R.id.arrow_tv);
        arrowView.setOnClickListener(new CategoryTagsClickListener(this));
        arrowView.setVisibility(isTail ? View.GONE : View.VISIBLE);

        // A tap anywhere on the crumb, not only on its label, is handled by a listener that holds
        // this parent category.
        root.setOnClickListener(new CategoryTagClickListener(this, item));
        return root;
    }

    private void animateToggle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Collapses the grid: the arrow turns from 180 back to 0 degrees while the tag area
        // shrinks from its current height to minHeight, both over 250 ms.
        final ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(expandView, "rotation", 180, 0);
        rotationAnimation.setDuration(250);
        rotationAnimation.start();

        final ValueAnimator animator = ValueAnimator.ofInt(tagsLayout.getHeight(), minHeight);
        animator.setDuration(250);
        animator.addUpdateListener(new CategoryTagsAnimationListener(this));
        animator.start();
    }

    @Override
    public final void onTagClick(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 17502, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Repeated taps on the highlighted tag do nothing, not even a collapse.
        if (selectedIndex == position) {
            return;
        }
        if (adapter != null) {
            if (expanded) {
                animateToggle();
                expanded = !expanded;
            }

            // Out-of-range positions stop after the collapse. In range, the tap is logged and sent
            // to the section before the list is reordered.
            if (position >= 0 && position < adapter.getItemCount()) {
                final CategoryInfo2 item = adapter.getItem(position);
                handleTagClick(item, false);

                // Same rule as onBind: a tag beyond the second slot jumps to slot 1. Example:
                // tapping position 4 in [A, B, C, D, E] gives [A, E, B, C, D] and selectedIndex 1.
                // Positions 0 and 1 keep their place.
                if (position > 1) {
                    final List<CategoryInfo2> all = adapter.getItems();
                    all.remove(item);
                    all.add(1, item);
                    selectedIndex = 1;
                    adapter.setSelectedPosition(selectedIndex);
                } else {
                    selectedIndex = position;
                    adapter.setSelectedPosition(position);
                }
                // A full refresh is used because moving one tag shifts several positions at once.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The instrumentation enter call is matched by an exit and a click-tracking call on both
        // the proxied early return and the normal path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17503, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the arrow toggles. The flag flips after the animation starts, so expanded names the
        // state being animated to.
        if (v == expandView) {
            if (expanded) {
                animateToggle();
            } else {
                animateExpand();
            }
            expanded = !expanded;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void animateExpand() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Expands the grid: the arrow turns from 0 to 180 degrees over 250 ms.
        final ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(expandView, "rotation", 0, 180);
        rotationAnimation.setDuration(250);
        rotationAnimation.start();

        // The target height is 30 dp per flex row plus 9 dp. For example, 4 rows give 129 dp,
        // converted to pixels. The animation always starts from minHeight, not from the current
        // height.
        final int rowCount = ListUtils.size(flexLayoutManager.getFlexLines());
        final int height = StringUtils.dpToPx(getContext(), 30) * rowCount
                + StringUtils.dpToPx(getContext(), 9);
        final ValueAnimator anim = ValueAnimator.ofInt(minHeight, height);
        anim.setDuration(250);
        anim.addUpdateListener(new CategoryTagsHeightListener(this));
        anim.start();
    }

    final void handleTagClick(final CategoryInfo2 item, boolean isParent) {
        if (PatchProxy.proxy(new Object[]{item, Byte.valueOf(isParent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17504, new Class[]{CategoryInfo2.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is logged or selected before a section is bound, or when the tapped item is
        // null.
        if (currentItem != null && item != null) {
            // The suffix tells a parent crumb tap from a child tag tap; both are logged under the
            // same breadcrumb floor label, then passed to the section's selectCategory.
            final String name = isParent ? "-上" : "-下";
            AppLogger.logEvent(getContext(), currentItem.hintModule.getDataSource().getPageId(), 7601, "", "",
                    0, "floor=面包屑" + name);
            currentItem.selectCategory(item);
        }
    }

    /**
     * Built in a field initializer so it exists before the constructor hands it to the list; both
     * scroll directions are disabled.
     */
    FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(getContext()) {
        public final boolean canScrollVertically() {
            return false;
        }

        public final boolean canScrollHorizontally() {
            return false;
        }
    };
}
