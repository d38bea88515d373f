/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the launching intent, and lets
 * the user save, share or delete the current image depending on intent flags. onCreate reads the
 * extras, sets up the views and installs ZoomAdapter. ZoomAdapter builds or reuses one view per
 * URL from viewCache and resets the views two positions away to a placeholder bitmap.
 * currentIndex, imageUrls, viewCache and loadedPositions are shared by the adapter, the click
 * handlers and the index callbacks. Deletions edit imageUrls in place, and the edited list goes
 * back to the caller as the result when the screen closes.
 */
package com.dangdang.business.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dangdang.business.R;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareInfoRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.IndexListener;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.ScalableImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.business.image.ImageFileHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.loader.ZoomImageLoader;
import com.dangdang.model.Product;
import com.dangdang.utils.PermissionUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for save, share and delete, and as the ImageSaveListener that reports
 * save results by toast. It is also passed to ZoomImageLoader.loadImage together with each
 * position it loads.
 */
@NBSInstrumented
public class NewZoomImageActivity extends NormalActivity implements View.OnClickListener, ImageSaveListener, IndexListener {
    public static ChangeQuickRedirect quickRedirect;
    TextView saveText;
    TextView shareText;
    SharePopupWindow shareDialog;
    private boolean fromWriteReview;
    /**
     * Chooses the product save path: external storage check, then permission, then
     * saveCurrentImage.
     */
    private boolean fromProduct;
    private TextView indexText;
    private Button deleteButton;
    private MyZoomGallery gallery;
    /**
     * Position of the image that save and delete act on. updatePageIndex sets it, and it is
     * clamped back after a deletion removes the last entry.
     */
    int currentIndex = 0;
    /**
     * Ordered list that drives the adapter count and views. Delete actions remove entries from it
     * in place, and it is returned to the caller as the URLS result.
     */
    ArrayList<String> imageUrls;
    private ZoomImageLoader imageLoader;
    private Bitmap defaultBitmap;
    private List<ImageView> imageViews = new ArrayList();
    /**
     * Views keyed by image URL, so a URL that appears twice in the list maps to one shared view.
     * An entry is dropped when its URL is deleted, and the whole map is cleared in onDestroy.
     */
    private Map<String, View> viewCache = new HashMap();
    private RelativeLayout.LayoutParams galleryParams;
    private LinearLayout.LayoutParams shareLayoutParams;
    /**
     * Starting index read from POSITION. It is used only to select the first image and build the
     * first label.
     */
    private int position;
    private boolean reviewInfo = false;
    /**
     * Passed to ShareBuilder.setEnabled on each share; nothing in this class assigns it.
     */
    boolean shareEnabled;
    /**
     * Positions reported through onIndexChanged. In review mode the save action is shown only for
     * positions in this set.
     */
    private HashSet<Integer> loadedPositions = new HashSet();
    /**
     * Last plain ImageView built or reused by the adapter for a URL ending in gif. It is shared
     * across getView calls instead of being local to one.
     */
    private ImageView currentImageView;
    Product product;
    /**
     * Shows default_icon while loading, for empty URLs and on failure. It skips the memory cache
     * but uses the disk cache, decodes to RGB_565 at two bytes per pixel, and applies no scaling,
     * so the zoom view receives the image at its decoded size.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();
    /**
     * Sent back unchanged in the result intent. Bundle.getString gives null when the itemId extra
     * is absent, replacing this empty default.
     */
    private String itemId = "";
    private NewZoomImageActivity.ZoomAdapter galleryAdapter;
    private boolean showShare;
    private boolean hideSave;
    private boolean isH5Detail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When the PatchProxy redirect handles the call, none of the setup runs, but the
        // monitoring end call still executes on both branches.
        if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 1442, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.business_dd_zoomimage);
            this.hideTitleDivider();
            listener = new BackClickListener(this);
            // Placeholder bitmap decoded once and shared by every adapter view, both while its
            // real image loads and after it is released.
            this.defaultBitmap=NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.default_icon);
            // getExtras() is dereferenced for every read, so the launching intent must carry an
            // extras bundle. A missing URLS list becomes an empty list, so the adapter count and
            // the index text still work with zero images.
            this.imageUrls = this.getIntent().getExtras().getStringArrayList("URLS");
            if(this.imageUrls == null) {
                this.imageUrls = new ArrayList();
            }

            this.itemId = this.getIntent().getExtras().getString("itemId");
            this.position = this.getIntent().getExtras().getInt("POSITION");
            // isShowShare defaults to true when absent; the other flags default to false.
            this.showShare = this.getIntent().getExtras().getBoolean("isShowShare", true);
            this.fromWriteReview = this.getIntent().getExtras().getBoolean("IS_FROM_WRITE_REVIEW");
            this.fromProduct = this.getIntent().getExtras().getBoolean("is_from_product");
            this.reviewInfo = this.getIntent().getExtras().getBoolean("review_info");
            this.product = (Product) this.getIntent().getSerializableExtra("product");
            this.isH5Detail = this.getIntent().getBooleanExtra("isH5Detail", false);
            this.hideSave = this.getIntent().getBooleanExtra("hide_save", false);
            // View setup runs only when its own PatchProxy check does not intercept; otherwise the
            // view fields stay null.
            if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1443, new Class[0], Void.TYPE).isSupported) {
                this.imageLoader = ZoomImageLoader.getInstance();
                this.indexText = (TextView)this.findViewById(R.id.no_index);
                this.deleteButton = (Button)this.findViewById(R.id.delete_image);
                this.saveText = (TextView) this.findViewById(R.id.icon_save);
                this.shareText = (TextView)this.findViewById(R.id.icon_share);
                this.gallery = (MyZoomGallery)this.findViewById(R.id.zoom_gallery);
                // H5 detail mode hides the title, dots, bottom bar, save and share. Taps on an
                // image go to FinishItemClickListener instead.
                if(this.isH5Detail) {
                    this.findViewById(R.id.normal_title_layout).setVisibility(View.GONE);
                    this.findViewById(R.id.zoom_dot).setVisibility(View.GONE);
                    this.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
                    this.saveText.setVisibility(View.GONE);
                    this.shareText.setVisibility(View.GONE);
                    this.gallery.setOnItemClickListener(new FinishItemClickListener(this));
                }

                // The listeners are attached even in H5 mode, where both views are hidden.
                this.saveText.setOnClickListener(this);
                this.shareText.setOnClickListener(this);
                // The delete button and the right title action are wired up only in write-review
                // mode.
                if(this.fromWriteReview) {
                    this.deleteButton.setOnClickListener(this);
                    this.setTitleOperateRight(R.string.edit_invoice_item_delete, -1);
                }

                // In review mode with a product, a ShareInfoRequest for that product id is sent
                // with FavoriteStateCallback as its callback, and share is shown; without a
                // product, share is hidden. Save starts hidden here, and updatePageIndex or
                // onIndexChanged reveal it once the current image is reported as loaded.
                if(this.reviewInfo) {
                    if(this.product != null) {
                        String productId = this.product.id;
                        if(!PatchProxy.proxy(new Object[]{"product", productId}, this, quickRedirect, false, 1454, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                            ShareInfoRequest shareRequest = new ShareInfoRequest(this.mContext);
                            shareRequest.setShowLoading(true);
                            shareRequest.sourceType = "product";
                            shareRequest.productId = productId;
                            shareRequest.shareType = "0";
                            shareRequest.asyncRequest(new FavoriteStateCallback(this, shareRequest));
                        }
                        this.shareText.setVisibility(View.VISIBLE);
                    } else {
                        this.shareText.setVisibility(View.GONE);
                    }

                    this.saveText.setVisibility(View.GONE);
                }

                // Outside H5 mode the gallery takes 440/480 of the screen height, leaving room for
                // the bottom bar. For a 1920-pixel screen that is 1920 * 440 / 480 = 1760 pixels.
                // The multiplication runs before the division, so the integer fraction is not
                // truncated to zero.
                if(this.isH5Detail) {
                    this.galleryParams = new RelativeLayout.LayoutParams(StringUtils.getScreenWidth(this.mContext), StringUtils.getScreenHeight(this.mContext));
                } else {
                    this.galleryParams = new RelativeLayout.LayoutParams(StringUtils.getScreenWidth(this.mContext), StringUtils.getScreenHeight(this.mContext) * 440 / 480);
                }

                this.gallery.setLayoutParams(this.galleryParams);
                this.galleryAdapter = new NewZoomImageActivity.ZoomAdapter();
                this.gallery.setAdapter(this.galleryAdapter);
                // The adapter must be set before the selection is applied. POSITION defaults to 0
                // when absent.
                this.gallery.setSelection(this.position);
                this.shareLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.shareLayoutParams.leftMargin = 5;
                if(!this.isH5Detail) {
                    // This runs after the review-mode block, so isShowShare=false hides share even
                    // where review mode had shown it.
                    ViewUtils.setVisibility(this.shareText, this.showShare?View.VISIBLE:View.GONE);
                }

                // This runs last, so hide_save overrides every earlier save visibility set during
                // creation.
                if(this.hideSave) {
                    this.saveText.setVisibility(View.GONE);
                }

                if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1444, new Class[0], Void.TYPE).isSupported) {
                    // The first label uses position+1 over the URL count. For example, POSITION 2
                    // with five URLs passes the arguments 3 and 5.
                    this.indexText.setText(this.getString(R.string.product_big_img_index, new Object[]{Integer.valueOf(this.position + 1), Integer.valueOf(this.imageUrls.size())}));
                    this.setTitleInfo(this.getString(R.string.product_big_img_index, new Object[]{Integer.valueOf(this.position + 1), Integer.valueOf(this.imageUrls.size())}));
                }
            }
        } else {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Makes index the current position and rebuilds the label and the title from it. The label
     * receives Integer arguments and the title String arguments. In review mode, save is shown
     * only if onIndexChanged has already reported this position.
     */
    @SuppressLint({"StringFormatMatches"})
    public final void updatePageIndex(int index) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, quickRedirect, false, 1445, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.indexText.setText(this.getString(R.string.product_big_img_index, new Object[]{Integer.valueOf(index + 1), Integer.valueOf(this.imageUrls.size())}));
            this.setTitleInfo(this.getString(R.string.product_big_img_index, new Object[]{String.valueOf(index + 1), String.valueOf(this.imageUrls.size())}));
            this.currentIndex = index;
            Log.i("zoomlog", "index:" + index);
            if(this.reviewInfo) {
                if(this.loadedPositions.contains(Integer.valueOf(this.currentIndex))) {
                    this.saveText.setVisibility(View.VISIBLE);
                } else {
                    this.saveText.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Clearing the cache releases this map's references to the adapter's views and the bitmaps
     * they hold.
     */
    @Override
    public void onDestroy() {
        if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1446, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            this.fromWriteReview = false;
            if(!this.viewCache.isEmpty()) {
                this.viewCache.clear();
            }
        }
    }

    @Override
    @SuppressLint("StringFormatMatches")
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if(!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 1447, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Delete removes the current URL from the cache and the list. If the removed entry was
            // the last one, currentIndex steps back. With three URLs and currentIndex 2, the list
            // shrinks to two, currentIndex becomes 1 and the label shows 2 of 2. Deleting the only
            // image leaves currentIndex at 0 and shows 0 of 0. Unlike the title action, the delete
            // button never closes the screen.
            if(view.getId() == R.id.delete_image && !this.imageUrls.isEmpty()) {
                this.viewCache.remove(this.imageUrls.get(this.currentIndex));
                this.imageUrls.remove(this.currentIndex);
                if(this.currentIndex >= this.imageUrls.size() && this.currentIndex > 0) {
                    this.currentIndex = this.imageUrls.size() - 1;
                }
                int nextIndex = this.currentIndex + 1;
                int shownIndex = this.imageUrls.size() == 0 ? 0 : nextIndex;
                this.indexText.setText(this.getString(R.string.product_big_img_index, new Object[]{Integer.valueOf(shownIndex), Integer.valueOf(this.imageUrls.size())}));
                // The gallery then asks for its views again, and cached views for the remaining
                // URLs are reused.
                this.galleryAdapter.notifyDataSetChanged();
            } else if(view.getId() == R.id.icon_save) {
                if(this.product != null && this.product.id != null) {
                    AppLogger.logEvent(this, 1011, 6987, "", "pid=" + this.product.id + "#relateBuyAB=" + 1, 0, "");
                }

                // Product mode needs external storage to report mounted. It then saves at once if
                // storage permission is held, or requests it with codeSix, which
                // onRequestPermissionsResult handles.
                if(this.fromProduct) {
                    if(!Environment.getExternalStorageState().equals("mounted")) {
                        ToastManager.getInstance(this.mContext).show(this.getString(R.string.check_sd));
                        // Each early return closes the click monitoring and tracking itself, so
                        // the enter and exit calls stay paired.
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    if(PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
                        this.saveCurrentImage();
                    } else {
                        PermissionUtils.requestPermissions2(this, PermissionUtils.codeSix, PermissionUtils.storagePermissions());
                    }

                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Review mode saves straight through ImageFileHelper without the cache-path check used
                // for products.
                if(this.reviewInfo) {
                    if(PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
                        ImageFileHelper.saveCachedImageToGallery(this, this.imageUrls.get(this.currentIndex), this);
                    } else {
                        PermissionUtils.requestPermissions2(this, PermissionUtils.codeSix, PermissionUtils.storagePermissions());
                    }
                }
            } else if(view.getId() == R.id.icon_share) {
                // Share needs a live activity and a product; without them the click only closes
                // the monitoring calls.
                if(this.mContext == null || this.isFinishing() || this.product == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                AppLogger.logEvent(this.mContext, 1011, 6304, "share://", this.product.id, 0, ShareBuilder.getTrackParams(this.mContext));
                // With the new share flag, a fresh ShareBuilder with ShareDataCallback is built on
                // every click. Otherwise one SharePopupWindow is created on first use, kept in
                // shareDialog, and shown at the bottom of the window only when it is not already
                // showing.
                if(AppConfig.isNewShare()) {
                    ShareInfo sharing = ShareInfo.create(this.mContext, this.product);
                    (new ShareBuilder(sharing, this.mContext, new ShareDataCallback(this))).setEnabled(this.shareEnabled).setPageType("product").setProductId(this.product.id).build();
                } else {
                    if(this.shareDialog == null) {
                        ShareInfo sharing1 = ShareInfo.create(this, this.product);
                        this.shareDialog = new SharePopupWindow(this, (new ShareBuilder(sharing1, this.mContext, new ShareBridgeCallback(this))).setEnabled(this.shareEnabled).setPageType("product").setProductId(this.product.id).build());
                    }

                    if(this.shareDialog != null && !this.shareDialog.isShowing() && !this.isFinishing()) {
                        this.shareDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                }
            }

            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back returns RESULT_OK with the possibly edited URLS list and the itemId, so the caller can
     * apply any deletions. finish closes the screen in place of the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1448, new Class[0], Void.TYPE).isSupported) {
            Intent intent = new Intent();
            intent.putExtra("URLS", this.imageUrls);
            intent.putExtra("itemId", this.itemId);
            this.setResult(Activity.RESULT_OK,intent);
            this.finish();
        }

    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void setTitleOperate(TitleOperateSide operate) {
        if(!PatchProxy.proxy(new Object[]{operate}, this, quickRedirect, false, 1449, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            switch(operate) {
                // The right title action is registered only when fromWriteReview is set. It
                // deletes the way the delete button does but updates the title instead of the
                // label. Once the last image is gone, it returns the empty list and the itemId as
                // RESULT_OK and finishes.
                case RIGHT:
                    if(this.fromWriteReview) {
                        this.viewCache.remove(this.imageUrls.get(this.currentIndex));
                        this.imageUrls.remove(this.currentIndex);
                        if(this.currentIndex >= this.imageUrls.size() && this.currentIndex > 0) {
                            this.currentIndex = this.imageUrls.size() - 1;
                        }
                        int nextIndex = this.currentIndex + 1;
                        int shownIndex = this.imageUrls.size() == 0 ? 0 : nextIndex;

                        this.setTitleInfo(this.getString(R.string.product_big_img_index, new Object[]{Integer.valueOf(shownIndex), Integer.valueOf(this.imageUrls.size())}));
                        this.galleryAdapter.notifyDataSetChanged();
                        if(this.imageUrls.size() == 0) {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("URLS", this.imageUrls);
                            resultIntent.putExtra("itemId", this.itemId);
                            this.setResult(Activity.RESULT_OK, resultIntent);
                            this.finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * If ImageFileHelper has no cache path for the current URL, the image is loaded through
     * ImageLoader with an ImageLoadCallback that receives this activity. If a cache path exists,
     * the cached file is saved to the gallery directly, and onSuccess or onFailure here reports
     * the result.
     */
    final void saveCurrentImage() {
        if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1450, new Class[0], Void.TYPE).isSupported) {
            if(TextUtils.isEmpty(ImageFileHelper.getCachePath(this.imageUrls.get(this.currentIndex)))) {
                ImageLoader.getInstance().loadCallbackOnly(this.mContext, this.imageUrls.get(this.currentIndex), new ImageLoadCallback(this));
            } else {
                ImageFileHelper.saveCachedImageToGallery(this.mContext, this.imageUrls.get(this.currentIndex), this);
            }

        }
    }

    /**
     * Adds index to loadedPositions in every mode. Save is revealed only when the reported index
     * is the current one and review mode is on. A load that finishes for another position is kept
     * for updatePageIndex to use later.
     */
    @Override
    public final void onIndexChanged(int index) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, quickRedirect, false, 1451, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.loadedPositions.add(index);
            if(this.loadedPositions.contains(this.currentIndex) && index == this.currentIndex && this.reviewInfo) {
                this.saveText.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * onSuccess and onFailure are the save-result callbacks; each shows a short toast.
     */
    @Override
    public final void onSuccess() {
        if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1452, new Class[0], Void.TYPE).isSupported) {
            ToastManager.showShort(this.getString(R.string.save_success));
        }
    }

    @Override
    public final void onFailure() {
        if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1453, new Class[0], Void.TYPE).isSupported) {
            ToastManager.showShort(this.getString(R.string.save_fail));
        }
    }

    /**
     * Only codeSix results with at least one entry are handled. The first pass looks for a
     * permission that was denied while shouldShowRequestPermissionRationale returns false; at the
     * first one it opens the settings dialog and stops. Otherwise a second pass shows the request
     * dialog at the first denial. The save runs only when every result is granted: review mode
     * saves through ImageFileHelper, and product mode then calls saveCurrentImage, so both run
     * when both flags are set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, quickRedirect, false, 1455, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if(requestCode == PermissionUtils.codeSix && grantResults.length > 0) {
                int i = 0;

                checkGrants:
                while(true) {
                    if(i < grantResults.length) {
                        if(grantResults[i] == PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            ++i;
                            continue;
                        }

                        PermissionUtils.showSettingDialog(this.mContext, this.getResources().getString(R.string.permission_storage), false);
                    } else {
                        int j = 0;

                        while(true) {
                            if(j < grantResults.length) {
                                if(grantResults[j] == PackageManager.PERMISSION_GRANTED) {
                                    ++j;
                                    continue;
                                }

                                PermissionUtils.showRequestDialog(this.mContext, this.getResources().getString(R.string.permission_storage), this, false, requestCode, permissions);
                            } else {
                                if(this.reviewInfo) {
                                    ImageFileHelper.saveCachedImageToGallery(this, this.imageUrls.get(this.currentIndex), this);
                                }

                                if(!this.fromProduct) {
                                    break;
                                }

                                this.saveCurrentImage();
                            }
                            break checkGrants;
                        }
                    }

                    return;
                }
            }

        }
    }

    /**
     * The lifecycle overrides only wrap the superclass calls with the performance-monitoring
     * hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


    /**
     * Views are cached by URL. URLs ending in "gif" use a plain ImageView loaded by ImageLoader;
     * the rest use ScalableImageView loaded by ZoomImageLoader.
     */
    private final class ZoomAdapter extends BaseAdapter {
        public static ChangeQuickRedirect quickRedirect;

        private ZoomAdapter() {
        }

        /**
         * Returns zero when imageUrls is null and otherwise one item per URL, so a deletion
         * shrinks the gallery after notifyDataSetChanged.
         */
        public final int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1463, new Class[0], Integer.TYPE);
            if(proxyResult.isSupported) {
                return ((Integer) proxyResult.result);
            } else {
                return imageUrls == null ? 0 : imageUrls.size();
            }
        }

        /**
         * Returns null for every position, because items are resolved only through position and
         * imageUrls.
         */
        public final Object getItem(int position) {
            return null;
        }

        public final long getItemId(int position) {
            return (long)position;
        }

        /**
         * convertView is ignored; views are reused only through viewCache, keyed by URL.
         */
        public final View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, quickRedirect, false, 1464, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if(proxyResult.isSupported) {
                return (View) proxyResult.result;
            } else {
                // The test is case-sensitive and matches any URL whose last three characters are
                // gif.
                boolean isGif = false;
                if(position < imageUrls.size()) {
                    isGif = imageUrls.get(position).endsWith("gif");
                }

                ScalableImageView item = null;
                // A cached plain ImageView goes into currentImageView and a cached
                // ScalableImageView into item. On a cache miss, a new view of the kind that
                // matches the URL is created.
                if(!viewCache.isEmpty() && viewCache.containsKey(imageUrls.get(position))) {
                    View cacheView = viewCache.get(imageUrls.get(position));
                    if(cacheView instanceof ImageView) {
                        currentImageView = (ImageView) cacheView;
                    } else {
                        item = (ScalableImageView) cacheView;
                    }
                } else if(isGif) {
                    currentImageView = new ImageView(mContext);
                    currentImageView.setImageBitmap(defaultBitmap);
                } else {
                    item = new ScalableImageView(mContext, defaultBitmap);
                }

                // This fallback covers a cached view whose kind does not match the URL's gif test.
                if(isGif) {
                    if(currentImageView == null) {
                        currentImageView = new ImageView(mContext);
                        currentImageView.setImageBitmap(defaultBitmap);
                    }
                } else if(item == null) {
                    item = new ScalableImageView(mContext, defaultBitmap);
                }
                Log.d("info", "--getView--");
                if(isGif) {
                    // Resetting to the default bitmap keeps a reused view from
                    // showing its previous image while the new one loads.
                    currentImageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    currentImageView.setImageBitmap(defaultBitmap);
                } else {
                    // Both view kinds fill the gallery cell and start from the placeholder before
                    // the real image is set.
                    item.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    item.setBitmap(defaultBitmap);
                }

                // Empty URLs keep the placeholder and are never cached.
                if(imageUrls.size() > position && !TextUtils.isEmpty(imageUrls.get(position))) {
                    if(fromWriteReview) {
                        Bitmap bitmap = com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync("file://" + imageUrls.get(position));
                        if(isGif) {
                            currentImageView.setImageBitmap(bitmap);
                        } else {
                            item.setBitmap(bitmap);
                        }
                    } else if(isGif) {
                        ImageLoader.getInstance().displayImage(mContext, imageUrls.get(position), currentImageView);
                    } else {
                        imageLoader.loadImage(mContext, imageUrls.get(position), item, NewZoomImageActivity.this, displayOptions, position);
                    }

                    // The view is cached under its URL once its load has started, so later calls
                    // for the same URL reuse it.
                    if(isGif) {
                        viewCache.put(imageUrls.get(position), currentImageView);
                    } else {
                        viewCache.put(imageUrls.get(position), item);
                    }
                }

                // reset the views two positions away to the default bitmap
                if(!PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 1465, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // For position 5, the views cached for positions 3 and 7 drop their bitmaps if
                    // they exist. Indices outside 0 to size-1 are skipped, so near either end only
                    // one side is reset.
                    int prePosition = position - 2;
                    int nextPosition = position + 2;
                    if(prePosition >= 0 && prePosition < imageUrls.size()) {
                        View prePosition1 = viewCache.get(imageUrls.get(prePosition));
                        if(prePosition1 != null) {
                            if(prePosition1 instanceof ScalableImageView) {
                                ((ScalableImageView) prePosition1).setBitmap(defaultBitmap);
                            } else {
                                ((ImageView) prePosition1).setImageBitmap(defaultBitmap);
                            }
                        }

                        Log.d("info", "释放" + prePosition + "上的图片内存");
                    }

                    if(nextPosition >= 0 && nextPosition < imageUrls.size()) {
                        View nextPosition1 = viewCache.get(imageUrls.get(nextPosition));
                        if(nextPosition1 != null) {
                            if(nextPosition1 instanceof ScalableImageView) {
                                ((ScalableImageView) nextPosition1).setBitmap(defaultBitmap);
                            } else {
                                ((ImageView) nextPosition1).setImageBitmap(defaultBitmap);
                            }
                        }

                        Log.d("info", "释放" + nextPosition + "上的图片内存");
                    }
                }

                if(isGif) {
                    return currentImageView;
                } else {
                    return item;
                }
            }
        }
    }
}
