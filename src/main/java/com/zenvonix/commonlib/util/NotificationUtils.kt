/*
 * Builds and posts Android notifications through a fluent chain on one instance. The constructor
 * fixes the channel id and picks a Notification.Builder suited to the API level. setDetail,
 * setFlag and setIntent fill that builder, and notifyNow builds and posts it. On O and later,
 * notifyNow registers the channel and posts through NotificationManager; below O it posts through
 * NotificationManagerCompat. cancel reuses whichever manager notifyNow stored, so a notifyNow call
 * on the same instance must come first.
 */
package com.zenvonix.commonlib.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationManagerCompat

class NotificationUtils(private val mContext: Context, channelId: String) {
    private var channelId: String
    private var builder: Notification.Builder
    private var mNotificationManager: NotificationManager? = null
    private var notificationManagerCompat: NotificationManagerCompat? = null
    private var mFlag = PendingIntent.FLAG_UPDATE_CURRENT

    init {

        // An empty id becomes "default", the same fallback notifyNow applies to an empty channel
        // name.
        this.channelId = if (channelId.isEmpty()) "default" else channelId
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(mContext, this.channelId)
        } else {
            Notification.Builder(mContext)
        }
    }

    /**
     * 创建通知详情
     *
     * @param smallIcon
     * @param title
     * @param content
     * @param autoCancel
     * @return
     */
    fun setDetail(smallIcon: Int, title: String, content: String, autoCancel: Boolean = true): NotificationUtils {
        builder.setSmallIcon(smallIcon)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setAutoCancel(autoCancel)
        builder.setDefaults(Notification.DEFAULT_ALL)
        return this
    }

    /**
     *
     * @param flag 通知的标签,PendingIntent.FLAG_UPDATE_CURRENT;
     * @return
     */
    fun setFlag(flag: Int): NotificationUtils {
        builder.build().flags = flag
        // setIntent reads mFlag when it creates the PendingIntent, so setFlag must run before
        // setIntent for the flag to take effect there.
        this@NotificationUtils.mFlag = flag
        return this
    }

    fun setIntent(intent: Intent): NotificationUtils {
        // The request code is always 0, so intents that compare equal under Intent.filterEquals
        // share one PendingIntent; with FLAG_UPDATE_CURRENT the latest extras replace the earlier
        // ones.
        val pendingIntent = PendingIntent.getActivity(mContext, 0, intent, mFlag)
        builder.setContentIntent(pendingIntent)
        return this
    }

    /**
     * 创建通知信息
     *
     * @param notityId    通知的ID
     * @param channelName "",传入空，默认只创建一个频道，但每次都更新频道
     * @return
     */
    @JvmOverloads
    fun notifyNow(notityId: Int, channelName: String = ""): NotificationUtils {
        val channelName1 = if (channelName.isEmpty()) "default" else channelName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id always comes from the constructor, so a different channelName on a
            // later call renames that same channel rather than adding a new one.
            getNotificationManager(channelName1)
            // build() takes the builder's current state, so setters called after one post change
            // only later posts.
            mNotificationManager!!.notify(notityId, builder.build())
        } else {
            getNotificationManagerCompat()
            notificationManagerCompat!!.notify(notityId, builder.build())
        }

        return this
    }

    private fun getNotificationManagerCompat() {
        notificationManagerCompat = NotificationManagerCompat.from(mContext)

    }

    private fun getNotificationManager(channelName: String) {
        mNotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance posts without a heads-up pop-up.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            //关闭声音
            channel.setSound(null, null)
            mNotificationManager!!.createNotificationChannel(channel)
        }
    }

    /**
     * Before any notifyNow call on this instance, neither manager is set, and the !! throws a
     * NullPointerException.
     */
    fun cancel(notifyId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager!!.cancel(notifyId)
        } else {
            notificationManagerCompat!!.cancel(notifyId)
        }
    }

}
