package com.zenvonix.wt.projectbaselib.util

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.json.JSONException

/**
 * desc   : Gson 工具类
 */
class GsonUtil {
    companion object SingletonAccess {
        private var instance:GsonUtil ? = null
        private lateinit var gson: Gson

        // 首次获取时创建实例和 Gson 对象
        @Synchronized
        fun obtainInstance(): GsonUtil {
            // This is the only place gson is assigned. Calling other methods on a GsonUtil before
            // any obtainInstance() throws UninitializedPropertyAccessException.
            if (instance == null) {
                instance = GsonUtil()
                gson = Gson()
            }
            return instance!!
        }
    }


    /**
     * 获取 Gson 对象
     *
     * @return
     */
    fun requireGson(): Gson? {
        return gson
    }


    /**
     * 将对象装换为json字符串
     *
     * @param bean 任意java数据类型，null返回“”
     * @return
     */
    fun toJson(bean: Any?): String {
        // A null bean gives "" rather than the text "null".
        return if (bean != null) {
            gson.toJson(bean)
        } else ""
    }

    /**
     * 将json数据解析到实体类中
     *
     * @param jsonData   : 数据资源的json形式
     * @param entityType : 需要被填充的实体类
     * @param <T>        : 类型变量，体现解析的到的T类型实体 与传入的实体类类型entityType的实体一致，这样可以不需要强制类型装换
     * @return
     */
    fun <T> parseJson(jsonData: String, entityType: Class<T>): T {
        return gson.fromJson(jsonData, entityType)
    }

    /**
     * GSON转换成list
     *
     * @param json 需要解析的json数据
     * @param cls  需要解析的model类
     * @return
     */
    fun <T> parseList(json: String, cls: Class<T>): ArrayList<T> {
        val arrayList = ArrayList<T>()
        // This throws if the top-level JSON is not an array. Elements are converted one by one, so
        // a plain Class works without a type token.
        val jsonArray = JsonParser().parse(json).asJsonArray
        for (jsonObject in jsonArray) {
            arrayList.add(gson.fromJson(jsonObject, cls))
        }
        return arrayList
    }


    /**
     * 解析JSONArray，转换到ArrayList中
     *
     * @param jsonArray  : jsonArray json解析器所获得的json数组 （jsonArray可转string，string不能直接转jsonArray，不过gson 转list实现思路也是这样）
     * @param entityType : 需要强制转换的类型
     * @param <T>        : 类型变量，体现解析的到的ArrayList<T> 与传入的实体类类型entityType的实体一致，这样可以不需要强制类型装换
     * @return ：list集合
     */
    fun <T> parseArray(jsonArray: JsonArray, entityType: Class<T>): ArrayList<T> {
        val list = ArrayList<T>()
        val length = jsonArray.size()

        for (i in 0 until length) {
            try {
                val jsonObject = jsonArray.get(i)
                // Each element is turned back into text and parsed again. List order matches the
                // array.
                list.add(gson.fromJson(jsonObject.toString(), entityType))
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }

        }
        return list
    }

    /**
     * 判断是否是json数据
     *
     * @param content
     * @return 是：true 否：false
     */
    fun isJsonData(content: String): Boolean {
        try {
            // True means only that the parser accepted the content. It does not mean the content
            // is an object or array.
            JsonParser().parse(content)
            return true
        } catch (e: JsonParseException) {
            return false
        }

    }

}
