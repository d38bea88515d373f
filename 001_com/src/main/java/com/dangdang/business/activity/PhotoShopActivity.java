/*
 * Runs a camera screen whose ViewPager holds a CaptureFragment on page 0 and, when enabled, a
 * PhotoClothesFragment on page 1. onResume builds the pager and one CameraHelper that both
 * fragments share. It opens the camera right away if the surface already exists, or later from
 * surfaceCreated. Page changes, tab taps and permission results switch between scan mode and photo
 * mode, and that choice lives in static fields that outlast the activity until onDestroy resets
 * them. Images picked from the album are compressed and uploaded through CombineSearchRequest,
 * whose answer opens a search page or falls back to a product list.
 */
package com.dangdang.business.activity;

import android.app.Activity;
import android.content.DialogInterface;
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

import com.dangdang.business.R;
import com.dangdang.business.fragment.CaptureFragment;
import com.dangdang.business.photoshop.adapter.MyViewPagerAdapter;
import com.dangdang.business.photoshop.fragment.PhotoClothesFragment;
import com.dangdang.business.photoshop.listener.PhotoActionListener;
import com.dangdang.business.photoshop.search.CombineSearchRequest;
import com.dangdang.business.photoshop.utils.PhotoShopCameraView;
import com.dangdang.business.photoshop.utils.PhotoShopViewPager;
import com.dangdang.business.util.ImageUtils;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.ManualSlideProgressBar;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.client.CameraErrorListener;
import com.dangdang.client.CameraHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.PermissionUtils;
import com.dangdang.business.util.StatusBarUtils2;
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
 * Acts as the SurfaceHolder callback, so it learns when the preview surface exists. It is also the
 * click listener for the two side tab labels. Each method first hands its arguments to
 * PatchProxy.proxy and skips its own body when that reports isSupported.
 */
@NBSInstrumented
public class PhotoShopActivity extends NormalActivity implements SurfaceHolder.Callback, View.OnClickListener, PhotoActionListener {
    /**
     * Handed to every PatchProxy.proxy call in this class; the numeric argument next to it differs
     * per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Display density, stored statically in onCreate; the static dpToPx reads it, so it must be
     * set before any layout sizes are computed.
     */
    public static float density;
    /**
     * True between surfaceCreated and surfaceDestroyed. setupViews reads it to choose between
     * opening the camera now and waiting for the callback, and onPause reads it to decide whether
     * to unregister. onCreate and onDestroy reset it so a value left by an earlier instance is not
     * trusted.
     */
    public static boolean surfaceReady;
    /**
     * 1 while photo mode is active, 0 otherwise. openCamera only restarts the preview of an
     * already open camera when this is 1, and the header back button only finishes in mode 1 if
     * the clothes preview is active.
     */
    public static int tabMode;
    /**
     * Page index that setupViews restores with setCurrentItem. Because it is static it survives
     * this activity until onDestroy sets it back to 0.
     */
    public static int currentTab;
    /**
     * When true, both the system back key and the header back button go to callback.onBackCapture
     * instead of leaving the screen.
     */
    public static Boolean shouldHandleBack = false;
    /**
     * Copied from the "need_call_back" intent extra in initData; when true the second page is
     * turned off.
     */
    public static boolean needCallBack;
    /**
     * Decides whether the second page and its tab label exist. It is read from KvStore in onCreate
     * and may be cleared by initData.
     */
    private boolean clothShopEnabled;
    /**
     * Set when page 1 is chosen without storage permission. After the user comes back from the
     * settings screen, onResume enters photo mode if the permissions are granted by then.
     */
    private boolean pendingCameraStart;
    private TextView tabCenter;
    private TextView tabLeft;
    private TextView tabRight;
    private RelativeLayout headerRight;
    ImageView rightImage;
    TextView rightText;
    public Point screenSize;
    public CameraHelper cameraHelper;
    Fragment captureFragment;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private PhotoShopViewPager viewPager;
    private RelativeLayout tabLayout;
    private ManualSlideProgressBar progressBar;
    private PhotoClothesFragment clothesFragment;
    /**
     * The attached CaptureFragment, set in onAttachFragment. openCamera, switchToPhotoMode and
     * onPageSelected call it without a null check, so the fragment must have attached before they
     * run.
     */
    private CaptureCallback callback;
    private String warningTitle;
    /**
     * Message shown by showCameraError when the camera service cannot be reached.
     */
    private String cameraErrorMessage;
    /**
     * Cleared when onPause removes the callback, so the next setup adds it again.
     */
    private boolean callbackAdded = false;
    /**
     * Set by openCamera while the camera permission request is open. While it stays true, onResume
     * skips setupViews, so nothing tries to open the camera without permission.
     */
    private boolean cameraPermissionPending = false;
    /**
     * Created once and reused, so setupViews can remove it before adding it and no resume
     * registers it twice.
     */
    private PhotoShopViewPagerListener pageChangeListener;
    /**
     * Kept as a field so openSearchResult can read the response after the asynchronous upload
     * completes.
     */
    private CombineSearchRequest searchRequest;
    private ImageView clothPanel1;
    private ImageView clothPanel2;
    private ImageView clothPanel3;
    private ImageView clothPanel4;
    ImageView flashButton;
    /**
     * The same listener instance is attached to both headerRight and flashButton, so the two
     * controls act through one handler.
     */
    private View.OnClickListener toggleListener = new TorchClickListener(this);

    /**
     * Reads the camera parameters, changes only the flash mode and writes them back. A failure to
     * read (no camera or released camera) or to write (unsupported mode) is swallowed, so the call
     * quietly does nothing then.
     */
    void setFlashMode(String flashMode) {
        if (!PatchProxy.proxy(new Object[]{flashMode}, this, changeQuickRedirect, false, 1177, new Class[]{String.class}, Void.TYPE).isSupported) {
            Camera.Parameters parameters = null;
            try {
                parameters = this.cameraHelper.getCamera().getParameters();
            } catch (Throwable t) {
                // camera not available, nothing to change
            }
            // Parameters stay null when the read above failed, and the write is skipped.
            if (parameters != null) {
                parameters.setFlashMode(flashMode);
                try {
                    this.cameraHelper.getCamera().setParameters(parameters);
                } catch (Throwable t) {
                    // flash mode not supported by this camera
                }
            }
        }
    }

    /**
     * Maps the progress bar ratio onto the camera's zoom index by truncating maxZoom*ratio. For
     * example, maxZoom 30 with ratio 0.5 gives 15, and with 0.99 gives 29 (29.7 truncated).
     * Cameras without zoom are left alone, and any exception is only printed.
     */
    private void onZoomChanged(float ratio) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(ratio)}, this, changeQuickRedirect, false, 1206, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            try {
                Camera.Parameters parameters = this.cameraHelper.getCamera().getParameters();
                if (parameters.isZoomSupported()) {
                    parameters.setZoom((int) (parameters.getMaxZoom() * ratio));
                    this.cameraHelper.getCamera().setParameters(parameters);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Tab 0 shows the centre label with the right label offering the second tab, and tab 1 mirrors
     * this with the left label. Any other value leaves the labels as they were. The right label is
     * hidden afterwards whenever the second page is off, even for tab 0.
     */
    private void switchTab(int tab) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(tab)}, this, changeQuickRedirect, false, 1170, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            switch (tab) {
                case 0:
                    this.tabCenter.setText("扫条码");
                    this.tabRight.setText("拍照购");
                    this.tabRight.setVisibility(View.VISIBLE);
                    this.tabLeft.setVisibility(View.GONE);
                    break;
                case 1:
                    this.tabCenter.setText("拍照购");
                    this.tabLeft.setText("扫条码");
                    this.tabRight.setVisibility(View.GONE);
                    this.tabLeft.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            if (!this.clothShopEnabled) {
                this.tabRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The order matters. The content view must exist before the finders in initHeader and initView
     * run, density must be set before setupViews sizes the progress bar, and clothShopEnabled must
     * be read before initData may clear it. The patched path still ends the create instrumentation
     * before returning.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1171, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        AppLogger.debug("PhotoShopActivity", "onCreate");
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        setPageId(1850);
        setContentView(R.layout.activity_photo_shop);
        setTitleBack(getLayoutInflater().inflate(R.layout.activity_photo_shop, null));
        // A plain launch with no action and type "photoshop" always starts on page 0 in scan mode,
        // whatever the static fields kept from before.
        if (getIntent().getAction() == null && "photoshop".equals(getIntent().getStringExtra("type"))) {
            currentTab = 0;
            tabMode = 0;
        }
        this.mContext = this;
        // Only a stored value of exactly 1 turns the second page on; any other value leaves it
        // off.
        this.clothShopEnabled = KvStore.getInstance().getInt("cloth_shop") == 1;
        this.warningTitle = "温馨提示";
        this.cameraErrorMessage = "未能成功开启相机，请查看是否开启相机权限";
        this.screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(this.screenSize);
        density = this.mContext.getResources().getDisplayMetrics().density;
        // Cleared so setupViews waits for surfaceCreated instead of opening the camera on a
        // surface that does not exist yet.
        surfaceReady = false;
        initHeader();
        initData();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Finds the header views that setupViews and setPhotoMode later change. The back listener is
     * only set when the header contains a back view.
     */
    private void initHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageView header_back = (ImageView) findViewById(R.id.header_back);
        this.headerRight = (RelativeLayout) findViewById(R.id.header_right);
        this.rightImage = (ImageView) findViewById(R.id.right_image);
        this.rightText = (TextView) findViewById(R.id.right_text);
        if (header_back != null) {
            header_back.setOnClickListener(v -> onHeaderBackClick(v));
        }
        initListener();
    }

    /**
     * Only wires headerRight when it was found, so a layout without it leaves the listener unset.
     */
    private void initListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1176, new Class[0], Void.TYPE).isSupported && this.headerRight != null) {
            this.headerRight.setOnClickListener(this.toggleListener);
        }
    }

    /**
     * With shouldHandleBack set, the capture fragment handles the press. Otherwise the activity
     * finishes in scan mode, or in photo mode when the clothes preview is active. Photo mode
     * without an active preview does nothing. The click is tracked on every path.
     */
    @SensorsDataInstrumented
    private void onHeaderBackClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1205, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.header_back) {
            if (shouldHandleBack) {
                callback.onBackCapture();
            } else if (tabMode != 1 || (clothesFragment != null && clothesFragment.previewActive)) {
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initData() {
        // Because of the && short-circuit, needCallBack is only assigned when the patched path did
        // not take over, and a true value turns the second page off.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1172, new Class[0], Void.TYPE).isSupported && (needCallBack = getIntent().getBooleanExtra("need_call_back", false))) {
            this.clothShopEnabled = false;
        }
    }

    /**
     * Connects the zoom bar to onZoomChanged, then sets up the tab labels for currentTab and finds
     * the flash button and cloth panels.
     */
    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1166, new Class[0], Void.TYPE).isSupported) {
            this.surfaceView = (SurfaceView) findViewById(R.id.surface);
            this.tabLayout = (RelativeLayout) findViewById(R.id.re_tab);
            this.progressBar = (ManualSlideProgressBar) findViewById(R.id.ms_progressbar);
            this.progressBar.setOnProgressChangeListener(ratio -> onZoomChanged(ratio));
            initTab();
            initCatPool();
            initCatPanel();
        }
    }

    private void initTab() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1174, new Class[0], Void.TYPE).isSupported) {
            this.tabCenter = (TextView) findViewById(R.id.tv_tab_center);
            this.tabLeft = (TextView) findViewById(R.id.tv_tab_left_1);
            this.tabRight = (TextView) findViewById(R.id.tv_tab_right_1);
            this.tabLeft.setOnClickListener(this);
            this.tabRight.setOnClickListener(this);
        }
    }

    /**
     * Applies the current static tab to the labels before the pager exists, so the header matches
     * the page that setupViews will restore.
     */
    private void initCatPool() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1169, new Class[0], Void.TYPE).isSupported) {
            switchTab(currentTab);
        }
    }

    /**
     * The flash button shares toggleListener with headerRight. The four panel views are shown and
     * hidden together by setClothPanelVisibility.
     */
    private void initCatPanel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1167, new Class[0], Void.TYPE).isSupported) {
            this.flashButton = (ImageView) findViewById(R.id.photo_cloth_flash);
            this.clothPanel1 = (ImageView) findViewById(R.id.iv_cloth_panel_1);
            this.clothPanel2 = (ImageView) findViewById(R.id.iv_cloth_panel_2);
            this.clothPanel3 = (ImageView) findViewById(R.id.iv_cloth_panel_3);
            this.clothPanel4 = (ImageView) findViewById(R.id.iv_cloth_panel_4);
            this.flashButton.setOnClickListener(this.toggleListener);
        }
    }

    /**
     * Listens for page selection, the only event used here; scroll events are ignored.
     */
    @NBSInstrumented
    private class PhotoShopViewPagerListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        PhotoShopViewPagerListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Page 0 puts back scan mode, meaning header controls, visible tabs and a restarted
         * preview, and tells the capture fragment it is ready. Page 1 enters photo mode only when
         * storage permissions are held. Otherwise it asks for them with codeSix, and
         * onRequestPermissionsResult finishes the switch.
         */
        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 1210, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }
            switch (position) {
                case 0:
                    PhotoShopActivity.this.setCurrentId("tab=扫条码");
                    // setPhotoMode(false) runs before tabMode is set back to 0 below, so it still
                    // sees the previous mode's state.
                    PhotoShopActivity.this.setPhotoMode(false);
                    PhotoShopActivity.this.tabLayout.setVisibility(View.VISIBLE);
                    PhotoShopActivity.this.switchTab(0);
                    PhotoShopActivity.this.callback.onCaptureReady();
                    PhotoShopActivity.tabMode = 0;
                    PhotoShopActivity.currentTab = 0;
                    AppLogger.logEvent(PhotoShopActivity.this.mContext, PhotoShopActivity.this.getPageID(), 6722, "", "", 0, "");
                    break;
                case 1:
                    // Both branches break out of the switch, and the exit instrumentation below
                    // runs either way.
                    if (!PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
                        // remember to open photo mode once the permissions are granted
                        PhotoShopActivity.this.pendingCameraStart = true;
                        PermissionUtils.requestPermissions2(PhotoShopActivity.this, PermissionUtils.codeSix, PermissionUtils.storagePermissions());
                        break;
                    } else {
                        PhotoShopActivity.this.switchToPhotoMode();
                        break;
                    }
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }
    }

    /**
     * Implemented by the fragment that onAttachFragment casts. onBackCapture runs on back when
     * shouldHandleBack is set, onCaptureReady after the camera opens and on the return to page 0,
     * onPauseCapture in onPause, and onPreviewStarted on entering photo mode.
     */
    public interface CaptureCallback {
        void onBackCapture();

        void onCaptureReady();

        void onPauseCapture();

        void onPreviewStarted();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1175, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (this.viewPager != null && this.viewPager.getAdapter() != null && this.viewPager.getAdapter().getCount() == 1) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            int id = v.getId();
            // The left label goes back to page 0 only while the clothes preview is active. The
            // right label always moves to page 1, which reaches onPageSelected and the permission
            // check there.
            if (id == R.id.tv_tab_left_1) {
                if (this.clothesFragment != null && this.clothesFragment.previewActive) {
                    this.viewPager.setCurrentItem(0);
                }
            } else if (id == R.id.tv_tab_right_1) {
                this.viewPager.setCurrentItem(1);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * When the app comes back from the settings screen, photo mode starts if a page 1 switch was
     * waiting and storage is now granted. This runs before setupViews, against the camera and
     * fragment of the earlier setup. A granted camera permission clears the pending flag, and a
     * still-missing one stops here so the camera is not set up.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1179, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        if (PermissionUtils.returnedFromSettings) {
            PermissionUtils.returnedFromSettings = false;
            if (this.pendingCameraStart && PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
                switchToPhotoMode();
            }
        }
        if (this.cameraPermissionPending && PermissionUtils.hasPermission("android.permission.CAMERA")) {
            this.cameraPermissionPending = false;
        }
        if (this.cameraPermissionPending) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        setupViews();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Runs on every resume and on a granted camera permission. It builds a new CameraHelper
     * (onPause closes the old one), a new adapter and fragment list, re-registers the page
     * listener, resets the header and flash icons and places the zoom bar. Last, it opens the
     * camera or waits for the surface.
     */
    private void setupViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1180, new Class[0], Void.TYPE).isSupported) {
            // With state saving off, the old fragment is dropped here, so the block below creates
            // a new CaptureFragment bound to the new CameraHelper.
            if (this.mContext != null && StringUtils.isStateSaveDisabled(this.mContext)) {
                this.captureFragment = null;
            }
            this.cameraHelper = new CameraHelper(this);
            this.progressBar.resetThumb();
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1187, new Class[0], Void.TYPE).isSupported) {
                this.viewPager = (PhotoShopViewPager) findViewById(R.id.viewpager);
                List<Fragment> fragmentList = new ArrayList<>();
                if (StringUtils.isStateSaveDisabled(this.mContext)) {
                    if (this.captureFragment == null) {
                        this.captureFragment = new CaptureFragment(this, this.cameraHelper);
                    }
                } else {
                    this.captureFragment = new CaptureFragment(this, this.cameraHelper);
                }
                fragmentList.add(this.captureFragment);
                // Page 1 exists only when enabled, so the adapter holds one or two fragments, and
                // onClick treats a count of 1 as tabs off.
                if (this.clothShopEnabled) {
                    this.clothesFragment = new PhotoClothesFragment(this, this.cameraHelper);
                    fragmentList.add(this.clothesFragment);
                }
                this.viewPager.setSwipeEnabled(Boolean.TRUE);
                this.viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList));
                this.viewPager.setCurrentItem(currentTab);
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1185, new Class[0], Void.TYPE).isSupported) {
                if (this.pageChangeListener == null) {
                    this.pageChangeListener = new PhotoShopViewPagerListener();
                }
                // Removing before adding keeps one registration across repeated resumes.
                this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
                this.viewPager.addOnPageChangeListener(this.pageChangeListener);
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1184, new Class[0], Void.TYPE).isSupported) {
                // The clothes fragment gets the same holder the activity uses for the preview.
                this.surfaceHolder = this.surfaceView.getHolder();
                if (this.clothesFragment != null) {
                    this.clothesFragment.setSurfaceHolder(this.surfaceHolder);
                }
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1178, new Class[0], Void.TYPE).isSupported) {
                // The header right control and the flash button go back to their initial icons
                // each time the camera is rebuilt.
                this.rightImage.setImageDrawable(getResources().getDrawable(R.drawable.photoshop_open_icon));
                this.rightText.setText("打开");
                this.rightText.setTextColor(getResources().getColor(R.color.photo_shop_white));
                if (this.flashButton != null) {
                    this.flashButton.setImageResource(R.drawable.photo_cloth_flash_close);
                }
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1168, new Class[0], Void.TYPE).isSupported) {
                this.progressBar.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(dpToPx(50.0f), dpToPx(240.0f));
                // The bar is 50x240 dp, with its top set to half the area outside
                // PhotoShopCameraView.heightRatio plus 68 dp. Example: a height of 2000 px,
                // heightRatio 0.8 and density 3 give (2000*0.2)/2 = 200 plus 204 = 404 px.
                int top = (int) ((getWindowManager().getDefaultDisplay().getHeight() * (1.0f - PhotoShopCameraView.heightRatio)) / 2.0f) + dpToPx(68.0f);
                progressLayoutParams.setMargins(0, top, dpToPx(16.0f), 0);
                progressLayoutParams.addRule(11);
                this.progressBar.setLayoutParams(progressLayoutParams);
            }
            // If the surface already exists the camera opens now. Otherwise the callback is added
            // once, and callbackAdded stops duplicate registrations across resumes.
            if (surfaceReady) {
                openCamera();
            } else if (!this.callbackAdded) {
                this.surfaceHolder.addCallback(this);
                this.callbackAdded = true;
            }
            if (!this.clothShopEnabled) {
                this.tabRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pauses the fragment and closes the camera. The surface callback is dropped only while the
     * surface is not ready; callbackAdded is cleared so the next setup registers again. With a
     * ready surface it stays registered, so surfaceDestroyed can still clear surfaceReady.
     */
    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1181, new Class[0], Void.TYPE).isSupported) {
            if (this.callback != null) {
                this.callback.onPauseCapture();
            }
            if (this.cameraHelper != null) {
                this.cameraHelper.close();
            }
            if (!surfaceReady && this.surfaceHolder != null) {
                this.surfaceHolder.removeCallback(this);
                this.callbackAdded = false;
            }
            super.onPause();
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1182, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
        }
    }

    /**
     * Resets all static state, so the next launch starts on page 0 in scan mode with no custom
     * back handling.
     */
    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1183, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            this.cameraHelper = null;
            shouldHandleBack = false;
            tabMode = 0;
            currentTab = 0;
            surfaceReady = false;
        }
    }

    /**
     * Without camera permission it requests it with codeThree and marks it pending; the answer
     * comes back in onRequestPermissionsResult. A missing holder is a programming error and
     * throws. An already open camera is only reopened, with preview and autofocus restarted, in
     * photo mode. Otherwise it opens the camera and notifies the capture fragment.
     */
    private void openCamera() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1186, new Class[0], Void.TYPE).isSupported) {
            if (!PermissionUtils.hasPermissions(new String[]{"android.permission.CAMERA"})) {
                this.cameraPermissionPending = true;
                PermissionUtils.requestPermissions2(this, PermissionUtils.codeThree, new String[]{"android.permission.CAMERA"});
            } else if (this.surfaceHolder == null) {
                throw new IllegalStateException("No SurfaceHolder provided");
            } else {
                if (this.cameraHelper.isOpen()) {
                    if (tabMode == 1) {
                        try {
                            this.cameraHelper.open(this.surfaceHolder);
                            this.cameraHelper.getCamera().startPreview();
                            this.cameraHelper.getCamera().autoFocus(null);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                    return;
                }
                try {
                    this.cameraHelper.open(this.surfaceHolder);
                    this.callback.onCaptureReady();
                } catch (IOException e2) {
                    showCameraErrorDialog();
                } catch (Throwable e3) {
                    if (e3.getMessage() != null) {
                        AppLogger.warn("Unexpected error initializing camera", String.valueOf(e3));
                        if (e3.getMessage().startsWith("Fail to connect to camera service")) {
                            showCameraError(this.warningTitle, this.cameraErrorMessage);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * The surfaceReady guard makes only the first creation open the camera, until surfaceDestroyed
     * clears it.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 1188, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported && !surfaceReady) {
            surfaceReady = true;
            openCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (!PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 1189, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            super.onAttachFragment(fragment);
            // Only a CaptureFragment becomes the callback; the clothes fragment attaches without
            // changing it.
            if (fragment instanceof CaptureFragment) {
                this.callback = (CaptureCallback) fragment;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 1190, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results without data are ignored. A successful gallery pick with an empty path falls
            // back to the product list. Otherwise the image is compressed with 600 and 800 as
            // limits and uploaded, and openSearchResult runs when the upload completes.
            // AlbumPicker also receives every result that has data.
            if (data != null) {
                if (requestCode == ImageUtils.REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK) {
                    String imagePath = ImageUtils.getImagePathFromIntent(this, data);
                    if (TextUtils.isEmpty(imagePath)) {
                        openProductList();
                        return;
                    }
                    String filePath = com.dangdang.core.utils.ImageUtils.compressImage(imagePath, 600, 800);
                    this.searchRequest = new CombineSearchRequest(this);
                    this.searchRequest.setImagePath(filePath);
                    this.searchRequest.asyncUploadRequest(() -> openSearchResult());
                }
                AlbumPicker.onActivityResult(requestCode, resultCode, data, new PhotoPickListener(this));
            }
        }
    }

    /**
     * Sets currentTab back to 0, so returning to this screen shows the scan page. A failed check
     * or an empty or missing item list opens the product list. Otherwise the result is passed as
     * the "data" extra to the photo search route.
     */
    private void openSearchResult() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1204, new Class[0], Void.TYPE).isSupported) {
            currentTab = 0;
            if (this.searchRequest.checkResponse()) {
                if (this.searchRequest.getResult() == null || this.searchRequest.getResult().getItems() == null || this.searchRequest.getResult().getItems().size() == 0) {
                    openProductList();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", this.searchRequest.getResult());
                UrlDispatcher.getInstance().resolveAction(this.mContext, "ddphotoshopsearch://").withExtras(bundle).start();
                return;
            }
            openProductList();
        }
    }

    /**
     * Opens the product list route with a fixed argument list under "args".
     */
    private void openProductList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1191, new Class[0], Void.TYPE).isSupported) {
            ArrayList<String> serachParms = new ArrayList<>();
            serachParms.add("list_isbn_product");
            serachParms.add("00");
            serachParms.add("1");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("args", serachParms);
            UrlDispatcher.getInstance().resolveAction(this.mContext, "product_base_list://").startWithExtras(bundle);
        }
    }

    /**
     * Hides the tab row and zoom bar while the fragment's camera switch is active; onCameraReset
     * shows them again and puts the labels back to tab 0.
     */
    @Override
    public final void onCameraSwitched() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1192, new Class[0], Void.TYPE).isSupported) {
            this.tabLayout.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCameraReset() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1193, new Class[0], Void.TYPE).isSupported) {
            this.tabLayout.setVisibility(View.VISIBLE);
            switchTab(0);
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onPageSelected, from onResume and after storage permission is granted. It
     * updates the labels and static state, then restarts the preview with autofocus. Camera
     * errors, including a null camera, are printed and the event is still logged.
     */
    void switchToPhotoMode() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1194, new Class[0], Void.TYPE).isSupported) {
            setCurrentId("tab=拍照购");
            setPhotoMode(true);
            switchTab(1);
            this.callback.onPreviewStarted();
            tabMode = 1;
            currentTab = 1;
            try {
                this.cameraHelper.getCamera().startPreview();
                this.cameraHelper.getCamera().autoFocus(null);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            AppLogger.logEvent(this.mContext, getPageID(), 6722, "", "", 0, "");
        }
    }

    /**
     * Turning photo mode on only swaps the visible controls. Turning it off also swaps them back
     * and, if the camera is open, lets the clothes fragment restore the camera before the preview
     * is stopped, restarted and refocused.
     */
    void setPhotoMode(boolean on) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(on ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1195, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (on) {
                this.headerRight.setVisibility(View.GONE);
                this.flashButton.setVisibility(View.VISIBLE);
                setClothPanelVisibility(View.VISIBLE);
                return;
            }
            this.headerRight.setVisibility(View.VISIBLE);
            this.flashButton.setVisibility(View.GONE);
            setClothPanelVisibility(View.GONE);
            if (this.cameraHelper.isOpen()) {
                if (this.clothesFragment != null) {
                    this.clothesFragment.restoreCamera();
                }
                try {
                    this.cameraHelper.getCamera().stopPreview();
                    this.cameraHelper.getCamera().startPreview();
                    this.cameraHelper.getCamera().autoFocus(null);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows or hides all four cloth panels together.
     */
    private void setClothPanelVisibility(int visibility) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, this, changeQuickRedirect, false, 1196, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.clothPanel1.setVisibility(visibility);
            this.clothPanel2.setVisibility(visibility);
            this.clothPanel3.setVisibility(visibility);
            this.clothPanel4.setVisibility(visibility);
        }
    }

    /**
     * Rounds to the nearest pixel for positive values by adding 0.5 before truncating. Example: 50
     * dp at density 2.75 is 137.5 + 0.5 = 138 px.
     */
    private static int dpToPx(float dp) {
        return (int) ((density * dp) + 0.5f);
    }

    /**
     * The same listener class serves the confirm button and the cancel event.
     */
    private void showCameraErrorDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1197, new Class[0], Void.TYPE).isSupported) {
            new CommonDialog.CommonDialogBuilder(this.mContext).setTitle(getString(R.string.app_name)).setMessage(getString(R.string.msg_camera_framework_bug)).setPositiveButton(R.string.sure, new CameraErrorListener(this)).show().setOnCancelListener(new CameraErrorListener(this));
        }
    }

    private void onErrorDialogDismiss(DialogInterface dialog) {
        if (!PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 1203, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            finish();
        }
    }

    /**
     * The dialog cannot be cancelled. Confirming finishes the activity, and the dismiss listener
     * finishes it as well.
     */
    private void showCameraError(String msgTitle, String errorMsg) {
        if (!PatchProxy.proxy(new Object[]{msgTitle, errorMsg}, this, changeQuickRedirect, false, 1198, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            new CommonDialog.CommonDialogBuilder(this.mContext).setCancelable(false).setTitle(msgTitle).setMessage(errorMsg).setOnDismissListener(dialog -> onErrorDialogDismiss(dialog)).setPositiveButton(this.mContext.getString(R.string.sure), (dialog, which) -> onErrorConfirmed(dialog, which)).show();
        }
    }

    @SensorsDataInstrumented
    private void onErrorConfirmed(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 1202, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            finish();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Null until the first setupViews has run.
     */
    public final PhotoShopViewPager getViewPager() {
        return this.viewPager;
    }

    /**
     * Same rule as the header back button, except that without shouldHandleBack the default back
     * handling always applies.
     */
    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1199, new Class[0], Void.TYPE).isSupported) {
            if (shouldHandleBack) {
                this.callback.onBackCapture();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Overridden with an empty body, so calls to it on this activity do nothing.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperate) {
    }

    /**
     * Empty result arrays, as from an interrupted request, are ignored. For the camera request, a
     * grant reruns setupViews. A denial without a rationale sends the user to the settings dialog;
     * otherwise the request dialog explains and can ask again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 1200, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == PermissionUtils.codeThree && grantResults.length > 0) {
                if (PermissionUtils.hasPermission("android.permission.CAMERA")) {
                    this.cameraPermissionPending = false;
                    setupViews();
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                    PermissionUtils.showSettingDialog(this, "为保证您正常使用扫条码等服务，需要获取您的相机权限，请允许", true);
                } else {
                    PermissionUtils.showRequestDialog(this, "为保证您正常使用扫条码等服务，需要获取您的相机权限，请允许", this, true, requestCode, permissions);
                }
            } else if (requestCode != PermissionUtils.codeSix || grantResults.length <= 0) {
            } else {
                // With state saving off, the old capture fragment is dropped so the next
                // setupViews builds a new one.
                if (StringUtils.isStateSaveDisabled(this.mContext)) {
                    this.captureFragment = null;
                }
                // first look for a permanently denied permission, then for any denied one
                int length = grantResults.length;
                int i = 0;
                // The first pass stops at the first denied permission without a rationale and
                // offers the settings dialog. The second pass stops at any denied one and offers
                // the request dialog; both dialogs rerun setupViews through their listener. Only
                // when every result is granted does photo mode start. Example: results [granted,
                // denied], where the denied one still has a rationale, pass the first loop and hit
                // the request dialog.
                while (true) {
                    if (i >= length) {
                        int length2 = grantResults.length;
                        int j = 0;
                        while (true) {
                            if (j >= length2) {
                                switchToPhotoMode();
                                break;
                            } else if (grantResults[j] != PackageManager.PERMISSION_GRANTED) {
                                PermissionUtils.showRequestDialogWithListener(() -> setupViews(), this.mContext, getResources().getString(R.string.permission_storage), this, false, requestCode, permissions);
                                break;
                            } else {
                                j++;
                            }
                        }
                        break;
                    } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        PermissionUtils.showSettingDialogWithListener(() -> setupViews(), this.mContext, getResources().getString(R.string.permission_storage), false);
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
    }

    /**
     * With state saving off, super is skipped, so the base class saves no state and recreation
     * relies on setupViews building new fragments.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (!PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 1201, new Class[]{Bundle.class}, Void.TYPE).isSupported && !StringUtils.isStateSaveDisabled(this.mContext)) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the monitoring agent, then uses the default key handling.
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
        // Tells the monitoring agent the activity started before the base onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
