/*
 * Expands or collapses one filter section of the selector screen. The tapped view's tag is an
 * option row. Its sortState is flipped, and the row right after it in the activity's options list
 * gets the same state. The section view stored under the row's key is then rebuilt with that
 * state: price and discount through createPriceGroup, star through createStarGroup, and any other
 * key through createFilterGroup for the filterInfos entry whose id matches. Finally the option
 * adapter is notified so the list redraws.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.dangdang.model.NewFilterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FilterToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallSelectorActivity activity;

    FilterToggleListener(GiantMallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11436, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        GiantMallSelectorActivity.OptionRow row = (GiantMallSelectorActivity.OptionRow) v.getTag();
        // flip the row's section state between 0 and 1
        int target = row.sortState == 0 ? 1 : 0;
        int index = 0;
        // Finds the first row equal to the tapped one. If none matches, index stays 0, so the
        // first row and its successor are the ones changed.
        for (int i = 0; i < activity.options.size(); i++) {
            if (activity.options.get(i).equals(row)) {
                index = i;
                break;
            }
        }
        if (target == 1) {
            // A row must exist at index + 1, or get throws. It takes the same state as the tapped
            // row, so a tapped row at position 2 sets the row at 3 to 1.
            activity.options.get(index + 1).sortState = 1;
            if ("price".equals(row.key) || "discount".equals(row.key)) {
                activity.sectionViews.remove(row.key);
                // Price and discount share one group builder and are told apart only by which item
                // list is passed.
                activity.sectionViews.put(row.key, activity.createPriceGroup("price".equals(row.key) ? activity.priceItems : activity.discountItems, 1));
            } else if ("star".equals(row.key)) {
                activity.sectionViews.remove(row.key);
                activity.sectionViews.put(row.key, activity.createStarGroup(activity.starPairs, 1));
            } else if (activity.filterInfos != null && activity.filterInfos.size() > 0) {
                for (int i = 0; i < activity.filterInfos.size(); i++) {
                    NewFilterInfo info = activity.filterInfos.get(i);
                    if (info == null) continue;
                    if (info.attrs != null && info.attrs.size() > 0) {
                        if (row.key.equals(info.id)) {
                            activity.sectionViews.remove(row.key);
                            activity.sectionViews.put(info.id, activity.createFilterGroup(info.attrs, 1, info.id, info.name));
                            break;
                        }
                    }
                }
            }
        } else {
            // The collapse path mirrors the expand path, building each group with state 0 instead
            // of 1.
            activity.options.get(index + 1).sortState = 0;
            if ("price".equals(row.key) || "discount".equals(row.key)) {
                activity.sectionViews.remove(row.key);
                activity.sectionViews.put(row.key, activity.createPriceGroup("price".equals(row.key) ? activity.priceItems : activity.discountItems, 0));

            } else if ("star".equals(row.key)) {
                activity.sectionViews.remove(row.key);
                activity.sectionViews.put(row.key, activity.createStarGroup(activity.starPairs, 0));
            } else if (activity.filterInfos != null && activity.filterInfos.size() > 0) {
                for (int i = 0; i < activity.filterInfos.size(); i++) {
                    NewFilterInfo info = activity.filterInfos.get(i);

                    if (info == null) continue;
                    if (info.attrs != null && info.attrs.size() > 0) {
                        if (row.key.equals(info.id)) {
                            activity.sectionViews.remove(row.key);
                            activity.sectionViews.put(info.id, activity.createFilterGroup(info.attrs, 0, info.id, info.name));
                            break;
                        }
                    }
                }
            }

        }
        // The tapped row's own state is written last, after its section has been rebuilt for the
        // new target.
        activity.options.get(index).sortState = target;
        if (activity.optionAdapter != null) activity.optionAdapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
    }
}
