/*
 * A publish menu overlay. show inflates view_publish_menu into this layout and makes this view the
 * click listener of the overlay, the text, album and camera buttons and the close button. expand
 * fades the overlay in and plays the show animation on the menu. collapse and every handled click
 * start the overlay fade-out and the menu dismiss animation. The three type buttons also report 1,
 * 2 or 3 to the PublishTypeListener. show must run before expand or collapse, since those use the
 * views it looks up.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class PublishView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the close_img view found in show; expand makes it visible.
     */
    ImageView plusImage;
    private LinearLayout menuLayout;
    private RelativeLayout overlayLayout;
    private Context context;
    /**
     * Set by initWithContext and used by show to inflate the menu into this layout.
     */
    private LayoutInflater inflater;
    private PublishTypeListener typeListener;

    /** Hears which publish type the menu picked: 1 text, 2 a photo of the album, 3 a new photo. */
    public interface PublishTypeListener {
        void onTypeSelected(int type);
    }

    /**
     * Delegates to the two-argument constructor, so each constructor reaches initWithContext once.
     */
    public PublishView(Context context) {
        this(context, null);
    }

    public PublishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initWithContext(context);
    }

    public PublishView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.initWithContext(context);
    }

    private void initWithContext(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 25768, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }
    }

    public void setTypeListener(PublishTypeListener listener) {
        this.typeListener = listener;
    }

    /** Builds the menu: a dimmed overlay with the text, album, camera and close buttons. */
    public void show() {
        // attachToRoot true adds the menu views under this layout; each further call adds another
        // copy.
        inflater.inflate(R.layout.view_publish_menu, this, true);
        overlayLayout = (RelativeLayout) findViewById(R.id.publish_layout);
        menuLayout = (LinearLayout) findViewById(R.id.publish_menu);
        plusImage = (ImageView) findViewById(R.id.close_img);
        // All five views get this as listener, so onClick's switch receives them by id.
        for (int id : new int[]{R.id.publish_layout, R.id.text_img, R.id.photo_img, R.id.camera_img, R.id.close_img}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Shows close_img, fades the overlay from alpha 0 to 1 over 400 ms and plays photo_album_show
     * on the menu at the same time.
     */
    public void expand() {
        plusImage.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(400L);
        overlayLayout.startAnimation(animation);
        menuLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.photo_album_show));
    }

    public void collapse() {
        playHideAnimation();
    }

    /**
     * Starts the overlay fade-out and the menu dismiss animation together, each on the view found
     * by show.
     */
    private void playHideAnimation() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25773, new Class[0], Void.TYPE).isSupported) {
            this.playOverlayHideAnimation(this.overlayLayout, false);
            this.playMenuHideAnimation(this.menuLayout, false);
        }
    }

    /**
     * Fades from alpha 1 to 0 over 400 ms, matching the fade-in in expand.
     */
    private void playOverlayHideAnimation(View view, boolean flag) {
        if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf((byte)(flag ? 1 : 0))}, this, patchRedirect, false, 25775, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
            animation.setDuration(400L);
            view.startAnimation(animation);
        }
    }

    private void playMenuHideAnimation(View view, boolean flag) {
        if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf((byte)(flag ? 1 : 0))}, this, patchRedirect, false, 25774, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.photo_album_dismiss);
            // The listener receives both this view and the animated menu view, so it can act when
            // the dismiss animation ends.
            animation.setAnimationListener(new PublishViewAnimationListener(this, view));
            view.startAnimation(animation);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 25776, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Every handled id starts the hide animations first; only the text, album and camera
            // buttons then report a type.
            switch (view.getId()) {
                case R.id.camera_img:
                    this.playHideAnimation();
                    this.onClick(3);
                    break;
                case R.id.close_img:
                    this.playHideAnimation();
                    break;
                case R.id.photo_img:
                    this.playHideAnimation();
                    this.onClick(2);
                    break;
                case R.id.publish_layout:
                    this.playHideAnimation();
                    break;
                case R.id.text_img:
                    this.playHideAnimation();
                    this.onClick(1);
                    break;
            }
        }

        // The exit and tracking calls sit outside the redirect check and run for every click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Forwards the type to typeListener; with no listener set, the choice is dropped.
     */
    private void onClick(int type) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, 25777, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && typeListener != null) {
            typeListener.onTypeSelected(type);
        }
    }
}
