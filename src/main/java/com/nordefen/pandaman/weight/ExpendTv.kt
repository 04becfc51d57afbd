/*
 * Adds an expand/collapse toggle (tvOpen, from the expend_tv layout) for a TextView that lives
 * elsewhere and is attached through bindTextView. Draw and global-layout listeners on that
 * TextView re-check, while collapsed, whether its last visible line is ellipsized, and show the
 * toggle only then. Clicking the toggle flips collapsed and switches maxLines between 3 and 999
 * along with the label. bindTextView must run before anything touches tvNow or the listeners;
 * removeListeners and onDetachedFromWindow both unregister them and swallow the failure if binding
 * never happened.
 */
package com.nordefen.pandaman.weight

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import com.nordefen.pandaman.R

class ExpendTv @JvmOverloads constructor(
  var mContext: Context, attrs: AttributeSet? = null
) : RelativeLayout(mContext, attrs) {

  private val tvOpen: TextView
  /**
   * The bound TextView's own maxLines and ellipsize set the initial look, since bindTextView
   * changes neither.
   */
  private var collapsed = true // 初始状态：收缩
  lateinit var tvNow: TextView
  lateinit var listen1: ViewTreeObserver.OnDrawListener
  lateinit var listen2: ViewTreeObserver.OnGlobalLayoutListener

  init {
    val view = View.inflate(mContext, R.layout.expend_tv, this)
    tvOpen = view.findViewById(R.id.tvOpen)
  }

  private fun updateToggleVisibility() {
    val layout: Layout = tvNow.layout
    var lines = layout.lineCount
    // When expanded, visibility is left as is, so the toggle stays shown for collapsing back; e.g.
    // five lines of text under maxLines 3 leave an ellipsis on line index 2, which shows the
    // toggle.
    if (collapsed) {
      if (lines > 0) {
        if (layout.getEllipsisCount(lines - 1) > 0) {
          tvOpen.visibility = View.VISIBLE
        } else {
          tvOpen.visibility = View.GONE
        }
      }
    }
  }

  fun bindTextView(tv: TextView) {
    tvNow = tv
    tvOpen.visibility = View.GONE

    // 创建并保存监听器引用
    listen1 = ViewTreeObserver.OnDrawListener {
      updateToggleVisibility()
    }
    listen2 = ViewTreeObserver.OnGlobalLayoutListener {
      updateToggleVisibility()
    }

    tv.viewTreeObserver.addOnDrawListener(listen1)
    tv.viewTreeObserver.addOnGlobalLayoutListener(listen2)

    tvOpen.setOnClickListener {
      toggleExpand()
    }
  }

  private fun toggleExpand() {
    collapsed = !collapsed
    if (collapsed) {
      tvOpen.text = "展开>"
      tvNow.maxLines = 3
    } else {
      tvOpen.text = "收缩>"
      tvNow.maxLines = 999
    }
  }
  fun removeListeners() {
    try {
      tvNow.viewTreeObserver.removeOnDrawListener(listen1)
      tvNow.viewTreeObserver.removeOnGlobalLayoutListener(listen2)
    } catch (e: Exception) {
      // tvNow 或监听器尚未初始化时会抛出异常
      e.printStackTrace()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    try {
      tvNow.viewTreeObserver.removeOnDrawListener(listen1)
      tvNow.viewTreeObserver.removeOnGlobalLayoutListener(listen2)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
