/*
 * Shows recommended content cards sized by item count. The constructor copies the list and
 * computes one card width from the screen width. Binding applies that width, fills in author and
 * certification details, logs an exposure event and wires two click targets. A tap on the avatar
 * opens the author's URL, and a tap on the card logs a click event and opens the item's URL. Both
 * go through UrlDispatcher and report to Sensors Data auto-tracking. items is final and changed
 * only in the constructor, so the list is fixed after construction.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ConnectRecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ConnectRecommendAdapter extends RecyclerView.Adapter {


    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    /**
     * Holds the card view inflated most recently; each onCreateViewHolder call overwrites it.
     */
    private View cardView;
    /**
     * A private copy of the constructor's list, so later changes to the caller's list do not
     * change what this adapter shows.
     */
    private final List<ConnectRecommendItem> items = new ArrayList();
    /**
     * Card width in pixels, set once in the constructor; it stays 0 when the list is null or
     * empty.
     */
    private int itemWidth;
    private Context context;

    public ConnectRecommendAdapter(Context context, List<ConnectRecommendItem> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The patch check runs after context and inflater are set, so a patched constructor still
        // leaves them usable but skips copying the list and sizing the cards.
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 17937, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(list)) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
            // More than two items: width = (screen - 36dp) / 2.5. For example, a 1080 px screen at
            // 3x density gives (1080 - 108) / 2.5 = 388.8, truncated to 388 px.
            if (list.size() > 2) {
                this.itemWidth = (int) (((double) (StringUtils.getScreenWidth(this.context) - StringUtils.dpToPx(this.context, 36))) / 2.5d);
            } else {
                // One or two items: width = (screen - 49dp) / 2 with integer division. For
                // example, (1080 - 147) / 2 = 466 px at 3x density.
                this.itemWidth = (StringUtils.getScreenWidth(this.context) - StringUtils.dpToPx(this.context, 49)) / 2;
            }
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17941, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a recycled card is only reused at the same
        // position it was built for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConnectRecommendViewHolder vh = (ConnectRecommendViewHolder) holder;
        if (!PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, patchRedirect, false, 17939, new Class[]{ConnectRecommendViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ConnectRecommendItem data = this.items.get(position);
            // The last card gets no right padding; every other card gets a 9dp gap on its right.
            vh.commentRoot.setPadding(0, 0, this.items.size() - 1 == position ? 0 : StringUtils.dpToPx(this.context, 9), 0);
            if (data != null) {
                // while being shown
                String showType;
                // Matches the constructor's width rule: "more" for more than two items, "two"
                // otherwise.
                if (this.items.size() > 2)
                    showType = "more";
                else
                    showType = "two";
                // Logs an exposure event on every bind, so a card that is bound again logs again.
                // pos is 1-based, so position 0 logs pos=1.
                AppLogger.logEvent(this.context, 1010, 6403, "", "", 0, "floor=内容推荐#type=" + data.type + "#showType=" + showType + "#pos=" + (position + 1));
                setItemWidth(vh);
                // A certified value of 1 shows the badge. A certifiedType of 0 picks the red
                // drawable and #FF463C; any other value picks blue and #1B8AF3.
                if (1 == data.certified) {
                    vh.headIcon.setVisibility(View.VISIBLE);
                    vh.headIcon.setImageResource(0 == data.certifiedType ? R.drawable.rich_feed_certification_red : R.drawable.rich_feed_certification_blue);
                    if (!TextUtils.isEmpty(data.certifiedInfo)) {
                        vh.authorFlagText.setVisibility(View.VISIBLE);
                        vh.authorFlagText.setText(data.certifiedInfo);
                        vh.authorFlagText.setBackgroundResource(0 == data.certifiedType ? R.drawable.bg_author_text : R.drawable.bg_author_text_blue);
                        vh.authorFlagText.setTextColor(Color.parseColor(0 == data.certifiedType ? "#FF463C" : "#1B8AF3"));
                    } else {
                        vh.authorFlagText.setVisibility(View.GONE);
                    }
                } else {
                    // Both views are hidden explicitly, so a rebound card does not keep a badge
                    // from an earlier bind.
                    vh.headIcon.setVisibility(View.GONE);
                    vh.authorFlagText.setVisibility(View.GONE);
                }
                // Calling equals on the literal also handles a null type, which shows no play
                // icon.
                vh.videoPlayIcon.setVisibility("video".equals(data.type) ? View.VISIBLE : View.GONE);
                vh.contentText.setText(data.title);
                vh.authorNameText.setText(data.authorName);
                ImageLoader.getInstance().load(this.context, data.coverImgUrl, vh.bookImage);
                ImageLoader.getInstance().loadRewritten(this.context, data.authorAvatar, vh.authorHead);

                // The lambda captures this bind's item, so the avatar opens the author of the card
                // as bound.
                vh.authorHead.setOnClickListener(v -> onAuthorClick(data, v));

                // showType and position are the values computed at bind time and are reused for
                // the click log.
                vh.itemView.setOnClickListener(v -> {
                    onRecommendClick(data, showType, position, v);
                });
            }
        }
    }

    @SensorsDataInstrumented
    private void onAuthorClick(ConnectRecommendItem data, View v) {
        if (PatchProxy.proxy(new Object[]{data, v}, this, patchRedirect, false, 17943, new Class[]{ConnectRecommendItem.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        UrlDispatcher.getInstance().resolveAction(context, data.authorJumpUrl).perform();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRecommendClick(ConnectRecommendItem data, String showType, int position, View v) {
        if (PatchProxy.proxy(new Object[]{data, showType, new Integer(position), v}, this, patchRedirect, false, 17942, new Class[]{ConnectRecommendItem.class, String.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(context, 1010, 8001, "", "", 0, "floor=内容推荐#type=" + data.type + "#showType=" + showType + "#pos=" + (position + 1));
        UrlDispatcher.getInstance().resolveAction(context, data.jumpUrl).perform();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 17938, new Class[]{ViewGroup.class, Integer.TYPE}, ConnectRecommendViewHolder.class);
        if (result.isSupported) {
            return (ConnectRecommendViewHolder) result.result;
        }
        // Inflated against the parent without attaching, so the card gets the parent's layout
        // params.
        cardView = this.inflater.inflate(R.layout.book_recommend_double_item, viewGroup, false);
        return new ConnectRecommendViewHolder(cardView);
    }

    /**
     * Makes the cover image an itemWidth square and sets the card layout to itemWidth wide,
     * leaving its height alone. Both views must have RelativeLayout.LayoutParams for the casts to
     * succeed.
     */
    private void setItemWidth(ConnectRecommendViewHolder connectRecommendViewHolder) {
        if (!PatchProxy.proxy(new Object[]{connectRecommendViewHolder}, this, patchRedirect, false, 17940, new Class[]{ConnectRecommendViewHolder.class}, Void.TYPE).isSupported) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) connectRecommendViewHolder.bookImage.getLayoutParams();
            layoutParams.width = this.itemWidth;
            layoutParams.height = this.itemWidth;
            connectRecommendViewHolder.bookImage.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) connectRecommendViewHolder.itemLayout.getLayoutParams();
            layoutParams2.width = this.itemWidth;
            connectRecommendViewHolder.itemLayout.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Looks up every card view once at creation, and binding then uses these fields.
     */
    public static class ConnectRecommendViewHolder extends RecyclerView.ViewHolder {

        public TextView authorFlagText;
        public ImageView headIcon;
        public RelativeLayout commentRoot;
        public RelativeLayout itemLayout;
        public TextView contentText;
        public TextView authorNameText;
        public ImageView bookImage;
        public ImageView authorHead;
        public ImageView videoPlayIcon;

        public ConnectRecommendViewHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.rl_item);
            this.contentText = view.findViewById(R.id.tv_content);
            this.authorNameText = view.findViewById(R.id.tv_author_name);
            this.authorFlagText = view.findViewById(R.id.tv_author_flag);
            this.bookImage = view.findViewById(R.id.iv_book_image);
            this.authorHead = view.findViewById(R.id.iv_author_head);
            this.videoPlayIcon = view.findViewById(R.id.iv_video_img_play);
            this.headIcon = view.findViewById(R.id.iv_head_icon);
            this.commentRoot = view.findViewById(R.id.rl_comment_root);
        }
    }
}
