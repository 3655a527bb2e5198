package com.belnofen.common.model.http.callback;

/**
 * Gets only the success payload; BaseModel toasts failures itself.
 */
public interface ObserverOnResultListener<T> {
    void onResult(T t);
}
