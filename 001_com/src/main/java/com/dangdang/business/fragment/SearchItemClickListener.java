/*
 * Item-click handler for the fragment's list adapter that passes the clicked position to the host
 * fragment's onPageLoaded and ignores the view type.
 */
package com.dangdang.business.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class SearchItemClickListener
    implements OnItemClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final TopSearchBaseFragment fragment;

    SearchItemClickListener(TopSearchBaseFragment hostFragment)
    {
        fragment = hostFragment;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position)
    {
        // When a hot patch supports this method, the patched code handles the click and nothing is
        // forwarded to the fragment.
        if (PatchProxy.proxy(new Object[] {
view, Integer.valueOf(viewType), Integer.valueOf(position)
        }, this, patchRedirect, false, 1373, new Class[] {
View.class, Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            fragment.onPageLoaded(position);
            return;
        }
    }
}
