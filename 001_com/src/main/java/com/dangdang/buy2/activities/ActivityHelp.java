/*
 * Shows a fixed help screen by inflating the help layout and setting the title text, with an empty
 * title-bar hook.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;

public class ActivityHelp extends NormalActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_help);
        setTitleInfo("帮助");
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {

    }
}
