/*
 * A row of equal-width sort options built from a list of SortTag items; choosing an option
 * highlights it. For an item marked isDefault, each repeated choice toggles between two sort
 * directions, shown by an arrow icon. setSortItems copies the tags into sortItems, keyed by label,
 * and inflates one child view per tag. setSortKey and setSortKeyAndNotify then run applySort,
 * which resets the other items through resetItemStates, highlights the chosen one through
 * highlightItem and computes sortField. Only setSortKeyAndNotify reports the result to the
 * SubmitCallback.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.SubmitCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 自定义排序View
 */
public class CustomSortView extends RelativeLayout {

    /**
     * Keyed by label, so a later tag with the same label replaces an earlier one.
     */
    private ArrayMap<String, SortTag> sortItems = new ArrayMap<String, SortTag>();

    /**
     * Holds the label of the chosen item, since it is used as the key into sortItems; it is not a
     * tag's own sortKey field.
     */
    String sortKey = "";

    /**
     * Label applied by the last applySort; comparing against it tells a repeated choice from a new
     * one.
     */
    private String previousKey = "";

    private Context context;

    private LinearLayout container;

    /**
     * Value sent to the listener: the chosen tag's sortKey, or its hint when a default item is in
     * its reversed state.
     */
    private String sortField = "";

    private SubmitCallback sortListener;

    private OnClickListener itemClickListener = new SortTagClickListener(this);

    private int textColorResId = R.color.selector_pro_tab_color;

    public static ChangeQuickRedirect patchRedirect;
    private int textSize = 16;

    public CustomSortView(Context context) {
        super(context);
        initView(context);
    }

    public CustomSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 20858, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.CustomSortView);
        textColorResId = typedArray.getResourceId(0, R.color.selector_pro_tab_color);
        textSize = typedArray.getInt(1, 16);
        typedArray.recycle();
    }

    private View initView(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 20857, new Class[]{Context.class}, View.class);
        if (proxyResult.isSupported) return (View) proxyResult.result;
        this.context = context;
        View parent = inflate(context, R.layout.custom_sort_view_container, this);
        container = (LinearLayout) parent.findViewById(R.id.ll_sort_view_container);
        return parent;
    }

    public final void setSortItems(List<SortTag> sortTags) {
        if (PatchProxy.proxy(new Object[]{sortTags}, this, patchRedirect, false, 20859, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list leaves the current items and views untouched.
        if (sortTags != null && sortTags.size() > 0) {
            if (sortItems != null && sortItems.size() > 0) {
                sortItems.clear();
            }
            // Cleared so the first key applied after new items counts as a new choice and resets
            // all states.
            previousKey = "";

            int len = sortTags.size();
            for (int i = 0; i < len; i++) {
                // isSelected is not copied, so the direction state kept in sortItems does not
                // carry over from the caller's objects; the views keep the caller's own objects as
                // tags.
                SortTag sortTag = new SortTag();
                SortTag item = sortTags.get(i);
                sortTag.label = item.label;
                sortTag.sortKey = item.sortKey;
                sortTag.hint = item.hint;
                sortTag.isDefault = item.isDefault;
                sortTag.position = item.position;
                sortItems.put(sortTag.label, sortTag);
            }

            if (!PatchProxy.proxy(new Object[]{sortTags}, this, patchRedirect, false, 20862, new Class[]{List.class}, Void.TYPE).isSupported && sortTags != null && sortTags.size() > 0) {
                if (container != null && container.getChildCount() > 0) {
                    container.removeAllViews();
                }

                int size = sortTags.size();
                for (int i = 0; i < size; i++) {
                    SortTag item = sortTags.get(i);
                    View view = inflate(context, R.layout.custom_sort_item_view, null);

                    view.findViewById(R.id.rl_sort_item_content);

                    TextView itemTitle = (TextView) view.findViewById(R.id.tv_sort_item);
                    itemTitle.setTextSize(textSize);
                    itemTitle.setTextColor(context.getResources().getColorStateList(textColorResId));
                    if (item.isDefault) {
                        itemTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                                .getDrawable(R.drawable.arrow_price_normal), null);
                    }
                    // Zero width with weight 1 gives every item an equal share of the row.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                            1.0f);
                    // resetItemStates reads this tag back to find the default items.
                    itemTitle.setTag(item);
                    view.setLayoutParams(lp);
                    itemTitle.setText(item.label);
                    itemTitle.setOnClickListener(itemClickListener);
                    container.addView(view);
                }
            }
        }
    }

    public final void setSortListener(SubmitCallback listener) {
        this.sortListener = listener;
    }

    public final void setSortKey(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 20860, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.sortKey = key;
        applySort(false);
    }

    public final void setSortKeyAndNotify(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 20861, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        sortKey = key;
        applySort(true);
    }

    /**
     * Deselects every item and puts the neutral arrow back on default items. resetAll also clears
     * their stored direction, so a newly chosen default item starts unreversed.
     */
    private void resetItemStates(boolean resetAll) {
        if (PatchProxy.proxy(new Object[]{new Byte(resetAll ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 20863, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (container != null && container.getChildCount() > 0) {

            int len = container.getChildCount();
            for (int i = 0; i < len; i++) {
                View v = container.getChildAt(i);
                TextView textView = (TextView) v.findViewById(R.id.tv_sort_item);
                textView.setSelected(false);
                SortTag tag = (SortTag) textView.getTag();
                if (tag != null && tag.isDefault) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                            .getDrawable(R.drawable.arrow_price_normal), null);
                    if (resetAll) {
                        sortItems.get(tag.label).isSelected = false;
                    }
                }
            }
        }
    }

    private void applySort(boolean notify) {
        if (PatchProxy.proxy(new Object[]{new Byte(notify ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 20864, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(sortKey)) {
            return;
        }
        // Choosing the same plain item again changes nothing and sends no notice. Choosing the
        // same default item again keeps its direction flag, so highlightItem can flip it.
        if (sortKey.equals(previousKey)) {
            if (!sortItems.get(sortKey).isDefault) {
                return;
            }
            resetItemStates(false);
        } else {
            resetItemStates(true);

        }
        highlightItem(sortKey);
        previousKey = sortKey;
        if (sortListener != null && notify) {
            // Sends the chosen label and the computed sortField.
            sortListener.onSubmit("", sortKey, sortField, false);
        }
    }

    private void highlightItem(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 20865, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (container != null && container.getChildCount() > 0 && sortItems != null && sortItems.size() > 0) {

            SortTag sortTag = sortItems.get(key);
            // position is used as the child index, so it must equal the tag's index in the list
            // given to setSortItems, which is the order the views were added in.
            int position = sortTag.position;

            View v = container.getChildAt(position);
            TextView textView = (TextView) v.findViewById(R.id.tv_sort_item);
            textView.setSelected(true);

            sortField = sortTag.sortKey;
            // Example for a default item chosen three times in a row: the first choice shows the
            // down arrow with sortField = sortKey. The second flips isSelected to true, shows the
            // up arrow and uses hint. The third flips back to the down arrow and sortKey.
            if (sortTag.isDefault) {
                if (sortKey.equals(previousKey)) {
                    boolean reverse = !sortTag.isSelected;
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, reverse ? getResources()
                            .getDrawable(R.drawable.arrow_price_up) : getResources().getDrawable(R.drawable.arrow_price_down), null);
                    sortTag.isSelected = reverse;
                    sortField = reverse ? sortTag.hint : sortTag.sortKey;
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                            .getDrawable(R.drawable.arrow_price_down), null);
                }
            }
        }
    }

}
