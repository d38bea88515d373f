/*
 * Shows the user's identity-verification status, taken from the launching intent, together with
 * the avatar, name and ID fetched from the server. initViews sizes two images from the screen
 * width and fills the status text from the "identify_status" extra. It then starts a
 * GetUserIdentifyInfoRequest whose VerifiedStatusCallback holds this activity; showUserInfo fills
 * the user fields from a UserIdentifyInfo. Tapping the error layout sends the request again.
 */
package com.dangdang.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.UserIdentifyInfo;
import com.dangdang.setting.R;
import com.dangdang.setting.request.GetUserIdentifyInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 身份认证页
 */
@NBSInstrumented
public class VerifiedStatusActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 when there is no intent and becomes -1 when the extra is missing; only 1 and 3
     * produce status text.
     */
    private int identifyStatus;         //身份认证状态

    private TextView statusText;        //认证状态
    private TextView descText;          //状态文案描述
    TextView userNameText;    //用户姓名
    TextView userIdText;      //用户ID
    ImageView avatarView;       //用户头像
    View shadeView;             //遮罩层
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,38138,new Class[]{Bundle.class},Void.TYPE).isSupported){
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified_status);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38139,new Class[0],Void.TYPE).isSupported){
            return;
        }
        statusText = (TextView) findViewById(R.id.verified_status_tv);
        descText = (TextView) findViewById(R.id.verified_desc_tv);
        userNameText = (TextView) findViewById(R.id.user_name_tv);
        userIdText = (TextView) findViewById(R.id.user_id_tv);
        avatarView = (ImageView) findViewById(R.id.user_avatar_iv);
        shadeView = findViewById(R.id.shade_view);
        ImageView bottomImage = (ImageView) findViewById(R.id.bottom_iv);
        LinearLayout cardLayout = (LinearLayout) findViewById(R.id.card_layout);

        //返回按钮监听器
        findViewById(R.id.normal_title_back).setOnClickListener(new VerifiedStatusBackClickListener(this));

        //重置图像显示尺寸
        int width = StringUtils.getScreenWidth(this);
        RelativeLayout.LayoutParams lp =(RelativeLayout.LayoutParams)bottomImage.getLayoutParams();
        // The height keeps a 1125:501 width-to-height ratio, and integer division truncates; for
        // example, a width of 1080 gives 1080*501/1125 = 480.
        lp.height = width * 501 / 1125;
        bottomImage.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 =(LinearLayout.LayoutParams)cardLayout.getLayoutParams();
        // The card spans the screen width less 32dp at a 1044:669 ratio; for example, width 1080
        // with 32dp as 96px gives 984*669/1044 = 630.
        lp2.height = (width - StringUtils.dp2px(this, 32)) * 669 / 1044;
        cardLayout.setLayoutParams(lp2);

        initStatus();

        // The status is filled from the intent right away; the user details arrive later from the
        // asynchronous request.
        loadUserInfo();
    }

    /**
     * 初始化认证状态
     */
    private void initStatus(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38140,new Class[0],Void.TYPE).isSupported){
            return;
        }
        Intent intent = getIntent();
        if(intent != null){
            identifyStatus = intent.getIntExtra("identify_status", -1);
        }
        // Status 1 shows the verified wording and 3 the under-review wording; any other value
        // empties both views.
        if(identifyStatus == 1){
            statusText.setText("您已实名认证");
            descText.setText("享受安全保障与多种特权");
        }else if(identifyStatus == 3){
            statusText.setText("实名认证审核中");
            descText.setText("工作人员将尽快审核，请耐心等待");
        }else{
            statusText.setText("");
            descText.setText("");
        }
    }

    /**
     * 显示用户身份认证信息
     */
    void showUserInfo(UserIdentifyInfo info){
        if(PatchProxy.proxy(new Object[]{info},this,changeQuickRedirect,false,38142,new Class[]{UserIdentifyInfo.class},Void.TYPE).isSupported){
            return;
        }
        if(info == null){
            return;
        }
        if(!StringUtils.isEmpty(info.userAvatar)){
            ImageLoader.getInstance().displayImage(this, info.userAvatar, avatarView);
        }else{
            avatarView.setImageResource(R.drawable.my_dd_icon_default);
        }
        userNameText.setText(info.userName);
        userIdText.setText(info.userId);
    }


    /**
     * 重新获取用户的身份认证信息
     */
    @Override
    public void errorLayoutOnClick() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38143,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The base handling runs first, then the user info request is sent again.
        super.errorLayoutOnClick();
        loadUserInfo();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38141,new Class[0],Void.TYPE).isSupported){
            return;
        }
        GetUserIdentifyInfoRequest request = new GetUserIdentifyInfoRequest(this);
        // A loading indicator is shown and toasts are suppressed; the callback receives both this
        // activity and the request.
        request.setShowLoading(true);
        request.setShowToast(false);
        VerifiedStatusCallback callback = new VerifiedStatusCallback(this,request);
        request.asyncJsonRequest(callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
