package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dangdang.adapter.BangTitleAdapter;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.BangListItemEntity;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class BangSubListItemClickListener implements BangTitleAdapter.OnTitleSelectedListener {
    public static ChangeQuickRedirect patchRedirect;

    final BangActivity activity;

    BangSubListItemClickListener(BangActivity bangActivity) {
        this.activity = bangActivity;
    }

    @Override 
    public final void onTitleSelected(int position, View view) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), view}, this, patchRedirect, false, 3366, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            // The title index picks the entry from bangItems. The entry's stored getPosition()
            // then picks the list row, and the two numbers need not match.
            BangListItemEntity bangListItemEntity = this.activity.bangItems.get(position);
            this.activity.selectedPosition = bangListItemEntity.getPosition();
            this.activity.refreshTitles();
            // Header rows come before data rows. For example, with 1 header and selectedPosition
            // 3, the list scrolls to row 4 at offset 0.
            this.activity.listView.setSelectionFromTop(this.activity.selectedPosition + this.activity.listView.getHeaderViewsCount(), 0);
            ArrayList<String> args = new ArrayList<>();
            args.add("list_bang_2nd");
            args.add(bangListItemEntity.getName());
            args.add(bangListItemEntity.getId());
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("args", args);
            Intent finalIntentForURi = new Intent();
            finalIntentForURi.setClass(this.activity, BaseProductListActivity.class);
            finalIntentForURi.putExtras(bundle);
            if (bangListItemEntity.getSecList() != null) {
                finalIntentForURi.putExtra("list", bangListItemEntity.getSecList());
            }
            String url = "sub_bang://bangid=" + bangListItemEntity.getId();
            AppLogger.logEvent(this.activity, 1400, 5127, url, null, 0, "");
            UrlRouter.startIntent(this.activity, finalIntentForURi);
            // notifyDataSetChanged runs after the intent is started, so the title strip redraws
            // with the new selection.
            this.activity.titleAdapter.notifyDataSetChanged();
        }
    }
}
