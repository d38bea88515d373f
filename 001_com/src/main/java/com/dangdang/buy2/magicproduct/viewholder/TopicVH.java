/*
 * Shows a topic floor as a header row and a three-column grid of topic names. The header has a
 * title, subtitle and optional icon, and it opens the floor's jump URL. bind copies the floor's
 * topicList into the holder's own topics list and notifies the inner adapter, which reads that
 * list directly. The constructor sets up the grid, the fixed header tags, and the margins and
 * corners chosen by inset. Header and grid items share the holder's click listener and carry their
 * tag 71, jump URL and floor string on the clicked view.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.TopicFloor;
import com.dangdang.buy2.magicproduct.widget.RoundedLinearLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class TopicVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private TopicAdapter topicAdapter;
    /**
     * Owned by the holder and refilled on each bind. The inner adapter reads it directly, so every
     * change has to be followed by a notify.
     */
    private ArrayList<TopicFloor.Topic> topics = new ArrayList<>();
    private View.OnClickListener clickListener;

    @Override
    public final void bind(int pos, Object data) {
        // The cast comes before the patch check. Null data passes the cast and reaches the null
        // check below.
        MagicModel model = (MagicModel) data;
        if (PatchProxy.proxy(new Object[]{pos, model}, this, patchRedirect, false, 19474, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is set before the null check, so even a null floor leaves the header
        // clickable with the current listener.
        this.titleLayout.setOnClickListener(clickListener);

        TopicFloor topicFloor = (TopicFloor) model;
        if (null == topicFloor) {
            return;
        }

        // The jump URL goes under key Integer.MIN_VALUE. The constructor already put tag 71 and a
        // floor string under Integer.MAX_VALUE on this view.
        this.titleLayout.setTag(Integer.MIN_VALUE, topicFloor.jumpUrl);
        this.titleText.setText(topicFloor.title);
        this.subtitleText.setText(topicFloor.subtitle);
        // An empty iconUrl skips the load, so a recycled holder keeps the icon from its previous
        // bind.
        if (!TextUtils.isEmpty(topicFloor.iconUrl))
            ImageLoader.getInstance().load(context, topicFloor.iconUrl, iconView);

        // A null topicList leaves the previous topics in the grid. An empty list clears it.
        if (topicFloor.topicList == null) {
            return;
        }
        topics.clear();
        topics.addAll(topicFloor.topicList);
        topicAdapter.notifyDataSetChanged();

    }

    private RoundedLinearLayout rootLayout;
    private boolean inset;

    private TextView titleText;
    private TextView subtitleText;
    private ImageView iconView;
    private View bottomView;

    private View titleLayout;
    private RecyclerView topicRecycler;

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * An inner, non-static class, so it reads the holder's topics, context and clickListener at
     * bind time.
     */
    private class TopicAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;

        class TopicHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            View splitView;

            TopicHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.magic_topic_item_text);
                splitView = v.findViewById(R.id.magic_topic_item_split);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, i}, this, patchRedirect, false, 19475, new Class[]{ViewGroup.class, Integer.TYPE}, TopicHolder.class);
            if (result.isSupported) {
                return (TopicHolder) result.result;
            }

            // Inflated with a null parent, so the item root's layout params from the XML are not
            // applied.
            View itemView = View.inflate(context, R.layout.magic_topic_item, null);
            return new TopicHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            TopicHolder holder = (TopicHolder) viewHolder;
            if (PatchProxy.proxy(new Object[]{holder, i}, this, patchRedirect, false, 19476, new Class[]{TopicHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            TopicFloor.Topic topic = topics.get(i);
            // Hides the separator on every third item, the last column of the 3-span grid. For
            // example, i=2, 5 and 8 hide it, while i=0 and 1 show it.
            if (((i + 1) % 3) == 0) {
                holder.splitView.setVisibility(View.GONE);
            } else {
                holder.splitView.setVisibility(View.VISIBLE);
            }
            holder.titleView.setText(topic.topicName);
            // The plain tag 71 and the keyed tags under MIN_VALUE and MAX_VALUE are separate slots
            // on the same view.
            holder.titleView.setTag(71);
            holder.titleView.setTag(Integer.MIN_VALUE, topic.jumpUrl);
            holder.titleView.setTag(Integer.MAX_VALUE, "floor=列表");
            holder.titleView.setOnClickListener(clickListener);
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19477, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return topics.size();
        }
    }

    public TopicVH(Context context, View itemView, boolean inset) {
        super(context, itemView);

        this.inset = inset;

        this.rootLayout = (RoundedLinearLayout) itemView.findViewById(R.id.ll_magic_topic_root);

        this.titleLayout = itemView.findViewById(R.id.topic_title_layout);
        this.titleText = (TextView) itemView.findViewById(R.id.tv_topic_title);
        this.subtitleText = (TextView) itemView.findViewById(R.id.tv_topic_subtitle);
        this.iconView = (ImageView) itemView.findViewById(R.id.iv_topic_icon);

        this.bottomView = itemView.findViewById(R.id.magic_topic_vh_bottom);
        this.topicRecycler = (RecyclerView) itemView.findViewById(R.id.topic_recycler_view);
        // The span count 3 must match the % 3 separator rule in onBindViewHolder.
        this.topicRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        this.topicAdapter = new TopicAdapter();
        this.topicRecycler.setAdapter(this.topicAdapter);

        this.titleLayout.setTag(71);
        this.titleLayout.setTag(Integer.MAX_VALUE, "floor=标题");

        itemView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // Inset gives 8dp side margins, a light grey bottom strip and rounded corners on all four
        // sides. Otherwise the margins are zero and no corner is rounded.
        if (this.inset) {
            this.bottomView.setBackgroundColor(Color.parseColor("#f6f6f6"));
            params.leftMargin = DensityUtils.dpToPx(context, 8f);
            params.rightMargin = DensityUtils.dpToPx(context, 8f);
            this.rootLayout.setRoundedCorners(DensityUtils.dpToPxDefault(8f), true, true, true, true);
        } else {
            this.bottomView.setBackgroundColor(Color.parseColor("#f1f2f3"));
            params.leftMargin = DensityUtils.dpToPx(context, 0f);
            params.rightMargin = DensityUtils.dpToPx(context, 0f);
            this.rootLayout.setRoundedCorners(DensityUtils.dpToPxDefault(0f), false, false, false, false);
        }
        this.rootLayout.setLayoutParams(params);
    }
}
