package com.belnofen.common.manager.imageupload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.peltevex.goods.TestBackend;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploaderManagerTest {

    @Test
    public void uploadsAndHandsBackTheUrl() throws Exception {
        BackendServer server = TestBackend.start();
        TestBackend.login();
        File file = File.createTempFile("pic", ".jpg");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(file.toPath(), bytes);
        String[] url = new String[1];
        UploaderManager.getUploader(RuntimeEnvironment.getApplication())
                .uploadSingle(file, "3", (u, percent, type) -> url[0] = percent == 1.0 ? u : "failed", () -> false);
        assertTrue(TestBackend.waitFor(() -> url[0] != null));
        assertTrue(url[0], url[0].startsWith(server.getBaseUrl() + "files/"));
        try (Response res = new OkHttpClient().newCall(new Request.Builder().url(url[0]).build()).execute()) {
            assertArrayEquals(bytes, res.body().bytes());
        }
    }
}
