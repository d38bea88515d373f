/*
 * Shows a FloorCard as a home page moment card with a release time, a book cover, a name, an
 * author, a description, a want-read button and a footer of comment and like buttons. The
 * constructor looks up the child views once, and onBind fills them for each card. It resets the
 * background, the divider and the button states from the new card, so a recycled view keeps
 * nothing from the card it showed before. The clickable views get tags with the card and its
 * tracking text, and they all share the inherited onClickListener.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.FloorCard;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomePageMomentGoodProductVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private View itemView;

    private TextView releaseTimeView;
    private ImageView bookImage;
    private TextView bookNameView;
    private TextView authorView;
    private EasyTextView wantReadButton;
    private TextView descView;
    private View lineView;

    //底部栏
    private View footView;

    //评论
    private EasyTextView commentButton;

    //点赞
    private EasyTextView collectButton;


    public HomePageMomentGoodProductVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        this.itemView = itemView;
        this.releaseTimeView = (TextView) this.itemView.findViewById(R.id.tv_release_time);
        this.bookImage = (ImageView) this.itemView.findViewById(R.id.iv_book_image);
        this.bookNameView = (TextView) this.itemView.findViewById(R.id.tv_book_name);
        this.authorView = (TextView) this.itemView.findViewById(R.id.tv_book_author);
        this.wantReadButton = (EasyTextView) this.itemView.findViewById(R.id.etv_want_read);
        this.descView = (TextView) this.itemView.findViewById(R.id.tv_des);
        this.lineView = this.itemView.findViewById(R.id.v_line);

        // The comment and like buttons are looked up inside the footer rather than the whole item,
        // so the layout must contain il_foot_view for these lookups to succeed.
        this.footView = this.itemView.findViewById(R.id.il_foot_view);
        this.commentButton = (EasyTextView) footView.findViewById(R.id.etv_booklist_comment);
        this.collectButton = (EasyTextView) footView.findViewById(R.id.etv_booklist_collect);

        this.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }


    @Override
    public void onBind(int position, Object data) {
        FloorCard bookData = (FloorCard) data;
        // When the patch redirect reports the call as supported, binding stops here and none of
        // the code below runs.
        if (PatchProxy.proxy(new Object[]{position, bookData}, this, changeQuickRedirect, false, 12296, new Class[]{Integer.TYPE, FloorCard.class}, Void.TYPE).isSupported) {
            return;
        }
        // With null data the views keep whatever the last bind put in them.
        if (bookData == null) return;

        //根据动态选中状态,改变背景
        if (bookData.selected) {
            this.itemView.setBackgroundResource(R.drawable.home_page_floor_bg);
        } else {
            this.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        //右上时间显示
        this.releaseTimeView.setText(bookData.getCardTitle());
        // The card subtitle is passed as the cover image address to the image loader.
        ImageLoader.getInstance().load(context, bookData.getCardSubtitle(), bookImage);
        this.bookNameView.setText(bookData.getCardIcon());
        this.authorView.setText(bookData.getCardLink());
        this.descView.setText(bookData.getCardImage());
        // INVISIBLE keeps the divider's space, so a selected card keeps the same height and only
        // drops the line.
        this.lineView.setVisibility((bookData.selected)? View.INVISIBLE:View.VISIBLE);
        this.wantReadButton.setMaxLines(4);
        // A selected card shows no icon, the text 已想读 and the read background, while an unselected
        // card shows icon 642, the text 想读 and the want-read background.
        wantReadButton.setLeftText(bookData.isCardSelected()? "":context.getResources().getString(R.string.icon_font_642)).setRightText(bookData.isCardSelected()? "已想读":"想读")
                .refresh();
        wantReadButton.setBackgroundResource(bookData.isCardSelected()? R.drawable.bg_discovery_readed_botton: R.drawable.bg_discovery_want_read_botton);

        //评论
        commentButton.setLeftText((CharSequence) bookData.getCardCommentCount());
        // A badged card shows icon 646 in #F85959 and an unbadged one shows icon 647 in #B2B2B2,
        // and the like count always sits on the right.
        collectButton.setRightText(bookData.getCardLikeCount())
                .setLeftText(bookData.isCardBadge()?context.getResources().getString(R.string.icon_font_646):context.getResources().getString(R.string.icon_font_647))
                .setLeftTextColor(Color.parseColor(bookData.isCardBadge()?"#F85959":"#B2B2B2")).refresh();

        // The comment button carries the card date and the whole item carries the card author,
        // each under key Integer.MIN_VALUE next to the shared floor text.
        bindViewTag(commentButton, bookData, bookData.getCardDate());
        bindViewTag(this.itemView, bookData, bookData.getCardAuthor());
        // The tag layout here differs from bindViewTag: the card object goes under
        // Integer.MIN_VALUE and the adapter position under Integer.MAX_VALUE.
        wantReadButton.setTag(7);
        wantReadButton.setTag(Integer.MIN_VALUE, bookData);
        wantReadButton.setTag(Integer.MAX_VALUE, position);
        wantReadButton.setOnClickListener(onClickListener);
    }

    private void bindViewTag(View view, FloorCard bookData, String arg) {
        view.setTag(3);
        // For floorType A, floorTitle B and floorContentId 5 this stores
        // "floor=A#floorTitle=B#floorContentId=5".
        view.setTag(Integer.MAX_VALUE, "floor=" + bookData.floorType + "#floorTitle=" + bookData.floorTitle + "#floorContentId=" + bookData.floorContentId);
        view.setTag(Integer.MIN_VALUE, arg);
        view.setOnClickListener(onClickListener);
    }
}
