package com.dangdang.discovery.biz.richdiscovery.main;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Contract for the host of the rich pages. It supplies the fragment manager and takes nested lists
 * and the last item view.
 */
public interface IRichAct {
    /**
     * 获取FragmentManager类
     */
    FragmentManager getFM();

    /**
     * 添加嵌套的子recyclerView
     * @param recyclerView 子recyclerView
     */
    void setNestedChildRecyclerView(RecyclerView recyclerView);

    /**
     * 绑定最后一项的视图
     * @param view 最后一项的视图
     */
    void bindLastItemView(View view);
    /**
     * 取消绑定最后一项的视图
     * @param view 最后一项的视图
     */
    void unbindLastItemView(View view);
}
