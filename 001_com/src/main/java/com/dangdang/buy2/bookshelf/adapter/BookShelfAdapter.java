/*
 * Binds bookshelf grid rows and turns taps on them into open, download or selection actions. Rows
 * of item view type 1 show a group tile with up to four cover thumbnails taken from coverProducts.
 * Other rows show one book with overlays for its download state and reading progress, plus join
 * and cancel buttons in edit mode. The static helpers take the adapter as an explicit argument and
 * work on its package-visible fields: selectedProducts and selectedCount (posted as BookAddGroup),
 * position (posted as IReadBook after opening) and holderProducts. refreshDownloadStates uses
 * holderProducts to redraw overlays in place after product.downloadStatus changes, without a full
 * rebind.
 */
package com.dangdang.buy2.bookshelf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dangdang.buy2.bookshelf.BookshelfResources;
import com.dangdang.buy2.bookshelf.model.BookAddGroup;
import com.dangdang.buy2.bookshelf.model.IReadBook;
import com.dangdang.buy2.bookshelf.model.Product;
import com.dangdang.buy2.bookshelf.record.ReadRecordManager;
import com.dangdang.buy2.bookshelf.request.BookInfoRequest;
import com.dangdang.buy2.bookshelf.view.RoundProgressBar;
import com.dangdang.core.download.BookDownloadManager;
import com.dangdang.core.download.DownloadTask;
import com.dangdang.core.download.db.DownloadDao;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.NetStateUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.plugin.DDPluginHelper;
import com.dangdang.plugin.IServiceConnect;
import com.dangdang.reader.plugin.service.IReaderPluginBook;
import com.dangdang.reader.plugin.service.ReaderServiceConnection;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 书籍 Adapter
 */
public class BookShelfAdapter extends SuperAdapter {
	private boolean	selectAll;

	Context			context;
	private boolean			enabled	= true;
	/**
	 * Scratch list refilled on every group-tile bind; it never holds more than four products.
	 */
	private List<Product>	coverItems;
	private ReadRecordManager readRecorder;
	/**
	 * Position of the last clicked book, written by handleBookClick and posted by openBook inside
	 * IReadBook.
	 */
	int position;
	// 正在被选中的item
	List<Product>	selectedProducts;
	// 已经选择的项的数量
	int				selectedCount;
	// 是不是编辑模式
	boolean			editMode;
	/**
	 * While true, handleBookClick shows neither mobile-data confirmation dialog.
	 */
	boolean			downloadBlocked;

	// 已绑定的 holder 与对应书籍
	Map<SuperViewHolder, Product>	holderProducts;
	/**
	 * May be null; onBind then hides every download overlay and attaches no click listener to book
	 * rows.
	 */
	BookDownloadManager	downloadManager;
	private long						screenWidth;
	/**
	 * Shared cover options: disk cache only, RGB_565 bitmaps, and the default cover while loading,
	 * on failure and for an empty URI.
	 */
	private DisplayImageOptions imageOptions;
	
	/**
	 * The attach listener supplies item view types, where onBind treats 1 as a group tile;
	 * selection, holder tracking, image options and the read-record manager start fresh here.
	 */
	public BookShelfAdapter(Context context, List<Product> dataList,org.byteam.superadapter.IMulItemViewType<Product> attachListener, BookDownloadManager downloadManager) {
		super(context, dataList,attachListener);
		coverItems = new ArrayList<Product>();
		selectedProducts = new ArrayList<Product>();
		editMode = false;
		holderProducts = new HashMap<SuperViewHolder, Product>();
		imageOptions= new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).showImageOnLoading(BookshelfResources.drawable.defaultCover).showImageOnFail(BookshelfResources.drawable.defaultCover).showImageForEmptyUri(BookshelfResources.drawable.defaultCover).bitmapConfig(Bitmap.Config.RGB_565).build();
		this.context = context;
		this.downloadManager = downloadManager;
		screenWidth = StringUtils.getScreenWidth(this.context);
		if (readRecorder == null) {
			readRecorder = new ReadRecordManager(this.context);
		}
	}

	/**
	 * Resets only the counter; selectedProducts and each product's is_grouped flag keep their
	 * values.
	 */
	public final void clearSelectedCount() {
		this.selectedCount = 0;
	}

	/**
	 * Empties selectedProducts but leaves selectedCount unchanged, so callers that reset the
	 * selection also call clearSelectedCount.
	 */
	public final void setProducts(List<Product> coverProduct) {
		this.coverProducts = coverProduct;
		selectedProducts.clear();
	}

	/**
	 * Only stores the flag; each row reflects it at its next onBind.
	 */
	public final void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public final void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

	/**
	 * Source of the group tile's thumbnails; while it is null, onBind loads no thumbnails for the
	 * tile.
	 */
	private List<Product>	coverProducts;

	// 点击书籍：本地已有文件则直接打开，否则按网络状态处理下载
	static void handleBookClick(BookShelfAdapter adapter, int position, Product product, View view) {
		// The click is logged before any branch runs, whatever the outcome.
		AppLogger.onEvent(adapter.context, 1830, 6706, "", "", 0, "");
		// Kept so openBook can report which row was opened.
		adapter.position = position;
		File file = BookDownloadManager.getBookFile(product.product_id, "");
		File file1 = BookDownloadManager.getBookFile(product.product_id, "");
		// A finished status (8), an existing file and a task of kind "1" open the book at once;
		// the next branch does the same for kind "0". Both clear fullState before opening.
		if (adapter.downloadManager.hasTask(product.product_id, "1") && file.exists() && product.downloadStatus == 8) {
			product.fullState = "";
			adapter.openBook(product);
		} else if (adapter.downloadManager.hasTask(product.product_id, "0") && file1.exists() && product.downloadStatus == 8) {
			product.fullState = "";
			adapter.openBook(product);
		} else if (NetworkUtils.isWifi(adapter.context)) {
			if (!TextUtils.isEmpty(product.download_url) && !"".equals(product.download_url)
					&& product.download_url != null) {
				adapter.handleDownloadStatus(true, product, view);
			} else {
				adapter.checkAndDownload(true, product, view);
			}
		} else if (!NetStateUtils.isConnected(adapter.context)) {
			int status = product.downloadStatus;
			if (!adapter.downloadManager.hasTask(product.product_id, product.fullState)) {
				ToastManager.getInstance(adapter.context).show(adapter.context.getString(BookshelfResources.string.noNetworkTip));
			} else {
				switch (status) {
				case 2: // 正在下载
					if (adapter.downloadManager != null) {
						adapter.downloadManager.pause(product.downloadId);
					}
					break;

				case 4: // 下载暂停
					if (adapter.downloadManager != null) {
						ToastManager.getInstance(adapter.context).show(adapter.context.getString(BookshelfResources.string.noNetworkTip));
					}
					break;

				case 8: // 下载完成
					// When the file of a finished book is gone, the download icon returns and the
					// finished and unread markers are hidden before the redownload dialog appears.
					if (!BookDownloadManager.getBookFile(product.product_id, product.fullState).exists()) {
						view.findViewById(BookshelfResources.id.imgDownload).setVisibility(View.VISIBLE);
						view.findViewById(BookshelfResources.id.imgFinished).setVisibility(View.GONE);
						view.findViewById(BookshelfResources.id.tvUnread).setVisibility(View.GONE);
						CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(adapter.context);
						dialog.setMessage("本地文件已删除，是否重新下载");
						dialog.setPositiveButton("", new OfflineRedownloadListener(adapter, product));
						dialog.setNegativeButton("", new OfflineRedownloadCancelListener(adapter, product, view));
						dialog.show();
						break;
					}
					adapter.openBook(product);
					break;

				case 16: // 下载失败
					if (adapter.downloadManager != null) {
						adapter.downloadManager.restart(product.downloadId);
					}
					break;

				default:
					break;
				}
			}
		} else {
			// On mobile data, a book with no task asks for confirmation before the first download.
			// A paused task that needs mobile confirmation asks before resuming, a paused task
			// that does not goes to handleDownloadStatus, and any other state fetches book info.
			DownloadTask task = adapter.downloadManager.getTask(product.product_id, product.fullState);
			if (task == null && !adapter.downloadBlocked) {
				CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(adapter.context);
				dialog.setMessage(adapter.context.getString(BookshelfResources.string.mobileDownloadTip));
				dialog.setPositiveButton(adapter.context.getString(BookshelfResources.string.confirmDownload), new MobileDownloadListener(adapter, product, view));
				dialog.setNegativeButton(adapter.context.getString(BookshelfResources.string.cancel), new MobileDownloadCancelListener(adapter));
				dialog.show();
			} else if (adapter.downloadManager.getStatus(task) == 4) {
				if (adapter.downloadManager.needMobileConfirm(task) && !adapter.downloadBlocked) {
					CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(adapter.context);
					dialog.setMessage(adapter.context.getString(BookshelfResources.string.mobileResumeTip));
					dialog.setPositiveButton(adapter.context.getString(BookshelfResources.string.continueDownload), new MobileResumeListener(adapter, product, view));
					dialog.setNegativeButton(adapter.context.getString(BookshelfResources.string.cancel), new MobileResumeCancelListener(adapter));
					dialog.show();
				} else {
					adapter.handleDownloadStatus(true, product, view);
				}
			} else {
				adapter.checkAndDownload(false, product, view);
			}
		}
	}

	// 切换书籍的分组选中状态
	static void toggleGroupSelection(BookShelfAdapter adapter, View view, int position, Product product, Button shownButton, Button hiddenButton) {
		// The view must carry an Integer tag; onBind tags both buttons with the row position, and
		// a mismatched tag leaves the selection unchanged.
		if ((Integer) view.getTag() == position) {
			if (!product.is_grouped) {
				product.is_grouped = true;
				shownButton.setVisibility(View.VISIBLE);
				hiddenButton.setVisibility(View.GONE);
				// Example: selecting two books gives selectedCount 2 with both in the list;
				// tapping cancel on one drops them to 1.
				adapter.selectedCount++;
				adapter.selectedProducts.add(product);
			} else {
				product.is_grouped = false;
				shownButton.setVisibility(View.GONE);
				hiddenButton.setVisibility(View.VISIBLE);
				adapter.selectedCount--;
				adapter.selectedProducts.remove(product);
			}
			BookAddGroup group = new BookAddGroup();
			group.selectAmount = adapter.selectedCount;
			// The event carries the adapter's own list reference, so later selection changes are
			// visible through it.
			group.bookList = adapter.selectedProducts;
			EventBus.getDefault().post(group);
		}
	}

	/**
	 * Always fetches book info with fromDetail false.
	 */
	static void requestBookInfo(BookShelfAdapter adapter, Product product, View view) {
		adapter.checkAndDownload(false, product, view);
	}

	static void showConfirmDialog(BookShelfAdapter adapter, Product product, String message) {
		CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(adapter.context);
		dialog.setMessage(message);
		// Only the positive button gets the product; the cancel listener receives just the
		// adapter.
		dialog.setPositiveButton(adapter.context.getString(BookshelfResources.string.confirm), new ConfirmDialogListener(adapter, product));
		dialog.setNegativeButton(adapter.context.getString(BookshelfResources.string.cancel), new ConfirmDialogCancelListener(adapter));
		dialog.show();
	}

	/**
	 * Passes fromDetail through unchanged.
	 */
	static void handleDownload(BookShelfAdapter adapter, boolean fromDetail, Product product, View view) {
		adapter.handleDownloadStatus(fromDetail, product, view);
	}

	/**
	 * Binds one row. A group tile gets thumbnails and the edit-mode mark. A book row gets its
	 * title, cover, edit-mode buttons, download overlays and a click listener. A new listener is
	 * attached on each bind, so it always holds the current position and product.
	 */
	@Override
	public final void onBind(final Object holderobj, final int itemViewType, final int position, final Object dataobj) {
		// SuperAdapter hands over untyped objects, so both are cast here.
		final SuperViewHolder holder=(SuperViewHolder) holderobj;
		final Product product=(Product)dataobj;
		if (itemViewType == 1) {
			RelativeLayout rl_coverContainer = (RelativeLayout) holder.getView(BookshelfResources.id.coverContainer);
			ImageView iv_cover1 = (ImageView) holder.getView(BookshelfResources.id.cover1);
			ImageView iv_cover2 = (ImageView) holder.getView(BookshelfResources.id.cover2);
			ImageView iv_cover3 = (ImageView) holder.getView(BookshelfResources.id.cover3);
			ImageView iv_cover4 = (ImageView) holder.getView(BookshelfResources.id.cover4);
			ImageView iv_selectMark = (ImageView) holder.getView(BookshelfResources.id.selectMark);

			final ImageView[] ivArray = { iv_cover1, iv_cover2, iv_cover3, iv_cover4 };
			rl_coverContainer.setVisibility(View.VISIBLE);

			// Takes at most four covers: a count of 6 uses the first four, 3 uses all three, and 0
			// leaves coverItems empty so the loop touches no image.
			if (coverProducts != null) {
				coverItems.clear();
				int count = coverProducts.size();
				// 数量大于0且不超过4时,全部获取
				if (count > 0 && count <= 4) {
					coverItems.addAll(coverProducts);
				} else if (count > 4) {
					for (int i = 0; i < 4; i++) {
						coverItems.add(coverProducts.get(i));
					}
				}

				// Each pass shows slot i and hides the slots beyond coverItems.size(). For two
				// covers, slots 0 and 1 end up visible and slots 2 and 3 gone.
				for (int i = 0; i < coverItems.size(); i++) {
					ImageLoader.getInstance().displayImage(coverItems.get(i).img_url, ivArray[i], imageOptions);

					ivArray[i].setVisibility(View.VISIBLE);

					// 1个 - 4个 调节可见性
					if (coverItems.size() == 1) {
						ivArray[1].setVisibility(View.GONE);
						ivArray[2].setVisibility(View.GONE);
						ivArray[3].setVisibility(View.GONE);
					} else if (coverItems.size() == 2) {
						ivArray[2].setVisibility(View.GONE);
						ivArray[3].setVisibility(View.GONE);
					} else if (coverItems.size() == 3) {
						ivArray[3].setVisibility(View.GONE);
					}
				}
			}

			if (editMode) {
				iv_selectMark.setVisibility(View.VISIBLE);
			} else {
				iv_selectMark.setVisibility(View.GONE);
			}

			rl_coverContainer.setOnClickListener(new GroupClickListener(BookShelfAdapter.this));
		} else {
			Button btnJoin = (Button) holder.getView(BookshelfResources.id.btnJoin);
			Button btnCancel = (Button) holder.getView(BookshelfResources.id.btnCancel);

			// Both buttons carry the row position, which toggleGroupSelection compares against
			// before it acts.
			btnJoin.setTag(position);
			btnCancel.setTag(position);

			ImageView iv_cover = (ImageView) holder.getView(BookshelfResources.id.bookCover);
			ImageView iv_selectMark = (ImageView) holder.getView(BookshelfResources.id.selectMark);

			View view = holder.itemView;
			// A recycled holder overwrites its own entry, so each holder maps to the product it
			// shows now.
			holderProducts.put(holder, product);
			holder.setText(BookshelfResources.id.bookName, product.product_name);

			final ImageView	imgFinished	= (ImageView) holder.getView(BookshelfResources.id.imgFinished);
			final TextView	tvUnread	= (TextView) holder.getView(BookshelfResources.id.tvUnread);
			final TextView	tvProgress	= (TextView) holder.getView(BookshelfResources.id.tvProgress);
			final RoundProgressBar	rpb		= (RoundProgressBar) holder.getView(BookshelfResources.id.progressBar);
			final ImageView	imgDownload	= (ImageView) holder.getView(BookshelfResources.id.imgDownload);
			final ImageView	imgPause	= (ImageView) holder.getView(BookshelfResources.id.imgPause);

			ImageLoader.getInstance().loadImage(product.img_url, iv_cover, imageOptions, null);
			holder.setTextColor(BookshelfResources.id.bookName, context.getResources().getColor(BookshelfResources.color.bookNameText));
			
			// In edit mode every download overlay and the cover mask are cleared and long-click is
			// off. Join or cancel shows according to is_grouped.
			if (editMode) {
				iv_selectMark.setVisibility(View.VISIBLE);
				if (product.is_grouped) {
					btnCancel.setVisibility(View.VISIBLE);
					btnJoin.setVisibility(View.GONE);
				} else {
					btnJoin.setVisibility(View.VISIBLE);
					btnCancel.setVisibility(View.GONE);
				}

				view.setLongClickable(false);

				iv_cover.setColorFilter(0);
				imgPause.setVisibility(View.GONE);
				rpb.setVisibility(View.GONE);
				imgDownload.setVisibility(View.GONE);
				imgFinished.setVisibility(View.GONE);
				tvUnread.setVisibility(View.GONE);
				tvProgress.setVisibility(View.GONE);
			} else {
				iv_selectMark.setVisibility(View.GONE);
				btnJoin.setVisibility(View.GONE);
				btnCancel.setVisibility(View.GONE);

				view.setLongClickable(true);

				// Status codes follow the inline labels: 1 waiting, 2 downloading, 4 paused, 8
				// finished, 16 failed. Status 0 shows only the download icon on an unmasked cover.
				int status = product.downloadStatus;
				AppLogger.debug(product.product_name, "status=" + product.downloadStatus);
				switch (status) {
				case 4: // 下载暂停
					imgPause.setVisibility(View.VISIBLE);
					iv_cover.setColorFilter(context.getResources().getColor(BookshelfResources.color.coverMask));
					imgDownload.setVisibility(View.VISIBLE);
					imgFinished.setVisibility(View.GONE);
					tvUnread.setVisibility(View.GONE);
					tvProgress.setVisibility(View.GONE);
					// 显示进度
					if (product.totalBytes > 0L) {
						rpb.setVisibility(View.GONE);
						// The product is done in long before dividing. Example: 512000 of 2048000
						// bytes gives 51200000 / 2048000 = 25.
						rpb.setProgress((int) (product.currentBytes * 100L / product.totalBytes));
					}
					break;

				case 0:
					iv_cover.setColorFilter(0);
					imgPause.setVisibility(View.GONE);
					rpb.setVisibility(View.GONE);
					imgDownload.setVisibility(View.VISIBLE);
					imgFinished.setVisibility(View.GONE);
					tvUnread.setVisibility(View.GONE);
					tvProgress.setVisibility(View.GONE);
					break;

				case 2: // 正在下载
					imgPause.setVisibility(View.GONE);
					iv_cover.setColorFilter(context.getResources().getColor(BookshelfResources.color.coverMask));
					imgDownload.setVisibility(View.VISIBLE);
					imgFinished.setVisibility(View.GONE);
					tvProgress.setVisibility(View.GONE);
					tvUnread.setVisibility(View.GONE);
					// 显示进度
					if (product.totalBytes > 0L) {
						int progress = (int) (product.currentBytes * 100L / product.totalBytes);
						// A negative result, from negative currentBytes, leaves the progress bar
						// as it was.
						if (progress >= 0) {
							rpb.setVisibility(View.VISIBLE);
							rpb.setProgress(progress);
						}
					}
					break;

				case 16: // 下载失败
					imgPause.setVisibility(View.GONE);
					rpb.setVisibility(View.GONE);
					iv_cover.setColorFilter(0);
					imgDownload.setVisibility(View.VISIBLE);
					imgFinished.setVisibility(View.GONE);
					tvProgress.setVisibility(View.GONE);
					tvUnread.setVisibility(View.GONE);
					break;

				case 1: // 等待下载
					rpb.setVisibility(View.GONE);
					imgFinished.setVisibility(View.GONE);
					tvUnread.setVisibility(View.GONE);
					tvProgress.setVisibility(View.GONE);
					imgDownload.setVisibility(View.VISIBLE);
					break;

				case 8: // 下载完成
					imgPause.setVisibility(View.GONE);
					iv_cover.setColorFilter(0);
					rpb.setProgress(100);
					rpb.setVisibility(View.GONE);
					imgFinished.setVisibility(View.VISIBLE);
					imgDownload.setVisibility(View.GONE);
					// 阅读进度
					if (!"0.0".equals(product.readProgress)) {
						imgFinished.setVisibility(View.GONE);
						if ("0".equals(product.fullState)) {
							tvProgress.setVisibility(View.GONE);
							tvUnread.setVisibility(View.VISIBLE);
						} else {
							tvProgress.setVisibility(View.VISIBLE);
							tvUnread.setVisibility(View.GONE);
							tvProgress.setText("" + product.readProgress + "%");
						}
					} else {
						tvProgress.setVisibility(View.GONE);
						tvUnread.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}
			}
			// Both listeners get the row position and product plus the opposite button, so one tap
			// can swap which button is visible.
			btnJoin.setOnClickListener(new JoinGroupClickListener(this, btnJoin, position, product, btnCancel));
			btnCancel.setOnClickListener(new CancelGroupClickListener(this, btnCancel, position, product, btnJoin));

			// Without a download manager, all overlays are cleared and no row click listener is
			// set. For kinds "1" the overlays from the switch stay and the row gets
			// DownloadableItemClickListener.
			if (downloadManager == null || "1".equals(product.kinds)) {
				if (downloadManager == null) {
					imgFinished.setVisibility(View.GONE);
					tvProgress.setVisibility(View.GONE);
					tvUnread.setVisibility(View.GONE);
					imgDownload.setVisibility(View.GONE);
					rpb.setVisibility(View.GONE);
					iv_cover.setColorFilter(0);
				} else {
					// The row tag repeats the position so the click listener can match it.
					holder.itemView.setTag(position);
					view = holder.itemView;
					if (view != null) {
						view.setOnClickListener(new DownloadableItemClickListener(this, view, position, product, btnCancel, btnJoin));
					}
				}
			} else {
				// For kinds other than "1", the overlays set by the status switch are cleared
				// again before ItemClickListener is attached.
				imgFinished.setVisibility(View.GONE);
				tvProgress.setVisibility(View.GONE);
				tvUnread.setVisibility(View.GONE);
				imgDownload.setVisibility(View.GONE);
				rpb.setVisibility(View.GONE);
				iv_cover.setColorFilter(0);

				holder.itemView.setTag(position);
				view = holder.itemView;
				if (view != null) {
					view.setOnClickListener(new ItemClickListener(this, view, position, product, btnCancel, btnJoin));
				}
			}
		}
	}

	private void checkAndDownload(final boolean fromDetail, final Product product, final View view) {
		// The request runs with no loading or error UI. BookInfoCallback receives the request,
		// product, fromDetail and view.
		BookInfoRequest cc = new BookInfoRequest(context, product.product_id);
		cc.setShowLoading(false);
		cc.setShowError(false);
		cc.send(new BookInfoCallback(this, cc, product, fromDetail, view), false);
	}
	/**
	 * 处理下载逻辑
	 * @param product 需要操作的书籍
	 */
	private void handleDownloadStatus(final boolean fromDetail, final Product product, final View downloadView) {
		int status = product.downloadStatus;
		// For a failed download, any file already at the book's path is deleted before the task is
		// checked.
		if (status == 16) {
			File file = BookDownloadManager.getBookFile(product.product_id, product.fullState);
			if (file.exists()) {
				file.delete();
			}
		}
		
		// With no task yet, the reader service is bound first; its callback gets the view, product
		// and fromDetail.
		if (!downloadManager.hasTask(product.product_id, product.fullState)) { // 无下载任务
			bindReaderService(fromDetail, product, downloadView);
		} else { // 已有下载任务
			switch (status) {
			case 2: // 正在下载
				if (downloadManager != null) {
					downloadManager.pause(product.downloadId);
				}
				break;

			case 4: // 下载暂停
				if (downloadManager != null) {
					// resume receives true only when the device is not on Wi-Fi.
					if (NetworkUtils.isWifi(context)) {
						downloadManager.resume(false, new long[]{product.downloadId});
					} else {
						downloadManager.resume(true, new long[]{product.downloadId});
					}
				}
				break;

			case 16: // 下载失败
				if (downloadManager != null) {
					downloadManager.restart(product.downloadId);
				}
				break;

			case 8: // 下载完成
				File file = BookDownloadManager.getBookFile(product.product_id, product.fullState);
				// A finished task whose file is missing resets the icons and offers a redownload;
				// the positive choice carries fromDetail and the view.
				if (!file.exists()) {
					downloadView.findViewById(BookshelfResources.id.imgDownload).setVisibility(View.VISIBLE);
					downloadView.findViewById(BookshelfResources.id.imgFinished).setVisibility(View.GONE);
					CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(context);
					dialog.setMessage("本地文件已删除，是否重新下载");
					dialog.setPositiveButton("", new RedownloadListener(this, product, fromDetail, downloadView));
					dialog.setNegativeButton("", new RedownloadCancelListener(this, product, downloadView));
					dialog.show();
				} else {
					openBook(product);
				}
				break;

			default:
				break;
			}
		}
	}

	final void bindReaderService(final boolean fromDetail, final Product product, final View downloadView) {
		// The connection is built on the application context, and its callback also holds the
		// connection object.
		IServiceConnect connect = new ReaderServiceConnection<>(context.getApplicationContext());
		connect.bindService(new ReaderServiceCallback(this, connect, downloadView, product, fromDetail));
	}

	/**
	 * Marks the task's last open time and saves a read record under the current user id. It then
	 * launches the reader plugin with the book as JSON and posts IReadBook with the last clicked
	 * position.
	 */
	private void openBook(Product product) {
		AppLogger.onEvent(context, 1830, 6711, "", "", 0, "ebookid=" + product.product_id);

		DownloadDao dm = DownloadDao.getInstance(context);
		if (downloadManager != null) {
			// With a download manager present, a task for this product and fullState must exist,
			// since its fields are used without a null check.
			DownloadTask entity = downloadManager.getTask(product.product_id, product.fullState);
			entity.lastOpenTime = System.currentTimeMillis();
			dm.update(entity);
		}
		
		IReaderPluginBook book = new IReaderPluginBook();
		book.setId(product.product_id);
		book.setTitle(product.product_name);
		if (!TextUtils.isEmpty(product.product_desc)) {
			book.setDesc(product.product_desc);
		}
		
		if (!NetworkUtils.isEmpty(product.author_name)) {
			book.setAuthor(product.author_name);
		}
		
		if (downloadManager != null) {
			book.setPath(downloadManager.getTask(product.product_id, product.fullState).savePath);
		}
		
		if (product.img_url != null) {
			book.setCover(product.img_url);
		}
		// Book type is always 2. Auth type is 1001 only when fullState is "1", and 0 otherwise.
		book.setBookType(2);
		if ("1".equals(product.fullState)) {
			book.setAuthType(1001);
		} else {
			book.setAuthType(0);
		}
		
		readRecorder.saveRecord(product, StringUtils.getUserId(context), System.currentTimeMillis(), product.fullState);
		DDPluginHelper.IntentBuilder builder = new DDPluginHelper.IntentBuilder();
		builder.setPackage("com.dangdang.reader.plugin");
		builder.putValue("plugin_action_key", "action_open_book");
		builder.putValue("params_book_key", new com.google.gson.Gson().toJson(book));
		DDPluginHelper.transferHostOrPlugin(context, builder);
		IReadBook iReadBook = new IReadBook();
		iReadBook.haveReadBook = true;
		iReadBook.position = position;
		EventBus.getDefault().post(iReadBook);
	}

	/**
	 * Redraws overlays for every holder bound so far, straight from each product's current
	 * downloadStatus, without rebinding. Holders or products that are null are skipped.
	 */
	public final void refreshDownloadStates() {
		for (SuperViewHolder holder : holderProducts.keySet()) {
			if (holder == null) {
				continue;
			}

			Product product = holderProducts.get(holder);
			if (product == null) {
				continue;
			}

			ImageView iv_cover = (ImageView) holder.getView(BookshelfResources.id.bookCover);
			final ImageView	imgFinished	= (ImageView) holder.getView(BookshelfResources.id.imgFinished);
			final TextView	tvUnread	= (TextView) holder.getView(BookshelfResources.id.tvUnread);
			final TextView	tvProgress	= (TextView) holder.getView(BookshelfResources.id.tvProgress);
			final RoundProgressBar	rpb		= (RoundProgressBar) holder.getView(BookshelfResources.id.progressBar);
			final ImageView	imgDownload	= (ImageView) holder.getView(BookshelfResources.id.imgDownload);
			final ImageView	imgPause	= (ImageView) holder.getView(BookshelfResources.id.imgPause);

			int status = product.downloadStatus;
			AppLogger.debug(product.product_name, "status=" + product.downloadStatus);
			switch (status) {
			// The paused state shows the pause icon and stores progress on the hidden bar, with
			// the same long arithmetic as onBind.
			case 4: // 下载暂停
				imgPause.setVisibility(View.VISIBLE);
				rpb.setVisibility(View.GONE);
				// 显示进度
				if (product.totalBytes > 0L) {
					rpb.setVisibility(View.GONE);
					rpb.setProgress((int) (product.currentBytes * 100L / product.totalBytes));
				}
				break;

			case 16: // 下载失败
				// Error code 1010 shows a toast on each refresh while the book stays failed;
				// unlike onBind, the cover is masked here.
				if (downloadManager != null && downloadManager.getErrorCode(product.downloadId) == 1010) {
					ToastManager.getInstance(context).show("抱歉，此书暂时无法下载");
				}
				iv_cover.setColorFilter(context.getResources().getColor(BookshelfResources.color.coverMask));
				imgDownload.setVisibility(View.VISIBLE);
				imgFinished.setVisibility(View.GONE);
				tvUnread.setVisibility(View.GONE);
				rpb.setVisibility(View.GONE);
				break;

			case 2: // 正在下载
				imgPause.setVisibility(View.GONE);
				iv_cover.setColorFilter(context.getResources().getColor(BookshelfResources.color.coverMask));
				imgDownload.setVisibility(View.VISIBLE);
				imgFinished.setVisibility(View.GONE);
				tvUnread.setVisibility(View.GONE);
				// 显示进度
				if (product.totalBytes > 0L) {
					int progress = (int) (product.currentBytes * 100L / product.totalBytes);
					AppLogger.debug(product.product_name, "progress=" + progress);
					if (progress >= 0) {
						rpb.setVisibility(View.VISIBLE);
						rpb.setProgress(progress);
					}
				}
				break;

			case 1: // 等待下载
				// Unlike onBind, the waiting state shows the progress bar reset to 0.
				rpb.setVisibility(View.VISIBLE);
				rpb.setProgress(0);
				imgFinished.setVisibility(View.GONE);
				tvUnread.setVisibility(View.GONE);
				imgDownload.setVisibility(View.VISIBLE);
				break;

			case 8: // 下载完成
				iv_cover.setColorFilter(0);
				rpb.setProgress(100);
				rpb.setVisibility(View.GONE);
				imgFinished.setVisibility(View.VISIBLE);
				imgDownload.setVisibility(View.GONE);

				// 阅读进度
				if (!"0.0".equals(product.readProgress)) {
					imgFinished.setVisibility(View.GONE);
					if ("0".equals(product.fullState)) {
						tvProgress.setVisibility(View.GONE);
						tvUnread.setVisibility(View.VISIBLE);
					} else {
						tvProgress.setVisibility(View.VISIBLE);
						tvUnread.setVisibility(View.GONE);
						tvProgress.setText("" + product.readProgress + "%");
					}
				} else {
					tvProgress.setVisibility(View.GONE);
					tvUnread.setVisibility(View.GONE);
				}
				break;

			case 0:
				iv_cover.setColorFilter(0);
				imgDownload.setVisibility(View.VISIBLE);
				imgFinished.setVisibility(View.GONE);
				tvUnread.setVisibility(View.GONE);
				// With a download manager and kinds other than "1", the icons set just above are
				// hidden again, as onBind does for such books.
				if (downloadManager != null && !"1".equals(product.kinds)) {
					imgFinished.setVisibility(View.GONE);
					tvUnread.setVisibility(View.GONE);
					imgDownload.setVisibility(View.GONE);
					rpb.setVisibility(View.GONE);
					iv_cover.setColorFilter(0);
				}
				break;

			default:
				break;
			}
		}
	}
}
