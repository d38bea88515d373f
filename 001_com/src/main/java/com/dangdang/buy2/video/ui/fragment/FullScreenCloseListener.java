/*
 * Forwards a click on any view it is attached to into the owning full-screen video fragment's
 * closeFullScreen. A hot-patch proxy check runs first and can replace the body, while enter and
 * exit instrumentation calls bracket each path.
 */
package com.dangdang.buy2.video.ui.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class  FullScreenCloseListener implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final VideoFullScreenFragment fragment;

    FullScreenCloseListener(VideoFullScreenFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view},this,patchRedirect,false,20529,new Class[]{View.class},Void.TYPE).isSupported)
        {
            // Exit is also called on this early return, so every entered click event is closed
            // whichever path runs.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.closeFullScreen();
        NBSActionInstrumentation.onClickEventExit();
    }
}
