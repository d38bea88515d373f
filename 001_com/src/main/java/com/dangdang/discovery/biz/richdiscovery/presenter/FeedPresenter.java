/*
 * Declares the recommendation list's presenter, which FeedPresenterImpl implements. It covers
 * reading launch arguments, starting the load for the action type, tracking the page and the
 * furthest position, and updating video, follow and like cards in place. In FeedPresenterImpl,
 * readArguments must run before dispatchAction.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.discovery.biz.richdiscovery.click.ActionInfo;
import com.dangdang.discovery.biz.richdiscovery.card.VideoCard;

public interface FeedPresenter {
  void readArguments(Bundle args);

  void dispatchAction();

  void refreshVideoCard(RecyclerView recyclerView, VideoCard card);

  void markFirstVideo(DDCommonAdapter adapter);

  void toggleFollow(DDCommonAdapter adapter, ActionInfo info);

  void toggleLike(DDCommonAdapter adapter, ActionInfo info);

  void advancePage();

  String getPage();

  void setPage(String page);

  void reportMaxPosition();

  void updateMaxPosition(int maxPosition);

  void setRefreshing(boolean refresh);

  String getActionType();

  void reloadIfNeeded();
}
