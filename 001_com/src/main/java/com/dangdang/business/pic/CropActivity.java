/*
 * Lets the user crop a picture given by file path and returns the crop to the calling screen as
 * JPEG bytes. Nothing is built until storage permission is granted: onCreate only asks, and the
 * callback either runs initPage or finishes. initPage loads and downsamples the image, wires the
 * views and shows the picture. Cropping starts from the title's right-hand button, or from a
 * bottom confirm button in cloth mode, and ends in cropAndFinish. In cloth mode, touch handling
 * hides the bottom panel while the crop frame changes.
 */
package com.dangdang.business.pic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.ImageUtils;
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
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片裁剪
 */
@NBSInstrumented
public class CropActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    TextView rightOperateView;
    CropImageView cropImageView;
    RelativeLayout cropBackground;

    Bitmap sourceBitmap;

    RelativeLayout titleLayout;
    RelativeLayout tipLayout;
    RelativeLayout bottomPanel;
    TextView rephotoView;
    TextView okView;

    /**
     * Mode read from the "type" extra, with "default" when the extra is absent; "cloth" turns on
     * the tip and bottom-panel layout and the touch handling in dispatchTouchEvent.
     */
    String type;

    /**
     * Crop edges captured when a gesture starts, then compared during moves to tell whether the
     * frame changed.
     */
    private float cropLeft;
    private float cropTop;
    private float cropRight;
    private float cropBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{savedInstanceState},this,patchRedirect,false,1952,new Class[]{Bundle.class},Void.TYPE);
        if(patchProxyResult.isSupported){
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Only the permission request runs here; the views stay unset until CropPermissionListener
        // calls initPage, which is why cropAndFinish and dispatchTouchEvent check cropImageView
        // for null.
        PermissionRequester.create().setCallback(new CropPermissionListener(this)).requestPermissions(
                CropActivity.this,
                PermissionUtils.storagePermissions()
        );
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Empty override, so calls to it do nothing; the right-hand title button is set up by initView
     * and initTitleOperate instead.
     */
    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {}

    // 获得权限后初始化页面
    void initPage() {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,patchRedirect,false,1953,new Class[0],Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        //初始化布局
        setContentView(R.layout.activity_crop);
        //初始化标题
        setTitleInfo("图片裁剪");

        // 获取传递过来的参数
        String filePath = getIntent().getStringExtra("newFile");
        // type must be set before initView, which picks the cloth layout from it.
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "default";
        }

        // The image is decoded only when both the incoming path and the compressed copy's path are
        // non-empty; otherwise sourceBitmap stays null and showPicture reports the failure.
        String startFilePath = ImageUtils.compressImage(filePath);
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(startFilePath)){
            sourceBitmap = ImageUtils.decodeSampledBitmap(new File(startFilePath), 720, 1280);
        }

        //初始化view
        initView();
        //设置右操作按钮的监听器
        initTitleOperate();

        // Runs last, because it needs cropImageView from initView.
        showPicture();
    }

    private void initView() {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,patchRedirect,false,1957,new Class[0],Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        //初始化titleOperate样式
        rightOperateView = (TextView) this.findViewById(R.id.normal_title_operate_right);
        rightOperateView.setText("裁剪");
        cropImageView = (CropImageView) this.findViewById(R.id.civ_image);
        cropBackground = (RelativeLayout) this.findViewById(R.id.rl_civ_background);
        // Only cloth mode looks up the tip, panel, rephoto and ok views, so those fields stay null
        // otherwise.
        if (TextUtils.equals(type, "cloth")) {
            initClothView();
        }
    }

    private void initClothView() {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,patchRedirect,false,1958,new Class[0],Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        titleLayout = (RelativeLayout) this.findViewById(R.id.normal_title_layout);
        tipLayout = (RelativeLayout) this.findViewById(R.id.rl_tip);
        bottomPanel = (RelativeLayout) this.findViewById(R.id.rl_bottom_panel);
        rephotoView = (TextView) this.findViewById(R.id.tv_rephoto);
        okView = (TextView) this.findViewById(R.id.tv_ok);
        titleLayout.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
        rephotoView.setOnClickListener(new CancelClickListener(this));
        okView.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Must follow initView, which assigns rightOperateView; clicks on it reach onClick below.
     */
    private void initTitleOperate() {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,patchRedirect,false,1954,new Class[0],Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        //设置监听器
        rightOperateView.setOnClickListener(this);
    }

    private void showPicture() {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,patchRedirect,false,1960,new Class[0],Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        //获取图片
        if (sourceBitmap == null || sourceBitmap.getHeight() <= 0 || sourceBitmap.getWidth() <= 0){
            // Nothing is set on cropImageView here, so the screen stays open with no picture.
            ToastManager.with(CropActivity.this).show("获取图像失败，请重新拍摄选择");
            return;
        }

        //设置裁剪的图像
        cropImageView.setImageBitmap(sourceBitmap);
        // Keeps the crop window's aspect ratio fixed while the user resizes it.
        cropImageView.setFixedAspectRatio(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{view},this,patchRedirect,false,1955,new Class[]{View.class},Void.TYPE);
        if(patchProxyResult.isSupported){
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the title's right-hand button acts; any other id falls through to the tracking exit
        // calls.
        if (view.getId() == R.id.normal_title_operate_right) {
            //裁剪图片并且给返回值
            cropAndFinish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final void cropAndFinish() {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,patchRedirect,false,1956,new Class[0],Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        // 判空
        if (cropImageView == null) {
            return;
        }

        // 获取裁剪的图片
        Bitmap bitmap = null;
        // An exception from the crop leaves bitmap null, so the null check below reports it and
        // the screen does not crash.
        try {
            bitmap = cropImageView.getCroppedImage();
        } catch (Exception e) {
            // 裁剪失败时 bitmap 保持为空
        }

        // 判空
        if (bitmap == null) {
            ToastManager.with(this).show("图像获取失败，请重新获取");
            return;
        }

        // 判断大小
        if (bitmap.getHeight() <= 0 || bitmap.getWidth() <= 0) {
            ToastManager.with(this).show("图像大小不正确，请重新获取");
            return;
        }

        // 缩小一点内存占用
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 80 shrinks the bytes carried back; they go in the "fileResult" extra
        // with RESULT_OK, and finish runs only after the result is set.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte biData[] = baos.toByteArray();

        //返回值给前一个activity
        Intent resultIntent = new Intent();
        resultIntent.putExtra("fileResult", biData);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{event},this,patchRedirect,false,1959,new Class[]{MotionEvent.class},Boolean.TYPE);
        if(patchProxyResult.isSupported){
            return (boolean)patchProxyResult.result;
        }
        // Before permission is granted no views exist, so events pass straight through;
        // cropImageView is set only after type, so type is non-null below.
        if (cropImageView == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The snapshot is taken before the event reaches the views, so it holds the frame
                // as it was when the finger went down.
                if (type.equals("cloth") && cropImageView.getCropRect() != null) {
                    cropLeft = cropImageView.getCropRect().left;
                    cropTop = cropImageView.getCropRect().top;
                    cropRight = cropImageView.getCropRect().right;
                    cropBottom = cropImageView.getCropRect().bottom;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果裁剪的边界有变化，就隐藏底部布局
                if (type.equals("cloth") && cropImageView.getCropRect() != null && (cropImageView.getCropRect().left != cropLeft || cropImageView.getCropRect().top != cropTop || cropImageView.getCropRect().right != cropRight || cropImageView.getCropRect().bottom != cropBottom)) {
                    bottomPanel.setVisibility(View.GONE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (type.equals("cloth")) {
                    bottomPanel.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Every event still reaches the views, so cropping works whether or not the panel logic
        // ran.
        return super.dispatchTouchEvent(event);
    }


    /**
     * This and the lifecycle overrides below only wrap the super call in the monitoring agent's
     * hooks; keep each super call between its hooks.
     */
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
}
