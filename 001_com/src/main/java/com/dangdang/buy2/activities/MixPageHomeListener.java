/*
 * Forwards HomeFragment's action callbacks to MixPageActivity. Search text becomes the page title
 * and is stored on the activity. Entry clicks, keyword searches and bottom-icon clicks are each
 * passed unchanged, together with the activity, to a static access method on MixPageActivity. Each
 * callback can be taken over by PatchProxy, in which case the forwarding is skipped.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.index.fragment.HomeFragment;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MixPageHomeListener implements HomeFragment.ActionListener {
    public static ChangeQuickRedirect redirect;
    final MixPageActivity activity;

    MixPageHomeListener(MixPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, redirect, false, 3795, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty text is stored as the empty string, so title is not null when
        // setTitleInfo receives it.
        this.activity.title = TextUtils.isEmpty(text) ? "" : text;
        this.activity.setTitleInfo(this.activity.title);
    }

    @Override
    public final void onEntryClick(ShareContent share) {
        if (PatchProxy.proxy(new Object[]{share}, this, redirect, false, 3796, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        MixPageActivity.access$11700(this.activity, share);
    }

    @Override
    public final void onKeywordSearch(FloorSection floorSection) {
        if (PatchProxy.proxy(new Object[]{floorSection}, this, redirect, false, 3797, new Class[]{FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        MixPageActivity.access$12000(this.activity, floorSection);
    }

    @Override
    public final void onBottomIconClick(FloorSection floorSection) {
        if (PatchProxy.proxy(new Object[]{floorSection}, this, redirect, false, 3798, new Class[]{FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        MixPageActivity.access$12300(this.activity, floorSection);
    }
}
