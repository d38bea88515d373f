/*
 * Edits the receiver of an existing order (name, detail address and mobile) and submits it with
 * InvoiceReceiverRequest, optionally attaching a selected self-pickup cabinet. onCreate reads an
 * OrderDetailList from the "update_delivery" bundle and builds the views through initView. It then
 * prefills the inputs, splitting ReceiverAddress at its last full-width comma into a locked
 * province/city line and an editable detail. The form is a header view of a RecyclerView whose
 * ReceiverSelfPickAdapter lists cabinets, and the mobile and location inputs get text and focus
 * listeners from helper classes that hold this activity. Saving runs through setTitleOperate,
 * which checks the name and mobile, hides the keyboard, checks the address length and sends the
 * request, with the result going to UpdateReceiverResultCallback.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.ReceiverSelfPickAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.SelfPickAddressInfo;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.OrderDetailList;
import com.dangdang.request.InvoiceReceiverRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class UpdateReceiverActivity extends NormalActivity {
    /**
     * Order being edited; its OrderId addresses the request. When it is null, prefilling is
     * skipped.
     */
    OrderDetailList orderDetail;
    private EditText nameInput;
    private EditText provinceCityInput;
    EditText locationInput;
    private EditText zipCodeInput;
    EditText mobileInput;

    /**
     * These hold the values that are actually submitted. They start from the order, and the save
     * path here reads them rather than the text of mobileInput or locationInput.
     */
    String mobile;
    String detailAddress;
    boolean mobileEdited = false;
    boolean locationEdited = false;


    private TextWatcher locationWatcher;
    private TextWatcher mobileWatcher;
    /**
     * Built anew on each save that passes validation.
     */
    InvoiceReceiverRequest addressRequest;
    private RecyclerView pickList;
    private ReceiverSelfPickAdapter selfPickAdapter;
    LinearLayout contentLayout;

    /**
     * Robust hot-fix hook: a patched method returns early when PatchProxy.proxy reports
     * isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The create-end trace is closed even on the patched path, keeping it paired with
        // startTracing.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5640, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_receiver);
        setTitleInfo(getString(R.string.order_update_address));
        setTitleOperateRight(R.string.fuxk_settle_invoice_save, -1);
        // The caller must supply this bundle; the order taken from it may still be null, which the
        // prefill condition below checks.
        Bundle bundle = getIntent().getBundleExtra("update_delivery");
        orderDetail = (OrderDetailList) bundle.getSerializable("order_detail_list");
        // Views must exist before prefilling, because the inputs are looked up in initView.
        initView();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5643, new Class[0], Void.TYPE).isSupported && orderDetail != null) {
            nameInput.setText(orderDetail.ReceiverName);
            String wholeAddress = orderDetail.ReceiverAddress;
            if (!TextUtils.isEmpty(wholeAddress)) {
                // Splits at the last full-width comma. For example, "P，C，D，S 1" gives
                // detailAddress "S 1" and province/city "P | C | D". With no such comma nothing is
                // prefilled and detailAddress stays null.
                int pos = wholeAddress.lastIndexOf("，");
                if (pos != -1) {
                    detailAddress = wholeAddress.substring(pos + 1);
                    String provinceCity = wholeAddress.substring(0, pos).replace("，", " | ");
                    provinceCityInput.setText(provinceCity);
                    // The province/city line is locked, so only the detail line is meant to be
                    // edited here.
                    provinceCityInput.setEnabled(false);
                    locationInput.setText(detailAddress);
                }
            }
            zipCodeInput.setText(orderDetail.postCode);
            // A trimmed copy is kept for submission, while the input shows the raw value.
            mobile = orderDetail.ReceiverMobilePhone.trim();
            mobileInput.setText(orderDetail.ReceiverMobilePhone);
            // Overseas orders lock the name field; other orders focus it instead.
            if (!orderDetail.isOverSeaOrder) {
                nameInput.requestFocus();
            } else {
                nameInput.setEnabled(false);
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5641, new Class[0], Void.TYPE).isSupported) {
            pickList = (RecyclerView) findViewById(R.id.rc_self_pick_list);
            contentLayout = (LinearLayout) findViewById(R.id.normal_content_layout_);
            pickList.setLayoutManager(new LinearLayoutManager(this));
            // Inflated with pickList as parent for layout params but not attached, so the adapter
            // can place it above the cabinet rows as a header.
            View headerView = LayoutInflater.from(UpdateReceiverActivity.this).inflate(R.layout.dd_update_receiver, pickList, false);
            nameInput = (EditText) headerView.findViewById(R.id.receiver_name);
            provinceCityInput = (EditText) headerView.findViewById(R.id.receiver_province_city);
            locationInput = (EditText) headerView.findViewById(R.id.receiver_location);
            zipCodeInput = (EditText) headerView.findViewById(R.id.receiver_zip_code);
            mobileInput = (EditText) headerView.findViewById(R.id.receiver_mb_tel);
            selfPickAdapter = new ReceiverSelfPickAdapter(this);
            selfPickAdapter.setHeadView(headerView);
            pickList.setAdapter(selfPickAdapter);
            // Touch, text and focus listeners are separate classes that each receive this
            // activity.
            pickList.setOnTouchListener(new UpdateReceiverTouchListener(this));

            mobileWatcher = new UpdateReceiverTextWatcher(this);
            mobileInput.addTextChangedListener(mobileWatcher);
            mobileInput.setOnFocusChangeListener(new UpdateReceiverFocusListener(this));
            locationWatcher = new UpdateReceiverSecondTextWatcher(this);
            locationInput.addTextChangedListener(locationWatcher);
            locationInput.setOnFocusChangeListener(new UpdateReceiverSecondFocusListener(this));
        }
    }


    @Override
    public void setTitleOperate(TitleOperateSide side) {
        if (PatchProxy.proxy(new Object[]{side}, this, changeQuickRedirect, false, 5649, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        // LEFT closes the screen without saving.
        switch (side) {
            case LEFT:
                finish();
                break;
            case RIGHT:

                boolean leavePage = false;
                // The name must be non-empty after trimming, then the stored mobile must be
                // non-empty. The first failure shows a toast and leaves leavePage false, so
                // nothing is submitted; a patch may supply the verdict instead.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5646, new Class[0], Boolean.TYPE);
                if (!result.isSupported) {
                    String receiverName = nameInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(receiverName)) {
                        if (!TextUtils.isEmpty(mobile)) {
                            leavePage = true;
                        } else {
                            ToastManager.getInstance(mContext).showText("请填写手机号");
                        }
                    } else {
                        ToastManager.getInstance(mContext).showText(getString(R.string.order_receiver_no_name));
                    }
                } else {
                    leavePage = ((Boolean) result.result).booleanValue();
                }
                if (leavePage) {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5648, new Class[0], Void.TYPE).isSupported) {
                        // The keyboard is hidden only when some view holds focus, since the window
                        // token comes from that view.
                        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        View focusedView = getCurrentFocus();
                        if (focusedView != null) {
                            manager.hideSoftInputFromWindow(focusedView.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5647, new Class[0], Void.TYPE).isSupported) {
                        // A null detail is treated as empty and so fails the check. Lengths from 3
                        // to 100 inclusive pass, and a 2-character address shows the toast for
                        // 1000 ms with gravity 17, which is Gravity.CENTER.
                        String receiverAddress = detailAddress != null ? detailAddress.trim() : "";
                        if (receiverAddress.length() < 3 || receiverAddress.length() > 100) {
                            ToastManager.getInstance(mContext).showWithGravity(getString(R.string.order_receiver_add_invalid), 1000, 17);
                            return;
                        }
                        addressRequest = new InvoiceReceiverRequest(UpdateReceiverActivity.this, orderDetail.OrderId);
                        addressRequest.setShowLoading(true);
                        //设置上要提交的字段
                        addressRequest.setReceiverName(nameInput.getText().toString().trim());
                        addressRequest.setReceiverMobile(mobile.trim());
                        //选中了自提柜时追加自提柜信息
                        if (selfPickAdapter != null && selfPickAdapter.getSelectedAddress() != null) {
                            SelfPickAddressInfo addressInfo = selfPickAdapter.getSelectedAddress();
                            Map<String, String> params = new HashMap<>();
                            params.put("pick_up_box_code", addressInfo.cabinetCode);
                            params.put("pick_up_box_name", addressInfo.cabinetName);
                            params.put("pick_up_box_address", addressInfo.cabinetAddress);
                            addressRequest.setExtraParams(params);
                        }
                        // The detail address is submitted trimmed; the province/city text is not
                        // part of the request.
                        addressRequest.setReceiverAddress(receiverAddress);
                        addressRequest.asyncRequest(new UpdateReceiverResultCallback(this), false);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5650, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismisses any loading dialog before the activity is torn down, for example one still
        // showing for a request in flight.
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * This and the following overrides only report key and lifecycle events to NBS instrumentation
     * around the superclass calls.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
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
