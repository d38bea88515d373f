/*
 * Builds the views of one feed card from a section's list of floors and handles the card's own
 * actions. renderSection walks the floors in order, inflates one layout per floor type and appends
 * it to the given LinearLayout, while the renderedLines and ratingShown counters limit how many
 * image, bold-text and book floors are shown. Views that open a link carry their target under the
 * Integer.MIN_VALUE tag key and go to the listener given to setClickListener; praise, collect,
 * share and comment-row views come back to onClick, which sends async requests or opens the share
 * popup or the comment dialog. The comment and action-bar floors store their views in fields, so
 * onCommentPosted works only after those floors, or the matching setters, have filled them. Apart
 * from the setters, each method first asks PatchProxy and, when it reports isSupported, returns
 * the patch's result instead of running its own body.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleFloorGroup;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.BoldTextFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.BookDetailFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.BookFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.CommentFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.DetailFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.FloorBase;
import com.dangdang.discovery.biz.richdiscovery.request.FloorTagRequest;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.discovery.biz.richdiscovery.request.SetWishRequest;
import com.dangdang.discovery.biz.richdiscovery.util.RichTextUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Is the click listener for its own praise, collect, share and comment-row views, and the
 * CommentListener the comment dialog reports back to.
 */
@NBSInstrumented
public final class FeedItemRenderer implements View.OnClickListener, CommentListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Gets clicks from views that carry a jump target; until setClickListener runs it is null, and
     * those views are then given no listener.
     */
    private View.OnClickListener clickListener;
    Context context;
    /**
     * The comment-floor views here are read by bindCommentSummary; the latest renderCommentFloor
     * call or setter decides which views they point at.
     */
    private EasyTextView commentButton;
    private View commentRow;
    /**
     * Article whose commentNum onCommentPosted increments; set by renderMessageFloor or
     * setCurrentItem.
     */
    private ArticleInfo currentItem;
    /**
     * Line budget shared by image and bold-text floors: 7 for image sections, 5 for book-list
     * sections.
     */
    private int maxLines;
    /**
     * Number of book floors rendered so far; renderSection shows a book floor only while this is
     * zero.
     */
    private int ratingShown;
    /**
     * Lines used against maxLines: each image floor adds one, each bold-text floor adds its
     * measured line count. renderSection does not reset it, so the budget carries over to later
     * sections rendered by the same instance.
     */
    private int renderedLines;
    /**
     * Display width in pixels, read once here and used as the measuring width for bold text.
     */
    private int screenWidth;
    SharePopupWindow shareDialog;
    private TextView tagView1;
    private TextView tagView2;
    /**
     * Reply count label of the action bar, rewritten by onCommentPosted.
     */
    private TextView replyCountView;

    /**
     * Starts with the image-section budget of 7 lines and both counters at zero.
     */
    public FeedItemRenderer(Context context) {
        this.shareDialog = null;
        this.renderedLines = 0;
        this.ratingShown = 0;
        this.maxLines = 7;
        this.context = context;
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Called by the author floor's follow button to toggle following the author. */
    final void requestFollow(TextView followButton, AuthorFloor authorFloor) {
        // Nothing is sent when the context is null or its activity is finishing. The floor's
        // current attention flag goes with the request, and FollowCallback receives the button and
        // floor for handling the reply.
        if (!PatchProxy.proxy(new Object[]{followButton, authorFloor}, this, patchRedirect, false, 27837, new Class[]{TextView.class, AuthorFloor.class}, Void.TYPE).isSupported && !isContextInvalid()) {
            FollowRequest request = new FollowRequest(this.context, authorFloor.authorId, authorFloor.attention);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new FollowCallback(this, request, authorFloor, followButton));
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void renderSection(ArticleFloorGroup section, LinearLayout root) {
        LinearLayout linearLayout = root;
        if (PatchProxy.proxy(new Object[]{section, linearLayout}, this, patchRedirect, false, 27826, new Class[]{ArticleFloorGroup.class, LinearLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null section or a null floor list renders nothing.
        if (section != null && section.floors != null) {
            // Any other article type keeps the maxLines left by the previous call.
            if (section.articleType.equals("feed_image_section")) {
                this.maxLines = 7;
            } else if (section.articleType.equals("feed_bookList_section")) {
                this.maxLines = 5;
            }
            for (FloorBase floor : section.floors) {
                View itemView = null;
                // Each case inflates a fresh view; a case that hits continue skips addView for
                // that floor.
                switch (floor.floorType) {
                    case 51:
                        itemView = renderDetailFloor(itemView, (DetailFloor) floor);
                        break;
                    case 52:
                        itemView = renderAuthorFloor(itemView, (AuthorFloor) floor);
                        break;
                    // Image floors cost one line each; once renderedLines reaches maxLines every
                    // later image floor is dropped.
                    case 57:
                        if (this.renderedLines < this.maxLines) {
                            itemView = renderBookDetailFloor(itemView, (BookDetailFloor) floor);
                            this.renderedLines++;
                            break;
                        } else {
                            continue;
                        }
                    case 61:
                        itemView = renderCommentFloor(itemView, (CommentFloor) floor);
                        break;
                    // Only the first book floor this renderer sees is shown, since ratingShown
                    // stays above zero after it.
                    case 62:
                        if (this.ratingShown <= 0) {
                            itemView = renderBookFloor(itemView, (BookFloor) floor);
                            this.ratingShown++;
                            break;
                        } else {
                            continue;
                        }
                    // Bold text is rendered only while budget remains, and renderBoldTextFloor
                    // adds its own measured lines. Example with a book-list budget of 5: two
                    // images make 2, a bold text measuring 4 lines makes 6, so all later image and
                    // bold-text floors are skipped.
                    case 56:
                        if (this.renderedLines < this.maxLines) {
                            itemView = renderBoldTextFloor(itemView, (BoldTextFloor) floor);
                            break;
                        } else {
                            continue;
                        }
                    case 60:
                        itemView = renderMessageFloor(itemView, (ArticleInfo) floor);
                        break;
                    // Unknown floor types leave itemView null, so nothing is added.
                    default:
                        break;
                }
                if (itemView != null) {
                    linearLayout.addView(itemView);
                }
            }
        }
    }

    /**
     * Inflates with a null parent; a tap on the text reaches clickListener carrying jumpUrl under
     * Integer.MIN_VALUE and the value 2 under tag_click_type.
     */
    private View renderDetailFloor(View view, DetailFloor floor) {
        View view2 = view;
        DetailFloor detailFloor = floor;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view2, detailFloor}, this, patchRedirect, false, 27835, new Class[]{View.class, DetailFloor.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = LayoutInflater.from(this.context).inflate(DiscoveryResources.LayoutRes2.feed_detail_floor, null);
        TextView tv = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.tv_detail_text);
        tv.setText(detailFloor.detailText);
        tv.setTag(DiscoveryResources.IdRes2.tag_click_type, 2);
        tv.setTag(Integer.MIN_VALUE, detailFloor.jumpUrl);
        tv.setOnClickListener(this.clickListener);
        return rootView;
    }

    private View renderAuthorFloor(View view, AuthorFloor floor) {
        TextView textView;
        View view2 = view;
        AuthorFloor authorFloor = floor;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view2, authorFloor}, this, patchRedirect, false, 27836, new Class[]{View.class, AuthorFloor.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = LayoutInflater.from(this.context).inflate(DiscoveryResources.LayoutRes2.feed_author_floor, null);
        TextView followButton = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.tv_follow);
        TextView authorNameView = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.tv_author_name);
        TextView authorInfoView = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.tv_author_info);
        ImageView authIconView = (ImageView) rootView.findViewById(DiscoveryResources.IdRes2.iv_auth_icon);
        ImageView authIcon = (ImageView) rootView.findViewById(DiscoveryResources.IdRes2.iv_avatar);
        View jianshuguan = rootView.findViewById(DiscoveryResources.IdRes2.view_jianshuguan);
        ImageLoader.getInstance().load(this.context, authorFloor.avatar, authIcon);
        // The follow button is GONE (8) when the author is already followed and VISIBLE (0)
        // otherwise.
        ViewUtils.setVisibility(followButton, authorFloor.attention ? 8 : 0);
        ViewUtils.setTextOrHide(authorNameView, authorFloor.authorName, 8);
        // With no account category only the release time is shown; otherwise the text reads
        // release time, a middle dot, then the category.
        if (TextUtils.isEmpty(authorFloor.accountCategory)) {
            authorInfoView.setText(authorFloor.releaseTime);
            textView = followButton;
        } else {
            textView = followButton;
            authorInfoView.setText(authorFloor.releaseTime + " · " + authorFloor.accountCategory);
        }
        ViewUtils.loadImageOrHide(authIconView, authorFloor.authIcon, 8);
        // Avatar taps go to clickListener with the author's jumpUrl, while the follow button goes
        // through ToggleClickListener, which is given the button and the floor.
        authIcon.setTag(DiscoveryResources.IdRes2.tag_click_type, 2);
        authIcon.setTag(Integer.MIN_VALUE, authorFloor.jumpUrl);
        authIcon.setOnClickListener(this.clickListener);
        textView.setOnClickListener(new ToggleClickListener(this, textView, authorFloor));
        // The jianShuGuan flag alone decides whether view_jianshuguan is shown.
        if (authorFloor.jianShuGuan) {
            ViewUtils.setVisibility(jianshuguan, 0);
        } else {
            ViewUtils.setVisibility(jianshuguan, 8);
        }
        return rootView;
    }

    /**
     * Counts toward the line budget in renderSection, not here; this method only sizes the image
     * and wires its click.
     */
    private View renderBookDetailFloor(View view, BookDetailFloor floor) {
        View view2 = view;
        BookDetailFloor bookDetailFloor = floor;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view2, bookDetailFloor}, this, patchRedirect, false, 27834, new Class[]{View.class, BookDetailFloor.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = LayoutInflater.from(this.context).inflate(DiscoveryResources.LayoutRes2.feed_image_floor, null);
        RoundedImageView imageView = (RoundedImageView) rootView.findViewById(DiscoveryResources.IdRes2.iv_detail_image);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        int screenWidth2 = this.context.getResources().getDisplayMetrics().widthPixels;
        // Default height is a 16:9 box for the screen width minus 36dp: at 1080px and density 3,
        // (1080 - 108) * 0.5625 = 546.75, stored as 546.
        layoutParams.height = (int) (((double) (screenWidth2 - CommonUtils.dpToPx(this.context, 36))) * 0.5625d);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        new RequestBuilder().setFallback(DiscoveryResources.DrawableRes2.placeholder_image).setErrorRes(DiscoveryResources.DrawableRes2.placeholder_image);
        // Big images use imageScale as a height-to-width ratio over the full screen width, so
        // "0.75" at 1080px gives 810; an empty or zero scale gives -2, WRAP_CONTENT, and
        // adjustViewBounds sizes the view from the image.
        if (bookDetailFloor.bigImage) {
            if (!CommonUtils.isEmptyOrNull(bookDetailFloor.imageScale) && Float.parseFloat(bookDetailFloor.imageScale) != 0.0f) {
                layoutParams.height = (int) (((float) screenWidth2) * Float.parseFloat(bookDetailFloor.imageScale));
            } else {
                layoutParams.height = -2;
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // Other images keep the 16:9 box and are scaled to fit inside it.
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        // ImageLoadCallback receives the image view for when loading finishes.
        ImageLoader.getInstance().loadWithListener(this.context, bookDetailFloor.detailImageUrl, imageView, new ImageLoadCallback(this, imageView));
        imageView.setTag(DiscoveryResources.IdRes2.tag_click_type, 2);
        imageView.setTag(Integer.MIN_VALUE, bookDetailFloor.jumpUrl);
        imageView.setOnClickListener(this.clickListener);
        return rootView;
    }

    /**
     * Stores the summary views in fields before bindCommentSummary, which reads them; a second
     * comment floor replaces the fields, so later updates reach only the newest one.
     */
    private View renderCommentFloor(View view, CommentFloor floor) {
        View view2 = view;
        CommentFloor commentFloor = floor;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view2, commentFloor}, this, patchRedirect, false, 27830, new Class[]{View.class, CommentFloor.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view3 = LayoutInflater.from(this.context).inflate(DiscoveryResources.LayoutRes2.feed_comment_floor, null);
        this.tagView1 = (TextView) view3.findViewById(DiscoveryResources.IdRes2.tv_comment_first);
        this.tagView2 = (TextView) view3.findViewById(DiscoveryResources.IdRes2.tv_comment_second);
        this.commentButton = (EasyTextView) view3.findViewById(DiscoveryResources.IdRes2.btn_more_comments);
        ImageView image = (ImageView) view3.findViewById(DiscoveryResources.IdRes2.iv_user_icon);
        this.commentRow = view3.findViewById(DiscoveryResources.IdRes2.layout_comment_row);
        ImageLoader.getInstance().load(this.context, commentFloor.userIcon, image);
        bindCommentSummary(commentFloor);
        return view3;
    }

    private View renderBookFloor(View view, BookFloor floor) {
        View view2 = view;
        BookFloor bookFloor = floor;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view2, bookFloor}, this, patchRedirect, false, 27829, new Class[]{View.class, BookFloor.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        view2 = LayoutInflater.from(this.context).inflate(DiscoveryResources.LayoutRes2.feed_book_floor, null);
        ImageView cover = (ImageView) view2.findViewById(DiscoveryResources.IdRes2.iv_book_cover);
        TextView title = (TextView) view2.findViewById(DiscoveryResources.IdRes2.tv_book_title);
        CustomRatingBar bar = (CustomRatingBar) view2.findViewById(DiscoveryResources.IdRes2.rating_bar);
        TextView score = (TextView) view2.findViewById(DiscoveryResources.IdRes2.tv_score);
        TextView author = (TextView) view2.findViewById(DiscoveryResources.IdRes2.tv_book_author);
        TextView price = (TextView) view2.findViewById(DiscoveryResources.IdRes2.tv_book_price);
        TextView brief = (TextView) view2.findViewById(DiscoveryResources.IdRes2.tv_book_brief);
        ImageLoader.getInstance().load(this.context, bookFloor.imageUrl, cover);
        title.setText(bookFloor.title);
        author.setText(bookFloor.author);
        // The price is shown with a yuan sign in front.
        price.setText(String.valueOf("¥" + bookFloor.price));
        brief.setText(bookFloor.description);
        // A missing score, or "0" or "0.0", hides both the rating bar and the score text.
        if (CommonUtils.isEmptyOrNull(bookFloor.score) || bookFloor.score.equals("0") || bookFloor.score.equals("0.0")) {
            ViewUtils.hide(bar);
            ViewUtils.hide(score);
        } else {
            ViewUtils.show(bar);
            ViewUtils.show(score);
            // The bar gets half the score: "8.6" sets a rating of 4.3, while the text keeps "8.6".
            bar.setRating(Float.parseFloat(bookFloor.score) / 2.0f);
            score.setText(bookFloor.score);
        }
        // The whole floor is clickable and hands jumpUrl under Integer.MIN_VALUE to clickListener.
        view2.setTag(2);
        view2.setTag(Integer.MIN_VALUE, bookFloor.jumpUrl);
        view2.setOnClickListener(this.clickListener);
        return view2;
    }

    private View renderBoldTextFloor(View view, BoldTextFloor floor) {
        View view2 = view;
        BoldTextFloor boldTextFloor = floor;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view2, boldTextFloor}, this, patchRedirect, false, 27833, new Class[]{View.class, BoldTextFloor.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = LayoutInflater.from(this.context).inflate(DiscoveryResources.LayoutRes2.feed_bold_text_floor, null);
        TextView tv = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.tv_bold_text);
        TextView seeMore = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.tv_see_more);
        View seeMoreDing = rootView.findViewById(DiscoveryResources.IdRes2.view_see_more_mask);
        ViewUtils.show(tv);
        tv.setText(boldTextFloor.detailText);
        // Taken before measuring, so it is the budget left when this floor starts: maxLines 7 with
        // 3 used leaves 4.
        int availLines = this.maxLines - this.renderedLines;
        // Measuring runs only on API 16 and above, where TextView exposes max lines and line
        // spacing; below that renderedLines is not changed by this floor.
        if (Build.VERSION.SDK_INT >= 16) {
            // Count the lines the text takes at screen width, capped by the view's max lines.
            int linesBefore = this.renderedLines;
            int width = this.screenWidth;
            // Consults RichTextUtils' patch redirect with that helper's ids, so a patched line
            // count takes precedence over the measurement below.
            PatchProxyResult lineCountResult = PatchProxy.proxy(new Object[]{tv, width}, null, RichTextUtils.patchRedirect, true, 28150, new Class[]{TextView.class, Integer.TYPE}, Integer.TYPE);
            int lineCount;
            if (lineCountResult.isSupported) {
                lineCount = (Integer) lineCountResult.result;
            } else {
                // Width available for text is the screen width minus the view's compound paddings
                // on both sides.
                int textWidth = width - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight();
                StaticLayout staticLayout;
                if (Build.VERSION.SDK_INT >= 23) {
                    PatchProxyResult layoutResult = PatchProxy.proxy(new Object[]{tv, textWidth}, null, RichTextUtils.patchRedirect, true, 28151, new Class[]{TextView.class, Integer.TYPE}, StaticLayout.class);
                    if (layoutResult.isSupported) {
                        staticLayout = (StaticLayout) layoutResult.result;
                    } else {
                        // On API 23 and above the layout copies the view's text, paint, spacing,
                        // padding, break and hyphenation settings so its line count matches what
                        // the view will draw; a max lines of -1 counts as unlimited.
                        StaticLayout.Builder builder = StaticLayout.Builder.obtain(tv.getText(), 0, tv.getText().length(), tv.getPaint(), textWidth)
                                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                                .setIncludePad(tv.getIncludeFontPadding())
                                .setBreakStrategy(tv.getBreakStrategy())
                                .setHyphenationFrequency(tv.getHyphenationFrequency())
                                .setMaxLines(tv.getMaxLines() == -1 ? Integer.MAX_VALUE : tv.getMaxLines());
                        // Justification mode exists only from API 26.
                        if (Build.VERSION.SDK_INT >= 26) {
                            builder.setJustificationMode(tv.getJustificationMode());
                        }
                        // Ellipsizing is copied only for views without a key listener, using the
                        // same text width.
                        if (tv.getEllipsize() != null && tv.getKeyListener() == null) {
                            builder.setEllipsize(tv.getEllipsize()).setEllipsizedWidth(textWidth);
                        }
                        staticLayout = builder.build();
                    }
                } else {
                    // Before API 23 the older constructor is used with the alignment, spacing,
                    // padding and ellipsize settings but no break strategy or hyphenation.
                    PatchProxyResult layoutResult = PatchProxy.proxy(new Object[]{tv, textWidth}, null, RichTextUtils.patchRedirect, true, 28152, new Class[]{TextView.class, Integer.TYPE}, StaticLayout.class);
                    staticLayout = layoutResult.isSupported ? (StaticLayout) layoutResult.result
                            : new StaticLayout(tv.getText(), 0, tv.getText().length(), tv.getPaint(), textWidth,
                            Layout.Alignment.ALIGN_NORMAL, tv.getLineSpacingMultiplier(), tv.getLineSpacingExtra(),
                            tv.getIncludeFontPadding(), tv.getEllipsize(), textWidth);
                }
                lineCount = staticLayout.getLineCount();
                // setMaxLines(availLines) has not run yet, so this cap comes from the inflated
                // layout, not from the budget; zero means no cap.
                int viewMaxLines = tv.getMaxLines();
                if (viewMaxLines != 0 && viewMaxLines <= lineCount) {
                    lineCount = viewMaxLines;
                }
            }
            // Adds the measured count to what was used before: 3 used plus a text of 6 lines gives
            // 9.
            this.renderedLines = linesBefore + lineCount;
        }
        // The running total is stored on the floor model as its offset.
        boldTextFloor.offset = this.renderedLines;
        // When the total reaches the budget the see-more label and its mask show; in the example 9
        // >= 7 shows them.
        if (boldTextFloor.offset >= this.maxLines) {
            ViewUtils.show(seeMore);
            ViewUtils.show(seeMoreDing);
        } else {
            ViewUtils.hide(seeMore);
            ViewUtils.hide(seeMoreDing);
        }
        // The view is limited to the lines left when this floor started, 4 in the example, even
        // though renderedLines already counts all 6.
        tv.setMaxLines(availLines);
        tv.setTag(2);
        tv.setTag(Integer.MIN_VALUE, boldTextFloor.jumpUrl);
        tv.setOnClickListener(this.clickListener);
        return rootView;
    }

    private View renderMessageFloor(View view, ArticleInfo floor) {
        View view2 = view;
        final ArticleInfo articleInfo = floor;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view2, articleInfo}, this, patchRedirect, false, 27832, new Class[]{View.class, ArticleInfo.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Remembers the article, and below the reply count view, so onCommentPosted can bump the
        // count later.
        this.currentItem = articleInfo;
        View rootView = LayoutInflater.from(this.context).inflate(DiscoveryResources.LayoutRes2.feed_action_bar_floor, null);
        View buttonBar = rootView.findViewById(DiscoveryResources.IdRes2.layout_button_bar);
        ViewUtils.hide(buttonBar.findViewById(DiscoveryResources.IdRes2.view_action_bar_divider));
        EasyTextView praiseButton = (EasyTextView) buttonBar.findViewById(DiscoveryResources.IdRes2.btn_praise);
        final EasyTextView commentButton2 = (EasyTextView) buttonBar.findViewById(DiscoveryResources.IdRes2.btn_comment);
        final EasyTextView followButton = (EasyTextView) buttonBar.findViewById(DiscoveryResources.IdRes2.btn_collect);
        final EasyTextView shareButton = (EasyTextView) buttonBar.findViewById(DiscoveryResources.IdRes2.btn_share);
        TextView replyCount = (TextView) buttonBar.findViewById(DiscoveryResources.IdRes2.tv_comment_count);
        this.replyCountView = replyCount;
        final TextView praiseCount = (TextView) buttonBar.findViewById(DiscoveryResources.IdRes2.tv_praise_count);
        TextView shareCount2 = (TextView) buttonBar.findViewById(DiscoveryResources.IdRes2.tv_share_count);
        View followRow = buttonBar.findViewById(DiscoveryResources.IdRes2.layout_collect);
        // Praised articles show the praised label in #F85959, others the plain label in #6C6C6C;
        // the collect button follows the same colours on collected.
        praiseButton.setText(articleInfo.praised ? this.context.getResources().getString(DiscoveryResources.StringRes2.text_praised) : this.context.getResources().getString(DiscoveryResources.StringRes2.text_praise));
        praiseButton.setTextColor(Color.parseColor(articleInfo.praised ? "#F85959" : "#6C6C6C"));
        // Counts that are null, empty or "0" show as blank text.
        praiseCount.setText((CommonUtils.isEmptyOrNull(articleInfo.praiseNum) || articleInfo.praiseNum.equals("0")) ? "" : articleInfo.praiseNum);
        this.replyCountView.setText((CommonUtils.isEmptyOrNull(articleInfo.commentNum) || articleInfo.commentNum.equals("0")) ? "" : articleInfo.commentNum);
        followButton.setTextColor(Color.parseColor(articleInfo.collected ? "#F85959" : "#6C6C6C"));
        shareCount2.setText((CommonUtils.isEmptyOrNull(articleInfo.shareNum) || articleInfo.shareNum.equals("0")) ? "" : articleInfo.shareNum);
        // The comment button goes to clickListener with commentJump as its target.
        commentButton2.setTag(2);
        commentButton2.setTag(Integer.MIN_VALUE, articleInfo.commentJump);
        commentButton2.setOnClickListener(this.clickListener);
        // Praise, collect row and share route to onClick with the article under Integer.MIN_VALUE;
        // praise and share also pass their count TextView under Integer.MAX_VALUE, while the
        // collect row's children are found by id in onClick.
        praiseButton.setTag(Integer.MIN_VALUE, articleInfo);
        praiseButton.setTag(Integer.MAX_VALUE, praiseCount);
        praiseButton.setOnClickListener(this);
        followRow.setTag(Integer.MIN_VALUE, articleInfo);
        followRow.setOnClickListener(this);
        shareButton.setTag(Integer.MIN_VALUE, articleInfo);
        shareButton.setTag(Integer.MAX_VALUE, shareCount2);
        shareButton.setOnClickListener(this);
        return rootView;
    }

    /**
     * Called by the comment dialog that onClick opens with this as listener. Needs currentItem and
     * replyCountView set by renderMessageFloor or the setters, and the comment views set by
     * renderCommentFloor or the setters.
     */
    @Override
    public final void onCommentPosted(CommentFloor comment) {
        if (!PatchProxy.proxy(new Object[]{comment}, this, patchRedirect, false, 27827, new Class[]{CommentFloor.class}, Void.TYPE).isSupported) {
            CommentFloor commentFloor = comment;
            bindCommentSummary(commentFloor);
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27828, new Class[0], Void.TYPE).isSupported) {
                // A numeric count goes up by one, "12" becoming "13"; any other value, empty
                // included, restarts at "1".
                if (CommonUtils.isNumeric(this.currentItem.commentNum)) {
                    this.currentItem.commentNum = "" + (Integer.parseInt(this.currentItem.commentNum) + 1);
                } else {
                    this.currentItem.commentNum = "1";
                }
                this.replyCountView.setText(this.currentItem.commentNum);
            }
        }
    }

    private void bindCommentSummary(CommentFloor commentFloor) {
        if (!PatchProxy.proxy(new Object[]{commentFloor}, this, patchRedirect, false, 27831, new Class[]{CommentFloor.class}, Void.TYPE).isSupported) {
            // The more-comments button shows only when moreText is a number above 2: "5" shows the
            // text for five comments in total, while "2" or a non-numeric value hides it.
            if (CommonUtils.isEmptyOrNull(commentFloor.moreText) || !CommonUtils.isNumeric(commentFloor.moreText) || Integer.parseInt(commentFloor.moreText) <= 2) {
                ViewUtils.hide(this.commentButton);
            } else {
                ViewUtils.show(this.commentButton);
                this.commentButton.setContent((CharSequence) ("共" + commentFloor.moreText + "条评论"));
            }
            // The first two comments fill the two summary views; with fewer comments the unused
            // views are hidden.
            if (commentFloor.comments == null || commentFloor.comments.size() <= 0) {
                ViewUtils.hide(this.tagView1);
            } else {
                ViewUtils.show(this.tagView1);
                this.tagView1.setText(RichTextUtils.buildNameSpan(commentFloor.comments.get(0)));
            }
            if (commentFloor.comments == null || commentFloor.comments.size() <= 1) {
                ViewUtils.hide(this.tagView2);
            } else {
                ViewUtils.show(this.tagView2);
                this.tagView2.setText(RichTextUtils.buildNameSpan(commentFloor.comments.get(1)));
            }
            // The more button jumps with the article id, while a tap on the row comes back to
            // onClick with the floor to open the comment dialog.
            this.commentButton.setTag(2);
            this.commentButton.setTag(Integer.MIN_VALUE, commentFloor.articleId);
            this.commentButton.setOnClickListener(this.clickListener);
            this.commentRow.setTag(Integer.MIN_VALUE, commentFloor);
            this.commentRow.setOnClickListener(this);
        }
    }

    /**
     * True for a null context or a finishing Activity; any other context counts as usable.
     */
    final boolean isContextInvalid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27838, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.context == null) {
            return true;
        } else {
            return (this.context instanceof Activity) && ((Activity) this.context).isFinishing();
        }
    }

    @Override
    public final void onClick(View v) {
        View view = v;
        // Click instrumentation is entered here and exited at the end, whichever branch runs.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 27839, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Dispatches on the clicked view's id, and each branch checks that the tag holds the
            // expected model type before using it.
            int id = v.getId();
            if (id == DiscoveryResources.IdRes2.btn_praise) {
                EasyTextView praiseButton = (EasyTextView) view;
                if (!PatchProxy.proxy(new Object[]{praiseButton}, this, patchRedirect, false, 27844, new Class[]{EasyTextView.class}, Void.TYPE).isSupported && praiseButton.getTag(Integer.MIN_VALUE) != null && (praiseButton.getTag(Integer.MIN_VALUE) instanceof ArticleInfo)) {
                    ArticleInfo item = (ArticleInfo) praiseButton.getTag(Integer.MIN_VALUE);
                    if (!isContextInvalid()) {
                        // Sends the praise with the article id; LikeCountCallback gets the article
                        // and button for the reply.
                        SetHelpfulRequest2 request = new SetHelpfulRequest2(this.context, item.articleId, "");
                        request.setShowLoading(false);
                        request.setShowToast(false);
                        request.asyncJsonRequest(new LikeCountCallback(this, request, item, praiseButton));
                    }
                }
            } else if (id == DiscoveryResources.IdRes2.layout_collect) {
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 27843, new Class[]{View.class}, Void.TYPE).isSupported && !isContextInvalid()) {
                    // A row without an ArticleInfo tag sends nothing.
                    ArticleInfo item2 = v.getTag(Integer.MIN_VALUE) != null && (v.getTag(Integer.MIN_VALUE) instanceof ArticleInfo) ? (ArticleInfo) v.getTag(Integer.MIN_VALUE) : null;
                    EasyTextView followButton = (EasyTextView) v.findViewById(DiscoveryResources.IdRes2.btn_collect);
                    EasyTextView followCount = (EasyTextView) v.findViewById(DiscoveryResources.IdRes2.tv_collect_count);
                    View followView1 = v.findViewById(DiscoveryResources.IdRes2.view_collect_first);
                    View followView2 = v.findViewById(DiscoveryResources.IdRes2.view_collect_second);
                    if (item2 != null) {
                        // Sends "0" when the article is collected and "1" otherwise, so each tap
                        // asks for the opposite state; the callback gets the count, button and two
                        // child views found inside the row.
                        SetWishRequest request2 = new SetWishRequest(this.context, item2.articleId, item2.collected ? "0" : "1");
                        request2.setShowLoading(false);
                        request2.setShowToast(false);
                        request2.asyncJsonRequest(new FollowToggleCallback(this, request2, item2, followCount, followButton, followView1, followView2));
                    }
                }
            } else if (id == DiscoveryResources.IdRes2.btn_share) {
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 27841, new Class[]{View.class}, Void.TYPE).isSupported && v.getTag(Integer.MIN_VALUE) != null && (v.getTag(Integer.MIN_VALUE) instanceof ArticleInfo)) {
                    ArticleInfo item3 = (ArticleInfo) v.getTag(Integer.MIN_VALUE);
                    final String title = item3.shareTitle;
                    final ArticleInfo articleInfo = item3;
                    final View view2 = v;
                    String str = articleInfo.articleId;
                    // A FloorTagRequest is sent with the article id and its reply is handed to
                    // EmptyCallback.
                    if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 27842, new Class[]{String.class}, Void.TYPE).isSupported && !isContextInvalid()) {
                        FloorTagRequest request3 = new FloorTagRequest(this.context, str);
                        request3.setShowLoading(false);
                        request3.setShowToast(false);
                        request3.asyncJsonRequest(new EmptyCallback(this));
                    }
                    // Casts the context to NormalActivity, so a share tap needs this renderer to
                    // be built with such an activity.
                    this.shareDialog = new SharePopupWindow((NormalActivity) this.context, new ShareRequest(ShareContent.fromFieldsWithoutImages(title, articleInfo.shareH5Icon, articleInfo.shareContent, articleInfo.shareH5Url, 1000), this.context, new ShareCallback(this)).getShareResult());
                    DebugLog.logEventDetailed(this.context, 123, 6304, "", "", 0, "#articleId=" + item3.articleId);
                    // The popup is shown at the bottom of the activity's decor view, and
                    // ShareCountCallback gets the article and the share button to handle the
                    // chosen way of sharing.
                    if (this.shareDialog != null) {
                        this.shareDialog.showAtBottom(((Activity) this.context).getWindow().getDecorView());
                        this.shareDialog.setShareWayListener(new ShareCountCallback(this, articleInfo, view2));
                    }
                }
            } else if (id == DiscoveryResources.IdRes2.layout_comment_row && !PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 27840, new Class[]{View.class}, Void.TYPE).isSupported && view != null && view.getTag(Integer.MIN_VALUE) != null && (view.getTag(Integer.MIN_VALUE) instanceof CommentFloor)) {
                CommentFloor commentFloor = (CommentFloor) view.getTag(Integer.MIN_VALUE);
                // Users who are not logged in are routed to the login page instead of the dialog.
                if (!AppPreferences.isUserLoggedIn(this.context)) {
                    UrlDispatcher.getInstance().route(this.context, "login://").start();
                } else {
                    // The dialog gets this renderer as listener so a posted comment returns
                    // through onCommentPosted; commitAllowingStateLoss lets the add go through
                    // even after the activity has saved its state, in which case the dialog may
                    // not survive a restore.
                    FragmentManager fm = ((NormalActivity) this.context).getSupportFragmentManager();
                    RichDangduCommentDialogFragment commentDialog = RichDangduCommentDialogFragment.newInstance(commentFloor);
                    commentDialog.setListener(this);
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(commentDialog, "COMMENT");
                    transaction.commitAllowingStateLoss();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * These setters let a caller that builds the comment and action-bar views itself supply the
     * fields that bindCommentSummary and onCommentPosted read.
     */
    public final void setCurrentItem(ArticleInfo articleInfo) {
        this.currentItem = articleInfo;
    }

    public final void setReplyCountView(TextView textView) {
        this.replyCountView = textView;
    }

    public final void setTagView1(TextView textView) {
        this.tagView1 = textView;
    }

    public final void setTagView2(TextView textView) {
        this.tagView2 = textView;
    }

    public final void setCommentButton(EasyTextView easyTextView) {
        this.commentButton = easyTextView;
    }

    public final void setCommentRow(View view) {
        this.commentRow = view;
    }
}
