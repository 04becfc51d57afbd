/*
 * A fixed-length PIN input that shows each typed character in its own square cell. An EditText
 * holds the text, while llContent holds the cells. initInput sets totalNum and installs a watcher
 * that caps the length, reports the text once it reaches totalNum and copies each character into
 * its cell. onMeasure builds the cells on the first measure that finds llContent empty, sizing
 * them from the measured width, so initInput must run before that measure.
 */
package com.zenvonix.wt.projectbaselib.weight

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvonix.wt.projectbaselib.R
import com.zenvonix.wt.projectbaselib.util.DateUtils

/**
 * 自定义输入密码-点点版
 */

class CustomInputPwd @JvmOverloads constructor(
        var mContext: Context,
        attrs:AttributeSet?=null, defStyle:Int=0):LinearLayout(mContext, attrs,defStyle) {
    lateinit var llContent:LinearLayout
    lateinit var edtInput:EditText
    lateinit var rlContent:RelativeLayout
    /** 高度*/
    private var trueHeight:Int=0
    /** 宽度*/
    private var trueWidth:Int=0
    /** 空隙*/
    private var pdRight:Int=0
    /** 最大位数*/
    var totalNum:Int=0

    init {
        val array= context.obtainStyledAttributes(attrs,R.styleable.CustomInputPwd)

        // The gap between cells is read from the right attribute as an integer and is later
        // treated as dp; it defaults to 0.
        pdRight=array.getInteger(R.styleable.CustomInputPwd_right,0)
        var view=View.inflate(mContext,R.layout.custom_input_pwd,this)
        llContent=view.findViewById<View>(R.id.llContent) as LinearLayout
         edtInput=view.findViewById<View>(R.id.edtInput) as EditText
         rlContent=view.findViewById<View>(R.id.rlContent) as RelativeLayout
        array.recycle()
    }

    /**
     *
     * @return  密码输入框
     */
    fun getEditText():EditText{
        return this.edtInput;
    }


    /**
     *
     * @return  当前输入的密码
     */
    fun getNowPwd():String{
        return this.edtInput.text.toString()
    }


    /**
     * 初始密码的位数和监听密码输入完成
     * @param num  密码的位数
     * @param onCompete  密码接口
     */
    fun initInput(num:Int,onCompete:((String)->Unit)?){
        // totalNum both caps the input length and sets how many cells onMeasure creates.
        totalNum=num
        edtInput.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length>totalNum)
                {
                    // setText re-enters onTextChanged with the shortened text, and that nested
                    // call fills the cells. setSelection then keeps the cursor at the end, so
                    // typing a seventh digit with totalNum 6 leaves six.
                    edtInput.setText(s.toString().substring(0,totalNum))
                    edtInput.setSelection(edtInput.length())
                }else{
                    /** 当前长度  */
                    var nowLength=s.toString().length
                    try {
                        // The callback fires on every change whose length is exactly totalNum, and
                        // it runs before the cells are refreshed.
                        if (nowLength==totalNum)
                        {
                            if (onCompete != null) {
                                onCompete(s.toString())
                            }
                        }

                        /** 得到布局里包含多少个子布局  */
                        var childCount:Int=llContent.childCount
                        // Cell i shows character i, and cells past the end of the text are
                        // cleared. With totalNum 6 and the text 123, cells 0 to 2 show 1, 2 and 3,
                        // and cells 3 to 5 go blank. Each cell must be a RelativeLayout whose
                        // first child is a TextView, or the cast throws into the catch.
                        for (i in 0 until childCount){
                            /** 得到每次输入的文字，根据位数来截取对应的子字符  */
                            var str=s.toString()
                            var view:TextView
                            if (i<nowLength)
                            {
                                /** 赋值  */

                                view=(llContent.getChildAt(i) as RelativeLayout).getChildAt(0) as TextView
                                view.text=str.substring(i,i+1)
                            }else{
                                /** 清空  */
                                view=(llContent.getChildAt(i) as RelativeLayout).getChildAt(0) as  TextView
                                view.text=""
                            }
                        }

                    }catch (e:Exception){
                        e.printStackTrace()

                    }
                }

            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        /** 重新定义宽高    */
        trueHeight=measuredWidth
        trueWidth=measuredWidth

        //计算宽高
        if (llContent.childCount==0){
             // This runs only while llContent is empty, so the cells are built once and a later
             // change to totalNum does not rebuild them. With totalNum 0 nothing is added, and the
             // next measure tries again.
             for (i in totalNum downTo 1){
                 //循环添加到父布局中
                 var view:View=LayoutInflater.from(mContext).inflate(R.layout.custom_input_pwd_edt,llContent,false)
                 //动态每条线的高度 -间隙
                 var rlContent=view.findViewById<RelativeLayout>(R.id.rlContent)
                 var tvShow=view.findViewById<TextView>(R.id.rvgPwd)
                 // The square side is width divided by totalNum, minus the gap and 2 dp. For
                 // example, 600 px wide, 6 cells, gap 4 and density 2 give 100 - 8 - 4 = 88 px,
                 // which is passed as both sizes.
                 var per_height=trueHeight/totalNum-dip2px(mContext,pdRight.toFloat())-dip2px(mContext,2f)

                 DateUtils.timePickerFactory.setSize(tvShow,per_height,per_height)
                 llContent.addView(view)
            }

        }

    }
    /**
     * dp转换px
     */
    private fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (dpValue * scale + 0.5f).toInt()
    }
}
