/*
 * Runs the camera barcode-scanning page and its typed-barcode alternative, then turns each code
 * into a page to open or a result for the caller. Setup happens in resumeScanning, which both
 * onResume and the base class's visibility hint call; it proceeds only once the fragment is
 * resumed and visible, resets the views, timer and beep player, and then calls prepareCapture to
 * build the g handler. Decoded codes come back through handleDecodeResult, and the buttons switch
 * between showScanner and showInputMode. Mode and routing state is shared through static fields of
 * PhotoShopActivity, chiefly interceptBack, which blocks handler creation while typed input is
 * shown.
 */
package com.dangdang.discovery.biz.photoshop.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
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

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.photoshop.activity.PhotoShopActivity;
import com.dangdang.discovery.biz.photoshop.callback.ScanCallback;
import com.dangdang.utils.PageNavigator;
import com.google.zxing.client.InactivityTimer;
import com.google.zxing.client.ViewfinderView;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.f;
import com.google.zxing.client.g;
import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * PhotoShopActivity drives this page through the CaptureController methods. State such as
 * interceptBack, surfaceReady, activeTab, needCallBack and startTab lives in static fields of that
 * activity, so it is shared with anything else that reads them.
 */
@NBSInstrumented
public class CaptureFragment extends PhotoBaseFragment implements PhotoShopActivity.CaptureController {
    /**
     * Patch dispatcher checked at the top of most methods. When PatchProxy reports a call as
     * supported, the method returns, or returns the patched result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to setVolume for both the left and right channel, so the beep plays at a tenth of
     * full scale.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private ViewfinderView viewfinderView;
    private boolean vibrate;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    /**
     * Only prepareCapture builds this, and onCreateView resets it to null. startCapture, release,
     * showInputMode and the off-tab branch of handleDecodeResult call a() on it and then null it.
     * Null means none exists, and that is the condition prepareCapture needs before it will build
     * the next one.
     */
    private g captureHandler;
    /**
     * Reset to null on each resumeScanning and passed unchanged into the g constructor, as is
     * characterSet.
     */
    private Vector<com.google.zxing.BarcodeFormat> decodeResults;
    /**
     * Set in onResume. resumeScanning does nothing until both this flag and userVisible are true.
     */
    private boolean resumed;
    private String characterSet = null;
    /**
     * scanStartTime stays 0 until resumeScanning runs, and onPause logs a duration only when it is
     * non-zero.
     */
    private long scanStartTime = 0, scanEndTime;
    private ScanCallback scanCallback;
    /**
     * Null when the no-argument constructor is used. In that case prepareCapture never builds a
     * handler, because it requires a non-null decodeConfig.
     */
    private f decodeConfig;
    private String eventLabel = "";
    private TextView hintText;
    private EditText barcodeInput;
    private RelativeLayout scanContainer, inputContainer;
    private Button submitButton, backButton, inputModeButton;
    private InputMethodManager inputMethodManager;
    /**
     * Both strings are filled from string resources in onCreateView. They feed the dialog shown
     * when Submit is pressed with an empty field.
     */
    private String dialogMessage = "", dialogTitle = "";
    private PhotoShopActivity photoShopActivity;

    /**
     * Attached to beepPlayer when resumeScanning first creates the player.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new ReplayCompletionListener(this);

    public final f getDecodeConfig() {
        return decodeConfig;
    }

    /**
     * The callback may be null, because both places that use it check for null first.
     */
    public CaptureFragment(ScanCallback scanCallback, f decodeConfig) {
        this.scanCallback = scanCallback;
        this.decodeConfig = decodeConfig;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor. This one leaves
     * scanCallback and decodeConfig null.
     */
    public CaptureFragment() {
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26916, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The cast assumes the host is a PhotoShopActivity; any other host throws
        // ClassCastException here. showScanner and showInputMode use this reference to unlock and
        // lock the view pager.
        photoShopActivity = (PhotoShopActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Begin and end markers bracket the method so that the patched early return also closes
        // the session.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.CaptureFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26917, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View patchedView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.CaptureFragment");
            return patchedView;
        }
        // Clears any handler left from an earlier view so that prepareCapture can build a fresh
        // one.
        captureHandler = null;
        View view = inflater.inflate(DiscoveryResources.LayoutRes.fragment_capture, container, false);
        // A second patch check covers view binding only. If binding is patched or the view is
        // null, every widget field stays unset.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26918, new Class[]{View.class}, Void.TYPE).isSupported && view != null) {
            viewfinderView = (ViewfinderView) view.findViewById(DiscoveryResources.IdRes.viewfinder_view);
            viewfinderView.a(decodeConfig);
            hintText = (TextView) view.findViewById(DiscoveryResources.IdRes.hint_text);
            barcodeInput = (EditText) view.findViewById(DiscoveryResources.IdRes.barcode_input);
            inputModeButton = (Button) view.findViewById(DiscoveryResources.IdRes.input_mode_button);
            scanContainer = (RelativeLayout) view.findViewById(DiscoveryResources.IdRes.scan_container);
            inputContainer = (RelativeLayout) view.findViewById(DiscoveryResources.IdRes.input_container);
            submitButton = (Button) view.findViewById(DiscoveryResources.IdRes.submit_button);
            backButton = (Button) view.findViewById(DiscoveryResources.IdRes.back_button);
            // One listener class serves all three buttons and dispatches on the view id.
            backButton.setOnClickListener(new ButtonClickListener());
            submitButton.setOnClickListener(new ButtonClickListener());
            inputModeButton.setOnClickListener(new ButtonClickListener());
            eventLabel = getString(DiscoveryResources.StringRes.barcode_event_label);
            dialogMessage = getString(DiscoveryResources.StringRes.empty_barcode_message);
            dialogTitle = getString(DiscoveryResources.StringRes.dialog_title);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.CaptureFragment");
        return view;
    }


    @Override
    public final void prepareCapture() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26919, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reached on every call, even when no handler gets built.
        if (inactivityTimer != null) inactivityTimer.c();
        // A handler is built only when none exists, typed-input mode is off (interceptBack false),
        // and decodeConfig is present with a() returning true. Repeated calls build nothing extra,
        // because an existing handler blocks creation.
        if (captureHandler == null && !PhotoShopActivity.interceptBack && decodeConfig != null && decodeConfig.a()) {
            captureHandler = new g(this, decodeResults, characterSet,decodeConfig);
        }
    }

    @Override
    public final void startCapture(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26922, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calls a() on the current handler and forgets it. Another handler exists only after a
        // later prepareCapture.
        if (captureHandler != null) {
            captureHandler.a();
            captureHandler = null;
        }
    }

    @Override
    public final void handleBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26923, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back is handled by switching to the scanner view, which also clears interceptBack and
        // re-enables pager scrolling.
        showScanner();
    }

    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each step checks for null, so release can run before the views, keyboard service or
        // timer exist.
        if (captureHandler != null) {
            captureHandler.a();
            captureHandler = null;
        }
        if (inputMethodManager != null && inputMethodManager.isActive() && barcodeInput != null) {
            inputMethodManager.hideSoftInputFromWindow(barcodeInput.getWindowToken(), 0);
        }
        if (inactivityTimer != null) inactivityTimer.b();
    }


    public final ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Exposes the g handler typed as an Android Handler.
     */
    public final Handler getCaptureHandler() {
        return captureHandler;
    }

    @Override
    public final void resumeScanning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called from both onResume and setUserVisibleHint. The two flags make the body run only
        // after both conditions hold, whichever one arrives second.
        if (resumed && userVisible) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26925, new Class[0], Void.TYPE).isSupported) {
                // A new InactivityTimer is created on every qualifying call.
                inactivityTimer = new InactivityTimer(getActivity());
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26942, new Class[0], Void.TYPE).isSupported) {
                // Restores the scan layout: the hint shows the scan prompt, and the typed-input
                // container is hidden.
                hintText.setVisibility(View.VISIBLE);
                scanContainer.setVisibility(View.VISIBLE);
                viewfinderView.setVisibility(View.VISIBLE);
                inputModeButton.setVisibility(View.VISIBLE);
                hintText.setText(DiscoveryResources.StringRes.scan_hint);
                inputContainer.setVisibility(View.GONE);
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26926, new Class[0], Void.TYPE).isSupported) {
                // Starting point for the scan duration that onPause logs.
                scanStartTime = System.currentTimeMillis();
            }
            decodeResults = null;
            characterSet = null;
            // Beep defaults to on and vibrate defaults to off, read from the default shared
            // preferences.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            playBeep = prefs.getBoolean("preferences_play_beep", true);
            if (playBeep) {
                AudioManager audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Any ringer mode other than normal, such as silent or vibrate-only, turns the
                // beep off for this session.
                if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    playBeep = false;
                }
            }
            vibrate = prefs.getBoolean("preferences_vibrate", false);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26940, new Class[0], Void.TYPE).isSupported) {
                // The player is created once and then reused; later resumes skip this block while
                // beepPlayer is set.
                if (playBeep && beepPlayer == null) {
                    // Makes the hardware volume keys on this activity control the music stream
                    // that the beep uses.
                    getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
                    beepPlayer = new MediaPlayer();
                    beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    beepPlayer.setOnCompletionListener(beepCompletionListener);
                    AssetFileDescriptor file = getResources().openRawResourceFd( DiscoveryResources.RawRes.beep);
                    try {
                        beepPlayer.setDataSource(file.getFileDescriptor(),
                                file.getStartOffset(), file.getLength());
                        // The descriptor is closed once the data source has taken its offset and
                        // length.
                        file.close();
                        beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                        beepPlayer.prepare();
                    } catch (IOException e) {
                        // An IOException leaves beepPlayer null, so handleDecodeResult skips the
                        // beep even when playBeep is true.
                        beepPlayer = null;
                    }
                }
            }
            // A handler is built here only if the activity reports the camera surface as ready.
            if (PhotoShopActivity.surfaceReady) prepareCapture();
            // Restores typed-input mode after a resume. While interceptBack is true,
            // prepareCapture builds nothing and only reaches inactivityTimer.c(); showInputMode
            // then re-shows the input view and keyboard.
            if (PhotoShopActivity.interceptBack) {
                prepareCapture();
                showInputMode();
            }
        }
    }

    /**
     * Returns the code to the launching activity under the extra "scan_code" with RESULT_OK, then
     * finishes that activity.
     */
    private void returnScanResult(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26929, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("scan_code", result);
        // Once the fragment is detached there is no activity, so nothing is returned.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    /**
     * Switches to camera mode by hiding the keyboard, showing the scan views, notifying the
     * callback and unlocking pager swipes.
     */
    private void showScanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(barcodeInput.getWindowToken(), 0);
        scanContainer.setVisibility(View.VISIBLE);
        inputContainer.setVisibility(View.GONE);
        viewfinderView.setVisibility(View.VISIBLE);
        if (scanCallback != null) scanCallback.onScanModeEntered();
        photoShopActivity.getViewPager().setScrollEnabled(Boolean.TRUE);
        // Must be cleared before prepareCapture, because prepareCapture refuses to build a handler
        // while interceptBack is true.
        PhotoShopActivity.interceptBack = Boolean.FALSE;
        prepareCapture();
    }

    /**
     * Switches to typed entry: hides the scan views, locks the pager so the user cannot swipe
     * away, and notifies the callback.
     */
    private void showInputMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        scanContainer.setVisibility(View.GONE);
        inputContainer.setVisibility(View.VISIBLE);
        viewfinderView.setVisibility(View.GONE);
        photoShopActivity.getViewPager().setScrollEnabled(Boolean.FALSE);
        if (scanCallback != null) scanCallback.onInputModeEntered();
        // Tears down any running handler, calling decodeConfig.d() first, so that no handler
        // exists while the input view is shown.
        if (captureHandler != null) {
            decodeConfig.d();
            captureHandler.a();
            captureHandler = null;
        }
        barcodeInput.setFocusable(true);
        barcodeInput.setFocusableInTouchMode(true);
        barcodeInput.requestFocus();
        // inputMethodManager is set in onResume, so this method needs onResume to have run first.
        inputMethodManager.showSoftInput(barcodeInput, 0);
        // Set last. Until showScanner clears it, prepareCapture will not build a handler, and
        // resumeScanning will return to input mode.
        PhotoShopActivity.interceptBack = Boolean.TRUE;
    }

    /**
     * Dispatches by view id. Submit sends the typed text, the input-mode button switches to
     * typing, and back returns to the scanner.
     */
    @NBSInstrumented
    private final class ButtonClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26946, new Class[]{View.class}, Void.TYPE).isSupported) {
                if (view.getId() == DiscoveryResources.IdRes.submit_button) {
                    String input = barcodeInput.getText().toString();
                    // Empty text shows the dialog instead. The exit marker is called before this
                    // early return so the instrumented click is closed on every path.
                    if (input.equals("")) {
                        showMessageDialog(dialogTitle, dialogMessage);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // With needCallBack, the typed code goes back to the caller. Otherwise it
                    // opens the product list route with args ["list_isbn_product", "00", input],
                    // the same shape handleDecodeResult uses for codes without a scheme.
                    if (PhotoShopActivity.needCallBack) {
                        returnScanResult(input);
                    } else {
                        PhotoShopActivity.startTab = 0;
                        MobclickAgent.onEvent(context, "Inputbarcode", eventLabel);
                        DebugLog.logEvent(context, 1021, 4007, "", 0, 0);
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add("list_isbn_product");
                        arrayList.add("00");
                        arrayList.add(input);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("args", arrayList);
                        UrlDispatcher.getInstance().route(context, "product_base_list://").startWithExtras(bundle);
                    }
                } else if (view.getId() == DiscoveryResources.IdRes.input_mode_button)  {
                    DebugLog.logEventDetailed(context, 1850, 6723, "", "", 0, "tab=输入条码");
                    showInputMode();
                } else if (view.getId() == DiscoveryResources.IdRes.back_button) {
                    showScanner();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        private ButtonClickListener() {
        }
    }

    /**
     * Fetches inputMethodManager before resumeScanning, because showInputMode, which
     * resumeScanning can reach, calls showSoftInput on it.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.CaptureFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26932, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.CaptureFragment");
        } else {
            super.onResume();
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            resumed = true;
            resumeScanning();
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.CaptureFragment");
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("photoshop", "CapturePause");
        // Logs the time since scanStartTime. For example, a start at 10000 ms and a pause at 12500
        // ms logs 2500; the long difference is cast to int.
        if (scanStartTime != 0 && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26927, new Class[0], Void.TYPE).isSupported) {
            scanEndTime = System.currentTimeMillis();
            int time = (int) (scanEndTime - scanStartTime);
            DebugLog.logEvent(context, 1058,
                    0, "", 0, time);
            DebugLog.debug("Found barcode time", "Found barcode time " + time
                    + " ms");
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (inactivityTimer != null) {
            inactivityTimer.d();
        }
        // Frees the player and nulls it so that no other path uses the released instance.
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Handles a decoded barcode. On tab 0 it signals the user, hides the scanning views and routes
     * the text. On any other tab it discards the handler and calls prepareCapture to build a new
     * one.
     */
    public final void handleDecodeResult(Result result, Bitmap barcode) {
        if (PatchProxy.proxy(new Object[]{result, barcode}, this, changeQuickRedirect, false, 26936, new Class[]{Result.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // inactivityTimer is null until resumeScanning has run. The resulting exception is printed
        // and routing continues.
        try {
            inactivityTimer.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (PhotoShopActivity.activeTab == 0) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26941, new Class[0], Void.TYPE).isSupported) {
                if (playBeep && beepPlayer != null) {
                    beepPlayer.start();
                }
                // Vibrates for 200 ms when the vibrate preference is on.
                if (vibrate) {
                    ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
                }
            }
            if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26938, new Class[]{Result.class}, Void.TYPE).isSupported) {
                // The scanning views stay hidden after routing, and the next resumeScanning shows
                // them again.
                hintText.setVisibility(View.INVISIBLE);
                viewfinderView.setVisibility(View.GONE);
                inputModeButton.setVisibility(View.GONE);
                // Takes the display text with carriage returns removed; for example, "ABC\r"
                // becomes "ABC".
                String code = ResultParser.parseResult(result).getDisplayResult().replace("\r", "").toString();
                // An empty result shows a dialog and returns before startTab is touched, with the
                // scanning views still hidden.
                if (TextUtils.isEmpty(code)) {
                    showMessageDialog(getString(DiscoveryResources.StringRes.dialog_title), getString(DiscoveryResources.StringRes.scan_empty_message));
                    return;
                }
                PhotoShopActivity.startTab = 0;
                if (PhotoShopActivity.needCallBack) {
                    returnScanResult(code);
                } else if (code.contains("://")) {
                    if (code.startsWith("http://") || code.startsWith("https://")) {
                        // QR code shown by the PC site for scan login
                        if (code.contains("scan_source=pc")) {
                            if (!PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 26939, new Class[]{String.class}, Void.TYPE).isSupported) {
                                String[] strings = code.split("[?&]");
                                String scanCode = null;
                                for (String param : strings) {
                                    if (param.startsWith("code")) {
                                        // Any param that begins with "code" matches, and the last
                                        // match wins because the loop does not stop. The -1 limit
                                        // keeps an empty value, so "code=" yields "".
                                        scanCode = param.split("=", -1)[1];
                                    }
                                }
                                UrlDispatcher.getInstance().route(context, "scanlogin://" + "saocode=" + scanCode).start();
                            }
                        } else {
                            // Other web links open in the in-app web view route with its title bar
                            // shown.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", code);
                            bundle.putString("action_webview", "http://");
                            bundle.putBoolean("is_show_title", true);
                            UrlDispatcher.getInstance().route(context, "webhttp://").startWithExtras(bundle);
                        }
                    } else if (code.startsWith("dangdang://")) {
                        String shortUrl = null;
                        if (code.equals("dangdang://")) {
                            shortUrl = "index://";
                        }
                        String[] split = code.split("dangdang://");
                        if (split.length >= 2 && split[1].contains("//")) {
                            shortUrl = split[1].replaceAll("//", "://");
                        }

                        PageNavigator.openPage(context, shortUrl);
                    } else {
                        DebugLog.logEvent(context, 1058, 0, code, 0, 0);
                        PageNavigator.openPage(context, code);
                    }
                } else {
                    // Codes without a scheme open the product list route with args
                    // ["list_isbn_product", "00", code].
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("list_isbn_product");
                    arrayList.add("00");
                    arrayList.add(code);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("args", arrayList);
                    UrlDispatcher.getInstance().route(context, "product_base_list://").startWithExtras(bundle);
                }
            }
        } else {
            // Off tab 0 the result is dropped, and a fresh handler is prepared in place of the
            // current one.
            if (captureHandler != null) {
                captureHandler.a();
                captureHandler = null;
            }
            prepareCapture();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 26937, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public final void refreshViewfinder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewfinderView.a();
    }

    /**
     * Shows a dialog with a single confirm button. context supplies both the builder and the
     * button text, so it must be set.
     */
    public final void showMessageDialog(String title, String msg) {
        if (PatchProxy.proxy(new Object[]{title, msg}, this, changeQuickRedirect, false, 26944, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        new CommonDialog.CommonDialogBuilder(context).setHeaderText(title)
                .setTitle(msg)
                .setPositiveButton(context.getString(DiscoveryResources.StringRes.dialog_confirm),
                        new DismissDialogListener(this))
                .show();
    }

    /**
     * Has no logic of its own; only the tracing hooks wrap the super call, as in onStart.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.CaptureFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.CaptureFragment");
    }
}
