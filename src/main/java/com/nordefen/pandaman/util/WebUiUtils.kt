/*
 * Static helpers for the app's web and review screens, all held in the companion object so callers
 * use them without an instance. They map type strings to display labels or category codes, build
 * and configure web views, trim timestamps, do decimal and percentage arithmetic for display, and
 * show a confirm dialog. No state is shared between the helpers.
 */
package com.nordefen.pandaman.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.zenvonix.commonlib.weight.CommonTipHolder
import com.just.agentwebX5.AgentWebX5
import com.just.agentwebX5.DefaultWebClient
import com.nordefen.pandaman.constant.ReviewType
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList

class WebUiUtils {
    companion object helpers{


        /**
         * code 1:币种预言 2:交易所预言
         */
        fun getPredictionTitle(type: String): String {
            // Any code other than "1" or "2", including an empty string, falls through to the
            // generic label.
            return when (type) {
                "1" -> {
                    "币种预言"
                }
                "2" -> {
                    "交易所预言"
                }
                else -> {
                    "其他预言"
                }
            }
        }




        /**
         * Maps a title that matches one of four ReviewType values to a category code from "6" to
         * "9". Any other title, including one that matches no type, yields "10".
         */
        fun getCategoryCode(title: String):String {
            return when (title) {
                ReviewType.XBYC.value -> {
                    "6"
                }
                ReviewType.ZL.value -> {
                    "7"
                }
                ReviewType.MRB.value -> {
                    "8"
                }
                ReviewType.JYCP.value -> {
                    "9"
                }
                else -> {
                    "10"
                }
            }
        }

        //创建Agent
         fun createAgentWeb(act: Activity,v:ViewGroup): AgentWebX5.PreAgentWeb {
             // Builds the web view inside the given parent at full size. Links that open other
             // pages prompt the user first, and unknown URL schemes are intercepted. ready()
             // returns the prepared object, which the caller still has to load a page into.
             val mWebDetail = AgentWebX5.with(act)
                .setAgentWebParent(v, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .setSecurityType(AgentWebX5.SecurityType.strict)//严格模式
                .createAgentWeb()
                .ready()
            return mWebDetail
        }


        /**
         * 配置WebView
         */
         fun configureWebView(webView: WebView) {
            val webSetting = webView.settings
            webSetting.javaScriptEnabled = true
            webSetting.useWideViewPort = true//设定支持ViewPort
            //缩放
            webSetting.loadWithOverviewMode = true
            webSetting.setSupportZoom(true) //支持缩放
            webSetting.builtInZoomControls = true //显示缩放按钮
            // Network images stay blocked until a caller clears this flag.
            webSetting.blockNetworkImage = true//禁止加载图片
            webSetting.allowFileAccess = false//禁止webview访问文件
            webSetting.saveFormData = false
            webSetting.domStorageEnabled = true//开启写存local storage
            webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS//设定自适应屏幕局
            webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }


        /**
         * 获取日期
         */
        fun getDatePart(time: String): String {
            try {
                // split always returns at least one element, so a string without a space is
                // returned whole. For example, "a b" yields "a".
                val split = time.split(" ")
                return split[0]
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun multiplyDecimals(value1: String, value2: String): String {
            val multiplicationResult = try {
                val decimal1 = BigDecimal(value1)
                val decimal2 = BigDecimal(value2)
                val calculationResult = decimal1.multiply(decimal2)
                // Rounds half-up to three decimals, then strips trailing zeros and restores one
                // decimal if none remain. For example, "1.5" times "2" gives 3.000, then 3, then
                // "3.0". A result of 100 strips to 1E+2 and is shown as "100.0". Any unparsable
                // input yields "".
                val roundedResult = calculationResult.setScale(3, BigDecimal.ROUND_HALF_UP)
                val strippedResult = roundedResult.stripTrailingZeros()
                (if (strippedResult.scale() < 1) strippedResult.setScale(1) else strippedResult).toPlainString()
            } catch (e: Exception) {
                ""
            }
            return multiplicationResult
        }

        /**
         * Returns [percent of sales in the total, sales share of width]. For example, with width
         * 200, sale "3" and unSale "1", the total is 4, the percent is 75.0 and the width is 600/4
         * = 150. Non-numeric strings throw NumberFormatException.
         */
        fun calculatePercent(width: Int, sale1: String, unSale2: String): ArrayList<String> {
            val sale = sale1.toInt()
            val unSale = unSale2.toInt()
            val total = unSale + sale
            val format = DecimalFormat("#.00").format(sale.toFloat() / total.toFloat() * 100)
            val sale2 = format.toFloat()
            val widthDP: Int
            val sale2Y = sale * width / total
            // The share can exceed width only if unSale is negative, so the result is capped at
            // width.
            if (sale2Y <= width) {
                widthDP = sale2Y
            } else {
                widthDP = width
            }
            val list = ArrayList<String>()
            list.add(sale2.toString())
            list.add(widthDP.toString())
            return list
        }

        /**
         * 提示弹窗
         */

        fun showConfirmDialog(mContext: Context, v: View, text: String, confirm: () -> Unit,cancel:(() -> Unit)?=null) {
            // The dialog is declared first so the click lambdas can hide it. The lambdas read the
            // variable only on a click, which happens after build has assigned it.
            var dialog: CommonTipHolder?=null
            dialog=CommonTipHolder(mContext)
                .setTip(text)
                .setCancelClickListener {
                    dialog?.hide()
                    cancel?.invoke()
                }
                .setCancelVisible(cancel!=null)
                .setCenterClickListener {
                    dialog?.hide()
                    confirm.invoke()
                }
                .build()
            dialog?.show(v)
        }
    }






}
