/*
 * Declares what a home page screen provides to its collaborators. It covers binding a
 * RecyclerView, model data and a last item view, and navigating by URL, search, index switch or
 * scroll position. It also covers display updates such as grayscale and refreshes, and access to
 * the source page and a FragmentManager.
 */
package com.dangdang.buy2.home.main;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.home.pit.PitHomeModel;

public interface HomeLayoutView {
    void bindRecyclerView(RecyclerView recyclerView);

    void bindData(PitHomeModel model);

    void openUrl(String url);

    void setGrayscale(boolean gray);

    void openSearch();

    void setSourcePage(String page);

    void bindLastItemView(View view);

    FragmentManager getHomeFragmentManager();

    void refreshTopContent();

    void markCmsReady();

    String getSourcePage();

    void unbindLastItemView(View view);

    void scrollToPosition(int position, int offset);

    void refreshView();

    /** Opens the home page of the index named by the main tab's "index" extra. */
    void switchIndex(String index);
}
