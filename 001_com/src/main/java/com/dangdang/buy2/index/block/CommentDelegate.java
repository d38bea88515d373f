/*
 * Binds one comment card of a two-column index floor. The constructor precomputes pixel paddings
 * and an image height from the screen width, and bindItem applies them to the ProductItem4 stored
 * by setItemData. Each bind sets the card's margins from the item's position, fills the image,
 * avatar, name and text, and wires the useful action and the card click.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 评论
 */
public final class CommentDelegate implements ItemBinder {
	public static ChangeQuickRedirect patchRedirect;
	private FloorNode itemData;

	private RequestBuilder imageOptions;

	private int sidePadding;
	private int innerPadding;
	private int topSpacing;
	private int imageSize;

	public CommentDelegate(Context ctx) {
		imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setErrorRes(R.drawable.transparent);
		sidePadding = CommonUtils.dpToPx(ctx, 12);
		innerPadding = ctx.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_9px);
		topSpacing = CommonUtils.dpToPx(ctx, 9);
		// Screen width minus 33dp, then halved, gives one column's image height. For example, a
		// 1080px width at density 3 gives (1080 - 99) / 2 = 490 by integer division.
		imageSize = ctx.getResources().getDisplayMetrics().widthPixels - DimensionUtil.dipToPx(ctx, 33.0F);
		imageSize /= 2;
	}

	@Override
	public void resetViews(SuperViewHolder viewHolder) {
		
	}

	@Override
	public void bindItem(Context ctx, SuperViewHolder viewHolder, FloorSection floor) {
		if (PatchProxy.proxy(new Object[] { ctx, viewHolder, floor }, this,
				patchRedirect, false, 13366, new Class[] { Context.class, SuperViewHolder.class, FloorSection.class },
				void.class).isSupported) {
			return;
		}
		if (itemData == null || itemData.item == null) {
			return;
		}
		if (!(itemData.item instanceof ProductItem4)) {
			return;
		}
		final ProductItem4 product = (ProductItem4) itemData.item;
		ViewGroup commentLayout = (ViewGroup)viewHolder.getView(R.id.comment_layout);
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)commentLayout.getLayoutParams();
		lp.topMargin = topSpacing;
		// Odd positions put the 12dp outer padding on the left and the smaller gap on the right,
		// and even positions do the reverse, so two neighbouring cards share one narrow inner gap.
		if(product.position % 2 == 1){
			lp.leftMargin = sidePadding;
			lp.rightMargin = innerPadding;
		}else {
			lp.leftMargin = innerPadding;
			lp.rightMargin = sidePadding;
		}
		commentLayout.setLayoutParams(lp);
		
		ImageView commentImg = (ImageView) viewHolder.getView(R.id.comment_img);
		ViewGroup.LayoutParams imageParams = commentImg.getLayoutParams();
		imageParams.height = imageSize;
		commentImg.setLayoutParams(imageParams);
		// 评论图片
		ImageLoader.getInstance().load(ctx, product.imageUrl, (ImageView) viewHolder.getView(R.id.comment_img));
		ImageLoader.getInstance().load(ctx, product.userAvatarUrl, (ImageView) viewHolder.getView(R.id.user_img));
		// 用户名
		viewHolder.setText(R.id.user_name, product.userName);
		// 评论内容
		viewHolder.setText(R.id.comment_content,product.commentContent);
		// 有用标识
		EasyTextView commentAction = (EasyTextView)viewHolder.getView(R.id.comment_action);
		commentAction.setLabelText((CharSequence) String.valueOf(product.usefulCount));
		// A usefulFlag of 0 shows grey text and gets a CommentActionClickListener. Any other value
		// shows the marked colours and clears the listener, so a reused holder can't send a second
		// request.
		if(product.usefulFlag == 0){
			commentAction.setTextColor(Color.parseColor("#828282"));
			viewHolder.getView(R.id.comment_action).setOnClickListener(new CommentActionClickListener(this,ctx,product,commentAction));
		}else{
			commentAction.setTextColor(Color.parseColor("#ff463c"));
			commentAction.setIconColor(Color.parseColor("#828282"));
			viewHolder.getView(R.id.comment_action).setOnClickListener(null);
		}

		// 点击事件
		viewHolder.itemView.setOnClickListener(new CommentItemClickListener(this, product));
	}

	public void setItemData(FloorNode itemData) {
		this.itemData = itemData;
	}
}
