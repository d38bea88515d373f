/*
 * Runs a camera page with a ViewPager of tabs. Page 0 is a barcode-scan CaptureFragment. Page 1 is
 * a PhotoClothesFragment, added only when the "cloth_shop" KvStore value is 1 and the intent does
 * not set need_call_back. onCreate finds the views and shows the start tab. Every onResume then
 * calls setupCamera, which rebuilds the camera manager, fragments and pager, and opens the camera
 * once the SurfaceView reports a surface. Camera and storage permissions are requested on demand,
 * and flags carry each pending request across onRequestPermissionsResult and the next onResume. A
 * picked album image is compressed and uploaded through PhotoSearchRequest.
 */
package com.dangdang.discovery.biz.photoshop.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.ManualSlideProgressBar;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.photoshop.adapter.MyViewPagerAdapter;
import com.dangdang.discovery.biz.photoshop.callback.ScanCallback;
import com.dangdang.discovery.biz.photoshop.fragment.CaptureFragment;
import com.dangdang.discovery.biz.photoshop.fragment.PhotoClothesFragment;
import com.dangdang.discovery.biz.photoshop.request.PhotoSearchRequest;
import com.dangdang.discovery.biz.photoshop.utils.PhotoShopCameraView;
import com.dangdang.discovery.biz.photoshop.utils.PhotoShopViewPager;
import com.dangdang.utils.PermissionHelper;
import com.google.zxing.client.f;
import com.google.zxing.client.k;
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

/**
 * 拍照购扫条码页面
 */
@NBSInstrumented
public class PhotoShopActivity extends NormalActivity implements SurfaceHolder.Callback, View.OnClickListener, ScanCallback {
    /**
     * Passed to the PatchProxy.proxy check at the top of most methods; when that check reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Static, so it outlives this instance: when TRUE, onBackPressed hands the key to
     * captureController.handleBack instead of leaving the page; onDestroy restores FALSE.
     */
    public static Boolean interceptBack = Boolean.FALSE; // 是否拦截返回
    /**
     * Set by surfaceCreated, cleared by surfaceDestroyed and onDestroy; setupCamera opens the
     * camera at once only when it is true, otherwise it waits for the SurfaceHolder callback.
     */
    public static boolean surfaceReady;        // SurfaceView 是否就绪
    /**
     * Read by dpToPx; it stays 0 until onCreate sets it, so earlier dpToPx calls return 0.
     */
    public static float density;               // 屏幕密度
    public Point screenSize;                   // 屏幕分辨率
    public f cameraManager;
    /**
     * Becomes 1 in showCaptureMode and 0 when page 0 is selected; openCamera restarts the preview
     * on an already-set-up manager only when it is 1.
     */
    public static int activeTab = 0;           // 当前激活的 tab
    /**
     * setupFragments opens the pager on this page, so once the capture tab has been reached, each
     * later setupCamera rebuilds the pager on page 1.
     */
    public static int startTab = 0;            // 进入页面时默认打开的 tab
    /**
     * Filled from the need_call_back extra in handleNeedCallBack; true turns the clothes-shop page
     * off.
     */
    public static boolean needCallBack;        // 是否需要回调
    /**
     * Created only when clothesShopEnabled is true; each use here checks it for null.
     */
    PhotoClothesFragment clothesFragment;
    /**
     * Assigned in onAttachFragment when a CaptureFragment attaches; openCamera, showCaptureMode,
     * onPageSelected and onBackPressed call it without a null check.
     */
    CaptureController captureController;
    /**
     * Replaced by a new request for each album image that yields a path.
     */
    PhotoSearchRequest uploader;

    /**
     * 相机操作接口，供 Fragment 实现
     */
    public interface CaptureController {
        /**
         * Called by openCamera after the holder is bound, and when page 0 is selected.
         */
        void prepareCapture();
        void startCapture();      // 进入拍照模式时调用
        void handleBack();        // 处理返回键
        void release();           // 释放资源
    }

    private RelativeLayout topBar;
    private ImageView backButton;
    private TextView titleText;
    private TextView scanTab;
    private TextView captureTab;
    private PhotoShopViewPager viewPager;
    private RelativeLayout captureContainer;
    ImageView openButtonIcon;
    TextView openButtonText;
    private RelativeLayout previewContainer;
    private ManualSlideProgressBar slideProgressBar;

    /**
     * Read from KvStore in onCreate and possibly forced false by handleNeedCallBack; decides
     * whether page 1 exists and whether the capture tab may be shown.
     */
    private boolean clothesShopEnabled;        // 拍照购服装店开关是否打开
    /**
     * Set when page 1 is selected without storage permissions; onResume then enters capture mode
     * once PermissionHelper.flagGranted is seen and the storage permissions are held.
     */
    private boolean pendingRefresh;            // 等待存储权限后刷新拍照模式
    /**
     * Keeps this activity from being added to the SurfaceHolder twice across repeated onResume
     * calls; onPause clears it only when it also removes the callback.
     */
    private boolean cameraCallbackAdded = false;
    /**
     * True while a CAMERA request started by openCamera is outstanding; onResume skips setupCamera
     * while it stays true.
     */
    private boolean awaitingPermission = false;
    /**
     * One ControlClickListener instance serves both captureContainer and cameraToggle.
     */
    private View.OnClickListener clickListener = new ControlClickListener(this);

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;

    // 拍照模式下显示的控制栏图标
    private ImageView flashIcon;
    private ImageView albumIcon;
    private ImageView rotateIcon;
    private ImageView closeIcon;
    ImageView cameraToggle;

    private String warningTitle;
    private String cameraErrorMessage;

    // ======================== 生命周期 ========================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
		
        // The early return still closes the create-trace span opened on the line above, so
        // instrumentation stays paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 26870, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(1850);
        setContentView(DiscoveryResources.LayoutRes2.activity_photo_shop);
        setTitleBack(getLayoutInflater().inflate(DiscoveryResources.LayoutRes2.activity_photo_shop, null));
        // An intent with no action and type "photoshop" always starts on the scan tab, overriding
        // tab indexes that an earlier instance left in the static fields.
        if (getIntent().getAction() == null && "photoshop".equals(getIntent().getStringExtra("type"))) {
            startTab = 0;
            activeTab = 0;
        }
        mContext = this;
        // Must be read before handleNeedCallBack runs, because that call may force it back to
        // false.
        clothesShopEnabled = KvStore.getInstance().getInt("cloth_shop") == 1;
        warningTitle = "温馨提示";
        cameraErrorMessage = "未能成功开启相机，请查看是否开启相机权限";

        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        density = mContext.getResources().getDisplayMetrics().density;
        // Reset so the camera waits for a fresh surfaceCreated instead of trusting a static value
        // left by an earlier instance.
        surfaceReady = false;
        // Order matters: showStartTab, reached through findSurfacePreview, calls updateTabs, which
        // reads clothesShopEnabled, so the need_call_back override in handleNeedCallBack must
        // already be applied.
        findTopBar();
        handleNeedCallBack();
        findSurfacePreview();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26878, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // flagGranted is a static flag in PermissionHelper and is cleared here, so one grant leads
        // to at most one switch into capture mode.
        if (PermissionHelper.flagGranted) {
            PermissionHelper.flagGranted = false;
            if (pendingRefresh && PermissionHelper.hasAllPermissions(PermissionHelper.getStoragePermissions())) {
                showCaptureMode();
            }
        }
        // While the camera permission request is pending, resume does not rebuild the camera.
        // onRequestPermissionsResult clears the flag and calls setupCamera itself when CAMERA is
        // granted. If CAMERA is refused, the flag stays set until a resume finds CAMERA held.
        if (awaitingPermission && PermissionHelper.hasPermission(Manifest.permission.CAMERA)) {
            awaitingPermission = false;
        }
        if (awaitingPermission) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        // Runs on every resume that is not waiting on CAMERA, so the camera manager, fragments and
        // pager adapter are rebuilt each time the page returns.
        setupCamera();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26880, new Class[0], Void.TYPE).isSupported) return;
        // The controller is released before b() is called on the manager.
        if (captureController != null) captureController.release();
        if (cameraManager != null) cameraManager.b();
        // The holder callback is removed only while no surface is ready; cameraCallbackAdded is
        // cleared with it so that the next setupCamera registers it again.
        if (!surfaceReady && surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
            cameraCallbackAdded = false;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // The stop notice is sent before the PatchProxy check, so it still goes out when the body
        // is skipped.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26881, new Class[0], Void.TYPE).isSupported) return;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26882, new Class[0], Void.TYPE).isSupported) return;
        super.onDestroy();
        // The statics are reset so that a later instance starts on the scan tab, with no back
        // interception and no stale surface flag.
        cameraManager = null;
        interceptBack = Boolean.FALSE;
        activeTab = 0;
        startTab = 0;
        surfaceReady = false;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26898, new Class[0], Void.TYPE).isSupported) return;
        // interceptBack is a Boolean and is unboxed here.
        if (interceptBack) {
            captureController.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
		
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26874, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With only one page (clothes shop off), tab clicks do nothing.
        if (viewPager.getAdapter().getCount() == 1) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        if (id == DiscoveryResources.IdRes2.photo_shop_scan_tab) { // 扫条码
            // The scan tab moves back to page 0 only while clothesFragment.previewActive is true.
            if (clothesFragment != null && clothesFragment.previewActive) {
                viewPager.setCurrentItem(0);
            }
        } else if (id == DiscoveryResources.IdRes2.photo_shop_capture_tab) { // 拍照购
            // Selecting page 1 fires onPageSelected(1), which checks storage permissions before it
            // enters capture mode.
            viewPager.setCurrentItem(1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, quickRedirect, false, 26888, new Class[]{Fragment.class}, Void.TYPE).isSupported) return;
        super.onAttachFragment(fragment);
        // Only a CaptureFragment becomes the controller; a PhotoClothesFragment attaching leaves
        // it unchanged.
        if (fragment instanceof CaptureFragment) {
            captureController = (CaptureController) fragment;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, quickRedirect, false, 26889, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) return;
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent skips both the upload and AlbumPicker.
        if (data != null) {
            // -1 is Activity.RESULT_OK, so only a completed pick for REQUEST_CODE_PICK is
            // uploaded.
            if (requestCode == com.dangdang.business.util.ImageUtils.REQUEST_CODE_PICK && resultCode == -1) {
                String imagePath = com.dangdang.business.util.ImageUtils.getImagePathFromIntent(this, data);
                if (TextUtils.isEmpty(imagePath)) {
                    // With no usable path, the product list opens and the method returns before
                    // AlbumPicker is reached.
                    openProductList();
                    return;
                }
                // The image is compressed with the bounds 600 and 800, and the returned path is
                // uploaded asynchronously; SearchResultCallback receives the outcome.
                String compressedPath = ImageUtils.compressImage(imagePath, 600, 800);
                uploader = new PhotoSearchRequest(this);
                uploader.setImagePath(compressedPath);
                uploader.asyncUploadRequest(new SearchResultCallback(this));
            }
            // Every non-null result reaches AlbumPicker, including the image-pick result handled
            // above.
            AlbumPicker.handleActivityResult(requestCode, resultCode, data, new AlbumPickListener(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, quickRedirect, false, 26900, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) return;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as from an interrupted request, is ignored, which leaves
        // awaitingPermission true.
        if (requestCode == PermissionHelper.requestCodeThree && grantResults.length > 0) {
            // Checks the current CAMERA state instead of grantResults; on a grant it clears the
            // flag and builds the camera here, because onResume skipped setupCamera while the flag
            // was set.
            if (PermissionHelper.hasPermission(Manifest.permission.CAMERA)) {
                awaitingPermission = false;
                setupCamera();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                PermissionHelper.showSettingsDialog(this, "为保证您正常使用扫条码等服务，需要获取您的相机权限，请允许", true);
            } else {
                PermissionHelper.showPermissionDialog(this, "为保证您正常使用扫条码等服务，需要获取您的相机权限，请允许", this, true, requestCode, permissions);
            }
        } else if (requestCode == PermissionHelper.requestCodeSix && grantResults.length > 0) {
            // The first pass scans all entries for a refusal without rationale, so a settings
            // prompt wins over a retry prompt. Example: [GRANTED, DENIED] with rationale still
            // allowed for the second entry passes this loop, and the retry dialog opens for index
            // 1.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    PermissionHelper.showSettingsDialogWithCallback(new PhotoShopPermissionListener(this), mContext, getResources().getString(DiscoveryResources.StringRes2.storage_permission_tip), false);
                    return;
                }
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.showPermissionDialogWithCallback(new PhotoShopPermissionRetryListener(this), mContext, getResources().getString(DiscoveryResources.StringRes2.storage_permission_tip), this, false, requestCode, permissions);
                    return;
                }
            }
            // Reached only when every storage result is granted.
            showCaptureMode();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Instrumentation only; key handling is left to the superclass.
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

    /**
     * Empty override, so this page sets up no title-bar operation.
     */
    @Override
    public void setTitleOperate(TitleOperateSide side) {}

    // ======================== 初始化 ========================

    /**
     * 查找并配置顶部栏控件
     */
    private void findTopBar() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26872, new Class[0], Void.TYPE).isSupported) return;
        topBar = (RelativeLayout) findViewById(DiscoveryResources.IdRes2.photo_shop_top_bar);
        backButton = (ImageView) findViewById(DiscoveryResources.IdRes2.photo_shop_back);
        captureContainer = (RelativeLayout) findViewById(DiscoveryResources.IdRes2.photo_shop_capture_container);
        openButtonIcon = (ImageView) findViewById(DiscoveryResources.IdRes2.photo_shop_open_icon);
        openButtonText = (TextView) findViewById(DiscoveryResources.IdRes2.photo_shop_open_text);

        // The back button may be missing from the layout, so its listener is set only when it was
        // found.
        if (backButton != null) backButton.setOnClickListener(new BackClickListener(this));
        setupTitleBar();
    }

    /**
     * 为 captureContainer 设置点击监听
     */
    private void setupTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26875, new Class[0], Void.TYPE).isSupported) return;
        if (captureContainer != null) {
            captureContainer.setOnClickListener(clickListener);
        }
    }

    private void handleNeedCallBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26871, new Class[0], Void.TYPE).isSupported) return;
        // The assignment inside the condition stores the extra in the static needCallBack and,
        // when true, turns the clothes-shop page off.
        if (needCallBack = getIntent().getBooleanExtra("need_call_back", false)) {
            clothesShopEnabled = false;
        }
    }

    /**
     * 查找并配置预览区域控件
     */
    private void findSurfacePreview() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26865, new Class[0], Void.TYPE).isSupported) return;
        surfaceView = (SurfaceView) findViewById(DiscoveryResources.IdRes2.photo_shop_surface_view);
        previewContainer = (RelativeLayout) findViewById(DiscoveryResources.IdRes2.photo_shop_preview_container);
        slideProgressBar = (ManualSlideProgressBar) findViewById(DiscoveryResources.IdRes2.photo_shop_slide_bar);
        // Changes on the vertical slide bar are handled by ZoomSlideListener, which gets this
        // activity.
        slideProgressBar.setOnProgressChangeListener(new ZoomSlideListener(this));
        // setupTitleTabs must come before showStartTab, because updateTabs writes to titleText,
        // scanTab and captureTab.
        setupTitleTabs();
        showStartTab();
        setupControlBarIcons();
    }

    /**
     * 初始化标题栏（扫条码 + 拍照购 tab）
     */
    private void setupTitleTabs() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26873, new Class[0], Void.TYPE).isSupported) return;
        titleText = (TextView) findViewById(DiscoveryResources.IdRes2.photo_shop_title);
        scanTab = (TextView) findViewById(DiscoveryResources.IdRes2.photo_shop_scan_tab);
        captureTab = (TextView) findViewById(DiscoveryResources.IdRes2.photo_shop_capture_tab);
        scanTab.setOnClickListener(this);
        captureTab.setOnClickListener(this);
    }

    private void showStartTab() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26868, new Class[0], Void.TYPE).isSupported) return;
        updateTabs(startTab);
    }

    /**
     * 配置控制栏图标（相机切换 + 闪光灯/相册/旋转/关闭）
     */
    private void setupControlBarIcons() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26866, new Class[0], Void.TYPE).isSupported) return;
        cameraToggle = (ImageView) findViewById(DiscoveryResources.IdRes2.photo_shop_camera_toggle);
        flashIcon = (ImageView) findViewById(DiscoveryResources.IdRes2.photo_shop_flash_icon);
        albumIcon = (ImageView) findViewById(DiscoveryResources.IdRes2.photo_shop_album_icon);
        rotateIcon = (ImageView) findViewById(DiscoveryResources.IdRes2.photo_shop_rotate_icon);
        closeIcon = (ImageView) findViewById(DiscoveryResources.IdRes2.photo_shop_close_icon);
        // Only cameraToggle gets a listener here; this class only shows or hides the other four
        // icons.
        cameraToggle.setOnClickListener(clickListener);
    }

    // ======================== 相机管理 ========================

    final void setupCamera() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26879, new Class[0], Void.TYPE).isSupported) return;
        // A new manager is made on each call; the fragments built next receive this instance, so
        // it must exist first.
        cameraManager = new f(this);
        slideProgressBar.resetThumb();
        // setupFragments assigns viewPager, which setupViewPager needs. bindSurface comes after
        // them so that a new clothesFragment gets the holder, and the holder must be set before
        // openCamera or addCallback uses it.
        setupFragments();
        setupViewPager();
        bindSurface();
        updateOpenButton();
        layoutSlideBar();
        // If the surface already exists the camera opens now; otherwise this activity registers
        // once, and surfaceCreated opens it later.
        if (surfaceReady) {
            openCamera();
        } else if (!cameraCallbackAdded) {
            surfaceHolder.addCallback(this);
            cameraCallbackAdded = true;
        }
        // The tab is hidden again here, because updateTabs runs only on start and on tab changes.
        if (!clothesShopEnabled) {
            captureTab.setVisibility(View.GONE);
        }
    }

    void setFlashMode(String flashMode) {
        if (PatchProxy.proxy(new Object[]{flashMode}, this, quickRedirect, false, 26876, new Class[]{String.class}, Void.TYPE).isSupported) return;
        Camera.Parameters parameters = null;
        try {
            // Any Throwable from g() or getParameters leaves parameters null, so no flash mode is
            // applied.
            parameters = cameraManager.g().getParameters();
        } catch (Throwable t) {
            // 相机不可用时不设置闪光灯
        }
        if (parameters != null) {
            parameters.setFlashMode(flashMode);
            try {
                // A failure when writing the parameters back is dropped, so the flash mode
                // silently stays as it was.
                cameraManager.g().setParameters(parameters);
            } catch (Throwable t) {
                // 相机不可用时忽略
            }
        }
    }

    private void bindSurface() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26883, new Class[0], Void.TYPE).isSupported) return;
        surfaceHolder = surfaceView.getHolder();
        if (clothesFragment != null) clothesFragment.setSurfaceHolder(surfaceHolder);
    }

    private void setupViewPager() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26884, new Class[0], Void.TYPE).isSupported) return;
        // Each rebuild installs a new listener, replacing the one from the previous setupCamera.
        viewPager.setOnPageChangeListener(new PhotoShopViewPagerListener());
    }

    private void openCamera() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26885, new Class[0], Void.TYPE).isSupported) return;
        // Only CAMERA is checked here; storage permissions are checked when page 1 is selected.
        if (PermissionHelper.hasAllPermissions(new String[]{Manifest.permission.CAMERA})) {
            if (surfaceHolder == null) throw new IllegalStateException("No SurfaceHolder provided");
            // When a() is true, a rebind happens only in capture mode (activeTab 1), which
            // restarts the preview and autofocus. Either way the method returns without calling
            // prepareCapture.
            if (cameraManager.a()) {
                // 相机已打开
                if (activeTab == 1) {
                    try {
                        cameraManager.a(surfaceHolder);
                        cameraManager.g().startPreview();
                        cameraManager.g().autoFocus(null);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                return;
            }
            try {
                // First-time path: bind the holder, then let the controller prepare capture.
                cameraManager.a(surfaceHolder);
                captureController.prepareCapture();
            } catch (IOException e) {
                // An IOException from binding or preparing shows the camera-error dialog.
                showCameraError();
            } catch (Throwable t) {
                // Throwables with no message are dropped. Of the rest, only those whose message
                // starts with "Fail to connect to camera service" show the non-dismissable
                // warning; others are only logged.
                if (t.getMessage() != null) {
                    DebugLog.warn("Unexpected error initializing camera", String.valueOf(t));
                    if (t.getMessage().startsWith("Fail to connect to camera service")) {
                        showErrorDialog(warningTitle, cameraErrorMessage);
                    }
                }
            }
        } else {
            // The flag makes onResume skip setupCamera until onRequestPermissionsResult, or a
            // resume with CAMERA held, clears it.
            awaitingPermission = true;
            PermissionHelper.requestPermissionsFor(this, PermissionHelper.requestCodeThree, new String[]{Manifest.permission.CAMERA});
        }
    }

    private void setupFragments() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26886, new Class[0], Void.TYPE).isSupported) return;
        viewPager = (PhotoShopViewPager) findViewById(DiscoveryResources.IdRes2.photo_shop_view_pager);
        // Page order matters: index 0 is always the CaptureFragment and index 1 is the clothes
        // page, which onClick, updateTabs and onPageSelected rely on.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CaptureFragment(this, cameraManager));
        if (clothesShopEnabled) {
            clothesFragment = new PhotoClothesFragment(this, cameraManager);
            fragments.add(clothesFragment);
        }
        viewPager.setSwipeEnabled(Boolean.TRUE);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments));
        // ViewPager clamps the index, so a startTab of 1 with a single page shows page 0.
        viewPager.setCurrentItem(startTab);
    }

    // ======================== Tab / 模式切换 ========================

    private void updateTabs(int mode) {
        if (PatchProxy.proxy(new Object[]{mode}, this, quickRedirect, false, 26869, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return;
        // Mode 0 shows the scan title with the capture tab offered; mode 1 is the reverse. Other
        // values only apply the check below.
        switch (mode) {
            case 0:
                titleText.setText("扫条码");
                captureTab.setText("拍照购");
                captureTab.setVisibility(View.VISIBLE);
                scanTab.setVisibility(View.GONE);
                break;
            case 1:
                titleText.setText("拍照购");
                scanTab.setText("扫条码");
                captureTab.setVisibility(View.GONE);
                scanTab.setVisibility(View.VISIBLE);
                break;
        }
        // With the clothes shop off, the capture tab is hidden whatever mode was shown.
        if (!clothesShopEnabled) {
            captureTab.setVisibility(View.GONE);
        }
    }

    private void updateOpenButton() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26877, new Class[0], Void.TYPE).isSupported) return;
        // Restores the default icon, text and color of the open button and the default
        // camera-toggle image.
        openButtonIcon.setImageDrawable(getResources().getDrawable(DiscoveryResources.DrawableRes2.photo_shop_open));
        openButtonText.setText("打开");
        openButtonText.setTextColor(getResources().getColor(DiscoveryResources.ColorRes2.photo_shop_open_text));
        if (cameraToggle != null) {
            cameraToggle.setImageResource(DiscoveryResources.DrawableRes2.photo_shop_camera_toggle);
        }
    }

    // ======================== UI 操作 ========================

    /**
     * 打开商品列表页
     */
    void openProductList() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26890, new Class[0], Void.TYPE).isSupported) return;
        // The list page is routed with these three strings in the bundle under "args".
        ArrayList<String> args = new ArrayList();
        args.add("list_isbn_product");
        args.add("00");
        args.add("1");
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("args", args);
        UrlDispatcher.getInstance().route(mContext, "product_base_list://").open(bundle);
    }

    @Override
    public final void onInputModeEntered() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26891, new Class[0], Void.TYPE).isSupported) return;
        // Input mode hides both the preview area and the zoom bar; onScanModeEntered shows them
        // again.
        previewContainer.setVisibility(View.GONE);
        slideProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onScanModeEntered() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26892, new Class[0], Void.TYPE).isSupported) return;
        previewContainer.setVisibility(View.VISIBLE);
        // Returning to scan mode also resets the tabs to mode 0.
        updateTabs(0);
        slideProgressBar.setVisibility(View.VISIBLE);
    }

    private void showCaptureMode() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26893, new Class[0], Void.TYPE).isSupported) return;
        // Controls and tabs switch first, then startCapture runs. The statics are set to 1 so that
        // a later setupCamera opens page 1 and openCamera restarts the preview. Preview failures
        // are only printed.
        setCurrentId("tab=拍照购");
        switchCaptureMode(true);
        updateTabs(1);
        captureController.startCapture();
        activeTab = 1;
        startTab = 1;
        try {
            cameraManager.g().startPreview();
            cameraManager.g().autoFocus(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.logEventDetailed(mContext, getPageID(), 6722, "", "", 0, "");
    }

    /**
     * 切换底部栏显示（拍照模式 vs 扫条码模式）
     */
    private void switchCaptureMode(boolean isCapture) {
        // The boolean is passed to PatchProxy as the byte 1 or 0.
        if (PatchProxy.proxy(new Object[]{isCapture ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 26894, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) return;
        if (isCapture) {
            captureContainer.setVisibility(View.GONE);
            cameraToggle.setVisibility(View.VISIBLE);
            setControlsVisibility(View.VISIBLE);
        } else {
            captureContainer.setVisibility(View.VISIBLE);
            cameraToggle.setVisibility(View.GONE);
            setControlsVisibility(View.GONE);
            // Only when a() is true: the clothes page refreshes its camera, then the preview is
            // stopped and restarted with autofocus; failures are printed.
            if (cameraManager.a()) {
                if (clothesFragment != null) clothesFragment.refreshCamera();
                try {
                    cameraManager.g().stopPreview();
                    cameraManager.g().startPreview();
                    cameraManager.g().autoFocus(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setControlsVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{visibility}, this, quickRedirect, false, 26895, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return;
        // Flash, album, rotate and close icons always share one visibility.
        flashIcon.setVisibility(visibility);
        albumIcon.setVisibility(visibility);
        rotateIcon.setVisibility(visibility);
        closeIcon.setVisibility(visibility);
    }

    /**
     * 布局滑动条 View
     */
    private void layoutSlideBar() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26867, new Class[0], Void.TYPE).isSupported) return;
        slideProgressBar.setVisibility(View.VISIBLE);
        // The bar is 50 by 240 dp. Example at density 3: dpToPx(50) is 150.5, cast to 150, and
        // dpToPx(240) is 720.5, cast to 720.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpToPx(50.0f), dpToPx(240.0f));
        // Half the display height left outside the camera view's heightRatio. Example: height 1920
        // and ratio 0.75 give 1920 * 0.25 / 2 = 240. Adding dpToPx(68) at density 3, which is 204,
        // gives a top margin of 444.
        int defaultMargin = (int) (getWindowManager().getDefaultDisplay().getHeight() * (1.0f - PhotoShopCameraView.heightRatio) / 2.0f);
        layoutParams.setMargins(0, defaultMargin + dpToPx(68.0f), dpToPx(16.0f), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        slideProgressBar.setLayoutParams(layoutParams);
    }

    // ======================== SurfaceHolder 回调 ========================

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, quickRedirect, false, 26887, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) return;
        // Only the first creation per ready cycle opens the camera; surfaceDestroyed resets the
        // flag so that a new surface opens it again.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder callback stays registered here; only onPause removes it.
        surfaceReady = false;
    }

    // ======================== 工具方法 ========================

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: density 1.5 and 68 dp give 102 + 0.5 = 102.5, cast to 102;
        // 0.3 dp at density 1 gives 0.8, cast to 0.
        return (int) ((density * dp) + 0.5f);
    }

    private void showCameraError() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26896, new Class[0], Void.TYPE).isSupported) return;
        // A new k instance is created for the confirm button and another for cancel.
        new CommonDialog.CommonDialogBuilder(mContext)
                .setHeaderText(getString(DiscoveryResources.StringRes2.camera_error_header))
                .setTitle(getString(DiscoveryResources.StringRes2.camera_error_message))
                .setPositiveButton(DiscoveryResources.StringRes2.dialog_confirm, new k(this))
                .showDialog()
                .setOnCancelListener(new k(this));
    }

    private void showErrorDialog(String title, String message) {
        if (PatchProxy.proxy(new Object[]{title, message}, this, quickRedirect, false, 26897, new Class[]{String.class, String.class}, Void.TYPE).isSupported) return;
        // Touching outside does not dismiss it; cancel and confirm go to two separate listeners
        // that both receive this activity.
        new CommonDialog.CommonDialogBuilder(mContext)
                .setCanceledOnTouchOutside(false)
                .setHeaderText(title)
                .setTitle(message)
                .setOnCancelListener(new ExitDialogCancelListener(this))
                .setPositiveButton(mContext.getString(DiscoveryResources.StringRes2.dialog_confirm), new ExitDialogClickListener(this))
                .showDialog();
    }

    public final PhotoShopViewPager getViewPager() {
        // Returns null until the first setupCamera has run setupFragments.
        return viewPager;
    }

    // ======================== ViewPagerListener ========================

    @NBSInstrumented
    private class PhotoShopViewPagerListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect quickRedirect;

        public void onPageScrollStateChanged(int state) {}

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
			
            if (PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 26911, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }
            // Position 0 restores scan mode and prepares capture; position 1 goes through the
            // storage-permission gate first.
            switch (position) {
                case 0: // 扫条码
                    setCurrentId("tab=扫条码");
                    switchCaptureMode(false);
                    previewContainer.setVisibility(View.VISIBLE);
                    updateTabs(0);
                    captureController.prepareCapture();
                    activeTab = 0;
                    startTab = 0;
                    DebugLog.logEventDetailed(mContext, getPageID(), 6722, "", "", 0, "");
                    break;
                case 1: // 拍照购
                    // Missing storage permissions defer capture mode: the request result is
                    // handled in onRequestPermissionsResult (requestCodeSix), or in onResume
                    // through pendingRefresh.
                    if (PermissionHelper.hasAllPermissions(PermissionHelper.getStoragePermissions())) {
                        showCaptureMode();
                    } else {
                        pendingRefresh = true;
                        PermissionHelper.requestPermissionsFor(PhotoShopActivity.this, PermissionHelper.requestCodeSix, PermissionHelper.getStoragePermissions());
                    }
                    break;
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }
    }
}
