/*
 * Binds a mixed list of SquareModel rows for the book-list square. View type 0 draws a section
 * header with an optional icon and a "more" link, type 1 draws one book-list theme card, and type
 * 2 draws a row of up to three theme covers. Clicks go to small listener objects that receive the
 * adapter, the item and usually its position. The static helpers show confirm dialogs for
 * cancelling a favorite or deleting a list, and send a request object that is created on first use
 * and then reused. displayMode is fixed at construction and decides which collect and long-press
 * handlers a theme card gets.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.request.DeleteBookListRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 书单页 adapter
 */

public class BookListSquareAdapter extends SuperAdapter<SquareModel> {

    /**
     * Hot-patch redirect shared by every instance. Each method passes it to PatchProxy.proxy; when
     * the result reports isSupported, patched code has already run and the original body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created on the first cancelCollect call and reused after that. Each use overwrites its book
     * id before sending, so consecutive calls share one request object.
     */
    CancelWishRequest themeRequest;
    /**
     * Created on the first deleteBookList call and reused in the same way as themeRequest, with
     * its id reset on every call.
     */
    DeleteBookListRequest deleteRequest;
    boolean selectMode;
    /**
     * Both constructors set this context, and it is used for dialogs, requests and image loading.
     */
    Context context;
    /**
     * Defaults to 0 and is set only by the three-argument constructor, so it never changes for an
     * instance. onBind treats 1 and 2 specially; any other value leaves theme cards with
     * collectClickListener and no long-press handler.
     */
    private int displayMode = 0;
    /**
     * Shared by the collect view of every theme card in the default mode and passed as is, even if
     * it was never set. Modes 1 and 2 replace it per row.
     */
    private View.OnClickListener collectClickListener;

    /**
     * Rows read this field when they bind, so rows bound before this call keep whatever listener
     * they already had.
     */
    public final void setCollectClickListener(View.OnClickListener listener) {
        this.collectClickListener = listener;
    }

    public BookListSquareAdapter(Context context, List<SquareModel> list) {
        super(context, list, null);
        this.context = context;
    }

    public BookListSquareAdapter(Context context, List list, int displayMode) {
        super(context, list, null);
        this.context = context;
        this.displayMode = displayMode;
    }

    //取消收藏确认框
    static void showCancelCollectDialog(BookListSquareAdapter adapter, BookListTheme theme, int position) {
        // The adapter is passed as the receiver of the patch call, so only theme and position
        // appear in the argument array.
        if (PatchProxy.proxy(new Object[]{theme, new Integer(position)}, adapter, patchRedirect, false, 30569, new Class[]{BookListTheme.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // No request is sent here. Anything that follows depends on the button listeners: the
        // confirm listener holds adapter, theme and position, and the dismiss listener holds only
        // the adapter.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(adapter.context);
        builder.setMessage("取消收藏?");
        builder.setPositiveButton("确定", new SquareCancelCollectConfirmListener(adapter, theme, position));
        builder.setNegativeButton("取消", new SquareCancelCollectDismissListener(adapter));
        builder.show();
    }

    //删除书单确认框
    static void showDeleteBookListDialog(BookListSquareAdapter adapter, String bookListId, int position) {
        if (PatchProxy.proxy(new Object[]{bookListId, new Integer(position)}, adapter, patchRedirect, false, 30567, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same dialog pattern as the cancel-favorite dialog, but the confirm listener carries the
        // book-list id instead of a theme.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(adapter.context);
        builder.setMessage("确定删除已创建的书单?");
        builder.setPositiveButton("确定", new SquareDeleteConfirmListener(adapter, bookListId, position));
        builder.setNegativeButton("取消", new SquareDeleteDismissListener(adapter));
        builder.show();
    }

    //请求取消收藏
    static void cancelCollect(BookListSquareAdapter adapter, BookListTheme theme, int position) {
        if (PatchProxy.proxy(new Object[]{theme, new Integer(position)}, adapter, patchRedirect, false, 30570, new Class[]{BookListTheme.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // theme.book_id is read without a null check, so callers must pass a non-null theme.
        if (adapter.themeRequest == null) {
            adapter.themeRequest = new CancelWishRequest(adapter.context);
        }
        adapter.themeRequest.setBookId(theme.book_id);
        // The call is asynchronous and returns before the reply arrives. CancelCollectCallback
        // receives the adapter and the theme, but not the position.
        adapter.themeRequest.asyncRequest(new CancelCollectCallback(adapter, theme));
    }

    //请求删除书单
    static void deleteBookList(BookListSquareAdapter adapter, String bookListId, int position) {
        if (PatchProxy.proxy(new Object[]{bookListId, new Integer(position)}, adapter, patchRedirect, false, 30568, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (adapter.deleteRequest == null) {
            adapter.deleteRequest = new DeleteBookListRequest(adapter.context);
        }
        adapter.deleteRequest.setBookId(bookListId);
        // The callback receives the row position captured now, so that position refers to the list
        // as it was when the request started.
        adapter.deleteRequest.asyncRequest(new DeleteBookListCallback(adapter, position));
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, SquareModel itemModel) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), itemModel}, this, patchRedirect, false, 30565, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, SquareModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only view types 0, 1 and 2 are bound here. Any other type leaves a recycled holder's
        // views unchanged.
        switch (viewType) {
            case 0:
                // The first row hides its top spacer and every later header shows it. Both
                // branches are set because holders are recycled.
                if (layoutPosition == 0) {
                    holder.getView(R.id.v_space).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.v_space).setVisibility(View.VISIBLE);
                }

                holder.setText(R.id.item_booksquare_view_type_name, itemModel.typeName);
                // s holds the tracking extra for the "more" link. It is a one-element array so the
                // switch can append in place. For example, typeName "Fiction" with an unlisted
                // type and typeId 12 gives "floor=Fiction#typeid=12". A hot, new or editor section
                // keeps just "floor=Fiction".
                String[] s = new String[]{"floor=" + itemModel.typeName};
                // -1 means no icon. Resource ids are positive, so icon > 0 below holds only when
                // one of the three named cases matched.
                int icon = -1;

                // Switching on a String throws on null, so type must be set for every header row.
                switch (itemModel.type) {
                    case "hot":
                        icon = R.drawable.square_icon_hot;
                        break;
                    case "new":
                        icon = R.drawable.square_icon_new;
                        break;
                    case "editor":
                        icon = R.drawable.square_icon_heart;
                        break;
                    default:
                        s[0] += "#typeid=" + itemModel.typeId;
                        break;
                }

                // The icon is hidden explicitly when there is none, so a recycled holder does not
                // show an earlier section's icon.
                if (icon > 0) {
                    holder.setVisibility(R.id.item_booksquare_view_type_icon, View.VISIBLE);
                    holder.setImageResource(R.id.item_booksquare_view_type_icon, icon);
                } else {
                    holder.setVisibility(R.id.item_booksquare_view_type_icon, View.GONE);
                }
                View.OnClickListener onClickListener = new SquareMoreClickListener(this, itemModel, s);
                holder.setOnClickListener(R.id.item_booksquare_view_type_more, onClickListener);
                break;
            case 1:
                // Type 1 rows must carry a non-null theme, because its fields are read below
                // without checks.
                BookListTheme bookListItem = itemModel.theme;

                final RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item_view);
                // A click on the whole card goes to SquareBookTrackClickListener, along with the
                // theme and this row's position.
                rl_item.setOnClickListener(new SquareBookTrackClickListener(this, bookListItem, layoutPosition));

                ImageView iv = (ImageView) holder.getView(R.id.iv_theme_img);
                ImageLoader.getInstance().load(context, bookListItem.book_attach_url, iv);
                TextView tv_theme_name = (TextView) holder.getView(R.id.tv_theme_name);
                if (!TextUtils.isEmpty(bookListItem.book_title)) {
                    tv_theme_name.setVisibility(View.VISIBLE);
                    tv_theme_name.setText(bookListItem.book_title);
                } else {
                    // INVISIBLE rather than GONE keeps the title's space, so the card layout does
                    // not shift when the title is empty.
                    tv_theme_name.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(bookListItem.creation_count)) {
                    holder.setVisibility(R.id.item_booksquare_bookcount, View.VISIBLE);
                    // For example, creation_count "12" is shown as "共12本书". An empty count hides
                    // the view instead.
                    holder.setText(R.id.item_booksquare_bookcount, "共" + bookListItem.creation_count + "本书");
                } else {
                    holder.setVisibility(R.id.item_booksquare_bookcount, View.GONE);
                }

                holder.setText(R.id.tv_theme_desc, bookListItem.book_content);

                // An empty nickname shows a placeholder. Names of up to five characters are shown
                // whole, and longer ones are cut: a seven-character name keeps its first five
                // characters plus "...".
                if (TextUtils.isEmpty(bookListItem.nickname)) {
                    holder.setText(R.id.tv_create_person_name, "无昵称用户");
                } else {
                    if (bookListItem.nickname.length() <= 5) {
                        holder.setText(R.id.tv_create_person_name, bookListItem.nickname);
                    } else {
                        holder.setText(R.id.tv_create_person_name, bookListItem.nickname.substring(0, 5) + "...");
                    }

                }
                holder.setText(R.id.tv_create_date, bookListItem.creation_date);
                holder.getView(R.id.ll_collect_comment).setVisibility(View.VISIBLE);
                TextView tv_theme_collect = (TextView) holder.getView(R.id.tv_collect);
                // An empty wish_num or "0" shows the text label instead of a count; "15" shows
                // "15". Modes 1 and 2 overwrite this text below.
                if (!TextUtils.isEmpty(bookListItem.wish_num) && !"0".equals(bookListItem.wish_num)) {
                    tv_theme_collect.setText(bookListItem.wish_num);
                } else {
                    tv_theme_collect.setText("收藏");
                }
                // The view is selected only when is_wish is exactly 1. Any other value clears the
                // selection.
                if (bookListItem.is_wish == 1) {
                    tv_theme_collect.setSelected(true);
                } else {
                    tv_theme_collect.setSelected(false);
                }
                // An empty comment_num shows "0", so the counter never shows stale text from a
                // recycled card.
                if (TextUtils.isEmpty(bookListItem.comment_num)) {
                    holder.setText(R.id.tv_comment, "0");
                } else {
                    holder.setText(R.id.tv_comment, bookListItem.comment_num);
                }

                // The tag lets the shared collect listener find which theme belongs to the clicked
                // view.
                holder.setOnClickListener(R.id.tv_collect, collectClickListener);
                holder.setTag(R.id.tv_collect, bookListItem);
                // The badge is hidden first so a recycled card does not keep an earlier row's
                // badge. If both flags below are true, the editor badge is applied last and wins
                // over VIP.
                holder.setVisibility(R.id.item_booksquare_booktype, View.GONE);
                if (!TextUtils.isEmpty(bookListItem.typeName)) {
                    // The null check skips layouts that have no tv_create_type view.
                    if (holder.getView(R.id.tv_create_type) != null) {
                        holder.setText(R.id.tv_create_type, bookListItem.typeName);
                    }
                }

                if (bookListItem.isVip) {
                    holder.setImageResource(R.id.item_booksquare_booktype, R.drawable.square_list_icon_v);
                    holder.setVisibility(R.id.item_booksquare_booktype, View.VISIBLE);
                }
                if (bookListItem.isEditored) {
                    holder.setImageResource(R.id.item_booksquare_booktype, R.drawable.square_list_icon_dang);
                    holder.setVisibility(R.id.item_booksquare_booktype, View.VISIBLE);
                }

                // Mode 1 always shows a number: an empty value or "0" becomes "0", which replaces
                // the label chosen above. It adds a long-press handler and swaps the collect click
                // for SquareBookClickListener, while the tag set above stays in place.
                if (displayMode == 1) {
                    if (TextUtils.isEmpty(bookListItem.wish_num)) {
                        tv_theme_collect.setText("0");
                    } else {
                        tv_theme_collect.setText(bookListItem.wish_num);
                    }

                    //书单长按
                    final BookListTheme themeItem = bookListItem;

                    rl_item.setOnLongClickListener(new SquareBookLongClickListener(this, themeItem, layoutPosition));
                    holder.setOnClickListener(R.id.tv_collect, new SquareBookClickListener(this, themeItem));
                }


                // Mode 2 also forces a numeric count. Its collect listener is set on the view
                // directly and also receives the row position.
                if (displayMode == 2) {
                    if (TextUtils.isEmpty(bookListItem.wish_num)) {
                        tv_theme_collect.setText("0");
                    } else {
                        tv_theme_collect.setText(bookListItem.wish_num);
                    }

                    //书单长按
                    final BookListTheme themeItem = bookListItem;
                    rl_item.setOnLongClickListener(new SquareThemeLongClickListener(this, themeItem, layoutPosition));

                    tv_theme_collect.setOnClickListener(new SquareThemeClickListener(this, themeItem, layoutPosition));
                }
                break;
            case 2:
                // A three-book row needs bookList to have at least three elements, or this throws.
                // Individual slots may be null.
                BookListTheme bookListItem0 = itemModel.bookList[0];
                BookListTheme bookListItem1 = itemModel.bookList[1];
                BookListTheme bookListItem2 = itemModel.bookList[2];

                // The first slot's cover click goes to SquareDetailTrackClickListener with this
                // row's position.
                if (bookListItem0 != null) {
                    holder.setText(R.id.item_booksquare_view_threebook_name_0, bookListItem0.book_title);

                    ImageView image = (ImageView) holder.getView(R.id.item_booksquare_view_threebook_image_0);
                    ImageLoader.getInstance().load(context, bookListItem0.book_attach_url, image);
                    image.setOnClickListener(new SquareDetailTrackClickListener(this, bookListItem0, layoutPosition));

                    if (!TextUtils.isEmpty(bookListItem0.creation_count)) {
                        holder.setVisibility(R.id.item_booksquare_bookcount_0, View.VISIBLE);
                        holder.setText(R.id.item_booksquare_bookcount_0, "共"
                                + bookListItem0.creation_count + "本书");
                    } else {
                        holder.setVisibility(R.id.item_booksquare_bookcount_0, View.GONE);
                    }
                }

                // If the second slot is null, its text, image, click handler and count are all
                // cleared, so a recycled row does not show an earlier book.
                if (bookListItem1 != null) {
                    holder.setText(R.id.item_booksquare_view_threebook_name_1, bookListItem1.book_title);

                    ImageView image = (ImageView) holder.getView(R.id.item_booksquare_view_threebook_image_1);
                    ImageLoader.getInstance().load(context, bookListItem1.book_attach_url, image);
                    image.setOnClickListener(new BookListItemClickListener(this, bookListItem1, layoutPosition));

                    if (!TextUtils.isEmpty(bookListItem1.creation_count)) {
                        holder.setVisibility(R.id.item_booksquare_bookcount_1, View.VISIBLE);
                        holder.setText(R.id.item_booksquare_bookcount_1, "共"
                                + bookListItem1.creation_count + "本书");
                    } else {
                        holder.setVisibility(R.id.item_booksquare_bookcount_1, View.GONE);
                    }
                } else {
                    holder.setText(R.id.item_booksquare_view_threebook_name_1, "");
                    ImageView image = (ImageView) holder.getView(R.id.item_booksquare_view_threebook_image_1);
                    image.setImageDrawable(null);
                    image.setOnClickListener(null);
                    holder.setVisibility(R.id.item_booksquare_bookcount_1, View.GONE);
                }

                // The third slot follows the same rule as the second: it is filled when present
                // and cleared when null.
                if (bookListItem2 != null) {
                    holder.setText(R.id.item_booksquare_view_threebook_name_2, bookListItem2.book_title);

                    ImageView image = (ImageView) holder.getView(R.id.item_booksquare_view_threebook_image_2);
                    ImageLoader.getInstance().load(context, bookListItem2.book_attach_url, image);
                    image.setOnClickListener(new BookListItemClickListener2(this, bookListItem2, layoutPosition));

                    if (!TextUtils.isEmpty(bookListItem2.creation_count)) {
                        holder.setVisibility(R.id.item_booksquare_bookcount_2, View.VISIBLE);
                        holder.setText(R.id.item_booksquare_bookcount_2, "共"
                                + bookListItem2.creation_count + "本书");
                    } else {
                        holder.setVisibility(R.id.item_booksquare_bookcount_2, View.GONE);
                    }
                } else {
                    holder.setText(R.id.item_booksquare_view_threebook_name_2, "");
                    ImageView image = (ImageView) holder.getView(R.id.item_booksquare_view_threebook_image_2);
                    image.setImageDrawable(null);
                    image.setOnClickListener(null);
                    holder.setVisibility(R.id.item_booksquare_bookcount_2, View.GONE);
                }
                break;
        }
    }

    @Override
    public IMulItemViewType<SquareModel> offerMultiItemViewType() {
        // This hook returns a value. If a patch handled the call, its provider is returned
        // instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30566, new Class[0], IMulItemViewType.class);
        if (result.isSupported) {
            return (IMulItemViewType) result.result;
        } else {
            // A new SquareViewTypeProvider bound to this adapter is built on each call.
            return new SquareViewTypeProvider(this);
        }
    }
}
