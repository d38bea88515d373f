/*
 * Holds one filter entry whose fields map by Gson to JSON keys such as index, name and param1, and
 * converts it to and from a PageState. toFilterItem copies the six string fields into PageState
 * slots in a fixed pairing and copies param1 entry by entry into a new map. fromFilterItem applies
 * the inverse pairing but assigns whatever getParams returns rather than copying it. Both
 * conversions first offer the call to PatchProxy and return early when its result reports support.
 */
package com.dangdang.buy2.pintuan.model;

import com.dangdang.buy2.pintuan.state.PageState;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PintuanFilter {
    /**
     * Static and shared by all instances; each PatchProxy.proxy call below receives it, and a
     * supported result from that call replaces the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("index")
    private String index;
    @SerializedName("name")
    private String name;
    @SerializedName("order_style")
    private String orderStyle;
    @SerializedName("param")
    private String param;
    @SerializedName("img_style")
    private String imgStyle;
    @SerializedName("default_order")
    private String defaultOrder;
    @SerializedName("param1")
    private Map<String, String> param1;

    public PintuanFilter() {
    }

    public final Map<String, String> getParam1() {
        return this.param1;
    }

    /**
     * Builds a new PageState on every call, pairing index→total, name→page, orderStyle→size,
     * param→sort, imgStyle→order and defaultOrder→keyword; an index of "2" becomes a total of "2".
     */
    public final PageState toFilterItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17661, new Class[0], PageState.class);
        if (result.isSupported) {
            return (PageState) result.result;
        } else {
            PageState _item = new PageState();
            _item.setTotal(this.index);
            _item.setPage(this.name);
            _item.setSize(this.orderStyle);
            _item.setSort(this.param);
            _item.setOrder(this.imgStyle);
            _item.setKeyword(this.defaultOrder);
            // With no param1 the item's params are left untouched.
            if (this.param1 == null) {
                return _item;
            } else {
                // Copy the extra parameters into a fresh map on the item
                _item.setParams(new HashMap());
                Iterator<Map.Entry<String, String>> iterator = this.param1.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, String> element = iterator.next();
                    // The map is read back from the item on each pass, so entries land in the
                    // HashMap set above, never in param1 itself.
                    Map params = (Map) _item.getParams();
                    String key = element.getKey();
                    params.put(key, element.getValue());
                }

                return _item;
            }
        }
    }

    public final void fromFilterItem(PageState item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 17662, new Class[]{PageState.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item is ignored and every field keeps its value; otherwise all seven fields are
        // overwritten, nulls included.
        if (item != null) {
            this.index = item.getTotal();
            this.name = item.getPage();
            this.orderStyle = item.getSize();
            this.param = item.getSort();
            this.imgStyle = item.getOrder();
            this.defaultOrder = item.getKeyword();
            this.param1 = item.getParams();
        }
    }

    public final String getIndex() {
        return this.index;
    }

    public final void setIndex(String index) {
        this.index = index;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOrderStyle() {
        return this.orderStyle;
    }

    public final String getParam() {
        return this.param;
    }

    public final String getImgStyle() {
        return this.imgStyle;
    }

    public final void setImgStyle(String imgStyle) {
        this.imgStyle = imgStyle;
    }

    public final String getDefaultOrder() {
        return this.defaultOrder;
    }
}
