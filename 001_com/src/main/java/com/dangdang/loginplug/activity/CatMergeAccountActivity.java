/*
 * Screen for merging the account tied to a bound mobile number with a third-party profile passed
 * in the launching intent. onCreate builds the views, reads the bind mobile and third-party
 * extras, and then sends an AccountMergeInfoRequest whose callback is constructed with this
 * activity. The merge button sends an AccountMergeRequest built from mobile, verifyCode and
 * password. finishWithLoginInfo returns the stored loginInfo with RESULT_OK, and the change-mobile
 * button finishes with result code 103. Back, whether the title button or the hardware key, opens
 * a quit dialog instead of closing the screen.
 */
package com.dangdang.loginplug.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.request.AccountMergeRequest;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.dialog.PopupDialog;
import com.dangdang.verify.net.AccountMergeInfoRequest;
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
 * 合并账号界面
 *
 */
@NBSInstrumented
public class CatMergeAccountActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Every PatchProxy.proxy call in this class consults this static hook. When a registered
     * redirect reports isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Even on the early-return path, activityCreateEndIns runs so that the trace started just
        // above is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 35956, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(2020);
        setContentView(R.layout.merge_account_activity_layout);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        // initData has to run before requestMergeInfo, because the request sends the bindMobile,
        // thirdId and thirdName values that initData reads from the intent.
        initView();
        initData();
        requestMergeInfo();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 当前要绑定的手机号
     */
    String mobile;

    /**
     * 短信验证码
     */
    String verifyCode;

    /**
     * 密码
     */
    String password;

    private TextView changeMobileView;
    private TextView mergeView;

    private View backView;

    /**
     * 绑定的手机号
     */
    private String bindMobile;

    /**
     * 第三方ID
     */
    String thirdId;

    /**
     * 第三方openid
     */
    String thirdOpenId;

    /**
     * 第三方名称
     */
    String thirdName;

    /**
     * 第三方昵称
     */
    String thirdNickName;

    /**
     * 第三方性别
     */
    String thirdGender;

    /**
     * 第三方头像
     */
    String thirdAvatar;

    /**
     * 第三方token
     */
    String accessToken;

    ImageView avatarLeft;
    ImageView avatarRight;
    TextView nameLeft;
    TextView nameRight;

    /**
     * No method shown here assigns this field. It is package-private, and finishWithLoginInfo does
     * nothing at all while it is null.
     */
    LoginInfo loginInfo;

    /**
     * The adapter holds String items, and TipVH.onBind casts each bound item to String.
     */
    DDCommonAdapter<String> adapter;

    private RecyclerView recyclerView;

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backView = findViewById(R.id.etv_back);
        avatarLeft = findViewById(R.id.iv_avatar_left);
        avatarRight = findViewById(R.id.iv_avatar_right);
        nameLeft = findViewById(R.id.tv_name_left);
        nameRight = findViewById(R.id.tv_name_right);
        changeMobileView = findViewById(R.id.tv_change_mobile);
        mergeView = findViewById(R.id.tv_merge);
        recyclerView = findViewById(R.id.recycler);
        adapter = new DDCommonAdapter<String>(mContext);
        adapter.setModelBinder(new MergeTipBinder(this));
        recyclerView.setAdapter(adapter);
        backView.setOnClickListener(this);
        changeMobileView.setOnClickListener(this);
        mergeView.setOnClickListener(this);
    }


    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (null != intent) {
            // getStringExtra yields null for any key the caller did not supply, so every one of
            // these fields can be null.
            bindMobile = intent.getStringExtra("bind_mobile");
            thirdId = intent.getStringExtra("third_id");
            thirdOpenId = intent.getStringExtra("third_open_id");
            thirdName = intent.getStringExtra("third_name");
            thirdNickName = intent.getStringExtra("third_nick_name");
            thirdGender = intent.getStringExtra("third_gender");
            thirdAvatar = intent.getStringExtra("third_avatar");
            accessToken = intent.getStringExtra("access_token");
        } else {
            finish();
        }
    }

    private void requestMergeInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35959, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AccountMergeInfoRequest accountMergeInfoRequest = new AccountMergeInfoRequest(mContext, bindMobile, thirdId, thirdName);
        // The callback is given both this activity and the request object it belongs to.
        accountMergeInfoRequest.asyncJsonRequest(new MergeAccountInfoCallback(this, accountMergeInfoRequest));
    }

    /**
     * This returns false once the activity has begun finishing, for example after the finish()
     * calls in onClick or finishWithLoginInfo.
     */
    boolean isPageAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35965, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !isFinishing();
    }

    /**
     * 显示合并冲突提示弹窗
     */
    void showMergeConflictDialog(String message) {
        // A null or empty message shows no dialog and returns quietly.
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 35961, new Class[]{String.class}, Void.TYPE).isSupported
                || StringUtils.isEmpty(message)) {
            return;
        }
        final PopupDialog dialog = new PopupDialog<>(mContext, R.layout.cat_dialog_bind_mobile_conflict);
        dialog.initDialog();
        // Outside touches and back cannot dismiss this dialog. The only way out is the button
        // handled by MergeConfirmClickListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = dialog.getContentView();
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        // The null checks let the dialog layout omit the content or title view without crashing.
        // The title text is fixed, while the body comes from message.
        if (contentView != null) {
            contentView.setText(message);
        }
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText("合并提示");
        }
        view.findViewById(R.id.btn).setOnClickListener(new MergeConfirmClickListener(this, dialog));
        dialog.show();
    }

    /**
     * 合并成功后带登录信息返回
     */
    void finishWithLoginInfo() {
        // If loginInfo is still null, the screen stays open and no result is set.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35963, new Class[0], Void.TYPE).isSupported
                || loginInfo == null) {
            return;
        }
        // The keyboard is hidden before the result is set and the activity finishes.
        KeyboardUtils.hideKeyboard(this);
        Intent intent = new Intent();
        // The caller reads the result under the key "login_info". MessageVerifyActivity passes
        // LoginInfo through putSerializable, so it travels here as a Serializable extra.
        intent.putExtra("login_info", loginInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On both the early-return path and the normal path, the NBS click trace is closed and
        // trackViewOnClick is called, so analytics stay balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35960, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == backView) {
            showQuitDialog();
        } else if (v == changeMobileView) {
            AppLogger.logEvent(mContext, getPageID(), 4820);
            // The activity finishes with the custom result code 103 and no data intent, which is
            // distinct from the RESULT_OK returned by finishWithLoginInfo.
            setResult(103);
            finish();
        } else if (v == mergeView) {
            AppLogger.logEvent(mContext, getPageID(), 4821);
            // mobile, verifyCode and password are sent with whatever values the package-private
            // fields hold at click time.
            AccountMergeRequest accountMergeRequest = new AccountMergeRequest(mContext, mobile, verifyCode, password);
            accountMergeRequest.asyncJsonRequest(new MergeAccountResultCallback(this, accountMergeRequest));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showQuitDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final PopupDialog dialog = new PopupDialog<>(mContext, R.layout.cat_dialog_bind_mobile_quit);
        dialog.initDialog();
        // As with the conflict dialog, outside touches and back cannot dismiss this one. Only the
        // two buttons wired below can act on it, and each listener receives both this activity and
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = dialog.getContentView();
        View btLeft = view.findViewById(R.id.left_button);
        View btRight = view.findViewById(R.id.right_button);
        btLeft.setOnClickListener(new CancelFinishClickListener(this, dialog));
        btRight.setOnClickListener(new CancelClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, patchRedirect, false, 35964,
                new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the first back event is intercepted; held-key repeats with getRepeatCount() > 0
        // fall through to super. Returning true consumes the event, so the default back handling
        // does not run for that press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showQuitDialog();
            return true;
        }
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
     * This is the row holder for one tip line in the recycler. It pairs a 1-based order number
     * with the tip text.
     */
    public static class TipVH extends DDLayoutVH {

        public static ChangeQuickRedirect patchRedirect;

        private TextView orderView;

        private TextView contentView;

        @Override
        public void onBind(int position, Object data) {
            // The cast runs before the proxy check, so a non-String item throws ClassCastException
            // here.
            String content = (String) data;
            if (PatchProxy.proxy(new Object[]{new Integer(position), content}, this, patchRedirect, false, 35972, new Class[]{Integer.TYPE, String.class}, Void.TYPE)
                    .isSupported) {
                return;
            }
            // An empty tip hides the row instead of removing it, so the numbering of later rows
            // still follows their adapter position.
            if (StringUtils.isEmpty(content)) {
                hideVH();
                return;
            }
            showVH();
            // Because position + 1 is evaluated as int addition before the string concatenation,
            // position 2 becomes 3 and then "3 、".
            orderView.setText(position + 1 + " 、");
            contentView.setText(content);
        }

        /**
         * Both TextViews are looked up once here and then reused on every bind.
         */
        public TipVH(Context context, View itemView) {
            super(context, itemView);
            orderView = (TextView) itemView.findViewById(R.id.tv_order);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }

        @Override
        public int layoutId() {
            return R.layout.merge_tip_item_layout;
        }
    }
}
