/*
 * Recommend floor logic: addView fills a given LinearLayout from a RecommendFloorModel, while
 * click handling is supplied from outside through setOnClickListener.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.CommentFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RecommendFloorModel;

public interface IRichDangduRecommendLogic {
    void addView(RecommendFloorModel recommendFloorModel, LinearLayout productContainerLinearLayout);

    void upDateComment(CommentFloorModel commentFloorModel);

    /*==============================传递的点击数据区域===========================================*/
    void setOnClickListener(View.OnClickListener onClickListener);
}
