/*
 * Holds a promotion's message, id and status parsed from a JSON object. It also holds a Presenter
 * and a ModelProvider handed in through onItemsLoaded in the order getItemClasses gives.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.buy2.legendfunny.contracts.ItemsCallback;
import com.dangdang.buy2.legendfunny.contracts.ModelProvider;
import com.dangdang.buy2.legendfunny.contracts.Presenter;
import com.dangdang.buy2.legendfunny.contracts.Tag;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

public class PromotionModel extends BaseModel implements ItemsCallback, ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public String message;
    public String promotionId;
    public int status;
    public Presenter couponInfo;
    public ModelProvider stockInfo;

    @Override
    public final Class[] getItemClasses() {
        return new Class[]{Presenter.class, ModelProvider.class};
    }

    // Items arrive in the order given by getItemClasses()
    @Override
    public final void onItemsLoaded(List<Tag> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 14566, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Index 0 must be the Presenter and index 1 the ModelProvider. A shorter list throws an
        // IndexOutOfBoundsException, and an entry of the wrong type throws a ClassCastException.
        couponInfo = (Presenter) list.get(0);
        stockInfo = (ModelProvider) list.get(1);
    }

    @Override
    public void parser(Object tag) {
        JSONObject json = (JSONObject) tag;
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14565, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // When StringUtils.isEmptyObject reports the JSON as empty, all three fields keep their
        // earlier values. Otherwise absent keys give empty strings for message and promotionId,
        // and status becomes 0 when it is absent or not numeric.
        if (!StringUtils.isEmptyObject(json)) {
            this.message = json.optString("msg");
            this.promotionId = json.optString("promotionId");
            this.status = json.optInt("status");
        }
    }
}
