package com.zenvonix.wt.projectbaselib.util

import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.nordefen.pandaman.bean.CoinTypeBean
import com.nordefen.pandaman.bean.UploadTypeList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The forms' pickers and view helpers. Option pickers list names and hand back the chosen item;
 * date pickers hand back "yyyy-MM" (month) or "yyyy-MM-dd" (day).
 */
object DateUtils {

    /**
     * The get-code countdown and view sizing; also reached as [timePickerFactory], [factory] and,
     * from Java, [instance].
     */
    object TimePickerFactory {
        /**
         * A 60 s countdown on a get-code text: it shows the seconds left, then "获取验证码" and
         * is enabled again. The caller disables the text and starts the timer.
         */
        fun createCountDownTimer(tv: TextView, res: Resources): CountDownTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                tv.text = "${(millisUntilFinished + 500) / 1000}s"
            }

            override fun onFinish() {
                tv.text = "获取验证码"
                tv.isEnabled = true
            }
        }

        fun setViewSize(view: View, width: Int, height: Int) = DateUtils.setViewSize(view, width, height)

        fun setSize(view: TextView, width: Int, height: Int) = DateUtils.setViewSize(view, width, height)

        /**
         * A day picker drawn inside container from its show() on, reporting every change; its
         * years run from startYear to ten years ahead and it starts at time when that is a day.
         */
        fun create(context: Context, onChange: (String) -> Unit, startYear: Int, container: FrameLayout, time: String): TimePickerView {
            val picker = TimePickerView(context, booleanArrayOf(true, true, true, false, false, false)) { date, _ ->
                onChange(day().format(date))
            }
            picker.setRange(startYear, Calendar.getInstance().get(Calendar.YEAR) + 10)
            picker.setDecorView(container)
            if (toTimeMillis(time) != 0L) picker.setDate(toCalendar(time))
            return picker
        }

        fun toCalendar(time: String): Calendar = Calendar.getInstance().apply { timeInMillis = toTimeMillis(time) }

        /** 0 for a text that is not a "yyyy-MM-dd" day. */
        fun toTimeMillis(time: String): Long = try {
            day().parse(time)!!.time
        } catch (e: Exception) {
            0L
        }
    }

    @JvmField
    val instance = TimePickerFactory
    val factory = TimePickerFactory
    val timePickerFactory = TimePickerFactory

    private fun day() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * The names and items may be refilled after the picker is made, so each show lists them
     * anew; names[i] names items[i].
     */
    private fun <T> optionsPicker(context: Context, names: ArrayList<String>, items: List<T>, onSelect: (T) -> Unit): OptionsPickerView<String> =
        object : OptionsPickerView<String>(context, OnOptionsSelectListener { i, _ -> onSelect(items[i]) }) {
            override fun show() {
                setPicker(names)
                super.show()
            }
        }

    fun createOptionsPicker(context: Context, list: ArrayList<String>, onSelect: (String) -> Unit) =
        optionsPicker(context, list, list, onSelect)

    fun createPicker(context: Context, data: ArrayList<CoinTypeBean>, names: ArrayList<String>, onSelect: (CoinTypeBean) -> Unit) =
        optionsPicker(context, names, data, onSelect)

    fun showList(context: Context, data: ArrayList<UploadTypeList>, names: ArrayList<String>, onSelect: (UploadTypeList) -> Unit) =
        optionsPicker(context, names, data, onSelect)

    fun showTypeList(context: Context, list: ArrayList<String>, onSelect: (String) -> Unit) =
        optionsPicker(context, list, list, onSelect)

    /** Shows a year-and-month picker (made on the first call); see [showDatePicker]. */
    fun showMonthPicker(context: Context, picker: TimePickerView?, tv: TextView, setText: Boolean, onSelect: (String) -> Unit) =
        showDatePicker(context, picker, tv, setText, "yyyy-MM", booleanArrayOf(true, true, false, false, false, false), onSelect)

    /** Shows a day picker (made on the first call); see [showDatePicker]. */
    fun showTimePicker(context: Context, picker: TimePickerView?, tv: TextView, setText: Boolean, onSelect: (String) -> Unit) =
        showDatePicker(context, picker, tv, setText, "yyyy-MM-dd", booleanArrayOf(true, true, true, false, false, false), onSelect)

    /**
     * Shows picker, or a new one when it is null, and returns it. The chosen date goes to
     * onSelect, and with setText also into tv.
     */
    private fun showDatePicker(context: Context, picker: TimePickerView?, tv: TextView, setText: Boolean,
                               pattern: String, fields: BooleanArray, onSelect: (String) -> Unit): TimePickerView {
        val shown = picker ?: TimePickerView(context, fields) { date, _ ->
            val text = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
            if (setText) tv.text = text
            onSelect(text)
        }
        shown.show()
        return shown
    }

    /** The text, trimmed unless trim is false. */
    fun getText(editText: EditText, trim: Boolean = true): String =
        editText.text.toString().let { if (trim) it.trim() else it }

    fun mStrTrim(editText: EditText): String = editText.text.toString().trim()

    /** Sets the layout size in pixels; 0 leaves that side as it is. */
    fun setViewSize(view: View, width: Int, height: Int) {
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        if (width != 0) lp.width = width
        if (height != 0) lp.height = height
        view.layoutParams = lp
    }

    /** Sizes an image and lets it scale inside those bounds. */
    fun setViewBounds(imageView: ImageView, width: Int, height: Int) {
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        setViewSize(imageView, width, height)
    }

    /** Sets the left and top margins in pixels. */
    fun setMargin(view: View, left: Int, top: Int) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = left
        lp.topMargin = top
        view.layoutParams = lp
    }
}
