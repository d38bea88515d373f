/*
 * Runs a barcode scanning page inside PhotoShopActivity that switches between a live camera scan
 * view and a manual entry form. The host activity drives it through the CaptureCallback methods.
 * Both onResume and the visibility hint lead into onLazyLoad, which resets the views, reloads the
 * beep and vibrate preferences and starts a CaptureHandler once the shared camera is open. Decoded
 * results arrive in onResult, and typed codes come from the confirm button. Either kind is handed
 * back to the calling activity or routed through UrlDispatcher to a product list, a web page or a
 * deep link. Static flags on PhotoShopActivity (shouldHandleBack, surfaceReady, tabMode,
 * needCallBack, currentTab) act as shared state read and written here.
 */
package com.dangdang.business.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.R;
import com.dangdang.business.activity.PhotoShopActivity;
import com.dangdang.business.photoshop.listener.PhotoActionListener;
import com.dangdang.client.CameraHelper;
import com.dangdang.client.CaptureHandler;
import com.dangdang.client.InactivityTimer;
import com.dangdang.client.ViewfinderView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

@NBSInstrumented
public class CaptureFragment extends PhotoBaseFragment implements PhotoShopActivity.CaptureCallback {
    public static ChangeQuickRedirect patchRedirect5;
    /**
     * 扫描条码后返回的声音
     */
    private MediaPlayer beepPlayer;
    /**
     * 是否播放扫描条码后返回的声音
     */
    private boolean playBeep;
    /**
     * Read from the preferences_vibrate preference in onLazyLoad, defaulting to false; when set,
     * playBeepSoundAndVibrate vibrates for 200 ms.
     */
    private boolean vibrateOnScan;
    /**
     * 扫描处理的Handler
     */
    private CaptureHandler scanner;
    /**
     * 解码格式
     */
    private Vector<BarcodeFormat> decodeResults;
    /**
     * Filled from string resources in initView; searchHint and hotTip become the message and title
     * of the dialog shown when the manual field is submitted empty.
     */
    private String barcodeHint = "";
    private String searchHint = "";
    private String hotTip = "";
    private CameraHelper cameraManager;
    private View rootView;
    private ViewfinderView viewfinderView;
    /**
     * Reset to null in onLazyLoad and passed, together with decodeResults, into each new
     * CaptureHandler.
     */
    private String lastCode = null;
    private TextView statusView;
    private EditText inputText;
    private InactivityTimer inactivityTimer;
    private RelativeLayout captureLayout;
    private RelativeLayout writeLayout;
    private Button writeButton;
    /**
     * Set in onResume and never cleared in this class, so after the first resume onLazyLoad
     * depends only on visibleToUser.
     */
    private boolean resumed;
    private PhotoActionListener photoListener;
    /**
     * Fetched in onResume; until then showCapture and onPauseCapture skip hiding the keyboard.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Cast from getActivity() in onAttach, so this fragment must be attached to a
     * PhotoShopActivity or the cast throws ClassCastException.
     */
    private PhotoShopActivity photoShopActivity;
    /**
     * 扫描开始时间
     */
    private long startTime = 0;

    /**
     * 播放完成监听
     */
    private final MediaPlayer.OnCompletionListener completionListener = player -> rewindBeep(player);

    /**
     * The no-argument form leaves photoListener and cameraManager null; with no camera helper,
     * onCaptureReady never starts a scanner.
     */
    public CaptureFragment() {
        AppLogger.debug("PhotoShopActivity", "CaptureFragment");
    }

    /**
     * Takes the host's shared CameraHelper; this class never opens or releases the camera, and
     * only stops its preview when switching to manual input.
     */
    public CaptureFragment(PhotoActionListener listener, CameraHelper mCameraManager) {
        this.photoListener = listener;
        cameraManager = mCameraManager;
    }

    @Override
    public void onAttach(Context context) {
        // When PatchProxy reports the call as supported, the method returns before doing its own
        // work; the same guard opens many methods below.
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect5, false, 1317, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept for the getViewPager calls in showCapture and showWriteInput.
        photoShopActivity = (PhotoShopActivity) getActivity();
    }

    public final CameraHelper getCameraManager() {
        return cameraManager;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.business.fragment.CaptureFragment", container);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect5, false, 1318, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        // A patched result supplies the view, and the NBS end marker is still recorded before
        // returning.
        if (patchResult.isSupported) {
            View view = (View) patchResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.business.fragment.CaptureFragment");
            return view;
        }
        // Dropping the handler reference lets the next onCaptureReady build a fresh CaptureHandler
        // for this view.
        scanner = null;
        // The inflated view is cached in rootView, so a recreated view reuses the same widgets and
        // initView runs only once per fragment instance.
        if (rootView == null) {
            // 初始化界面
            rootView = inflater.inflate(R.layout.fragment_capture, container, false);
            initView(rootView);
        }
        AppLogger.debug("PhotoShopActivity", "onCreateView");
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.business.fragment.CaptureFragment");
        return view;
    }

    @Override
    public final void onCaptureReady() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug("PhotoShopActivity", "sao");
        // The timer is created in initData, so it is null until the fragment has been lazily
        // loaded.
        if (inactivityTimer != null) {
            inactivityTimer.onResume();
        }
        // A handler starts only when none is running, manual input mode is off (shouldHandleBack
        // false) and the shared camera is open, so repeated calls never stack handlers.
        if (this.scanner == null && !PhotoShopActivity.shouldHandleBack && cameraManager != null && cameraManager.isOpen()) {
            this.scanner = new CaptureHandler(this, decodeResults, lastCode, cameraManager);
            AppLogger.debug("PhotoShopActivity", "saonew" + this.scanner);
        } else {
            AppLogger.debug("PhotoShopActivity", "sao" + this.scanner);
        }
    }

    @Override
    public final void onPreviewStarted() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug("PhotoShopActivity", "stopCapture");
        // Stops decoding but leaves the camera preview running, because back is false.
        this.stopScanner(false);
    }

    /**
     * Quits and forgets the current CaptureHandler; with back true it first stops the camera
     * preview, as showWriteInput needs when the camera view is hidden. With no handler it returns
     * at once, so a second call does nothing.
     */
    private void stopScanner(boolean back) {
        if (PatchProxy.proxy(new Object[]{back ? (byte) 1 : (byte) 0}, this, patchRedirect5, false, 1323, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (scanner == null) {
            return;
        }
        if (back) {
            cameraManager.stopPreview();
        }
        scanner.quit();
        scanner = null;
    }

    @Override
    public final void onBackCapture() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Leaves manual entry and restarts scanning through showCapture.
        showCapture();
    }

    @Override
    public final void onPauseCapture() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Decoding stops but the preview keeps running; the keyboard is hidden only when the input
        // service is active and the field exists.
        stopScanner(false);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            if (inputText != null) {
                inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
            }
        }
        if (inactivityTimer != null) {
            inactivityTimer.onPause();
        }
        AppLogger.debug("PhotoShopActivity", "stop");
    }

    /**
     * 倒回beep的起始位置
     */
    private static void rewindBeep(MediaPlayer player) {
        if (PatchProxy.proxy(new Object[]{player}, null, patchRedirect5, true, 1350, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Rewinds after each playback, so playBeepSoundAndVibrate can start the prepared beep
        // again from the beginning.
        player.seekTo(0);
    }

    /**
     * 返回扫描结果窗口
     */
    public final ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * 返回扫描监听的handler
     */
    public final Handler getHandler() {
        // Returns the CaptureHandler as a plain Handler, or null while scanning is stopped, so
        // callers must check for null.
        return scanner;
    }

    @Override
    public final void onLazyLoad() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a context nothing can be loaded, so the call is skipped.
        if (mContext == null) return;
        // Loading runs only after onResume and while the page is visible, so whichever of onResume
        // or setUserVisibleHint(true) comes second triggers it, and it runs again on each later
        // resume or reshow.
        if (resumed && this.visibleToUser) {
            AppLogger.debug("PhotoShopActivity", "lazy");
            initData();
            this.reLoad();
            // Starts the timing that doResult reports when the fragment pauses.
            startTime = System.currentTimeMillis();
            decodeResults = null;
            lastCode = null;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            playBeep = prefs.getBoolean("preferences_play_beep", true);
            if (playBeep) {
                AudioManager audioService = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                // The beep is turned off whenever the ringer is silent or on vibrate, even if the
                // preference allows it.
                if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    playBeep = false;
                }
            }
            vibrateOnScan = prefs.getBoolean("preferences_vibrate", false);
            // Must follow the playBeep decision, because initBeepPlayer only builds a player when
            // playBeep is true.
            initBeepPlayer();
            // If the preview surface is already ready, scanning starts now; otherwise it waits for
            // a later onCaptureReady call.
            if (PhotoShopActivity.surfaceReady) {
                onCaptureReady();
            }// 开始扫描
            // A page left in manual input mode is shown in that mode again; onCaptureReady then
            // only resumes the inactivity timer, since shouldHandleBack blocks a new handler.
            if (PhotoShopActivity.shouldHandleBack) {
                onCaptureReady();
                showWriteInput();
            }
        }
    }

    /**
     * Hands the code back to the activity that started the scanner under the extra key scan_code
     * with RESULT_OK, then finishes that activity; a detached fragment does nothing.
     */
    private void returnResult(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, patchRedirect5, false, 1331, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("scan_code", code);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Restores camera mode: it hides the keyboard, swaps the layouts and re-enables pager swiping.
     * It clears shouldHandleBack before calling onCaptureReady, whose handler check needs that
     * flag false.
     */
    private void showCapture() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
        captureLayout.setVisibility(View.VISIBLE);
        writeLayout.setVisibility(View.GONE);
        viewfinderView.setVisibility(View.VISIBLE);
        if (photoListener != null) {
            photoListener.onCameraReset();
        }
        photoShopActivity.getViewPager().setSwipeEnabled(Boolean.TRUE);
        PhotoShopActivity.shouldHandleBack = Boolean.FALSE;
        onCaptureReady();
    }

    /**
     * Enters manual mode: it disables pager swiping, stops both the decoder and the preview with
     * stopScanner(true) and shows the keyboard. Setting shouldHandleBack keeps onCaptureReady from
     * restarting the scanner until showCapture clears the flag.
     */
    private void showWriteInput() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        captureLayout.setVisibility(View.GONE);
        writeLayout.setVisibility(View.VISIBLE);
        viewfinderView.setVisibility(View.GONE);
        photoShopActivity.getViewPager().setSwipeEnabled(Boolean.FALSE);
        if (photoListener != null) {
            photoListener.onCameraSwitched();
        }
        stopScanner(true);
        inputText.setFocusable(true);
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        inputMethodManager.showSoftInput(inputText, 0);
        PhotoShopActivity.shouldHandleBack = Boolean.TRUE;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.business.fragment.CaptureFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1334, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.business.fragment.CaptureFragment");
            return;
        }
        super.onResume();
        // The input manager must exist before onLazyLoad runs, because onLazyLoad may call
        // showWriteInput, which shows the keyboard through it.
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        resumed = true;
        onLazyLoad();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.business.fragment.CaptureFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info("photoshop", "CapturePause");
        // Logs the elapsed scan time before the pause completes.
        doResult();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Frees the timer and the beep player; beepPlayer is set to null so a later initBeepPlayer
        // would build a new one.
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 处理扫描结果
     */
    public final void onResult(Result rawResult) {
        if (PatchProxy.proxy(new Object[]{rawResult}, this, patchRedirect5, false, 1338, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // A failure from the timer is printed and ignored, so the decoded result is still
            // handled.
            inactivityTimer.onActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only tab mode 0 acts on a code. In any other mode the result is dropped, the handler is
        // stopped and onCaptureReady is asked to start a fresh one so scanning continues.
        if (PhotoShopActivity.tabMode == 0) {
            playBeepSoundAndVibrate();
            handleDecode(rawResult);
        } else {
            stopScanner(false);
            onCaptureReady();
        }
    }

    /**
     * 解析条码内容并跳转
     */
    private void handleDecode(Result rawResult) {
        if (PatchProxy.proxy(new Object[]{rawResult}, this, patchRedirect5, false, 1339, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
        }
        // These widgets stay hidden after dispatch; statusView and writeButton come back only
        // through reLoad on the next lazy load.
        statusView.setVisibility(View.INVISIBLE);
        viewfinderView.setVisibility(View.GONE);
        writeButton.setVisibility(View.GONE);
        String result;
        // The ZXing ResultParser picks a typed reading of the raw text, such as a URL or product
        // code, and getDisplayResult gives its readable form. Carriage returns are stripped before
        // the empty check.
        result = ResultParser.parseResult(rawResult).getDisplayResult();
        result = result.replace("\r", "");
        if (TextUtils.isEmpty(result)) {
            showFailDialog(getString(R.string.hot_tip), getString(R.string.fail_tip));
        } else {
            PhotoShopActivity.currentTab = 0;
            if (PhotoShopActivity.needCallBack) {
                returnResult(result);
            } else {
                if (result.contains("://")) {
                    doMatchedResult(result);
                } else {
                    openProductList(result);
                }
            }
        }
    }

    private void openProductList(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect5, false, 1340, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add("list_isbn_product");
        list.add("00");
        list.add(result);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("args", list);
        UrlDispatcher.getInstance()
                .resolveAction(mContext, "product_base_list://")
                .withBundle(bundle)
                .start();
    }

    public final void refreshViewfinder() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewfinderView.refresh();
    }

    private void showFailDialog(String title, String msg) {
        if (PatchProxy.proxy(new Object[]{title, msg}, this, patchRedirect5, false, 1349, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The positive button's listener only reports the click to SensorsData tracking.
        new CommonDialog.CommonDialogBuilder(mContext)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(mContext.getString(R.string.sure), (dialog, which) -> SensorsDataAutoTrackHelper.trackDialog(dialog, which))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.business.fragment.CaptureFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.business.fragment.CaptureFragment");
    }

    /**
     * Routes clicks by view id: the confirm button runs doOk, the write button logs an event and
     * opens manual input, and the change button returns to the camera.
     */
    @NBSInstrumented
    private final class ClickHandler implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        @SensorsDataInstrumented
        public final void onClick(View v) {
            // The instrumentation enter and exit calls wrap both the patched early return and the
            // normal path.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this, CaptureFragment.ClickHandler.patchRedirect, false, 1351, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (v.getId() == R.id.re_ok) {
                doOk();
            } else if (v.getId() == R.id.re_btn_write) {
                AppLogger.logEvent(mContext, 1850, 6723, "", "", 0, "tab=输入条码");
                showWriteInput();
            } else if (v.getId() == R.id.re_change) {
                showCapture();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        private ClickHandler() {
        }
    }

    /**
     * Empty text shows the dialog with the hot tip title and search hint. Whitespace-only text is
     * not equal to the empty string, so it is submitted.
     */
    private void doOk() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String content = inputText.getText().toString();
        if (content.equals("")) {
            showFailDialog(hotTip, searchHint);
        } else {
            if (PhotoShopActivity.needCallBack) {
                returnResult(content);
            } else {
                goProductList(content);
            }
        }
    }

    /**
     * Chooses by prefix: http or https links go to goHttpWeb, the app's own deep-link prefix goes
     * to goDangWeb, and any other scheme is dispatched unchanged through doScanSearch.
     */
    private void doMatchedResult(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect5, false, 1341, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result.startsWith("http://") || result.startsWith("https://")) {
            goHttpWeb(result);
        } else if (result.startsWith("dangdang://")) {
            goDangWeb(result);
        } else {
            doScanSearch(result);
        }
    }

    private void doScanSearch(String result) {
        // Logs event 1058 with the raw link, then lets UrlDispatcher resolve that link directly.
        AppLogger.logEvent(mContext, 1058, 0, result, "0", 0, "");
        UrlDispatcher.getInstance().resolveAction(mContext, result).start();
    }

    private void doResult() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // startTime is 0 until the first lazy load, so a pause before scanning ever started logs
        // nothing.
        if (startTime == 0) return;
        int useTime;
        // Elapsed milliseconds are narrowed to int; a start at 1000 and a pause at 4500 give 3500.
        // startTime is not reset here, so a later pause measures from the same start until the
        // next lazy load.
        useTime = (int) (System.currentTimeMillis() - startTime);
        AppLogger.logEvent(mContext, 1058, 0, "", "0", useTime, "");
        AppLogger.info("Found barcode time", "Found barcode time " + useTime + " ms");
    }

    private void goDangWeb(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect5, false, 1342, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String location = null;
        if (text.equals("dangdang://")) {
            location = "index://";
        }
        String[] tmp = text.split("dangdang://");
        if (tmp.length >= 2 && tmp[1].contains("//")) {
            location = tmp[1].replaceAll("//", "://");
        }
        UrlDispatcher.getInstance()
                .resolveAction(mContext, location)
                .start();
    }

    private void goHttpWeb(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect5, false, 1343, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (text.contains("scan_source=pc")) {  //PC登录专属处理
            quickLogin(text);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", text);
            bundle.putString("action_webview", "http://");
            bundle.putBoolean("is_show_title", true);
            UrlDispatcher
                    .getInstance()
                    .resolveAction(mContext, "webhttp://")
                    .withBundle(bundle)
                    .start();
        }
    }

    private void quickLogin(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect5, false, 1344, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String type = null;
        for (String temp : text.split("[?&]")) {//获取url中的参数
            if (temp.startsWith("code")) {
                type = temp.split("=", -1)[1];
            }
        }
        UrlDispatcher.getInstance().resolveAction(mContext, "scanlogin://" + "saocode=" + type).start();
    }

    private void goProductList(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect5, false, 1330, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Manual entry path: it resets currentTab and logs event 1021/4007, then opens the same
        // product list as a scanned code.
        PhotoShopActivity.currentTab = 0;
        AppLogger.logEvent(mContext, 1021, 4007, "", "0", 0, "");
        openProductList(content);
    }

    /**
     * 播放声音和震动
     */
    private void playBeepSoundAndVibrate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The beep needs both the preference and a prepared player; initBeepPlayer leaves the
        // player null if loading failed.
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        // Vibration lasts 200 ms and is skipped when the fragment is detached.
        if (vibrateOnScan && getActivity() != null) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any previous timer is shut down before it is replaced, because onLazyLoad can run many
        // times as the page is shown again.
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        inactivityTimer = new InactivityTimer(getActivity());
        AppLogger.debug("PhotoShopActivity", "initData");
    }

    private void initView(View mRootView) {
        // A null root view leaves all widget fields unset.
        if (PatchProxy.proxy(new Object[]{mRootView}, this, patchRedirect5, false, 1319, new Class[]{View.class}, Void.TYPE).isSupported || mRootView == null) {
            return;
        }
        viewfinderView = mRootView.findViewById(R.id.viewfinder_view);
        // The viewfinder draws with the camera helper passed to the constructor, which is null for
        // the no-argument form.
        this.viewfinderView.setCameraManager(cameraManager);
        statusView = mRootView.findViewById(R.id.status_view);
        inputText = mRootView.findViewById(R.id.text_inpuut);
        writeButton = mRootView.findViewById(R.id.re_btn_write);
        captureLayout = (RelativeLayout) mRootView.findViewById(R.id.re_capture);
        writeLayout = (RelativeLayout) mRootView.findViewById(R.id.re_write);
        Button btnOk = mRootView.findViewById(R.id.re_ok);
        Button btnStyle = mRootView.findViewById(R.id.re_change);
        // Each button gets its own ClickHandler; the handler holds no instance state, so separate
        // instances route clicks the same way.
        btnStyle.setOnClickListener(new CaptureFragment.ClickHandler());
        btnOk.setOnClickListener(new CaptureFragment.ClickHandler());
        writeButton.setOnClickListener(new CaptureFragment.ClickHandler());
        barcodeHint = getString(R.string.input_barcode);
        searchHint = getString(R.string.input_searsch_barcode);
        hotTip = getString(R.string.hot_tip);
    }

    private void reLoad() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Puts the page back in camera mode with the default status text, undoing the hiding done
        // by handleDecode. Unlike showCapture, it does not touch shouldHandleBack or the pager.
        this.statusView.setVisibility(View.VISIBLE);
        this.captureLayout.setVisibility(View.VISIBLE);
        this.viewfinderView.setVisibility(View.VISIBLE);
        writeButton.setVisibility(View.VISIBLE);
        this.statusView.setText(R.string.msg_default_status);
        this.writeLayout.setVisibility(View.GONE);
    }

    private void initBeepPlayer() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 1345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds the player only once, and later lazy loads reuse it while it is non-null. The
        // volume keys are pointed at the music stream so they adjust the beep.
        if (playBeep && beepPlayer == null) {
            if (getActivity() != null) {
                getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            }
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            // The raw beep resource is read through its descriptor with offset and length, then
            // played at one tenth volume on both channels. On IOException the player is discarded,
            // so no beep plays.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }
}
