/*
 * Photo picker screen with a grid of photos grouped by album directory, a popup to switch
 * directory, a done button and a camera entry. newInstance packs the options into arguments,
 * onCreate reads them, builds the grid adapter and starts the directory load, and onCreateView
 * builds the views. onCreateView also wires the listener classes of this package, each given this
 * fragment. dirList is a single list given to both adapters and refilled by PhotoDirLoadListener.
 * Picks leave through setResult and finish on the host activity under SELECTED_PHOTOS, from the
 * done button, a direct pick or a camera shot.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListPopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.album.adapter.PhotoDirAdapter;
import com.dangdang.buy2.widget.album.adapter.PhotoGridAdapter;
import com.dangdang.buy2.widget.album.model.PhotoDirectory;
import com.dangdang.buy2.widget.album.utils.MediaStoreHelper;
import com.dangdang.buy2.widget.album.utils.PhotoCaptureHelper;
import com.dangdang.buy2.widget.album.widget.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 *
 */
@NBSInstrumented
public class PhotoPickerFragment extends Fragment {
    /**
     * Static patch hook passed to every PatchProxy.proxy call in this class; when a patch handles
     * a method, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Builds the camera intent and supplies the taken photo's path; its state is saved and
     * restored with the fragment.
     */
    PhotoCaptureHelper photoCaptureHelper;
    /**
     * Created in onCreate before the directory load starts, since the load callback notifies it.
     */
    PhotoGridAdapter photoAdapter;

    /**是否完全进行照片选择操作，（容器关闭）*/
    boolean directPick = false;
    /**相册目录列表*/
    List<PhotoDirectory> dirList;
    /**
     * Grid span count from the "column" argument, 3 by default.
     */
    int columnCount;
    /**
     * Created in onCreateView, so it is null before that; updatePopupHeight checks for this.
     */
    PhotoDirAdapter dirAdapter;

    /**相册目录选择弹窗*/
    ListPopupWindow dirPopup;

    /**
     * Starts as the "origin" argument and may be null; a camera result appends to it.
     */
    private ArrayList<String> selectedPhotos;

    /**
     * Selection limit from "count", 1 by default; at 1 or less, PhotoSelectListener drops the
     * earlier pick when another photo is chosen.
     */
    int maxCount;
    private View footer;
    /**
     * Set in onAttach, which runs before onCreate, where it is used to build the grid adapter.
     */
    Context context;

    Button doneButton;
    TitleBar titleBar;

    /**是否是取消模式*/
    boolean cancelMode = false;

    /**选中相册目录*/
    void selectDirectory(int position) {
        // The popup is closed first, even when the row's directory turns out to be null.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeRedirect, false, 22301, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        dirPopup.dismiss();
        PhotoDirectory directory = dirList.get(position);
        if (directory != null) {
            // The directory with id ALL clears cancelMode and puts its own lowercased name on the
            // right text; any other directory sets cancelMode and a fixed label instead.
            if (directory.getId().equals("ALL")) {
                cancelMode = false;
                titleBar.getRightText().setText(directory.getName().toLowerCase());
            } else {
                cancelMode = true;
                titleBar.getRightText().setText("\u53d6\u6d88");
            }
            titleBar.setTitle(directory.getName().toLowerCase());
            // Only the index changes on the adapter before the redraw; no data is reloaded here.
            photoAdapter.currentDirectoryIndex = position;
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**展开或收起相册目录弹窗*/
    void togglePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A call while the popup is open closes it, so repeated calls alternate.
        if (dirPopup.isShowing()) {
            dirPopup.dismiss();
            return;
        }
        // The popup is not shown over a finishing activity, and its height is recomputed first
        // because the directory count may have changed.
        if (!getActivity().isFinishing()) {
            updatePopupHeight();
            dirPopup.show();
            // ListPopupWindow creates its list view during show, so the scrollbar can only be
            // turned off afterwards.
            dirPopup.getListView().setVerticalScrollBarEnabled(false);
        }
    }

    /**创建新fragment*/
    public static PhotoPickerFragment newInstance(boolean showCamera, boolean showGif, boolean previewEnable, int columnCount, int maxCount,
                                                  boolean directPick, ArrayList<String> source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showCamera ? (byte) 1 : (byte) 0, showGif ? (byte) 1 : (byte) 0,
                        previewEnable ? (byte) 1 : (byte) 0, columnCount, maxCount, directPick ? (byte) 1 : (byte) 0, source},
                null, changeRedirect, true, 22296, new java.lang.Class[]{boolean.class, boolean.class, boolean.class, int.class, int.class, boolean.class
                ,ArrayList.class}, PhotoPickerFragment.class);
        if (result.isSupported) {
            return (PhotoPickerFragment) result.result;
        }
        // These keys must match those read in onCreate; there, missing keys fall back to camera
        // true, preview true, direct pick true, 3 columns and count 1, while gif falls back to
        // false.
        Bundle args = new Bundle();
        args.putBoolean("camera", showCamera);
        args.putBoolean("gif", showGif);
        args.putBoolean("PREVIEW_ENABLED", previewEnable);
        args.putInt("column", columnCount);
        args.putInt("count", maxCount);
        args.putStringArrayList("origin", source);
        args.putBoolean("DIRECTLY_PICK", directPick);
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 22297, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 22298, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Any Throwable during setup, such as from missing arguments, prints its trace and
        // finishes the host activity instead of crashing.
        try {
            // Retaining the instance keeps dirList, the adapter and the capture helper across
            // configuration changes.
            setRetainInstance(true);
            dirList = new ArrayList<>();
            selectedPhotos = getArguments().getStringArrayList("origin");
            columnCount = getArguments().getInt("column", 3);
            boolean showCamera = getArguments().getBoolean("camera", true);
            boolean previewEnable = getArguments().getBoolean("PREVIEW_ENABLED", true);
            directPick = getArguments().getBoolean("DIRECTLY_PICK", true);
            maxCount = getArguments().getInt("count", 1);

            // 绑定适配器
            photoAdapter = new PhotoGridAdapter(context, dirList, selectedPhotos, columnCount);
            photoAdapter.setShowCamera(showCamera);
            photoAdapter.setPreviewEnable(previewEnable);

            //获取数据源
            Bundle mediaStoreArgs = new Bundle();
            mediaStoreArgs.putBoolean("SHOW_GIF", getArguments().getBoolean("gif"));
            // Without an attached activity no load starts, and dirList stays empty.
            if (getActivity() != null) {
                MediaStoreHelper.getPhotoDirs(getActivity(), mediaStoreArgs, new PhotoDirLoadListener(this));
            }
            photoCaptureHelper = new PhotoCaptureHelper(getActivity());
        } catch (Throwable e) {
            e.printStackTrace();
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.PhotoPickerFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, 22299, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.PhotoPickerFragment");
            return view;
        }
        View rootView = inflater.inflate(R.layout.fragment_photo_picker, container, false);
        // Shares the dirList object given to the grid adapter, so a refill of that list is seen by
        // both.
        dirAdapter = new PhotoDirAdapter(dirList);

        // 获取关联的控件
        doneButton = (Button) rootView.findViewById(R.id.btn_done);
        footer = rootView.findViewById(R.id.footer);
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setActivity(getActivity());
        // Title and right text both start with the same fixed label until a directory is chosen.
        titleBar.setTitle("\u6240\u6709\u56fe\u7247");
        titleBar.getRightText().setText("\u6240\u6709\u56fe\u7247");

        /// 进行初始化布局显示
        if (directPick) {
            doneButton.setVisibility(View.GONE);
        }

        /// 设置完成按钮
        doneButton.setOnClickListener(new DoneClickListener(this));

        // Example: an origin list of 2 paths with maxCount 5 gives selectedSize 2, an enabled
        // button and the count string filled with 2 and 5; a null or empty list gives 0, a
        // disabled grey button and a fixed label.
        int selectedSize = selectedPhotos == null || selectedPhotos.isEmpty() ? 0 : selectedPhotos.size();
        updateDoneButton(selectedSize == 0);
        doneButton.setText(selectedSize == 0 ? "\u5b8c\u6210" : getString(R.string.picker_done_with_count, Integer.valueOf(selectedPhotos.size()), Integer.valueOf(maxCount)));

        photoAdapter.setOnSelectionChangeListener(new PhotoSelectListener(this));
        // Only direct-pick mode gives the grid a confirm listener that returns the picks at once;
        // otherwise the done button does it.
        if(directPick){
            photoAdapter.confirmListener = new ConfirmClickListener(this);
        }
        RecyclerView photoRecycler = (RecyclerView) rootView.findViewById(R.id.rv_photos);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy lets the layout manager move items between columns to close gaps left
        // by uneven item heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        photoRecycler.setLayoutManager(layoutManager);
        photoRecycler.setAdapter(photoAdapter);
        photoRecycler.setItemAnimator(new DefaultItemAnimator());
        // The popup spans the full screen width, opens from the footer and is modal; its height is
        // set later by updatePopupHeight.
        dirPopup = new ListPopupWindow(getActivity());
        dirPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        dirPopup.setWidth(screenWidth);
        dirPopup.setAnchorView(footer);
        dirPopup.setAdapter(dirAdapter);
        dirPopup.setModal(true);
        dirPopup.setAnimationStyle(R.style.popup_window_animation);

        // Row clicks select a directory; the camera cell, the right title text and the left title
        // button each get their own listener holding this fragment.
        dirPopup.setOnItemClickListener(new DirItemClickListener(this));
        photoAdapter.setOnCameraClickListener(new CameraClickListener(this));
        titleBar.getRightText().setOnClickListener(new BackOrSubmitListener(this));
        titleBar.setLeftClickListener(new SubmitOrBackListener(this));
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.PhotoPickerFragment");
        return rootView;
    }

    /**
     * 更新“完成”按钮状态，无选中照片时为不可点击状态
     */
    final void updateDoneButton(boolean selected) {
        if (PatchProxy.proxy(new Object[]{selected ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 22300, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument is true when nothing is selected: the button is then disabled and grey,
        // otherwise enabled in the done_button_enabled colour.
        if (selected) {
            doneButton.setEnabled(false);
            doneButton.setBackgroundColor(Color.parseColor("#dcdcdc"));
        } else {
            doneButton.setEnabled(true);
            doneButton.setBackgroundColor(getResources().getColor(R.color.done_button_enabled));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeRedirect, false, 22303, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Request code 1 is the one CameraPermissionListener uses to start the camera; other codes
        // and non-OK results are ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                photoCaptureHelper.onPhotoTaken();
                String photoPath = photoCaptureHelper.getCurrentPhotoPath();
                Intent intent = new Intent();
                // The taken photo is appended to the earlier selection, creating the list if no
                // origin was given, and the whole list goes back to the host at once.
                if (selectedPhotos == null) {
                    selectedPhotos = new ArrayList<>();
                }
                selectedPhotos.add(photoPath);
                intent.putExtra("SELECTED_PHOTOS", selectedPhotos);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeRedirect, false, 22304, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Capture helper state goes into the same bundle that onViewStateRestored later hands back
        // to onRestoreInstanceState.
        photoCaptureHelper.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 22305, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        photoCaptureHelper.onRestoreInstanceState(savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Sizes the popup at one fixed row height per directory, capped at screen height minus 54dp;
     * e.g. 10 rows of 120px give 1200px, and a 1920px screen at density 3 caps at 1920 - 162 =
     * 1758, so 1200 is used.
     */
    public final void updatePopupHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Before onCreateView there is no adapter, so a load callback that arrives early leaves
        // the height alone.
        if (dirAdapter == null) {
            return;
        }
        int desireHeight = dirAdapter.getCount() * getResources().getDimensionPixelOffset(R.dimen.dir_item_height);
        if (dirPopup != null) {
            int maxHeight = context.getResources().getDisplayMetrics().heightPixels - dip2px(context, 54.0F);
            dirPopup.setHeight(desireHeight > maxHeight ? maxHeight : desireHeight);
        }
    }

    /**
     * Converts dp to pixels with the display metrics and truncates, so 54dp at density 2.75 gives
     * 148.5 and then 148.
     */
    private static int dip2px(Context context, float dpValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Float.valueOf(dpValue)}, null, changeRedirect, true, 22307, new Class[]{Context.class, float.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // dirList is nulled at the end of this method, so it is null if this runs again.
        if (dirList == null) {
            return;
        }
        // Each directory's photo lists are emptied and recycle is called before the shared list
        // itself is cleared and dropped.
        for (PhotoDirectory directory : dirList) {
            directory.getPhotos().clear();
            directory.getPhotoPaths().clear();
            directory.recycle();
        }
        dirList.clear();
        dirList = null;
    }

    @Override
    public void onPause() {
        // The pause, resume and start overrides only report fragment session events to the
        // instrumentation around the super calls and have no patch hook.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.PhotoPickerFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.widget.album.fragment.PhotoPickerFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.PhotoPickerFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.widget.album.fragment.PhotoPickerFragment");
    }
}
