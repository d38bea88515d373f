/*
 * Holds the load-more footer of the product comment section. The constructor looks up a progress
 * bar and two text views, and setClickListener stores a listener. bind changes none of them, so
 * the footer shows whatever state its layout gives those views.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;

/**
 * 商品详情评价模块底部加载更多组件
 */
public class CommentGetMoreVH extends ComponentVH implements ClickListenerBinder {

    /**
     * 上下文对象
     */
    private Context itemContext;

    /**
     * 进度条控件
     */
    private ProgressBar progressBar;

    /**
     * Loading Text
     */
    private TextView moreText;

    /**
     * Stop Text
     */
    private TextView noMoreText;

    /**
     * 点击事件
     */
    private View.OnClickListener clickListener;

    /**
     * Nothing is bound here, so a recycled footer keeps exactly what its views already show.
     */
    @Override
    public final void bind(int position, Object item) {

    }

    /**
     * @param itemContext context
     * @param view        view
     */
    public CommentGetMoreVH(Context itemContext, View view) {
        super(itemContext, view);
        this.itemContext = itemContext;

        progressBar = (ProgressBar) view.findViewById(R.id.pb_indicator);
        moreText = (TextView) view.findViewById(R.id.tv_more);
        noMoreText = (TextView) view.findViewById(R.id.tv_no_more);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
