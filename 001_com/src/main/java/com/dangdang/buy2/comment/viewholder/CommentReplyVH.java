/*
 * Binds one reply row of a comment thread: the reply's author, date, text and praise count, up to
 * two nested sub-replies, and a background that depends on where the row sits in its group. onBind
 * is the only entry point. It sets the background, then fills three groups in order: the main
 * reply, the nested replies, and the click targets. Praise taps build a UsefulRequest; when the
 * async response checks out, the model is marked praised, its count is raised and the matching
 * views are recoloured. Every method first lets the Robust PatchProxy claim the call through
 * changeQuickRedirect, and runs its own body only when no redirect handles it.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.model.CommentReplyModel;
import com.dangdang.buy2.comment.model.CommentUserInfoModel;
import com.dangdang.buy2.comment.request.UsefulRequest;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommentReplyVH extends DDCommonVH {

    /**
     * Robust redirect consulted at the top of every method; when it does not claim a call, the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TextView bottomText;
    private final View bottomVView;
    private final TextView commentNumText;
    /**
     * Row container; its background and bottom padding show whether the row opens, closes or sits
     * inside its group.
     */
    private final View contentView;
    private final TextView contentText;
    private final TextView firstReplyContent;
    private final TextView firstReplyDate;
    private final CircleImageView firstReplyHead;
    private final TextView firstReplyName;
    private final EasyTextView firstReplyPraise;
    /**
     * Included rows for the first and second nested reply; each has its own head, name, date,
     * content and praise views, looked up inside the row in the constructor.
     */
    private final View firstReplyView;
    private final View lineView;
    /**
     * Link to the full reply list, shown only when there are more than two sub-replies.
     */
    private final EasyTextView moreText;
    /**
     * Praise icon of the main reply; it and praiseNumText both send a praise for the same model.
     */
    private final EasyTextView praiseNewText;
    private final TextView praiseNumText;
    private final View replyLayout;
    private final TextView replyNameText;
    private final TextView replyDateText;
    private final CircleImageView replyHeadImage;
    private final TextView secondReplyContent;
    private final TextView secondReplyDate;
    private final CircleImageView secondReplyHead;
    private final TextView secondReplyName;
    private final EasyTextView secondReplyPraise;
    private final View secondReplyView;

    @Override
    public void onBind(int pos, Object obj) {
        // The adapter must pass a CommentReplyModel; any other type fails this cast with
        // ClassCastException.
        final CommentReplyModel item = (CommentReplyModel) obj;
        if (!PatchProxy.proxy(new Object[] { Integer.valueOf(pos), item }, this, changeQuickRedirect, false, 11402,
                new Class[] { Integer.TYPE, CommentReplyModel.class }, Void.TYPE).isSupported) {
            // Four cases. A row that is both top and bottom (a group of one) gets the fully
            // rounded shape, top alone gets the upper shape, bottom alone gets the lower shape,
            // and a middle row is plain white.
            if (item.isTop()) {
                if (item.isBottom()) {
                    this.contentView.setBackgroundResource(R.drawable.comment_reply_all_bg); // both top and bottom
                } else {
                    this.contentView.setBackgroundResource(R.drawable.comment_reply_top_bg);
                }
            } else if (item.isBottom()) {
                this.contentView.setBackgroundResource(R.drawable.comment_reply_bottom_bg);
            } else {
                this.contentView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // Only the last row of a group gets 20dp of bottom padding. Every other row is reset
            // to 0, since a recycled holder would otherwise keep the padding of its previous item.
            this.contentView.setPadding(0, 0, 0, item.isBottom() ? StringUtils.dip2px(this.context, 20) : 0);
            if (!PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 11406,
                    new Class[] { CommentReplyModel.class }, Void.TYPE).isSupported) {
                // Example: a total of 12 shows as "12条回复"; the header is visible only on the
                // group's first row.
                this.commentNumText.setText(item.getTotalReplyCount() + "条回复");
                this.commentNumText.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
                // An empty head URL falls back to the bundled default avatar instead of leaving
                // the image the holder showed before.
                if (TextUtils.isEmpty(item.getHeadUrl())) {
                    ImageLoader.getInstance().loadResource(this.context, R.drawable.default_head, this.replyHeadImage);
                } else {
                    ImageLoader.getInstance().load(this.context, item.getHeadUrl(), this.replyHeadImage);
                }
                this.replyNameText.setText(item.getNickName());
                this.replyDateText.setText(item.getReplyDate());
                this.contentText.setText(item.getContent());
                // A praised reply is red (#FF463C), otherwise dark grey; the icon and the count
                // are coloured together.
                this.praiseNewText.setIconColor(Color.parseColor(item.isPraised() ? "#FF463C" : "#353535"));
                this.praiseNumText.setTextColor(Color.parseColor(item.isPraised() ? "#FF463C" : "#353535"));
                if (TextUtils.isEmpty(item.getPraiseCount())) {
                    this.praiseNumText.setText("0");
                } else {
                    this.praiseNumText.setText(item.getPraiseCount());
                }
                // The listeners capture this bind's item, so they are replaced on every bind and a
                // recycled holder never praises the model it showed before.
                this.praiseNewText.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        CommentReplyVH.this.onPraiseClick(item, view);
                    }
                });
                this.praiseNumText.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        CommentReplyVH.this.onPraiseNumClick(item, view);
                    }
                });
                // The bottom decorations show only on the group's last row and the separator line
                // only on the other rows, so exactly one of the two is visible.
                this.bottomText.setVisibility(item.isBottom() ? View.VISIBLE : View.GONE);
                this.bottomVView.setVisibility(item.isBottom() ? View.VISIBLE : View.GONE);
                this.lineView.setVisibility(!item.isBottom() ? View.VISIBLE : View.GONE);
            }
            if (!PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 11404,
                    new Class[] { CommentReplyModel.class }, Void.TYPE).isSupported) {
                // With no nested replies the whole block is hidden; the two rows keep whatever
                // they last showed, unseen.
                if (ListUtils.isEmpty(item.getReplyList())) {
                    this.replyLayout.setVisibility(View.GONE);
                } else {
                    this.replyLayout.setVisibility(View.VISIBLE);
                    final int replySize = item.getReplyList().size();
                    // Inside this branch the list is non-empty, so the first row is always visible
                    // and get(0) is valid; the second row needs at least two entries.
                    this.firstReplyView.setVisibility(replySize > 0 ? View.VISIBLE : View.GONE);
                    this.secondReplyView.setVisibility(replySize >= 2 ? View.VISIBLE : View.GONE);
                    // The link follows getSubReplyCount, not the list size. For example, 5
                    // sub-replies with 2 listed shows "查看全部5条回复", while a count of 2 or less hides
                    // it.
                    this.moreText.setVisibility(item.getSubReplyCount() > 2 ? View.VISIBLE : View.GONE);
                    this.moreText.setContentText((CharSequence) ("查看全部" + item.getSubReplyCount() + "条回复"));
                    final CommentUserInfoModel firstReplyItem = item.getReplyList().get(0);
                    // Click type and models for the shared click listener
                    this.firstReplyView.setTag(Integer.MIN_VALUE, Integer.valueOf(2));
                    this.firstReplyView.setTag(Integer.MAX_VALUE, item);
                    // The untagged slot holds the sub-reply, the MAX_VALUE key holds the parent
                    // reply, and MIN_VALUE holds click type 2, which sets these rows apart from
                    // the root's type 1.
                    this.firstReplyView.setTag(firstReplyItem);
                    this.firstReplyView.setOnClickListener(this.onClickListener);
                    if (TextUtils.isEmpty(firstReplyItem.getHeadUrl())) {
                        ImageLoader.getInstance().loadResource(this.context, R.drawable.default_head, this.firstReplyHead);
                    } else {
                        ImageLoader.getInstance().load(this.context, firstReplyItem.getHeadUrl(), this.firstReplyHead);
                    }
                    this.firstReplyName.setText(firstReplyItem.getNickName());
                    this.firstReplyDate.setText(firstReplyItem.getReplyDate());
                    // Example: replied name "Tom" and content "hi" give "回复Tom：hi". The span below
                    // then runs from index 2 to 3 + 3 = 6 exclusive, covering "Tom：".
                    String firstReplyContentStr = "回复" + firstReplyItem.getRepliedName() + "：" + firstReplyItem.getContent();
                    SpannableStringBuilder firstReplySpStr = new SpannableStringBuilder(firstReplyContentStr);
                    if (firstReplyContentStr.length() > firstReplyItem.getRepliedName().length() + 1) {
                        // Grey out the replied user's name and the colon
                        firstReplySpStr.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A0A0")), 2, firstReplyItem.getRepliedName().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    this.firstReplyContent.setText(firstReplySpStr);
                    this.firstReplyPraise.setTextColor(Color.parseColor(firstReplyItem.isPraised() ? "#FF463C" : "#353535"));
                    this.firstReplyPraise.setContentText(TextUtils.isEmpty(firstReplyItem.getPraiseCount()) ? "0" : firstReplyItem.getPraiseCount());
                    // A tap on this row's praise view sends a praise for the sub-reply's id under
                    // the parent comment.
                    bindPraiseClick(item, firstReplyItem, this.firstReplyPraise, firstReplyItem.getPraiseCount());
                    // Same binding as the first row, applied to index 1. When only one reply is
                    // listed, the second row is hidden and left as it was last bound.
                    if (replySize > 1) {
                        final CommentUserInfoModel secondReplyItem = item.getReplyList().get(1);
                        if (TextUtils.isEmpty(secondReplyItem.getHeadUrl())) {
                            ImageLoader.getInstance().loadResource(this.context, R.drawable.default_head, this.secondReplyHead);
                        } else {
                            ImageLoader.getInstance().load(this.context, secondReplyItem.getHeadUrl(), this.secondReplyHead);
                        }
                        this.secondReplyView.setTag(Integer.MIN_VALUE, Integer.valueOf(2));
                        this.secondReplyView.setTag(Integer.MAX_VALUE, item);
                        this.secondReplyView.setTag(secondReplyItem);
                        this.secondReplyView.setOnClickListener(this.onClickListener);
                        this.secondReplyName.setText(secondReplyItem.getNickName());
                        this.secondReplyDate.setText(secondReplyItem.getReplyDate());
                        String secondReplyContentStr = "回复" + secondReplyItem.getRepliedName() + "：" + secondReplyItem.getContent();
                        SpannableStringBuilder secondReplySpStr = new SpannableStringBuilder(secondReplyContentStr);
                        if (secondReplyContentStr.length() > secondReplyItem.getRepliedName().length() + 1) {
                            secondReplySpStr.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A0A0")), 2,
                                    secondReplyItem.getRepliedName().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        this.secondReplyContent.setText(secondReplySpStr);
                        this.secondReplyPraise.setTextColor(Color.parseColor(secondReplyItem.isPraised() ? "#FF463C" : "#353535"));
                        this.secondReplyPraise.setContentText(TextUtils.isEmpty(secondReplyItem.getPraiseCount()) ? "0" : secondReplyItem.getPraiseCount());
                        bindPraiseClick(item, secondReplyItem, this.secondReplyPraise, secondReplyItem.getRepliedName());
                    }
                }
            }
            if (!PatchProxy.proxy(new Object[] { item, Integer.valueOf(pos) }, this, changeQuickRedirect, false, 11403,
                    new Class[] { CommentReplyModel.class, Integer.TYPE }, Void.TYPE).isSupported) {
                // The root carries click type 1 and the reply model. handlePraiseResponse reads
                // the MAX_VALUE tag back to tell whether this holder still shows the model a
                // response belongs to.
                this.root.setTag(Integer.MIN_VALUE, Integer.valueOf(1));
                this.root.setTag(Integer.MAX_VALUE, item);
                this.root.setOnClickListener(this.onClickListener);
                // The link opens the detail page with the adapter position captured at bind time.
                this.moreText.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        CommentReplyVH.this.openReplyDetail(item, pos, v);
                    }
                });
            }
        }
    }

    /**
     * Looks up every view once. The nested rows reuse the main reply's child ids, so their
     * children are searched inside firstReplyView and secondReplyView rather than in itemView,
     * where the same ids also name the main reply's views.
     */
    public CommentReplyVH(Context context, View itemView) {
        super(context, itemView);
        this.contentView = itemView.findViewById(R.id.rl_root);
        this.commentNumText = (TextView) itemView.findViewById(R.id.tv_comment_num);
        this.replyHeadImage = (CircleImageView) itemView.findViewById(R.id.civ_product_comment_head);
        this.replyNameText = (TextView) itemView.findViewById(R.id.tv_reply_name);
        this.replyDateText = (TextView) itemView.findViewById(R.id.tv_reply_data);
        this.contentText = (TextView) itemView.findViewById(R.id.tv_content);
        this.replyLayout = itemView.findViewById(R.id.ll_reply);
        this.firstReplyView = itemView.findViewById(R.id.il_reply_1);
        this.secondReplyView = itemView.findViewById(R.id.il_reply_2);
        this.moreText = (EasyTextView) itemView.findViewById(R.id.etv_more);
        this.praiseNewText = (EasyTextView) itemView.findViewById(R.id.tv_praise_new);
        this.bottomText = (TextView) itemView.findViewById(R.id.v_bottom);
        this.bottomVView = itemView.findViewById(R.id.v_bottom_v);
        this.lineView = itemView.findViewById(R.id.v_line);
        this.firstReplyHead = (CircleImageView) this.firstReplyView.findViewById(R.id.civ_product_comment_head);
        this.firstReplyName = (TextView) this.firstReplyView.findViewById(R.id.tv_reply_name);
        this.firstReplyDate = (TextView) this.firstReplyView.findViewById(R.id.tv_reply_data);
        this.firstReplyContent = (TextView) this.firstReplyView.findViewById(R.id.tv_content);
        this.firstReplyPraise = (EasyTextView) this.firstReplyView.findViewById(R.id.tv_praise);
        this.secondReplyHead = (CircleImageView) this.secondReplyView.findViewById(R.id.civ_product_comment_head);
        this.secondReplyName = (TextView) this.secondReplyView.findViewById(R.id.tv_reply_name);
        this.secondReplyDate = (TextView) this.secondReplyView.findViewById(R.id.tv_reply_data);
        this.secondReplyContent = (TextView) this.secondReplyView.findViewById(R.id.tv_content);
        this.secondReplyPraise = (EasyTextView) this.secondReplyView.findViewById(R.id.tv_praise);
        this.praiseNumText = (TextView) itemView.findViewById(R.id.tv_praise_num);
    }

    @SensorsDataInstrumented
    private void openReplyDetail(CommentReplyModel item, int pos, View view) {
        if (PatchProxy.proxy(new Object[] { item, Integer.valueOf(pos), view }, this, changeQuickRedirect, false, 11413,
                new Class[] { CommentReplyModel.class, Integer.TYPE, View.class }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("product_id", item.getProductId());
        bundle.putString("main_product_id", item.getMainProductId());
        bundle.putString("comment_id", item.getCommentId());
        bundle.putString("reply_id", item.getReplyTitle());
        bundle.putString("productCategory", item.getProductCategory());
        bundle.putString("repliedCustId", item.getRepliedCustId());
        bundle.putInt("pos", pos);
        UrlDispatcher.getInstance().resolveAction(this.context, "replydetail://").putExtras(bundle).start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets a listener on the given praise view that forwards the parent reply, the sub-reply and
     * that same view to onReplyPraiseClick.
     */
    private void bindPraiseClick(final CommentReplyModel replyModel, final CommentUserInfoModel item, final EasyTextView view,
            String s) {
        if (!PatchProxy
                .proxy(new Object[] { replyModel, item, view, s }, this, changeQuickRedirect, false, 11405, new Class[] {
                        CommentReplyModel.class, CommentUserInfoModel.class, EasyTextView.class, String.class
                }, Void.TYPE).isSupported)
            view.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    CommentReplyVH.this.onReplyPraiseClick(replyModel, item, view, v);
                }
            });
    }

    /**
     * Sends a praise for one nested reply without a loading indicator. The request uses the
     * parent's product, main product and comment ids plus the sub-reply's reply id, and
     * handleReplyPraiseResponse receives the result together with the view to refresh.
     */
    @SensorsDataInstrumented
    private void onReplyPraiseClick(CommentReplyModel reply, CommentUserInfoModel info, EasyTextView view, View clickedView) {
        if (PatchProxy.proxy(new Object[] { reply, info, view, clickedView }, this, changeQuickRedirect, false, 11411, new Class[] {
                CommentReplyModel.class, CommentUserInfoModel.class, EasyTextView.class, View.class
        }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
            return;
        }
        final UsefulRequest request = new UsefulRequest(this.context, reply.getProductId(), reply.getMainProductId(), reply.getCommentId(), info.getReplyId());
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> handleReplyPraiseResponse(request, info, view));
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
    }

    /**
     * Static, because it touches only the model and view it is given. On success the sub-reply is
     * marked praised, its count is raised as in handlePraiseResponse, and the view is recoloured
     * red and relabelled. On failure the request's error text is shown as a toast through the
     * application context.
     */
    private static void handleReplyPraiseResponse(UsefulRequest request, CommentUserInfoModel info, EasyTextView view) {
        if (PatchProxy.proxy(new Object[] { request, info, view }, null, changeQuickRedirect, true, 11412, new Class[] {
                UsefulRequest.class, CommentUserInfoModel.class, EasyTextView.class
        }, Void.TYPE).isSupported)
            return;
        if (request.checkResponse()) {
            info.setPraised(true);
            if (!TextUtils.isEmpty(info.getPraiseCount()) && StringUtils.isNumeric(info.getPraiseCount())) {
                info.setPraiseCount(Integer.parseInt(info.getPraiseCount()) + 1 + "");
            } else {
                info.setPraiseCount("1");
            }
            view.setTextColor(Color.parseColor(info.isPraised() ? "#FF463C" : "#353535"));
            view.setContentText(TextUtils.isEmpty(info.getPraiseCount()) ? "0" : info.getPraiseCount());
        } else {
            ToastManager.make(DDApplication.getInstance()).show(request.getErrorMsg());
        }
    }

    /**
     * Tap on the main reply's praise count; it behaves exactly like a tap on the praise icon.
     */
    @SensorsDataInstrumented
    private void onPraiseNumClick(CommentReplyModel item, View view) {
        if (PatchProxy.proxy(new Object[] { item, view }, this, changeQuickRedirect, false, 11409, new Class[] {
                CommentReplyModel.class, View.class
        }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        requestPraise(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Tap on the main reply's praise icon: requests a praise for the main reply, then reports the
     * click.
     */
    @SensorsDataInstrumented
    private void onPraiseClick(CommentReplyModel item, View view) {
        if (PatchProxy.proxy(new Object[] { item, view }, this, changeQuickRedirect, false, 11410, new Class[] {
                CommentReplyModel.class, View.class
        }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        requestPraise(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends a praise for the main reply, using getReplyTitle as the reply id. The callback
     * captures the request so handlePraiseResponse can read its result.
     */
    private void requestPraise(final CommentReplyModel item) {
        if (PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 11407, new Class[] { CommentReplyModel.class }, Void.TYPE).isSupported) {
        } else {
            final UsefulRequest request = new UsefulRequest(this.context, item.getProductId(), item.getMainProductId(), item.getCommentId(), item.getReplyTitle());
            request.setShowLoading(false);
            request.asyncJsonRequest(() -> handlePraiseResponse(request, item));
            return;
        }
    }

    /**
     * Updates the model in every case, so a later bind shows the new state. It touches the views
     * only if this holder's root still carries the same model, because the async response can
     * arrive after the holder was reused for another row.
     */
    private void handlePraiseResponse(UsefulRequest request, CommentReplyModel item) {
        if (PatchProxy.proxy(new Object[] { request, item }, this, changeQuickRedirect, false, 11408, new Class[] {
                UsefulRequest.class, CommentReplyModel.class
        }, Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            item.setPraised(true);
            // Example: "12" becomes "13"; an empty or non-numeric count becomes "1".
            if (!TextUtils.isEmpty(item.getPraiseCount()) && StringUtils.isNumeric(item.getPraiseCount())) {
                item.setPraiseCount(Integer.parseInt(item.getPraiseCount()) + 1 + "");
            } else {
                item.setPraiseCount("1");
            }
            if (this.root.getTag(Integer.MAX_VALUE) == item) {
                this.praiseNumText.setTextColor(Color.parseColor(item.isPraised() ? "#FF463C" : "#353535"));
                this.praiseNewText.setIconColor(Color.parseColor(item.isPraised() ? "#FF463C" : "#353535"));
                if (TextUtils.isEmpty(item.getPraiseCount())) {
                    this.praiseNumText.setText("0");
                } else {
                    this.praiseNumText.setText(item.getPraiseCount());
                }
            }
        } else {
            ToastManager.make(DDApplication.getInstance()).show(request.getErrorMsg());
        }
    }
}
