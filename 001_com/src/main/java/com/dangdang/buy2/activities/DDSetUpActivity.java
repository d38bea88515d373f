/*
 * Runs the settings screen: it binds the rows and switches, shows them according to login state
 * and stored preferences, writes switch changes back to the default shared preferences, and opens
 * other screens or routes when a row is tapped. Nearly every method first hands its arguments and
 * a numeric id to PatchProxy.proxy and runs its own body only when the returned result is not
 * supported, so a patch can replace any step. onCreate binds the views, sets their first state and
 * then calls loadConfig; onResume calls loadConfig again and refreshes the name, avatar, signature
 * and invoice state. Cache clearing runs through ClearCacheTask off the main thread, gated by
 * clearRunning, and shows a progress dialog held in progressDialog.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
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
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.log.ErrorReporter;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.LoginHelper;
import com.dangdang.image.DisplayImageOptions;
import com.dangdang.image.ImageLoader;
import com.dangdang.loginplug.request.LoginPlugRequest;
import com.dangdang.model.DangInfo;
import com.dangdang.model.TaxInvoiceModel;
import com.dangdang.request.LogoutRequest;
import com.dangdang.request.TaxInvoiceSelectRequest;
import com.dangdang.request.UserInfoRequest;
import com.dangdang.utils.CacheDialogs;
import com.dangdang.utils.DangInfoHolder;
import com.dangdang.utils.PageNavigator;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.List;

@NBSInstrumented
public class DDSetUpActivity extends NormalActivity implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {
    /**
     * Patch hook checked by every proxied method below; the original body runs only when the proxy
     * result is not supported.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds the cache-clearing task; it is not created or started anywhere in this class.
     */
    ClearCacheTask cacheTask;
    TextView signatureText;
    View invoiceLayout;
    View signOutView;
    CircleImageView headPicView;
    private SwitchButton lowPicSwitch;
    private SwitchButton recommendSwitch;
    private SwitchButton autoDownloadSwitch;
    private View userInfoLayout;
    private View feedbackLayout;
    private View mixTestLayout;
    private View homeTestLayout;
    TextView invoiceDescText;
    private TextView versionText;
    private TextView newVersionText;
    private TextView cacheSizeText;
    private TextView userInfoText;
    private EasyTextView backView;
    private RelativeLayout securityCenterLayout;
    private RelativeLayout lowPicModeLayout;
    private RelativeLayout shippingAddressLayout;
    private RelativeLayout aboutLayout;
    private LinearLayout ddReaderLayout;
    Dialog progressDialog;
    /**
     * Created when the activity is constructed on the main thread, so postDelayed runs its tasks
     * on the main looper.
     */
    Handler handler = new Handler();
    /**
     * Read by clearDirectory before each deletion on the background thread; once it is false, the
     * current folder's loop returns and the follow-up after onPostExecute is not posted.
     */
    boolean clearRunning = false;
    /**
     * Corner radius of 8 dp converted to pixels with the application instance, because the field
     * is set during construction.
     */
    private int cornerRadius = DensityUtils.dip2px(DDApplication.getInstance(), 8);

    /**
     * Raw AsyncTask, so each callback casts its Object arguments back to Void types before use.
     */
    final class ClearCacheTask extends AsyncTask {

        public static ChangeQuickRedirect quickRedirect;

        /**
         * Deletes the entries of a fixed list of cache folders on the worker thread and always
         * returns null.
         */
        public final Object doInBackground(Object[] args) {
            Void[] params = (Void[]) args;
            // Checks for a patch of the whole method first, then separately for a patch of the
            // clearing body it contains.
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 3051, new Class[]{Void[].class}, Void.class);
            if (patchResult.isSupported) {
                return (Void) patchResult.result;
            }
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3056, new Class[0], Void.TYPE).isSupported) {
                // The first three folders sit under the external storage root; the rest come from
                // CommonUtils for the application context.
                String ddSdcardPath = Environment.getExternalStorageDirectory().getPath();
                File file = new File(ddSdcardPath + "/dangdang/imgs/");
                DDSetUpActivity.this.clearDirectory(file);
                File file2 = new File(ddSdcardPath + "/dangdang/temp/");
                DDSetUpActivity.this.clearDirectory(file2);
                File file3 = new File(ddSdcardPath + "/dangdang/compress/");
                DDSetUpActivity.this.clearDirectory(file3);
                // Called in a fixed order; if clearRunning turns false, each remaining
                // clearDirectory call returns at its first entry, so later folders are kept.
                DDSetUpActivity.this.clearDirectory(CommonUtils.getVolleyCacheDir(DDSetUpActivity.this.getApplicationContext()));
                DDSetUpActivity.this.clearDirectory(CommonUtils.getCacheSubDir(DDSetUpActivity.this.getApplicationContext(), "image"));
                DDSetUpActivity.this.clearDirectory(CommonUtils.getRecordDir(DDSetUpActivity.this.getApplicationContext()));
                DDSetUpActivity.this.clearDirectory(CommonUtils.getGifDir(DDSetUpActivity.this.getApplicationContext()));
                DDSetUpActivity.this.clearDirectory(CommonUtils.getVideoCacheDir(DDSetUpActivity.this.getApplicationContext()));
                DDSetUpActivity.this.clearDirectory(CommonUtils.getCacheSubDir(DDSetUpActivity.this.getApplicationContext(), "dd_web_cache"));
            }
            // Returns null; the result carries no data, and onPostExecute only checks the activity
            // state.
            return null;
        }

        /**
         * Runs on the main thread after the background work and schedules the follow-up task
         * instead of dismissing the dialog here.
         */
        public final void onPostExecute(Object obj) {
            Void result = (Void) obj;
            if (!PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 3053, new Class[]{Void.class}, Void.TYPE).isSupported) {
                if (!PatchProxy.proxy(new Object[0], DDSetUpActivity.this, DDSetUpActivity.quickRedirect, false, 3020, new Class[0], Void.TYPE).isSupported) {
                    // The follow-up is posted only if the handler exists, the activity is not
                    // finishing, and clearing was not stopped during the run.
                    if (!(DDSetUpActivity.this.handler == null || DDSetUpActivity.this.isFinishing() || !DDSetUpActivity.this.clearRunning)) {
                        // Waits 500 ms before running DDSetUpInitTask with this activity.
                        DDSetUpActivity.this.handler.postDelayed(new DDSetUpInitTask(DDSetUpActivity.this), 500);
                    }
                }
                // Skipped along with the rest when the patch handles the whole callback.
                super.onPostExecute(result);
            }
        }

        public final void onProgressUpdate(Object[] args) {
            Void[] params = (Void[]) args;
            if (!PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 3054, new Class[]{Void[].class}, Void.TYPE).isSupported) {
                super.onProgressUpdate(params);
            }
        }

        /**
         * Runs on the main thread before doInBackground, so the loading dialog is up before any
         * file is deleted.
         */
        public final void onPreExecute() {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3052, new Class[0], Void.TYPE).isSupported) {
                DDSetUpActivity.this.showDeleteCacheDialog(true);
                super.onPreExecute();
            }
        }

        /**
         * Only forwards to the base class; no dialog or flag is reset here.
         */
        public final void onCancelled() {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3055, new Class[0], Void.TYPE).isSupported) {
                super.onCancelled();
            }
        }
    }

    /**
     * The same default drawable is used while loading, on failure and for an empty URL, so the
     * avatar never shows blank.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions().loadingImage(R.drawable.bg_dduser_person_default).failImage(R.drawable.bg_dduser_person_default).emptyImage(R.drawable.bg_dduser_person_default);

    /**
     * Deletes only the direct entries of the given folder, with no recursion into subfolders; a
     * null file, a missing path or a plain file does nothing.
     */
    private void clearDirectory(File file) {
        if (!PatchProxy.proxy(new Object[]{file}, this, quickRedirect, false, 3019, new Class[]{File.class}, Void.TYPE).isSupported) {
            if (file != null) {
                Log.d("info", "正在清除：--->" + file.getAbsolutePath());
                try {
                    if (file.exists() && file.isDirectory()) {
                        // listFiles is called once, so entries created during the loop are not
                        // deleted.
                        for (File tmpFile : file.listFiles()) {
                            // The flag is checked before each entry, so clearing can stop in the
                            // middle of a folder.
                            if (this.clearRunning) {
                                tmpFile.delete();
                                // Each file name is logged only in debug builds; the folder path
                                // above is always logged.
                                if (AppConfig.isDebug(getApplicationContext())) {
                                    Log.d("info", "正在清除：--->" + tmpFile.getName());
                                }
                            } else {
                                return;
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Any error, including one from listing or deleting, is printed and ends work
                    // on this folder without affecting the others.
                    th.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the invoice qualification state; only the first model in the list is used.
     */
    void showInvoiceState(List list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 3037, new Class[]{List.class}, Void.TYPE).isSupported) {
            // A null or empty list shows the fixed prompt to add a qualification instead of a
            // state.
            if (ListUtils.isEmpty(list)) {
                this.invoiceDescText.setText("添加增票资质");
            } else {
                TaxInvoiceModel model = (TaxInvoiceModel) list.get(0);
                // An empty review description shows an empty text rather than null.
                this.invoiceDescText.setText(CommonUtils.isEmpty(model.reviewStateDesc) ? "" : model.reviewStateDesc);
            }
        }
    }

    /**
     * Passing true shows the progress bar; false shows the success mark and the success text.
     */
    void showDeleteCacheDialog(boolean loading) {
        // The boolean is boxed as a byte (1 or 0) for the patch proxy, as in the other methods
        // with boolean parameters.
        if (!PatchProxy.proxy(new Object[]{loading ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 3021, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // A new dialog is built on each call and replaces progressDialog, so
            // dismissDeleteCacheDialog acts only on the most recent one.
            this.progressDialog = new Dialog(this, R.style.prompt_progress_dailog_bg);
            this.progressDialog.setContentView(R.layout.delete_cache_progress_layout);
            // Child views are looked up through the window's decor view because setContentView was
            // given a layout id.
            View contentView = this.progressDialog.getWindow().getDecorView();
            if (loading) {
                contentView.findViewById(R.id.delete_cache_pb).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.delete_cache_succed).setVisibility(View.GONE);
            } else {
                contentView.findViewById(R.id.delete_cache_pb).setVisibility(View.GONE);
                contentView.findViewById(R.id.delete_cache_succed).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.delete_cache_tv)).setText(getString(R.string.dd_set_delete_cache_succeed));
            }
            // An outside touch cannot close the dialog, but the back key can, which then calls
            // DDSetUpCancelListener.
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setCancelable(true);
            this.progressDialog.setOnCancelListener(new DDSetUpCancelListener(this));
            if (!this.progressDialog.isShowing()) {
                this.progressDialog.show();
            }
        }
    }

    /**
     * Dismisses only if a dialog exists, is showing and the activity is not finishing.
     */
    void dismissDeleteCacheDialog() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3022, new Class[0], Void.TYPE).isSupported
                && this.progressDialog != null && this.progressDialog.isShowing() && !isFinishing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * The invoice row is visible only when show is true and the user is logged in; for example,
     * show true while logged out hides it.
     */
    void updateInvoiceVisibility(boolean show) {
        if (!PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 3036, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            boolean logged = AppPreferences.isUserLoggedIn(this.mContext);
            if (show && logged) {
                ViewUtils.showView(this.invoiceLayout);
                return;
            }
            ViewUtils.hideView(this.invoiceLayout);
        }
    }

    /**
     * Sends the request with no callback, no cache, no loading view and no toast, so any result is
     * ignored here.
     */
    void sendLoginPlugRequest() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3032, new Class[0], Void.TYPE).isSupported) {
            LoginPlugRequest request = new LoginPlugRequest(this.mContext);
            request.setCacheEnable(false);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncRequest(null);
        }
    }

    /**
     * CookieSyncManager.createInstance must be called before getInstance, which otherwise throws
     * IllegalStateException.
     */
    void clearCookies() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3033, new Class[0], Void.TYPE).isSupported) {
            CookieSyncManager.createInstance(this.mContext);
            CookieSyncManager.getInstance().startSync();
            // Removes every cookie in the shared WebView cookie store, not only those of one site.
            CookieManager.getInstance().removeAllCookie();
        }
    }

    /**
     * Builds the screen: it binds and sets up the views, sets their first state, then starts
     * loading user info.
     */
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // If a patch takes over, tracing is closed and the method returns before super.onCreate or
        // setContentView.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 3015, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dd_settings);
        // The page id is also the one passed to trackEvent for every event on this screen.
        setPageId(1707);
        // Binding and first-state setup sit behind their own patch check; loadConfig below still
        // runs if they are patched.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3016, new Class[0], Void.TYPE).isSupported) {
            this.userInfoLayout = findViewById(R.id.user_info_rl);
            this.userInfoText = (TextView) findViewById(R.id.user_info_tv);
            this.feedbackLayout = findViewById(R.id.feedback_rl);
            this.mixTestLayout = findViewById(R.id.mix_test_rl);
            this.homeTestLayout = findViewById(R.id.home_test_rl);
            this.signOutView = findViewById(R.id.sign_out_tv);
            this.newVersionText = (TextView) findViewById(R.id.new_version_tv);
            this.cacheSizeText = (TextView) findViewById(R.id.cache_size_tv);
            this.lowPicSwitch = (SwitchButton) findViewById(R.id.low_pic_switch);
            this.recommendSwitch = (SwitchButton) findViewById(R.id.recommend_switch);
            this.autoDownloadSwitch = (SwitchButton) findViewById(R.id.auto_download_switch);
            this.invoiceLayout = findViewById(R.id.invoice_rl);
            this.invoiceDescText = (TextView) findViewById(R.id.invoice_desc_tv);
            this.securityCenterLayout = (RelativeLayout) findViewById(R.id.security_center_rl);
            this.lowPicModeLayout = (RelativeLayout) findViewById(R.id.low_pic_mode_rl);
            this.shippingAddressLayout = (RelativeLayout) findViewById(R.id.shipping_address_rl);
            this.aboutLayout = (RelativeLayout) findViewById(R.id.about_rl);
            this.ddReaderLayout = (LinearLayout) findViewById(R.id.dd_reader_ll);
            this.headPicView = (CircleImageView) findViewById(R.id.civ_head_pic);
            this.signatureText = (TextView) findViewById(R.id.tv_signature);
            this.backView = (EasyTextView) findViewById(R.id.etv_back);
            this.versionText = (TextView) findViewById(R.id.tv_version);
            findViewById(R.id.clear_cache_rl).setOnClickListener(this);
            findViewById(R.id.help_rl).setOnClickListener(this);
            findViewById(R.id.clear_trace_rl).setOnClickListener(this);
            findViewById(R.id.dd_reader_ll).setOnClickListener(this);
            findViewById(R.id.auto_download_rl).setOnClickListener(this);
            findViewById(R.id.log_rl).setOnClickListener(this);
            this.userInfoLayout.setOnClickListener(this);
            this.securityCenterLayout.setOnClickListener(this);
            this.lowPicModeLayout.setOnClickListener(this);
            this.shippingAddressLayout.setOnClickListener(this);
            this.aboutLayout.setOnClickListener(this);
            this.ddReaderLayout.setOnClickListener(this);
            this.feedbackLayout.setOnClickListener(this);
            this.signOutView.setOnClickListener(this);
            this.mixTestLayout.setOnClickListener(this);
            this.homeTestLayout.setOnClickListener(this);
            this.invoiceLayout.setOnClickListener(this);
            this.lowPicSwitch.setOnCheckedChangeListener(this);
            this.recommendSwitch.setOnCheckedChangeListener(this);
            this.autoDownloadSwitch.setOnCheckedChangeListener(this);
            this.backView.setOnClickListener(this);
            // Sets the visible state from login status, stored preferences, version info and the
            // build type.
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3017, new Class[0], Void.TYPE).isSupported) {
                boolean logged = AppPreferences.isUserLoggedIn(this.mContext);
                if (logged) {
                    this.userInfoLayout.setVisibility(View.VISIBLE);
                    this.signOutView.setVisibility(View.VISIBLE);
                    this.shippingAddressLayout.setVisibility(View.VISIBLE);
                } else {
                    this.userInfoLayout.setVisibility(View.GONE);
                    this.signOutView.setVisibility(View.GONE);
                    this.shippingAddressLayout.setVisibility(View.GONE);
                }
                // The feedback row is hidden when logged out or on API levels below 16, and stays
                // visible only when both checks pass.
                if (!logged || Build.VERSION.SDK_INT < 16) {
                    this.feedbackLayout.setVisibility(View.GONE);
                }
                // Low-picture mode is on when HD images are not shown
                Context hdiContext = this.mContext;
                // Reads whether HD images are shown, through a proxy hook of the login helper; the
                // stored default is "yes", so a fresh install leaves the switch off.
                PatchProxyResult hdiResult = PatchProxy.proxy(new Object[]{hdiContext}, null, LoginHelper.quickRedirect, true, 28900, new Class[]{Context.class}, Boolean.TYPE);
                if (hdiResult.isSupported ? ((Boolean) hdiResult.result).booleanValue()
                        : "yes".equals(PreferenceManager.getDefaultSharedPreferences(hdiContext).getString("SHOW_HDI", "yes"))) {
                    this.lowPicSwitch.setChecked(false);
                } else {
                    this.lowPicSwitch.setChecked(true);
                }
                // The recommendation switch takes its initial state straight from the stored flag.
                this.recommendSwitch.setChecked(LoginHelper.isShowRecommend(this.mContext));
                Context updateContext = this.mContext;
                // Auto-update defaults to true when never set, so the switch starts on.
                PatchProxyResult updateResult = PatchProxy.proxy(new Object[]{updateContext}, null, LoginHelper.quickRedirect, true, 28904, new Class[]{Context.class}, Boolean.TYPE);
                if (updateResult.isSupported ? ((Boolean) updateResult.result).booleanValue()
                        : PreferenceManager.getDefaultSharedPreferences(updateContext).getBoolean("autoupdate", true)) {
                    this.autoDownloadSwitch.setChecked(true);
                } else {
                    this.autoDownloadSwitch.setChecked(false);
                }
                // The new-version label is shown only when CommonUtils.appVersion is not empty.
                if ("".equals(CommonUtils.appVersion)) {
                    this.newVersionText.setVisibility(View.GONE);
                } else {
                    this.newVersionText.setVisibility(View.VISIBLE);
                }
                // The version text is the resource prefix followed by the installed version name.
                this.versionText.setText(getString(R.string.about_version) + CommonUtils.getVersionName(getApplicationContext()));
                // The two test rows are visible only in debug builds.
                if (AppConfig.isDebug(getApplicationContext())) {
                    this.mixTestLayout.setVisibility(View.VISIBLE);
                    this.homeTestLayout.setVisibility(View.VISIBLE);
                } else {
                    this.mixTestLayout.setVisibility(View.GONE);
                    this.homeTestLayout.setVisibility(View.GONE);
                }
                // solidColor(-1) is opaque white; rows that get all four corners rounded appear as
                // separate cards.
                ShapeBuilder.create().corners(cornerRadius, cornerRadius, cornerRadius, cornerRadius).solidColor(-1).applyTo(this.securityCenterLayout);
                // This row gets the first two corner values rounded and the last two at zero,
                // while the next two rows get the opposite.
                ShapeBuilder.create().corners(cornerRadius, cornerRadius, 0.0f, 0.0f).solidColor(-1).applyTo(this.lowPicModeLayout);
                ShapeBuilder.create().corners(0.0f, 0.0f, cornerRadius, cornerRadius).solidColor(-1).applyTo(this.shippingAddressLayout);
                ShapeBuilder.create().corners(0.0f, 0.0f, cornerRadius, cornerRadius).solidColor(-1).applyTo(this.aboutLayout);
                ShapeBuilder.create().corners(cornerRadius, cornerRadius, cornerRadius, cornerRadius).solidColor(-1).applyTo(this.ddReaderLayout);
                ShapeBuilder.create().corners(cornerRadius, cornerRadius, cornerRadius, cornerRadius).solidColor(-1).applyTo(this.signOutView);
            }
        }
        // Runs even when the view setup was patched, so the user info request always starts on
        // creation unless the whole method is patched.
        loadConfig();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Logs an event on page 1707 with the given id, URL and memo, passing null and 0 for the other
     * fields.
     */
    private void trackEvent(int event_id, String url, String memo) {
        if (!PatchProxy.proxy(new Object[]{event_id, url, memo}, this, quickRedirect, false, 3023, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            DebugLog.logEventDetailed(this, 1707, event_id, url, null, 0, memo);
        }
    }

    /**
     * Refreshes the user info, name, avatar and signature on each resume, and the invoice state
     * when logged in.
     */
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // If a patch handles resume, super.onResume is skipped and only tracing is closed.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3024, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // loadConfig runs before reading DangInfoHolder, so the cached info shown here may predate
        // that request's result.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3028, new Class[0], Void.TYPE).isSupported) {
            loadConfig();
            // When no user info is cached, the whole user row is hidden instead of showing stale
            // values.
            DangInfo dangInfo = DangInfoHolder.getInstance().getDangInfo();
            if (dangInfo != null) {
                // The nickname and face URL are used only without the H5 third-party login flag
                // and with a non-empty nickname; otherwise the stored login name and image URL are
                // used.
                if (!AppPreferences.isH5ThirdLoginFlag(DDApplication.getInstance()) && !TextUtils.isEmpty(dangInfo.nickname)) {
                    this.userInfoText.setText(dangInfo.nickname);
                    ImageLoader.getInstance().loadWithOptions(this, dangInfo.face_url, this.headPicView, this.displayOptions, null);
                } else {
                    this.userInfoText.setText(AppPreferences.getLoginName(this.mContext));
                    ImageLoader.getInstance().loadWithOptions(this, AppPreferences.getLoginImgUrl(this), this.headPicView, this.displayOptions, null);
                }
                // An empty signature hides its line; otherwise the text is shortened by ellipsize.
                if (TextUtils.isEmpty(dangInfo.desc)) {
                    this.signatureText.setVisibility(View.GONE);
                } else {
                    this.signatureText.setVisibility(View.VISIBLE);
                    this.signatureText.setText(ellipsize(dangInfo.desc));
                }
            } else {
                // Only the user row is hidden; the sign-out and address rows keep the state set in
                // onCreate.
                this.userInfoLayout.setVisibility(View.GONE);
            }
        }
        // The invoice query is sent only when logged in, matching updateInvoiceVisibility.
        if (AppPreferences.isUserLoggedIn(this.mContext)) {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3035, new Class[0], Void.TYPE).isSupported) {
                TaxInvoiceSelectRequest request = new TaxInvoiceSelectRequest(this.mContext);
                request.setShowLoading(false);
                request.setShowToast(false);
                // No loading view or toast; the response is handled by DDSetUpResponseCallback
                // with the request.
                request.asyncJsonRequest(new DDSetUpResponseCallback(this, request));
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Writes each switch's new state to the default shared preferences with commit, so the write
     * finishes before the method returns.
     */
    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Each case returns directly, so only one preference is written per change.
        if (!PatchProxy.proxy(new Object[]{view, isChecked ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 3025, new Class[]{SwitchButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            switch (view.getId()) {
                case R.id.auto_download_switch: {
                    Context context = this.mContext;
                    // The write is done inline unless a patch of the helper's setter takes over.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, isChecked ? (byte) 1 : (byte) 0}, null, LoginHelper.quickRedirect, true, 28905, new Class[]{Context.class, Boolean.TYPE}, Boolean.TYPE);
                    if (!result.isSupported) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putBoolean("autoupdate", isChecked);
                        editor.commit();
                    }
                    return;
                }
                case R.id.low_pic_switch: {
                    trackEvent(6118, "", "");
                    Context context = this.mContext;
                    // The stored value is the inverse of the switch: checked low-picture mode
                    // saves "no" for SHOW_HDI, unchecked saves "yes".
                    boolean showHdi = !isChecked;
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, showHdi ? (byte) 1 : (byte) 0}, null, LoginHelper.quickRedirect, true, 28901, new Class[]{Context.class, Boolean.TYPE}, Boolean.TYPE);
                    if (!result.isSupported) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putString("SHOW_HDI", showHdi ? "yes" : "no");
                        editor.commit();
                    }
                    // Image compression and URL rewriting both get the inverse of the switch, the
                    // same value stored as SHOW_HDI.
                    com.dangdang.cache.ImageUrlManager.getInstance().setCompressEnabled(!isChecked);
                    ImageLoader.getInstance().setRewriteEnabled(!isChecked);
                    return;
                }
                case R.id.recommend_switch: {
                    Context context = this.mContext;
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, isChecked ? (byte) 1 : (byte) 0}, null, LoginHelper.quickRedirect, true, 28903, new Class[]{Context.class, Boolean.TYPE}, Boolean.TYPE);
                    if (!result.isSupported) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putBoolean("IS_SHOW_RECOMMEND", isChecked);
                        editor.commit();
                    }
                    return;
                }
                default:
                    return;
            }
        }
    }

    /**
     * Dispatches row taps by view id: it opens screens or routes, toggles switches, clears data,
     * sends logs or signs out.
     */
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Click tracing is closed on the patched path as well, so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 3026, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.etv_back:
                finish();
                break;
            case R.id.user_info_rl:
                trackEvent(6116, "", "");
                intent = new Intent(this, UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.security_center_rl:
                // Routed by URL scheme through UrlDispatcher; the target is resolved outside this
                // class.
                UrlDispatcher.getInstance().route(this.mContext, "securitycenter://").start();
                break;
            case R.id.shipping_address_rl:
                UrlDispatcher.getInstance().route(this.mContext, "address://").start();
                break;
            case R.id.low_pic_mode_rl:
                // Tapping the row toggles the switch, which then runs onCheckedChanged, so
                // preferences are written in one place.
                this.lowPicSwitch.toggle();
                break;
            case R.id.recommend_switch:
                this.recommendSwitch.toggle();
                break;
            case R.id.auto_download_rl:
                this.autoDownloadSwitch.toggle();
                break;
            // Clearing starts only after the user confirms in the dialog, through
            // DDSetUpStartTaskCallback.
            case R.id.clear_cache_rl:
                trackEvent(6119, "", "");
                // Uses the shared dialog helper, not progressDialog, which is reserved for
                // progress.
                CacheDialogs.showClearCacheDialog(this.mContext, new DDSetUpStartTaskCallback(this));
                break;
            case R.id.clear_trace_rl:
                // Shows a popup under the clear row with two choices: browsing cache and search
                // history.
                if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3034, new Class[0], Void.TYPE).isSupported) {
                    View lay1 = LayoutInflater.from(this).inflate(R.layout.delivery_item_edit_layout, null);
                    // -2 is WRAP_CONTENT for both width and height.
                    PopupWindow pop = new PopupWindow(lay1, -2, -2);
                    pop.setContentView(lay1);
                    pop.setOutsideTouchable(true);
                    pop.setFocusable(true);
                    // A background drawable is set because PopupWindow needs one on older Android
                    // versions for outside touches to dismiss it.
                    pop.setBackgroundDrawable(new BitmapDrawable());
                    // Not shown while finishing, but the option listeners below are still
                    // attached.
                    if (!isFinishing()) {
                        pop.showAsDropDown(findViewById(R.id.setup_clear));
                    }
                    TextView cacheBrowser = (TextView) lay1.findViewById(R.id.delivery_edit_change);
                    cacheBrowser.setText(R.string.dd_setup_clear_browser);
                    TextView cacheSearch = (TextView) lay1.findViewById(R.id.delivery_edit_delete);
                    cacheSearch.setText(R.string.dd_setup_clear_search);
                    // Each listener gets the popup so it can close it after acting.
                    cacheBrowser.setOnClickListener(new DDSetUpClearCacheClickListener(this, pop));
                    cacheSearch.setOnClickListener(new DDSetUpClearPrefsClickListener(this, pop));
                    break;
                }
                break;
            case R.id.help_rl:
                trackEvent(4051, "help://", "");
                UrlDispatcher.getInstance().route(this.mContext, "cms://page_id=36496").start();
                break;
            case R.id.log_rl:
                // Without a network only a 2-second toast is shown and the row stays enabled.
                if (NetworkUtils.isNetworkAvailable(this.mContext)) {
                    ToastManager.getInstance(this.mContext).showWithDuration("正在收集数据上传，请等待10秒钟......", 10000);
                    ErrorReporter.sendDiagnostics(v.getContext());
                    // The row is disabled after sending, so diagnostics are sent at most once
                    // while this screen stays open.
                    v.setEnabled(false);
                    break;
                } else {
                    ToastManager.getInstance(this.mContext).showWithDuration("无网络，请检查您的网络设置", 2000);
                    break;
                }
            case R.id.invoice_rl:
                startActivity(new Intent(this, InvoiceQualificationActivity.class));
                break;
            case R.id.mix_test_rl:
                startActivity(new Intent(this, SetMixTimeActivity.class));
                break;
            case R.id.home_test_rl:
                startActivity(new Intent(this, SetIndexTestActivity.class));
                break;
            case R.id.dd_reader_ll:
                if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3029, new Class[0], Void.TYPE).isSupported) {
                    // Launches the separate reader app only if its package is installed; otherwise
                    // a tip toast is shown.
                    if (CommonUtils.isAppInstalled(this.mContext, "com.dangdang.reader")) {
                        try {
                            // Any exception from launching is swallowed, and the tip toast is not
                            // shown in that case.
                            intent = getPackageManager().getLaunchIntentForPackage("com.dangdang.reader");
                            PageNavigator.startActivityWithSource(this.mContext, intent);
                            trackEvent(6200, "", "");
                            break;
                        } catch (Exception e) {
                            break;
                        }
                    }
                    // Reached only when the reader package is not installed, since both installed
                    // paths break first.
                    ToastManager.getInstance(this.mContext).showText(getString(R.string.dangdang_read_tip));
                    break;
                }
                break;
            case R.id.feedback_rl:
                trackEvent(4049, "feedback://", "");
                UrlDispatcher.getInstance().route(this.mContext, "feedback://").start();
                break;
            case R.id.sign_out_tv:
                trackEvent(6105, "", "");
                // The logout request shows its own loading view and toast; DDSetUpLogoutCallback
                // handles the result.
                if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3030, new Class[0], Void.TYPE).isSupported) {
                    LogoutRequest request = new LogoutRequest(this);
                    request.setShowLoading(true);
                    request.setShowToast(true);
                    request.asyncRequest(new DDSetUpLogoutCallback(this), false);
                    break;
                }
                break;
            case R.id.about_rl:
                UrlDispatcher.getInstance().route(this.mContext, "about://").start();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Shortens a signature longer than 16 characters to its first 16 plus "..."; for example, 20
     * characters become 16 + 3 = 19, and 16 or fewer stay unchanged.
     */
    final String ellipsize(String signature) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{signature}, this, quickRedirect, false, 3027, new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else if (!TextUtils.isEmpty(signature)) {
            // Null or empty input is returned as given, so a null signature stays null.
            return signature.length() > 16 ? signature.substring(0, 16) + "..." : signature;
        } else {
            return signature;
        }
    }

    /**
     * Requests user info for the stored custom id with no loading view or toast;
     * DDSetUpUserInfoCallback handles the response.
     */
    private void loadConfig() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3038, new Class[0], Void.TYPE).isSupported) {
            // Called from onCreate and from each onResume, so a fresh request goes out on every
            // resume.
            UserInfoRequest loadRequest = new UserInfoRequest(this.mContext, AppPreferences.getCustomId(this.mContext));
            loadRequest.setShowLoading(false);
            loadRequest.setShowToast(false);
            loadRequest.requestAsync(new DDSetUpUserInfoCallback(this));
        }
    }

    /**
     * Records the key press for tracing, then leaves handling to the base class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tracing begin and end calls wrap super.onRestart so the restart time covers the base work.
     */
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * The start is reported to the state monitor before super.onStart and closed after it.
     */
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Reports the stop to the state monitor, then defers to the base class.
     */
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
