/*
 * Collects a user's real name, ID number and photos of both sides of an ID card, then submits them
 * for identity verification. Tapping either card opens VerifiedCameraActivity with request code
 * 100 (front) or 101 (back). onActivityResult shows the returned photo, marks that side selected
 * and calls updateSubmitState, which enables submit only when both text fields are non-blank and
 * both photos are set. The submit tap checks the ID format, then starts two separate photo uploads
 * whose callbacks receive this activity. submitVerifiedInfo sends the final request only when both
 * upload URLs are non-empty.
 */
package com.dangdang.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.setting.R;
import com.dangdang.setting.request.SaveIdcardRequest;
import com.dangdang.setting.request.SaveIdentifyInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

/**
 * 实名认证入口。
 */

@NBSInstrumented
public class VerifiedActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Static redirect handle given to each PatchProxy.proxy check; when a check reports
     * isSupported, the patched body replaces the normal one.
     */
    public static ChangeQuickRedirect quickRedirect;
    private ImageView idCardPosImage;
    private ImageView idCardOppImage;
    private ImageView posWatermarkImage;
    private ImageView oppWatermarkImage;
    private EasyTextView posGuideText;
    private EasyTextView oppGuideText;
    private EasyTextView verifiedDescView;

    private CardView posCardLayout;
    private CardView oppCardLayout;
    TextView submitButton;
    EditText nameInput;
    EditText idInput;

    /**
     * Set true only in onActivityResult when the camera returns a non-empty path, and read by
     * updateSubmitState; nothing shown resets them.
     */
    private boolean posImageSelected = false;
    private boolean oppImageSelected = false;
    /**
     * Server URLs of the uploaded front and back photos. Each submit tap clears them, and
     * submitVerifiedInfo requires both to be non-empty.
     */
    String posUploadUrl;
    String oppUploadUrl;

    /**
     * Local file paths returned by the camera screen under "file_path"; they are the files sent by
     * the two SaveIdcardRequest uploads.
     */
    private String posImagePath;
    private String oppImagePath;

    /**
     * Review status read from the "identify_status" extra; 4 selects the rejected banner, any
     * other value the not-yet-verified one.
     */
    private int identifyStatus;
    /**
     * Both listeners are built at field initialisation with this activity; initView attaches the
     * watcher to both inputs and the editor listener to the ID input.
     */
    private TextWatcher textWatcher = new VerifiedInputWatcher(this);
    private TextView.OnEditorActionListener editorActionListener = new VerifiedEditorActionListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 38100, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        // The title is set before initView, which fills the rest of the page.
        setTitleInfo("实名认证");
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ImageView userAvatarImg = (ImageView) findViewById(R.id.user_avatar_iv);
        final TextView userNickText = (TextView) findViewById(R.id.user_nick_tv);
        verifiedDescView = (EasyTextView) findViewById(R.id.verified_desc_tv);
        nameInput = (EditText) findViewById(R.id.user_name_et);
        idInput = (EditText) findViewById(R.id.user_id_et);
        idCardPosImage = (ImageView) findViewById(R.id.id_card_pos_iv);
        idCardOppImage = (ImageView) findViewById(R.id.id_card_opp_iv);
        posWatermarkImage = (ImageView) findViewById(R.id.pos_watermark_iv);
        oppWatermarkImage = (ImageView) findViewById(R.id.opp_watermark_iv);
        posGuideText = (EasyTextView) findViewById(R.id.pos_guide_tv);
        oppGuideText = (EasyTextView) findViewById(R.id.opp_guide_tv);
        submitButton = (TextView) findViewById(R.id.submit_bt);
        posCardLayout = (CardView) findViewById(R.id.card_pos_layout);
        oppCardLayout = (CardView) findViewById(R.id.card_opp_layout);
        posCardLayout.setOnClickListener(this);
        oppCardLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        nameInput.addTextChangedListener(textWatcher);
        idInput.addTextChangedListener(textWatcher);
        // Only the ID field, the last input, gets the editor-action listener.
        idInput.setOnEditorActionListener(editorActionListener);

        String userAvatar = DataHelper.getLoginImgUrl(this);
        // With no stored avatar URL, the default icon is shown instead of loading an image.
        if (!StringUtils.isEmpty(userAvatar)) {
            ImageLoader.getInstance().load(this, userAvatar, userAvatarImg);
        } else {
            userAvatarImg.setImageResource(R.drawable.my_dd_icon_default);
        }
        userNickText.setText(DataHelper.getUserNickname(this));
        // A second patch check inside initView: if it reports isSupported, the status banner, card
        // sizing and first updateSubmitState call below are skipped.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1. A null intent leaves the field at 0. Either value falls
            // through to the not-verified branch.
            identifyStatus = intent.getIntExtra("identify_status", -1);
        }
        //未通过
        if (identifyStatus == 4) {
            verifiedDescView.setTextColor(Color.parseColor("#f3344a"));
            verifiedDescView.setIconText(getString(R.string.icon_font_round_minus));
            verifiedDescView.setDescText((CharSequence) "审核未通过，请重新提交");
        } else {
            // Every status other than 4, including the -1 default, shows the grey "not completed"
            // text.
            verifiedDescView.setTextColor(Color.parseColor("#b1b1b1"));
            verifiedDescView.setIconText(getString(R.string.icon_font_avatar));
            verifiedDescView.setDescText((CharSequence) "未完成实名认证");
        }
        // Card height is 61% of the screen width minus 72dp, with integer division. For example, a
        // 1080px screen at density 3 gives (1080 − 216) × 61 / 100 = 527px. Both cards get the
        // same height.
        int cardWidth = (StringUtils.getScreenWidth(this) - StringUtils.dp2px(this, 72)) * 61 / 100;
        LinearLayout.LayoutParams posCardParam = (LinearLayout.LayoutParams) posCardLayout.getLayoutParams();
        posCardParam.height = cardWidth;
        posCardLayout.setLayoutParams(posCardParam);
        LinearLayout.LayoutParams oppCardParam = (LinearLayout.LayoutParams) oppCardLayout.getLayoutParams();
        oppCardParam.height = cardWidth;
        oppCardLayout.setLayoutParams(oppCardParam);
        // Run once so the button starts matching the empty form: disabled at 0.8 alpha.
        updateSubmitState();
    }

    /**
     * Called from onActivityResult after each photo, and wired through the text watcher, so the
     * button tracks the current form.
     */
    void updateSubmitState() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String name = nameInput.getText().toString().trim();
        String id = idInput.getText().toString().trim();
        // All four conditions must hold to enable the button. For example, a name and ID with only
        // the front photo taken keeps it disabled and dimmed.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id) || !(oppImageSelected && posImageSelected)) {
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.8f);
        } else {
            submitButton.setEnabled(true);
            submitButton.setAlpha(1.0f);
        }
    }

    // 两面照片都上传完成后提交实名信息
    void submitVerifiedInfo() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns quietly while either URL is still empty, so the final request can only go out
        // once both sides have a URL.
        if (TextUtils.isEmpty(posUploadUrl) || TextUtils.isEmpty(oppUploadUrl)) {
            return;
        }
        String name = nameInput.getText().toString().trim();
        String idText = idInput.getText().toString().trim();
        // Arguments are ID number, name, front URL, then back URL, all taken from the current
        // form.
        SaveIdentifyInfoRequest submitRequest = new SaveIdentifyInfoRequest(this, idText, name, posUploadUrl, oppUploadUrl);
        submitRequest.setRequestPost(true);
        submitRequest.setShowLoading(true);
        submitRequest.setShowToast(false);
        // Loading is shown but toasts are suppressed. Feedback is left to VerifiedSuccessCallback.
        submitRequest.asyncRequest(new VerifiedSuccessCallback(this, submitRequest));
    }

    void showUploadSuccessDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 38dp side margins inset the dialog from the screen edges.
        int margin = StringUtils.dp2px(this, 38);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_upload_info_success_view, null);
        // A non-cancelable dialog cannot be dismissed by back or an outside tap; only the ok_btn
        // listener, which receives this activity and the dialog, handles it.
        CommonDialog dialog = new CommonDialog.CommonDialogBuilder(this).setView(dialogView).setMargins(margin, 0, margin, 0).setCancelable(false).create();
        dialogView.findViewById(R.id.ok_btn).setOnClickListener(new VerifiedDialogClickListener(this, dialog));
        // Showing a dialog over a finishing activity can fail with a bad window token, so it is
        // skipped then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, 38107, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or missing data leaves the earlier photo, flags and paths untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Request codes match the ones used in onClick: 100 for the front of the card, 101 for the
        // back.
        if (requestCode == 100) {//正面
            posImagePath = data.getStringExtra("file_path");
            // An empty path leaves the selected flag and image as they were; updateSubmitState
            // runs on both outcomes.
            if (!TextUtils.isEmpty(posImagePath)) {
                ImageLoader.getInstance().loadFile(this, new File(posImagePath), idCardPosImage);
                posWatermarkImage.setVisibility(View.VISIBLE);
                posGuideText.setText("重新上传身份证正面");
                posImageSelected = true;
            }
            updateSubmitState();
        } else if (requestCode == 101) {//反面
            oppImagePath = data.getStringExtra("file_path");
            if (!TextUtils.isEmpty(oppImagePath)) {
                ImageLoader.getInstance().loadFile(this, new File(oppImagePath), idCardOppImage);
                oppWatermarkImage.setVisibility(View.VISIBLE);
                oppGuideText.setText("重新上传身份证反面");
                oppImageSelected = true;
            }
            updateSubmitState();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Closes the soft keyboard whenever the page loses focus, such as when the camera screen
        // opens.
        StringUtils.hideKeyboard(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 38109, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.card_pos_layout) {//正面拍照
            // The "is_pos" extra tells the camera screen which side to capture; its result returns
            // under request code 100.
            Intent intent = new Intent(this, VerifiedCameraActivity.class);
            intent.putExtra("is_pos", true);
            startActivityForResult(intent, 100);
        } else if (id == R.id.card_opp_layout) {//反面拍照
            Intent intent = new Intent(this, VerifiedCameraActivity.class);
            intent.putExtra("is_pos", false);
            startActivityForResult(intent, 101);
        } else if (id == R.id.submit_bt) {
            // A third patch check guarding only the submit branch; on that path it also closes the
            // click instrumentation before returning.
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38103, new Class[0], Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String idText = idInput.getText().toString().trim();
            // The format check only runs on a non-empty ID. An empty ID is not rejected here;
            // updateSubmitState normally keeps the button disabled in that case.
            if (!TextUtils.isEmpty(idText) && !StringUtils.isValidIdCard(idText)) {//身份证格式错误
                ToastManager.make(this).show("请输入有效身份证号码");
            } else {//身份证格式正确
                // Clearing both URLs keeps values from an earlier attempt from satisfying the
                // guard in submitVerifiedInfo.
                posUploadUrl = "";
                oppUploadUrl = "";
                // Front and back photos are uploaded with "1" and "2" as the side argument. Each
                // request shows loading but leaves toasts to its callback.
                SaveIdcardRequest posIdCardRequest = new SaveIdcardRequest(this, posImagePath, "1");
                posIdCardRequest.setShowToast(false);
                posIdCardRequest.setShowLoading(true);
                // Both uploads start at once without waiting for each other, so their completion
                // order is not fixed. Each callback gets this activity and its own request.
                posIdCardRequest.asyncUploadRequest(new VerifiedFrontCallback(this, posIdCardRequest));
                SaveIdcardRequest oppIdCardRequest = new SaveIdcardRequest(this, oppImagePath, "2");
                oppIdCardRequest.setShowToast(false);
                oppIdCardRequest.setShowLoading(true);
                oppIdCardRequest.asyncUploadRequest(new VerifiedBackCallback(this, oppIdCardRequest));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These remaining overrides only bracket the superclass lifecycle call with the
        // performance agent's markers.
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
