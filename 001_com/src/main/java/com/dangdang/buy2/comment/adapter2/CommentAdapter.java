/*
 * Decides which view holder shows each comment row and builds that holder. getItemType uses the
 * row model's rating value as its view type, and create maps types 1, 2 and 3 to the content,
 * reply and empty-reply holders; any other type gets an empty holder. create keeps the inflater
 * and the last non-null parent in fields, and inflate reads both, so inflate only works after
 * create has run once. Each method first hands the call to the Robust patch proxy and returns the
 * patched result when the proxy reports it as supported.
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
import com.dangdang.buy2.comment.viewholder.CommentContentVH;
import com.dangdang.buy2.comment.viewholder.CommentReplyVH;
import com.dangdang.buy2.comment.viewholder.EmptyReplyVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentAdapter extends DefaultVHCallback implements VHFactory {
  /**
   * Static patch hook read by every PatchProxy.proxy call here; while no patch is installed, each
   * method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Created lazily from the first context passed to create and reused after that.
   */
  private LayoutInflater inflater;
  /**
   * Last non-null parent given to create; inflate uses it only to build layout params.
   */
  private ViewGroup parent;

  /**
   * 将数据类型与VH类型相对应,自定义实现
   */
  @Override
  public final int getItemType(int position, Object itemData) {
    BaseCommentModel commentModel = (BaseCommentModel) itemData;
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{position, commentModel}, this, changeQuickRedirect, false,
            11025, new Class[]{int.class, BaseCommentModel.class}, int.class);
    // A supported patch replaces the whole method, and its boxed result is unboxed here.
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // The rating doubles as the view type; CommentJsonParser sets 0 for the product row, 1 for the
    // main comment, 2 for each reply and 3 for the no-reply placeholder.
    return commentModel.getRating();
  }

  /**
   * 构造VH
   */
  @Override
  public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false,
            11026, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
    if (proxyResult.isSupported) {
      return (DDCommonVH) proxyResult.result;
    }
    if (inflater == null) {
      inflater = LayoutInflater.from(context);
    }
    // A null parent keeps the one stored earlier rather than clearing it.
    if (parent != null) {
      this.parent = parent;
    }
    switch (viewType) {
      case 1:
        return new CommentContentVH(context, inflate(R.layout.item_comment_content));
      case 2:
        return new CommentReplyVH(context, inflate(R.layout.item_comment_reply));
      case 3:
        return new EmptyReplyVH(context, inflate(R.layout.item_comment_empty_reply));

      // Type 0, the product row from CommentJsonParser, has no case here and ends up in this
      // holder along with any unknown type.
      default:
        return new EmptyVH<>(context);
    }
  }

  /**
   * 根据资源文件获得view
   */
  private View inflate(int resource) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 11027,
            new Class[]{int.class}, View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // With attachToRoot false, the view is not added to parent, so the list can attach it itself
    // without a duplicate-parent error.
    return inflater.inflate(resource, parent, false);
  }
}
