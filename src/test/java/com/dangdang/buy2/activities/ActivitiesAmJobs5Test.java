package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.model.Review;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The review screens of buy2/activities (A-M), opened the way the app opens them, with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs5Test {

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        return started(from, screen);
    }

    /** Builds the screen that from started last, after checking the manifest resolves its intent to it. */
    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Signs alice in through the login screen, as the app does, with the stand-in up. */
    private static void signIn() throws InterruptedException {
        apistub.ApiServer.start();
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(RuntimeEnvironment.getApplication());
    }

    /** The row of the user's review list that shows a product bought in an order, or -1. */
    private static int rowOf(MyReviewActivity list, String productId, String orderId) {
        for (int i = 0; i < list.reviewAdapter.getCount(); i++) {
            if (productId.equals(list.reviewAdapter.getItem(i).product_id) && orderId.equals(list.reviewAdapter.getItem(i).order_id)) {
                return i;
            }
        }
        return -1;
    }

    /** Pages the list in (orders other tests placed come first) until it shows the product of the order. */
    private static int find(MyReviewActivity list, String productId, String orderId) throws InterruptedException {
        for (int page = 0; page < 10 && rowOf(list, productId, orderId) < 0; page++) {
            StandIn.waitFor(() -> list.loadState == 2 && !list.loadingMore);
            if (rowOf(list, productId, orderId) < 0) {
                list.loadMore();
            }
        }
        StandIn.waitFor(() -> rowOf(list, productId, orderId) >= 0);
        return rowOf(list, productId, orderId);
    }

    /** review:// lists what alice bought with her level; a reviewed row opens the review with its replies. */
    @Test
    public void reviewLinkListsBoughtProductsAndOpensAReview() throws Exception {
        signIn();
        MyReviewActivity list = open("review://", MyReviewActivity.class);
        int row = find(list, "2001", "88001");
        Review.ReviewBuy reviewed = list.reviewAdapter.getItem(row);
        assertEquals("1", reviewed.write);
        assertEquals("15", reviewed.total_points);
        assertEquals("The Quiet Harbour", reviewed.product_name);
        assertTrue(((android.widget.TextView) list.findViewById(R.id.lev)).getText().toString().startsWith("V"));

        list.listView.performItemClick(null, row, 0);
        ActivityReviewInfo info = started(list, ActivityReviewInfo.class);
        assertEquals("r501", info.reviewId);
        StandIn.waitFor(() -> info.adapter.getCount() == 1);
        assertEquals("Same here, read it in two evenings.", info.adapter.getItem(0).body);
        assertEquals("A calm read", ((android.widget.TextView) info.headView.findViewById(R.id.review_item_title)).getText().toString());
        assertEquals("15", info.reviewRequest.getReview().total_points);
    }

    /** An unreviewed row opens the review form; a too short text is refused, a sent review marks the row reviewed. */
    @Test
    public void unreviewedRowWritesAReview() throws Exception {
        signIn();
        MyReviewActivity list = open("review://", MyReviewActivity.class);
        int row = find(list, "1002", "88001");
        assertEquals("0", list.reviewAdapter.getItem(row).write);
        list.reviewAdapter.getView(row, null, list.listView).findViewById(R.id.published_review_right_row).performClick();
        ActivityWriteReview form = started(list, ActivityWriteReview.class);
        assertEquals("1002", form.productId);
        assertEquals("88001", form.orderId);

        form.bodyEdit.setText("Tea");
        form.submitButton.performClick();
        assertEquals(null, form.uploadRequest);

        form.bodyEdit.setText("Strong and fresh, good box.");
        form.submitButton.performClick();
        StandIn.waitFor(form::isFinishing);
        Intent result = shadowOf(form).getResultIntent();
        assertEquals("PUBLISHED", result.getStringExtra("PUBLISHED"));
        // the list reloads with the row reviewed
        list.onActivityResult(100, Activity.RESULT_OK, result);
        StandIn.waitFor(() -> list.reviewAdapter.getCount() > 0);
        int reviewed = find(list, "1002", "88001");
        assertEquals("1", list.reviewAdapter.getItem(reviewed).write);
        assertEquals("10", list.reviewAdapter.getItem(reviewed).total_points);
    }
    /**
     * Three pictures added to a review open in the viewer on the one tapped; deleting the last there numbers the rest
     * 2/2, and a second delete leaves 1/1.
     */
    @Test
    public void reviewPicturesDeletedInTheViewerFromTheLast() throws Exception {
        signIn();
        MyReviewActivity list = open("review://", MyReviewActivity.class);
        int row = -1;
        for (int page = 0; page < 10 && row < 0; page++) {
            StandIn.waitFor(() -> list.loadState == 2 && !list.loadingMore);
            for (int i = 0; i < list.reviewAdapter.getCount() && row < 0; i++) {
                row = "0".equals(list.reviewAdapter.getItem(i).write) ? i : -1;
            }
            if (row < 0) {
                list.loadMore();
            }
        }
        list.reviewAdapter.getView(row, null, list.listView).findViewById(R.id.published_review_right_row).performClick();
        ActivityWriteReview form = started(list, ActivityWriteReview.class);
        for (int i = 0; i < 3; i++) {
            java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "review_" + i + ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
            form.pictureButton.performClick();
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("PATH", picture.getPath()));
            ShadowLooper.idleMainLooper();
        }
        android.view.ViewGroup strip = form.findViewById(R.id.imgaes_container);
        strip.getChildAt(2).performClick();
        com.dangdang.business.image.NewZoomImageActivity viewer = started(form, com.dangdang.business.image.NewZoomImageActivity.class);
        android.widget.TextView number = viewer.findViewById(com.dangdang.business.R.id.no_index);
        assertEquals("3/3", number.getText().toString());
        View delete = viewer.findViewById(com.dangdang.business.R.id.delete_image);
        assertTrue(delete.isShown());
        delete.performClick();
        assertEquals("2/2", number.getText().toString());
        delete.performClick();
        assertEquals("1/1", number.getText().toString());
    }
}
