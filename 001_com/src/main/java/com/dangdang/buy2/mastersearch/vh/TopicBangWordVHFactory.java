/*
 * Builds the view holder for each TopicBang word cell when the common adapter asks for one: it
 * inflates the word item layout and wraps it in a new TopicBangWordVH, whatever the view type.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TopicBangWordVHFactory implements VHFactory {
    public static ChangeQuickRedirect changeRedirect;
    final MasterTopicBangVH topicBangVH;

    TopicBangWordVHFactory(MasterTopicBangVH topicBangVH) {
        this.topicBangVH = topicBangVH;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int viewType) {
        PatchProxyResult patchProxyResult;
        // A patch redirect that handles the call supplies the holder itself.
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{context, viewGroup, Integer.valueOf(viewType)}, this, changeRedirect, false, 20171, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class)).isSupported) {
            return (DDCommonVH) patchProxyResult.result;
        }
        // attachToRoot is false because the parent attaches the returned view itself; the parent
        // is still passed so the layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_master_search_topic_bang_word, viewGroup, false);
        return new MasterTopicBangVH.TopicBangWordVH(context, view);
    }
}
