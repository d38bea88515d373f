/*
 * Parses a promotion result of message, promotion id and status, and receives a shop binder and
 * header provider through submitItems in the order getSupportedClasses lists them.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.buy2.legend.contract.HeaderProvider;
import com.dangdang.buy2.legend.contract.ItemListProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.buy2.legend.contract.LegendItemBinder;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

public class PromotionInfo extends BaseInfo implements ItemListProvider, ResultParser {
    public static ChangeQuickRedirect redirect;
    public String message;
    public HeaderProvider pageInfo;
    public String promotionId;
    public LegendItemBinder shopInfo;
    public int status;

    @Override
    public void parser(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // When CommonUtils.isNullJson rejects the object, all three fields keep their prior
        // values.
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14104, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
            this.message = jSONObject.optString("msg");
            this.promotionId = jSONObject.optString("promotionId");
            // optInt gives 0 when status is missing or not numeric, so a status of 0 cannot be
            // told apart from an absent one.
            this.status = jSONObject.optInt("status");
        }
    }

    @Override
    public final Class[] getSupportedClasses() {
        // submitItems casts position 0 to LegendItemBinder and position 1 to HeaderProvider, so a
        // list in another order fails with ClassCastException.
        return new Class[]{LegendItemBinder.class, HeaderProvider.class};
    }

    @Override
    public final void submitItems(List<LegendItem> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, redirect, false, 14105, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.shopInfo = (LegendItemBinder) list.get(0);
            this.pageInfo = (HeaderProvider) list.get(1);
        }
    }
}
