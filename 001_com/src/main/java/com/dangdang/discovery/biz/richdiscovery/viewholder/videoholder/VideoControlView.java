/*
 * Holds the video control bar's views. initView looks them up, bindData wires the play icon to a
 * PlayToggleClickListener, and setHidden shows or hides the whole bar. initView must run first,
 * because the other two methods dereference the fields it fills.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dangdang.discovery.DiscoveryResources.IdRes;
import com.dangdang.discovery.biz.richdiscovery.article.ArticleContracts;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoControlView implements VideoDetailItemView {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Public so that PlayToggleClickListener can reach playIcon directly. Each field stays null
     * until initView runs.
     */
    public View rootView;
    public ImageView playIcon;
    public TextView durationText;
    public SeekBar progressBar;
    public TextView timeText;
    public ImageView fullscreenIcon;

    @Override
    public final void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28363, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // rootView is kept for setHidden. Without it, hiding would throw.
        rootView = view;
        playIcon = view.findViewById(IdRes.play_icon);
        durationText = view.findViewById(IdRes.duration_text);
        progressBar = view.findViewById(IdRes.progress_bar);
        timeText = view.findViewById(IdRes.time_text);
        fullscreenIcon = view.findViewById(IdRes.fullscreen_icon);
    }

    @Override
    public final void bindData(ArticleContracts.ArticleModel presenter, ArticleResponse model) {
        if (PatchProxy.proxy(new Object[]{presenter, model}, this, patchRedirect, false, 28364, new Class[]{ArticleContracts.ArticleModel.class, ArticleResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model is not used, and a new listener replaces the old one on each bind.
        playIcon.setOnClickListener(new PlayToggleClickListener(this, presenter));
    }

    @Override
    public final void setHidden(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 28365, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE also removes the bar from layout, so hidden controls take up no space.
        rootView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
