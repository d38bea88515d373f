/*
 * Shows the user's identity-verification status from the "identify_status" extra, and the user's
 * avatar, name and id, which showUserInfo fills in. onCreate sizes the bottom image and card from
 * the screen width, sets the status texts, then sends an IdentifyInfoRequest whose result goes to
 * VerifiedStatusLoadCallback. Tapping the error layout sends that request again.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.UserIdentifyInfo;
import com.dangdang.request.IdentifyInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class VerifiedStatusActivity extends NormalActivity {
    public static ChangeQuickRedirect patchRedirect;
    private TextView statusText, descText;
    /**
     * These views are package-private, unlike statusText and descText, so other classes in this
     * package can reach them.
     */
    TextView userNameText;
    TextView userIdText;
    ImageView userAvatarImage;
    View shadeView;

    /**
     * Stays 0 when there is no intent and becomes -1 when the extra is missing; only the values 1
     * and 3 have texts.
     */
    private int identifyStatus;

    /**
     * show the user's avatar, name and id
     */
    void showUserInfo(UserIdentifyInfo info) {
        // Returns early on a null info as well as on the patch check. An avatar that
        // CommonUtils.isEmpty reports empty gets the default drawable instead of a load, and name
        // and id are set as given.
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 5768, new Class[]{UserIdentifyInfo.class}, Void.TYPE).isSupported
                || info == null) {
            return;
        }
        if (!CommonUtils.isEmpty(info.userAvatar)) {
            ImageLoader.getInstance().loadImage(this, info.userAvatar, userAvatarImage);
        } else {
            userAvatarImage.setImageResource(R.drawable.my_dd_icon_default);
        }
        userNameText.setText(info.userName);
        userIdText.setText(info.userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 5764, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified_status);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        statusText = (TextView) findViewById(R.id.verified_status_tv);
        descText = (TextView) findViewById(R.id.verified_desc_tv);
        userNameText = (TextView) findViewById(R.id.user_name_tv);
        userIdText = (TextView) findViewById(R.id.user_id_tv);
        userAvatarImage = (ImageView) findViewById(R.id.user_avatar_iv);
        shadeView = findViewById(R.id.shade_view);
        ImageView bottomImage = (ImageView) findViewById(R.id.bottom_iv);
        LinearLayout cardLayout = (LinearLayout) findViewById(R.id.card_layout);

        findViewById(R.id.normal_title_back).setOnClickListener(new VerifiedStatusBackListener(this));

        // Heights follow fixed ratios of the screen width in truncating int arithmetic. A 1080 px
        // width gives 1080*501/1125 = 480 px for the bottom image; if dpToPx(this, 32) returns 96,
        // the card gets (1080-96)*669/1044 = 630 px.
        int screenWidth = CommonUtils.getScreenWidth(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomImage.getLayoutParams();
        params.height = screenWidth * 501 / 1125;
        bottomImage.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) cardLayout.getLayoutParams();
        params2.height = (screenWidth - CommonUtils.dpToPx(this, 32)) * 669 / 1044;
        cardLayout.setLayoutParams(params2);
        // initData has to come after the findViewById calls, because it writes to statusText and
        // descText.
        initData();
        requestUserInfo();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            identifyStatus = intent.getIntExtra("identify_status", -1);
        }
        if (identifyStatus == 1) {
            statusText.setText("您已实名认证");
            descText.setText("享受安全保障与多种特权");
        } else if (identifyStatus == 3) {
            statusText.setText("实名认证审核中");
            descText.setText("工作人员将尽快审核，请耐心等待");
        } else {
            // Any other value, including both defaults, blanks the two texts.
            statusText.setText("");
            descText.setText("");
        }
    }

    /**
     * request the user info
     */
    private void requestUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request shows a loading view but no toast, and its result is handled by
        // VerifiedStatusLoadCallback, which receives both the activity and the request.
        IdentifyInfoRequest identifyInfoRequest = new IdentifyInfoRequest(this);
        identifyInfoRequest.setShowLoading(true);
        identifyInfoRequest.setShowToast(false);
        identifyInfoRequest.asyncJsonRequest(new VerifiedStatusLoadCallback(this, identifyInfoRequest));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // Retries with a fresh request once the base class has handled the tap.
        requestUserInfo();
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
}
