package com.dangdang.buy2.home.main;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.home.pit.PitHomeModel;

public interface HomeLayoutView {
    void bindRecyclerView(RecyclerView recyclerView);

    void bindData(PitHomeModel model);

    void setTitle(String title);

    void setLoading(boolean loading);

    void hideLoading();

    void setSubTitle(String subTitle);

    void bindLastItemView(View view);

    FragmentManager getFragmentManager();

    void showEmptyView();

    void hideEmptyView();

    String getPageTitle();

    void unbindLastItemView(View view);

    void scrollToPosition(int position, int offset);

    void refreshView();

    /** Opens the home page of the index named by the main tab's "index" extra. */
    void switchIndex(String index);
}
