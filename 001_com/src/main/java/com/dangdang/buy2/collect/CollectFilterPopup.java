/*
 * Shows a list of filter options as a two-column grid in a drop-down popup, and reports the chosen
 * option when the popup closes. Showing it fades in the backdrop view and grows the list's height
 * from 0 to 215 dp over 250 ms. Closing runs both animators in reverse and only dismisses for real
 * once the fade has finished. Binding records which option is marked selected, and
 * ItemClickListener replaces that choice on a tap. DismissListener then receives the final
 * selectedItem, with a flag saying whether a new option was picked.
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
import com.dangdang.buy2.magicproduct.model.JsonParser;
import com.dangdang.buy2.widget.BasePopupWindow;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.AnimationUtils2;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.json.JSONObject;

public final class CollectFilterPopup extends BasePopupWindow {
    /**
     * When a Robust hot patch is installed for a method, PatchProxy.proxy reports isSupported, and
     * that method returns at once or returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    ValueAnimator heightAnimator;
    ValueAnimator alphaAnimator;
    /**
     * True while the close animation runs, so a second dismiss call during that time is ignored.
     */
    boolean reversing;
    FilterItem selectedItem;
    /**
     * Stays -1 until an option marked selected is bound; ItemClickListener compares taps against
     * it.
     */
    int selectedPosition = -1;
    private View dismissView;
    RecyclerView filterList;
    DismissListener dismissListener;
    List<FilterItem> filters;

    public CollectFilterPopup(Context context, List<FilterItem> filters) {
        super(context);
        this.filters = filters;
        // filters must be assigned before this call, because the adapter built here wraps that
        // list.
        initContentView(getContentView());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.collect_filter_popup_layout;
    }

    private void initContentView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, patchRedirect, false, 9313, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        dismissView = contentView.findViewById(R.id.v_dismiss);
        dismissView.setOnClickListener(new DismissClickListener(this));
        filterList = (RecyclerView) contentView.findViewById(R.id.rcy_filter_list);
        filterList.setLayoutManager(new GridLayoutManager(context, 2));
        SuperAdapter<FilterItem> adapter = new SuperAdapter<FilterItem>(context, filters, R.layout.item_collect_filter) {

            @Override
            public void onBind(SuperViewHolder superViewHolder, int viewType, final int position, final FilterItem item) {
                TextView textView = (TextView) superViewHolder.findViewById(R.id.tv_filter_name);
                textView.setText(item.displayText);
                // If several items are marked selected, the last one bound wins for selectedItem
                // and selectedPosition.
                if (item.selected) {
                    selectedItem = item;
                    selectedPosition = position;
                    textView.setBackgroundResource(R.drawable.collect_filter_select_shape);
                    textView.setTextColor(0xFF20a0da);
                } else {
                    textView.setBackgroundResource(R.drawable.collect_filter_unselect_shape);
                    textView.setTextColor(0xFF363636);
                }
            }
        };
        filterList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public final void showAsDropDown(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, patchRedirect, false, 9312, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showAsDropDown(anchor);
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both animators are kept in fields so dismissAnimated can reverse them later.
        alphaAnimator = AnimationUtils2.createFadeInAnimator(dismissView);
        alphaAnimator.start();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filterList.getLayoutParams();
        // The end value is 215 dp converted to pixels, so the final height follows screen density.
        heightAnimator = ValueAnimator.ofFloat(0.0F, DimensionUtil.dipToPx(context, 215.0F));
        heightAnimator.setDuration(250);
        heightAnimator.addUpdateListener(new HeightAnimatorListener(this, params));
        heightAnimator.start();
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismissAnimated(false);
    }

    public final void dismissAnimated(boolean notifyOnEnd) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(notifyOnEnd ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9316, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The animators are null before the popup was shown and after a finished close, so the
        // popup closes at once and the listener is told right away.
        if (heightAnimator == null || alphaAnimator == null) {
            super.dismiss();
            if (dismissListener != null) {
                dismissListener.onDismissed(selectedItem, notifyOnEnd);
            }
            return;
        }
        if (reversing) {
            return;
        }
        reversing = true;
        // Reversing plays each animation back from its current point, so closing during the
        // opening shrinks from the partial height.
        alphaAnimator.reverse();
        if (heightAnimator != null) {
            heightAnimator.reverse();
        }
        if (alphaAnimator != null) {
            // Only the fade gets the end listener. When it fires, the animators are cleared so the
            // next dismiss takes the direct path, and the listener receives selectedItem, which
            // may be null.
            alphaAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    reversing = false;
                    heightAnimator = null;
                    alphaAnimator = null;
                    superDismiss();
                    if (dismissListener != null) {
                        dismissListener.onDismissed(selectedItem, notifyOnEnd);
                    }
                }
            });
        }
    }

    public final void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public interface DismissListener {
        void onDismissed(FilterItem item, boolean trigger);
    }

    /**
     * Lets the anonymous end listener reach BasePopupWindow.dismiss without going back through the
     * animated override.
     */
    void superDismiss() {
        super.dismiss();
    }

    /**
     * One option in the popup, filled from a JSON object by parseJson.
     */
    public static class FilterItem implements JsonParser {
        public static ChangeQuickRedirect patchRedirect;
        public boolean selected;
        public String categoryId;
        public String stockStatus;
        public String displayText;
        public String categoryName;
        public String stockName;

        @Override
        public Object parser(JSONObject jsonObject) {
            return parseJson(jsonObject);
        }

        public final FilterItem parseJson(JSONObject json) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 9322, new Class[]{JSONObject.class}, FilterItem.class);
            if (result.isSupported) {
                return (FilterItem) result.result;
            }
            // An absent object leaves every field as it was and still returns this item.
            if (CommonUtils.isNullJson(json)) {
                return this;
            }
            categoryName = json.optString("categoryName");
            stockName = json.optString("stockName");
            categoryId = json.optString("categoryId");
            String number = json.optString("number");
            stockStatus = json.optString("stockStatus");
            // The label is the name plus the count in brackets, e.g. categoryName 'Books' and
            // number '12' give 'Books (12)'.
            if (!CommonUtils.isEmptyString(categoryName)) {
                displayText = categoryName + " (" + number + ")";
            }
            // A non-empty stockStatus overrides the category label with stockName, so an item
            // carrying both shows the stock label.
            if (!CommonUtils.isEmptyString(stockStatus)) {
                displayText = stockName + " (" + number + ")";
            }
            return this;
        }
    }
}
