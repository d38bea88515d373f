package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.EditText;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The fashion pages and account screens of buy2/activities (A-M), opened the way the app opens them, with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs6Test {

    /** Opens a screen through the router's link for it, after checking the manifest resolves its intent to it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** bookup:// opens the page its link names: its title and first page of products, then the next page on scrolling. */
    @Test
    public void fashionPageShowsItsProductsPageByPage() throws InterruptedException {
        apistub.ApiServer.start();
        FashionActivity page = open("bookup://pageid=8001", FashionActivity.class);
        StandIn.waitFor(() -> page.gridAdapter.getCount() == 2);
        assertEquals(4, page.pageType);
        assertEquals("Reading corner", page.getTitleTextView().getText().toString());
        assertEquals("2001", ((EntryView.FashionFloorProductView.FashionFloorProductItem) page.gridAdapter.getItem(0)).product_id);
        assertEquals(2, page.pageCount);
        page.pageNumber++;
        page.loadPage(page.nextPageId, page.pageNumber);
        StandIn.waitFor(() -> page.gridAdapter.getCount() == 3);
        assertEquals("1001", ((EntryView.FashionFloorProductView.FashionFloorProductItem) page.gridAdapter.getItem(2)).product_id);
    }

    /** Scrolled to its end and come to rest, a fashion page asks for its next page. */
    @Test
    public void fashionPageLoadsItsNextPageWhenScrolledToTheEnd() throws Exception {
        apistub.ApiServer.start();
        FashionActivity page = open("bookup://pageid=8001", FashionActivity.class);
        StandIn.waitFor(() -> page.gridAdapter.getCount() == 2);
        ShadowLooper.idleMainLooper();
        // the grid's own report of a touch scroll that ends at rest
        java.lang.reflect.Method report = com.etsy.android.grid.ExtendableListView.class.getDeclaredMethod("reportScrollStateChange", int.class);
        report.setAccessible(true);
        report.invoke(page.gridView, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        report.invoke(page.gridView, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        StandIn.waitFor(() -> page.gridAdapter.getCount() == 3);
        assertEquals("1001", ((EntryView.FashionFloorProductView.FashionFloorProductItem) page.gridAdapter.getItem(2)).product_id);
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

    /** ebookbalance:// shows the signed-in user's gold bells and, a page of ten at most, the e-books bought. */
    @Test
    public void goldBellLinkShowsTheBellsAndTheBoughtEbooks() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        MyGoldBellActivity bells = StandIn.whileSending(RuntimeEnvironment.getApplication(),
                () -> open("ebookbalance://", MyGoldBellActivity.class));
        assertEquals("128", bells.bellNumView.getText().toString());
        assertEquals(2, bells.bellList.size());
        assertEquals("The Quiet Harbour", bells.bellList.get(0).productDescribe);
        assertEquals("32.00", bells.bellList.get(0).ebookPrice);
        // fewer than ten: the list has ended
        assertTrue(bells.reachedEnd);
    }

    /**
     * The security center's e-mail zone (setpaymentpassword:// for module 3): the texted code checks the user, then
     * the e-mail screen mails a code to the new address; a wrong code binds nothing, the mailed one binds it.
     */
    @Test
    public void bindEmailAfterTheIdentityCheckBindsTheMailedAddress() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle module = new Bundle();
        module.putInt("MODULE_WHICH", 3);
        UrlDispatcher.getInstance().resolveAction(from, "setpaymentpassword://").dispatchWithExtras(module);
        PayPwdActivity check = started(from, PayPwdActivity.class);
        StandIn.waitFor(() -> "13800000001".equals(check.selectedMode));
        check.findViewById(R.id.getVerificationCode).performClick();
        StandIn.waitFor(() -> check.sendCodeRequest.getResponse() != null);
        ((EditText) check.findViewById(R.id.vcode_txt)).setText("000001");
        check.findViewById(R.id.verify_ok).performClick();
        StandIn.waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(BindEmailActivity.class.getName(), next.getComponent().getClassName());
        BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class, next).setup().get();

        // the stand-in mails no code: it is the address's last six digits
        bind.emailInput.setText("alice.130001@example.com");
        StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> bind.resendButton.performClick());
        ShadowLooper.idleMainLooper();
        bind.codeInput.setText("999999");
        StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> bind.nextButton.performClick());
        assertTrue(!bind.isFinishing());
        bind.codeInput.setText("130001");
        bind.nextButton.performClick();
        StandIn.waitFor(bind::isFinishing);
    }

    /** The add-to-cart panel (addcart:// for a product sold in colours and sizes): the picked variant goes into the cart. */
    @Test
    public void addCartPanelAddsThePickedVariant() throws Exception {
        apistub.ApiServer.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.dangdang.buy2.cart.helper.CartHelper.addToCart(from, "1002");
        AddCartActivity add = StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> started(from, AddCartActivity.class));
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment panel = add.getSupportFragmentManager().findFragmentByTag("color_size_fragment");
        assertNotNull(panel);
        for (int group : new int[]{R.id.product_color_size_area_attr1, R.id.product_color_size_area_attr2}) {
            ((android.view.ViewGroup) panel.getView().findViewById(group)).getChildAt(0).findViewById(R.id.color_size_rb).performClick();
        }
        panel.getView().findViewById(R.id.product_select_color_size_confirm).performClick();
        StandIn.waitFor(add::isFinishing);
        Intent result = shadowOf(add).getResultIntent();
        assertEquals(result.getStringExtra("error_message"), 0, result.getIntExtra("error_code", -1));
    }
}
