/*
 * Page extra carrying one ProjectItem. It is set only in the constructor, has no setter, and the
 * getter returns that same object.
 */
package com.peltevex.goods.goods.model.extra;

import com.belnofen.common.model.extra.BaseExtra;
import com.peltevex.goods.goods.model.item.ProjectItem;

/**
 * 项目额外信息
 */
public class ProjectExtra extends BaseExtra {

    private ProjectItem projectItem;

    public ProjectExtra(ProjectItem projectItem) {
        this.projectItem = projectItem;
    }

    public ProjectItem getProjectItem() {
        return projectItem;
    }
}
