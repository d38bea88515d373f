/*
 * Handles tag data for TopicTagsActivity. On success it replaces tagItems, sets the title, the
 * subtitle and the comment hint, then loads comments for the first tag at the current page. A
 * failed response shows the error layout instead. The tag adapter is told to redraw after each
 * successful response, even when no data came back.
 */
package com.dangdang.buy2.topic;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.TopicTagData;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.TopicTagRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicTagsDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;
    final TopicTagRequest response;

    TopicTagsDataCallback(TopicTagsActivity activity, TopicTagRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20323, new Class[0], Void.TYPE).isSupported && TopicTagsActivity.isActivityAlive(this.activity)) {
            if (this.response.checkResponse()) {
                // Cleared before the null checks, so a successful response without tag data
                // empties the flow.
                this.activity.tagItems.clear();
                TopicTagData tagData = this.response.getTopicTag();
                if (tagData != null) {
                    this.activity.titleView.setText(tagData.getTitle());
                    this.activity.subtitleView.setText(tagData.getSubtitle());
                    // The hint puts the topic title into the prompt text of the comment box.
                    this.activity.commentEdit.setHint("你对 #" + tagData.getTitle() + " 的看法");
                    if (tagData.getProduct_list() != null) {
                        this.activity.tagItems.addAll(tagData.getProduct_list());
                        if (this.activity.tagItems.size() > 0) {
                            // The first tag's product id drives the first comment request, which
                            // matches the tag at position 0.
                            this.activity.loadComments(this.activity.topicId, NumberParser.toInt(this.activity.tagItems.get(0).getProduct_id()), this.activity.pageNumber);
                        } else {
                            // An empty product list shows the empty-comments layout and sends no
                            // request; a null list shows neither.
                            TopicTagsActivity.showEmptyComments(this.activity);
                        }
                    }
                }
                // This also runs when tagData or its list is null, so the flow shows the cleared
                // list.
                this.activity.tagAdapter.notifyDataChanged();
                return;
            }
            this.activity.visibleErrorLayout();
        }
    }
}
