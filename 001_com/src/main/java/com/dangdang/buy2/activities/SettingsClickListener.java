package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.CheckedTextView;

import com.dangdang.buy2.R;

/**
 * A tap on a switch asks the server to turn it over: news type 1 is the personal messages, 2 the
 * system ones; status 1 turns on, 0 off. The switch changes when the server's answer is loaded.
 */
final class SettingsClickListener implements View.OnClickListener {
    final MyMessageSettings settings;

    SettingsClickListener(MyMessageSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        int newsType = v.getId() == R.id.set_persion_msg ? 1 : 2;
        settings.updateSwitch(newsType, ((CheckedTextView) v).isChecked() ? 0 : 1);
    }
}
