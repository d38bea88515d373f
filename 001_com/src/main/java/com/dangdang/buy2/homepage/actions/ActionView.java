/*
 * Declares the calls a presenter makes to show its results on screen: load errors, an unread
 * message count, a full or appended list of page requests, user info, a loading state, an item
 * view update and a plain text.
 */
package com.dangdang.buy2.homepage.actions;

import android.view.View;

import com.dangdang.buy2.homepage.floor.PageRequest;
import com.dangdang.model.CommunityUserInfo;

import java.util.List;

public interface ActionView {
    void showLoadError();

    void showMessageCount(int i);

    void showMoreItems(List<PageRequest> list);

    void showUserInfo(CommunityUserInfo communityUserInfo);

    void setLoading(boolean z);

    void showItems(List<PageRequest> list);

    void updateItemView(View view, int i);

    void showText(String str);
}
