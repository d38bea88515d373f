/*
 * Keeps an append-only list of trades, where addData adds each page after the ones before it.
 * getView inflates or reuses a row and writes the trade's fields into it, mapping the status code
 * to a string resource and adding a sign to positive amounts.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.IngotTradeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 当当豆收支明细的列表: one row a trade, as the ingot page shows its recent trades: date, kind,
 * description, status ("-1" failed, "0" not yet received, "1" received) and the amount, with a
 * plus sign when positive.
 */
public class IngotTradeAdapter extends BaseAdapter {
    private final Context context;
    private final List<IngotTradeInfo.IngotTradeDetail> data = new ArrayList<IngotTradeInfo.IngotTradeDetail>();

    public IngotTradeAdapter(Context context) {
        this.context = context;
    }

    /** Appends a page of trades; the caller notifies the list. */
    public void addData(List<IngotTradeInfo.IngotTradeDetail> details) {
        data.addAll(details);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public IngotTradeInfo.IngotTradeDetail getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise it inflates edetailcontent against
        // the parent without attaching it, since the list attaches the row itself.
        View item = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.edetailcontent, parent, false);
        IngotTradeInfo.IngotTradeDetail detail = getItem(position);
        ((TextView) item.findViewById(R.id.cdate)).setText(detail.tradeDate);
        ((TextView) item.findViewById(R.id.csort)).setText(detail.tradeType);
        ((TextView) item.findViewById(R.id.cdeclare)).setText(detail.tradeDesc);
        TextView statusView = (TextView) item.findViewById(R.id.tv_status);
        // Codes are compared as strings with the constant first, so a null status matches none of
        // them. Any other code leaves the status view's text as it was.
        if ("-1".equals(detail.tradeStatus)) {
            statusView.setText(context.getString(R.string.str_trade_failed));
        } else if ("0".equals(detail.tradeStatus)) {
            statusView.setText(context.getString(R.string.str_not_get));
        } else if ("1".equals(detail.tradeStatus)) {
            statusView.setText(context.getString(R.string.str_already_get));
        }
        TextView amountView = (TextView) item.findViewById(R.id.camount);
        String count = detail.ingotCount;
        // Only a non-empty count that parses above zero gets a plus: "20" shows "+20", "0" shows
        // "0" and "-5" shows "-5". An empty or null count is shown as it is, without parsing.
        amountView.setText(!TextUtils.isEmpty(count) && Integer.parseInt(count) > 0 ? "+" + count : count);
        return item;
    }
}
