/*
 * Shows a ranked list of hot words in its own RecyclerView. onBind hides the holder when the model
 * is null. Otherwise it shows the holder, passes its click listener to the inner adapter and hands
 * over the word list. Each row, a TopicBangWordVH, shows the word, an optional icon and a rank
 * badge whose style depends on its position.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.HotWords;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MasterTopicBangVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView wordRecyclerView;

    private DDCommonAdapter<HotWords.HotWord> wordAdapter;

    public MasterTopicBangVH(Context context, View itemView) {
        super(context, itemView);
        wordRecyclerView = (RecyclerView) itemView.findViewById(R.id.rcy_topic_bang_word);

        // The inner adapter gets its row holders from TopicBangWordVHFactory, which is given this
        // holder.
        wordAdapter = new DDCommonAdapter<>(context);
        wordAdapter.addFactory(new TopicBangWordVHFactory(this));
        wordRecyclerView.setAdapter(wordAdapter);
    }

    @Override
    public void onBind(int position, Object item) {
        HotWords model = (HotWords) item;
        if (PatchProxy
            .proxy(new Object[] { position, model }, this, changeQuickRedirect, false, 20170,
                new Class[] { Integer.TYPE, HotWords.class }, Void.TYPE).isSupported) {
            return;
        }

        if (model == null) {
            hideVH();
            return;
        }

        showVH();
        // On every bind the inner adapter receives this holder's onClickListener, before the new
        // words are set.
        wordAdapter.injectCallback(onClickListener);
        wordAdapter.setData(model.words);

    }

    /**
     * Renders one ranked hot word; the rank shown is the adapter position plus one.
     */
    public static class TopicBangWordVH extends DDCommonVH {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TextView orderView;

        private ImageView iconView;

        private TextView wordTextView;

        /**
         * The word from the last bind, visible within the package. The local variable in onBind
         * shadows it until the assignment.
         */
        HotWords.HotWord wordItem;

        TopicBangWordVH(Context context, View itemView) {
            super(context, itemView);

            wordTextView = (TextView) itemView.findViewById(R.id.tv_topic_bang_word);
            iconView = (ImageView) itemView.findViewById(R.id.iv_topic_bang_icon);

            orderView = (TextView) itemView.findViewById(R.id.tv_order);

            // Taps go to a TopicBangWordClickListener built with this holder and the context.
            itemView.setOnClickListener(new TopicBangWordClickListener(this, context));
        }

        @Override
        public void onBind(int position, Object item) {
            HotWords.HotWord wordItem = (HotWords.HotWord) item;
            if (PatchProxy
                .proxy(new Object[] { position, wordItem }, this, changeQuickRedirect, false, 20172,
                    new Class[] { Integer.TYPE, HotWords.HotWord.class }, Void.TYPE).isSupported) {
                return;
            }

            // The tags on root carry the word's link and marker 2 for the tap handler to read.
            root.setTag(Integer.MAX_VALUE, wordItem.linkUrl);
            root.setTag(R.id.tag_master_search, 2);

            this.wordItem = wordItem;
            wordTextView.setText(wordItem.word);
            // Rows without an icon hide the ImageView, so a recycled row does not keep showing an
            // earlier icon.
            if (StringUtils.isEmpty(wordItem.icon)) {
                ViewUtils.hide(iconView);
            } else {
                ViewUtils.show(iconView);
                ImageLoader.getInstance().load(context, wordItem.icon, iconView);
            }

            // the first three ranks get a highlighted badge
            if (position == 0) {
                orderView.setBackgroundResource(R.drawable.legend_search_hot_order_bg_shape_one);
                orderView.setTextColor(Color.WHITE);
            } else if (position == 1) {
                orderView.setBackgroundResource(R.drawable.legend_search_hot_order_bg_shape_two);
                orderView.setTextColor(Color.WHITE);
            } else if (position == 2) {
                orderView.setBackgroundResource(R.drawable.legend_search_hot_order_bg_shape_three);
                orderView.setTextColor(Color.WHITE);
            } else {
                // Both the color and the background are reset because a recycled row may still
                // carry a top-three style.
                orderView.setTextColor(Color.parseColor("#FF5D35"));
                orderView.setBackground(null);
            }
            // Example: position 0 shows "1" on the first badge shape; position 3 shows "4" in
            // #FF5D35 with no background.
            orderView.setText(String.valueOf(position + 1));
        }
    }
}
