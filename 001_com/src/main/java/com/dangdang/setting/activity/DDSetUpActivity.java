/*
 * Drives the settings screen: it shows the user's profile header, toggles for low-image mode,
 * recommendations and auto-download, and entry rows that open other screens through UrlDispatcher.
 * It also runs cache clearing, browser and search history clearing, and logout. onCreate binds
 * views, issues the profile request, wires listeners and fills static state; onResume refreshes
 * the profile, the invoice row and the notification status each time the screen returns. Cache
 * clearing spans the UI thread and an AsyncTask that share the volatile isClearing flag and the
 * clearDialog field. Nearly every method first asks PatchProxy whether a replacement body handles
 * the call, and returns at once when isSupported is true.
 */
package com.dangdang.setting.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dangdang.business.entity.IndexHolder;
import com.dangdang.business.model.DangInfo;
import com.dangdang.business.model.TaxInvoiceModel;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.LogoutRequest;
import com.dangdang.business.praise.TaxInvoiceListRequest;
import com.dangdang.request.UserInfoRequest;
import com.dangdang.business.util.DangInfoHolder;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.activities.SetIndexTestActivity;
import com.dangdang.buy2.activities.SetMixTimeActivity;
import com.dangdang.buy2.push.PushManager;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.ErrorReporter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.LoginHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.loginplug.request.DeviceClientUpdateRequest;
import com.dangdang.loginplug.request.NewMessageCheckRequest;
import com.dangdang.loginplug.request.PushTokenUpdateRequest;
import com.dangdang.setting.R;
import com.dangdang.setting.verify.CacheClearHelper;
import com.dangdang.setting.verify.RedirectHolder;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.utils.DensityUtils;
import com.lorravex.onelogin.OneLoginHelper;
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
import com.suke.widget.SwitchButton;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

@NBSInstrumented
public class DDSetUpActivity extends NormalActivity implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {
    /**
     * Checked by every PatchProxy.proxy call in this class; the ids passed beside it (37995,
     * 38006, ...) pick which method is being asked about.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView pushSwitchTv;
    private View mixTestView;
    private View userInfoView;
    private View feedbackView;
    private View signOutView;
    private View homeTestView;
    private View invoiceView;
    private TextView newVersionTv;
    private TextView versionTv;
    private TextView invoiceDescTv;
    private SwitchButton lowPicSwitch;
    private SwitchButton recommendSwitch;
    private SwitchButton autoDownloadSwitch;
    private RelativeLayout securityCenterLayout;
    private RelativeLayout lowPicModeLayout;
    private RelativeLayout shippingAddressLayout;
    private RelativeLayout aboutLayout;
    private LinearLayout ddReaderLayout;
    private RelativeLayout pushSwitchLayout;
    /**
     * Replaced each time showClearDialog runs, so it only ever refers to the most recently created
     * dialog.
     */
    private Dialog clearDialog;
    private ClearCacheTask clearCacheTask;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the UI thread and may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Written on the UI thread (startClearCache, the dialog's cancel listener) and read by
     * clearDirectory on the AsyncTask worker thread, hence volatile; false means the user
     * cancelled or no clearing is running.
     */
    private volatile boolean isClearing = false;

    /**
     * 8dp converted to pixels once, using the application context because the activity is not yet
     * created when fields initialise.
     */
    private final int cornerRadius = DensityUtils.dpToPx(DDApplication.getInstance(), 8);

    /**
     * The same default avatar is used while loading, when the URL is missing and when loading
     * fails, so the head image is never blank.
     */
    final RequestBuilder headPicOptions = new RequestBuilder().setFallback(R.drawable.bg_dduser_person_default).setError(R.drawable.bg_dduser_person_default).setPlaceholderRes(R.drawable.bg_dduser_person_default);
    CircleImageView headPicView;
    TextView signatureTv;
    private TextView userInfoTv;

    // Deletes the files directly inside the directory; stops as soon as clearing is cancelled.
    private void clearDirectory(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, patchRedirect, false, 37999, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the directory path is logged unconditionally; per-file names below are logged only
        // in the test environment.
        Log.d("info", "正在清除：--->" + file.getAbsolutePath());
        try {
            if (file.exists() && file.isDirectory()) {
                // If listFiles returns null (unreadable path), reading its length throws inside
                // the try, the catch swallows it and nothing is deleted.
                File[] listFiles = file.listFiles();
                int length = listFiles.length;
                for (int i = 0; i < length; i++) {
                    File file2 = listFiles[i];
                    if (!this.isClearing) {
                        return;
                    }
                    // File.delete does not remove a non-empty directory, so nested folders that
                    // still hold files are left in place; the return value is ignored.
                    file2.delete();
                    if (NetworkUtils.isTestEnvironment(getApplicationContext())) {
                        Log.d("info", "正在清除：--->" + file2.getName());
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing must start before any early return so the end call on either path stays paired
        // with it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 37995, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before initView looks views up, and initView must
        // run before initListeners and initData use the fields it fills.
        setContentView(R.layout.activity_dd_settings);
        setPageId(1707);
        initView();
        // onResume calls this again, so on first display the profile request is issued twice.
        requestUserHeader();
        initListeners();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Runs on the UI thread 500 ms after the background work ends; swaps the progress dialog for a
     * success dialog and removes that one after 1.5 s.
     */
    private void onClearCacheFinished() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must come first: showClearDialog overwrites clearDialog, so without this the progress
        // dialog would lose its only reference and stay on screen.
        dismissClearDialog();
        showClearDialog(false);
        // No delayed dismissal is scheduled once the activity is finishing; dismissClearDialog
        // would skip it anyway.
        if (!isFinishing()) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DDSetUpActivity.this.dismissClearDialog();
                }
            }, 1500L);
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 37996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.userInfoView = findViewById(R.id.user_info_rl);
        this.userInfoTv = (TextView) findViewById(R.id.user_info_tv);
        this.feedbackView = findViewById(R.id.feedback_rl);
        this.mixTestView = findViewById(R.id.mix_test_rl);
        this.homeTestView = findViewById(R.id.home_test_rl);
        this.signOutView = findViewById(R.id.sign_out_tv);
        this.newVersionTv = (TextView) findViewById(R.id.new_version_tv);
        this.lowPicSwitch = (SwitchButton) findViewById(R.id.low_pic_switch);
        this.recommendSwitch = (SwitchButton) findViewById(R.id.recommend_switch);
        this.autoDownloadSwitch = (SwitchButton) findViewById(R.id.auto_download_switch);
        this.invoiceView = findViewById(R.id.invoice_rl);
        this.invoiceDescTv = (TextView) findViewById(R.id.invoice_desc_tv);
        this.securityCenterLayout = (RelativeLayout) findViewById(R.id.security_center_rl);
        this.lowPicModeLayout = (RelativeLayout) findViewById(R.id.low_pic_mode_rl);
        this.shippingAddressLayout = (RelativeLayout) findViewById(R.id.shipping_address_rl);
        this.aboutLayout = (RelativeLayout) findViewById(R.id.about_rl);
        this.ddReaderLayout = (LinearLayout) findViewById(R.id.dd_reader_ll);
        this.headPicView = (CircleImageView) findViewById(R.id.civ_head_pic);
        this.signatureTv = (TextView) findViewById(R.id.tv_signature);
        this.versionTv = (TextView) findViewById(R.id.tv_version);
        this.pushSwitchLayout = (RelativeLayout) findViewById(R.id.push_switch_rl);
        this.pushSwitchTv = (TextView) findViewById(R.id.push_switch_tv);
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 37997, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.clear_cache_rl).setOnClickListener(this);
        findViewById(R.id.help_rl).setOnClickListener(this);
        findViewById(R.id.clear_trace_rl).setOnClickListener(this);
        findViewById(R.id.dd_reader_ll).setOnClickListener(this);
        findViewById(R.id.auto_download_rl).setOnClickListener(this);
        findViewById(R.id.log_rl).setOnClickListener(this);
        this.pushSwitchLayout.setOnClickListener(this);
        this.userInfoView.setOnClickListener(this);
        this.securityCenterLayout.setOnClickListener(this);
        this.lowPicModeLayout.setOnClickListener(this);
        this.shippingAddressLayout.setOnClickListener(this);
        this.aboutLayout.setOnClickListener(this);
        this.ddReaderLayout.setOnClickListener(this);
        this.feedbackView.setOnClickListener(this);
        this.signOutView.setOnClickListener(this);
        this.mixTestView.setOnClickListener(this);
        this.homeTestView.setOnClickListener(this);
        this.invoiceView.setOnClickListener(this);
        this.lowPicSwitch.setOnCheckedChangeListener(this);
        this.recommendSwitch.setOnCheckedChangeListener(this);
        this.autoDownloadSwitch.setOnCheckedChangeListener(this);
        findViewById(R.id.etv_back).setOnClickListener(this);
    }

    /**
     * Sets everything that depends only on stored state: login-gated rows, the three switches from
     * preferences, the version label, test-only rows and row background shapes.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 37998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean isUserLoggedIn = DataHelper.isUserLoggedIn(this.mContext);
        // Reused below as the hidden state for the home test row.
        int i = View.GONE;
        if (isUserLoggedIn) {
            this.userInfoView.setVisibility(View.VISIBLE);
            this.signOutView.setVisibility(View.VISIBLE);
            this.shippingAddressLayout.setVisibility(View.VISIBLE);
        } else {
            this.userInfoView.setVisibility(View.GONE);
            this.signOutView.setVisibility(View.GONE);
            this.shippingAddressLayout.setVisibility(View.GONE);
        }
        this.feedbackView.setVisibility(isUserLoggedIn ? View.VISIBLE : View.GONE);
        SwitchButton switchButton = this.lowPicSwitch;
        Context context = this.mContext;
        // The low-image switch is the inverse of the stored SHOW_HDI string: a stored "no" gives
        // !"yes".equals("no") = true, so the switch shows on; a missing key defaults to "yes" and
        // the switch shows off.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, LoginHelper.changeQuickRedirect, true, 33641, new Class[]{Context.class}, Boolean.TYPE);
        switchButton.setChecked(proxy.isSupported ? !((Boolean) proxy.result).booleanValue() : !"yes".equals(PreferenceManager.getDefaultSharedPreferences(context).getString("SHOW_HDI", "yes")));
        this.recommendSwitch.setChecked(LoginHelper.isShowRecommend(this.mContext));
        SwitchButton switchButton2 = this.autoDownloadSwitch;
        Context context2 = this.mContext;
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{context2}, null, LoginHelper.changeQuickRedirect, true, 33645, new Class[]{Context.class}, Boolean.TYPE);
        // Auto-download defaults to on when the "autoupdate" key has never been written.
        switchButton2.setChecked(proxy2.isSupported ? ((Boolean) proxy2.result).booleanValue() : PreferenceManager.getDefaultSharedPreferences(context2).getBoolean("autoupdate", true));
        // The new-version badge is hidden only when StringUtils.newVersionUrl holds an empty
        // string.
        this.newVersionTv.setVisibility("".equals(StringUtils.newVersionUrl) ? View.GONE : View.VISIBLE);
        TextView textView = this.versionTv;
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.about_version)).append(StringUtils.getAppVersion(getApplicationContext()));
        textView.setText(sb.toString());
        // The mix-time and home-index test rows are shown only when NetworkUtils reports the test
        // environment.
        this.mixTestView.setVisibility(NetworkUtils.isTestEnvironment(getApplicationContext()) ? View.VISIBLE : View.GONE);
        this.homeTestView.setVisibility(NetworkUtils.isTestEnvironment(getApplicationContext()) ? View.VISIBLE : i);
        // Rows that stand alone get all four corners rounded; rows that start or end a group get
        // rounded on one pair of corners only.
        ShapeBuilder.create().corners(this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius).solid(-1).into(this.securityCenterLayout);
        ShapeBuilder.create().corners(this.cornerRadius, this.cornerRadius, 0.0f, 0.0f).solid(-1).into(this.lowPicModeLayout);
        ShapeBuilder.create().corners(0.0f, 0.0f, this.cornerRadius, this.cornerRadius).solid(-1).into(this.shippingAddressLayout);
        ShapeBuilder.create().corners(0.0f, 0.0f, this.cornerRadius, this.cornerRadius).solid(-1).into(this.aboutLayout);
        ShapeBuilder.create().corners(this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius).solid(-1).into(this.ddReaderLayout);
        ShapeBuilder.create().corners(this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius).solid(-1).into(this.signOutView);
    }

    // Shows a progress indicator while clearing, or the success mark once done.
    private void showClearDialog(boolean z) {
        // true shows the spinner and hides the success mark; false does the reverse and replaces
        // the label with the success text.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 38001, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A new Dialog is built on every call rather than reusing the previous one.
        this.clearDialog = new Dialog(this, R.style.prompt_progress_dailog_bg);
        this.clearDialog.setContentView(R.layout.delete_cache_progress_layout);
        if (this.clearDialog.getWindow() != null) {
            View decorView = this.clearDialog.getWindow().getDecorView();
            decorView.findViewById(R.id.delete_cache_pb).setVisibility(z ? View.VISIBLE : View.GONE);
            decorView.findViewById(R.id.delete_cache_succed).setVisibility(z ? View.GONE : View.VISIBLE);
            if (!z) {
                ((TextView) decorView.findViewById(R.id.delete_cache_tv)).setText(getString(R.string.dd_set_delete_cache_succeed));
            }
        }
        this.clearDialog.setCanceledOnTouchOutside(false);
        // Back can cancel the dialog while touches outside cannot; cancelling clears isClearing,
        // which stops clearDirectory between files and keeps onPostExecute from showing the
        // success dialog.
        this.clearDialog.setCancelable(true);
        this.clearDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                DDSetUpActivity.this.isClearing = false;
            }
        });
        if (this.clearDialog.isShowing()) {
            return;
        }
        this.clearDialog.show();
    }

    private void dismissClearDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips a missing or hidden dialog and also when the activity is finishing, so a delayed
        // dismissal after leaving the screen does nothing.
        if (this.clearDialog == null || !this.clearDialog.isShowing() || isFinishing()) {
            return;
        }
        this.clearDialog.dismiss();
    }

    private void reportEvent(int i, String str) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), str}, this, patchRedirect, false, 38003, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every event is logged under page id 1707, the same id onCreate sets for this screen.
        AppLogger.logEvent(this, 1707, i, str, null, 0, "");
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38004, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Fills the header from the cached DangInfo; when there is none, the user-info row is
        // hidden even if initData had shown it.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38008, new Class[0], Void.TYPE).isSupported) {
            requestUserHeader();
            DangInfo dangInfo = DangInfoHolder.getInstance().getDangInfo();
            if (dangInfo != null) {
                // For H5 third-party logins, or when no nickname is set, the stored login name and
                // login image URL are used instead of the profile's nickname and face.
                if (DataHelper.isH5ThirdLoginFlag(DDApplication.getInstance()) || TextUtils.isEmpty(dangInfo.nickname)) {
                    this.userInfoTv.setText(DataHelper.getLoginName(this.mContext));
                    ImageLoader.getInstance().loadWithOptionsAndListener(this, DataHelper.getLoginImgUrl(this), this.headPicView, this.headPicOptions, null);
                } else {
                    this.userInfoTv.setText(dangInfo.nickname);
                    ImageLoader.getInstance().loadWithOptionsAndListener(this, dangInfo.face_url, this.headPicView, this.headPicOptions, null);
                }
                if (!TextUtils.isEmpty(dangInfo.desc)) {
                    this.signatureTv.setVisibility(View.VISIBLE);
                    this.signatureTv.setText(truncateDesc(dangInfo.desc));
                } else {
                    this.signatureTv.setVisibility(View.GONE);
                }
            } else {
                this.userInfoView.setVisibility(View.GONE);
            }
        }
        // Invoice status is fetched only for logged-in users; for others the invoice row keeps its
        // layout visibility.
        if (DataHelper.isUserLoggedIn(this.mContext)) {
            requestInvoiceList();
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38020, new Class[0], Void.TYPE).isSupported) {
            // Rechecked on each resume so the label reflects a change the user made in system
            // settings after leaving via the push row.
            if (!NotificationManagerCompat.from(DDApplication.getInstance()).areNotificationsEnabled()) {
                this.pushSwitchTv.setText("未开启，去设置修改");
            } else {
                this.pushSwitchTv.setText("已开启");
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Keeps at most 16 characters: a 20-character signature becomes its first 16 characters plus
     * "...", 19 in all; 16 or fewer, empty or null are returned unchanged.
     */
    String truncateDesc(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 38007, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return (TextUtils.isEmpty(str) || str.length() <= 16) ? str : str.substring(0, 16) + "...";
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        if (PatchProxy.proxy(new Object[]{switchButton, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 38005, new Class[]{SwitchButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each branch persists the new state with commit, which writes synchronously before
        // returning.
        int id = switchButton.getId();
        if (id == R.id.low_pic_switch) {
            reportEvent(6118, "");
            Context context2 = this.mContext;
            // Stored inverted: turning the switch on (z = true) gives i = 0 and writes SHOW_HDI =
            // "no"; turning it off writes "yes".
            int i = !z ? 1 : 0;
            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{context2, Byte.valueOf((byte) i)}, null, LoginHelper.changeQuickRedirect, true, 33642, new Class[]{Context.class, Boolean.TYPE}, Boolean.TYPE);
            if (proxy2.isSupported) {
                ((Boolean) proxy2.result).booleanValue();
            } else {
                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(context2).edit();
                edit2.putString("SHOW_HDI", i != 0 ? "yes" : "no");
                edit2.commit();
            }
            // The image loader follows the switch right away, enabling URL rewriting only when
            // low-image mode is off.
            ImageLoader.getInstance().setRewriteEnabled(!z);
            ImageLoader.getInstance().setRewriteEnabled(!z);
            return;
        }
        if (id == R.id.recommend_switch) {
            Context context3 = this.mContext;
            PatchProxyResult proxy3 = PatchProxy.proxy(new Object[]{context3, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, LoginHelper.changeQuickRedirect, true, 33644, new Class[]{Context.class, Boolean.TYPE}, Boolean.TYPE);
            if (proxy3.isSupported) {
                ((Boolean) proxy3.result).booleanValue();
                return;
            }
            SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(context3).edit();
            // Read back by LoginHelper.isShowRecommend in initData.
            edit3.putBoolean("IS_SHOW_RECOMMEND", z);
            edit3.commit();
            return;
        }
        if (id == R.id.auto_download_switch) {
            Context context = this.mContext;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, LoginHelper.changeQuickRedirect, true, 33646, new Class[]{Context.class, Boolean.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                ((Boolean) proxy.result).booleanValue();
                return;
            }
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putBoolean("autoupdate", z);
            edit.commit();
        }
    }

    /**
     * Routes each row by view id; every path, including the PatchProxy early return, ends with the
     * two tracking exit calls.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 38006, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.user_info_rl) {
            reportEvent(6116, "");
            UrlDispatcher.getInstance().resolveAction(view.getContext(), "userinfo://").open();
        } else if (id == R.id.shipping_address_rl) {
            UrlDispatcher.getInstance().resolveAction(this.mContext, "address://").open();
        } else if (id == R.id.invoice_rl) {
            startActivity(new Intent(this, InvoiceQualificationActivity.class));
        } else if (id == R.id.security_center_rl) {
            UrlDispatcher.getInstance().resolveAction(this.mContext, "securitycenter://").open();
        } else if (id == R.id.feedback_rl) {
            reportEvent(4049, "feedback://");
            UrlDispatcher.getInstance().resolveAction(this.mContext, "feedback://").open();
        } else if (id == R.id.log_rl) {
            if (!NetworkUtils.isConnected(this.mContext)) {
                ToastManager.getInstance(this.mContext).show("无网络，请检查您的网络设置", 2000);
            } else {
                // The toast lasts 10 s to match the upload wait, and the row is disabled so the
                // diagnostics cannot be sent again while this screen stays open.
                ToastManager.getInstance(this.mContext).show("正在收集数据上传，请等待10秒钟......", 10000);
                ErrorReporter.sendDiagnostics(view.getContext());
                view.setEnabled(false);
            }
        } else if (id == R.id.clear_cache_rl) {
            reportEvent(6119, "");
            // Clearing only starts after the user confirms in the helper's dialog, through this
            // callback.
            CacheClearHelper.showClearCacheDialog(this.mContext, new CacheClearHelper.ClearCallback() {
                @Override
                public final void callBack() {
                    DDSetUpActivity.this.startClearCache();
                }
            });
        } else if (id == R.id.low_pic_mode_rl) {
            // Tapping the whole row toggles the switch, which then calls onCheckedChanged just as
            // a direct tap would.
            this.lowPicSwitch.toggle();
        } else if (id == R.id.recommend_switch) {
            this.recommendSwitch.toggle();
        } else if (id == R.id.auto_download_rl) {
            this.autoDownloadSwitch.toggle();
        } else if (id == R.id.help_rl) {
            reportEvent(4051, "help://");
            UrlDispatcher.getInstance().resolveAction(this.mContext, "cms://page_id=36496").open();
        } else if (id == R.id.clear_trace_rl) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38014, new Class[0], Void.TYPE).isSupported) {
                // Shows a small drop-down under the tapped row with two actions, browser history
                // and search history; each clears its data and dismisses this popup.
                View contentView = LayoutInflater.from(this).inflate(R.layout.delivery_item_edit_layout, null);
                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setContentView(contentView);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // A background drawable is set so the outside-touchable popup can be dismissed by
                // touching outside it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                TextView textView = (TextView) contentView.findViewById(R.id.delivery_edit_change);
                textView.setText(R.string.dd_setup_clear_browser);
                TextView textView2 = (TextView) contentView.findViewById(R.id.delivery_edit_delete);
                textView2.setText(R.string.dd_setup_clear_search);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        DDSetUpActivity.this.clearBrowserHistory(popupWindow, v);
                    }
                });
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        DDSetUpActivity.this.clearSearchHistory(popupWindow, v);
                    }
                });
                popupWindow.showAsDropDown(view);
            }
        } else if (id == R.id.about_rl) {
            UrlDispatcher.getInstance().resolveAction(this.mContext, "about://").open();
        } else if (id == R.id.dd_reader_ll) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38009, new Class[0], Void.TYPE).isSupported) {
                // Opens the reader app by its launch intent when installed; otherwise a toast is
                // shown. A failure while launching is only printed.
                if (StringUtils.isAppInstalled(this.mContext, "com.dangdang.reader")) {
                    try {
                        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.dangdang.reader");
                        UrlRouter.openIntent(this.mContext, launchIntentForPackage);
                        reportEvent(6200, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastManager.getInstance(this.mContext).show(getString(R.string.dangdang_read_tip));
                }
            }
        } else if (id == R.id.sign_out_tv) {
            reportEvent(6105, "");
            // The local logout in logout() runs only from the request's callback, after
            // LogoutRequest completes.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38010, new Class[0], Void.TYPE).isSupported) {
                LogoutRequest logoutRequest = new LogoutRequest(this);
                logoutRequest.setShowLoading(true);
                logoutRequest.setShowToast(true);
                logoutRequest.asyncRequest(new ApiRequest.RequestCallback2() {
                    @Override
                    public final void callBack() {
                        DDSetUpActivity.this.logout();
                    }
                }, false);
            }
        } else if (id == R.id.mix_test_rl) {
            startActivity(new Intent(this, SetMixTimeActivity.class));
        } else if (id == R.id.home_test_rl) {
            startActivity(new Intent(this, SetIndexTestActivity.class));
        } else if (id == R.id.push_switch_rl) {
            // Opens this app's system details page, where notifications can be switched;
            // FLAG_ACTIVITY_NEW_TASK is added because the intent may be started from a
            // non-activity context.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38019, new Class[0], Void.TYPE).isSupported && this.mContext != null && this.mContext.getApplicationContext() != null) {
                AppLogger.logEvent(this.mContext, 1944, 6995, null, null, 0, "");
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", this.mContext.getApplicationContext().getPackageName(), null));
                } else {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", this.mContext.getApplicationContext().getPackageName());
                }
                startActivity(intent);
            }
        } else if (id == R.id.etv_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The flag is set before execute so that clearDirectory, running on the worker thread, finds
     * clearing active from the first file.
     */
    private void startClearCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.clearCacheTask = new ClearCacheTask();
        this.isClearing = true;
        this.clearCacheTask.execute(null, null, null);
    }

    @SuppressLint("StaticFieldLeak")
    final class ClearCacheTask extends AsyncTask<Void, Void, Void> {
        public static ChangeQuickRedirect taskPatchRedirect;

        ClearCacheTask() {
        }

        @Override
        public final void onCancelled() {
            if (PatchProxy.proxy(new Object[0], this, taskPatchRedirect, false, 38034, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onCancelled();
        }

        @Override
        public final void onProgressUpdate(Void[] voidArr) {
            if (PatchProxy.proxy(new Object[]{voidArr}, this, taskPatchRedirect, false, 38033, new Class[]{Void[].class}, Void.TYPE).isSupported) {
                return;
            }
            super.onProgressUpdate(voidArr);
        }

        @Override
        public final void onPreExecute() {
            if (PatchProxy.proxy(new Object[0], this, taskPatchRedirect, false, 38031, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Runs on the UI thread before doInBackground, so the progress dialog is already up
            // when deletion starts.
            DDSetUpActivity.this.showClearDialog(true);
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Void result) {
            if (PatchProxy.proxy(new Object[]{result}, this, taskPatchRedirect, false, 38032, new Class[]{Void.class}, Void.TYPE).isSupported) {
                return;
            }
            // The success step is skipped when the activity is finishing or the user cancelled
            // (isClearing false); otherwise it is delayed 500 ms.
            if (!PatchProxy.proxy(new Object[0], DDSetUpActivity.this, DDSetUpActivity.patchRedirect, false, 38000, new Class[0], Void.TYPE).isSupported && DDSetUpActivity.this.handler != null && !DDSetUpActivity.this.isFinishing() && DDSetUpActivity.this.isClearing) {
                DDSetUpActivity.this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        DDSetUpActivity.this.onClearCacheFinished();
                    }
                }, 500L);
            }
            super.onPostExecute(result);
        }

        @Override
        public final Void doInBackground(Void[] voidArr) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{voidArr}, this, taskPatchRedirect, false, 38030, new Class[]{Void[].class}, Void.class);
            if (proxy.isSupported) {
                return (Void) proxy.result;
            }
            // Clears external dangdang image, temp and compress folders, then the app's cache,
            // image cache, files, database, external cache and web cache directories, one level
            // deep each, in this order.
            if (!PatchProxy.proxy(new Object[0], this, taskPatchRedirect, false, 38035, new Class[0], Void.TYPE).isSupported) {
                String path = Environment.getExternalStorageDirectory().getPath();
                DDSetUpActivity.this.clearDirectory(new File(path + "/dangdang/imgs/"));
                DDSetUpActivity.this.clearDirectory(new File(path + "/dangdang/temp/"));
                DDSetUpActivity.this.clearDirectory(new File(path + "/dangdang/compress/"));
                DDSetUpActivity.this.clearDirectory(StringUtils.getCacheDir(DDSetUpActivity.this.getApplicationContext()));
                DDSetUpActivity.this.clearDirectory(StringUtils.getCacheSubDir(DDSetUpActivity.this.getApplicationContext(), "image"));
                DDSetUpActivity.this.clearDirectory(StringUtils.getFilesDir(DDSetUpActivity.this.getApplicationContext()));
                DDSetUpActivity.this.clearDirectory(StringUtils.getDatabaseDir(DDSetUpActivity.this.getApplicationContext()));
                DDSetUpActivity.this.clearDirectory(StringUtils.getExternalCacheDir(DDSetUpActivity.this.getApplicationContext()));
                DDSetUpActivity.this.clearDirectory(StringUtils.getCacheSubDir(DDSetUpActivity.this.getApplicationContext(), "dd_web_cache"));
            }
            return null;
        }
    }

    @SensorsDataInstrumented
    private void clearBrowserHistory(PopupWindow popupWindow, View view) {
        if (PatchProxy.proxy(new Object[]{popupWindow, view}, this, patchRedirect, false, 38024, new Class[]{PopupWindow.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Context context = this.mContext;
        // Writes an empty string to the "browserhistory" key of the private "browserhistory"
        // preferences; apply saves it asynchronously, so the toast can appear before it reaches
        // disk.
        if (!PatchProxy.proxy(new Object[]{context}, null, RedirectHolder.changeQuickRedirect, true, 38357, new Class[]{Context.class}, Void.TYPE).isSupported && !PatchProxy.proxy(new Object[]{context, "", Byte.valueOf((byte) 0)}, null, RedirectHolder.changeQuickRedirect, true, 38358, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("browserhistory", Context.MODE_PRIVATE);
            TextUtils.isEmpty(sharedPreferences.getString("browserhistory", ""));
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("browserhistory", "");
            edit.apply();
        }
        ToastManager.getInstance(this.mContext).show(getString(R.string.clear_success), 1);
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void clearSearchHistory(PopupWindow popupWindow, View view) {
        if (PatchProxy.proxy(new Object[]{popupWindow, view}, this, patchRedirect, false, 38023, new Class[]{PopupWindow.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Search history lives under "key" in the private "matches" preferences and is reset to an
        // empty string.
        SharedPreferences.Editor edit = getSharedPreferences("matches", Context.MODE_PRIVATE).edit();
        edit.putString("key", "");
        edit.apply();
        ToastManager.getInstance(this.mContext).show(getString(R.string.clear_success), 1);
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void requestInvoiceList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final TaxInvoiceListRequest taxInvoiceListRequest = new TaxInvoiceListRequest(this.mContext);
        taxInvoiceListRequest.setShowLoading(false);
        taxInvoiceListRequest.setShowToast(false);
        // The callback runs after the activity may have finished; updateInvoiceStatus checks
        // isFinishing before touching views.
        taxInvoiceListRequest.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public final void callBack() {
                DDSetUpActivity.this.updateInvoiceStatus(taxInvoiceListRequest);
            }
        });
    }

    /**
     * Clears local login state, tells the server about the device's push registration, resets
     * third-party login flags, then finishes the screen.
     */
    private void logout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38025, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PushManager.getInstance(getApplicationContext()).setPushEnabled(false);
        StringUtils.clearUserData(this.mContext);
        DangInfoHolder.getInstance().setDangInfo(null);
        Context context = this.mContext;
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 38011, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // The "is_new_message_domain" flag picks which endpoint is told about the logout: the
            // push token update or the device client update.
            if (KvStore.getInstance().getBoolean("is_new_message_domain")) {
                PushTokenUpdateRequest pushTokenUpdateRequest = new PushTokenUpdateRequest(context);
                pushTokenUpdateRequest.setShowLoading(false);
                pushTokenUpdateRequest.setShowToast(false);
                pushTokenUpdateRequest.asyncJsonRequest(null);
            } else {
                DeviceClientUpdateRequest deviceClientUpdateRequest = new DeviceClientUpdateRequest(context, "android");
                deviceClientUpdateRequest.setShowLoading(false);
                deviceClientUpdateRequest.setShowToast(false);
                deviceClientUpdateRequest.asyncJsonRequest(null);
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38012, new Class[0], Void.TYPE).isSupported) {
            NewMessageCheckRequest newMessageCheckRequest = new NewMessageCheckRequest(this.mContext);
            newMessageCheckRequest.setCacheEnable(false);
            newMessageCheckRequest.setShowLoading(false);
            newMessageCheckRequest.setShowToast(false);
            newMessageCheckRequest.asyncJsonRequest(null);
        }
        DataHelper.setThirdLoginWxStatus(this.mContext, false);
        DataHelper.setThirdLoginStatus(this.mContext, false);
        // Posted to the view queue, so onLogoutFinished runs after this method returns, including
        // its finish() call.
        this.signOutView.post(new Runnable() {
            @Override
            public final void run() {
                DDSetUpActivity.this.onLogoutFinished();
            }
        });
        try {
            // The int is compared as text; an unset key gives the default 100, which never matches
            // "2". Errors from the one-click login helper are only printed.
            if ("2".equals("" + KvStore.getInstance().getInt("one_click_authentication", 100))) {
                OneLoginHelper.with().register("YOUR_ONELOGIN_APP_ID");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        finish();
    }

    /**
     * Finishes the UI side of logout: hides sign-out, clears WebView cookies when
     * StringUtils.needClearCookie is set, forgets the login image and broadcasts a main-tab
     * update.
     */
    private void onLogoutFinished() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.signOutView.setVisibility(View.GONE);
        if (StringUtils.needClearCookie && !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38013, new Class[0], Void.TYPE).isSupported) {
            CookieSyncManager.createInstance(this.mContext);
            CookieSyncManager.getInstance().startSync();
            CookieManager.getInstance().removeAllCookie();
        }
        DataHelper.saveLoginImgUrl(this.mContext, "");
        Context context = this.mContext;
        if (!PatchProxy.proxy(new Object[]{context, 0, (byte) 0}, null, RedirectHolder.changeQuickRedirect, true, 38356, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            // The broadcast resets the cart count to 0 without animation and is limited to this
            // app's package by setPackage.
            Bundle bundle = new Bundle();
            bundle.putInt("cartnum", 0);
            bundle.putBoolean("isAnimation", false);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setAction("com.dangdang.buy2.action.MAINTAB_UPDATE");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    private void requestUserHeader() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserInfoRequest userHeaderRequest = new UserInfoRequest(this.mContext, DataHelper.getCostomId(this.mContext));
        userHeaderRequest.setShowLoading(false);
        userHeaderRequest.setShowToast(false);
        // The result is handled by SetUpUserInfoCallback, which receives this activity.
        userHeaderRequest.requestAsync(new SetUpUserInfoCallback(this));
    }

    private void updateInvoiceStatus(TaxInvoiceListRequest taxInvoiceListRequest) {
        // Returns early when the activity is finishing, since the request completes
        // asynchronously.
        if (PatchProxy.proxy(new Object[]{taxInvoiceListRequest}, this, patchRedirect, false, 38022, new Class[]{TaxInvoiceListRequest.class}, Void.TYPE).isSupported || isFinishing()) {
            return;
        }
        boolean invoiceEnabled = taxInvoiceListRequest.isShow();
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(invoiceEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 38016, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            boolean isUserLoggedIn = DataHelper.isUserLoggedIn(this.mContext);
            // The invoice row is shown only when the server marks it shown and the user is still
            // logged in.
            if (invoiceEnabled && isUserLoggedIn) {
                ViewUtils.show(this.invoiceView);
            } else {
                ViewUtils.hide(this.invoiceView);
            }
        }
        // The description is updated only for a valid response; an empty list shows the
        // add-qualification prompt, otherwise the first entry's review state text, blank becoming
        // "".
        if (taxInvoiceListRequest.checkResponse()) {
            List<TaxInvoiceModel> invoiceList = taxInvoiceListRequest.getInvoiceList();
            if (!PatchProxy.proxy(new Object[]{invoiceList}, this, patchRedirect, false, 38017, new Class[]{List.class}, Void.TYPE).isSupported) {
                if (ListUtils.isEmpty(invoiceList)) {
                    this.invoiceDescTv.setText("添加增票资质");
                } else {
                    TaxInvoiceModel taxInvoiceModel = invoiceList.get(0);
                    this.invoiceDescTv.setText(StringUtils.isBlank(taxInvoiceModel.reviewStateDesc) ? "" : taxInvoiceModel.reviewStateDesc);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // On notched devices, index 1 is posted on EventBus as an IndexHolder when this screen is
        // destroyed.
        if (StringUtils.hasNotch(this.mContext)) {
            IndexHolder indexHolder = new IndexHolder();
            indexHolder.setIndex(1);
            EventBus.getDefault().post(indexHolder);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Reports the key press to the tracing agent before normal handling.
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the agent's state monitor so it can track whether the app
        // is in the foreground.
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
