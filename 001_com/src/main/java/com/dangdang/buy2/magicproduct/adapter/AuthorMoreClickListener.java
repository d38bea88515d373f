package com.dangdang.buy2.magicproduct.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AuthorMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicAuthorDialogAdapter adapter;
    final MagicProductParams author;

    AuthorMoreClickListener(MagicAuthorDialogAdapter adapter, MagicProductParams author) {
        this.adapter = adapter;
        this.author = author;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust patch proxy reports the call as supported, the patched handler has already
        // run and the default routing is skipped. The instrumentation exit below still runs in
        // both cases.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14999, new Class[]{View.class}, Void.TYPE).isSupported) {
            Bundle param = new Bundle();
            param.putString("action", "all_search");
            param.putString("keyword", this.author.getTag());
            param.putBoolean("is_prouduct_author_more", true);
            UrlDispatcher.getInstance().route(this.adapter.context, "search://").startWith(param);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
