/*
 * Shows one article row: title, author, cover, read and praise counts, a type marker and a
 * certification badge. onBind logs an event, then fills or hides each view from the DangDuModel.
 * It also sets a click listener on root that calls onArticleClick. That method resolves
 * articleJumpUrl through UrlDispatcher, adds page info built from pointInfo, and reports the click
 * to SensorsDataAutoTrackHelper. layoutId supplies the row layout to the DDLayoutVH base.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.magicproduct.model.DangDuModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.buy2.widget.WeakDrawableImageSpan;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 当读文章
 */
public class DangDuArticleVH extends DDLayoutVH {
    public static ChangeQuickRedirect quickRedirect;

    private TextView titleView;

    private TextView authorView;

    private EasyTextView readNumView;

    private EasyTextView praiseNumView;

    private RoundedImageView coverImage;

    private View lineView;

    private ImageView playIcon;

    private TextView bookNumView;
    private ImageView certifiedIcon;


    public DangDuArticleVH(Context context, View itemView) {
        super(context, itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        authorView = (TextView) itemView.findViewById(R.id.tv_author);
        coverImage = (RoundedImageView) itemView.findViewById(R.id.riv_article);
        lineView = itemView.findViewById(R.id.v_line);
        playIcon = (ImageView) itemView.findViewById(R.id.iv_play);
        bookNumView = (TextView) itemView.findViewById(R.id.tv_book_num);
        readNumView = (EasyTextView) itemView.findViewById(R.id.etv_read_num);
        praiseNumView = (EasyTextView) itemView.findViewById(R.id.etv_praise_num);
        certifiedIcon = (ImageView) itemView.findViewById(R.id.img_title_user_certified);
    }

    @Override
    public void onBind(int position, final Object model) {
        // A supported PatchProxy result ends onBind before any view is touched.
        if (PatchProxy.proxy(new Object[]{position, model}, this, quickRedirect, false, 19324, new Class[]{int.class, DangDuModel.class}, Void.TYPE).isSupported) {
            return;
        }
        final DangDuModel dangDuModel = (DangDuModel) model;
        // A null model returns early and leaves the row showing whatever the previous bind put
        // there.
        if (dangDuModel == null) {
            return;
        }
        // The event is logged on every bind, so each rebind of the same row while scrolling logs
        // again, with the floor label followed by pointInfo.
        AppLogger.logEvent(context,1010,6403,"","",0,"floor="+"当读文章" +dangDuModel.pointInfo,"");
        ViewUtils.setTextOrHide(authorView, dangDuModel.articleAuthor, View.INVISIBLE);
        // A Typeface is created from the iconfont asset on every bind and set on the title, so
        // icon glyphs in the title text can render.
        Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        titleView.setTypeface(fontFace);
        // Hot articles get an image span in front of the title; all other articles get plain text
        // through setTextOrHide.
        if (dangDuModel.isHot) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.dangdu_hot);
            // An ImageSpan draws its drawable within the drawable's bounds, so these 37 x 14 dp
            // become the pixel rectangle of the hot icon.
            int width = StringUtils.dip2px(context, 37);
            int height = StringUtils.dip2px(context, 14);
            drawable.setBounds(0, 0, width, height);
            // The span set below ends at index 2, so the space after the two leading characters
            // stays as a gap between the icon and the title text.
            String forameidTitle = "占位 " + dangDuModel.articleTitle;
            SpannableStringBuilder builder = new SpannableStringBuilder(forameidTitle);
            WeakDrawableImageSpan span = new WeakDrawableImageSpan(drawable);
            //用热门图标替换开头的两个占位字符
            builder.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The emptiness check looks at articleTitle itself, not the built string, because the
            // prefix keeps the built string from ever being empty.
            if (StringUtils.isEmpty(dangDuModel.articleTitle)) {
                titleView.setVisibility(View.INVISIBLE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(builder);
            }
        } else {
            ViewUtils.setTextOrHide(titleView, dangDuModel.articleTitle, View.INVISIBLE);
        }
        // Read and praise counts are shown as given; an empty value removes its view with GONE
        // instead of showing a blank label.
        if (StringUtils.isEmpty(dangDuModel.readNum)) {
            readNumView.setVisibility(View.GONE);
        } else {
            readNumView.setVisibility(View.VISIBLE);
            readNumView.text((CharSequence) dangDuModel.readNum);
        }
        if (StringUtils.isEmpty(dangDuModel.praiseNum)) {
            praiseNumView.setVisibility(View.GONE);
        } else {
            praiseNumView.setVisibility(View.VISIBLE);
            praiseNumView.text((CharSequence) dangDuModel.praiseNum);
        }
        // The cover uses INVISIBLE, so the row keeps its image space when there is no URL.
        ViewUtils.loadImageOrHide(coverImage, dangDuModel.articleImageUrl, View.INVISIBLE);
        // An articleType of "0" shows the book count, which is hidden again with GONE if
        // bookListNum is empty. "1" shows the play icon. Any other value, including null, hides
        // both.
        if ("0".equals(dangDuModel.articleType)) {
            ViewUtils.hide(playIcon);
            ViewUtils.show(bookNumView);
            ViewUtils.setTextOrHide(bookNumView, dangDuModel.bookListNum, View.GONE);
        } else if ("1".equals(dangDuModel.articleType)) {
            ViewUtils.show(playIcon);
            ViewUtils.hide(bookNumView);
        } else {
            ViewUtils.hide(playIcon);
            ViewUtils.hide(bookNumView);
        }
        if (null != dangDuModel.certifiedModel) {
            // The badge is shown only when certifiedModel is present and isCertified is true; type
            // 0 loads the user drawable and type 1 the company drawable.
            if (dangDuModel.certifiedModel.isCertified) {
                int type = dangDuModel.certifiedModel.certifiedType;
                certifiedIcon.setVisibility(View.VISIBLE);
                if (type == 0) {
                    ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, certifiedIcon);
                } else if (type == 1) {
                    ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, certifiedIcon);
                }
            } else {
                certifiedIcon.setVisibility(View.GONE);
            }

        } else {
            certifiedIcon.setVisibility(View.GONE);
        }
        // An isLast value of 1 hides the divider under the row; any other value shows it.
        ViewUtils.setVisibility(lineView, dangDuModel.isLast == 1 ? View.GONE : View.VISIBLE);
        // The lambda captures this bind's model and replaces the listener set by any earlier bind
        // of this recycled row.
        root.setOnClickListener(view -> onArticleClick(dangDuModel, view));
    }

    @Override
    public int layoutId() {
        return R.layout.article_item_view;
    }

    @SensorsDataInstrumented
    private void onArticleClick(DangDuModel dangDuModel, View view) {
        if (PatchProxy.proxy(new Object[]{dangDuModel, view}, this, quickRedirect, false, 19325, new Class[]{DangDuModel.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The page info joins a fixed tab and floor label with pointInfo, matching the floor label
        // used by the bind event.
        UrlDispatcher.getInstance().resolveAction(context, dangDuModel.articleJumpUrl).setPageInfo("tab=商品floor="+"当读文章"+dangDuModel.pointInfo).dispatch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
