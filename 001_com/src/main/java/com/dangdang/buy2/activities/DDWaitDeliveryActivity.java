/*
 * Shows orders from an OrderListRequest2 of kind 2 in a ListView through an OrderAdapter; the
 * request starts once in onCreate and reports to a WaitDeliveryCallback built on this activity.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.adapter.OrderAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.OrderListRequest2;

public class DDWaitDeliveryActivity extends NormalActivity
{

    public DDWaitDeliveryActivity()
    {
        handler = new Handler();
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(1);
        setContentView(R.layout.dd_wait_delivery);
        setTitleInfo(getString(R.string.dd_wait_delivery));
        listView = (ListView)findViewById(R.id.wait_delivery_list);
        noMsgLayout = (LinearLayout)findViewById(R.id.no_msg);
        adapter = new OrderAdapter(this);
        // The adapter is attached before the request starts, so the callback has a list to fill.
        listView.setAdapter(adapter);
        deliveryRequest = new OrderListRequest2(this, 2);
        deliveryRequest.execute(new WaitDeliveryCallback(this), false);
    }

    /**
     * Left empty, so this screen adds no title-bar action.
     */
    public void setTitleOperate(NormalActivity.TitleOperateSide titleside)
    {
    }

    OrderAdapter adapter;
    Handler handler;
    ListView listView;
    OrderListRequest2 deliveryRequest;
    LinearLayout noMsgLayout;

}
