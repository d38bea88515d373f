/*
 * Fragment for the to-comment list. newInstance stores a comment type in the arguments, and
 * onCreate reads it back. initAdapter installs ToCommentListFragment$1 over the fragment's items
 * before the base setup runs, and createPresenter supplies a CommentPageLoader. ToCommentHolder
 * caches the row views the adapter binds.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.callback.BaseCommentLoader;
import com.dangdang.buy2.commentcentre.fragment.base.BaseCommentFragment;
import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.buy2.commentcentre.viewholder.CommentListVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 待评价
 */
public class ToCommentListFragment extends BaseCommentFragment<ToCommentInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to 1, the same fallback onCreate uses when the argument is missing.
     */
    int commentType = 1;

    /**
     * Package-level static helper that sets the fragment's loading flag to false. It always
     * returns true.
     */
    static boolean markPageLoaded(ToCommentListFragment fragment) {
        fragment.loading = false;
        return true;
    }

    public static ToCommentListFragment newInstance(int commentType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentType}, null, changeQuickRedirect, true, 11615, new Class[]{Integer.TYPE}, ToCommentListFragment.class);
        if (result.isSupported) {
            return (ToCommentListFragment) result.result;
        }
        ToCommentListFragment instance = new ToCommentListFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate, or the type silently falls back to 1.
        bundle.putInt("comment_type", commentType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11616, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Requires arguments to be set, as newInstance does. A bundle without comment_type yields
        // 1.
        this.commentType = getArguments().getInt("comment_type", 1);
    }

    @Override
    public final void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is given this.items itself, the same list its bind step indexes by position,
        // and it is assigned before the base initAdapter runs.
        this.adapter = new ToCommentListFragment$1(this, this.items);
        super.initAdapter();
    }

    @Override
    public final BaseCommentLoader<ToCommentInfo> createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11618, new Class[0], BaseCommentLoader.class);
        if (result.isSupported) {
            return (BaseCommentLoader) result.result;
        }
        // The fragment fills both constructor arguments of the loader.
        return new CommentPageLoader(this, this);
    }

    /**
     * Looks up each row view once by id when the holder is created, so binding reuses these
     * references. Being an inner class, it can only be built through a fragment instance.
     */
    public class ToCommentHolder extends CommentListVH {
        public ImageView productImage;
        public TextView productTitle;
        public TextView awardText;
        public TextView actionButton;
        View dividerLine;
        ImageView awardIcon;

        public ToCommentHolder(View view) {
            super(view);
            this.productImage = (ImageView) view.findViewById(R.id.comment_product_img);
            this.productTitle = (TextView) view.findViewById(R.id.comment_product_title);
            this.awardText = (TextView) view.findViewById(R.id.comment_award);
            this.actionButton = (TextView) view.findViewById(R.id.comment_action);
            this.dividerLine = view.findViewById(R.id.v_divider_line);
            this.awardIcon = (ImageView) view.findViewById(R.id.img_comment_award);
        }
    }
}
