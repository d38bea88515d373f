/*
 * Reads a promotion reply's msg, promotionId and status from a JSON object. It also keeps
 * references to a product list view and a data source view. getDependencies lists the two view
 * types in the order setViews reads them.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.buy2.legend.contract.DataSourceView;
import com.dangdang.buy2.legend.contract.LegendView;
import com.dangdang.buy2.legend.contract.ModelDependent;
import com.dangdang.buy2.legend.contract.ProductListView;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description 优惠券响应结果
 */
public class PromotionResult extends BaseModel implements ModelDependent, ResponseParser {
    /**
     * Holds the promotion reply (status, message and promotionId). The two views are injected
     * through setViews.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int status;
    public String message;
    public String promotionId;

    public DataSourceView shopBrand;
    public ProductListView shopInfo;

    @Override
    public final Class[] getDependencies() {
        // This order sets the indices used in setViews: ProductListView at 0, DataSourceView at 1.
        // The two methods must change together.
        return new Class[]{ProductListView.class, DataSourceView.class};
    }

    @Override
    public final void setViews(List<LegendView> views) {
        if (PatchProxy.proxy(new Object[]{views}, this, changeQuickRedirect, false, 17270, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A list with fewer than two entries throws IndexOutOfBoundsException. Entries of other
        // types throw ClassCastException.
        shopInfo = (ProductListView) views.get(0);
        shopBrand = (DataSourceView) views.get(1);
    }

    @Override
    public void parser(Object o) {
        JSONObject object = (JSONObject) o;
        // A redirect or an empty object leaves all three fields as they were.
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 17269, new Class[]{JSONObject.class}, Void.TYPE).isSupported || StringUtils.isEmpty(object)) {
            return;
        }

        message = object.optString("msg");
        promotionId = object.optString("promotionId");

        // optInt returns 0 when status is missing or not numeric, so a status of 0 cannot be told
        // apart from an absent one.
        status = object.optInt("status");
    }
}
