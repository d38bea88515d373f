/*
 * Fetches invoice options from the invoice/get gateway path and parses the reply by hand into a
 * CheckoutInvoiceModel, which callers get through getInvoiceModel. hanler reads the scalar fields
 * of the data object, then calls parseInvoiceInfos and parseInvoiceHistory. Each invoice info
 * calls parseReceiptTypes, which calls parseInvoiceContents and then parseColorRanges, and it
 * calls parseInvoiceCategories for its content detail. Each list parser returns null for an array
 * that isNullJSONArray rejects. Otherwise it keeps the accepted object entries in order and drops
 * the rest. Missing scalar fields fall back to the org.json opt defaults: empty string, 0 or
 * false.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.buy2.checkout.models.CheckoutInvoiceCategory;
import com.dangdang.buy2.checkout.models.CheckoutInvoiceContent;
import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.dangdang.buy2.checkout.models.CheckoutReceiptType;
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

public final class InvoiceLoader extends BaseCheckoutRequest {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final String getGatewayUrl(Map<String, String> paramMap) {
        return "/mservice-api/invoice/get?";
    }

    /**
     * str is the parent invoice info's content, copied into each receipt type built here.
     */
    private List<CheckoutReceiptType> parseReceiptTypes(JSONArray array, String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{array, str}, this, patchRedirect, false, 8807, new Class[]{JSONArray.class, String.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        } else if (isNullJSONArray(array)) {
            return null;
        } else {
            List<CheckoutReceiptType> receiptTypes = new ArrayList<>();
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObj = array.optJSONObject(i);
                if (!isNullJSONObject(jsonObj)) {
                    CheckoutReceiptType obj = new CheckoutReceiptType();
                    obj.content = str;
                    obj.name = jsonObj.optString("name");
                    obj.category = jsonObj.optInt("category");
                    obj.isShowHintButton = jsonObj.optBoolean("isShowHintButton");
                    obj.hintMessage = jsonObj.optString("hintMessage");
                    obj.hintTitle = jsonObj.optString("hintTitle");
                    // Nested contents are parsed on their own; a missing array leaves contents
                    // null.
                    obj.contents = parseInvoiceContents(jsonObj.optJSONArray("contents"));
                    try {
                        // hintButton is optional. When the object is absent, this call throws
                        // before a HintButton is created, so the field stays null. When the object
                        // exists but a field is missing, the HintButton keeps the fields read so
                        // far. For example, if text is present and styleType is absent, text is
                        // kept and styleType and actionType stay at their defaults.
                        JSONObject hintJson = jsonObj.getJSONObject("hintButton");
                        obj.hintButton = new CheckoutReceiptType.HintButton();
                        obj.hintButton.text = hintJson.getString("text");
                        obj.hintButton.styleType = hintJson.getInt("styleType");
                        obj.hintButton.actionType = hintJson.getInt("actionType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The entry is added even when reading the hint button failed.
                    receiptTypes.add(obj);
                }
            }
            return receiptTypes;
        }
    }

    /**
     * Reads each category's name and reads its products as strings; products stays unset when the
     * array is rejected.
     */
    private List<CheckoutInvoiceCategory> parseInvoiceCategories(JSONArray array) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 8806, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        } else if (isNullJSONArray(array)) {
            return null;
        } else {
            List<CheckoutInvoiceCategory> categories = new ArrayList<>();
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObj = array.optJSONObject(i);
                if (!isNullJSONObject(jsonObj)) {
                    CheckoutInvoiceCategory obj = new CheckoutInvoiceCategory();
                    obj.name = jsonObj.optString("name");
                    JSONArray prodJson = jsonObj.optJSONArray("products");
                    if (!isNullJSONArray(prodJson)) {
                        List<String> products = new ArrayList<>();
                        int prodSize = prodJson.length();
                        for (int j = 0; j < prodSize; j++) {
                            // optString turns a non-string item into its text form, so 12 becomes
                            // "12".
                            products.add(prodJson.optString(j));
                        }
                        obj.products = products;
                    }
                    categories.add(obj);
                }
            }
            return categories;
        }
    }

    public InvoiceLoader(Context context, HashMap<String, String> hashMap) {
        super(context, hashMap);
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 8804, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs first, then the parsing below reads the same reply.
        super.hanler(jSONObject);
        JSONObject json = jSONObject.optJSONObject("data");
        // When data is absent or rejected, invoiceModel is not replaced, so the model from an
        // earlier reply stays visible.
        if (!isNullJSONObject(json)) {
            this.invoiceModel = new CheckoutInvoiceModel();
            this.invoiceModel.isCompanyTitle = json.optBoolean("isCompanyTitle");
            this.invoiceModel.invoiceTitle = json.optString("invoiceTitle");
            this.invoiceModel.taxpayerId = json.optString("taxpayerId");
            this.invoiceModel.tips = json.optString("tips");
            this.invoiceModel.tipsCanClose = json.optBoolean("tipsCanClose");
            this.invoiceModel.notice = json.optString("notice");
            // Either list may be null when its array is absent.
            this.invoiceModel.invoiceInfoList = parseInvoiceInfos(json.optJSONArray("invoiceInfos"));
            this.invoiceModel.historyList = parseInvoiceHistory(json.optJSONArray("custInvoices"));
        }
    }

    /**
     * Builds one InvoiceInfo per accepted entry, including its receipt types and, when present,
     * its content detail.
     */
    private List<CheckoutInvoiceModel.InvoiceInfo> parseInvoiceInfos(JSONArray array) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 8805, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        } else if (isNullJSONArray(array)) {
            return null;
        } else {
            List<CheckoutInvoiceModel.InvoiceInfo> invoiceInfos = new ArrayList<>();
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObj = array.optJSONObject(i);
                if (!isNullJSONObject(jsonObj)) {
                    CheckoutInvoiceModel.InvoiceInfo obj = new CheckoutInvoiceModel.InvoiceInfo();
                    obj.orderSequenceId = jsonObj.optString("orderSequenceId");
                    obj.shopName = jsonObj.optString("shopName");
                    obj.category = jsonObj.optInt("category");
                    obj.content = jsonObj.optString("content");
                    obj.tel = jsonObj.optString("tel");
                    obj.restrictTips = jsonObj.optString("restrictTips");
                    obj.isSupportPaperTaxpayerId = jsonObj.optBoolean("isSupportPaperTaxpayerId", false);
                    // This line must stay after the content line, because parseReceiptTypes copies
                    // obj.content into every receipt type.
                    obj.receiptTypeList = parseReceiptTypes(jsonObj.optJSONArray("receiptTypes"), obj.content);
                    JSONObject detailJson = jsonObj.optJSONObject("contentDetail");
                    // title and categoryList are only set when contentDetail is present; otherwise
                    // they keep the class defaults.
                    if (!isNullJSONObject(detailJson)) {
                        obj.title = detailJson.optString("title");
                        // The server key is categorys, spelled exactly as written here.
                        obj.categoryList = parseInvoiceCategories(detailJson.optJSONArray("categorys"));
                    }
                    invoiceInfos.add(obj);
                }
            }
            return invoiceInfos;
        }
    }

    /**
     * Each history entry keeps only id, invoice title and taxpayer id.
     */
    private List<CheckoutInvoiceModel.InvoiceHistory> parseInvoiceHistory(JSONArray array) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 8810, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        } else if (isNullJSONArray(array)) {
            return null;
        } else {
            List<CheckoutInvoiceModel.InvoiceHistory> invoices = new ArrayList<>();
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObj = array.optJSONObject(i);
                if (!isNullJSONObject(jsonObj)) {
                    CheckoutInvoiceModel.InvoiceHistory obj = new CheckoutInvoiceModel.InvoiceHistory();
                    obj.id = jsonObj.optString("id");
                    obj.invoiceTitle = jsonObj.optString("invoiceTitle");
                    obj.taxpayerId = jsonObj.optString("taxpayerId");
                    invoices.add(obj);
                }
            }
            return invoices;
        }
    }

    /**
     * Each content gets a ColorFontPosition that pairs its notice text with the ranges read from
     * colorRanges.
     */
    private List<CheckoutInvoiceContent> parseInvoiceContents(JSONArray array) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 8808, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        } else if (isNullJSONArray(array)) {
            return null;
        } else {
            List<CheckoutInvoiceContent> contents = new ArrayList<>();
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObj = array.optJSONObject(i);
                if (!isNullJSONObject(jsonObj)) {
                    CheckoutInvoiceContent obj = new CheckoutInvoiceContent();
                    obj.name = jsonObj.optString("name");
                    obj.isCanShowDetail = jsonObj.optBoolean("isCanShowDetail");
                    ColorFontPosition position = new ColorFontPosition();
                    position.str = jsonObj.optString("notice");
                    position.colorPos = parseColorRanges(jsonObj.optJSONArray("colorRanges"));
                    obj.colorFontPosition = position;
                    contents.add(obj);
                }
            }
            return contents;
        }
    }

    /**
     * Ranges are stored as a start and a length, not a start and an end: location 4 with length 2
     * gives start 4 and length 2.
     */
    private List<ColorFontPosition.FontStyle> parseColorRanges(JSONArray array) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 8809, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        } else if (isNullJSONArray(array)) {
            return null;
        } else {
            List<ColorFontPosition.FontStyle> fontStyles = new ArrayList<>();
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObj = array.optJSONObject(i);
                if (!isNullJSONObject(jsonObj)) {
                    ColorFontPosition.FontStyle obj = new ColorFontPosition.FontStyle();
                    obj.length = jsonObj.optInt("length");
                    // The server's location field maps to start; a missing field gives 0.
                    obj.start = jsonObj.optInt("location");
                    fontStyles.add(obj);
                }
            }
            return fontStyles;
        }
    }

    /**
     * Returns null until hanler sees a usable data object.
     */
    public final CheckoutInvoiceModel getInvoiceModel() {
        return this.invoiceModel;
    }

    private CheckoutInvoiceModel invoiceModel;
}
