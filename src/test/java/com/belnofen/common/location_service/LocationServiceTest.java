package com.belnofen.common.location_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import backend.State;

import com.belnofen.common.config.CMemoryData;
import com.google.gson.JsonObject;
import com.peltevex.goods.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private ServiceController<LocationService> service;

    /**
     * Destroying the service and clearing the property keep the next test from inheriting a
     * running service or a preset fix.
     */
    @After
    public void tearDown() {
        service.destroy();
        System.clearProperty("amap.location");
    }

    private static List<JsonObject> fixes(BackendServer server) {
        // Returns the owner's list, or an empty one when that user has none yet.
        return server.getState().gps.getOrDefault(State.OWNER, Collections.emptyList());
    }

    @Test
    public void uploadsEachFix() {
        BackendServer server = TestBackend.start();
        server.getState().gps.clear();
        TestBackend.login();
        service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        assertTrue(TestBackend.waitFor(() -> fixes(server).size() == 1));
        System.setProperty("amap.location", "31.22,121.54,上海市,021,310115");
        // Advancing two seconds of looper time is what the test relies on for the next fix. That
        // fix's city_id must come from the property value.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(TestBackend.waitFor(() -> fixes(server).size() == 2));
        assertEquals("116.397451", fixes(server).get(0).get("longitude").getAsString());
        assertEquals("310115", fixes(server).get(1).get("city_id").getAsString());
    }

    @Test
    public void loggedOutKeepsTheFixWithoutUpload() throws InterruptedException {
        BackendServer server = TestBackend.start();
        server.getState().gps.clear();
        CMemoryData.setLocationInfo(null);
        service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        assertTrue(TestBackend.waitFor(() -> CMemoryData.getLocationInfo() != null));
        // The pause gives any upload time to arrive, so the zero count below means nothing was
        // sent.
        Thread.sleep(200);
        assertNotNull(CMemoryData.getLocationInfo());
        assertEquals(0, fixes(server).size());
    }
}
