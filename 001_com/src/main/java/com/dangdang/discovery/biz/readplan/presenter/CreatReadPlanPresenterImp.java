/*
 * Gathers a reading plan's content, title, books, labels and cover, checks each in turn and posts
 * them to the server, reporting back through the INoticeCreatRead callback. Initial data comes
 * from GetReadPlanDataOperate, which is handed the presenter's book, cover and label lists; the
 * cover and label lists later feed the dialogs shown through IDialogManager. Each check writes its
 * field into the shared mParams map, so commitReadPlan must run them before realCommit reads that
 * map. A cover cropped from a local photo is inserted into mCoverList and sets CoverType to local,
 * which makes the commit upload the image first and send the returned URL. Each asynchronous
 * callback first calls checkContext, so work stops once the activity is finishing or onDestroy has
 * cleared the context.
 */
package com.dangdang.discovery.biz.readplan.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.buy2.widget.clipimage.ClipImageActivity;
import com.dangdang.buy2.widget.clipimage.ClipResultLauncher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.readplan.manager.DialogManagerImp;
import com.dangdang.discovery.biz.readplan.manager.IDialogManager;
import com.dangdang.discovery.biz.readplan.manager.INoticeCreatRead;
import com.dangdang.discovery.biz.readplan.model.ReadPlanBook;
import com.dangdang.discovery.biz.readplan.model.ReadPlanCoverModel;
import com.dangdang.discovery.biz.readplan.model.ReadPlanDialogModel;
import com.dangdang.discovery.biz.readplan.model.ReadPlanLableModel;
import com.dangdang.discovery.biz.readplan.model.ReadPlanTag;
import com.dangdang.discovery.biz.readplan.model.RecommendWordModel;
import com.dangdang.discovery.biz.readplan.operate.CreatReadPlanOperate;
import com.dangdang.discovery.biz.readplan.operate.GetReadPlanDataOperate;
import com.dangdang.discovery.biz.readplan.operate.ReadPlanUploadImageOperate;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.business.util.ImageUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建读书计划的presenter实现类
 *
 */
@NBSInstrumented
public class CreatReadPlanPresenterImp implements CreatReadPlanPresenter {
    /**
     * Every method starts with a PatchProxy.proxy call keyed on this field; when it reports
     * isSupported, the replacement's result is returned and the body here is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cover choices shared by the cover dialog and the cropper; a locally cropped cover is
     * inserted into it, and while it is empty or null showCoverDialog opens nothing.
     */
    List<ReadPlanCoverModel> mCoverList = new ArrayList<>();
    /**
     * 标签列表
     */
    private List<ReadPlanLableModel> mReadPlanLableModelList = new ArrayList<>();
    /**
     * Passed to the initial-data request and later handed to the UI by setBook; commitReadPlan
     * works on the list its caller supplies, not on this one.
     */
    private List<ProductBook> mProductBooks = new ArrayList<>();
    /**
     * Request parameters built up during a commit; entries are overwritten on each attempt but
     * never removed, so keys set by an earlier attempt stay in the map.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * 保存裁剪后图片路径
     */
    String mPicturePath;
    /**
     * 图片选择路径
     */
    ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Dialog管理者
     */
    private IDialogManager mDialogManager;
    /**
     * 通知创建读的ui层比方UI层更新数据和已经创建成功
     */
    INoticeCreatRead mINoticeCreatRead;
    /**
     * 上下文对象的引用，不过比方要防止activity已经销毁而去调用activity中的ui改变
     */
    Context mContext;
    /**
     * 用户选择的封面类型为未选择状态
     */
    private static final int COVER_NONE = 0;
    /**
     * 用户选择的封面类型为本地选择封面
     */
    private static final int COVER_LOCAL = 1;
    /**
     * 用户选择的封面类型为网络封面
     */
    private static final int COVER_NET = 2;
    /**
     * 用户选择的封面类型，类型值为本地、网络、以及未选择状态
     */
    int CoverType = COVER_NONE;

    /**
     * The context is taken from the callback, so the callback must not be null; the dialog manager
     * receives this presenter back.
     */
    public CreatReadPlanPresenterImp(INoticeCreatRead iNoticeCreatRead) {
        this.mINoticeCreatRead = iNoticeCreatRead;
        mContext = mINoticeCreatRead.getContext();
        mDialogManager = new DialogManagerImp(mContext, this);
    }

    /**
     * 获取创建读书计划中需要的数据
     */
    @Override
    public void getInitData(String planContent) {
        if (PatchProxy.proxy(new Object[]{planContent}, this, changeQuickRedirect, false, 27147, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns early when there is no usable context, so no request is started once the screen
        // is finishing or destroyed.
        if (checkContext()) {
            return;
        }
        GetReadPlanDataOperate getReadPlanDataOperate = new GetReadPlanDataOperate(mContext, planContent, mProductBooks, mCoverList, mReadPlanLableModelList);
        getReadPlanDataOperate.setShowToast(false);
        getReadPlanDataOperate.setShowLoading(true);
        // The callback runs later, so the context is checked again before the books are handed to
        // the UI.
        getReadPlanDataOperate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27172, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (checkContext()) {
                return;
            }
            if (mINoticeCreatRead != null) {
                mINoticeCreatRead.setBook(mProductBooks);
            }
        });
    }

    /**
     * 用户点击选择封面
     */
    @Override
    public void showCoverDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27148, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing opens until the cover list has entries, which also covers the state after
        // onDestroy has set it to null.
        if (mDialogManager == null || mCoverList == null || mCoverList.size() == 0) {
            return;
        }
        ReadPlanDialogModel readPlanDialogModel = new ReadPlanDialogModel();
        readPlanDialogModel.setmCoverUrlsList(mCoverList);
        mDialogManager.showDialog("DIALOG_COVER", readPlanDialogModel);
    }

    /**
     * 用户修改读法
     */
    @Override
    public void showReadTypeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27149, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stays closed while there are no labels, including after onDestroy has set the list to
        // null.
        if (mDialogManager == null || mReadPlanLableModelList == null || mReadPlanLableModelList.size() == 0) {
            return;
        }
        ReadPlanDialogModel readPlanDialogModel = new ReadPlanDialogModel();
        readPlanDialogModel.setReadPlanLableModelList(mReadPlanLableModelList);
        mDialogManager.showDialog("DIALOG_TYPE", readPlanDialogModel);
    }

    /**
     * 用户点击"推荐语",展示推荐语内容的编辑对话框，并把代表书籍index的pos和书籍的推荐语showWord展现给用户编辑
     */
    @Override
    public void showRecommendDialog(@Nullable String showWord, int pos) {
        if (PatchProxy.proxy(new Object[]{showWord, pos}, this, changeQuickRedirect, false, 27150, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mDialogManager == null) {
            return;
        }
        /*
          数据对象内保存了列表index和推荐语
         */
        RecommendWordModel recommendWordModel = new RecommendWordModel();
        // The position travels with the text so the edited words can later be matched to their
        // book by index.
        recommendWordModel.setPos(pos);
        recommendWordModel.setRecommendWord(showWord);
        ReadPlanDialogModel readPlanDialogModel = new ReadPlanDialogModel();
        readPlanDialogModel.setRecommendWordModel(recommendWordModel);
        mDialogManager.showDialog("DIALOG_RECOMMEND", readPlanDialogModel);
    }

    /**
     * 修改标签
     */
    @Override
    public void addLabel(List<ReadPlanLableModel> readPlanLableModels) {
        if (PatchProxy.proxy(new Object[]{readPlanLableModels}, this, changeQuickRedirect, false, 27151, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list is dropped here, so the UI never receives an empty label set from
        // this method.
        if (readPlanLableModels == null || readPlanLableModels.size() == 0) {
            return;
        }
        if (mINoticeCreatRead != null) {
            mINoticeCreatRead.addLabel(readPlanLableModels);
        }
        return;
    }

    @Override
    public void commitReadPlan(String planContent, String planCover, String planTitle, List<ProductBook> productBookList, List<ReadPlanLableModel> readPlanLableModels, String activityId) {
        if (PatchProxy.proxy(new Object[]{planContent, planCover, planTitle, productBookList, readPlanLableModels, activityId}, this, changeQuickRedirect, false, 27152, new Class[]{String.class, String.class, String.class, List.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        // activityId is stored before any check runs, so it is in the map even when a later check
        // stops the commit.
        mParams.put("activityId", activityId);
        // Each check shows its own toast and returns true on failure, or writes its field into
        // mParams and returns false; the first failure ends the commit. Example: an empty title
        // toasts and stops before the books or labels are looked at.
        if (checkPlanContent(planContent)) {
            return;
        }
        if (checkPlanName(planTitle)) {
            return;
        }
        if (checkProductBooks(productBookList)) {
            return;
        }
        if (checkReadPlanLable(readPlanLableModels)) {
            return;
        }
        if (checkContext()) {
            return;
        }
        // A local cover must be uploaded first; the commit continues inside the upload callback,
        // so the cover check below is not reached on this path.
        if (CoverType == COVER_LOCAL) {
            uploadCover(planCover);
            return;
        }
        // For a network cover, or when none was chosen, the given string itself is sent; an empty
        // one stops the commit.
        if (checkPlanCoverImg(planCover)) {
            return;
        }

        realCommit();
    }

    /**
     * 真正的提交
     */
    private void realCommit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posts only what is in mParams, so every check must already have run and, on the local
        // path, the uploaded URL must already be stored.
        CreatReadPlanOperate mryPlanOperate = new CreatReadPlanOperate(mContext, mParams);
        // Loading is shown while the POST runs; the request's own toast is off because the
        // callback shows its own success or error text.
        mryPlanOperate.setShowLoading(true);
        mryPlanOperate.setShowToast(false);
        mryPlanOperate.setRequestPost(true);
        mryPlanOperate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{mryPlanOperate}, this, changeQuickRedirect, false, 27170, new Class[]{CreatReadPlanOperate.class}, Void.TYPE).isSupported) {
                return;
            }
            if (checkContext()) {
                return;
            }
            // On success the UI is told the plan was created; otherwise the server's error message
            // is shown as a toast.
            if (mryPlanOperate.checkResponse()) {
                ToastManager.getInstance(mContext).showText("创建成功!");
                if (mINoticeCreatRead != null) {
                    mINoticeCreatRead.creatSucceed();
                }
            } else {
                ToastManager.getInstance(mContext).showText(mryPlanOperate.getErrorMsg());
            }
        });
    }

    /**
     * 上传封面
     */
    private void uploadCover(String planCover) {
        if (PatchProxy.proxy(new Object[]{planCover}, this, changeQuickRedirect, false, 27153, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The helper's list is read as image type at index 0 and encoded data at index 1; with
        // fewer than two entries the request goes out with empty parameters.
        List<String> base64List = CommonUtils.encodeImageBase64List(planCover);
        if (base64List != null && base64List.size() > 1) {
            params.put("imageType", base64List.get(0));
            params.put("baseCode", base64List.get(1));
        }
        ReadPlanUploadImageOperate readPlanUploadImageOperate = new ReadPlanUploadImageOperate(mContext, params);
        readPlanUploadImageOperate.setShowLoading(true);
        readPlanUploadImageOperate.setShowToast(false);
        readPlanUploadImageOperate.setRequestPost(true);
        readPlanUploadImageOperate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{readPlanUploadImageOperate}, this, changeQuickRedirect, false, 27171, new Class[]{ReadPlanUploadImageOperate.class}, Void.TYPE).isSupported) {
                return;
            }
            // Checked again because the upload finishes asynchronously.
            if (checkContext()) {
                return;
            }
            // Only a response that passes checkResponse continues: the returned image URL goes
            // through the cover check into mParams, then the real commit runs. A failed upload
            // ends here with no message and no plan posted.
            if (readPlanUploadImageOperate.checkResponse()) {
                if (checkPlanCoverImg(readPlanUploadImageOperate.getImageUrl())) {
                    return;
                }
                realCommit();
            }
        });
    }

    /**
     * 检查读法标签
     */
    private boolean checkReadPlanLable(List<ReadPlanLableModel> readPlanLableModels) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{readPlanLableModels}, this, changeQuickRedirect, false, 27155, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only null is turned away; an empty list passes and is sent as an empty JSON array.
        if (readPlanLableModels == null) {
            ToastManager.getInstance(mContext).showText("您还没有添加标签哦");
            return true;
        }
        // Each label becomes a ReadPlanTag holding its id and text, and the list is serialized
        // with Gson into the tagsJson parameter.
        List<ReadPlanTag> readPlanLableModelJsons = new ArrayList<>();
        for (ReadPlanLableModel readPlanLableModel : readPlanLableModels) {
            ReadPlanTag readPlanTag = new ReadPlanTag();
            readPlanTag.setPlanTagId(readPlanLableModel.getLableId());
            readPlanTag.setPlanTagName(readPlanLableModel.getLableString());
            readPlanLableModelJsons.add(readPlanTag);
        }
        Gson gson = new Gson();
        mParams.put("tagsJson", NBSGsonInstrumentation.toJson(gson, readPlanLableModelJsons));
        return false;
    }

    /**
     * 检查图书信息
     */
    private boolean checkProductBooks(List<ProductBook> productBookList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productBookList}, this, changeQuickRedirect, false, 27156, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // As with labels, only null is turned away; an empty book list is sent as an empty array.
        if (productBookList == null) {
            ToastManager.getInstance(mContext).showText("您还没有添加图书哦");
            return true;
        }
        List<ReadPlanBook> readPlanBookList = new ArrayList<>();
        // Only each book's product id and recommendation text are sent.
        for (ProductBook productBook : productBookList) {
            ReadPlanBook readPlanBook = new ReadPlanBook();
            readPlanBook.setProductId(productBook.product_id);
            readPlanBook.setProductRecommend(productBook.recommendText);
            readPlanBookList.add(readPlanBook);
        }
        Gson gson = new Gson();
        mParams.put("bookParamsJson", NBSGsonInstrumentation.toJson(gson, readPlanBookList));
        return false;
    }

    /**
     * 检查读法标题
     */
    private boolean checkPlanName(String planTitle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{planTitle}, this, changeQuickRedirect, false, 27157, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (CommonUtils.isEmptyOrNull(planTitle)) {
            ToastManager.getInstance(mContext).showText("您还没有添加标题哦");
            return true;
        }
        mParams.put("planName", planTitle);
        return false;
    }

    /**
     * 检查封面地址
     */
    private boolean checkPlanCoverImg(String planCover) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{planCover}, this, changeQuickRedirect, false, 27158, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (CommonUtils.isEmptyOrNull(planCover)) {
            ToastManager.getInstance(mContext).showText("您还没有添加封面哦");
            return true;
        }
        // The value stored here is either the caller's cover string or, on the local path, the URL
        // returned by the upload.
        mParams.put("planCoverImg", planCover);
        return false;
    }

    /**
     * 检查读法内容
     */
    private boolean checkPlanContent(String planContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{planContent}, this, changeQuickRedirect, false, 27159, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (CommonUtils.isEmptyOrNull(planContent)) {
            ToastManager.getInstance(mContext).showText("您还没有添加简介哦");
            return true;
        }
        mParams.put("planContent", planContent);
        return false;
    }

    /**
     * 检查上下文是否已不可用
     */
    private boolean checkContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27160, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True means the context cannot be used: it is null, as after onDestroy, or it is an
        // Activity that is finishing. Callers treat true as a reason to stop.
        if (mContext == null) {
            return true;
        }
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * 销毁时动作
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears and drops the cover and label lists and the dialog manager; the book list,
        // mParams and the UI callback are left as they are.
        if (mReadPlanLableModelList != null) {
            mReadPlanLableModelList.clear();
            mReadPlanLableModelList = null;
        }
        if (mCoverList != null) {
            mCoverList.clear();
            mCoverList = null;
        }
        if (mDialogManager != null) {
            mDialogManager.onDestroy();
            mDialogManager = null;
        }
        if (mContext != null) {
            // Nulling the context makes checkContext return true, so request callbacks that arrive
            // after this do nothing.
            mContext = null;
        }
    }

    /**
     * 更新指定位置图书的推荐语
     */
    @Override
    public void updateBook(RecommendWordModel recommendWordModel) {
        if (PatchProxy.proxy(new Object[]{recommendWordModel}, this, changeQuickRedirect, false, 27162, new Class[]{RecommendWordModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mINoticeCreatRead != null) {
            /*
               recommendWordModel对象中保存了index，推荐语
             */
            mINoticeCreatRead.updateBook(recommendWordModel);
        }
    }

    @Override
    public void setCover(ReadPlanCoverModel readPlanCoverModel) {
        if (PatchProxy.proxy(new Object[]{readPlanCoverModel}, this, changeQuickRedirect, false, 27163, new Class[]{ReadPlanCoverModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mINoticeCreatRead != null) {
            // The UI gets the URL first; the model must not be null, since both this line and the
            // flag check below dereference it.
            mINoticeCreatRead.addCover(readPlanCoverModel.getCoverUrl());
        }
        // The native flag decides the commit path: native covers are uploaded first, others are
        // sent as given.
        if (!readPlanCoverModel.isNative()) {
            CoverType = COVER_NET;
        } else {
            CoverType = COVER_LOCAL;
        }
    }

    @Override
    public TextView getTextView(ReadPlanLableModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 27164, new Class[]{ReadPlanLableModel.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        // Builds a label chip with 16dp horizontal and 5dp vertical padding; tapping it opens the
        // read-type dialog with the current label list.
        TextView mLabel = new TextView(mContext);
        mLabel.setBackgroundResource(DiscoveryResources.drawable.tag_background);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setPadding(CommonUtils.dpToPx(mContext, 16), CommonUtils.dpToPx(mContext, 5), CommonUtils.dpToPx(mContext, 16), CommonUtils.dpToPx(mContext, 5));
        mLabel.setText(model.getLableString());
        mLabel.setTextSize(12f);
        mLabel.setTextColor(Color.parseColor("#353535"));
        mLabel.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27169, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            showReadTypeDialog();
        });

        return mLabel;
    }

    @Override
    public void showPhotoPick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The context is cast to Activity, so the callback's context must be an Activity for the
        // album to open.
        AlbumPicker.openAlbum((Activity) mContext, photoPaths, 1, true);
    }

    @Override
    public void startCropper(String photoPath) {
        if (PatchProxy.proxy(new Object[]{photoPath}, this, changeQuickRedirect, false, 27166, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requires a FragmentActivity context; the chosen file goes to the clip screen as a file
        // URI, and the result arrives in the callback below.
        ClipImageActivity.startClipForResult((FragmentActivity) mContext, Uri.fromFile(new File(photoPath)), new ClipResultLauncher.ResultCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 27173, new Class[]{Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = data.getData();
                    // Without a result URI there is nothing to show, so handling stops.
                    if (imageUri == null) {
                        return;
                    }

                    String filePath = CommonUtils.getFilePathFromUri(mContext.getApplicationContext(), imageUri);
                    try {
                        // The cropped image is resolved to a path, decoded, saved as a temporary
                        // JPEG and compressed against the screen width and height before being
                        // shown as the cover.
                        String newPath = ImageUtils.saveTempJpeg(NBSBitmapFactoryInstrumentation.decodeFile(filePath));
                        mPicturePath = CommonUtils.compressImage(newPath, CommonUtils.getScreenWidth(mContext), CommonUtils.getScreenHeight(mContext), 300);
                        if (mINoticeCreatRead != null) {
                            mINoticeCreatRead.addCover(mPicturePath);
                        }
                        // Chooses where the local cover goes. Example: with covers [empty
                        // placeholder, netA] the first URL is empty, so it is inserted at 1,
                        // giving [placeholder, local, netA], and resetSelected then selects it; a
                        // later crop finds index 1 native and only replaces its path. An empty
                        // cover list makes get(0) throw, which the catch below only logs.
                        if (!CommonUtils.isEmptyOrNull(mCoverList.get(0).getCoverUrl())) {
                            setNativeImage(0);
                        } else {
                            setNativeImage(1);
                        }
                        resetSelected();
                        // Makes the next commit take the upload path.
                        CoverType = COVER_LOCAL;
                    } catch (Exception e) {
                        DebugLog.debug("photoerror", e.toString());
                    }
                } else if (resultCode == 100) {
                    AlbumPicker.openAlbum((Activity) mContext, photoPaths, 1, true);
                }
            }
        });
    }

    /**
     * 在指定位置放入裁剪后的本地封面，该位置已是本地封面时只替换地址
     */
    final void setNativeImage(int index) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 27167, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A native model already at the index is reused, so repeated crops do not pile up local
        // covers; otherwise the new model is inserted there, shifting later covers right.
        if (mCoverList.get(index).isNative()) {
            mCoverList.get(index).setCoverUrl(mPicturePath);
        } else {
            ReadPlanCoverModel model = new ReadPlanCoverModel();
            model.setCoverUrl(mPicturePath);
            model.setNative(true);
            // Inserting at index 0 or 1 requires the list to hold at least that many entries.
            mCoverList.add(index, model);
        }
    }

    /**
     * 清除所有封面的选中状态，并选中第二项
     */
    final void resetSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Relies on indexOf, so the model selected is the first one equal to the entry at index 1;
        // with fewer than two covers nothing ends up selected.
        for (ReadPlanCoverModel model : mCoverList) {
            if (model.isSelected()) {
                model.setSelected(false);
            }
            if (mCoverList.indexOf(model) == 1) {
                model.setSelected(true);
            }
        }
    }
}
