/*
 * Lets a signed-in user change their nickname. The edit box is prefilled from the cached user info
 * or the login name. The title bar's save action runs validateNickName and, only if that passes,
 * setNickName sends an asynchronous change request. Validation checks rules in a fixed order and
 * shows one toast for the first rule that fails. userInfo is read once in initData and used by
 * both the prefill and the same-name check, so initData must run before initUI; the lifecycle
 * overrides only wrap the base calls with monitoring hooks.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.business.model.DangInfo;
import com.dangdang.business.util.DangInfoHolder;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.request.ChangeNickname;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

@NBSInstrumented
public class FixNickNameActivity extends NormalActivity {
    /**
     * Hot-patch hook; when a patch handles a method, proxy(...).isSupported is true and the body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText nicknameEditText;
    DangInfo userInfo;
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, and activityCreateEndIns runs on both the patched
        // and the normal exit, so every trace that starts is closed.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4393, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fix_nick_name_layout);
        initData();
        initUI();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4394, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Snapshot of the cached user info; it may be null, and both initUI and validateNickName
        // allow for that.
        userInfo = DangInfoHolder.getInstance().getDangInfo();

    }

    private void initUI() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4395, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // listener is not declared here, so it is an inherited field; it is set before the title
        // bar is configured.
        listener = new FixNickNameClickListener(this);
        setTitleInfo(getString(R.string.edit_nick_name));
        nicknameEditText = (EditText) findViewById(R.id.edit_nickname);
        // The stored nickname is used only when user info exists, the H5 third-party login flag is
        // off and the nickname is non-empty; otherwise the login name is used.
        if (null != userInfo && !DataHelper.isH5ThirdLoginFlag(mContext)
                && !TextUtils.isEmpty(userInfo.nickname)) {
            nicknameEditText.setText(userInfo.nickname);
            // Puts the cursor at the end of the prefilled text.
            nicknameEditText.setSelection(userInfo.nickname.length());

        } else {
            nicknameEditText.setText(DataHelper.getLoginName(mContext));
            nicknameEditText.setSelection(DataHelper.getLoginName(mContext).length());
        }

        TextView tvOption = setTitleOperateRight(R.string.save, -1);
        tvOption.setTextColor(Color.parseColor("#FF8161"));
    }

    @Override
    public void setTitleOperate(TitleOperateSide operate) {
        if (PatchProxy.proxy(new Object[]{operate}, this, changeQuickRedirect, false, 4396, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (operate) {
            case RIGHT:
                try {
                    // Trimmed, so leading and trailing spaces are dropped before the space check
                    // and only inner spaces are rejected.
                    String nickname = nicknameEditText.getText().toString().trim();
                    if (!validateNickName(nickname)) {
                        return;
                    }
                    setNickName(nickname);

                } catch (Exception e) {
                    AppLogger.error(e.getMessage());
                    return;
                }

                break;
        }
    }

    private boolean validateNickName(String nickname) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{nickname}, this, changeQuickRedirect, false, 4397, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Checks run in this order and stop at the first failure, each with its own toast.
        if (TextUtils.isEmpty(nickname)) {
            ToastManager.getInstance(this).showToast(R.string.fix_nick_name_empty);
            return false;
        }

        if (nickname.contains(" ")) {
            ToastManager.getInstance(this).showToast(R.string.usr_info_name_no_space);
            return false;
        }

        try {
            // Decoding the GBK bytes as ISO-8859-1 maps each byte to one char, so length() is the
            // GBK byte count. ASCII counts 1 and each Chinese character counts 2, e.g. 张三abc is
            // 2+2+3 = 7. The limit of 20 allows at most 10 Chinese characters.
            if (new String(nickname.getBytes("GBK"), "iso-8859-1").length() > 20) {
                ToastManager.getInstance(this).showToast(R.string.fix_nick_name_rule);
                return false;
            }
        } catch (UnsupportedEncodingException e) {
            // If GBK is not available, the length rule is skipped and validation continues.
            e.printStackTrace();
        }
        // The whole name must be a series of runs, each either 4 to 20 of [A-Za-z0-9_] or 2 to 10
        // characters in U+4E00..U+9FA5. For example, abcd张三 passes, but ab张三 fails because ab is
        // too short to form a run.
        String regularKey = "^(\\w{4,20}|[\u4E00-\u9FA5]{2,10})*$";
        boolean match = Pattern.compile(regularKey).matcher(nickname)
                .find();
        if (!match) {
            ToastManager.getInstance(this).showToast(R.string.fix_nick_name_rule);
            return false;
        }

        // The \w class allows capital letters, so uppercase is rejected here as a separate check.
        if (Pattern.compile("[A-Z]").matcher(nickname).find()) {
            ToastManager.getInstance(this).showToast(R.string.fix_nick_name_rule);
            return false;
        }

        // Digit-only names such as 12345 pass the pattern above and are caught here.
        if (Pattern.compile("^\\d+$").matcher(nickname).find()) {
            ToastManager.getInstance(this).showToast(R.string.fix_nick_name_all_number);
            return false;
        }

        // An unchanged name is refused, so no request is sent for it.
        if (null != userInfo && nickname.equals(userInfo.nickname)) {
            ToastManager.getInstance(this).showToast(R.string.fix_nick_name_same);
            return false;
        }
        return true;
    }

    /**
     * 设置昵称
     *
     * @param nickname
     */
    private void setNickName(String nickname) {

        if (PatchProxy.proxy(new Object[]{nickname}, this, changeQuickRedirect, false, 4398, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // When offline, a toast is shown and no request is made.
        if (!NetworkUtils.isNetworkAvailable(FixNickNameActivity.this)) {
            ToastManager.getInstance(this).showToast(R.string.net_setting);
            return;
        }
        StringUtils.getVersionName(this);
        ChangeNickname changeNickname = new ChangeNickname(this, nickname, "1");
        // A loading indicator shows while the request runs; the callback gets both the request and
        // the new nickname to handle the response.
        changeNickname.setShowLoading(true);
        changeNickname.asyncRequest(new FixNickNameCallback(this, changeNickname, nickname), false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4399, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // Removes any pending callbacks and messages so none run after the activity is gone; the
        // null check makes a second call harmless.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * The remaining overrides add monitoring hooks around the base behavior without changing it.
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
        // onStart and onStop report to the application state monitor before calling super.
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
