/*
 * Fills the after-sale detail screen once its detail request finishes. On success it shows the
 * header and footer, copies the apply info and its description and button flags onto the activity,
 * and sets button and layout visibility from those flags and the mail-order state. It then builds
 * the route adapter and writes the service number, quantity, price, receiver and address text.
 * Next it shows either a grid of product images or a single product's name and image, and wires
 * the customer-service layout with a shop click listener. A failed response shows the error layout
 * instead.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.adapter.ReturnRouteAdapter;
import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 售后退换货详情界面：加载结果回调操作类
 */

public final class SaleAfterDetailCallback2 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXSaleAfterSelectDetailsActivity activity;

    SaleAfterDetailCallback2(RXSaleAfterSelectDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 回调
     */
    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5131, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The request is read from the activity's detailRequest field, so that field must hold the
        // finished request when this callback runs.
        if (this.activity.detailRequest.checkResponse()) {

            /**
             * 数据获取成功后控件变为可显示
             */
            this.activity.headerView.setVisibility(View.VISIBLE);
            this.activity.footerView.setVisibility(View.VISIBLE);

            /**
             * 传入该页面详细数据
             */
            this.activity.applyInfo = this.activity.detailRequest.getApplyInfo();
            // Every later line dereferences applyInfo without a null check, so the code relies on
            // a successful response carrying it.
            this.activity.detailTextOne = this.activity.applyInfo.splitted_desc;
            this.activity.detailTextTwo = this.activity.applyInfo.show_refund_button;
            this.activity.detailTextThree = this.activity.applyInfo.show_cancle_refund_button;

            /**
             * 说明文字不为空时显示
             */
            if (!TextUtils.isEmpty(this.activity.detailTextOne)) {
                // An empty description leaves orderCancelToast at whatever visibility it already
                // had; it is not hidden here.
                this.activity.orderCancelToast.setText(this.activity.detailTextOne);
                this.activity.orderCancelToast.setVisibility(View.VISIBLE);
            }

            /**
             * 根据show_refund_button决定按钮是否显示
             */
            if (!TextUtils.isEmpty(this.activity.detailTextTwo) && this.activity.detailTextTwo.equals("1")) {
                // Only the exact string "1" shows the refund button; empty, null, "0" or any other
                // value hides it.
                this.activity.checkReturnButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.checkReturnButton.setVisibility(View.GONE);
            }

            /**
             * 判断当前邮单状态
             */
            if (this.activity.applyInfo.writeMailOrder.equals("0")) {
                // writeMailOrder picks the mail-order state. "0" hides the cancel button, "1"
                // shows the mail input layout, and "2" shows the saved layout with the button
                // relabelled and shown. Any other value changes nothing here.
                this.activity.cancelReturnButton.setVisibility(View.GONE);
            } else if (this.activity.applyInfo.writeMailOrder.equals("1")) {
                RXSaleAfterSelectDetailsActivity.showMailOrderLayout(this.activity);
            } else if (this.activity.applyInfo.writeMailOrder.equals("2")) {
                RXSaleAfterSelectDetailsActivity.showMailOrderSaveLayout(this.activity);
                this.activity.cancelReturnButton.setText("保存信息");
                this.activity.cancelReturnButton.setVisibility(View.VISIBLE);
            }

            /**
             * 传入邮单地址
             */
            String postCode = this.activity.applyInfo.postCode;
            String recevierAddressDetail = this.activity.applyInfo.recevierAddressDetail;
            // The adapter receives the routes together with canSubmitMail, postCode and the detail
            // address, and the activity itself is passed in as the adapter's TextWatcher.
            this.activity.productAdapter = new ReturnRouteAdapter(this.activity.mContext, this.activity.applyInfo.routes, this.activity.canSubmitMail, postCode, recevierAddressDetail);
            this.activity.productAdapter.setTextWatcher(this.activity);
            this.activity.productListView.setAdapter(this.activity.productAdapter);
            // The progress footer and the input and check buttons are touched only when show_btn
            // is 1; for any other value they keep their current state.
            if (this.activity.applyInfo.show_btn == 1) {
                this.activity.unusedView = LayoutInflater.from(this.activity).inflate(R.layout.footer_sale_after_progress, null);
                this.activity.productListView.addFooterView(this.activity.unusedView);
                TextView textView = (TextView) this.activity.unusedView.findViewById(R.id.tv_footer_sale_after_progress);
                textView.setVisibility(View.VISIBLE);
                // The footer hint is shown only for the home-pickup method "上门". Type 1 gets the
                // return text, type 2 gets the exchange text, and any other type has no text set
                // here.
                if ("上门".equals(this.activity.applyInfo.reverseShippingMethodTypeStr)) {
                    textView.setVisibility(View.VISIBLE);
                    if (this.activity.applyInfo.reverse_apply_type == 1) {
                        textView.setText("退货审核通过，预计1-3天内上门办理");
                    } else if (this.activity.applyInfo.reverse_apply_type == 2) {
                        textView.setText("换货审核通过，预计1-4天内上门办理");
                    }
                } else {
                    textView.setVisibility(View.GONE);
                }

                // Home pickup, or a postCode that is neither empty nor the literal "null", hides
                // the input button and shows the check button. For example, any other method with
                // postCode "null" shows the input button instead.
                if (this.activity.applyInfo.reverseShippingMethodTypeStr.equals("上门") || !(TextUtils.isEmpty(postCode) || postCode.equals("null"))) {
                    this.activity.inputCodeButton.setVisibility(View.GONE);
                    this.activity.checkInfoButton.setVisibility(View.VISIBLE);
                } else {
                    this.activity.inputCodeButton.setVisibility(View.VISIBLE);
                    this.activity.checkInfoButton.setVisibility(View.GONE);
                }
            }
            this.activity.serviceNumberText.setText("售后单号：" + this.activity.applyInfo.reverseApplyID);
            this.activity.productNumberText.setText("商品数量：共" + this.activity.applyInfo.reverseGoodsNumber + "件");
            // The total is the activity's moneySymbol followed by the value of getReturnMoney()
            // exactly as returned; no formatting is applied here.
            this.activity.priceSumText.setText("商品价格总计：" + this.activity.moneySymbol + this.activity.applyInfo.getReturnMoney());
            this.activity.receiverNameText.setText("收货人：" + this.activity.applyInfo.receiverName);
            // Home pickup is shown as "上门自取"; any other method string is shown as given.
            if (this.activity.applyInfo.reverseShippingMethodTypeStr.equals("上门")) {
                this.activity.returnTypeText.setText("上门自取");
            } else {
                this.activity.returnTypeText.setText(this.activity.applyInfo.reverseShippingMethodTypeStr);
            }
            String recevierAddress = this.activity.applyInfo.recevierAddressDetail;
            if (!TextUtils.isEmpty(recevierAddress)) {
                // The address is split at its last full-width comma and rejoined with that same
                // comma, so the displayed text equals the original. For example, "A，B，C" splits
                // into "A，B" and "C" and is shown as "A，B，C". An address without a comma is shown
                // whole.
                int lastCommaIndex = recevierAddress.lastIndexOf("，");
                if (lastCommaIndex != -1) {
                    String addressDetail = recevierAddress.substring(lastCommaIndex + 1);
                    String addressAll = recevierAddress.substring(0, lastCommaIndex);
                    this.activity.receiverAddressText.setText("收货人地址：" + addressAll + "，" + addressDetail);
                } else {
                    this.activity.receiverAddressText.setText("收货人地址：" + recevierAddress);
                }
            } else {
                // An empty address clears the label entirely, without the prefix; the phone label
                // below follows the same rule.
                this.activity.receiverAddressText.setText("");
            }
            if (!TextUtils.isEmpty(this.activity.applyInfo.receiverTel)) {
                this.activity.receiverTelText.setText(this.activity.applyInfo.receiverTel);
            } else {
                this.activity.receiverTelText.setText("");
            }

            /**
             * 商品信息在此加载
             */
            int itemCount = this.activity.applyInfo.items.size();
            // Four or more items show only the first four images in the grid, so goodsPicViews
            // must hold at least four views. Two or three items fill that many cells and hide the
            // rest. One or zero items switch to the single-product view.
            if (itemCount >= 4) {
                this.activity.productInfoDetailView.setVisibility(View.GONE);

                this.activity.productInfoAllView.setVisibility(View.VISIBLE);

                for (int i = 0; i < 4; i++) {
                    ImageLoader.getInstance().load(this.activity.mContext, this.activity.applyInfo.items.get(i).reverseApplyItemProductImgUrl, this.activity.goodsPicViews[i]);
                }
            } else if (itemCount <= 4 && itemCount > 1) {
                this.activity.productInfoDetailView.setVisibility(View.GONE);

                this.activity.productInfoAllView.setVisibility(View.VISIBLE);

                for (int i = 0; i < itemCount; i++) {
                    ImageLoader.getInstance().load(this.activity.mContext, this.activity.applyInfo.items.get(i).reverseApplyItemProductImgUrl, this.activity.goodsPicViews[i]);
                }

                // The loop counts down from the last cell. With itemCount 2 it runs twice and
                // makes cells 3 and 2 INVISIBLE, which keeps their space in the layout.
                for (int i = 0; i < 4 - itemCount; i++) {
                    this.activity.goodsPicViews[3 - i].setVisibility(View.INVISIBLE);
                }
            } else {
                this.activity.productInfoDetailView.setVisibility(View.VISIBLE);

                this.activity.productInfoAllView.setVisibility(View.GONE);

                if (itemCount <= 0) {
                    // With no items the callback returns here, so the customer-service layout
                    // below is neither shown, hidden nor given a click listener.
                    return;
                }
                this.activity.productNameText.setText(this.activity.applyInfo.items.get(0).productName);
                ImageLoader.getInstance().load(this.activity.mContext, this.activity.applyInfo.items.get(0).reverseApplyItemProductImgUrl, this.activity.goodsPicView);
            }

            final String shop_id = this.activity.applyInfo.shop_id;
            // Any shop_id other than the string "0", including null, shows the customer-service
            // entry, but the click listener is attached in either case.
            if (!"0".equals(shop_id)) {
                this.activity.customServiceLayout.setVisibility(View.VISIBLE);
            } else {
                this.activity.customServiceLayout.setVisibility(View.GONE);
            }
            // ShopClickListener receives this callback and the shop_id captured at this point.
            this.activity.customServiceLayout.setOnClickListener(new ShopClickListener(this, shop_id));
            return;
        } else {
            // A failed check shows the error layout with the server-unavailable string and error
            // image, and leaves the header and footer as they were.
            this.activity.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
        }
    }
}
