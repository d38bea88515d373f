/*
 * Shows an image whose path arrives in the intent extra "file_path" and saves it with
 * SaveCroppedImageTask when the right title button is tapped. onCreate reads the path first, then
 * sets up the title and views, and only then decodes the file, because initData needs filePath.
 * Decoding samples the file to the screen size and rotates it by the rotation read from the image
 * file. A failed or skipped decode leaves croppedBitmap null, which the save handler checks before
 * starting the task.
 */
package com.dangdang.buy2.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;

@SuppressLint("ClickableViewAccessibility")
@Deprecated
@NBSInstrumented
public class CropperActivity extends NormalActivity{

	/**
	 * Checked at the top of most methods here; when PatchProxy reports the call as supported, the
	 * method returns without running its own body.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private View titleLayout;
	Bitmap sourceBitmap;
	/**
	 * Holds the decoded and rotated picture from initData; the save handler requires it to be
	 * non-null.
	 */
	Bitmap croppedBitmap;
	 
	private ProgressBar progressBar;
	
	/**
	 * 文件路径
	 */
	private String filePath ="";

	@Override
	public void setTitleOperate(TitleOperateSide operateSide) {
		if(PatchProxy.proxy(new  Object[]{operateSide},this,patchRedirect,false,2971,new  Class[]{TitleOperateSide.class},Void.TYPE).isSupported) { 
			return;
		}
		// The left title action does nothing here; only the right one, labeled in initViewFiled,
		// starts a save.
		switch (operateSide) {
		case LEFT: 
			break;
		case RIGHT:
			// Saving requires a network connection and a decoded picture. Either one missing shows a
			// toast and starts no task.
			if(!NetworkUtils.isNetworkAvailable(this)){
				ToastManager.getInstance(this).showResource(R.string.net_setting);
				return;
			}
			if(croppedBitmap == null){
				ToastManager.getInstance(this).showResource(R.string.selectpic_fail);
				return;
			}
			// Each tap that passes both checks starts a new task instance.
			new SaveCroppedImageTask(this).execute();
			break;
		}	
 
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if(PatchProxy.proxy(new  Object[]{savedInstanceState},this,patchRedirect,false,2972,new  Class[]{Bundle.class},Void.TYPE).isSupported){ 
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cropper_layout);
		
		// The path must be read before initData decodes it.
		initIntentData();
		initViewFiled();
		initData();
		
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		if(PatchProxy.proxy(new  Object[]{},this,patchRedirect,false,2975,new  Class[]{},Void.TYPE).isSupported) { 
			return;
		}
		// A missing extra gives a null path and an empty one gives "", and both skip decoding,
		// which leaves croppedBitmap null.
		if(!TextUtils.isEmpty(filePath)){
            if(mContext!=null){
                // Decoding is sampled against the screen width and height.
                croppedBitmap = ImageUtils.decodeSampledBitmap(new File(filePath), CommonUtils.getScreenWidth(mContext), CommonUtils.getScreenHeight(mContext));
            }
            if(croppedBitmap!=null){
                // The rotated bitmap replaces the reference to the decoded one.
                croppedBitmap=CommonUtils.rotateBitmap(CommonUtils.getImageRotation(filePath), croppedBitmap);
                DebugLog.error(croppedBitmap.getHeight() + "*******" + croppedBitmap.getWidth());
            }
		}
	}
	

	/**
	 * 组件
	 */
	private void initViewFiled() {
		if(PatchProxy.proxy(new  Object[]{},this,patchRedirect,false,2974,new  Class[]{},Void.TYPE).isSupported) {
			return;
		}
		//*********设置标题********
		setTitleInfo(getString(R.string.cropper_picture));
		// Sets the right title action, the one handled in setTitleOperate.
		setTitleOperateRight(R.string.edit_invoice_success, -1);
		
		titleLayout = findViewById(R.id.normal_title_layout);
		 
		progressBar = (ProgressBar) findViewById(R.id.progress);
	
	}
	
	/**
	 * 初始化传递数据
	 */
	private void initIntentData() {
		if(PatchProxy.proxy(new  Object[]{},this,patchRedirect,false,2973,new  Class[]{},Void.TYPE).isSupported) {
			return;
		}
		// getStringExtra returns null when the extra is absent, which replaces the "" default;
		// initData treats both the same way.
		filePath = getIntent().getStringExtra("file_path");
	}
 
	@Override
	public void onDestroy() {
		if(PatchProxy.proxy(new  Object[]{},this,patchRedirect,false,2976,new  Class[]{},Void.TYPE).isSupported) { 
			return;
		}
		 
		super.onDestroy();
	}
	

	
	/**
	 *   按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key press is reported before the base class handles it.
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
		// Start and stop are reported to the application state monitor as a pair.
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
