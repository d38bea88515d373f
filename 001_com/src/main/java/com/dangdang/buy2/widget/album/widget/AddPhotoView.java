/*
 * Hosts a three-column grid of photo and video entries inside a FrameLayout, with the cells built
 * by AddPhotoAdapter and the grid unable to scroll by itself. The constructor reads the AlbumView
 * styleable attributes, then creates the two path lists and hands those same instances to the
 * adapter, so getPhotoPaths, getVideoPaths and hasItems read the lists the adapter holds. Item
 * callbacks reach the adapter through setListener, and picker results reach it only when the host
 * passes them to onActivityResult. Most methods first ask PatchProxy whether a patch handles the
 * call and, if so, take its outcome instead of running their own body.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class AddPhotoView extends FrameLayout {
    /**
     * Static hook that PatchProxy consults on each proxied call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    /**
     * Defaults to true when the attribute is absent, so it is set once the constructor has run.
     */
    private Boolean showDefault;
    private Drawable defaultIcon;
    private Drawable deleteIcon;
    private String iconScaleType;

    private RecyclerView recyclerView;
    private AddPhotoAdapter adapter;
    private ArrayList<String> photoPaths;
    private ArrayList<String> videoPaths;
    private PhotoItemListener photoListener;

    public AddPhotoView(Context context) {
        this(context, null);
    }

    public AddPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        /* 获取自定义属性 */
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlbumView);
        defaultIcon = typedArray.getDrawable(R.styleable.AlbumView_defaultIcon);
        showDefault = typedArray.getBoolean(R.styleable.AlbumView_showDefault, true);
        deleteIcon = typedArray.getDrawable(R.styleable.AlbumView_defaultDelete);
        iconScaleType = typedArray.getString(R.styleable.AlbumView_iconScaleType);
        // Recycled only after the last read. The reads sit before the patch check, so these fields
        // are filled even when a patch takes over the rest of the setup.
        typedArray.recycle();


        // When a patch handles construction, none of the lists, the RecyclerView or the adapter
        // are created here, and they stay null.
        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 26362, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            photoPaths = new ArrayList<>();
            videoPaths = new ArrayList<>();
            // The inner RecyclerView is also built from this view's attrs.
            recyclerView = new RecyclerView(context, attrs);
            ScrollStaggeredGridLayoutManager linearLayoutManager = new ScrollStaggeredGridLayoutManager(this.context);
            // Scrolling is switched off before the manager is attached, so the grid never scrolls
            // vertically on its own.
            linearLayoutManager.disableScroll();
            //滑动锁定
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration());
            // The same list objects go to the adapter, so selections can be read back here without
            // copying.
            adapter = new AddPhotoAdapter(context, photoPaths, videoPaths, defaultIcon, showDefault, deleteIcon);
            recyclerView.setAdapter(adapter);
            // A null or empty scale-type attribute skips setScaleType and leaves the adapter's own
            // starting value.
            if (!TextUtils.isEmpty(iconScaleType)) {
                adapter.setScaleType(iconScaleType);
            }
            this.addView(recyclerView);

        }

    }

    public final void setListener(PhotoItemListener onItemClickListener) {
        if (!PatchProxy.proxy(new Object[]{onItemClickListener}, this, changeQuickRedirect, false, 26361, new Class[]{PhotoItemListener.class}, Void.TYPE).isSupported) {
            // The listener is stored only when the adapter exists; if a patched constructor left
            // the adapter null, the call does nothing.
            if (null != adapter) {
                photoListener = onItemClickListener;
                adapter.setListener(onItemClickListener);
            }
        }
    }

    /**
     * Results are forwarded unchanged to the adapter; the host has to call this from its own
     * onActivityResult for them to arrive.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 26363, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        adapter.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Returns the live list shared with the adapter, not a copy, so callers see later changes and
     * their own writes land in the adapter's data.
     */
    public final ArrayList<String> getPhotoPaths() {
        return photoPaths;
    }

    public final ArrayList<String> getVideoPaths() {
        return videoPaths;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 26366, new Class[]{Parcelable.class}, Void.TYPE).isSupported) {
            return;
        }

        // Any exception from the framework restore is swallowed, so a failed restore leaves the
        // view as it is instead of propagating.
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            // 忽略恢复状态时的异常
        }

    }

    /**
     * Resets each shown cell, as the adapter does for a recycled one.
     */
    public final void reset() {
        // Only attached children are visited, not every adapter item, and each holder is cast to
        // PhotoAlbumVH, so the adapter must create holders of that type; a null recyclerView makes
        // the loop a no-op.
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            ((PhotoAlbumVH) recyclerView.getChildViewHolder(recyclerView.getChildAt(i))).reset();
        }
    }

    /**
     * 是否已拍照或者选择过照片
     * @return
     */
    public final boolean hasItems() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26367, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True when at least one photo or video path exists; e.g. zero photos and one video gives
        // true. The null checks cover a patched constructor that skipped creating the lists.
        return (photoPaths != null && !photoPaths.isEmpty()) || (videoPaths != null && !videoPaths.isEmpty());
    }

    /**
     * Gives cells gaps that add up to the full spacing between neighbours, so columns stay equal
     * width, with no space on the outer left and right edges.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 26368, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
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
                // With spanCount 3 and spacing 20, integer division gives column 0 left 0 right
                // 14, column 1 left 6 right 7, column 2 left 13 right 0; neighbouring pairs sum to
                // 20 (14+6, 7+13).
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // The first row gets no top gap; every later row gets 20 above it, so rows are
                // separated by 20.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }

        /**
         * Three columns to match the layout manager's span count, 20 px gaps, outer edges left
         * without spacing.
         */
        public GridSpacingItemDecoration() {
            this.spanCount = 3;
            this.spacing = 20;
            this.includeEdge = false;
        }
    }

    /**
     * A GridLayoutManager of three columns whose vertical scrolling can be switched off through
     * disableScroll.
     */
    public class ScrollStaggeredGridLayoutManager extends GridLayoutManager {
        public static ChangeQuickRedirect changeQuickRedirect;

        private boolean scrollEnabled = true;

        public ScrollStaggeredGridLayoutManager(Context context) {
            super(context, 3);
        }

        public final void disableScroll(){
            scrollEnabled = false;
        }

        @Override
        public boolean canScrollVertically() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26369, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            } else {
                // After disableScroll this is false whatever the content size, so the RecyclerView
                // never scrolls vertically itself; before that it defers to GridLayoutManager.
                return this.scrollEnabled && super.canScrollVertically();
            }
        }
    }

    /**
     * Callbacks given to the adapter through setListener; each receives a request value, the
     * position and the holder of the cell involved.
     */
    public interface PhotoItemListener {
        void onItemClick(int request, int position, int urlType, PhotoAlbumVH photoAlbumVH);
        void onItemDelete(int request, int position, String url, PhotoAlbumVH photoAlbumVH);
        void onItemImageLoaded(int request, int position, String type, Bitmap bitmap, PhotoAlbumVH photoAlbumVH, int ty);

    }

    /**
     * Callback handed to holders through PhotoAlbumVH.setPathsListener, receiving a type value and
     * a path list.
     */
    public interface PhotoPathsListener {
        void onPathsChanged(int type, ArrayList<String> paths);

    }
}
