/*
 * Shows one after-sales return application, identified by the reverseApplyId intent extra, and
 * lets the user act on it. onCreate inflates the layout, binds views in initView, starts the
 * detail request in loadDetail and only then attaches click listeners to the views it found.
 * onClick routes each tap. It opens the product, refund-list, after-sales-info or logistics
 * screens, or toggles the receiver section. On the cancel button, depending on the abandonAllowed
 * and mailNumberEnabled flags, it asks to abandon the return or submits the typed mail number.
 * Many methods first offer the call to PatchProxy and run their own body only when no patch
 * handles it.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.ReturnRouteAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.SubmitExpress;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.RXApplyInfo;
import com.dangdang.request.CancelReverseApplyRequest;
import com.dangdang.request.ReverseApplyInfoRequest;
import com.dangdang.request.SaveApplyResponse;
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

import java.util.regex.Pattern;

/**
 * RX售后退货活动界面
 */
@NBSInstrumented
public class RXSaleAfterSelectDetailsActivity extends NormalActivity implements TextWatcher,
        View.OnClickListener {

    /**
     * Patch hook for this class; when PatchProxy reports a patch as supported for a call, the
     * method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ReturnRouteAdapter adapter;
    View headerView;
    View footerView;
    ReverseApplyInfoRequest detailRequest;
    ImageView goodsPic;
    /**
     * Id of the return application, read from the intent in onCreate and sent with the detail,
     * cancel and save-mail-number requests.
     */
    String reverseApplyId;
    /** 邮寄单号 */
    private String mailNumber;
    RelativeLayout customServiceLayout;
    private LinearLayout thirdLayout;

    String firstInfo;
    String secondInfo;
    String thirdInfo;
    View infoView;
    Button checkInfoButton;
    Button inputCodeButton;
    /**
     * Set from SubmitExpress events in onEventMainThread and read in onResume to swap the footer
     * buttons.
     */
    private boolean submitSuccess;
    TextView customerServiceNumber;
    TextView productPriceSum;
    TextView productNumber;
    TextView returnType;
    ListView listView;
    TextView receiverPerson;
    TextView receiverAddress;
    TextView receiverTel;
    TextView productName;
    TextView orderCancelToast;
    /**
     * Whether the receiver section is shown; starts false and flips on each tap of moreInfoLayout.
     */
    private boolean moreInfoExpanded = false;
    /**
     * Four thumbnail slots, filled by initView from iv_goods_pic1 to iv_goods_pic4.
     */
    ImageView[] goodsPics = new ImageView[4];
    private ImageView moreIcon;
    private LinearLayout moreInfoLayout;
    /** 是否允许放弃本次退货 */
    boolean abandonAllowed = false;
    /** 是否允许填写邮寄单号 */
    boolean mailNumberEnabled = false;
    View productInfoDetail;
    View productInfoAllDetail;
    // 订单信息
    RXApplyInfo applyInfo;
    /** 取消退货申请按钮 */
    Button cancelReturnButton;
    /** 退货请求进度按钮 */
    Button checkReturnButton;
    /** 货币符号 */
    String moneySymbol = "";
    private TextView customServiceText;
    //折叠收起
	private LinearLayout receiveLayout;

    /**
     * Sends the cancel request for reverseApplyId; the callback receives both the activity and the
     * request. Nothing is sent when a patch handles the call.
     */
    static void cancelReverseApply(RXSaleAfterSelectDetailsActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 6278, new Class[0], Void.TYPE).isSupported) {
            CancelReverseApplyRequest request = new CancelReverseApplyRequest(activity.mContext, activity.reverseApplyId);
            request.asyncRequest(new CancelSuccessCallback(activity, request), false);
        }
    }

    /**
     * Turns on the abandon branch of the cancel button in onClick; always returns true.
     */
    static boolean allowAbandon(RXSaleAfterSelectDetailsActivity activity) {
        activity.abandonAllowed = true;
        return true;
    }

    /**
     * Turns on the mail-number branch of the cancel button, which onClick uses only while
     * abandonAllowed is false; always returns true.
     */
    static boolean enableMailNumber(RXSaleAfterSelectDetailsActivity activity) {
        activity.mailNumberEnabled = true;
        return true;
    }

    static void onShopClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the early return below still closes it with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6271, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rx_sale_after_select);
        super.listener = new BackPressClickListener(this);
        setTitleInfo(getString(R.string.sale_after_progress_select));
        // Must be read before loadDetail, which sends it with the detail request.
        reverseApplyId = getIntent().getStringExtra("reverseApplyId");
        moneySymbol = getString(R.string.money_symbol);
        // initView must run before the listener block below, which calls setOnClickListener on the
        // views it looks up; those fields are null until then.
        initView();
        loadDetail();
        // Listener wiring has its own patch check, separate from onCreate's; all six views route
        // to this activity's onClick.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6273, new Class[0], Void.TYPE).isSupported) {
            moreInfoLayout.setOnClickListener(this);
            cancelReturnButton.setOnClickListener(this);
            checkReturnButton.setOnClickListener(this);
            productInfoAllDetail.setOnClickListener(this);
            checkInfoButton.setOnClickListener(this);
            inputCodeButton.setOnClickListener(this);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6272, new Class[0], Void.TYPE).isSupported) {
            listView = (ListView) findViewById(R.id.lv_list);
            headerView = findViewById(R.id.in_header);
            footerView = findViewById(R.id.in_footer);
            // Both footer buttons are looked up inside footerView rather than in the whole layout.
            checkInfoButton = (Button) footerView.findViewById(R.id.btn_check_sale_after_info);
            inputCodeButton = (Button) footerView.findViewById(R.id.btn_input_code);
            customerServiceNumber = (TextView) findViewById(R.id.tv_customer_service_number);
            productPriceSum = (TextView) findViewById(R.id.tv_product_price_sum);
            productNumber = (TextView) findViewById(R.id.tv_product_number);
            returnType = (TextView) findViewById(R.id.tv_return_type);
            receiverPerson = (TextView) findViewById(R.id.receiver_person);
            receiverAddress = (TextView) findViewById(R.id.receiver_add);
            receiverTel = (TextView) findViewById(R.id.receiver_tel);
            productName = (TextView) findViewById(R.id.tv_product_name);
            goodsPic = (ImageView) findViewById(R.id.iv_goods_pic);
            moreInfoLayout = (LinearLayout) findViewById(R.id.ll_more_info);
            receiveLayout = (LinearLayout) findViewById(R.id.receive);
            thirdLayout = (LinearLayout) findViewById(R.id.third);
            productInfoDetail = findViewById(R.id.ll_product_info_detail);
            productInfoAllDetail = findViewById(R.id.ll_product_info_all_detail);
            goodsPics[0] = (ImageView) findViewById(R.id.iv_goods_pic1);
            goodsPics[1] = (ImageView) findViewById(R.id.iv_goods_pic2);
            goodsPics[2] = (ImageView) findViewById(R.id.iv_goods_pic3);
            goodsPics[3] = (ImageView) findViewById(R.id.iv_goods_pic4);
            moreIcon = (ImageView) findViewById(R.id.iv_more);

            cancelReturnButton = (Button) findViewById(R.id.btn_cancel_return_apply);
            checkReturnButton = (Button) findViewById(R.id.btn_check_return_apply);
            customServiceLayout = (RelativeLayout) findViewById(R.id.rl_custom_service_rx);
            customServiceText = (TextView) findViewById(R.id.tv_custom_service_rx);
            orderCancelToast = (TextView) findViewById(R.id.tv_order_cancel_toast);
            // Lets the user dismiss this notice by tapping its right-hand icon.
            orderCancelToast.setOnTouchListener(new ClearIconTouchListener());
        }
    }

    // 点击右侧图标区域时隐藏提示
    private final class ClearIconTouchListener implements android.view.View.OnTouchListener {
        /**
         * Separate patch hook for the inner listener.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 6290, new Class[]{View.class, MotionEvent.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Only the press (ACTION_DOWN) is checked, not the release.
            if (event.getAction() == MotionEvent.ACTION_DOWN && orderCancelToast != null) {
                int width = orderCancelToast.getWidth();
                Drawable[] compoundDrawables = orderCancelToast.getCompoundDrawables();
                // The hit area defaults to 45dp from the right edge. When a right drawable exists,
                // it becomes drawable width plus drawable padding plus right padding. Example:
                // width 600px with drawable 40, padding 10 and paddingRight 20 gives touchWidth
                // 70, so x from 530 to 600 hides the notice.
                int touchWidth = DensityUtils.dp2px(RXSaleAfterSelectDetailsActivity.this, 45F);
                // Index 2 of getCompoundDrawables is the right drawable.
                if (compoundDrawables[2] != null) {
                    touchWidth = compoundDrawables[2].getIntrinsicWidth() + orderCancelToast.getCompoundDrawablePadding() + orderCancelToast.getPaddingRight();
                }
                if (event.getX() <= (float) width && event.getX() >= (float) (width - touchWidth)) {
                    orderCancelToast.setVisibility(View.GONE);
                }
            }
            // Returns false so the touch is not consumed and the view's own handling still runs.
            return false;
        }
    }

    /**
     * 加载详情
     */
    final void loadDetail() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6274, new Class[0], Void.TYPE).isSupported) {
            // The request is kept in detailRequest; errorLayoutOnClick calls this method again to
            // retry, which replaces it.
            detailRequest = new ReverseApplyInfoRequest(mContext, reverseApplyId);
            detailRequest.asyncRequest(new RefundDetailCallback(this), false);
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6275, new Class[0], Void.TYPE).isSupported) {
            loadDetail();
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6277, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Views are matched by reference or by id, and the first match wins.
            if (v == productInfoAllDetail) {
                Intent intent = new Intent(mContext, RXProductListActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole applyInfo as a Serializable extra under details_list.
                bundle.putSerializable("details_list", applyInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (v.getId() == R.id.ll_more_info) {
                // Flips the state and passes it on; moreInfoLayout is disabled here and re-enabled
                // at the end of changeMoreInfoLayout.
                moreInfoExpanded = !moreInfoExpanded;
                moreInfoLayout.setEnabled(false);
                changeMoreInfoLayout(moreInfoExpanded);
            } else if (v.getId() == R.id.btn_cancel_return_apply) {
                // abandonAllowed takes priority over mailNumberEnabled; with both false the tap
                // does nothing.
                if (abandonAllowed) { // 确认放弃本次退换
                    new CommonDialog.CommonDialogBuilder(mContext).setMessage("放弃本次退换？").setPositiveButton(R.string.ok,
                            new ConfirmDialogListener2(this)).setNegativeButton(R.string.letme_think, new DialogDismissListener3(this)).show();
                } else if (mailNumberEnabled) { // 填写邮寄单号
                    // Each early return repeats the two exit calls from the end of the method, so
                    // onClickEventEnter is always paired with onClickEventExit.
                    if (TextUtils.isEmpty(mailNumber)) {
                        ToastManager.getInstance(mContext).showToast("请输入邮寄单号");
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Checked after the emptiness test because the pattern also matches an empty
                    // string. "12345" passes, while "12a45" or "123 45" shows the error toast.
                    if (!isNumeric(mailNumber)) {
                        ToastManager.getInstance(mContext).showToast("输入的邮寄单号有误");
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Saves the mail number against reverseApplyId; the callback receives both the
                    // activity and the request.
                    SaveApplyResponse request = new SaveApplyResponse(mContext, reverseApplyId,
                            mailNumber);
                    request.asyncRequest(new SaveSuccessCallback(this, request), false);
                }

            } else if (v.getId() == R.id.btn_check_return_apply) {
                Intent intent = new Intent(this, RXRefundListActivity.class);
                intent.putExtra("refund_order_id", applyInfo.order_id);
                startActivity(intent);
            } else if (v == checkInfoButton) {
                Intent intent = new Intent(this, CheckSaleAfterInfoActivity.class);
                // Both of these buttons pass applyInfo.reverseApplyID, not the reverseApplyId
                // intent extra.
                intent.putExtra("reverse_apply_id", applyInfo.reverseApplyID);
                startActivity(intent);
            } else if (v == inputCodeButton) {
                Intent intent = new Intent(this, InputLogisticalInfoActivity.class);
                intent.putExtra("reverse_apply_id", applyInfo.reverseApplyID);
                startActivity(intent);
            }
        }
        // Reached by every path that does not return early.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * True only when every character is an ASCII digit, which includes the empty string; the
     * pattern is compiled again on each call.
     */
    private boolean isNumeric(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6281, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    /**
     * When show is true, receiveLayout is shown and the icon set to ic_down_more; when false,
     * receiveLayout is hidden with ic_up_more. Either way it re-enables moreInfoLayout, which
     * onClick disabled before calling.
     */
    private void changeMoreInfoLayout(boolean show) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (!PatchProxy.proxy(new Object[]{(byte)(show ? 1 : 0)}, this, changeQuickRedirect, false, 6279, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            if (show) {
                receiveLayout.setVisibility(View.VISIBLE);
                moreIcon.setImageResource(R.drawable.ic_down_more);
            } else {
            	receiveLayout.setVisibility(View.GONE);
                moreIcon.setImageResource(R.drawable.ic_up_more);
            }
            moreInfoLayout.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 6280, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            // Keeps the latest text as mailNumber, the only place it is set; onClick validates it
            // when the cancel button is tapped.
            mailNumber = s.toString();
        }
    }

    /**
     * Only records whether the logistics submit succeeded; the buttons change in the next
     * onResume.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(SubmitExpress submitExpress) {
        this.submitSuccess = submitExpress.submitSuccess;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6282, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // Only a success changes the buttons; a false value leaves them as they are.
            if (submitSuccess) {
                checkInfoButton.setVisibility(View.VISIBLE);
                inputCodeButton.setVisibility(View.GONE);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy is called only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6283, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // These lifecycle methods only report to the monitoring agent around the superclass call.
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
