package com.peltevex.goods;

import backend.BackendServer;

import com.belnofen.common.common.login.mobel.response.LoginResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.model.http.NetConstant;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.utils.ClickUtils;

import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Starts the backend stand-in once per test sandbox on a free loopback port and points the app at it.
 */
public final class TestBackend {
    private static BackendServer server;
    private static android.app.Application app;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        NetConstant.BASE_URL = server.getBaseUrl();
        // ClickUtils keeps the last click time in a static field, while Robolectric's clock starts
        // again with each test: a click of an earlier test would make this test's first one "fast".
        // ButterKnife's DebouncingOnClickListener turns clicks back on through a main-looper post,
        // which Robolectric drops when a test ends before idling.
        try {
            java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("sLastClick");
            last.setAccessible(true);
            last.setLong(null, 0L);
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Calls still under way from an earlier test would answer into this one's main looper
            // and static session (CMemoryData): cancel them once, when a new test's app starts.
            if (app != RuntimeEnvironment.getApplication()) {
                app = RuntimeEnvironment.getApplication();
                java.lang.reflect.Field client = BaseModel.class.getDeclaredField("sClient");
                client.setAccessible(true);
                if (client.get(null) != null) {
                    ((OkHttpClient) client.get(null)).dispatcher().cancelAll();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    public static final String OWNER_MOBILE = "13800000001";

    /** Logs the seeded owner in at the stand-in and stores the session as LoginActivity does. */
    public static void login() {
        login(OWNER_MOBILE);
    }

    /** Logs in by mobile (an unknown one makes a new user, for tests that change or end the account). */
    public static void login(String mobile) {
        start();
        String body = "{\"params\":{\"mobile\":\"" + mobile + "\",\"code\":\"123456\"}}";
        Request req = new Request.Builder().url(server.getBaseUrl() + "ycp/cuser-server/user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (okhttp3.Response res = new OkHttpClient().newCall(req).execute()) {
            JsonObject data = new Gson().fromJson(res.body().string(), JsonObject.class).getAsJsonObject("data");
            CMemoryData.setUserInfo(new Gson().fromJson(data, LoginResponse.class));
            CMemoryData.setUserMobile(mobile);
            CMemoryData.setToken(data.get("token").getAsString());
            CPersisData.setIsLogin(true);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until cond holds (about 10 s at most); returns cond's last value. */
    public static boolean waitFor(BooleanSupplier cond) {
        return waitFor(cond, 500);
    }

    /** Idles the main looper for about 2 s, for calls whose end the screen doesn't show. */
    public static void settle() {
        waitFor(() -> false, 100);
    }

    private static boolean waitFor(BooleanSupplier cond, int rounds) {
        for (int i = 0; i < rounds && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
        return cond.getAsBoolean();
    }
}
