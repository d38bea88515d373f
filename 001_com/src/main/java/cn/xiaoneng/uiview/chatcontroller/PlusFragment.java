/*
 * Builds the chat input's plus panel, a swipeable set of function-button grids with four columns
 * and up to eight buttons per page, plus a dot indicator for the current page. initCustomData
 * fetches the default functions and splits them into fixed-size pages, and initData then turns
 * each page into a GridView, draws the dots and binds the pages to the view pager. The selected
 * page index lives in the shared chat session data, so the panel reopens on that page and the
 * click handler uses it to find which page's adapter owns the tapped cell. Clicks pass network and
 * permission checks before opening an activity or calling the host's custom-function callback.
 */
package cn.xiaoneng.uiview.chatcontroller;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import cn.xiaoneng.activity.ValuationActivity;
import cn.xiaoneng.adapter.FunctionPlusAdapter;
import cn.xiaoneng.adapter.ViewPagerAdapter;
import cn.xiaoneng.chatcore.GlobalParam;
import cn.xiaoneng.uiapi.EPlusFunctionType;
import cn.xiaoneng.uiapi.FunctionSettingsBody;
import cn.xiaoneng.uicore.XNSDKUICore;
import cn.xiaoneng.uiutils.ToastUtils;
import cn.xiaoneng.uiview.MyViewPager;
import cn.xiaoneng.utils.NtLog;

import com.bytedance.applog.tracker.Tracker;
import com.host.res.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 加号选项布局
 */
public class PlusFragment extends BaseChatExtensionFragment {

    private MyViewPager mVpFunc;
    private LinearLayout mPageIndicator;
    /**
     * Default functions followed by blank padding items; every page in mFuncData is a subList view
     * of this list, so it must not be structurally changed while those pages are in use.
     */
    public List<FunctionSettingsBody> mFuncList = new ArrayList<>();
    /**
     * One list per page, each exactly mSinglePageFuncNum items long.
     */
    private List<List<FunctionSettingsBody>> mFuncData;
    private List<View> mFuncPageList;
    /**
     * Per-page adapters in page order; the click handler indexes it by the current page index, and
     * the same list object is shared with the session data.
     */
    List<FunctionPlusAdapter> mFuncAdapterList;

    private int mCurrentPageIndex;

    private int mColumnsNum; //一行显示功能
    private int mSinglePageFuncNum; //每页显示的功能数
    ToastUtils mToast;

    private int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    protected void initCustomData(Bundle savedInstanceState) {
        mToast = new ToastUtils();
        // Run here so mFuncData is ready before initData builds the grid pages from it.
        initFuncs();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        View rootView = inflater.inflate(R.layout.xn_fragment_chat_plus, container, false);

        mVpFunc = (MyViewPager) rootView.findViewById(R.id.pager_gallery);
        mPageIndicator = (LinearLayout) rootView.findViewById(R.id.dot);
        return rootView;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Order matters: initIndicator and initFuncPager both read the mFuncPageList that this
        // call creates from mFuncData.
        initFuncData(); // 读取数据
        initIndicator(); // 初始化下面的原点指示器
        initFuncPager(); // 设置Adapter
    }

    @Override
    protected void recycle() {
    }

    // 初始化Function加号
    private void initFuncs() {
        // Cleared first so a repeat call does not stack a second copy of the functions.
        mFuncList.clear();
        List<FunctionSettingsBody> funclist = XNSDKUICore.getInstance().getAllDefaultPlusFunctions(GlobalParam.getInstance()._appContext);
        NtLog.i_logic("加号功能001,funclist.size=" + funclist.size());
        mFuncList.addAll(funclist);

        mColumnsNum = 4; // 每行显示4个按钮
        mSinglePageFuncNum = 8; // 每页的按钮上限为 8 个

        // Ceiling division: 10 functions give 10 / 8 = 1 with remainder 2, so 2 pages; no
        // functions give 0 pages, and so no grids and no dots.
        int pagesize = (mFuncList.size() / 8);
        if (mFuncList.size() % 8 != 0) {
            pagesize += 1;
        }

        // Pads the list with blank items up to a whole number of pages so every subList below
        // stays in range; with 10 functions, items for positions 10 to 15 are added, giving 16.
        for (int i = 0; i < mSinglePageFuncNum * pagesize; i++) {
            FunctionSettingsBody item = new FunctionSettingsBody();
            if (i >= mFuncList.size()) {
                item.functionIcon = 0;
                item.functionName = "";
                item.functionPosition = i;
                mFuncList.add(item);
            }
        }

        mFuncData = new ArrayList<>();
        for (int i = 0; i < pagesize; i++) {
            // Page i covers [8i, 8i + 8); for 16 items that is [0, 8) and [8, 16).
            mFuncData.add(mFuncList.subList(mSinglePageFuncNum * i, mSinglePageFuncNum * (i + 1)));
        }
    }

    // 给ViewPager首先放一个Adapter
    private void initFuncPager() {
        try {
            mVpFunc.setAdapter(new ViewPagerAdapter(mFuncPageList));
            // The page listener is attached only after setCurrentItem, so the restored page's dot
            // has to be highlighted by hand here.
            updateIndicatorByPosition(mChatSessionData.currentPageIndex);
            mVpFunc.setCurrentItem(mChatSessionData.currentPageIndex);
            mVpFunc.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
                    NBSActionInstrumentation.onPageSelectedEnter(index,this);
                    // Kept in session data so the click handler picks the right adapter and a
                    // rebuilt panel opens on this page.
                    mChatSessionData.currentPageIndex = index;
                    updateIndicatorByPosition(mChatSessionData.currentPageIndex);
                    NBSActionInstrumentation.onPageSelectedExit();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 初始化底部的按钮的Data，准备好所有的TabItem
    public void initFuncData() {

        try {
            mFuncPageList = new ArrayList<>();
            mFuncAdapterList = new ArrayList<>();
            // One GridView per page, each with its own adapter over that page's eight items.
            for (int i = 0; i < mFuncData.size(); i++) {
                GridView gridView = new GridView(mContext);
                FunctionPlusAdapter adapter = new FunctionPlusAdapter(mContext, mFuncData.get(i));
                gridView.setAdapter(adapter);
                gridView.requestFocus();
                mFuncAdapterList.add(adapter);
                // Reassigned on each pass to the same list object, so the session sees every
                // adapter as it is added.
                mChatSessionData.functionAdapter_lists = mFuncAdapterList;
                gridView.setOnItemClickListener(functionOnItemClickListener);
                gridView.setNumColumns(mColumnsNum);
                gridView.setHorizontalSpacing(0);
                gridView.setVerticalSpacing(0);
                gridView.setBackgroundColor(mContext.getResources().getColor(R.color.plus_background));
                gridView.setCacheColorHint(0);
                //去掉加号部分的灰色滚动条
                gridView.setVerticalScrollBarEnabled(false);
                gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridView.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                gridView.setGravity(Gravity.TOP);
                mFuncPageList.add(gridView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化下面小圆点
    private void initIndicator() {
        // Dots are built only for two or more pages, and old children are removed first so a
        // rebuild does not double them; their images are set later by updateIndicatorByPosition.
        if (mFuncPageList != null && mFuncPageList.size() > 1) {
            mPageIndicator.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(12, 12);
            layoutParams.leftMargin = 12;
            layoutParams.rightMargin = 12;

            for (int i = 0; i < mFuncPageList.size(); i++) {
                ImageView icon = new ImageView(mContext);
                mPageIndicator.addView(icon, layoutParams);
            }
        }
        // A single page hides the indicator; with no pages it is left as it is.
        if (mFuncPageList != null && mFuncPageList.size() == 1) {
            mPageIndicator.setVisibility(View.GONE);
        }
    }

    // 刷新下面小圆点
    final void updateIndicatorByPosition(int selected) {
        // If selected matches no child, every dot gets the normal image; with one page or none
        // there are no children and nothing changes.
        for (int i = 0; i < mPageIndicator.getChildCount(); i++) {
            ImageView icon = (ImageView) mPageIndicator.getChildAt(i);
            icon.setImageResource((i == selected) ? R.drawable.indicator_selected : R.drawable.indicator_normal);
        }
    }

    /**
     * Handles taps on every page's grid. position is relative to the tapped page, so the item is
     * read from the adapter of the current page. Each exit path calls onItemClickExit once to
     * close the instrumentation call opened at the top.
     */
    private AdapterView.OnItemClickListener functionOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Tracker.onItemClick(adapterView, view, position, id);
            NBSActionInstrumentation.onItemClickEnter(view, position, this);
            try {
                FunctionPlusAdapter functionAdapter = mFuncAdapterList.get(mChatSessionData.currentPageIndex);
                FunctionSettingsBody functionSettingsBody = (FunctionSettingsBody) functionAdapter
                        .getItem(position);

                // Evaluate: a broken network only shows a toast; _evaluateFlagNum equal to 1 opens
                // the evaluation screen with request type "1"; otherwise a toast appears unless
                // already evaluated or the button's name matches the offline-evaluate string. This
                // branch always returns, so it never reaches the generic launch below.
                if (functionSettingsBody.plusFunctionType == EPlusFunctionType.DEFAULT_EVALUATE) {//立即评价
                    if (mChatSessionData._isNetInvalid) {
                        showToast(R.string.toast_net_invalid);
                    } else {
                        if (mChatSessionData._evaluateFlagNum == 1) {//弹出评价窗口
                            Intent intent = new Intent(mContext, ValuationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("requestEvaluateType", "1");
                            mContext.startActivity(intent);
                        } else {
                            String offlineStr = mContext.getResources().getString(R.string.evaluate_offline_name);
                            if (!mChatSessionData._ealuated && !functionSettingsBody.functionName.equals(offlineStr)) {//还没评价且功能名不是该字符串时弹出toast提示
                                showToast(R.string.toast_evaluate_unavailable);
                            }
                        }
                    }
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                if (functionSettingsBody.plusFunctionType == EPlusFunctionType.DEFAULT_PICTRUE) {//图片
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // A result of 1 from getPermissions ends the click. On Android 6.0 and later
                    // the toast shows only when no rationale is to be shown, which by platform
                    // rules includes a "don't ask again" denial; below 6.0 it always shows. Any
                    // other result falls through to the generic activity launch.
                    if (XNSDKUICore.getInstance().getPermissions(getActivity(), 200, permissions) == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                                showToast(R.string.toast_storage_permission);
                            }
                        } else {
                            showToast(R.string.toast_storage_permission);
                        }
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }
                }
                if (functionSettingsBody.plusFunctionType == EPlusFunctionType.DEFAULT_CAMERA) {//拍照
                    // Below Android 6.0 there are no runtime prompts, so the camera is probed by
                    // opening it, and a failed probe ends the click with a toast.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !cameraIsCanUse()) {
                        showToast(R.string.toast_camera_permission);
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    if (XNSDKUICore.getInstance().getPermissions(getActivity(), 200, permissions) == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The rationale is checked for CAMERA, the second entry; below 6.0
                            // this branch returns without a toast.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[1])) {
                                showToast(R.string.toast_camera_permission);
                            }
                        }
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }
                }
                if (functionSettingsBody.plusFunctionType == EPlusFunctionType.DEFAULT_VIDEO) {//视频
                    String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    if (XNSDKUICore.getInstance().getPermissions(getActivity(), 200, permissions) == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Only RECORD_AUDIO, the first entry, decides whether the toast shows.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                                showToast(R.string.toast_video_permission);
                            }
                        } else {
                            showToast(R.string.toast_video_permission);
                        }
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }
                }

                // Any item with a target class opens it as a new task and marks the chat window as
                // covered, including picture, camera and video items that passed their checks.
                if (functionSettingsBody.functionClass != null) {
                    mChatSessionData.isInternalPageCoverChatWindow = true;
                    Intent intent = new Intent(mContext, functionSettingsBody.functionClass);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                // Custom items hide the panel and pass the function name to the host's listener if
                // one is set; an item with both a class and this type does both.
                if (functionSettingsBody.plusFunctionType == EPlusFunctionType.SELFDEFINE) {//自定义的回调处理
                    mChatSessionData.isInternalPageCoverChatWindow = true;
                    requestHide();
                    if (XNSDKUICore.getInstance().onPlusFunctionClickListener != null) {
                        XNSDKUICore.getInstance().onPlusFunctionClickListener.onPlusFunctionClick(functionSettingsBody.functionName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            NBSActionInstrumentation.onItemClickExit();
        }
    };

    /**
     * Posted 100 ms later on the view pager, and the text is read through the application context
     * rather than the fragment's.
     */
    final void showToast(@StringRes int resId) {
        mVpFunc.postDelayed(new Runnable() {
            @Override
            public void run() {
                String content = GlobalParam.getInstance()._appContext.getResources().getString(resId);
                mToast.showToast(GlobalParam.getInstance()._appContext, content);
            }
        }, 100);
    }

    /**
     * Opens the default camera and writes its own parameters back; any exception during that
     * counts as unusable. An opened camera is released on every path, and a release failure does
     * not change the result.
     */
    public boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * Fixed panel height reported to the base fragment, the same value TransFragment returns.
     */
    @Override
    public int getContainerHeight() {
        return 230;
    }

}
