/*
 * Declares how a comment view takes a click listener and binds either one CommentFloor or an
 * ArticleFloorGroup into a given LinearLayout container.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.discovery.biz.richdiscovery.article2.ArticleFloorGroup;
import com.dangdang.discovery.biz.richdiscovery.article2.CommentFloor;

public interface CommentListener {
    void setClickListener(View.OnClickListener listener);

    void bindFloor(CommentFloor floor);

    void bindGroup(ArticleFloorGroup group, LinearLayout container);
}
