/*
 * Renders one RankItem row of a ranking: cover, title, author, feedback text, price, a rank badge
 * and, for live items, a viewer count overlay. The constructor looks up the views, gives them
 * rounded or gradient backgrounds and registers itself as click listener on the item view. onBind
 * fills the views and keeps the item, so that onClick can open its jumpUrl through UrlDispatcher.
 */
package com.dangdang.discovery.biz.hotBang.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.hotBang.model.RankItem;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class BookHotBangVH extends DDCommonVH implements View.OnClickListener {

    private CustomRoundAngleImageView bookImage;
    private TextView titleView;
    private LinearLayout authorLayout;
    private TextView authorView;
    private LinearLayout likeLayout;
    private TextView likeView;
    private EasyTextView likeIconView;
    private TextView priceView;
    private TextView rankCountView;
    private ImageView liveIconView;
    private TextView viewerCountView;
    private RelativeLayout liveContentLayout;
    private View liveIconBgView;
    private EasyTextView nextView;
    /**
     * Last bound item; null until the first onBind, which onClick checks.
     */
    private RankItem rankItem;

    public BookHotBangVH(Context context, View itemView) {
        super(context, itemView);
        bookImage = itemView.findViewById(R.id.civ_book_img);
        titleView = itemView.findViewById(R.id.tv_title);
        authorLayout = itemView.findViewById(R.id.ly_author);
        authorView = itemView.findViewById(R.id.tv_author);
        likeLayout = itemView.findViewById(R.id.ly_like);
        likeView = itemView.findViewById(R.id.tv_like);
        likeIconView = itemView.findViewById(R.id.etv_like_icon);
        priceView = itemView.findViewById(R.id.tv_price);
        nextView = itemView.findViewById(R.id.etv_next);
        rankCountView = itemView.findViewById(R.id.tv_rank_count);
        liveIconView = itemView.findViewById(R.id.civ_live_icon);
        viewerCountView = itemView.findViewById(R.id.tv_viewer_count);
        liveContentLayout = itemView.findViewById(R.id.ly_live_content);
        liveIconBgView = itemView.findViewById(R.id.view_live_icon_bg);
        // 设置圆角背景
        ShapeBuilder.create().solidColor(Color.WHITE).cornerRadius(DensityUtils.dipToPx(context, 8)).apply(itemView);
        // Corner radii are converted from dp to pixels, so the rounding scales with screen
        // density.
        ShapeBuilder.create().solidColor(Color.parseColor("#FF463c")).cornerRadius(DensityUtils.dipToPx(context, 8)).apply(liveIconBgView);
        ShapeBuilder.create().solidColor(Color.parseColor("#7f000000")).cornerRadius(DensityUtils.dipToPx(context, 8)).apply(liveContentLayout);
        ShapeBuilder.create().gradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.WHITE, Color.parseColor("#FFF4E4")).cornerRadius(DensityUtils.dipToPx(context, 11)).apply(authorLayout);
        ShapeBuilder.create().solidColor(Color.parseColor("#FFF6F6")).cornerRadius(DensityUtils.dipToPx(context, 11)).apply(likeIconView);
        ShapeBuilder.create().gradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.WHITE, Color.parseColor("#FFF6F6")).cornerRadius(DensityUtils.dipToPx(context, 11)).apply(likeLayout);
        ShapeBuilder.create().solidColor(Color.parseColor("#FFF6F6")).cornerRadius(DensityUtils.dipToPx(context, 15)).apply(nextView);
        // Only the item view is registered, and onClick also checks that the clicked view is root.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, Object data) {
        // The local rankItem shadows the field, so the field must be assigned explicitly for
        // onClick to see it.
        RankItem rankItem = (RankItem) data;
        this.rankItem = rankItem;
        titleView.setText(rankItem.productName);
        authorView.setText(rankItem.authorName);
        likeView.setText(rankItem.feedbackDesc);
        // productPrice is shown as received with a yuan sign prefixed, e.g. 39.80 becomes ¥39.80.
        priceView.setText("¥" + rankItem.productPrice);
        // The cover is loaded by ImageLoader from productImage into the rounded image view.
        ImageLoader.getInstance().loadIntoView(context, rankItem.productImage, bookImage);
        // The first three positions use their own background drawables with no text. The text is
        // cleared because a recycled holder may still show a number from an earlier bind.
        if (position == 0) {
            rankCountView.setBackgroundResource(R.drawable.book_bang_num_1);
            rankCountView.setText("");
        } else if (position == 1) {
            rankCountView.setBackgroundResource(R.drawable.book_bang_num_2);
            rankCountView.setText("");
        } else if (position == 2) {
            rankCountView.setBackgroundResource(R.drawable.book_bang_num_3);
            rankCountView.setText("");
        } else {
            rankCountView.setBackgroundResource(R.drawable.book_bang_num_normal);
            // position + 1 is added as ints before the string concatenation, so position 3 shows
            // "4", not "31".
            rankCountView.setText(position + 1 + "");
        }
        // Any nonzero liveStatus shows the overlay. Both branches set visibility, so a recycled
        // view never keeps the other state.
        if (rankItem.liveStatus == 0) {
            liveContentLayout.setVisibility(View.GONE);
        } else {
            liveContentLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadResource(context, R.drawable.hot_bang_live_icon, liveIconView);
            // liveOnlineNum is shown unchanged, followed by a fixed suffix.
            viewerCountView.setText(rankItem.liveOnlineNum + "\u89c2\u770b");
        }
    }

    @Override
    public void onClick(View view) {
        if (rankItem == null) {
            return;
        }
        // Opens the link only when the clicked view is root.
        if (root == view) {
            UrlDispatcher.getInstance().resolveAction(context, rankItem.jumpUrl).open();
        }
    }
}
