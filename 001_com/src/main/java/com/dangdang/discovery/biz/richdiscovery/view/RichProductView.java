/*
 * Contract for a product screen. Callers hand it a ProductInfo, a RichDetailTags block and either
 * a single DetailStatus or a list of them, and switch its loading, empty and visibility states.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import com.dangdang.discovery.biz.richdiscovery.article2.ProductInfo;
import com.dangdang.discovery.biz.richdiscovery.model.detail.DetailStatus;
import com.dangdang.discovery.biz.richdiscovery.model.detail.RichDetailTags;

import java.util.List;

public interface RichProductView {
    void setProduct(ProductInfo productInfo);

    void setTags(RichDetailTags once);

    void setStatus(DetailStatus once);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void setVisible(boolean isLeader);

    void hideEmpty();

    void setStatuses(List<DetailStatus> onceStatuses);
}
