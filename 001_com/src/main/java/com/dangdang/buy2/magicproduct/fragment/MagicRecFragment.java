/*
 * Recommendation tab built on ProductBaseFragment. Its content callback only writes a debug log
 * line and builds no views, and it keeps the base defaults for layout id and lazy loading.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 推荐 Fragment
 *
 */
public class MagicRecFragment extends ProductBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onCreateContent(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 18598, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("MAGIC_DEBUG", "Rec  onCreateView");
    }
}
