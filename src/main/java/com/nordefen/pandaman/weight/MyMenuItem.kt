/*
 * Builds a menu row by inflating my_menu_item into this LinearLayout and configuring its left
 * icon, two labels and right icon from XML attributes. The init block must inflate first, because
 * the attribute step writes only to the views found during inflation. After construction,
 * setRightText can replace the right label.
 */
package com.nordefen.pandaman.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds

class MyMenuItem @JvmOverloads constructor(
        context: Context,
        var attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var imgLeftIcon: ImageView? = null
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var imgRightIcon: ImageView? = null

    init {
        iniView(context)
        initTwoType(context,attrs)
    }

    /**
     * Passing this with attachToRoot true adds the layout's children to this view, so the returned
     * view is this row and the lookups search its children.
     */
    private fun iniView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.my_menu_item, this, true)
        imgLeftIcon = view.findViewById<View>(R.id.imgLeftIcon) as ImageView
        imgRightIcon = view.findViewById<View>(R.id.imgRightIcon) as ImageView
        tvLeft = view.findViewById<View>(R.id.tvLeft) as TextView
        tvRight = view.findViewById<View>(R.id.tvRight) as TextView
    }

    private fun initTwoType(context: Context, attrs: AttributeSet?) {
        val typeArr = context.obtainStyledAttributes(attrs,
                ResourceIds.Styleable.CustomMyMenuItem)
        // attribute indices within CustomMyMenuItem
        typeArr?.let {
            // Index 0 of CustomMyMenuItem holds the left icon; without one, the icon view is GONE,
            // so it takes no space.
            val icon = it.getDrawable(0)
            if(icon == null) { imgLeftIcon?.visibility = View.GONE }else{
                imgLeftIcon?.visibility = View.VISIBLE
                imgLeftIcon?.setImageDrawable(icon)
            }
            val leftStr = it.getString(1)
            // A missing or empty string leaves the text from the layout in place instead of
            // clearing it.
            if (!leftStr.isNullOrEmpty()) {
                tvLeft?.text = leftStr
            }
            val rightStr = it.getString(3)
            if (!rightStr.isNullOrEmpty()) {
                tvRight?.text = rightStr
            }
            // The default of true keeps the right icon visible unless the attribute sets it to
            // false.
            val showImgRight = it.getBoolean(2,true)
            if (showImgRight) {
                imgRightIcon?.visibility = View.VISIBLE
            } else {
                imgRightIcon?.visibility = View.GONE
            }
            // The TypedArray is recycled only after every index has been read; reading it
            // afterwards is not allowed.
            it.recycle()
        }
    }


    /**
     * This overwrites any right text set from attributes.
     */
    fun setRightText(text: String) {
        tvRight?.text = text
    }



}
