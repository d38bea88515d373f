/*
 * Click handler for the second cell of a nine-image element. It opens the link of elementList
 * entry 1 and passes that entry's main_logger along as the page parameter.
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
public final class NineImageSecondItemClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect redirector;

    final IndexViewMainFivePlus mainView;
    final EntryView.ElementNineImage image;

    NineImageSecondItemClickListener(IndexViewMainFivePlus mainView, EntryView.ElementNineImage image) {
        this.mainView = mainView;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirector, false, 21409,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // elementList needs at least two entries at click time; with fewer, get(1) throws
        // IndexOutOfBoundsException before exit runs.
        PageNavigator.openPageWithParam(mainView.context, image.elementList.get(1).linkUrl, image.elementList.get(1).main_logger);
        NBSActionInstrumentation.onClickEventExit();
    }
}
