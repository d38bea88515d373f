/*
 * Runs a mobile top-up form with a number field, a contacts icon, a next button, a grid of amounts
 * and a sale-price label. All of these are inflated from one layout into contentLayout and looked
 * up there. The constructor fills the number field from the bundle or from the last charged
 * number. The host then calls bindPriceInfo to fill the grid and label, and updatePrice when the
 * choice changes. Submitting checks that the field is not empty, then checks login, and finally
 * hands the number and a price cut from the label to ActivityMobileRecharge. Every method but the
 * constructor first asks PatchProxy; when the call is reported handled (isSupported), its result
 * is used and the body is skipped.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.adapter.RechargeRangeAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.recharge.ActivityMobileRecharge;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.model.RechargePriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 手机充值视图.
 */
public class MobileChargeView extends LinearLayout {
    public static ChangeQuickRedirect changeRedirect;
    Context context;
    /**
     * Root of the inflated layout. Every view lookup in this class goes through it, so setContent
     * must have set it before any other method runs.
     */
    LinearLayout contentLayout;
    /**
     * Stays null until bindPriceInfo receives a non-empty charge list; updatePrice checks for null
     * before touching the selection.
     */
    private RechargeRangeAdapter chargeAdapter = null;

    public MobileChargeView(Context context, Bundle bundle) {
        super(context, null);
        this.context = context;
        setContent(bundle);
    }

    private void setContent(Bundle args) {
        if (PatchProxy.proxy(new Object[]{args}, this, changeRedirect, false, 25605, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        this.contentLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.mobile_charge, null);
        this.contentLayout.setLayoutParams(new LayoutParams(-1, -1));
        initPhoneNo(args);
        initContactsBtn();
        initNextBtn();
        // The child views are wired before the layout is attached; this works because every lookup
        // searches contentLayout directly, not this view.
        addView(this.contentLayout);
    }

    private void initPhoneNo(Bundle args) {
        if (PatchProxy.proxy(new Object[]{args}, this, changeRedirect, false, 25606, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        EditText etMno = (EditText) this.contentLayout.findViewById(R.id.et_mNo);
        // A missing or empty PHONE_NO falls back to the number stored from the last top-up.
        String phoneNo = args.getString("PHONE_NO");
        if (TextUtils.isEmpty(phoneNo)) {
            etMno.setText(DataHelper.getLastChargeNo(this.context));
        } else {
            etMno.setText(phoneNo);
        }
        etMno.requestFocus();
    }

    public final void setPhoneNumber(String phoneNumber) {
        if (PatchProxy.proxy(new Object[]{phoneNumber}, this, changeRedirect, false, 25607, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Normalizes before filling the field: "+86 123-4567-8901" loses the +86 prefix, then its
        // spaces and hyphens, and becomes "12345678901". A result that still holds another
        // non-digit, such as "(123)4567", is ignored and the field keeps its text.
        String strPhoneNumber = phoneNumber;
        if (strPhoneNumber.startsWith("+86")) {
            strPhoneNumber = strPhoneNumber.substring(3);
        }
        String strPhoneNumber2 = strPhoneNumber.replaceAll("[ ]", "");
        String strPhoneNumber3 = strPhoneNumber2.replaceAll("-", "");
        if (TextUtils.isDigitsOnly(strPhoneNumber3)) {
            EditText etMno = (EditText) this.contentLayout.findViewById(R.id.et_mNo);
            etMno.setText(strPhoneNumber3);
            // Puts the cursor after the last digit.
            etMno.setSelection(strPhoneNumber3.length());
        }
    }

    private void initContactsBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((ImageView) this.contentLayout.findViewById(R.id.img_pBook)).setOnClickListener(new ContactsClickListener(this));
    }

    private void initNextBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((Button) this.contentLayout.findViewById(R.id.btn_next)).setOnClickListener(new MobileChargeClickListener(this));
    }

    /**
     * 提交输入的充值号码.
     */
    void submitPhoneNo() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String phoneNo = ((EditText) this.contentLayout.findViewById(R.id.et_mNo)).getText().toString();
        // An empty field does nothing and shows no message.
        if (!TextUtils.isEmpty(phoneNo)) {
            checkLogin(phoneNo);
        }
    }

    /**
     * 已登录则充值，否则跳转登录.
     */
    private void checkLogin(String phoneNo) {
        if (PatchProxy.proxy(new Object[]{phoneNo}, this, changeRedirect, false, 25610, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (DataHelper.isUserLoggedIn(this.context)) {
            startRecharge(phoneNo);
            return;
        }
        // A logged-out user is sent to the login route with ACTION "from_recharge". The number is
        // not placed in the bundle, so no recharge starts from this call.
        Bundle bundle = new Bundle();
        bundle.putString("ACTION", "from_recharge");
        UrlDispatcher.getInstance().build(this.context, "login://").navigate(bundle);
    }

    private void startRecharge(String phoneNo) {
        if (PatchProxy.proxy(new Object[]{phoneNo}, this, changeRedirect, false, 25612, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recharge runs only when the host context is ActivityMobileRecharge; in any other context
        // this call does nothing.
        if (this.context instanceof ActivityMobileRecharge) {
            // The label holds the text built by formatSalePrice, and cutting its first three
            // characters assumes the text before the price is exactly that long. Changing
            // tv_sale_price or money_symbol would shift the cut. A label of three characters or
            // fewer gives an empty price.
            String salePrice = ((TextView) this.contentLayout.findViewById(R.id.sale_price)).getText().toString();
            // 去掉价格文字的前缀
            String price = salePrice.length() > 3 ? salePrice.substring(3) : "";
            ((ActivityMobileRecharge) this.context).startRecharge(phoneNo, price);
        }
    }

    public final void bindPriceInfo(RechargePriceInfo priceInfo) {
        if (PatchProxy.proxy(new Object[]{priceInfo}, this, changeRedirect, false, 25613, new Class[]{RechargePriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        List priceList = priceInfo.chargeList;
        String defCharge = priceInfo.defaultAmount;
        String priceRange = priceInfo.priceRange;
        // A second PatchProxy check guards only the grid setup. When it reports handled, or the
        // charge list is empty, the grid, adapter and content block stay as they were and only the
        // price label is refreshed below.
        if (!PatchProxy.proxy(new Object[]{priceList, defCharge}, this, changeRedirect, false, 25615, new Class[]{List.class, String.class}, Void.TYPE).isSupported && !priceList.isEmpty()) {
            DDGridView gridView = (DDGridView) this.contentLayout.findViewById(R.id.mGView);
            this.chargeAdapter = new RechargeRangeAdapter(this.context);
            this.chargeAdapter.setSelectedPrice(defCharge);
            this.chargeAdapter.setList(priceList);
            gridView.setAdapter(this.chargeAdapter);
            View content = this.contentLayout.findViewById(R.id.linear_content);
            // The content block is shown only once there is a list to pick from (0 is
            // View.VISIBLE). A third PatchProxy check can leave its visibility untouched.
            if (!PatchProxy.proxy(new Object[]{content, (byte) 1}, this, changeRedirect, false, 25614, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported && content.getVisibility() != 0) {
                content.setVisibility(0);
            }
        }
        // With an empty charge amount, updatePrice only rewrites the label and keeps the default
        // selection set above.
        updatePrice(priceRange, "");
    }

    /**
     * Moves the grid selection to chargeAmount and redraws the grid, then rewrites the sale-price
     * label. Each step is skipped when its argument is empty, and the selection step is also
     * skipped when no grid has been bound.
     */
    public final void updatePrice(String strPrice, String chargeAmount) {
        if (PatchProxy.proxy(new Object[]{strPrice, chargeAmount}, this, changeRedirect, false, 25616, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.chargeAdapter != null && !TextUtils.isEmpty(chargeAmount)) {
            this.chargeAdapter.setSelectedPrice(chargeAmount);
            this.chargeAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(strPrice)) {
            ((TextView) this.contentLayout.findViewById(R.id.sale_price)).setText(formatSalePrice(strPrice));
        }
    }

    /**
     * 格式化销售价格.
     */
    private SpannableString formatSalePrice(String price) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(R.string.tv_sale_price), price}, this, changeRedirect, false, 25617, new Class[]{Integer.TYPE, String.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        int redId = context.getResources().getColor(R.color.fuxk_base_color_red);
        // The currency symbol is put before the price, and the result is placed into the
        // tv_sale_price format.
        String showPrice = context.getString(R.string.tv_sale_price, context.getString(R.string.money_symbol) + price);
        SpannableString mSpanStr = new SpannableString(showPrice);
        // Red runs from index 2 to the end, so the first two characters of the label keep the
        // default color.
        mSpanStr.setSpan(new ForegroundColorSpan(redId), 2, showPrice.length(), 17);
        return mSpanStr;
    }
}
