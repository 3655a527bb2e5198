/*
 * Lets the user pick an address on an AMap map or by keyword, and reports the choice through the
 * event bus. Each time the camera settles, a POI search within 1000 of the map centre fills the
 * lower list. Typing in the address field runs a keyword search in the current city and fills the
 * upper list, which is shown when the field is touched. Both lists share one binder, so tapping a
 * POI in either list writes its coordinates and region names into the AreaInfo from the intent
 * extra, posts a SelectAddrEvent and closes the screen. The MapView's lifecycle calls are
 * forwarded from the activity's own.
 */
package com.peltevex.goods.goods.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.model.resource.event.AreaSelectedData;
import com.belnofen.common.model.resource.event.SelectAddrEvent;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.pop.CitySelectPopupWindow;
import com.belnofen.common.view.widget.ClearEditView;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.extra.EditAddressExtra;
import com.peltevex.goods.goods.ui.binder.AddressSearchAmapBinder;

import java.util.ArrayList;

public class AmapAddrSelectActivity extends BaseActivity implements LocationUtils.OnLocationListener {

    private AMap aMap;
    /**
     * Read from the launching intent in onCreate. Its AreaInfo supplies the starting city and
     * camera position, and it is also the object that is changed and posted when a POI is chosen.
     */
    private EditAddressExtra areaInfoExtra;

    @BindView(R.id.et_address)
    ClearEditView etAddress;

    @BindView(R.id.map)
    MapView mMapView;

    /**
     * Shows POIs near the map centre, filled by searchAddrByLatLng.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Shows keyword results from searchAddr, and is made visible when the address field is
     * touched.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    @BindView(R.id.tvCity)
    TextView tvCity;

    private MultiTypeAdapter adapter;
    private MultiTypeAdapter topAdapter;
    /**
     * City passed to the keyword search. It keeps any 市 suffix, which is stripped only for display
     * in tvCity.
     */
    private String cityName = "";

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("选取地址");
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Coordinates of the last tapped POI, copied straight into the AreaInfo.
     */
    private LatLonPoint mlatlng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the creation bundle to the map view before getMap is called. This relies on the
        // bound views being available once super.onCreate returns.
        mMapView.onCreate(savedInstanceState);

        // 初始化地图控制器对象
        aMap = mMapView.getMap();

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Starts at zoom level 15, the same level every later camera move in this class uses.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(15));

        uiSettings.setLogoBottomMargin(-50);

        // Only the finish callback does work, so a drag or an animation triggers one nearby search
        // when the camera stops, not one per frame.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = cameraPosition.target;
                searchAddrByLatLng(latLng);
            }
        });

        AddressSearchAmapBinder binder = new AddressSearchAmapBinder(new AddressSearchAmapBinder.OnItemListener() {
            @Override
            public void onClick(PoiItem item) {

                // Copies the POI's location and its province, city and district names onto the
                // shared AreaInfo before posting, so subscribers receive them in the event.
                mlatlng = item.getLatLonPoint();

                areaInfoExtra.getAreaInfo().setLatitude(mlatlng.getLatitude());
                areaInfoExtra.getAreaInfo().setLongitude(mlatlng.getLongitude());
                areaInfoExtra.getAreaInfo().setUpdateProvinceName(item.getProvinceName());
                areaInfoExtra.getAreaInfo().setUpdateCityName(item.getCityName());
                areaInfoExtra.getAreaInfo().setUpdateAdName(item.getAdName());

                SelectAddrEvent event = new SelectAddrEvent(areaInfoExtra.getAreaInfo());
                // The posted address text is the POI's string form followed by its snippet.
                event.setAddr(item.toString() + item.getSnippet());
                BusManager.getBus().post(event);
                finish();
            }
        });
        // Assigned after the binder is built but before any tap can happen, so the click handler
        // reads the assigned field at tap time.
        areaInfoExtra = (EditAddressExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter();
        adapter.register(PoiItem.class, binder);
        mRecyclerView.setAdapter(adapter);


        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        topAdapter = new MultiTypeAdapter();
        // The same binder instance serves both adapters, so keyword results and nearby results
        // behave the same when tapped.
        topAdapter.register(PoiItem.class, binder);
        mRecycler.setAdapter(topAdapter);

        // City for display and search: the updated city name wins, otherwise the second-level
        // city's name. If neither exists, cityName stays as it is and tvCity is not set.
        if (areaInfoExtra.getAreaInfo() != null) {
            if (!TextUtils.isEmpty(areaInfoExtra.getAreaInfo().getUpdateCityName())) {
                cityName = areaInfoExtra.getAreaInfo().getUpdateCityName();
                tvCity.setText(cityName.replace("市", ""));
            } else if (areaInfoExtra.getAreaInfo().getSecondLevel() != null) {
                cityName = areaInfoExtra.getAreaInfo().getSecondLevel().getCityName();
                tvCity.setText(cityName.replace("市", ""));
            }
            // Starting camera: coordinates converted from the last city item, each replaced by the
            // stored AreaInfo value when that value is positive. For example, a city item of
            // 30.27, 120.15 with stored latitude 30.30 and longitude 0 gives 30.30, 120.15. The
            // camera moves only if both values are nonzero.
            if (areaInfoExtra.getAreaInfo().getLastCityItem() != null) {
                double latitude = StringUtils.getDoubleToString(areaInfoExtra.getAreaInfo().getLastCityItem().getLatitude());
                double longitude = StringUtils.getDoubleToString(areaInfoExtra.getAreaInfo().getLastCityItem().getLongitude());
                if (areaInfoExtra.getAreaInfo().getLatitude() > 0) latitude = areaInfoExtra.getAreaInfo().getLatitude();
                if (areaInfoExtra.getAreaInfo().getLongitude() > 0)
                    longitude = areaInfoExtra.getAreaInfo().getLongitude();
                if (latitude != 0 && longitude != 0) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));

                }
            }
        }

        // Every text change starts a new keyword search in cityName, and the upper list is
        // replaced as each asynchronous reply arrives.
        etAddress.setTextChangeListener(s -> searchAddr(s.toString(), cityName));
        // Returning false lets the touch go on to the field, so its own focus and cursor handling
        // still run.
        etAddress.setOnTouchListener((v, event) -> {
            mRecycler.setVisibility(View.VISIBLE);
            return false;
        });

        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CitySelectPopupWindow().showCitySelectPopupWindow(AmapAddrSelectActivity.this, getMyTitleBar(), false, false, false);
            }
        });

    }

    /**
     * POI category filter used as the query type by both searches, with categories separated by |.
     */
    String type = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    /**
     * Keyword search for one page of up to 40 POIs. The parameter named cityCode receives cityName
     * from the text listener. If the PoiSearch constructor throws, the error is printed and no
     * search runs. A failed or null reply is ignored and the previous results stay; a successful
     * reply replaces the upper list as a whole.
     */
    public void searchAddr(String keyWord, String cityCode) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, type, cityCode);
        query.setPageSize(40);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(getContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                if (code != AMapException.CODE_AMAP_SUCCESS || result == null) return;
                ArrayList<PoiItem> pois = result.getPois();
                topAdapter.setItems(pois);
                topAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiitem, int code) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Nearby search with an empty keyword and city, bounded by a circle of radius 1000 around the
     * given point. A successful reply replaces the lower list; otherwise the list is left
     * unchanged.
     */
    public void searchAddrByLatLng(LatLng latLng) {
        PoiSearch.Query query = new PoiSearch.Query("", type, "");
        query.setPageSize(40);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(getContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                if (code != AMapException.CODE_AMAP_SUCCESS || result == null) return;
                ArrayList<PoiItem> pois = result.getPois();
                adapter.setItems(pois);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiitem, int code) {

            }
        });
        poiSearch.searchPOIAsyn();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_amap_addr;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Handles a chosen city: replaces the extra's AreaInfo and clears the typed text and the
     * area's address info. cityName is updated only when the new area has a second level;
     * otherwise the previous name is shown again. The camera then moves to the city item's
     * coordinates when both are nonzero. Unlike onCreate, the stored AreaInfo coordinates are not
     * consulted here.
     */
    @Subscribe
    public void onEvent(AreaSelectedData event) {
        AreaInfo areaInfo = event.getAreaInfo();

        if (areaInfo != null) {
            areaInfoExtra.setAreaInfo(areaInfo);
            if (areaInfo.getSecondLevel() != null) {
                cityName = areaInfo.getSecondLevel().getCityName();
            }
            tvCity.setText(cityName.replace("市", ""));
            etAddress.setText("");
            areaInfoExtra.getAreaInfo().clearAddrInfo();

            if (areaInfo.getLastCityItem() != null) {
                double latitude = StringUtils.getDoubleToString(areaInfo.getLastCityItem().getLatitude());
                double longitude = StringUtils.getDoubleToString(areaInfo.getLastCityItem().getLongitude());
                if (latitude != 0 && longitude != 0) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
                }
            }
        }
    }

    @Override
    public void onLocated(AMapLocation aMapLocation) {
        // Moving the camera here also leads to a nearby search once the animation finishes,
        // through the camera listener set in onCreate.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15));
    }

    @Override
    public void onLocationPermissionfaild() {
        Toaster.showLongToast("定位失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view must receive the activity's lifecycle callbacks. The null checks skip
        // forwarding if the field is unset.
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's own state along with the activity's.
        mMapView.onSaveInstanceState(outState);
    }

}
