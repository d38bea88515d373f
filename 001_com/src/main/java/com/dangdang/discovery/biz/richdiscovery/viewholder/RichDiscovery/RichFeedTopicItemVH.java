/*
 * Binds one topic entry inside the hot-discussion row. Each bind logs an exposure event, loads the
 * topic image and sets a title prefixed with "# ", with the leading mark in its own text
 * appearance. It also shows the discussion count and lets the item open the topic's link when one
 * is set. The log string built at bind time is rebuilt on click and attached to the dispatch, so
 * exposure and click carry the same floor, title and position fields.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichHotDiscussFloorModel;
import com.dangdang.image.ImageLoader;

public class RichFeedTopicItemVH extends DDCommonVH<RichHotDiscussFloorModel.RankModel> {
    private TextView tvTitle;
    private TextView tvCount;
    private ImageView iv;
    Context context;

    public RichFeedTopicItemVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        iv = itemView.findViewById(R.id.iv);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvCount = itemView.findViewById(R.id.tv_count);
    }

    @Override

    public void onBind(final int position, final RichHotDiscussFloorModel.RankModel model) {
        if (model == null) return;
        // Title "Reading" at position 2 gives
        // "floor=rich_recommend_topic#topicTitle=Reading#position=2". A null title is concatenated
        // as the text "null".
        String sensorsLog = "floor=rich_recommend_topic#topicTitle=" + model.title + "#position=" + position;
        AppLogger.logEvent(context, 2106, 6403, sensorsLog);
        ImageLoader.getInstance().load(context, model.topicImageUrl, iv);
        if (!TextUtils.isEmpty(model.title)) {
            String title = "# " + model.title;
            SpannableString spannableString = new SpannableString(title);
            // 开头的 # 使用单独的文字样式
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.TopicTitleAppearance);
            // The span covers index 0 up to 1, which is just the "#". SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps the span from growing when text is inserted at either edge.
            spannableString.setSpan(textAppearanceSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
        } else {
            // Clearing the text stops a recycled holder from keeping the previous topic's title.
            tvTitle.setText("");
        }
        tvCount.setText(model.discussCount);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty link makes the click do nothing. The listener is replaced on each bind,
                // so it captures the current model and position.
                if (!StringUtils.isEmpty(model.linkUrl)) {
                    String sensorsLog = "floor=rich_recommend_topic#topicTitle=" + model.title + "#position=" + position;
                    UrlDispatcher.getInstance().resolveAction(context, model.linkUrl)
                            .setLogInfo(sensorsLog).dispatch();
                }
            }
        });
    }
}
