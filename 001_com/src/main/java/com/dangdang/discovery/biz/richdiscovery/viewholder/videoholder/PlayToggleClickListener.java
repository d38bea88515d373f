/*
 * Handles taps on the control bar's play icon. It flips the presenter's expanded state and then
 * swaps the icon to match. The presenter is the single holder of that state, and this listener
 * only mirrors it into the icon.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.DiscoveryResources.DrawableRes;
import com.dangdang.discovery.biz.richdiscovery.article.ArticleContracts;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PlayToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoControlView controlView;
    final ArticleContracts.ArticleModel presenter;

    PlayToggleClickListener(VideoControlView controlView, ArticleContracts.ArticleModel presenter) {
        this.controlView = controlView;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28366, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The toggle must come before the isExpanded check. Otherwise the icon would show the
        // state from before the tap.
        this.presenter.toggleExpanded();
        if (this.presenter.isExpanded()) {
            // For example, if the state was collapsed, the toggle makes isExpanded() true and the
            // expanded drawable is shown.
            this.controlView.playIcon.setImageResource(DrawableRes.play_icon_expanded);
        } else {
            this.controlView.playIcon.setImageResource(DrawableRes.play_icon_collapsed);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
