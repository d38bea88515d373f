/*
 * View holder that shows one filter floor as a title over option chips in a FlexboxLayout, three
 * chips to a row, with the arrow hidden. onBind stores the floor in currentFilter and rebuilds
 * every chip from its options; each chip carries its FilterOption as tag and a TagClickListener
 * that records a single selection in currentFilter and reports it. Chip styling depends on whether
 * the option name is empty, and named options also update the selected-text view from the floor's
 * visible flag and addressText.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.filter.FilterItem;
import com.dangdang.buy2.legend.filter.FilterOption;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 去掉箭头的 筛选项
 * 教学效果
 */
public class LegendTeachAreaVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    protected EasyTextView arrowView;
    private TextView selectedView;
    private FlexboxLayout flexBox;
    private int itemWidth;

    public LegendTeachAreaVH(Context mContext, View itemView) {
        super(mContext, itemView);

        // 每行三个选项
        itemWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        itemWidth -= DimensionUtil.dipToPx(mContext, 34);
        itemWidth -= DimensionUtil.dipToPx(mContext, 36);

        // Screen width minus the 34 dp and 36 dp insets, split three ways with truncation; e.g. a
        // 1080 px screen with insets of 102 and 108 px gives (1080 - 102 - 108) / 3 = 290 px per
        // chip.
        itemWidth = itemWidth / 3;

        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        flexBox = (FlexboxLayout) itemView.findViewById(R.id.flex_box_layout);
        selectedView = (TextView) itemView.findViewById(R.id.tv_has_select);
        arrowView = (EasyTextView) itemView.findViewById(R.id.etv_arrow);
        ViewUtils.setVisibility(arrowView, View.INVISIBLE);
    }

    /**
     * The option name is the key under which TagClickListener stores the selection.
     */
    public static String getFilterValue(FilterOption option) {
        return option.name;
    }

    /**
     * Bound floor; set in onBind before any chip is built, so chip clicks and changeViewByStatus
     * can read it.
     */
    FilterItem currentFilter;

    @Override
    public void onBind(int position, Object o) {
        FilterItem filterItem = (FilterItem) o;
        if (PatchProxy.proxy(new Object[]{position, filterItem}, this, patchRedirect, false, 14000,
                new Class[]{Integer.TYPE, FilterItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item returns early and leaves the chips from the previous bind in place.
        if (filterItem == null) {
            return;
        }
        currentFilter = filterItem;
        titleView.setText(filterItem.tabKey);
        setOptions(filterItem.options);
    }

    private void setOptions(List<FilterOption> options) {
        if (PatchProxy.proxy(new Object[]{options}, this, patchRedirect, false, 14001,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old chips are removed first so a rebind does not append to them; a null list leaves the
        // box empty.
        flexBox.removeAllViews();
        if (options != null) {
            for (FilterOption filterOption : options) {
                EasyTextView EasyTextView = createEasyTextView();
                EasyTextView.setTag(filterOption);
                flexBox.addView(EasyTextView);
                changeViewByStatus(EasyTextView, filterOption);
            }
        }
    }

    /**
     * 如果需要改变样式，可修改这个方法
     */
    private EasyTextView createEasyTextView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14002, new Class[0],
                EasyTextView.class);
        if (result.isSupported) {
            return (EasyTextView) result.result;
        }
        final EasyTextView easyTextView = new EasyTextView(context);
        easyTextView.setRadius(DimensionUtil.dipToPx(context, 14f));
        easyTextView.setPadding(DimensionUtil.dipToPx(context, 15f), 0, DimensionUtil.dipToPx(context, 15f), 0);
        easyTextView.setNormalColor(Color.parseColor("#FFF6F6F6"));
        easyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        easyTextView.setGravity(Gravity.CENTER);
        easyTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        easyTextView.setSingleLine(true);
        // Every chip is itemWidth wide and 28 dp tall, with 6 dp side margins and a 9 dp top gap;
        // its single line of text is cut at the end with an ellipsis.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(itemWidth, DimensionUtil.dipToPx(context, 28f));
        layoutParams.leftMargin = DimensionUtil.dipToPx(context, 6);
        layoutParams.rightMargin = DimensionUtil.dipToPx(context, 6);
        layoutParams.topMargin = DimensionUtil.dipToPx(context, 9);
        layoutParams.bottomMargin = 0;
        easyTextView.setLayoutParams(layoutParams);
        easyTextView.setOnClickListener(new TagClickListener(this));
        return easyTextView;
    }

    private void changeViewByStatus(EasyTextView EasyTextView, FilterOption filterOption) {
        if (PatchProxy.proxy(new Object[]{EasyTextView, filterOption}, this, patchRedirect, false, 14003,
                new Class[]{EasyTextView.class, FilterOption.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null chip or option is skipped, leaving the chip unstyled and without text.
        if (null == EasyTextView || null == filterOption) {
            return;
        }
        // Empty names get a white fill with a half-dp stroke, named options a fill with no stroke;
        // in both cases the label shown is the option's id, not its name.
        if (TextUtils.isEmpty(filterOption.name)) {
            EasyTextView.solidColor(Color.WHITE).strokeColor(Color.parseColor("#FFBEBEBE")).strokeWidth(DimensionUtil.dipToPx(context, 0.5f)).apply();
            EasyTextView.setTextColor(Color.parseColor("#FF141414"));
        } else {
            EasyTextView.selectedTextColor(Color.parseColor("#FF141414")).solidColor(Color.parseColor("#FFF6F6F6")).strokeColor(0).apply();
            EasyTextView.setTextColor(Color.parseColor("#FF141414"));

            // The selected-text view shows addressText only when the floor is visible and the text
            // is non-empty; it is touched only for named options, so a floor of unnamed options
            // keeps its previous state.
            if (currentFilter.visible) {
                if (!CommonUtils.isEmptyString(currentFilter.addressText)) {
                    selectedView.setText(currentFilter.addressText);
                    ViewUtils.show(selectedView);
                } else {
                    ViewUtils.hide(selectedView);
                }
            } else {
                ViewUtils.hide(selectedView);
            }
        }
        //填充文字
        EasyTextView.setText(filterOption.id);
    }
}
