/*
 * Builds and drives the order settlement page: it loads a SettleInfo for one shop id, draws a
 * consignee header, a coupon row and one expandable block per order, and opens an overlay fragment
 * for each editable part of an order. Data flows from OrderFlowRequest through SettleLoadCallback
 * and into the settleInfo field, and showSettleInfo renders that field into the layout. Every
 * overlay goes through openFragment: replaceFragment pushes one onto the back stack, and
 * popFragment removes it and, when it gets non-null args, reloads the settlement data. Submitting
 * either sends the order straight away with an empty password or first opens the password
 * fragment, whose listener calls back into submitPayPassword. The views that showSettleInfo stores
 * (payLayout, payDetailArrow) must exist before popFragment or onBackPressed touches them.
 */
package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.AddInvoiceFragment;
import com.dangdang.buy2.fragment.CouponFragment;
import com.dangdang.buy2.fragment.DeliveryAppendFragment;
import com.dangdang.buy2.fragment.DeliveryFragment;
import com.dangdang.buy2.fragment.InvoiceFragment;
import com.dangdang.buy2.fragment.PaymentFragment;
import com.dangdang.buy2.fragment.PaymentPasswordFragment;
import com.dangdang.buy2.fragment.SettleGiftFragment;
import com.dangdang.buy2.fragment.SettlePriceDetalFragment;
import com.dangdang.buy2.fragment.ShippingFragment;
import com.dangdang.buy2.fragment.SubPackageFragment;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.image.ImageLoader;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.Address;
import com.dangdang.model.SettleInfo;
import com.dangdang.request.OrderFlowRequest;
import com.dangdang.request.OrderSubmitRequest;

import java.util.ArrayList;

/**
 * 描    述:结算页面
 */
public class SettleActivity extends NormalActivity implements PaymentPasswordFragment.OnPayPswListener {

    private final String ddbPrefix = "ddb";
    /**
     * Stays null until a settlement response has been stored; every helper that reads it
     * (isDdmoneyUnavailable, isCustCashEmpty, showOrderWarnings, submitOrder) needs it set first.
     */
    SettleInfo settleInfo = null;
    /**
     * Created in onCreate and kept for the activity's lifetime.
     */
    Handler handler = null;

    /**
     * Assigned in showSettleInfo and tagged "n" there; popFragment and onBackPressed reset that
     * tag whenever the price overlay closes.
     */
    LinearLayout payLayout;

    /**
     * Assigned in showSettleInfo; rotateArrow is run on it when the price overlay is dismissed.
     */
    ImageView payDetailArrow;

    /**
     * Empty until onCreate reads the "shop_id" extra; it is reused for every reload and as the
     * shop of the submit request.
     */
    String shopId = "";

    /**
     * Set from DDApplication.isValidCode(shopId). When true, the fragment helpers send this
     * activity's shopId in place of the per-order shop id, and the gift, coupon and shop-message
     * rows stay hidden.
     */
    boolean isDdShop = false;
    /**
     * Holds at most one confirm dialog at a time; showConfirmDialog closes the previous one before
     * it builds a new one.
     */
    Dialog alertDialog = null;
    /**
     * Bound in submitOrder before it decides whether a password is needed.
     */
    EditText payPasswordInput = null;

    /**
     * True when settlement data says gift-card money cannot be used or the customer has none;
     * either flag alone is enough.
     */
    private boolean isDdmoneyUnavailable() {
        return !settleInfo.isDdmoneyable() || !settleInfo.isHasDDmoney();
    }

    // 根据优惠券编号判断类型
    static int getCouponType(String couponNumber) {
        // Example: null or "" gives 0, "ddb100" gives 1 and "A123" gives 2; the check is
        // case-sensitive, so "DDB1" is type 2.
        if (TextUtils.isEmpty(couponNumber)) return 0;
        return couponNumber.startsWith("ddb") ? 1 : 2;
    }

    /**
     * Colours the characters from start up to end in the red base colour; the inclusive-exclusive
     * flag means text typed at start joins the span but text typed at end does not.
     */
    private SpannableStringBuilder buildColoredSpan(int start, int end, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.fuxk_base_color_red));
        spannableStringBuilder.setSpan(redColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    final void showOrderWarnings() {
        // Three buckets of 1-based order numbers: step 0 is the consignee warning, step 1 the
        // shipping warning, and steps 2 and 3 share the payment warning. Any other step value adds
        // no warning.
        ArrayList<Integer>[] warnIndices = new ArrayList[3];
        warnIndices[0] = new ArrayList<>();
        warnIndices[1] = new ArrayList<>();
        warnIndices[2] = new ArrayList<>();
        int orderCount = settleInfo.getOrderList().size();

        for (int i = 0; i < orderCount; i++) {
            int cur_step = settleInfo.getOrderList().get(i).getCur_edit_step();
            // Example: steps [0, 2, 0, 3] put orders 1 and 3 in bucket 0 and orders 2 and 4 in
            // bucket 2, so two toasts show, with "1、3" and "2、4".
            if (cur_step == 0) {
                warnIndices[0].add(Integer.valueOf(i + 1));
            } else if (cur_step == 1) {
                warnIndices[1].add(Integer.valueOf(i + 1));
            } else if (cur_step == 2 || cur_step == 3) {
                warnIndices[2].add(Integer.valueOf(i + 1));
            }
        }

        // Each non-empty bucket shows its own title toast, so up to three toasts can appear in a
        // row.
        if (!(warnIndices[0]).isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (Integer value : warnIndices[0]) {
                // The separator goes in front of every number after the first, so a single order
                // gives just "2" and no trailing separator.
                if (sb.toString().length() > 0) {
                    sb.append("、" + value);
                } else {
                    sb.append(value);
                }
            }
            this.showTitleToast(getString(R.string.settle_order_consignee_tip, sb.toString()), 0);
        }

        if (!(warnIndices[1]).isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (Integer value : warnIndices[1]) {
                if (sb.toString().length() > 0) {
                    sb.append("、" + value);
                } else {
                    sb.append(value);
                }
            }
            this.showTitleToast(getString(R.string.settle_ship_tip, sb.toString()), 0);
        }

        if (!(warnIndices[2]).isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (Integer value : warnIndices[2]) {
                if (sb.toString().length() > 0) {
                    sb.append("、" + value);
                } else {
                    sb.append(value);
                }
            }
            this.showTitleToast(getString(R.string.settle_payment_tip, sb.toString()), 0);
        }
    }

    /**
     * Spins the view about its own centre: expanding turns it from 0 to -90 degrees and collapsing
     * from -90 back to 0. fillAfter keeps the final angle once the 300 ms run ends, because the
     * animation does not change the view's real rotation.
     */
    public static void rotateArrow(View view, boolean isExpanded) {
        // Width and height are read at call time, so a view that has not been laid out yet pivots
        // about 0,0.
        float centerX = view.getWidth() / 2.0F;
        float centerY = view.getHeight() / 2.0F;

        float startDegrees = isExpanded ? 0 : -90;
        float endDegrees = isExpanded ? -90 : 0;
        RotateAnimation rotateAnim = new RotateAnimation(startDegrees, endDegrees, centerX, centerY);
        rotateAnim.setDuration(300);
        rotateAnim.setFillAfter(true);

        view.startAnimation(rotateAnim);
    }

    /**
     * A required field that is still empty is shown red; any other value uses the grey-black
     * colour.
     */
    private void setInfoText(TextView simpleInfo, String text, boolean isReq) {
        simpleInfo.setText(text);
        if (!isReq) {
            simpleInfo.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray_black));
        } else {
            simpleInfo.setTextColor(getResources().getColor(R.color.fuxk_base_color_red));
        }
    }

    /**
     * Outside the shop-id case the append fragment always gets shop "0", whatever the order's own
     * shop is.
     */
    static void showDeliveryAppendFragment(SettleActivity activity, String orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("SHOP_ID", activity.isDdShop ? activity.shopId : "0");
        bundle.putString("ORDER_I_T", orderType);
        activity.openFragment("delivery_append_fragment", bundle, true, true);
    }

    static void showConfirmDialog(SettleActivity activity, String message, int code) {
        // The old dialog is cancelled, dismissed and cleared first, so repeated calls never stack
        // dialogs; the confirm button listener receives the given code.
        if (activity.alertDialog != null) {
            activity.alertDialog.cancel();
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
        activity.alertDialog = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.sure, new SettleDialogConfirmListener(activity, code))
                .setNegativeButton(R.string.back, new SettleDialogBackListener(activity)).create();
        activity.alertDialog.show();
    }

    /**
     * Reads address.getId(), so address must not be null.
     */
    static void showDeliveryFragment(SettleActivity activity, String shopId, Address address, String orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("ADDRESS_ID", address.getId());
        bundle.putString("SHOP_ID", activity.isDdShop ? activity.shopId : shopId);
        bundle.putString("ORDER_I_T", orderType);
        activity.openFragment("delivery_fragment", bundle, true, true);
    }

    /**
     * Passes the order's shop id and the current ship type so the shipping fragment can show what
     * is already chosen.
     */
    static void showShippingFragment(SettleActivity activity, String shopId, String shipType, String orderShopId) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_S_ID", orderShopId);
        bundle.putString("SHOP_ID", activity.isDdShop ? activity.shopId : shopId);
        bundle.putString("SHIP_TYPE", shipType);
        activity.openFragment("shipping_fragment", bundle, true, true);
    }

    static void showPaymentFragment(SettleActivity activity, String shopId, String orderShopId, String payType, String payId) {
        // An empty shop id makes the call do nothing, so no payment fragment opens for that order.
        if (!TextUtils.isEmpty(shopId)) {
            Bundle bundle = new Bundle();
            bundle.putString("SHOP_ID", activity.isDdShop ? activity.shopId : shopId);
            bundle.putString("ORDER_S_ID", orderShopId);
            bundle.putString("PAY_ID", payId);
            bundle.putString("PAY_TYPE", payType);
            activity.openFragment("payment_fragment", bundle, true, true);
        }
    }

    // 展开或收起全部订单
    static void toggleAllOrders(SettleActivity activity, boolean collapse) {
        // Runs over every inflated order block in the detail layout, in display order.
        LinearLayout orderDetailLayout = (LinearLayout) activity.findViewById(R.id.settle_order_detail_layout);
        int childCount = orderDetailLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View orderView = orderDetailLayout.getChildAt(i);
            View titleLayout = orderView.findViewById(R.id.settle_title_layout);
            View contentLayout = orderView.findViewById(R.id.settle_order_content_layout);
            contentLayout.getTag();
            // The content tag is set to "an" for collapse or "ay" for expand before the simulated
            // click, so the title's click listener runs with that tag already in place.
            if (collapse) {
                contentLayout.setTag("an");
            } else {
                contentLayout.setTag("ay");
            }
            titleLayout.performClick();
        }
    }

    /**
     * Fills one inflated order block: its header, freight, shipping, sub-package, payment,
     * gift/cash, shop message, invoice and product rows. Each editable row gets a listener that
     * holds the OrderItem, which is how a tap finds its order. orderIdx is the 1-based number
     * shown in the header.
     */
    private void bindOrderItem(SettleInfo.OrderItem orderItem, View orderLayout, int orderIdx) {
        TextView orderNoView = (TextView) orderLayout.findViewById(R.id.settle_order_number);
        TextView orderFreightDate = (TextView) orderLayout.findViewById(R.id.settle_order_freight_date);
        TextView orderFreightName = (TextView) orderLayout.findViewById(R.id.settle_order_freight_name);
        TextView orderPrice = (TextView) orderLayout.findViewById(R.id.settle_order_price);
        TextView orderPriceFreight = (TextView) orderLayout.findViewById(R.id.settle_order_price_freight);
        View titleSplitView = orderLayout.findViewById(R.id.settle_order_content_layout);
        // Starts each block tagged "ay", the same value toggleAllOrders writes for the expanded
        // state.
        titleSplitView.setTag("ay");
        orderNoView.setText(getString(R.string.settle_order_no, orderIdx));
        ImageView arrowView = (ImageView) orderLayout.findViewById(R.id.settle_order_arrow);
        orderFreightName.setText(orderItem.getSenderDesc());

        // The first package's send time is shown only for orders whose shop id is "0" and that
        // have at least one package; other orders leave the date view as it was inflated.
        if (orderItem.getShopId().equals("0") && !orderItem.getPackageList().isEmpty()) {
            orderFreightDate.setText(orderItem.getPackageList().get(0).getSendTime());
        }

        String priceText = getString(R.string.money_symbol) + orderItem.getBarginPrice();
        String totalPriceAndFreight = getString(R.string.fuxk_settle_order_item_price, priceText);
        SpannableStringBuilder spannable = new SpannableStringBuilder(totalPriceAndFreight);
        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_red));
        // The red span starts at character 3 of the formatted price string and runs to its end, so
        // it relies on the resource putting a three-character label before the price.
        spannable.setSpan(redColorSpan, 3, totalPriceAndFreight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        orderPrice.setText(spannable);

        // A fee that parses to zero shows the freight label plus the free-freight tip; otherwise
        // the label is followed by the money symbol and the fee formatted by format2.
        double orderFreightPrice = NumberParser.parseDoubleOrZero(orderItem.getOrder_shipping_fee());
        if (orderFreightPrice == 0) {
            orderPriceFreight.setText(getString(R.string.fuxk_settle_order_freight_price) + " " + getString(R.string.settle_freight_price_tip));
        } else {
            String orderFreightPrice2f = PriceFormatter.getInstance().format2(orderFreightPrice);
            orderPriceFreight.setText(getString(R.string.fuxk_settle_order_freight_price) + " " + getString(R.string.money_symbol) + orderFreightPrice2f);
        }

        // 商品信息收缩按钮
        View titleLayout = orderLayout.findViewById(R.id.settle_title_layout);
        // The expand listener gets the content layout (despite the local name) and the arrow, so a
        // tap on the title can toggle one and rotate the other.
        titleLayout.setOnClickListener(new SettleExpandListener(this, titleSplitView, arrowView));

        // 配送方式
        View orderShipLayout = orderLayout.findViewById(R.id.settle_delivery_layout);
        TextView orderShipTitle = (TextView) orderShipLayout.findViewById(R.id.settle_simple_title);
        orderShipTitle.setText(R.string.settle_freight_title);
        TextView orderShipInfo = (TextView) orderShipLayout.findViewById(R.id.settle_simple_info);
        // Step 1 forces the red "please choose" tip even when a ship type name is present,
        // matching the shipping warning bucket in showOrderWarnings.
        if (TextUtils.isEmpty(orderItem.getShipTypeName()) || orderItem.getCur_edit_step() == 1) {
            setInfoText(orderShipInfo, getString(R.string.settle_order_normal_tip), true);
        } else {
            setInfoText(orderShipInfo, orderItem.getShipTypeName(), false);
        }
        // The listener is on the info text, not the whole row, so only taps on the value open
        // shipping.
        orderShipInfo.setOnClickListener(new SettleShipClickListener(this, orderItem));

        // 支持分包就显示，否则不显示[无任何操作] -- 分包信息
        View orderSubPackageLayout = orderLayout.findViewById(R.id.settle_sub_package_layout);
        // Orders that cannot be split have the whole sub-package row removed with GONE, so it
        // takes no space.
        if (orderItem.getIs_surpport_share_package()) {
            TextView orderSubPackageTitle = (TextView) orderSubPackageLayout.findViewById(R.id.settle_simple_title);
            orderSubPackageTitle.setText(R.string.settle_sub_package_title);
            TextView orderSubPackageInfo = (TextView) orderSubPackageLayout.findViewById(R.id.settle_simple_info);
            orderSubPackageInfo.setText(orderItem.getPacking_type_name());
            orderSubPackageLayout.setOnClickListener(new SettleSubPackageClickListener(this, orderItem));
        } else {
            orderSubPackageLayout.setVisibility(View.GONE);
        }

        // [payment]                支付方式
        View orderPaymentLayout = orderLayout.findViewById(R.id.settle_payment_layout);
        TextView orderPaymentTitle = (TextView) orderPaymentLayout.findViewById(R.id.settle_simple_title);
        orderPaymentTitle.setText(R.string.settle_payment_title);
        TextView orderPaymentInfo = (TextView) orderPaymentLayout.findViewById(R.id.settle_simple_info);
        // Steps 2 and 3 both force the red tip here, matching the payment bucket in
        // showOrderWarnings.
        if (TextUtils.isEmpty(orderItem.getPayTypeName()) || orderItem.getCur_edit_step() == 2 || orderItem.getCur_edit_step() == 3) {
            setInfoText(orderPaymentInfo, getString(R.string.settle_order_normal_tip), true);
        } else {
            setInfoText(orderPaymentInfo, orderItem.getPayTypeName(), false);
        }
        orderPaymentInfo.setOnClickListener(new SettleShopClickListener(this, orderItem));

        // 礼品卡/当当币/ 优惠券
        View couponLayout = orderLayout.findViewById(R.id.settle_giftmoney_layout);
        View giftmoneyLayout = orderLayout.findViewById(R.id.settle_giftmoney_layout_);

        // In the shop-id case both the gift/cash block and the view following it are removed.
        if (isDdShop) {
            // ddb 不显示
            couponLayout.setVisibility(View.GONE);
            giftmoneyLayout.setVisibility(View.GONE);
        } else {
            // The block shows when at least one of the two sources applies; the header row is
            // gated on gift-card money and the footer row on customer cash.
            if (!isCustCashEmpty() || !isDdmoneyUnavailable()) {
                // 可以使用当当币 || 可以使用礼品卡
                View ddLayout = couponLayout.findViewById(R.id.settle_double_layout_header);
                View ddmoneyLayout = couponLayout.findViewById(R.id.settle_double_layout_footer);

                // The gift-card row depends on global settlement flags and not on this order, so
                // it shows the same way for every order.
                if (!isDdmoneyUnavailable()) {
                    ddLayout.setVisibility(View.VISIBLE);

                    TextView ddTitle = (TextView) ddLayout.findViewById(R.id.settle_simple_title);
                    ddTitle.setText(R.string.settle_giftcard_title);
                    TextView ddInfo = (TextView) ddLayout.findViewById(R.id.settle_simple_info);

                    // Only an order coupon starting with "ddb" switches to the used-amount
                    // message; an empty or other coupon number shows what is still payable.
                    int giftCardType = getCouponType(orderItem.getCouponNumber());
                    // [礼品卡]
                    if (giftCardType != 1) {
                        // [无]
                        String couponMessage = getString(R.string.use_money_price_simple_tip, settleInfo.getDdmoney().getDdmoney_payable());
                        // lastIndexOf colours the final match of the amount, so an identical run
                        // of digits earlier in the template text is skipped.
                        int priceStart = couponMessage.lastIndexOf(settleInfo.getDdmoney().getDdmoney_payable());
                        int priceEnd = priceStart + settleInfo.getDdmoney().getDdmoney_payable().length();

                        ddInfo.setText(buildColoredSpan(priceStart, priceEnd, couponMessage));

                    } else {
                        // Message built from the order's coupon amount and the global payable
                        // amount; the red span covers only the first match of the coupon amount.
                        String couponPayable = settleInfo.getDdmoney().getDdmoney_payable();
                        String couponFees = orderItem.getCouponAmount();
                        String couponMessage = getString(R.string.use_money_price_tip, couponFees, couponPayable);
                        // indexOf finds the first match, so if the used and payable amounts print
                        // the same, the earlier one in the template is the one coloured.
                        int priceStart = couponMessage.indexOf(couponFees);
                        int priceEnd = priceStart + couponFees.length();
                        ddInfo.setText(buildColoredSpan(priceStart, priceEnd, couponMessage));
                    }

                } else {
                    ddLayout.setVisibility(View.GONE);
                }

                // 当当币
                if (!isCustCashEmpty()) {
                    ddmoneyLayout.setVisibility(View.VISIBLE);

                    TextView ddTitle = (TextView) ddmoneyLayout.findViewById(R.id.settle_simple_title);
                    ddTitle.setText(R.string.settle_ddmoney_title);
                    TextView ddInfo = (TextView) ddmoneyLayout.findViewById(R.id.settle_simple_info);

                    // [当当币]
                    if (NumberParser.parseDoubleOrZero(orderItem.getOrderCashUsed()) == 0) {
                        // 显示可使用多少
                        String couponMessage = getString(R.string.use_money_price_simple_tip, orderItem.getRemainCash());
                        // Same lastIndexOf colouring as the gift-card row, but with this order's
                        // remaining cash.
                        int priceStart = couponMessage.lastIndexOf(orderItem.getRemainCash());
                        int priceEnd = priceStart + orderItem.getRemainCash().length();

                        ddInfo.setText(buildColoredSpan(priceStart, priceEnd, couponMessage));
                    } else {
                        // With cash already used, the message shows used and remaining cash, and
                        // only the used amount is red.
                        String couponPayable = orderItem.getRemainCash();
                        String couponFees = orderItem.getOrderCashUsed();
                        String couponMessage = getString(R.string.use_money_price_tip, couponFees, couponPayable);
                        int priceStart = couponMessage.indexOf(couponFees);
                        int priceEnd = priceStart + couponFees.length();
                        ddInfo.setText(buildColoredSpan(priceStart, priceEnd, couponMessage));
                    }
                } else {
                    ddmoneyLayout.setVisibility(View.GONE);
                }
                // One listener covers the whole block, so tapping either the header or footer row
                // opens the same handler for this order.
                couponLayout.setOnClickListener(new SettleOrderClickListener2(this, orderItem));
            } else {
                // 不可以使用当当币 && 不可以使用礼品卡
                // 无折叠项目。
                couponLayout.setVisibility(View.GONE);
                giftmoneyLayout.setVisibility(View.GONE);
            }
        }

        // 商家留言
        View orderWordsLayout = orderLayout.findViewById(R.id.settle_shop_msg_layout);
        View orderWordsLayout_ = orderLayout.findViewById(R.id.settle_shop_msg_layout_);

        // The shop-message rows show only for orders of a shop other than "0", and never in the
        // shop-id case.
        if (!isDdShop && !orderItem.getShopId().equals("0")) {
            orderWordsLayout.setVisibility(View.VISIBLE);
            orderWordsLayout_.setVisibility(View.VISIBLE);
            TextView orderWordsTitle = (TextView) orderWordsLayout.findViewById(R.id.settle_simple_title);
            orderWordsTitle.setText(R.string.settle_order_shop_message);
            TextView orderWordsInfo = (TextView) orderWordsLayout.findViewById(R.id.settle_simple_info);
            // A saved message is shown as-is; otherwise the hint text shows, also in the normal
            // colour because a message is not required.
            if (!TextUtils.isEmpty(orderItem.getShipMessage())) {
                setInfoText(orderWordsInfo, orderItem.getShipMessage(), false);
            } else {
                setInfoText(orderWordsInfo, getString(R.string.settle_order_shop_msg_tip), false);
            }
            orderWordsInfo.setOnClickListener(new SettleRemarkClickListener(this, orderItem, orderWordsInfo));
        } else {
            orderWordsLayout.setVisibility(View.GONE);
            orderWordsLayout_.setVisibility(View.GONE);
        }

        // 发票信息
        View orderInvoiceLayout = orderLayout.findViewById(R.id.settle_invoice_layout);
        TextView orderInvoiceTitle = (TextView) orderInvoiceLayout.findViewById(R.id.settle_simple_title);
        orderInvoiceTitle.setText(R.string.settle_invoice_title);
        TextView orderInvoiceInfo = (TextView) orderInvoiceLayout.findViewById(R.id.settle_simple_info);
        // A saved invoice title wins; with none, a needed invoice shows the red tip, and an
        // optional one shows blank.
        if (!TextUtils.isEmpty(orderItem.getInvoiceTitle())) {
            orderInvoiceInfo.setText(orderItem.getInvoiceTitle());
        } else if (orderItem.isInvoiceNeed()) {
            setInfoText(orderInvoiceInfo, getString(R.string.settle_order_normal_tip), true);
        } else {
            orderInvoiceInfo.setText("");
        }
        orderInvoiceLayout.setOnClickListener(new SettleInvoiceClickListener(this, orderItem));

        // 商品详情
        LinearLayout orderProductLayout = (LinearLayout) orderLayout.findViewById(R.id.settle_order_product_detail_layout);
        // One row is inflated per product and appended in list order; nothing is removed first, so
        // binding the same block twice would duplicate the rows.
        for (SettleInfo.ProductItem info : orderItem.getProducts()) {
            View orderProductItemView = LayoutInflater.from(this).inflate(R.layout.settle_order_product_detail_layout, null);
            ImageView productImage = (ImageView) orderProductItemView.findViewById(R.id.settle_p_img);
            ImageLoader.getInstance().display(this, info.getpImg(), productImage);
            TextView productName = (TextView) orderProductItemView.findViewById(R.id.settle_p_name);
            TextView productPrice = (TextView) orderProductItemView.findViewById(R.id.settle_p_price);
            TextView productAttrs = (TextView) orderProductItemView.findViewById(R.id.settle_p_attr);
            productName.setText(info.getpName());

            double singlePrice = NumberParser.parseDoubleOrZero(info.getpPrice());
            // Example: unit price 12.5 with count 2 gives a total of 25, printed as money symbol,
            // unit, "X2=", money symbol, total.
            double totalPrice = info.getpCount() * singlePrice;
            String totalPriceFmt = PriceFormatter.getInstance().format2(totalPrice);
            String singlePriceFmt = PriceFormatter.getInstance().format2(singlePrice);
            String counts = getString(R.string.money_symbol) + singlePriceFmt + "X" + info.getpCount() + "=" + getString(R.string.money_symbol) + totalPriceFmt;

            // Gift products show the full line struck through and never red.
            if (info.isGift()) {
                productPrice.setText(counts);
                productPrice.getPaint().setFlags(productPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // lastIndexOf finds the total after "=": with count 1 the unit and total text are
                // equal, and the last match is the total. The red span runs from there to the end.
                productPrice.setText(buildColoredSpan(counts.lastIndexOf(getString(R.string.money_symbol) + totalPriceFmt), counts.length(), counts));
            }

            productAttrs.setText(info.getpAttrs());
            orderProductItemView.setOnClickListener(new SettleNoOpClickListener(this));

            // Each product row gets a fixed height from the dimension resource and wraps its
            // width.
            int itemHeight = getResources().getDimensionPixelSize(R.dimen.dd_dimen_190px);
            orderProductLayout.addView(orderProductItemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight));
        }
    }

    /**
     * Opens the overlay named by Tag, with slide-from-right animations when fromRight is set, else
     * bottom-sheet ones. An existing fragment with the same tag is removed in the same
     * transaction, so the tag stays unique.
     */
    private void replaceFragment(String Tag, Bundle args, boolean fromRight) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(fromRight ? R.anim.left_in : R.anim.bottom_in, fromRight ? R.anim.right_out : R.anim.bottom_out);
        Fragment overlay = getSupportFragmentManager().findFragmentByTag(Tag);
        if (overlay != null)
            ft.remove(overlay);
        // The back stack entry lets popFragment and the back key undo this transaction.
        ft.addToBackStack(null);
        // The tag picks the fragment class; the price and password fragments take no args, and the
        // price fragment gets the current settleInfo.
        Fragment fragment = Tag.equals("price_fragment") ? new SettlePriceDetalFragment(this, settleInfo)
                : Tag.equals("invoice_fragment") ? new InvoiceFragment(this, args)
                : Tag.equals("add_invoice_fragment") ? new AddInvoiceFragment(this, args)
                : Tag.equals("coupon_fragment") ? new CouponFragment(this, args)
                : Tag.equals("payment_fragment") ? new PaymentFragment(this, args)
                : Tag.equals("gift_fragment") ? new SettleGiftFragment(this, args)
                : Tag.equals("shipping_fragment") ? new ShippingFragment(this, args)
                : Tag.equals("delivery_fragment") ? new DeliveryFragment(this, args)
                : Tag.equals("delivery_append_fragment") ? new DeliveryAppendFragment(this, args)
                : Tag.equals("payment_psw_fragment") ? new PaymentPasswordFragment(this)
                : Tag.equals("subPackage_fragment") ? new SubPackageFragment(this, args) : null;
        // The price fragment fills its own container in the page, and every other overlay uses the
        // shared extra-content container. commitAllowingStateLoss lets the commit run after state
        // is saved, at the risk of losing it on restore.
        ft.replace(Tag.equals("price_fragment") ? R.id.settle_order_price_detail_layout : R.id.normal_extra_content_layout, fragment, Tag).commitAllowingStateLoss();
    }

    /**
     * True only for 20, 21, 22, 23 and 25; 24 and any other code give false.
     */
    static boolean isSettleErrorCode(int code) {
        return code == 20 || code == 21 || code == 22 || code == 23 || code == 25;
    }

    /**
     * Rebuilds the whole page from the settlement data. It reads both the info argument and
     * activity.settleInfo, so the field must already hold the data being shown. It must run before
     * popFragment or onBackPressed, because it assigns payLayout and payDetailArrow.
     */
    static void showSettleInfo(SettleActivity activity, SettleInfo info) {
        activity.findViewById(R.id.settle_content_layout).setVisibility(View.VISIBLE);
        View orderTitleLayout = activity.findViewById(R.id.settle_order_title_layout);
        View orderTitleLayout_ = activity.findViewById(R.id.settle_order_title_layout_);
        // With exactly one order the summary title rows are hidden; with several, the count and
        // the description button are shown.
        if (activity.settleInfo.getOrderList().size() == 1) {
            orderTitleLayout.setVisibility(View.GONE);
            orderTitleLayout_.setVisibility(View.GONE);
        } else {
            orderTitleLayout.setVisibility(View.VISIBLE);
            orderTitleLayout_.setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.settle_order_title))
                    .setText(activity.getString(R.string.fuxk_settle_order_amount,
                    Integer.valueOf(activity.settleInfo.getOrderList().size())));
            activity.findViewById(R.id.settle_desc_btn).setOnClickListener(new SettleDescClickListener(activity));
        }

        // 收货人信息
        View consigneeLayout = activity.findViewById(R.id.settle_consignee_layout);
        View consigneeUpLayout = activity.findViewById(R.id.settle_order_consignee_up_layout);
        TextView consigneeName = (TextView) activity.findViewById(R.id.settle_order_consignee_name);
        TextView consigneeTel = (TextView) activity.findViewById(R.id.settle_order_consignee_tel);
        TextView consigneeCountry = (TextView) activity.findViewById(R.id.settle_consignee_country);
        TextView consigneeAddr = (TextView) activity.findViewById(R.id.settle_consignee_addr);
        // The consignee comes from the first order's address only; with an empty order list the
        // consignee views keep their old contents and get no listener.
        if (!activity.settleInfo.getOrderList().isEmpty()) {
            SettleInfo.OrderItem firstOrder = activity.settleInfo.getOrderList().get(0);
            Address address = firstOrder.getAddress();
            consigneeLayout.setOnClickListener(new SettleConsigneeClickListener(activity, firstOrder));
            boolean hasConsignee = false;
            // An empty address id skips the check and leaves hasConsignee false.
            if (!TextUtils.isEmpty(address.getId())) {
                boolean needConsignee = false;
                for (SettleInfo.OrderItem order : activity.settleInfo.getOrderList()) {
                    if (order.getCur_edit_step() == 0) {
                        needConsignee = true;
                        break;
                    }
                }
                // Filled details show only when no order is still in step 0 and the address id is
                // not "0"; otherwise the red tip asks for a consignee.
                hasConsignee = !needConsignee && !address.getId().equals("0");
            }
            if (hasConsignee) {
                consigneeUpLayout.setVisibility(View.VISIBLE);
                consigneeTel.setVisibility(View.VISIBLE);
                consigneeAddr.setVisibility(View.VISIBLE);
                consigneeCountry.setText("");
                consigneeCountry.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_gray_black));
                consigneeName.setText(activity.getString(R.string.fuxk_settle_consigner, address.getName()));
                // Prefers getTelephone and falls back to getTele; with both empty the telephone
                // view keeps its previous text.
                if (!TextUtils.isEmpty(address.getTelephone())) {
                    consigneeTel.setText(address.getTelephone());
                } else if (!TextUtils.isEmpty(address.getTele())) {
                    consigneeTel.setText(address.getTele());
                }
                // Province, city and town are joined with no separator, skipping empty parts.
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(address.getProvince())) {
                    sb.append(address.getProvince());
                }
                if (!TextUtils.isEmpty(address.getCity())) {
                    sb.append(address.getCity());
                }
                if (!TextUtils.isEmpty(address.getTown())) {
                    sb.append(address.getTown());
                }
                consigneeCountry.setText(sb.toString());
                consigneeAddr.setText(address.getStreet());
            } else {
                consigneeUpLayout.setVisibility(View.GONE);
                consigneeAddr.setVisibility(View.GONE);
                consigneeTel.setText(R.string.fuxk_settle_consigner_null);
                consigneeCountry.setText(R.string.settle_consignee_tip);
                consigneeCountry.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_red));
            }
        }

        View orderListLayout = activity.findViewById(R.id.settle_order_list_layout);
        TextView orderListToggle = (TextView) orderListLayout.findViewById(R.id.settle_order_list_toggle);
        orderListToggle.setText(R.string.fuxk_settle_order_list_toggle_close);
        // Both the order list and the pay layout start tagged "n", the same value popFragment
        // writes back when the price overlay closes.
        orderListLayout.setTag("n");
        orderListLayout.setOnClickListener(new SettleOrderListToggleListener(activity, orderListToggle));

        // 优惠券
        View settleCouponLayout = activity.findViewById(R.id.settle_coupon_layout);
        // The coupon row needs a coupon-able order, a non-empty coupon list, and not the shop-id
        // case.
        if (!activity.isDdShop && info.isCouponable() && !info.getCouponList().isEmpty()) {
            settleCouponLayout.setVisibility(View.VISIBLE);
            TextView couponInfo = (TextView) settleCouponLayout.findViewById(R.id.settle_coupon_info);
            TextView couponValue = (TextView) settleCouponLayout.findViewById(R.id.settle_coupon_value);
            // A coupon number that is empty or starts with "ddb" shows how many coupons can be
            // used; any other number shows that coupon and its amount.
            if (getCouponType(activity.settleInfo.getCouponNumber()) != 2) {
                couponInfo.setText(activity.getString(R.string.fuxk_settle_coupon_info,
                        activity.getString(R.string.settle_coupon_enable_coupon,
                        Integer.valueOf(activity.settleInfo.getCouponList().size()))));
                couponValue.setText("");
            } else {
                couponInfo.setText(activity.getString(R.string.fuxk_settle_coupon_info, activity.settleInfo.getCouponNumber()));
                couponValue.setText(activity.getString(R.string.money_symbol) + activity.settleInfo.getCouponAmount());
            }
            settleCouponLayout.setOnClickListener(new SettleCouponClickListener(activity));
        } else {
            settleCouponLayout.setVisibility(View.GONE);
        }

        // 订单详情
        LinearLayout orderDetailLayout = (LinearLayout) activity.findViewById(R.id.settle_order_detail_layout);
        // Old order blocks are removed first so a reload after an overlay change does not append
        // duplicates.
        if (orderDetailLayout.getChildCount() > 0) {
            orderDetailLayout.removeAllViews();
        }
        ArrayList<SettleInfo.OrderItem> orderList = info.getOrderList();
        int orderCount = orderList.size();
        for (int i = 0; i < orderCount; i++) {
            View orderView = LayoutInflater.from(activity).inflate(R.layout.settle_order_detail_layout, null);
            // Orders are numbered from 1 in the header, matching the numbers in the warning
            // toasts.
            activity.bindOrderItem(orderList.get(i), orderView, i + 1);
            orderDetailLayout.addView(orderView);
        }

        ((TextView) activity.findViewById(R.id.settle_pay_total_price))
                .setText(activity.getString(R.string.money_symbol) + activity.settleInfo.getPaymentTotalPrice());
        activity.findViewById(R.id.settle_submit).setOnClickListener(new SettleSubmitClickListener(activity));
        // These two views are kept in fields because the price overlay's close paths reset them
        // later.
        activity.payDetailArrow = (ImageView) activity.findViewById(R.id.settle_pay_detail_right_row);
        activity.payLayout = (LinearLayout) activity.findViewById(R.id.pay_ll);
        activity.payLayout.setTag("n");
        activity.payLayout.setOnClickListener(new SettlePayDetailClickListener(activity));
        // Warnings run last, after every view is bound, so the toasts come with the finished page.
        activity.showOrderWarnings();
    }

    /**
     * Passes the whole settlement object along with the order's shop id.
     */
    static void showGiftFragment(SettleActivity activity, String orderShopId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("settle_info", activity.settleInfo);
        bundle.putString("ORDER_S_ID", orderShopId);
        activity.openFragment("gift_fragment", bundle, true, true);
    }

    /**
     * Starts the leave-message screen for a result; an empty shop id opens nothing.
     */
    static void openLeaveMessage(SettleActivity activity, String shopId, String message, String orderShopId) {
        if (!TextUtils.isEmpty(shopId)) {
            Intent intent = new Intent();
            intent.setClass(activity, ActivityLeaveMessage.class);
            intent.putExtra("SHOP_ID", activity.isDdShop ? activity.shopId : shopId);
            intent.putExtra("MSG", message);
            intent.putExtra("ORDER_S_ID", orderShopId);
            // Request code 106 is among those onActivityResult reloads on RESULT_OK.
            activity.startActivityForResult(intent, 106);
        }
    }

    /**
     * The settlement object is always passed; the invoice title and content keys are added only
     * when non-empty, so the fragment sees them as missing, not blank.
     */
    static void showInvoiceFragment(SettleActivity activity, String shopId, String invoiceTitle, String invoiceContent, String orderShopId) {
        Bundle bundle = new Bundle();
        bundle.putString("SHOP_ID", activity.isDdShop ? activity.shopId : shopId);
        bundle.putString("ORDER_S_ID", orderShopId);
        bundle.putSerializable("SETTLE_INFO", activity.settleInfo);
        // Empty strings are skipped here rather than stored.
        if (!TextUtils.isEmpty(invoiceTitle)) {
            bundle.putString("INVOICE_T", invoiceTitle);
        }
        if (!TextUtils.isEmpty(invoiceContent)) {
            bundle.putString("INVOICE_C", invoiceContent);
        }
        activity.openFragment("invoice_fragment", bundle, true, true);
    }

    /**
     * Each call builds a fresh request for the given shop; the callback receives both this
     * activity and the request.
     */
    private void loadSettleInfo(String shopId) {
        OrderFlowRequest settleRequest = new OrderFlowRequest(this);
        settleRequest.setShopId(shopId);
        settleRequest.execute(new SettleLoadCallback(this, settleRequest), false);
    }

    /**
     * Closes the overlay named by Tag. A non-null args is used only as a signal: it refreshes the
     * delivery fragment when closing the append fragment and reloads settlement data. The back
     * stack is popped once and the soft keyboard is hidden.
     */
    final void popFragment(String Tag, Bundle args, boolean fromRight) {

        FragmentTransaction ft = this.fragmentManager.beginTransaction();
        ft.setCustomAnimations(fromRight ? R.anim.left_in : R.anim.bottom_in, fromRight ? R.anim.right_out : R.anim.bottom_out);
        Fragment overlay = this.fragmentManager.findFragmentByTag(Tag);

        if (overlay != null) {
            // Closing the append fragment with args reloads the delivery fragment under it, if one
            // is present, so its list shows the new entry.
            if (Tag.equals("delivery_append_fragment") && args != null) {
                // 刷新配送方式页面
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("delivery_fragment");
                if (fragment != null && fragment instanceof DeliveryFragment) {
                    ((DeliveryFragment) fragment).reload();
                }

            }
            ft.remove(overlay).commitAllowingStateLoss();
        }

        // Closing the price overlay resets the pay layout tag to "n" and turns the arrow back;
        // this needs showSettleInfo to have run already.
        if (Tag.equals("price_fragment")) {
            payLayout.setTag("n");
            rotateArrow(payDetailArrow, false);
        }

        // The reload is started before the back stack pop, so the request is already under way
        // when the overlay leaves.
        if (args != null) {
            loadSettleInfo(this.shopId);
        }

        // popBackStackImmediate runs the pop at once and undoes the transaction from
        // replaceFragment.
        if (this.fragmentManager.getBackStackEntryCount() > 0) {
            this.fragmentManager.getBackStackEntryCount();
            this.fragmentManager.popBackStackImmediate();
        }

        // Hides the keyboard from whichever view has focus, so it does not stay open over the page
        // after an input overlay closes.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Opens an overlay with bottom animations and no args.
     */
    static void replaceFragmentFromBottom(SettleActivity activity, String tag) {
        activity.replaceFragment(tag, null, false);
    }

    /**
     * True when the customer cash value parses to zero.
     */
    private boolean isCustCashEmpty() {
        return NumberParser.parseDoubleOrZero(this.settleInfo.getCust_cash()) == 0;
    }

    /**
     * The coupon fragment gets the whole settlement object under "settle_info".
     */
    static void showCouponFragment(SettleActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("settle_info", activity.settleInfo);
        activity.openFragment("coupon_fragment", bundle, true, true);
    }

    /**
     * With null args the overlay closes without reloading settlement data.
     */
    static void popFragmentToBottom(SettleActivity activity, String tag) {
        activity.popFragment(tag, null, false);
    }

    /**
     * The password may be empty, which is what submitOrder sends when none is needed.
     */
    final void submitPayPassword(String pwd) {
        OrderSubmitRequest submitRequest = new OrderSubmitRequest(this, this.shopId, pwd);
        submitRequest.execute(new SettleSubmitCallback(this, submitRequest), false);
    }

    /**
     * Decides whether the password fragment is needed before submitting.
     */
    static void submitOrder(SettleActivity activity) {
        boolean skipPassword = false;
        activity.payPasswordInput = (EditText) activity.findViewById(R.id.settle_pay_pw);
        activity.findViewById(R.id.settle_payment_pw_);
        // Example: coupon "ddb5" with cash used 0 and coupon amount 10 opens the password
        // fragment; coupon "A1" with cash used 0 submits at once, whatever its coupon amount.
        boolean isDdbCoupon = getCouponType(activity.settleInfo.getCouponNumber()) == 1;
        String couponAmount = activity.settleInfo.getCouponAmount();
        double cashUsed = NumberParser.parseDoubleOrZero(activity.settleInfo.getCust_cash_used());
        double couponUsed = NumberParser.parseDoubleOrZero(couponAmount);
        // 未使用当当币和礼品卡时无需支付密码
        if (isDdbCoupon) {
            // For a "ddb" coupon both the cash used and the coupon amount must be zero to skip the
            // password.
            if (cashUsed == 0 && couponUsed == 0) {
                skipPassword = true;
            }
        } else if (cashUsed == 0) {
            skipPassword = true;
        }
        // With no password needed the order is sent straight away; otherwise the password
        // fragment's listener calls onPayPasswordSet, which sends the order.
        if (skipPassword) {
            activity.submitPayPassword("");
        } else {
            activity.openFragment("payment_psw_fragment", null, true, true);
        }
    }

    /**
     * Called by PaymentPasswordFragment through OnPayPswListener with the entered password.
     */
    @Override
    public final void onPayPasswordSet(String data) {
        submitPayPassword(data);
    }

    /**
     * Left empty, so no title-side action is handled on this page.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleSide) {
        // DO NOTHING
    }

    /**
     * openNewFragment true pushes the overlay through replaceFragment; false closes it through
     * popFragment, where a non-null data triggers a reload.
     */
    public final void openFragment(String fragmentTag, Bundle data, boolean openNewFragment, boolean isLeftRight) {

        if (openNewFragment) replaceFragment(fragmentTag, data, isLeftRight);
        else popFragment(fragmentTag, data, isLeftRight);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so a cancelled screen leaves the page as it
        // is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 100 to 107 all reload settlement data for the current shop; any other code
                // does nothing.
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                    loadSettleInfo(shopId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resets the pay layout tag and arrow when the price overlay is open, then lets the default
     * back handling pop the back stack.
     */
    @Override
    public void onBackPressed() {


        // fragmentManager is the inherited one also used by popFragment, so the lookup sees the
        // overlays replaceFragment added.
        if(fragmentManager.findFragmentByTag("price_fragment")!=null){
            payLayout.setTag("n");
            rotateArrow(payDetailArrow, false);
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before any loading so that showSettleInfo can find its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle);
        handler = new Handler();

        Intent intent = getIntent();
        // Without a "shop_id" extra, nothing is loaded and the page shows only its title.
        if (!TextUtils.isEmpty(intent.getStringExtra("shop_id"))) {
            this.shopId = intent.getStringExtra("shop_id");
            // The shop-id flag is decided once here, before the first load, and every later helper
            // reads it.
            isDdShop = ((DDApplication) getApplication()).isValidCode(shopId);
            loadSettleInfo(this.shopId);
        }

        // The title is set whether or not a load was started.
        setTitleInfo(getString(R.string.settle_title));
    }
}
