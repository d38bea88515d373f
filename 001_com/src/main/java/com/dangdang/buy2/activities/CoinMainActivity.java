/*
 * Web page for a coin activity, hosted in the WebView inherited from BaseWebActivity. onCreate
 * picks the URL, builds one CoinOperateRequest with four operations bound to it, and sets up the
 * WebView. The static request helpers switch that shared requester to one operation and send it
 * asynchronously, each with its own callback. Dialog helpers ask for a phone number or report a
 * format error, and the layout listener clears and refills that input as the page height changes.
 * goToPay turns the stored order info and sign into a pay-center intent, and back walks web
 * history before leaving.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseWebActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.CoinOperateRequest;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 金币活动网页
 * 
 */
@Deprecated
@NBSInstrumented
public class CoinMainActivity extends BaseWebActivity implements View.OnLayoutChangeListener {
	public static ChangeQuickRedirect quickRedirect;
  /**
   * Default page address. onCreate may replace it with the test address and then with the intent's
   * url extra.
   */
  private String coinUrl = "http://coin.shop.example/index.php?mode=1";
  EditText phoneInput;
  int retryCount = 0;
  /**
   * Parsed by goToPay, which needs an orderinfo entry of the form first,second and reads a sign
   * entry from it.
   */
  String orderInfoParam;
  /**
   * One third of the screen height in pixels, set in onCreate. It is the size of bottom-edge jump
   * that onLayoutChange treats as significant.
   */
  private int keyboardThreshold;
  /**
   * Prefilled into the phone dialog, and restored into the input when the layout grows back.
   */
  String phoneNumber;
  String custIdCrypt;
  /**
   * This and the three operations below are created in onCreate as inner instances of
   * coinRequester, so every one is tied to that single requester object.
   */
  CoinOperateRequest.GetCustIdCryptOperation signInRequest;
  CoinOperateRequest.SetUserInfoOperation phoneRequest;
  CoinOperateRequest.LoginOperation balanceRequest;
  CoinOperateRequest.GetUserInfoOperation taskRequest;
  CoinOperateRequest coinRequester;

  /**
   * 发送签到请求
   */
  static void requestSignIn(CoinMainActivity activity) {
    // The negated check runs the body only when no patch handled the call. setOperation must come
    // before asyncRequest because every helper shares coinRequester.
    if (!PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3724, new Class[0], Void.TYPE).isSupported) {
      activity.coinRequester.setOperation(activity.signInRequest);
      activity.coinRequester.asyncRequest(new CoinMainLoadCallback(activity));
    }
  }

  /**
   * 发送任务请求
   */
  static void requestTasks(CoinMainActivity activity) {
    if (!PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3725, new Class[0], Void.TYPE).isSupported) {
      activity.coinRequester.setOperation(activity.taskRequest);
      activity.coinRequester.asyncRequest(new CoinMainInfoCallback(activity));
    }
  }

  /**
   * 提交手机号
   */
  static void submitPhoneNumber(CoinMainActivity activity, String phone) {
    if (!PatchProxy.proxy(new Object[]{phone}, activity, quickRedirect, false, 3728, new Class[]{String.class}, Void.TYPE).isSupported) {
      activity.coinRequester.setOperation(activity.phoneRequest);
      // The mobile number is set on phoneRequest after it becomes the current operation and before
      // the send.
      activity.phoneRequest.setCustMobile(phone);
      activity.coinRequester.asyncRequest(new CoinMainResponseCallback(activity));
    }
  }

  /**
   * 发送余额请求
   */
  static void requestBalance(CoinMainActivity activity) {
    if (!PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3723, new Class[0], Void.TYPE).isSupported) {
      activity.coinRequester.setOperation(activity.balanceRequest);
      activity.coinRequester.asyncRequest(new CoinMainRefreshCallback(activity));
    }
  }

  /**
   * 弹出填写手机号的对话框
   */
  static void showContactDialog(CoinMainActivity activity) {
    if (!PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3726, new Class[0], Void.TYPE).isSupported) {
      CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity.mContext);
      builder.setTitle("联系方式");
      builder.setMessage("亲爱的用户，感谢您的选购，为了方便您中奖后，第一时间通知您，请在下面填写您的手机号。");
      builder.setNegativeButton("取消", new CoinMainCancelListener(activity));
      builder.setPositiveButton("确定", new CoinMainPhoneDialogListener(activity));
      builder.show();
      // The input text and showInput are applied after show. The input view is kept in phoneInput
      // so that onLayoutChange can adjust it.
      builder.setInputText(activity.phoneNumber);
      builder.showInput();
      activity.phoneInput = builder.getInputView();
    }
  }

  /**
   * 弹出手机号格式错误的对话框
   */
  static void showPhoneErrorDialog(CoinMainActivity activity) {
    if (!PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3727, new Class[0], Void.TYPE).isSupported) {
      CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity.mContext);
      // Not cancelable, so the user must pick 取消 or 重试.
      builder.setCancelable(false);
      builder.setMessage("手机号格式错误");
      builder.setNegativeButton("取消", new CoinMainDismissListener(activity));
      builder.setPositiveButton("重试", new CoinMainConfirmListener(activity));
      builder.show();
    }
  }

  /**
   * 跳转支付中心
   */
  static void goToPay(CoinMainActivity activity) {
    if (!PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3729, new Class[0], Void.TYPE).isSupported) {
      // Example: if orderinfo is 123,456, the map holds 123 mapped to 456. It goes to the pay
      // center with the crypt id, the sign and merge flag 1. A value without a comma sends
      // nothing.
      Map<String, String> params = UrlUtils.parseParams(activity.orderInfoParam);
      if (params != null) {
        Map<String, String> orderMap = new HashMap<>();
        String[] orderInfo = params.get("orderinfo").split(",");
        if (orderInfo.length > 1) {
          orderMap.put(orderInfo[0], orderInfo[1]);
          Intent intent = new Intent();
          intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrders(orderMap));
          intent.putExtra("PAY_CENTER_COIN_CUSTID_CRYPT", activity.custIdCrypt);
          intent.putExtra("PAY_CENTER_COIN_SING", params.get("sign"));
          intent.putExtra("PAY_CENTER_KMERGER", "1");
          PayUrlBuilder.startPayCenter(activity.mContext, intent);
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(getClass().getName());
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 3721, new Class[] {Bundle.class}, Void.TYPE).isSupported) {
    	NBSAppInstrumentation.activityCreateEndIns();
        return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coin_main);
    
	// The test address replaces the default only when both the test environment and domain flag 1
	// hold. A url extra still overrides either address.
	if(NetworkUtils.isTestEnvironment(mContext) && DataHelper.getDomainFlag(mContext).equals("1")){
		coinUrl="http://mtest.shop.example/index.php?mode=1";
		
	}
    
    if (getIntent().getExtras() != null) {
      coinUrl = getIntent().getExtras().getString("url", coinUrl);
    }
    coinRequester = new CoinOperateRequest(mContext);
    // Toasts are turned off for every request made through this requester.
    coinRequester.setShowToast(false);
    balanceRequest = coinRequester.new LoginOperation();
    this.signInRequest = coinRequester.new GetCustIdCryptOperation();
    this.taskRequest = coinRequester.new GetUserInfoOperation();
    this.phoneRequest = coinRequester.new SetUserInfoOperation();
    // Example: a screen 1920 pixels high gives a threshold of 640.
    keyboardThreshold = getResources().getDisplayMetrics().heightPixels / 3;
    initView();
    NBSAppInstrumentation.activityCreateEndIns();
  }

  /**
   * 初始化页面各view
   */
  private void initView() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3722, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    webView = (WebView) findViewById(R.id.web_coin);
    // Content access, saved passwords and file-URL cross access are turned off before any page
    // loads.
    webView.getSettings().setAllowContentAccess(false);
    webView.getSettings().setSavePassword(false);
    StringUtils.secureWebView(webView);
    webView.getSettings().setAllowFileAccessFromFileURLs(false);
    webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    if (coinUrl.startsWith("file://")) {
      webView.getSettings().setJavaScriptEnabled(false);
    } else {
      webView.getSettings().setJavaScriptEnabled(true);
    }

    // The page load starts before setupWebSettings runs and before CoinMainWebViewClient is
    // attached.
    webView.loadUrl(coinUrl);
    SensorsDataAutoTrackHelper.loadUrl2(webView, coinUrl);
    webView.addOnLayoutChangeListener(this);
    setupWebSettings();
    NBSWebLoadInstrument.setWebViewClient(webView, new CoinMainWebViewClient(this));
  }

  @Override
  public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR,
                             int oldB) {
    if (PatchProxy.proxy(new Object[]{v, l, t, r, b, oldL, oldT, oldR, oldB}, this, quickRedirect, false, 3730, new Class[] {View.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
        return;
    }
    // There is nothing to adjust until showContactDialog has stored an input view.
    if (phoneInput == null)
      return;
    // Both bottoms must be non-zero, which skips the first layout pass. Example with threshold
    // 640: a bottom moving from 1800 to 1000 shrinks by 800 and clears the input. Moving back to
    // 1800 grows by 800 and refills it with phoneNumber, but only if it is still empty.
    if ((oldB != 0 && b != 0 && (oldB - b) > keyboardThreshold)) {
      phoneInput.setText("");
    } else if ((oldB != 0 && b != 0 && (b - oldB) > keyboardThreshold)) {
      if (TextUtils.isEmpty(phoneInput.getText()))
        phoneInput.setText(phoneNumber);
    }
  }

  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3731, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    // Back steps through web history first and leaves the activity only when there is no page to
    // go back to.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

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
   * Empty override, so the title area gets no operation setup from this activity.
   */
  @Override
  public void setTitleOperate(NormalActivity.TitleOperateSide operateSide) {
  }
}
