/*
 * Shows the start-up guide: a pager of five full-width images along the bottom, with an animated
 * GIF above it. onCreate sizes the pager and the GIF view by scaling the image dimensions to the
 * screen width, attaches the page, tap and touch listeners, and sets both first-use flags in
 * DataHelper to "no". On the last page a click listener is attached, the back key is consumed, and
 * onDestroy recycles the GIF and empties the adapter. openMainActivity starts ActivityMainTab with
 * the launch intent's PAGE_ID, shop_id and timestamp extras.
 */
package com.dangdang.buy2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.widget.SlpashViewPager;
import com.dangdang.core.util.DataHelper;
import com.dangdang.helper.DDApplication;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 启动页显示
 */
@NBSInstrumented
public class ActivitySlpash extends Activity {
    private GifImageView gifView;
    GifDrawable gifDrawable;
    SlpashViewPager viewPager;
    SplashPagerAdapter adapter;
    Handler handler = new Handler();

    /**
     * Static and given the activity as a parameter, so code outside the activity instance can call
     * it. A missing or empty PAGE_ID or shop_id is not forwarded, timestamp is always sent (0 if
     * absent), and the splash is not finished here.
     */
    static void openMainActivity(ActivitySlpash activity) {
        Intent intentParam = activity.getIntent();
        String pageId = intentParam.getStringExtra("PAGE_ID");
        String shopId = intentParam.getStringExtra("shop_id");
        long timestamp = intentParam.getLongExtra("timestamp", 0);
        Intent intent = new Intent(activity, ActivityMainTab.class);
        if (!TextUtils.isEmpty(pageId)) {
            intent.putExtra("PAGE_ID", pageId);
        }
        if (!TextUtils.isEmpty(shopId)) {
            intent.putExtra("shop_id", shopId);
        }
        intent.putExtra("timestamp", timestamp);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slpash_layout);
        viewPager = (SlpashViewPager) findViewById(R.id.slpash_view_pager);
        adapter = new SplashPagerAdapter();
        viewPager.setAdapter(adapter);
        // With inJustDecodeBounds set, decodeResource only fills outWidth and outHeight and
        // allocates no bitmap; the same options object is reused for image1 below, which
        // overwrites both fields.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.splash_0, opts);
        //获得图片的宽高
        int bodyW = opts.outWidth;
        int bodyH = opts.outHeight;
        DDApplication app = (DDApplication) this.getApplication();
        //获得屏幕的宽度，就是图片等比率拉伸后的宽度
        int screenW = app.screenWidth;
        // Scales the image height to the screen width with integer division, for example a 720x400
        // image on a 1080-pixel-wide screen gives 400 * 1080 / 720 = 600.
        int bodyDrawableHeight = (bodyH * screenW) / bodyW;
        //设置viewpager高度为图片等比率拉伸后的高度
        RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bodyDrawableHeight);
        rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewPager.setLayoutParams(rLayoutParams);

        BitmapFactory.decodeResource(getResources(), R.drawable.image1, opts);
        bodyW = opts.outWidth;
        bodyH = opts.outHeight;
        // Same scaling for image1; these params are applied to the GIF view later, once the ABOVE
        // and CENTER_HORIZONTAL rules have been added.
        bodyDrawableHeight = (bodyH * screenW) / bodyW;
        rLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bodyDrawableHeight);

        viewPager.setOnPageChangeListener(new SlpashPageListener(this));
        viewPager.setTapListener(new SlpashAdvanceListener(this));
        findViewById(R.id.slpash_view).setOnTouchListener(new SlpashTouchListener(this));

        DataHelper.setFirstUse(ActivitySlpash.this, "no");
        DataHelper.setUpdateUser350(ActivitySlpash.this, "no");

        gifView = (GifImageView) findViewById(R.id.gif1);
        // Places the GIF directly above the pager, which is pinned to the parent's bottom.
        rLayoutParams.addRule(RelativeLayout.ABOVE, R.id.slpash_view_pager);
        rLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        gifView.setLayoutParams(rLayoutParams);

        // A missing resource or a GIF read error is only printed, leaving gifView without a
        // drawable.
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.image1);
            gifView.setImageDrawable(gifDrawable);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the GIF drawable only if it is still a live GifDrawable, so a second recycle is
        // avoided.
        if (null != gifView) {
            gifView.destroyDrawingCache();
            Drawable d = gifView.getDrawable();
            if (null != d && GifDrawable.class.isInstance(d)) {
                if (!((GifDrawable) d).isRecycled()) {
                    ((GifDrawable) d).recycle();
                }
            }
        }
        // releaseImages drops the image ids, so the pager sees zero pages after this.
        if (null != adapter) {
            adapter.releaseImages();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so back cannot leave the splash screen.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        NBSApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        NBSApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Feeds the five splash images to the pager, one inflated item view per page; the view itself
     * is the page key.
     */
    final class SplashPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        final ActivitySlpash activity = ActivitySlpash.this;
        private Integer[] imageIds = {R.drawable.splash_0, R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3, R.drawable.splash_4,};


        public final void releaseImages() {
            // Setting the array to null makes getCount return 0, and notifyDataSetChanged makes
            // the pager drop its pages.
            imageIds = null;
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (null != object && android.view.View.class.isInstance(object)) {
                container.removeView((android.view.View) object);
            }
        }

        @Override
        public int getCount() {
            return imageIds == null ? 0 : imageIds.length;
        }

        @SuppressWarnings("ResourceType")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = android.view.View.inflate(ActivitySlpash.this, R.layout.slpash_item_layout, null);
            ImageView slpashImage = (ImageView) view.findViewById(R.id.slpash_image);
            slpashImage.setImageResource(imageIds[position]);
            container.addView(view);
            // Only the last page (position 4 of 0-4) gets the "rotate_view" tag and a
            // SkipClickListener.
            if (position == getCount() - 1) {
                view.setTag("rotate_view");
                view.setOnClickListener(new SkipClickListener(this));
            }
            return view;
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            // Identity check works because instantiateItem returns the view it adds.
            return view == object;
        }
    }
}
