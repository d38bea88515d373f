/*
 * Drives the detail fragment's progress bar from the web page's load progress.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressWebChromeClient extends WebChromeClient {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductDetailFragment fragment;

    ProgressWebChromeClient(MagicProductDetailFragment paramMagicProductDetailFragment) {
        fragment = paramMagicProductDetailFragment;
    }

    @Override
    public final void onProgressChanged(WebView paramWebView, int paramInt) {
        if (PatchProxy.proxy(new Object[]{paramWebView, Integer.valueOf(paramInt)}, this, patchRedirect, false, 18542, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Values below 100 update the bar; for example, 45 sets progress 45.
        if (paramInt < 100) {
            fragment.progressBar.setProgress(paramInt);
            return;
        }
        // At 100 the bar is hidden without its progress being set to 100. INVISIBLE keeps the
        // bar's layout space.
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
