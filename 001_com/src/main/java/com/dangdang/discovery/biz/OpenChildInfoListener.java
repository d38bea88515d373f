/*
 * Opens EditChildInfoActivity when the baby header text is tapped, passing along the activity's
 * list of babies.
 */
package com.dangdang.discovery.biz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;

@NBSInstrumented
public final class OpenChildInfoListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final BabyInfoCallback owner;

    OpenChildInfoListener(BabyInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this,
                patchRedirect, false, 25958, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent;
        intent = new Intent(owner.activity,
                EditChildInfoActivity.class);
        Bundle bundle = new Bundle();
        // The whole list from the last baby response goes under "babyinfos", not only the first
        // entry shown in the header. Because the Bundle takes it as Serializable, the list's
        // runtime type must implement Serializable.
        bundle.putSerializable("babyinfos", (Serializable) owner.activity.babyList);
        intent.putExtras(bundle);
        owner.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
