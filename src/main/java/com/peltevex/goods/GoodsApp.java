package com.peltevex.goods;

import android.content.SharedPreferences;

import com.belnofen.common.CommonApp;
import com.belnofen.common.utils.SPUtils;

/**
 * The process's Application: runs CommonApp's startup, and the delayed part once the user has
 * given consent on the consent screen (stored as "show_protocol" = false).
 */
public class GoodsApp extends CommonApp {
    // Held in a field: SharedPreferences keeps its listeners only weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener consentListener = (sp, key) -> {
        if ("show_protocol".equals(key) && !SPUtils.getBoolean("show_protocol", true)) {
            CommonApp.initDelay();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        CommonApp.init(this);
        if (!SPUtils.getBoolean("show_protocol", true)) {
            CommonApp.initDelay();
        }
        SPUtils.getSharedPreferences().registerOnSharedPreferenceChangeListener(consentListener);
    }
}
