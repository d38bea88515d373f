/*
 * Lets the user verify an account by picking one order from a four-column grid. The "from" extra
 * selects the mode: "security" fetches the orders through OrderVerifyRequest and
 * OrderVerifyCallback, while "login" takes them from the Intent along with an SMS code and mobile.
 * onItemClick marks one order as picked and enables OK. OrderVerifyClickListener then sends the
 * pick in an AccountCheckRequest, and OrderVerifySubmitCallback reports success or locks the
 * screen. Order state 3 means disabled, 1 picked and 2 not picked, and setLoadingState is the
 * shared way to disable everything.
 */
package com.dangdang.verify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.StringUtils;
import com.dangdang.verify.adapter.OrderVerifyAdapter;
import com.dangdang.verify.model.OrderVerifyModel;
import com.dangdang.verify.net.OrderVerifyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.byteam.superadapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class OrderVerifyActivity extends NormalActivity implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    TextView topText;
    /**
     * Shared with the adapter and the callbacks. The code refills it in place with clear and
     * addAll and then notifies the adapter built on it in initLayout.
     */
    List<OrderVerifyModel> orders = new ArrayList<>();
    /**
     * In login mode initVariable replaces this with the list from the Intent.
     */
    private List<OrderVerifyModel> loginOrders = new ArrayList<>();
    OrderVerifyAdapter adapter;
    String from;
    String code;
    String mobile;
    /**
     * Read from the Intent with 0 as default; a positive value locks the screen with the 48-hour
     * message.
     */
    private int remainTime;
    private RecyclerView recyclerView;
    private Button okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing( getClass().getName() );
        if (PatchProxy.proxy(new Object[]{savedInstanceState},this ,OrderVerifyActivity.patchRedirect, false, 39318,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
           return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_verify);
        setTitleInfo("账户验证");
        // initVariable fills orders before initLayout builds the adapter on it. initLayout also
        // creates the button and adapter that initTitle and setLoadingState use, so it must come
        // before them.
        initVariable();
        initLayout();
        initTitle();
        OrderVerifyRequest request = new OrderVerifyRequest(mContext);
        // In security mode the grid keeps its initial contents until OrderVerifyCallback fills or
        // disables it.
        if(!StringUtils.isEmpty(from)&& "security".equals(from)){
            request.smsCheck = false;
            request.asyncRequest(new OrderVerifyCallback(this, request));
        }else if(!StringUtils.isEmpty(from)&& "login".equals(from)){
            request.smsCheck = true;
            request.code = code;
            request.mobile = mobile;
            if(orders != null&&orders.size() != 0){
                orders.clear();
                orders.addAll(loginOrders);
                adapter.notifyDataSetChanged();
                if(remainTime>0){
                    setLoadingState(false);
                    topText.setText("请48小时后再进行账户验证");
                }
            }else{
                setLoadingState(true);
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reads the mode, SMS code, mobile and remainTime from the Intent. Only login mode copies the
     * passed order list into orders.
     */
    private void initVariable() {
        if (!PatchProxy.proxy(new Object[0],this ,OrderVerifyActivity.patchRedirect, false, 39321, new Class[0],
                Void.TYPE).isSupported) {
            Intent i = getIntent();
            from = i.getStringExtra("from");
            code = i.getStringExtra("code");
            mobile = i.getStringExtra("mobile");
            remainTime = i.getIntExtra("remainTime", 0);
            if ("login".equals(from)) {
                loginOrders = i.getParcelableArrayListExtra("order");
                orders.clear();
                orders.addAll(loginOrders);
            }
        }
    }

    private void initLayout() {
        if (!PatchProxy.proxy(new Object[0],this ,OrderVerifyActivity.patchRedirect, false, 39319, new Class[0],
                Void.TYPE).isSupported) {
            recyclerView = (RecyclerView) findViewById(R.id.recycler);
            adapter = new OrderVerifyAdapter(mContext, orders, R.layout.item_order_verify);
            // The grid has four columns, so the eight placeholders of setLoadingState fill exactly
            // two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(adapter);
            okButton = (Button) findViewById(R.id.btn_ok);
            topText = (TextView) findViewById(R.id.top_text);
        }
    }

    private void initTitle() {
        if (!PatchProxy.proxy(new Object[0],this ,OrderVerifyActivity.patchRedirect, false, 39320, new Class[0],
                Void.TYPE).isSupported) {
            okButton.setOnClickListener(new OrderVerifyClickListener(this));
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0],this ,OrderVerifyActivity.patchRedirect, false, 39322, new Class[0],
                Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    // Marks every order as disabled; with show set, first fills the grid with eight empty placeholders.
    final void setLoadingState(boolean show) {
        if (PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, OrderVerifyActivity.patchRedirect, false, 39323,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (show) {
            orders.clear();

            for (int i = 0; i < 8; ++i) {
                OrderVerifyModel model = new OrderVerifyModel();
                model.state = 3;
                model.imgUrl = "";
                model.pId = "";
                orders.add(model);
            }
        } else {
            for(OrderVerifyModel order : orders){
                order.state = 3;
            }
        }
        adapter.notifyDataSetChanged();
        // onItemClick ignores orders in state 3, so after this call no order in the current list
        // can be picked and nothing re-enables the button.
        okButton.setEnabled(false);
    }

    @Override
    public void onItemClick(View v, int viewType, int pos) {
        if (PatchProxy.proxy(new Object[]{v, Integer.valueOf(viewType), Integer.valueOf(pos)}, this,
                OrderVerifyActivity.patchRedirect, false, 39324, new Class[]{View.class, Integer.TYPE, Integer.TYPE},
                       Void.TYPE).isSupported) {
            return;
        }else if (pos >= 0 && orders.get(pos).state != 3) {
            // Resetting every order to 2 first means the tapped one always ends at 1. With A at 1
            // and B at 2, tapping B makes A 2 and B 1, and tapping A again leaves it at 1, so
            // exactly one order is picked and a tap cannot unpick it.
            for(OrderVerifyModel order : orders){
                order.state = 2;
            }
            if (orders.get(pos).state == 2) {
                orders.get(pos).state = 1;
            } else if (orders.get(pos).state == 1) {
                orders.get(pos).state = 2;
            }
            // This is the only place the button is enabled, once a pick exists.
            okButton.setEnabled(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Key and lifecycle overrides only add performance-monitor markers around the superclass call.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode,event);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
