/*
 * Shows the invoice details for one order. onCreate reads the order id from the intent, binds the
 * layout views and starts an asynchronous InvoiceDataRequest. onInvoiceDataLoaded then fills the
 * order header and appends one block of rows per invoice into invoiceContainer through addRow and
 * addDetailRow. The request object invoiceData is state shared by the loader and showEmailDialog,
 * which prefills its email field from it. Clicks on the watch, send and cancel views and on the
 * edit link go to separate listener classes that are given this activity, while each method first
 * asks PatchProxy whether a Robust patch replaces its body.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.InvoiceModel;
import com.dangdang.request.InvoiceDataRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票信息界面
 */
@NBSInstrumented
public class InvoiceDetailActivity extends NormalActivity {

    /**
     * Every PatchProxy.proxy call in this class consults this field. When a call reports
     * isSupported, the patched code has already run and the original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    String orderId;

    InvoiceDataRequest invoiceData;
    LinearLayout invoiceContainer;
    private TextView cancelView;
    private TextView watchView;
    private RelativeLayout sendLayout;
    TextView orderIdView;
    TextView orderDateView;
    TextView editInvoiceView;
    /**
     * Starts empty so it is never null before loading, and is replaced by the loaded invoiceList.
     */
    List<InvoiceModel> invoiceModels = new ArrayList<InvoiceModel>();
    /**
     * Created lazily on the first showEmailDialog call and reused afterwards; only its content
     * view is rebuilt each time.
     */
    Dialog emailDialog;

    /**
     * 发票数据加载完成后填充页面
     */
    static void onInvoiceDataLoaded(InvoiceDetailActivity activity) {
        // The whole method and the header-filling block below have separate patch hooks. A patch
        // on the second one skips only the order id and date, and the invoice rows are still
        // built.
        if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 3632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 3633, new Class[0], Void.TYPE).isSupported) {
            activity.orderIdView.setText(activity.orderId);
            // The date row stays hidden in the layout unless the response carries a non-empty
            // order date.
            if (!CommonUtils.isEmpty(activity.invoiceData.orderDate)) {
                activity.findViewById(R.id.ll_order_date_layout).setVisibility(View.VISIBLE);
                activity.orderDateView.setText(activity.invoiceData.orderDate);
            }
        }
        // The loop below needs invoiceList to be non-null.
        activity.invoiceModels = activity.invoiceData.invoiceList;
        for (InvoiceModel model : activity.invoiceModels) {
            if (!PatchProxy.proxy(new Object[]{model}, activity, patchRedirect, false, 3634, new Class[]{InvoiceModel.class}, Void.TYPE).isSupported) {
                // The invoice type comes from the response as a whole, so every invoice block
                // repeats the same type. Its row gets 10dp top padding to open the block, and the
                // amount row gets 10dp bottom padding to close it.
                activity.addDetailRow("发票类型：", activity.invoiceData.invoiceType, true, false);
                activity.addRow("发票抬头：", model.invoiceTitle);
                activity.addRow("发票内容：", model.invoiceContent);
                // An empty tax number is shown as an empty string rather than passed through.
                activity.addRow("发票税号：", CommonUtils.isEmpty(model.invoiceNum) ? "" : model.invoiceNum);
                activity.addDetailRow("发票金额：", model.invoiceAmount, false, true);
                // 每张发票之间的间隔
                TextView spacer = new TextView(activity.mContext);
                spacer.setHeight(CommonUtils.dpToPx(activity.mContext, 10));
                activity.invoiceContainer.addView(spacer);
            }
        }
        // The edit link needs both its label and its URL. If either is empty it is hidden, so an
        // earlier VISIBLE state cannot leak through.
        if (!CommonUtils.isEmpty(activity.invoiceData.editInvoiceText) && !CommonUtils.isEmpty(activity.invoiceData.editInvoiceUrl)) {
            activity.editInvoiceView.setText(activity.invoiceData.editInvoiceText);
            activity.editInvoiceView.setVisibility(View.VISIBLE);
            activity.editInvoiceView.setOnClickListener(new InvoiceDetailRequestClickListener(activity));
            return;
        }
        activity.editInvoiceView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 3630, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_invoice_detail);
            setTitleInfo("发票详情");
            // orderId is copied into the request below before the request is sent, so it must be
            // read first.
            orderId = getIntent().getStringExtra("order_id");
            invoiceContainer = (LinearLayout) findViewById(R.id.invoice_content_ll);
            cancelView = (TextView) findViewById(R.id.cancel);
            watchView = (TextView) findViewById(R.id.watch);
            sendLayout = (RelativeLayout) findViewById(R.id.send);
            orderIdView = (TextView) findViewById(R.id.tv_order_id);
            orderDateView = (TextView) findViewById(R.id.tv_order_date);
            editInvoiceView = (TextView) findViewById(R.id.tv_edit_invoice);
            invoiceData = new InvoiceDataRequest(mContext);
            invoiceData.orderId = orderId;
            // The request runs asynchronously, and onInvoiceDataLoaded fills views from
            // invoiceData. That is why every view lookup above happens before this call.
            invoiceData.asyncJsonRequest(new InvoiceDetailLoadCallback(this));
            watchView.setOnClickListener(new InvoicePdfLinkClickListener(this));
            initView();
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3631, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        sendLayout.setOnClickListener(new InvoiceDetailActionClickListener(this));

        cancelView.setOnClickListener(new WarnHideClickListener(this));
    }

    /**
     * 向发票列表添加一行
     *
     * @param title   左侧标题
     * @param content 右侧内容
     */
    final void addRow(String title, String content) {
        if (PatchProxy.proxy(new Object[]{title, content}, this, patchRedirect, false, 3635, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Plain rows keep the padding defined in the item layout.
        addDetailRow(title, content, false, false);
    }

    /**
     * 向发票列表添加一行
     *
     * @param title            左侧标题
     * @param content          右侧内容
     * @param withPaddingTop   是否顶部留10dp
     * @param withPaddingUnder 是否底部留10dp
     */
    final void addDetailRow(String title, String content, boolean withPaddingTop, boolean withPaddingUnder) {
        // The boolean flags are boxed as Byte values 1 or 0 to match the patch hook's argument
        // array.
        if (PatchProxy.proxy(new Object[]{title, content, new Byte(withPaddingTop ? (byte) 1 : (byte) 0), new Byte(withPaddingUnder ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3636, new Class[]{String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The row is inflated with no parent, so root layout params from the item layout are
        // dropped and invoiceContainer applies its own defaults on addView.
        View invoiceDetailView = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_detail, null);
        if (withPaddingTop) {
            invoiceDetailView.setPadding(CommonUtils.dpToPx(mContext, 5), CommonUtils.dpToPx(mContext, 10), CommonUtils.dpToPx(mContext, 5), CommonUtils.dpToPx(mContext, 5));
        }
        // If both flags are true, this second setPadding overrides the first, leaving 5dp on top
        // and 10dp at the bottom.
        if (withPaddingUnder) {
            invoiceDetailView.setPadding(CommonUtils.dpToPx(mContext, 5), CommonUtils.dpToPx(mContext, 5), CommonUtils.dpToPx(mContext, 5), CommonUtils.dpToPx(mContext, 10));
        }
        TextView textTitle = (TextView) invoiceDetailView.findViewById(R.id.title);
        TextView textContent = (TextView) invoiceDetailView.findViewById(R.id.content);

        textTitle.setText(title);
        textContent.setText(content);
        invoiceContainer.addView(invoiceDetailView);
    }


    public final void showEmailDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (emailDialog == null) {
            emailDialog = new Dialog(mContext, R.style.dialog_base_cms);
        }
        // The layout is inflated again on every call, so the email field always resets to
        // invoiceData.email and any earlier edits are discarded.
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_invoice_email, null);

        TextView cancelView = (TextView) dialogLayout.findViewById(R.id.cancel);
        EditText etEmail = (EditText) dialogLayout.findViewById(R.id.edit);
        etEmail.setText(invoiceData.email);
        TextView sendView = (TextView) dialogLayout.findViewById(R.id.send);

        cancelView.setOnClickListener(new InvoiceDetailDismissClickListener(this));
        // The send listener gets the EditText itself so it can read the address typed at click
        // time.
        sendView.setOnClickListener(new InvoiceSubmitClickListener(this, etEmail));

        emailDialog.setContentView(dialogLayout);
        emailDialog.setCanceledOnTouchOutside(false);
        if (mContext != null) {
            emailDialog.show();
        }

        // The width is set on the window after show(). On a 1080px-wide screen it becomes
        // (int)(1080 × 0.8) = 864px.
        Window window = emailDialog.getWindow();
        WindowManager.LayoutParams dialogParams = window.getAttributes();
        dialogParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(dialogParams);
    }

    /**
     * These lifecycle overrides only bracket the super calls with NBS performance instrumentation
     * and add no behaviour of their own.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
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
}
