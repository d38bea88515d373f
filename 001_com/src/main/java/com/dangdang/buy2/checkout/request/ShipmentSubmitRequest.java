/*
 * Submits the chosen shipping option for an order as a POST. The order and shipping values come
 * through the constructor. request adds orderSeqId and shipType, adds each optional field only
 * when non-empty, then settles pickUpCode and may override shipType from it. The fallback pick-up
 * code can be changed with setDefaultPickUpCode before request.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ShipmentSubmitRequest extends BaseCheckoutRequest {
    private String orderSeqId;
    private String shipType;
    private String shipDateType;
    private String pickUpId;
    private String pickUpTownId;
    private String expectedDeliveryTimeStart;
    private String expectedDeliveryTimeEnd;
    private String packingType;
    private String pickUpCode;

    public static ChangeQuickRedirect quickRedirect;
    /**
     * 默认的辅助id
     */
    private String defaultPickUpCode="0";

    public ShipmentSubmitRequest(Context context, HashMap<String, String> arguments, String orderSeqId, String shipType, String shipDateType, String packingType, String pickUpId, String pickUpTownId, String expectedDeliveryTimeStart, String expectedDeliveryTimeEnd, String pickUpCode) {
        super(context, arguments);
        setRequestPost(true);
        this.orderSeqId = orderSeqId;
        this.shipType = shipType;
        this.shipDateType = shipDateType;
        this.pickUpId = pickUpId;
        this.pickUpTownId = pickUpTownId;
        this.expectedDeliveryTimeStart = expectedDeliveryTimeStart;
        this.expectedDeliveryTimeEnd = expectedDeliveryTimeEnd;
        this.packingType = packingType;
        this.pickUpCode = pickUpCode;
    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8862, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(receiveMap);
        receiveMap.put("orderSeqId", this.orderSeqId);
        receiveMap.put("shipType", this.shipType);
        // TextUtils.isEmpty treats null and "" alike, so these keys are omitted rather than sent
        // blank.
        if (!TextUtils.isEmpty(this.shipDateType)) {
            receiveMap.put("shipDateType", this.shipDateType);
        }
        if (!TextUtils.isEmpty(this.packingType)) {
            receiveMap.put("packingType", this.packingType);
        }
        if (!TextUtils.isEmpty(this.pickUpId)) {
            receiveMap.put("pickUpId", this.pickUpId);
        }
        if (!TextUtils.isEmpty(this.pickUpTownId)) {
            receiveMap.put("pickUpTownId", this.pickUpTownId);
        }
        if (!TextUtils.isEmpty(this.expectedDeliveryTimeStart)) {
            receiveMap.put("expectedDeliveryTimeStart", this.expectedDeliveryTimeStart);
        }
        if (!TextUtils.isEmpty(this.expectedDeliveryTimeEnd)) {
            receiveMap.put("expectedDeliveryTimeEnd", this.expectedDeliveryTimeEnd);
        }
        // For shipType "11" an empty code takes defaultPickUpCode, which is "0" unless
        // setDefaultPickUpCode changed it; any other type takes a literal "0". The fallback is
        // written into the field, so a second request call sees the filled code.
        if ("11".equals(this.shipType)) {
            if (CommonUtils.isEmptyString(this.pickUpCode)) {
                this.pickUpCode = defaultPickUpCode;
            }
        } else if (CommonUtils.isEmptyString(this.pickUpCode)) {
            this.pickUpCode = "0";
        }

        // Any code other than "0" forces shipType "11" over the value put above. For example,
        // shipType "1" with pickUpCode "A7" sends shipType "11", while shipType "1" with no code
        // sends pickUpCode "0" and keeps "1".
        if (!CommonUtils.isEmptyString(this.pickUpCode) && !this.pickUpCode.equals("0")) {
            receiveMap.put("shipType", "11");
        }
        // Put unconditionally, unlike the optional keys, once the fallbacks have run.
        receiveMap.put("pickUpCode", this.pickUpCode);
    }

    /**
     * Call before request; it only matters for ship type "11" with an empty pick-up code.
     */
    public final void setDefaultPickUpCode(String code){
        this.defaultPickUpCode=code;
    }


    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8863, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonMap);
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/shipment/submit?";
    }

}
