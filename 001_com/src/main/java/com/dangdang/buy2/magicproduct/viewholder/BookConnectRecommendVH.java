/*
 * Shows a book content-recommendation floor: a title plus either one item laid out inline or, for
 * two or more items, a horizontal RecyclerView fed by a new ConnectRecommendAdapter. When the list
 * is empty, the comment area is hidden. The single-item path fills in the author name,
 * certification badge and flag, video icon, cover, avatar, and a praise text built by
 * formatPraiseNum. It also sets click handlers that dispatch the item's URLs through
 * UrlDispatcher. Display events are logged with showType one, two or more.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.ConnectRecommendAdapter;
import com.dangdang.buy2.magicproduct.model.ConnectRecommendBookFloor;
import com.dangdang.buy2.magicproduct.model.ConnectRecommendItem;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 图书内容推荐
 */
public class BookConnectRecommendVH extends ComponentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RelativeLayout commentRoot;
    private final RelativeLayout oneItemLayout;
    private final TextView titleView;

    /**
     * The same context handed to super; every view and logging call in this class uses this copy.
     */
    private final Context ctx;
    private final TextView contentView;
    private final TextView authorNameView;
    private final TextView authorFlagView;
    private final TextView praiseNumView;

    private final ImageView headIcon;
    private final ImageView bookImage;
    private final ImageView authorHeadView;
    private final ImageView videoPlayIcon;
    private final RecyclerView connectRecycler;


    public BookConnectRecommendVH(Context context, View itemView) {
        super(context, itemView);

        ctx = context;
        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);

        authorNameView = itemView.findViewById(R.id.tv_author_name);
        authorFlagView = itemView.findViewById(R.id.tv_author_flag);
        praiseNumView = itemView.findViewById(R.id.tv_praise_num);

        headIcon = itemView.findViewById(R.id.iv_head_icon);
        bookImage = itemView.findViewById(R.id.iv_book_image);
        authorHeadView = itemView.findViewById(R.id.iv_author_head);
        videoPlayIcon = itemView.findViewById(R.id.iv_video_img_play);
        commentRoot = itemView.findViewById(R.id.rl_comment_root);
        oneItemLayout = itemView.findViewById(R.id.rl_one_item);
        connectRecycler = itemView.findViewById(R.id.connect_rv);
        initRV();

    }

    private void initRV() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19271, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }

        // The horizontal layout is set once here; bind only swaps the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        connectRecycler.setLayoutManager(manager);


    }

    @Override
    public final void bind(int position, Object objectData) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{position, objectData}, this, changeQuickRedirect, false, 19272, new Class[]{int.class, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception while binding is printed and swallowed, leaving the views bound as far as
        // binding got.
        try {

            if (!(objectData instanceof ConnectRecommendBookFloor)) {
                return;
            }
            ConnectRecommendBookFloor data = (ConnectRecommendBookFloor) objectData;
            titleView.setText(data.title);
            final List<ConnectRecommendItem> list = data.comment_list;

            // A null or empty list hides the whole comment area; the title has already been set.
            if (ListUtils.isEmpty(list)) {
                commentRoot.setVisibility(View.GONE);
                return;
            }
            commentRoot.setVisibility(View.VISIBLE);
            if (list.size() > 1) {
                //多个内容，横向列表展示
                String type = list.size() > 2 ? "more" : "two";

                AppLogger.logEvent(ctx, 1010, 6403, "", "", 0, "floor=内容推荐#showType=" + type);
                oneItemLayout.setVisibility(View.GONE);
                connectRecycler.setVisibility(View.VISIBLE);
                // A new adapter is created on every bind for the current list.
                ConnectRecommendAdapter adapter = new ConnectRecommendAdapter(ctx, list);
                connectRecycler.setAdapter(adapter);
            } else {
                //一个内容，直接弄成布局
                connectRecycler.setVisibility(View.GONE);
                // If the first item is null, bindOneConnect returns before showing oneItemLayout,
                // so that layout keeps its previous visibility.
                bindOneConnect(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindOneConnect(List<ConnectRecommendItem> list) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19273, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first item is shown, even though the whole list is passed in.
        final ConnectRecommendItem connect = list.get(0);
        if (connect == null) {
            return;
        }
        String type = "one";
        AppLogger.logEvent(ctx, 1010, 6403, "", "", 0, "floor=内容推荐#showType=" + type);
        // Besides the showType event, a second event names the item type at position 1.
        AppLogger.logEvent(ctx, 1010, 6403, "", "", 0, "floor=内容推荐#type=" + connect.type + "#showType=" + type + "#pos=" + (1));
        oneItemLayout.setVisibility(View.VISIBLE);

        // certified == 1 shows the badge. certifiedType 0 picks the red drawables and colour; any
        // other value picks the blue ones.
        if (connect.certified == 1) {
            headIcon.setVisibility(View.VISIBLE);
            headIcon.setImageResource(connect.certifiedType == 0 ? R.drawable.rich_feed_certification_red : R.drawable.rich_feed_certification_blue);

            // The flag text is shown only for a non-empty certifiedInfo; otherwise it is hidden,
            // even for certified authors.
            if (!TextUtils.isEmpty(connect.certifiedInfo)) {
                authorFlagView.setVisibility(View.VISIBLE);
                authorFlagView.setText(connect.certifiedInfo);
                authorFlagView.setBackgroundResource(connect.certifiedType == 0 ? R.drawable.bg_author_text : R.drawable.bg_author_text_blue);
                authorFlagView.setTextColor(Color.parseColor(connect.certifiedType == 0 ? "#FF463C" : "#1B8AF3"));

            } else {
                authorFlagView.setVisibility(View.GONE);
            }
        } else {
            headIcon.setVisibility(View.GONE);
            authorFlagView.setVisibility(View.GONE);
        }

        // Calling equals on the constant keeps a null type from throwing; a null type simply hides
        // the icon.
        videoPlayIcon.setVisibility("video".equals(connect.type) ? View.VISIBLE : View.GONE);
        contentView.setText(connect.title);
        authorNameView.setText(connect.authorName);
        praiseNumView.setText(formatPraiseNum(connect.praiseNum));
        ImageLoader.getInstance().load(ctx, connect.coverImgUrl, bookImage);
        ImageLoader.getInstance().loadRewritten(ctx, connect.authorAvatar, authorHeadView);
        // The listeners are replaced on each bind and capture that bind's item, so clicks act on
        // the latest data.
        authorHeadView.setOnClickListener(v -> {
            // Inside the lambda, this is the view holder; the click is passed to trackViewOnClick
            // on both exits.
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{connect, v}, this, changeQuickRedirect, false, 19276, new Class[]{ConnectRecommendItem.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            UrlDispatcher.getInstance().resolveAction(ctx, connect.authorJumpUrl).dispatch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        itemView.setOnClickListener(v -> {
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{connect, v}, this, changeQuickRedirect, false, 19275, new Class[]{ConnectRecommendItem.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Click logs use the same fields as the display event, with pos fixed at 1.
            AppLogger.logEvent(ctx, 1010, 8001, "", "", 0, "floor=内容推荐#type=" + connect.type + "#showType=" + "one" + "#pos=" + 1);
            UrlDispatcher.getInstance().resolveAction(ctx, connect.jumpUrl).dispatch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private String formatPraiseNum(int number) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 19274, new Class[]{int.class}, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Zero praise gives an empty string, so no count is shown.
        if (number == 0) {
            return "";
        }
        try {
            // Counts from 10000 to 998999 are shown in ten-thousands with one decimal and a
            // leading space. For example, 12345 becomes 1.2345 and is formatted as " 1.2万人赞过",
            // while 998999 gives " 99.9万人赞过".
            if (9999 < number && number < 999000) {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                float format = ((float) number) / 10000.0f;
                return " " + decimalFormat.format(format) + "万人赞过";
            } else if (number >= 999000) {
                return "99万+人赞过";

            } else {
                // Counts from 1 to 9999, and any negative number, print as the plain count; for
                // example, 9999 gives "9999人赞过".
                return number + "人赞过";

            }
        } catch (Exception e) {
            e.printStackTrace();
            return number + "人赞过";
        }
    }


}
