/*
 * Fills the after-sale details screen once the activity's detail request returns. On a passing
 * response check it copies the apply info into activity fields and sets button visibility from
 * flags in that info. It then builds the route list adapter, fills the header text and product
 * images, and wires the customer-service click. A failed check shows the error layout instead. All
 * the state it reads and writes lives on the activity, including detailRequest, so the request
 * must already hold its response when this runs.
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

public final class RefundDetailCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXSaleAfterSelectDetailsActivity activity;

    RefundDetailCallback(RXSaleAfterSelectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6285, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.activity.detailRequest.checkResponse()) {
            // Header and footer are shown only on success; on failure they keep their earlier
            // visibility.
            this.activity.headerView.setVisibility(View.VISIBLE);
            this.activity.footerView.setVisibility(View.VISIBLE);
            this.activity.applyInfo = this.activity.detailRequest.getApplyInfo();
            // The description and the two button flags are copied to activity fields, which
            // outlive this callback.
            this.activity.firstInfo = this.activity.applyInfo.splitted_desc;
            this.activity.secondInfo = this.activity.applyInfo.show_refund_button;
            this.activity.thirdInfo = this.activity.applyInfo.show_cancle_refund_button;
            // An empty description leaves the cancel toast view as it was; it is not hidden.
            if (!TextUtils.isEmpty(this.activity.firstInfo)) {
                this.activity.orderCancelToast.setText(this.activity.firstInfo);
                this.activity.orderCancelToast.setVisibility(View.VISIBLE);
            }
            // Only the exact string "1" shows the check-return button. Empty or any other value
            // hides it, and the isEmpty test keeps equals from running on an empty value.
            if (!TextUtils.isEmpty(this.activity.secondInfo) && this.activity.secondInfo.equals("1")) {
                this.activity.checkReturnButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.checkReturnButton.setVisibility(View.GONE);
            }
            // writeMailOrder chooses the cancel button mode. "0" hides the button, "1" goes
            // through allowAbandon, and "2" enables mail-number entry and relabels the button
            // "保存信息" (save information). Any other value leaves the button untouched.
            if (this.activity.applyInfo.writeMailOrder.equals("0")) {
                this.activity.cancelReturnButton.setVisibility(View.GONE);
            } else if (this.activity.applyInfo.writeMailOrder.equals("1")) {
                RXSaleAfterSelectDetailsActivity.allowAbandon(this.activity);
            } else if (this.activity.applyInfo.writeMailOrder.equals("2")) {
                RXSaleAfterSelectDetailsActivity.enableMailNumber(this.activity);
                this.activity.cancelReturnButton.setText("保存信息");
                this.activity.cancelReturnButton.setVisibility(View.VISIBLE);
            }
            String postCode = this.activity.applyInfo.postCode;
            String addressDetail = this.activity.applyInfo.recevierAddressDetail;
            // The adapter reads mailNumberEnabled at this point, after the writeMailOrder branch
            // has run, together with the post code and address.
            this.activity.adapter = new ReturnRouteAdapter(this.activity.mContext, this.activity.applyInfo.routes, this.activity.mailNumberEnabled, postCode, addressDetail);
            // The activity itself is the text watcher, so edits in the route rows report back to
            // it.
            this.activity.adapter.setTextWatcher(this.activity);
            this.activity.listView.setAdapter(this.activity.adapter);
            if (this.activity.applyInfo.show_btn == 1) {
                // The footer is inflated with a null parent because addFooterView attaches it
                // next. Each successful callback with show_btn 1 adds one more footer.
                this.activity.infoView = LayoutInflater.from(this.activity).inflate(R.layout.footer_sale_after_progress, null);
                this.activity.listView.addFooterView(this.activity.infoView);
                TextView textView = (TextView) this.activity.infoView.findViewById(R.id.tv_footer_sale_after_progress);
                textView.setVisibility(View.VISIBLE);
                // For the pickup method "上门" (door-to-door), the footer gives the expected pickup
                // time by apply type: 1 is a return (1-3 days) and 2 is an exchange (1-4 days).
                // Other types keep the layout's text.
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
                // If the method is not "上门" and there is no post code (empty, or the literal text
                // "null"), the input-code button shows. Otherwise the check-info button shows. For
                // example, post code "null" with a non-pickup method gives the input-code button.
                if (!this.activity.applyInfo.reverseShippingMethodTypeStr.equals("上门")
                        && (TextUtils.isEmpty(postCode) || postCode.equals("null"))) {
                    this.activity.inputCodeButton.setVisibility(View.VISIBLE);
                    this.activity.checkInfoButton.setVisibility(View.GONE);
                } else {
                    this.activity.inputCodeButton.setVisibility(View.GONE);
                    this.activity.checkInfoButton.setVisibility(View.VISIBLE);
                }
            }
            this.activity.customerServiceNumber.setText("售后单号：" + this.activity.applyInfo.reverseApplyID);
            this.activity.productNumber.setText("商品数量：共" + this.activity.applyInfo.reverseGoodsNumber + "件");
            this.activity.productPriceSum.setText("商品价格总计：" + this.activity.moneySymbol + this.activity.applyInfo.getReturnMoney());
            this.activity.receiverPerson.setText("收货人：" + this.activity.applyInfo.receiverName);
            // "上门" is shown as the longer label "上门自取" (pickup at the door); any other method
            // string is shown as it is.
            if (this.activity.applyInfo.reverseShippingMethodTypeStr.equals("上门")) {
                this.activity.returnType.setText("上门自取");
            } else {
                this.activity.returnType.setText(this.activity.applyInfo.reverseShippingMethodTypeStr);
            }
            String fullAddress = this.activity.applyInfo.recevierAddressDetail;
            if (!TextUtils.isEmpty(fullAddress)) {
                // The address is split at the last full-width comma and rejoined with that same
                // comma, so the shown text is the original with the label in front. For example,
                // "A，B，C" gives head "A，B" and tail "C", and displays as "收货人地址：A，B，C".
                int lastIndexOf = fullAddress.lastIndexOf("，");
                if (lastIndexOf != -1) {
                    String addressTail = fullAddress.substring(lastIndexOf + 1);
                    String addressHead = fullAddress.substring(0, lastIndexOf);
                    this.activity.receiverAddress.setText("收货人地址：" + addressHead + "，" + addressTail);
                } else {
                    // Without a comma, the whole address follows the label unchanged.
                    this.activity.receiverAddress.setText("收货人地址：".concat(String.valueOf(fullAddress)));
                }
            } else {
                // An empty address clears the field rather than showing the bare label.
                this.activity.receiverAddress.setText("");
            }
            if (!TextUtils.isEmpty(this.activity.applyInfo.receiverTel)) {
                this.activity.receiverTel.setText(this.activity.applyInfo.receiverTel);
            } else {
                this.activity.receiverTel.setText("");
            }
            int size = this.activity.applyInfo.items.size();
            // Four or more items show the multi-item row with only the first four images; for
            // example, 6 items load images 0 to 3.
            if (size >= 4) {
                this.activity.productInfoDetail.setVisibility(View.GONE);
                this.activity.productInfoAllDetail.setVisibility(View.VISIBLE);
                for (int i = 0; i < 4; i++) {
                    ImageLoader.getInstance().load(this.activity.mContext, this.activity.applyInfo.items.get(i).reverseApplyItemProductImgUrl, this.activity.goodsPics[i]);
                }
            } else if (size > 1 && size <= 4) {
                this.activity.productInfoDetail.setVisibility(View.GONE);
                this.activity.productInfoAllDetail.setVisibility(View.VISIBLE);
                for (int i = 0; i < size; i++) {
                    ImageLoader.getInstance().load(this.activity.mContext, this.activity.applyInfo.items.get(i).reverseApplyItemProductImgUrl, this.activity.goodsPics[i]);
                }
                // Unused slots are hidden from index 3 downward: 3 items hide slot 3, and 2 items
                // hide slots 3 and 2. INVISIBLE keeps their space in the row.
                for (int i = 0; i < 4 - size; i++) {
                    this.activity.goodsPics[3 - i].setVisibility(View.INVISIBLE);
                }
            } else {
                // One item, or none, uses the single-product row with name and image.
                this.activity.productInfoDetail.setVisibility(View.VISIBLE);
                this.activity.productInfoAllDetail.setVisibility(View.GONE);
                // With no items the method returns here, so the customer-service layout and its
                // click listener are not set up.
                if (size <= 0) {
                    return;
                }
                this.activity.productName.setText(this.activity.applyInfo.items.get(0).productName);
                ImageLoader.getInstance().load(this.activity.mContext, this.activity.applyInfo.items.get(0).reverseApplyItemProductImgUrl, this.activity.goodsPic);
            }
            String shopId = this.activity.applyInfo.shop_id;
            // "0".equals also holds for a null shop_id, which makes the customer-service layout
            // visible.
            if ("0".equals(shopId)) {
                this.activity.customServiceLayout.setVisibility(View.GONE);
            } else {
                this.activity.customServiceLayout.setVisibility(View.VISIBLE);
            }
            // The listener is set even when the layout is hidden; it receives this callback and
            // the shop id.
            this.activity.customServiceLayout.setOnClickListener(new ShopClickListener(this, shopId));
            return;
        }
        // A failed response check shows the server error layout with its error image.
        this.activity.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
    }
}
