/*
 * Shows a breadcrumb of parent categories above a wrapping set of sibling category tags that can
 * be opened and closed. onBind takes a CategoryModel, moves the current category into the second
 * slot when it sits further back, closes any open tags area, rebuilds the parent views and gives
 * the tags and selected index to the adapter. A tag tap goes through onTagSelected, which logs it,
 * sets the model's current category through onCategorySelected and moves the tag into the second
 * slot. The expand button animates the tags area between collapsedHeight and a height derived from
 * the flex line count, with expanded tracking the direction.
 */
package com.dangdang.buy2.legendfunny.widget;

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
import com.dangdang.buy2.legendfunny.adapter.LegendCategoryTagsAdapter;
import com.dangdang.buy2.legendfunny.data.CategoryItem;
import com.dangdang.buy2.legendfunny.data.CategoryModel;
import com.dangdang.buy2.legendfunny.helper.CategoryTagsDecoration;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class LegendCategoryTagsView extends LinearLayout implements View.OnClickListener, Bindable, LegendCategoryTagsAdapter.OnTagSelectedListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * True while the tags area is open; animateToggle does not change it, so each caller flips it
     * after animating.
     */
    private boolean expanded = false;

    private LinearLayout parentContainer;
    View tagsLayout;
    View expandButton;

    /**
     * The field initializer runs after super(), so getContext() is already set; this manager never
     * scrolls vertically.
     */
    FlexboxLayoutManager layoutManager = new NonScrollLayoutManager(this, getContext());
    private LegendCategoryTagsAdapter tagsAdapter;

    private CategoryModel categoryData;
    private int selectedIndex;
    /**
     * collapsedHeight comes from a dimension resource and is used when tags wrap onto several
     * lines; expandedHeight is a fixed 39dp used for a single line.
     */
    int collapsedHeight, expandedHeight;

    public LegendCategoryTagsView(Context context) {
        this(context, null);
    }

    public LegendCategoryTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendCategoryTagsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14719, new Class[0], Void.TYPE).isSupported) return;

        inflate(getContext(), R.layout.legend_category_tags_view, this);

        expandButton = findViewById(R.id.expand_tv);

        parentContainer = findViewById(R.id.parent_category_container);
        tagsLayout = findViewById(R.id.tags_layout);

        RecyclerView rv = findViewById(R.id.category_rv);
        // Nested scrolling is off and the layout manager cannot scroll vertically, so the list
        // does not scroll inside its parent.
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new CategoryTagsDecoration(getContext()));
        rv.setLayoutManager(layoutManager);

        tagsAdapter = new LegendCategoryTagsAdapter(getContext());
        tagsAdapter.setListener(this);
        rv.setAdapter(tagsAdapter);

        collapsedHeight = getResources().getDimensionPixelOffset(R.dimen.legend_category_tags_min_height);
        expandedHeight = CommonUtils.dpToPx(getContext(), 39);

        // All three views get this listener, but onClick acts only on the expand button; taps on
        // the other two end there.
        parentContainer.setOnClickListener(this);
        tagsLayout.setOnClickListener(this);
        expandButton.setOnClickListener(this);
    }

    // 按标签行数调整标签区高度，并决定是否显示展开按钮
    final void adjustTagsHeight() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no flex lines the height is left as is and the button is hidden. One line uses
        // expandedHeight, two or more use collapsedHeight, and the button shows only from three
        // lines up, e.g. two lines give collapsedHeight with no button.
        int count = ListUtils.size(layoutManager.getFlexLines());
        int height = tagsLayout.getHeight();
        if (count == 1) {
            if (height != expandedHeight) {
                setTagsHeight(expandedHeight);
            }
        } else if (count > 1 && height != collapsedHeight) {
            setTagsHeight(collapsedHeight);
        }
        expandButton.setVisibility(count <= 2 ? View.GONE : View.VISIBLE);
    }

    final void setTagsHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, patchRedirect, false, 14724, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams lp = tagsLayout.getLayoutParams();
        lp.height = height;
        tagsLayout.setLayoutParams(lp);
    }

    @Override
    public void onBind(int position, Object itemData) {
        CategoryModel model = (CategoryModel) itemData;
        if (PatchProxy.proxy(new Object[]{position, model}, this, patchRedirect, false, 14720, new Class[]{int.class, CategoryModel.class}, Void.TYPE).isSupported) {
            return;
        }

        categoryData = model;

        // 查找当前选中分类的位置，位于第二位之后时移到第二位
        int selectedIndex;
        // CategoryModel's own patch redirect can take over the index lookup; its result is then
        // used as is, and the list is not reordered.
        PatchProxyResult indexResult = PatchProxy.proxy(new Object[0], categoryData, CategoryModel.patchRedirect, false, 14576, new Class[0], int.class);
        if (indexResult.isSupported) {
            selectedIndex = (Integer) indexResult.result;
        } else {
            selectedIndex = 0;
            // Falls back to 0 when the list is empty, currentCat is null or no cId matches. A
            // match past index 1 is moved to index 1 in the model's own list, e.g. [A, B, C, D]
            // with D current becomes [A, D, B, C] and the index is 1.
            if (!ListUtils.isEmpty(categoryData.categories) && categoryData.currentCat != null) {
                String currentId = categoryData.currentCat.cId;
                int index = 0;
                for (CategoryItem category : categoryData.categories) {
                    if (TextUtils.equals(currentId, category.cId)) {
                        if (index > 1) {
                            CategoryItem moved = categoryData.categories.remove(index);
                            categoryData.categories.add(1, moved);
                            index = 1;
                        }
                        selectedIndex = index;
                        // Stops the loop at once, before the for-each iterator can step past the
                        // list it has just changed.
                        break;
                    }
                    index++;
                }
            }
        }
        this.selectedIndex = selectedIndex;
        // 分类值变化时需要折叠
        if (expanded) {
            animateToggle();
            expanded = !expanded;
        }

        // 父级分类
        List<CategoryItem> parents = categoryData.parentCats;
        if (!PatchProxy.proxy(new Object[]{parents}, this, patchRedirect, false, 14721, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Old breadcrumb views are cleared so each bind starts from an empty container.
            if (parentContainer.getChildCount() > 0) {
                parentContainer.removeAllViews();
            }
            int size = ListUtils.size(parents);
            if (size != 0) for (int i = 0; i < size; i++) {
                CategoryItem item = parents.get(i);
                boolean theLast = i == size - 1;
                View view;
                PatchProxyResult viewResult = PatchProxy.proxy(new Object[]{item, (byte) (theLast ? 1 : 0)}, this, patchRedirect, false, 14722, new Class[]{CategoryItem.class, Boolean.TYPE}, View.class);
                if (viewResult.isSupported) {
                    view = (View) viewResult.result;
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.legend_category_tags_parent_view, null);
                    TextView tagTv = view.findViewById(R.id.tag_tv);
                    tagTv.setText(item.cName);
                    View arrowTv = view.findViewById(R.id.arrow_tv);
                    // The arrow is hidden on the last parent, so arrows appear only between items.
                    arrowTv.setVisibility(theLast ? View.GONE : View.VISIBLE);
                    view.setOnClickListener(new CategoryTagClickListener(this, item));
                }
                parentContainer.addView(view);
            }
        }

        tagsAdapter.setSelectedIndex(selectedIndex);
        tagsAdapter.setTags(categoryData.categories);

        // Posting defers CategoryTagsRunnable to a later message on the UI thread, after this bind
        // has returned.
        expandButton.post(new CategoryTagsRunnable(this));

    }


    /**
     * Only closes: the arrow turns from 180 back to 0 degrees and the height animates from its
     * current value to collapsedHeight over 250 ms.
     */
    private void animateToggle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 箭头
        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(expandButton, "rotation", 180, 0);
        arrowAnimator.setDuration(250);
        arrowAnimator.start();
        // 标签区高度收起
        ValueAnimator expandableAnimator = ValueAnimator.ofInt(tagsLayout.getHeight(), collapsedHeight);
        expandableAnimator.setDuration(250);
        // Each animated height goes to a CategoryCollapseListener that holds this view.
        expandableAnimator.addUpdateListener(new CategoryCollapseListener(this));
        expandableAnimator.start();
    }


    @Override
    public final void onTagSelected(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 14727, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // SameviewClick
        if (selectedIndex == index) return;

        if (tagsAdapter == null) return;
        // 折叠
        if (expanded) {
            animateToggle();
            expanded = !expanded;
        }
        // An out-of-range index returns after the close, so the area still closes.
        if (index < 0 || index >= tagsAdapter.getItemCount()) return;

        CategoryItem category = tagsAdapter.getTag(index);
        // The model is updated before the tag moves; false picks the -下 suffix in the logged floor
        // string.
        onCategorySelected(category, false);

        // As in onBind, a tag past index 1 moves to index 1 and is selected there; remove works by
        // object, so the first equal entry moves, e.g. tapping index 4 of [A, B, C, D, E] gives
        // [A, E, B, C, D].
        if (index > 1) {
            List<CategoryItem> tags = tagsAdapter.getTags();
            tags.remove(category);
            tags.add(1, category);
            this.selectedIndex = 1;
            tagsAdapter.setSelectedIndex(1);
        } else {
            this.selectedIndex = index;
            tagsAdapter.setSelectedIndex(index);
        }
        // The whole list is redrawn because several positions shift at once.
        tagsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the handler and are paired on both
        // return paths.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14728, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (v == expandButton) {
            if (expanded) { // 收起
                animateToggle();
            } else if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14725, new Class[0], Void.TYPE).isSupported) { // 展开
                ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(expandButton, "rotation", 0, 180);
                arrowAnimator.setDuration(250);
                arrowAnimator.start();

                // The open height is 30dp per flex line plus 9dp, starting from collapsedHeight;
                // e.g. three lines give 99dp.
                int minusHeight = CommonUtils.dpToPx(getContext(), 9);
                int finalHeight = CommonUtils.dpToPx(getContext(), 30);
                int count = ListUtils.size(layoutManager.getFlexLines());
                ValueAnimator expandableAnimator = ValueAnimator.ofInt(collapsedHeight, finalHeight * count + minusHeight);
                expandableAnimator.setDuration(250);
                expandableAnimator.addUpdateListener(new CategoryExpandListener(this));
                expandableAnimator.start();
            }
            // The flag flips after either branch, including when the patch redirect takes over the
            // open animation.
            expanded = !expanded;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    final void onCategorySelected(CategoryItem category, boolean isParentSelected) {
        if (PatchProxy.proxy(new Object[]{category, isParentSelected ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 14729, new Class[]{CategoryItem.class, Boolean.TYPE}, Void.TYPE).isSupported
                || categoryData == null
                || category == null) {
            return;
        }

        // The page id comes from the bound model's categoryInfo; the flag picks the -上 or -下
        // suffix of the floor string.
        DebugLog.logEventDetailed(getContext(), categoryData.categoryInfo.getModel().getPageId(), 7601, "", "", 0, "floor=面包屑" + (isParentSelected ? "-上" : "-下"));

        // Only the model's current category changes here; the caller updates the view's own index
        // and tag order.
        categoryData.setCurrentCat(category);
    }

}
