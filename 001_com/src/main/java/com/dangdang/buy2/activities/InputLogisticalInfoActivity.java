/*
 * Lets a user enter an express code and a second value, then submits both with the
 * reverse_apply_id read from the launching Intent. onCreate loads the layout, finds the views and
 * attaches click listeners and text watchers to both inputs. updateSubmitState turns the submit
 * button on or off from expressCode and the second field's text. Tapping the second field hides
 * the keyboard and fetches a list through a CourierCompanyRequest that is built once and reused.
 * Submit sends the code, the trimmed field text and the apply id through a
 * ReverseApplyCourierRequest that is also reused.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 填写物流单信息
 *
 */
@NBSInstrumented
public class InputLogisticalInfoActivity extends NormalActivity implements
        View.OnClickListener {

    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String reverseApplyId;

    private EditText codeInput;

    EditText addressInput;

    TextView submitButton;

    /**
     * Created on first use in getExpressList and reused for every later fetch.
     */
    com.dangdang.request.CourierCompanyRequest addressListRequest;

    /**
     * Created on the first submit and reused; each submit overwrites its courier info before
     * sending.
     */
    com.dangdang.request.ReverseApplyCourierRequest submitRequest;

    /**
     * Cached list that getExpressList empties in place before each new fetch, rather than
     * replacing it with a new list.
     */
    List<String> addressList;

    /**
     * Read by updateSubmitState and sent by doSubmitRequest; the submit button is enabled only
     * while this is non-empty.
     */
    String expressCode;

    /**
     * Trimmed copy of the second field's text, taken at submit time.
     */
    private String selectedAddress;

    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The extra is read before findViews. findViews must run before setViewParams, which
        // attaches listeners to the views it looks up and would otherwise hit null fields.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3562, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_input_logistical_info);
            setTitleInfo("填写发货单");
            reverseApplyId = getIntent().getStringExtra("reverse_apply_id");
            findViews();
            setViewParams();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    void findViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3563, new Class[0], Void.TYPE).isSupported) {
            codeInput = (EditText) findViewById(R.id.et_input_code);
            addressInput = (EditText) findViewById(R.id.tv_select_address);
            submitButton = (TextView) findViewById(R.id.tv_submit);
        }
    }

    void setViewParams() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3564, new Class[0], Void.TYPE).isSupported) {
            addressInput.setOnClickListener(this);
            addressInput.addTextChangedListener(new LogisticalInfoStateWatcher(this));
            submitButton.setOnClickListener(this);
            codeInput.addTextChangedListener(new LogisticalInfoTextWatcher(this));
        }
    }

    // Enables the submit button only when both the express code and the address are filled in
    void updateSubmitState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3565, new Class[0], Void.TYPE).isSupported) {
            // The field text is trimmed before the check, so a field holding only spaces counts as
            // empty and the button stays disabled with the other background.
            if (!TextUtils.isEmpty(expressCode) && !TextUtils.isEmpty(addressInput.getText().toString().trim())) {
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.shape_bg_add_book);
                return;
            }
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.shape_bg_submit_express);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3566, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The second field is an EditText used as a picker, so tapping it closes the keyboard
        // before the list is fetched.
        if (v == addressInput) {
            com.dangdang.core.utils.KeyboardUtils.hideKeyboardForActivity(this);
            getExpressList();
        } else if (v == submitButton) {
            doSubmitRequest();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    void getExpressList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3568, new Class[0], Void.TYPE).isSupported) {
            // A null list is left alone and an empty one needs no clearing; only a non-empty list
            // is cleared.
            if (addressList != null) {
                if (addressList.size() > 0) {
                    addressList.clear();
                }
            }
            if (addressListRequest == null) {
                addressListRequest = new com.dangdang.request.CourierCompanyRequest(this);
            }
            // The loading indicator is off for this fetch, and the result is handled by
            // ExpressListCallback.
            addressListRequest.setShowLoading(false);
            addressListRequest.asyncRequest(new ExpressListCallback(this));
        }
    }

    void doSubmitRequest() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3567, new Class[0], Void.TYPE).isSupported) {
            // No field checks happen here, so sending depends on the submit button being enabled,
            // which updateSubmitState decides. Because the text is trimmed, leading and trailing
            // spaces are never sent.
            selectedAddress = addressInput.getText().toString().trim();
            if (submitRequest == null) {
                submitRequest = new com.dangdang.request.ReverseApplyCourierRequest(this);
            }
            submitRequest.setCourierInfo(reverseApplyId, expressCode, selectedAddress);
            submitRequest.asyncRequest(new SubmitExpressCallback(this));
        }
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, this.getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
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
