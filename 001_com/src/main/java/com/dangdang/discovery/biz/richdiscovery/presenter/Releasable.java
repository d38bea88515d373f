/*
 * Declares the list-loading calls and card callbacks. Its first five methods have the same names
 * and parameters as the calls FeedPresenterImpl makes on the discovery model; the rest cover
 * refresh, card updates, messages, event reports and card actions.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;

import java.util.Map;

public interface Releasable {
  void requestFeed(int index, String page, String pageSize);

  void requestComments(int index, String page, String pageSize, String from);

  void loadComments(int index, Map<String, String> params);

  void refreshComments(int index, Map<String, String> params);

  void loadNextPage(int index, Map<String, String> params);

  void refresh();

  void updateCard(BaseCard card, int index);

  void showMessage(String msg);

  void reportEvent(String eventId, int mode, String keyword);

  void onCardAction(BaseCard card, int index);
}
