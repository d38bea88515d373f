/*
 * Lets the user pick images from one folder at a time on external storage and hands their full
 * paths back to the calling activity. onCreate looks up the views first, then initData checks that
 * storage is mounted, shows a loading dialog and submits ImageScanTask to BackgroundExecutor.
 * showImages fills the grid from currentDir, and initDirPopupWindow builds the folder popup over
 * folderList so that onDirSelected can switch folders. fileNames, selectedPaths and currentDir are
 * shared by the grid adapter, by the preview opened through openPreview and by the result sent
 * back on OK. Picks made in SelectImageShowActivity come back through onActivityResult and are
 * merged into selectedPaths.
 */
package com.dangdang.buy2.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.SelectImageAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.ImageFloder;
import com.dangdang.buy2.widget.ImageDirPopupWindow;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as the click listener for its own views and as the folder popup's selection listener, so a
 * chosen folder is reported straight back to this activity.
 */
@NBSInstrumented
public class SelectImageActivity extends NormalActivity implements View.OnClickListener, ImageDirPopupWindow.OnDirSelectedListener
{
    /**
     * Robust patch hook. Every method here that calls PatchProxy.proxy with it returns at once
     * when the result reports the call as supported, skipping its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    HashSet<String> selectedSet = new HashSet();
    /**
     * Folder whose images are listed. showImages treats null as a scan that found nothing.
     */
    File currentDir;
    int imageCount;
    ProgressDialog loadingDialog;
    /**
     * Folders offered in the directory popup; initDirPopupWindow passes this same list to
     * ImageDirPopupWindow.
     */
    List<ImageFloder> folderList = new ArrayList();
    ImageDirPopupWindow folderPopup;
    GridView gridView;
    /**
     * Bare entry names inside currentDir, not full paths. A full path is currentDir's absolute
     * path, a slash and the name.
     */
    ArrayList<String> fileNames;
    SelectImageAdapter imageAdapter;
    private TextView chooseDirView;
    int selectedIndex = 0;
    private RelativeLayout bottomLayout;
    private TextView totalCountView;
    /**
     * Full paths of the chosen images. showImages creates it, and onDirSelected passes the same
     * list to the new adapter, so picks made in earlier folders are kept.
     */
    ArrayList<String> selectedPaths;
    /**
     * Lint's HandlerLeak warning is suppressed for this handler, which is built holding a
     * reference to this activity.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new SelectImageHandler(this);

    // Shows the image files of the scanned directory in the grid
    void showImages()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5278, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // With no directory there is nothing to list, so only a toast is shown and no adapter is
        // set.
        if (currentDir == null)
        {
            ToastManager.showQuick("擦，一张图片没扫描到");
            return;
        }
        // Lists image entry names in the directory, passing ImageFileFilter to list() as
        // onDirSelected does.
        fileNames = new ArrayList<String>(Arrays.asList(currentDir.list(new ImageFileFilter(this))));
        // A new empty list here drops any earlier picks, whereas onDirSelected keeps the existing
        // list.
        selectedPaths = new ArrayList<String>();
        imageAdapter = new SelectImageAdapter(this, fileNames, selectedPaths, currentDir.getAbsolutePath());
        gridView.setAdapter(imageAdapter);
    }

    void initDirPopupWindow()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5279, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // The popup layout is inflated without a parent and shown over folderList.
        folderPopup = new ImageDirPopupWindow(this,
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.select_image_list_dir, null),
                folderList);
        // The listener set here runs when the popup closes; onClick lowers the window alpha when
        // it opens the popup.
        folderPopup.setOnDismissListener(new PopupDismissAlphaListener(this));
        folderPopup.setListener(this);
    }

    /**
     * Syncs the title's right action and the count badge with the number of picks.
     */
    public final void refreshSelectedCount()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5281, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // selectedPaths exists only after showImages has run, so before that nothing is updated.
        if (selectedPaths == null)
        {
            return;
        }
        // Example: with 2 picks the right title shows the cancel label and the badge reads "2".
        // With 0 picks the badge is hidden and -1 is passed for both arguments.
        if (selectedPaths.size() > 0)
        {
            setTitleOperateRight(R.string.cancel, -1);
            totalCountView.setText("" + selectedPaths.size());
            totalCountView.setVisibility(View.VISIBLE);
        }
        else
        {
            totalCountView.setVisibility(View.GONE);
            setTitleOperateRight(-1, -1);
        }
    }

    /**
     * Opens the pager preview at the tapped grid position, passing the current selection, the
     * folder's names and its absolute path. currentDir must be set, as it is once a grid has been
     * shown.
     */
    public final void openPreview(int position)
    {
        if (PatchProxy.proxy(new Object[]
        { position }, this, patchRedirect, false, 5282,
                new Class[]
                { Integer.TYPE }, Void.TYPE).isSupported)
        {
            return;
        }
        SelectImageShowActivity.start(this, selectedPaths, fileNames, currentDir.getAbsolutePath(), position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (PatchProxy.proxy(new Object[]
        { Integer.valueOf(requestCode), Integer.valueOf(resultCode), data }, this, patchRedirect, false, 5283, new Class[]
        { Integer.TYPE, Integer.TYPE, Intent.class }, Void.TYPE).isSupported)
        {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves the selection unchanged.
        if (data != null)
        {
            ArrayList<String> paths = data.getStringArrayListExtra("paths");
            // Merges the preview's returned paths without duplicates. If the list holds [a] and
            // the preview returns [a, b], it becomes [a, b].
            for (String p : paths)
            {
                if (!selectedPaths.contains(p))
                {
                    selectedPaths.add(p);
                }
            }
            // Redraws the grid so that newly merged picks are shown as checked.
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide pos)
    {
        if (PatchProxy.proxy(new Object[]
        { pos }, this, patchRedirect, false, 5284, new Class[]
        { TitleOperateSide.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // The right title action ends the picker with RESULT_OK and no Intent, so the caller
        // receives no paths.
        if (pos == TitleOperateSide.RIGHT)
        {
            setResult(Activity.RESULT_OK, null);
            finish();
        }
    }

    @Override
    public final void onDirSelected(ImageFloder floder)
    {
        if (PatchProxy.proxy(new Object[]
        { floder }, this, patchRedirect, false, 5285, new Class[]
        { ImageFloder.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // Rebuilds the names and the adapter for the chosen folder. selectedPaths is reused, so
        // picks from other folders stay selected.
        currentDir = new File(floder.getDir());
        List<String> tmp = Arrays.asList(currentDir.list(new ImageFileFilter(this)));
        fileNames = new ArrayList<String>(tmp);
        imageAdapter = new SelectImageAdapter(this, fileNames, selectedPaths, currentDir.getAbsolutePath());
        gridView.setAdapter(imageAdapter);
        chooseDirView.setText(floder.name);
        // The popup is closed only after the grid and the folder label have been updated.
        folderPopup.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]
        { savedInstanceState }, this, patchRedirect, false, 5277, new Class[]
        { Bundle.class }, Void.TYPE).isSupported)
        {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        setTitleInfo("图片选择");
        // initView must run before initData, because the views it looks up are used by the grid
        // and count methods.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    void initView()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5280, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        gridView = (GridView) this.findViewById(R.id.id_gridView);
        chooseDirView = (TextView) this.findViewById(R.id.id_choose_dir);
        bottomLayout = (RelativeLayout) this.findViewById(R.id.id_bottom_ly);
        totalCountView = (TextView) this.findViewById(R.id.id_total_count);
        // Only the OK button and the folder label get click handling; onClick tells them apart by
        // view id.
        this.findViewById(R.id.id_ok).setOnClickListener(this);
        chooseDirView.setOnClickListener(this);
    }

    private void initData()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5287, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Without mounted external storage there is nothing to scan, so no dialog is shown and no
        // task is started.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            ToastManager.showQuick("暂无外部存储");
            return;
        }
        // The loading dialog is kept in loadingDialog while ImageScanTask runs on the background
        // executor.
        loadingDialog = ProgressDialog.show(this, null, "正在加载...");
        BackgroundExecutor.getInstance().submit(new ImageScanTask(this));
    }

    @Override
    public void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]
        { v }, this, patchRedirect, false, 5286, new Class[]
        { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId())
        {
            case R.id.id_choose_dir:
                // Until initDirPopupWindow has built the popup, tapping the folder label does
                // nothing.
                if (folderPopup == null)
                {
                    break;
                }
                folderPopup.setAnimationStyle(R.style.anim_popup_dir);
                folderPopup.showAsDropDown(bottomLayout, 0, 0);
                WindowManager.LayoutParams lp = getWindow()
                        .getAttributes();
                // Dims the activity window to 30% opacity while the popup sits below the bottom
                // bar.
                lp.alpha = .3f;
                getWindow().setAttributes(lp);
                break;
            case R.id.id_ok:
                Intent intent = new Intent();
                // Returns the selected full paths under "paths", the same key that
                // onActivityResult reads.
                intent.putExtra("paths", selectedPaths);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onRestart() {
    	NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    
    @Override
    protected void onResume() {
    	NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    
    @Override
    protected void onStart() {
    	NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    
    @Override
    protected void onStop() {
    	NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    
}
