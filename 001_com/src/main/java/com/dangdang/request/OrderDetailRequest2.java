/*
 * Builds the parameters for an order-detail API call and turns the JSON reply into an
 * OrderDetailList plus a few top-level fields. request adds the order id and routing keys to the
 * parameter map. Once the base class accepts the response, hanler takes the result object and
 * passes each section to a private parser. Each parser either writes into orderDetail directly or
 * returns a fresh list that hanler swaps in. Every method first calls PatchProxy.proxy with its
 * own number and returns at once when the result isSupported. Section order matters, because
 * base_info sets fields that receiver_info overwrites and group_book reads.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.DDOrderRouteInfo;
import com.dangdang.model.OrderAmountInfoModel;
import com.dangdang.model.OrderDetailButtonModel;
import com.dangdang.model.OrderDetailList;
import com.dangdang.model.OrderDetailTeamModel;
import com.dangdang.model.OrderItem;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one order: the constructor fixes the id, and a single OrderDetailList is
 * reused. Calling hanler again refills that same object instead of creating a new one.
 */
@NBSInstrumented
public final class OrderDetailRequest2 extends ApiRequest {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call below. Whatever it holds
     * decides whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent to the server as order_id. It is never changed after construction.
     */
    private String orderId;
    /**
     * Created once in the constructor so the parsers can always write into it. Sections missing
     * from a response leave their earlier values in place.
     */
    public OrderDetailList orderDetail;
    /**
     * Set only at the end of hanler. It is 0 when the key is absent.
     */
    public int serverTimestamp;
    /**
     * Filled from base_info's fraud_tips. It is empty when that key is missing.
     */
    public String fraudTips;
    public String orderConfirmTitle;

    public OrderDetailRequest2(Context context, String orderId) {
        super(context);
        // Allocated here rather than in hanler because every parser dereferences orderDetail
        // without a null check.
        this.orderDetail = new OrderDetailList();
        this.orderId = orderId;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When the hook reports isSupported, the parameters are left exactly as the caller passed
        // them, and none of the keys below are added.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32682, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first. Any order_id, c or a key the base class puts in is
        // replaced by the puts below, because Map.put overwrites.
        super.request(params);
        params.put("order_id", orderId);
        params.put("c", "order");
        params.put("a", "detail");
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        // A supported hook skips even the base class's handling of the response.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32683, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // checkResponse is consulted only after the base class has seen the response. Returning
        // early on a failed check leaves orderDetail and the other fields untouched.
        super.hanler(jsonObject);
        if (!checkResponse()) {
            return;
        }
        // A missing or non-object result stops parsing here. optJSONObject yields null in both
        // cases.
        JSONObject result = jsonObject.optJSONObject("result");

        if (result == null) {
            return;
        }
        // 店铺信息
        JSONObject shopObject = result.optJSONObject("shop");
        // Each section is fetched with optJSONObject or optJSONArray, so an absent or wrongly
        // typed section arrives as null. Every parser returns early on null.
        parseShopInfo(shopObject);

        JSONObject baseInfo = result.optJSONObject("base_info");
        // This must run before parseReceiverInfo, which overwrites the receiver name, address and
        // phone set here. It must also run before parsePinTuanInfo, which copies pintuanId from
        // here.
        parseBaseInfo(baseInfo);
        // 预售
        JSONObject presaleInfo = result.optJSONObject("presale");
        parsePreSale(presaleInfo);
        // 订单金额信息
        JSONArray amountInfo = result.optJSONArray("amount_info");
        parseAmountInfo(amountInfo);

        JSONObject middleBanner = result.optJSONObject("middle_banner");
        parseMiddleBanner(middleBanner);

        // 底部入口
        JSONArray buttons = result.optJSONArray("buttons");
        // The list is cleared and refilled rather than replaced, so other holders of this list see
        // the new buttons. A null array yields an empty list, which leaves the field empty.
        orderDetail.orderDetailButtonModelList.clear();
        orderDetail.orderDetailButtonModelList.addAll(parseButtons(buttons));

        // 配送信息
        JSONObject promiseInfo = result.optJSONObject("promise_info");
        parsePromiseInfo(promiseInfo);

        // 物流公司信息
        JSONObject sendInfo = result.optJSONObject("send_info");
        parseSendInfo(sendInfo);
        // 收件人信息
        JSONObject receiverInfo = result.optJSONObject("receiver_info");
        parseReceiverInfo(receiverInfo);

        // 发票信息
        JSONObject invoiceInfo = result.optJSONObject("invoice_info");
        parseInvoiceInfo(invoiceInfo);

        // 订单商品信息
        JSONArray products = result.optJSONArray("products");
        // parseProducts also clears orderDetail.mMainItemsList itself. The addAll has to happen
        // after it returns, as it does here.
        orderDetail.mMainItemsList.clear();
        orderDetail.mMainItemsList.addAll(parseProducts(products,false));
        orderDetail.getmAllItemsList().clear();
        // The all-items list receives the same OrderItem objects as the main list. The list is
        // separate, but its elements are shared.
        orderDetail.getmAllItemsList().addAll(orderDetail.mMainItemsList);
        // 物流信息
        JSONArray routeInfo = result.optJSONArray("route_info");
        orderDetail.orderRouteInfoList.clear();
        orderDetail.orderRouteInfoList.addAll(parseRouteInfo(routeInfo));
        // 礼品包装
        JSONObject giftInfo = result.optJSONObject("gift_package_info");
        parseGiftInfo(giftInfo);
        // 红包信息
        JSONObject redEnvelope = result.optJSONObject("red_envelope");
        parseRedEnvelope(redEnvelope);
        // 拼团信息
        JSONObject pintuanInfo = result.optJSONObject("group_book");
        parsePinTuanInfo(pintuanInfo);

        // This is read last. A value that is missing or not numeric leaves 0.
        serverTimestamp = result.optInt("server_timestamp", 0);
    }

    /**
     * Fills the group-buy model with Gson from the section's text. The null/empty test runs before
     * the hook, unlike in the other methods.
     */
    private void parsePinTuanInfo(JSONObject pintuanInfo) {
        if (pintuanInfo == null || StringUtils.isNullOrEmpty(NBSJSONObjectInstrumentation.toString(pintuanInfo))){
            return;
        }
        if (PatchProxy.proxy(new Object[]{NBSJSONObjectInstrumentation.toString(pintuanInfo)}, this, changeQuickRedirect, false, 32684, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        Gson gson = new Gson();
        orderDetail.orderDetailTeamModel = NBSGsonInstrumentation.fromJson(gson,NBSJSONObjectInstrumentation.toString(pintuanInfo),OrderDetailTeamModel.class);
        if (orderDetail != null){
            // pintuanId comes from parseBaseInfo, which hanler calls earlier. If base_info is
            // absent, whatever value orderDetail already held is used.
            orderDetail.orderDetailTeamModel.setPintuanId(orderDetail.pintuanId);
        }
    }

    /**
     * 解析物流信息
     */
    private List<DDOrderRouteInfo> parseRouteInfo(JSONArray routeInfo) {
        // With the hook active, the proxy's result is returned as the route list unchecked.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{routeInfo}, this, changeQuickRedirect, false, 32685, new Class[]{JSONArray.class}, List.class);
        if (patchResult.isSupported) {
            return (List<DDOrderRouteInfo>) patchResult.result;
        }
        // A fresh list is returned every time, even for null input, so hanler's addAll never
        // receives null.
        List<DDOrderRouteInfo> mRouteInfo = new ArrayList<>();
        if (routeInfo == null) {
            return mRouteInfo;
        }
        for (int i = 0; i < routeInfo.length(); i++) {
            try {
                DDOrderRouteInfo srouteInfo = new DDOrderRouteInfo();
                // getJSONObject throws when an entry is not an object. That entry is logged and
                // skipped, and the loop continues, so the list can be shorter than the array.
                JSONObject route = routeInfo.getJSONObject(i);
                srouteInfo.actualTime = route.optString("actual_time");
                srouteInfo.expectedTime = route.optString("expected_time");
                // is_arrived is kept as an int and defaults to 0 when absent.
                srouteInfo.isArrived = route.optInt("is_arrived");
                srouteInfo.nodeName = route.optString("name");
                mRouteInfo.add(srouteInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mRouteInfo;
    }


    /**
     * 解析订单的基本信息
     */
    private void parseBaseInfo(JSONObject basicInfo) {
        // Writes straight into orderDetail. optString returns an empty string for absent keys, and
        // optInt/optLong/optBoolean return 0 or false, so a key missing in a later response
        // overwrites an earlier value.
        if (PatchProxy.proxy(new Object[]{basicInfo}, this, changeQuickRedirect, false, 32689, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (basicInfo == null) {
            return;
        }
        orderDetail.pintuanId = basicInfo.optString("pintuanId");

        orderDetail.fund_desc = basicInfo.optString("fund_desc");

        orderDetail.OrderId = basicInfo.optString("id");
        orderDetail.ProductTotal = basicInfo.optString("price");
        orderDetail.payable = basicInfo.optString("payable_price");
        orderDetail.ShippingFee = basicInfo.optString("shipping_fee");
        //订单状态码
        orderDetail.OrderStatusCode = basicInfo.optString("status");
        orderDetail.OrderCode = basicInfo.optInt("status", 0);
        orderDetail.order_type = basicInfo.optString("type");
        orderDetail.isSplited = basicInfo.optBoolean("is_splitted");
        // Only the value 1 sets isMorePack. Any other value, or no key at all, leaves the flag as
        // it was before this call.
        int isSplitPackage = basicInfo.optInt("isSplitPackage", 0);
        if (isSplitPackage == 1) {
            orderDetail.isMorePack = true;
        }
        orderDetail.PayTypeName = basicInfo.optString("payment_type_desc");
        //订单付款方式
        orderDetail.paymentType = basicInfo.optInt("payment_type", 0);
        orderDetail.orderPayTime = basicInfo.optString("orderPayTime");

        orderDetail.OrderCreationDate = basicInfo.optString("create_date");

        //订单展示状态
        orderDetail.OrderStatus = basicInfo.optString("view_status");
        orderDetail.order_view_status = basicInfo.optString("view_status");

        orderDetail.DeliveryDate = basicInfo.optString("receiver_date");
        orderDetail.ReceiverMobilePhone = basicInfo.optString("receiver_mobile");
        orderDetail.ReceiverAddress = basicInfo.optString("receiver_address");
        orderDetail.ReceiverName = basicInfo.optString("receiver_name");
        // payment_cycle is read as a long. It stays 0 when absent.
        orderDetail.paymentCycle = basicInfo.optLong("payment_cycle");
        orderDetail.payFlowDesc = basicInfo.optString("pay_flow_desc");
        orderDetail.payFlowDescCountDown = basicInfo.optInt("pay_flow_count_down");
        orderDetail.editInvoice = basicInfo.optBoolean("can_edit_invoice");
        orderDetail.editReceiver = basicInfo.optBoolean("can_edit_receiver");
        //折扣信息
        orderDetail.payDiscount = basicInfo.optString("pay_discount_amount");
        //倒计时
        orderDetail.countDown = basicInfo.optInt("count_down");
        //留言
        orderDetail.custom_message = basicInfo.optString("cust_message");
        //可得总点数
        orderDetail.ObtainTotalPoints = basicInfo.optString("points_desc");
        //可得点数说明
        orderDetail.pointTip = basicInfo.optString("points_tip");
        //拆分退款说明
        orderDetail.splitted_desc = basicInfo.optString("split_refund_desc");
        //取消描述
        orderDetail.cancelDesc = basicInfo.optString("cancel_reason_desc");
        orderDetail.grandId = basicInfo.optString("grand_id");
        //反诈骗提示
        fraudTips = basicInfo.optString("fraud_tips");
        //订单确认页标题
        orderConfirmTitle = basicInfo.optString("order_confirm_title", "");

        // Only the exact string "1" counts as true. Absent keys give an empty string, which yields
        // false.
        orderDetail.isOnlineCourse = basicInfo.optString("isOnlineCourse").equals("1") ? true : false;
        orderDetail.onlineCoursePassword = basicInfo.optString("password");
        orderDetail.validityDate = basicInfo.optString("validityDate");
        // Uses the same rule: only "1" marks isInForce true.
        orderDetail.isInForce = basicInfo.optString("online_course_is_deadline").equals("1") ? true : false;
        orderDetail.pickUpId = basicInfo.optString("pick_up_id");
        orderDetail.pickUpBoxAddress = basicInfo.optString("pick_up_box_address");
        orderDetail.pickUpBoxName = basicInfo.optString("pick_up_box_name");
        orderDetail.pickUpBoxCode = basicInfo.optString("pick_up_box_code");
    }

    /**
     * 解析预售信息
     */
    private void parsePreSale(JSONObject presaleInfo) {
        // Copies the presale section into orderDetail. An absent section leaves all presale fields
        // untouched.
        if (PatchProxy.proxy(new Object[]{presaleInfo}, this, changeQuickRedirect, false, 32690, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (presaleInfo == null) {
            return;
        }

        orderDetail.isPreSale = presaleInfo.optBoolean("is_presale");
        orderDetail.preType = presaleInfo.optString("type");

        orderDetail.preEarnest = presaleInfo.optString("earnest_money");
        orderDetail.preStatus = presaleInfo.optString("status");
        orderDetail.preFinalMoney = presaleInfo.optString("final_money");
        orderDetail.preStartDate = presaleInfo.optString("start_date");
        // The status key is stored a second time, here in payment_parse, so preStatus and
        // payment_parse always match.
        orderDetail.payment_parse = presaleInfo.optString("status");
        orderDetail.preEndDate = presaleInfo.optString("end_date");
        orderDetail.prePayStartTime = presaleInfo.optString("pay_start_time");
    }

    /**
     * 解析发票信息
     */
    private void parseInvoiceInfo(JSONObject invoiceInfo) {
        if (PatchProxy.proxy(new Object[]{invoiceInfo}, this, changeQuickRedirect, false, 32697, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is the one parser that records absence: a null section explicitly sets isHasInvoice
        // to false instead of just returning.
        if (invoiceInfo == null) {
            orderDetail.isHasInvoice = false;
            return;
        }
        orderDetail.isHasInvoice = true;

        orderDetail.isAddInvoice = invoiceInfo.optBoolean("can_add_invoice");
        orderDetail.addInvoiceAction = invoiceInfo.optString("button_text");
        orderDetail.addInvoiceLink = invoiceInfo.optString("button_link");
        orderDetail.InvoiceContent = invoiceInfo.optString("content");
        // The server index is shifted down by one. For example, 1 becomes 0, 2 becomes 1, and a
        // missing key becomes -1.
        orderDetail.selectedInvoiceType = invoiceInfo.optInt("selected_index", 0) - 1;
        orderDetail.InvoiceTitle = invoiceInfo.optString("title");
        orderDetail.InvoiceCategory = invoiceInfo.optString("type");
        orderDetail.InvoiceNum = invoiceInfo.optString("tax_payer_id");
        orderDetail.invoiceTypeName = invoiceInfo.optString("type_name");
        orderDetail.invoiceAction = invoiceInfo.optString("uri");
        orderDetail.invoiceAddressTel = invoiceInfo.optString("invoiceAddressTel");
        orderDetail.invoiceBankName = invoiceInfo.optString("invoiceBankName");
        orderDetail.invoiceBankAccount = invoiceInfo.optString("invoiceBankAccount");
    }

    /**
     * 解析红包信息
     */
    private void parseRedEnvelope(JSONObject redEnvelope) {
        // Both red-envelope fields keep their previous values when the section is absent.
        if (PatchProxy.proxy(new Object[]{redEnvelope}, this, changeQuickRedirect, false, 32698, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (redEnvelope == null) {
            return;
        }

        orderDetail.redIconUrl = redEnvelope.optString("icon_url");
        orderDetail.isShowRed = redEnvelope.optBoolean("is_red_icon_show");
    }

    /**
     * 物流公司信息
     */
    private void parseSendInfo(JSONObject sendInfo) {
        // Copies carrier and courier details into orderDetail.
        if (PatchProxy.proxy(new Object[]{sendInfo}, this, changeQuickRedirect, false, 32694, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (sendInfo == null) {
            return;
        }

        orderDetail.SendCompany = sendInfo.optString("company");
        orderDetail.SendCompanyTel = sendInfo.optString("phone");
        orderDetail.packageCode = sendInfo.optString("package_code");
        orderDetail.packageStatus = sendInfo.optString("package_status");
        orderDetail.statusIcon = sendInfo.optString("status_icon");
        orderDetail.expressMan = sendInfo.optString("express_man");
        orderDetail.expressManMobile = sendInfo.optString("express_man_mobile");
        // The nested content object is optional. Without it, logisticsInfo and logisticsTime keep
        // their earlier values.
        JSONObject content = sendInfo.optJSONObject("content");
        if (content != null) {
            orderDetail.logisticsInfo = content.optString("info");
            orderDetail.logisticsTime = content.optString("time");
        }
    }

    /**
     * 收件人信息
     */
    private void parseReceiverInfo(JSONObject receiverInfo) {
        // This runs after parseBaseInfo, so whenever receiver_info is present, its name, address
        // and phone win over the base_info values.
        if (PatchProxy.proxy(new Object[]{receiverInfo}, this, changeQuickRedirect, false, 32686, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (receiverInfo == null) {
            return;
        }

        // Note the key swap: phone goes to ReceiverMobilePhone, while receiver_mobile goes to
        // receiverPhone.
        orderDetail.ReceiverMobilePhone = receiverInfo.optString("phone");
        orderDetail.receiverPhone = receiverInfo.optString("receiver_mobile");
        orderDetail.ReceiverName = receiverInfo.optString("name");
        orderDetail.ReceiverAddress = receiverInfo.optString("address");
        orderDetail.tel = receiverInfo.optString("tel");
        orderDetail.postCode = receiverInfo.optString("postCode");
        orderDetail.selfAddress = receiverInfo.optString("self_address");
        orderDetail.selfPhone = receiverInfo.optString("self_phone");
        orderDetail.isSelfAddress = receiverInfo.optBoolean("self_pick_up");
        orderDetail.addressPickUp = receiverInfo.optString("address_pick_up", "");
        orderDetail.addressPickUpThree = receiverInfo.optString("address_pick_up_three", "");
    }

    /**
     * 配送信息
     */
    private void parsePromiseInfo(JSONObject promiseInfo) {
        // Builds the shipping text shown for delivery.
        if (PatchProxy.proxy(new Object[]{promiseInfo}, this, changeQuickRedirect, false, 32695, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (promiseInfo == null) {
            return;
        }

        orderDetail.ShipType = promiseInfo.optString("shipping");
        orderDetail.PromiseWord = promiseInfo.optString("word");
        String shipping_time = promiseInfo.optString("shipping_time");
        // The time is appended only when it is non-empty, after a full-width comma. For example,
        // shipping "X" plus shipping_time "Y" gives "X，Y". If shipping is absent, the text starts
        // with the comma.
        if (!CommonUtils.isEmptyString(shipping_time)) {
            orderDetail.ShipType += "，" + promiseInfo.optString("shipping_time");
        }
    }

    /**
     * 解析礼品卡信息
     */
    private void parseGiftInfo(JSONObject giftInfo) {
        // Copies gift wrapping and card message fields. An absent section leaves them unchanged.
        if (PatchProxy.proxy(new Object[]{giftInfo}, this, changeQuickRedirect, false, 32696, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (giftInfo == null) {
            return;
        }

        orderDetail.isGiftPackage = giftInfo.optBoolean("is_package");
        orderDetail.packageName = giftInfo.optString("package_content");

        orderDetail.isGiftCard = giftInfo.optBoolean("is_card");
        orderDetail.giftMessage = giftInfo.optString("card_message_content");
        orderDetail.giftMessageReceiver = giftInfo.optString("card_message_receiver");
        orderDetail.greenPackContent = giftInfo.optString("green_package_name");
    }

    /**
     * 解析product信息
     * 获取每种商品的属性
     */
    private List<OrderItem> parseProducts(JSONArray products,boolean isVirtualProduct) {
        // Recursive parser for product arrays. isVirtualProduct is true for nested calls
        // (virtual_products and exchange_promo_products) and false for the top-level products.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{products, isVirtualProduct ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 32693, new Class[]{JSONArray.class,boolean.class}, List.class);
        if (patchResult.isSupported) {
            return (List<OrderItem>) patchResult.result;
        }
        // Builds into a local list and returns it. Null input yields an empty list.
        List<OrderItem> mMainItemsList = new ArrayList<>();
        if (products == null) {
            return mMainItemsList;
        }
        // This clears the shared main list on every non-null call, including nested ones. Callers
        // must add the returned list after this method returns.
        orderDetail.mMainItemsList.clear();
        for (int i = 0; i < products.length(); i++) {
            try {
                OrderItem bookItem = new OrderItem();
                JSONObject pro = products.getJSONObject(i);
                bookItem.product_id = pro.optString("id");
                bookItem.ProductName = pro.optString("name");
                bookItem.img_url = pro.optString("image");
                bookItem.product_type = pro.optString("type");
                bookItem.bargin_price = pro.optString("bargain_price");
                bookItem.Quantity = pro.optInt("quantity");
                bookItem.setmRelativeType(pro.optString("relation_type"));
                //是否电子书
                int isEBook = pro.optInt("is_ebook");
                bookItem.isEbook = isEBook;
                // Only the literal string "true" marks an item virtual. A JSON boolean true also
                // yields "true" from optString.
                String virtual_product = pro.optString("is_virtual_product","false");
                //是否虚拟商品
                if (virtual_product.equals("true")){
                    bookItem.isVirtualProduct = true;
                } else {
                    bookItem.isVirtualProduct = false;
                }
                //是否缺货
                if (!bookItem.isVirtualProduct){
                    bookItem.stockoutQuantity = pro.optBoolean("is_out_stock");
                } else{
                    if (isVirtualProduct){
                        bookItem.stockoutQuantity = pro.optBoolean("is_out_stock");
                    } else {
                        int isOutStock = pro.optInt("is_out_stock", 0);
                        if (isOutStock == 1){
                            bookItem.stockoutQuantity = true;
                        } else {
                            bookItem.stockoutQuantity = false;
                        }
                    }
                }
                bookItem.color = pro.optString("color");
                bookItem.size = pro.optString("size");
                //底部入口
                JSONArray buttons = pro.optJSONArray("buttons");
                // The item's own button list is cleared and refilled, reusing parseButtons with
                // the same defaults as the page buttons.
                bookItem.orderDetailButtonList.clear();
                bookItem.orderDetailButtonList.addAll(parseButtons(buttons));

                bookItem.allotQuantity = pro.optInt("allot_quantity");
                // Only virtual items recurse into virtual_products. That call passes true, so the
                // children use the boolean stock rule.
                if (bookItem.isVirtualProduct){
                    bookItem.mVirtualProList.clear();
                    bookItem.mVirtualProList.addAll(parseProducts(pro.optJSONArray("virtual_products"), true));
                }
                // parseGifts never returns null, so mGifts is always a list.
                bookItem.mGifts = parseGifts(pro.optJSONArray("gift_products"));
                // Every item parses exchange_promo_products, whether or not it is virtual. If
                // several are returned, the loop keeps overwriting the fields, so the last entry's
                // values remain.
                List<OrderItem> exchangeProducts = parseProducts(pro.optJSONArray("exchange_promo_products"), true);
                for (OrderItem o : exchangeProducts) {
                    bookItem.exchange_product_id = o.product_id;
                    bookItem.exchange_product_img = o.img_url;
                    bookItem.exchange_product_name = o.ProductName;
                    // Quantity is stored as text by concatenating with an empty string. For
                    // example, 2 becomes "2".
                    bookItem.exchange_product_quantity = o.Quantity + "";
                    bookItem.exchange_product_sale_price = o.bargin_price;
                }

                mMainItemsList.add(bookItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mMainItemsList;
    }

    /**
     * 解析金额信息
     */
    private void parseAmountInfo(JSONArray amountInfo) {
        // Unlike the other list sections, this parser fills orderDetail.orderAmountInfoModelList
        // itself instead of returning a list.
        if (PatchProxy.proxy(new Object[]{amountInfo}, this, changeQuickRedirect, false, 32691, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (amountInfo == null) {
            return;
        }
        // The list is cleared only when the array exists. A missing amount_info keeps the previous
        // entries.
        orderDetail.orderAmountInfoModelList.clear();
        for (int i = 0; i < amountInfo.length(); i++) {
            try {
                OrderAmountInfoModel amountInfoModel = new OrderAmountInfoModel();
                JSONObject bookAmount = amountInfo.getJSONObject(i);
                amountInfoModel.payableDesc = bookAmount.optString("name");
                amountInfoModel.payableAmount = bookAmount.optString("amount");
                orderDetail.orderAmountInfoModelList.add(amountInfoModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 底部入口
     */
    private List<OrderDetailButtonModel> parseButtons(JSONArray buttons) {
        // Shared by the page-level buttons in hanler and the per-item buttons in parseProducts.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{buttons}, this, changeQuickRedirect, false, 32692, new Class[]{JSONArray.class}, List.class);
        if (patchResult.isSupported) {
            return (List<OrderDetailButtonModel>) patchResult.result;
        }
        List<OrderDetailButtonModel> mBtns = new ArrayList<>();
        if (buttons == null) {
            return mBtns;
        }
        for (int i = 0; i < buttons.length(); i++) {
            try {
                OrderDetailButtonModel button = new OrderDetailButtonModel();
                JSONObject btn = buttons.getJSONObject(i);
                button.name = btn.optString("name");
                button.uri = btn.optString("uri");
                button.style = btn.optInt("tpl");
                button.type = btn.optInt("type");
                // status defaults to 1 when absent, while tpl and type default to 0.
                button.status = btn.optInt("status", 1);
                mBtns.add(button);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mBtns;
    }

    /**
     * 中部banner
     */
    private void parseMiddleBanner(JSONObject middleBanner) {
        if (PatchProxy.proxy(new Object[]{middleBanner}, this, changeQuickRedirect, false, 32687, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (middleBanner == null) {
            return;
        }
        // The banner picture and link are read only from the middle_banner object, and an absent
        // banner keeps the previous pair.
        orderDetail.sliverBellBannerPic = middleBanner.optString("picture_url");
        orderDetail.sliverBellBannerJumpUrl = middleBanner.optString("jump_url");
    }

    /**
     * 解析店铺信息
     */
    private void parseShopInfo(JSONObject shopObject) {
        // Copies shop identity and links into orderDetail. Note that the phone key feeds ShopLink.
        if (PatchProxy.proxy(new Object[]{shopObject}, this, changeQuickRedirect, false, 32688, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (shopObject == null) {
            return;
        }
        orderDetail.shop_id = shopObject.optString("shopId");
        orderDetail.ShopName = shopObject.optString("shopName");
        orderDetail.shopAction = shopObject.optString("uri");
        orderDetail.ShopLink = shopObject.optString("phone");
        orderDetail.ShopType = shopObject.optString("type");
    }

    /**
     * Turns gift_products into Gift objects, keeping every value as a string.
     */
    private List<OrderItem.Gift> parseGifts(JSONArray gifts) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{gifts}, this, changeQuickRedirect, false, 32699, new Class[]{JSONArray.class}, List.class);
        if (patchResult.isSupported) {
            return (List<OrderItem.Gift>) patchResult.result;
        }
        if (gifts == null) {
            // A missing array yields an empty list rather than null, so bookItem.mGifts is never
            // null after parseProducts.
            return new ArrayList<>();
        }
        List<OrderItem.Gift> mGifts = new ArrayList<OrderItem.Gift>();
        for (int j = 0; j < gifts.length(); j++) {
            try {
                JSONObject object = gifts.getJSONObject(j);
                OrderItem.Gift gift = new OrderItem.Gift();

                gift.gift_img_path = object.optString("image");
                gift.gift_product_id = object.optString("id");
                gift.gift_product_name = object.optString("name");
                gift.gift_quantity = object.optString("quantity");
                gift.gift_sale_price = object.optString("bargain_price");

                mGifts.add(gift);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mGifts;
    }

    @Override
    public final String getMockUrl() {
        // Returns a fixed path for this request. It does not depend on orderId or any parsed
        // state.
        return "/order/detail";
    }

}
