/*
 * Handles the confirmation step of a login started by scanning a QR code. onCreate runs four steps
 * in order: initViews finds the buttons, image and subtitle; initData attaches the confirm and
 * cancel listeners to them; updateQrCodeStatus reads the qr_code and from_sao extras; and update
 * sends the code with status "2" in the background. submitQrCodeStatus sends the same code with
 * status "4" and passes both the activity and the request to ScanLoginFinishCallback. Both
 * requests suppress the loading indicator and toasts.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.SetQrcodeStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 扫码登录
 */
@NBSInstrumented
public class ScanLoginActivity extends NormalActivity {
    /**
     * Hot-patch hook checked at the top of each PatchProxy-guarded method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 确认按钮
     */
    Button confirmButton;
    /**
     * 取消按钮
     */
    Button cancelButton;

    /**
     * 图片
     */
    ImageView qrImage;
    /**
     * 副标题
     */
    TextView subtitle;

    /**
     * 二维码
     */
    String qrCode;
    /**
     * 扫码进入
     */
    Boolean fromScan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
                NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5163, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_login);
        setTitleInfo("扫码登录");

        // The order matters: initData needs the views found by initViews, and update needs qrCode
        // from updateQrCodeStatus, or the request would carry null.
        initViews();
        initData();
        updateQrCodeStatus();
        update();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These ids must exist in activity_scan_login, because initData dereferences the buttons
        // right after.
        confirmButton = (Button) findViewById(R.id.btn_ok);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        qrImage = (ImageView) findViewById(R.id.scan_login_image);
        subtitle = (TextView) findViewById(R.id.scan_login_sub);
    }

    void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        confirmButton.setOnClickListener(new ScanLoginButtonListener(this));
        cancelButton.setOnClickListener(new ScanLoginRetryClickListener(this));
    }


    void updateQrCodeStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Extras are read each time this runs, so qrCode always reflects the current intent.
        qrCode = getIntent().getStringExtra("qr_code");
        // Defaults to false when the extra is absent.
        fromScan = getIntent().getBooleanExtra("from_sao", false);
    }

    void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5164, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is local and not kept; its result goes only to ScanLoginNoOpCallback.
        SetQrcodeStatusRequest request = new SetQrcodeStatusRequest(mContext, qrCode, "2");
        // With the loading indicator and toasts turned off, this request runs with no visible
        // feedback.
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(new ScanLoginNoOpCallback(this));

    }

    // 以状态 "4" 提交二维码状态，结果交给回调处理
    void submitQrCodeStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SetQrcodeStatusRequest request = new SetQrcodeStatusRequest(mContext, qrCode, "4");
        request.setShowLoading(false);
        request.setShowToast(false);
        // Unlike in update, the request object itself is handed to the callback along with the
        // activity.
        request.asyncRequest(new ScanLoginFinishCallback(this, request));
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unless a patch takes the call, this only delegates to the default back handling.
        super.onBackPressed();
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
          // Reports the start to the monitoring agent before super.onStart, following the same
          // pattern as the other lifecycle overrides here.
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
