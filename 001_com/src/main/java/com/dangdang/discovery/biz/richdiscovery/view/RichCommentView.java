/*
 * Contract for a comment view: it receives comment lists, extra floor data and comment text, can
 * be hidden, and exposes its Context.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.floors.FloorExtra;

import java.util.List;

public interface RichCommentView {
    void setComments(List comments, boolean isFirst);

    void setExtra(FloorExtra extra);

    void hide();

    void setCommentText(String text, boolean commentInput);

    Context getContext();

}
