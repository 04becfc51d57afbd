package com.zenvonix.guatuancheng.weight

import android.content.Context
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * A list of several row types, each drawn by the item delegate added for it.
 */
open class MyMultiItemTypeAdapter<T>(context: Context, datas: ArrayList<T>) : MultiItemTypeAdapter<T>(context, datas)
