/*
 * Records a short MP4 clip from the device camera with sound, then hands the clip's path to the
 * video editing page. Once all four permissions are granted, initContent inflates the layout,
 * binds the views, submits a background task and reads the intent extras. The surface callbacks
 * then build the camera helper and the MediaRecorder and start the preview. A tap on the record
 * button resets and configures the recorder and starts a countdown. A tap on the progress ring
 * releases the recorder and moves on to editing, and pausing while recording calls the countdown's
 * finish callback instead. The camera, recorder, surface holder and recording flag are kept in
 * fields that these steps share.
 */
package com.dangdang.buy2.widget.album;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dangdang.business.R;
import com.dangdang.business.photoshop.fragment.PhotoClothesFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.editvideo.VideoEvent;
import com.dangdang.buy2.widget.CircleProgressView;
import com.dangdang.client.CameraHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.PermissionUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.StorageUtils;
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
import java.io.IOException;

/********************************************************************************
 * ->Title:视频录制
 *********************************************************************************/
@NBSInstrumented
public class DDRecordVideoActivity extends NormalActivity implements SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Handed to each PatchProxy.proxy call in this class; when that call reports isSupported, the
     * calling method returns at once without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private TextView backView;                  // 返回键
    private View switchCameraView;              // 切换摄像头
    private View completeView;                  // 完成/下一步
    ImageView photoView;                        // 相册图片
    private View photoLayout;                   // 相册入口，点击关闭当前页
    private View photoText;                     // 相册文字

    private ImageView recordView;               // 拍摄视频按钮
    private View recordText;                    // 拍摄文字
    CircleProgressView progressView;        // 录制进度条
    TextView timeView;                          // 录制计时
    private SurfaceHolder surfaceHolder;
    private MediaRecorder mediaRecorder;
    private Camera camera;
    public CameraHelper cameraHelper;
    /**
     * Also used as the camera id for CamcorderProfile.get in configureRecorder, and flipped by
     * changeCamera just before the camera is reopened.
     */
    private int cameraPosition = 0;             // 0 后置；1前置

    /**
     * Set to true only after the recorder has started and the countdown is running; onPause and
     * surfaceCreated read it to tell whether a take is in progress.
     */
    private boolean recording = false;          // 是否正在录制
    boolean shouldDelayPreview = true;          // 预览创建后是否延迟处理
    /**
     * Cleared by the back button and by onBackPressed, so leaving the page that way does not make
     * onPause call the countdown's finish callback.
     */
    private boolean autoStopOnPause = true;     // 暂停时是否自动结束录制，返回时不结束
    /**
     * onClick treats this as the time left: it must fall to maxSeconds minus 5 before a tap on the
     * progress ring may stop the take.
     */
    int recordSeconds;                          // 剩余录制时长(秒)
    private CountDownTimer countDownTimer;

    /**
     * Checked in onCreate and again on return from system settings; the same array is requested
     * with code 100, which onRequestPermissionsResult matches.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Read from the intent: 1 selects the 30-second layout with the back, camera switch and album
     * controls hidden, and any other value selects the 15-second full layout.
     */
    int enterType;       // 进入类型
    int maxSeconds;      // 最大录制时间

    /**
     * Built with this activity as its argument; surfaceCreated posts the delayed preview step
     * through it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ThumbnailHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The instrumentation end call is repeated on this early return so that the create trace
        // is closed on both paths.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 26188, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(2480);
        // Content is built only when all four permissions are already held; otherwise a request
        // goes out with code 100 and initContent runs later, from onRequestPermissionsResult or
        // onResume.
        if (PermissionUtils.hasPermissions(requiredPermissions)) {
            initContent();
        } else {
            PermissionUtils.requestPermissions2(mContext, 100, requiredPermissions);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Order matters: the layout must be set before bindViews looks up views, and readIntentParams
     * runs last because it hides and moves views that must already be bound. It can be reached
     * from onCreate, onResume or the permission callback.
     */
    private void initContent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_record_video_layout);
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        bindViews();
        registerEventListener();
        readIntentParams();
    }

    /**
     * 获取传递参数
     */
    private void readIntentParams() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26190, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both extras default to 0, which means the 15-second mode with the back camera.
        enterType = getIntent().getIntExtra("enterType", 0);
        cameraPosition = getIntent().getIntExtra("cameraPosition", 0);
        maxSeconds = enterType == 1 ? 30 : 15;
        // In mode 1 only the progress ring shows at first, and surfaceCreated later brings back
        // the record button. Both the ring and the button are lifted 67 dp from the bottom, and
        // setLayoutParams is called again so the changed margin is applied.
        if (enterType == 1) {
            ViewUtils.hideView(backView);
            ViewUtils.hideView(switchCameraView);
            ViewUtils.hideView(photoLayout);
            ViewUtils.hideView(photoText);
            ViewUtils.hideView(recordText);
            ViewUtils.hideView(recordView);
            ViewUtils.showView(progressView);
            ((RelativeLayout.LayoutParams) progressView.getLayoutParams()).bottomMargin = DensityUtils.dpToPx(67.0F);
            progressView.setLayoutParams(progressView.getLayoutParams());
            ((RelativeLayout.LayoutParams) recordView.getLayoutParams()).bottomMargin = DensityUtils.dpToPx(67.0F);
            recordView.setLayoutParams(recordView.getLayoutParams());
        }
        // The timer length is maxSeconds times 1000, so 30 000 ms when enterType is 1 and 15 000
        // ms otherwise; the timer receives this activity along with that length.
        countDownTimer = new RecordCountDownTimer(this, maxSeconds * 1000);
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backView = findViewById(R.id.etv_back);
        switchCameraView = findViewById(R.id.etv_camera);
        completeView = findViewById(R.id.tv_complete);
        photoView = findViewById(R.id.iv_photo);
        photoLayout = findViewById(R.id.fl_photo);
        photoText = findViewById(R.id.tv_photo);
        recordView = findViewById(R.id.iv_record);
        recordText = findViewById(R.id.tv_record);
        progressView = findViewById(R.id.progress_view);
        SurfaceView surfaceView = findViewById(R.id.surface_view);
        // surfaceCreated, which opens the camera and builds the recorder, is reached through this
        // registration, and the registration only happens inside initContent, after permissions
        // are held.
        surfaceView.getHolder().addCallback(this);
        timeView = findViewById(R.id.tv_time);

        backView.setOnClickListener(this);
        switchCameraView.setOnClickListener(this);
        completeView.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        recordView.setOnClickListener(this);
        // The record button starts a take; the progress ring, which is shown while recording, is
        // the stop control.
        progressView.setOnClickListener(this);
    }

    /**
     * Any VideoEvent delivered on the main thread closes this page, whatever its contents.
     */
    public void onEventMainThread(VideoEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 26192, new Class[]{VideoEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26193, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // returnedFromSettings is a static flag. It is cleared before the recheck, so the check
        // runs once for each return from settings.
        if (PermissionUtils.returnedFromSettings) {
            PermissionUtils.returnedFromSettings = false;
            if (PermissionUtils.hasPermissions(requiredPermissions)) {
                initContent();
            } else {
                PermissionUtils.requestPermissions2(mContext, 100, requiredPermissions);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26194, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == backView) {
            autoStopOnPause = false;
            finish();
        } else if (view == switchCameraView) {
            changeCamera();
        } else if (view == completeView) {
            goToEditVideo();
        } else if (view == photoLayout) {
            finish();
        } else if (view == recordView) {
            startRecording();
        } else if (view == progressView) {
            // The cutoff is maxSeconds minus 5. In mode 1 (30 seconds), a value of 27 is above 25
            // and shows the toast, while 25 or less stops the take; in the 15-second mode the
            // cutoff is 10.
            if (recordSeconds > (enterType == 1 ? 25 : 10)) {        // 至少拍5秒视频
                ToastManager.showToast("至少拍摄5秒的视频");
            } else {
                stopRecording();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 前往编辑视频页面
     */
    private void goToEditVideo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The edit page gets this path under "videopath" together with enterType;
        // configureRecorder writes comment.mp4 into the directory returned by getStorageDirPath.
        String videoPath = (StorageUtils.getStorageRootPath(mContext) + "/dangdang/video/" + "comment.mp4");
        Bundle bundle = new Bundle();
        bundle.putString("videopath", videoPath);
        bundle.putInt("enterType", enterType);
        UrlDispatcher.getInstance().resolveAction(mContext, "editvideo://").withParams(bundle).navigate();
        // This page finishes after navigating, so leaving the editor does not come back here.
        finish();
    }

    /**
     * 结束录制
     */
    final void stopRecording() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared first, so the onPause brought on by the navigation that follows does not call
        // the countdown's finish callback again.
        recording = false;
        ViewUtils.showView(completeView);
        ViewUtils.showView(backView);
        backView.setText(R.string.icon_font_66c);               // 返回键可点击
        ViewUtils.hideView(progressView);
        ViewUtils.hideView(timeView);
        // Cancelling stops further ticks when the take is stopped before time runs out.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaRecorder != null) {                    // 停止录制
            // stop() throws IllegalStateException if the recorder never started. The finally block
            // still releases the recorder and nulls the field, so the null checks elsewhere treat
            // it as gone.
            try {
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
        // 跳转编辑页
        goToEditVideo();
    }

    /**
     * 开始拍摄
     */
    final void startRecording() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.hideView(photoLayout);
        ViewUtils.hideView(photoText);
        ViewUtils.hideView(backView);
        ViewUtils.hideView(switchCameraView);
        ViewUtils.hideView(recordText);
        ViewUtils.hideView(recordView);
        ViewUtils.showView(progressView);
        ViewUtils.showView(timeView);
        try {
            // reset() puts the recorder back in its initial state and drops the partial setup done
            // in surfaceCreated. configureRecorder must set the sources before the output format,
            // and calling those setters again after setOutputFormat without a reset throws
            // IllegalStateException.
            mediaRecorder.reset();
            configureRecorder();
            mediaRecorder.prepare();
            mediaRecorder.start();
            // recording is set only when a timer exists; without one the take runs, but onPause
            // and surfaceCreated still see the page as idle.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.start();
                recording = true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            showIdleViews();
        } catch (IOException e) {
            e.printStackTrace();
            showIdleViews();
        }
    }

    /**
     * Restores the layout shown before recording started.
     */
    private void showIdleViews() {
        // In mode 1 the back, switch and album controls were never shown, so they stay hidden
        // here.
        if (enterType != 1) {
            ViewUtils.showView(photoLayout);
            ViewUtils.showView(photoText);
            ViewUtils.showView(backView);
            ViewUtils.showView(switchCameraView);
        }
        ViewUtils.showView(recordText);
        ViewUtils.showView(recordView);
        ViewUtils.hideView(progressView);
        ViewUtils.hideView(timeView);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Only an active take is ended early here, by calling the timer's finish callback directly
        // rather than waiting for the countdown; leaving through back skips this because
        // autoStopOnPause is false by then.
        if (autoStopOnPause && countDownTimer != null && recording) {
            countDownTimer.onFinish();
        }
    }

    /**
     * 切换摄像头
     */
    private void changeCamera() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mContext == null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();  // 得到摄像头的信息
        int cameraCount = Camera.getNumberOfCameras();
        // Looks for any camera whose facing matches the current position, then flips the position
        // and reopens. For example, with cameraPosition 0 and a back camera at index 0, the first
        // pass sets 1 and reopens; if no camera matches the current facing, nothing changes.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (cameraPosition == 1) {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {      // 现在是前置打开后置
                    cameraPosition = 0;
                    openCamera();
                    break;
                }
            } else {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraPosition = 1;
                    openCamera();
                    break;
                }
            }
        }
    }

    /**
     * 打开相机
     */
    @SuppressWarnings("deprecation")
    private void openCamera() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26200, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The helper's current camera is released before a new one is opened, and the facing is
        // applied after open. The preview still starts even if attaching the display threw an
        // IOException.
        cameraHelper.release();
        cameraHelper.open();
        cameraHelper.setCameraFacing(cameraPosition);
        try {
            cameraHelper.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The camera is cached for configureRecorder, which unlocks it and hands it to the
        // recorder, and for surfaceDestroyed, which releases it.
        camera = cameraHelper.getCamera();
        cameraHelper.getCamera().setDisplayOrientation(PhotoClothesFragment.getDisplayRotation((Activity) mContext));
        cameraHelper.startPreview();
    }

    /**
     * 配置录制参数
     */
    @SuppressWarnings("deprecation")
    private void configureRecorder() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an opened camera nothing is configured, so prepare in startRecording throws and
        // the idle layout comes back.
        if (camera == null) {
            return;
        }
        // The camera must be unlocked before setCamera so the recorder can use it. After that, the
        // sources are set before the output format and the encoders after it, in the order
        // MediaRecorder requires.
        camera.unlock();
        mediaRecorder.setCamera(camera);

        // 设置音频录制的方式
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        // 设置视频图像的采集方式
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        CamcorderProfile mProfile;
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // 按当前摄像头取高质量配置
        if (cameraPosition == 0) {
            // CamcorderProfile.get takes a camera id, so the value of cameraPosition is used
            // directly as that id.
            mProfile = CamcorderProfile.get(0, CamcorderProfile.QUALITY_HIGH);
        } else {
            mProfile = CamcorderProfile.get(1, CamcorderProfile.QUALITY_HIGH);
        }

        // Only the frame size comes from the profile; the bit rate is fixed at 5 × 1024 × 1024 = 5
        // 242 880 bits per second.
        mediaRecorder.setVideoSize(mProfile.videoFrameWidth, mProfile.videoFrameHeight);
        mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        if (surfaceHolder != null) {
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());        // 效果预览
        }

        if (cameraPosition == 0) {        // 后置角度顺时针旋转90度
            mediaRecorder.setOrientationHint(90);
        } else {
            // The front camera gets 270 degrees. The hint is stored in the MP4 so that players
            // rotate the video on playback; the frames themselves are not rotated.
            mediaRecorder.setOrientationHint(270);
        }
        File file = StorageUtils.createFile(StorageUtils.getStorageDirPath(mContext, "/dangdang/video") + "/comment.mp4");
        // The output path is set only if createFile returned a file that exists; otherwise the
        // recorder is left without an output file.
        if (file != null && file.exists()) {
            mediaRecorder.setOutputFile(file.getPath());
        }
    }

    /**
     * 提交后台任务
     */
    private void registerEventListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hands an ImageQueryRunnable for this activity to the shared background executor; nothing
        // here waits for it to finish.
        BackgroundExecutor.getInstance().execute(new ImageQueryRunnable(this));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Cancelling and dropping the timer keeps its ticks from reaching this activity after it
        // has been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 26204, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs each time the surface is created, including after it was destroyed and recreated.
        // Each call builds a fresh CameraHelper and MediaRecorder, because surfaceDestroyed
        // released the old recorder and camera.
        surfaceHolder = holder;
        cameraHelper = new CameraHelper(this);
        mediaRecorder = new MediaRecorder();
        mediaRecorder.reset();
        openCamera();
        // 设置视频图像的采集和输出格式
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (surfaceHolder != null) {
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        }

        // In mode 1, while idle, the record button appears either after a 300 ms step posted to
        // handler or at once, depending on shouldDelayPreview.
        if (enterType == 1 && !recording) {
            if (shouldDelayPreview) {
                handler.postDelayed(new DelayedPreviewRunnable(this), 300L);
            } else {
                ViewUtils.showView(recordText);
                ViewUtils.showView(recordView);
                ViewUtils.hideView(progressView);
            }

        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the holder is refreshed; a change in size or format does not restart the preview.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 26205, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both are released and nulled, and the next surfaceCreated builds a new recorder and
        // opens the camera again.
        surfaceHolder = null;
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        // Cleared after super.onBackPressed(); the pause brought on by finishing comes later, so
        // the flag is already false when onPause checks it.
        autoStopOnPause = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, patchRedirect, false, 26207, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // First pass: a denied permission whose rationale will not be shown leads to the
            // settings dialog. Second pass: any remaining denial asks again. Only when everything
            // is granted is the content built. An empty result array, from a cancelled request,
            // builds nothing.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        PermissionUtils.showSettingDialog(mContext, getResources().getString(R.string.permission_record), true);
                        return;
                    }
                }
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showRequestDialog(mContext, getResources().getString(R.string.permission_record), this, true, requestCode, permissions);
                    return;
                }
            }
            initContent();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent, then returns the superclass's normal
        // handling.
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
