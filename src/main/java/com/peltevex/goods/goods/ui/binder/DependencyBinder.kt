/*
 * Shows each DependencyItem row as a single choice: the checked row gets green text and a visible
 * check icon, and every other row gets black text with the icon hidden. Tapping a row clears the
 * check on every item in the adapter, checks the tapped item, redraws the whole list and then
 * tells the listener. The selection lives on the items themselves, so it is shared through the
 * adapter's item list.
 */
package com.peltevex.goods.goods.ui.binder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.belnofen.common.callback.OnBinderItemClickListener
import com.belnofen.common.utils.ResourceUtils
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti
import com.peltevex.goods.R
import com.peltevex.goods.goods.model.item.DependencyItem

//DependencyBinder：多项目点击选择后续影响
class DependencyBinder(var listener: OnBinderItemClickListener<DependencyItem>) : BaseItemBinder<DependencyItem>(R.layout.item_dependency) {

    override fun bindView(holder: BaseViewHolderMulti, item: DependencyItem) {
        //获取控件
        val tvContent: TextView = holder.getView(R.id.tv_text)
        val ivCheck: ImageView = holder.getView(R.id.iv_check)
        //设置数据显示
        tvContent.setText(item.whcd_remark)
        // Both branches set the colour and the icon, so a reused holder does not keep a previous
        // row's checked look.
        if (item.isCheck) {
            tvContent.setTextColor(ResourceUtils.getColor(R.color.root_green))
            ivCheck.visibility = View.VISIBLE
        } else {
            tvContent.setTextColor(ResourceUtils.getColor(R.color.root_black))
            ivCheck.visibility = View.GONE
        }
        //对item控件设置单击事件
        holder.getView<LinearLayout>(R.id.ll_dependency).setOnClickListener { v ->
            //先设置 全部未选中 再设置单击项 选中
            setAllNOCheck()
            // Clearing everything first and then checking this item leaves exactly one item
            // checked.
            item.isCheck = true
            // A full refresh is needed because the row that was checked before may be anywhere in
            // the list.
            adapter.notifyDataSetChanged()
            // The listener runs after the refresh, so it sees the updated isCheck values.
            listener.onItemClick(v, holder.adapterPosition, item) //触发监听
        }
    }

    /**
     * 设置全部为不选中状态
     */
    private fun setAllNOCheck() {
        val adapter = adapter
        // Every item is cast to DependencyItem, so any other item type in this adapter would throw
        // ClassCastException.
        for (o in adapter.items) {
            (o as DependencyItem).isCheck = false
        }
    }
}
