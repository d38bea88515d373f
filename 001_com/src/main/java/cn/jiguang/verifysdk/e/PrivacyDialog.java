/*
 * Shows a clause page full-screen in a WebView under a title bar with a return button, styled from
 * JVerifyUIConfig. showPage builds the views once, applies the window styling and shows the
 * dialog; loadPage then puts a URL in the WebView and a text in the title bar. Callers must call
 * showPage before loadPage, because the WebView and title view exist only after the first
 * showPage. dismiss stops and blanks the WebView so a later showing does not start on the previous
 * page.
 */
package cn.jiguang.verifysdk.e;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.h.ResourceUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.atomic.AtomicBoolean;

@NBSInstrumented
public class PrivacyDialog extends Dialog {
    private TextView titleView;
    /**
     * Guards initViews so the content view and WebView are built on the first showPage only; later
     * showings reuse them.
     */
    private AtomicBoolean viewsInitialized = new AtomicBoolean(false);
    /**
     * Package-visible so the web view client and return-button listener can load into and stop
     * this same WebView; null until the first showPage.
     */
    WebView webView;

    public PrivacyDialog(Context context, int i) {
        super(context, i);
    }

    /**
     * Builds a title bar pinned to the parent's top, with the title centred and a return button on
     * the left; the button is the config's own view when it supplies one, otherwise a default
     * ImageButton.
     */
    private RelativeLayout createTitleBar(Context context, JVerifyUIConfig jVerifyUIConfig, View.OnClickListener onClickListener) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, UiHelper.dp2px(context, 49.0f));
        layoutParams.addRule(10, -1);
        relativeLayout.setLayoutParams(layoutParams);
        this.titleView = new TextView(context);
        this.titleView.setMaxWidth(UiHelper.dp2px(context, 300.0f));
        this.titleView.setSingleLine(true);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams2.addRule(13, -1);
        this.titleView.setLayoutParams(layoutParams2);
        // Unit 2 is scaled pixels, so the configured size follows the user's font scale.
        this.titleView.setTextSize(2, jVerifyUIConfig.getPrivacyNavTitleTextSize());
        relativeLayout.addView(this.titleView);
        relativeLayout.setBackgroundColor(jVerifyUIConfig.getPrivacyNavColor());
        this.titleView.setTextColor(jVerifyUIConfig.getPrivacyNavTitleTextColor());
        this.titleView.getPaint().setFakeBoldText(jVerifyUIConfig.isPrivacyNavTitleTextBold());
        View privacyNavReturnBtn = jVerifyUIConfig.getPrivacyNavReturnBtn();
        if (privacyNavReturnBtn == null) {
            privacyNavReturnBtn = new ImageButton(context);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams3.addRule(15, -1);
            layoutParams3.addRule(9, -1);
            layoutParams3.setMargins(UiHelper.dp2px(context, 12.0f), 0, 0, 0);
            privacyNavReturnBtn.setLayoutParams(layoutParams3);
            // A transparent background leaves only the return icon visible.
            privacyNavReturnBtn.setBackgroundColor(0);
            int iconId = ResourceUtils.getDrawableId(context, "umcsdk_return_bg");
            ImageButton imageButton = (ImageButton) privacyNavReturnBtn;
            imageButton.setImageResource(iconId);
            imageButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // An app-supplied view may still sit in another layout, for example from an earlier
            // dialog; addView below throws if the view has a parent, so it is detached first.
            ViewParent parent = privacyNavReturnBtn.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(privacyNavReturnBtn);
            }
        }
        if (onClickListener != null) {
            privacyNavReturnBtn.setOnClickListener(onClickListener);
        }
        relativeLayout.addView(privacyNavReturnBtn);
        return relativeLayout;
    }

    private void initViews(JVerifyUIConfig jVerifyUIConfig) {
        // Feature 1 removes the window title, and it has to be requested before setContentView.
        requestWindowFeature(1);
        getWindow().setFeatureDrawableAlpha(0, 0);
        setContentView(createContentView(jVerifyUIConfig));
        ResourceUtils.setupWebSettings(this.webView.getSettings());
        ResourceUtils.setupWebView(this.webView);
        this.webView.setWebChromeClient(new WebChromeClient());
        WebView webView = this.webView;
        // This client keeps every navigation inside this WebView instead of handing it to another
        // app.
        PrivacyDialog$1 webViewClient = new PrivacyDialog$1(this);
        if (webView instanceof WebView) {
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        } else {
            webView.setWebViewClient(webViewClient);
        }
    }

    private ViewGroup createContentView(JVerifyUIConfig jVerifyUIConfig) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(1);
        linearLayout.setBackgroundColor(-1);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // The 50dp params passed here replace the 49dp params that createTitleBar set on the bar.
        linearLayout.addView(createTitleBar(getContext(), jVerifyUIConfig, new PrivacyDialog$2(this)), new LinearLayout.LayoutParams(-1, UiHelper.dp2px(getContext(), 50.0f)));
        this.webView = new WebView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        linearLayout.addView(this.webView, layoutParams);
        // setFitsSystemWindows exists from API 14, so older devices skip it; it pads the layout
        // for the status and navigation bars.
        if (Build.VERSION.SDK_INT >= 14) {
            linearLayout.setFitsSystemWindows(true);
        }
        return linearLayout;
    }

    /**
     * Needs showPage to have run first, since webView is created there; the title is set only once
     * the title bar exists.
     */
    public void loadPage(String url, String title) {
        WebView webView = this.webView;
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    public void showPage(JVerifyUIConfig jVerifyUIConfig) {
        // getAndSet flips the flag and returns its old value, so only the first call sees false
        // and builds the views.
        if (!this.viewsInitialized.getAndSet(true)) {
            initViews(jVerifyUIConfig);
        }
        // Window styling is reapplied on every showing, so config changes between showings take
        // effect even though the views are built only once.
        UiHelper.setWindowStyle(getWindow(), jVerifyUIConfig.isPrivacyStatusBarHidden(), jVerifyUIConfig.isPrivacyStatusBarTransparent(), jVerifyUIConfig.isNavTransparent(), jVerifyUIConfig.isPrivacyStatusBarColorWithNav(), false, jVerifyUIConfig.isPrivacyStatusBarDarkMode(), jVerifyUIConfig.isPrivacyVirtualButtonTransparent(), jVerifyUIConfig.getPrivacyNavColor());
        super.show();
    }

    @Override
    public void dismiss() {
        // Stopping and loading about:blank after dismissing halts page activity and clears the
        // content, so the next showPage and loadPage do not show the old page. This relies on
        // webView, which exists once showPage has run.
        super.dismiss();
        this.webView.stopLoading();
        WebView webView = this.webView;
        webView.loadUrl("about:blank");
        SensorsDataAutoTrackHelper.loadUrl2(webView, "about:blank");
    }
}
