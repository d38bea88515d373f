/*
 * Contract between cart logic and a view that shows cart data. It covers start, stop, resume and
 * pause hooks; single and paired text, title and hint lines, some with a strikethrough flag; a
 * refresh state; and one points item. It also has list changes that show, append, replace, remove
 * or clear items.
 */
package com.dangdang.buy2.cart.view;

import com.dangdang.buy2.cart.model.CartItem;
import com.dangdang.buy2.cart.model.CartItem3;
import com.dangdang.buy2.cart.model.CartNode;

import java.util.List;

public interface CartDataView {
  void onStart();

  void showItems(List<CartItem> items);

  void showText(String text);

  void showTitle(String title);

  void showTextPair(String title, String text);

  void showTextPairFlag(String title, String text, boolean strikethrough);

  void showTitlePair(String title, String text);

  void showHint(String hint);

  void showHintPair(String hint, String value);

  void showRefresh();

  void showTextFlag(String text, boolean strikethrough);

  void onStop();

  void appendItems(List<CartNode> items);

  void clearItems();

  void replaceItems(List<CartNode> items);

  void removeItems(List<CartNode> items);

  void showPoint(CartItem3 point);

  void onResume();

  void onPause();
}
