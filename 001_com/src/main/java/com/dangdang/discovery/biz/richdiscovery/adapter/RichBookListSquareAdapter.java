/*
 * Binds the rows of the book-list square: floor headers, single book-list cards and rows of three
 * book-list covers. Each row is a SquareModel whose null fields decide its type through the $7
 * mapping. onBind fills the views for that type and attaches listener classes, which act on
 * mContext and on the models they capture. The collect button on a card switches the collected
 * state through $3 and its callbacks, which update the button and model in place. Delete and
 * cancel-collect each pair a confirmation dialog with a request object that is created once and
 * read back by its result callback.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.request.DeleteBookListRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 书单广场 booksuqare adapter
 */
public class RichBookListSquareAdapter extends SuperAdapter<SquareModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final public static int CREATED = 1;
    final public static int COLLECTED = 2;
    private int listType = 0;
    private List<String> imageUrl = new ArrayList<>();
    /**
     * Same value that $3 passes to startForResult when it opens the login screen.
     */
    private final int REQUEST_COLLECT = 1001;
    private View.OnClickListener mOnClickListener;
    /**
     * Package-private so the listener and callback classes can use it to build intents, start
     * activities and show toasts. $3 also checks isFinishing on it before sending a collect
     * request.
     */
    Activity mContext;
    /**
     * Read by $7 to choose the layout for single-list rows; it stays false unless set through the
     * boolean constructor.
     */
    boolean newItem;

    public RichBookListSquareAdapter(Activity context, List<SquareModel> items, IMulItemViewType multiItemViewType) {
        super(context, items, multiItemViewType);
        mContext = context;
    }

    public RichBookListSquareAdapter(Activity context, List<SquareModel> items, IMulItemViewType multiItemViewType, int listType) {
        super(context, items, multiItemViewType);
        mContext = context;
        this.listType = listType;
    }

    /**
     * Passes null for both the items and the view-type mapping; this is the only constructor that
     * sets newItem.
     */
    public RichBookListSquareAdapter(Activity activity, boolean newItem) {
        super(activity, null, null);
        this.mContext = activity;
        this.newItem = newItem;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }


    /**
     * Fills one row according to its view type. Listener objects are created fresh on every bind,
     * so each one captures the model currently shown in the row.
     */
    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, final int layoutPosition, final SquareModel model) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition), model}, this, changeQuickRedirect, false, 31710, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, SquareModel.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (viewType) {
            case 0:

                // The spacer above a header is hidden only when the header is the very first row.
                if (layoutPosition == 0) {
                    viewHolder.getView(R.id.v_space).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.v_space).setVisibility(View.VISIBLE);
                }
                viewHolder.setText(R.id.item_booksquare_view_type_name, model.typeName);
                // A one-element array, so the same string, extended below for unlisted types, can
                // be handed to $1 for its click log. For example, typeName "X" with type "other"
                // and typeId "9" gives "floor=X#typeid=9".
                String[] loggerOther = {"floor=" + model.typeName};
                int typeIcon = -1;
                // A String switch calls hashCode on model.type, so a null type throws
                // NullPointerException.
                switch (model.type) {
                    case "hot": {
                        typeIcon = R.drawable.square_icon_hot;
                        break;
                    }
                    case "new": {
                        typeIcon = R.drawable.square_icon_new;
                        break;
                    }
                    case "editor": {
                        typeIcon = R.drawable.square_icon_heart;
                        break;
                    }
                    default:
                        loggerOther[0] = loggerOther[0] + "#typeid=" + model.typeId;
                        break;
                }
                // Resource ids are positive, so the starting value of -1 marks types that have no
                // icon, and the icon view is hidden for them.
                if (typeIcon > 0) {
                    viewHolder.setVisibility(R.id.item_booksquare_view_type_icon, View.VISIBLE);
                    viewHolder.setImageResource(R.id.item_booksquare_view_type_icon, typeIcon);
                } else {
                    viewHolder.setVisibility(R.id.item_booksquare_view_type_icon, View.GONE);
                }

                viewHolder.setOnClickListener(R.id.item_booksquare_view_type_more, new RichBookListSquareAdapter$1(this, model, loggerOther));

                break;
            case 1:

                // theme is non-null here, because $7 gives type 1 only when bookList is null and
                // the two fields are not both null.
                final BookListTheme theme = model.theme;
                TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_booklist_title);
                tvTitle.setText(theme.book_title);

                TextView tvContent = (TextView) viewHolder.getView(R.id.tv_booklist_content);
                tvContent.setText(theme.book_content);

                TextView tvBookNum = (TextView) viewHolder.getView(R.id.tv_book_num);
                tvBookNum.setText(theme.creation_count + "本书");

                EasyTextView etvDate = (EasyTextView) viewHolder.getView(R.id.etv_booklist_date);
                etvDate.setText(theme.creation_date);

                final EasyTextView etvComment = (EasyTextView) viewHolder.getView(R.id.etv_booklist_comment);
                final EasyTextView etvCollect = (EasyTextView) viewHolder.getView(R.id.etv_booklist_collect);

                // Only is_wish values 0 and 1 restyle the button; any other value leaves the icon
                // and color as they were.
                if (theme.is_wish == 0) {
                    etvCollect.setIcon(Html.fromHtml("&#xe631;"));//未收藏后红心
                    etvCollect.setIconColor(Color.parseColor("#B2B2B2"));
                } else if (theme.is_wish == 1) {
                    etvCollect.setIconColor(Color.parseColor("#FF7676"));
                    etvCollect.setIcon(Html.fromHtml("&#xe630;"));//收藏后红心
                }

                // An empty or "0" count shows the plain label text instead of a number. The
                // collect count below follows the same rule, and $3$2 applies it when a count
                // drops from 1.
                if (TextUtils.isEmpty(theme.comment_num) || theme.comment_num.equals("0")) {
                    etvComment.setCountText((CharSequence) "评论");
                } else {
                    etvComment.setCountText((CharSequence) theme.comment_num);
                }
                if (TextUtils.isEmpty(theme.wish_num) || theme.wish_num.equals("0")) {
                    etvCollect.setCountText((CharSequence) "收藏");
                } else {
                    etvCollect.setCountText((CharSequence) theme.wish_num);
                }

                RecyclerView rvImage = (RecyclerView) viewHolder.getView(R.id.rv_booklist_image);
                // A new three-column GridLayoutManager and a new RichDiscoveryBookListAdpater are
                // created on each bind. The adapter is filled from theme.bookList and shares the
                // card's jump URL.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                RichDiscoveryBookListAdpater bookListAdpater = new RichDiscoveryBookListAdpater(mContext, theme.bookList, theme.contentJumpUrl);
                rvImage.setLayoutManager(layoutManager);
                rvImage.setAdapter(bookListAdpater);
                // The whole card opens contentJumpUrl through $2; the collect button gets its own
                // listener below, which receives taps on that button.
                viewHolder.itemView.setOnClickListener(new RichBookListSquareAdapter$2(this, theme));

                // $3 captures both this theme and etvCollect, so its callbacks restyle this exact
                // button and update this theme.
                etvCollect.setOnClickListener(new RichBookListSquareAdapter$3(this, theme, etvCollect));
                break;
            case 2:

                // bookList is non-null under $7's type 2 rule, but it must hold at least three
                // entries or indexing throws ArrayIndexOutOfBoundsException. A null entry skips
                // every view of its slot.
                final BookListTheme book0 = model.bookList[0];
                final BookListTheme book1 = model.bookList[1];
                final BookListTheme book2 = model.bookList[2];

                if (book0 != null) {
                    viewHolder.setText(R.id.item_booksquare_view_threebook_name_0, book0.book_title);
                    ImageView v0 = (ImageView) viewHolder.getView(R.id.item_booksquare_view_threebook_image_0);
                    ImageLoader.getInstance().load(mContext, book0.book_attach_url, v0);

                    v0.setOnClickListener(new RichBookListSquareAdapter$4(this, book0));
                    // The count line is shown only when creation_count is non-empty; for example,
                    // "12" appears between the two fixed text parts.
                    if (!TextUtils.isEmpty(book0.creation_count)) {
                        viewHolder.setVisibility(R.id.item_booksquare_bookcount_0, View.VISIBLE);
                        viewHolder.setText(R.id.item_booksquare_bookcount_0, "共" + book0.creation_count + "本书");
                    } else {
                        viewHolder.setVisibility(R.id.item_booksquare_bookcount_0, View.GONE);
                    }
                }
                if (book1 != null) {
                    viewHolder.setText(R.id.item_booksquare_view_threebook_name_1, book1.book_title);
                    ImageView v1 = (ImageView) viewHolder.getView(R.id.item_booksquare_view_threebook_image_1);
                    ImageLoader.getInstance().load(mContext, book1.book_attach_url, v1);

                    v1.setOnClickListener(new RichBookListSquareAdapter$5(this, book1));
                    // Same count rule as the first slot.
                    if (!TextUtils.isEmpty(book1.creation_count)) {
                        viewHolder.setVisibility(R.id.item_booksquare_bookcount_1, View.VISIBLE);
                        viewHolder.setText(R.id.item_booksquare_bookcount_1, "共" + book1.creation_count + "本书");
                    } else {
                        viewHolder.setVisibility(R.id.item_booksquare_bookcount_1, View.GONE);
                    }
                }
                if (book2 != null) {
                    viewHolder.setText(R.id.item_booksquare_view_threebook_name_2, book2.book_title);
                    ImageView v2 = (ImageView) viewHolder.getView(R.id.item_booksquare_view_threebook_image_2);
                    ImageLoader.getInstance().load(mContext, book2.book_attach_url, v2);

                    v2.setOnClickListener(new RichBookListSquareAdapter$6(this, book2));
                    // Same count rule as the first slot.
                    if (!TextUtils.isEmpty(book2.creation_count)) {
                        viewHolder.setVisibility(R.id.item_booksquare_bookcount_2, View.VISIBLE);
                        viewHolder.setText(R.id.item_booksquare_bookcount_2, "共" + book2.creation_count + "本书");
                    } else {
                        viewHolder.setVisibility(R.id.item_booksquare_bookcount_2, View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new $7 bound to this adapter, so the layout for single-list rows follows this
     * adapter's newItem.
     */
    @Override
    public IMulItemViewType<SquareModel> offerMultiItemViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31711, new Class[0], IMulItemViewType.class);
        if (result.isSupported) {
            return (IMulItemViewType) result.result;
        }
        return new RichBookListSquareAdapter$7(this);
    }

    /**
     * Builds a confirmation dialog. Its positive button ($8) calls deleteBookList with bookId and
     * position, and its negative button ($9) only dismisses it.
     */
    private void deleteBookListDialog(final String bookId, final int position) {
        if (PatchProxy.proxy(new Object[]{bookId, new Integer(position)}, this, changeQuickRedirect, false, 31712, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommonDialog.CommonDialogBuilder alertDialogBuilder = new CommonDialog.CommonDialogBuilder(mContext);
        alertDialogBuilder.setMessage("确定删除已创建的书单?");
        alertDialogBuilder.setPositiveButton("确定", new RichBookListSquareAdapter$8(this, bookId, position));
        alertDialogBuilder.setNegativeButton("取消", new RichBookListSquareAdapter$9(this));
        alertDialogBuilder.show();
    }

    /**
     * Created lazily by deleteBookList and reused for every delete; $10 reads this field to check
     * the response.
     */
    DeleteBookListRequest mDeleteBookListOperate;

    final void deleteBookList(final String bookId, final int position) {
        if (PatchProxy.proxy(new Object[]{bookId, new Integer(position)}, this, changeQuickRedirect, false, 31713, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Created only on first use; setBookId then points the same object at the list to delete
        // on each call.
        if (mDeleteBookListOperate == null) {
            mDeleteBookListOperate = new DeleteBookListRequest(mContext);
        }
        mDeleteBookListOperate.setBookId(bookId);
        // The request is asynchronous; the position travels in $10 and comes back in the
        // DeleteCreateBookList event.
        mDeleteBookListOperate.asyncRequest(new RichBookListSquareAdapter$10(this, position));
    }

    /**
     * Builds a confirmation dialog. Its positive button ($11) calls cancelCollectBookList with the
     * book and position, and its negative button ($12) only dismisses it.
     */
    private void cancelCollectBookListDialog(final BookListTheme book, final int position) {
        if (PatchProxy.proxy(new Object[]{book, new Integer(position)}, this, changeQuickRedirect, false, 31714, new Class[]{BookListTheme.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommonDialog.CommonDialogBuilder alertDialogBuilder = new CommonDialog.CommonDialogBuilder(mContext);
        alertDialogBuilder.setMessage("取消收藏?");
        alertDialogBuilder.setPositiveButton("确定", new RichBookListSquareAdapter$11(this, book, position));

        alertDialogBuilder.setNegativeButton("取消", new RichBookListSquareAdapter$12(this));
        alertDialogBuilder.show();
    }

    /**
     * Created lazily by cancelCollectBookList and reused; $13 reads this field for the response.
     * It is a separate object from the CancelWishRequest that $3 creates on each collect-button
     * tap.
     */
    CancelWishRequest mCancelCollectBookListOperate;

    final void cancelCollectBookList(final BookListTheme book, final int position) {
        if (PatchProxy.proxy(new Object[]{book, new Integer(position)}, this, changeQuickRedirect, false, 31715, new Class[]{BookListTheme.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same create-once pattern as deleteBookList; the book id is set again before each
        // request.
        if (mCancelCollectBookListOperate == null) {
            mCancelCollectBookListOperate = new CancelWishRequest(mContext);
        }
        mCancelCollectBookListOperate.setBookId(book.book_id);
        // $13 receives the book rather than the position and derives the new count from the book's
        // wish_num.
        mCancelCollectBookListOperate.asyncRequest(new RichBookListSquareAdapter$13(this, book));
    }
}
