/*
 * The contract between the profile page and its presenter, which is also the page's click
 * listener. The count and tab loads take no callback, so their answers reach the page only through
 * what setListener and setCallback registered. Each paged load instead takes its own
 * CountCallback, so every content tab receives its own pages.
 */
package com.dangdang.buy2.homepage.presenter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.homepage.floor.PageQuery;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;

import java.util.List;

/**
 * What the profile page and its tabs ask of CommunityPresenter.
 */
public interface HomePageContentPresenter extends View.OnClickListener {
    void setCustId(String custId);

    void setListener(CommunityListener listener);

    void setCallback(CountCallback callback);

    boolean isCurrentUser();

    void loadUserInfo();

    void loadFansCount();

    void loadBookCount();

    void loadFollowers(int pageIndex, int pageSize, CountCallback callback);

    void loadFollowing(int pageIndex, int pageSize, CountCallback callback);

    void loadFans(int pageIndex, int pageSize, CountCallback callback);

    void loadComments(int pageIndex, int pageSize, CountCallback callback);

    void loadCollections(int pageIndex, int pageSize, CountCallback callback);

    void loadHistory(int pageIndex, int pageSize, CountCallback callback);

    void toggleFollow(boolean isFollow, String followId);

    void release();

    void onPageChanged(List<PageQuery> queries, ViewPager viewPager);

    void onVideoPaused(DDVideoView dv);
}
