/*
 * Callback invoked with the FeedPage that was clicked.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;

public interface RichClickListener {

    void onClick(FeedPage page);
}
