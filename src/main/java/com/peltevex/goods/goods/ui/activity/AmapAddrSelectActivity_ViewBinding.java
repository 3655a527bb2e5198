/*
 * Connects AmapAddrSelectActivity's five view fields to views found under a given root, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup uses findRequiredViewAsType, which throws an exception naming the field if the
 * id is absent or the view has another type.
 */
package com.peltevex.goods.goods.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belnofen.common.view.widget.ClearEditView;
import com.peltevex.goods.R;

/**
 * Created by Butterknife
 */
public class AmapAddrSelectActivity_ViewBinding implements Unbinder {
    private AmapAddrSelectActivity target;

    public AmapAddrSelectActivity_ViewBinding(AmapAddrSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AmapAddrSelectActivity_ViewBinding(AmapAddrSelectActivity target, View source) {
        this.target = target;

        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    }

    @Override
    public void unbind() {
        AmapAddrSelectActivity target = this.target;
        // Unbinding works once only: target is nulled below, so a second call throws rather than
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddress = null;
        target.mMapView = null;
        target.mRecyclerView = null;
        target.mRecycler = null;
        target.tvCity = null;
    }
}
