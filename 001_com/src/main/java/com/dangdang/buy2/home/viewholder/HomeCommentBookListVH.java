/*
 * Shows one result card that is either a book-comment list (itemType 8) or a topic. The card holds
 * a cover, author avatar and name, read count, and type-specific tags and backgrounds. bind
 * accepts only a ResultItem and passes it to bindBook, which stores it in bookItem, reports a page
 * event and fills the views. All of that runs inside a try block that prints and swallows any
 * exception. A click runs trackClick, which builds a trace string from the province and the item's
 * trace. It then records an operation click with the item's link, image and 1-based adapter
 * position, dispatches the link, and finally reports the click to the Sensors Data auto-tracker.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.buy2.home.pit.ResultItem;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeCommentBookListVH extends BaseTabVH {
    public static ChangeQuickRedirect patchRedirect;

    private final ImageView coverImage;
    private final ImageView authorAvatar;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView authorNameView;
    private final TextView readCountView;
    /**
     * Kept from the constructor for image loading, dp conversion and link dispatch.
     */
    private final Context context;
    private final TextView tagView;
    private final TextView commentTagView;
    private final TextView backgroundView;
    private final RelativeLayout bookInfoLayout;
    private final RelativeLayout topicLayout;
    private final TextView topView;
    /**当前绑定的数据*/
    private ResultItem bookItem;

    public HomeCommentBookListVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        this.context = context;
        coverImage = itemView.findViewById(R.id.iv_comment_book_list);
        authorAvatar = itemView.findViewById(R.id.iv_author_head);
        bookInfoLayout = itemView.findViewById(R.id.rl_book_info);
        topicLayout = itemView.findViewById(R.id.rl_topic);
        titleView = itemView.findViewById(R.id.tv_comment_book_title);
        descriptionView = itemView.findViewById(R.id.tv_comment_book_des);
        authorNameView = itemView.findViewById(R.id.tv_author_name);
        readCountView = itemView.findViewById(R.id.tv_read_num);
        tagView = itemView.findViewById(R.id.tv_book_tag);
        commentTagView = itemView.findViewById(R.id.tv_comment_tag);
        backgroundView = itemView.findViewById(R.id.tv_bg);
        topView = itemView.findViewById(R.id.tv_top);

        // The lambda reads bookItem when the click happens, so it uses the item from the most
        // recent bind, not the one present when the listener was set.
        itemView.setOnClickListener(v -> trackClick(context, v));
    }

    @SensorsDataInstrumented
    private void trackClick(Context context, View v) {
        // When patchRedirect handles the call, the click is still passed to
        // SensorsDataAutoTrackHelper before returning, so the auto-tracker sees the click on both
        // paths.
        if (PatchProxy.proxy(new Object[]{context, v}, this, patchRedirect, false, 14660,
                              new Class[]{Context.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The trace string joins the current province, or its default, with bookItem.itemTrace.
        // The same string serves as the tracker source and as both the from-page and trace-source
        // of the dispatch.
        String trackSource = "address=" + ProvinceStore.getProvinceOrDefault(context) + "#floor=APP&H5：示例商城为您推荐#"
                                     + bookItem.itemTrace;

        /* 运营位点击 */
        OperationClickTracker.trackOperationClickFromUrl(getContext2(),
                                                         trackSource, bookItem.itemLink, "6", bookItem.itemImg, (getAdapterPosition() + 1) + "");
        // The click is recorded before the link is dispatched. The position sent is
        // getAdapterPosition() + 1, so the third row sends "3", and a holder with no adapter
        // position (-1) sends "0".
        UrlDispatcher.getInstance().resolveAction(context, bookItem.itemLink)
                     .setFromPage(trackSource)
                     .setTraceSource(trackSource)
                     .start();
        // Reported last, after the dispatched action has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public final void bind(ViewTypeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 14658,
                              new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!(item instanceof ResultItem)) {
            return;
        }
        ResultItem resultItem = (ResultItem) item;
        bindBook(resultItem);
    }

    private void bindBook(ResultItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 14659,
                              new Class[]{ResultItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception while filling the views is printed and swallowed, which can leave the card
        // partly bound, with the rest showing the previous item.
        try {
            bookItem = item;
            // A page event is reported with itemTrace on each bind, before any view is filled.
            reportPageEvent(item.itemTrace);
            /**设置书籍标题*/
            titleView.setText(item.itemTitle);

            /**设置书籍简介*/
            descriptionView.setText(item.itemSub);

            /**设置作者姓名*/
            authorNameView.setText(item.authName);

            /**设置阅读数*/
            readCountView.setText(item.involveCount);

            /**设置封面图片*/
            ImageLoader.getInstance().load(context, item.itemImg, coverImage);

            /**设置作者头像*/
            ImageLoader.getInstance().loadRewritten(context, item.authIcon, authorAvatar);
            // Both branches set the visibility of the same views and the background, padding and
            // top label, so a reused holder that switches type keeps nothing from the other
            // branch.
            if (item.itemType == 8) { //书评书单
                topicLayout.setVisibility(View.GONE);
                commentTagView.setVisibility(View.VISIBLE);
                tagView.setVisibility(View.GONE);
                // A two-color, top-to-bottom gradient built from the two ARGB strings replaces the
                // card info background for the comment-list type.
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                                                 new int[]{Color
                                                                                   .parseColor("#F2FFFFFF"), Color
                                                                                   .parseColor(
                                                                                           "#FFF7E7D3")});
                bookInfoLayout.setBackground(drawable);
                // The padding is 8dp left, 4dp top and 10dp right and bottom. The topic branch
                // uses the same values except for a 0 top.
                bookInfoLayout.setPadding(StringUtils.dp2px(context, 8), StringUtils.dp2px(context, 4),
                                          StringUtils.dp2px(context, 10), StringUtils.dp2px(context, 10));
                topView.setBackgroundResource(R.drawable.tv_bg);
                backgroundView.setVisibility(View.GONE);
            } else { // 专题
                topicLayout.setVisibility(View.VISIBLE);
                // The promo text is set only in this branch, since tagView is hidden for the
                // comment-list type.
                tagView.setText(item.itemPromo);
                tagView.setVisibility(View.VISIBLE);
                commentTagView.setVisibility(View.GONE);
                // A transparent background replaces any gradient left from an earlier comment-list
                // bind.
                bookInfoLayout.setBackgroundResource(R.color.transparent);
                bookInfoLayout.setPadding(StringUtils.dp2px(context, 8), 0, StringUtils.dp2px(context, 10),
                                          StringUtils.dp2px(context, 10));
                backgroundView.setVisibility(View.VISIBLE);
                backgroundView.setBackgroundResource(R.drawable.comment_text_bg);
                topView.setBackgroundResource(R.drawable.brand_sec_kill_floor_a);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
