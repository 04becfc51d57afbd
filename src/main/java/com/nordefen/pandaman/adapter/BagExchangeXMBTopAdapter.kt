package com.nordefen.pandaman.adapter

import android.content.Context
import com.nordefen.pandaman.bean.RechargeLabelBean

/**
 * The buy / sell labels above the exchange list: label rows like the deposit screen's.
 */
class BagExchangeXMBTopAdapter(context: Context, data: ArrayList<RechargeLabelBean>, onNext: (Int) -> Unit) :
    RechargeLabelAdapter(context, data, onNext)
