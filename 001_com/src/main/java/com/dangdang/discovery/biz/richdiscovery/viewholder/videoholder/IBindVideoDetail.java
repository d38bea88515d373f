/*
 * Contract for child video holders: inject receives the root view to find their widgets, bind
 * supplies the presenter and the video data, and setHide takes a hide flag.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentContract;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;

/**
 * Description 用来绑定视频数据，子vh 需实现这个接口
 */

public interface IBindVideoDetail {

    public void bind(VideoDetailFragmentContract.P presenter, VideoDetialListModel videoDetialListModel);

    public void setHide(boolean isHide);

    public void inject(View rootView);

}
