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

public final class SubscribeRequest extends
        GeneratedMessageLite<SubscribeRequest, SubscribeRequest.Builder> implements
        MessageLiteOrBuilder {
    public SubscribeRequest() {
        path_ = "";
        params_ = "";
    }

    public static final int CONTEXT_FIELD_NUMBER = 1;
    public RequestContext context_;

    /**
     * @return Whether the context field is set.
     */
    public boolean hasContext() {
        return context_ != null;
    }

    /**
     * @return The context.
     */
    public RequestContext getContext() {
        return context_ == null ? RequestContext.getDefaultInstance() : context_;
    }

    public final void setContext(RequestContext value) {
        value.getClass();
        context_ = value;
    }

    private void mergeContext(RequestContext value) {
        value.getClass();
        if (context_ != null && context_ != RequestContext.getDefaultInstance()) {
            // Merges value into a builder copy of the current context.
            RequestContext.RequestContextBuilder builder = RequestContext.newBuilder(context_);
            builder.mergeFrom(value);
            context_ = builder.buildPartial();
        } else {
            context_ = value;
        }
    }

    private void clearContext() {
        context_ = null;
    }

    public static final int PATH_FIELD_NUMBER = 2;
    public String path_;

    /**
     * @return The path.
     */
    public String getPath() {
        return path_;
    }

    /**
     * @return The bytes for path.
     */
    public ByteString
    getPathBytes() {
        return ByteString.copyFromUtf8(path_);
    }

    /**
     * @param value The path to set.
     */
    public final void setPath(
            String value) {
        value.getClass();

        path_ = value;
    }

    private void clearPath() {
        path_ = getDefaultInstance().getPath();
    }

    /**
     * @param value The bytes for path to set.
     */
    private void setPathBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        path_ = value.toStringUtf8();
    }

    public static final int PARAMS_FIELD_NUMBER = 3;
    public String params_;

    /**
     * @return The params.
     */
    public String getParams() {
        return params_;
    }

    /**
     * @return The bytes for params.
     */
    public ByteString
    getParamsBytes() {
        return ByteString.copyFromUtf8(params_);
    }

    /**
     * @param value The params to set.
     */
    public final void setParams(
            String value) {
        value.getClass();

        params_ = value;
    }

    private void clearParams() {
        params_ = getDefaultInstance().getParams();
    }

    /**
     * @param value The bytes for params to set.
     */
    private void setParamsBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        params_ = value.toStringUtf8();
    }

    public static SubscribeRequest parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscribeRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SubscribeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscribeRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SubscribeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscribeRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SubscribeRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscribeRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SubscribeRequest parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscribeRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SubscribeRequest parseFrom(
            CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscribeRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SubscribeRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<SubscribeRequest, Builder> implements
            MessageLiteOrBuilder {
        // Construct using kr.co.talvatix.gryphon.protocol.subscription.SubscribeRequest.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setContext(RequestContext value) {
            copyOnWrite();
            instance.setContext(value);
            return this;
        }

        public Builder setPath(String value) {
            copyOnWrite();
            instance.setPath(value);
            return this;
        }

        public Builder setParams(String value) {
            copyOnWrite();
            instance.setParams(value);
            return this;
        }
    }

    @java.lang.Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Cases follow the ordinal order of MethodToInvoke.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {"context_", "path_", "params_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0208\u0003\u0208", objects);
            }
            case 3: {
                return new SubscribeRequest();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<SubscribeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscribeRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SubscribeRequest>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final SubscribeRequest DEFAULT_INSTANCE;

    static {
        SubscribeRequest defaultInstance = new SubscribeRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SubscribeRequest.class, defaultInstance);
    }

    public static SubscribeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SubscribeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static volatile Parser<SubscribeRequest> PARSER;

}
