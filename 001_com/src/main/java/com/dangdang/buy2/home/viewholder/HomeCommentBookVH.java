/*
 * Binds a BookComment to a feed card that shows the author, the comment text with an image grid,
 * and a linked product, and it turns taps into URL dispatches through UrlDispatcher. onBind stores
 * the bound comment in the item field, which onClick and the follow callback read later. Until a
 * bind gets past its null check, clicks are ignored. The follow button takes one of two paths: an
 * unfollowed author is followed straight away, while a followed author first gets a confirmation
 * dialog. When the request succeeds, the item's flag flips. Each method first hands its call to
 * PatchProxy with patchRedirect and returns early when the result is supported.
 */
package com.dangdang.buy2.home.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.CommentBookImageAdapter;
import com.dangdang.buy2.home.pit.BookComment;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class HomeCommentBookVH extends DDCommonVH implements View.OnClickListener {
    /**
     * Shared by image loading, AppLogger events, URL dispatch, the follow request and the
     * confirmation dialog.
     */
    private final Context context;
    private View rootView;
    private final ImageView headPic;
    private final ImageView authorTag;
    private final TextView authorName;
    private final TextView focus;
    private final TextView commentContent;
    private final RelativeLayout showAllText;
    private final RecyclerView commentImages;
    private final TextView bookPrice;
    private final TextView bookDes;
    private final ImageView bookPic;
    private final TextView bookCart;
    private final RelativeLayout product;

    /**
     * The comment last stored by onBind; it stays null until a bind passes the null check.
     * onAttentionResult compares against it by reference to tell whether this holder still shows
     * the item a request was sent for.
     */
    private BookComment item;

    /**
     * Static, so it is shared by every instance and by the static onCancelClick; it is passed to
     * each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Views are looked up once here. Every clickable view gets this same listener, and onClick
     * tells them apart by identity. Because itemView is kept as rootView, a tap on the card
     * outside the child views takes the rootView branch.
     */
    public HomeCommentBookVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        rootView = itemView;
        headPic = itemView.findViewById(R.id.iv_head_pic);
        authorTag = itemView.findViewById(R.id.iv_author_tag);
        authorName = itemView.findViewById(R.id.tv_author_name);
        focus = itemView.findViewById(R.id.tv_focus);
        commentContent = itemView.findViewById(R.id.tv_comment_content);
        showAllText = itemView.findViewById(R.id.rl_show_all_text);
        commentImages = itemView.findViewById(R.id.rv_comment_image);
        bookPrice = itemView.findViewById(R.id.tv_book_price);
        bookDes = itemView.findViewById(R.id.tv_book_des);
        bookPic = itemView.findViewById(R.id.iv_book_pic);
        bookCart = itemView.findViewById(R.id.tv_book_cart);
        product = itemView.findViewById(R.id.rl_product);

        bookCart.setOnClickListener(this);
        itemView.setOnClickListener(this);
        product.setOnClickListener(this);
        headPic.setOnClickListener(this);
        authorName.setOnClickListener(this);
        authorTag.setOnClickListener(this);
        focus.setOnClickListener(this);
    }

    /**
     * Fills the card from the comment. The steps inside the try block are guarded, so an exception
     * there is printed and the views stay as far as binding got.
     */
    @Override
    public void onBind(int position, Object data) {
        // The cast sits before the try block, so data of another type throws ClassCastException to
        // the caller. The local also shadows the item field until it is assigned below.
        BookComment item = (BookComment) data;
        if (PatchProxy.proxy(new Object[]{position, item}, this, patchRedirect, false, 14661, new Class[]{int.class, BookComment.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            AppLogger.logEvent(context, 2611, 6403, item.statInfo);
            if (item == null) {
                return;
            }
            this.item = item;
            // The follow button starts from the followed flag in the data; onAttentionResult
            // changes it later.
            setFocusState(this.item.followed);

            commentContent.setMaxLines(6);
            // The line limit is set before the text, and the check is posted because the TextView
            // has no Layout until it has been measured. The posted runnable runs after setText
            // below has taken effect.
            commentContent.post(() -> updateShowAllVisibility());
            ImageLoader.getInstance().loadRewritten(context, item.headPicUrl, headPic);
            ImageLoader.getInstance().load(context, item.bookPicUrl, bookPic);

            if (!TextUtils.isEmpty(item.nickName)) {
                authorName.setText(item.nickName);
            } else {
                authorName.setText("无昵称用户");
            }
            commentContent.setText(item.content);

            initCommentImage(item);

            bookPrice.setText(PriceFormatter.formatPriceWithScale(item.price, 0.778f));
            bookDes.setText(item.bookDesc);

            // Only authorType 1 gets the certified icon; any other value gets the other head icon.
            if (1 == this.item.authorType) {
                authorTag.setImageResource(R.drawable.user_certified_v_icon);
            } else {
                authorTag.setImageResource(R.drawable.blue_head_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the "show all" row is needed by looking at the last laid-out line. A
     * non-zero ellipsis count there means the text was cut at the 6-line limit. For example, a
     * 10-line comment lays out as 6 lines, and if line index 5 reports cut characters the row
     * becomes VISIBLE. If there is no Layout yet, the visibility is left as the previous bind set
     * it.
     */
    private void updateShowAllVisibility() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 14673, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 14663, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Layout layout = commentContent.getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();
                if (layout.getEllipsisCount(lineCount - 1) > 0) {
                    showAllText.setVisibility(View.VISIBLE);
                } else {
                    showAllText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the comment images in a grid with at most three columns: 2 images give 2 columns, and
     * 5 images give 3 columns over two rows. Each bind creates a new layout manager and adapter.
     * The touch listener captures this bind's item, and an empty or absent list hides the grid.
     */
    private void initCommentImage(BookComment item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 14662, new Class[]{BookComment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(item.images)) {
            int spanCount = Math.min(item.images.size(), 3);
            commentImages.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
            commentImages.setLayoutManager(gridLayoutManager);
            CommentBookImageAdapter commentBookImageAdapter = new CommentBookImageAdapter(context, item.images);
            commentImages.setAdapter(commentBookImageAdapter);
            commentImages.setOnTouchListener((v, ev) -> handleCommentTouch(item, v, ev));

        } else {
            commentImages.setVisibility(View.GONE);
        }
    }

    /**
     * Makes a tap on the image grid act like a tap on the card: it logs with the same event ids
     * and opens detailUrl. This happens on every ACTION_UP, including the end of a drag. It
     * returns false, so the RecyclerView still receives the touch.
     */
    private boolean handleCommentTouch(BookComment item, View v, MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, v, ev}, this, patchRedirect, false, 14672, new Class[]{BookComment.class, View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            AppLogger.logEvent(context, 2611, 8000, item.detailUrl, "", 0, item.statInfo);
            UrlDispatcher.getInstance().resolveAction(context, item.detailUrl).dispatch();
        }
        return false;
    }

    /**
     * Switches the follow button between its two looks (background, label and colour), based only
     * on the flag passed in.
     */
    private void setFocusState(boolean followed) {
        if (PatchProxy.proxy(new Object[]{followed ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 14664, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!followed) {
            focus.setBackgroundResource(R.drawable.btn_focus_bg);
            focus.setText("关注TA");
            focus.setTextColor(Color.parseColor("#D85050"));

        } else {
            focus.setBackgroundResource(R.drawable.focus_no_selected_bg);
            focus.setText("已关注");
            focus.setTextColor(Color.parseColor("#D1D1D1"));
        }
    }

    /**
     * Sends the author id and the current followed flag. The operation is set to show a loading
     * indicator and a toast, and onAttentionResult runs when the request completes.
     */
    private void requestAttention(BookComment item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 14665, new Class[]{BookComment.class}, Void.TYPE).isSupported) {
            return;
        }
        RichDiscoveryAttentionOperate operate = new RichDiscoveryAttentionOperate(context, item.authorId, item.followed);
        operate.setShowLoading(true);
        operate.setShowToast(true);
        operate.asyncJsonRequest(() -> onAttentionResult(operate, item));
    }

    /**
     * A failed response leaves everything unchanged. On success, the flag on the item object
     * itself flips. The button is redrawn only if this holder is still bound to that same object,
     * because it may have been rebound to another comment while the request was in flight.
     */
    private void onAttentionResult(RichDiscoveryAttentionOperate operate, BookComment item) {
        if (PatchProxy.proxy(new Object[]{operate, item}, this, patchRedirect, false, 14671, new Class[]{RichDiscoveryAttentionOperate.class, BookComment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!operate.checkResponse()) {
            return;
        }
        if (item != null) {
            item.followed = !item.followed;
            if (item == this.item) {
                setFocusState(item.followed);
            }
        }
    }

    /**
     * Each return path calls onClickEventExit and then trackViewOnClick, so the enter/exit calls
     * stay paired for every click.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14668, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (item == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == bookCart) {
            // The product id is prefixed to statInfo with "#" as the separator.
            AppLogger.logEvent(context, 2611, 4031, "", "", 0, "itemid=" + item.productId + "#" + item.statInfo);
            UrlDispatcher.getInstance().resolveAction(context, DeepLinkUrls.getAddCartUrl(item.productId)).dispatch();

        } else if (v == rootView) {
            AppLogger.logEvent(context, 2611, 8000, item.detailUrl, "", 0, item.statInfo);
            UrlDispatcher.getInstance().resolveAction(context, item.detailUrl).dispatch();

        } else if (v == product) {
            AppLogger.logEvent(context, 2611, 4201, DeepLinkUrls.getProductUrl(item.productId), "", 0, item.statInfo + "#isAd=0");
            // The same product URL is logged and dispatched, with statInfo passed as both refer
            // info and stat info.
            UrlDispatcher.getInstance().resolveAction(context, DeepLinkUrls.getProductUrl(item.productId)).setReferInfo(item.statInfo).setStatInfo(item.statInfo).dispatch();

        } else if (v == headPic || v == authorName || v == authorTag) {
            UrlDispatcher.getInstance().resolveAction(context, item.authorUrl).dispatch();

        } else if (v == focus) {
            // When the user is not logged in, isLogin has already dispatched the login page, so
            // the tap does nothing more and the user must tap again after logging in.
            if (isLogin()) {
                if (item.followed) {
                    showCancelFollowDialog(item);
                } else {
                    requestAttention(item);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private boolean isLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 14667, new Class[]{}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isLogin = true;
        if (!DataHelper.isUserLoggedIn(context)) {
            UrlDispatcher.getInstance().resolveAction(context, "login://").dispatch();
            isLogin = false;
        }
        return isLogin;
    }

    /**
     * Asks for confirmation before changing an existing follow. The window is sized after show()
     * so the dialog's own window setup does not replace it. The width is the screen width minus
     * 80dp: on a 1080px screen where 80dp is 240px, that gives 840px.
     */
    private void showCancelFollowDialog(BookComment item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 14666, new Class[]{BookComment.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.cancel_follow, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view);

        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);

        AlertDialog dialog = builder.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.getWindow().setLayout(StringUtils.getScreenWidth(context) - StringUtils.dp2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener((v) -> onCancelClick(dialog, v));

        sure.setOnClickListener((v) -> onSureClick(item, dialog, v));
    }

    /**
     * Static and stateless: it only closes the dialog, so the follow state stays unchanged.
     */
    @SensorsDataInstrumented
    private static void onCancelClick(AlertDialog dialog, View v) {
        if (PatchProxy.proxy(new Object[]{dialog, v}, null, patchRedirect, true, 14670, new Class[]{AlertDialog.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Starts the request and then closes the dialog at once. The followed flag and button change
     * only when onAttentionResult sees a successful response.
     */
    @SensorsDataInstrumented
    private void onSureClick(BookComment item, AlertDialog dialog, View v) {
        if (PatchProxy.proxy(new Object[]{item, dialog, v}, this, patchRedirect, false, 14669, new Class[]{BookComment.class, AlertDialog.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        requestAttention(item);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
