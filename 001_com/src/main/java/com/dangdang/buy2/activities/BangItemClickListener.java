package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.adapter.BangListAdapter;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.BangListItemEntity;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class BangItemClickListener implements BangListAdapter.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final BangActivity activity;

    BangItemClickListener(BangActivity bangActivity) {
        this.activity = bangActivity;
    }

    @Override 
    public final void onItemClick(BangListItemEntity bangListItemEntity) {
        if (!PatchProxy.proxy(new Object[]{bangListItemEntity}, this, patchRedirect, false, 3367, new Class[]{BangListItemEntity.class}, Void.TYPE).isSupported) {
            // The list is built in the fixed order tag, name, id, for example [list_bang_2nd,
            // Novels, 42] for an entry with id 42.
            ArrayList<String> args = new ArrayList<>();
            args.add("list_bang_2nd");
            args.add(bangListItemEntity.getName());
            args.add(bangListItemEntity.getId());
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("args", args);
            Intent finalIntentForURi = new Intent();
            finalIntentForURi.setClass(this.activity, BaseProductListActivity.class);
            finalIntentForURi.putExtras(bundle);
            // Without a sub-list the list extra is left out rather than stored as null.
            if (bangListItemEntity.getSecList() != null) {
                finalIntentForURi.putExtra("list", bangListItemEntity.getSecList());
            }
            String url = "bang://bangid=" + bangListItemEntity.getId();
            // The name and id are also written to the error log, joined by four asterisks.
            AppLogger.error(bangListItemEntity.getName() + "****" + bangListItemEntity.getId());
            AppLogger.logEvent(this.activity, 1400, 5127, url, null, 0, "");
            UrlRouter.startIntent(this.activity, finalIntentForURi);
        }
    }
}
