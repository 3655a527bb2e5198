package com.peltevex.goods;

import backend.BackendServer;

import com.belnofen.common.model.http.NetConstant;

/**
 * Starts the backend stand-in once per test sandbox on a free loopback port and points the app at it.
 */
public final class TestBackend {
    private static BackendServer server;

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
        return server;
    }
}
