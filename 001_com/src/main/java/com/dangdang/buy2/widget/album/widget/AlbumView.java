/*
 * Shows picked photos as a four-column grid in a FrameLayout, with PhotoAdapter drawing one cell
 * per path plus a trailing add cell and the grid unable to scroll by itself. The view owns the
 * path list and shares that same instance with the adapter, so setPhotoPaths refills it in place
 * and then redraws. Deletions come back through an AlbumSelectListener, and picker results through
 * onActivityResult, which passes them to AlbumPicker.handleActivityResult with an
 * AlbumPickListener; both are built around this view. Callers register a PhotoClickListener,
 * passed on to the adapter, and an AlbumActionListener, kept in actionListener.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 相册管理控件
 * 调用需要在Activity中复写onActivityResult
 */
public class AlbumView extends FrameLayout{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    private Boolean showDefault;
    private Drawable defaultIcon;
    private Drawable deleteIcon;
    private String iconScaleType;

    private RecyclerView recyclerView;
    /**
     * adapter, photoPaths and actionListener have package access, so same-package classes given
     * this view, such as the select and pick listeners, can reach them.
     */
    PhotoAdapter adapter;
    ArrayList<String> photoPaths;
    private PhotoClickListener photoListener;
    AlbumActionListener actionListener;

    public AlbumView(Context context) {
        this(context, null);
    }

    public AlbumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        /* 获取自定义属性 */
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlbumView);
        defaultIcon = typedArray.getDrawable(R.styleable.AlbumView_defaultIcon);
        showDefault = typedArray.getBoolean(R.styleable.AlbumView_showDefault, true);
        deleteIcon = typedArray.getDrawable(R.styleable.AlbumView_defaultDelete);
        iconScaleType = typedArray.getString(R.styleable.AlbumView_iconScaleType);
        // Recycled only after the last read; the reads precede the patch check, so these fields
        // are set even when a patch replaces the rest of the setup.
        typedArray.recycle();


        // When a patch handles setup, the list, RecyclerView and adapter below are not created
        // here.
        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 26374, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            photoPaths = new ArrayList<>();
            recyclerView = new RecyclerView(context, attrs);
            ScrollStaggeredGridLayoutManager linearLayoutManager = new ScrollStaggeredGridLayoutManager(this.context);
            // Scrolling is turned off so the grid never scrolls vertically by itself.
            linearLayoutManager.disableScroll();
            //滑动锁定
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration());
            // The adapter gets this view's own photoPaths list, so changes made through either
            // side are seen by both.
            adapter = new PhotoAdapter(context, photoPaths, defaultIcon, showDefault, deleteIcon);
            // Delete events from the adapter go to an AlbumSelectListener bound to this view.
            adapter.setDeleteListener(new AlbumSelectListener(this));
            recyclerView.setAdapter(adapter);
            if (!TextUtils.isEmpty(iconScaleType)) {
                adapter.setScaleType(iconScaleType);
            }
            this.addView(recyclerView);

        }

    }

    public final void setPhotoListener(PhotoClickListener onItemClickListener) {
        if (!PatchProxy.proxy(new Object[]{onItemClickListener}, this, changeQuickRedirect, false, 26373, new Class[]{PhotoClickListener.class}, Void.TYPE).isSupported) {
            // The listener is remembered even without an adapter, but it reaches the adapter only
            // if one exists at the time of this call.
            photoListener = onItemClickListener;
            if (null != adapter) {
                adapter.setItemListener(onItemClickListener);
            }
        }

    }

    public final void setActionListener(AlbumActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 26375, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new AlbumPickListener is created for each call and handed to AlbumPicker along with
        // the raw result values.
        AlbumPicker.handleActivityResult(requestCode, resultCode, data, new AlbumPickListener(this));

    }

    public final ArrayList<String> getPhotoPaths() {
        return photoPaths;
    }

    public final void setPhotoPaths(ArrayList<String> photoPaths) {
        if (PatchProxy.proxy(new Object[]{photoPaths}, this, changeQuickRedirect, false, 26376, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing the view's own list would otherwise be cleared before addAll and end up empty,
        // so in that case only the redraw happens. The argument must be non-null; e.g. passing
        // ["a","b"] while holding ["x"] leaves ["a","b"] and an adapter count of 3.
        if (this.photoPaths != photoPaths) {
            this.photoPaths.clear();
            this.photoPaths.addAll(photoPaths);
        }
        // Every cell is rebound, including the add cell, whose position moves with the count.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 26377, new Class[]{Parcelable.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            // Any exception from the framework restore is swallowed, so a failed restore leaves
            // the view unchanged instead of propagating.
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            // 忽略恢复状态时的异常
        }

    }


    /**
     * 是否已添加图片
     * @return
     */
    public final boolean hasPhotos() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26378, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // The adapter counts paths plus one add cell, so more than 1 means at least one photo;
            // e.g. two photos give 3 and true, none give 1 and false. A missing adapter reads as
            // no photos.
            return null != adapter ? adapter.getItemCount() > 1 : false;
        }

    }

    /**
     * Splits the spacing between neighbouring cells so the four columns stay equal width, with no
     * space on the outer left and right edges.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 26383, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }

            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With spanCount 4 and spacing 15, integer division gives column 0 left 0 right
                // 12, column 1 left 3 right 8, column 2 left 7 right 4, column 3 left 11 right 0;
                // each neighbouring pair sums to 15 (12+3, 8+7, 4+11).
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Rows after the first get 15 above them; the first row has no top gap.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }

        /**
         * Four columns to match the layout manager's span, 15 px gaps, outer edges without
         * spacing.
         */
        public GridSpacingItemDecoration() {
            this.spanCount = 4;
            this.spacing = 15;
            this.includeEdge = false;
        }
    }

    /**
     * A GridLayoutManager of four columns whose vertical scrolling can be switched off through
     * disableScroll.
     */
    public class ScrollStaggeredGridLayoutManager extends GridLayoutManager {
        public static ChangeQuickRedirect changeQuickRedirect;

        private boolean scrollEnabled = true;

        public ScrollStaggeredGridLayoutManager(Context context) {
            super(context, 4);
        }

        public final void disableScroll(){
            scrollEnabled = false;
        }

        @Override
        public boolean canScrollVertically() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26384, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            } else {
                // After disableScroll this is false whatever the content, so the list never
                // scrolls vertically itself; before that it defers to GridLayoutManager.
                return this.scrollEnabled && super.canScrollVertically();
            }
        }
    }

    /**
     * Index-based callbacks for add and delete actions, kept in actionListener where same-package
     * classes can reach them.
     */
    public interface AlbumActionListener {

        void onAddClick(int index);
        void onDeleteClick(int index);

    }

    /**
     * Given to the adapter as its item listener; each callback carries the photo's path and the
     * holder of its cell.
     */
    public interface PhotoClickListener {
        void onPhotoClick(String url, PhotoAdapter.PhotoViewHolder photoViewHolder);
        void onPhotoDeleteClick(String url, PhotoAdapter.PhotoViewHolder photoViewHolder);
    }
}
