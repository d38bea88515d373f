/*
 * Shows the user's already-written reviews as a list. newInstance stores a comment_all_type value
 * in the arguments, and onCreate reads it back and works out a square picture size. initAdapter
 * installs an anonymous CommentListAdapter whose bind step fills a CommentedHolder from the
 * fragment's items list: user, score, a first and an appended review (trait text from
 * buildTraitText or plain text), picture grids served by PicGridAdapter, the product and a bottom
 * button. Review text hides its two companion views before layout, and updateEllipsisVisibility
 * shows them only for text that is ellipsized or longer than three lines. Most methods first call
 * PatchProxy.proxy and, when the result isSupported, return that result instead of running their
 * own body.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.adapter.CommentListAdapter;
import com.dangdang.buy2.commentcentre.callback.BaseCommentLoader;
import com.dangdang.buy2.commentcentre.fragment.base.BaseCommentFragment;
import com.dangdang.buy2.commentcentre.model.CommentedInfo;
import com.dangdang.buy2.commentcentre.viewholder.CommentListVH;
import com.dangdang.buy2.magicproduct.model.CommentTraitModel;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心 - 已评价列表
 */
public class CommentedListFragment extends BaseCommentFragment<CommentedInfo> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Read from the arguments in onCreate, with 1 as the default; onDetailClick sends sub_tab 全部
     * only when this is 0, and 图书 for any other value.
     */
    int commentAllType;
    /**
     * Side length in pixels of every picture cell, set once in onCreate and applied by
     * PicGridAdapter only when it inflates a new cell.
     */
    private int columnWidth;

    /**
     * The type goes into the arguments Bundle, not a field, so that onCreate can read it back from
     * getArguments() when the fragment is recreated.
     */
    public static CommentedListFragment newInstance(int commentAllType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentAllType}, null, quickRedirect, true, 11585, new Class[]{Integer.TYPE}, CommentedListFragment.class);
        if (result.isSupported) {
            return (CommentedListFragment) result.result;
        }
        CommentedListFragment fragment = new CommentedListFragment();
        Bundle args = new Bundle();
        args.putInt("comment_all_type", commentAllType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 11586, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Screen width minus 60dp, split into three columns. For example, a 1080px screen where
        // dip2px returns 180 for 60dp gives (1080 - 180) / 3 = 300px per cell, and integer
        // division drops any remainder.
        columnWidth = getResources().getDisplayMetrics().widthPixels;
        columnWidth -= DensityUtils.dip2px(getContext(), 60.0f);
        columnWidth /= 3;
        // getArguments() is used without a null check, so the fragment needs arguments such as
        // those newInstance sets; a Bundle without the key gives 1.
        commentAllType = getArguments().getInt("comment_all_type", 1);
    }

    @Override
    public final void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is built over the same items list that onCommentUpdated edits in place, and
        // the bind step reads rows from the fragment's items list.
        adapter = new CommentListAdapter(items) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final CommentListVH createItemViewHolder(ViewGroup parent, int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, quickRedirect, false, 11595, new Class[]{ViewGroup.class, Integer.TYPE}, CommentedHolder.class);
                if (result.isSupported) {
                    return (CommentedHolder) result.result;
                }
                // The row is inflated against parent without being attached, so it gets the
                // parent's layout params while attaching is left to the caller.
                final View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_comment_commented, parent, false);
                return new CommentedHolder(v);
            }

            @Override
            public final void bindItemViewHolder(CommentListVH vh, final int position) {
                final CommentedHolder holder = (CommentedHolder) vh;
                if (PatchProxy.proxy(new Object[]{holder, position}, this, quickRedirect, false, 11594, new Class[]{CommentedHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the row at getItemCount() - 2, one before the adapter's last position, gets
                // an invisible divider. INVISIBLE keeps the line's space, so row heights match.
                if (position == getItemCount() - 2) {
                    holder.dividerLine.setVisibility(View.INVISIBLE);
                } else {
                    holder.dividerLine.setVisibility(View.VISIBLE);
                }
                // Each branch below sets visibility both ways because a holder is reused for other
                // positions and otherwise keeps whatever the previous bind left.
                final CommentedInfo info = CommentedListFragment.this.items.get(position);
                // User Info
                ImageLoader.getInstance().load(getContext(), info.userIcon, holder.userIcon);
                holder.userName.setText(info.userName);
                // Only the exact tags "wonderful" and "top" show a badge. Any other value,
                // including null, hides it with INVISIBLE, which keeps its space.
                if ("wonderful".equals(info.commentTag)) {
                    holder.commentTag.setVisibility(View.VISIBLE);
                    holder.commentTag.setImageResource(R.drawable.product_comment_wonderful);
                } else if ("top".equals(info.commentTag)) {
                    holder.commentTag.setVisibility(View.VISIBLE);
                    holder.commentTag.setImageResource(R.drawable.product_comment_top_wonderful);
                } else {
                    holder.commentTag.setVisibility(View.INVISIBLE);
                }
                // 评分
                holder.ratingBar.setRating(0.5f * info.commentRating);
                String rating = String.valueOf(info.commentRating);
                // The score text first goes through PriceFormatter's patch hook. String.valueOf of
                // a number is never empty, so the inline branch builds the text whenever the hook
                // does not answer.
                PatchProxyResult scoreResult = PatchProxy.proxy(new Object[]{rating, "分", 0.8f}, null, PriceFormatter.patchRedirect, true, 38967, new Class[]{String.class, String.class, Float.TYPE}, SpannableString.class);
                SpannableString scoreText;
                if (scoreResult.isSupported) {
                    scoreText = (SpannableString) scoreResult.result;
                } else if (!TextUtils.isEmpty(rating) && !TextUtils.isEmpty("分")) {
                    scoreText = new SpannableString(rating + "分");
                    // 单位文字缩小显示
                    scoreText.setSpan(new RelativeSizeSpan(0.8f), rating.length(), rating.length() + "分".length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    scoreText = new SpannableString("");
                }
                holder.score.setText(scoreText);
                // 首次评价
                if (!ListUtils.isEmpty(info.firstCommentTraitModels)) {
                    holder.firstCommentLayout.setVisibility(View.VISIBLE);
                    holder.firstCommentContent.setText(buildTraitText(CommentedListFragment.this, info.firstCommentTraitModels));
                    // Called after setText, so the two companion views start hidden for this row's
                    // new text and a layout listener is registered on the content view.
                    hideLinesUntilLaidOut(CommentedListFragment.this, holder.firstCommentContent, holder.allFirstComment, holder.allFirstCommentBg);
                    holder.firstCommentContent.setOnClickListener(new CommentedDetailClickListener(CommentedListFragment.this, info));
                } else if (!TextUtils.isEmpty(info.firstComment)) {
                    holder.firstCommentLayout.setVisibility(View.VISIBLE);
                    holder.firstCommentContent.setText(info.firstComment);
                    hideLinesUntilLaidOut(CommentedListFragment.this, holder.firstCommentContent, holder.allFirstComment, holder.allFirstCommentBg);
                    holder.firstCommentContent.setOnClickListener(new CommentedSubTabClickListener(CommentedListFragment.this, info));
                } else {
                    holder.firstCommentLayout.setVisibility(View.GONE);
                }
                // 首次评价图
                if (info.firstCommentPic != null && !info.firstCommentPic.isEmpty()) {
                    holder.firstCommentImage.setVisibility(View.VISIBLE);
                    holder.firstCommentImage.setAdapter(new PicGridAdapter(info.firstCommentPic));
                } else {
                    holder.firstCommentImage.setVisibility(View.GONE);
                }
                holder.firstCommentImage.setFocusable(false);
                // 追加评价
                if (!TextUtils.isEmpty(info.addCommentDate)) {
                    holder.secondCommentDate.setVisibility(View.VISIBLE);
                    holder.secondCommentDate.setText(info.addCommentDate);
                } else {
                    holder.secondCommentDate.setVisibility(View.GONE);
                }
                if (!ListUtils.isEmpty(info.appendCommentTraitModels)) {
                    holder.secondCommentLayout.setVisibility(View.VISIBLE);
                    holder.secondCommentContent.setText(buildTraitText(CommentedListFragment.this, info.appendCommentTraitModels));
                    hideLinesUntilLaidOut(CommentedListFragment.this, holder.secondCommentContent, holder.allSecondComment, holder.allSecondCommentBg);
                    // Unlike the other review texts, this one calls the adapter's own
                    // onDetailClick, which dispatches commentDetailAction with tab extras.
                    holder.secondCommentContent.setOnClickListener(view -> onDetailClick(info, view));
                } else if (!TextUtils.isEmpty(info.addComment)) {
                    holder.secondCommentLayout.setVisibility(View.VISIBLE);
                    holder.secondCommentContent.setText(info.addComment);
                    hideLinesUntilLaidOut(CommentedListFragment.this, holder.secondCommentContent, holder.allSecondComment, holder.allSecondCommentBg);
                    holder.secondCommentContent.setOnClickListener(new CommentedTabDetailClickListener(CommentedListFragment.this, info));
                } else {
                    holder.secondCommentLayout.setVisibility(View.GONE);
                }
                // 追加评价图
                if (info.addCommentPic != null && !info.addCommentPic.isEmpty()) {
                    holder.secondCommentImage.setVisibility(View.VISIBLE);
                    holder.secondCommentImage.setAdapter(new PicGridAdapter(info.addCommentPic));
                } else {
                    holder.secondCommentImage.setVisibility(View.GONE);
                }
                holder.secondCommentImage.setFocusable(false);
                // 单品信息
                holder.productInfoLayout.setOnClickListener(new CommentedProductClickListener(CommentedListFragment.this, info));
                ImageLoader.getInstance().load(getContext(), info.productPictureUrl, holder.productImage);
                holder.productTitle.setText(info.productName);
                // 评语+评论日期
                holder.commentDate.setText(info.commentDate);
                // The date's top margin depends on whether an award line is shown: 10dp with it,
                // 15dp without. The params object is edited and set back, and both branches assign
                // the margin because a reused holder may carry the other value.
                RelativeLayout.LayoutParams locationParams = (RelativeLayout.LayoutParams) holder.commentDate.getLayoutParams();
                if (!TextUtils.isEmpty(info.awardDescribe)) {
                    holder.awardDescribe.setVisibility(View.VISIBLE);
                    holder.awardDescribe.setText(info.awardDescribe);
                    locationParams.topMargin = DensityUtils.dip2px(getContext(), 10.0f);
                } else {
                    holder.awardDescribe.setVisibility(View.GONE);
                    locationParams.topMargin = DensityUtils.dip2px(getContext(), 15.0f);
                }
                holder.commentDate.setLayoutParams(locationParams);
                // 底部按钮
                if (!TextUtils.isEmpty(info.buttonDescribe)) {
                    holder.commentAction.setVisibility(View.VISIBLE);
                    holder.commentAction.setText(info.buttonDescribe);
                } else {
                    holder.commentAction.setVisibility(View.INVISIBLE);
                }
                holder.commentAction.setOnClickListener(new CommentedButtonClickListener(CommentedListFragment.this, info));
            }

            @SensorsDataInstrumented
            private void onDetailClick(CommentedInfo commentInfo, View view) {
                if (!PatchProxy.proxy(new Object[]{commentInfo, view}, this, quickRedirect, false, 11596, new Class[]{CommentedInfo.class, View.class}, Void.TYPE).isSupported) {
                    UrlDispatcher.getInstance().resolveAction(getContext(), commentInfo.commentDetailAction)
                            .setExtraParams("tab=已评价&sub_tab=" + (commentAllType == 0 ? "全部" : "图书")).dispatch();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        // The anonymous adapter is assigned before the base implementation runs.
        super.initAdapter();
    }

    /**
     * Builds one styled block from the trait models: each non-empty title becomes "title：" in one
     * color, and each non-empty content is added in a second color. For models (A, x) and (B, y)
     * the result is "A：x\nB：y", with no newline after the last item.
     */
    static SpannableStringBuilder buildTraitText(CommentedListFragment commentedListFragment, List traitModels) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{traitModels}, commentedListFragment, quickRedirect, false, 11588, new Class[]{List.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        // The list is raw and every element is cast to CommentTraitModel, so an element of any
        // other type throws ClassCastException.
        for (CommentTraitModel model : (List<CommentTraitModel>) traitModels) {
            if (!TextUtils.isEmpty(model.title)) {
                int s = builder.length();
                builder.append(model.title).append("：");
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#828282")), s, builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(model.content)) {
                int s = builder.length();
                // The last-item test uses indexOf, which finds the first equal element, so a last
                // model equal to an earlier one still gets a trailing newline. A model with a
                // title but empty content adds no newline, so the next title follows on the same
                // line.
                if (traitModels.indexOf(model) == traitModels.size() - 1) {
                    builder.append(model.content);
                } else {
                    builder.append(model.content).append("\n");
                }
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#141414")), s, builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }


    @Override
    public final BaseCommentLoader<CommentedInfo> createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11589, new Class[0], BaseCommentLoader.class);
        if (result.isSupported) {
            return (BaseCommentLoader) result.result;
        } else {
            return new CommentedListLoader(this, this);
        }
    }

    @Override
    public final int getHeaderOffset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11590, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            return DensityUtils.dip2px(getContext(), 45.0f);
        }
    }

    @Override
    public final void onCommentUpdated(String commentKey, String buttonContent, String buttonAction) {
        if (PatchProxy.proxy(new Object[]{commentKey, buttonContent, buttonAction}, this, quickRedirect, false, 11591, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(commentKey) || items == null || items.isEmpty()) {
            return;
        }
        int index = -1;
        // Only the first row with a matching key is updated; with no match, the list and the
        // adapter are left untouched.
        for (int i = 0, size = items.size(); i < size; i++) {
            if (commentKey.equals(items.get(i).key)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            items.get(index).buttonDescribe = buttonContent;
            items.get(index).buttonAction = buttonAction;
            // The index into items is passed as the adapter position, which assumes the adapter
            // rows line up with items one to one.
            adapter.notifyItemChanged(index);
        }
    }

    /** Marks the fragment's page request as answered, so that scrolling may ask for the next one. */
    static boolean markPageLoaded(CommentedListFragment fragment) {
        // Returns true in every case, so callers get no outcome from it.
        fragment.loading = false;
        return true;
    }

    /**
     * Hides both companion views and registers a global layout listener on the text, passing it
     * the fragment and the same three views.
     */
    static void hideLinesUntilLaidOut(CommentedListFragment commentedListFragment, TextView commentContent, View contentRightShadow, View contentAll) {
        if (PatchProxy.proxy(new Object[]{commentContent, contentRightShadow, contentAll}, commentedListFragment, quickRedirect, false, 11592, new Class[]{TextView.class, View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The views are hidden before the new text is measured, so a row reused from a long review
        // does not keep showing them for a short one.
        ViewUtils.setVisibility(contentRightShadow, View.INVISIBLE);
        ViewUtils.setVisibility(contentAll, View.INVISIBLE);
        commentContent.getViewTreeObserver().addOnGlobalLayoutListener(new CommentLayoutListener(commentedListFragment, commentContent, contentRightShadow, contentAll));
    }

    static void updateEllipsisVisibility(CommentedListFragment commentedListFragment, TextView commentContent, View contentRightShadow, View contentAll) {
        if (PatchProxy.proxy(new Object[]{commentContent, contentRightShadow, contentAll}, commentedListFragment, quickRedirect, false, 11593, new Class[]{TextView.class, View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout is null before the text has been laid out, and then both views stay hidden.
        // Otherwise the text counts as expandable when its last line has ellipsized characters or
        // it has more than three lines: 4 lines show the views, 3 lines with no ellipsis hide
        // them.
        Layout layout = commentContent.getLayout();
        boolean isExpandable =
                layout != null && (0 < layout.getEllipsisCount(layout.getLineCount() - 1) || commentContent.getLineCount() > 3);
        ViewUtils.setVisibility(contentRightShadow, isExpandable ? View.VISIBLE : View.INVISIBLE);
        ViewUtils.setVisibility(contentAll, isExpandable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Looks up every child of an item_comment_commented row once, so binding reuses these
     * references instead of searching the view tree again.
     */
    public class CommentedHolder extends CommentListVH {
        ImageView userIcon;
        ImageView commentTag;
        TextView userName;
        CustomRatingBar ratingBar;
        TextView score;
        View firstCommentLayout;
        TextView firstCommentContent;
        TextView allFirstComment;
        View allFirstCommentBg;
        GridView firstCommentImage;
        View secondCommentLayout;
        TextView secondCommentDate;
        TextView secondCommentContent;
        TextView allSecondComment;
        View allSecondCommentBg;
        GridView secondCommentImage;
        ViewGroup productInfoLayout;
        ImageView productImage;
        TextView productTitle;
        TextView commentDate;
        TextView commentAction;
        TextView awardDescribe;
        View dividerLine;

        public CommentedHolder(View v) {
            super(v);
            userIcon = v.findViewById(R.id.comment_user_icon);
            commentTag = v.findViewById(R.id.comment_tag);
            userName = v.findViewById(R.id.comment_user_name);
            ratingBar = v.findViewById(R.id.comment_rating);
            score = v.findViewById(R.id.comment_score);
            firstCommentLayout = v.findViewById(R.id.first_comment_layout);
            firstCommentContent = v.findViewById(R.id.first_comment_content);
            allFirstComment = v.findViewById(R.id.all_first_comment);
            allFirstCommentBg = v.findViewById(R.id.all_first_comment_bg);
            firstCommentImage = v.findViewById(R.id.first_comment_image);
            secondCommentLayout = v.findViewById(R.id.second_comment_layout);
            secondCommentDate = v.findViewById(R.id.second_comment_date);
            secondCommentContent = v.findViewById(R.id.second_comment_content);
            allSecondComment = v.findViewById(R.id.all_second_comment);
            allSecondCommentBg = v.findViewById(R.id.all_second_comment_bg);
            secondCommentImage = v.findViewById(R.id.second_comment_image);
            productInfoLayout = v.findViewById(R.id.comment_product_info_layout);
            productImage = v.findViewById(R.id.comment_product_img);
            productTitle = v.findViewById(R.id.comment_product_title);
            commentDate = v.findViewById(R.id.comment_date);
            commentAction = v.findViewById(R.id.comment_action);
            awardDescribe = v.findViewById(R.id.award_describe);
            dividerLine = v.findViewById(R.id.v_divider_line);
        }
    }

    /**
     * Backs one picture grid: it keeps the URL list it was given and loads each URL into a square
     * cell of columnWidth pixels.
     */
    final class PicGridAdapter extends BaseAdapter {

        public static ChangeQuickRedirect quickRedirect;
        ArrayList<String> pictures;

        CommentedListFragment fragment() {
            return CommentedListFragment.this;
        }

        private PicGridAdapter(ArrayList<String> pictures) {
            this.pictures = pictures;
        }

        @Override
        public final int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11605, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            } else {
                // The bind step creates this adapter only for a non-null, non-empty list, so the
                // count is at least 1 there.
                return pictures.size();
            }
        }

        @Override
        public final Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 11606, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            } else {
                return pictures.get(position);
            }
        }

        @Override
        public final long getItemId(int position) {
            // The id is just the position.
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, quickRedirect, false, 11607, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            PicViewHolder holder;
            // A null convertView means a fresh cell: inflate it, make the image columnWidth square
            // and keep the holder in the tag. A reused cell already has that size, so only the
            // image and its listener are refreshed.
            if (convertView == null) {
                holder = new PicViewHolder();
                // With a null root, the inflated root's own layout params are not applied; the
                // square size is set on the image, whose params come from its parent inside the
                // layout.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_comment_pic, null);
                holder.image = convertView.findViewById(R.id.comment_image);
                ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
                layoutParams.width = columnWidth;
                layoutParams.height = columnWidth;
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.image.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (PicViewHolder) convertView.getTag();
            }
            ImageLoader.getInstance().load(getContext(), pictures.get(position), holder.image);
            // A new listener is set on every bind because a recycled cell may now show a different
            // position.
            holder.image.setOnClickListener(new ZoomImageClickListener(this, position));
            return convertView;
        }

        /**
         * Caches the cell's image view in the convertView tag.
         */
        private final class PicViewHolder {
            private ImageView image;

            private PicViewHolder() {
            }
        }
    }

}
