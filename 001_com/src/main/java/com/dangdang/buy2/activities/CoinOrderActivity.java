/*
 * Shows a user's coin purchase records in a tabbed, paged list and sends follow-up requests for
 * single records. The status from the launching intent goes to switchStatus, which resets paging
 * and clears the adapter before loadPage asks the shared CoinOperateRequest for a page, while
 * loadNextPage moves on to the next page. Taps on a row go through ClickListener, which stores the
 * row's activityId and starts a refund, address, express or item-page action. Each request method
 * sets the manager's current operation, fills its parameters where it has any, then sends it with
 * a callback holding this activity. Nearly every method first offers the call to the PatchProxy
 * hook and returns early when the hook reports it as handled.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.adapter.CoinRecyclerAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.CoinOrderEntity;
import com.dangdang.buy2.widget.LoadMoreRecyclerView;
import com.dangdang.buy2.widget.TabsView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.AddressDatabase;
import com.dangdang.model.Address;
import com.dangdang.model.CoinAddress;
import com.dangdang.request.CoinOperateRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 一元购记录页
 */
@Deprecated
@NBSInstrumented
public class CoinOrderActivity extends NormalActivity {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Indexed by status (0 to 4), so the tab strip and the empty-state text in updateEmptyView
     * share one order; a status outside that range has no title.
     */
    public static String[] tabTitles = new String[]{"全部", "进行中", "待揭晓", "已揭晓", "已中奖"};
    /**
     * 网络请求框架
     */
    CoinOperateRequest requestManager;
    /**
     * 订单列表加载器
     */
    CoinOperateRequest.GetOrderOperation ordersRequest;
    /**
     * 退款加载器
     */
    CoinOperateRequest.GetOrderRefoundOperation refundRequest;
    /**
     * 查看发货地址加载器
     */
    CoinOperateRequest.GetOneAddressOperation addressRequest;
    /**
     * 选择收货地址上传加载器
     */
    private CoinOperateRequest.SetOneAddressOperation expressRequest;
    /**
     * 查看快递日志
     */
    CoinOperateRequest.GetCustIdCryptOperation viewExpressRequest;
    /**
     * Holds no parameters of its own; requestList sets it as the current operation and passes only
     * the base address to its callback.
     */
    CoinOperateRequest.LoginOperation listRequest;
    /**
     * 订单列表
     */
    LoadMoreRecyclerView recyclerView;
    /**
     * 订单列表适配器
     */
    CoinRecyclerAdapter adapter;
    /**
     * 当前订单查看tab
     */
    int status;
    /**
     * 空状态View
     */
    View emptyView;
    /**
     * 空状态文本
     */
    TextView emptyText;
    /**
     * 当前活动Id
     */
    String activityId;
    /**
     * 订单tab切换器
     */
    private TabsView tabsView;
    /**
     * Zero-based page sent with each order request: switchStatus sets it back to 0, and
     * loadNextPage increments it before loading.
     */
    int pageIndex = 0, reserved = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When the hook handles onCreate, the create-end trace must still be closed, so it is
        // called before returning, just as at the normal end of the method.
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,patchRedirect,false,3741,new Class[]{Bundle.class},Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_order);
        setTitleInfo("一元购记录");
        // The status extra is read as a string and parsed to a tab index; a missing key gives "0",
        // the first tab, and no extras at all keeps the field's default of 0.
        if(getIntent().getExtras() != null) {
            status = Integer.parseInt(getIntent().getExtras().getString("status", "0"));
        }
        // View lookup must come first, because the next block attaches the adapter to
        // recyclerView, and updateEmptyView later writes to emptyText and emptyView.
        if(!PatchProxy.proxy(new Object[0],this,patchRedirect,false,3742,new Class[0],Void.TYPE).isSupported) {
            recyclerView = (LoadMoreRecyclerView) findViewById(R.id.recycler);
            emptyView = findViewById(R.id.rl_empty);
            emptyText = findViewById(R.id.tv_empty_text);
            tabsView = findViewById(R.id.tabs_view);
            // The index is set silently before the tabs and their listener are installed, so the
            // initial selection does not start a load; the first load comes from switchStatus at
            // the end of the next block.
            tabsView.setSelectedIndexSilently(status);
            tabsView.setTabs(tabTitles, new CoinOrderTabListener(this));
        }
        if(!PatchProxy.proxy(new Object[0],this,patchRedirect,false,3743,new Class[0],Void.TYPE).isSupported) {
            adapter = new CoinRecyclerAdapter(mContext);
            adapter.setClickListener(new ClickListener());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setLoadMoreListener(new CoinOrderRefreshListener(this));
            recyclerView.enableLoadMore();
            // All six operations are inner objects of this single manager, so every request in
            // this screen goes through one shared manager with one current operation.
            requestManager = new CoinOperateRequest(mContext);
            requestManager.setShowToast(true);
            ordersRequest = requestManager.new GetOrderOperation();
            refundRequest = requestManager.new GetOrderRefoundOperation();
            addressRequest = requestManager.new GetOneAddressOperation();
            expressRequest = requestManager.new SetOneAddressOperation();
            viewExpressRequest = requestManager.new GetCustIdCryptOperation();
            listRequest = requestManager.new LoginOperation();
            switchStatus(status);
        }
        // A one-time notice: the flag is cleared right after the toast, so later openings stay
        // silent until something sets it again.
        if(KvStore.getCommonBoolean("order_toast")) {
            ToastManager.getInstance(mContext).show("刚提交的订单可能无法马上显示");
            KvStore.putCommon("order_toast",false);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The adapter is cleared and the page reset before loading, so rows from the previous tab
     * never mix with the new tab's first page.
     */
    final void switchStatus(int status) {
        if(PatchProxy.proxy(new Object[]{status},this,patchRedirect,false,3744,new Class[]{int.class},Void.TYPE).isSupported) {
            return;
        }
        this.status = status;
        pageIndex = 0;
        adapter.clear();
        loadPage();
    }

    final void loadPage() {
        if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,3746,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        // The current operation must be set before sending, since the manager may still hold the
        // refund, address or another operation from an earlier call.
        requestManager.setOperation(ordersRequest);
        ordersRequest.setPageAndStatus(pageIndex, status);
        // This keeps toasts on before each page request is sent, matching the setShowToast(true)
        // made during setup, so result and error messages are shown for every request.
        requestManager.setShowToast(true);
        requestManager.asyncRequest(new CoinOrderResponseCallback(this));
    }

    /**
     * 将区、市、省名称依次拼接到详细地址前
     */
    String formatAddress(CoinAddress address) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{address},this,patchRedirect,false,3753,new Class[]{CoinAddress.class},String.class);
        if(result.isSupported) {
            return (String) result.result;
        }
        // The three names are each put in front of the text built so far, so the last one added
        // ends up first. With detail D and town, city and province names T, C and P, the text
        // grows D, then TD, then CTD, then PCTD, which reads from province down to detail.
        String fullAddress = address.getReceiver_address();
        String[] regionIds = {address.getReceiver_town_id(), address.getReceiver_city_id(), address.getReceiver_province_id()};
        for(String regionId : regionIds) {
            fullAddress = AddressDatabase.getInstance(mContext).findNameById(regionId) + fullAddress;
        }
        return fullAddress;
    }

    void loadNextPage() {
        if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,3745,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        pageIndex++;
        loadPage();
    }

    void showMessageDialog(String message) {
        if(PatchProxy.proxy(new Object[]{message},this,patchRedirect,false,3752,new Class[]{String.class},Void.TYPE).isSupported) {
            return;
        }
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
        builder.setMessage(message).setPositiveButton("确认", new CoinOrderDismissListener(this));
        builder.show();
    }

    void openCoinPage(String url) {
        if(PatchProxy.proxy(new Object[]{url},this,patchRedirect,false,3756,new Class[]{String.class},Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // The page address already carries a query string (activityId=…), so the mode flag is
        // joined with an ampersand; activity 42 gives an address ending in activityId=42&mode=1.
        bundle.putString("url", url + "&mode=1");
        UrlDispatcher.getInstance().resolveAction(mContext, "coin://").start(bundle);
    }

    void requestList(String baseUrl) {
        if(PatchProxy.proxy(new Object[]{baseUrl},this,patchRedirect,false,3750,new Class[]{String.class},Void.TYPE).isSupported) {
            return;
        }
        requestManager.setOperation(listRequest);
        requestManager.asyncRequest(new CoinOrderRetryCallback(this, baseUrl));
    }

    void requestViewExpress(String baseUrl) {
        if(PatchProxy.proxy(new Object[]{baseUrl},this,patchRedirect,false,3749,new Class[]{String.class},Void.TYPE).isSupported) {
            return;
        }
        requestManager.setOperation(viewExpressRequest);
        requestManager.asyncRequest(new CoinOrderConfirmGoodsCallback(this, baseUrl));
    }

    /**
     * Call once the adapter's contents have changed. With no rows and status 2 the text becomes
     * 暂无待揭晓记录; any row hides the empty view again.
     */
    void updateEmptyView() {
        if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,3747,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        if(adapter.getCount() == 0) {
            emptyText.setText("暂无" + tabTitles[status] + "记录");
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
    }

    void requestRefund(String activityId) {
        if(PatchProxy.proxy(new Object[]{activityId},this,patchRedirect,false,3748,new Class[]{String.class},Void.TYPE).isSupported) {
            return;
        }
        // The activity id is written into the shared refund operation after it becomes current, so
        // a second refund tap overwrites the id of the one before.
        requestManager.setOperation(refundRequest);
        refundRequest.setActivityId(activityId);
        requestManager.asyncRequest(new CoinOrderRefundCallback(this));
    }

    void requestViewAddress(String activityId) {
        if(PatchProxy.proxy(new Object[]{activityId},this,patchRedirect,false,3751,new Class[]{String.class},Void.TYPE).isSupported) {
            return;
        }
        requestManager.setOperation(addressRequest);
        addressRequest.setActivityId(activityId);
        requestManager.asyncRequest(new CoinOrderAddressCallback(this));
    }

    @Override
    /**
     * 不设置标题栏操作
     */
    public void setTitleOperate(TitleOperateSide side) {}

    @NBSInstrumented
    final class ClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;

        @SensorsDataInstrumented
        @Override
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view,this);
            if(PatchProxy.proxy(new Object[]{view},this,patchRedirect,false,3770,new Class[]{View.class},Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Each clickable view in a row is expected to carry its CoinOrderEntity as the tag;
            // the environment check then picks the test host over the default one.
            CoinOrderEntity tag = (CoinOrderEntity)view.getTag();
            String baseUrl = "http://coin.mall.example/";
            if(NetworkUtils.isTestEnvironment(mContext)) {
                baseUrl = "http://mtest.mall.example/";
            }
            // Stored in the field before branching, because the address-selection flow only comes
            // back in onActivityResult, which reads this field to know which record the address is
            // for.
            activityId = tag.getActivity_id();
            switch (view.getId()) {
            case R.id.btn_refund:
                requestRefund(tag.getActivity_id());
                break;
            case R.id.btn_select_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                // Request code 100 must match the check in onActivityResult; the isSelect flag
                // asks the address screen to return a choice rather than just list addresses.
                UrlDispatcher.getInstance().resolveAction(mContext, "address://").startForResult(100, bundle);
                break;
            case R.id.btn_view_address:
                requestViewAddress(tag.getActivity_id());
                break;
            case R.id.btn_buy:
            // Tapping the buy button and tapping anywhere else on the row both open the same item
            // page for that activity.
            case R.id.rl_container:
                String url = baseUrl + "glist/item?activityId=" + tag.getActivity_id();
                openCoinPage(url);
                break;
            case R.id.btn_view_express:
                requestViewExpress(baseUrl);
                break;
            default:
                break;
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        if(PatchProxy.proxy(new Object[]{requestCode,resultCode,data},this,patchRedirect,false,3755,new Class[]{int.class,int.class,Intent.class},Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the request started with code 100 counts; the instanceof
        // check also skips the call when the ADDRESS extra is missing or of another type.
        if(resultCode == RESULT_OK && requestCode == 100) {
            Object obj = data.getSerializableExtra("ADDRESS");
            if(obj instanceof Address) {
                onExpressSelected(activityId,((Address)obj).id);
            }
        }
    }

    void onExpressSelected(String activityId,String address) {
        if(PatchProxy.proxy(new Object[]{activityId,address},this,patchRedirect,false,3754,new Class[]{String.class,String.class},Void.TYPE).isSupported) {
            return;
        }
        // The record id comes from the last row click and the address id from the picked Address,
        // and both go into the shared operation before the request is sent.
        requestManager.setOperation(expressRequest);
        expressRequest.setActivityAndAddress(activityId,address);
        requestManager.asyncRequest(new CoinOrderDeliveryCallback(CoinOrderActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        // Records the key press for tracing, then leaves handling to the parent class unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the parent call in begin and end tracing calls so the time
        // spent in that step can be measured.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
