/*
 * Drives a reading plan's book search screen: it runs suggestion and paged product search requests
 * and passes results to the INoticeSearchBook view. It also tracks the books the user has chosen.
 * Search results are flagged against the chosen list before display, and each add or remove posts
 * the list on the default EventBus as an AddBookEvent. Cart and order imports first fetch that
 * source and open ImportBooksActivity only when it has entries; otherwise they show a toast. The
 * suggestion, search and import callbacks check checkContext before using the context or view, and
 * onDestroy clears the context and the list.
 */
package com.dangdang.discovery.biz.readplan.presenter;

import android.app.Activity;
import android.content.Context;

import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.request.LeadinBookFloorRequest;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.discovery.biz.readplan.activity.ImportBooksActivity;
import com.dangdang.discovery.biz.readplan.event.AddBookEvent;
import com.dangdang.discovery.biz.readplan.manager.INoticeSearchBook;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.discovery.request.ProductSearchRequest;
import com.dangdang.discovery.request.SuggestRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReadPlanSearchBookPresenterImp implements ReadPlanSearchBookPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    INoticeSearchBook mINoticeSearchBook;
    Context mContext;
    /**
     * Holds the very list passed to setmSelectedBooks, so addBook, removeBook and onDestroy change
     * the caller's list as well.
     */
    List<ProductBook> mSelectedBooks;

    public ReadPlanSearchBookPresenterImp(INoticeSearchBook mINoticeSearchBook) {
        this.mINoticeSearchBook = mINoticeSearchBook;
        // The context is read once here, so the view must not be null when this presenter is
        // constructed.
        mContext = this.mINoticeSearchBook.getContext();
    }

    @Override
    public void importBookFormCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Type "1" picks the cart; goLeadinBookList also uses it to choose the import flag and the
        // empty-source toast.
        goLeadinBookList("1");
    }

    @Override
    public void importBookOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Type "2" picks the orders.
        goLeadinBookList("2");
    }

    @Override
    public void suggestTheme(String themeName) {
        if (PatchProxy.proxy(new Object[]{themeName}, this, changeQuickRedirect, false, 27184, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // checkContext returns true when there is no usable context, so true means stop here.
        if (checkContext()) {
            return;
        }
        final SuggestRequest request = new SuggestRequest(mContext, themeName);
        request.setTimeOut(3000);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27193, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (checkContext()) {
                    return;
                }
                // An empty suggestion list and a failed response both end in noneMatchedBook.
                if (request.checkResponse()) {
                    if (0 == request.getSuggestions().size()) {
                        if (null != mINoticeSearchBook) {
                            mINoticeSearchBook.noneMatchedBook();
                        }
                    } else {
                        if (null != mINoticeSearchBook) {
                            mINoticeSearchBook.setBookName(request.getSuggestions());
                        }
                    }
                } else {
                    if (null != mINoticeSearchBook) {
                        mINoticeSearchBook.noneMatchedBook();
                    }
                }
            }

        });

    }

    @Override
    public void searchBook(String bookName, final int page) {
        if (PatchProxy.proxy(new Object[]{bookName, new Integer(page)}, this, changeQuickRedirect, false, 27185, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (checkContext()) {
            return;
        }

        // 关闭软键盘
        KeyboardUtils.hideKeyboardForActivity((Activity) mContext);

        // page is passed to the request and also decides below how an empty or failed result is
        // reported.
        final ProductSearchRequest request = new ProductSearchRequest(mContext, bookName, page);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27194, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (checkContext()) {
                    return;
                }
                if (request.checkResponse()) {
                    // Only the first page can report no match: page 1 with 0 products calls
                    // noneMatchedBook, while page 3 with 0 products calls setBooks with an empty
                    // list.
                    if (0 == request.getProducts().size() && 1 == page) {
                        if (null != mINoticeSearchBook) {
                            mINoticeSearchBook.noneMatchedBook();
                        }
                    } else {
                        if (null != mINoticeSearchBook) {
                            mINoticeSearchBook.setBooks(handleBookList(request.getProducts()));
                        }
                    }
                } else {
                    // A failed later page is dropped without telling the view; only a failed first
                    // page reports no match.
                    if (1 == page) {
                        if (null != mINoticeSearchBook) {
                            mINoticeSearchBook.noneMatchedBook();
                        }
                    }
                }
            }
        });

    }

    /**
     * 将已选择的书打标
     */
    final List<ProductBook> handleBookList(List<ProductBook> books) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{books}, this, changeQuickRedirect, false, 27186, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // With no results or no selection, the list comes back unchanged, and a null list stays
        // null.
        if (null == books || null == mSelectedBooks || 0 == mSelectedBooks.size()) {
            return books;
        }
        // Matches by product_id and not by object, at selected × results comparisons; it only sets
        // isSelected to true and never clears a flag.
        for (ProductBook choiceBook : mSelectedBooks) {
            for (ProductBook productBook : books) {
                if (productBook.product_id.equals(choiceBook.product_id)) {
                    productBook.isSelected = true;
                }
            }
        }
        return books;
    }

    @Override
    public void setmSelectedBooks(List<ProductBook> mSelectedBooks) {
        this.mSelectedBooks = mSelectedBooks;
    }

    @Override
    public void addBook(ProductBook bookModel) {
        if (PatchProxy.proxy(new Object[]{bookModel}, this, changeQuickRedirect, false, 27187, new Class[]{ProductBook.class}, Void.TYPE).isSupported) {
            return;
        }
        // Created lazily so adding works before setmSelectedBooks is called or after onDestroy.
        if (null == mSelectedBooks) {
            mSelectedBooks = new ArrayList<>();
        }
        mSelectedBooks.add(bookModel);
        sendEvent();
    }

    @Override
    public void removeBook(ProductBook bookModel) {
        if (PatchProxy.proxy(new Object[]{bookModel}, this, changeQuickRedirect, false, 27188, new Class[]{ProductBook.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == mSelectedBooks) {
            mSelectedBooks = new ArrayList<>();
        }
        // Only the first entry with a matching product_id is removed; the break right after remove
        // also stops the for-each before it steps through the changed list, which would throw
        // ConcurrentModificationException.
        for (ProductBook book : mSelectedBooks) {
            if (book.product_id.equals(bookModel.product_id)) {
                mSelectedBooks.remove(book);
                break;
            }
        }
        // The event is posted even when no entry matched.
        sendEvent();
    }

    private void sendEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AddBookEvent mEvent = new AddBookEvent();
        // Called after every add and remove, so subscribers always get the current selection.
        mEvent.setProductBooks(mSelectedBooks);
        EventBus.getDefault().post(mEvent);
    }

    final boolean checkContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27190, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A missing context counts as unusable, which is the case after onDestroy.
        if (null == mContext) {
            return true;
        }
        // A context that is not an Activity is always treated as usable.
        if (mContext instanceof Activity) {
            return ((Activity) mContext).isFinishing();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != mContext) {
            // From here on checkContext returns true, so suggestion, search and import callbacks
            // still in flight return without touching the view.
            mContext = null;
        }
        if (null != mSelectedBooks) {
            // clear() empties the shared list object before the field is dropped, so any other
            // holder of that list sees it empty.
            mSelectedBooks.clear();
            mSelectedBooks = null;
        }
    }

    private void goLeadinBookList(final String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 27192, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Filled by the request; its size after the response shows whether the source has any
        // books.
        final ArrayList<LeadinBookFloorModel> leadinBooks = new ArrayList<>();

        final LeadinBookFloorRequest mApiRequest = new LeadinBookFloorRequest(mContext, leadinBooks, "1", "10");
        mApiRequest.setShowLoading(true);
        mApiRequest.lastDate = "";
        mApiRequest.type = type;
        mApiRequest.setShowToast(false);
        mApiRequest.asyncJsonRequest(new ApiRequest.RequestCallback2() {

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27195, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (checkContext()) {
                    return;
                }
                // Example: type "1" with at least one book opens ImportBooksActivity with true and
                // the current selection, and type "2" opens it with false; an empty or failed
                // response shows the cart-empty or order-empty toast. Any other type does nothing
                // in either branch.
                if (mApiRequest.checkoutResponseNoNull() && leadinBooks.size() > 0) {
                    if (type.equals("1")) {
                        ImportBooksActivity.startImportingBookAct(mContext, true, mSelectedBooks);
                    } else if (type.equals("2")) {
                        ImportBooksActivity.startImportingBookAct(mContext, false, mSelectedBooks);
                    }

                } else {
                    if (type.equals("1")) {
                        ToastManager.getInstance(mContext).showText("购物车为空哦～");
                    } else if (type.equals("2")) {
                        ToastManager.getInstance(mContext).showText("您暂无订单哦～");
                    }
                }

            }
        });

    }

    @Override
    public List<ProductBook> getmSelectedBooks() {
        return mSelectedBooks;
    }
}
