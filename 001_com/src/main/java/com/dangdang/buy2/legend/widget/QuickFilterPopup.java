/*
 * Popup that lets the user toggle values of one filter group in a two-column grid. The constructor
 * picks the group at the given position, turns its option ids into value names, and copies them
 * into selectedNames. selectedNames is the working set that item clicks edit and that onBind reads
 * to style each cell. applySelection maps those names back to ids in the group's options. Opening
 * starts a fade-in of the backdrop and a 250 ms animator on menuLayout's params. dismiss reports
 * to the callback and plays both animators in reverse, and the window closes for real only when
 * QuickFilterDismissListener sees the backdrop animation end.
 */
package com.dangdang.buy2.legend.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.LegendContract;
import com.dangdang.buy2.legend.data.FilterModule;
import com.dangdang.buy2.widget.BasePopupWindow;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.util.FadeAnimations;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 描述：分类筛选工具
 */
public final class QuickFilterPopup extends BasePopupWindow {
    public static ChangeQuickRedirect patchRedirect60;

    RecyclerView recyclerView;
    /**
     * 重置
     */
    private TextView resetText;
    /**
     * 确认
     */
    private TextView sureText;
    /**
     * 灰色半透明区域
     */
    private View dismissView;
    /**
     * 筛选框的根布局
     */
    LinearLayout menuLayout;

    /**
     * Working set of picked value names: item clicks add and remove here, onBind reads it, and
     * applySelection turns it into ids. As a List it can hold a name twice when two values share
     * that name.
     */
    List<String> selectedNames = new ArrayList<>();

    /**
     * Called with the group position and 0 when the popup is dismissed.
     */
    ResultCallback2<Integer> resultCallback = null;
    LegendContract.LegendView filterHelper;

    /**
     * Both are created in adjustMenuItems and reversed on dismiss. QuickFilterDismissListener
     * cancels and nulls them, and dismissAnimation checks for null to choose the plain close.
     */
    ValueAnimator slideAnimator, overlayAnimator;
    /**
     * 当前筛选组在列表中的位置
     */
    int position;
    private List<FilterModule.FilterGroup> filterGroups;
    /**
     * The group at position. applySelection rewrites its options, and dismiss clears its selected
     * flag.
     */
    FilterModule.FilterGroup currentGroup;

    List<FilterModule.FilterValue> filterItems;
    /**
     * Names picked when the popup opened, derived from the group's options. They stay as they were
     * while selectedNames is edited.
     */
    List<String> initialNames;
    QuickFilter quickFilterAdapter;


    public QuickFilterPopup(Context context, LegendContract.LegendView filterHelper,
                            List<FilterModule.FilterGroup> filterGroups, int position, ResultCallback2<Integer> resultCallback) {
        super(context);
        this.filterHelper = filterHelper;
        this.filterGroups = filterGroups;
        // position must be a valid index of filterGroups, or get throws IndexOutOfBoundsException.
        currentGroup = this.filterGroups.get(position);
        this.filterItems = this.filterGroups.get(position).getValues();
        this.initialNames = selectedNames(this.filterGroups.get(position));

        // Names go into the separate selectedNames list, so toggling later leaves initialNames
        // unchanged.
        if (initialNames != null && initialNames.size() > 0) {
            for (String tag : initialNames) {
                String filterSign = new String(tag);
                selectedNames.add(filterSign);
            }
        }
        this.resultCallback = resultCallback;
        // initRecycler and adjustMenuItems use recyclerView, the two buttons, dismissView and
        // menuLayout, which onContentViewInflated looks up. Those views must already be set here.
        // position is assigned only after both calls, so neither may read it.
        initRecycler();
        adjustMenuItems();
        this.position = position;
    }

    /**
     * 加载并且设置RecleView
     */
    private void initRecycler() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect60, false, 17603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // QuickFilterLayoutListener gets this popup and runs on each global layout pass of the
        // recycler's view tree.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new QuickFilterLayoutListener(this));
        // The adapter gets the group's value list, the same filterItems that applySelection
        // iterates.
        quickFilterAdapter = new QuickFilter(context, filterItems);
        recyclerView.setAdapter(quickFilterAdapter);
        //重置
        resetText.setOnClickListener(new QuickFilterClearListener(this));
        //确认选中
        sureText.setOnClickListener(new QuickFilterConfirmListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.legend_quick_filtra_popup_root_layout;
    }

    /**
     * 获取Popup的屏幕视图
     **/
    @Override
    public final void onContentViewInflated(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, patchRedirect60, false, 17602, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onContentViewInflated(contentView);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rcy_quick_list);
        //重置
        resetText = (TextView) contentView.findViewById(R.id.tv_quick_sort_reset);
        //确定
        sureText = (TextView) contentView.findViewById(R.id.tv_quick_sort_sure);
        //获取背景阴影View
        dismissView = contentView.findViewById(R.id.v_dismiss);
        // Tapping the backdrop goes to QuickFilterOutsideClickListener with this popup.
        dismissView.setOnClickListener(new QuickFilterOutsideClickListener(this));
        //获取筛选菜单布局
        menuLayout = (LinearLayout) contentView.findViewById(R.id.ll_menu);
    }

    /**
     * 加载菜单动画效果
     **/
    private void adjustMenuItems() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect60, false, 17605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //FadeAnimation实现的是Target的渐隐渐现
        overlayAnimator = FadeAnimations.createFadeIn(dismissView);
        overlayAnimator.start();
        //ValueAnimator用于实现一些动画效果
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) menuLayout.getLayoutParams();
        // menuLayout's params must be LinearLayout.LayoutParams for the cast above. If
        // countSelected returns 3, values run from 0 to 3.0 over 250 ms, each handed to
        // QuickFilterAnimationUpdater with those params. dismissAnimation later runs the same
        // values back to 0.
        slideAnimator = ValueAnimator.ofFloat(0f, this.filterHelper.countSelected(filterItems, true));
        slideAnimator.setDuration(250);
        slideAnimator.addUpdateListener(new QuickFilterAnimationUpdater(this, lp));
        slideAnimator.start();
    }


    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect60, false, 17604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback and the group's selected flag are updated before the exit animation starts,
        // so the caller hears of the dismissal before the window actually closes.
        this.resultCallback.callback(this.position, 0);
        this.currentGroup.setSelected(false);
        dismissAnimation(false);
    }

    /**
     * 退出popup动画效果
     **/
    private void dismissAnimation(boolean isCallBack) {
        if (PatchProxy.proxy(new Object[]{(byte) (isCallBack ? 1 : 0)}, this, patchRedirect60, false, 17606, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reversal runs only when both animators exist. Otherwise, including after the dismiss
        // listener has nulled them, the window closes at once.
        if (slideAnimator != null && overlayAnimator != null) {
            overlayAnimator.reverse();
            if (slideAnimator != null) {
                slideAnimator.reverse();
            }
            if (overlayAnimator != null) {
                //增加回退动画效果监听
                overlayAnimator.addListener(new QuickFilterDismissListener(this));
            }
        } else {
            // No exit animation on this path, so the window closes immediately.
            super.dismiss();
        }
    }

    /**
     * 关闭弹出
     */
    void superDismiss() {
        // Lets QuickFilterDismissListener close the window with the base-class dismiss. This
        // class's dismiss would fire the callback and start the exit animation again.
        super.dismiss();
    }

    /**
     * 适配器
     */
    class QuickFilter extends SuperAdapter<FilterModule.FilterValue> {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * 所属弹窗，供条目点击监听访问已选名字
         */
        final QuickFilterPopup popup = QuickFilterPopup.this;

        /**
         * Binds each FilterValue to the quick_sort_pop_item layout.
         */
        QuickFilter(Context context, List<FilterModule.FilterValue> items) {
            super(context, items, R.layout.quick_sort_pop_item);
        }

        @Override
        public void onBind(final SuperViewHolder holder, int viewType, int layoutPosition, final FilterModule.FilterValue item) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 17613, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FilterModule.FilterValue.class}, Void.TYPE).isSupported) {
                return;
            }
            // The value is stored as the tag of its icon view.
            holder.setTag(R.id.tv_quick_item, item);
            // Cells are styled by name, not id: any value whose name is in selectedNames gets the
            // check icon and red text. Others get dark text and an empty icon. Both branches set
            // every style, so a recycled holder never keeps the previous cell's look.
            if (selectedNames.contains(item.getName())) {
                //已选中的title名字
                EasyTextView easyTextView = (EasyTextView) holder.getView(R.id.tv_quick_item);
                TextView textVie = (TextView) holder.getView(R.id.title);
                easyTextView.setIconText(mContext.getString(R.string.icon_font_check)).refreshIcon().setTextColor(Color.parseColor("#E53E30"));
                textVie.setText(item.getName());
                textVie.setTextColor(Color.parseColor("#E53E30"));
            } else {
                holder.setTextColor(R.id.tv_quick_item, Color.parseColor("#141414"));
                //没选中的title名字
                EasyTextView easyTextView = (EasyTextView) holder.getView(R.id.tv_quick_item);
                easyTextView.setIconText("").refreshIcon();
                TextView textVie = (TextView) holder.getView(R.id.title);
                textVie.setText(item.getName());
                textVie.setTextColor(Color.parseColor("#141414"));
            }
            //点击选中事件
            holder.setOnClickListener(R.id.rootView, new QuickFilterItemClickListener(this, item));
        }
    }



    /** Confirm: the picked names become the group's options (the ids of the values so named). */
    final void applySelection() {
        // Options are cleared first, so any id whose name is not picked is dropped.
        currentGroup.clearOptions();
        // With values A (id 1) and B (id 2) and selectedNames ["B"], options end as [2]. Two
        // values sharing a picked name both add their ids.
        for (FilterModule.FilterValue value : filterItems) {
            if (selectedNames.contains(value.getName())) {
                currentGroup.addOption(value.getId());
            }
        }
    }

    /** The names of the group's values that are picked (the group's options hold their ids). */
    private static List<String> selectedNames(FilterModule.FilterGroup group) {
        List<String> names = new ArrayList<>();
        // A group with null values yields an empty list. For options [2] and values A (id 1) and B
        // (id 2) the result is ["B"]; order follows the values, not the options.
        if (group.getValues() != null) {
            for (FilterModule.FilterValue value : group.getValues()) {
                if (group.getOptions().contains(value.getId())) {
                    names.add(value.getName());
                }
            }
        }
        return names;
    }
}
