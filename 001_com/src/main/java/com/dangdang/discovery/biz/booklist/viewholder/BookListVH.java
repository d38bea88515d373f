package com.dangdang.discovery.biz.booklist.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloor;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorBookList;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Binds a user-made book-list floor: cover, book count, title with highlighted matches, content,
 * favourite and comment counts, author nickname with one optional badge, date and type name. The
 * favourite button and the root view get the shared clickListener, each with its own integer tag
 * and the model; the comment button gets no listener here.
 */
public class BookListVH extends BaseBookVH {
    private ImageView coverImage;
    private TextView titleText;
    private TextView contentText;
    private EasyTextView favoriteButton;
    private EasyTextView commentButton;
    private TextView nicknameText;
    private ImageView badgeImage;
    private TextView dateText;
    private TextView typeText;
    private TextView countText;

    @Override
    public final void bindFloor(int position, BookSearchFloor floor) {
        BookSearchFloorBookList model = (BookSearchFloorBookList) floor;
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeRedirect, false, 26474, new Class[]{Integer.TYPE, BookSearchFloorBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindFloor(position, model);

        ImageLoader.getInstance().load(context, model.book_attach_url, coverImage);
        // Shows the count inside a fixed phrase; for example, creation_count 12 gives "共12本书".
        countText.setText("共" + model.creation_count + "本书");
        titleText.setText(model.book_title);
        contentText.setText(model.book_content);
        // A zero wish count shows the fixed " 收藏" label instead of " 0"; any other count is shown
        // as a number.
        if (model.wish_num == 0) {
            favoriteButton.setLabelText((CharSequence) " 收藏");
        } else {
            favoriteButton.setLabelText((CharSequence) (" " + model.wish_num));
        }
        commentButton.setLabelText((CharSequence) (" " + model.comment_num));
        // An empty or null nickname falls back to a fixed placeholder name.
        if (TextUtils.isEmpty(model.nickname)) {
            nicknameText.setText("无昵称用户");
        } else {
            nicknameText.setText(model.nickname);
        }
        // The badge is hidden first so a reused holder never keeps a badge from an earlier book.
        // When vipid and editorsid are both "1", the editor badge wins because it is set last.
        badgeImage.setVisibility(View.GONE);
        if ("1".equals(model.vipid)) {
            badgeImage.setImageResource(DiscoveryResources.DrawableRes2.vipBadge);
            badgeImage.setVisibility(View.VISIBLE);
        }
        if ("1".equals(model.editorsid)) {
            badgeImage.setImageResource(DiscoveryResources.DrawableRes2.editorBadge);
            badgeImage.setVisibility(View.VISIBLE);
        }
        dateText.setText(model.creation_date);
        typeText.setText(model.book_type_name);

        // The base title colour is set before highlightText, so only the match ranges take the red
        // span colour.
        titleText.setTextColor(Color.parseColor("#232323"));
        highlightText(titleText, model.color_ranges);

        // Both EasyTextView colours get the same value: one colour when is_wish is exactly "1" and
        // a grey for anything else, including null.
        if ("1".equals(model.is_wish)) {
            favoriteButton.setPrimaryColor(Color.parseColor("#FF4D44"));
            favoriteButton.setSecondaryColor(Color.parseColor("#FF4D44"));
        } else {
            favoriteButton.setPrimaryColor(Color.parseColor("#808892"));
            favoriteButton.setSecondaryColor(Color.parseColor("#808892"));
        }
        // The integer tag and the model under Integer.MAX_VALUE are set before the shared
        // listener, so a click on either view delivers both.
        favoriteButton.setTag(5000);
        favoriteButton.setTag(Integer.MAX_VALUE, model);
        favoriteButton.setOnClickListener(clickListener);
        rootView.setTag(5004);
        rootView.setTag(Integer.MAX_VALUE, model);
        rootView.setOnClickListener(clickListener);
    }

    public BookListVH(Context context, View rootView) {
        super(context, rootView);
        coverImage = (ImageView) rootView.findViewById(DiscoveryResources.IdRes2.bookListCover);
        countText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.bookListCount);
        titleText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.bookListTitle);
        contentText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.bookListContent);
        favoriteButton = (EasyTextView) rootView.findViewById(DiscoveryResources.IdRes2.bookListFavorite);
        commentButton = (EasyTextView) rootView.findViewById(DiscoveryResources.IdRes2.bookListComment);
        badgeImage = (ImageView) rootView.findViewById(DiscoveryResources.IdRes2.bookListBadge);
        nicknameText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.bookListNickname);
        dateText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.bookListDate);
        typeText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.bookListType);
    }

    public static ChangeQuickRedirect changeRedirect;
}
