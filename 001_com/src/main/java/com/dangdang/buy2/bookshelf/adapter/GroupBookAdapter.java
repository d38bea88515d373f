/*
 * Binds bookshelf group rows of Product items and shows each row in one of two layouts: an edit
 * layout with select and deselect buttons, or a normal layout that shows download or reading state
 * from Product.downloadStatus. onBind records each holder with its product in holderProductMap, so
 * refreshItems can later redraw the status views of those rows without a full rebind. The static
 * helpers take the adapter as their first argument and read or change its fields. toggleSelection
 * keeps selectAmount and selectedProducts in step and posts a BookRemoveGroup. handleBookClick and
 * handleDownloadStateClick choose between dialogs, download actions and opening the book. A book
 * is opened either by binding the reader service or by sending a JSON-serialised IReaderPluginBook
 * to the reader plugin.
 */
package com.dangdang.buy2.bookshelf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dangdang.buy2.bookshelf.BookshelfResources;
import com.dangdang.buy2.bookshelf.manager.ReadRecordManager;
import com.dangdang.buy2.bookshelf.model.BookRemoveGroup;
import com.dangdang.buy2.bookshelf.model.IReaderGroup;
import com.dangdang.buy2.bookshelf.model.Product;
import com.dangdang.buy2.bookshelf.view.RoundProgressBar;
import com.dangdang.core.download.DownloadManager;
import com.dangdang.core.download.DownloadRecord;
import com.dangdang.core.download.db.DownloadDao;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.plugin.DDPluginHelper;
import com.dangdang.plugin.IServiceConnect;
import com.dangdang.reader.plugin.domain.IReaderPluginBook;
import com.dangdang.reader.plugin.service.ReaderServiceConnection;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GroupBookAdapter extends SuperAdapter {
    /**
     * When true, handleBookClick shows neither the download confirmation dialog nor the resume
     * confirmation dialog.
     */
    boolean downloadLocked;
    /**
     * Copied into the IReaderGroup event posted after a downloaded book is opened; no code in this
     * class assigns it.
     */
    int clickPosition;
    /**
     * Built once per adapter and shared by every cover load in onBind.
     */
    private DisplayImageOptions imageOptions;
    Context context;
    /**
     * Count of products selected in edit mode; toggleSelection adjusts it and clearSelectAmount
     * zeroes it.
     */
    int selectAmount;
    /**
     * Read only by onBind, so a change shows on each row when that row is next bound; refreshItems
     * ignores it.
     */
    boolean editMode = false;
    /**
     * Products selected in edit mode; every BookRemoveGroup event holds a reference to this same
     * list object.
     */
    List<Product> selectedProducts = new ArrayList();
    /**
     * Filled by onBind. Binding a recycled holder again replaces its entry, so each holder maps to
     * the product it last showed.
     */
    Map<SuperViewHolder, Product> holderProductMap = new HashMap();
    ReadRecordManager readRecordManager;
    DownloadManager downloadManager;

    public GroupBookAdapter(Context mContext, List<Product> items, int layoutResId, DownloadManager downloadManager) {
        super(mContext, items, layoutResId);
        // Covers are cached on disk but not in memory, are decoded as RGB_565 (2 bytes per pixel),
        // and show the default cover while loading, on failure and for an empty URL.
        this.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).showImageOnLoading(BookshelfResources.drawable.default_book_cover)
                .showImageOnFail(BookshelfResources.drawable.default_book_cover).showImageForEmptyUri(BookshelfResources.drawable.default_book_cover)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        this.context = mContext;
        this.downloadManager = downloadManager;
        // The field has no initializer, so each adapter creates its own ReadRecordManager here.
        if(this.readRecordManager == null) {
            this.readRecordManager = new ReadRecordManager(this.context);
        }

    }

    /**
     * Resets only the counter that BookRemoveGroup events carry; selectedProducts is not touched
     * here.
     */
    public final void clearSelectAmount() {
        this.selectAmount = 0;
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * onBind tags the buttons with their row position, so a click whose view now shows another row
     * does nothing. classify "0" means selected: "0" flips to "1" and decrements the count, and
     * any other value, null included, flips to "0" and increments it.
     */
    static void toggleSelection(GroupBookAdapter adapter, View view, int position, Product product, Button selectedButton, Button unselectedButton) {
        if (((Integer) view.getTag()).intValue() == position) {
            if ("0".equals(product.classify)) {
                product.classify = "1";
                selectedButton.setVisibility(8);
                unselectedButton.setVisibility(0);
                adapter.selectAmount--;
                adapter.selectedProducts.remove(product);
            } else {
                product.classify = "0";
                selectedButton.setVisibility(0);
                unselectedButton.setVisibility(8);
                adapter.selectAmount++;
                adapter.selectedProducts.add(product);
            }
            // The event carries the new count and the live selection list, not a copy, so later
            // toggles change what earlier receivers see.
            BookRemoveGroup group = new BookRemoveGroup();
            group.selectAmount = adapter.selectAmount;
            group.removeBookList = adapter.selectedProducts;
            EventBus.getDefault().post(group);
        }
    }

    /**
     * On Wi-Fi the book opens at once with alreadyBuy true. With no network a toast is shown. On
     * other connections the existing download record decides between a confirmation dialog and
     * opening directly.
     */
    static void handleBookClick(GroupBookAdapter adapter, Product product, View view) {
        if (CommonUtils.isWifiConnected(adapter.context)) {
            adapter.openBookViaService(true, product, view);
        } else if (!NetworkUtils.isNetworkAvailable(adapter.context)) {
            ToastManager.with(adapter.context).show(adapter.context.getString(BookshelfResources.string.network_error));
        } else {
            DownloadRecord record = adapter.downloadManager.findDownload(product.product_id, product.fullState);
            // No record yet: ask before starting a download on a non-Wi-Fi connection, unless
            // downloadLocked suppresses the dialog.
            if (record == null && !adapter.downloadLocked) {
                CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(adapter.context);
                dialogBuilder.setMessage(adapter.context.getString(BookshelfResources.string.download_confirm_message));
                dialogBuilder.setPositiveButton(adapter.context.getString(BookshelfResources.string.confirm),
                        new DownloadConfirmListener(adapter, product, view));
                dialogBuilder.setNegativeButton(adapter.context.getString(BookshelfResources.string.cancel),
                        new DownloadCancelListener(adapter));
                dialogBuilder.show();
            } else if (adapter.downloadManager.getDownloadStatus(record) == 4) {
                if (adapter.downloadManager.requiresConfirmation(record) && !adapter.downloadLocked) {
                    CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(adapter.context);
                    dialogBuilder.setMessage(adapter.context.getString(BookshelfResources.string.resume_confirm_message));
                    dialogBuilder.setPositiveButton(adapter.context.getString(BookshelfResources.string.confirm),
                            new ResumeConfirmListener(adapter, product, view));
                    dialogBuilder.setNegativeButton(adapter.context.getString(BookshelfResources.string.cancel),
                            new ResumeCancelListener(adapter));
                    dialogBuilder.show();
                } else {
                    adapter.openBookViaService(true, product, view);
                }
            } else {
                // Any other record status opens with alreadyBuy false.
                adapter.openBookViaService(false, product, view);
            }
        }
    }

    /**
     * Skips every network check that handleBookClick makes.
     */
    static void openBook(GroupBookAdapter adapter, Product product, View view) {
        adapter.openBookViaService(false, product, view);
    }

    @Override
    public final void onBind(Object holder1, int viewType, int position, Object item) {
        SuperViewHolder holder = (SuperViewHolder)holder1;
        Product viewItem = (Product)item;
        // Recorded before any view work, so refreshItems can reach this holder even if a later
        // step returns early.
        this.holderProductMap.put(holder, viewItem);
        holder.setText(BookshelfResources.id.book_name_tv, viewItem.product_name);
        ImageView bookcoverImv = (ImageView)holder.getView(BookshelfResources.id.bookcover_imv);
        ImageView entityImv = (ImageView)holder.getView(BookshelfResources.id.entity_imv);
        Product view = viewItem;
        ImageLoader.getInstance().displayImage(view.img_url, bookcoverImv, this.imageOptions);
        ImageView readProgressImv = (ImageView)holder.getView(BookshelfResources.id.read_progress_imv);
        TextView readStatusTv = (TextView)holder.getView(BookshelfResources.id.read_status_tv);
        TextView readPercentTv = (TextView)holder.getView(BookshelfResources.id.read_percent_tv);
        RoundProgressBar downloadProgressPrb = (RoundProgressBar)holder.getView(BookshelfResources.id.download_progress_prb);
        ImageView startDownloadImv = (ImageView)holder.getView(BookshelfResources.id.start_download_imv);
        ImageView download2Paused = (ImageView)holder.getView(BookshelfResources.id.download_paused_imv);
        Button addListBtn = (Button)holder.getView(BookshelfResources.id.add_list_btn);
        Button removeBackBtn = (Button)holder.getView(BookshelfResources.id.remove_back_btn);
        // These position tags are what toggleSelection compares against when a button is clicked.
        addListBtn.setTag(Integer.valueOf(position));
        removeBackBtn.setTag(Integer.valueOf(position));
        View itemView = holder.itemView;
        int status;
        // In edit mode every download and reading indicator is hidden. classify "1" (unselected)
        // shows the add button, and anything else shows the remove button.
        if(this.editMode) {
            entityImv.setVisibility(0);
            if("1".equals(((Product)viewItem).classify)) {
                removeBackBtn.setVisibility(8);
                addListBtn.setVisibility(0);
            } else {
                addListBtn.setVisibility(8);
                removeBackBtn.setVisibility(0);
            }

            // Long-press is turned off while editing and turned back on in the normal layout
            // below, because holders are reused across modes.
            itemView.setLongClickable(false);
            bookcoverImv.setAlpha(1.0F);
            download2Paused.setVisibility(8);
            downloadProgressPrb.setVisibility(8);
            startDownloadImv.setVisibility(8);
            readProgressImv.setVisibility(8);
            readStatusTv.setVisibility(8);
            readPercentTv.setVisibility(8);
        } else {
            entityImv.setVisibility(8);
            addListBtn.setVisibility(8);
            removeBackBtn.setVisibility(8);
            itemView.setLongClickable(true);
            // Status values with no case (for example 3) change none of these views, so a recycled
            // row keeps whatever an earlier bind set.
            status = ((Product)viewItem).downloadStatus;
            AppLogger.debug(((Product)viewItem).product_name, "status=" + ((Product)viewItem).downloadStatus);
            long completeSize;
            switch(status) {
                case 0:
                    bookcoverImv.setAlpha(1.0F);
                    download2Paused.setVisibility(8);
                    downloadProgressPrb.setVisibility(8);
                    startDownloadImv.setVisibility(0);
                    readProgressImv.setVisibility(8);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
                    break;
                case 1:
                    download2Paused.setVisibility(8);
                    bookcoverImv.setAlpha(1.0F);
                    downloadProgressPrb.setVisibility(8);
                    readProgressImv.setVisibility(8);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
                    startDownloadImv.setVisibility(0);
                    break;
                case 2:
                    download2Paused.setVisibility(8);
                    bookcoverImv.setAlpha(0.4F);
                    startDownloadImv.setVisibility(0);
                    readProgressImv.setVisibility(8);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
                    // totalBytes must be positive to avoid dividing by zero. The multiplication
                    // runs in long before the division, so 3000000 of 12000000 bytes gives
                    // 300000000 / 12000000 = 25.
                    if(((Product)viewItem).totalBytes > 0L) {
                        int readPercent = (int)(((Product)viewItem).currentBytes * 100L / ((Product)viewItem).totalBytes);
                        if(readPercent >= 0) {
                            downloadProgressPrb.setVisibility(0);
                            downloadProgressPrb.setProgress(readPercent);
                        }
                    }
                    break;
                // The paused icon is shown. The percentage is stored in the bar, but the bar
                // itself stays hidden.
                case 4:
                    download2Paused.setVisibility(0);
                    bookcoverImv.setAlpha(0.4F);
                    startDownloadImv.setVisibility(0);
                    readProgressImv.setVisibility(8);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
                    if(((Product)viewItem).totalBytes > 0L) {
                        downloadProgressPrb.setVisibility(8);
                        completeSize = ((Product)viewItem).currentBytes;
                        downloadProgressPrb.setProgress((int)(completeSize * 100L / ((Product)viewItem).totalBytes));
                    }
                    break;
                case 8:
                    download2Paused.setVisibility(8);
                    bookcoverImv.setAlpha(1.0F);
                    // Completed download: the start icon and the bar are hidden, and the reading
                    // state decides which read view appears.
                    downloadProgressPrb.setProgress(100);
                    downloadProgressPrb.setVisibility(8);
                    startDownloadImv.setVisibility(8);
                    readProgressImv.setVisibility(0);
                    // readProgress is compared as a string. "0.0" shows only the unread icon.
                    // Otherwise a fullState of "0" shows the status text, and any other fullState
                    // shows text such as 阅读12.5% for readProgress "12.5".
                    if(!"0.0".equals(((Product)viewItem).readProgress)) {
                        readProgressImv.setVisibility(8);
                        if("0".equals(((Product)viewItem).fullState)) {
                            readPercentTv.setVisibility(8);
                            readStatusTv.setVisibility(0);
                        } else {
                            readPercentTv.setVisibility(0);
                            readStatusTv.setVisibility(8);
                            readPercentTv.setText("阅读" + ((Product)viewItem).readProgress + "%");
                        }
                    } else {
                        readPercentTv.setVisibility(8);
                        readStatusTv.setVisibility(8);
                    }
                    break;
                // Shows the start icon at full opacity.
                case 16:
                    download2Paused.setVisibility(8);
                    downloadProgressPrb.setVisibility(8);
                    bookcoverImv.setAlpha(1.0F);
                    startDownloadImv.setVisibility(0);
                    readProgressImv.setVisibility(8);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
            }
        }

        // New listeners are attached on every bind so that each captures this row's current
        // position, product and button pair.
        addListBtn.setOnClickListener(new AddListClickListener(this, addListBtn, position, viewItem, removeBackBtn));
        removeBackBtn.setOnClickListener(new RemoveBackClickListener(this, removeBackBtn, position, viewItem, addListBtn));
        // With no download manager, the row gets no item click listener here and the bar is
        // hidden. Rows of kind "1" get the download click handler. All other rows drop the
        // download indicators and open through the reader service.
        if(this.downloadManager == null || "1".equals(((Product)viewItem).kinds)) {
            if(this.downloadManager == null) {
                downloadProgressPrb.setVisibility(8);
                bookcoverImv.setAlpha(1.0F);
                return;
            }

            // The position tag is set before the listener is attached, keeping the tag and the
            // listener on the same row.
            itemView.setTag(Integer.valueOf(position));
            if(itemView != null) {
                itemView.setOnClickListener(new DownloadBookClickListener(this, itemView, position, viewItem, removeBackBtn, addListBtn));
            }
        } else {
            // Hides the indicators the status switch may have just shown, since these rows are not
            // driven by download state.
            readProgressImv.setVisibility(8);
            startDownloadImv.setVisibility(8);
            downloadProgressPrb.setVisibility(8);
            bookcoverImv.setAlpha(1.0F);
            itemView.setTag(Integer.valueOf(position));
            if(itemView != null) {
                itemView.setOnClickListener(new ServiceBookClickListener(this, itemView, position, viewItem, removeBackBtn, addListBtn));
            }
        }

    }

    /**
     * Binds the reader service with the application context and lets ReaderServiceCallback carry
     * the view, product and alreadyBuy flag to the point where the binding completes.
     */
    private void openBookViaService(boolean alreadyBuy, Product product, View v) {
        IServiceConnect sc = new ReaderServiceConnection<>(this.context.getApplicationContext());
        sc.bindService(new ReaderServiceCallback(this, sc, v, product, alreadyBuy));
    }

    /**
     * Redraws only the holders recorded in holderProductMap. HashMap iteration order is
     * unspecified, so the order in which rows are redrawn is not fixed.
     */
    public final void refreshItems() {
        for(SuperViewHolder holder : this.holderProductMap.keySet()) {
            if(holder == null) {
                continue;
            }
            // A holder mapped to null is skipped, so a row is redrawn only if onBind recorded a
            // product for it.
            Product product = this.holderProductMap.get(holder);
            if(product == null) {
                continue;
            }

            ImageView bookcoverImv = (ImageView)holder.getView(BookshelfResources.id.bookcover_imv);
            ImageView readProgressImv = (ImageView)holder.getView(BookshelfResources.id.read_progress_imv);
            TextView readStatusTv = (TextView)holder.getView(BookshelfResources.id.read_status_tv);
            TextView readPercentTv = (TextView)holder.getView(BookshelfResources.id.read_percent_tv);
            RoundProgressBar downloadProgressPrb = (RoundProgressBar)holder.getView(BookshelfResources.id.download_progress_prb);
            ImageView startDownloadImv = (ImageView)holder.getView(BookshelfResources.id.start_download_imv);
            ImageView download2Paused = (ImageView)holder.getView(BookshelfResources.id.download_paused_imv);
            // Mirrors the normal-mode switch in onBind without checking editMode, with a few
            // differences: status 0 repeats the kind/manager override, and status 1 shows an empty
            // progress bar.
            int status = product.downloadStatus;
            AppLogger.debug(product.product_name, "status=" + product.downloadStatus);
            switch(status) {
                case 0:
                    bookcoverImv.setAlpha(1.0F);
                    startDownloadImv.setVisibility(0);
                    readProgressImv.setVisibility(8);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
                    // Same override as the final branch of onBind: non-kind-"1" rows with a
                    // manager drop their download indicators.
                    if(this.downloadManager != null && !"1".equals(product.kinds)) {
                        readProgressImv.setVisibility(8);
                        readStatusTv.setVisibility(8);
                        readPercentTv.setVisibility(8);
                        startDownloadImv.setVisibility(8);
                        downloadProgressPrb.setVisibility(8);
                        bookcoverImv.setAlpha(1.0F);
                    }
                    break;
                case 1:
                    // Unlike onBind, status 1 shows the progress bar at 0 next to the start icon.
                    downloadProgressPrb.setVisibility(0);
                    downloadProgressPrb.setProgress(0);
                    readProgressImv.setVisibility(8);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
                    startDownloadImv.setVisibility(0);
                    break;
                case 2:
                    download2Paused.setVisibility(8);
                    bookcoverImv.setAlpha(0.4F);
                    startDownloadImv.setVisibility(0);
                    readProgressImv.setVisibility(8);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
                    if(product.totalBytes <= 0L) {
                        // an unknown size skips the rest of this item
                        continue;
                    }
                    // For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                    int progress = (int)(product.currentBytes * 100L / product.totalBytes);
                    AppLogger.debug(product.product_name, "progress=" + progress);
                    if(progress >= 0) {
                        downloadProgressPrb.setVisibility(0);
                        downloadProgressPrb.setProgress(progress);
                    }
                    break;
                case 4:
                    // The paused icon is shown and the bar stays hidden, though it is still given
                    // the current percentage below.
                    download2Paused.setVisibility(0);
                    downloadProgressPrb.setVisibility(8);
                    if(product.totalBytes <= 0L) {
                        // an unknown size skips the rest of this item
                        continue;
                    }
                    downloadProgressPrb.setVisibility(8);
                    readProgressImv.setVisibility(8);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
                    downloadProgressPrb.setProgress((int)(product.currentBytes * 100L / product.totalBytes));
                    break;
                case 8:
                    bookcoverImv.setAlpha(1.0F);
                    // Completed downloads follow the same readProgress and fullState rules as
                    // onBind.
                    downloadProgressPrb.setProgress(100);
                    downloadProgressPrb.setVisibility(8);
                    startDownloadImv.setVisibility(8);
                    readProgressImv.setVisibility(0);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
                    if(!"0.0".equals(product.readProgress)) {
                        readProgressImv.setVisibility(8);
                        if("0".equals(product.fullState)) {
                            readPercentTv.setVisibility(8);
                            readStatusTv.setVisibility(0);
                        } else {
                            readPercentTv.setVisibility(0);
                            readStatusTv.setVisibility(8);
                            readPercentTv.setText("阅读" + product.readProgress + "%");
                        }
                    } else {
                        readPercentTv.setVisibility(8);
                        readStatusTv.setVisibility(8);
                    }
                    break;
                case 16:
                    // The fail reason is queried on every refresh, so a row failing with reason
                    // 1010 raises this toast each time refreshItems runs.
                    if(this.downloadManager != null && this.downloadManager.getFailReason(product.downloadId) == 1010) {
                        ToastManager.with(this.context).show("抱歉，此书暂时无法下载");
                    }

                    // Unlike onBind, a failed row is dimmed to 0.4 opacity.
                    bookcoverImv.setAlpha(0.4F);
                    startDownloadImv.setVisibility(0);
                    readProgressImv.setVisibility(8);
                    readStatusTv.setVisibility(8);
                    readPercentTv.setVisibility(8);
                    downloadProgressPrb.setVisibility(8);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Acts on the current download status: 2 pauses, 4 resumes, 8 opens the local file or offers
     * to download it again, and 16 deletes any local file and restarts. Every manager call is
     * skipped when the adapter has no download manager.
     */
    static void handleDownloadStateClick(GroupBookAdapter adapter, Product product, View view) {
        int status = product.downloadStatus;
        // The local book file is removed before the restart call in the switch, so the restarted
        // download does not start from an existing file.
        if (status == 16) {
            File file = DownloadManager.getBookFile(product.product_id, product.fullState);
            if (file.exists()) {
                file.delete();
            }
        }
        switch (status) {
            case 2:
                if (adapter.downloadManager != null) {
                    adapter.downloadManager.pauseDownload(product.downloadId);
                }
                break;
            case 4:
                if (adapter.downloadManager != null) {
                    // Resumes with false on Wi-Fi and with true on any other connection.
                    if (CommonUtils.isWifiConnected(adapter.context)) {
                        adapter.downloadManager.resumeDownload(false, new long[]{product.downloadId});
                        break;
                    }
                    adapter.downloadManager.resumeDownload(true, new long[]{product.downloadId});
                }
                break;
            case 8:
            {
                // The record says complete but the file is gone, so the row is switched back to
                // its start-download look before asking whether to download again.
                if (!DownloadManager.getBookFile(product.product_id, product.fullState).exists()) {
                    view.findViewById(BookshelfResources.id.start_download_imv).setVisibility(0);
                    view.findViewById(BookshelfResources.id.read_progress_imv).setVisibility(8);
                    view.findViewById(BookshelfResources.id.read_status_tv).setVisibility(8);
                    view.findViewById(BookshelfResources.id.read_percent_tv).setVisibility(8);
                    CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(adapter.context);
                    dialogBuilder.setMessage("本地文件已删除，是否重新下载");
                    dialogBuilder.setPositiveButton("重新下载", new RedownloadClickListener(adapter, product, view));
                    dialogBuilder.setNegativeButton("取消下载", new CancelRedownloadClickListener(adapter, product, view));
                    dialogBuilder.show();
                    break;
                }
                // Reached only when the file exists; logs the open with the book id before the
                // record and plugin steps.
                AppLogger.trackEvent(adapter.context, 1834, 6711, "", "", 0, "ebookid=" + product.product_id);
                DownloadDao downloadDao = DownloadDao.getInstance(adapter.context);
                if (adapter.downloadManager != null) {
                    // Stamps the stored download record with the current time so the open is saved
                    // as its last read time.
                    DownloadRecord record = adapter.downloadManager.findDownload(product.product_id, product.fullState);
                    record.lastReadTime = System.currentTimeMillis();
                    downloadDao.update(record);
                }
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
                    // Looks the record up again to pass the downloaded file's path to the reader.
                    book.setPath(adapter.downloadManager.findDownload(product.product_id, product.fullState).filePath);
                }
                if (product.img_url != null) {
                    book.setCover(product.img_url);
                }
                book.setBookType(2);
                // A fullState of "1" sends auth type 1001; any other value sends 0.
                if ("1".equals(product.fullState)) {
                    book.setAuthType(1001);
                } else {
                    book.setAuthType(0);
                }
                // The read record is saved before the plugin is asked to open the book.
                adapter.readRecordManager.saveReadRecord(product, LoginHelper.getUserId(adapter.context),
                        System.currentTimeMillis(), product.fullState);
                // The plugin receives the open-book action plus the book serialised to JSON with
                // Gson under the params key.
                DDPluginHelper.IntentBuilder builder = new DDPluginHelper.IntentBuilder();
                builder.setPackage("com.dangdang.reader.plugin");
                builder.putValue("plugin_action_key", "action_open_book");
                builder.putValue("params_book_key", new com.google.gson.Gson().toJson(book));
                DDPluginHelper.transferHostOrPlugin(adapter.context, builder);
                // Tells subscribers which product and position were just read.
                IReaderGroup group = new IReaderGroup();
                group.haveRead = true;
                group.clickPosition = adapter.clickPosition;
                group.productId = product.product_id;
                EventBus.getDefault().post(group);
                break;
            }
            case 16:
                // Restarts using the same download id, after the file deletion above.
                if (adapter.downloadManager != null) {
                    adapter.downloadManager.restartDownload(product.downloadId);
                }
                break;
            default:
                break;
        }
    }
}
