/*
 * Drop-down filter popup for the collection search: a two-column grid of FilterItem entries over a
 * dimming mask that closes it. showAsDropDown fades the mask in and grows the list height from
 * zero. dismiss plays those animations in reverse, and the window only really closes when
 * DismissAnimatorListener sees the mask finish; it then reports selectedItem through
 * FilterSelectListener. The click, height and dismiss listener classes all read and write this
 * object's package-private fields, so the animators, the selection and the listener are state
 * shared across them.
 */
package com.dangdang.buy2.collect;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.model.IParser;
import com.dangdang.buy2.widget.BasePopupWindow;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.FadeAnimations;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.json.JSONObject;

/**
 * 我的收藏-商品搜索-popupWindow
 *
 */

public final class CollectFilterPopupWindow extends BasePopupWindow {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Backing list shared with the adapter; FilterItemClickListener indexes into it by layout
     * position.
     */
    List<FilterItem> items;
    /**
     * A click on the item at this index counts as a repeat and clears the selection. It starts at
     * -1, so no layout position matches it.
     */
    int selectedIndex = -1;
    RecyclerView recyclerView;
    FilterSelectListener selectListener;
    /**
     * Item reported to the listener on close. It is null after an out-of-range or repeated click.
     */
    FilterItem selectedItem;
    private View dismissView;
    /**
     * Both animators are non-null only between startShowAnimations and the end of the reverse run.
     * animateDismiss uses this to choose between the animated close and the immediate close.
     */
    ValueAnimator maskAnimator;
    ValueAnimator heightAnimator;

    public static class FilterItem implements IParser {
        public static ChangeQuickRedirect patchRedirect;
        public String displayName;
        public String categoryName;
        public String categoryId;
        public String stockStatus;
        public String stockName;
        public boolean checked;

        @Override
        public Object parser(JSONObject jsonObject) {
            return parseJson(jsonObject);
        }

        public final FilterItem parseJson(JSONObject jsonObject) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 10743, new Class[]{JSONObject.class}, FilterItem.class);
            if (result.isSupported) {
                return (FilterItem) result.result;
            }

            if (StringUtils.isEmpty(jsonObject)) {
                return this;
            }

            this.categoryName = jsonObject.optString("categoryName");
            this.stockName = jsonObject.optString("stockName");
            this.categoryId = jsonObject.optString("categoryId");

            String number = jsonObject.optString("number");
            this.stockStatus = jsonObject.optString("stockStatus");

            // When both categoryName and stockStatus are present, the stock label wins because it
            // is assigned second. For example, stockName "In stock" with number "12" gives "In
            // stock (12)". If both are empty, displayName stays null.
            if (!StringUtils.isEmpty(categoryName)) {
                this.displayName = categoryName + " (" + number + ")";
            }

            if (!StringUtils.isEmpty(stockStatus)) {
                this.displayName = stockName + " (" + number + ")";
            }
            return this;
        }
    }

    public CollectFilterPopupWindow(Context context, List<FilterItem> items) {
        super(context);
        this.items = items;
        View view = getContentView();

        // The grid, adapter and mask click are wired only when no patch takes over this call.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10734, new Class[]{View.class}, Void.TYPE).isSupported) {
            dismissView = view.findViewById(R.id.v_dismiss);
            dismissView.setOnClickListener(new PopupDismissClickListener(this));

            recyclerView = (RecyclerView) view.findViewById(R.id.rcy_filter_list);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            SuperAdapter<FilterItem> adapter = new SuperAdapter<FilterItem>(context, this.items, R.layout.collect_filter_list_item_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FilterItem item) {
                    TextView tv = holder.getView(R.id.tv_filter_name);
                    tv.setText(item.displayName);
                    // The selected look of each cell follows the item's checked flag.
                    tv.setSelected(item.checked);
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new FilterItemClickListener(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.collect_filter_popup_layout;
    }

    @Override
    public void showAsDropDown(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, patchRedirect, false, 10733, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Animations start only after the base window is shown. They also assign the animators
        // that animateDismiss later checks.
        super.showAsDropDown(parent);
        startShowAnimations();
    }

    private void startShowAnimations() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10735, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        maskAnimator = FadeAnimations.createFadeIn(dismissView);
        maskAnimator.start();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // The list grows from 0 to the dpToPx value of 215 over 250 ms.
        // HeightAnimatorUpdateListener writes every frame into the same layoutParams object.
        heightAnimator = ValueAnimator.ofFloat(0.0F, DensityUtils.dpToPx(context, 215.0F));
        heightAnimator.setDuration(250);
        heightAnimator.addUpdateListener(new HeightAnimatorUpdateListener(this, layoutParams));
        heightAnimator.start();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10736, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Every plain dismiss, including a mask tap, takes the animated path and does not signal a
        // new selection.
        animateDismiss(false);
    }

    public void animateDismiss(boolean notifySelection) {
        if (PatchProxy.proxy(new Object[]{notifySelection ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10737, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Null animators mean the popup was not animated open or has already been torn down. In
        // that case it closes at once and still notifies the listener.
        if (heightAnimator == null || maskAnimator == null) {
            super.dismiss();
            if (selectListener != null) {
                selectListener.onFilterSelected(selectedItem, notifySelection);
            }
        } else {
            // Reversing plays the fade and the height back to their start. The real close waits
            // for the mask animator's end callback.
            maskAnimator.reverse();
            if (heightAnimator != null)
                heightAnimator.reverse();
            if (maskAnimator != null) {
                maskAnimator.addListener(new DismissAnimatorListener(this, notifySelection));
            }
        }
    }

    /** 直接关闭窗口，不再播放关闭动画 */
    void dismissSuper() {
        // Calls the base dismiss directly, because calling dismiss() here would re-enter
        // animateDismiss and start the reverse animation again.
        super.dismiss();
    }

    public interface FilterSelectListener {
        /**
         * 选中筛选项的回调
         */
        void onFilterSelected(FilterItem s, boolean needRequest);
    }

    public void setSelectListener(FilterSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
