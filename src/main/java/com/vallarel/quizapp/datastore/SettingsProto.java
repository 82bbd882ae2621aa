package com.vallarel.quizapp.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsProto extends
    GeneratedMessageLite<SettingsProto, SettingsProto.Builder> implements
    SettingsProtoOrBuilder {
  private SettingsProto() {
    token_ = "";
    userId_ = "";
    locale_ = "";
    fcmToken_ = "";
  }

  public static final int ISLOGGEDIN_FIELD_NUMBER = 1;
  private boolean isLoggedIn_;
  /**
   * <code>bool isLoggedIn = 1;</code>
   * @return The isLoggedIn.
   */
  @java.lang.Override
  public boolean getIsLoggedIn() {
    return isLoggedIn_;
  }
  /**
   * <code>bool isLoggedIn = 1;</code>
   * @param value The isLoggedIn to set.
   */
  private void setIsLoggedIn(boolean value) {

    isLoggedIn_ = value;
  }
  /**
   * <code>bool isLoggedIn = 1;</code>
   */
  private void clearIsLoggedIn() {

    isLoggedIn_ = false;
  }

  public static final int TOKEN_FIELD_NUMBER = 2;
  private String token_;
  /**
   * <code>string token = 2;</code>
   * @return The token.
   */
  @java.lang.Override
  public String getToken() {
    return token_;
  }
  /**
   * <code>string token = 2;</code>
   * @return The bytes for token.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(token_);
  }
  /**
   * <code>string token = 2;</code>
   * @param value The token to set.
   */
  private void setToken(
      String value) {
    value.getClass();

    token_ = value;
  }
  /**
   * <code>string token = 2;</code>
   */
  private void clearToken() {

    token_ = getDefaultInstance().getToken();
  }
  /**
   * <code>string token = 2;</code>
   * @param value The bytes for token to set.
   */
  private void setTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();

  }

  public static final int USERID_FIELD_NUMBER = 3;
  private String userId_;
  /**
   * <code>string userId = 3;</code>
   * @return The userId.
   */
  @java.lang.Override
  public String getUserId() {
    return userId_;
  }
  /**
   * <code>string userId = 3;</code>
   * @return The bytes for userId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  /**
   * <code>string userId = 3;</code>
   * @param value The userId to set.
   */
  private void setUserId(
      String value) {
    value.getClass();

    userId_ = value;
  }
  /**
   * <code>string userId = 3;</code>
   */
  private void clearUserId() {

    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>string userId = 3;</code>
   * @param value The bytes for userId to set.
   */
  private void setUserIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userId_ = value.toStringUtf8();

  }

  public static final int LOCALE_FIELD_NUMBER = 4;
  private String locale_;
  /**
   * <code>string locale = 4;</code>
   * @return The locale.
   */
  @java.lang.Override
  public String getLocale() {
    return locale_;
  }
  /**
   * <code>string locale = 4;</code>
   * @return The bytes for locale.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLocaleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(locale_);
  }
  /**
   * <code>string locale = 4;</code>
   * @param value The locale to set.
   */
  private void setLocale(
      String value) {
    value.getClass();

    locale_ = value;
  }
  /**
   * <code>string locale = 4;</code>
   */
  private void clearLocale() {

    locale_ = getDefaultInstance().getLocale();
  }
  /**
   * <code>string locale = 4;</code>
   * @param value The bytes for locale to set.
   */
  private void setLocaleBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    locale_ = value.toStringUtf8();

  }

  public static final int LAST_AD_SHOWN_TIMESTAMP_FIELD_NUMBER = 5;
  private long lastAdShownTimestamp_;
  /**
   * <code>int64 last_ad_shown_timestamp = 5;</code>
   * @return The lastAdShownTimestamp.
   */
  @java.lang.Override
  public long getLastAdShownTimestamp() {
    return lastAdShownTimestamp_;
  }
  /**
   * <code>int64 last_ad_shown_timestamp = 5;</code>
   * @param value The lastAdShownTimestamp to set.
   */
  private void setLastAdShownTimestamp(long value) {

    lastAdShownTimestamp_ = value;
  }
  /**
   * <code>int64 last_ad_shown_timestamp = 5;</code>
   */
  private void clearLastAdShownTimestamp() {

    lastAdShownTimestamp_ = 0L;
  }

  public static final int ISPRO_FIELD_NUMBER = 6;
  private boolean isPro_;
  /**
   * <code>bool isPro = 6;</code>
   * @return The isPro.
   */
  @java.lang.Override
  public boolean getIsPro() {
    return isPro_;
  }
  /**
   * <code>bool isPro = 6;</code>
   * @param value The isPro to set.
   */
  private void setIsPro(boolean value) {

    isPro_ = value;
  }
  /**
   * <code>bool isPro = 6;</code>
   */
  private void clearIsPro() {

    isPro_ = false;
  }

  public static final int ISREMOVEADSCLICKED_FIELD_NUMBER = 7;
  private boolean isRemoveAdsClicked_;
  /**
   * <code>bool isRemoveAdsClicked = 7;</code>
   * @return The isRemoveAdsClicked.
   */
  @java.lang.Override
  public boolean getIsRemoveAdsClicked() {
    return isRemoveAdsClicked_;
  }
  /**
   * <code>bool isRemoveAdsClicked = 7;</code>
   * @param value The isRemoveAdsClicked to set.
   */
  private void setIsRemoveAdsClicked(boolean value) {

    isRemoveAdsClicked_ = value;
  }
  /**
   * <code>bool isRemoveAdsClicked = 7;</code>
   */
  private void clearIsRemoveAdsClicked() {

    isRemoveAdsClicked_ = false;
  }

  public static final int FCMTOKEN_FIELD_NUMBER = 8;
  private String fcmToken_;
  /**
   * <code>string fcmToken = 8;</code>
   * @return The fcmToken.
   */
  @java.lang.Override
  public String getFcmToken() {
    return fcmToken_;
  }
  /**
   * <code>string fcmToken = 8;</code>
   * @return The bytes for fcmToken.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFcmTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(fcmToken_);
  }
  /**
   * <code>string fcmToken = 8;</code>
   * @param value The fcmToken to set.
   */
  private void setFcmToken(
      String value) {
    value.getClass();

    fcmToken_ = value;
  }
  /**
   * <code>string fcmToken = 8;</code>
   */
  private void clearFcmToken() {

    fcmToken_ = getDefaultInstance().getFcmToken();
  }
  /**
   * <code>string fcmToken = 8;</code>
   * @param value The bytes for fcmToken to set.
   */
  private void setFcmTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    fcmToken_ = value.toStringUtf8();

  }

  public static final int ISNOTIFICATIONSENABLED_FIELD_NUMBER = 9;
  private boolean isNotificationsEnabled_;
  /**
   * <code>bool isNotificationsEnabled = 9;</code>
   * @return The isNotificationsEnabled.
   */
  @java.lang.Override
  public boolean getIsNotificationsEnabled() {
    return isNotificationsEnabled_;
  }
  /**
   * <code>bool isNotificationsEnabled = 9;</code>
   * @param value The isNotificationsEnabled to set.
   */
  private void setIsNotificationsEnabled(boolean value) {

    isNotificationsEnabled_ = value;
  }
  /**
   * <code>bool isNotificationsEnabled = 9;</code>
   */
  private void clearIsNotificationsEnabled() {

    isNotificationsEnabled_ = false;
  }

  public static final int ISDARKMODEENABLED_FIELD_NUMBER = 10;
  private boolean isDarkModeEnabled_;
  /**
   * <code>bool isDarkModeEnabled = 10;</code>
   * @return The isDarkModeEnabled.
   */
  @java.lang.Override
  public boolean getIsDarkModeEnabled() {
    return isDarkModeEnabled_;
  }
  /**
   * <code>bool isDarkModeEnabled = 10;</code>
   * @param value The isDarkModeEnabled to set.
   */
  private void setIsDarkModeEnabled(boolean value) {

    isDarkModeEnabled_ = value;
  }
  /**
   * <code>bool isDarkModeEnabled = 10;</code>
   */
  private void clearIsDarkModeEnabled() {

    isDarkModeEnabled_ = false;
  }

  public static final int ISSOUNDENABLED_FIELD_NUMBER = 11;
  private boolean isSoundEnabled_;
  /**
   * <code>bool isSoundEnabled = 11;</code>
   * @return The isSoundEnabled.
   */
  @java.lang.Override
  public boolean getIsSoundEnabled() {
    return isSoundEnabled_;
  }
  /**
   * <code>bool isSoundEnabled = 11;</code>
   * @param value The isSoundEnabled to set.
   */
  private void setIsSoundEnabled(boolean value) {

    isSoundEnabled_ = value;
  }
  /**
   * <code>bool isSoundEnabled = 11;</code>
   */
  private void clearIsSoundEnabled() {

    isSoundEnabled_ = false;
  }

  public static final int LASTUNITYADSHOWNTIMESTAMP_FIELD_NUMBER = 12;
  private long lastUnityAdShownTimestamp_;
  /**
   * <code>int64 lastUnityAdShownTimestamp = 12;</code>
   * @return The lastUnityAdShownTimestamp.
   */
  @java.lang.Override
  public long getLastUnityAdShownTimestamp() {
    return lastUnityAdShownTimestamp_;
  }
  /**
   * <code>int64 lastUnityAdShownTimestamp = 12;</code>
   * @param value The lastUnityAdShownTimestamp to set.
   */
  private void setLastUnityAdShownTimestamp(long value) {

    lastUnityAdShownTimestamp_ = value;
  }
  /**
   * <code>int64 lastUnityAdShownTimestamp = 12;</code>
   */
  private void clearLastUnityAdShownTimestamp() {

    lastUnityAdShownTimestamp_ = 0L;
  }

  public static SettingsProto parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SettingsProto parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SettingsProto parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SettingsProto parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SettingsProto parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SettingsProto parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SettingsProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SettingsProto parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SettingsProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SettingsProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SettingsProto parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SettingsProto parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SettingsProto prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SettingsProto, Builder> implements
      SettingsProtoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bool isLoggedIn = 1;</code>
     * @return The isLoggedIn.
     */
    @java.lang.Override
    public boolean getIsLoggedIn() {
      return instance.getIsLoggedIn();
    }
    /**
     * <code>bool isLoggedIn = 1;</code>
     * @param value The isLoggedIn to set.
     * @return This builder for chaining.
     */
    public Builder setIsLoggedIn(boolean value) {
      copyOnWrite();
      instance.setIsLoggedIn(value);
      return this;
    }
    /**
     * <code>bool isLoggedIn = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsLoggedIn() {
      copyOnWrite();
      instance.clearIsLoggedIn();
      return this;
    }

    /**
     * <code>string token = 2;</code>
     * @return The token.
     */
    @java.lang.Override
    public String getToken() {
      return instance.getToken();
    }
    /**
     * <code>string token = 2;</code>
     * @return The bytes for token.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTokenBytes() {
      return instance.getTokenBytes();
    }
    /**
     * <code>string token = 2;</code>
     * @param value The token to set.
     * @return This builder for chaining.
     */
    public Builder setToken(
        String value) {
      copyOnWrite();
      instance.setToken(value);
      return this;
    }
    /**
     * <code>string token = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearToken() {
      copyOnWrite();
      instance.clearToken();
      return this;
    }
    /**
     * <code>string token = 2;</code>
     * @param value The bytes for token to set.
     * @return This builder for chaining.
     */
    public Builder setTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTokenBytes(value);
      return this;
    }

    /**
     * <code>string userId = 3;</code>
     * @return The userId.
     */
    @java.lang.Override
    public String getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>string userId = 3;</code>
     * @return The bytes for userId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>string userId = 3;</code>
     * @param value The userId to set.
     * @return This builder for chaining.
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>string userId = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <code>string userId = 3;</code>
     * @param value The bytes for userId to set.
     * @return This builder for chaining.
     */
    public Builder setUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <code>string locale = 4;</code>
     * @return The locale.
     */
    @java.lang.Override
    public String getLocale() {
      return instance.getLocale();
    }
    /**
     * <code>string locale = 4;</code>
     * @return The bytes for locale.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLocaleBytes() {
      return instance.getLocaleBytes();
    }
    /**
     * <code>string locale = 4;</code>
     * @param value The locale to set.
     * @return This builder for chaining.
     */
    public Builder setLocale(
        String value) {
      copyOnWrite();
      instance.setLocale(value);
      return this;
    }
    /**
     * <code>string locale = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocale() {
      copyOnWrite();
      instance.clearLocale();
      return this;
    }
    /**
     * <code>string locale = 4;</code>
     * @param value The bytes for locale to set.
     * @return This builder for chaining.
     */
    public Builder setLocaleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLocaleBytes(value);
      return this;
    }

    /**
     * <code>int64 last_ad_shown_timestamp = 5;</code>
     * @return The lastAdShownTimestamp.
     */
    @java.lang.Override
    public long getLastAdShownTimestamp() {
      return instance.getLastAdShownTimestamp();
    }
    /**
     * <code>int64 last_ad_shown_timestamp = 5;</code>
     * @param value The lastAdShownTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setLastAdShownTimestamp(long value) {
      copyOnWrite();
      instance.setLastAdShownTimestamp(value);
      return this;
    }
    /**
     * <code>int64 last_ad_shown_timestamp = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastAdShownTimestamp() {
      copyOnWrite();
      instance.clearLastAdShownTimestamp();
      return this;
    }

    /**
     * <code>bool isPro = 6;</code>
     * @return The isPro.
     */
    @java.lang.Override
    public boolean getIsPro() {
      return instance.getIsPro();
    }
    /**
     * <code>bool isPro = 6;</code>
     * @param value The isPro to set.
     * @return This builder for chaining.
     */
    public Builder setIsPro(boolean value) {
      copyOnWrite();
      instance.setIsPro(value);
      return this;
    }
    /**
     * <code>bool isPro = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsPro() {
      copyOnWrite();
      instance.clearIsPro();
      return this;
    }

    /**
     * <code>bool isRemoveAdsClicked = 7;</code>
     * @return The isRemoveAdsClicked.
     */
    @java.lang.Override
    public boolean getIsRemoveAdsClicked() {
      return instance.getIsRemoveAdsClicked();
    }
    /**
     * <code>bool isRemoveAdsClicked = 7;</code>
     * @param value The isRemoveAdsClicked to set.
     * @return This builder for chaining.
     */
    public Builder setIsRemoveAdsClicked(boolean value) {
      copyOnWrite();
      instance.setIsRemoveAdsClicked(value);
      return this;
    }
    /**
     * <code>bool isRemoveAdsClicked = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsRemoveAdsClicked() {
      copyOnWrite();
      instance.clearIsRemoveAdsClicked();
      return this;
    }

    /**
     * <code>string fcmToken = 8;</code>
     * @return The fcmToken.
     */
    @java.lang.Override
    public String getFcmToken() {
      return instance.getFcmToken();
    }
    /**
     * <code>string fcmToken = 8;</code>
     * @return The bytes for fcmToken.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFcmTokenBytes() {
      return instance.getFcmTokenBytes();
    }
    /**
     * <code>string fcmToken = 8;</code>
     * @param value The fcmToken to set.
     * @return This builder for chaining.
     */
    public Builder setFcmToken(
        String value) {
      copyOnWrite();
      instance.setFcmToken(value);
      return this;
    }
    /**
     * <code>string fcmToken = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearFcmToken() {
      copyOnWrite();
      instance.clearFcmToken();
      return this;
    }
    /**
     * <code>string fcmToken = 8;</code>
     * @param value The bytes for fcmToken to set.
     * @return This builder for chaining.
     */
    public Builder setFcmTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFcmTokenBytes(value);
      return this;
    }

    /**
     * <code>bool isNotificationsEnabled = 9;</code>
     * @return The isNotificationsEnabled.
     */
    @java.lang.Override
    public boolean getIsNotificationsEnabled() {
      return instance.getIsNotificationsEnabled();
    }
    /**
     * <code>bool isNotificationsEnabled = 9;</code>
     * @param value The isNotificationsEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setIsNotificationsEnabled(boolean value) {
      copyOnWrite();
      instance.setIsNotificationsEnabled(value);
      return this;
    }
    /**
     * <code>bool isNotificationsEnabled = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsNotificationsEnabled() {
      copyOnWrite();
      instance.clearIsNotificationsEnabled();
      return this;
    }

    /**
     * <code>bool isDarkModeEnabled = 10;</code>
     * @return The isDarkModeEnabled.
     */
    @java.lang.Override
    public boolean getIsDarkModeEnabled() {
      return instance.getIsDarkModeEnabled();
    }
    /**
     * <code>bool isDarkModeEnabled = 10;</code>
     * @param value The isDarkModeEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setIsDarkModeEnabled(boolean value) {
      copyOnWrite();
      instance.setIsDarkModeEnabled(value);
      return this;
    }
    /**
     * <code>bool isDarkModeEnabled = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsDarkModeEnabled() {
      copyOnWrite();
      instance.clearIsDarkModeEnabled();
      return this;
    }

    /**
     * <code>bool isSoundEnabled = 11;</code>
     * @return The isSoundEnabled.
     */
    @java.lang.Override
    public boolean getIsSoundEnabled() {
      return instance.getIsSoundEnabled();
    }
    /**
     * <code>bool isSoundEnabled = 11;</code>
     * @param value The isSoundEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setIsSoundEnabled(boolean value) {
      copyOnWrite();
      instance.setIsSoundEnabled(value);
      return this;
    }
    /**
     * <code>bool isSoundEnabled = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsSoundEnabled() {
      copyOnWrite();
      instance.clearIsSoundEnabled();
      return this;
    }

    /**
     * <code>int64 lastUnityAdShownTimestamp = 12;</code>
     * @return The lastUnityAdShownTimestamp.
     */
    @java.lang.Override
    public long getLastUnityAdShownTimestamp() {
      return instance.getLastUnityAdShownTimestamp();
    }
    /**
     * <code>int64 lastUnityAdShownTimestamp = 12;</code>
     * @param value The lastUnityAdShownTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setLastUnityAdShownTimestamp(long value) {
      copyOnWrite();
      instance.setLastUnityAdShownTimestamp(value);
      return this;
    }
    /**
     * <code>int64 lastUnityAdShownTimestamp = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastUnityAdShownTimestamp() {
      copyOnWrite();
      instance.clearLastUnityAdShownTimestamp();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SettingsProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "isLoggedIn_",
            "token_",
            "userId_",
            "locale_",
            "lastAdShownTimestamp_",
            "isPro_",
            "isRemoveAdsClicked_",
            "fcmToken_",
            "isNotificationsEnabled_",
            "isDarkModeEnabled_",
            "isSoundEnabled_",
            "lastUnityAdShownTimestamp_",
          };
          String info =
              "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003"
              + "\u0208\u0004\u0208\u0005\u0002\u0006\u0007\u0007\u0007\b\u0208\t\u0007\n\u0007"
              + "\u000b\u0007\f\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SettingsProto> parser = PARSER;
        if (parser == null) {
          synchronized (SettingsProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SettingsProto>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SettingsProto DEFAULT_INSTANCE;
  static {
    SettingsProto defaultInstance = new SettingsProto();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SettingsProto.class, defaultInstance);
  }

  public static SettingsProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SettingsProto> PARSER;

  public static com.google.protobuf.Parser<SettingsProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
