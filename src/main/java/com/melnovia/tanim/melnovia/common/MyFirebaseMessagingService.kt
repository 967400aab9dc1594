/*
 * Turns Firebase Cloud Messaging messages that carry a notification payload into local
 * notifications and stores new registration tokens. The message's data map becomes extras on an
 * intent for MainActivity, wrapped in a PendingIntent that the notification opens. If the
 * notification has an image URL, downloadBitmap fetches it over HttpURLConnection before posting
 * and adds it as a big picture. Failures are logged with Timber and not rethrown.
 */
package com.melnovia.tanim.melnovia.common

import timber.log.Timber
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.nav.ColorIds
import app.nav.DrawableIds
import app.nav.StringRes
import com.melnovia.tanim.melnovia.managers.AppPreferenceManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private fun showNotification(remoteMessage: RemoteMessage) {
        try {
            val title: String?
            val body: String?


            title = remoteMessage.notification!!.title
            body = remoteMessage.notification!!.body


            val action = remoteMessage.data.get("action")
            val url = remoteMessage.data.get("url")

            val data = remoteMessage.data
            val intent = Intent(this, MainActivity::class.java)

            val bundle = Bundle()
            // Each data entry is copied as a string extra, so MainActivity can read the payload
            // from its launch intent.
            for ((key, value1) in data) {
                bundle.putString(key, value1)
                Timber.d("%s %s", key, value1)
            }
            intent.putExtras(bundle)

            val pendingIntent: PendingIntent
            // From Android 12 a PendingIntent must state its mutability. With request code 0 and
            // FLAG_UPDATE_CURRENT, a newer message's extras replace those of an earlier pending
            // intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            val channelId = getString(StringRes.notificationChannelId)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // This call blocks until the image is fetched or fails. A null URL or any failure
            // gives null, and the notification is then posted without the big picture.
            val icon = downloadBitmap(remoteMessage.notification!!.imageUrl)

            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setColor(ContextCompat.getColor(applicationContext, ColorIds.notificationColor))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            // A notification without a small icon is not shown, so this must be set before
            // building.
            notificationBuilder.setSmallIcon(DrawableIds.notificationIcon)

            if (icon != null)
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(icon))

            val notificationManager = NotificationManagerCompat.from(applicationContext)

            // Since android Oreo channel needs to be created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel(channelId, getString(StringRes.notificationChannelName), NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            // Because the id is always 0, each new notification replaces the one still on screen.
            notificationManager.notify(0, notificationBuilder.build())

        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Messages with only data and no notification payload produce nothing here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

            try {
                if (remoteMessage.notification != null) {
                    showNotification(remoteMessage)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

    }

    /**
     * Called when Firebase issues or rotates this device's registration token. The token is saved
     * through AppPreferenceManager, and any error while saving is ignored.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        try {
            val appPreferenceManager = AppPreferenceManager(baseContext)
            appPreferenceManager.saveToken(s)
        } catch (ignore: Exception) {

        }

    }

    /**
     * The Uri is converted to a java.net.URL and the image is read in one request. use closes the
     * stream, and the finally block disconnects even if decoding throws. Any exception is printed
     * and gives null, as does data BitmapFactory cannot decode.
     */
    fun downloadBitmap(url: Uri?): Bitmap? {
        if(url==null)return null

        var bitmap: Bitmap? = null
        try {
            val url1 = URL(url.toString())


            val connection = url1.openConnection() as HttpURLConnection
            connection.setDoInput(true)
            try {
                connection.connect()
                val input = connection.getInputStream()
                bitmap = input.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap

    }
}
