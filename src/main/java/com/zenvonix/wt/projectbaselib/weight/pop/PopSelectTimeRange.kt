/*
 * Shows a bottom popup in which the user picks a start time and an end time, each with its own
 * picker placed in a frame, and only one frame is visible at a time. The constructor wires the
 * views, both pickers and the buttons once. show() then loads the given strings into the fields,
 * pickers and labels, and puts the start side in focus. The picker callbacks write straight into
 * selectStarTime and selectEndTime, which confirm compares before passing both to onNext.
 */
package com.zenvonix.wt.projectbaselib.weight.pop

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.zenvonix.wt.projectbaselib.R
import com.zenvonix.wt.projectbaselib.util.DateUtils

class PopSelectTimeRange(var context: Context, var onNext: ((String, String) -> Unit)?) {
    /**
     * Current selections, written by show() and by the picker callbacks and read on confirm; they
     * start empty.
     */
    var selectStarTime = ""
    var selectEndTime = ""
    private val mCommonCustomPopup: CommonCustomPopup

    private var frgStar: FrameLayout? = null
    private var frgEnd: FrameLayout? = null
    private var tvStarTime: TextView? = null
    private var tvEndTime: TextView? = null
    private var tvTopStarTime: TextView? = null
    private var tvTopEndTime: TextView? = null
    private var startTimePicker: TimePickerView? = null
    private var endTimePicker: TimePickerView? = null


    init {
        mCommonCustomPopup = CommonCustomPopup(context, R.layout.pop_select_time_range)
            .setOutsideTouchable2(false)
            .setIsMatchContent(true)

        mCommonCustomPopup.findView<ImageView>(R.id.img_back).setOnClickListener {
            mCommonCustomPopup.dismiss()
        }

        frgStar = mCommonCustomPopup.findView<FrameLayout>(R.id.frgStar)
        frgEnd = mCommonCustomPopup.findView<FrameLayout>(R.id.frgEnd)

        tvStarTime = mCommonCustomPopup.findView<TextView>(R.id.tvStarTime)
        tvEndTime = mCommonCustomPopup.findView<TextView>(R.id.tvEndTime)

        tvTopStarTime = mCommonCustomPopup.findView<TextView>(R.id.tvTopStarTime)
        tvTopEndTime = mCommonCustomPopup.findView<TextView>(R.id.tvTopEndTime)


        // Tapping either row header only switches which side is highlighted and which picker frame
        // is visible.
        mCommonCustomPopup.findView<LinearLayout>(R.id.llEndTime).setOnClickListener {


            changeState(false)


        }

        mCommonCustomPopup.findView<LinearLayout>(R.id.llStarTime).setOnClickListener {
            changeState(true)

        }


        // Both pickers are built while the fields are still empty, so their real dates come later
        // from setDate in show(). The !! throws if the layout lacks the frame.
        startTimePicker =
            DateUtils.timePickerFactory.create(context,
                { time ->
                    tvStarTime?.text = time
                    selectStarTime =
                        time
                }, 2000, frgStar!!, selectStarTime)
        endTimePicker =
            DateUtils.timePickerFactory.create(context,
                { time ->
                    tvEndTime?.text =
                        time
                    selectEndTime =
                        time
                }, 2000, frgEnd!!, selectEndTime)


        mCommonCustomPopup.findView<TextView>(R.id.tvCancel).setOnClickListener {
            mCommonCustomPopup.dismiss()
        }
        mCommonCustomPopup.findView<TextView>(R.id.rvConfirm).setOnClickListener {
            LogUtils.w("selectEndTime:" + selectEndTime + "selectStarTime:" + selectStarTime)
            // Both strings are converted to milliseconds, and only a negative difference is
            // rejected, so equal times pass. If end gives 1000 and start gives 2000, the
            // difference of -1000 shows the toast and the popup stays open.
            if (DateUtils.timePickerFactory.toTimeMillis(selectEndTime) - DateUtils.timePickerFactory.toTimeMillis(
                    selectStarTime
                ) < 0L
            ) {
                ToastUtils.showShort("结束日期必须大于或等于开始日期")
                return@setOnClickListener

            }
            // The popup is dismissed before onNext runs, so the callback sees it already closed.
            mCommonCustomPopup.dismiss()
            onNext?.invoke(selectStarTime, selectEndTime)
        }
        // Both pickers are shown up front; changeState decides which host frame is actually
        // visible.
        startTimePicker?.show()
        endTimePicker?.show()

    }

    /**
     * The fields are set before setDate and updateUI so the pickers and labels show the passed
     * values. changeState(true) makes each opening start on the start side.
     */
    fun show(v: View, selectStarTime: String, selectEndTime: String) {
        this.selectStarTime = selectStarTime
        this.selectEndTime = selectEndTime
        mCommonCustomPopup.showAtLocation(v, Gravity.BOTTOM)
        startTimePicker?.setDate(DateUtils.timePickerFactory.toCalendar(selectStarTime))
        endTimePicker?.setDate(DateUtils.timePickerFactory.toCalendar(selectEndTime))
        changeState(true)
        updateUI()


    }


    /**
     * Replaces the listener set in init, so cancel closes the popup only if the given listener
     * does so itself.
     */
    fun cancelOnClick(click: View.OnClickListener) {
        mCommonCustomPopup.findView<TextView>(R.id.tvCancel).setOnClickListener(click)
    }

    fun hide() {
        if (mCommonCustomPopup == null) {
            return
        }
        mCommonCustomPopup.dismiss()
    }

    /**
     * Writes only the labels; the pickers are updated separately through setDate.
     */
    private fun updateUI() {
        tvStarTime?.text = selectStarTime
        tvEndTime?.text = selectEndTime
    }

    /**
     * Gives the chosen side's two labels the active colours and greys the other side's, then shows
     * only the chosen side's picker frame and sets the other to GONE.
     */
    private fun changeState(isStarTime: Boolean) {

        if (isStarTime) {
            tvStarTime?.setTextColor(Color.parseColor("#212C68"))
            tvTopStarTime?.setTextColor(Color.parseColor("#F9E139"))

            tvEndTime?.setTextColor(Color.parseColor("#aaaaaa"))
            tvTopEndTime?.setTextColor(Color.parseColor("#aaaaaa"))

            frgStar?.visibility = View.VISIBLE
            frgEnd?.visibility = View.GONE
        } else {
            tvEndTime?.setTextColor(Color.parseColor("#212C68"))
            tvTopEndTime?.setTextColor(Color.parseColor("#F9E139"))

            tvStarTime?.setTextColor(Color.parseColor("#aaaaaa"))
            tvTopStarTime?.setTextColor(Color.parseColor("#aaaaaa"))

            frgEnd?.visibility = View.VISIBLE
            frgStar?.visibility = View.GONE
        }
    }


}
