/*
 * Opens the page linked to one image tile of an IndexViewBookSalon. Before navigating it saves the
 * salon's pushPath to AppPreferences when that path is non-empty, then builds the target from the
 * keyword and the tile's first image entry.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TileClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final String keyword;
    final EntryView.EntryViewImageTile tile;
    final IndexViewBookSalon salon;

    TileClickListener(IndexViewBookSalon salon, String keyword, EntryView.EntryViewImageTile tile) {
        this.salon = salon;
        this.keyword = keyword;
        this.tile = tile;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21287, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A null or empty pushPath leaves the stored push path as it was.
            if (!TextUtils.isEmpty(this.salon.pushPath)) {
                AppPreferences.setPushPath(this.salon.context, this.salon.pushPath);
            }
            // Joins keyword and the first entry's showWord with "##": keyword "k" and showWord "w"
            // give "k##w". The tile's image list must hold at least one entry, and it must be an
            // EntryViewImageSkip.
            PageNavigator.openPage(this.salon.context, this.keyword + "##" + ((EntryView.EntryViewImageSkip) this.tile.getImageList().get(0)).showWord);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
