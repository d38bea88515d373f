/*
 * Contract for a card list view: it receives cards with refresh and first-load flags, shows or
 * hides loading, and exposes its Context.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;

import java.util.List;

public interface RichListView {
    void setCards(List<BaseCard> cards, boolean refresh, boolean isFirst);

    void showLoading();

    void hideLoading();

    Context getContext();
}
