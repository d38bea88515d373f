/*
 * Binds Product items to bookshelf rows, loading each cover through ImageLoader and setting the
 * progress ring, loading icon, cover transparency and button layouts from the product's
 * downloadStatus. onBind records each holder and its product in holderProductMap, and
 * refreshProgress later walks that map to redraw download state without a full rebind, so it can
 * only reach rows that have already been bound. Clicks are wired to listener objects that are
 * handed this adapter. The private methods choose between network prompts, pausing, resuming or
 * restarting a download, and opening a finished file in the reader plugin through DDPluginHelper.
 */
package com.dangdang.buy2.bookshelf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dangdang.buy2.bookshelf.BookshelfResources;
import com.dangdang.buy2.bookshelf.model.Product;
import com.dangdang.buy2.bookshelf.record.ReadRecordManager;
import com.dangdang.buy2.bookshelf.view.RoundProgressBar;
import com.dangdang.core.download.BookDownloadManager;
import com.dangdang.core.download.DownloadRecord;
import com.dangdang.core.download.db.DownloadRecordDao;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.plugin.DDPluginHelper;
import com.dangdang.plugin.IServiceConnect;
import com.dangdang.reader.plugin.service.IReaderPluginBook;
import com.dangdang.reader.plugin.service.ReaderServiceConnection;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 其他书架页面列表的adapter
 */
public class OtherBookShelfAdapter extends SuperAdapter {

    /**
     * Filled by onBind and read by refreshProgress. A recycled holder keeps a single entry whose
     * product is replaced on each bind, and nothing in this class removes entries, so the map
     * grows only with the number of holders created.
     */
    Map<SuperViewHolder, Product> holderProductMap = new HashMap<SuperViewHolder, Product>();

    /**
     * Covers are cached on disk but not in memory, and RGB_565 uses two bytes per pixel instead of
     * four. The default cover is shown while loading, on failure and for an empty URL.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .showImageOnLoading(BookshelfResources.drawable.defaultCover)
            .showImageOnFail(BookshelfResources.drawable.defaultCover)
            .showImageForEmptyUri(BookshelfResources.drawable.defaultCover)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    Context                 context;
    ReadRecordManager       readRecorder;
    BookDownloadManager     downloadManager;

    /**
     * When true, handleDownloadClick shows neither the first-download nor the resume confirmation
     * dialog.
     */
    boolean                   downloadDisabled;

    /**
     * dm may be null; with no manager, onBind hides the progress ring, keeps the cover opaque and
     * attaches no item click listener.
     */
    public OtherBookShelfAdapter(Context context, List<Product> list,
            int layoutId, BookDownloadManager dm) {
        super(context, list, layoutId);
        this.context = context;
        this.downloadManager = dm;

        if (readRecorder == null) {
            readRecorder = new ReadRecordManager(this.context);
        }
    }

    /**
     * Redraws download state for every bound holder straight from its product's current fields,
     * without rebinding. Each status value only touches some views, so views a case leaves alone
     * keep whatever onBind or an earlier refresh set.
     */
    public final void refreshProgress() {
        for (SuperViewHolder holder : holderProductMap.keySet()) {
            if (holder == null)
                continue;

            Product product = holderProductMap.get(holder);
            if (product == null)
                continue;
            
            ImageView bookCover = (ImageView) holder
                    .getView(BookshelfResources.id.cover);
            ImageView finishedIcon = (ImageView) holder
                    .getView(BookshelfResources.id.finishedIcon);
            RoundProgressBar progressBar = (RoundProgressBar) holder
                    .getView(BookshelfResources.id.progressBar);
            ImageView pauseIcon = (ImageView) holder
                    .getView(BookshelfResources.id.pauseIcon);

            ImageView loadingIcon = (ImageView) holder
                    .getView(BookshelfResources.id.loadingIcon);
            
            int status = product.downloadStatus;
            AppLogger.debug(product.product_name, "status=" + product.downloadStatus);

            // The status values here are the same ones onBind switches on, but several cases
            // differ from onBind, for example status 2 shows the ring even at 0 percent.
            switch (status) {
                case 0:
                    bookCover.setAlpha(1f);
                    // The ring is hidden only when a manager exists and kinds is not "1";
                    // otherwise the ring keeps its previous visibility.
                    if (downloadManager != null
                            && !"1".equals(product.kinds)) {
                        progressBar.setVisibility(View.GONE);
                        bookCover.setAlpha(1f);
                    }
                    break;
                case 1:
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    break;
                case 2:
                    loadingIcon.setVisibility(View.GONE);
                    bookCover.setAlpha(0.4f);
                    // 总大小未知时停止刷新
                    if (product.totalBytes <= 0) {
                        // This continue applies to the for loop, so the remaining holders are
                        // still refreshed while this row keeps its last ring value. It also avoids
                        // dividing by zero.
                        continue;
                    }
                    // Multiplying before dividing keeps whole-percent precision, and the division
                    // truncates. For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                    // 12,000,000 = 25, and 999 of 1000 bytes gives 99.
                    int percent = (int) (product.currentBytes * 100 / product.totalBytes);
                    AppLogger.debug(product.product_name, "progress=" + percent);
                    if (percent >= 0) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(percent);
                    }
                    break;
                case 4:
                    loadingIcon.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    if (product.totalBytes > 0) {
                        progressBar.setVisibility(View.GONE);
                        // The percentage is stored while the ring stays hidden, so if a later
                        // status makes the ring visible, it starts from this value.
                        progressBar.setProgress((int) (product.currentBytes * 100 / product.totalBytes));
                    } else {
                        // 总大小未知时停止刷新
                        continue;
                    }

                    break;
                case 8:
                    bookCover.setAlpha(1f);
                    progressBar.setProgress(100);
                    progressBar.setVisibility(View.GONE);
                    break;

                case 16:
                    int downloadResult = 0;
                    if (downloadManager != null) {
                        // When there is no manager, the reason stays 0 and no toast is shown. When
                        // the reason is 1010, each refresh that finds the product still at status
                        // 16 shows the toast again.
                        downloadResult = downloadManager.getReason(product.downloadId);
                    }
                    if (downloadResult == 1010) {
                        ToastManager.getInstance(context).show("抱歉，此书暂时无法下载");
                    }
                    bookCover.setAlpha(0.4f);
                    progressBar.setVisibility(View.GONE);

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Called for each visible position. Because holders are recycled, every view this row uses is
     * reset here instead of relying on its previous state.
     */
    @Override
    public final void onBind(Object holder, int itemType, int position,
                                                  Object item) {
        SuperViewHolder superViewHolder = (SuperViewHolder)holder;
        Product product = (Product)item;
        // Registers or overwrites the pairing that refreshProgress uses later for this holder.
        holderProductMap.put(superViewHolder, product);
        superViewHolder.setText(BookshelfResources.id.bookName, product.product_name);


        //-------------------添加imageview显示
        ImageView bookCover = (ImageView) superViewHolder
                .getView(BookshelfResources.id.cover);
        ImageLoader.getInstance().displayImage(product.img_url, bookCover, imageOptions);

        //-------------------添加下载相关显示
        ImageView finishedIcon = (ImageView) superViewHolder
                .getView(BookshelfResources.id.finishedIcon);
        //加减号的布局
        RelativeLayout lessTenLayout = (RelativeLayout) superViewHolder
                .getView(BookshelfResources.id.lessTenLayout);
        // Tags the layout with the current position; rebinding a recycled holder overwrites the
        // tag.
        lessTenLayout.setTag(position);
        //通用按钮布局
        Button commonBtn = (Button) superViewHolder.getView(BookshelfResources.id.commonButton);
        //下载时显示的圆圈加进度数字
        RoundProgressBar progressBar = (RoundProgressBar) superViewHolder
                .getView(BookshelfResources.id.progressBar);
        //暂停的圆圈的加号
        ImageView pauseIcon = (ImageView) superViewHolder
                .getView(BookshelfResources.id.pauseIcon);
        //下载中的圆圈
        ImageView loadingIcon = (ImageView) superViewHolder
                .getView(BookshelfResources.id.loadingIcon);

        // Both icons start hidden on every bind, and nothing later in onBind shows them again.
        pauseIcon.setVisibility(View.GONE);
        finishedIcon.setVisibility(View.GONE);
        int status = product.downloadStatus;
        AppLogger.debug(product.product_name, "status=" + product.downloadStatus);
        // An isCommon value of exactly 1 shows the common button; any other value shows the
        // plus/minus layout instead.
        if (product.isCommon == 1) {//通用按钮
            lessTenLayout.setVisibility(View.GONE);
            commonBtn.setVisibility(View.VISIBLE);
        } else {//加号布局
            lessTenLayout.setVisibility(View.VISIBLE);
            commonBtn.setVisibility(View.GONE);
        }
        switch (status) {
            case 0:
                loadingIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                bookCover.setAlpha(1f);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                loadingIcon.setVisibility(View.GONE);
                bookCover.setAlpha(0.4f);
                if (product.totalBytes > 0) {
                    int progress = (int) (product.currentBytes * 100 / product.totalBytes);
                    // A progress of 0 hides the ring here. If totalBytes is 0 or less, the ring
                    // keeps whatever visibility the recycled holder last had.
                    if (progress > 0) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(progress);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                loadingIcon.setVisibility(View.VISIBLE);
                bookCover.setAlpha(0.4f);
                if (product.totalBytes > 0) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress((int) (product.currentBytes * 100 / product.totalBytes));
                }
                break;
            case 8:
                loadingIcon.setVisibility(View.GONE);
                bookCover.setAlpha(1f);
                progressBar.setProgress(100);
                progressBar.setVisibility(View.GONE);
                break;
            case 16:
                loadingIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                bookCover.setAlpha(1f);
                break;

            default:
                break;
        }

        //--------------处理加号、减号按钮的事件
        lessTenLayout.setOnClickListener(new LessTenLayoutClickListener(this, product, lessTenLayout, position, commonBtn));
        // Chooses the row click behaviour. With no manager, no item listener is attached. With a
        // manager and kinds "1", DownloadItemClickListener is attached. Otherwise
        // ProductItemClickListener is attached.
        if (downloadManager == null || "1".equals(product.kinds)) {
            if (downloadManager == null) {
                progressBar.setVisibility(View.GONE);
                bookCover.setAlpha(1f);
            } else {
                View itemView = superViewHolder.itemView;
                if (itemView != null) {
                    itemView.setOnClickListener(new DownloadItemClickListener(this, product, itemView));
                }
            }
        } else {
            // This runs after the status switch, so for this branch it overrides any ring
            // visibility and cover alpha that the switch set.
            progressBar.setVisibility(View.GONE);
            bookCover.setAlpha(1f);
            View itemView = superViewHolder.itemView;
            if (itemView != null) {
                itemView.setOnClickListener(new ProductItemClickListener(this, product));
            }

        }
    }

    /**
     * Stamps the record with the logged-in user id from LoginHelper and the current wall-clock
     * time.
     */
    private void saveReadRecord(Product product) {
        readRecorder.saveRecord(product, LoginHelper.getUserId(context), System.currentTimeMillis());
    }

    /**
     * On Wi-Fi, the book is opened right away with the flag true, without any prompt. With no
     * network, only a toast is shown. On any other connection, downloadManager is dereferenced, so
     * it must be non-null on that path. A missing record leads to a confirmation dialog, and a
     * record at status 4 may lead to a resume dialog. Every other case calls openBook with the
     * flag false.
     */
    private void handleDownloadClick(Product product, View view) {
        if (CommonUtils.isWifi(context)) {
            openBook(true, product, view);
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastManager.getInstance(context).show(context.getString(BookshelfResources.string.networkError));
        } else {
            DownloadRecord record = downloadManager.findDownload(product.product_id, product.fullState);
            if (record == null && !downloadDisabled) {
                CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(context);
                dialogBuilder.setMessage(context.getString(BookshelfResources.string.downloadPrompt));
                dialogBuilder.setPositiveButton(context.getString(BookshelfResources.string.confirm),
                        new ConfirmDownloadListener(this, product, view));
                dialogBuilder.setNegativeButton(context.getString(BookshelfResources.string.cancel),
                        new CancelDownloadListener(this));
                dialogBuilder.show();
            } else if (downloadManager.getStatus(record) == 4) {
                if (downloadManager.shouldConfirmResume(record) && !downloadDisabled) {
                    CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(context);
                    dialogBuilder.setMessage(context.getString(BookshelfResources.string.resumePrompt));
                    dialogBuilder.setPositiveButton(context.getString(BookshelfResources.string.confirm),
                            new ConfirmResumeListener(this, product, view));
                    dialogBuilder.setNegativeButton(context.getString(BookshelfResources.string.cancel),
                            new CancelResumeListener(this));
                    dialogBuilder.show();
                } else {
                    openBook(true, product, view);
                }
            } else {
                openBook(false, product, view);
            }
        }
    }

    /**
     * Acts on the product's stored downloadStatus rather than on the view, so the result depends
     * on that status having been kept up to date.
     */
    private void handleItemClick(Product product, View view) {
        int status = product.downloadStatus;
        // For status 16, any local file for the book is deleted before the switch below calls
        // restart.
        if (status == 16) {
            File file = BookDownloadManager.getBookFile(product.product_id, product.fullState);
            if (file.exists()) {
                file.delete();
            }
        }
        switch (status) {
            case 2:
                if (downloadManager != null) {
                    downloadManager.pause(product.downloadId);
                }
                break;
            case 4:
                if (downloadManager != null) {
                    // Passes true to resume only when not on Wi-Fi; the flag is simply forwarded
                    // to the manager.
                    if (CommonUtils.isWifi(context)) {
                        downloadManager.resume(false, new long[]{product.downloadId});
                    } else {
                        downloadManager.resume(true, new long[]{product.downloadId});
                    }
                }
                break;
            case 8: {
                // If the file for a status-8 product is gone, the row shows the pause icon and
                // hides the finished icon. A redownload dialog is offered, and break leaves the
                // switch without opening the reader.
                if (!BookDownloadManager.getBookFile(product.product_id, product.fullState).exists()) {
                    view.findViewById(BookshelfResources.id.pauseIcon).setVisibility(View.VISIBLE);
                    view.findViewById(BookshelfResources.id.finishedIcon).setVisibility(View.GONE);
                    CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(context);
                    dialogBuilder.setMessage("\u672c\u5730\u6587\u4ef6\u5df2\u5220\u9664\uff0c\u662f\u5426\u91cd\u65b0\u4e0b\u8f7d");
                    dialogBuilder.setPositiveButton("\u91cd\u65b0\u4e0b\u8f7d", new RedownloadListener(this, product, view));
                    dialogBuilder.setNegativeButton("\u53d6\u6d88\u4e0b\u8f7d", new CancelRedownloadListener(this, product, view));
                    dialogBuilder.show();
                    break;
                }
                // Logs an analytics event carrying the book id before the book is opened.
                AppLogger.trackEvent(context, 1834, 6711, "", "", 0, "ebookid=" + product.product_id);
                DownloadRecordDao recordDao = DownloadRecordDao.getInstance(context);
                if (downloadManager != null) {
                    // Updates lastReadTime in the stored download record. This happens only when a
                    // manager exists and a record is found.
                    DownloadRecord record = downloadManager.findDownload(product.product_id, product.fullState);
                    if (record != null) {
                        record.lastReadTime = System.currentTimeMillis();
                        recordDao.update(record);
                    }
                }
                // Builds the payload for the reader plugin. Optional fields are set only when
                // present, and the file path comes from the download record, so with no manager or
                // no record, no path is set.
                IReaderPluginBook book = new IReaderPluginBook();
                book.setId(product.product_id);
                book.setTitle(product.product_name);
                if (!TextUtils.isEmpty(product.product_desc)) {
                    book.setDesc(product.product_desc);
                }
                if (!CommonUtils.isEmpty(product.author_name)) {
                    book.setAuthor(product.author_name);
                }
                if (downloadManager != null) {
                    DownloadRecord record = downloadManager.findDownload(product.product_id, product.fullState);
                    if (record != null) {
                        book.setPath(record.filePath);
                    }
                }
                if (product.img_url != null) {
                    book.setCover(product.img_url);
                }
                book.setBookType(2);
                // Only a fullState of exactly "1" selects auth type 1001; any other value,
                // including null, selects 0.
                if ("1".equals(product.fullState)) {
                    book.setAuthType(1001);
                } else {
                    book.setAuthType(0);
                }
                // Unlike saveReadRecord, this also stores fullState with the record.
                readRecorder.saveRecordWithState(product, LoginHelper.getUserId(context), System.currentTimeMillis(),
                        product.fullState);
                // Sends the open-book action to the reader plugin package, passing the book
                // serialized to JSON by Gson under params_book_key.
                DDPluginHelper.IntentBuilder intentBuilder = new DDPluginHelper.IntentBuilder();
                intentBuilder.setPackage("com.dangdang.reader.plugin");
                intentBuilder.putValue("plugin_action_key", "action_open_book");
                intentBuilder.putValue("params_book_key", new Gson().toJson(book));
                DDPluginHelper.transferHostOrPlugin(context, intentBuilder);
                break;
            }
            case 16:
                if (downloadManager != null) {
                    // A status-16 item restarts by downloadId, after the file deletion done above.
                    downloadManager.restart(product.downloadId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds the reader service using the application context, so the binding does not hold a
     * reference to the activity. What happens next is left to ReaderBindCallback, which is given
     * the connection, the clicked view, the book and the isOnlyRead flag.
     */
    private void openBook(boolean isOnlyRead, Product book,
            View clickView) {

        IServiceConnect sc = new ReaderServiceConnection(
                context.getApplicationContext());

        sc.bindService(new ReaderBindCallback(this, sc,
                clickView, book, isOnlyRead));
    }

}
