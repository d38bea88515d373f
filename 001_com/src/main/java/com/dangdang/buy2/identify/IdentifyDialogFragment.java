/*
 * Full-screen dialog that asks the user to complete identity certification. newInstance stores the
 * link and page id in the arguments bundle. init reads them back, blocks both back-press and
 * outside-touch cancelling, and wires four click listeners. The root and panel listeners only
 * record the click; cancel logs and dismisses; confirm logs, opens the link through openWeb, and
 * dismisses. openWeb decides the route by scheme: web links go to the in-app web view with base
 * parameters appended, and everything else goes to the dispatcher as is.
 */
package com.dangdang.buy2.identify;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IdentifyDialogFragment extends BaseFullScreenDialogFragment {
    public static ChangeQuickRedirect quickRedirect;
    private TextView cancelButton;
    private TextView sureButton;

    /**
     * http(s)链接带上基础参数在网页中打开，其他链接直接分发
     */
    void openWeb(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, this, quickRedirect, false, 15086, new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Example: a link ending in /a?b=1 becomes /a?b=1& followed by the base parameters,
            // while a link ending in /a gets ? instead.
            Bundle bundle = new Bundle();
            // The base parameters are joined to the link with "?", or "&" if it already has a query.
            bundle.putString("url", url + (url.contains("?") ? "&" : "?") + new ApiRequest2(context).fetchBaseUrl());
            bundle.putString("action_webview", "http://");
            bundle.putBoolean("is_show_title", true);
            UrlDispatcher.getInstance().dispatch(context, "webhttp://").launchWithExtras(bundle);
            return;
        }
        UrlDispatcher.getInstance().dispatch(context, url).launch();
    }

    public static IdentifyDialogFragment newInstance(String url, int pageId) {
        // When a patch handles construction, its fragment is returned in place of the one built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, pageId}, null, quickRedirect, true, 15083, new Class[]{String.class, int.class}, IdentifyDialogFragment.class);
        if (result.isSupported) {
            return (IdentifyDialogFragment) result.result;
        }
        IdentifyDialogFragment pane = new IdentifyDialogFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones init reads back.
        bundle.putString("link_url", url);
        bundle.putInt("page_id", pageId);
        pane.setArguments(bundle);
        return pane;
    }

    @Override
    public int getLayoutID() {
        return R.layout.identify_dialog_layout;
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15084, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // ARGB string: black at alpha 0x7f, roughly half-transparent.
        return Color.parseColor("#7f000000");
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15085, new Class[0], void.class).isSupported) {
            return;
        }
        // With both turned off, in this code only the cancel and confirm buttons dismiss the
        // dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        Bundle bundle = getArguments();
        // Missing arguments fall back to an empty link and page id 0.
        String linkUrl = bundle.getString("link_url", "");
        int pageId = bundle.getInt("page_id", 0);
        // Setting a listener makes each view clickable, so taps on it are consumed there. Both
        // listeners do nothing beyond click tracking.
        mView.findViewById(R.id.root).setOnClickListener(new RootClickListener(this));
        mView.findViewById(R.id.panel).setOnClickListener(new PanelClickListener(this));

        cancelButton = (TextView) mView.findViewById(R.id.tv_cancel);
        sureButton = (TextView) mView.findViewById(R.id.tv_sure);

        cancelButton.setOnClickListener(new CancelClickListener(this, pageId));
        sureButton.setOnClickListener(new SureClickListener(this, pageId, linkUrl));
    }
}
