/*
 * Sets out what the home page presenter must do, and makes it the click listener for the page's
 * views. It loads six page sections, each taking two ints and the HomePageView that receives the
 * floors, and it loads user info, profile and stats. Results go to an ActionView supplied through
 * setActionView. It also handles refresh, follow updates, tab clicks, saving video state and
 * detach.
 */
package com.dangdang.buy2.homepage.actions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.homepage.floor.PageRequest;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;

import java.util.List;

public interface HomePagePresenter extends View.OnClickListener {
    void detach();

    boolean isCurrentUser();

    void loadFifthPage(int i, int i2, HomePageView homePageView);

    void loadFirstPage(int i, int i2, HomePageView homePageView);

    void loadFourthPage(int i, int i2, HomePageView homePageView);

    void loadSecondPage(int i, int i2, HomePageView homePageView);

    void loadSixthPage(int i, int i2, HomePageView homePageView);

    void loadThirdPage(int i, int i2, HomePageView homePageView);

    void loadUserInfo();

    void loadUserProfile();

    void loadUserStats();

    void refreshData();

    void saveVideoState(DDVideoView dDVideoView);

    void setActionView(ActionView actionView);

    void setCustId(String str);

    void setItemListener(HomePageView homePageView);

    void handleTabClick(List<PageRequest> list, ViewPager viewPager);

    void updateFollow(boolean z, String str);
}
