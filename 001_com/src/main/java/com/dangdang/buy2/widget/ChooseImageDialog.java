/*
 * Shows a cancellable chooser with a camera entry and an album entry. The constructor wires each
 * entry to a listener that receives this dialog and reads its context, allowSelect and dialog
 * fields.
 */
package com.dangdang.buy2.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dangdang.buy2.R;

/**
 * 相机或相册选择框
 *
 */
public final class ChooseImageDialog extends Dialog {

    private TextView openCameraView;
    private TextView openAlbumView;
    Context context;
    /**
     * Read only when the album entry is tapped. False sends the user to ImageUtils.pickImage and
     * true to SelectImageActivity.
     */
    boolean allowSelect = false;
    ChooseImageDialog dialog;

    public ChooseImageDialog(Context context) {
        super(context, R.style.process_dialog);
        this.context = context;
        this.setContentView(R.layout.dialog_choose_layout);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        dialog = this;
        openCameraView = (TextView) findViewById(R.id.tv_open_camera);
        openAlbumView = (TextView) findViewById(R.id.tv_open_album);
        openCameraView.setOnClickListener(new ChooseDialogCameraListener(this));
        openAlbumView.setOnClickListener(new ChooseDialogAlbumListener(this));
    }

}
