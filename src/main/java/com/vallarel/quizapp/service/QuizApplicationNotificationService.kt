package com.vallarel.quizapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.vallarel.quizapp.R
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.repositories.DeviceTokenRepository
import com.vallarel.quizapp.datastore.ProtoManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint(FirebaseMessagingService::class)
/**
 * A service that handles Firebase Cloud Messaging (FCM) notifications.
 * remoteMessage - FCM message
 * data - individual key-value stored from a remoteMessage
 */
class QuizApplicationNotificationService : Hilt_QuizApplicationNotificationService() {

    @Inject
    lateinit var deviceTokenRepository: DeviceTokenRepository

    @Inject
    lateinit var protoManager: ProtoManager

    /**
     * Coroutines started here are tied to the service's lifetime, so onDestroy can cancel any
     * token save or upload still running.
     */
    private val serviceJob = Job()
    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        if (data.isNotEmpty()) {
            // The data payload is not handled separately
        }

        // A data-only message has no title or text to show, so it posts no notification.
        if (remoteMessage.notification != null) {
            // The notification payload is shown by sendNotification
            sendNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        setFcmTokenToProtoManager(token)
        Log.d("FCM", "New token received")
    }

    private fun sendNotification(message: RemoteMessage) {
        val name = this.getString(R.string.app_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The channel id is the app name, so it must match the channel created below.
        val notificationBuilder = NotificationCompat.Builder(this, name)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(message.notification?.title)
                .setContentText(message.notification?.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)

        // Note: This example pulls the information on display from the notification.
        // However, you can customize this to instead fetch from the received data.

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. Creating a channel again with the same id
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(name, name, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        // A random id gives every message its own notification instead of replacing the last one.
        // Two hash codes can still collide, though rarely.
        val notificationId = UUID.randomUUID().hashCode()
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun setFcmTokenToProtoManager(token: String) {
        serviceScope.launch {
            // This reads the stored token once; null means none has been saved yet.
            val existingToken = protoManager.getFcmToken().firstOrNull()
            // The token is uploaded only when it differs from the saved one, and saved once the
            // server has it.
            if (existingToken == null || existingToken != token) {
                deviceTokenRepository.sendDeviceTokenToServer(token).collect {
                    if (it is Resource.Success) protoManager.setFcmToken(token)
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel() // Cancels the job and all its coroutines
    }
}
