/*
 * Full-screen camera screen for photographing one side of an ID card, which returns the resulting
 * image path to its caller. Startup reads the "is_pos" extra to choose the front or back guide
 * overlay and wording. It also starts an asynchronous MediaStore query whose newest camera-roll
 * image becomes the album thumbnail. The camera is opened only once camera and storage permissions
 * are held and the preview surface exists: onResume, surfaceCreated and onRequestPermissionsResult
 * all lead into prepareCamera or openCamera, coordinated by the surfaceReady, callbackAdded and
 * waitingPermission flags. The shutter takes a JPEG that onPictureTaken halves, saves to a
 * temporary file and shows for confirmation; confirming, or picking an image from the album,
 * finishes with RESULT_OK and a "file_path" extra.
 */
package com.dangdang.setting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.business.util.ImageUtils;
import com.dangdang.client.CameraErrorListener;
import com.dangdang.client.CameraHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.setting.R;
import com.dangdang.setting.guide.GuideTextAdapter;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 身份证拍照拾取界面
 */
@NBSInstrumented
public class VerifiedCameraActivity extends NormalActivity implements Camera.PictureCallback,
        SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when the proxy reports a call
     * as supported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the "is_pos" intent extra in initGuides; true, which is also the default, selects
     * the front-side overlay and wording, and false selects the back side.
     */
    private boolean isPos = true;   //是否为正面
    private TextView topGuideText;  //上部指导文案
    private ImageView posGuideView; //身份证正面背景
    private ImageView oppGuideView; //身份证反面背景
    private ImageView takePhotoView; //拍摄按钮
    private ImageView photoView;    //相册入口缩略图
    private SurfaceView previewSurface;     //相机预览屏幕
    private ImageView previewView;  //保存图片预览
    private TextView tookPhotoText; //拍摄完成按钮
    private SingleNewsView guideTextView;       //指导文案

    private CameraHelper cameraManager; //相机管理工具
    private SurfaceHolder surfaceHolder;//相机SurfaceHolder管理器
    /**
     * Keeps this activity from being registered twice as a SurfaceHolder callback; set in
     * prepareCamera and cleared in onPause when the callback is removed.
     */
    private boolean callbackAdded = false;  //Surface回调是否添加
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed and onDestroy; prepareCamera opens the
     * camera directly only while it is true, and otherwise leaves the opening to surfaceCreated.
     */
    private boolean surfaceReady = false;   //Surface是否就绪
    private boolean waitingPermission = false;      //是否正在等待授权
    /**
     * Both grant flags are written only in onRequestPermissionsResult, where their four
     * combinations choose which dialog, if any, is shown.
     */
    private boolean cameraPermissionGranted = false;   //是否已经拥有相机权限
    private boolean storagePermissionGranted = false;  //是否已经拥有存储权限

    /**
     * Filled in openCamera from the chosen preview size and later passed to findBestPictureSize in
     * takePictures; they stay 0 if reading or applying the parameters threw on the first open.
     */
    private int previewWidth;  //预览图像宽度
    private int previewHeight; //预览图像高度
    /**
     * Set by onPictureTaken or by an album pick, emptied on refresh, and sent back as the
     * "file_path" extra by returnResult.
     */
    private String photoPath;  //图片保存地址

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the proxy check, so every exit path, including the early return,
        // ends with activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,38116,new Class[]{Bundle.class},Void.TYPE).isSupported){
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //横屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_verified_camera);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    /**
     * 初始化视图
     */
    private void initViews() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38117,new Class[0],Void.TYPE).isSupported){
            return;
        }
        surfaceReady = false;
        previewSurface = (SurfaceView) findViewById(R.id.surface_view);
        topGuideText = (TextView) findViewById(R.id.top_guide_tv);
        posGuideView = (ImageView) findViewById(R.id.pos_guide_iv);
        oppGuideView = (ImageView) findViewById(R.id.opp_guide_iv);
        takePhotoView = (ImageView) findViewById(R.id.take_photo_iv);
        tookPhotoText = (TextView) findViewById(R.id.took_photo_tv);
        photoView = (ImageView) findViewById(R.id.photo_iv);
        previewView = (ImageView) findViewById(R.id.preview_iv);
        guideTextView = (SingleNewsView) findViewById(R.id.guide_text_view);
        findViewById(R.id.close_tv).setOnClickListener(this);
        findViewById(R.id.refresh_tv).setOnClickListener(this);
        takePhotoView.setOnClickListener(this);
        tookPhotoText.setOnClickListener(this);
        photoView.setOnClickListener(this);
        // Called only after all views are bound, because initGuides shows one of the guide
        // overlays and fills topGuideText and guideTextView.
        initGuides();
    }

    /**
     * 初始化指导文案
     */
    private void initGuides() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38118,new Class[0],Void.TYPE).isSupported){
            return;
        }

        Intent intent = getIntent();
        // Without an intent, isPos keeps its default of true.
        if (intent != null) {
            isPos = intent.getBooleanExtra("is_pos", true);
        }

        String topGuide = "";   //顶部指导文案
        String bottomGuide = "";//底部指导文案
        if (isPos) {
            topGuide = getString(R.string.verified_camera_top_guide, "正面");
            bottomGuide = getString(R.string.verified_camera_bottom_guide, "身份证头像");
            posGuideView.setVisibility(View.VISIBLE);
        } else {
            topGuide = getString(R.string.verified_camera_top_guide, "反面");
            bottomGuide = getString(R.string.verified_camera_bottom_guide, "国徽");
            oppGuideView.setVisibility(View.VISIBLE);
        }

        //主要文案字色为黄色
        SpannableString spanTopGuide = new SpannableString(topGuide);
        // The span covers indices 5 and 6 (end exclusive) of the formatted top guide, two
        // characters, the same length as the inserted side word; if the string resource moves that
        // word, the colour stays on the fixed indices.
        spanTopGuide.setSpan(new ForegroundColorSpan(Color.parseColor("#F4DD20")),
                5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        topGuideText.setText(spanTopGuide);

        //初始化底部指导文案
        List<String> guideTexts = new ArrayList<>();
        // The side-specific hint comes first; the other two entries are the same for both sides,
        // and all three are handed to guideTextView, whose autoPlay is started.
        guideTexts.add(bottomGuide);
        guideTexts.add("避免身份证反光");
        guideTexts.add("避免手机晃动，保持图像稳定清晰");

        //显示动态指导文案
        GuideTextAdapter adapter = new GuideTextAdapter(this);
        adapter.setData(guideTexts);
        guideTextView.setAdapter(adapter);
        guideTextView.autoPlay();

        // Only starts the query; the thumbnail is set later in
        // ThumbnailQueryHandler.onQueryComplete.
        getLastCameraPhoto();
    }

    /**
     * SQL filter for the thumbnail query that keeps only rows whose file path contains a
     * /DCIM/Camera/ folder; ORDER_BY sorts them by time added, newest first, so the handler can
     * stop at the first image it meets.
     */
    static final String SELECTION = "_data LIKE '%/DCIM/Camera/%' ";
    private static final String ORDER_BY = MediaStore.Images.Media.DATE_ADDED + " DESC";

    /**
     * 获取最新的拍摄照片
     */
    private void getLastCameraPhoto() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38122,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The generic Files table of external storage is queried, so non-image files under
        // DCIM/Camera can come back as well; onQueryComplete filters them by extension.
        Uri uri = MediaStore.Files.getContentUri("external");
        ThumbnailQueryHandler queryHandler = new ThumbnailQueryHandler(getContentResolver());
        // Only the _ID and DATA columns are fetched; the token 0 and the null cookie are not read
        // by the handler.
        queryHandler.startQuery(0, null, uri, new String[]{MediaStore.Images.Media._ID, MediaStore.Files.FileColumns.DATA}, SELECTION, null, ORDER_BY);
    }

    /**
     * 开启相机
     */
    private void openCamera() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38119,new Class[0],Void.TYPE).isSupported){
            return;
        }

        // All three permissions must be held. Otherwise the request is sent with
        // PermissionUtils.codeThree, the code that onRequestPermissionsResult checks for.
        if (!PermissionUtils.hasPermissions(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            // While this flag is set, onResume skips prepareCamera. The flag is cleared in
            // onRequestPermissionsResult when both camera and storage are granted, or in onResume
            // once they have been granted elsewhere, such as in system settings.
            waitingPermission = true;
            PermissionUtils.requestPermissions2(this, PermissionUtils.codeThree, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            return;
        }
        //获取屏幕分辨率
        int width = StringUtils.getScreenWidth(this);
        int height = StringUtils.getScreenHeight(this);
        // A new CameraHelper is built on each call, including after the refresh button released
        // the previous one.
        cameraManager = new CameraHelper(this);
        // Any failure while reading or applying parameters is only logged, so the preview still
        // starts with the camera's current settings and previewWidth and previewHeight keep their
        // last values.
        try {
            //选择合适的预览尺寸
            Camera.Parameters parameters = cameraManager.getCamera().getParameters();
            Camera.Size size = ImageUtils.findBestPreviewSize(parameters, width, height);
            parameters.setPreviewSize(size.width, size.height);
            cameraManager.getCamera().setParameters(parameters);
            //记住预览尺寸用于选择拍照尺寸
            previewWidth = size.width;
            previewHeight = size.height;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // prepareCamera assigns surfaceHolder before it calls openCamera; reaching this point
        // without a holder raises an IllegalStateException.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        // Both branches attach the holder and start the preview; only the second branch reacts to
        // an IOException or a camera-service failure with a dialog, while the first only logs.
        if (cameraManager.isPreviewSupported()) {
            try {
                cameraManager.setPreviewHolder(surfaceHolder);
                cameraManager.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                cameraManager.setPreviewHolder(this.surfaceHolder);
                cameraManager.startPreview();
            } catch (IOException e) {
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38120,new Class[0],Void.TYPE).isSupported){
                    return;
                }
                //弹出提示
                new CommonDialog.CommonDialogBuilder(mContext).setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.msg_camera_framework_bug))
                        .setPositiveButton(R.string.sure, new CameraErrorListener(this)).show()
                        .setOnCancelListener(new CameraErrorListener(this));
            } catch (Throwable e) {
                // Only a Throwable whose message starts with this text leads to the permission
                // hint; any other failure here shows nothing.
                if (e.getMessage() != null && e.getMessage().startsWith("Fail to connect to camera service")) {
                    if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38121,new Class[0],Void.TYPE).isSupported){
                        return;
                    }
                    //弹出提示
                    new CommonDialog.CommonDialogBuilder(mContext)
                            .setCancelable(false)
                            .setTitle("温馨提示")
                            .setMessage("未能成功开启相机，请查看是否开启相机权限")
                            .setOnCancelListener(new VerifiedCameraCancelListener(this))
                            .setPositiveButton(mContext.getString(R.string.sure), new VerifiedCameraDialogClickListener(this)).show();
                }
            }
        }
    }

    /**
     * Hands photoPath back to the caller and closes the screen; reached from the confirm text and
     * from a successful album pick.
     */
    private void returnResult() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38124,new Class[0],Void.TYPE).isSupported){
            return;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("file_path", photoPath);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }


    /**
     * 查询缩略图结果处理器
     */
    private final class ThumbnailQueryHandler extends AsyncQueryHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ThumbnailQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        public final void onQueryComplete(int token, Object cookie, Cursor cursor) {
            if(PatchProxy.proxy(new Object[]{token,cookie,cursor},this,changeQuickRedirect,false,38137,new Class[]{Integer.TYPE,Object.class,Cursor.class},Void.TYPE).isSupported){
                return;
            }
            super.onQueryComplete(token, cookie, cursor);
            String id = "";
            if (cursor != null) {
                // Walks the rows newest first and stops at the first path ending in ".jpg" or
                // ".png", keeping its id. Any other row resets id, so using up the cursor leaves
                // it empty; for example, rows a.mp4 then b.jpg give the id of b.jpg.
                while (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String data = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    if (data.endsWith(".jpg") || data.endsWith(".png")) {
                        break;
                    }
                    id = "";
                }
                // The cursor is closed here after reading, whether or not a match was found.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
            // The result can arrive late, so it is applied only while the context and photoView
            // are still present.
            if (mContext != null && photoView != null) {
                if (!TextUtils.isEmpty(id)) {
                    // The _ID column comes back as a string and is parsed into the numeric media
                    // id that getThumbnail expects.
                    photoView.setImageBitmap(MediaStore.Images.Thumbnails.getThumbnail(getContentResolver(), Long.parseLong(id), MediaStore.Images.Thumbnails.MICRO_KIND, new BitmapFactory.Options()));
                } else {
                    photoView.setImageResource(R.drawable.photo_cloth_search_defult);
                }
            }
        }
    }

    /**
     * 显示照片预览状态
     */
    private void showPreviewState(boolean isPreview) {
        if(PatchProxy.proxy(new Object[]{isPreview ? (byte) 1 : (byte) 0},this,changeQuickRedirect,false,38125,new Class[]{Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }
        if (isPreview) {
            tookPhotoText.setVisibility(View.VISIBLE);
            previewView.setVisibility(View.VISIBLE);
            takePhotoView.setVisibility(View.GONE);
        } else {
            tookPhotoText.setVisibility(View.GONE);
            previewView.setVisibility(View.GONE);
            takePhotoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.proxy(new Object[]{requestCode,resultCode,data},this,changeQuickRedirect,false,38126,new Class[]{Integer.TYPE,Integer.TYPE,Intent.class},Void.TYPE).isSupported){
            return;
        }
        // Only a successful result from the picker opened by ImageUtils.pickImage is handled; a
        // canceled pick, other request codes or null data fall through to super.
        if (requestCode == ImageUtils.REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //获取照片路径
                photoPath = ImageUtils.getImagePathFromIntent(this, data);
                returnResult();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38127,new Class[0],Void.TYPE).isSupported){
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Clears the wait when the permissions were granted while the activity was away, for
        // example in system settings, so this resume prepares the camera.
        if (waitingPermission && PermissionUtils.hasPermissions(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            waitingPermission = false;
        }
        // While still waiting, prepareCamera is skipped so the camera is not opened before the
        // permission request is answered.
        if (waitingPermission) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        prepareCamera();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 准备相机
     */
    private void prepareCamera() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38128,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // 取得相机SurfaceHolder管理器
        surfaceHolder = previewSurface.getHolder();
        // With the surface already present the camera opens now. Otherwise surfaceCreated opens it
        // when the callback fires, and callbackAdded stops the callback from being added again on
        // later resumes.
        if (surfaceReady) {
            openCamera();
        } else {
            if (!callbackAdded) {
                // 设置回调
                surfaceHolder.addCallback(this);
                callbackAdded = true;
            }
        }
    }

    @Override
    public void onPause() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38129,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The camera is released on every pause; the next onResume builds a new one through
        // prepareCamera.
        if (cameraManager != null) {
            cameraManager.release();
        }
        // 移除surface回调
        if (!surfaceReady && surfaceHolder != null) {
            surfaceHolder.removeCallback(VerifiedCameraActivity.this);
            callbackAdded = false;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38130,new Class[0],Void.TYPE).isSupported){
            return;
        }
        super.onDestroy();
        // With cameraManager null, a late tap on the shutter returns early in takePictures.
        cameraManager = null;
        surfaceReady = false;
        if (guideTextView != null) {
            guideTextView.destroy();
        }
    }

    /**
     * 点击事件处理
     *
     * @param v 触发点击View对象
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,38131,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Dispatches on view id. Close finishes without a result, the thumbnail opens the album
        // picker, the confirm text returns photoPath, the shutter takes a picture, and refresh
        // restarts the live preview.
        int id = v.getId();
        if (id == R.id.close_tv) {
            finish();
        } else if (id == R.id.photo_iv) {
            ImageUtils.pickImage(this);
        } else if (id == R.id.took_photo_tv) {
            returnResult();
        } else if (id == R.id.take_photo_iv) {
            takePictures();
        } else if (id == R.id.refresh_tv) {
            //停止预览
            if (cameraManager != null) {
                // The old camera is stopped and released before openCamera builds a new
                // CameraHelper. photoPath is then emptied so the discarded photo's path is not
                // kept.
                cameraManager.stopPreview();
                cameraManager.release();
            }
            //刷新图片预览界面的状态
            showPreviewState(false);
            //开始预览
            openCamera();
            photoPath = "";
        }
        NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 照相实现
     */
    private void takePictures() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38123,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // Null before the first openCamera and after onDestroy; in that case the tap is ignored.
        if (cameraManager == null) {
            return;
        }
        Camera.Parameters parameters = cameraManager.getCamera().getParameters();
        //设置JPG照片的质量
        parameters.setJpegQuality(90);
        //选择最适宜的图像尺寸
        Camera.Size size = ImageUtils.findBestPictureSize(parameters, previewWidth, previewHeight);
        parameters.setPictureSize(size.width, size.height);
        cameraManager.getCamera().setParameters(parameters);
        try {
            // Only the JPEG callback is passed, with shutter, raw and postview null, so
            // onPictureTaken receives the compressed JPEG bytes.
            cameraManager.getCamera().takePicture(null, null, null, VerifiedCameraActivity.this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if(PatchProxy.proxy(new Object[]{holder},this,changeQuickRedirect,false,38132,new Class[]{SurfaceHolder.class},Void.TYPE).isSupported){
            return;
        }
        // A second surfaceCreated without a surfaceDestroyed in between does not open the camera
        // again.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next prepareCamera waits for surfaceCreated instead of opening the
        // camera on a destroyed surface.
        surfaceReady = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        if(PatchProxy.proxy(new Object[]{bytes,camera},this,changeQuickRedirect,false,38133,new Class[]{byte[].class,Camera.class},Void.TYPE).isSupported){
            return;
        }
        //获取照片bitmap并缩小一半
        Bitmap bitmap = ImageUtils.decodeBitmapFromBytes(bytes);
        // If decoding fails, nothing changes and the screen stays in live-capture mode.
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            // Scaling by 0.5 on both axes halves each side; for example, a 4000×3000 capture
            // becomes 2000×1500, a quarter of the pixels. The filter flag smooths the downscale.
            matrix.setScale(0.5f, 0.5f);
            Bitmap afterMatrix = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            //显示预览
            previewView.setImageBitmap(afterMatrix);
            //保存图片到手机
            photoPath = ImageUtils.saveTempJpeg(afterMatrix);
            //显示预览状态
            showPreviewState(true);
        }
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(PatchProxy.proxy(new Object[]{requestCode,permissions,grantResults},this,changeQuickRedirect,false,38134,new Class[]{Integer.TYPE,String[].class,int[].class},Void.TYPE).isSupported){
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 获得授权结果
        if (requestCode == PermissionUtils.codeThree && grantResults.length > 0) {
            // The grant state is queried again through PermissionUtils instead of being read from
            // grantResults.
            if (PermissionUtils.hasPermission(Manifest.permission.CAMERA)) {
                cameraPermissionGranted = true;
            } else {
                cameraPermissionGranted = false;
            }
            if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
                storagePermissionGranted = true;
            } else {
                storagePermissionGranted = false;
            }
            // With both granted, the wait is lifted and the camera is prepared at once.
            if (cameraPermissionGranted && storagePermissionGranted) {
                waitingPermission = false;
                prepareCamera();
            } else if (!cameraPermissionGranted && !storagePermissionGranted) {
                // With both denied, checkResult 0 or 1 shows the request dialog again and 2 the
                // settings dialog; any other value shows nothing.
                int checkResult = StringUtils.checkPermissionResult(VerifiedCameraActivity.this, permissions, grantResults);
                if (checkResult == 1 || checkResult == 0) {
                    PermissionUtils.showRequestDialog(VerifiedCameraActivity.this, getResources().getString(com.dangdang.business.R.string.permission_storage_and_camera), VerifiedCameraActivity.this, true, requestCode, permissions);
                } else if (checkResult == 2) {
                    PermissionUtils.showSettingDialog(VerifiedCameraActivity.this, getResources().getString(com.dangdang.business.R.string.permission_storage_and_camera), true);
                }
            } else if (!cameraPermissionGranted && storagePermissionGranted) {
                // With only the camera denied, the settings dialog is shown when the system offers
                // no camera rationale; otherwise the request dialog is shown again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(VerifiedCameraActivity.this, Manifest.permission.CAMERA)) {
                    PermissionUtils.showSettingDialog(VerifiedCameraActivity.this, getResources().getString(com.dangdang.business.R.string.permission_camera), true);
                } else {
                    PermissionUtils.showRequestDialog(VerifiedCameraActivity.this, getResources().getString(com.dangdang.business.R.string.permission_camera), VerifiedCameraActivity.this, true, requestCode, permissions);
                }
            } else if (cameraPermissionGranted && !storagePermissionGranted) {
                // With only storage denied, the settings dialog is shown if either the read or the
                // write permission lacks a rationale.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(VerifiedCameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        || !ActivityCompat.shouldShowRequestPermissionRationale(VerifiedCameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.showSettingDialog(VerifiedCameraActivity.this, getResources().getString(com.dangdang.business.R.string.permission_storage), true);
                } else {
                    PermissionUtils.showRequestDialog(VerifiedCameraActivity.this, getResources().getString(com.dangdang.business.R.string.permission_storage), VerifiedCameraActivity.this, true, requestCode, permissions);
                }
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key press is recorded by the instrumentation before the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
