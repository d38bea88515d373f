/*
 * Binds a FloorReview item into a home-page want-read row: background and separator by selection,
 * a label, badge and status text, the cover image, book name, author and score, then tags and the
 * inherited click listener on the root. onBind rewrites each view on every call because the holder
 * is reused for other items.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.FloorReview;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页想读楼层样式
 */
public class HomePageWantReadVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    private View rootView;
    private TextView addTimeView;
    private ImageView bookImage;
    private TextView bookNameView;
    private TextView authorView;
    private CustomRatingBar ratingBar;
    private TextView scoreView;//分数
    private View lineView;
    private TextView wonderfulView;//精彩评论标识
    private TextView checkoutView;//审核状态

    public HomePageWantReadVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        this.rootView = itemView;
        addTimeView = (TextView) rootView.findViewById(R.id.tv_add_time);
        bookImage = (ImageView) rootView.findViewById(R.id.iv_book_image);
        bookNameView = (TextView) rootView.findViewById(R.id.tv_book_name);
        authorView = (TextView) rootView.findViewById(R.id.tv_book_author);
        ratingBar = (CustomRatingBar) rootView.findViewById(R.id.iv_comment_level);
        scoreView = (TextView) rootView.findViewById(R.id.tv_score);
        lineView = rootView.findViewById(R.id.v_line);
        wonderfulView = (TextView) itemView.findViewById(R.id.tv_wonderful);
        checkoutView = (TextView) itemView.findViewById(R.id.tv_checkout);

        // White is the default until onBind picks the background per item.
        rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void onBind(int position, Object item) {
        // A null item passes the cast and returns at the null check; an item of another type
        // throws ClassCastException first.
        FloorReview data = (FloorReview) item;
        if (PatchProxy.proxy(new Object[]{position, data}, this, patchRedirect, false, 15082, new Class[]{int.class, FloorReview.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        if (data.selected) {
            rootView.setBackgroundResource(R.drawable.home_page_floor_bg);
        } else {
            rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // setTextOrHide fills the label, but the setVisibility call after it decides the final
        // visibility from isExpanded.
        ViewUtils.setTextOrHide(addTimeView, data.getScoreLabel(), View.GONE);
        wonderfulView.setVisibility(data.isVisible() ? View.VISIBLE : View.GONE);
        checkoutView.setText(data.getExtraLabel());
        addTimeView.setVisibility(data.isExpanded() ? View.VISIBLE : View.GONE);
        // Selected rows get the floor drawable background and hide the separator while keeping its
        // space.
        lineView.setVisibility(data.selected ? View.INVISIBLE : View.VISIBLE);

        // getSourceId supplies the cover URL, getSourceUrl the book name and getSourceIcon the
        // author, as used below.
        String imageUrl = data.getSourceId();
        ImageLoader.getInstance().load(context, imageUrl, bookImage);

        bookNameView.setText(data.getSourceUrl());

        String author = data.getSourceIcon();
        authorView.setText(author);

        /**
         * 转换一下获取的原始分数数据，展示的时候除以5乘以10
         */
        scoreView.setText(String.format("%.1f", Double.valueOf(String.valueOf(data.getScore() * 2.0f))) + "分");
        // The text shows twice the raw score with one decimal, so a score of 4 becomes "8.0分",
        // while the rating bar gets the raw score.
        ratingBar.setScore(data.getScore());
        rootView.setTag(Integer.valueOf(3));
        // With subtitle 123 and name "Book" the tracking tag is "bookId=123#bookName=Book".
        rootView.setTag(Integer.MAX_VALUE, "bookId=" + data.getSubTitle() + "#bookName=" + data.getSourceUrl());
        // The jump URL and the tracking string both use getSubTitle (the product id), so the
        // tracking string and the link always point to the same product.
        rootView.setTag(Integer.MIN_VALUE, "product://pid=" + data.getSubTitle());
        rootView.setOnClickListener(onClickListener);
    }
}
