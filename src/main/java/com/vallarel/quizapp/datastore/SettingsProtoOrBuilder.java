package com.vallarel.quizapp.datastore;

/**
 * Read-only view shared by SettingsProto and its Builder, so code can read settings without caring
 * which one it holds. Unset fields read as false, 0 or the empty string. String getters never
 * return null, because the message starts them as "" and its setters throw on null. Each Bytes
 * getter returns the UTF-8 encoding of the matching string. The message builds that encoding anew
 * on every call, so cache the result if it is used repeatedly.
 */
public interface SettingsProtoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>bool isLoggedIn = 1;</code>
   * @return The isLoggedIn.
   */
  boolean getIsLoggedIn();

  /**
   * <code>string token = 2;</code>
   * @return The token.
   */
  String getToken();
  /**
   * <code>string token = 2;</code>
   * @return The bytes for token.
   */
  com.google.protobuf.ByteString
      getTokenBytes();

  /**
   * <code>string userId = 3;</code>
   * @return The userId.
   */
  String getUserId();
  /**
   * <code>string userId = 3;</code>
   * @return The bytes for userId.
   */
  com.google.protobuf.ByteString
      getUserIdBytes();

  /**
   * <code>string locale = 4;</code>
   * @return The locale.
   */
  String getLocale();
  /**
   * <code>string locale = 4;</code>
   * @return The bytes for locale.
   */
  com.google.protobuf.ByteString
      getLocaleBytes();

  /**
   * <code>int64 last_ad_shown_timestamp = 5;</code>
   * @return The lastAdShownTimestamp.
   */
  long getLastAdShownTimestamp();

  /**
   * <code>bool isPro = 6;</code>
   * @return The isPro.
   */
  boolean getIsPro();

  /**
   * <code>bool isRemoveAdsClicked = 7;</code>
   * @return The isRemoveAdsClicked.
   */
  boolean getIsRemoveAdsClicked();

  /**
   * <code>string fcmToken = 8;</code>
   * @return The fcmToken.
   */
  String getFcmToken();
  /**
   * <code>string fcmToken = 8;</code>
   * @return The bytes for fcmToken.
   */
  com.google.protobuf.ByteString
      getFcmTokenBytes();

  /**
   * <code>bool isNotificationsEnabled = 9;</code>
   * @return The isNotificationsEnabled.
   */
  boolean getIsNotificationsEnabled();

  /**
   * <code>bool isDarkModeEnabled = 10;</code>
   * @return The isDarkModeEnabled.
   */
  boolean getIsDarkModeEnabled();

  /**
   * <code>bool isSoundEnabled = 11;</code>
   * @return The isSoundEnabled.
   */
  boolean getIsSoundEnabled();

  /**
   * <code>int64 lastUnityAdShownTimestamp = 12;</code>
   * @return The lastUnityAdShownTimestamp.
   */
  long getLastUnityAdShownTimestamp();
}
