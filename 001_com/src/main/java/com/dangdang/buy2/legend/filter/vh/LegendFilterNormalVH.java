/*
 * A view holder for one filter floor: a title, a summary of selected names, and a three-column
 * grid of option chips that can collapse to the first selectedIndex options and expand with an
 * animated arrow. Row heights are computed at 37dp per row when first needed and reset in onUnBind
 * so a recycled holder recomputes them. Selection lives in floor.selectedOptions plus each
 * option's disabled flag; onItemSelected updates both, redraws the affected chips, refreshes the
 * summary and tells the floor's listener. Options without an id act as buttons that call the
 * listener's onAction with the floor's extra tag. The inner FilterItemVH paints each chip with one
 * of three backgrounds.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.adapter.FilterItemDecoration;
import com.dangdang.buy2.legend.filter.FilterItem;
import com.dangdang.buy2.legend.filter.FilterOption;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LegendFilterNormalVH extends DDCommonVH {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The row math in bindFloor divides by a literal 3, so that code has to change together with
     * this value.
     */
    private final int spanCount = 3;
    protected TextView titleView;
    protected TextView selectedView;
    protected EasyTextView arrowView;
    protected ViewGroup arrowLayout;
    protected RecyclerView recyclerView;
    protected DDCommonAdapter<FilterOption> adapter;
    /**
     * Background for unselected chips; selectedBackground is used when an option's disabled flag
     * is set, defaultBackground for options with no id.
     */
    Drawable normalBackground;
    private Drawable selectedBackground;
    private Drawable defaultBackground;
    int itemWidth = 0;
    int itemPadding;
    int itemHeight;
    /**
     * Created on first use and then shared by every chip this holder creates, so all chips get the
     * same width and height.
     */
    ViewGroup.LayoutParams itemLayoutParams;
    protected FilterItem floor;
    boolean expanded;
    View.OnClickListener itemClickListener = new FilterTagClickListener(this);
    /**
     * Zero means not yet computed; bindFloor fills these and onUnBind resets them.
     */
    int collapsedHeight;
    int expandedHeight;
    protected ViewGroup rootLayout;

    //创建单个筛选项视图，布局参数复用
    TextView createItemView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13972, new Class[0], TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        TextView view = new TextView(context);
        view.setPadding(itemPadding, 0, itemPadding, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        view.setGravity(Gravity.CENTER);
        view.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        view.setSingleLine(true);
        // The shared params are built from itemWidth and itemHeight, both fixed in the constructor
        // before any chip is created.
        if (itemLayoutParams == null) {
            itemLayoutParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
        }
        view.setLayoutParams(itemLayoutParams);
        view.setOnClickListener(itemClickListener);
        ShapeBuilder.setBackground(view, normalBackground);
        return view;
    }

    //展开：箭头旋转，列表高度由收起高度过渡到全部高度
    void expand() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rotates the arrow 0 to 180 degrees about its centre; setFillAfter keeps it turned once
        // the animation ends.
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        arrowView.startAnimation(animation);
        // Each frame's height value, from collapsedHeight to expandedHeight, is passed to
        // ExpandAnimatorListener.
        ValueAnimator animator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ExpandAnimatorListener(this));
        animator.start();
        // The flag is set as the animation starts, not when it ends; bindFloor reads
        // floor.expanded rather than this field.
        expanded = true;
    }

    //收起：箭头转回，列表高度由全部高度过渡到收起高度
    void collapse() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        arrowView.startAnimation(animation);
        ValueAnimator animator = ValueAnimator.ofInt(expandedHeight, collapsedHeight);
        animator.setInterpolator(new AccelerateInterpolator());
        // Same as expand in reverse; frame values from expandedHeight down to collapsedHeight go
        // to HeightAnimatorListener.
        animator.addUpdateListener(new HeightAnimatorListener(this));
        animator.start();
        expanded = false;
    }

    @Override
    public void onBind(int position, Object data) {
        bindFloor(position, (FilterItem) data);
    }

    public LegendFilterNormalVH(Context context, View itemView) {
        super(context, itemView);
        // Chip width is the screen width minus 34dp and 36dp of spacing, split over three columns:
        // at 1080px and density 3, (1080 - 102 - 108) / 3 = 290px.
        itemWidth = context.getResources().getDisplayMetrics().widthPixels;
        itemWidth -= DimensionUtil.dipToPx(context, 17 + 17);
        itemWidth -= DimensionUtil.dipToPx(context, 12 + 12 + 12);
        itemWidth /= spanCount;
        itemPadding = DimensionUtil.dipToPx(context, 15);
        itemHeight = DimensionUtil.dipToPx(context, 28);


        rootLayout = itemView.findViewById(R.id.legend_normal_filter_root);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        selectedView = itemView.findViewById(R.id.tv_has_select);
        arrowView = (EasyTextView) itemView.findViewById(R.id.etv_arrow);
        arrowLayout = itemView.findViewById(R.id.etv_arrow_layout);
        selectedView.setVisibility(View.INVISIBLE);
        recyclerView = itemView.findViewById(R.id.rcy);
        // With no item animator, notifyItemChanged redraws a chip immediately instead of
        // cross-fading it.
        recyclerView.setItemAnimator(null);
        adapter = new DDCommonAdapter<>(context);
        adapter.addFactory(new FilterItemCreator(this));
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.addItemDecoration(new FilterItemDecoration(context));
        recyclerView.setAdapter(adapter);
        // Hidden until bindFloor finds a floor that can collapse.
        arrowLayout.setVisibility(View.INVISIBLE);
        arrowLayout.setOnClickListener(new ToggleClickListener(this));

        normalBackground = ShapeBuilder.builder()
                .cornerRadius(DimensionUtil.dipToPx(context, 14))
                .solidColor(Color.parseColor("#FFF6F6F6"))
                .build();
        selectedBackground = ShapeBuilder.builder()
                .cornerRadius(DimensionUtil.dipToPx(context, 14))
                .solidColor(Color.parseColor("#FFFFF6F5"))
                .stroke(DimensionUtil.dipToPx(context, 1), Color.parseColor("#FFFF463C"))
                .build();
        defaultBackground = ShapeBuilder.builder()
                .cornerRadius(DimensionUtil.dipToPx(context, 14))
                .solidColor(Color.parseColor("#FFFFFFFF"))
                .stroke(DimensionUtil.dipToPx(context, 0.5f), Color.parseColor("#FFBEBEBE"))
                .build();
    }

    public void bindFloor(int position, FilterItem floor) {
        if (PatchProxy.proxy(new Object[]{position, floor}, this, patchRedirect, false, 13971, new Class[]{int.class, FilterItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor == null) {
            return;
        }
        this.floor = floor;

        titleView.setText(floor.tabKey);

        //显示/隐藏展开
        if (floor.selectedIndex > 0) {
            arrowLayout.setVisibility(View.VISIBLE);
            if (collapsedHeight == 0) {
                int line = this.floor.selectedIndex / 3;
                if (this.floor.selectedIndex % 3 > 0) {
                    line++;
                }
                collapsedHeight = DimensionUtil.dipToPx(context, 37) * line;
            }
        } else {
            arrowLayout.setVisibility(View.INVISIBLE);
        }
        // Full height covers every option, e.g. 7 options give 3 rows, 111dp; no options give 0,
        // which also leaves the value to be recomputed on the next bind.
        if (expandedHeight == 0) {
            int line = this.floor.options.size() / 3;
            if (this.floor.options.size() % 3 > 0) {
                line++;
            }
            expandedHeight = DimensionUtil.dipToPx(context, 37) * line;
        }
        // Collapsible floors take height and arrow angle from floor.expanded; other floors always
        // show every row and keep the arrow hidden.
        if (floor.selectedIndex > 0) {
            if (floor.expanded) {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                layoutParams.height = expandedHeight;
                recyclerView.setLayoutParams(layoutParams);
                arrowView.setRotation(180);
            } else {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                layoutParams.height = collapsedHeight;
                recyclerView.setLayoutParams(layoutParams);
                arrowView.setRotation(0);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = expandedHeight;
            recyclerView.setLayoutParams(layoutParams);
        }

        adapter.setData(floor.options);
        // The summary line is shown only for floors marked visible, filled with the current
        // selection's names.
        if (this.floor.visible) {
            ViewUtils.show(selectedView);
            showSelectedNames();
        } else {
            ViewUtils.hide(selectedView);
        }
    }

    @Override
    public void onUnBind() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13973, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onUnBind();
        // bindFloor computes heights only while they are 0, so without this reset a recycled
        // holder would keep the previous floor's heights.
        collapsedHeight = 0;
        expandedHeight = 0;
    }

    public final void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13974, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each stored option's flag is cleared before the map is emptied, and the whole grid is
        // redrawn because several chips may change.
        for (FilterOption option : floor.selectedOptions.values()) {
            option.disabled = false;
        }
        floor.selectedOptions.clear();
        adapter.notifyDataSetChanged();
    }

    public final void onItemSelected(FilterOption option) {
        if (PatchProxy.proxy(new Object[]{option}, this, patchRedirect, false, 13975, new Class[]{FilterOption.class}, Void.TYPE).isSupported) {
            return;
        }
        // order doubles as the adapter position for the targeted redraws below.
        int order = option.order;
        if (!TextUtils.isEmpty(option.id)) {
            String value = option.id;
            // Multi-select toggles the option's id in the map; the option's disabled flag is left
            // as it is, and a negative order skips the redraw.
            if (floor.multiSelect) {
                if (floor.selectedOptions.containsKey(value)) {
                    floor.selectedOptions.remove(value);
                } else {
                    floor.selectedOptions.put(value, option);
                }
                if (order >= 0) {
                    adapter.notifyItemChanged(order);
                }
            } else {
                // If the tapped option was stored, clearSelection resets its flag, so it stays out
                // and the floor ends up empty; if its flag was set while not stored, the flag
                // survives and it becomes the only selection.
                if (option.disabled) {
                    clearSelection();
                    if (option.disabled) {
                        floor.selectedOptions.put(value, option);
                    }
                    // Math.max keeps the position at 0 or above when order is negative.
                    adapter.notifyItemChanged(Math.max(0, order));
                } else {
                    // An option whose flag is not set leaves the single-select floor with nothing
                    // selected.
                    clearSelection();
                }
            }
            updateSummary(option);
            if (floor.listener != null) {
                floor.listener.onOptionSelected(floor, order);
            }
        } else {
            // An option without an id selects nothing and is treated as an action button.
            onAction(option);
        }
    }

    private void onAction(FilterOption option) {
        if (PatchProxy.proxy(new Object[]{option}, this, patchRedirect, false, 13976, new Class[]{FilterOption.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor.listener != null) {
            // No view is passed here, unlike the address row, which passes the tapped view.
            floor.listener.onAction(null, floor.extra);
        }
    }

    public void updateSummary(FilterOption option) {
        if (PatchProxy.proxy(new Object[]{option}, this, patchRedirect, false, 13977, new Class[]{FilterOption.class}, Void.TYPE).isSupported) {
            return;
        }
        //refresh summary text
        if (floor.selectedIndex > 0) {
            showSelectedNames();
        } else if (floor.visible) {
            if (floor.multiSelect) {
                showSelectedNames();
            } else {
                floor.hint = option.disabled ? option.id : "";
                floor.addressText = option.disabled ? option.name : "";
                selectedView.setText(floor.addressText);
            }
        }
    }

    private void showSelectedNames() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13978, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Names are joined with "、" in the map's insertion order, e.g. two options A then B give
        // "A、B"; an empty map gives "".
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (FilterOption option : floor.selectedOptions.values()) {
            if (i > 0) {
                sb.append("、");
            }
            sb.append(option.name);
            i++;
        }
        selectedView.setText(sb.toString());
    }

    /**
     * Inner class, so each chip can use the outer holder's shared backgrounds.
     */
    public class FilterItemVH extends DDCommonVH {

        public static ChangeQuickRedirect patchRedirect;
        private TextView label;


        public FilterItemVH(Context context, View itemView) {
            super(context, itemView);
            label = (TextView) itemView;
        }

        @Override
        public void onBind(int position, Object data) {
            FilterOption option = (FilterOption) data;
            if (PatchProxy.proxy(new Object[]{position, option}, this, patchRedirect, false, 13986, new Class[]{int.class, FilterOption.class}, Void.TYPE).isSupported) {
                return;
            }

            label.setText(option.name);

            // Options without an id get the default background with dark text; options with the
            // disabled flag get the selected background with red text; all others get the normal
            // background.
            if (TextUtils.isEmpty(option.id)) {
                ShapeBuilder.setBackground(label, defaultBackground);
                label.setTextColor(Color.parseColor("#FF141414"));
            } else {
                if (option.disabled) {
                    ShapeBuilder.setBackground(label, selectedBackground);
                    label.setTextColor(Color.parseColor("#FFFF463C"));
                } else {
                    ShapeBuilder.setBackground(label, normalBackground);
                    label.setTextColor(Color.parseColor("#FF141414"));
                }
            }
            label.setTag(option);
        }
    }
}
