package com.peltevex.goods.user.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.belnofen.common.common.user.model.response.UserStateResponse;
import com.belnofen.common.config.CMemoryData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peltevex.goods.TestBackend;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Session and picked-image helpers for the user screens' tests. */
final class UserScreens {
    private UserScreens() {
    }

    /** Logs in (a new mobile makes a new user), loads the user state as the main page does; the stand-in's user. */
    static JsonObject session(String mobile) {
        TestBackend.login(mobile);
        JsonObject u = TestBackend.start().getState().users.get(CMemoryData.getUserInfo().getUser_id());
        CMemoryData.setUserState(new Gson().fromJson(u, UserStateResponse.class));
        return u;
    }

    /** The chooser's answer for one freshly written PNG. */
    static Intent image(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", new ArrayList<>(Collections.singletonList(f.getPath())));
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
