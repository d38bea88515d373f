/*
 * Builds the order-detail API call for one order id and turns its JSON reply into the shared
 * OrderDetailList held in orderDetail, plus a few top-level fields on the request itself. request
 * adds the order id and the c/a routing parameters after the base class fills its own. hanler,
 * once the base check passes, reads the result object section by section and hands each section to
 * a private parser that writes into orderDetail. List sections are cleared and refilled, while
 * scalar sections whose JSON is missing leave earlier values in place. Product parsing recurses
 * for virtual sub-products and exchange items, and getSubItemMap reads the parsed main items
 * afterwards.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.DDOrderRouteInfo;
import com.dangdang.model.OrderAmountInfoModel;
import com.dangdang.model.OrderDetailButtonModel;
import com.dangdang.model.OrderDetailList;
import com.dangdang.model.OrderDetailTeamModel;
import com.dangdang.model.OrderItem;
import com.dangdang.model.OrderMerchantPreSaleModel;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单详情
 */
@NBSInstrumented
public final class OrderDetailRequest extends ApiRequest2 {

    /**
     * Static hook passed to each PatchProxy.proxy call below; when the proxy result reports
     * isSupported, the method returns at once (or returns the proxy's result) instead of running
     * its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The single parse target shared by every parser. It is created once and changed in place, so
     * a second response overwrites or keeps fields section by section rather than starting from a
     * fresh object.
     */
    public OrderDetailList orderDetail = new OrderDetailList();
    /**
     * Read from result.server_timestamp, and 0 when that key is absent; it is assigned only when
     * checkResponse passes and a result object exists.
     */
    public int serverTimestamp;
    /**
     * fraudTips, fraudTipsUrl and orderConfirmTitle live on the request rather than on
     * orderDetail; parseBaseInfo fills all three from base_info.
     */
    public String fraudTips;
    public String fraudTipsUrl;
    public String orderConfirmTitle;
    /**
     * Sent as the order_id parameter by request.
     */
    private String orderId;

    /**
     * The virtual products of each main item, keyed by the main item's id.
     */
    public Map<Long, ArrayList<OrderItem>> getSubItemMap() {
        // Built fresh on each call from mMainItemsList, so it is empty until hanler has parsed
        // products. If two main items share an item id, the later item's list replaces the earlier
        // one's in the map.
        Map<Long, ArrayList<OrderItem>> map = new HashMap<>();
        for (OrderItem item : orderDetail.mMainItemsList) {
            map.put(item.getmItemId(), item.getmVirtualProList());
        }
        return map;
    }

    public OrderDetailRequest(Context c, String orderId) {
        super(c);
        this.orderId = orderId;
    }

    @Override
    public String getMockUrl() {
        // Fixed path that does not depend on orderId.
        return "/order/detail";
    }

    @Override
    public void request(Map<String, String> params) {
        // Patch check: when a replacement runs, none of the parameters below are added.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 37527, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base parameters go in first; the three puts after it use Map.put, so they replace any
        // same-named keys the base class added.
        super.request(params);
        params.put("order_id", orderId);
        params.put("c", "order");
        params.put("a", "detail");

    }

    @Override
    public void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 37528, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(obj);
        // Nothing is parsed unless the base class's response check passes, and a missing result
        // object also leaves orderDetail untouched.
        if (checkResponse()) {
            JSONObject result = obj.optJSONObject("result");
            if (result == null) {
                return;
            }
            JSONObject shop = result.optJSONObject("shop");
            parseShop(shop);
            JSONObject newCustomer = result.optJSONObject("new_customer_money_back");
            parseNewCustomerInfo(newCustomer);
            // base_info must be parsed before receiver_info and group_book: receiver_info
            // overwrites the receiver name, mobile and address set from it, and parseTeamInfo
            // copies pintuanId from it.
            JSONObject baseInfo = result.optJSONObject("base_info");
            parseBaseInfo(baseInfo);
            JSONObject presaleInfo = result.optJSONObject("presale");
            parsePresale(presaleInfo);
            JSONObject depositPresaleInfo = result.optJSONObject("deposit_presale");
            parseDepositPresale(depositPresaleInfo);
            JSONArray amountArray = result.optJSONArray("amount_info");
            parseAmountInfo(amountArray);
            JSONObject banner = result.optJSONObject("middle_banner");
            parseBanner(banner);
            // Lists are cleared before refilling, so calling hanler again on the same request does
            // not append duplicates. When buttons is absent, parseButtons returns an empty list
            // and this list stays empty.
            orderDetail.orderDetailButtonModelList.clear();
            JSONArray buttonsArr = result.optJSONArray("buttons");
            orderDetail.orderDetailButtonModelList.addAll(parseButtons(buttonsArr));
            JSONObject promise = result.optJSONObject("promise_info");
            parsePromise(promise);
            JSONObject sendInfo = result.optJSONObject("send_info");
            parseSendInfo(sendInfo);
            JSONObject receiverInfo = result.optJSONObject("receiver_info");
            parseReceiverInfo(receiverInfo);
            JSONObject invoiceInfo = result.optJSONObject("invoice_info");
            parseInvoiceInfo(invoiceInfo);
            // parseProducts(itemsArr, false) treats these as top-level items. Virtual ones read
            // is_out_stock as 0/1, and their children are parsed with isSkipStock true.
            orderDetail.mMainItemsList.clear();
            JSONArray itemsArr = result.optJSONArray("products");
            orderDetail.mMainItemsList.addAll(parseProducts(itemsArr, false));
            // The all-items list mirrors the main items only; virtual sub-products and exchange
            // items stay nested inside each OrderItem.
            orderDetail.getmAllItemsList().clear();
            orderDetail.getmAllItemsList().addAll(orderDetail.mMainItemsList);
            orderDetail.orderRouteInfoList.clear();
            JSONArray routeInfoArr = result.optJSONArray("route_info");
            orderDetail.orderRouteInfoList.addAll(parseRouteInfo(routeInfoArr));
            JSONObject giftPackageInfo = result.optJSONObject("gift_package_info");
            parseGiftPackageInfo(giftPackageInfo);
            JSONObject redIcon = result.optJSONObject("red_envelope");
            parseRedIconInfo(redIcon);
            JSONObject groupBook = result.optJSONObject("group_book");
            parseTeamInfo(groupBook);
            serverTimestamp = result.optInt("server_timestamp", 0);
        }
    }

    /**
     * 解析店铺信息
     */
    private void parseShop(JSONObject shop) {
        if (PatchProxy.proxy(new Object[]{shop}, this, patchRedirect, false, 37533, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing section leaves the previous shop fields in place. The same early return
        // appears in each object parser below except parseInvoiceInfo.
        if (shop == null) {
            return;
        }
        // Each absent key yields optString's empty string rather than null.
        orderDetail.shop_id = shop.optString("shopId");
        orderDetail.ShopName = shop.optString("shopName");
        orderDetail.shopAction = shop.optString("uri");
        // The phone value is stored as ShopLink, and uri is stored as shopAction.
        orderDetail.ShopLink = shop.optString("phone");
        orderDetail.ShopType = shop.optString("type");
    }

    /**
     * 新老用户提示信息
     */
    private void parseNewCustomerInfo(JSONObject newCustomer) {
        if (PatchProxy.proxy(new Object[]{newCustomer}, this, patchRedirect, false, 37534, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (newCustomer == null) {
            return;
        }
        orderDetail.moneyBackIconUrl = newCustomer.optString("money_back_icon_url");
        orderDetail.moneyBackContent = newCustomer.optString("money_back_content");
        orderDetail.moneyBackContentTag = newCustomer.optString("money_back_content_tag");
        orderDetail.moneyBackJumpUrl = newCustomer.optString("money_back_jump_url");
    }

    private void parseBaseInfo(JSONObject baseInfo) {
        if (PatchProxy.proxy(new Object[]{baseInfo}, this, patchRedirect, false, 37535, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseInfo == null) {
            return;
        }
        orderDetail.pintuanId = baseInfo.optString("pintuanId");
        orderDetail.fund_desc = baseInfo.optString("fund_desc");
        orderDetail.OrderId = baseInfo.optString("id");
        orderDetail.ProductTotal = baseInfo.optString("price");
        orderDetail.payable = baseInfo.optString("payable_price");
        orderDetail.ShippingFee = baseInfo.optString("shipping_fee");
        // status is read twice: as text into OrderStatusCode and as an int into OrderCode, which
        // is 0 when status is missing or not numeric.
        orderDetail.OrderStatusCode = baseInfo.optString("status");
        orderDetail.OrderCode = baseInfo.optInt("status", 0);
        orderDetail.order_type = baseInfo.optString("type");
        orderDetail.isSplited = baseInfo.optBoolean("is_splitted");
        // isMorePack is only ever set to true here. Once a response with isSplitPackage 1 has been
        // parsed, a later response with 0 leaves it true on this orderDetail.
        if (baseInfo.optInt("isSplitPackage", 0) == 1) {
            orderDetail.isMorePack = true;
        }
        orderDetail.PayTypeName = baseInfo.optString("payment_type_desc");
        orderDetail.paymentType = baseInfo.optInt("payment_type", 0);
        orderDetail.orderPayTime = baseInfo.optString("orderPayTime");
        orderDetail.OrderCreationDate = baseInfo.optString("create_date");
        // view_status feeds both OrderStatus and order_view_status.
        orderDetail.OrderStatus = baseInfo.optString("view_status");
        orderDetail.order_view_status = baseInfo.optString("view_status");
        orderDetail.DeliveryDate = baseInfo.optString("receiver_date");
        // These three receiver fields are provisional: parseReceiverInfo runs later in hanler and
        // overwrites them whenever receiver_info is present.
        orderDetail.ReceiverMobilePhone = baseInfo.optString("receiver_mobile");
        orderDetail.ReceiverAddress = baseInfo.optString("receiver_address");
        orderDetail.ReceiverName = baseInfo.optString("receiver_name");
        orderDetail.paymentCycle = baseInfo.optLong("payment_cycle");
        orderDetail.payFlowDesc = baseInfo.optString("pay_flow_desc");
        orderDetail.payFlowDescCountDown = baseInfo.optInt("pay_flow_count_down");
        orderDetail.editInvoice = baseInfo.optBoolean("can_edit_invoice");
        orderDetail.editReceiver = baseInfo.optBoolean("can_edit_receiver");
        orderDetail.payDiscount = baseInfo.optString("pay_discount_amount");
        orderDetail.countDown = baseInfo.optInt("count_down");
        orderDetail.custom_message = baseInfo.optString("cust_message");
        orderDetail.ObtainTotalPoints = baseInfo.optString("points_desc");
        orderDetail.pointTip = baseInfo.optString("points_tip");
        orderDetail.splitted_desc = baseInfo.optString("split_refund_desc");
        orderDetail.cancelDesc = baseInfo.optString("cancel_reason_desc");
        orderDetail.grandId = baseInfo.optString("grand_id");
        // Stored on the request itself, not on orderDetail.
        fraudTips = baseInfo.optString("fraud_tips");
        fraudTipsUrl = baseInfo.optString("fraud_tips_url");
        orderConfirmTitle = baseInfo.optString("order_confirm_title", "");

        // 解析是否是在线课程
        orderDetail.isOnlineCourse = baseInfo.optString("isOnlineCourse").equals("1") ? true : false;
        orderDetail.onlineCoursePassword = baseInfo.optString("password");
        orderDetail.validityDate = baseInfo.optString("validityDate");
        // As with isOnlineCourse just above, only the text "1" counts as true. optString renders a
        // JSON number 1 as "1", so that form works too, while "true" or a missing key gives false.
        orderDetail.isInForce = baseInfo.optString("online_course_is_deadline").equals("1") ? true : false;

        //自提柜数据
        orderDetail.pickUpId = baseInfo.optString("pick_up_id");
        orderDetail.pickUpBoxAddress = baseInfo.optString("pick_up_box_address");
        orderDetail.pickUpBoxName = baseInfo.optString("pick_up_box_name");
        orderDetail.pickUpBoxCode = baseInfo.optString("pick_up_box_code");
    }

    /**
     * 解析预售信息
     */
    private void parsePresale(JSONObject preSale) {
        if (PatchProxy.proxy(new Object[]{preSale}, this, patchRedirect, false, 37536, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (preSale == null) {
            return;
        }
        orderDetail.isPreSale = preSale.optBoolean("is_presale");
        orderDetail.preType = preSale.optString("type");
        orderDetail.preEarnest = preSale.optString("earnest_money");
        orderDetail.preStatus = preSale.optString("status");
        orderDetail.preFinalMoney = preSale.optString("final_money");
        orderDetail.preStartDate = preSale.optString("start_date");
        // status is stored in both preStatus and payment_parse.
        orderDetail.payment_parse = preSale.optString("status");
        orderDetail.preEndDate = preSale.optString("end_date");
        orderDetail.prePayStartTime = preSale.optString("pay_start_time");
    }

    private void parseDepositPresale(JSONObject depositSale) {
        if (PatchProxy.proxy(new Object[]{depositSale}, this, patchRedirect, false, 37537, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (depositSale == null) {
            return;
        }
        // The model is created on first use and then reused, so each parse overwrites its fields.
        if (orderDetail.merchantPreSaleModel == null) {
            orderDetail.merchantPreSaleModel = new OrderMerchantPreSaleModel();
        }
        orderDetail.merchantPreSaleModel.cancleToast = depositSale.optString("cancleToast");
        orderDetail.merchantPreSaleModel.dueMsg = depositSale.optString("dueMsg");
        orderDetail.merchantPreSaleModel.preferPrice = depositSale.optString("preferPrice");
        orderDetail.merchantPreSaleModel.preferPriceStr = depositSale.optString("preferPriceStr");
        JSONArray listArray = depositSale.optJSONArray("list");
        // When list is absent, the previous entries stay. When it is present, the old entries are
        // cleared and rebuilt, and the list is created on first use.
        if (listArray != null) {
            if (orderDetail.merchantPreSaleModel.list == null) {
                orderDetail.merchantPreSaleModel.list = new ArrayList<>();
            } else {
                orderDetail.merchantPreSaleModel.list.clear();
            }
            for (int i = 0; i < listArray.length(); i++) {
                // A non-object element makes getJSONObject throw; that element is logged and
                // skipped while the rest are kept. The other array parsers below follow the same
                // rule.
                try {
                    OrderMerchantPreSaleModel.MerchantPreSaleItemModel item = new OrderMerchantPreSaleModel.MerchantPreSaleItemModel();

                    JSONObject itemJson = listArray.getJSONObject(i);
                    item.nameStr = itemJson.optString("nameStr");
                    item.payStatusStr = itemJson.optString("payStatusStr");
                    item.Amount = itemJson.optString("Amount");
                    item.payStatus = itemJson.optInt("payStatus");
                    orderDetail.merchantPreSaleModel.list.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 金额集合数组
     */
    private void parseAmountInfo(JSONArray amountInfoArray) {
        if (PatchProxy.proxy(new Object[]{amountInfoArray}, this, patchRedirect, false, 37538, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (amountInfoArray == null) {
            return;
        }
        // The list is cleared only after the array is known to exist, so a reply without
        // amount_info keeps the old rows.
        orderDetail.orderAmountInfoModelList.clear();
        for (int i = 0; i < amountInfoArray.length(); i++) {
            try {
                OrderAmountInfoModel amountInfoModel = new OrderAmountInfoModel();

                JSONObject itemJson = amountInfoArray.getJSONObject(i);
                // name becomes payableDesc, amount becomes payableAmount, and type becomes
                // payableType.
                amountInfoModel.payableDesc = itemJson.optString("name");
                amountInfoModel.payableAmount = itemJson.optString("amount");
                amountInfoModel.payableType = itemJson.optInt("type");
                orderDetail.orderAmountInfoModelList.add(amountInfoModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 运营 Banner
     */
    private void parseBanner(JSONObject banner) {
        if (PatchProxy.proxy(new Object[]{banner}, this, patchRedirect, false, 37532, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (banner == null) {
            return;
        }
        orderDetail.sliverBellBannerPic = banner.optString("picture_url");
        orderDetail.sliverBellBannerJumpUrl = banner.optString("jump_url");
    }

    /**
     * 按钮组
     */
    private List<OrderDetailButtonModel> parseButtons(JSONArray buttonsArr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{buttonsArr}, this, patchRedirect, false, 37539, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<OrderDetailButtonModel>) proxyResult.result;
        }
        // Returns a new list on every call, empty for a null array, so callers can addAll without
        // a null check. It serves both the order-level buttons and each product's buttons.
        List<OrderDetailButtonModel> itemButtonModelList = new ArrayList<>();
        if (buttonsArr == null) {
            return itemButtonModelList;
        }
        for (int i = 0; i < buttonsArr.length(); i++) {
            try {
                OrderDetailButtonModel button = new OrderDetailButtonModel();

                JSONObject buttonJson = buttonsArr.getJSONObject(i);
                button.name = buttonJson.optString("name");
                button.uri = buttonJson.optString("uri");
                // The tpl key is stored as style.
                button.style = buttonJson.optInt("tpl");
                button.type = buttonJson.optInt("type");
                // status defaults to 1 when absent, whereas the other int keys here fall back to
                // 0.
                button.status = buttonJson.optInt("status", 1);
                itemButtonModelList.add(button);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return itemButtonModelList;
    }

    /**
     * 服务/承诺信息
     */
    private void parsePromise(JSONObject promise) {
        if (PatchProxy.proxy(new Object[]{promise}, this, patchRedirect, false, 37542, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (promise == null) {
            return;
        }
        orderDetail.ShipType = promise.optString("shipping");
        orderDetail.PromiseWord = promise.optString("word");
        // When StringUtils.isEmpty reports shipping_time as non-empty, it is appended after a
        // full-width comma: shipping "A" with shipping_time "B" gives "A，B". Otherwise ShipType
        // stays as shipping alone.
        if (!StringUtils.isEmpty(promise.optString("shipping_time")))
            orderDetail.ShipType += "，" + promise.optString("shipping_time");
    }

    /**
     * 物流信息
     */
    private void parseSendInfo(JSONObject sendInfo) {
        if (PatchProxy.proxy(new Object[]{sendInfo}, this, patchRedirect, false, 37541, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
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
        JSONObject contentObject = sendInfo.optJSONObject("content");
        // When content is absent, logisticsInfo and logisticsTime keep their earlier values.
        if (contentObject != null) {
            orderDetail.logisticsInfo = contentObject.optString("info");
            orderDetail.logisticsTime = contentObject.optString("time");
        }
    }

    private void parseReceiverInfo(JSONObject receiverInfo) {
        if (PatchProxy.proxy(new Object[]{receiverInfo}, this, patchRedirect, false, 37531, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        if (receiverInfo == null) {
            return;
        }
        // Overwrites the ReceiverMobilePhone, ReceiverName and ReceiverAddress parsed from
        // base_info. Here phone feeds ReceiverMobilePhone, while receiver_mobile feeds
        // receiverPhone.
        orderDetail.ReceiverMobilePhone = receiverInfo.optString("phone");
        orderDetail.receiverPhone = receiverInfo.optString("receiver_mobile");
        orderDetail.ReceiverName = receiverInfo.optString("name");
        orderDetail.ReceiverAddress = receiverInfo.optString("address");
        orderDetail.tel = receiverInfo.optString("tel");
        orderDetail.postCode = receiverInfo.optString("postCode");
        orderDetail.selfAddress = receiverInfo.optString("self_address");
        orderDetail.selfPhone = receiverInfo.optString("self_phone");
        // self_pick_up is read as a boolean and false when absent.
        orderDetail.isSelfAddress = receiverInfo.optBoolean("self_pick_up");
        orderDetail.addressPickUp = receiverInfo.optString("address_pick_up", "");
        orderDetail.addressPickUpThree = receiverInfo.optString("address_pick_up_three", "");
    }

    /**
     * 发票信息
     */
    private void parseInvoiceInfo(JSONObject invoiceInfo) {
        if (PatchProxy.proxy(new Object[]{invoiceInfo}, this, patchRedirect, false, 37544, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (invoiceInfo == null) {
            // Unlike the other parsers, a missing section actively clears the flag, so
            // isHasInvoice always reflects the latest parsed reply.
            orderDetail.isHasInvoice = false;
            return;
        }
        orderDetail.isHasInvoice = true;
        orderDetail.isAddInvoice = invoiceInfo.optBoolean("can_add_invoice");
        orderDetail.addInvoiceAction = invoiceInfo.optString("button_text");
        orderDetail.addInvoiceLink = invoiceInfo.optString("button_link");
        orderDetail.InvoiceContent = invoiceInfo.optString("content");
        // Shifts the server's index down by one: selected_index 2 gives 1, and a missing key gives
        // 0 - 1 = -1.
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
     * 路由信息
     */
    private List<DDOrderRouteInfo> parseRouteInfo(JSONArray routeInfoArr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{routeInfoArr}, this, patchRedirect, false, 37530, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<DDOrderRouteInfo>) proxyResult.result;
        }
        // Same shape as parseButtons: a fresh list each call, empty for a null array, with bad
        // elements skipped.
        List<DDOrderRouteInfo> itemRouteInfoList = new ArrayList<>();
        if (routeInfoArr == null) {
            return itemRouteInfoList;
        }
        for (int i = 0; i < routeInfoArr.length(); i++) {
            try {
                DDOrderRouteInfo routeInfo = new DDOrderRouteInfo();

                JSONObject buttonJson = routeInfoArr.getJSONObject(i);
                routeInfo.actualTime = buttonJson.optString("actual_time");
                routeInfo.expectedTime = buttonJson.optString("expected_time");
                // is_arrived stays an int, 0 when absent.
                routeInfo.isArrived = buttonJson.optInt("is_arrived");
                routeInfo.nodeName = buttonJson.optString("name");
                itemRouteInfoList.add(routeInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return itemRouteInfoList;
    }

    private void parseGiftPackageInfo(JSONObject giftPackageInfo) {
        if (PatchProxy.proxy(new Object[]{giftPackageInfo}, this, patchRedirect, false, 37543, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (giftPackageInfo == null) {
            return;
        }

        // Flags default to false and texts to empty when their keys are absent.
        orderDetail.isGiftPackage = giftPackageInfo.optBoolean("is_package");
        orderDetail.packageName = giftPackageInfo.optString("package_content");
        orderDetail.isGiftCard = giftPackageInfo.optBoolean("is_card");
        orderDetail.giftMessage = giftPackageInfo.optString("card_message_content");
        orderDetail.giftMessageReceiver = giftPackageInfo.optString("card_message_receiver");
        orderDetail.greenPackContent = giftPackageInfo.optString("green_package_name");
    }

    /**
     * 红包图标
     */
    private void parseRedIconInfo(JSONObject redIcon) {
        if (PatchProxy.proxy(new Object[]{redIcon}, this, patchRedirect, false, 37545, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (redIcon == null) {
            return;
        }
        // is_red_icon_show is false when absent.
        orderDetail.redIconUrl = redIcon.optString("icon_url");
        orderDetail.isShowRed = redIcon.optBoolean("is_red_icon_show");

    }

    private void parseTeamInfo(JSONObject groupBook) {
        if (groupBook == null)
            return;

        // Serialises the object back to text through the instrumentation helper, so the String
        // overload can hand it to Gson.
        String groupBookStr = groupBook instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(groupBook) : groupBook.toString();
        // An empty serialised form stops here without touching orderDetail.orderDetailTeamModel.
        if (StringUtils.isEmpty(groupBookStr))
            return;

        parseTeamInfo(groupBookStr);
    }

    private void parseTeamInfo(String groupBookStr) {
        if (PatchProxy.proxy(new Object[]{groupBookStr}, this, patchRedirect, false, 37529, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Gson maps the group_book text onto OrderDetailTeamModel by field name, replacing any
        // earlier team model.
        Gson gson = new Gson();
        orderDetail.orderDetailTeamModel = NBSGsonInstrumentation.fromJson(gson, groupBookStr, OrderDetailTeamModel.class);
        if (orderDetail != null) {
            // pintuanId comes from base_info, which hanler parses earlier, so the team model gets
            // the current order's value.
            orderDetail.orderDetailTeamModel.setPintuanId(orderDetail.pintuanId);
        }
    }

    /**
     * 处理主信息、组合信息以及子商品信息
     */
    private List<OrderItem> parseProducts(JSONArray products, boolean isSkipStock) {
        // isSkipStock is passed to the patch hook as byte 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{products, isSkipStock ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 37540, new Class[]{JSONArray.class, Boolean.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List<OrderItem>) proxyResult.result;
        }
        // A fresh result list. hanler adds the top-level result to mMainItemsList, while recursive
        // calls fill a virtual item's mVirtualProList or supply exchange data.
        List<OrderItem> productList = new ArrayList<>();
        if (products == null) {
            return productList;
        }
        orderDetail.mMainItemsList.clear();
        for (int i = 0; i < products.length(); i++) {
            try {
                OrderItem itemList = new OrderItem();
                JSONObject productsBasic = products.getJSONObject(i);
                itemList.product_id = productsBasic.optString("id");
                itemList.setmItemId(productsBasic.optString("item_id"));
                itemList.ProductName = productsBasic.optString("name");
                itemList.img_url = productsBasic.optString("image");
                itemList.product_type = productsBasic.optString("type");
                itemList.bargin_price = productsBasic.optString("bargain_price");
                itemList.Quantity = productsBasic.optInt("quantity");
                itemList.setmRelativeType(productsBasic.optString("relation_type"));
                itemList.isEbook = productsBasic.optInt("is_ebook");
                // 虚拟商品的标记
                if (productsBasic.optString("is_virtual_product", "false").equals("true")) { // 虚拟商品
                    // Reached only when is_virtual_product reads as the text "true", which a JSON
                    // boolean true also produces; a missing key defaults to "false".
                    itemList.isVirtualProduct = true;
                } else { // 非虚拟商品
                    itemList.isVirtualProduct = false;
                }

                // Stock rule: non-virtual items and nested items (isSkipStock true) read
                // is_out_stock as a boolean. A top-level virtual item instead treats int 1 as out
                // of stock and anything else, including absence, as in stock; for example,
                // is_out_stock 1 there gives true.
                if (!itemList.isVirtualProduct) {
                    itemList.stockoutQuantity = productsBasic.optBoolean("is_out_stock");
                } else {
                    if (isSkipStock) {
                        itemList.stockoutQuantity = productsBasic.optBoolean("is_out_stock");
                    } else {
                        // 虚拟商品，判断无货标记，如果没有此标记，默认有货
                        if (productsBasic.optInt("is_out_stock", 0) == 1) {
                            itemList.stockoutQuantity = true;
                        } else {
                            itemList.stockoutQuantity = false;
                        }
                    }
                }

                itemList.color = productsBasic.optString("color");
                itemList.size = productsBasic.optString("size");
                // Per-item buttons reuse parseButtons, and the clear keeps refills from stacking.
                itemList.orderDetailButtonList.clear();
                JSONArray buttonsArr = productsBasic.optJSONArray("buttons");
                itemList.orderDetailButtonList.addAll(parseButtons(buttonsArr));

                itemList.allotQuantity = productsBasic.optInt("allot_quantity");
                // Only virtual items get children. They recurse with isSkipStock true, and a child
                // marked virtual recurses again into its own virtual_products.
                if (itemList.isVirtualProduct) { // 虚拟商品
                    itemList.mVirtualProList.clear();
                    JSONArray virtualProductsArr = productsBasic.optJSONArray("virtual_products");
                    itemList.mVirtualProList.addAll(parseProducts(virtualProductsArr, true));
                }
                // 送礼
                JSONArray giftProductsArray = productsBasic.optJSONArray("gift_products");
                // Gifts use the lighter Gift model rather than OrderItem, and a missing array
                // yields an empty list.
                itemList.mGifts = parseGifts(giftProductsArray);

                // 赠品换购
                JSONArray gifts = productsBasic.optJSONArray("exchange_promo_products");
                // Exchange items are parsed as full OrderItems with isSkipStock true. An absent
                // array returns an empty list, and the loop then does nothing.
                List<OrderItem> giftItemList = parseProducts(gifts, true);
                for (OrderItem giftItem : giftItemList) {
                    // Each pass overwrites the same five fields, so with several exchange items
                    // only the last one's values remain.
                    itemList.exchange_product_id = giftItem.product_id;
                    itemList.exchange_product_img = giftItem.img_url;
                    itemList.exchange_product_name = giftItem.ProductName;
                    // The int quantity is turned into text, so 3 becomes "3".
                    itemList.exchange_product_quantity = "" + giftItem.Quantity;
                    itemList.exchange_product_sale_price = giftItem.bargin_price;
                }

                productList.add(itemList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return productList;
    }

    private List<OrderItem.Gift> parseGifts(JSONArray products) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{products}, this, patchRedirect, false, 37546, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<OrderItem.Gift>) proxyResult.result;
        }
        // A fresh list, empty when products is null.
        List<OrderItem.Gift> giftList = new ArrayList<>();
        if (products == null) {
            return giftList;
        }

        for (int i = 0; i < products.length(); i++) {
            try {
                JSONObject giftJson = products.getJSONObject(i);
                OrderItem.Gift gift = new OrderItem.Gift();
                gift.gift_img_path = giftJson.optString("image");
                gift.gift_product_id = giftJson.optString("id");
                gift.gift_product_name = giftJson.optString("name");
                // quantity is kept as text here, unlike OrderItem.Quantity, which parseProducts
                // reads as an int.
                gift.gift_quantity = giftJson.optString("quantity");
                gift.gift_sale_price = giftJson.optString("bargain_price");
                giftList.add(gift);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return giftList;
    }
}
