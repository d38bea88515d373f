/*
 * Shows a full-screen pop-up grid of images to choose from, with a photo-picker tile first, and
 * posts the chosen image on EventBus. The constructor sizes square cells from the screen width,
 * builds the list, and hands it to ImageAdapter. setSelectedImage stores the highlighted image in
 * the adapter and redraws. The confirm button reads that same field, wraps it in a TypeImageHolder
 * event and posts it before dismissing. Cancel and the root view only dismiss.
 */
package com.dangdang.discovery.biz.booklist.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.wrapper.TypeImageHolder;
import com.dangdang.discovery.biz.booklist.model.TypeImage;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class ChooseImageWindow extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    List<TypeImage> images = new ArrayList<>();
    int columns = 4;

    RecyclerView recyclerView;

    ImageAdapter imageAdapter;
    Context context;
    int padding;
    int itemSize;

    public ChooseImageWindow(Context context, List<TypeImage> selectImages) {
        this.context = context;
        padding = context.getResources().getDimensionPixelSize(R.dimen.window_booklist_create_image_padding);
        // Leaves room for five paddings across four columns and divides the rest. For example, a
        // 1080px screen with 20px padding gives (1080 - 100) / 4 = 245px per cell, truncated by
        // integer division.
        itemSize = (StringUtils.screenWidth(context) - padding * 5) / columns;
        View view = LayoutInflater.from(context).inflate(R.layout.window_createbook_image, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.window_createbook_image_list);
        // The decoration adds padding / 2 to each cell's left and right.
        recyclerView.addItemDecoration(new WindowImageItemDecoration(columns, padding));
        setContentView(view);
        // With a null selectImages the list stays empty and no picker tile appears. Otherwise a
        // null entry at index 0 stands for the picker tile, which onBind draws with the picker
        // icon.
        if (selectImages != null) {
            images.add(null);  // 相册
            images.addAll(selectImages);
        }

        imageAdapter = new ImageAdapter(context, images, itemSize);
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        recyclerView.setAdapter(imageAdapter);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions match the parent, so the window covers the screen.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        view.findViewById(R.id.window_createbook_image_cancel).setOnClickListener(this);
        view.findViewById(R.id.window_createbook_image_specify).setOnClickListener(this);
        view.findViewById(R.id.window_createbook_image_rootview).setOnClickListener(this);
    }

    public final void show(View anchor) {
        // A call redirected through changeQuickRedirect that reports isSupported replaces the
        // body; the methods below open with the same guard.
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 30717,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // The anchor only supplies the window token; with NO_GRAVITY and offsets 0, 0 the window
        // sits at the top-left corner.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    public final void setSelectedImage(TypeImage image) {
        if (PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 30718,
                new Class[]{TypeImage.class}, void.class).isSupported) {
            return;
        }
        // Replaces any previous choice. A null value clears the highlight, because onBind then
        // hides every stroke.
        imageAdapter.selectedImage = image;
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30719,
                new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.window_createbook_image_cancel) {
            dismiss();
        } else if (v.getId() == R.id.window_createbook_image_specify) {
            // Nothing is posted when no image was chosen, but the window closes either way.
            if (imageAdapter != null && imageAdapter.selectedImage != null) {
                TypeImageHolder event = new TypeImageHolder();
                event.typeImage = imageAdapter.selectedImage;
                EventBus.getDefault().post(event);
            }
            dismiss();
        } else if (v.getId() == R.id.window_createbook_image_rootview) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Binds each TypeImage into a square cell. itemSize comes from the window, so every cell
     * matches the grid width calculation.
     */
    static class ImageAdapter extends SuperAdapter<TypeImage> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TypeImage selectedImage;

        public ImageAdapter(Context context, List<TypeImage> items, int itemSize) {
            super(context, items, R.layout.window_createbook_image_item);
            this.itemSize = itemSize;
        }

        private int itemSize;

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TypeImage item) {
            if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 30720,
                    new Class[]{SuperViewHolder.class, int.class, int.class, TypeImage.class}, void.class).isSupported) {
                return;
            }
            ImageView imageView = (ImageView) holder.getView(R.id.window_createbook_image_item_image);
            // Width and height are forced to itemSize on each bind to keep the cell square,
            // overriding the layout's sizes.
            imageView.getLayoutParams().width = itemSize;
            imageView.getLayoutParams().height = itemSize;
            if (item == null) {
                ImageLoader.getInstance().loadResource(getContext(), R.drawable.icon_window_booklist_create_photo_pick, imageView);
            } else {
                ImageLoader.getInstance().load(this.getContext(), item.imageUrl, imageView);
            }
            EasyTextView strokeView = (EasyTextView) holder.getView(R.id.window_createbook_image_item_stroke);
            strokeView.getLayoutParams().width = itemSize;
            strokeView.getLayoutParams().height = itemSize;
            // A cell is outlined only when both imageId and imageUrl match the selection, so the
            // null picker tile is never outlined. VISIBLE and GONE are both set because holders
            // are recycled.
            if (selectedImage != null && item != null && selectedImage.imageId.equals(item.imageId) && selectedImage.imageUrl.equals(item.imageUrl)) {
                strokeView.setVisibility(View.VISIBLE);
            } else {
                strokeView.setVisibility(View.GONE);
            }
            // A new ImageClickListener is attached on each bind, tied to this adapter and the
            // current item, which is null for the picker tile.
            imageView.setOnClickListener(new ImageClickListener(this, item));
        }
    }
}
