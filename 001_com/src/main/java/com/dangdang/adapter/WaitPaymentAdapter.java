/*
 * Fills ArrayAdapter rows from OrderType items and reports two kinds of taps through listeners the
 * activity sets. setOrders replaces the list with automatic notification off during clear and
 * addAll, then redraws once. Each bind reads only the order's first OrderInfo and attaches new
 * click listeners capturing that order and info, so a tap acts on the order the row shows at that
 * moment.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.WaitPaymentActivity;
import com.dangdang.buy2.callback.TextCallback;
import com.dangdang.model.OrderType;

import java.util.List;

/**
 * The unpaid orders of WaitPaymentActivity: one row an order, with its first package's time, id,
 * payable total and product count, a check box that ticks it for merged payment (flag "y") and a
 * button that asks to take it off.
 */
public final class WaitPaymentAdapter extends ArrayAdapter<OrderType> {
    private final LayoutInflater inflater;
    /**
     * May stay null; the check box still writes the order's flag without it.
     */
    WaitPaymentActivity.ResultCallback selectListener;
    /**
     * May stay null; a tap on the take-off button then does nothing.
     */
    TextCallback takeOffListener;

    public WaitPaymentAdapter(Context context) {
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    /** Told when a row's check box is ticked or cleared. */
    public final void setListener(WaitPaymentActivity.ResultCallback listener) {
        selectListener = listener;
    }

    /** Told the order id of a row whose take-off button is tapped. */
    public final void setListener(TextCallback listener) {
        takeOffListener = listener;
    }

    public final void setOrders(List<OrderType> orders) {
        // Off so that clear and addAll do not each trigger a redraw; the notifyDataSetChanged
        // below redraws once and, in ArrayAdapter, turns automatic notification back on.
        setNotifyOnChange(false);
        clear();
        // orders must be non-null, because addAll walks it.
        addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.my_product_order_item, parent, false);
        final OrderType order = getItem(position);
        // Takes the order to have at least one OrderInfo; an order with several shows only the
        // first one's time, id, status, total and product count.
        final OrderType.OrderInfo info = order.getOrderInfoList().get(0);
        Context context = getContext();
        ((TextView) row.findViewById(R.id.myorder_item_time)).setText(context.getString(R.string.order_time1, info.getOrderdate()));
        ((TextView) row.findViewById(R.id.order_id)).setText(context.getString(R.string.order_num1, info.getOrderid()));
        ((TextView) row.findViewById(R.id.myorder_item_status)).setText(info.getStatus());
        ((TextView) row.findViewById(R.id.total)).setText(context.getString(R.string.order_total, info.payableprice));
        ((TextView) row.findViewById(R.id.pro_count)).setText(String.valueOf(info.getWaitPayList().size()));
        final CheckBox checkBox = (CheckBox) row.findViewById(R.id.my_order_check);
        // Ticked only for the exact flag "y"; "n", null or any other value leaves the box clear.
        checkBox.setChecked("y".equals(order.getFlag()));
        // A click listener rather than a checked-change listener, so the setChecked above during
        // binding never reaches it; when onClick runs the box has already toggled, so isChecked
        // gives the new state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written back to the order so that a later bind after scrolling shows the same
                // tick.
                order.setFlag(checkBox.isChecked() ? "y" : "n");
                if (selectListener != null) {
                    selectListener.onResult(checkBox.isChecked(), order);
                }
            }
        });
        Button takeOff = (Button) row.findViewById(R.id.myorder_item_operate_rb);
        takeOff.setText(R.string.order_take_off);
        takeOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takeOffListener != null) {
                    // Passes the id of the first OrderInfo, the same id the row shows.
                    takeOffListener.onText(info.getOrderid());
                }
            }
        });
        return row;
    }
}
