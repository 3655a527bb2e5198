/*
 * Request envelope built by BaseModel.getParams. Its fields are set once and have no getters, so
 * their names become the JSON keys when Gson writes it.
 */
package com.belnofen.common.model.http.base;

/**
 * Request envelope posted to every endpoint.
 */
public class CommonParam {
    private String method;
    private Object params;
    private String user_id;
    private String token;
    private String source;
    private String version;

    public CommonParam(String method, Object params, String user_id, String token, String source, String version) {
        this.method = method;
        this.params = params;
        this.user_id = user_id;
        this.token = token;
        this.source = source;
        this.version = version;
    }
}
