/*
 * View contract for a new-book page: it builds a tab window from tab models, binds frame lists,
 * binds and removes component models, shows error or empty states, and takes a RecyclerView for
 * nested scrolling and a View for its last item.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookComponentModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFrameModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookTabModel;

import java.util.List;

public interface INewBookNotify {

    void buildTabsWindow(List<NewBookTabModel> list);

    void bindComponent(NewBookComponentModel model);

    void removeComponent(BaseNewBookModel model);

    void showError();

    void showEmpty();

    void setNestedChildRecyclerView(RecyclerView mainRecyclerView);

    void bindFrame(List<NewBookFrameModel> frameList);

    void setLastItemView(View view);
}
