/*
 * Lets the user edit the receiver name, phones, zip code, region and street for an order's return,
 * then hands the edited OrderDetailList back to the caller. onCreate reads the order and return
 * type from the launching Intent and wires the fields and their watchers. It also splits
 * ReceiverAddress into a region line and a street and puts both on screen; address picks come back
 * through onAddressSelected. The save button validates the cached phone and street fields,
 * rebuilds the address string from the region view text, and returns the order with RESULT_OK.
 * Most methods first ask PatchProxy whether a redirect handles them and skip their own body when
 * one does.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.RXSelectAddressFragment;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.OrderDetailList;
import com.dangdang.request.DeliveryModesRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class UpdateReturnGoodsInfoActivity extends NormalActivity implements View.OnClickListener, RXSelectAddressFragment.AddressSelectListener {
    /**
     * Redirect consulted by each PatchProxy.proxy call below. Each call passes its own method id,
     * such as 5658, and the code after it runs only when the returned isSupported is false.
     */
    public static ChangeQuickRedirect patchRedirect;
    private EditText receiverNameEdit;
    EditText mobileEdit;
    EditText telEdit;
    private EditText zipCodeEdit;
    EditText streetEdit;
    /**
     * Loaded from the "order_detail_list" extra in onCreate; onClick writes the edited values into
     * this same object and returns it under that key.
     */
    OrderDetailList orderDetail;
    String returnType;
    private Button saveButton;

    /**
     * Address text before its last full-width comma, that is, everything except the street.
     */
    private String rawRegion;
    /**
     * rawRegion with each full-width comma replaced by " | "; the pipe positions in this string
     * drive the prefix/suffix split in onCreate.
     */
    private String regionWithSeparators;

    private TextView regionView;
    /**
     * Part of the region line after the third pipe; it is drawn in black.
     */
    private String regionSuffix;
    /**
     * Part of the region line from after the first pipe up to and including the third pipe.
     * onAddressSelected reuses it as the fixed head of the new region text.
     */
    private String regionPrefix;
    /**
     * onClick validates and saves these three fields, not the EditText contents, so an edit
     * reaches the saved order only if these fields are updated after load.
     */
    String streetCache;
    String fixTelNumber;
    String mobileNumber;

    private TextWatcher mobileWatcher;
    private TextWatcher telWatcher;
    private TextWatcher streetWatcher;
    RXSelectAddressFragment addressFragment;
    boolean mobileChanged = false;
    boolean telChanged = false;
    boolean streetChanged = false;
    /**
     * Stays empty unless the region part of the address yields exactly three or four pipes.
     */
    String selectedDistrict = "";
    int retryCount = 0;

    // Sends the receiver info of this order's return to the server
    void submitReturnReceiverInfo() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5663, new Class[0], Void.TYPE).isSupported) {
            // Builds a DeliveryModesRequest from the current order id and return type and runs it
            // asynchronously; the callback is given both this activity and the request object.
            DeliveryModesRequest request = new DeliveryModesRequest(this.mContext, this.orderDetail.OrderId, this.returnType);
            request.asyncRequest(new ReverseReasonCallback(this, request));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check so that activityCreateEndIns at the end closes it
        // on both paths.
        NBSTraceEngine.startTracing(getClass().getName());

        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 5658, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_update_return_goods_info);
            this.listener = new ReturnGoodsBackClickListener(this);
            setTitleInfo("修改收货人信息");

            Intent intent = getIntent();
            // The code below reads orderDetail fields with no null check, so callers must always
            // supply this extra.
            this.orderDetail = (OrderDetailList) intent.getSerializableExtra("order_detail_list");
            this.returnType = intent.getStringExtra("returnType");

            // Block 5659 looks up the views and attaches the save click listener, plus a text
            // watcher and a focus listener on the mobile, tel and street fields. It must run
            // before block 5660, which writes into these views.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5659, new Class[0], Void.TYPE).isSupported) {
                this.receiverNameEdit = (EditText) findViewById(R.id.et_receiver_name);
                this.mobileEdit = (EditText) findViewById(R.id.et_mobile);
                this.telEdit = (EditText) findViewById(R.id.et_tel);
                this.zipCodeEdit = (EditText) findViewById(R.id.et_zip_code);
                this.regionView = (TextView) findViewById(R.id.tv_region);
                this.streetEdit = (EditText) findViewById(R.id.et_street);
                this.saveButton = (Button) findViewById(R.id.btn_save);
                this.saveButton.setOnClickListener(this);
                this.mobileWatcher = new UpdateReturnGoodsInfoTextWatcher(this);
                this.mobileEdit.addTextChangedListener(this.mobileWatcher);
                this.mobileEdit.setOnFocusChangeListener(new UpdateReturnGoodsInfoFocusListener(this));
                this.telWatcher = new ReturnGoodsTextWatcher(this);
                this.telEdit.addTextChangedListener(this.telWatcher);
                this.telEdit.setOnFocusChangeListener(new ReturnGoodsFocusListener(this));
                this.streetWatcher = new ReturnGoodsExtraTextWatcher(this);
                this.streetEdit.addTextChangedListener(this.streetWatcher);
                this.streetEdit.setOnFocusChangeListener(new ReturnGoodsExtraFocusListener(this));
            }

            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5660, new Class[0], Void.TYPE).isSupported) {
                this.receiverNameEdit.setText(this.orderDetail.ReceiverName);
                // The cached number is trimmed while the field shows the raw value, so a number
                // made only of spaces counts as empty when onClick validates.
                this.mobileNumber = this.orderDetail.ReceiverMobilePhone.trim();
                this.mobileEdit.setText(this.orderDetail.ReceiverMobilePhone);
                this.fixTelNumber = this.orderDetail.ReceiverFixTel.trim();
                this.telEdit.setText(this.orderDetail.ReceiverFixTel);
                this.zipCodeEdit.setText(this.orderDetail.rcv_zip);
                String address = this.orderDetail.ReceiverAddress;

                if (!TextUtils.isEmpty(address)) {
                    // Splits at the last full-width comma: text after it is the street, text
                    // before it is the region. An address without one leaves both the region line
                    // and the street blank.
                    int index = address.lastIndexOf("，");
                    if (index >= 0) {
                        String street = address.substring(index + 1);
                        this.rawRegion = address.substring(0, index);
                        this.regionWithSeparators = this.rawRegion.replace("，", " | ");

                        // Example: region "CN，A，B，C" becomes "CN | A | B | C" (length 14). The
                        // loop finds the first pipe at 3 and the third at 11, so the prefix is " A
                        // | B |", the suffix is " C", and with three pipes selectedDistrict is "
                        // C". With "CN，A，B，C，D" a fourth pipe appears, so selectedDistrict is the
                        // text between the third and fourth pipes, " C ", and the suffix becomes "
                        // C | D".
                        int length = this.regionWithSeparators.length();
                        int pipeCount = 0;
                        int pipeIndex1 = 0;
                        int pipeIndex2 = 0;
                        int pipeIndex3 = 0;

                        // 查找分隔符
                        for (int i = 0; i < length; i++) {
                            // Each character is compared as a one-character string. The positions
                            // of the 1st, 3rd and 4th pipes are recorded; the 2nd pipe is counted
                            // but its position is not kept.
                            String charAt = "" + this.regionWithSeparators.charAt(i);
                            if (charAt.equals("|")) {
                                pipeCount++;
                            }
                            if (pipeCount == 1 && charAt.equals("|")) {
                                pipeIndex1 = i;
                            }
                            if (pipeCount == 3 && charAt.equals("|")) {
                                pipeIndex2 = i;
                            }
                            if (pipeCount == 4 && charAt.equals("|")) {
                                pipeIndex3 = i;
                            }
                        }

                        // 构建前缀
                        if (pipeIndex1 + 1 < length && pipeIndex2 + 1 <= length && pipeIndex1 + 1 < pipeIndex2 + 1) {
                            // Drops the first segment (CN in the example) and keeps everything
                            // through the third pipe. With fewer than three pipes, pipeIndex2
                            // stays 0, the guard fails and regionPrefix stays null.
                            this.regionPrefix = this.regionWithSeparators.substring(pipeIndex1 + 1, pipeIndex2 + 1);
                        }

                        // 构建后缀
                        if (pipeIndex2 + 1 < length) {
                            this.regionSuffix = this.regionWithSeparators.substring(pipeIndex2 + 1, length);
                        }

                        // 根据分隔符数量设置selectedDistrict
                        if (pipeCount == 3) {
                            if (pipeIndex2 + 1 < length) {
                                this.selectedDistrict = this.regionWithSeparators.substring(pipeIndex2 + 1, length);
                            }
                        } else if (pipeCount == 4) {
                            this.selectedDistrict = this.regionWithSeparators.substring(pipeIndex2 + 1, pipeIndex3);
                        }

                        // 设置黑色后缀
                        SpannableString blackSuffix = new SpannableString(this.regionSuffix);
                        blackSuffix.setSpan(
                                new ForegroundColorSpan(-16777216),
                                0,
                                this.regionSuffix.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        );
                        this.regionView.setText(blackSuffix);

                        // 设置完整区域文本
                        this.regionView.setText(TextUtils.concat(String.valueOf(this.regionPrefix), blackSuffix));
                        // streetCache starts out equal to the street shown, so an untouched street
                        // passes the check in onClick.
                        this.streetCache = street;
                        this.streetEdit.setText(street);
                    }
                }

                this.receiverNameEdit.requestFocus();
            }

            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5661, new Class[0], Void.TYPE).isSupported) {
                // Block 5661 makes the region line clickable through a
                // ReturnGoodsSubmitClickListener bound to this activity.
                this.regionView.setOnClickListener(new ReturnGoodsSubmitClickListener(this));
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v , this);
        boolean isValid = false;
        // When the redirect handles the click, the exit hook must still run before returning, to
        // match the enter hook above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5664, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (v.getId() == R.id.btn_save) {
            // Validation id 5662: a boolean from the redirect replaces the checks. Otherwise the
            // checks run in the order name, phone, street; the first one that fails shows its
            // toast and leaves isValid false.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5662, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                isValid = (Boolean) result.result;
            } else if (TextUtils.isEmpty(this.receiverNameEdit.getText().toString().trim())) {
                ToastManager.getInstance(this.mContext).showText(getString(R.string.order_receiver_no_name));
            } else if (TextUtils.isEmpty(this.mobileNumber) && TextUtils.isEmpty(this.fixTelNumber)) {
                ToastManager.getInstance(this.mContext).showText(getString(R.string.order_receiver_no_mtel_or_tel));
            } else if (TextUtils.isEmpty(this.streetCache)) {
                ToastManager.getInstance(this.mContext).showText(getString(R.string.five_level_add_sit_tip_detail_address));
            } else {
                isValid = true;
            }
            if (isValid) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Turns the displayed region back into comma form and prepends "中国，", which
                // restores a first segment where the prefix build dropped one. With " A | B | C"
                // and street "S" the result is "中国， A，B，C，S".
                String regionText = this.regionView.getText().toString().replace(" | ", "，");
                this.orderDetail.ReceiverAddress = "中国，" + regionText + "，" + this.streetCache;
                this.orderDetail.ReceiverName = this.receiverNameEdit.getText().toString();
                this.orderDetail.ReceiverMobilePhone = this.mobileNumber;
                this.orderDetail.ReceiverFixTel = this.fixTelNumber;
                // When both numbers are set, they are joined with a full-width comma, fixed line
                // first: "010-1" and "139" give "010-1，139". Otherwise ReceiverTel takes whichever
                // number is set. If both are empty it keeps its old value, which validation rules
                // out unless a redirect set isValid.
                if (!TextUtils.isEmpty(this.fixTelNumber) && !TextUtils.isEmpty(this.mobileNumber)) {
                    this.orderDetail.ReceiverTel = this.fixTelNumber + "，" + this.mobileNumber;
                } else if (!TextUtils.isEmpty(this.mobileNumber)) {
                    this.orderDetail.ReceiverTel = this.mobileNumber;
                } else if (!TextUtils.isEmpty(this.fixTelNumber)) {
                    this.orderDetail.ReceiverTel = this.fixTelNumber;
                }
                this.orderDetail.rcv_zip = this.zipCodeEdit.getText().toString();
                // The result goes back under the same "order_detail_list" key that onCreate read.
                bundle.putSerializable("order_detail_list", this.orderDetail);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                ToastManager.getInstance(this.mContext).showText("保存成功");
                finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override  // com.dangdang.buy2.fragment.RXSelectAddressFragment$AddressSelectListener
    public final void onAddressSelected(String selectedCity, String selectedDistrict) {
        if (PatchProxy.proxy(new Object[]{selectedCity, selectedDistrict}, this, patchRedirect, false, 5665, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.selectedDistrict = selectedCity;
        if (TextUtils.isEmpty(selectedDistrict)) {
            this.regionView.setText(this.regionPrefix + " " + selectedCity);
        } else {
            this.regionView.setText(this.regionPrefix + " " + selectedCity + " | " + selectedDistrict);
        }
    }

    /**
     * This override and the lifecycle overrides below only report to the NBS agent around the
     * superclass call.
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

	/**
	 * Empty override: this screen takes no action for title-side operations.
	 */
	@Override
	public void setTitleOperate(TitleOperateSide titleOperateSide) {

	}
}
