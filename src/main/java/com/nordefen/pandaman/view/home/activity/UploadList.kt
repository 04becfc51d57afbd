/*
 * Lets the user fill in and submit a ranking-list entry, with an optional project image. initData
 * wires up the two category choices, the sub-category and status pickers, the rating bar and the
 * image picker. Choosing a category stores its id and reloads the sub-category list from the
 * server. checkData validates the form, builds a ReqUploadRank from the fields these handlers
 * share, uploads it together with mProjectFile, and then posts an event carrying the category id
 * and closes. onActivityResult fills mProjectFile from the photo helper's result.
 */
package com.nordefen.pandaman.view.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.zenvonix.commonlib.base.EventBusHelper
import com.zenvonix.commonlib.event.EventMessage
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.BaseMyCall
import com.zenvonix.networklib.net.MyRespToastCall
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.UploadTypeList
import com.nordefen.pandaman.bean.request.ReqUploadRank
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import com.nordefen.pandaman.util.SelectAndTakePhotoUtil
import kotlinx.android.synthetic.main.upload_list.*
import java.io.File

class UploadList : BaseLoadNoPresenterActivity() {
    // 类型索引
    private var typeIndex = 0
    /**
     * Both pickers are created on the first tap of their field and then reused on later taps.
     */
    private var pvList: OptionsPickerView<String>? = null
    private var pvStatus: OptionsPickerView<String>? = null
    // 项目图片
    private var mProjectFile: File? = null
    var photoUtil: SelectAndTakePhotoUtil = SelectAndTakePhotoUtil()
    private val choiceList: ArrayList<TextView> = ArrayList()
    // 所属分类相关
    private val mSelParentId: ArrayList<String> = ArrayList()
    /**
     * Starts at 5 until the rating bar reports a change. It is truncated with toInt on submit, so
     * 4.5 is sent as 4.
     */
    private var myRatingCount = 5.0f
    // 所属分类类型id
    private var nowSelectId = ""
    // 二级列表
    private val mSecondTypes: ArrayList<UploadTypeList> = ArrayList()
    // 二级列表的 id
    private var mSecondTypeId = ""
    // 状态数据
    private val pvStatusList: ArrayList<String> = ArrayList()
    /**
     * Holds the one-based position of the chosen entry in pvStatusList as a string. It stays empty
     * if no status is picked, and is sent that way.
     */
    private var mStrStatus = ""

    override fun getActivityLayoutId(): Int {
        return R.layout.upload_list
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("上传榜单", customTitle)
    }

    override fun initData() {
        choiceList.clear()
        choiceList.add(imgUList1)
        choiceList.add(imgUList2)
        pvStatusList.add("私募中")
        pvStatusList.add("上线中")
        pvStatusList.add("场外中")
        pvStatusList.add("宣发中")
        pvStatusList.add("已上所")

        // The flag is a one-element array so the lambda can change it. Only the first visible
        // choice is selected at start, and that selection also triggers the first sub-category
        // load.
        val found = booleanArrayOf(false)
        choiceList.forEachIndexed { index, textView ->
            if (textView.visibility == View.VISIBLE && !found[0]) {
                found[0] = true
                changeSelect(index, textView.id)
            }
            // Each listener captures its own index, so changeSelect knows which icon to mark as
            // chosen.
            textView.setOnClickListener { changeSelect(index, it.id) }
        }

        tvRelease.setOnClickListener { checkData() }
        tvSelectSort.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            if (pvList == null) {
                // The callback shows the chosen item's name and stores its classid. checkData
                // refuses to submit while that id is empty.
                pvList = DateUtils.showList(mContext, mSecondTypes, mSelParentId) {
                    tvSelectSort.text = it.marketClassname
                    mSecondTypeId = it.classid
                }
            }
            pvList?.show()
        }
        ratingBar.setOnRatingChangeListener { ratingCount -> myRatingCount = ratingCount }
        tvState.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            if (pvStatus == null) {
                pvStatus = DateUtils.showTypeList(mContext, pvStatusList) {
                    tvState.text = it
                    //币种 1是私募 2是上线 3场外 4宣发 5已上所
                    pvStatusList.forEachIndexed { index, s ->
                        if (it == s) {
                            // For example, picking "场外中", which sits at index 2, sets the status
                            // to "3".
                            mStrStatus = (index + 1).toString()
                        }
                    }
                }
            }
            pvStatus?.show()
        }
        llHead.setOnClickListener { selHead() }
        edtPrice.addTextChangedListener(CommonUtils.createDecimalWatcher(edtPrice, 3))
    }

    private fun getSecondTypes() {
        showLoading()
        // Fetches the sub-categories for the current nowSelectId. On success, both lists are
        // replaced with the server data: mSecondTypes holds the items, and mSelParentId holds
        // their names in the same order.
        PandamanApi.getInstance().getUploadTypes(nowSelectId, bindToLife(), object : MyRespToastCall<ArrayList<UploadTypeList>>, BaseMyCall<ArrayList<UploadTypeList>> {
            override fun onSuccess(result: BaseResult<ArrayList<UploadTypeList>>?) {
                hideLoading()
                mSecondTypes.clear()
                mSecondTypes.addAll(result!!.getData())
                mSelParentId.clear()
                for (list1 in result!!.getData()) {
                    mSelParentId.add(list1.marketClassname)
                }
            }

            override fun reqEnd() {
                this@UploadList.hideLoading()
            }
        })
    }

    private fun selHead() {
        photoUtil.showPickerDialog(this) { }
    }

    @SuppressLint("CheckResult")
    private fun checkData() {
        LogUtils.w("----:$nowSelectId")
        // 名称
        val name = DateUtils.mStrTrim(edtName)
        // Empty name, address or remark fields make the method return without any message. Only a
        // missing sub-category shows a toast.
        if (TextUtils.isEmpty(name)) return
        // 地址
        val address = DateUtils.mStrTrim(edtAddress)
        if (TextUtils.isEmpty(address)) return
        // 备注
        val content = DateUtils.mStrTrim(edtBj)
        if (TextUtils.isEmpty(content)) return
        if (TextUtils.isEmpty(mSecondTypeId)) {
            ToastUtils.showShort("请选择所属分类")
            return
        }

        // The enabled flag comes from imgSc, and adType comes from the category choice. The price
        // is the trimmed text of edtPrice, and it may be empty.
        val rank = ReqUploadRank()
        rank.enabled = imgSc.isChecked
        rank.adType = nowSelectId
        rank.heatnum = myRatingCount.toInt()
        rank.name = name
        rank.content = content
        rank.marketclassId = mSecondTypeId
        rank.link = address
        rank.state = mStrStatus
        rank.price = DateUtils.mStrTrim(edtPrice)
        showLoading()
        PandamanApi.getInstance().uploadRankImage(mProjectFile, rank, bindToLife(), object : MyRespToastCall<String>, BaseMyCall<String> {
            override fun reqEnd() {
                this@UploadList.hideLoading()
            }

            override fun onSuccess(result: BaseResult<String>?) {
                hideLoading()
                ToastUtils.showShort("上传成功！")
                // The event carries code 5 and the category id as an Int. At this point
                // nowSelectId is "1" or "3", as set by changeSelect.
                EventBusHelper.postEvent(EventMessage(5, nowSelectId.toInt()))
                finish()
            }
        })
    }

    /**
     * 选择或更改选中的图片
     */
    private fun changeSelect(index: Int, id: Int) {
        // The first choice maps to id "1" and the second to id "3". Any other view id falls back
        // to the first choice's values.
        when (id) {
            R.id.imgUList1 -> {
                typeIndex = 1
                nowSelectId = "1"
            }
            R.id.imgUList2 -> {
                typeIndex = 2
                nowSelectId = "3"
            }
            else -> {
                typeIndex = 1
                nowSelectId = "1"
            }
        }
        // Every selection, including a repeat tap on the same choice, reloads the sub-category
        // list.
        getSecondTypes()
        // Only the tapped choice gets the pay_c_2 icon, and all the others get pay_c_1.
        choiceList.forEachIndexed { i, textView ->
            if (i == index)
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_c_2, 0, 0, 0)
            else
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_c_1, 0, 0, 0)
        }
    }

    /**
     * 选择的图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so mProjectFile keeps any earlier image.
        if (resultCode == Activity.RESULT_OK) {
            // The helper reports type 0 with a path string and type 1 with a File. Both cases set
            // mProjectFile and preview it in img_head.
            photoUtil.handleActivityResult(this, requestCode, data) { type, strUri, file ->
                when (type) {
                    0 -> {
                        mProjectFile = File(strUri!!)
                        GlideUtil.loadPlainImage(mContext, img_head, mProjectFile)
                    }
                    1 -> run {
                        mProjectFile = file!!
                        GlideUtil.loadPlainImage(mContext, img_head, mProjectFile)
                    }
                }
            }
        }
    }
}
