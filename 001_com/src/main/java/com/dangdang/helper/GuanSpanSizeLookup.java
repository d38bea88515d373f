/*
 * Tells a GridLayoutManager how many spans each GuanInfo item takes, using the same item fields
 * that GuanItemDecoration reads; any unmatched item, and any position at or past the adapter's
 * item count, gets 6.
 */
package com.dangdang.helper;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.adapter.GuanAdapter;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GuanSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public static ChangeQuickRedirect changeQuickRedirect;
    private GuanAdapter adapter;

    public GuanSpanSizeLookup(GuanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 28926, new Class[]{int.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The bound check makes a stale position fall back to 6 instead of reading past the list.
        if (this.adapter != null && position < this.adapter.getItemCount()) {
            GuanInfo info = (GuanInfo) this.adapter.getItem(position);
            if (TextUtils.isEmpty(info.itemViewType)) {
                if ("178".equals(info.componentId)) {
                    return 3;
                }
                // 377 items with any other modelName fall through to the final return of 6.
                if ("377".equals(info.componentId)) {
                    if ("new_brand".equals(info.modelName)) {
                        return 3;
                    } else if ("hot_brand".equals(info.modelName)) {
                        return 2;
                    } else if ("shopping_mall".equals(info.modelName)) {
                        // Groups of five by the item's own position: remainders 0 to 2 take 2
                        // spans, and 3 and 4 take 3; e.g. position 7 gives 2 and position 8 gives
                        // 3, so a group fills 2+2+2 and then 3+3.
                        if (info.position % 5 <= 2) {
                            return 2;
                        } else {
                            return 3;
                        }
                    }
                } else if ("493".equals(info.componentId) && "index-sanheyi".equals(info.modelName) && "cainixihuan".equals(info.categoryType)) {
                    return 3;
                } else if ("494".equals(info.componentId) && "index-sanheyi".equals(info.modelName) && "cainixihuan".equals(info.categoryType)) {
                    return 3;
                }
            } else {
                if ("216".equals(info.componentId) && "dd_item_guan_ad_product".equals(info.itemViewType)) {
                    return 3;
                }
            }
        }
        return 6;
    }
}
