/*
 * Shows a project's name and its customer name. When the row is tapped, the bound ProjectItem is
 * handed to the check listener, if there is one.
 */
package com.peltevex.goods.goods.ui.binder;

import android.view.View;

import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.ProjectItem;

public class ProjectBinder extends BaseItemBinder<ProjectItem> {

    private ProjectCheckListener projectCheckListener;

    public ProjectBinder(ProjectCheckListener projectCheckListener) {
        super(R.layout.item_project);
        this.projectCheckListener = projectCheckListener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, ProjectItem item) {
        holder.getView(R.id.cl_project).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (projectCheckListener != null) {
                    projectCheckListener.onCheck(item);
                }
            }
        });

        // The view id tv_no holds the project name in this layout, not a number.
        holder.setText(R.id.tv_no, item.getProject_name());
        holder.setText(R.id.tv_name, item.getCustomer_name());
    }

    /**
     * The callback receives the ProjectItem itself, so the caller does not need a position to find
     * the chosen project.
     */
    public interface ProjectCheckListener {
        void onCheck(ProjectItem projectItem);
    }
}
