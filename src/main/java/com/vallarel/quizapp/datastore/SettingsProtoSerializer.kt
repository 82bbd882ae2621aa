/*
 * Serializes the settings proto for DataStore: reads parse the stored bytes, and writes emit the
 * proto's bytes unchanged. When the stored bytes are not valid protobuf, a read logs the error and
 * returns the default settings instead of failing. Those defaults are logged out and not pro, with
 * empty strings, disabled flags and zero timestamps.
 */
package com.vallarel.quizapp.datastore

import android.util.Log
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SettingsProtoSerializer : Serializer<SettingsProto> {

    override val defaultValue: SettingsProto
        get() {
            // A failure to get the default instance is logged and becomes null, which selects the
            // newBuilder chain below.
            val defaultInstance = try {
                SettingsProto.getDefaultInstance()
            } catch (e: Exception) {
                Log.e("SettingsProtoSerializer", "Error getting default instance: " + e.message)
                null
            }
            // Fall back to a freshly built proto if the default instance is unavailable
            return defaultInstance?.toBuilder()?.run {
                // Every field is set explicitly in both branches, so both produce the same
                // settings whichever path runs.
                isLoggedIn = false
                token = ""
                fcmToken = ""
                userId = ""
                locale = ""
                lastAdShownTimestamp = 0L
                lastUnityAdShownTimestamp = 0L
                isPro = false
                isRemoveAdsClicked = false
                isNotificationsEnabled = false
                isDarkModeEnabled = false
                isSoundEnabled = false
                build()
            } ?: SettingsProto.newBuilder()
                .setIsLoggedIn(false)
                .setToken("")
                .setFcmToken("")
                .setUserId("")
                .setIsPro(false)
                .setIsRemoveAdsClicked(false)
                .setIsNotificationsEnabled(false)
                .setIsDarkModeEnabled(false)
                .setIsSoundEnabled(false)
                .setLocale("")
                .setLastAdShownTimestamp(0L)
                .setLastUnityAdShownTimestamp(0L)
                .build()
        }

    override suspend fun readFrom(input: InputStream): SettingsProto {
        return try {
            SettingsProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            Log.e(
                "SettingsProtoSerializer",
                exception.message ?: "Error reading proto from input stream"
            )
            defaultValue
        }
    }

    override suspend fun writeTo(t: SettingsProto, output: OutputStream) {
        return t.writeTo(output)
    }
}
