/*
 * Binds a sort header with three options (plain, price with a direction arrow, and hot) from a
 * list of filters. bindItem first resets all three to gray and the arrow to its neutral image. It
 * then fills each option from the list entry at the same index and marks the entry whose index is
 * "1" in red, recording it in selectedIndex and selectedItem. Each option gets a click listener
 * that hands the stored selection, the clicked filter and the locked flag to the callback's
 * showPurchase. The first selection seen is logged once per header instance.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.GroupDetailContract.GroupDetailView;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.FloorListResponse.FloorItem;
import com.dangdang.buy2.pintuan.model.PintuanFilter;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SortHeaderVH implements ItemBinder<List<PintuanFilter>, GroupDetailView<FloorItem>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three fields are package-private so the click listeners can read them at click time.
     */
    int selectedIndex;
    PintuanFilter selectedItem;
    boolean locked = false;
    private Context context;
    private TextView normalTitle;
    private TextView priceTitle;
    private ImageView arrowImage;
    private TextView hotTitle;

    /**
     * Cleared after the first logged selection, so later binds never log again for this instance.
     */
    private boolean trackPending = true;

    public final void initViews(ViewGroup root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 17726, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        context = root.getContext();
        normalTitle = root.findViewById(R.id.normal_title);
        priceTitle = root.findViewById(R.id.price_title);
        arrowImage = root.findViewById(R.id.arrow);
        hotTitle = root.findViewById(R.id.hot_title);
    }

    /**
     * Once set, locked stays true; nothing in this class resets it.
     */
    public final void lock() {
        locked = true;
    }


    @Override
    public final void bindItem(List<PintuanFilter> data, GroupDetailView<FloorItem> callback, int position) {
        if (PatchProxy.proxy(new Object[]{data, callback, position}, this, changeQuickRedirect, false, 17727, new Class[]{List.class, GroupDetailView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resetting colors and the arrow first stops a recycled header from keeping the previous
        // selection's look. This block runs only when PatchProxy does not take it over.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17729, new Class[0], Void.TYPE).isSupported) {
            normalTitle.setTextColor(ThemeColors.GRAY_COLOR);
            priceTitle.setTextColor(ThemeColors.GRAY_COLOR);
            arrowImage.setImageResource(R.drawable.arrow_price_normal);
            hotTitle.setTextColor(ThemeColors.GRAY_COLOR);
        }

        // Only entries 0 to 2 are used. Extra entries are ignored, and a missing entry leaves that
        // option's text and listener as they were. If several entries have index "1", the highest
        // one wins. If none has, selectedIndex and selectedItem keep their earlier values.
        // getIndex() must be non-null, and so must getImgStyle() for a selected price entry.
        for (int i = 0; i < data.size(); i++) {
            PintuanFilter dataItem = data.get(i);

            if (i == 0) {
                normalTitle.setText(dataItem.getName());
                if (dataItem.getIndex().equals("1")) {
                    trackSelection(context, dataItem.getName());
                    normalTitle.setTextColor(ThemeColors.RED_COLOR);
                    selectedIndex = 0;
                    selectedItem = dataItem;
                } else {
                    normalTitle.setTextColor(ThemeColors.GRAY_COLOR);
                }

                normalTitle.setOnClickListener(new NormalTitleClickListener(this, data, i, callback));
            }

            if (i == 1) {
                priceTitle.setText(dataItem.getName());
                if (dataItem.getIndex().equals("1")) {
                    trackSelection(context, dataItem.getName());
                    selectedIndex = 1;
                    selectedItem = dataItem;
                    priceTitle.setTextColor(ThemeColors.RED_COLOR);
                } else {
                    priceTitle.setTextColor(ThemeColors.GRAY_COLOR);
                }

                if (dataItem.getIndex().equals("1")) {
                    // Image style "1" shows the down arrow, "2" the up arrow, and anything else
                    // the neutral arrow. An unselected price entry keeps the neutral arrow set by
                    // the reset.
                    if (dataItem.getImgStyle().equals("1")) {
                        arrowImage.setImageResource(R.drawable.arrow_price_down);
                    } else if (dataItem.getImgStyle().equals("2")) {
                        arrowImage.setImageResource(R.drawable.arrow_price_up);
                    } else {
                        arrowImage.setImageResource(R.drawable.arrow_price_normal);
                    }
                }

                arrowImage.setOnClickListener(new ArrowClickListener(this, data, i, callback));
                priceTitle.setOnClickListener(new PriceClickListener(this, data, i, callback));
            }

            if (i == 2) {
                hotTitle.setText(dataItem.getName());
                if (dataItem.getIndex().equals("1")) {
                    trackSelection(context, dataItem.getName());
                    selectedIndex = 2;
                    selectedItem = dataItem;
                    hotTitle.setTextColor(ThemeColors.RED_COLOR);
                } else {
                    hotTitle.setTextColor(ThemeColors.GRAY_COLOR);
                }
                hotTitle.setOnClickListener(new HotTitleClickListener(this, data, i, callback));
            }
        }
    }

    private void trackSelection(Context context, String orderName) {
        if (PatchProxy.proxy(new Object[]{context, orderName}, this, changeQuickRedirect, false, 17728, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first call per instance logs, with the option name appended as an orderName
        // parameter.
        if (trackPending) {
            trackPending = false;
            DebugLog.logEventDetailed(context, 1937, 7027, "", "", 0, "#orderName=" +orderName);
        }
    }

}
