/*
 * Binds the rows of a book comment detail list, where each item is a ScoreInfoWrapper whose
 * showObject holds that row's model. onBind picks a binder from the view type: rich text and image
 * paragraphs, the book info header with its like button and buy block, reply rows, an empty-reply
 * notice, floor title rows and product comment cards; any other type goes to the feed delegate.
 * The setters store flags and one click listener that are read at bind time, so they affect only
 * rows bound afterwards. Each method first passes its arguments to PatchProxy.proxy and skips its
 * own body when the result reports isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.feed.FeedItemBinder;
import com.dangdang.business.feed.FeedItemListener;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.BookCommentFloor;
import com.dangdang.buy2.product.adapter.ProductCommentAdapter;
import com.dangdang.buy2.widget.CommentDetailBuy;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.buy2.widget.WeakDrawableImageSpan2;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.loginplug.link.SpanMovementMethod;
import com.dangdang.model.BookCommentInfo;
import com.dangdang.model.BookCommentList;
import com.dangdang.model.ProductComment;
import com.dangdang.model.RichModel;
import com.dangdang.model.ScoreInfoWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BookCommentDetailAdapter extends SuperAdapter {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the calling method returns that result, or nothing, instead of running its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * One listener shared by most clickable views across the row types. Views carry tags (the
     * comment, the reply entity, a customer id, a link URL or a row position) so this single
     * listener can tell which row and which target was clicked.
     */
    private View.OnClickListener clickListener;
    /**
     * Overwritten with the header's like layout each time a book info row is bound, so it holds
     * the most recently bound one and stays null until the first bind.
     */
    public LinearLayout idLikeLayout;
    /**
     * Read only by the product comment card: its title shows only when this is true and the
     * comment has a non-empty title.
     */
    private boolean showTitle;
    SmallCartView cartView;
    /**
     * topMarked and wonderfulMarked reach only the first rich text paragraph, through
     * buildLabeledText.
     */
    private boolean topMarked;
    private boolean wonderfulMarked;
    /**
     * Handles every view type that the switch in onBind does not bind itself; see the default
     * branch.
     */
    public FeedItemListener feedDelegate = new FeedItemBinder(mContext, this);

    public BookCommentDetailAdapter(Context context, List list, org.byteam.superadapter.IMulItemViewType a_Var) {
        super(context, list, a_Var);
    }

    public final void setCartView(SmallCartView smallCartView) {
        this.cartView = smallCartView;
    }

    public final void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public final void setTopMarked(boolean topMarked) {
        this.topMarked = topMarked;
    }

    public final void setWonderfulMarked(boolean wonderfulMarked) {
        this.wonderfulMarked = wonderfulMarked;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        // Both casts happen before the switch, so every row of this adapter must use a
        // SuperViewHolder and a ScoreInfoWrapper item, whatever its view type.
        SuperViewHolder superViewHolder = (SuperViewHolder) holder;
        ScoreInfoWrapper scoreInfoWrapper = (ScoreInfoWrapper) item;
        if (!PatchProxy.proxy(new Object[]{superViewHolder, viewType, layoutPosition, scoreInfoWrapper}, this, patchRedirect, false, 141, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ScoreInfoWrapper.class}, Void.TYPE).isSupported) {
            // the comment view types start at 12; anything outside them is a feed item
            switch (viewType - 12) {
                case 0:
                    // For example, viewType 12 gives case 0 and binds a text paragraph, and
                    // viewType 15 gives case 3 and binds a reply row.
                    parseRichContent(superViewHolder, scoreInfoWrapper);
                    break;
                case 1:
                    parseRichImg(superViewHolder, scoreInfoWrapper);
                    break;
                case 2:
                    parseBookInfo(superViewHolder, scoreInfoWrapper);
                    break;
                case 3:
                    parseBookReply(superViewHolder, scoreInfoWrapper, layoutPosition);
                    break;
                case 4:
                    // The empty-reply notice has its own PatchProxy check; returning here instead
                    // of breaking has the same effect, because nothing follows the switch.
                    if (!PatchProxy.proxy(new Object[]{superViewHolder}, this, patchRedirect, false, 148, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
                        superViewHolder.setText(R.id.tv_empty, (CharSequence) "好遗憾，还没有人回复呢~");
                        break;
                    } else {
                        return;
                    }
                case 5:
                    parseCommentFloor(superViewHolder, scoreInfoWrapper);
                    break;
                case 6:
                    // Product comment card: showObject must be a ProductComment here, or the cast
                    // throws.
                    ProductComment productComment = (ProductComment) scoreInfoWrapper.showObject;
                    if (!PatchProxy.proxy(new Object[]{superViewHolder, productComment, layoutPosition}, this, patchRedirect, false, 142, new Class[]{SuperViewHolder.class, ProductComment.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Only categories whose path starts with "01." get a numeric score,
                        // doubled and truncated: a score of "4.5" shows 9 and "3.7" shows 7 (7.4
                        // cut to an int); every other category gets its score text cleared.
                        if (productComment.category_path.startsWith("01.")) {
                            superViewHolder.setText(R.id.tv_comment_score, new StringBuilder().append((int) (NumberParser.parseDouble(productComment.score) * 2.0d)).toString());
                        } else {
                            superViewHolder.setText(R.id.tv_comment_score, "");
                        }
                        if (!this.showTitle || TextUtils.isEmpty(productComment.title)) {
                            superViewHolder.setVisibility(R.id.tv_comment_title, View.GONE);
                        } else {
                            superViewHolder.setText(R.id.tv_comment_title, (CharSequence) productComment.title);
                            superViewHolder.setVisibility(R.id.tv_comment_title, View.VISIBLE);
                        }
                        // All these views share clickListener; the tags set below give it the
                        // comment, and the avatar carries the comment under the Integer.MAX_VALUE
                        // key rather than as its plain tag.
                        superViewHolder.setOnClickListener(R.id.etv_detail_bottom_up, this.clickListener);
                        superViewHolder.setOnClickListener(R.id.tv_comment_username, this.clickListener);
                        superViewHolder.setOnClickListener(R.id.riv_comment_user, this.clickListener);
                        superViewHolder.setOnClickListener(R.id.tv_user_desc, this.clickListener);
                        superViewHolder.setOnClickListener(R.id.etv_detail_bottom_comment, this.clickListener);
                        superViewHolder.setOnClickListener(R.id.product_component_comment_text, this.clickListener);
                        try {
                            // If parsing the score throws, the rating bar falls back to 5.0 and
                            // binding carries on instead of failing the whole row.
                            superViewHolder.setRating(R.id.product_component_comment_item_rb, NumberParser.parseFloat(productComment.score));
                        } catch (Throwable th) {
                            superViewHolder.setRating(R.id.product_component_comment_item_rb, 5.0f);
                        }
                        superViewHolder.setTag(R.id.tv_comment_username, productComment);
                        superViewHolder.setTag(R.id.riv_comment_user, Integer.MAX_VALUE, productComment);
                        superViewHolder.setTag(R.id.tv_user_desc, productComment);
                        superViewHolder.setTag(R.id.product_component_comment_text, productComment);
                        ImageLoader.getInstance().load(mContext, productComment.cust_logo, (ImageView) superViewHolder.getView(R.id.riv_comment_user));
                        // The content goes through ProductCommentAdapter.buildContentSpan, not
                        // this class's buildLabeledText, with its two flags derived from is_top
                        // and is_wonderful.
                        superViewHolder.setText(R.id.product_component_comment_text, ProductCommentAdapter.buildContentSpan(mContext, productComment.content, "".equals(productComment.is_top), "".equals(productComment.is_wonderful)));
                        superViewHolder.setText(R.id.tv_comment_username, (CharSequence) productComment.cust_name);
                        // The identity badge is hidden when there is no URL and loaded otherwise;
                        // both branches set visibility, so a recycled row does not keep the
                        // previous item's badge.
                        if (TextUtils.isEmpty(productComment.customer_identity_url)) {
                            superViewHolder.setVisibility(R.id.iv_user_identity, View.GONE);
                        } else {
                            superViewHolder.setVisibility(R.id.iv_user_identity, View.VISIBLE);
                            ImageLoader.getInstance().load(mContext, productComment.customer_identity_url, (ImageView) superViewHolder.getView(R.id.iv_user_identity));
                        }
                        // The like button gets the comment as its tag and the row position under
                        // the Integer.MAX_VALUE key, so the shared listener receives both; its
                        // count text comes from formatHelpfulNum.
                        EasyTextView easyTextView = (EasyTextView) superViewHolder.getView(R.id.etv_detail_bottom_up);
                        EasyTextView easyTextView2 = (EasyTextView) superViewHolder.getView(R.id.etv_detail_bottom_comment);
                        easyTextView.textColor(Color.parseColor(productComment.user_helpful_status ? "" : "")).text(formatHelpfulNum(productComment.total_helpful_num, "")).build().setTag(productComment);
                        easyTextView.setTag(Integer.MAX_VALUE, Integer.valueOf(layoutPosition));
                        easyTextView2.textColor(Color.parseColor("")).text(formatHelpfulNum(productComment.total_reply_num, "")).build().setTag(productComment);
                        // The user description is hidden when empty and shown with its text
                        // otherwise; either branch ends this case.
                        if (TextUtils.isEmpty(productComment.cust_desc)) {
                            superViewHolder.setVisibility(R.id.tv_user_desc, View.GONE);
                            break;
                        } else {
                            superViewHolder.setVisibility(R.id.tv_user_desc, View.VISIBLE);
                            superViewHolder.setText(R.id.tv_user_desc, (CharSequence) productComment.cust_desc);
                            break;
                        }
                    } else {
                        return;
                    }
                case 7:
                    break;
                default:
                    // Feed rows are bound through the delegate's onItemClick with the row's
                    // FeedInfo; showObject must be a FeedInfo here, or the cast throws.
                    this.feedDelegate.onItemClick(viewType, superViewHolder, (FeedInfo) scoreInfoWrapper.showObject);
                    break;
            }
        }
    }

    /**
     * Binds a floor title row from a BookCommentFloor: the left, right and center texts each
     * appear only when non-empty, and the bottom line follows showBottomLine. Every view's
     * visibility is set in both branches, so a recycled row never keeps the previous item's
     * layout.
     */
    private void parseCommentFloor(SuperViewHolder superViewHolder, ScoreInfoWrapper scoreInfoWrapper) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, scoreInfoWrapper}, this, patchRedirect, false, 143, new Class[]{SuperViewHolder.class, ScoreInfoWrapper.class}, Void.TYPE).isSupported) {
            BookCommentFloor bookCommentFloor = (BookCommentFloor) scoreInfoWrapper.showObject;
            if (!TextUtils.isEmpty(bookCommentFloor.leftStr)) {
                superViewHolder.setText(R.id.tv_reply_count, bookCommentFloor.leftStr);
                superViewHolder.setVisibility(R.id.tv_reply_count, View.VISIBLE);
            } else {
                superViewHolder.setVisibility(R.id.tv_reply_count, View.GONE);
            }
            if (!TextUtils.isEmpty(bookCommentFloor.rightStr)) {
                EasyTextView easyTextView = (EasyTextView) superViewHolder.getView(R.id.tv_floor_title_right);
                easyTextView.setTextContent((CharSequence) bookCommentFloor.rightStr);
                superViewHolder.setVisibility(R.id.tv_floor_title_right, View.VISIBLE);
                // The link URL rides on the view's tag so that the shared click listener can read
                // it; the listener is attached only when one has been set.
                easyTextView.setTag(bookCommentFloor.linkUrl);
                if (this.clickListener != null) {
                    easyTextView.setOnClickListener(this.clickListener);
                }
            } else {
                superViewHolder.setVisibility(R.id.tv_floor_title_right, View.GONE);
            }
            if (bookCommentFloor.showBottomLine) {
                superViewHolder.setVisibility(R.id.floor_title_bottom, View.VISIBLE);
            } else {
                superViewHolder.setVisibility(R.id.floor_title_bottom, View.GONE);
            }
            // A center text takes the place of the v_split_1 divider: exactly one of the two is
            // visible.
            if (!TextUtils.isEmpty(bookCommentFloor.centerStr)) {
                superViewHolder.setVisibility(R.id.tv_center, View.VISIBLE);
                superViewHolder.setVisibility(R.id.v_split_1, View.GONE);
                if (this.clickListener != null) {
                    superViewHolder.setOnClickListener(R.id.tv_center, this.clickListener);
                }
            } else {
                superViewHolder.setVisibility(R.id.tv_center, View.GONE);
                superViewHolder.setVisibility(R.id.v_split_1, View.VISIBLE);
            }
        }
    }

    /**
     * Binds a reply row from a BookCommentList.ReplyListEntity; i is the layout position, which
     * parseDetailReply stores on the like button.
     */
    private void parseBookReply(SuperViewHolder superViewHolder, ScoreInfoWrapper scoreInfoWrapper, int i) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, scoreInfoWrapper, i}, this, patchRedirect, false, 147, new Class[]{SuperViewHolder.class, ScoreInfoWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            BookCommentList.ReplyListEntity replyListEntity = (BookCommentList.ReplyListEntity) scoreInfoWrapper.showObject;
            superViewHolder.setText(R.id.tv_name, (CharSequence) replyListEntity.getCustomer_name()).setText(R.id.tv_date, (CharSequence) replyListEntity.getCreation_date());
            // The identity badge appears only when the reply has an identity URL.
            if (TextUtils.isEmpty(replyListEntity.getCustomer_identity_url())) {
                superViewHolder.setVisibility(R.id.iv_icon, View.GONE);
            } else {
                superViewHolder.setVisibility(R.id.iv_icon, View.VISIBLE);
                ImageLoader.getInstance().load(mContext, replyListEntity.getCustomer_identity_url(), (ImageView) superViewHolder.getView(R.id.iv_icon));
            }
            // The name and the avatar get listeners built around this particular reply, not the
            // shared clickListener.
            superViewHolder.setOnClickListener(R.id.tv_name, new ReplyCustomerClickListener(this, replyListEntity));
            superViewHolder.setOnClickListener(R.id.iv_header, new ReplyCustomerProfileClickListener(this, replyListEntity));
            parseDetailReply(superViewHolder, replyListEntity, i);
            ImageLoader.getInstance().load(mContext, replyListEntity.getCustomer_logo(), (ImageView) superViewHolder.getView(R.id.iv_header));
        }
    }

    /**
     * Formats a like or reply count for the buttons. Zero returns the caller's fallback str.
     * Values up to 9999, and any negative value, become a space plus the number, e.g. 42 gives "
     * 42". Values from 10000 to 998999 are divided by 10000 and printed with one decimal, e.g.
     * 15000 gives " 1.5" and 998999 gives " 99.9". 999000 and above take their own branch.
     */
    private String formatHelpfulNum(int i, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i, str}, this, patchRedirect, false, 150, new Class[]{Integer.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (i == 0) {
            return str;
        } else {
            if (9999 < i && i < 999000) {
                return " " + new DecimalFormat("0.0").format(((float) i) / 10000.0f) + "";
            } else if (i >= 999000) {
                return "";
            } else {
                return " " + i;
            }
        }
    }

    /**
     * Fills a reply's content and wires its write-reply and like buttons. When the reply answers
     * another customer, the text becomes a SpannableString in which that customer's name is
     * underlined and wrapped in a ReplyLinkSpan; otherwise the plain content is shown.
     */
    private void parseDetailReply(SuperViewHolder superViewHolder, BookCommentList.ReplyListEntity replyListEntity, int i) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, replyListEntity, i}, this, patchRedirect, false, 149, new Class[]{SuperViewHolder.class, BookCommentList.ReplyListEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            String replied_customer_name = replyListEntity.getReplied_customer_name();
            String content = replyListEntity.getContent();
            if (!TextUtils.isEmpty(replied_customer_name)) {
                ((TextView) superViewHolder.getView(R.id.tv_reply_content)).setMovementMethod(SpanMovementMethod.getInstance());
                SpannableString spannableString = new SpannableString("" + replied_customer_name + ":" + content);
                // Both spans cover the same range, from index 2 to the name's length plus 2, so
                // the underlined characters are exactly those the ReplyLinkSpan covers; a
                // four-character name spans indices 2 to 6.
                spannableString.setSpan(new UnderlineSpan(), 2, replied_customer_name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ReplyLinkSpan(this, mContext.getResources().getColor(R.color.blue_credit_link), mContext.getResources().getColor(R.color.blue_credit_link), replyListEntity, superViewHolder), 2, replied_customer_name.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                superViewHolder.setText(R.id.tv_reply_content, spannableString);
            } else {
                superViewHolder.setText(R.id.tv_reply_content, (CharSequence) content);
            }
            // The content and write-reply views carry the customer id as their plain tag and the
            // customer name under the Integer.MAX_VALUE key; the like view carries the reply
            // entity and its position the same way. The shared clickListener reads all of these.
            superViewHolder.setTag(R.id.tv_reply_content, (Object) replyListEntity.getCustomer_id());
            superViewHolder.setTag(R.id.tv_write_reply, (Object) replyListEntity.getCustomer_id());
            superViewHolder.setTag(R.id.tv_like_reply, replyListEntity);
            superViewHolder.setTag(R.id.tv_like_reply, Integer.MAX_VALUE, Integer.valueOf(i));
            superViewHolder.setTag(R.id.tv_reply_content, Integer.MAX_VALUE, (Object) replyListEntity.getCustomer_name());
            superViewHolder.setTag(R.id.tv_write_reply, Integer.MAX_VALUE, (Object) replyListEntity.getCustomer_name());
            superViewHolder.setOnClickListener(R.id.tv_reply_content, this.clickListener);
            EasyTextView easyTextView = (EasyTextView) superViewHolder.getView(R.id.tv_like_reply);
            if (replyListEntity.user_helpful_status == 1) {
                easyTextView.textColor(Color.parseColor("")).text(formatHelpfulNum(replyListEntity.total_helpful_num, "")).build();
            } else {
                easyTextView.textColor(Color.parseColor("")).text(formatHelpfulNum(replyListEntity.total_helpful_num, "")).build();
            }
            superViewHolder.setOnClickListener(R.id.tv_write_reply, this.clickListener);
            superViewHolder.setOnClickListener(R.id.tv_like_reply, this.clickListener);
        }
    }

    /**
     * Binds the book info header: creation date, like button and the CommentDetailBuy block. The
     * pressed background, icon and white text are applied only when user_helpful_status is 1,
     * while the count text is set on every bind.
     */
    private void parseBookInfo(SuperViewHolder superViewHolder, ScoreInfoWrapper scoreInfoWrapper) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, scoreInfoWrapper}, this, patchRedirect, false, 146, new Class[]{SuperViewHolder.class, ScoreInfoWrapper.class}, Void.TYPE).isSupported) {
            BookCommentInfo bookCommentInfo = (BookCommentInfo) scoreInfoWrapper.showObject;
            superViewHolder.setText(R.id.tv_date, (CharSequence) bookCommentInfo.getCreation_date());
            if (bookCommentInfo.getUser_helpful_status() == 1) {
                superViewHolder.setBackgroundResource(R.id.ll_id_like, R.drawable.bg_comment_details_pressed);
                superViewHolder.setImageResource(R.id.iv_like, R.drawable.ic_good_pressed);
                superViewHolder.setTextColor(R.id.btn_like, mContext.getResources().getColor(R.color.white));
            }
            bookCommentInfo.getUser_useless_status();
            superViewHolder.setText(R.id.btn_like, (CharSequence) formatHelpfulNum(bookCommentInfo.getTotal_helpful_num(), ""));
            // Stored in the public idLikeLayout field so code outside onBind can reach the
            // header's like layout after binding.
            this.idLikeLayout = (LinearLayout) superViewHolder.getView(R.id.ll_id_like);
            superViewHolder.setOnClickListener(R.id.ll_id_like, this.clickListener);
            CommentDetailBuy commentDetailBuy = (CommentDetailBuy) superViewHolder.getView(R.id.layout_buy);
            // The buy block receives the whole BookCommentInfo and a CommentDetailSubmitListener
            // built around this adapter.
            commentDetailBuy.bindData(bookCommentInfo);
            commentDetailBuy.setListener(new CommentDetailSubmitListener(this));
        }
    }

    /**
     * Image paragraph: imgUrl is loaded into iv_img only when it is non-empty.
     */
    private void parseRichImg(SuperViewHolder superViewHolder, ScoreInfoWrapper scoreInfoWrapper) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, scoreInfoWrapper}, this, patchRedirect, false, 145, new Class[]{SuperViewHolder.class, ScoreInfoWrapper.class}, Void.TYPE).isSupported) {
            RichModel richModel = (RichModel) scoreInfoWrapper.showObject;
            if (!TextUtils.isEmpty(richModel.imgUrl)) {
                ImageLoader.getInstance().load(mContext, richModel.imgUrl, (ImageView) superViewHolder.getView(R.id.iv_img));
            }
        }
    }

    /**
     * Text paragraph: only the paragraph flagged isFirstParagraph goes through buildLabeledText
     * with the adapter's topMarked and wonderfulMarked flags; later paragraphs are set as plain
     * text, and an empty txt sets nothing.
     */
    private void parseRichContent(SuperViewHolder superViewHolder, ScoreInfoWrapper scoreInfoWrapper) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, scoreInfoWrapper}, this, patchRedirect, false, 144, new Class[]{SuperViewHolder.class, ScoreInfoWrapper.class}, Void.TYPE).isSupported) {
            RichModel richModel = (RichModel) scoreInfoWrapper.showObject;
            if (!TextUtils.isEmpty(richModel.txt)) {
                if (richModel.isFirstParagraph) {
                    superViewHolder.setText(R.id.tv_content, buildLabeledText(mContext, richModel.txt, this.topMarked, this.wonderfulMarked));
                } else {
                    superViewHolder.setText(R.id.tv_content, (CharSequence) richModel.txt);
                }
            }
        }
    }

    /**
     * Returns null for empty text and the text unchanged when neither flag is set. Otherwise it
     * returns a SpannableStringBuilder whose first character is covered by a
     * WeakDrawableImageSpan2 showing one label icon, shifted by a vertical offset of -2 dp
     * converted to pixels for the context's density.
     */
    public final CharSequence buildLabeledText(Context context, String text, boolean isTop, boolean isWonderful) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 151, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        } else if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            if (!isTop && !isWonderful) {
                return text;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.insert(0, "");
            // the top label wins over the wonderful label
            WeakDrawableImageSpan2 weakDrawableImageSpan2 = new WeakDrawableImageSpan2(context, isTop ? R.drawable.comment_icon_top : R.drawable.comment_icon_wonderful);
            weakDrawableImageSpan2.setVerticalOffset(DensityUtils.dip2px(context, -2.0f));
            spannableStringBuilder.setSpan(weakDrawableImageSpan2, 0, 1, 1);
            return spannableStringBuilder;
        }
    }
}
