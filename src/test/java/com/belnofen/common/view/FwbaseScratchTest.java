package com.belnofen.common.view;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belnofen.common.common.stateview.item.ErrorItem;
import com.belnofen.common.common.stateview.item.LoadEndItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FwbaseScratchTest {
    public static class A extends BaseListActivity {
        int loads;
        @Override protected void onCreate(Bundle b) { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar); super.onCreate(b); }
        @Override protected void initPresenter() { }
        @Override public void registerDate() {
            register(String.class, new BaseItemBinder<String>(android.R.layout.simple_list_item_1) {
                @Override protected void bindView(@NonNull BaseViewHolderMulti h, @NonNull String s) { h.setText(android.R.id.text1, s); }
            });
        }
        @Override public void loadData() { loads++; if (getPage() == 1) loadSuccess(Arrays.asList("a", "b")); else if (getPage() == 2) loadSuccess(Arrays.asList("c")); else loadFail("x"); }
    }

    @Test
    public void lists() {
        A a = Robolectric.buildActivity(A.class).setup().get();
        a.doRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(2, a.getData().size());
        a.getListView().measure(0, 0); a.getListView().layout(0, 0, 1000, 2000);
        assertEquals("a", ((TextView) a.getListView().getChildAt(0)).getText().toString());
        a.addData(new LoadEndItem());
        a.loadFail("boom");
        assertEquals(1, a.getData().size());
        assertEquals(ErrorItem.class, a.getData().get(0).getClass());
        a.getListView().layout(0, 0, 1000, 2000);
        a.refresh();
        a.getMyTitleBar().setTitleText("T");
        assertEquals(2, a.getData().size());
    }
}
