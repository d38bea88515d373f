/*
 * Changes the invoice details of one order. The constructor stores the order id and the invoice
 * fields, and request adds them under the invoice modify action before handing the map to the base
 * class.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

public final class InvoiceEditRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 订单id
     */
    private String orderId;
    /**
     * 发票抬头
     */
    private String invoiceTitle;
    private String invoiceType;
    /**
     * 纳税人识别号
     */
    private String taxpayerId;
    /**
     * 发票内容
     */
    private String content;
    /**
     * 注册地址、电话
     */
    private String invoiceAddressTel;
    /**
     * 开户行及账号
     */
    private String depositBankAccount;

    public InvoiceEditRequest(Context context, String orderId, String invoiceTitle,
            String invoiceType, String taxpayerId, String content,
            String invoiceAddressTel, String depositBankAccount) {
        super(context);
        this.orderId = orderId;
        this.invoiceTitle = invoiceTitle;
        this.invoiceType = invoiceType;
        this.taxpayerId = taxpayerId;
        this.content = content;
        this.invoiceAddressTel = invoiceAddressTel;
        this.depositBankAccount = depositBankAccount;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33024, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "modify");
        params.put("c", "invoice");
        params.put("orderId", orderId);
        // Title, content and taxpayer id are always sent URL-encoded, and URLEncoder.encode throws
        // on null, so all three must be non-null here. For example, a space in the title is sent
        // as +.
        params.put("invoiceTitle", URLEncoder.encode(invoiceTitle));
        params.put("content", URLEncoder.encode(content));
        params.put("taxpayerId", URLEncoder.encode(taxpayerId));
        // The address-and-phone and bank-account fields are optional: null or empty values are
        // left out rather than sent blank.
        if (!TextUtils.isEmpty(invoiceAddressTel)) {
            params.put("invoiceAddressTel", URLEncoder.encode(invoiceAddressTel));
        }
        if (!TextUtils.isEmpty(depositBankAccount)) {
            params.put("depositBankAccount", URLEncoder.encode(depositBankAccount));
        }
        super.request(params);
    }
}
