/*
 * View contract for a rich detail page: it builds floors, refreshes an attention state from a
 * boolean, shows a big-image dialog, builds, replies to and reloads comments, signals a successful
 * collect, shows errors and sets a hover product card.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichHoverProductModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailBigImageModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailCommentModel;

import java.util.List;

public interface IRichDetailViewNotify {

    void buildFloor();

    void refreshAtt(boolean b);

    void showBigImageDialog(RichDetailBigImageModel richDetailBigImageModel);

    void buidComment(List<RichDetailCommentModel> data);

    void showError();

    void replyComment(RichDetailCommentModel commentModel);

    void reloadComment();

    void collectSucceed();

    void setHoverProductCard(RichHoverProductModel hoverProductModel);
}
