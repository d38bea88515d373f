/*
 * ViewHolder for one product message inside a group of consecutive product messages. onBind uses
 * isGroupStart and isGroupEnd to decide whether the group header appears, how large the margins
 * are and which corners are rounded, so that a group's items stack into one block, and then fills
 * in the product fields. A tap on the product area goes through ProductClickListener to
 * loadProductDetail, which sends a GoodsInfoClickRequest. Its ProductRequestCallback clears the
 * unread dot and opens the product link. The layout params are taken once in the constructor and
 * changed in place on every bind.
 */
package com.dangdang.buy2.messagecenter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.messagecenter.model.GoodsMessageItem;
import com.dangdang.buy2.messagecenter.request.GoodsInfoClickRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品消息的ViewHolder
 */
public class MessageProductVH extends DDCommonVH {
	public static ChangeQuickRedirect patchRedirect;

	/** 顶部栏 */
	private FrameLayout topViewContainer;
	private EasyTextView topTextView;

	/** 商品栏 */
	private View productLayout;
	private RoundedImageView productImage;
	private TextView titleView;	//产品名称
	private TextView dateView;	//活动日期
	/**
	 * Package-private so that ProductRequestCallback can hide it once the message is reported
	 * read.
	 */
	View numView;			    //未读标注
	private EasyTextView moreView;	//更多查看点击
	private TextView desView;	//产品介绍
	private EasyTextView goView;
	private ImageView tagView;	//标签


	/** 根布局 */
	private View rootLayout;

	/** 尺寸参数 */
	private int largeTopMargin;
	private int tagMarginStart;
	private int fullTopMargin;
	private int cornerRadius;
	private int sideMargin;
	private int bottomMargin;


	/** 数据源 */
	GoodsMessageItem productData;


    /**
     * Set by each onBind: 15dp for a group start without a title, 45dp for a group start with a
     * title, 0 otherwise. The product area and the tag share this value.
     */
    private int topMargin;

    private FrameLayout.LayoutParams productLayoutParams;
    private FrameLayout.LayoutParams tagLayoutParams;
    private RecyclerView.LayoutParams itemLayoutParams;

	@Override
	public void onBind(int position, Object data) {
		GoodsMessageItem goodsMessageItem = (GoodsMessageItem) data;
		if (PatchProxy.proxy(new Object[]{position, goodsMessageItem}, this, patchRedirect, false, 17036, new Class[]{int.class, GoodsMessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		if (goodsMessageItem == null)
			return;

		productData = goodsMessageItem;

		/**绑定组头元素*/
		if (goodsMessageItem.isGroupStart) {
			// The container is emptied before the fresh header is added, so a recycled holder
			// never keeps a header from an earlier item.
			View view = LayoutInflater.from(context).inflate(R.layout.message_center_product_top_view, null);
			topViewContainer.removeAllViews();
			topViewContainer.addView(view);

			if (CommonUtils.isEmptyOrNull(goodsMessageItem.goodsTitle)) {
				ViewUtils.hide(topTextView);
				ViewUtils.hide(moreView);

                topMargin = largeTopMargin;

			} else {
                ViewUtils.show(topTextView);
                ViewUtils.show(moreView);

                if (CommonUtils.isEmptyOrNull(goodsMessageItem.goodsSubTitle)) {
                    topTextView.appendText(goodsMessageItem.goodsTitle)
                            .apply();
                } else {
                    // With a subtitle, the header reads the title, a spaced slash, then the
                    // subtitle as sub-text.
                    topTextView.appendText(goodsMessageItem.goodsTitle + "  /  ")
                            .appendSubText(goodsMessageItem.goodsSubTitle)
                            .apply();
                }

                topMargin = fullTopMargin;
            }
		} else {
			topViewContainer.removeAllViews();
            ViewUtils.hide(topTextView);
            ViewUtils.hide(moreView);

            topMargin = 0;
		}

        // Every margin is written on every bind because the params objects are reused. Otherwise a
        // value left from a previous item would stay.
        productLayoutParams.setMargins(sideMargin, topMargin, sideMargin, 0);
        tagLayoutParams.setMargins(tagMarginStart, topMargin, 0, 0);

        // A group end adds 15dp below the product area and 30dp below the whole item, which spaces
        // one group from the next.
        if (goodsMessageItem.isGroupEnd) {
            productLayoutParams.setMargins(sideMargin, topMargin, sideMargin, largeTopMargin);
        }

        itemLayoutParams.setMargins(sideMargin, 0, sideMargin, goodsMessageItem.isGroupEnd ? bottomMargin : 0);

		tagView.setLayoutParams(tagLayoutParams);
		productLayout.setLayoutParams(productLayoutParams);
		// The first two radii follow isGroupStart and the last two follow isGroupEnd. A one-item
		// group gets all four 8dp corners and a middle item gets none, so the stacked items form
		// one rounded block.
		ShapeBuilder.create()
				.cornerRadii(goodsMessageItem.isGroupStart ? cornerRadius : 0.0F,
						goodsMessageItem.isGroupStart ? cornerRadius : 0.0F,
						goodsMessageItem.isGroupEnd ? cornerRadius : 0.0F,
						goodsMessageItem.isGroupEnd ? cornerRadius : 0.0F)
				.solidColor(Color.WHITE)
				.applyTo(productLayout);

		ShapeBuilder.create()
				.cornerRadii(goodsMessageItem.isGroupStart ? cornerRadius : 0.0F,
						goodsMessageItem.isGroupStart ? cornerRadius : 0.0F,
						goodsMessageItem.isGroupEnd ? cornerRadius : 0.0F,
						goodsMessageItem.isGroupEnd ? cornerRadius : 0.0F)
				.solidColor(Color.parseColor("#FDDBA6"))
				.applyTo(rootLayout);


		/**设置数据*/
		ImageLoader.getInstance().load(context, goodsMessageItem.picUrl, productImage);
		titleView.setText(goodsMessageItem.title);
		dateView.setText(goodsMessageItem.time);
		numView.setVisibility(goodsMessageItem.isNew ? View.VISIBLE : View.GONE);

		desView.setText(goodsMessageItem.content);

		String buttonTxt = goodsMessageItem.button;
		// A missing button label falls back to a fixed default text.
		if (CommonUtils.isEmptyOrNull(buttonTxt))
			buttonTxt = "马上看";
		goView.appendText(buttonTxt).apply();

		ViewUtils.loadImageOrHide(tagView, goodsMessageItem.tagPic,View.GONE);

		// A new listener on each bind ties the click to this holder. The item itself is read later
		// from productData.
		productLayout.setOnClickListener(new ProductClickListener(this));

		// The more link carries code 2 and the item for the inherited click listener.
		moreView.setTag(2);
		moreView.setTag(Integer.MIN_VALUE, goodsMessageItem);
		moreView.setOnClickListener(onClickListener);
	}

    public MessageProductVH(Context context, View view) {
        super(context, view);

        topViewContainer = (FrameLayout) view.findViewById(R.id.fl_top_view);
        topTextView = (EasyTextView) view.findViewById(R.id.etv_message_product_title);

        productLayout = view.findViewById(R.id.rl_product);
        productImage = (RoundedImageView) view.findViewById(R.id.iv_product);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        numView = view.findViewById(R.id.v_num);
        moreView = (EasyTextView) view.findViewById(R.id.etv_more);
        desView = (TextView) view.findViewById(R.id.tv_product_des);
        goView = (EasyTextView) view.findViewById(R.id.etv_product_go);
        tagView = (ImageView) view.findViewById(R.id.iv_tag);

        rootLayout = view.findViewById(R.id.fl_root);

        tagMarginStart = DimensionUtil.dipToPx(context, 7.0F);
        cornerRadius = DimensionUtil.dipToPx(context, 8.0F);
        sideMargin = DimensionUtil.dipToPx(context, 12.0F);
        largeTopMargin = DimensionUtil.dipToPx(context, 15.0F);
        bottomMargin = DimensionUtil.dipToPx(context, 30.0F);
        fullTopMargin = DimensionUtil.dipToPx(context, 45.0F);

        // These are the views' own params objects, changed in onBind and set back there. The item
        // cast assumes the holder's view has RecyclerView params.
        productLayoutParams = (FrameLayout.LayoutParams) productLayout.getLayoutParams();
        tagLayoutParams = (FrameLayout.LayoutParams) tagView.getLayoutParams();
        itemLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
    }

    /**
     * Needs productData from an earlier onBind; ProductClickListener is installed only during a
     * bind.
     */
    public final void loadProductDetail() {

		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17037, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Nothing is sent when there is no context or the hosting activity is finishing.
		if (context == null || (context instanceof Activity && ((Activity) context).isFinishing()))
			return;
		GoodsInfoClickRequest request = new GoodsInfoClickRequest(context, productData.msgId);
		// The loading indicator and toast are off, so the request runs without visible feedback
		// before navigation.
		request.setShowLoading(false);
		request.setShowToast(false);
		request.asyncJsonRequest(new ProductRequestCallback(this,request));
	}
}
