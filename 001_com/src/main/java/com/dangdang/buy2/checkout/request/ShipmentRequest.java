/*
 * Loads the delivery options for one order sequence and maps the reply into CheckoutDeliveryModel
 * objects. The order sequence id comes in through the constructor and is put into the request map.
 * hanler reads data.freightRuleUrl and then each entry of data.ships. For each ship it fills the
 * delivery date text with its coloured spans, the reservable date labels, the reservable days with
 * their time slots, and any pickup cabinet details, using the private parse helpers. Results stay
 * in the public fields deliveryModels, freightRuleUrl and pickUpCabinetCode for the caller to read
 * after the reply is handled.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ColorFontPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 获取配送方式
 */
public final class ShipmentRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per instance and cleared on each reply that carries a data object, so a caller
     * holding this list sees it refilled in place.
     */
    public ArrayList<CheckoutDeliveryModel> deliveryModels = new ArrayList<>();
    public String freightRuleUrl;
    private String orderSeqId;
    /**
     * Cabinet code of the ship entry whose shipTypeId is 11. It keeps its old value when no such
     * entry appears in a reply.
     */
    public String pickUpCabinetCode;

    /**
     * The third argument is the order sequence id; it is stored and later put into the map as
     * orderSeqId.
     */
    public ShipmentRequest(Context context, HashMap<String, String> hashMap, String str) {
        super(context, hashMap);
        this.orderSeqId = str;
    }

    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 8841, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("orderSeqId", this.orderSeqId);
    }

    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 8842, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        // The base class sees the raw reply before any parsing here.
        super.hanler(jsonObject);

        JSONObject data = jsonObject.optJSONObject("data");
        // With no data object the method returns before clearing, so the models, freightRuleUrl
        // and pickUpCabinetCode from the previous reply remain.
        if (data == null) {
            return;
        }
        this.deliveryModels.clear();
        // Set before the ships check, so a reply with an empty or missing ships array still
        // replaces the rule link and leaves deliveryModels empty.
        this.freightRuleUrl = data.optString("freightRuleUrl", "");
        JSONArray ships = data.optJSONArray("ships");
        if (ships != null) {
            if (ships.length() <= 0) {
                return;
            }

                for (int i = 0; i < ships.length(); i++) {
                    // The try sits inside the loop. A JSONException on one entry, such as a
                    // non-object element that makes getJSONObject throw, skips only that ship, and
                    // parsing goes on with the next.
                    try {
                        JSONObject ship = ships.getJSONObject(i);
                        if (ship != null) {
                            CheckoutDeliveryModel checkoutDeliveryModel = new CheckoutDeliveryModel();
                            // Every text field defaults to "" and isSelected to false. Because
                            // shipTypeId is never null, the equals call on it below cannot fail.
                            checkoutDeliveryModel.shipTypeId = ship.optString("shipTypeId", "");
                            checkoutDeliveryModel.shipTypeName = ship.optString("shipTypeName", "");
                            checkoutDeliveryModel.shipTypeFreight = ship.optString("shipTypeFreight", "");
                            checkoutDeliveryModel.shipTypeTips = ship.optString("shipTypeTips", "");
                            checkoutDeliveryModel.shipPageType = ship.optString("shipPageType", "");
                            checkoutDeliveryModel.orderSequenceId = ship.optString("orderSequenceId", "");
                            checkoutDeliveryModel.isSelected = ship.optBoolean("isSelected", false);
                            // Null when the ship has no deliveryDate object; see
                            // parseDeliveryDateDesc.
                            checkoutDeliveryModel.deliveryDate = parseDeliveryDateDesc(ship.optJSONObject("deliveryDate"));
                            // 解析预约日期标签
                            if (!PatchProxy.proxy(new Object[]{ship, checkoutDeliveryModel}, this, changeQuickRedirect, false, 8845, new Class[]{JSONObject.class, CheckoutDeliveryModel.class}, Void.TYPE).isSupported && ship != null) {
                                final JSONArray labelArray = ship.optJSONArray("reserveDateLabels");
                                if (labelArray != null) {
                                    if (labelArray.length() > 0) {
                                        for (int j = 0; j < labelArray.length(); j++) {
                                            JSONObject labelObject = labelArray.optJSONObject(j);
                                            if (labelObject != null) {
                                                CheckoutDeliveryModel.ReserveDateLabels reserveDateLabels = new CheckoutDeliveryModel.ReserveDateLabels();
                                                reserveDateLabels.labelName = labelObject.optString("labelName", "");
                                                // A missing labelId reads as 0.
                                                reserveDateLabels.labelId = labelObject.optInt("labelId", 0);
                                                reserveDateLabels.isSelected = labelObject.optBoolean("isSelected", false);
                                                if (checkoutDeliveryModel.reserveDateLabelsList == null) {
                                                    checkoutDeliveryModel.reserveDateLabelsList = new ArrayList<>();
                                                }
                                                checkoutDeliveryModel.reserveDateLabelsList.add(reserveDateLabels);
                                            }
                                        }
                                    }
                                }
                            }
                            // Fills reserveDeliveryInfoList on this same model before the model is
                            // added to deliveryModels.
                            parseReserveDeliveryInfo(ship, checkoutDeliveryModel);
                            // optString without a fallback returns "" for a missing key, so a ship
                            // without a cabinetCode gets no PickUpCabinet object here.
                            String cabinetCode = ship.optString("cabinetCode");
                            if (!CommonUtils.isEmptyString(cabinetCode)) {
                                checkoutDeliveryModel.pickUpCabinet = new PickUpCabinet();
                                checkoutDeliveryModel.pickUpCabinet.setCabinetCode(cabinetCode);
                                checkoutDeliveryModel.pickUpCabinet.setCabinetName(ship.optString("cabinetName"));
                                checkoutDeliveryModel.pickUpCabinet.setDistanceDisplay(ship.optString("distanceDisplay"));
                                parseCabinets(checkoutDeliveryModel.pickUpCabinet, ship.optJSONArray("cabinets"));
                            }
                            this.deliveryModels.add(checkoutDeliveryModel);
                            // For ship type id 11 the cabinet code is copied even when it is
                            // empty. If several entries carry that id, the last one wins.
                            if (checkoutDeliveryModel.shipTypeId.equals("11")) {
                                this.pickUpCabinetCode = cabinetCode;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        return;
    }

    /**
     * Builds the cabinet list for a pickup entry. A null target does nothing, and a null or empty
     * cabinets array leaves the target's list unchanged. Missing text fields come through as "",
     * missing isRecommend or isChecked come through as 0, and non-object elements are skipped.
     */
    private void parseCabinets(PickUpCabinet pickUpCabinet, JSONArray cabinets) {
        if (PatchProxy.proxy(new Object[]{pickUpCabinet, cabinets}, this, changeQuickRedirect, false, 8843, new Class[]{PickUpCabinet.class, JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pickUpCabinet == null) {
            return;
        }
        if (cabinets != null && cabinets.length() > 0) {
            List<PickUpCabinet.CabinetsEntity> arrayList = new ArrayList<>();
            for (int i = 0; i < cabinets.length(); i++) {
                JSONObject cabinetObject = cabinets.optJSONObject(i);
                if (cabinetObject != null) {
                    PickUpCabinet.CabinetsEntity cabinetsEntity = new PickUpCabinet.CabinetsEntity();
                    cabinetsEntity.setCabinetCode(cabinetObject.optString("cabinetCode"));
                    cabinetsEntity.setCabinetName(cabinetObject.optString("cabinetName"));
                    cabinetsEntity.setCabinetAddress(cabinetObject.optString("cabinetAddress"));
                    cabinetsEntity.setCabinetType(cabinetObject.optString("cabinetType"));
                    cabinetsEntity.setLatitude(cabinetObject.optString("latitude"));
                    cabinetsEntity.setLongitude(cabinetObject.optString("longitude"));
                    cabinetsEntity.setDistanceDisplay(cabinetObject.optString("distanceDisplay"));
                    cabinetsEntity.setIsRecommend(cabinetObject.optInt("isRecommend"));
                    cabinetsEntity.setIsChecked(cabinetObject.optInt("isChecked"));
                    arrayList.add(cabinetsEntity);
                }
            }
            // Set only after the loop, so an array whose elements are all non-objects still gives
            // the target an empty list.
            pickUpCabinet.setCabinetsEntityList(arrayList);
        }
    }

    /**
     * Turns a deliveryDate object into display text plus coloured spans: deliveryDateDesc becomes
     * str, and each colorRange item becomes a FontStyle. Without a patch it returns null only for
     * a null input. For example, {"deliveryDateDesc":"Arrives
     * tomorrow","colorRange":[{"orgin":0,"length":7}]} gives str "Arrives tomorrow" with one span
     * that starts at 0 and has length 7.
     */
    private ColorFontPosition parseDeliveryDateDesc(JSONObject deliveryDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deliveryDate}, this, changeQuickRedirect, false, 8844, new Class[]{JSONObject.class}, ColorFontPosition.class);
        if (result.isSupported) {
            return (ColorFontPosition) result.result;
        }
        if (deliveryDate == null) {
            return null;
        }
        ColorFontPosition colorFontPosition = new ColorFontPosition();
        colorFontPosition.str = deliveryDate.optString("deliveryDateDesc", "");
        JSONArray colorRange = deliveryDate.optJSONArray("colorRange");
        if (colorRange != null && colorRange.length() > 0) {
            for (int i = 0; i < colorRange.length(); i++) {
                try {
                    JSONObject rangeObject = colorRange.getJSONObject(i);
                    if (rangeObject != null) {
                        ColorFontPosition.FontStyle fontStyle = new ColorFontPosition.FontStyle(0, 0);
                        // The reply key is spelled orgin; changing the spelling here would give
                        // every span a start of 0.
                        fontStyle.start = rangeObject.optInt("orgin", 0);
                        fontStyle.length = rangeObject.optInt("length", 0);
                        // colorPos stays null, not empty, when no range object is read.
                        if (colorFontPosition.colorPos == null) {
                            colorFontPosition.colorPos = new ArrayList<>();
                        }
                        colorFontPosition.colorPos.add(fontStyle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return colorFontPosition;
    }

    /**
     * Adds one ReserveDeliveryInfo for each object in reservedDeliveryInfo. Each carries its date
     * title, weekday, holiday and selected flags, and the time slots from its reservedTime array.
     * The whole body is skipped when a patch handles the call or when ship is null.
     */
    private void parseReserveDeliveryInfo(JSONObject ship, CheckoutDeliveryModel checkoutDeliveryModel) {
        if (!PatchProxy.proxy(new Object[]{ship, checkoutDeliveryModel}, this, changeQuickRedirect, false, 8846, new Class[]{JSONObject.class, CheckoutDeliveryModel.class}, Void.TYPE).isSupported) {
            if (ship != null) {
                JSONArray infoArray = ship.optJSONArray("reservedDeliveryInfo");
                if (infoArray != null && infoArray.length() > 0) {
                    for (int i = 0; i < infoArray.length(); i++) {
                        JSONObject infoObject = infoArray.optJSONObject(i);
                        if (infoObject != null) {
                            CheckoutDeliveryModel.ReserveDeliveryInfo reserveDeliveryInfo = new CheckoutDeliveryModel.ReserveDeliveryInfo();
                            reserveDeliveryInfo.titleDate = infoObject.optString("titleDate", "");
                            reserveDeliveryInfo.week = infoObject.optString("week", "");
                            reserveDeliveryInfo.isHoliday = infoObject.optBoolean("isHoliday", false);
                            reserveDeliveryInfo.isSelected = infoObject.optBoolean("isSelected", false);
                            JSONArray timeArray = infoObject.optJSONArray("reservedTime");
                            if (timeArray != null && timeArray.length() > 0) {
                                for (int j = 0; j < timeArray.length(); j++) {
                                    JSONObject timeObject = timeArray.optJSONObject(j);
                                    if (timeObject != null) {
                                        CheckoutDeliveryModel.ReserveTime reserveTime = new CheckoutDeliveryModel.ReserveTime();
                                        reserveTime.timeSlot = timeObject.optString("timeSlot", "");
                                        reserveTime.name = timeObject.optString("name", "");
                                        reserveTime.isSelected = timeObject.optBoolean("isSelected", false);
                                        reserveTime.startTime = timeObject.optString("startTime", "");
                                        reserveTime.endTime = timeObject.optString("endTime", "");
                                        // Unlike reserveDeliveryInfoList below, reserveTimeList is
                                        // not created here, so the code relies on a new
                                        // ReserveDeliveryInfo already holding a list.
                                        reserveDeliveryInfo.reserveTimeList.add(reserveTime);
                                    }
                                }
                            }
                            // Created lazily, so a ship without usable entries keeps a null list
                            // rather than an empty one.
                            if (checkoutDeliveryModel.reserveDeliveryInfoList == null) {
                                checkoutDeliveryModel.reserveDeliveryInfoList = new ArrayList<>();
                            }
                            checkoutDeliveryModel.reserveDeliveryInfoList.add(reserveDeliveryInfo);
                        }
                    }
                }
            }
        }
    }

    public final String getGatewayUrl(Map<String, String> map) {
        return "/mservice-api/shipment/get?";
    }
}
