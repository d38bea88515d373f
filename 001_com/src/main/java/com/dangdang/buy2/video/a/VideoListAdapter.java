package com.dangdang.buy2.video.a;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.buy2.video.b.VideoItem;

/**
 * 与列表对应的Adapter
 */
public interface VideoListAdapter<T extends VideoItem> {
    /**
     * 获取列表对应position的VideoItem
     *
     * @param position 列表中该视频的位置
     * @return 对应的item，可能为null
     */
    T getItemAt(int position);

    /**
     * 获取列表对应position的视图
     *
     * @param position      该view对应的index
     * @param layoutManager 列表的layout manager
     * @return null, 说明不可见
     */
    View getViewAt(int position, LinearLayoutManager layoutManager);

    /**
     * 刷新某个view，以使控件重新onBind
     */
    void notifyItemChanged2(int position);
}
