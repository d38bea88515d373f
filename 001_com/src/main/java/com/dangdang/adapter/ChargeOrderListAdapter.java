/*
 * Lists phone-recharge orders and maps each order's status code to a status text, colour and
 * action button. getView reuses one holder per row, fills it from the order, and tags the button 1
 * for pay, 2 for recharge again, or leaves it at -1. Given a tapped view and its order,
 * handleOrderAction reads that tag to choose between opening the pay centre and opening the
 * recharge route with the phone number and face value filled in. appendDetails adds a page of
 * orders to the ArrayAdapter's own list. While selectable is true, each row shows a radio button
 * and the action button is hidden.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.CharageOrderInfo;
import com.dangdang.model.OrderType;
import com.dangdang.model.PayCenterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 话费充值订单适配器
 */
@Deprecated
public final class ChargeOrderListAdapter extends ArrayAdapter<CharageOrderInfo.ChargeOrderDetail> {
    /**
     * While this redirect does not support a call, each method below runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Status texts used in getView: 100 uses pending recharge, 300 recharging, 1000 success, 0
     * pending payment, -100 cancelled and 500 failed.
     */
    private final String pendingRechargeText = "等待充值";
    private final String rechargingText = "充值中";
    private final String successText = "交易成功";
    private final String pendingPaymentText = "等待到款";//订单待支付
    private final String cancelledText = "取消";
    private final String failedText = "交易失败";
    private LayoutInflater inflater;
    Context context;

    /**
     * Read for every row in getView: when true, the radio button is shown and the action button is
     * hidden, whatever the status.
     */
    private boolean selectable = false;

    public ChargeOrderListAdapter(Context context) {
        super(context, 0);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * 按钮标记 1 为去支付，2 为重新充值
     */
    void handleOrderAction(View view, CharageOrderInfo.ChargeOrderDetail detail) {
        if (PatchProxy.proxy(new Object[]{view, detail}, this, patchRedirect, false, 892, new Class[]{View.class, CharageOrderInfo.ChargeOrderDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tag is the Integer that getView set. Only 1 and 2 trigger an action; -1 and any
        // other value return without doing anything.
        int tag = (Integer) view.getTag();
        if (tag == 1 || tag == 2) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            // Tag 1 opens the pay centre for this order and returns, so the recharge route below
            // is reached only for tag 2.
            if (tag == 1) {
                OrderType.OperateSettle settle = new OrderType.OperateSettle();
                settle.setMode(1);
                settle.setOrderid(detail.getOrderId());
                settle.setPrice(detail.getPayable_amount());
                settle.setShopId("0");
                intent.setClass(context, DDPayCenterActivity.class);
                // The pay flag comes from the PayUrlBuilder patch if that patch handles the
                // call. Otherwise a null detail gives a null flag, and any other detail builds a
                // flag from a one-entry map of order id to payable amount with shop id "0".
                PatchProxyResult result = PatchProxy.proxy(new Object[]{detail}, null, PayUrlBuilder.changeQuickRedirect, true, 20561, new Class[]{CharageOrderInfo.ChargeOrderDetail.class}, String.class);
                String payFlag;
                if (result.isSupported) {
                    payFlag = (String) result.result;
                } else if (detail == null) {
                    payFlag = null;
                } else {
                    PayCenterInfo info = new PayCenterInfo();
                    info.orderMap.put(detail.getOrderId(), detail.getPayable_amount());
                    info.shopId = "0";
                    payFlag = PayUrlBuilder.formatOrderMap(info);
                }
                // The flag and pay type 1 travel on the intent that is passed to startPayCenter.
                intent.putExtra("pay_center_flag", payFlag);
                intent.putExtra("pay_center_type", 1);
                PayUrlBuilder.startPayCenter(context, intent);
                return;
            }
            // Prefills the recharge page with the order's phone number and face value so the same
            // top-up can be placed again.
            if (tag == 2) {
                bundle.putString("PHONE_NO", detail.getOrderPhoneNum());
                bundle.putString("FACE_VALUE", detail.getOrderChargePrice());
            }
            UrlDispatcher.getInstance().resolveAction(context, "recharge://").navigate(bundle);
        }
    }

    public final void appendDetails(List<CharageOrderInfo.ChargeOrderDetail> details) {
        if (PatchProxy.proxy(new Object[]{details}, this, patchRedirect, false, 890, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Holds the list's lock while its orders are copied in one by one. ArrayAdapter.add also
        // notifies observers after each add while notifyOnChange is left on.
        synchronized (details) {
            for (CharageOrderInfo.ChargeOrderDetail detail : details) {
                add(detail);
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 891, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ChargeOrderViewHolder holder = null;
        CharageOrderInfo.ChargeOrderDetail detail = getItem(position);
        // A new row inflates the layout and stores a holder as its tag, and a recycled row gets
        // that holder back. So each field below must be set again, or the row keeps values from
        // the order it showed last.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_phone_order_item, null);
            holder = new ChargeOrderViewHolder();
            holder.orderIdText = (TextView) convertView.findViewById(R.id.phone_order_item_id);
            holder.orderTimeText = (TextView) convertView.findViewById(R.id.phone_order_item_time);
            holder.phoneNumText = (TextView) convertView.findViewById(R.id.phone_order_item_num);
            holder.priceText = (TextView) convertView.findViewById(R.id.phone_order_item_price);
            holder.statusText = (TextView) convertView.findViewById(R.id.phone_order_item_status);
            holder.actionButton = (Button) convertView.findViewById(R.id.phone_order_item_btn);
            holder.selectRadioButton = (RadioButton) convertView.findViewById(R.id.phone_order_item_rb);
            convertView.setTag(holder);
        } else {
            holder = (ChargeOrderViewHolder) convertView.getTag();
        }
        // A null item leaves a recycled row showing its previous order.
        if (detail != null) {
            holder.orderIdText.setText(detail.getOrderId());
            holder.orderTimeText.setText(detail.getOrderDate());
            holder.phoneNumText.setText(detail.getOrderPhoneNum());
            holder.priceText.setText(detail.getOrderTotalPrice());
            holder.statusText.setText(detail.getOrderStatusName());
            if (!selectable) {
                holder.actionButton.setVisibility(View.VISIBLE);
                // Resetting the tag to -1 makes handleOrderAction ignore a recycled button whose
                // new status sets no tag of its own.
                holder.actionButton.setTag(-1);
                holder.selectRadioButton.setVisibility(View.GONE);
            } else {
                holder.selectRadioButton.setVisibility(View.VISIBLE);
                holder.actionButton.setVisibility(View.GONE);
            }
            // The colour is reset to black first because only the pending statuses turn it red,
            // and a recycled row may still be red from its last order.
            holder.statusText.setTextColor(context.getResources().getColor(R.color.black));
            int status = detail.getOrderStatusCode();
            // Status 0 offers online payment with tag 1. If the payable amount parses to 0.0, for
            // example "0.00", there is nothing to pay and the button is hidden.
            if (status == 0) {
                holder.actionButton.setText(R.string.phone_order_online_pay);
                holder.actionButton.setTag(1);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.zhifu_red));
                holder.statusText.setText(pendingPaymentText);
                if (NumberParser.toDouble(detail.getPayable_amount()) == 0.0) {
                    holder.actionButton.setVisibility(View.GONE);
                }
            } else if (status == 300) {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.zhifu_red));
                holder.statusText.setText(rechargingText);
            } else if (status == 100) {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.zhifu_red));
                holder.statusText.setText(pendingRechargeText);
            }

            else if (status == 1000) {
                holder.actionButton.setText(R.string.phone_order_repay);
                holder.actionButton.setTag(2);
                holder.statusText.setText(successText);
            } else if (status == -100) {
                holder.actionButton.setText(R.string.phone_order_repay);
                holder.actionButton.setTag(2);
                holder.statusText.setText(cancelledText);
            } else if (status == 500) {
                holder.actionButton.setText(R.string.phone_order_repay);
                holder.actionButton.setTag(2);
                holder.statusText.setText(failedText);

            } else {
                // For any other code the button is hidden and the status name set above stays as
                // the text.
                holder.actionButton.setVisibility(View.GONE);
            }

            // New listeners are made on every bind, so a recycled row acts on the order it now
            // shows and not the one before.
            holder.actionButton.setOnClickListener(new ChargeOrderActionClickListener(this, detail));
            holder.selectRadioButton.setOnClickListener(new ChargeOrderSelectClickListener(this, detail));
        }
        return convertView;
    }

    /**
     * View references looked up once per inflated row and reused while the row is recycled.
     */
    private final class ChargeOrderViewHolder {
        TextView orderIdText;
        TextView orderTimeText;
        TextView phoneNumText;
        TextView priceText;
        TextView statusText;
        Button actionButton;
        RadioButton selectRadioButton;
    }
}
