/*
 * Shows a five-image guide in a ViewFlipper, paged by horizontal fling gestures detected from all
 * touches on the activity. The enter button appears only while the last image is shown; clicking
 * it, or flinging forward on the last image, opens ActivityMainTab and finishes this screen. An ad
 * ImageSwitcher kept in step with the flipper is set up only when imageSwitchEnabled is true, and
 * here it is false. onCreate also sets both first-use flags to "no" and starts a CmsPageRequest
 * for page "-1015", with its enabled and loading flags off, handled by JumpLinkCallback.
 */
package com.dangdang.buy2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.core.util.DataHelper;
import com.dangdang.model.PushMessage;
import com.dangdang.request.CmsPageRequest;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class EnchancedActivitySlpash extends Activity implements GestureDetector.OnGestureListener, View.OnClickListener, ViewSwitcher.ViewFactory {
    private ViewFlipper flipper;
    private GestureDetector gestureDetector;
    private ImageView enterButton;
    private ImageSwitcher imageSwitcher;// 引导页广告轮播
    /**
     * When true, adGuideImages is indexed by the flipper's displayed child, so it then needs one
     * entry for each of the five flipper children.
     */
    private boolean imageSwitchEnabled = false;// 切换是否开启
    //在此数组添加图片
    static final Integer[] adGuideImages = new Integer[]{};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enchanced_slpash_layout);

        // The detector reports to this activity's OnGestureListener methods; only onFling acts on
        // a gesture.
        gestureDetector = new GestureDetector(this);    //获取手势
        enterButton = (ImageView) findViewById(R.id.introenter);
        enterButton.setOnClickListener(this);

        //下面是添加逐渐显示图片到flipper中
        flipper = (ViewFlipper) findViewById(R.id.flipper);

        // Order of addView sets page order; child 0 is shown first and child 4 is the last page.
        flipper.addView(createSplashView(R.drawable.splash_0));// 创建单个图片轮播view
        flipper.addView(createSplashView(R.drawable.splash_1));
        flipper.addView(createSplashView(R.drawable.splash_2));
        flipper.addView(createSplashView(R.drawable.splash_3));
        flipper.addView(createSplashView(R.drawable.splash_4));
        if (imageSwitchEnabled) {
            // 初始化广告部分
            imageSwitcher = (ImageSwitcher) findViewById(R.id.imageswitch);
            imageSwitcher.setFactory(this);
            // The first ad image is shown before any fling, matching flipper child 0.
            imageSwitcher.setImageResource(adGuideImages[0]);
            imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
            imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        }

        DataHelper.setFirstUse(EnchancedActivitySlpash.this, "no");
        DataHelper.setUpdateUser350(EnchancedActivitySlpash.this, "no");

        CmsPageRequest imageRequest = new CmsPageRequest(this, "-1015");
        imageRequest.setEnabled(false);
        imageRequest.setShowLoading(false);
        imageRequest.execute(new JumpLinkCallback(EnchancedActivitySlpash.this, imageRequest, this), false);
    }

    private View createSplashView(int adGuideImage) {
        ImageView view = new ImageView(this);
        view.setImageResource(adGuideImage);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * A horizontal move of more than 100 pixels between down and up counts as a page turn;
     * vertical movement is ignored. For example, down at x=500 and up at x=350 gives 150, a
     * forward turn; up at x=620 gives -120, a backward turn; up at x=450 gives 50 and returns
     * false.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getX() - e2.getX() > 100) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
            // Forward turn: move on while not at the last child; on the last child (index 4) the
            // fling opens the main screen instead.
            if (flipper.getDisplayedChild() < flipper.getChildCount() - 1) {
                flipper.showNext();
                if (imageSwitchEnabled) {
                    imageSwitcher.setImageResource(adGuideImages[flipper.getDisplayedChild()]);
                }
                // The button is visible only after landing on the last child.
                if (flipper.getDisplayedChild() == flipper.getChildCount() - 1) {
                    enterButton.setVisibility(View.VISIBLE);
                } else {
                    enterButton.setVisibility(View.GONE);
                }
            } else {
                openMainActivity();
            }

            return true;
        } else if (e1.getX() - e2.getX() < -100) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
            // Backward turn stops at child 0, and the button is hidden because no backward turn
            // can land on the last child.
            if (flipper.getDisplayedChild() > 0) {
                flipper.showPrevious();
                if (imageSwitchEnabled) {
                    imageSwitcher.setImageResource(adGuideImages[flipper.getDisplayedChild()]);
                }
            }
            enterButton.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches reaching the activity go to the detector, which is what drives the flips.
        return this.gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        openMainActivity();
    }

    /**
     * Forwards PAGE_ID, shop_id and PUSH_MSG only when present and non-empty, always sends
     * timestamp (0 if absent), then finishes so back from the main screen does not return here.
     */
    private void openMainActivity() {
        Intent intent;
        Intent intent_param = getIntent();
        String pageId = intent_param.getStringExtra("PAGE_ID");
        String shopId = intent_param.getStringExtra("shop_id");
        long timestamp = intent_param.getLongExtra("timestamp", 0);
        PushMessage pushMessage = (PushMessage) intent_param.getSerializableExtra("PUSH_MSG");
        intent = new Intent(EnchancedActivitySlpash.this, ActivityMainTab.class);
        if (!TextUtils.isEmpty(pageId)) {
            intent.putExtra("PAGE_ID", pageId);
        }
        if (!TextUtils.isEmpty(shopId)) {
            intent.putExtra("shop_id", shopId);
        }
        if (pushMessage != null) {
            intent.putExtra("PUSH_MSG", pushMessage);
        }

        intent.putExtra("timestamp", timestamp);
        startActivity(intent);
        finish();
    }

    @Override
    public View makeView() {
        ImageView i = new ImageView(this);
        i.setScaleType(ImageView.ScaleType.FIT_XY);
        i.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return i;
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

}
