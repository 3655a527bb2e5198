/*
 * Presenter lifecycle hooks: onCreateView, onViewCreated and onActivityCreated receive the
 * saved-state Bundle, while the hooks from onCreate through onDestroy take no arguments.
 */
package com.belnofen.common.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IPresenter {
    void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onViewCreated(View rootView, Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
