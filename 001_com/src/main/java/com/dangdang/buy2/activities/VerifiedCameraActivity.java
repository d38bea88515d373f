/*
 * Runs a full-screen camera screen for photographing one side of an identity card and hands the
 * image path back to the caller. onCreate builds the views and guide texts from the "is_pos"
 * extra, then starts an async MediaStore query; the newest JPG or PNG under /DCIM/Camera/ becomes
 * the gallery thumbnail. Each resume prepares the surface, and the camera is opened either at once
 * or from surfaceCreated, but only while camera and storage permissions are all held; otherwise
 * openCamera requests them and onRequestPermissionsResult picks the flow up again. A shot is
 * halved in size, shown and saved as a temp JPEG. The confirm text, or a picture chosen from the
 * gallery, ends the activity with RESULT_OK and a "file_path" extra.
 */
package com.dangdang.buy2.activities;

import android.Manifest;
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

import com.dangdang.adapter.VerifiedGuideTextAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.business.util.ImageUtils;
import com.dangdang.utils.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class VerifiedCameraActivity extends NormalActivity implements Camera.PictureCallback, SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Each PatchProxy.proxy call in the activity checks this hook; when the result reports
     * isSupported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private SurfaceView previewSurface;
    private TextView topGuideText;
    private ImageView posGuideImage, oppGuideImage;
    private ImageView takePhotoImage;
    private TextView tookPhotoText;
    private ImageView photoImage;
    private ImageView previewImage;
    private SingleNewsView guideTextView;
    /**
     * A new instance is created by each openCamera call that gets past the permission check. It
     * stays null before then and is set back to null in onDestroy, which is why onPause, the
     * shutter and refresh test it for null.
     */
    private com.google.zxing.client.f cameraManager;
    private SurfaceHolder surfaceHolder;
    /**
     * Chooses the card side: true selects the front texts and posGuideImage, false the back texts
     * and oppGuideImage. It is true by default and also when the "is_pos" extra is absent.
     */
    private boolean isPos = true;
    /**
     * callbackAdded keeps this activity registered on surfaceHolder at most once. surfaceReady is
     * true between surfaceCreated and surfaceDestroyed, and prepareSurface uses it to decide
     * whether to open the camera now or wait for the callback.
     */
    private boolean callbackAdded = false, surfaceReady = false;
    /**
     * needsPermission is set when openCamera finds a permission missing, and makes onResume skip
     * prepareSurface. cameraGranted and storageGranted hold the last check made in
     * onRequestPermissionsResult.
     */
    private boolean needsPermission = false, cameraGranted = false, storageGranted = false;
    /**
     * Returned as "file_path". It holds the temp JPEG from onPictureTaken or the picked gallery
     * path, is set to an empty string on refresh, and is null until one of these happens.
     */
    private String picturePath;
    /**
     * Preview size chosen in openCamera, reused to pick a matching picture size before each shot;
     * both stay 0 if the parameter step has never succeeded.
     */
    private int previewWidth, previewHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace started here is closed by activityCreateEndIns on both the patched early
        // return and the normal path.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 5742, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_verified_camera);
        // initView chains into initData and loadLatestPhoto; the camera is not opened here but
        // from onResume through prepareSurface.
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        surfaceReady = false;
        previewSurface = (SurfaceView) findViewById(R.id.surface_view);
        topGuideText = (TextView) findViewById(R.id.top_guide_tv);
        posGuideImage = (ImageView) findViewById(R.id.pos_guide_iv);
        oppGuideImage = (ImageView) findViewById(R.id.opp_guide_iv);
        takePhotoImage = (ImageView) findViewById(R.id.take_photo_iv);
        tookPhotoText = (TextView) findViewById(R.id.took_photo_tv);
        photoImage = (ImageView) findViewById(R.id.photo_iv);
        previewImage = (ImageView) findViewById(R.id.preview_iv);
        guideTextView = (SingleNewsView) findViewById(R.id.guide_text_view);

        // All clickable views share this activity as their listener, and onClick dispatches on the
        // view id.
        findViewById(R.id.close_tv).setOnClickListener(this);
        findViewById(R.id.refresh_tv).setOnClickListener(this);
        takePhotoImage.setOnClickListener(this);
        tookPhotoText.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        initData();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            isPos = intent.getBooleanExtra("is_pos", true);
        }
        String topGuideStr, bottomGuideStr;
        if (isPos) {
            topGuideStr = getString(R.string.verified_camera_top_guide, "正面");
            bottomGuideStr = getString(R.string.verified_camera_bottom_guide, "身份证头像");
            posGuideImage.setVisibility(View.VISIBLE);
        } else {
            topGuideStr = getString(R.string.verified_camera_top_guide, "反面");
            bottomGuideStr = getString(R.string.verified_camera_bottom_guide, "国徽");
            oppGuideImage.setVisibility(View.VISIBLE);
        }
        SpannableString spannableString = new SpannableString(topGuideStr);
        // Colours the characters at indices 5 and 6 of the formatted text (end index 7 is
        // exclusive), so the resource string once formatted must be at least 7 characters long or
        // setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4DD20")), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        topGuideText.setText(spannableString);

        // The SingleNewsView receives three lines through the adapter: the side-specific hint
        // first, then two fixed tips about glare on the card and keeping the phone steady.
        List<String> list = new ArrayList<>();
        list.add(bottomGuideStr);
        list.add("避免身份证反光");
        list.add("避免手机晃动，保持图像稳定清晰");
        VerifiedGuideTextAdapter adapter = new VerifiedGuideTextAdapter(this);
        adapter.setData(list);
        guideTextView.setAdapter(adapter);
        guideTextView.autoPlay();

        loadLatestPhoto();
    }

    /**
     * 加载最新照片
     */
    private void loadLatestPhoto() {
        // AsyncQueryHandler runs the query off the main thread. It selects external files whose
        // DATA path contains /DCIM/Camera/, reads only _ID and DATA, and sorts newest DATE_ADDED
        // first. The result arrives in LatestPhotoQueryHandler.onQueryComplete, which ignores
        // token 0 and the null cookie.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        LatestPhotoQueryHandler queryHandler = new LatestPhotoQueryHandler(getContentResolver());
        String selection = MediaStore.Images.Media.DATA + " LIKE '%/DCIM/Camera/%' ";
        queryHandler.startQuery(0, null, uri,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                selection, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    /**
     * Created on the main thread in initData, so its onQueryComplete is delivered there and may
     * set photoImage directly.
     */
    private final class LatestPhotoQueryHandler extends AsyncQueryHandler {
        public static ChangeQuickRedirect patchRedirect;

        public LatestPhotoQueryHandler(ContentResolver cr) {
            super(cr);
        }

        /**
         * Takes the newest row whose path ends in ".jpg" or ".png" (case-sensitive) and shows its
         * micro thumbnail in photoImage. A null cursor or no match shows the default drawable
         * instead. Example with rows newest first clip.mp4, shot.jpg: the first row's id is
         * cleared, the second breaks the loop, and shot.jpg's id is used.
         */
        @Override
        public final void onQueryComplete(int token, Object cookie, Cursor cursor) {
            if (PatchProxy.proxy(new Object[]{new Integer(token), cookie, cursor}, this, patchRedirect, false, 5763, new Class[]{Integer.TYPE, Object.class, Cursor.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onQueryComplete(token, cookie, cursor);
            String imageId = "";
            String path = "";
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    imageId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (path.endsWith(".jpg") || path.endsWith(".png")) {
                        break;
                    }
                    // Clearing here means that when the loop runs out without a match, imageId
                    // ends empty and the default image is shown, even though path keeps the last
                    // row's value.
                    imageId = "";
                }
                // Only imageId is needed after the loop, so the cursor is closed before any
                // thumbnail work.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
            if (mContext != null && photoImage != null) {
                if (!TextUtils.isEmpty(imageId)) {
                    // Long.parseLong relies on the _ID value being numeric text; the thumbnail is
                    // fetched as MICRO_KIND with default decode options.
                    Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(getContentResolver(),
                            Long.parseLong(imageId), MediaStore.Images.Thumbnails.MICRO_KIND, new BitmapFactory.Options());
                    photoImage.setImageBitmap(bitmap);
                } else {
                    photoImage.setImageResource(R.drawable.photo_cloth_search_defult);
                }
            }
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Requires camera plus read and write storage. If any one is missing, it only requests
        // them with requestCodeThree and returns, and onRequestPermissionsResult later calls
        // prepareSurface. Otherwise it builds a new cameraManager, applies the preview size
        // ImageUtils.findBestPreviewSize picks for the screen width and height, then passes
        // surfaceHolder to a() and calls c().
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionHelper.hasAllPermissions(permissions)) {
            needsPermission = true;
            PermissionHelper.requestPermissionsFor(this, PermissionHelper.requestCodeThree, permissions);
            return;
        }

        int screenWidth = CommonUtils.getScreenWidth(this);
        int screenHeight = CommonUtils.getScreenHeight(this);
        cameraManager = new com.google.zxing.client.f(this);
        try {
            Camera.Parameters parameter = cameraManager.g().getParameters();
            Camera.Size optimalSize = ImageUtils.findBestPreviewSize(parameter, screenWidth, screenHeight);
            parameter.setPreviewSize(optimalSize.width, optimalSize.height);
            cameraManager.g().setParameters(parameter);
            // Assigned only after setParameters succeeds, so a failure in this block keeps the
            // earlier values; the error is just logged.
            previewWidth = optimalSize.width;
            previewHeight = optimalSize.height;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // surfaceHolder is assigned in prepareSurface, which runs before the calls from onResume
        // and surfaceCreated; without it the method throws instead of going on.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Both branches make the same two calls and differ only in error handling: when a()
        // returns true, an IOException is merely logged and the method returns.
        if (cameraManager.a()) {
            try {
                cameraManager.a(surfaceHolder);
                cameraManager.c();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            cameraManager.a(surfaceHolder);
            cameraManager.c();
        } catch (IOException ioe) {
            // On the other branch an IOException shows a dialog titled msg_camera_framework_bug.
            // Its OK button and its cancel both use a com.google.zxing.client.k built on this
            // activity.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5746, new Class[0], Void.TYPE)
                    .isSupported) {
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
                builder.setHeaderText(getString(R.string.app_name)).setTitle(getString(R.string.msg_camera_framework_bug)).setPositiveButton(
                        R.string.sure, new com.google.zxing.client.k(this)).show2().setOnCancelListener(new com.google.zxing.client.k(this));
            }
        } catch (Throwable e) {
            // Any other Throwable gets a dialog only when its message starts with the
            // camera-service connection text; that dialog cannot be cancelled by touching outside.
            // Every other Throwable ends the method with nothing shown.
            if (e.getMessage() != null && e.getMessage().startsWith("Fail to connect to camera service")) {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5747, new Class[0], Void.TYPE).isSupported) {
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
                    builder.setCanceledOnTouchOutside(false).setHeaderText("温馨提示").setTitle("未能成功开启相机，请查看是否开启相机权限").setOnCancelListener(
                            new VerifiedCameraDialogCancelListener(this)).setPositiveButton(mContext.getString(R.string.sure),
                            new VerifiedCameraDialogOkListener(this)).show2();
                }
            }
        }

    }

    /**
     * 完成拍照
     */
    private void finishWithResult() {
        // Sends picturePath back as "file_path" with RESULT_OK and closes. It is reached from the
        // confirm text after a shot and from onActivityResult after a gallery pick.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5750, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("file_path", picturePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 设置是否已拍照
     *
     * @param isCaptured
     */
    private void setCapturedState(boolean isCaptured) {
        // Swaps the bottom controls. true shows the confirm text and the preview of the shot and
        // hides the shutter; false shows the shutter again and hides both.
        if (PatchProxy.proxy(new Object[]{new Byte(isCaptured ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5751, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isCaptured) {
            tookPhotoText.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.VISIBLE);
            takePhotoImage.setVisibility(View.GONE);
        } else {
            tookPhotoText.setVisibility(View.GONE);
            previewImage.setVisibility(View.GONE);
            takePhotoImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, 5752, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a successful pick started by ImageUtils.pickImage, with non-null data, ends the
        // activity, returning the picked path directly with no preview step. super runs for every
        // result.
        if (requestCode == ImageUtils.REQUEST_CODE_PICK && resultCode == RESULT_OK && intent != null) {
            picturePath = ImageUtils.getImagePathFromIntent(this, intent);
            finishWithResult();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5753, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // While the permission request is pending, the surface is not prepared.
        // onRequestPermissionsResult does that once both permissions are granted, or this resume
        // once they were granted elsewhere, such as in system settings.
        if (needsPermission && PermissionHelper.hasAllPermissions(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            needsPermission = false;
        }
        if (needsPermission) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }

        // Runs on each resume that holds the permissions, so the camera comes back after a pause:
        // directly if the surface survived, otherwise through surfaceCreated.
        prepareSurface();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * prepare to open the camera
     */
    private void prepareSurface() {
        // Opens the camera at once when the surface already exists. Otherwise it registers this
        // activity as the surface callback, at most once because of callbackAdded, and
        // surfaceCreated opens it later.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        surfaceHolder = previewSurface.getHolder();
        if (surfaceReady) {
            openCamera();
        } else {
            if (!callbackAdded) {
                surfaceHolder.addCallback(this);
                callbackAdded = true;
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // b() is called on every pause after a manager was created, before super.onPause.
        if (cameraManager != null) {
            cameraManager.b();
        }
        // The callback is removed only while no surface is ready, and callbackAdded is reset so
        // the next prepareSurface registers again. With a live surface the callback stays, so
        // surfaceDestroyed can still clear surfaceReady.
        if (!surfaceReady && surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
            callbackAdded = false;
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        cameraManager = null;
        surfaceReady = false;
        // Null-checked because a patched onCreate returns before initView assigns guideTextView.
        if (guideTextView != null) {
            guideTextView.destroy();
        }
    }

    /**
     * The empty body ignores every orientation request, including the landscape one made in
     * onCreate.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5757,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.close_tv:
                finish();
                break;
            case R.id.take_photo_iv:
                // the camera is missing while permissions are not granted
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5749, new Class[0], Void.TYPE).isSupported
                        && cameraManager != null) {
                    // Settings are reapplied before each shot: JPEG quality 90, and the picture
                    // size ImageUtils.findBestPictureSize picks against the stored preview size.
                    // this is the fourth, JPEG, callback of Camera.takePicture, so onPictureTaken
                    // receives encoded JPEG bytes; a failing takePicture is only logged.
                    Camera.Parameters parameters = cameraManager.g().getParameters();
                    parameters.setJpegQuality(90);
                    Camera.Size optimalSize = ImageUtils.findBestPictureSize(parameters, previewWidth, previewHeight);
                    parameters.setPictureSize(optimalSize.width, optimalSize.height);
                    cameraManager.g().setParameters(parameters);
                    try {
                        cameraManager.g().takePicture(null, null, null, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.took_photo_tv:
                finishWithResult();
                break;
            case R.id.photo_iv:
                ImageUtils.pickImage(this);
                break;
            case R.id.refresh_tv:
                if (cameraManager != null) {
                    // Calls d() on the old manager, then openCamera builds a new one, and the
                    // shutter is shown again. The discarded shot's path is cleared last. Reopening
                    // restarts a preview, which android.hardware.Camera stops after takePicture.
                    cameraManager.d();
                }
                setCapturedState(false);
                openCamera();
                picturePath = "";
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 5758, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // The guard stops a repeated surfaceCreated from opening the camera again while
        // surfaceReady is still set.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next prepareSurface wait for surfaceCreated instead of
        // opening the camera on a surface that is gone.
        surfaceReady = false;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera arg1) {
        if (PatchProxy.proxy(new Object[]{data, arg1}, this, patchRedirect, false, 5759, new Class[]{byte[].class, Camera.class}, Void.TYPE).isSupported) {
            return;
        }
        // The decoded shot is scaled to half its width and height with filtering before display
        // and saving; for example 4000x3000 becomes 2000x1500. If decoding yields null, nothing
        // changes and the shutter stays visible.
        Bitmap src = ImageUtils.decodeBitmapFromBytes(data);
        if (src != null) {
            Matrix matrix = new Matrix();
            matrix.setScale(0.5f, 0.5f);
            Bitmap previewBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            previewImage.setImageBitmap(previewBitmap);
            // The path saveTempJpeg returns is what the confirm text later sends back.
            picturePath = ImageUtils.saveTempJpeg(previewBitmap);
            setCapturedState(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, patchRedirect, false, 5760, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the requestCodeThree request with a non-empty result. The decision is made
        // from the current permission state through PermissionHelper, not from grantResults,
        // except for the count in the both-denied case.
        if (requestCode == PermissionHelper.requestCodeThree) {
            if (grantResults.length > 0) {
                if (PermissionHelper.hasPermission(Manifest.permission.CAMERA)) {
                    cameraGranted = true;
                } else {
                    cameraGranted = false;
                }
                if (PermissionHelper.hasPermission(PermissionHelper.getStoragePermissions())) {
                    storageGranted = true;
                } else {
                    storageGranted = false;
                }
                // When both are granted, the flow continues where openCamera stopped. In every
                // other branch needsPermission stays true, so onResume keeps skipping the surface
                // until the permissions are granted elsewhere.
                if (cameraGranted && storageGranted) {
                    needsPermission = false;
                    prepareSurface();
                } else if (!cameraGranted && !storageGranted) {
                    // A count of 0 or 1 shows the dialog that can request again, 2 shows the
                    // settings dialog, and any other count shows nothing.
                    int obtainedNum = CommonUtils.countDeniedPermissions(this, permissions, grantResults);
                    if (obtainedNum == 1 || obtainedNum == 0) {
                        PermissionHelper.showPermissionDialog(this,
                                getResources().getString(R.string.permission_storage_and_camera), this, true, requestCode, permissions);
                    } else if (obtainedNum == 2) {
                        PermissionHelper.showSettingsDialog(this,
                                getResources().getString(R.string.permission_storage_and_camera), true);
                    }
                } else if (!cameraGranted && storageGranted) {
                    // A false rationale flag for CAMERA leads to the settings dialog; a true one
                    // leads to the dialog that requests the same permissions again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        PermissionHelper.showSettingsDialog(this, getResources().getString(R.string.permission_camera), true);
                    } else {
                        PermissionHelper.showPermissionDialog(this, getResources().getString(R.string.permission_camera),
                                this, true, requestCode, permissions);
                    }
                } else if (cameraGranted && !storageGranted) {
                    // Storage goes to settings if either READ or WRITE has no rationale to show;
                    // the request is offered again only when both do.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionHelper.showSettingsDialog(this, getResources().getString(R.string.permission_storage), true);
                    } else {
                        PermissionHelper.showPermissionDialog(this, getResources().getString(R.string.permission_storage),
                                this, true, requestCode, permissions);
                    }
                }
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
