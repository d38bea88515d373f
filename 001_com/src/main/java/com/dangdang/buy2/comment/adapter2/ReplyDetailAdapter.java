/*
 * Decides which view holder shows each row of the reply-detail list and builds that holder.
 * getItemType uses the row model's rating as the view type, and create maps types 4, 5 and 6 to
 * the title, content and footer holders; every other type gets an empty holder. create stores the
 * inflater and the last non-null parent, which inflate needs, so inflate only works after create.
 * Each method defers first to the Robust patch proxy.
 */
package com.dangdang.buy2.comment.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.model.BaseCommentModel;
import com.dangdang.buy2.comment.viewholder.ReplyDetailContentVH;
import com.dangdang.buy2.comment.viewholder.ReplyDetailTitleVH;
import com.dangdang.buy2.comment.viewholder.ReplyFooterVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ReplyDetailAdapter extends DefaultVHCallback implements VHFactory {
	/**
	 * Static patch hook; while no patch is installed, each method runs its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private LayoutInflater inflater;
	/**
	 * Last non-null parent passed to create, used only for layout params when inflating.
	 */
	private ViewGroup parent;

	/**
	 * 将数据类型与VH类型相对应,自定义实现
	 */
	@Override
	public final int getItemType(int position, Object itemData) {
		BaseCommentModel commentModel = (BaseCommentModel) itemData;
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, commentModel}, this, changeQuickRedirect, false, 11043, new Class[]{int.class, BaseCommentModel.class}, int.class);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		// Rows must carry a rating of 4, 5 or 6 to get a real holder; any other value falls to the
		// default case in create.
		return commentModel.getRating();
	}

	/**
	 * 构造VH
	 */
	@Override
	public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 11041, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
		if (proxyResult.isSupported) {
			return (DDCommonVH) proxyResult.result;
		}
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
		// A null parent keeps the one stored earlier.
		if (parent != null) {
			this.parent = parent;
		}
		switch (viewType) {
			case 4:
				return new ReplyDetailTitleVH(context, inflate(R.layout.item_all_reply_title));
			case 5:
				return new ReplyDetailContentVH(context, inflate(R.layout.item_all_reply_content));
			case 6:
				return new ReplyFooterVH(context, inflate(R.layout.item_reply_detail_footer));
			// Types 1 to 3 from CommentAdapter have no case here and show as empty rows.
			default:
				return new EmptyVH<>(context);
		}
	}

	/**
	 * 根据资源文件获得view
	 */
	private View inflate(int resource) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 11042, new Class[]{int.class}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		// The view is built with the parent's layout params but not attached to it; the list adds
		// it itself.
		return inflater.inflate(resource, parent, false);
	}
}
