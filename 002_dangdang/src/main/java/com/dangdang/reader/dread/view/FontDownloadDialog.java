/*
 * Builds the font download prompt. onCreateD inflates the layout, sets its minimum width to the
 * screen width minus 40dp, sets the hint text and wires up two buttons. The no-download button
 * goes to NoDownloadClickListener, which closes this dialog and opens a FontHintDialog. The
 * auto-download button goes to AutoDownloadClickListener, which closes this dialog and forwards
 * the click to the listener stored by setOnRightClickListener.
 */
package com.dangdang.reader.dread.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.reader.common.BaseDialog;
import com.dangdang.reader.common.utils.DateFormatter;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.view.DDButton;

/**
 * font download dialog1
 */
public final class FontDownloadDialog extends BaseDialog
{
    private DDButton noDownloadButton;
    private DDButton autoDownloadButton;
    private TextView tipView;
    /**
     * It is package-visible so AutoDownloadClickListener can call it, and it must be set before
     * the auto-download button is clicked.
     */
    View.OnClickListener rightClickListener;

    public FontDownloadDialog(Context context)
    {
        super(context, R.style.Dialog_NoBackground);
    }

    @Override
    public final void onCreateD()
    {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.font_dialog1, null);
        setContentView(v);
        int width = context.getResources().getDisplayMetrics().widthPixels - DateFormatter.dip2px(context, 40.0F);
        v.setMinimumWidth(width);

        tipView = (TextView) v.findViewById(R.id.tip);
        tipView.setText(R.string.toolbar_font_hint_dialog1);

        // The buttons are looked up on the dialog rather than on v, which works because v has just
        // become the content view.
        autoDownloadButton = (DDButton) findViewById(R.id.font_auto_download);
        noDownloadButton = (DDButton) findViewById(R.id.font_no_download);

        noDownloadButton.setOnClickListener(new NoDownloadClickListener(this));
        autoDownloadButton.setOnClickListener(new AutoDownloadClickListener(this));
    }

    public final void setOnRightClickListener(
            View.OnClickListener rightClickListener)
    {
        this.rightClickListener = rightClickListener;
    }
}
