/*
 * Inflates the launch layout with the Robolectric application's resources and checks each
 * looked-up id against the view class expected for it.
 */
package com.dangdang.buy2;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch screen's layout holds each view StartupActivity looks up, of the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class StartupLayoutTest {

    @Test
    public void launchLayoutHoldsTheViewsTheStartupScreenUses() {
        // With a null parent, inflate returns the layout's own root, so the lookups below search
        // only this layout's tree.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.startup_new, null);

        // instanceof is false for null, so each of these checks fails both when the id is missing
        // and when its view has another class.
        assertTrue(root.findViewById(R.id.tv_click) instanceof TextView);
        assertTrue(root.findViewById(R.id.adjump_time) instanceof TextView);
        assertTrue(root.findViewById(R.id.rl_ad_layout) instanceof RelativeLayout);
        assertTrue(root.findViewById(R.id.rl_video_layout) instanceof RelativeLayout);
        assertTrue(root.findViewById(R.id.dd_start_video_view) instanceof DDVideoView);
        assertTrue(root.findViewById(R.id.iv_mute) instanceof ImageView);
        assertTrue(root.findViewById(R.id.logo_image) instanceof ImageView);
        assertTrue(root.findViewById(R.id.ad_image) instanceof ImageView);
        // These two ids only need to exist; any view class passes.
        assertTrue(root.findViewById(R.id.adjump_layout) != null);
        assertTrue(root.findViewById(R.id.fl_video_jump_layout) != null);
    }
}
