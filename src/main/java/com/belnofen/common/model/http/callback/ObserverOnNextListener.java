package com.belnofen.common.model.http.callback;

/**
 * Gets the success payload through onNext and failures through onError.
 */
public interface ObserverOnNextListener<T> extends ObserverOnResultListener<T> {
    void onNext(T t);

    default void onError(String code, String msg) {
    }

    @Override
    default void onResult(T t) {
        onNext(t);
    }
}
