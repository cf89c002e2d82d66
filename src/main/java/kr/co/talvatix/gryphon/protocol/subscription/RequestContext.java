package kr.co.talvatix.gryphon.protocol.subscription;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code RequestContext}
 */
public  final class RequestContext extends
        GeneratedMessageLite<
                RequestContext, RequestContext.RequestContextBuilder> implements
        MessageLiteOrBuilder {
    public RequestContext() {
        userAgent_ = "";
        locale_ = "";
        accessToken_ = "";
    }
    public static final int USERAGENT_FIELD_NUMBER = 1;
    public String userAgent_;
    /**
     * <code>string userAgent = 1;</code>
     * @return The userAgent.
     */
    public String getUserAgent() {
        return userAgent_;
    }
    /**
     * <code>string userAgent = 1;</code>
     * @return The bytes for userAgent.
     */
    public ByteString
    getUserAgentBytes() {
        return ByteString.copyFromUtf8(userAgent_);
    }
    /**
     * <code>string userAgent = 1;</code>
     * @param value The userAgent to set.
     */
    public final void setUserAgent(
            String value) {
        value.getClass();

        userAgent_ = value;
    }
    /**
     * <code>string userAgent = 1;</code>
     */
    private void clearUserAgent() {

        userAgent_ = getDefaultInstance().getUserAgent();
    }
    /**
     * <code>string userAgent = 1;</code>
     * @param value The bytes for userAgent to set.
     */
    private void setUserAgentBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        userAgent_ = value.toStringUtf8();

    }

    public static final int LOCALE_FIELD_NUMBER = 2;
    public String locale_;
    /**
     * <code>string locale = 2;</code>
     * @return The locale.
     */
    public String getLocale() {
        return locale_;
    }
    /**
     * <code>string locale = 2;</code>
     * @return The bytes for locale.
     */
    public ByteString
    getLocaleBytes() {
        return ByteString.copyFromUtf8(locale_);
    }
    /**
     * <code>string locale = 2;</code>
     * @param value The locale to set.
     */
    public final void setLocale(
            String value) {
        value.getClass();

        locale_ = value;
    }
    /**
     * <code>string locale = 2;</code>
     */
    private void clearLocale() {

        locale_ = getDefaultInstance().getLocale();
    }
    /**
     * <code>string locale = 2;</code>
     * @param value The bytes for locale to set.
     */
    private void setLocaleBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        locale_ = value.toStringUtf8();

    }

    public static final int ACCESSTOKEN_FIELD_NUMBER = 3;
    public String accessToken_;
    /**
     * <code>string accessToken = 3;</code>
     * @return The accessToken.
     */
    public String getAccessToken() {
        return accessToken_;
    }
    /**
     * <code>string accessToken = 3;</code>
     * @return The bytes for accessToken.
     */
    public ByteString
    getAccessTokenBytes() {
        return ByteString.copyFromUtf8(accessToken_);
    }
    /**
     * <code>string accessToken = 3;</code>
     * @param value The accessToken to set.
     */
    public final void setAccessToken(
            String value) {
        value.getClass();

        accessToken_ = value;
    }
    /**
     * <code>string accessToken = 3;</code>
     */
    private void clearAccessToken() {

        accessToken_ = getDefaultInstance().getAccessToken();
    }
    /**
     * <code>string accessToken = 3;</code>
     * @param value The bytes for accessToken to set.
     */
    private void setAccessTokenBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        accessToken_ = value.toStringUtf8();

    }

    public static RequestContext parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static RequestContext parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestContext parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static RequestContext parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestContext parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static RequestContext parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestContext parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RequestContext parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RequestContext parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RequestContext parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RequestContext parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RequestContext parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RequestContextBuilder newBuilder() {
        return (RequestContextBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static RequestContextBuilder newBuilder(RequestContext prototype) {
        return (RequestContextBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code RequestContext}
     */
    public static final class RequestContextBuilder extends
            GeneratedMessageLite.Builder<
                    RequestContext, RequestContextBuilder> implements
            MessageLiteOrBuilder {
        // Construct using RequestContext.newBuilder()
        public RequestContextBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public RequestContextBuilder setUserAgent(String value) {
            copyOnWrite();
            instance.setUserAgent(value);
            return this;
        }

        public RequestContextBuilder setLocale(String value) {
            copyOnWrite();
            instance.setLocale(value);
            return this;
        }

        public RequestContextBuilder setAccessToken(String value) {
            copyOnWrite();
            instance.setAccessToken(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RequestContext();
            }
            case NEW_BUILDER: {
                return new RequestContextBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "userAgent_",
                        "locale_",
                        "accessToken_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RequestContext> parser = PARSER;
                if (parser == null) {
                    synchronized (RequestContext.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RequestContext>(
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


    public static final RequestContext DEFAULT_INSTANCE;
    static {
        RequestContext defaultInstance = new RequestContext();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RequestContext.class, defaultInstance);
    }

    public static RequestContext getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<RequestContext> PARSER;

    public static Parser<RequestContext> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
