/*
 * Holds the playback-control overlay views: mute button, elapsed and total time labels, seek bar
 * and play button. inject looks them all up from the given root, bind only attaches the mute
 * listener, and setHide shows or hides the root. The fields are public, and the mute listener
 * reads mute directly.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentContract;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoDetailControlHolder implements IBindVideoDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View rootView;
    public TextView useTime;
    public ImageView mute;
    public SeekBar seekVideo;
    public TextView totalTime;
    public ImageView playButton;

    @Override
    public void inject(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33197, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // rootView is stored so that setHide can toggle the whole overlay later.
        rootView = root;
        mute = (ImageView) root.findViewById(R.id.mute);
        useTime = (TextView) root.findViewById(R.id.useTime);
        seekVideo = (SeekBar) root.findViewById(R.id.seek_video);
        totalTime = (TextView) root.findViewById(R.id.totalTime);
        playButton = (ImageView) root.findViewById(R.id.playButton);

    }

    @Override
    public void bind(VideoDetailFragmentContract.P p, VideoDetialListModel data) {
        if (PatchProxy.proxy(new Object[]{p, data}, this, changeQuickRedirect, false, 33198, new Class[]{VideoDetailFragmentContract.P.class, VideoDetialListModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // bind ignores the model; only the presenter is used. Each call replaces the previous mute
        // listener with one that holds the new presenter.
        mute.setOnClickListener(new VideoDetailControlHolder$1(this, p));
    }

    @Override
    public void setHide(boolean hidden) {
        // Robust passes boolean arguments boxed as Byte
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33199, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE takes the overlay out of layout. rootView comes from inject, so inject must run
        // before setHide.
        rootView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
