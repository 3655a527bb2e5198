/*
 * One home menu entry: display name, the icon drawable resource id MenuItemViewBinder sets on its
 * image, and a route path.
 */
package com.belnofen.common.common.main.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class HomeMenuItem extends BaseItem {
    private String name;
    private int icon;
    /**
     * Fixed at construction, since unlike name and icon it has no setter.
     */
    private String routePath;

    public HomeMenuItem(String name, int icon, String routePath) {
        this.name = name;
        this.icon = icon;
        this.routePath = routePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getRoutePath() {
        return routePath;
    }
}
