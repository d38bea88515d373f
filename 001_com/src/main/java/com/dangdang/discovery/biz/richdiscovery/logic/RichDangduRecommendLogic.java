/*
 * Builds a recommended-article card inside a LinearLayout, one inflated view per floor of a
 * RecommendFloorModel, and handles the praise, collect, share, follow and reply actions on those
 * views. addView drives the build: it sets a line budget from the article type, walks the floors
 * in order and hands each viewType to a matching creat*View method. Image and text floors draw
 * from the shared lineNum budget, and only the first book-list floor is ever built. Views store
 * their jump URL or floor model under tag key Integer.MIN_VALUE, and a count TextView under
 * Integer.MAX_VALUE; link taps go to the external onClickListener, while action taps come back to
 * onClick. Network actions run asynchronously, recheck checkActivity in their callbacks and change
 * model and views only on success, and the comment and count views are kept in fields so
 * upDateComment can refresh them later.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.praise.CollectOperate;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.util.AnimationHelper;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.BookListFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.CommentFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.HeadFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ImageFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RecommendFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichBaseDangDuFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TextFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TitleFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ToolsFloorModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RecordShareCountOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.image.ImageLoadListener;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 功能描述：当读推荐文章logic类
 */
@NBSInstrumented
public class RichDangduRecommendLogic implements View.OnClickListener, IRichDangduRecommendLogic
{


    /**
     * Static redirect target that every PatchProxy.proxy call in this class passes in. When the
     * proxy reports isSupported, its result replaces the method body, and the method returns early
     * without running any of the code below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the most recently created share window so the ShareListener2 callback in shareDetail
     * can push updated ShareInfo into it. Each share tap replaces it with a new window.
     */
    SharePopupWindow shareWindow = null;
    Context mContext;
    /**
     * Tools floor captured by creatToolsView, or injected with setmToolsFloorModel. bindToolsDate
     * increments its commentNum, so one of these must run before upDateComment.
     */
    private ToolsFloorModel mToolsFloorModel;
    /**
     * The comment-count TextView and the two comment preview lines, kept so a later upDateComment
     * can rewrite them without rebuilding the card.
     */
    private TextView tvDetailCommentNum, tvComment1, tvComment2;
    /**
     * The "total comments" link, shown by bindCommentDate only when moreComment is a number
     * greater than 2.
     */
    private EasyTextView etvCpmmentNum;
    /**
     * The reply entry. It carries the CommentFloorModel under tag key Integer.MIN_VALUE so
     * replyComment can open the comment dialog for that floor.
     */
    private View rlReply;
    /**
     * External listener for link-style taps such as titles, images, book items and the comment
     * entry. Views read it while they are built, so it must be set before addView, or those views
     * get whatever value the field held at that moment.
     */
    private View.OnClickListener onClickListener;

    /**
     * 当前已展示行数
     */
    private int lineNum = 0;
    /**
     * 当前已展示书籍数
     */
    private int bookNum = 0;
    /**
     * 限定的最大展示行数
     */
    private int LIMITLINE = 7;
    /**
     * Screen width in pixels, read once in the constructor. creatTextView uses it as the layout
     * width when counting how many lines a text floor will take.
     */
    private int width;

    /**
     * Needs a non-null Context for the resource lookup below. replyComment and shareDetail later
     * cast this same context to NormalActivity and Activity, so those actions assume an Activity
     * was passed.
     */
    public RichDangduRecommendLogic(Context context)
    {
        mContext = context;
        width = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Stores the listener that creat*View methods attach to link-style views. Call it before
     * addView.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        this.onClickListener = onClickListener;
    }

    /**
     * lineNum and bookNum are instance fields that addView never resets, so a second call on the
     * same instance continues from the budget already used. Views are appended to parentView in
     * the order of richBaseDangDuFloorModels.
     */
    @Override
    public void addView(RecommendFloorModel recommendFloorModel, LinearLayout parentView)
    {
        // When PatchProxy reports the call as supported, the redirected implementation has already
        // handled it and the body is skipped. The same early return guards every method below.
        if (PatchProxy.proxy(new Object[]{recommendFloorModel, parentView}, this, changeQuickRedirect, false, 32400, new Class[]{RecommendFloorModel.class, LinearLayout.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // A missing model or floor list adds nothing.
        if (recommendFloorModel == null || recommendFloorModel.richBaseDangDuFloorModels == null)
        {
            return;
        }
        View view;
        // The article type selects the line budget: 7 for image sections and 5 for book-list
        // sections. Any other type keeps whatever LIMITLINE already holds, which starts at 7.
        if (recommendFloorModel.articalType.equals("feed_image_section"))
        {
            LIMITLINE = 7;
        } else if (recommendFloorModel.articalType.equals("feed_bookList_section"))
        {
            LIMITLINE = 5;
        }
        // Each floor is cast to the model class matching its viewType. A viewType with no case
        // here leaves view null and adds nothing.
        for (RichBaseDangDuFloorModel richBaseDangDuFloorModel : recommendFloorModel.richBaseDangDuFloorModels)
        {
            view = null;
            switch (richBaseDangDuFloorModel.viewType)
            {
                case 52:
                    view = creatHeadView(view, (HeadFloorModel) richBaseDangDuFloorModel);
                    break;
                case 51:
                    view = creatTitleView(view, (TitleFloorModel) richBaseDangDuFloorModel);
                    break;
                case 57:
                    // Each image costs exactly one line of the budget. With LIMITLINE 7, an eighth
                    // image-or-text line is no longer built.
                    if (lineNum < LIMITLINE)
                    {
                        view = creatImageView(view, (ImageFloorModel) richBaseDangDuFloorModel);
                        lineNum++;
                    }
                    break;
                case 56:
                    // Text floors are only admitted here. creatTextView itself adds the laid-out
                    // line count of the text to lineNum, which is why there is no increment in
                    // this case.
                    if (lineNum < LIMITLINE)
                    {
                        view = creatTextView(view, (TextFloorModel) richBaseDangDuFloorModel);
                    }
                    break;
                case 62:
                    // Only the first book-list floor this instance ever sees is built; every later
                    // one is skipped once bookNum reaches 1.
                    if (bookNum <= 0)
                    {
                        view = creatBookListView(view, (BookListFloorModel) richBaseDangDuFloorModel);
                        bookNum++;
                    }
                    break;
                case 60:
                    view = creatToolsView(view, (ToolsFloorModel) richBaseDangDuFloorModel);
                    break;
                case 61:
                    view = creatCommentView(view, (CommentFloorModel) richBaseDangDuFloorModel);
                    break;
            }
            // Floors skipped by the line budget, the book limit or an unknown viewType return null
            // and are not added.
            if (view != null)
            {
                parentView.addView(view);
            }
        }

    }

    /**
     * Refreshes the comment previews from the new model, then bumps the displayed comment count by
     * one. The comment views and the tools floor must already exist from an earlier addView or
     * from the setters at the end of this class.
     */
    @Override
    public void upDateComment(CommentFloorModel model)
    {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32401, new Class[]{CommentFloorModel.class}, Void.TYPE).isSupported)
        {
            return;
        }
        bindCommentDate(model);
        bindToolsDate();
    }

    /**
     * Increments the comment count by one. For example, "12" becomes "13", while an empty or
     * non-numeric count becomes "1". The new value is written back into the shared tools model so
     * the count stays consistent on the next refresh.
     */
    private void bindToolsDate()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32402, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (StringUtils.isNumber(mToolsFloorModel.commentNum))
        {
            mToolsFloorModel.commentNum = (Integer.parseInt(mToolsFloorModel.commentNum) + 1) + "";
        } else
        {
            mToolsFloorModel.commentNum = "1";
        }
        tvDetailCommentNum.setText(mToolsFloorModel.commentNum);
    }

    /**
     * Inflates one book item and fills its cover, title, author, price and description. The whole
     * item links to bookListFloorModel.jumpUrl through the external listener.
     */
    private View creatBookListView(View view, BookListFloorModel bookListFloorModel)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bookListFloorModel}, this, changeQuickRedirect, false, 32403, new Class[]{View.class, BookListFloorModel.class}, View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.dangdu_detail_booklist_view, null);
        ImageView detail_product_img = (ImageView) view.findViewById(R.id.iv_detail_product_image);
        TextView detail_product_title = (TextView) view.findViewById(R.id.tv_detail_product_title);
        CustomRatingBar detail_comment_level = (CustomRatingBar) view.findViewById(R.id.iv_comment_level);
        TextView comment_level = (TextView) view.findViewById(R.id.tv_score);
        TextView detail_product_author = (TextView) view.findViewById(R.id.tv_product_author);
        TextView detail_product_price = (TextView) view.findViewById(R.id.tv_product_price);
        TextView des = (TextView) view.findViewById(R.id.tv_des);
        ImageLoader.getInstance().load(mContext, bookListFloorModel.bookImageUrl, detail_product_img);
        detail_product_title.setText(bookListFloorModel.bookTitle);
        detail_product_author.setText(bookListFloorModel.bookAuthor);
        detail_product_price.setText("¥" + bookListFloorModel.bookPrice);
        des.setText(bookListFloorModel.bookDesc);

        // A score that is empty, "0" or "0.0" hides both the stars and the number. Otherwise the
        // score is halved for the rating bar, so "8.6" shows 4.3 stars next to the text "8.6".
        if (!StringUtils.isEmpty(bookListFloorModel.bookScore) && !bookListFloorModel.bookScore.equals("0") && !bookListFloorModel.bookScore.equals("0.0"))
        {
            ViewUtils.show(detail_comment_level);
            ViewUtils.show(comment_level);
            detail_comment_level.setRating(Float.parseFloat(bookListFloorModel.bookScore) / 2F);
            comment_level.setText(bookListFloorModel.bookScore);
        } else
        {
            ViewUtils.hide(detail_comment_level);
            ViewUtils.hide(comment_level);
        }
        // The untagged value 2 and the jump URL under key Integer.MIN_VALUE are what the external
        // onClickListener receives. The URL key is the same one the other link views use.
        view.setTag(2);
        view.setTag(Integer.MIN_VALUE, bookListFloorModel.jumpUrl);
        view.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Inflates the comment block and keeps its views in fields, because bindCommentDate, here and
     * later through upDateComment, writes to those fields rather than to local views.
     */
    private View creatCommentView(View view, CommentFloorModel commentFloorModel)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, commentFloorModel}, this, changeQuickRedirect, false, 32404, new Class[]{View.class, CommentFloorModel.class}, View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.rich_dangdu_comment_view, null);
        tvComment1 = (TextView) view.findViewById(R.id.tv_comment_1);
        tvComment2 = (TextView) view.findViewById(R.id.tv_comment_2);
        etvCpmmentNum = (EasyTextView) view.findViewById(R.id.etv_cpmment_num);
        ImageView iconIv = (ImageView) view.findViewById(R.id.my_icon_iv);
        rlReply = view.findViewById(R.id.rl_reply);
        ImageLoader.getInstance().load(mContext, commentFloorModel.userIcon, iconIv);
        bindCommentDate(commentFloorModel);
        return view;
    }

    /**
     * Fills the comment block from the model. It requires etvCpmmentNum, tvComment1, tvComment2
     * and rlReply to have been set by creatCommentView or by the setters.
     */
    private void bindCommentDate(CommentFloorModel commentFloorModel)
    {
        if (PatchProxy.proxy(new Object[]{commentFloorModel}, this, changeQuickRedirect, false, 32405, new Class[]{CommentFloorModel.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // The total-comments link shows only when moreComment is numeric and above 2. For example,
        // "5" shows "共5条评论", while "2", "" or a non-number hides it.
        if (!StringUtils.isEmpty(commentFloorModel.moreComment) && StringUtils.isNumber(commentFloorModel.moreComment) && Integer.parseInt(commentFloorModel.moreComment) > 2)
        {
            ViewUtils.show(etvCpmmentNum);
            etvCpmmentNum.setEasyText(("共" + commentFloorModel.moreComment + "条评论"));
        } else
        {
            ViewUtils.hide(etvCpmmentNum);
        }
        // The first and second comments each get their own line. With one comment, only tvComment1
        // shows; with none, both lines are hidden.
        if (commentFloorModel.commentModels != null && commentFloorModel.commentModels.size() > 0)
        {
            ViewUtils.show(tvComment1);
            tvComment1.setText(com.dangdang.business.util.ViewUtils.buildCommentSpan(commentFloorModel.commentModels.get(0)));
        } else
        {
            ViewUtils.hide(tvComment1);
        }
        if (commentFloorModel.commentModels != null && commentFloorModel.commentModels.size() > 1)
        {
            ViewUtils.show(tvComment2);
            tvComment2.setText(com.dangdang.business.util.ViewUtils.buildCommentSpan(commentFloorModel.commentModels.get(1)));
        } else
        {
            ViewUtils.hide(tvComment2);
        }
        // The total-comments link goes to the external listener with moreCommentJump. The reply
        // row is routed to this class's onClick, which dispatches it to replyComment.
        etvCpmmentNum.setTag(2);
        etvCpmmentNum.setTag(Integer.MIN_VALUE, commentFloorModel.moreCommentJump);
        etvCpmmentNum.setOnClickListener(onClickListener);

        rlReply.setTag(Integer.MIN_VALUE, commentFloorModel);
        rlReply.setOnClickListener(this);
    }

    /**
     * Builds the praise, comment, collect and share bar, and remembers the tools model and
     * comment-count view for bindToolsDate.
     */
    private View creatToolsView(View view, ToolsFloorModel toolsFloorModel)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, toolsFloorModel}, this, changeQuickRedirect, false, 32406, new Class[]{View.class, ToolsFloorModel.class}, View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        mToolsFloorModel = toolsFloorModel;
        view = LayoutInflater.from(mContext).inflate(R.layout.recommend_tools_view, null);

        View commentView = view.findViewById(R.id.il_tools_view);
        View topView = commentView.findViewById(R.id.v_top);
        ViewUtils.hide(topView);
        EasyTextView etv_detail_praise = (EasyTextView) commentView.findViewById(R.id.etv_detail_praise);
        EasyTextView etv_detail_comment = (EasyTextView) commentView.findViewById(R.id.etv_detail_comment);
        EasyTextView etv_detail_collect = (EasyTextView) commentView.findViewById(R.id.etv_detail_collect);
        EasyTextView etv_detail_share = (EasyTextView) commentView.findViewById(R.id.etv_detail_share);
        tvDetailCommentNum = (TextView) commentView.findViewById(R.id.tv_detail_comment_num);
        TextView tv_detail_praise_num = (TextView) commentView.findViewById(R.id.tv_detail_praise_num);
        TextView tv_detail_share_num = (TextView) commentView.findViewById(R.id.tv_detail_share_num);
        View rl_collect = commentView.findViewById(R.id.rl_collect);
        // The praise icon and its colour follow isPraise: the filled icon in #F85959 when praised,
        // the other icon in #6C6C6C when not. praise() repeats this same choice after a successful
        // request.
        etv_detail_praise.setText(toolsFloorModel.isPraise ? mContext.getResources().getString(R.string.icon_font_646) : mContext.getResources().getString(R.string.icon_font_647));
        etv_detail_praise.setTextColor(Color.parseColor(toolsFloorModel.isPraise ? "#F85959" : "#6C6C6C"));
        // Counts that are empty or "0" are shown as blank rather than as a zero. The praise,
        // comment and share counts all follow this rule.
        tv_detail_praise_num.setText(!StringUtils.isEmpty(toolsFloorModel.praiseNum) && !toolsFloorModel.praiseNum.equals("0") ? toolsFloorModel.praiseNum : "");
        tvDetailCommentNum.setText(!StringUtils.isEmpty(toolsFloorModel.commentNum) && !toolsFloorModel.commentNum.equals("0") ? toolsFloorModel.commentNum : "");
        etv_detail_collect.setTextColor(Color.parseColor(toolsFloorModel.isCollect ? "#F85959" : "#6C6C6C"));
        tv_detail_share_num.setText(!StringUtils.isEmpty(toolsFloorModel.shareNum) && !toolsFloorModel.shareNum.equals("0") ? toolsFloorModel.shareNum : "");
        // The comment button is a link that goes to the external listener with commentJump.
        // Praise, collect and share instead come back to onClick, carrying the tools model under
        // Integer.MIN_VALUE.
        etv_detail_comment.setTag(2);
        etv_detail_comment.setTag(Integer.MIN_VALUE, toolsFloorModel.commentJump);
        etv_detail_comment.setOnClickListener(onClickListener);
        etv_detail_praise.setTag(Integer.MIN_VALUE, toolsFloorModel);
        // The praise and share buttons also carry their count TextView under tag key
        // Integer.MAX_VALUE. The success callbacks use it to update the number in place.
        etv_detail_praise.setTag(Integer.MAX_VALUE, tv_detail_praise_num);
        etv_detail_praise.setOnClickListener(this);
        rl_collect.setTag(Integer.MIN_VALUE, toolsFloorModel);
        rl_collect.setOnClickListener(this);
        etv_detail_share.setTag(Integer.MIN_VALUE, toolsFloorModel);
        etv_detail_share.setTag(Integer.MAX_VALUE, tv_detail_share_num);
        etv_detail_share.setOnClickListener(this);

        return view;
    }

    /**
     * Shows one text floor limited to the lines left in the budget, and adds the real laid-out
     * line count of the text to lineNum.
     */
    private View creatTextView(View view, TextFloorModel textFloorModel)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, textFloorModel}, this, changeQuickRedirect, false, 32407, new Class[]{View.class, TextFloorModel.class}, View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.rich_detail_recommend_text, null);
        TextView detail_title = (TextView) view.findViewById(R.id.tv_detail_text);
        TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
        View v_all = view.findViewById(R.id.v_all);

        ViewUtils.show(detail_title);
        detail_title.setText(textFloorModel.detailText);
        // The room left is taken before this text is counted. For example, LIMITLINE 7 after two
        // images gives maxLines 5.
        int maxLines = LIMITLINE - lineNum;
        // The line count is only measured on Jelly Bean and later, because the TextView spacing
        // getters used below need that level. On older devices lineNum is not advanced by text
        // floors at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            int textLineCount;
            // A redirected line-count computation, when one is present, replaces the local
            // measurement below.
            PatchProxyResult lineCountResult = PatchProxy.proxy(new Object[]{detail_title, width}, null, com.dangdang.business.util.ViewUtils.patchRedirect, true, 2502, new Class[]{TextView.class, Integer.TYPE}, Integer.TYPE);
            if (lineCountResult.isSupported)
            {
                textLineCount = (Integer) lineCountResult.result;
            } else
            {
                // 按可用宽度排版文本以计算实际行数
                int textWidth = width - detail_title.getCompoundPaddingLeft() - detail_title.getCompoundPaddingRight();
                StaticLayout staticLayout;
                // On API 23 and later, StaticLayout.Builder copies the TextView's alignment,
                // spacing, padding, break strategy, hyphenation and max lines, so the counted wrap
                // matches what the TextView will draw. An unset max-lines value of -1 becomes
                // unlimited.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    PatchProxyResult layoutResult = PatchProxy.proxy(new Object[]{detail_title, textWidth}, null, com.dangdang.business.util.ViewUtils.patchRedirect, true, 2503, new Class[]{TextView.class, Integer.TYPE}, StaticLayout.class);
                    if (layoutResult.isSupported)
                    {
                        staticLayout = (StaticLayout) layoutResult.result;
                    } else
                    {
                        StaticLayout.Builder builder = StaticLayout.Builder.obtain(detail_title.getText(), 0, detail_title.getText().length(), detail_title.getPaint(), textWidth)
                                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                                .setLineSpacing(detail_title.getLineSpacingExtra(), detail_title.getLineSpacingMultiplier())
                                .setIncludePad(detail_title.getIncludeFontPadding())
                                .setBreakStrategy(detail_title.getBreakStrategy())
                                .setHyphenationFrequency(detail_title.getHyphenationFrequency())
                                .setMaxLines(detail_title.getMaxLines() == -1 ? Integer.MAX_VALUE : detail_title.getMaxLines());
                        // Justification mode only exists from API 26, and it can change where
                        // lines break.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        {
                            builder.setJustificationMode(detail_title.getJustificationMode());
                        }
                        // Ellipsizing is applied only when the TextView has ellipsize set and no
                        // key listener, which mirrors when a TextView itself ellipsizes.
                        if (detail_title.getEllipsize() != null && detail_title.getKeyListener() == null)
                        {
                            builder.setEllipsize(detail_title.getEllipsize()).setEllipsizedWidth(textWidth);
                        }
                        staticLayout = builder.build();
                    }
                } else
                {
                    PatchProxyResult layoutResult = PatchProxy.proxy(new Object[]{detail_title, textWidth}, null, com.dangdang.business.util.ViewUtils.patchRedirect, true, 2504, new Class[]{TextView.class, Integer.TYPE}, StaticLayout.class);
                    staticLayout = layoutResult.isSupported ? (StaticLayout) layoutResult.result
                            : new StaticLayout(detail_title.getText(), 0, detail_title.getText().length(), detail_title.getPaint(), textWidth,
                            Layout.Alignment.ALIGN_NORMAL, detail_title.getLineSpacingMultiplier(),
                            detail_title.getLineSpacingExtra(), detail_title.getIncludeFontPadding(), detail_title.getEllipsize(), textWidth);
                }
                // A non-zero max-lines value on the TextView caps the count. For example, 9
                // wrapped lines with maxLines 4 count as 4.
                textLineCount = staticLayout.getLineCount();
                int textMaxLines = detail_title.getMaxLines();
                if (textMaxLines != 0 && textMaxLines <= textLineCount)
                {
                    textLineCount = textMaxLines;
                }
            }
            // Worked example: two images give lineNum 2, and a text that wraps to 9 lines raises
            // lineNum to 11.
            lineNum += textLineCount;
        }
        // maxLine stores the running total across the whole card, not the line count of this one
        // text. The "show all" check below relies on that total.
        textFloorModel.maxLine = lineNum;

        // Once the running total reaches the limit, the "all" link and its divider are shown. In
        // the example, 11 ≥ 7, so they appear and the text is clipped to the 5 lines computed
        // above.
        if (textFloorModel.maxLine >= LIMITLINE)
        {
            ViewUtils.show(tv_all);
            ViewUtils.show(v_all);
        } else
        {
            ViewUtils.hide(tv_all);
            ViewUtils.hide(v_all);
        }
        detail_title.setMaxLines(maxLines);
        detail_title.setTag(2);
        detail_title.setTag(Integer.MIN_VALUE, textFloorModel.jumpUrl);
        detail_title.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Builds an image floor, sizes it, loads the picture and links it to jumpUrl through the
     * external listener.
     */
    private View creatImageView(View view, ImageFloorModel imageFloorModel)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, imageFloorModel}, this, changeQuickRedirect, false, 32408, new Class[]{View.class, ImageFloorModel.class}, View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.rich_dangdu_image, null);
        final RoundedImageView detail_image = (RoundedImageView) view.findViewById(R.id.iv_detail_image);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) detail_image.getLayoutParams();
        // This local width shadows the field but reads the same screen width.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // The default height is 9:16 of the width, less 36dp of side space. For example, a 1080px
        // screen at density 3 gives (1080 − 108) × 0.5625 = 546px.
        layoutParams.height = (int) ((width - StringUtils.dip2px(mContext, 36)) * 0.5625);
        detail_image.setLayoutParams(layoutParams);
        detail_image.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestBuilder requestBuilder = new RequestBuilder().setFallback(R.drawable.gray).setPlaceholderRes(R.drawable.gray);

        // A big image takes its height from imageScale times the full screen width, so 1080 × 0.75
        // = 810px, and is cropped to fill. An empty or zero scale falls back to WRAP_CONTENT with
        // adjusted bounds.
        if (imageFloorModel.isBigImage)
        {
            if (!StringUtils.isEmpty(imageFloorModel.imageScale) && Float.parseFloat(imageFloorModel.imageScale) != 0)
            {
                layoutParams.height = (int) (width * Float.parseFloat(imageFloorModel.imageScale));
            } else
            {
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            }
            detail_image.setLayoutParams(layoutParams);
            detail_image.setAdjustViewBounds(true);
            detail_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else
        {
            detail_image.setAdjustViewBounds(false);
            detail_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        // The loaded drawable is set on the view directly in onLoadCompleted. On cancel, start or
        // failure the view is left unchanged, so it keeps the gray placeholder from
        // requestBuilder's settings.
        ImageLoader.getInstance().loadWithListener(mContext, imageFloorModel.detailImageUrl, detail_image, new ImageLoadListener()
        {
            @Override
            public void onLoadCompleted(Drawable drawable)
            {
                if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 32419, new Class[]{Drawable.class}, Void.TYPE).isSupported)
                {
                    return;
                }
                detail_image.setImageDrawable(drawable);
            }

            public void onLoadCancelled()
            {

            }

            public void onLoadStarted()
            {

            }

            @Override
            public void onLoadFailed()
            {
            }
        });
        // Unlike the book and text views, the marker 2 is stored under the R.id.tag_rich_img key.
        // The jump URL still sits under Integer.MIN_VALUE.
        detail_image.setTag(R.id.tag_rich_img, 2);
        detail_image.setTag(Integer.MIN_VALUE, imageFloorModel.jumpUrl);
        detail_image.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * A title floor is a single text that links to its jumpUrl through the external listener.
     */
    private View creatTitleView(View view, TitleFloorModel titleFloorModel)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, titleFloorModel}, this, changeQuickRedirect, false, 32409, new Class[]{View.class, TitleFloorModel.class}, View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.rich_dangdu_title, null);
        TextView detail_title = (TextView) view.findViewById(R.id.tv_detail_title);
        detail_title.setText(titleFloorModel.detailText);
        detail_title.setTag(R.id.tag_rich_img, 2);
        detail_title.setTag(Integer.MIN_VALUE, titleFloorModel.jumpUrl);
        detail_title.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Builds the author header: avatar, name, release time with optional category, auth icon,
     * follow button and a flag. The avatar links to authorJumpUrl.
     */
    private View creatHeadView(View view, final HeadFloorModel headFloorModel)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, headFloorModel}, this, changeQuickRedirect, false, 32410, new Class[]{View.class, HeadFloorModel.class}, View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.dangdu_head_view, null);
        final TextView tvAttention = (TextView) view.findViewById(R.id.tv_attention);
        TextView name = (TextView) view.findViewById(R.id.tv_head_name);
        TextView desc = (TextView) view.findViewById(R.id.tv_head_title);
        ImageView ivAuthIcon = (ImageView) view.findViewById(R.id.iv_auth);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_head);
        View jianShuFlagView = view.findViewById(R.id.iv_jianshuguan_flag);
        ImageLoader.getInstance().load(mContext, headFloorModel.authorAvatar, ivIcon);

        // The follow button shows only while the author is not yet followed. Name and auth icon
        // are hidden when their content is missing.
        ViewUtils.setVisibility(tvAttention, !headFloorModel.isAttention ? View.VISIBLE : View.GONE);
        ViewUtils.setContentOrVisibility(name, headFloorModel.authorName, View.GONE);
        // The subtitle is the release time alone, or "time · category" when a category is present.
        if (TextUtils.isEmpty(headFloorModel.accountCategory))
        {
            desc.setText(headFloorModel.releaseTime);
        } else
        {
            desc.setText(headFloorModel.releaseTime + " · " + headFloorModel.accountCategory);
        }
        ViewUtils.setContentOrVisibility(ivAuthIcon, headFloorModel.authorAuthIcon, View.GONE);

        ivIcon.setTag(R.id.tag_rich_img, 2);
        ivIcon.setTag(Integer.MIN_VALUE, headFloorModel.authorJumpUrl);
        ivIcon.setOnClickListener(onClickListener);

        // The follow tap is handled here rather than in onClick, so the listener can capture this
        // header's own button and model.
        tvAttention.setOnClickListener(new View.OnClickListener()
        {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32420, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                attention(tvAttention, headFloorModel);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (headFloorModel.isJianShuGuan)
        {
            ViewUtils.setVisibility(jianShuFlagView, View.VISIBLE);
        } else
        {
            ViewUtils.setVisibility(jianShuFlagView, View.GONE);
        }
        return view;
    }

    /**
     * Sends a follow request carrying the current isAttention state. On success it flips
     * isAttention, hides or shows the button to match and shows a toast; on failure it changes
     * nothing.
     */
    final void attention(final TextView tvAttention, final HeadFloorModel headFloorModel)
    {
        if (PatchProxy.proxy(new Object[]{tvAttention, headFloorModel}, this, changeQuickRedirect, false, 32411, new Class[]{TextView.class, HeadFloorModel.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // A finishing or missing context stops the action before any request is sent.
        if (checkActivity())
        {
            return;
        }
        final RichDiscoveryAttentionOperate attentionOpertion = new RichDiscoveryAttentionOperate(mContext, headFloorModel.authorId, headFloorModel.isAttention);
        attentionOpertion.setShowLoading(false);
        attentionOpertion.setShowToast(false);
        attentionOpertion.asyncJsonRequest(new ApiRequest2.RequestCallback()
        {
            @Override
            public void callBack()
            {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32421, new Class[0], Void.TYPE).isSupported)
                {
                    return;
                }
                // Checked again in the callback because the Activity may have finished while the
                // request was in flight.
                if (checkActivity())
                {
                    return;
                }
                if (attentionOpertion.getErrorCode() == 0)
                {
                    headFloorModel.isAttention = !headFloorModel.isAttention;
                    ViewUtils.setVisibility(tvAttention, headFloorModel.isAttention ? View.GONE : View.VISIBLE);
                    ToastManager.getInstance(mContext).show("关注成功");
                }
            }
        });
    }

    /**
     * Returns true when the UI must not be touched: the context is null, or it is an Activity that
     * is finishing. A non-Activity context always counts as usable.
     */
    final boolean checkActivity()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32412, new Class[0], Boolean.TYPE);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        if (mContext == null)
        {
            return true;
        }
        return (mContext instanceof Activity) && ((Activity) mContext).isFinishing();
    }

    /**
     * Dispatches taps by view id. Only the views that registered this class as their listener
     * reach it, namely praise, collect, share and reply; any other id does nothing.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v)
    {
        // Instrumentation enter and exit calls bracket every path, including the early return, so
        // the click is always tracked exactly once.
        NBSActionInstrumentation.onClickEventEnter(v, this);// 统计点击事件
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32413, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.etv_detail_praise)
        {
            praise((EasyTextView) v);
        } else if (id == R.id.rl_collect)
        {
            collectArticle(v);
        } else if (id == R.id.etv_detail_share)
        {
            shareDetail(v);
        } else if (id == R.id.rl_reply)
        {
            replyComment(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the reply dialog for the comment floor stored on the tapped view, sending logged-out
     * users to login instead. Taps without a CommentFloorModel tag are ignored.
     */
    public void replyComment(View v)
    {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32414, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (v == null || v.getTag(Integer.MIN_VALUE) == null || !(v.getTag(Integer.MIN_VALUE) instanceof CommentFloorModel))
        {
            return;
        }
        CommentFloorModel commentFloorModel = (CommentFloorModel) v.getTag(Integer.MIN_VALUE);
        if (!DataHelper.isUserLoggedIn(mContext))
        {
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").dispatch();
            return;
        }
        // The context is cast to NormalActivity here, so this only works when the logic was
        // created with such an Activity.
        FragmentManager fm = ((NormalActivity) mContext).getSupportFragmentManager();
        RichDangduCommentDialogFragment commentFragment = RichDangduCommentDialogFragment.newInstance(commentFloorModel);
        // The dialog gets this logic through setiRichDangduRecommendLogic. upDateComment is the
        // interface entry that refreshes the comment block and count.
        commentFragment.setiRichDangduRecommendLogic(this);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(commentFragment, "COMMENT");
        // commitAllowingStateLoss lets the dialog be added even after the Activity has saved its
        // state, instead of throwing an exception.
        ft.commitAllowingStateLoss();
    }

    /**
     * Reports the share to the server, opens a share popup built from the tools model, and raises
     * the local share count each time a channel is picked.
     */
    private void shareDetail(final View view)
    {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32415, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (view.getTag(Integer.MIN_VALUE) == null || !(view.getTag(Integer.MIN_VALUE) instanceof ToolsFloorModel))
        {
            return;
        }
        final ToolsFloorModel toolsModel = (ToolsFloorModel) view.getTag(Integer.MIN_VALUE);
        String share_title = toolsModel.share_title;
        // The share is recorded as soon as the popup is requested, before any channel is chosen.
        notifyShare(toolsModel.article_id);

        ShareBuilder shareBuilder = new ShareBuilder(ShareInfo.create(share_title, toolsModel.share_h5_icon, toolsModel.share_content, toolsModel.share_h5_url, 1000), mContext, new ShareBuilder.ShareListener2()
        {
            @Override
            public void updateShare(ShareInfo shareInfo)
            {
                if (PatchProxy.proxy(new Object[]{shareInfo}, this, changeQuickRedirect, false, 32422, new Class[]{ShareInfo.class}, Void.TYPE).isSupported)
                {
                    return;
                }
                if (shareWindow != null)
                {
                    shareWindow.updateShareInfo(shareInfo);
                }
            }
        });
        // A new window replaces shareWindow on every tap, so the updateShare callback always
        // targets the latest popup.
        shareWindow = new SharePopupWindow((NormalActivity) mContext, shareBuilder.build());
        String pageEname = "";
        int pageId = 6304;
        AppLogger.logEvent(mContext, 123, pageId, "", pageEname, 0, "#articleId=" + toolsModel.article_id);
        if (shareWindow != null)
        {
            shareWindow.showAtView(((Activity) mContext).getWindow().getDecorView());
            shareWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener()
            {
                @Override
                public void onShareClick(String channel)
                {
                    if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 32423, new Class[]{String.class}, Void.TYPE).isSupported)
                    {
                        return;
                    }
                    // An empty or non-numeric share count restarts from 0. For example, "" becomes
                    // "1", and "4" becomes "5" on each channel click.
                    if (!StringUtils.isNumber(toolsModel.shareNum))
                    {
                        toolsModel.shareNum = "0";
                    }
                    toolsModel.shareNum = (Integer.parseInt(toolsModel.shareNum) + 1) + "";
                    // The share count TextView stored under tag key Integer.MAX_VALUE, set in
                    // creatToolsView, is updated in place.
                    if (view.getTag(Integer.MAX_VALUE) != null && view.getTag(Integer.MAX_VALUE) instanceof TextView)
                    {
                        ((TextView) view.getTag(Integer.MAX_VALUE)).setText(toolsModel.shareNum);
                    }
                }
            });
        }
    }

    /**
     * Fires a request to record a share for systemId. The result is ignored, and no loading or
     * toast is shown.
     */
    private void notifyShare(String systemId)
    {
        if (PatchProxy.proxy(new Object[]{systemId}, this, changeQuickRedirect, false, 32416, new Class[]{String.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (checkActivity())
        {
            return;
        }
        final RecordShareCountOperate operate = new RecordShareCountOperate(mContext, systemId);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback()
        {
            @Override
            public void callBack()
            {
            }
        });
    }

    /**
     * Toggles the article's collected state on the server, then flips the model and plays the
     * matching animation.
     */
    private void collectArticle(final View view)
    {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32417, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (checkActivity())
        {
            return;
        }
        // The collect row carries the tools model under Integer.MIN_VALUE; without it the tap does
        // nothing. The icon and colour views are looked up inside the tapped row.
        final ToolsFloorModel toolsModel = (view.getTag(Integer.MIN_VALUE) == null || !(view.getTag(Integer.MIN_VALUE) instanceof ToolsFloorModel)) ? null : (ToolsFloorModel) view.getTag(Integer.MIN_VALUE);
        final EasyTextView etv_detail_collect = (EasyTextView) view.findViewById(R.id.etv_detail_collect);
        final EasyTextView etv_detail_collected = (EasyTextView) view.findViewById(R.id.etv_detail_collected);
        final View v_red = view.findViewById(R.id.v_red);
        final View v_white = view.findViewById(R.id.v_white);

        if (toolsModel == null)
        {
            return;
        }
        // The requested state is the opposite of the current one: "0" when the article is already
        // collected, "1" when it is not.
        final CollectOperate collectOperation = new CollectOperate(mContext, toolsModel.article_id, toolsModel.isCollect ? "0" : "1");
        collectOperation.setShowLoading(false);
        collectOperation.setShowToast(false);
        collectOperation.asyncJsonRequest(new ApiRequest2.RequestCallback()
        {
            @Override
            public void callBack()
            {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32424, new Class[0], Void.TYPE).isSupported)
                {
                    return;
                }
                if (checkActivity())
                {
                    return;
                }
                // After the flip, isCollect false plays the uncollect animation with an "已取消收藏"
                // toast, and true plays the collect animation with "已收藏". On failure, only the
                // server message is shown.
                if (collectOperation.getErrorCode() == 0)
                {
                    toolsModel.isCollect = !toolsModel.isCollect;
                    if (!toolsModel.isCollect)
                    {
                        AnimationHelper.playCollectAnimation(mContext, etv_detail_collected, etv_detail_collect, v_red, v_white, false);
                        ToastManager.getInstance(mContext).show("已取消收藏");
                    } else
                    {
                        AnimationHelper.playCollectAnimation(mContext, etv_detail_collected, etv_detail_collect, v_red, v_white, true);
                        ToastManager.getInstance(mContext).show("已收藏");
                    }
                } else
                {
                    ToastManager.showError(collectOperation.message);
                }
            }
        });
    }

    /**
     * Sends a praise request for the article and, on success, marks it praised and refreshes the
     * icon, colour and count. There is no unpraise path here.
     */
    public void praise(final EasyTextView etv_detail_praise)
    {
        if (PatchProxy.proxy(new Object[]{etv_detail_praise}, this, changeQuickRedirect, false, 32418, new Class[]{EasyTextView.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (etv_detail_praise.getTag(Integer.MIN_VALUE) == null || !(etv_detail_praise.getTag(Integer.MIN_VALUE) instanceof ToolsFloorModel))
        {
            return;
        }
        final ToolsFloorModel toolsModel = (ToolsFloorModel) etv_detail_praise.getTag(Integer.MIN_VALUE);
        if (checkActivity())
        {
            return;
        }
        final SetHelpfulRequest2 praiseOperate = new SetHelpfulRequest2(mContext, toolsModel.article_id, "");
        praiseOperate.setShowLoading(false);
        praiseOperate.setShowToast(false);
        praiseOperate.asyncJsonRequest(new ApiRequest2.RequestCallback()
        {
            @Override
            public void callBack()
            {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32425, new Class[0], Void.TYPE).isSupported)
                {
                    return;
                }
                if (checkActivity())
                {
                    return;
                }
                // Error code 123012 is handled like success, but only isPraise is set and a toast
                // is shown; the count rises only on code 0. For example, praiseNum "" becomes "0"
                // and then "1".
                if (praiseOperate.getErrorCode() == 0 || praiseOperate.getErrorCode() == 123012)
                {
                    toolsModel.isPraise = true;
                    if (praiseOperate.getErrorCode() != 123012)
                    {
                        if (!StringUtils.isNumber(toolsModel.praiseNum))
                        {
                            toolsModel.praiseNum = "0";
                        }
                        toolsModel.praiseNum = (Integer.parseInt(toolsModel.praiseNum) + 1) + "";
                    }
                    if (praiseOperate.getErrorCode() == 123012)
                    {
                        ToastManager.getInstance(mContext).show("已经收到您的赞了哦");
                    }
                    etv_detail_praise.setText(toolsModel.isPraise ? mContext.getResources().getString(R.string.icon_font_646) : mContext.getResources().getString(R.string.icon_font_647));
                    etv_detail_praise.setTextColor(Color.parseColor(toolsModel.isPraise ? "#F85959" : "#6C6C6C"));
                    if (etv_detail_praise.getTag(Integer.MAX_VALUE) != null && etv_detail_praise.getTag(Integer.MAX_VALUE) instanceof TextView)
                    {
                        ((TextView) etv_detail_praise.getTag(Integer.MAX_VALUE)).setText(!StringUtils.isEmpty(toolsModel.praiseNum) && !toolsModel.praiseNum.equals("0") ? toolsModel.praiseNum : "");
                    }
                } else
                {
                    // Any other error code leaves the model untouched and shows the server's error
                    // text.
                    ToastManager.getInstance(mContext).show(praiseOperate.getErrorMsg());
                }
            }
        });
    }

    /**
     * Lets a caller supply the tools model that bindToolsDate increments, when this instance did
     * not build the tools floor itself.
     */
    public void setmToolsFloorModel(ToolsFloorModel mToolsFloorModel)
    {
        this.mToolsFloorModel = mToolsFloorModel;
    }

    /**
     * Supplies the count view that bindToolsDate writes to. It is needed together with
     * setmToolsFloorModel if upDateComment is used without creatToolsView.
     */
    public void setTvDetailCommentNum(TextView tvDetailCommentNum)
    {
        this.tvDetailCommentNum = tvDetailCommentNum;
    }

    /**
     * The remaining setters provide the views bindCommentDate writes to, so upDateComment can
     * target a comment block built outside creatCommentView.
     */
    public void setTvComment1(TextView tvComment1)
    {
        this.tvComment1 = tvComment1;
    }

    public void setTvComment2(TextView tvComment2)
    {
        this.tvComment2 = tvComment2;
    }

    public void setEtvCpmmentNum(EasyTextView etvCpmmentNum)
    {
        this.etvCpmmentNum = etvCpmmentNum;
    }

    public void setRlReply(View rlReply)
    {
        this.rlReply = rlReply;
    }
}
