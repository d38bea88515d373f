/*
 * Binds product short-review rows for a SuperAdapter list. onCreate wires click listeners and the
 * comment image grid once per holder, and onBind fills each row from a ProductComment. A full row
 * shows the reviewer, date, rating, expandable text with an optional top or featured icon, image
 * grids sized to whole rows of three, the shop reply, praise and reply counters, and attribute
 * text. With useCompactLayout set, only the counters are refreshed. Counter text comes from
 * formatCount, and praiseComment either sends a CommentPraiseRequest or opens login first.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.widget.CenteredImageSpan;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ExpandableTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.LoginHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ReviewImages;
import com.dangdang.request.CommentPraiseRequest;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Description：商详短评adapter
 */
public  class MagicProductShortCommentAdapter extends SuperAdapter {
    /**
     * Read by the PatchProxy.proxy check at the top of the methods below; when that check reports
     * isSupported, the method returns the proxied result instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    /**
     * Set together by praiseComment when the user is not logged in: the comment, the tapped view,
     * and pendingLoginAction set to true.
     */
    ProductComment pendingComment;
    View pendingView;
    boolean pendingLoginAction;
    /**
     * When true, onBind only refreshes the praise and reply counters and their tags, leaving every
     * other view in the row as it was.
     */
    boolean useCompactLayout;
    /**
     * Pixel height counted for each image row when onBind sizes a grid; each row also adds 4 dp of
     * spacing on top of this value.
     */
    private int gridItemWidth;
    /**
     * A single LayoutParams instance given to every image view the ImageAdapter inflates, so all
     * thumbnails share one size.
     */
    private FrameLayout.LayoutParams imageLayoutParams;
    /**
     * One map shared by all rows and passed with the row position to each content view in onBind.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();
    protected MagicProductShortCommentAdapter() {
        super(null,null, 0);
    }

    // 评论图片适配器
    public final class ImageAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * onBind replaces this with the comment's own list by assignment, so the adapter reads
         * that same list object rather than a copy.
         */
        List<ReviewImages> images = new ArrayList<ReviewImages>();

        @Override
        public final int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18072, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return this.images.size();
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, patchRedirect, false, 18073, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            ReviewImages reviewImages = images.get(i);
            ImageHolder imageHolder;
            // Only a newly inflated cell gets the crop scale type and shared layout params; a
            // recycled cell keeps them and only gets its holder back from the tag.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.product_commend_image, null);
                imageHolder = new ImageHolder();
                imageHolder.imageView = (ImageView) view.findViewById(R.id.iv_product_commend_img);
                imageHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageHolder.imageView.setLayoutParams(imageLayoutParams);
                view.setTag(imageHolder);
            } else {
                imageHolder = (ImageHolder) view.getTag();
            }
            // The image is reloaded on every call because a recycled cell may still show another
            // comment's picture.
            ImageLoader.getInstance().load(context, reviewImages.imageSrc, imageHolder.imageView);
            return view;
        }
    }

    /**
     * Holds the cell's ImageView in the view tag, so getView avoids findViewById on recycled
     * cells.
     */
    final class ImageHolder {
        public ImageView imageView;

        ImageHolder() {
        }
    }

    /**
     * When false, onBind writes an empty score text and only the rating bar shows the score.
     */
    private boolean showScoreNumber;
    private int praisedColor;
    private int defaultPraiseColor;

    @Override
    public void onBind(Object holder, int viewType, int position, Object t) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        ProductComment productComment = (ProductComment) t;
        if (!PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(viewType), Integer.valueOf(position), productComment}, this, patchRedirect, false, 18057, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ProductComment.class}, Void.TYPE).isSupported) {
            // The praise icon and count use praisedColor once this user has marked the comment
            // helpful, and defaultPraiseColor otherwise.
            int color = productComment.user_helpful_status ? praisedColor : defaultPraiseColor;
            productComment.index = position;
            if (useCompactLayout) {
                // In compact mode the same praise text is written to both the bottom and the
                // time-row praise views, since the row may show either one.
                String formatCount = formatCount(productComment.total_helpful_num, " 赞");
                formatCount(productComment.total_useless_num, " 踩");
                String formatCount2 = formatCount(productComment.total_reply_num, " 回复");
                TextView textView = viewHolder.getView(R.id.tv_bottom_reply);
                textView.setTag(productComment);
                textView.setText(formatCount2);
                EasyTextView easyTextView = viewHolder.getView(R.id.tv_bottom_praise);
                easyTextView.setIconText(getContext().getString(R.string.icon_font_like))
                        .setIconColor(color)
                        .setContentText(formatCount)
                        .setContentColor(color).apply();
                easyTextView.setTag(productComment);
                EasyTextView easyTextView2 = viewHolder.getView(R.id.tv_time_praise);
                easyTextView2.setIconText(getContext().getString(R.string.icon_font_like)).setIconColor(color).setContentText(formatCount).setContentColor(color).apply();
                EasyTextView easyTextView3 = viewHolder.getView(R.id.tv_time_reply);
                easyTextView3.setIconText(getContext().getString(R.string.icon_font_605)).setIconColor(mContext.getResources().getColor(R.color.magic_product_text_praise_grey)).setContentText(formatCount2).setContentColor(mContext.getResources().getColor(R.color.magic_product_text_praise_grey)).apply();
                easyTextView2.setTag(productComment);
                easyTextView3.setTag(productComment);
                return;
            }
            // In a full row, the user name, avatar, description and identity views all carry the
            // comment under tag key Integer.MAX_VALUE. These are the same four views that onCreate
            // wires to one ShortCommentUserClickListener.
            if (productComment != null) {
                TextView textView2 = viewHolder.getView(R.id.tv_comment_username);
                ImageView imageView = viewHolder.getView(R.id.riv_comment_user);
                TextView textView3 = viewHolder.getView(R.id.tv_user_desc);
                ImageView imageView2 = viewHolder.getView(R.id.iv_user_identity);
                textView2.setTag(Integer.MAX_VALUE, productComment);
                imageView.setTag(Integer.MAX_VALUE, productComment);
                textView3.setTag(Integer.MAX_VALUE, productComment);
                imageView2.setTag(Integer.MAX_VALUE, productComment);
                textView2.setText(productComment.cust_name);
                // The user description is always hidden here, whatever the comment holds.
                textView3.setVisibility(View.GONE);
                // The identity badge shows only when customer_identity_url is non-empty, so a
                // recycled row never keeps an earlier badge.
                if (TextUtils.isEmpty(productComment.customer_identity_url)) {
                    imageView2.setVisibility(View.GONE);
                } else {
                    imageView2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(context, productComment.customer_identity_url, imageView2);
                }
                ImageLoader.getInstance().load(context, productComment.cust_logo, imageView);
                TextView textView4 = viewHolder.getView(R.id.tv_comment_time);
                textView4.setText(DateUtils.format(productComment.creation_date));
                // score must be a numeric string, because Float.parseFloat throws on null or other
                // text.
                float parseFloat = Float.parseFloat(productComment.score);
                ((CustomRatingBar) viewHolder.getView(R.id.rb_comment)).setScore(parseFloat);
                TextView textView5 = viewHolder.getView(R.id.tv_comment_score);
                if (showScoreNumber) {
                    // The number shown is twice the score, truncated; for example, a score of
                    // "4.5" shows 9 and "3.7" shows 7.
                    textView5.setText(((int) (2.0f * parseFloat)) + "");
                } else {
                    textView5.setText("");
                }
                ExpandableTextView expandedTextView = viewHolder.getView(R.id.tv_comment_content);
                // is_top and is_wonderful count as set only when they equal "1"; buildContentText
                // turns either flag into a leading icon.
                expandedTextView.setContent(buildContentText(context, productComment.content, "1".equals(productComment.is_top), "1".equals(productComment.is_wonderful)), expandedStates, position);
                expandedTextView.setTag(productComment);
                GridView gride = viewHolder.getView(R.id.gv_comment);
                // A null or empty image list hides the grid. Otherwise the ImageAdapter that
                // onCreate installed gets this comment's list and is told to redraw.
                if (productComment.comment_image == null || productComment.comment_image.size() <= 0) {
                    gride.setVisibility(View.GONE);
                } else {
                    gride.setVisibility(View.VISIBLE);
                    ((ImageAdapter) gride.getAdapter()).images = productComment.comment_image;
                    ((ImageAdapter) gride.getAdapter()).notifyDataSetChanged();
                    // Rows hold three images, so the count is rounded up; for example, 4 images
                    // give 4 / 3 = 1 plus a remainder of 1, which makes 2 rows.
                    int size = productComment.comment_image.size();//评论图片数量
                    int row = size / 3;//行数
                    int num = size % 3;

                    if (num > 0) {
                        row = row + 1;
                    }
                    // The grid is given its full content height, for example 2 rows of (300 px
                    // plus 4 dp) each, so it lays out without scrolling inside the list row.
                    int height = row * (gridItemWidth + StringUtils.dip2px(context, 4));//得到gridview的真正高度
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    gride.setLayoutParams(linearLayoutParams);
                    gride.setTag(productComment);
                }
                TextView helpTextView = viewHolder.getView(R.id.tv_shop_reply);
                // The shop reply is hidden when empty, so a recycled row never shows a reply from
                // another comment.
                if (TextUtils.isEmpty(productComment.shop_reply_content)) {
                    helpTextView.setVisibility(View.GONE);
                } else {
                    helpTextView.setVisibility(View.VISIBLE);
                    helpTextView.setText(productComment.shop_reply_content);
                }
                String help1Str = formatCount(productComment.total_helpful_num, " 赞");
                formatCount(productComment.total_useless_num, " 踩");
                String reply1Xtr = formatCount(productComment.total_reply_num, " 回复");
                View bottomPraiseLayout_first = viewHolder.getView(R.id.ll_bottom_praise);
                View timePraiseLayout = viewHolder.getView(R.id.ll_time_praise);
                View appendCommendLayout = viewHolder.getView(R.id.ll_comment_append);
                // With a follow-up review, the counters move to the bottom layout and the time-row
                // layout is hidden. Without one, the time-row layout holds the counters and the
                // follow-up and bottom layouts are hidden.
                if (productComment.continueComments != null) {
                    bottomPraiseLayout_first.setVisibility(View.VISIBLE);
                    //第一个底部的tv
                    EasyTextView link_praise_text_first = viewHolder.getView(R.id.tv_bottom_praise);
                    link_praise_text_first.setIconText(getContext().getString(R.string.icon_font_like))
                            .setIconColor(color)
                            .setContentText(help1Str)
                            .setContentColor(color).apply();
                    EasyTextView link_reply_text_first = viewHolder.getView(R.id.tv_bottom_reply);
                    link_reply_text_first.setIconText(getContext().getString(R.string.icon_font_605))
                            .setIconColor(mContext.getResources().getColor(R.color.magic_product_text_praise_grey))
                            .setContentText(reply1Xtr)
                            .setContentColor(mContext.getResources().getColor(R.color.magic_product_text_praise_grey))
                            .apply();
                    link_praise_text_first.setTag(productComment);
                    link_reply_text_first.setTag(productComment);
                    //第一个的时间
                    TextView tv_comment_append_time_first = viewHolder.getView(R.id.tv_comment_append_time);
                    timePraiseLayout.setVisibility(View.GONE);
                    tv_comment_append_time_first.setVisibility(View.VISIBLE);
                    // The follow-up time slot shows continueComments.text, not a formatted date
                    // like the main comment.
                    tv_comment_append_time_first.setText(productComment.continueComments.text);
                    //第一个追评容器
                    if (TextUtils.isEmpty(productComment.continueComments.content)) {
                        appendCommendLayout.setVisibility(View.GONE);
                    } else {
                        appendCommendLayout.setVisibility(View.VISIBLE);
                    }
                    GridView gridview_first = viewHolder.getView(R.id.gv_append_comment);
                    if (productComment.continueComments.images != null && productComment.continueComments.images.size() > 0) {
                        // Unlike gv_comment, the follow-up grid gets a fresh ImageAdapter on every
                        // bind. Its height uses the same three-per-row rounding as the main grid.
                        ImageAdapter imageAdapter = new ImageAdapter();
                        gridview_first.setVisibility(View.VISIBLE);
                        gridview_first.setAdapter(imageAdapter);
                        imageAdapter.images = productComment.continueComments.images;
                        int size = productComment.continueComments.images.size();//评论图片数量
                        int row = size / 3;//行数
                        int num = size % 3;
                        if (num > 0) {
                            row = row + 1;
                        }
                        int height = row * (gridItemWidth + StringUtils.dip2px(context, 4));//得到gridview的真正高度
                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                        gridview_first.setLayoutParams(linearLayoutParams);
                        gridview_first.setTag(productComment);
                    } else {
                        gridview_first.setVisibility(View.GONE);
                    }
                    //第一个追评文案
                    TextView tv_comment_append_first = viewHolder.getView(R.id.tv_comment_append);
                    if (TextUtils.isEmpty(productComment.continueComments.content)) {
                        tv_comment_append_first.setVisibility(View.GONE);
                    } else {
                        tv_comment_append_first.setVisibility(View.VISIBLE);
                        tv_comment_append_first.setText(productComment.continueComments.content);
                    }
                } else {
                    // Both counters go to the time-row views, and they get the comment as their
                    // tag just as the bottom views do in the other branch.
                    timePraiseLayout.setVisibility(View.VISIBLE);
                    appendCommendLayout.setVisibility(View.GONE);
                    bottomPraiseLayout_first.setVisibility(View.GONE);
                    EasyTextView link_praise_text_first = viewHolder.getView(R.id.tv_time_praise);
                    link_praise_text_first.setIconText(getContext().getString(R.string.icon_font_like)).setIconColor(color).setContentText(help1Str).setContentColor(color).apply();
                    EasyTextView link_reply_text_first = viewHolder.getView(R.id.tv_time_reply);
                    link_reply_text_first.setIconText(getContext().getString(R.string.icon_font_605))
                            .setIconColor(mContext.getResources().getColor(R.color.magic_product_text_praise_grey))
                            .setContentText(reply1Xtr)
                            .setContentColor(mContext.getResources().getColor(R.color.magic_product_text_praise_grey))
                            .apply();
                    link_praise_text_first.setTag(productComment);
                    link_reply_text_first.setTag(productComment);
                }
                final TextView productAttrTv = (TextView) viewHolder.getView(R.id.tv_product_attr);
                // Builds one line in two parts. Product attribute values are joined by " / ", then
                // six spaces, then customer attributes as "name: value" appended with no separator
                // between entries. For example, red and XL plus height 170 give "red / XL
                // height: 170".
                boolean productAttrFirst = true;
                StringBuffer productAttrStr = new StringBuffer("");
                if (productComment.product_attr != null && productComment.product_attr.size() > 0) {
                    for (ProductComment.Attr attr : productComment.product_attr) {
                        if (attr != null) {
                            // Null attributes and empty values are skipped, and productAttrFirst
                            // keeps the " / " separator off the first value that is kept.
                            if (!TextUtils.isEmpty(attr.attr_value_name)) {
                                if (!productAttrFirst) {
                                    productAttrStr.append(" / ");
                                }
                                productAttrFirst = false;
                                productAttrStr.append(attr.attr_value_name);
                            }
                        }
                    }
                }
                productAttrStr.append("      ");
                if (productComment.cust_attr != null && productComment.cust_attr.size() > 0) {
                    for (ProductComment.Attr attr : productComment.cust_attr) {
                        if (attr != null) {
                            // A customer attribute is added only when both its name and its value
                            // are non-empty.
                            if (!TextUtils.isEmpty(attr.attr_name) && !TextUtils.isEmpty(attr.attr_value_name)) {
                                productAttrStr.append(attr.attr_name);
                                productAttrStr.append(": ");
                                productAttrStr.append(attr.attr_value_name);
                            }
                        }
                    }
                }
                // trim drops the six-space gap when either part is empty; with no attributes at
                // all the text becomes empty and the view is hidden.
                String s = productAttrStr.toString().trim();
                if (TextUtils.isEmpty(s)) {
                    productAttrTv.setVisibility(View.GONE);
                } else {
                    productAttrTv.setVisibility(View.VISIBLE);
                    productAttrTv.setText(s);
                }
            }
        }
    }

    @Override
    public SuperViewHolder onCreate(View view, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 18056, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (result.isSupported) {
            return (SuperViewHolder) result.result;
        }
        // Listeners are attached once here per holder, not in onBind; each bind only refreshes the
        // tags those listeners can read.
        SuperViewHolder viewHolder = super.onCreate(view, parent, viewType);
        // One user listener instance serves the name, identity badge, avatar and description
        // views.
        ShortCommentUserClickListener userClickListener = new ShortCommentUserClickListener(this);
        viewHolder.getView(R.id.tv_comment_username).setOnClickListener(userClickListener);
        viewHolder.getView(R.id.iv_user_identity).setOnClickListener(userClickListener);
        viewHolder.getView(R.id.riv_comment_user).setOnClickListener(userClickListener);
        viewHolder.getView(R.id.tv_user_desc).setOnClickListener(userClickListener);
        ShortCommentPraiseClickListener praiseClickListener = new ShortCommentPraiseClickListener(this);
        ShortCommentReplyClickListener replyClickListener = new ShortCommentReplyClickListener(this);
        CommentContentListener contentListener = new CommentContentListener(this);
        // The expandable content view gets its listener and its "read more" hint once per holder.
        ExpandableTextView contentView = viewHolder.getView(R.id.tv_comment_content);
        contentView.setContentListener(contentListener);
        contentView.setExpandHint("阅读更多");
        viewHolder.getView(R.id.tv_time_praise).setOnClickListener(praiseClickListener);
        viewHolder.getView(R.id.tv_time_reply).setOnClickListener(replyClickListener);
        viewHolder.getView(R.id.tv_bottom_praise).setOnClickListener(praiseClickListener);
        viewHolder.getView(R.id.tv_bottom_reply).setOnClickListener(replyClickListener);
        ((GridView) viewHolder.getView(R.id.gv_comment)).setAdapter(new ImageAdapter());
        ((GridView) viewHolder.getView(R.id.gv_comment)).setOnItemClickListener(new CommentImageItemClickListener(this));
        ((GridView) viewHolder.getView(R.id.gv_append_comment)).setOnItemClickListener(new AppendCommentImageItemClickListener(this));
        // gv_comment gets its ImageAdapter here, which is what onBind casts its adapter to.
        // gv_append_comment only gets its item listener here, because onBind sets its adapter.
        return viewHolder;
    }

    /**
     * Turns a count into label text, and the suffix in last is used only when the count is 0. For
     * example, 0 gives " 赞", 500 gives " 500", 12345 gives " 1.2万", and 999000 or more gives
     * "99万+".
     */
    private String formatCount(int count, String last) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(count), last}, this, patchRedirect, false, 18061, new Class[]{Integer.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (count == 0) {
            return last;
        }
        // Counts from 10000 to 998999 are shown in units of ten thousand with one decimal place;
        // for example, 998999 gives " 99.9万".
        if (9999 < count && count < 999000) {
            DecimalFormat df = new DecimalFormat("0.0");
            return " " + df.format(count / 10000.0f) + "万";
        } else if (count >= 999000) {
            return "99万+";
        } else {
            return " " + count;
        }
    }

    /**
     * 点赞评论，未登录时先跳转登录并记录待点赞的评论
     */
    void praiseComment(View view, ProductComment comment) {
        if (PatchProxy.proxy(new Object[]{view, comment}, this, patchRedirect, false, 18059, new Class[]{View.class, ProductComment.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the user is not logged in, no request is sent; login is opened and the comment and
        // view are stored in the pending fields.
        if (!LoginHelper.isLogin(context)) {
            goToLogin();
            pendingLoginAction = true;
            pendingComment = comment;
            pendingView = view;
            return;
        }
        // A comment the user already marked helpful, or already marked useless, only shows a
        // toast, and the helpful check comes first.
        if (comment.user_helpful_status) {
            ToastManager.with(context).show("已经鼓励过啦");
            return;
        }
        if (comment.user_useless_status) {
            ToastManager.with(context).show("已经吐槽过啦");
            return;
        }
        // The request is prepared before the async call, and the view is disabled before sending,
        // so further taps on it are ignored while the request is out.
        CommentPraiseRequest request = new CommentPraiseRequest(context, comment.product_id, comment.main_product_id, comment.comment_id);
        request.prepare();
        view.setEnabled(false);
        // PraiseRequestCallback gets the adapter, view, request and comment, so it has what it
        // needs to update them when the response arrives.
        request.asyncRequest(new PraiseRequestCallback(this, view, request, comment));
    }

    private void goToLogin() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().build(context, "login://").navigate(2017);
    }

    /**
     * 置顶或精华评论在正文前插入对应图标
     */
    private CharSequence buildContentText(Context context, String content, boolean isTop, boolean isWonderful) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content, Byte.valueOf(isTop ? (byte) 1 : (byte) 0), Byte.valueOf(isWonderful ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 18062, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Empty or null content returns null, and plain content with neither flag is returned
        // unchanged.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (!isTop && !isWonderful) {
            return content;
        }
        // "1 " is inserted at the front and the image span covers only its first character, so the
        // icon replaces that character and the space separates it from the text. isTop wins when
        // both flags are set.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        builder.insert(0, "1 ");
        int iconRes = isTop ? R.drawable.magic_comment_icon_top : R.drawable.magic_comment_icon_wonderful;
        builder.setSpan(new CenteredImageSpan(context, iconRes), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
