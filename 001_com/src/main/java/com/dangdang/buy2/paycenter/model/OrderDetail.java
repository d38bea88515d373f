/*
 * Models the order detail shown after payment, filled by Gson from JSON: amounts, receiver contact
 * and address, package and arrival remarks with style and link, layer entries, share and
 * mini-program fields, and flags for address editing and receiver display. Most fields only have
 * getters. layerItems has no JSON key and is filled only when parseLayerItems is handed a separate
 * JSON string, so getLayerItems returns null until that call succeeds. parseLayerItems builds a
 * new Gson and takes the list type from LayerListTypeToken.
 */
package com.dangdang.buy2.paycenter.model;

import com.dangdang.buy2.paycenter.request.TextStyleRange;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.List;

@NBSInstrumented
public final class OrderDetail {
    /**
     * Static hook read by PatchProxy in parseLayerItems; when the proxied call reports
     * isSupported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("sfAmount")
    private String sfAmount;

    @SerializedName("discountFeeAmount")
    private String discountFeeAmount;

    @SerializedName("receiverName")
    private String receiverName;
    @SerializedName("receiverMobile")
    private String receiverMobile;
    @SerializedName("receiverAddress")
    private String receiverAddress;
    @SerializedName("receiverAddressLink")
    private String receiverAddressLink;

    @SerializedName("packageAndArriveTimeRemark")
    private String packageAndArriveTimeRemark;
    @SerializedName("packageAndArriveRemarkStyle")
    private String packageAndArriveRemarkStyle;
    @SerializedName("packageAndArriveTimeLink")
    private String packageAndArriveTimeLink;

    /**
     * Each OrderLayer carries only one int, read from the layerTypes key.
     */
    @SerializedName("layers")
    private List<OrderLayer> layers;
    @SerializedName("shareContent")
    private String shareContent;

    @SerializedName("explain")
    private String explain;

    @SerializedName("showEditAddress")
    private boolean showEditAddress;

    @SerializedName("alertTip")
    private String alertTip;

    private List<TextStyleRange> layerItems;

    @SerializedName("parentIdList")
    private List<String> parentIdList;

    @SerializedName("paySuccessShareAppImage")
    private String paySuccessShareAppImage;

    @SerializedName("title")
    private String title;

    @SerializedName("shareJumpUrl")
    private String shareJumpUrl;

    @SerializedName("wxMiniUserName")
    private String wxMiniUserName;

    @SerializedName("wxMiniPath")
    private String wxMiniPath;

    @SerializedName("shareSmallImage")
    private String shareSmallImage;

    /**
     * The JSON key also names packageAndArrive, while the field and its getter drop that part; the
     * key string must stay as written to bind.
     */
    @SerializedName("isShowReceiverNameAndpackageAndArrive")
    private boolean isShowReceiverNameAndArrive;

    public final String getPaySuccessShareAppImage() {
        return paySuccessShareAppImage;
    }

    public final String getTitle() {
        return title;
    }

    public final String getShareJumpUrl() {
        return shareJumpUrl;
    }

    public final String getWxMiniUserName() {
        return wxMiniUserName;
    }

    public final String getWxMiniPath() {
        return wxMiniPath;
    }

    public final String getShareSmallImage() {
        return shareSmallImage;
    }

    public final boolean isShowReceiverNameAndArrive() {
        return isShowReceiverNameAndArrive;
    }

    public final List<TextStyleRange> getLayerItems() {
        return layerItems;
    }

    /**
     * Reads the plural JSON key layerTypes into a single int; a missing key leaves it at 0.
     */
    public static final class OrderLayer {
        @SerializedName("layerTypes")
        private int layerType;

        public final int getLayerType() {
            return layerType;
        }
    }

    public final void parseLayerItems(String layerItemsJson) {
        if(PatchProxy.proxy(new Object[]{layerItemsJson}, this, patchRedirect, false, 17324, new Class[]{String.class}, void.class).isSupported){
            return;
        }

        // A null or empty string leaves layerItems untouched, so a list parsed earlier stays in
        // place.
        if (StringUtils.isNullOrEmpty(layerItemsJson)) {
            return;
        }
        Gson gson = new Gson();

        // The TypeToken subclass keeps the element type TextStyleRange, which a plain List.class
        // would lose to erasure, so Gson builds TextStyleRange objects rather than generic maps.
        Type type = new LayerListTypeToken().getType();

        // Replaces any earlier list with the newly parsed one; the cast is unchecked and relies on
        // the type passed in.
        layerItems = (List<TextStyleRange>) NBSGsonInstrumentation.fromJson(gson, layerItemsJson, type);

    }

    public final String getShareContent() {
        return shareContent;
    }

    public final String getExplain() {
        return explain;
    }

    public final boolean isShowEditAddress() {
        return showEditAddress;
    }

    public final String getAlertTip() {
        return alertTip;
    }

    public final List<String> getParentIdList() {
        return parentIdList;
    }

    public final String getSfAmount() {
        return sfAmount;
    }

    public final String getDiscountFeeAmount() {
        return discountFeeAmount;
    }

    public final String getReceiverName() {
        return receiverName;
    }

    public final String getReceiverMobile() {
        return receiverMobile;
    }

    public final String getReceiverAddress() {
        return receiverAddress;
    }

    public final String getReceiverAddressLink() {
        return receiverAddressLink;
    }

    public final String getPackageAndArriveTimeRemark() {
        return packageAndArriveTimeRemark;
    }

    public final String getPackageAndArriveRemarkStyle() {
        return packageAndArriveRemarkStyle;
    }

    public final String getPackageAndArriveTimeLink() {
        return packageAndArriveTimeLink;
    }

    public final List<OrderLayer> getLayers() {
        return layers;
    }

}
