/*
 * Shows one folder's pictures as square cells in a RecyclerView and keeps a selection that
 * survives a change of folder. Positions map into the folder at currentDirectoryIndex; when the
 * camera cell is shown, position 0 is that cell and every picture moves down by one. A tap on a
 * cell or its check box goes through toggleSelection, which asks the SelectionChangeListener
 * before adding or removing the picture, then updates the box and, in direct-pick mode, tells
 * confirmListener once the picture is selected. Selected pictures are matched by path, since Photo
 * equality compares paths only.
 */
package com.dangdang.buy2.widget.album.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.album.listener.SelectionChangeListener;
import com.dangdang.buy2.widget.album.model.Photo;
import com.dangdang.buy2.widget.album.model.PhotoDirectory;
import com.dangdang.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures of the folder at currentDirectoryIndex, each square with a check box. The
 * first folder can open with a camera cell. The selection outlives a change of folder.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;

    /** Told when a picture is picked in direct-pick mode. */
    public interface PhotoGridListener {
        void onPicked();
    }

    private final Context context;
    private final List<PhotoDirectory> directories;
    private final List<Photo> selectedPhotos = new ArrayList<>();
    /**
     * Screen width split evenly by column count, e.g. 1080 px over 4 columns gives 270 px squares;
     * a count below 1 counts as 1.
     */
    private final int itemSize;
    private boolean showCamera = true;
    private boolean previewEnable = true;
    private SelectionChangeListener selectionChangeListener;
    private View.OnClickListener cameraClickListener;
    /** Index into the directory list of the folder shown. */
    public int currentDirectoryIndex = 0;
    /** Set in direct-pick mode: a tap on a picture selects it and ends the pick. */
    public PhotoGridListener confirmListener;

    /** originalPaths, which may be null, are selected from the start. */
    public PhotoGridAdapter(Context context, List<PhotoDirectory> directories, ArrayList<String> originalPaths, int columnCount) {
        this.context = context;
        this.directories = directories;
        if (originalPaths != null) {
            for (String path : originalPaths) {
                // The id is 0 because equality uses only the path, so these still match the same
                // pictures found by a scan.
                selectedPhotos.add(new Photo(0, path));
            }
        }
        this.itemSize = context.getResources().getDisplayMetrics().widthPixels / Math.max(columnCount, 1);
    }

    public final void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** Kept for the pickers that preview a tapped picture; this grid selects on every tap. */
    public final void setPreviewEnable(boolean previewEnable) {
        this.previewEnable = previewEnable;
    }

    public final void setOnSelectionChangeListener(SelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }

    public final void setOnCameraClickListener(View.OnClickListener listener) {
        this.cameraClickListener = listener;
    }

    /** The live list of selected pictures. */
    public final List<Photo> getSelectedPhotos() {
        // The adapter's own list, so whatever a caller changes in it changes the selection.
        return selectedPhotos;
    }

    public final ArrayList<String> getSelectedPhotoPaths() {
        ArrayList<String> paths = new ArrayList<>(selectedPhotos.size());
        for (Photo photo : selectedPhotos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    private boolean cameraShown() {
        // The camera cell appears only in folder 0, which MediaStoreHelper fills with every
        // picture.
        return showCamera && currentDirectoryIndex == 0;
    }

    private List<Photo> currentPhotos() {
        // A null folder list or an index past its end gives an empty grid rather than an
        // exception.
        if (directories == null || currentDirectoryIndex >= directories.size()) {
            return new ArrayList<>();
        }
        return directories.get(currentDirectoryIndex).getPhotos();
    }

    @Override
    public int getItemViewType(int position) {
        return cameraShown() && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // A first folder of 30 pictures with the camera shown gives 31 cells.
        return currentPhotos().size() + (cameraShown() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        if (viewType == TYPE_CAMERA) {
            TextView camera = new TextView(context);
            camera.setText("拍照");
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(Color.parseColor("#dcdcdc"));
            cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The camera cell needs no fields, so a bare anonymous holder is enough.
            return new RecyclerView.ViewHolder(cell) {
            };
        }
        return new PhotoHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof PhotoHolder)) {
            // Set at bind time, so a listener given later takes effect on the next bind.
            holder.itemView.setOnClickListener(cameraClickListener);
            return;
        }
        final PhotoHolder photoHolder = (PhotoHolder) holder;
        // With the camera shown, position 5 maps to picture 4 of the folder.
        final int photoIndex = cameraShown() ? position - 1 : position;
        final Photo photo = currentPhotos().get(photoIndex);
        ImageLoader.getInstance().loadFile(context, new File(photo.getPath()), photoHolder.image);
        // A reused cell takes its check state from the selection, never from its previous picture.
        photoHolder.check.setChecked(selectedPhotos.contains(photo));
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at the moment of the click, not the position it was
                // bound at.
                toggleSelection(photoHolder.getAdapterPosition(), photo);
                // A CheckBox toggles itself when clicked; setting it again from the selection
                // undoes that toggle when the listener refused the change.
                photoHolder.check.setChecked(selectedPhotos.contains(photo));
                // Checked after the toggle, so a tap that deselects a picture does not end the
                // pick.
                if (confirmListener != null && selectedPhotos.contains(photo)) {
                    confirmListener.onPicked();
                }
            }
        };
        photoHolder.itemView.setOnClickListener(toggle);
        photoHolder.check.setOnClickListener(toggle);
    }

    /** Asks the listener first; the change is made only when it agrees. */
    final void toggleSelection(int position, Photo photo) {
        // The listener receives the state and the count from before the change.
        boolean wasSelected = selectedPhotos.contains(photo);
        if (selectionChangeListener != null
                && !selectionChangeListener.onSelectionChanged(position, photo, wasSelected, selectedPhotos.size())) {
            return;
        }
        if (wasSelected) {
            // Removal uses equals, so a different Photo instance with the same path is taken out.
            selectedPhotos.remove(photo);
        } else {
            selectedPhotos.add(photo);
        }
    }

    /**
     * Holds a picture filling the cell and a check box in its top end corner; the box is added
     * second so it draws above the picture.
     */
    static final class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox check;

        PhotoHolder(FrameLayout cell) {
            super(cell);
            image = new ImageView(cell.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            check = new CheckBox(cell.getContext());
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }
    }
}
