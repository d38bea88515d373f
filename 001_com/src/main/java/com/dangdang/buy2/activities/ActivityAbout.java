package com.dangdang.buy2.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.update.ApkUpdater;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.ErrorReporter;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PermissionUtils;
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
 * 关于页面
 */
@NBSInstrumented
public class ActivityAbout extends NormalActivity implements ApkUpdater.UpdateListener {
	/**
	 * Robust hot-patch redirect read by every PatchProxy.proxy call below. When a patch claims a
	 * method, that method returns early with the patch's result.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null until the upgrade button is first tapped, which is why onResume checks it before use.
	 * After that one instance is reused.
	 */
	private ApkUpdater updater;
	/**
	 * Flag from the last onResult call. It is kept here because requestVersionInfo runs later,
	 * from an asynchronous permission callback or after returning from settings.
	 */
	private boolean updateChecked;
	//企业信息CMS页面地址
	private final String cmsPageId ="cms://page_id=mix_20190703_deqk";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		// When a patch handles onCreate, the create-end trace is still closed before returning, so
		// the trace started on the previous line stays balanced.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2935, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		Button mButton = (Button) findViewById(R.id.btn);
		TextView mVerNew = (TextView) findViewById(R.id.version_msg);
		TextView mVerNum = (TextView) findViewById(R.id.version_num);
		TextView mVersion = (TextView) findViewById(R.id.about_version_new);
		RelativeLayout rl_enterpriseInfoLayout = (RelativeLayout) findViewById(R.id.rl_enterprise_info_layout);
		View mCopyRightView = findViewById(R.id.copyright);

		//隐私信息入口
		View rl_secretInfoLayout = findViewById(R.id.rl_secret_info_layout);
		rl_secretInfoLayout.setOnClickListener(this::onSecretInfoClick);

		findViewById(R.id.title_divider).setVisibility(View.GONE);
		setTitleInfo("关于");
		// A non-empty newVersionInfo means an update is known. The same test gates the button
		// handler in checkUpdate.
		if (!TextUtils.isEmpty(StringUtils.newVersionInfo)) {
			findViewById(R.id.new_version_layout).setVisibility(View.VISIBLE);
			mVerNew.setVisibility(View.VISIBLE);
			mButton.setVisibility(View.VISIBLE);
			mVerNum.setVisibility(View.VISIBLE);
			mVerNum.setText(String.format(getResources()
					.getString(R.string.about_version1), StringUtils.newVersionName));
			mVerNew.setText(StringUtils.newVersionDesc);
			mVersion.setVisibility(View.GONE);
			LinearLayout.LayoutParams mNormalParams = (LinearLayout.LayoutParams) mCopyRightView
					.getLayoutParams();
			mNormalParams.topMargin = StringUtils.dip2px(mContext, 18);
			mCopyRightView.setLayoutParams(mNormalParams);
		} else {
			findViewById(R.id.new_version_layout).setVisibility(View.INVISIBLE);
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) mCopyRightView.getLayoutParams();
			p.topMargin = StringUtils.dip2px(mContext, -70);
			mCopyRightView.setLayoutParams(p);
		}

		((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version)
				+ StringUtils.getVersionName(getApplicationContext())
		);
		ImageView imageView = (ImageView) findViewById(R.id.about_img);
		// The long-click listener returns uploadDiagnosticData's boolean; true marks the long
		// press as consumed.
		imageView.setOnLongClickListener(this::uploadDiagnosticData);

		mButton.setOnClickListener(this::checkUpdate);

		//企业信息点击跳转页面
		rl_enterpriseInfoLayout.setOnClickListener(this::openPrivacyPage);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 隐私信息点击跳转CMS页面
	 * */
	@SensorsDataInstrumented
	private  void onSecretInfoClick(View view){
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2944, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when a patch takes over the click, the click is still reported to Sensors Data.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
		UrlDispatcher.getInstance().resolveAction(mContext,"cms://page_id=mix_20190917_0pzl").execute();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * 上传诊断数据
	 * */
	private boolean uploadDiagnosticData(View view){
		// Starts true, so the no-network branch returns true and consumes the long press without
		// sending anything.
		boolean couldUpload = true;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2943, new Class[]{View.class}, Boolean.TYPE);
		if (result.isSupported) {
            return (Boolean) result.result;
        }
		if(!NetworkUtils.isNetworkAvailable(mContext)){
			ToastManager.getInstance(mContext).showWithDuration("无网络，请检查您的网络设置", 2000);
		}else{
			// The toast lasts 10000 ms, matching the ten-second wait it announces.
			ToastManager.getInstance(mContext).showWithDuration("正在收集数据上传，请等待10秒钟......", 10000);
			// The value returned by sendDiagnostics becomes the long-click result.
			couldUpload = ErrorReporter.sendDiagnostics(view.getContext());
		}
		return couldUpload;
	}

	@SensorsDataInstrumented
	private void checkUpdate(View v){
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2942, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
		if (!TextUtils.isEmpty(StringUtils.newVersionInfo)) {
			// The updater is created once and its listener set once. Later taps reuse it and only
			// prompt again.
			if (updater == null) {
				updater = new ApkUpdater(mContext);
				updater.setListener(this);
			}
			updater.promptUpdate();
			// A fixed analytics event is logged each time the update prompt is shown.
			AppLogger.logEvent(mContext,
					1044,
					4075,
					"", "0", 0, "");
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/***
	 * 跳转到企业信息CMS页面
	 * */
	@SensorsDataInstrumented
	private void openPrivacyPage(View view){
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2941, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
		// Opens the enterprise-information CMS page held in cmsPageId.
		UrlDispatcher.getInstance().resolveAction(mContext,cmsPageId).execute();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
    public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2936, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // returnedFromSettings is a shared static flag. Clearing it first means only the first
        // resume after visiting settings re-checks the permissions.
        if (PermissionUtils.returnedFromSettings) {
            PermissionUtils.returnedFromSettings = false;
            // Version info is requested only if storage permissions are now granted and an updater
            // already exists.
            if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
                if (updater != null) {
                    updater.requestVersionInfo(updateChecked);
                }
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 2937, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// codeSix is the request code that onResult uses for the storage permissions.
		if (requestCode == PermissionUtils.codeSix) {
			// An empty grantResults array, as when the request is cancelled, leaves everything as
			// it is.
			if (grantResults.length > 0) {
				for (int i = 0; i < grantResults.length; i++) {
					// A permission that is denied with no rationale to show counts as "don't ask
					// again". The user is sent to a settings dialog whose listener hides the
					// update dialog.
					if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
						//不再询问，需要到setting界面设置
						PermissionUtils.showSettingDialogWithListener(() -> hideUpdateDialog(),
								mContext,
								getResources().getString(R.string.permission_storage),
								false
						);
						return;
					}
					// A denial that can still be asked again re-requests the same permissions with
					// the same requestCode, so the next answer returns to this method.
					if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
						//权限被禁止了，会弹出提示对话框，请求权限
						PermissionUtils.showRequestDialogWithListener(() -> dismissUpdateDialog(),
								mContext,
								getResources().getString(R.string.permission_storage),
								this,
								false,
								requestCode,
								permissions
						);
						// The first denied permission ends the loop, so later entries are not
						// examined.
						return;
					}
				}
				// Reached only when every entry in grantResults is granted; it passes on the flag
				// saved in onResult.
				updater.requestVersionInfo(updateChecked);
			}
		}
	}

	/*
	 * 隐藏升级弹窗
	 */
	private void hideUpdateDialog() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2940, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		updater.dismissUpdateDialog();
	}

	/*
	 * 关闭升级弹窗
	 */
	private void dismissUpdateDialog() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2939, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			updater.dismissUpdateDialog();
	}

	//检查信息回调
	@Override
	public final void onResult(boolean checkUpdate) {
		// In the patch argument array the boolean is passed as a byte, 1 or 0.
		if (PatchProxy.proxy(new Object[]{checkUpdate ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2938, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		// The flag is stored before the permission request because the answer arrives later in
		// onRequestPermissionsResult or onResume, which read updateChecked.
		updateChecked = checkUpdate;
		PermissionUtils.requestPermissions2(this, PermissionUtils.codeSix, PermissionUtils.storagePermissions());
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
	 * The body is empty, so the passed operateLayout is left as it is.
	 */
	@Override
	public void setTitleOperate(TitleOperateSide operateLayout) {
	}
}
