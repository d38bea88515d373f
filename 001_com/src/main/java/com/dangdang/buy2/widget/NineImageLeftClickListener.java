/*
 * Click handler for the left side of a nine-image element. It opens the element's floor_link_url
 * and passes log_left as the page parameter, unless the redirector handles the click.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NineImageLeftClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect redirector;

    final IndexViewMainFivePlus mainView;
    final EntryView.ElementNineImage image;

    NineImageLeftClickListener(IndexViewMainFivePlus mainView, EntryView.ElementNineImage image) {
        this.mainView = mainView;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirector, false, 21406,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The right-side handler uses the same floor_link_url; only the logging value, log_left
        // here, tells the two clicks apart.
        PageNavigator.openPageWithParam(mainView.context, image.floor_link_url, image.log_left);
        NBSActionInstrumentation.onClickEventExit();
    }
}
