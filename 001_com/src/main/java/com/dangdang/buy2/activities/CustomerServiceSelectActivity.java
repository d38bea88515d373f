/*
 * Lets the user pick one of their orders or a recently browsed product to send to customer
 * service, then confirm the choice in a dialog. The integer type extra, read first in onCreate,
 * decides the rest. With 1, the page is titled as orders, binds OrderAdapter over orders, adds an
 * empty view, a hidden footer and a scroll listener, and fetches pages through loadNextPage. With
 * any other value it binds ProductAdapter over products and fills that list once from the stored
 * browse history. Row taps go to CustomerServiceSelectItemClickListener, and showSendOrderDialog
 * and showSendProductDialog each build the matching confirmation dialog with its own OK and cancel
 * listeners.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.OrderParams;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.OrderType;
import com.dangdang.request.OrderListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.dangdang.utils.BrowseHistoryStore;
import com.dangdang.image.ImageLoader;
import com.tencent.open.utils.Global;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 选择要发送给客服的订单或最近浏览商品
 */
@NBSInstrumented
public class CustomerServiceSelectActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    ListView listView;
    SuperAdapter adapter;
    View moreView;

    /**
     * 1 selects orders; any other value selects browse history.
     */
    int type = 1;
    /**
     * Number of the last order page requested; it is 0 before the first request, so loadNextPage
     * asks for page 1 first.
     */
    int page = 0;
    /**
     * Highest page number loadNextPage will request.
     */
    int maxPage = 100;

    /**
     * Set by loadNextPage to block overlapping page requests.
     */
    boolean loading = false;
    /**
     * Backing lists for the two adapters; only the one that matches type is filled.
     */
    List<OrderType.OrderInfo> orders = new ArrayList();
    List<BaseProductInfo> products = new ArrayList();
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * The item listener is created here and attached in onCreate, after the list view exists.
     */
    public CustomerServiceSelectActivity() {
        this.itemClickListener = new CustomerServiceSelectItemClickListener(CustomerServiceSelectActivity.this);
    }

    /**
     * 弹出发送商品给客服的确认框
     */
    void showSendProductDialog(BaseProductInfo info) {
        // The dialog is built and shown only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 2993, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
            builder.setTitle("发送该商品给客服");
            // Horizontal padding is the dd_dimen_40px dimension and vertical padding is a third of
            // it, truncated by integer division: 60 px gives 20 px and 40 px gives 13 px.
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dd_dimen_40px);
            int verticalPadding = dimensionPixelSize / 3;
            builder.setContentPadding(dimensionPixelSize, verticalPadding, dimensionPixelSize, verticalPadding);
            View view = View.inflate(this, R.layout.dialog_custom_send_product, null);
            // The product image is loaded with the context from Global.getContext() rather than
            // with this activity.
            ImageLoader.getInstance().load(Global.getContext(), info.image_url, (ImageView) view.findViewById(R.id.iv_service_product_icon));
            ((TextView) view.findViewById(R.id.tv_service_product_name)).setText(info.name);
            ((TextView) view.findViewById(R.id.tv_service_product_price)).setText("￥" + info.price);
            builder.setContentView(view);
            // OK goes to CustomerServiceSelectFinishListener and cancel goes to
            // CustomerServiceSelectDialogDismissListener, both built with this activity.
            builder.setPositiveButton(getString(R.string.ok), new CustomerServiceSelectFinishListener(this));
            builder.setNegativeButton(getString(R.string.popupwoindow_cancel), new CustomerServiceSelectDialogDismissListener(this));
            // Not cancelable, so back presses and outside taps leave it open; only the two buttons
            // close it.
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * 弹出发送订单给客服的确认框
     */
    void showSendOrderDialog(OrderType.OrderInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 2992, new Class[]{OrderType.OrderInfo.class}, Void.TYPE).isSupported) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
            builder.setTitle("发送该订单给客服");
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dd_dimen_40px);
            int verticalPadding = dimensionPixelSize / 3;
            builder.setContentPadding(dimensionPixelSize, verticalPadding, dimensionPixelSize, verticalPadding);
            View view = View.inflate(this, R.layout.dialog_custom_send_order, null);
            TextView orderIdView = (TextView) view.findViewById(R.id.tv_service_orderid);
            TextView priceView = (TextView) view.findViewById(R.id.tv_service_orderprice);
            TextView timeView = (TextView) view.findViewById(R.id.tv_service_ordertime);
            TextView stateView = (TextView) view.findViewById(R.id.tv_service_orderstate);
            ImageView iconView = (ImageView) view.findViewById(R.id.iv_service_icon);
            orderIdView.setText("订单编号：" + info.getOrderid());
            stateView.setText("订单状态：" + info.getStatus());
            // Only the text before the first space of the order date is shown, so a date followed
            // by a time shows just the date; a value with no space is shown whole.
            timeView.setText("下单时间：" + info.getOrderdate().split(" ")[0]);
            priceView.setText("订单金额：￥" + info.getPrice());
            // The icon is the image of the first entry in getWaitPayList, so that list is expected
            // to hold at least one entry.
            ImageLoader.getInstance().load(this, info.getWaitPayList().get(0).product_img, iconView);
            builder.setContentView(view);
            // This dialog uses CustomerServiceSelectExitListener for OK and
            // CustomerServiceSelectDialogCloseListener for cancel, a different pair from the
            // product dialog.
            builder.setPositiveButton(getString(R.string.ok), new CustomerServiceSelectExitListener(this));
            builder.setNegativeButton(getString(R.string.popupwoindow_cancel), new CustomerServiceSelectDialogCloseListener(this));
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2991, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_customer_service_select);
            // type must be read before initView and initAdapter, because both branch on it; a
            // missing extra falls back to 1, the order list.
            type = getIntent().getIntExtra("type", 1);
            setTitleInfo(type == 1 ? "我的订单" : "最近浏览");
            // initView runs first because it assigns listView, which initAdapter then gives its
            // adapter.
            initView();
            initAdapter();
            initData();
            listView.setOnItemClickListener(itemClickListener);
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    /**
     * 初始化列表数据
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (type == 1) {
            // The order list starts empty and is filled page by page through loadNextPage.
            loadNextPage();
        } else {
            // Browse history is read once and appended in a single step; this branch sets up no
            // footer and no paging.
            products.addAll(BrowseHistoryStore.loadBrowseHistory(CustomerServiceSelectActivity.this));
        }
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each adapter is built over its own backing list, chosen by the same type test as
        // initView and initData.
        if (type == 1) {
            adapter = new OrderAdapter(CustomerServiceSelectActivity.this, orders);
        } else {
            adapter = new ProductAdapter(CustomerServiceSelectActivity.this, products);
        }
        listView.setAdapter(adapter);
    }

    /**
     * 初始化View
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView = (ListView) findViewById(R.id.lv_service_select);
        if (type == 1) {
            // Only the order list gets an empty-state view, a footer and a scroll listener.
            listView.setEmptyView(findViewById(R.id.ll_no_data));
            // The footer is the view_more child of the more layout, and its button shows the
            // loading text. It is added and then hidden, so the list starts without a visible
            // footer.
            moreView = LayoutInflater.from(this).inflate(R.layout.more, null)
                    .findViewById(R.id.view_more);
            ((Button) moreView.findViewById(R.id.list_btn_more)).setText(getText(R.string.str_loading));
            listView.addFooterView(moreView);
            moreView.setVisibility(View.GONE);

            // Scroll events go to CustomerServiceSelectScrollListener, built with this activity.
            listView.setOnScrollListener(new CustomerServiceSelectScrollListener(CustomerServiceSelectActivity.this));
        }
    }

    /**
     * 加载后续订单
     */
    final void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2997, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs only when no load is in progress and the next page stays within maxPage. With page
        // 0 it requests page 1; with page 100 and maxPage 100, 101 exceeds the limit and nothing
        // is sent.
        if (!loading && page + 1 <= maxPage) {

            loading = true;

            OrderParams params = new OrderParams();
            // Each request asks for status 0 and carries the current type.
            params.status = 0;
            params.type = type;
            // page is incremented before the request is sent, so it holds the number now being
            // requested.
            params.page = ++page;
            OrderListRequest2 request = new OrderListRequest2(CustomerServiceSelectActivity.this);
            request.setOrderParams(params);
            request.setShowLoading(true);
            // The callback receives both this activity and the request object.
            request.asyncRequest(new CustomerServiceSelectLoadCallback(CustomerServiceSelectActivity.this, request));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Binds each BaseProductInfo into an item_list_service_goods row with its image, name and a
     * ￥-prefixed price.
     */
    private class ProductAdapter extends SuperAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onBind(Object holderObject, int viewType, int position, Object itemObject) {
            SuperViewHolder superViewHolder = (SuperViewHolder) holderObject;
            BaseProductInfo baseProductInfo = (BaseProductInfo) itemObject;
            if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(position), baseProductInfo}, this, changeQuickRedirect, false, 3007, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
                ImageLoader.getInstance().load(getContext(), baseProductInfo.image_url, (ImageView) superViewHolder.getView(R.id.iv_service_product_icon));
                superViewHolder.setText(R.id.tv_service_product_name, baseProductInfo.name);
                superViewHolder.setText(R.id.tv_service_product_price, "￥" + baseProductInfo.price);
            }
        }

        public ProductAdapter(Context context, List list) {
            super(context, list, R.layout.item_list_service_goods);
        }
    }

    /**
     * Binds each order into an item_list_service_order row; unlike the dialog, it shows the status
     * without a label and the full order date.
     */
    private class OrderAdapter extends SuperAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onBind(Object holderObject, int viewType, int position, Object itemObject) {
            SuperViewHolder superViewHolder = (SuperViewHolder) holderObject;
            OrderType.OrderInfo orderInfo = (OrderType.OrderInfo) itemObject;
            if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(position), orderInfo}, this, changeQuickRedirect, false, 3006, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, OrderType.OrderInfo.class}, Void.TYPE).isSupported) {
                superViewHolder.setText(R.id.tv_service_order_id, "订单编号：" + orderInfo.getOrderid());
                superViewHolder.setText(R.id.tv_service_order_state, orderInfo.getStatus());
                superViewHolder.setText(R.id.tv_service_order_price, "订单金额：￥" + orderInfo.getPrice());
                superViewHolder.setText(R.id.tv_service_order_time, "下单时间：" + orderInfo.getOrderdate());

                // As in the order dialog, the row icon comes from the first entry of
                // getWaitPayList.
                ImageLoader.getInstance().load(getContext(), orderInfo.getWaitPayList().get(0).product_img, (ImageView) superViewHolder.getView(R.id.iv_service_order_icon));
            }
        }

        public OrderAdapter(Context context, List list) {
            super(context, list, R.layout.item_list_service_order);
        }
    }
}
