/*
 * Converts the checkout JSON reply into a CheckoutBaseModel that wraps a CheckoutMainModel.
 * parseBaseModel reads the envelope fields and, when a data object exists, hands the whole reply
 * to parseMainModel. parseMainModel pulls each section of data out as a JSON string and
 * deserializes it with Gson into its model class. The small getters turn a missing or mistyped key
 * into a fallback value (empty string, false or 0) instead of an exception, and parseEntity maps
 * an empty string to null, so an absent section ends up as a null model. Each method first lets a
 * PatchProxy patch replace its body when the proxy reports isSupported.
 */
package com.dangdang.buy2.checkout.request;

import com.dangdang.buy2.checkout.models.CheckOutFeeModel;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.CheckoutConsigneeSwitchModel;
import com.dangdang.buy2.checkout.models.CheckoutElectronicGiftCardModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.AmountEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BaseDataEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BookExtractionCode;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CashBalanceEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutBalancePayment;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutBottomAddressModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutConflictModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutOverseaIndentification;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutPointLimitsEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ConsigneeEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GoldenBellEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.InvoiceEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.LackProductsEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.LimitProductsEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PaymentEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PointEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.SpuLimitBuysEntity;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class CheckoutMainParser {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Takes the whole reply, not the data object. Returns null when there is no data object;
     * otherwise returns a model in which each absent or non-object section is null.
     */
    public static CheckoutMainModel parseMainModel(JSONObject jSONObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jSONObject}, null, patchRedirect, true, 8815, new Class[]{JSONObject.class}, CheckoutMainModel.class);
        if (patchProxyResult.isSupported) {
            return (CheckoutMainModel) patchProxyResult.result;
        }
        JSONObject dataJson;
        try {
            // Throws when data is missing or is not an object, for example data: [] or data: null,
            // and both cases give a null result below.
            dataJson = jSONObject.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
            dataJson = null;
        }
        if (dataJson == null) {
            return null;
        }
        CheckoutMainModel checkoutMainModel = new CheckoutMainModel();
        // Each section is turned from an object into a string and then read by Gson.
        // getJsonObjectString yields "" for a missing key, and parseEntity turns that into null.
        checkoutMainModel.setConflict(parseEntity(getJsonObjectString("conflict", dataJson), CheckoutConflictModel.class));
        checkoutMainModel.setCashBalance(parseEntity(getJsonObjectString("cashBalance", dataJson), CashBalanceEntity.class));
        checkoutMainModel.setConsignee(parseEntity(getJsonObjectString("consignee", dataJson), ConsigneeEntity.class));
        checkoutMainModel.setBaseData(parseEntity(getJsonObjectString("baseData", dataJson), BaseDataEntity.class));
        // This Gson instance serves the three list fields; single entities go through parseEntity,
        // which creates its own instance.
        Gson gson = new Gson();
        // List fields skip the empty-string check that parseEntity does, so a missing usedTypes
        // passes "" straight to the Gson wrapper.
        String jsonArrayString = getJsonArrayString("usedTypes", dataJson);
        // IntegerListType carries the List<Integer> element type, which a plain class literal
        // cannot express.
        Type type = new IntegerListType().getType();
        checkoutMainModel.setUsedTypes((List) NBSGsonInstrumentation.fromJson(gson, jsonArrayString, type));
        checkoutMainModel.setInvoice(parseEntity(getJsonObjectString("invoice", dataJson), InvoiceEntity.class));
        // A missing or non-boolean value becomes false.
        checkoutMainModel.setShowConsignee(getBooleanValue("showConsignee", dataJson));
        checkoutMainModel.setCanGetFreeCoupon(getBooleanValue("canGetFreeCoupon", dataJson));
        // A missing or non-numeric value becomes 0.
        checkoutMainModel.setCloseOvertime(getIntValue("closeOvertime", dataJson));
        checkoutMainModel.setCoupon(parseEntity(getJsonObjectString("coupon", dataJson), CouponEntity.class));
        checkoutMainModel.setPoint(parseEntity(getJsonObjectString("point", dataJson), PointEntity.class));
        checkoutMainModel.setPayment(parseEntity(getJsonObjectString("payment", dataJson), PaymentEntity.class));
        checkoutMainModel.setAmount(parseEntity(getJsonObjectString("amount", dataJson), AmountEntity.class));
        checkoutMainModel.setOverseaIdentification(parseEntity(getJsonObjectString("overseaIdentification", dataJson), CheckoutOverseaIndentification.class));
        checkoutMainModel.setOrders((List) NBSGsonInstrumentation.fromJson(gson, getJsonArrayString("orders", dataJson), new OrdersListType().getType()));
        checkoutMainModel.setGiftCard(parseEntity(getJsonObjectString("giftCard", dataJson), GiftCardEntity.class));
        // vCard is parsed into the same GiftCardEntity class as giftCard, so both sections are
        // read with one JSON shape.
        checkoutMainModel.setVCard(parseEntity(getJsonObjectString("vCard", dataJson), GiftCardEntity.class));
        checkoutMainModel.setElectronicGiftCard(parseEntity(getJsonObjectString("electronicGiftCard", dataJson), CheckoutElectronicGiftCardModel.class));
        checkoutMainModel.setGoldenBell(parseEntity(getJsonObjectString("goldenBell", dataJson), GoldenBellEntity.class));
        checkoutMainModel.setFreightDetail(parseEntity(getJsonObjectString("freightDetail", dataJson), CheckOutFeeModel.class));
        // Reads the key taxtDetail exactly as written; any other spelling from the server leaves
        // the tax detail null.
        checkoutMainModel.setTaxDetail(parseEntity(getJsonObjectString("taxtDetail", dataJson), CheckOutFeeModel.class));
        checkoutMainModel.setConsigneeSwitch(parseEntity(getJsonObjectString("consigneeSwitch", dataJson), CheckoutConsigneeSwitchModel.class));
        checkoutMainModel.setBookExtractionCode(parseEntity(getJsonObjectString("bookExtractionCode", dataJson), BookExtractionCode.class));
        checkoutMainModel.setSpuLimitBuys(parseEntity(getJsonObjectString("spuLimitBuys", dataJson), SpuLimitBuysEntity.class));
        checkoutMainModel.setLackProducts(parseEntity(getJsonObjectString("lackProducts", dataJson), LackProductsEntity.class));
        checkoutMainModel.setLimitProducts(parseEntity(getJsonObjectString("limitProducts", dataJson), LimitProductsEntity.class));
        checkoutMainModel.setBalancePayment(parseEntity(getJsonObjectString("balancePayment", dataJson), CheckoutBalancePayment.class));
        checkoutMainModel.setBottomAddress(parseEntity(getJsonObjectString("bottomAddress", dataJson), CheckoutBottomAddressModel.class));
        checkoutMainModel.setPointLimits(parseEntity(getJsonObjectString("pointLimits", dataJson), CheckoutPointLimitsEntity.class));
        String jsonArrayString3 = getJsonArrayString("noSevenDaysSupportProducts", dataJson);
        // UnsupportRefundListToken supplies the element type for this list.
        checkoutMainModel.setNoSevenDaysSupportProducts((List) NBSGsonInstrumentation.fromJson(gson, jsonArrayString3, new UnsupportRefundListToken().getType()));
        try {
            // There is no fallback here: when the key is missing the setter is never called, and
            // the model keeps its own default.
            checkoutMainModel.setWarningMsgCanClose(dataJson.getBoolean("warningMsgCanClose"));
        } catch (JSONException e9) {
        }
        try {
            // Each string field below falls back to "" when its key is missing, so callers get
            // empty text rather than an unset field.
            checkoutMainModel.setWarnGetFreeCouponDelayTips(dataJson.getString("warnGetFreeCouponDelayTips"));
        } catch (JSONException e10) {
            checkoutMainModel.setWarnGetFreeCouponDelayTips("");
        }
        try {
            checkoutMainModel.setWarningMsg(dataJson.getString("warningMsg"));
        } catch (JSONException e11) {
            checkoutMainModel.setWarningMsg("");
        }
        try {
            checkoutMainModel.setPayType(dataJson.getString("payType"));
        } catch (JSONException e12) {
            checkoutMainModel.setPayType("");
        }
        try {
            checkoutMainModel.setPayAppType(dataJson.getString("payAppType"));
        } catch (JSONException e13) {
            checkoutMainModel.setPayAppType("");
        }
        try {
            checkoutMainModel.setUnsupportSevenday(dataJson.getString("unsupportSevenday"));
        } catch (JSONException e14) {
            checkoutMainModel.setUnsupportSevenday("");
        }
        try {
            checkoutMainModel.setCommitButtonTitle(dataJson.getString("commitButtonTitle"));
        } catch (JSONException e15) {
            checkoutMainModel.setCommitButtonTitle("");
        }
        try {
            checkoutMainModel.setGotoLink(dataJson.getString("gotoLink"));
        } catch (JSONException e16) {
            checkoutMainModel.setGotoLink("");
        }
        return checkoutMainModel;
    }

    /**
     * Returns the value at the key as JSON text. Returns "" when the key is missing or its value
     * is not an object, because getJSONObject throws then; parseEntity reads "" as absent.
     */
    private static String getJsonObjectString(String str, JSONObject jSONObject) {
        Object obj = jSONObject;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str, obj}, null, patchRedirect, true, 8816, new Class[]{String.class, JSONObject.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        try {
            Object jsonObject = jSONObject.getJSONObject(str);
            return !(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) jsonObject);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Works like getJsonObjectString but for arrays; a missing or non-array key also prints a
     * stack trace before returning "".
     */
    private static String getJsonArrayString(String str, JSONObject jSONObject) {
        Object obj = jSONObject;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str, obj}, null, patchRedirect, true, 8817, new Class[]{String.class, JSONObject.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        try {
            Object jsonArray = jSONObject.getJSONArray(str);
            return !(jsonArray instanceof JSONArray) ? jsonArray.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns a boxed Boolean; FALSE covers both a missing key and a value that org.json cannot
     * read as a boolean.
     */
    private static Boolean getBooleanValue(String str, JSONObject jSONObject) {
        Object obj = jSONObject;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str, obj}, null, patchRedirect, true, 8818, new Class[]{String.class, JSONObject.class}, Boolean.class);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        try {
            return Boolean.valueOf(jSONObject.getBoolean(str));
        } catch (JSONException e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Returns 0 for a missing or unreadable key, so callers cannot tell a real 0 from an absent
     * value.
     */
    private static int getIntValue(String str, JSONObject jSONObject) {
        Object obj = jSONObject;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str, obj}, null, patchRedirect, true, 8819, new Class[]{String.class, JSONObject.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        try {
            return jSONObject.getInt(str);
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Returns null for a null or empty string without calling Gson. Otherwise it deserializes into
     * cls with a fresh Gson instance, and any exception from that step is not caught here.
     */
    private static <T> T parseEntity(String str, Class<T> cls) {
        Class<T> cls2 = cls;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str, cls2}, null, patchRedirect, true, 8820, new Class[]{String.class, Class.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return (T) patchProxyResult.result;
        }
        if (StringUtils.isNullOrEmpty(str)) {
            return null;
        }
        Gson gson = new Gson();
        return NBSGsonInstrumentation.fromJson(gson, str, cls2);
    }

    /**
     * Builds the envelope. errorCode, errorMsg and popup are each read in their own try block, so
     * a missing field leaves only that setter uncalled.
     */
    public static CheckoutBaseModel<CheckoutMainModel> parseBaseModel(JSONObject jSONObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jSONObject}, null, patchRedirect, true, 8821, new Class[]{JSONObject.class}, CheckoutBaseModel.class);
        if (patchProxyResult.isSupported) {
            return (CheckoutBaseModel) patchProxyResult.result;
        }
        CheckoutBaseModel<CheckoutMainModel> checkoutBaseModel = new CheckoutBaseModel<>();
        try {
            checkoutBaseModel.setErrorCode(jSONObject.getInt("errorCode"));
        } catch (JSONException e) {
        }
        try {
            checkoutBaseModel.setErrorMsg(jSONObject.getString("errorMsg"));
        } catch (JSONException e2) {
        }
        try {
            // A missing or non-object popup leaves popup unset.
            Object jSONObject2 = jSONObject.getJSONObject("popup");
            checkoutBaseModel.setPopup(parseEntity(!(jSONObject2 instanceof JSONObject) ? jSONObject2.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) jSONObject2), CheckoutBaseModel.PopupEntity.class));
        } catch (JSONException e3) {
        }
        Object obj = null;
        try {
            // Used here only to test that data is present; parseMainModel reads data again itself
            // from the full reply.
            obj = jSONObject.getJSONObject("data");
        } catch (JSONException e4) {
        }
        if (obj != null) {
            // Passes the full reply, as parseMainModel expects.
            checkoutBaseModel.setData(parseMainModel(jSONObject));
        }
        return checkoutBaseModel;
    }
}
