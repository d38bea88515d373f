/*
 * Detail-page logic that is also a View.OnClickListener: it loads paged lists for an article and
 * takes the comment, tools and detail models the page shows.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.CommentFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ToolsFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailInfoModel;

public interface IRichDangDuLogic extends View.OnClickListener {

    void getList(String articleId, String type, String page, String superClassify, String extra);

    void upDateComment(CommentFloorModel commentFloorModel);

    void setToolsFloorModel(ToolsFloorModel toolsFloorModel);

    void setRichDetailInfoModel(RichDetailInfoModel mRichDetailInfoModel);

    void communityTaskShare();
}
