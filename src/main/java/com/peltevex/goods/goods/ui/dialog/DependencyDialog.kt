/*
 * Builds a bottom dialog that lists DependencyItem choices. The first initView creates a
 * MultiTypeAdapter, registers DependencyBinder with the caller's listener, and fills it with the
 * supplied items, checking the item whose whcd_remark equals checkValue. Each initView binds the
 * recycler view to that adapter and makes the cancel icon close the dialog. Tap handling and
 * single selection come from the binder.
 */
package com.peltevex.goods.goods.ui.dialog

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belnofen.common.callback.OnBinderItemClickListener
import com.belnofen.common.view.dialog.BaseDialog
import com.belnofen.common.view.multitytype.MultiTypeAdapter
import com.peltevex.goods.R
import com.peltevex.goods.goods.model.item.DependencyItem
import com.peltevex.goods.goods.ui.binder.DependencyBinder

/**
 * [功能说明] : 后续影响
 */
class DependencyDialog(
    context: Context,
    var data: ArrayList<DependencyItem>?,
    var listener: OnBinderItemClickListener<DependencyItem>,
    var checkValue: String?
) : BaseDialog(context, R.layout.dialog_dependency) {

    private var dependencyAdapter: MultiTypeAdapter? = null

    override fun initView() {
        super.initView()
        //设置对话框显示在底部（含动画）
        setShowBottom()
        // The adapter is built only once, so a later initView keeps the current selection and does
        // not run getDependencyData again.
        if (dependencyAdapter == null) {
        //注册type类型 一个Item就是一个Type
            dependencyAdapter = MultiTypeAdapter()
            dependencyAdapter?.register(DependencyItem::class.java,
                DependencyBinder(listener))
            dependencyAdapter?.setItems(getDependencyData())
        }
        //绑定控件
        val mRecyclerView: RecyclerView = findViewById(R.id.rc_dependency)
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = dependencyAdapter
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null data list gives an empty list. The new list holds the caller's own item objects, so
     * isCheck changes made here or by the binder show in data.
     */
    private fun getDependencyData(): ArrayList<DependencyItem> {
        val mArrayList = ArrayList<DependencyItem>()
        data?.forEach {
            // With a null checkValue no item is checked, even one whose remark is null. When
            // several items share the matching remark, each of them is checked.
            if (null!=checkValue && checkValue == it.whcd_remark){
                it.isCheck = true
            }
            mArrayList.add(it)
        }
        return mArrayList
    }
}
