/*
 * Lists trial-read books, showing each row's title and cover and a footer under the last row. A
 * row click goes to a listener holding this adapter and the product. openTrialBook sends the book
 * to the reader plugin as JSON, saves a trial record through ReadRecordManager and posts an
 * IReadBook event.
 */
package com.dangdang.buy2.bookshelf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dangdang.buy2.bookshelf.BookshelfResources;
import com.dangdang.buy2.bookshelf.manager.ReadRecordManager;
import com.dangdang.buy2.bookshelf.model.IReadBook;
import com.dangdang.buy2.bookshelf.model.Product;
import com.dangdang.core.download.DownloadManager;
import com.dangdang.core.download.DownloadRecord;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.plugin.DDPluginHelper;
import com.dangdang.reader.plugin.domain.IReaderPluginBook;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class HaveTryReadBookAdapter extends SuperAdapter {
    private DisplayImageOptions imageOptions;
    Context context;
    ReadRecordManager readRecordManager;
    DownloadManager downloadManager;

    /**
     * Passes no initial items to SuperAdapter. The cover options match GroupBookAdapter: disk
     * cache only, RGB_565, and the default cover for loading, failure and an empty URL.
     */
    public HaveTryReadBookAdapter(Context mContext, int layoutResId, DownloadManager downloadManager) {
        super(mContext, null, layoutResId);
        this.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).showImageOnLoading(BookshelfResources.drawable.default_book_cover)
                .showImageOnFail(BookshelfResources.drawable.default_book_cover).showImageForEmptyUri(BookshelfResources.drawable.default_book_cover)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        this.context = mContext;
        this.downloadManager = downloadManager;
        if(this.readRecordManager == null) {
            this.readRecordManager = new ReadRecordManager(this.context);
        }

    }

    /**
     * Builds the plugin book from the product, leaving out an empty description or author. The
     * path is set only when a download record exists, so a book that was never downloaded is sent
     * without one.
     */
    static void openTrialBook(HaveTryReadBookAdapter adapter, Product product) {
        IReaderPluginBook book = new IReaderPluginBook();
        book.setId(product.product_id);
        book.setTitle(product.product_name);
        if (!TextUtils.isEmpty(product.product_desc)) {
            book.setDesc(product.product_desc);
        }
        if (!CommonUtils.isEmpty(product.author_name)) {
            book.setAuthor(product.author_name);
        }
        if (adapter.downloadManager != null) {
            DownloadRecord record = adapter.downloadManager.findDownload(product.product_id, product.fullState);
            if (record != null) {
                book.setPath(record.filePath);
            }
        }
        if (product.img_url != null) {
            book.setCover(product.img_url);
        }
        book.setBookType(2);
        // Trial opens always use auth type 0, whatever fullState is.
        book.setAuthType(0);
        DDPluginHelper.IntentBuilder builder = new DDPluginHelper.IntentBuilder();
        builder.setPackage("com.dangdang.reader.plugin");
        builder.putValue("plugin_action_key", "action_open_book");
        builder.putValue("params_book_key", new com.google.gson.Gson().toJson(book));
        DDPluginHelper.transferHostOrPlugin(adapter.context, builder);
        // The trial record is saved after the plugin request is sent, and then the IReadBook event
        // is posted.
        adapter.readRecordManager.saveTrialRecord(product, LoginHelper.getUserId(adapter.context),
                System.currentTimeMillis(), product.fullState);
        IReadBook readBook = new IReadBook();
        readBook.haveReadBook = true;
        EventBus.getDefault().post(readBook);
    }

    @Override
    public final void onBind(Object holder, int viewType, int position, Object item) {
        SuperViewHolder viewHolder = (SuperViewHolder)holder;
        Product viewItem = (Product)item;
        // getCount() is read on every bind, so the footer moves to the new last row after items
        // are added or removed and that row is bound again.
        if (position == getCount() - 1) {
            viewHolder.setVisibility(BookshelfResources.id.last_item_footer, View.VISIBLE);
        } else {
            viewHolder.setVisibility(BookshelfResources.id.last_item_footer, View.GONE);
        }
        viewHolder.setText(BookshelfResources.id.book_name_tv, viewItem.product_name);
        ImageView bookcoverImv = (ImageView)viewHolder.getView(BookshelfResources.id.bookcover_imv);
        // Uses loadImage with a null listener instead of displayImage, with the same options as
        // the rest of this adapter.
        ImageLoader.getInstance().loadImage(viewItem.img_url, bookcoverImv, this.imageOptions, null);
        viewHolder.itemView.setOnClickListener(new TrialBookClickListener(this, viewItem, position));
    }
}
