package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.dangdang.buy2.service.LocationService;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.utils.CommonPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The location service that the main tab starts: the device's fix (the AMap SDK's listener call, played by the test)
 * is kept and looked up by name on the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyRestLocationJobsTest {
    private static final String LOCALE_CHANGED = "com.dangdang.buy2.action.ACTION_LOCALE_CHANGED";

    /** Starts the service with the intent the main tab sends (ActivityMainTab.startLocationService). */
    private static ServiceController<LocationService> start(Application app) {
        Intent intent = new Intent(app, LocationService.class);
        return Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Ends a stopped service as the system does, once its SDK client (made on a background thread) is there, so that
     * the client's own thread ends with it.
     */
    private static void destroy(ServiceController<LocationService> controller) throws Exception {
        java.lang.reflect.Field client = LocationService.class.getDeclaredField("locationClient");
        client.setAccessible(true);
        StandIn.waitFor(() -> {
            try {
                return client.get(controller.get()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        controller.destroy();
    }

    /** A fix as the SDK hands it over. */
    private static AMapLocation fix(int errorCode, String province, String city, String district, double lat, double lng) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(errorCode);
        location.setCountry("China");
        location.setProvince(province);
        location.setCity(city);
        location.setDistrict(district);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /** Plays the fix and waits until its lookup (and the report it sends after) are answered and the service stops. */
    private static void locate(Application app, AMapLocation location) throws Exception {
        ServiceController<LocationService> controller = start(app);
        LocationService service = controller.get();
        StandIn.whileSending(app, () -> {
            service.onLocationChanged(location);
            return service;
        });
        StandIn.waitFor(() -> shadowOf(service).isStoppedBySelf());
        destroy(controller);
    }

    private static long localeBroadcasts(Application app) {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> LOCALE_CHANGED.equals(i.getAction())).count();
    }

    /**
     * A fix keeps its coordinates and the place ids the stand-in gives for its names; the first seeds the address in
     * use, and a fix in another province broadcasts the locale change.
     */
    @Test
    public void fixKeepsCoordinatesAndPlaceIdsAndBroadcastsAProvinceChange() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences kept = app.getSharedPreferences("CURRENT_PROVINCE", Context.MODE_PRIVATE);

        locate(app, fix(0, "Beijing", "Beijing", "Dongcheng", 39.9, 116.4));
        assertEquals("111", kept.getString("locationProvinceId", ""));
        assertEquals("11", kept.getString("locationDistrictId", ""));
        assertEquals("Beijing", kept.getString("CURRENT_PROVINCE", ""));
        assertEquals(0, localeBroadcasts(app));

        locate(app, fix(0, "Shanghai", "Shanghai", "Huangpu", 31.23, 121.47));
        assertEquals("Shanghai", kept.getString("locationProvince", ""));
        assertEquals("112", kept.getString("locationProvinceId", ""));
        assertEquals("2", kept.getString("locationCityId", ""));
        assertEquals("21", kept.getString("locationDistrictId", ""));
        assertEquals("Beijing", kept.getString("CURRENT_PROVINCE", ""));
        assertEquals("31.23", CommonPrefs.getInstance(app).getString("latitude"));
        assertEquals("121.47", CommonPrefs.getInstance(app).getString("longtitude"));
        assertEquals(1, localeBroadcasts(app));
    }

    /** A fix with an error code tells the bound screen, keeps the default location and stops the service. */
    @Test
    public void failedFixKeepsTheDefaultLocationAndStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<LocationService> controller = start(app);
        LocationService service = controller.get();
        AtomicBoolean failed = new AtomicBoolean();
        service.setLocationListener(new LocationService.LocationCallback() {
            @Override
            public void onLocationFound(double lat, double lng) {
                throw new AssertionError("no fix");
            }

            @Override
            public void onLocationFailed() {
                failed.set(true);
            }
        });
        service.onLocationChanged(fix(12, "Shanghai", "Shanghai", "Huangpu", 31.23, 121.47));
        assertTrue(failed.get());
        assertTrue(shadowOf(service).isStoppedBySelf());
        SharedPreferences kept = app.getSharedPreferences("CURRENT_PROVINCE", Context.MODE_PRIVATE);
        assertEquals("111", kept.getString("locationProvinceId", ""));
        assertEquals("北京", kept.getString("locationProvince", ""));
        destroy(controller);
    }
}
