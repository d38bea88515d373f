/*
 * Applies the simplified/traditional Chinese switch. The setting is stored in the config and also
 * pushed to the native layer. The change is then reported back to the caller through the
 * activity's shared result intent.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.common.SlipPButton;
import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.jni.BaseJniWarp;

final class ChineseConvertSwitchListener implements SlipPButton.OnChangedListener {
    final MoreReadSettingsActivity activity;
    final ReaderConfig config;

    ChineseConvertSwitchListener(MoreReadSettingsActivity activity, ReaderConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public final void OnChanged(SlipPButton button, boolean checked) {
        this.config.setChineseConvert(this.activity, checked);
        // Tells the native text layer to switch Big5 encoding on or off to match the setting.
        BaseJniWarp.setBig5Encoding(checked);
        // Result code 5 goes with a result_chinese_convert extra of 2. Other settings listeners
        // add their extras to the same resultIntent.
        this.activity.setResult(5, this.activity.resultIntent.putExtra("result_chinese_convert", 2));
    }
}
