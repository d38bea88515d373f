package com.dangdang.buy2.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.DeliveryActivity;
import com.dangdang.buy2.activities.DeliveryAddActivity;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.cart.CheckoutLayersTest;
import com.dangdang.buy2.location.activity.MoonLocationActivity;
import com.dangdang.buy2.service.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

/**
 * The new address form as the start leaves it: the init's A/B switches (the stand-in's answer) turn on its paste box
 * (address_recognize_ab_android) and its locate button (address_auto_location).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {PlatformTabs.RealTabActivity.class, PlatformTabs.RealTabHost.class, PlatformTabs.RealTabSpec.class, PlatformTabs.TabActivities.class})
public class NewAddressFormStartTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Starts the app from its launcher to the main tab, signs gina in and opens the new address form from her address list. */
    private static DeliveryAddActivity newAddressForm() throws Exception {
        InitSwitchJobsTest.start();
        Application app = RuntimeEnvironment.getApplication();
        CartFlowTest.signIn("gina", "secret7");
        DeliveryActivity book = StandIn.whileSending(app, () -> CartFlowTest.open("address://", DeliveryActivity.class));
        View add = book.findViewById(R.id.my_dd_add_address);
        CartFlowTest.draw(book);
        assertTrue(CartFlowTest.onScreen(add));
        add.performClick();
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(DeliveryAddActivity.class.getName(), next.getComponent().getClassName());
        DeliveryAddActivity form = StandIn.whileSending(app, () -> Robolectric.buildActivity(DeliveryAddActivity.class, next).setup().get());
        CartFlowTest.draw(form);
        return form;
    }

    /** A finger's tap on the view: down, then up. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Pastes the text into the opened paste box and taps its recognize button, which the stand-in answers. */
    private static void recognize(DeliveryAddActivity form, String text) throws InterruptedException {
        EditText box = form.findViewById(R.id.et_address);
        touch(box);
        box.setText(text);
        View button = form.findViewById(R.id.tv_recognize);
        CartFlowTest.draw(form);
        assertTrue(CartFlowTest.onScreen(button));
        StandIn.answered(RuntimeEnvironment.getApplication(), button::performClick);
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The paste box splits a pasted address: one with no name or mobile fills the area and the detail, and the save asks
     * for the receiver's name; pasted again with both, the name and mobile fill in too.
     */
    @Test
    public void pasteBoxSplitsThePastedAddressIntoTheFormsFields() throws Exception {
        DeliveryAddActivity form = newAddressForm();
        View open = form.findViewById(R.id.etv_open);
        assertTrue(CartFlowTest.onScreen(open));
        open.performClick();

        recognize(form, "Beijing Chaoyang Rail Street 20 Rail Avenue");
        assertEquals("20 Rail Avenue", text(form, R.id.delivery_detail_address));
        assertEquals("Beijing | Chaoyang | Rail Street", text(form, R.id.tv_five_level_add_address_content));
        assertEquals("", text(form, R.id.delivery_mb_tel));
        View save = form.findViewById(R.id.btn_five_level_delivery_save_address);
        save.performClick();
        assertTrue(CheckoutLayersTest.toasted(form, form.getString(R.string.order_receiver_no_name)));
        assertFalse(form.isFinishing());

        recognize(form, "Gina Lee 13800000007 Shanghai Huangpu Quay Street 3 Quay Road");
        assertEquals("Gina Lee", text(form, R.id.delivery_name));
        assertEquals("13800000007", text(form, R.id.delivery_mb_tel));
        assertEquals("3 Quay Road", text(form, R.id.delivery_detail_address));
        assertEquals("Shanghai | Huangpu | Quay Street", text(form, R.id.tv_five_level_add_address_content));
    }

    /**
     * The locate button: refused the location permission, the form tells where to allow it and locates nothing; allowed,
     * the location service's fix (the AMap SDK's, played here) opens the map page at it, whose nearest place, tapped,
     * fills the form's area and detail.
     */
    @Test
    public void locateButtonFillsTheAreaOfThePlacePickedNearTheFix() throws Exception {
        DeliveryAddActivity form = newAddressForm();
        Application app = RuntimeEnvironment.getApplication();
        View locate = form.findViewById(R.id.tv_location);
        assertTrue(CartFlowTest.onScreen(locate));

        shadowOf(app).denyPermissions(LOCATION);
        locate.performClick();
        ShadowLooper.idleMainLooper();
        // the system's permission dialog, where the user refuses
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(form).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(asked.requestedPermissions));
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(StandIn.texts(settings.getWindow().getDecorView()).contains(form.getString(R.string.permission_address_location_tip)));
        settings.findViewById(R.id.left_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(settings.isShowing());
        assertNull(shadowOf(form).getNextStartedActivity());

        // allowed, the form binds the location service (started here, as the system does) and waits for its fix
        shadowOf(app).grantPermissions(LOCATION);
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create();
        LocationService service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class), service.onBind(null));
        locate.performClick();
        ShadowLooper.idleMainLooper();
        AMapLocation fix = new AMapLocation("lbs");
        fix.setCountry("China");
        fix.setProvince("Beijing");
        fix.setCity("Beijing");
        fix.setDistrict("Chaoyang");
        fix.setLatitude(39.96);
        fix.setLongitude(116.45);
        StandIn.whileSending(app, () -> {
            service.onLocationChanged(fix);
            return service;
        });
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(toMap);
        assertEquals(1, toMap.requestCode);
        Intent map = toMap.intent;
        assertEquals(MoonLocationActivity.class.getName(), app.getPackageManager().resolveActivity(map, 0).activityInfo.name);
        // the map page takes longitude first
        assertEquals("116.45,39.96", map.getStringExtra("location"));
        MoonLocationActivity picker = Robolectric.buildActivity(MoonLocationActivity.class, new Intent(map)).setup().get();

        // the map reports its camera stopped over the fix (the map engine itself draws nothing here)
        java.lang.reflect.Field camera = MoonLocationActivity.class.getDeclaredField("cameraListener");
        camera.setAccessible(true);
        ((AMap.OnCameraChangeListener) camera.get(picker)).onCameraChangeFinish(new CameraPosition(new LatLng(39.96, 116.45), 15f, 0f, 0f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        androidx.recyclerview.widget.RecyclerView places = picker.findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> StandIn.texts(places).contains("North Station"));
        CartFlowTest.draw(picker);
        View nearest = places.getLayoutManager().findViewByPosition(0);
        assertTrue(StandIn.texts(nearest).toString(), StandIn.texts(nearest).contains("North Station"));
        assertTrue(CartFlowTest.onScreen(nearest));
        nearest.performClick();
        assertTrue(picker.isFinishing());

        StandIn.whileSending(app, () -> {
            shadowOf(form).receiveResult(map, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            return form;
        });
        assertEquals("Beijing | Chaoyang | Rail Street", text(form, R.id.tv_five_level_add_address_content));
        assertEquals("20 Rail AvenueNorth Station", text(form, R.id.delivery_detail_address));
        // the service, stopped once its lookup of the fix is answered, is ended as the system does, once its SDK client
        // (made on a background thread) is there, so that the client's thread ends with it
        java.lang.reflect.Field client = LocationService.class.getDeclaredField("locationClient");
        client.setAccessible(true);
        StandIn.waitFor(() -> {
            try {
                return shadowOf(service).isStoppedBySelf() && client.get(service) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        controller.destroy();
    }
}
