/*
 * Collects a user's real name, ID number and photos of the front and back of an ID card, then
 * submits them for identity verification. onCreate builds the views, and initData sets the status
 * text and card sizes from the launching intent. Tapping a card opens VerifiedCameraActivity for
 * one side, and onActivityResult stores the returned file path and marks that side as picked.
 * updateSubmitButton runs after each input change and each photo result. It enables submission
 * only when every piece is present. Submitting uploads both images in parallel and then sends the
 * identity request through submitVerifyInfo.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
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

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.IdCardSaveRequest;
import com.dangdang.request.IdentityVerifyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;

@NBSInstrumented
public class VerifiedActivity extends NormalActivity implements View.OnClickListener {

  /**
   * Set by the Robust patch library; when PatchProxy reports a patch as supported, each guarded
   * method returns without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Request codes for startActivityForResult; onActivityResult uses them to tell which side of the
   * card a returned photo belongs to.
   */
  private static final int REQUEST_FRONT_IMAGE = 100;
  private static final int REQUEST_BACK_IMAGE = 101;

  private ImageView posIdCardImage, oppIdCardImage;
  private ImageView posWatermarkImage, oppWatermarkImage;
  private EasyTextView posGuideText, oppGuideText;
  private CardView posCardLayout, oppCardLayout;
  private EasyTextView descText;
  /**
   * Set true only in onActivityResult after a non-empty file path comes back; nothing shown here
   * sets them back to false.
   */
  private boolean posPicked = false, oppPicked = false;
  EditText nameEdit;
  EditText idEdit;
  TextView submitButton;

  /**
   * Both edit fields share this one watcher instance.
   */
  private TextWatcher textWatcher = new VerifiedInputWatcher(this);
  private TextView.OnEditorActionListener editorActionListener = new VerifiedInputActionListener(this);

  /**
   * Read from the "identify_status" extra; it stays 0 if there is no intent and becomes -1 if the
   * extra is missing.
   */
  private int identifyStatus;
  /**
   * Package-private, so same-package classes such as the upload callbacks that receive this
   * activity can read and write them; onClick clears both before each upload.
   */
  String posImageId, oppImageId;
  private String posImagePath, oppImagePath;

  @Override public void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(getClass().getName());
    // Tracing must be closed with activityCreateEndIns on both the patched early return and the
    // normal path.
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5726,
      new Class[]{Bundle.class}, void.class).isSupported) {
      NBSAppInstrumentation.activityCreateEndIns();
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_verified);
    setTitleInfo("实名认证");
    initView();
    NBSAppInstrumentation.activityCreateEndIns();
  }

  private void initView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5727, new Class[0], void.class).isSupported) {
      return;
    }
    ImageView avatarImage = findViewById(R.id.user_avatar_iv);
    TextView nickText = findViewById(R.id.user_nick_tv);
    descText = findViewById(R.id.verified_desc_tv);
    nameEdit = findViewById(R.id.user_name_et);
    idEdit = findViewById(R.id.user_id_et);
    posIdCardImage = findViewById(R.id.id_card_pos_iv);
    oppIdCardImage = findViewById(R.id.id_card_opp_iv);
    posWatermarkImage = findViewById(R.id.pos_watermark_iv);
    oppWatermarkImage = findViewById(R.id.opp_watermark_iv);
    posGuideText = findViewById(R.id.pos_guide_tv);
    oppGuideText = findViewById(R.id.opp_guide_tv);
    submitButton = findViewById(R.id.submit_bt);
    posCardLayout = findViewById(R.id.card_pos_layout);
    oppCardLayout = findViewById(R.id.card_opp_layout);
    posCardLayout.setOnClickListener(this);
    oppCardLayout.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    nameEdit.addTextChangedListener(textWatcher);
    idEdit.addTextChangedListener(textWatcher);
    idEdit.setOnEditorActionListener(editorActionListener);

    //头像信息
    String avatarUrl = AppPreferences.getLoginImgUrl(this);
    if (!CommonUtils.isEmptyString(avatarUrl)) {
      ImageLoader.getInstance().load(this, avatarUrl, avatarImage);
    } else {
      avatarImage.setImageResource(R.drawable.my_dd_icon_default);
    }
    //昵称信息
    nickText.setText(AppPreferences.getUserNickname(this));
    initData();
  }

  private void initData() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5728, new Class[0], void.class).isSupported) {
      return;
    }
    Intent intent = getIntent();
    if (intent != null) {
      // Only the value 4 changes the description below; every other value, including the defaults,
      // shows the not-yet-verified text.
      identifyStatus = intent.getIntExtra("identify_status", -1);
    }
    if (identifyStatus == 4) {// 4是实名认证审核失败的状态
      descText.setTextColor(Color.parseColor("#f3344a"));
      descText.setIconText(getString(R.string.icon_font_round_minus));
      descText.setContentText((CharSequence) "审核未通过，请重新提交");
    } else {
      descText.setTextColor(Color.parseColor("#b1b1b1"));
      descText.setIconText(getString(R.string.icon_font_avatar));
      descText.setContentText((CharSequence) "未完成实名认证");
    }
    // 调整卡片的高度
    int cardWidth = CommonUtils.getScreenWidth(this) - CommonUtils.dpToPx(this, 72);
    int cardHeight = cardWidth * 61 / 100;
    LinearLayout.LayoutParams layoutParamsPos = (LinearLayout.LayoutParams) posCardLayout.getLayoutParams();
    layoutParamsPos.height = cardHeight;
    posCardLayout.setLayoutParams(layoutParamsPos);
    LinearLayout.LayoutParams layoutParamsOpp = (LinearLayout.LayoutParams) oppCardLayout.getLayoutParams();
    layoutParamsOpp.height = cardHeight;
    oppCardLayout.setLayoutParams(layoutParamsOpp);
    // 检查提交按钮
    updateSubmitButton();
  }

  final void updateSubmitButton() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5731, new Class[0], void.class).isSupported) {
      return;
    }
    // The text is trimmed, so a name or ID made of spaces counts as empty and keeps the button
    // disabled.
    String name = nameEdit.getText().toString().trim();
    String id = idEdit.getText().toString().trim();
    if (!TextUtils.isEmpty(name)
      && !TextUtils.isEmpty(id)
      && oppPicked
      && posPicked) {// 所有内容完整就生效
      submitButton.setEnabled(true);
      submitButton.setAlpha(1.0F);
    } else {// 之后内容不完整就是失效的
      submitButton.setEnabled(false);
      submitButton.setAlpha(0.8F);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5733,
      new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled camera screen or a null intent changes nothing. The button is refreshed even
    // when the returned path is empty, but in that case the picked flag keeps its old value.
    if (resultCode == Activity.RESULT_OK && data != null) {
      if (requestCode == REQUEST_FRONT_IMAGE) {// 返回的是身份证正面拍照结果
        posImagePath = data.getStringExtra("file_path");
        if (!TextUtils.isEmpty(posImagePath)) {
          ImageLoader.getInstance().loadFile(this, new File(posImagePath), posIdCardImage);
          posWatermarkImage.setVisibility(View.VISIBLE);
          posGuideText.setText("重新上传身份证正面");
          posPicked = true;
        }
        updateSubmitButton();
        return;
      }
      if (requestCode == REQUEST_BACK_IMAGE) {// 返回的是身份证反面拍照结果
        oppImagePath = data.getStringExtra("file_path");
        if (!TextUtils.isEmpty(oppImagePath)) {
          ImageLoader.getInstance().loadFile(this, new File(oppImagePath), oppIdCardImage);
          oppWatermarkImage.setVisibility(View.VISIBLE);
          oppGuideText.setText("重新上传身份证反面");
          oppPicked = true;
        }
        updateSubmitButton();
      }
    }
  }

  @Override public void onPause() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5734, new Class[0], void.class).isSupported) {
      return;
    }
    super.onPause();
    // Hides the keyboard so it does not stay open over the camera screen or any other screen that
    // comes next.
    CommonUtils.hideSoftInput(this);
  }

  @Override public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5735,
      new Class[]{View.class}, void.class).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    switch (view.getId()) {
      case R.id.card_pos_layout: {// 点击了身份证正面的区域
        Intent intent = new Intent(VerifiedActivity.this, VerifiedCameraActivity.class);
        // The "is_pos" extra tells the camera screen which side of the card is being shot; the
        // matching request code routes the result back.
        intent.putExtra("is_pos", true);
        startActivityForResult(intent, REQUEST_FRONT_IMAGE);
        break;
      }
      case R.id.card_opp_layout: {// 点击了身份证反面的区域
        Intent intent = new Intent(VerifiedActivity.this, VerifiedCameraActivity.class);
        intent.putExtra("is_pos", false);
        startActivityForResult(intent, REQUEST_BACK_IMAGE);
        break;
      }
      case R.id.submit_bt: {// 点击了实名认证的按钮
        // The submit branch has its own patch hook, separate from onClick's, so it can be replaced
        // without replacing the whole click handler.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5729, new Class[0], void.class).isSupported) {
          break;
        }
        String id = idEdit.getText().toString().trim();
        // A non-empty ID that CommonUtils.isBlankUpper rejects stops the submission here with a
        // toast, and no upload starts.
        if (!TextUtils.isEmpty(id) && !CommonUtils.isBlankUpper(id)) {// 身份证号码有效性检查
          ToastManager.getInstance(this).showText("请输入有效身份证号码");
          break;
        }
        // The IDs are cleared so that submitVerifyInfo, which returns early while either ID is
        // empty, cannot go ahead on IDs left over from an earlier attempt.
        posImageId = "";
        oppImageId = "";
        // The "1" and "2" arguments mark the front and back uploads. The two requests run
        // asynchronously and in parallel, and each has its own callback holding this activity and
        // its request.
        IdCardSaveRequest posRequest = new IdCardSaveRequest(this, posImagePath, "1");
        posRequest.setShowToast(false);
        posRequest.setShowLoading(true);
        posRequest.asyncUploadRequest(new VerifiedFrontImageCallback(this, posRequest));
        IdCardSaveRequest oppRequest = new IdCardSaveRequest(this, oppImagePath, "2");
        oppRequest.setShowToast(false);
        oppRequest.setShowLoading(true);
        oppRequest.asyncUploadRequest(new VerifiedBackImageCallback(this, oppRequest));
        break;
      }
      default:
        break;
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  // 两张身份证图片都上传成功后提交实名信息
  void submitVerifyInfo() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5730, new Class[0], void.class).isSupported) {
      return;
    }
    // This guard means a call made after only one upload has set its ID does nothing. The request
    // goes out only once both IDs are non-empty.
    if (TextUtils.isEmpty(posImageId) || TextUtils.isEmpty(oppImageId)) {
      return;
    }
    // Name and ID are read again at send time, so edits made while the uploads ran are included.
    String name = nameEdit.getText().toString().trim();
    String id = idEdit.getText().toString().trim();
    IdentityVerifyRequest verifyRequest = new IdentityVerifyRequest(this, id, name, posImageId, oppImageId);
    // Sent as a POST with a loading indicator and without the request's own toast.
    verifyRequest.setRequestPost(true);
    verifyRequest.setShowLoading(true);
    verifyRequest.setShowToast(false);
    verifyRequest.asyncRequest(new VerifiedSubmitCallback(this, verifyRequest));
  }

  void showUploadSuccessDialog() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5732, new Class[0], void.class).isSupported) {
      return;
    }
    int margin = CommonUtils.dpToPx(this, 38);
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_upload_info_success_view, null);
    // The 38dp left and right margins narrow the dialog. Because it is not cancelable, the back
    // key and outside taps do not dismiss it.
    CommonDialog dialog = new CommonDialog.CommonDialogBuilder(this).setView(view).setMargins(margin, 0, margin, 0)
      .setCancelable(false).create();
    view.findViewById(R.id.ok_btn).setOnClickListener(new UploadSuccessOkListener(this, dialog));
    // Skipped while the activity is finishing, since showing a dialog on a closing window can
    // fail.
    if (!isFinishing()) {
      dialog.show();
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Each override below only brackets the super call with monitoring calls and adds no behavior
    // of its own.
    NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
