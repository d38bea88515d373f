/*
 * Shows phone-recharge orders as list rows. Each ChargeOrderDetail is bound into a recycled row
 * whose status text, colour and action button are chosen from the order's status code. getView
 * tags the action button with an integer, and handleActionClick reads such a tag: 1 starts the pay
 * center for the order, 2 reopens recharge with the order's phone and value. showRadio switches
 * rows between the action button and a selection radio button. addList appends items one by one
 * while holding a lock on the passed list.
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

@Deprecated
public final class ChargeOrderAdapter extends ArrayAdapter<CharageOrderInfo.ChargeOrderDetail> {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a loaded patch supplies a method,
     * proxy reports isSupported and the original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private boolean showRadio;
    /**
     * Package-private so handleActionClick can reach it through the adapter argument to start
     * activities.
     */
    Context context;
    private LayoutInflater inflater;

    /**
     * Caches a row's child views so a recycled row skips findViewById; getView stores it as the
     * row view's tag.
     */
    private final class ChargeOrderViewHolder {
        TextView orderIdView;
        TextView orderTimeView;
        TextView phoneNumView;
        TextView priceView;
        TextView statusView;
        Button actionButton;
        RadioButton selectRadio;

        private ChargeOrderViewHolder() {
        }
    }

    /**
     * Status labels picked by code in getView: 100 pending charge, 300 charging, 1000 success, 0
     * awaiting payment, -100 cancelled, 500 failed.
     */
    private final String pendingChargeLabel = "等待充值";
    private final String chargingLabel = "充值中";
    private final String successLabel = "交易成功";
    private final String awaitingPaymentLabel = "等待到款";
    private final String cancelledLabel = "取消";
    private final String failedLabel = "交易失败";

    // Tag 1 opens the pay center, tag 2 opens recharge again with the order's phone and value
    static void handleActionClick(ChargeOrderAdapter adapter, View view, CharageOrderInfo.ChargeOrderDetail detail) {
        // Static and given the adapter explicitly; if a patch handles the call, nothing below
        // runs.
        if (!PatchProxy.proxy(new Object[]{view, detail}, adapter, patchRedirect, false, 860,
                new Class[]{View.class, CharageOrderInfo.ChargeOrderDetail.class}, Void.TYPE).isSupported) {
            // The view must carry an Integer tag, since unboxing a missing tag throws; the default
            // tag -1 falls through both branches and does nothing.
            int intValue = (Integer) view.getTag();
            if (intValue == 1 || intValue == 2) {
                // Both objects are created for tags 1 and 2, but the bundle is only filled and
                // used on the recharge path.
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                if (intValue == 1) {
                    OrderType.OperateSettle settle = new OrderType.OperateSettle();
                    settle.setMode(1);
                    settle.setOrderid(detail.getOrderId());
                    settle.setPrice(detail.getPayable_amount());
                    settle.setShopId("0");
                    // The intent targets the pay center activity and is handed to
                    // PayUrlBuilder.startPayCenter with the flag and a pay center type of 1.
                    intent.setClass(adapter.context, DDPayCenterActivity.class);
                    // A patch on PayUrlBuilder may supply the pay center flag. Otherwise the
                    // flag is built from a PayCenterInfo holding only this order's id and payable
                    // amount, with shop "0".
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{detail}, null,
                            PayUrlBuilder.changeQuickRedirect, true, 17268,
                            new Class[]{CharageOrderInfo.ChargeOrderDetail.class}, String.class);
                    String payCenterFlag;
                    if (proxy.isSupported) {
                        payCenterFlag = (String) proxy.result;
                    } else if (detail == null) {
                        payCenterFlag = null;
                    } else {
                        PayCenterInfo info = new PayCenterInfo();
                        info.orderMap.put(detail.getOrderId(), detail.getPayable_amount());
                        info.shopId = "0";
                        payCenterFlag = PayUrlBuilder.formatOrderMap(info);
                    }
                    // With no patch and a non-null detail, the flag is
                    // PayUrlBuilder.formatOrderMap's rendering of a one-entry order map.
                    intent.putExtra("pay_center_flag", payCenterFlag);
                    intent.putExtra("pay_center_type", 1);
                    PayUrlBuilder.startPayCenter(adapter.context, intent);
                    // Returning here keeps the pay path from also opening the recharge route
                    // below.
                    return;
                }
                if (intValue == 2) {
                    bundle.putString("PHONE_NO", detail.getOrderPhoneNum());
                    bundle.putString("FACE_VALUE", detail.getOrderChargePrice());
                }
                UrlDispatcher.getInstance().open(adapter.context, "recharge://").startWithExtras(bundle);
            }
        }
    }

    public ChargeOrderAdapter(Context context) {
        // Resource id 0 is passed because getView inflates its own row layout and never uses
        // ArrayAdapter's default view creation.
        super(context, 0);
        this.showRadio = false;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public final void addList(List<CharageOrderInfo.ChargeOrderDetail> list) {
        // Locks on the caller's list while iterating; this only guards against writers that lock
        // the same list. A null list throws when the lock is taken.
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 858, new Class[]{
                List.class}, Void.TYPE).isSupported) {
            synchronized (list) {
                for (CharageOrderInfo.ChargeOrderDetail add : list) {
                    // ArrayAdapter.add notifies observers after each item while notify-on-change
                    // is on, which is its default.
                    add(add);
                }
            }
        }
    }

    /**
     * Returns the patch's view if one handles the call; otherwise reuses or inflates a row, fills
     * it from the item at position i and wires fresh click listeners.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ChargeOrderViewHolder chargeOrderViewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, patchRedirect, false, 859, new Class[]{
                Integer.TYPE, View.class, ViewGroup.class
        }, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        CharageOrderInfo.ChargeOrderDetail item = getItem(i);
        if (view == null) {
            // Inflated with no parent, so the XML root's layout parameters are not resolved
            // against the list.
            view = this.inflater.inflate(R.layout.my_phone_order_item, null);
            chargeOrderViewHolder = new ChargeOrderViewHolder();
            chargeOrderViewHolder.orderIdView = (TextView) view.findViewById(R.id.phone_order_item_id);
            chargeOrderViewHolder.orderTimeView = (TextView) view.findViewById(R.id.phone_order_item_time);
            chargeOrderViewHolder.phoneNumView = (TextView) view.findViewById(R.id.phone_order_item_num);
            chargeOrderViewHolder.priceView = (TextView) view.findViewById(R.id.phone_order_item_price);
            chargeOrderViewHolder.statusView = (TextView) view.findViewById(R.id.phone_order_item_status);
            chargeOrderViewHolder.actionButton = (Button) view.findViewById(R.id.phone_order_item_btn);
            chargeOrderViewHolder.selectRadio = (RadioButton) view.findViewById(R.id.phone_order_item_rb);
            view.setTag(chargeOrderViewHolder);
        } else {
            chargeOrderViewHolder = (ChargeOrderViewHolder) view.getTag();
        }
        // A null item leaves a recycled row showing whatever it last displayed.
        if (item != null) {
            chargeOrderViewHolder.orderIdView.setText(item.getOrderId());
            chargeOrderViewHolder.orderTimeView.setText(item.getOrderDate());
            chargeOrderViewHolder.phoneNumView.setText(item.getOrderPhoneNum());
            chargeOrderViewHolder.priceView.setText(item.getOrderTotalPrice());
            // The server's status name stays only for codes not listed below; every listed code
            // overwrites it with a fixed label.
            chargeOrderViewHolder.statusView.setText(item.getOrderStatusName());
            if (!this.showRadio) {
                chargeOrderViewHolder.actionButton.setVisibility(View.VISIBLE);
                // Tag -1 is the default, so a status that sets no tag gives a button click that
                // does nothing.
                chargeOrderViewHolder.actionButton.setTag(Integer.valueOf(-1));
                chargeOrderViewHolder.selectRadio.setVisibility(View.GONE);
            } else {
                chargeOrderViewHolder.selectRadio.setVisibility(View.VISIBLE);
                chargeOrderViewHolder.actionButton.setVisibility(View.GONE);
            }
            // Colour is reset to black on each bind because a recycled row may still be red from
            // an earlier order.
            chargeOrderViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.black));
            int orderStatusCode = item.getOrderStatusCode();
            // Example: code 0 with payable "12.5" shows the online-pay button tagged 1 and a red
            // awaiting-payment label; with payable "0" the same row hides the button, since there
            // is nothing to pay.
            if (orderStatusCode == 0) {
                chargeOrderViewHolder.actionButton.setText(R.string.phone_order_online_pay);
                chargeOrderViewHolder.actionButton.setTag(Integer.valueOf(1));
                chargeOrderViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.zhifu_red));
                chargeOrderViewHolder.statusView.setText(awaitingPaymentLabel);
                if (NumberParser.toDouble(item.getPayable_amount()) == 0.0d) {
                    chargeOrderViewHolder.actionButton.setVisibility(View.GONE);
                }
            } else if (orderStatusCode == 300) {
                chargeOrderViewHolder.actionButton.setVisibility(View.GONE);
                chargeOrderViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.zhifu_red));
                chargeOrderViewHolder.statusView.setText(chargingLabel);
            } else if (orderStatusCode == 100) {
                chargeOrderViewHolder.actionButton.setVisibility(View.GONE);
                chargeOrderViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.zhifu_red));
                chargeOrderViewHolder.statusView.setText(pendingChargeLabel);
            } else if (orderStatusCode == 1000) {
                // Success, cancelled and failed orders all offer the repay button, tagged 2 so a
                // click reopens recharge with this order's phone and value.
                chargeOrderViewHolder.actionButton.setText(R.string.phone_order_repay);
                chargeOrderViewHolder.actionButton.setTag(Integer.valueOf(2));
                chargeOrderViewHolder.statusView.setText(successLabel);
            } else if (orderStatusCode == -100) {
                chargeOrderViewHolder.actionButton.setText(R.string.phone_order_repay);
                chargeOrderViewHolder.actionButton.setTag(Integer.valueOf(2));
                chargeOrderViewHolder.statusView.setText(cancelledLabel);
            } else if (orderStatusCode == 500) {
                chargeOrderViewHolder.actionButton.setText(R.string.phone_order_repay);
                chargeOrderViewHolder.actionButton.setTag(Integer.valueOf(2));
                chargeOrderViewHolder.statusView.setText(failedLabel);
            } else {
                // Unknown codes keep the server's status name in black and show no button.
                chargeOrderViewHolder.actionButton.setVisibility(View.GONE);
            }
            // New listeners are attached on each bind so a recycled row acts on its current item,
            // not the one it showed before.
            chargeOrderViewHolder.actionButton.setOnClickListener(new ChargeOrderDetailClickListener(this, item));
            chargeOrderViewHolder.selectRadio.setOnClickListener(new OrderSelectClickListener(this, item));
        }
        return view;
    }
}
