/*
 * Defines four protocol-buffer message types and three enums that carry a user token subject, an
 * issued access/refresh token pair, and a device description with its list of device ids. Each
 * message is read-only from outside and changes only through its nested Builder. Every Builder
 * setter first calls copyOnWrite and then a private setter on the shared `instance`. Serialising
 * goes through writeTo and getSerializedSize, which emit only non-default fields in ascending
 * field-number order, followed by any preserved unknown fields. Parsing enters dynamicMethod's
 * MERGE_FROM_STREAM loop, which dispatches on each wire tag. Each type keeps one static
 * DEFAULT_INSTANCE and one lazily created PARSER, and the enums map wire integers to constants,
 * falling back to UNRECOGNIZED.
 */
package com.solvovan;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * Serves only as a namespace: every message, builder interface and enum is a static nested member,
 * so callers reach them as TokenProtocol.X, and the private constructor below stops the holder
 * itself from being instantiated.
 */
@SuppressWarnings({"WeakerAccess", "CanBeFinal", "ConstantConditions", "NullableProblems"})
public final class TokenProtocol {
    private TokenProtocol() {
    }

    // Leaves the registry untouched because none of the messages here declares extensions; callers
    // can still invoke it so that registration code looks the same for every protocol holder.
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    // Read-only view shared by TokenSubject and its Builder, so code that only inspects fields can
    // accept either a finished message or one still being assembled without forcing a build.
    public interface TokenSubjectOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 平台内用户id
         * </pre>
         *
         * <code>int64 uid = 1;</code>
         */
        long getUid();

        /**
         * <pre>
         * 渠道id
         * </pre>
         *
         * <code>string channel = 2;</code>
         */
        String getChannel();

        /**
         * <pre>
         * 渠道id
         * </pre>
         *
         * <code>string channel = 2;</code>
         */
        com.google.protobuf.ByteString
        getChannelBytes();

        /**
         * <code>.Gender gender = 3;</code>
         */
        int getGenderValue();

        /**
         * <code>.Gender gender = 3;</code>
         */
        Gender getGender();

        /**
         * <pre>
         * 设备类型
         * </pre>
         *
         * <code>.DeviceType device_type = 4;</code>
         */
        int getDeviceTypeValue();

        /**
         * <pre>
         * 设备类型
         * </pre>
         *
         * <code>.DeviceType device_type = 4;</code>
         */
        DeviceType getDeviceType();

        /**
         * <pre>
         * secret key
         * </pre>
         *
         * <code>int64 secret = 5;</code>
         */
        long getSecret();

        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>int64 create_time = 6;</code>
         */
        long getCreateTime();

        /**
         * <pre>
         * 过期时间
         * </pre>
         *
         * <code>int64 expire_time = 7;</code>
         */
        long getExpireTime();

        /**
         * <code>int64 multi_uid = 8;</code>
         */
        long getMultiUid();

        /**
         * Value of field 9 (int32); it reads 0 both when the sender set 0 and when the field was
         * absent, because writeTo never emits a zero.
         */
        int getDistrict();
    }
    // Immutable token subject carrying nine scalar fields. All mutators are private, so changes
    // only arrive through Builder, which copies before writing; zero numbers and the empty string
    // count as unset and are never serialised.
    public static final class TokenSubject extends
            com.google.protobuf.GeneratedMessageLite<
                    TokenSubject, TokenSubject.Builder> implements
            TokenSubjectOrBuilder {
        /**
         * Starts channel_ at the empty string so getChannel never returns null and the isEmpty
         * tests in writeTo, getSerializedSize and VISIT cannot throw; the numeric and enum fields
         * rely on Java's zero defaults.
         */
        private TokenSubject() {
            channel_ = "";
        }

        /**
         * Field numbers are part of the wire format and are repeated as literals in writeTo and in
         * the parse tags: uid is field 1 with varint wire type 0, so its tag is 1<<3|0 = 8, the
         * case label used in MERGE_FROM_STREAM.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * Accepts any long without checks; a negative uid is legal but costs the full 10-byte
         * varint on the wire, since int64 values are not zig-zag encoded.
         */
        private void setUid(long value) {

            uid_ = value;
        }

        /**
         * Resetting to 0 makes writeTo skip the field, so a cleared uid and one that was never set
         * serialise identically.
         */
        private void clearUid() {

            uid_ = 0L;
        }

        /**
         * Channel is field 2 with wire type 2 (length-delimited), giving tag 2<<3|2 = 18 in the
         * parse switch.
         */
        public static final int CHANNEL_FIELD_NUMBER = 2;
        private String channel_;

        @Override
        public String getChannel() {
            return channel_;
        }

        /**
         * Encodes the stored String into a fresh ByteString on every call; for example "ab" yields
         * two bytes, and calling this in a loop repeats the encoding each time.
         */
        @Override
        public com.google.protobuf.ByteString getChannelBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(channel_);
        }

        private void setChannel(
                String value) {
            // Rejecting null keeps the invariant that channel_ is never null, which writeTo and
            // getSerializedSize depend on when they call isEmpty.
            if (value == null) {
                throw new NullPointerException();
            }


            channel_ = value;
        }

        private void clearChannel() {


            // Reads the value from the default instance, whose constructor stored "", so clearing
            // leaves the empty string, which writeTo then omits.
            channel_ = getDefaultInstance().getChannel();
        }
        /**
         * <pre>
         * 渠道id
         * </pre>
         *
         * <code>string channel = 2;</code>
         */
        private void setChannelBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Refuses byte strings that are not valid UTF-8 before decoding, so malformed input is
            // rejected here instead of being turned into replacement characters by toStringUtf8.
            checkByteStringIsUtf8(value);

            channel_ = value.toStringUtf8();
        }

        public static final int GENDER_FIELD_NUMBER = 3;
        /**
         * Holds the raw wire integer instead of a Gender constant, so a number this build does not
         * know, such as 7, survives parsing and is written back unchanged.
         */
        private int gender_;
        /**
         * <code>.Gender gender = 3;</code>
         */
        @Override
        public int getGenderValue() {
            return gender_;
        }
        /**
         * <code>.Gender gender = 3;</code>
         */
        @Override
        public Gender getGender() {
            // Maps the stored integer through forNumber: 2 gives FEMALE, while 7 gives null and is
            // reported as UNRECOGNIZED; getGenderValue still returns 7 in that case.
            Gender result = Gender.forNumber(gender_);
            return result == null ? Gender.UNRECOGNIZED : result;
        }

        /**
         * Stores any int with no range check, which is how a caller passes through numbers outside
         * Gender; the value then reads back as UNRECOGNIZED through getGender.
         */
        private void setGenderValue(int value) {

            gender_ = value;
        }

        /**
         * Null is rejected, and passing UNRECOGNIZED throws IllegalArgumentException from
         * getNumber before the assignment, so the field keeps its previous value.
         */
        private void setGender(Gender value) {
            if (value == null) {
                throw new NullPointerException();
            }

            gender_ = value.getNumber();
        }

        private void clearGender() {

            // Zero is GENDER_UNKNOWN, the value writeTo compares against, so a cleared gender is
            // not serialised.
            gender_ = 0;
        }

        public static final int DEVICE_TYPE_FIELD_NUMBER = 4;
        /**
         * Raw wire integer for field 4, tag 4<<3|0 = 32; DeviceType defines 0 to 6 and 10, so
         * stored values 7, 8 or 9 read back as UNRECOGNIZED.
         */
        private int deviceType_;
        /**
         * <pre>
         * 设备类型
         * </pre>
         *
         * <code>.DeviceType device_type = 4;</code>
         */
        @Override
        public int getDeviceTypeValue() {
            return deviceType_;
        }
        /**
         * <pre>
         * 设备类型
         * </pre>
         *
         * <code>.DeviceType device_type = 4;</code>
         */
        @Override
        public DeviceType getDeviceType() {
            // For example, deviceType_ 10 gives OTHER, while 8 has no case in forNumber, so it
            // yields null and is reported as UNRECOGNIZED.
            DeviceType result = DeviceType.forNumber(deviceType_);
            return result == null ? DeviceType.UNRECOGNIZED : result;
        }

        /**
         * Writes the integer unchecked; use it to keep an unknown device type the caller received,
         * because setDeviceType cannot take UNRECOGNIZED.
         */
        private void setDeviceTypeValue(int value) {

            deviceType_ = value;
        }

        /**
         * Null throws NullPointerException, and UNRECOGNIZED throws IllegalArgumentException
         * inside getNumber before deviceType_ is touched.
         */
        private void setDeviceType(DeviceType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            deviceType_ = value.getNumber();
        }

        private void clearDeviceType() {

            deviceType_ = 0;
        }

        public static final int SECRET_FIELD_NUMBER = 5;
        /**
         * Field 5, int64, tag 5<<3|0 = 40; zero is treated as unset, so a zero secret is
         * indistinguishable from no secret on the wire.
         */
        private long secret_;
        /**
         * <pre>
         * secret key
         * </pre>
         *
         * <code>int64 secret = 5;</code>
         */
        @Override
        public long getSecret() {
            return secret_;
        }
        /**
         * <pre>
         * secret key
         * </pre>
         *
         * <code>int64 secret = 5;</code>
         */
        private void setSecret(long value) {

            secret_ = value;
        }
        /**
         * <pre>
         * secret key
         * </pre>
         *
         * <code>int64 secret = 5;</code>
         */
        private void clearSecret() {

            secret_ = 0L;
        }

        public static final int CREATE_TIME_FIELD_NUMBER = 6;
        /**
         * Field 6, int64, tag 48; stored as a plain long with no unit or range imposed by this
         * class.
         */
        private long createTime_;
        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>int64 create_time = 6;</code>
         */
        @Override
        public long getCreateTime() {
            return createTime_;
        }
        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>int64 create_time = 6;</code>
         */
        private void setCreateTime(long value) {

            createTime_ = value;
        }
        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>int64 create_time = 6;</code>
         */
        private void clearCreateTime() {

            createTime_ = 0L;
        }

        public static final int EXPIRE_TIME_FIELD_NUMBER = 7;
        /**
         * Field 7, int64, tag 56; nothing in this class compares it with createTime_, so any
         * ordering between the two is up to callers.
         */
        private long expireTime_;
        /**
         * <pre>
         * 过期时间
         * </pre>
         *
         * <code>int64 expire_time = 7;</code>
         */
        @Override
        public long getExpireTime() {
            return expireTime_;
        }
        /**
         * <pre>
         * 过期时间
         * </pre>
         *
         * <code>int64 expire_time = 7;</code>
         */
        private void setExpireTime(long value) {

            expireTime_ = value;
        }
        /**
         * <pre>
         * 过期时间
         * </pre>
         *
         * <code>int64 expire_time = 7;</code>
         */
        private void clearExpireTime() {

            expireTime_ = 0L;
        }

        public static final int MULTI_UID_FIELD_NUMBER = 8;
        /**
         * Field 8, int64, tag 64, kept separately from uid_ with the same zero-means-absent rule.
         */
        private long multiUid_;
        /**
         * <code>int64 multi_uid = 8;</code>
         */
        @Override
        public long getMultiUid() {
            return multiUid_;
        }
        /**
         * <code>int64 multi_uid = 8;</code>
         */
        private void setMultiUid(long value) {

            multiUid_ = value;
        }
        /**
         * <code>int64 multi_uid = 8;</code>
         */
        private void clearMultiUid() {

            multiUid_ = 0L;
        }

        public static final int DISTRICT_FIELD_NUMBER = 9;
        /**
         * Field 9, int32, tag 72; negative values are sign-extended to ten varint bytes when
         * written.
         */
        private int district_;
        /**
         * <code>int32 district = 9;</code>
         */
        @Override
        public int getDistrict() {
            return district_;
        }
        /**
         * <code>int32 district = 9;</code>
         */
        private void setDistrict(int value) {

            district_ = value;
        }
        /**
         * <code>int32 district = 9;</code>
         */
        private void clearDistrict() {

            district_ = 0;
        }

        /**
         * Emits fields in ascending field number, skipping each one that holds its default, then
         * appends preserved unknown fields. For example, with uid 5 and everything else default,
         * the output is the two bytes 0x08 0x05: tag 8, then varint 5. The per-field conditions
         * must match getSerializedSize exactly, or a length-prefixed write would disagree with the
         * bytes produced.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
            // Tests the field directly and writes through the getter; both refer to the same
            // String, so the UTF-8 encoding in writeString sees what isEmpty checked.
            if (!channel_.isEmpty()) {
                output.writeString(2, getChannel());
            }
            // GENDER_UNKNOWN.getNumber() is 0 and cannot throw here, since only UNRECOGNIZED
            // throws; a raw unknown value like 7 is non-zero and is therefore written.
            if (this.gender_ != Gender.GENDER_UNKNOWN.getNumber()) {
                output.writeEnum(3, this.gender_);
            }
            if (this.deviceType_ != DeviceType.DEVICE_UNKNOWN.getNumber()) {
                output.writeEnum(4, this.deviceType_);
            }
            if (secret_ != 0L) {
                output.writeInt64(5, secret_);
            }
            if (createTime_ != 0L) {
                output.writeInt64(6, createTime_);
            }
            if (expireTime_ != 0L) {
                output.writeInt64(7, expireTime_);
            }
            if (multiUid_ != 0L) {
                output.writeInt64(8, multiUid_);
            }
            if (district_ != 0) {
                output.writeInt32(9, district_);
            }
            // Unknown fields collected during parsing are written after the known ones, so data
            // from a newer schema passes through this class intact.
            unknownFields.writeTo(output);
        }

        /**
         * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means
         * not yet computed. Example: uid 1 costs 1 tag byte plus 1 varint byte = 2; channel "ab"
         * costs 1 + 1 length byte + 2 = 4; district -1 costs 1 + 10 = 11; the total is 17.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached figure; this relies on the message not changing after it has been
            // measured, which the private setters and Builder copying provide.
            if (size != -1) return size;

            size = 0;
            if (uid_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(1, uid_);
            }
            if (!channel_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getChannel());
            }
            if (this.gender_ != Gender.GENDER_UNKNOWN.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(3, this.gender_);
            }
            if (this.deviceType_ != DeviceType.DEVICE_UNKNOWN.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(4, this.deviceType_);
            }
            if (secret_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(5, secret_);
            }
            if (createTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(6, createTime_);
            }
            if (expireTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(7, expireTime_);
            }
            if (multiUid_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(8, multiUid_);
            }
            if (district_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(9, district_);
            }
            // Adds the size of preserved unknown fields so the figure matches what writeTo emits,
            // then caches it for later calls.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype; the runtime makes a
         * fresh instance from it and fills it through MERGE_FROM_STREAM. Malformed input raises
         * InvalidProtocolBufferException.
         */
        public static TokenSubject parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * The registry variant forwards the registry into MERGE_FROM_STREAM, which throws
         * NullPointerException if it is null, so pass an empty registry rather than null.
         */
        public static TokenSubject parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TokenSubject parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TokenSubject parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * An empty array parses to a message equal to the default: readTag returns 0 at once, the
         * loop ends, and every field keeps its zero or empty value.
         */
        public static TokenSubject parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TokenSubject parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream up to its end, so several messages written back to back would merge
         * into one; use parseDelimitedFrom for a stream of messages.
         */
        public static TokenSubject parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static TokenSubject parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so it pairs with a
         * delimited write; it returns null when the stream is already at its end.
         */
        public static TokenSubject parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TokenSubject parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Consumes tags from the coded stream until readTag yields 0, meaning the end of input or
         * the end of the current limit.
         */
        public static TokenSubject parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static TokenSubject parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * createBuilder reaches dynamicMethod's NEW_BUILDER case, so the returned builder starts
         * out sharing DEFAULT_INSTANCE until its first setter copies it.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Starts a builder pre-filled by merging the prototype's fields; the prototype itself is
         * never modified, because each builder write goes through copyOnWrite.
         */
        public static Builder newBuilder(TokenSubject prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        /**
         * Protobuf type {@code TokenSubject}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TokenSubject, Builder> implements
                TokenSubjectOrBuilder {
            /**
             * Starts with DEFAULT_INSTANCE as its instance; the first mutating call replaces that
             * with a private copy, so the shared default is never written to.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * <pre>
             * 平台内用户id
             * </pre>
             *
             * <code>int64 uid = 1;</code>
             */
            @Override
            public long getUid() {
                // Reads straight from the current instance without copying, so it sees every
                // change made so far through this builder.
                return instance.getUid();
            }
            /**
             * <pre>
             * 平台内用户id
             * </pre>
             *
             * <code>int64 uid = 1;</code>
             */
            public Builder setUid(long value) {
                // copyOnWrite must run before the private setter; otherwise the write would land
                // in an instance that may be DEFAULT_INSTANCE or a message already returned by
                // build().
                copyOnWrite();
                instance.setUid(value);
                // Returns the same builder so calls can be chained, for example
                // newBuilder().setUid(5).setDistrict(3).build().
                return this;
            }
            /**
             * <pre>
             * 平台内用户id
             * </pre>
             *
             * <code>int64 uid = 1;</code>
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <pre>
             * 渠道id
             * </pre>
             *
             * <code>string channel = 2;</code>
             */
            @Override
            public String getChannel() {
                return instance.getChannel();
            }
            /**
             * <pre>
             * 渠道id
             * </pre>
             *
             * <code>string channel = 2;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getChannelBytes() {
                return instance.getChannelBytes();
            }
            /**
             * <pre>
             * 渠道id
             * </pre>
             *
             * <code>string channel = 2;</code>
             */
            public Builder setChannel(
                    String value) {
                // The null check happens in the private setter after copyOnWrite, so a null
                // argument throws NullPointerException and leaves the field value as it was.
                copyOnWrite();
                instance.setChannel(value);
                return this;
            }
            /**
             * <pre>
             * 渠道id
             * </pre>
             *
             * <code>string channel = 2;</code>
             */
            public Builder clearChannel() {
                copyOnWrite();
                instance.clearChannel();
                return this;
            }
            /**
             * <pre>
             * 渠道id
             * </pre>
             *
             * <code>string channel = 2;</code>
             */
            public Builder setChannelBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 is rejected by checkByteStringIsUtf8 inside the private setter;
                // valid bytes are decoded into a String and stored.
                instance.setChannelBytes(value);
                return this;
            }

            /**
             * <code>.Gender gender = 3;</code>
             */
            @Override
            public int getGenderValue() {
                return instance.getGenderValue();
            }
            /**
             * <code>.Gender gender = 3;</code>
             */
            public Builder setGenderValue(int value) {
                // Stores the integer unchecked; after setGenderValue(5), getGender returns
                // UNRECOGNIZED and getGenderValue returns 5, and writeTo emits 5.
                copyOnWrite();
                instance.setGenderValue(value);
                return this;
            }
            /**
             * <code>.Gender gender = 3;</code>
             */
            @Override
            public Gender getGender() {
                return instance.getGender();
            }
            /**
             * <code>.Gender gender = 3;</code>
             */
            public Builder setGender(Gender value) {
                copyOnWrite();
                // Passing UNRECOGNIZED throws IllegalArgumentException from getNumber, so build a
                // raw value with setGenderValue instead.
                instance.setGender(value);
                return this;
            }
            /**
             * <code>.Gender gender = 3;</code>
             */
            public Builder clearGender() {
                copyOnWrite();
                instance.clearGender();
                return this;
            }

            /**
             * <pre>
             * 设备类型
             * </pre>
             *
             * <code>.DeviceType device_type = 4;</code>
             */
            @Override
            public int getDeviceTypeValue() {
                return instance.getDeviceTypeValue();
            }
            /**
             * <pre>
             * 设备类型
             * </pre>
             *
             * <code>.DeviceType device_type = 4;</code>
             */
            public Builder setDeviceTypeValue(int value) {
                copyOnWrite();
                // Unknown device numbers go in through here, since setDeviceType throws for
                // UNRECOGNIZED.
                instance.setDeviceTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 设备类型
             * </pre>
             *
             * <code>.DeviceType device_type = 4;</code>
             */
            @Override
            public DeviceType getDeviceType() {
                return instance.getDeviceType();
            }
            /**
             * <pre>
             * 设备类型
             * </pre>
             *
             * <code>.DeviceType device_type = 4;</code>
             */
            public Builder setDeviceType(DeviceType value) {
                copyOnWrite();
                instance.setDeviceType(value);
                return this;
            }
            /**
             * <pre>
             * 设备类型
             * </pre>
             *
             * <code>.DeviceType device_type = 4;</code>
             */
            public Builder clearDeviceType() {
                copyOnWrite();
                instance.clearDeviceType();
                return this;
            }

            /**
             * <pre>
             * secret key
             * </pre>
             *
             * <code>int64 secret = 5;</code>
             */
            @Override
            public long getSecret() {
                return instance.getSecret();
            }
            /**
             * <pre>
             * secret key
             * </pre>
             *
             * <code>int64 secret = 5;</code>
             */
            public Builder setSecret(long value) {
                copyOnWrite();
                // No validation: 0 acts like clearSecret because writeTo skips zero.
                instance.setSecret(value);
                return this;
            }
            /**
             * <pre>
             * secret key
             * </pre>
             *
             * <code>int64 secret = 5;</code>
             */
            public Builder clearSecret() {
                copyOnWrite();
                instance.clearSecret();
                return this;
            }

            /**
             * <pre>
             * 创建时间
             * </pre>
             *
             * <code>int64 create_time = 6;</code>
             */
            @Override
            public long getCreateTime() {
                return instance.getCreateTime();
            }
            /**
             * <pre>
             * 创建时间
             * </pre>
             *
             * <code>int64 create_time = 6;</code>
             */
            public Builder setCreateTime(long value) {
                copyOnWrite();
                // Any long is accepted, including negative values, which cost the full 10-byte
                // varint when written.
                instance.setCreateTime(value);
                return this;
            }
            /**
             * <pre>
             * 创建时间
             * </pre>
             *
             * <code>int64 create_time = 6;</code>
             */
            public Builder clearCreateTime() {
                copyOnWrite();
                instance.clearCreateTime();
                return this;
            }

            /**
             * <pre>
             * 过期时间
             * </pre>
             *
             * <code>int64 expire_time = 7;</code>
             */
            @Override
            public long getExpireTime() {
                return instance.getExpireTime();
            }
            /**
             * <pre>
             * 过期时间
             * </pre>
             *
             * <code>int64 expire_time = 7;</code>
             */
            public Builder setExpireTime(long value) {
                copyOnWrite();
                instance.setExpireTime(value);
                return this;
            }
            /**
             * <pre>
             * 过期时间
             * </pre>
             *
             * <code>int64 expire_time = 7;</code>
             */
            public Builder clearExpireTime() {
                copyOnWrite();
                instance.clearExpireTime();
                return this;
            }

            /**
             * <code>int64 multi_uid = 8;</code>
             */
            @Override
            public long getMultiUid() {
                return instance.getMultiUid();
            }
            /**
             * <code>int64 multi_uid = 8;</code>
             */
            public Builder setMultiUid(long value) {
                copyOnWrite();
                instance.setMultiUid(value);
                return this;
            }
            /**
             * <code>int64 multi_uid = 8;</code>
             */
            public Builder clearMultiUid() {
                copyOnWrite();
                instance.clearMultiUid();
                return this;
            }

            /**
             * <code>int32 district = 9;</code>
             */
            @Override
            public int getDistrict() {
                return instance.getDistrict();
            }
            /**
             * <code>int32 district = 9;</code>
             */
            public Builder setDistrict(int value) {
                // Negative districts are stored as given; on the wire, -1 takes 10 varint bytes
                // after the tag.
                copyOnWrite();
                instance.setDistrict(value);
                return this;
            }
            /**
             * <code>int32 district = 9;</code>
             */
            public Builder clearDistrict() {
                copyOnWrite();
                instance.clearDistrict();
                return this;
            }
        }
        /**
         * Single entry point the protobuf lite runtime calls for every internal operation on this
         * type: creation, builders, initialisation checks, freezing, merging, parsing and parser
         * lookup. Each MethodToInvoke case answers one request; any value not listed reaches the
         * final UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A new instance with default field values, used as the target of parsing and
                    // as the fresh copy taken by copyOnWrite.
                    return new TokenSubject();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case IS_INITIALIZED: {
                    // Returns a non-null value, which the runtime reads as initialised; none of
                    // the fields is required, so no check is made.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing needs freezing: every field is a primitive or an immutable String.
                    return null;
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TokenSubject other = (TokenSubject) arg1;
                    // For each field, presence is "differs from its default" on both sides; the
                    // visitor chooses the resulting value from the two values and these flags, and
                    // the merge visitor, for example, takes the other side's value when it is
                    // present.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    channel_ = visitor.visitString(!channel_.isEmpty(), channel_,
                            !other.channel_.isEmpty(), other.channel_);
                    // Presence for the enum is a test against 0, consistent with writeTo, whose
                    // GENDER_UNKNOWN also has the number 0.
                    gender_ = visitor.visitInt(this.gender_ != 0,
                            this.gender_,
                            other.gender_ != 0,
                            other.gender_);
                    deviceType_ = visitor.visitInt(this.deviceType_ != 0,
                            this.deviceType_,
                            other.deviceType_ != 0,
                            other.deviceType_);
                    secret_ = visitor.visitLong(secret_ != 0L, secret_,
                            other.secret_ != 0L, other.secret_);
                    createTime_ = visitor.visitLong(createTime_ != 0L, createTime_,
                            other.createTime_ != 0L, other.createTime_);
                    expireTime_ = visitor.visitLong(expireTime_ != 0L, expireTime_,
                            other.expireTime_ != 0L, other.expireTime_);
                    multiUid_ = visitor.visitLong(multiUid_ != 0L, multiUid_,
                            other.multiUid_ != 0L, other.multiUid_);
                    district_ = visitor.visitInt(district_ != 0, district_,
                            other.district_ != 0, other.district_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    // The result of the visit is this instance itself, with each field assigned
                    // from the visitor's choice.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    // A null registry is rejected before any byte is read, so no partial parse
                    // happens.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    // Reads one tag per pass and stores the matching field; the loop stops at tag
                    // 0 or when parseUnknownField returns false.
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag packs the field number and wire type as number<<3 | type, so
                            // the cases below are the numbers 1 to 9 shifted and combined with
                            // type 0 (varint) or 2 (length-delimited); channel, for example, is
                            // 2<<3|2 = 18.
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 at the end of the input, which ends the parse
                                // normally with whatever has been read so far.
                                case 0:
                                    done = true;
                                    break;
                                // Unmatched tags are kept in unknownFields so writeTo can re-emit
                                // them; a false return, which the runtime gives for an end-group
                                // tag, stops the loop. Its position before the numbered cases does
                                // not matter, since switch order has no effect on matching.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Each scalar case overwrites the field, so if the same tag
                                // appears twice the later value wins; for example, uid encoded as
                                // 3 and then 9 leaves uid_ at 9.
                                case 8: {

                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    // readStringRequireUtf8 throws InvalidProtocolBufferException
                                    // on bytes that are not valid UTF-8, which reaches the catch
                                    // below.
                                    String s = input.readStringRequireUtf8();

                                    channel_ = s;
                                    break;
                                }
                                case 24: {
                                    // readEnum returns the raw integer with no check against
                                    // Gender, so unknown numbers are stored and later reported as
                                    // UNRECOGNIZED by getGender.
                                    int rawValue = input.readEnum();

                                    gender_ = rawValue;
                                    break;
                                }
                                case 32: {
                                    // Same raw storage for the device type, tag 4<<3|0 = 32.
                                    int rawValue = input.readEnum();

                                    deviceType_ = rawValue;
                                    break;
                                }
                                case 40: {

                                    // Tag 40, field 5: a plain varint read into secret_.
                                    secret_ = input.readInt64();
                                    break;
                                }
                                case 48: {

                                    // Tag 48, field 6, read as a varint into createTime_.
                                    createTime_ = input.readInt64();
                                    break;
                                }
                                case 56: {

                                    // Tag 56, field 7, read into expireTime_.
                                    expireTime_ = input.readInt64();
                                    break;
                                }
                                case 64: {

                                    // Tag 64, field 8, read into multiUid_.
                                    multiUid_ = input.readInt64();
                                    break;
                                }
                                case 72: {

                                    // Tag 72, field 9; readInt32 keeps only the low 32 bits if the
                                    // sender encoded a wider value.
                                    district_ = input.readInt32();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error in an unchecked exception, since dynamicMethod
                            // declares no checked exceptions, and attaches this partly filled
                            // message so the runtime can rethrow the original
                            // InvalidProtocolBufferException with the data read so far.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Any other I/O failure is converted into an
                            // InvalidProtocolBufferException carrying the same message text and
                            // the partial message, then wrapped the same way.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Reached both directly and by falling through after a finished parse; in the
                    // fall-through case the parsed fields remain in this instance, and returning
                    // DEFAULT_INSTANCE only ends the switch.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation: the volatile field is read once into a local,
                    // and the lock is taken only while no parser exists yet.
                    com.google.protobuf.Parser<TokenSubject> parser = PARSER;
                    if (parser == null) {
                        synchronized (TokenSubject.class) {
                            // Reads PARSER again under the lock so that two threads racing past
                            // the first check create only one parser.
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // Reports the cached initialisation state as 1 (initialised), because no field
                    // is required.
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    // There is no memo field to store into, so the request is ignored.
                    return null;
                }
            }
            // Reached only for a MethodToInvoke value that no case above handles.
            throw new UnsupportedOperationException();
        }
        /**
         * Shared all-default instance: the prototype for parsing and builders, the source of
         * values for the clear methods, and the instance a new builder starts from. It must never
         * be mutated, which copyOnWrite ensures.
         */
        private static final TokenSubject DEFAULT_INSTANCE;

        public static TokenSubject getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null until the first GET_PARSER request; it is volatile so a parser published under the
         * lock is seen fully built by other threads.
         */
        private static volatile com.google.protobuf.Parser<TokenSubject> PARSER;

        /**
         * getParserForType goes through dynamicMethod's GET_PARSER case, creating the parser on
         * first use.
         */
        public static com.google.protobuf.Parser<TokenSubject> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Built once during class initialisation, before any static method here can use it,
            // using the private constructor's defaults.
            DEFAULT_INSTANCE = new TokenSubject();
        }
    }
    // Read-only view of Token shared by the message and its Builder.
    public interface TokenOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string access_token = 1;</code>
         */
        String getAccessToken();
        /**
         * <code>string access_token = 1;</code>
         */
        com.google.protobuf.ByteString
        getAccessTokenBytes();

        /**
         * <code>int64 access_expires_time = 2;</code>
         */
        long getAccessExpiresTime();

        /**
         * <code>string refresh_token = 3;</code>
         */
        String getRefreshToken();
        /**
         * <code>string refresh_token = 3;</code>
         */
        com.google.protobuf.ByteString
        getRefreshTokenBytes();

        /**
         * <code>int64 refresh_expires_time = 4;</code>
         */
        long getRefreshExpiresTime();

        /**
         * <code>bytes token_subject = 5;</code>
         */
        com.google.protobuf.ByteString getTokenSubject();
    }

    // Immutable message carrying an access token string with its expiry, a refresh token string
    // with its expiry, and a token_subject byte string that this class stores and copies but never
    // decodes.
    public static final class Token extends
            com.google.protobuf.GeneratedMessageLite<
                    Token, Token.Builder> implements
            TokenOrBuilder {
        /**
         * Initialises both strings to "" and the bytes field to ByteString.EMPTY so no reference
         * field is ever null and the isEmpty checks in writeTo cannot throw.
         */
        private Token() {
            accessToken_ = "";
            refreshToken_ = "";
            tokenSubject_ = ByteString.EMPTY;
        }

        /**
         * access_token is field 1, length-delimited, so its parse tag is 1<<3|2 = 10.
         */
        public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
        private String accessToken_;
        /**
         * <code>string access_token = 1;</code>
         */
        @Override
        public String getAccessToken() {
            return accessToken_;
        }
        /**
         * <code>string access_token = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getAccessTokenBytes() {
            // Encodes a new ByteString from the String on each call, so the result can be kept
            // without affecting the message.
            return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
        }
        /**
         * <code>string access_token = 1;</code>
         */
        private void setAccessToken(
                String value) {
            // Null is refused so accessToken_ stays non-null for writeTo and getSerializedSize.
            if (value == null) {
                throw new NullPointerException();
            }

            accessToken_ = value;
        }
        /**
         * <code>string access_token = 1;</code>
         */
        private void clearAccessToken() {

            // Copies the default instance's value, the empty string, which writeTo skips.
            accessToken_ = getDefaultInstance().getAccessToken();
        }
        /**
         * <code>string access_token = 1;</code>
         */
        private void setAccessTokenBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is refused before decoding, matching the readStringRequireUtf8 check
            // used when parsing.
            checkByteStringIsUtf8(value);

            accessToken_ = value.toStringUtf8();
        }

        public static final int ACCESS_EXPIRES_TIME_FIELD_NUMBER = 2;
        /**
         * Field 2, int64, tag 16; zero means unset and is not written.
         */
        private long accessExpiresTime_;
        /**
         * <code>int64 access_expires_time = 2;</code>
         */
        @Override
        public long getAccessExpiresTime() {
            return accessExpiresTime_;
        }
        /**
         * <code>int64 access_expires_time = 2;</code>
         */
        private void setAccessExpiresTime(long value) {

            accessExpiresTime_ = value;
        }
        /**
         * <code>int64 access_expires_time = 2;</code>
         */
        private void clearAccessExpiresTime() {

            accessExpiresTime_ = 0L;
        }

        public static final int REFRESH_TOKEN_FIELD_NUMBER = 3;
        /**
         * Field 3, length-delimited string, tag 3<<3|2 = 26.
         */
        private String refreshToken_;
        /**
         * <code>string refresh_token = 3;</code>
         */
        @Override
        public String getRefreshToken() {
            return refreshToken_;
        }
        /**
         * <code>string refresh_token = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getRefreshTokenBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(refreshToken_);
        }
        /**
         * <code>string refresh_token = 3;</code>
         */
        private void setRefreshToken(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            refreshToken_ = value;
        }
        /**
         * <code>string refresh_token = 3;</code>
         */
        private void clearRefreshToken() {

            // Resets to the default instance's empty string, which is then left out of the
            // encoding.
            refreshToken_ = getDefaultInstance().getRefreshToken();
        }
        /**
         * <code>string refresh_token = 3;</code>
         */
        private void setRefreshTokenBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            refreshToken_ = value.toStringUtf8();
        }

        public static final int REFRESH_EXPIRES_TIME_FIELD_NUMBER = 4;
        /**
         * Field 4, int64, tag 32; it is independent of accessExpiresTime_ and nothing here relates
         * the two values.
         */
        private long refreshExpiresTime_;
        /**
         * <code>int64 refresh_expires_time = 4;</code>
         */
        @Override
        public long getRefreshExpiresTime() {
            return refreshExpiresTime_;
        }
        /**
         * <code>int64 refresh_expires_time = 4;</code>
         */
        private void setRefreshExpiresTime(long value) {

            refreshExpiresTime_ = value;
        }
        /**
         * <code>int64 refresh_expires_time = 4;</code>
         */
        private void clearRefreshExpiresTime() {

            refreshExpiresTime_ = 0L;
        }

        public static final int TOKEN_SUBJECT_FIELD_NUMBER = 5;
        /**
         * Field 5, length-delimited bytes, tag 42; because ByteString is immutable, the getter
         * hands out the stored reference without copying.
         */
        private ByteString tokenSubject_;
        /**
         * <code>bytes token_subject = 5;</code>
         */
        @Override
        public ByteString
        getTokenSubject() {
            return tokenSubject_;
        }

        /**
         * Any byte content is accepted with no UTF-8 check, unlike the string fields; only null is
         * rejected.
         */
        private void setTokenSubject(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            tokenSubject_ = value;
        }
        /**
         * <code>bytes token_subject = 5;</code>
         */
        private void clearTokenSubject() {

            // Resets to the default instance's ByteString.EMPTY, so the field is skipped by
            // writeTo.
            tokenSubject_ = getDefaultInstance().getTokenSubject();
        }

        /**
         * Writes fields 1 to 5 in order, skipping empty strings, zero times and an empty byte
         * string, then appends unknown fields; the bytes field is written with its length prefix,
         * just like the strings.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (!accessToken_.isEmpty()) {
                output.writeString(1, getAccessToken());
            }
            if (accessExpiresTime_ != 0L) {
                output.writeInt64(2, accessExpiresTime_);
            }
            if (!refreshToken_.isEmpty()) {
                output.writeString(3, getRefreshToken());
            }
            if (refreshExpiresTime_ != 0L) {
                output.writeInt64(4, refreshExpiresTime_);
            }
            if (!tokenSubject_.isEmpty()) {
                output.writeBytes(5, tokenSubject_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Example: access token "abc" costs 1 tag + 1 length + 3 = 5; accessExpiresTime 100 costs
         * 1 + 1 = 2, since 100 fits one varint byte; a 200-byte token_subject costs 1 + 2 (200
         * needs two varint bytes) + 200 = 203; the total is 210, which is then cached.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!accessToken_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(1, getAccessToken());
            }
            if (accessExpiresTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, accessExpiresTime_);
            }
            if (!refreshToken_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getRefreshToken());
            }
            if (refreshExpiresTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(4, refreshExpiresTime_);
            }
            if (!tokenSubject_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, tokenSubject_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a whole buffer; the runtime creates a fresh Token from DEFAULT_INSTANCE and fills
         * it through MERGE_FROM_STREAM.
         */
        public static Token parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Token parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Token parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Token parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * An empty array yields a Token whose strings are "", whose times are 0 and whose
         * token_subject is empty.
         */
        public static Token parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Token parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Token parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Token parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length before the message bytes and returns null when the stream is
         * already exhausted.
         */
        public static Token parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Token parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Token parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Token parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder shares DEFAULT_INSTANCE until its first setter copies it.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Token prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        /**
         * Protobuf type {@code Token}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Token, Token.Builder> implements
                TokenOrBuilder {
            /**
             * Holds its working Token in `instance`, starting from the shared default; each setter
             * copies before its first write.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>string access_token = 1;</code>
             */
            @Override
            public String getAccessToken() {
                return instance.getAccessToken();
            }
            /**
             * <code>string access_token = 1;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getAccessTokenBytes() {
                return instance.getAccessTokenBytes();
            }
            /**
             * <code>string access_token = 1;</code>
             */
            public Builder setAccessToken(
                    String value) {
                // copyOnWrite precedes the write so a Token already returned by build() keeps its
                // old access token.
                copyOnWrite();
                instance.setAccessToken(value);
                return this;
            }
            /**
             * <code>string access_token = 1;</code>
             */
            public Builder clearAccessToken() {
                copyOnWrite();
                instance.clearAccessToken();
                return this;
            }
            /**
             * <code>string access_token = 1;</code>
             */
            public Builder setAccessTokenBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAccessTokenBytes(value);
                return this;
            }

            /**
             * <code>int64 access_expires_time = 2;</code>
             */
            @Override
            public long getAccessExpiresTime() {
                return instance.getAccessExpiresTime();
            }
            /**
             * <code>int64 access_expires_time = 2;</code>
             */
            public Builder setAccessExpiresTime(long value) {
                copyOnWrite();
                // No validation: zero makes the field disappear from the encoding, just like
                // clearAccessExpiresTime.
                instance.setAccessExpiresTime(value);
                return this;
            }
            /**
             * <code>int64 access_expires_time = 2;</code>
             */
            public Builder clearAccessExpiresTime() {
                copyOnWrite();
                instance.clearAccessExpiresTime();
                return this;
            }

            /**
             * <code>string refresh_token = 3;</code>
             */
            @Override
            public String getRefreshToken() {
                return instance.getRefreshToken();
            }
            /**
             * <code>string refresh_token = 3;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getRefreshTokenBytes() {
                return instance.getRefreshTokenBytes();
            }
            /**
             * <code>string refresh_token = 3;</code>
             */
            public Builder setRefreshToken(
                    String value) {
                copyOnWrite();
                instance.setRefreshToken(value);
                return this;
            }
            /**
             * <code>string refresh_token = 3;</code>
             */
            public Builder clearRefreshToken() {
                copyOnWrite();
                instance.clearRefreshToken();
                return this;
            }
            /**
             * <code>string refresh_token = 3;</code>
             */
            public Builder setRefreshTokenBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setRefreshTokenBytes(value);
                return this;
            }

            /**
             * <code>int64 refresh_expires_time = 4;</code>
             */
            @Override
            public long getRefreshExpiresTime() {
                return instance.getRefreshExpiresTime();
            }
            /**
             * <code>int64 refresh_expires_time = 4;</code>
             */
            public Builder setRefreshExpiresTime(long value) {
                copyOnWrite();
                instance.setRefreshExpiresTime(value);
                return this;
            }
            /**
             * <code>int64 refresh_expires_time = 4;</code>
             */
            public Builder clearRefreshExpiresTime() {
                copyOnWrite();
                instance.clearRefreshExpiresTime();
                return this;
            }

            /**
             * <code>bytes token_subject = 5;</code>
             */
            @Override
            public ByteString getTokenSubject() {
                return instance.getTokenSubject();
            }
            /**
             * <code>bytes token_subject = 5;</code>
             */
            public Builder setTokenSubject(ByteString value) {
                copyOnWrite();
                // Stores the given ByteString as is; since ByteString is immutable, later use of
                // the caller's reference cannot change this message.
                instance.setTokenSubject(value);
                return this;
            }
            /**
             * <code>bytes token_subject = 5;</code>
             */
            public Builder clearTokenSubject() {
                copyOnWrite();
                instance.clearTokenSubject();
                return this;
            }
        }
        /**
         * Dispatch point for the runtime's internal requests on Token, with the same case layout
         * as TokenSubject; only the fields and tags differ.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke
                        method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh Token with empty strings and bytes, used as the parse target and as
                    // the copy for copyOnWrite.
                    return new Token();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze, since strings and ByteString are immutable and the
                    // remaining fields are primitives.
                    return null;
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Token other = (Token) arg1;
                    // The string presence flags are non-emptiness on each side; the visitor picks
                    // the resulting value from them.
                    accessToken_ = visitor.visitString(!accessToken_.isEmpty(), accessToken_,
                            !other.accessToken_.isEmpty(), other.accessToken_);
                    accessExpiresTime_ = visitor.visitLong(accessExpiresTime_ != 0L, accessExpiresTime_,
                            other.accessExpiresTime_ != 0L, other.accessExpiresTime_);
                    refreshToken_ = visitor.visitString(!refreshToken_.isEmpty(), refreshToken_,
                            !other.refreshToken_.isEmpty(), other.refreshToken_);
                    refreshExpiresTime_ = visitor.visitLong(refreshExpiresTime_ != 0L, refreshExpiresTime_,
                            other.refreshExpiresTime_ != 0L, other.refreshExpiresTime_);
                    tokenSubject_ = visitor.visitByteString(tokenSubject_ != ByteString.EMPTY, tokenSubject_,
                            other.tokenSubject_ != ByteString.EMPTY, other.tokenSubject_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    // A null registry throws before any input is consumed.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 as a length-delimited string; bytes that are
                                // not valid UTF-8 abort the parse.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    accessToken_ = s;
                                    break;
                                }
                                // Tag 16, field 2 varint; a repeated occurrence overwrites the
                                // earlier value.
                                case 16: {

                                    accessExpiresTime_ = input.readInt64();
                                    break;
                                }
                                // Tag 26, field 3 string, with the same UTF-8 requirement.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    refreshToken_ = s;
                                    break;
                                }
                                // Tag 32, field 4 varint, read into refreshExpiresTime_.
                                case 32: {

                                    refreshExpiresTime_ = input.readInt64();
                                    break;
                                }
                                case 42: {

                                    // Tag 42, field 5: reads a length-prefixed block into a
                                    // ByteString without any UTF-8 check.
                                    tokenSubject_ = input.readBytes();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Re-throws unchecked with the partial Token attached, so the runtime
                            // can surface the original InvalidProtocolBufferException together
                            // with the fields read so far.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Also the fall-through target after parsing ends; the parsed data stays in
                    // this instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates the single parser, using volatile publication and
                    // double-checked locking on Token.class.
                    com.google.protobuf.Parser<Token> parser = PARSER;
                    if (parser == null) {
                        synchronized (Token.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        /**
         * Shared all-default Token used as the parse prototype, the builder starting point and the
         * source of values for the clear methods; it is never mutated.
         */
        private static final Token DEFAULT_INSTANCE;

        public static Token getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Token> PARSER;

        /**
         * Goes through GET_PARSER, so the first call creates the parser.
         */
        public static com.google.protobuf.Parser<Token> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Set once during class initialisation so every static entry point finds a default
            // instance.
            DEFAULT_INSTANCE = new Token();
        }
    }

    // Read-only view of Device, including indexed and whole-list access to the repeated device_id
    // entries.
    public interface DeviceOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 app_version = 1;</code>
         */
        int getAppVersion();

        /**
         * <code>int32 sdk = 2;</code>
         */
        int getSdk();

        /**
         * <code>.DeviceType device_type = 3;</code>
         */
        int getDeviceTypeValue();
        /**
         * <code>.DeviceType device_type = 3;</code>
         */
        DeviceType getDeviceType();

        /**
         * <code>string manufacturer = 4;</code>
         */
        String getManufacturer();
        /**
         * <code>string manufacturer = 4;</code>
         */
        ByteString
        getManufacturerBytes();

        /**
         * <code>string model = 5;</code>
         */
        String getModel();
        /**
         * <code>string model = 5;</code>
         */
        ByteString
        getModelBytes();

        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        java.util.List<DeviceId>
        getDeviceIdList();
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        DeviceId getDeviceId(int index);
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        int getDeviceIdCount();

        /**
         * <code>string channel = 7;</code>
         */
        String getChannel();
        /**
         * <code>string channel = 7;</code>
         */
        ByteString
        getChannelBytes();

        /**
         * <code>int32 city = 8;</code>
         */
        int getCity();

        /**
         * <code>string ip = 9;</code>
         */
        String getIp();
        /**
         * <code>string ip = 9;</code>
         */
        ByteString
        getIpBytes();

        /**
         * <code>int64 create_time = 10;</code>
         */
        long getCreateTime();
    }
    // Immutable description of a client device, holding nine single-valued fields and one repeated
    // list of DeviceId messages. The list is the only field that needs freezing and copying before
    // mutation.
    public static final class Device extends
            GeneratedMessageLite<
                    Device, Device.Builder> implements
            DeviceOrBuilder {
        /**
         * Strings start as "", and deviceId_ starts as the shared empty list from
         * emptyProtobufList, which cannot be modified, so the first add goes through a mutable
         * copy.
         */
        private Device() {
            manufacturer_ = "";
            model_ = "";
            deviceId_ = emptyProtobufList();
            channel_ = "";
            ip_ = "";
        }

        private int bitField0_;

        /**
         * app_version is field 1, int32, tag 8.
         */
        public static final int APP_VERSION_FIELD_NUMBER = 1;
        private int appVersion_;
        /**
         * <code>int32 app_version = 1;</code>
         */
        @Override
        public int getAppVersion() {
            return appVersion_;
        }
        /**
         * <code>int32 app_version = 1;</code>
         */
        private void setAppVersion(int value) {

            appVersion_ = value;
        }
        /**
         * <code>int32 app_version = 1;</code>
         */
        private void clearAppVersion() {

            appVersion_ = 0;
        }

        /**
         * Field 2, int32, tag 16; zero is treated as absent.
         */
        public static final int SDK_FIELD_NUMBER = 2;
        private int sdk_;
        /**
         * <code>int32 sdk = 2;</code>
         */
        @Override
        public int getSdk() {
            return sdk_;
        }
        /**
         * <code>int32 sdk = 2;</code>
         */
        private void setSdk(int value) {

            sdk_ = value;
        }
        /**
         * <code>int32 sdk = 2;</code>
         */
        private void clearSdk() {

            sdk_ = 0;
        }

        /**
         * Here device_type is field 3 (tag 24), while TokenSubject stores the same enum as field 4
         * (tag 32), so the two messages are not wire-compatible with each other.
         */
        public static final int DEVICE_TYPE_FIELD_NUMBER = 3;
        private int deviceType_;
        /**
         * <code>.DeviceType device_type = 3;</code>
         */
        @Override
        public int getDeviceTypeValue() {
            return deviceType_;
        }
        /**
         * <code>.DeviceType device_type = 3;</code>
         */
        @Override
        public DeviceType getDeviceType() {
            // Example: 1 maps to ANDROID_PHONE, and 9 has no constant, so it is reported as
            // UNRECOGNIZED while getDeviceTypeValue still returns 9.
            DeviceType result = DeviceType.forNumber(deviceType_);
            return result == null ? DeviceType.UNRECOGNIZED : result;
        }
        /**
         * <code>.DeviceType device_type = 3;</code>
         */
        private void setDeviceTypeValue(int value) {

            // Unchecked raw store, used to carry device type numbers that DeviceType does not
            // define.
            deviceType_ = value;
        }
        /**
         * <code>.DeviceType device_type = 3;</code>
         */
        private void setDeviceType(DeviceType value) {
            // Null is refused, and UNRECOGNIZED throws from getNumber before the field is written.
            if (value == null) {
                throw new NullPointerException();
            }

            deviceType_ = value.getNumber();
        }
        /**
         * <code>.DeviceType device_type = 3;</code>
         */
        private void clearDeviceType() {

            deviceType_ = 0;
        }

        public static final int MANUFACTURER_FIELD_NUMBER = 4;
        /**
         * Field 4, length-delimited string, tag 34.
         */
        private String manufacturer_;
        /**
         * <code>string manufacturer = 4;</code>
         */
        @Override
        public String getManufacturer() {
            return manufacturer_;
        }
        /**
         * <code>string manufacturer = 4;</code>
         */
        @Override
        public ByteString
        getManufacturerBytes() {
            return ByteString.copyFromUtf8(manufacturer_);
        }
        /**
         * <code>string manufacturer = 4;</code>
         */
        private void setManufacturer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            manufacturer_ = value;
        }
        /**
         * <code>string manufacturer = 4;</code>
         */
        private void clearManufacturer() {

            manufacturer_ = getDefaultInstance().getManufacturer();
        }
        /**
         * <code>string manufacturer = 4;</code>
         */
        private void setManufacturerBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            manufacturer_ = value.toStringUtf8();
        }

        public static final int MODEL_FIELD_NUMBER = 5;
        /**
         * Field 5, length-delimited string, tag 42.
         */
        private String model_;
        /**
         * <code>string model = 5;</code>
         */
        @Override
        public String getModel() {
            return model_;
        }
        /**
         * <code>string model = 5;</code>
         */
        @Override
        public ByteString
        getModelBytes() {
            return ByteString.copyFromUtf8(model_);
        }
        /**
         * <code>string model = 5;</code>
         */
        private void setModel(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            model_ = value;
        }
        /**
         * <code>string model = 5;</code>
         */
        private void clearModel() {

            model_ = getDefaultInstance().getModel();
        }
        /**
         * <code>string model = 5;</code>
         */
        private void setModelBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            model_ = value.toStringUtf8();
        }

        public static final int DEVICE_ID_FIELD_NUMBER = 6;
        /**
         * Field 6, repeated message: each element is written as its own tag-50 record with a
         * length prefix, and list order is kept on the wire.
         */
        private Internal.ProtobufList<DeviceId> deviceId_;
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        @Override
        public java.util.List<DeviceId> getDeviceIdList() {
            // Returns the internal list itself; once MAKE_IMMUTABLE has frozen it, attempts to
            // change it through this reference are refused.
            return deviceId_;
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        public java.util.List<? extends DeviceIdOrBuilder>
        getDeviceIdOrBuilderList() {
            // Same list object typed as the read-only interface, so callers can treat entries as
            // DeviceIdOrBuilder.
            return deviceId_;
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        @Override
        public int getDeviceIdCount() {
            return deviceId_.size();
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        @Override
        public DeviceId getDeviceId(int index) {
            // Indexes the list directly; an index outside 0 to count-1 throws
            // IndexOutOfBoundsException.
            return deviceId_.get(index);
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        public DeviceIdOrBuilder getDeviceIdOrBuilder(
                int index) {
            return deviceId_.get(index);
        }
        /**
         * Every list mutator calls this first: when the current list is frozen or is the shared
         * empty default, it is replaced by a modifiable copy, so a list owned by a finished
         * message is never altered.
         */
        private void ensureDeviceIdIsMutable() {
            if (!deviceId_.isModifiable()) {
                deviceId_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(deviceId_);
            }
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        private void setDeviceId(
                int index, DeviceId value) {
            // The null check comes before the copy, so a rejected null leaves the list object as
            // it was.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDeviceIdIsMutable();
            deviceId_.set(index, value);
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        private void setDeviceId(
                int index, DeviceId.Builder builderForValue) {
            // Stores the builder's built message rather than the builder, so later changes to that
            // builder do not reach the stored element.
            ensureDeviceIdIsMutable();
            deviceId_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        private void addDeviceId(DeviceId value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDeviceIdIsMutable();
            // Appends at the end; elements are serialised in the order they were added.
            deviceId_.add(value);
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        private void addDeviceId(
                int index, DeviceId value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDeviceIdIsMutable();
            // Inserts at the given position and shifts later entries right; the index may be from
            // 0 to the current size inclusive.
            deviceId_.add(index, value);
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        private void addDeviceId(
                DeviceId.Builder builderForValue) {
            ensureDeviceIdIsMutable();
            deviceId_.add(builderForValue.build());
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        private void addDeviceId(
                int index, DeviceId.Builder builderForValue) {
            ensureDeviceIdIsMutable();
            deviceId_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        private void addAllDeviceId(
                Iterable<? extends DeviceId> values) {
            ensureDeviceIdIsMutable();
            // Appends the values in iteration order after making the list modifiable.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, deviceId_);
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        private void clearDeviceId() {
            // Installs a fresh empty list instead of clearing in place, so a list still shared
            // with a built Device is left untouched.
            deviceId_ = emptyProtobufList();
        }
        /**
         * <code>repeated .DeviceId device_id = 6;</code>
         */
        private void removeDeviceId(int index) {
            ensureDeviceIdIsMutable();
            // Removes one entry and shifts later ones left; an out-of-range index throws from the
            // list.
            deviceId_.remove(index);
        }

        public static final int CHANNEL_FIELD_NUMBER = 7;
        /**
         * Field 7, length-delimited string, tag 58; it is separate from TokenSubject's channel
         * field despite the same name.
         */
        private String channel_;
        /**
         * <code>string channel = 7;</code>
         */
        @Override
        public String getChannel() {
            return channel_;
        }
        /**
         * <code>string channel = 7;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getChannelBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(channel_);
        }
        /**
         * <code>string channel = 7;</code>
         */
        private void setChannel(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            channel_ = value;
        }
        /**
         * <code>string channel = 7;</code>
         */
        private void clearChannel() {

            channel_ = getDefaultInstance().getChannel();
        }
        /**
         * <code>string channel = 7;</code>
         */
        private void setChannelBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            channel_ = value.toStringUtf8();
        }

        public static final int CITY_FIELD_NUMBER = 8;
        /**
         * Field 8, int32, tag 64; zero counts as unset.
         */
        private int city_;
        /**
         * <code>int32 city = 8;</code>
         */
        @Override
        public int getCity() {
            return city_;
        }
        /**
         * <code>int32 city = 8;</code>
         */
        private void setCity(int value) {

            city_ = value;
        }
        /**
         * <code>int32 city = 8;</code>
         */
        private void clearCity() {

            city_ = 0;
        }

        public static final int IP_FIELD_NUMBER = 9;
        /**
         * Field 9, string, tag 74; any valid UTF-8 text is stored without any format check.
         */
        private String ip_;
        /**
         * <code>string ip = 9;</code>
         */
        @Override
        public String getIp() {
            return ip_;
        }
        /**
         * <code>string ip = 9;</code>
         */
        @Override
        public ByteString
        getIpBytes() {
            return ByteString.copyFromUtf8(ip_);
        }
        /**
         * <code>string ip = 9;</code>
         */
        private void setIp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ip_ = value;
        }
        /**
         * <code>string ip = 9;</code>
         */
        private void clearIp() {

            ip_ = getDefaultInstance().getIp();
        }
        /**
         * <code>string ip = 9;</code>
         */
        private void setIpBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            ip_ = value.toStringUtf8();
        }

        public static final int CREATE_TIME_FIELD_NUMBER = 10;
        /**
         * Field 10, int64, tag 10<<3|0 = 80.
         */
        private long createTime_;
        /**
         * <code>int64 create_time = 10;</code>
         */
        @Override
        public long getCreateTime() {
            return createTime_;
        }
        /**
         * <code>int64 create_time = 10;</code>
         */
        private void setCreateTime(long value) {

            createTime_ = value;
        }
        /**
         * <code>int64 create_time = 10;</code>
         */
        private void clearCreateTime() {

            createTime_ = 0L;
        }

        /**
         * Writes fields 1 to 10 in order, emitting every list entry as a separate field-6 record
         * and skipping default scalars; an empty list writes nothing for field 6.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (appVersion_ != 0) {
                output.writeInt32(1, appVersion_);
            }
            if (sdk_ != 0) {
                output.writeInt32(2, sdk_);
            }
            if (this.deviceType_ != DeviceType.DEVICE_UNKNOWN.getNumber()) {
                output.writeEnum(3, this.deviceType_);
            }
            if (!manufacturer_.isEmpty()) {
                output.writeString(4, getManufacturer());
            }
            if (!model_.isEmpty()) {
                output.writeString(5, getModel());
            }
            // Iterates by index over the current list so the entries appear on the wire in list
            // order.
            for (int i = 0; i < deviceId_.size(); i++) {
                output.writeMessage(6, deviceId_.get(i));
            }
            if (!channel_.isEmpty()) {
                output.writeString(7, getChannel());
            }
            if (city_ != 0) {
                output.writeInt32(8, city_);
            }
            if (!ip_.isEmpty()) {
                output.writeString(9, getIp());
            }
            if (createTime_ != 0L) {
                output.writeInt64(10, createTime_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Each list entry adds a tag, a length varint and the entry's own size; a DeviceId with
         * type 1 and id "abc" is 2 + 5 = 7 bytes, so it adds 1 + 1 + 7 = 9 here.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (appVersion_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, appVersion_);
            }
            if (sdk_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, sdk_);
            }
            if (this.deviceType_ != DeviceType.DEVICE_UNKNOWN.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(3, this.deviceType_);
            }
            if (!manufacturer_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(4, getManufacturer());
            }
            if (!model_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(5, getModel());
            }
            // Adds the framed size of each entry; computeMessageSize asks the entry for its own
            // getSerializedSize.
            for (int i = 0; i < deviceId_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(6, deviceId_.get(i));
            }
            if (!channel_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getChannel());
            }
            if (city_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(8, city_);
            }
            if (!ip_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(9, getIp());
            }
            if (createTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(10, createTime_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * The runtime creates a new Device from DEFAULT_INSTANCE and fills it through
         * MERGE_FROM_STREAM, including the nested DeviceId entries.
         */
        public static Device parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Device parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Device parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Device parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Device parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Device parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Device parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Device parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix and then one Device; it returns null at end of stream.
         */
        public static Device parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Device parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Device parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Device parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The new builder shares DEFAULT_INSTANCE, including its empty list, until the first
         * mutation copies it.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Device prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        /**
         * Protobuf type {@code Device}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Device, Builder> implements
                DeviceOrBuilder {
            /**
             * Starts from the shared default instance; copyOnWrite gives it a private Device
             * before the first change.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int32 app_version = 1;</code>
             */
            @Override
            public int getAppVersion() {
                return instance.getAppVersion();
            }
            /**
             * <code>int32 app_version = 1;</code>
             */
            public Builder setAppVersion(int value) {
                // Copies first so that an already built Device keeps its old app version.
                copyOnWrite();
                instance.setAppVersion(value);
                return this;
            }
            /**
             * <code>int32 app_version = 1;</code>
             */
            public Builder clearAppVersion() {
                copyOnWrite();
                instance.clearAppVersion();
                return this;
            }

            /**
             * <code>int32 sdk = 2;</code>
             */
            @Override
            public int getSdk() {
                return instance.getSdk();
            }
            /**
             * <code>int32 sdk = 2;</code>
             */
            public Builder setSdk(int value) {
                copyOnWrite();
                instance.setSdk(value);
                return this;
            }
            /**
             * <code>int32 sdk = 2;</code>
             */
            public Builder clearSdk() {
                copyOnWrite();
                instance.clearSdk();
                return this;
            }

            /**
             * <code>.DeviceType device_type = 3;</code>
             */
            @Override
            public int getDeviceTypeValue() {
                return instance.getDeviceTypeValue();
            }
            /**
             * <code>.DeviceType device_type = 3;</code>
             */
            public Builder setDeviceTypeValue(int value) {
                copyOnWrite();
                instance.setDeviceTypeValue(value);
                return this;
            }
            /**
             * <code>.DeviceType device_type = 3;</code>
             */
            @Override
            public DeviceType getDeviceType() {
                return instance.getDeviceType();
            }
            /**
             * <code>.DeviceType device_type = 3;</code>
             */
            public Builder setDeviceType(DeviceType value) {
                copyOnWrite();
                instance.setDeviceType(value);
                return this;
            }
            /**
             * <code>.DeviceType device_type = 3;</code>
             */
            public Builder clearDeviceType() {
                copyOnWrite();
                instance.clearDeviceType();
                return this;
            }

            /**
             * <code>string manufacturer = 4;</code>
             */
            @Override
            public String getManufacturer() {
                return instance.getManufacturer();
            }
            /**
             * <code>string manufacturer = 4;</code>
             */
            @Override
            public ByteString
            getManufacturerBytes() {
                return instance.getManufacturerBytes();
            }
            /**
             * <code>string manufacturer = 4;</code>
             */
            public Builder setManufacturer(
                    String value) {
                copyOnWrite();
                instance.setManufacturer(value);
                return this;
            }
            /**
             * <code>string manufacturer = 4;</code>
             */
            public Builder clearManufacturer() {
                copyOnWrite();
                instance.clearManufacturer();
                return this;
            }
            /**
             * <code>string manufacturer = 4;</code>
             */
            public Builder setManufacturerBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setManufacturerBytes(value);
                return this;
            }

            /**
             * <code>string model = 5;</code>
             */
            @Override
            public String getModel() {
                return instance.getModel();
            }
            /**
             * <code>string model = 5;</code>
             */
            @Override
            public ByteString
            getModelBytes() {
                return instance.getModelBytes();
            }
            /**
             * <code>string model = 5;</code>
             */
            public Builder setModel(
                    String value) {
                copyOnWrite();
                instance.setModel(value);
                return this;
            }
            /**
             * <code>string model = 5;</code>
             */
            public Builder clearModel() {
                copyOnWrite();
                instance.clearModel();
                return this;
            }
            /**
             * <code>string model = 5;</code>
             */
            public Builder setModelBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setModelBytes(value);
                return this;
            }

            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            @Override
            public java.util.List<DeviceId> getDeviceIdList() {
                // Wraps the instance's list so callers cannot change it without copyOnWrite; the
                // view reads the list object current at the time of the call, and a later mutation
                // may swap in a new list that this view does not show.
                return java.util.Collections.unmodifiableList(
                        instance.getDeviceIdList());
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            @Override
            public int getDeviceIdCount() {
                return instance.getDeviceIdCount();
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            @Override
            public DeviceId getDeviceId(int index) {
                return instance.getDeviceId(index);
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            public Builder setDeviceId(
                    int index, DeviceId value) {
                copyOnWrite();
                // Replaces one entry; an index outside the current list throws, and a null value
                // throws NullPointerException.
                instance.setDeviceId(index, value);
                return this;
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            public Builder setDeviceId(
                    int index, DeviceId.Builder builderForValue) {
                copyOnWrite();
                instance.setDeviceId(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            public Builder addDeviceId(DeviceId value) {
                copyOnWrite();
                // Copies the instance if needed, then appends; the instance's list is made
                // modifiable by ensureDeviceIdIsMutable.
                instance.addDeviceId(value);
                return this;
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            public Builder addDeviceId(
                    int index, DeviceId value) {
                copyOnWrite();
                instance.addDeviceId(index, value);
                return this;
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            public Builder addDeviceId(
                    DeviceId.Builder builderForValue) {
                copyOnWrite();
                instance.addDeviceId(builderForValue);
                return this;
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            public Builder addDeviceId(
                    int index, DeviceId.Builder builderForValue) {
                copyOnWrite();
                instance.addDeviceId(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            public Builder addAllDeviceId(
                    Iterable<? extends DeviceId> values) {
                copyOnWrite();
                // Bulk append, going through the same copy-then-mutate path as the single adds.
                instance.addAllDeviceId(values);
                return this;
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            public Builder clearDeviceId() {
                copyOnWrite();
                // Leaves the builder with a new empty list, so earlier built messages keep their
                // entries.
                instance.clearDeviceId();
                return this;
            }
            /**
             * <code>repeated .DeviceId device_id = 6;</code>
             */
            public Builder removeDeviceId(int index) {
                copyOnWrite();
                // Removes by position after copying; an out-of-range index throws.
                instance.removeDeviceId(index);
                return this;
            }

            /**
             * <code>string channel = 7;</code>
             */
            @Override
            public String getChannel() {
                return instance.getChannel();
            }
            /**
             * <code>string channel = 7;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getChannelBytes() {
                return instance.getChannelBytes();
            }
            /**
             * <code>string channel = 7;</code>
             */
            public Builder setChannel(
                    String value) {
                copyOnWrite();
                instance.setChannel(value);
                return this;
            }
            /**
             * <code>string channel = 7;</code>
             */
            public Builder clearChannel() {
                copyOnWrite();
                instance.clearChannel();
                return this;
            }
            /**
             * <code>string channel = 7;</code>
             */
            public Builder setChannelBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setChannelBytes(value);
                return this;
            }

            /**
             * <code>int32 city = 8;</code>
             */
            @Override
            public int getCity() {
                return instance.getCity();
            }
            /**
             * <code>int32 city = 8;</code>
             */
            public Builder setCity(int value) {
                copyOnWrite();
                instance.setCity(value);
                return this;
            }
            /**
             * <code>int32 city = 8;</code>
             */
            public Builder clearCity() {
                copyOnWrite();
                instance.clearCity();
                return this;
            }

            /**
             * <code>string ip = 9;</code>
             */
            @Override
            public String getIp() {
                return instance.getIp();
            }
            /**
             * <code>string ip = 9;</code>
             */
            @Override
            public ByteString
            getIpBytes() {
                return instance.getIpBytes();
            }
            /**
             * <code>string ip = 9;</code>
             */
            public Builder setIp(
                    String value) {
                copyOnWrite();
                instance.setIp(value);
                return this;
            }
            /**
             * <code>string ip = 9;</code>
             */
            public Builder clearIp() {
                copyOnWrite();
                instance.clearIp();
                return this;
            }
            /**
             * <code>string ip = 9;</code>
             */
            public Builder setIpBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIpBytes(value);
                return this;
            }

            /**
             * <code>int64 create_time = 10;</code>
             */
            @Override
            public long getCreateTime() {
                return instance.getCreateTime();
            }
            /**
             * <code>int64 create_time = 10;</code>
             */
            public Builder setCreateTime(long value) {
                copyOnWrite();
                instance.setCreateTime(value);
                return this;
            }
            /**
             * <code>int64 create_time = 10;</code>
             */
            public Builder clearCreateTime() {
                copyOnWrite();
                instance.clearCreateTime();
                return this;
            }
        }
        /**
         * Runtime dispatch for Device, laid out like the other messages, with additions for the
         * repeated list: MAKE_IMMUTABLE freezes it, VISIT merges it, and parsing appends to it.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh Device whose list is the shared empty default, used for parsing and
                    // for copyOnWrite.
                    return new Device();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so later writes must copy through ensureDeviceIdIsMutable;
                    // the other fields are primitives or immutable strings and need nothing.
                    deviceId_.makeImmutable();
                    return null;
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Device other = (Device) arg1;
                    appVersion_ = visitor.visitInt(appVersion_ != 0, appVersion_,
                            other.appVersion_ != 0, other.appVersion_);
                    sdk_ = visitor.visitInt(sdk_ != 0, sdk_,
                            other.sdk_ != 0, other.sdk_);
                    deviceType_ = visitor.visitInt(this.deviceType_ != 0,
                            this.deviceType_,
                            other.deviceType_ != 0,
                            other.deviceType_);
                    manufacturer_ = visitor.visitString(!manufacturer_.isEmpty(), manufacturer_,
                            !other.manufacturer_.isEmpty(), other.manufacturer_);
                    model_ = visitor.visitString(!model_.isEmpty(), model_,
                            !other.model_.isEmpty(), other.model_);
                    // The list is handed to visitList as a whole instead of through presence
                    // flags, so repeated entries are combined by the visitor rather than one side
                    // replacing the other.
                    deviceId_= visitor.visitList(deviceId_, other.deviceId_);
                    channel_ = visitor.visitString(!channel_.isEmpty(), channel_,
                            !other.channel_.isEmpty(), other.channel_);
                    city_ = visitor.visitInt(city_ != 0, city_,
                            other.city_ != 0, other.city_);
                    ip_ = visitor.visitString(!ip_.isEmpty(), ip_,
                            !other.ip_.isEmpty(), other.ip_);
                    createTime_ = visitor.visitLong(createTime_ != 0L, createTime_,
                            other.createTime_ != 0L, other.createTime_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    // A null registry is rejected up front, since it is also passed on to the
                    // nested DeviceId parse.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8, app_version varint; a later duplicate overwrites the
                                // earlier value.
                                case 8: {

                                    appVersion_ = input.readInt32();
                                    break;
                                }
                                // Tag 16, sdk varint.
                                case 16: {

                                    sdk_ = input.readInt32();
                                    break;
                                }
                                case 24: {
                                    // Raw enum integer stored without validation, tag 24.
                                    int rawValue = input.readEnum();

                                    deviceType_ = rawValue;
                                    break;
                                }
                                case 34: {
                                    // Tag 34, manufacturer, with a required UTF-8 check.
                                    String s = input.readStringRequireUtf8();

                                    manufacturer_ = s;
                                    break;
                                }
                                case 42: {
                                    // Tag 42, model string.
                                    String s = input.readStringRequireUtf8();

                                    model_ = s;
                                    break;
                                }
                                case 50: {
                                    // Makes the list modifiable before the first append, because a
                                    // new instance starts with the frozen shared empty list.
                                    if (!deviceId_.isModifiable()) {
                                        deviceId_ =
                                                GeneratedMessageLite.mutableCopy(deviceId_);
                                    }
                                    // readMessage reads the length prefix and parses that many
                                    // bytes as one DeviceId with the same registry; every
                                    // occurrence adds one entry, so duplicates are kept.
                                    deviceId_.add(
                                            input.readMessage(DeviceId.parser(), extensionRegistry));
                                    break;
                                }
                                case 58: {
                                    // Tag 58, channel string.
                                    String s = input.readStringRequireUtf8();

                                    channel_ = s;
                                    break;
                                }
                                case 64: {

                                    // Tag 64, city varint read as int32.
                                    city_ = input.readInt32();
                                    break;
                                }
                                case 74: {
                                    // Tag 74, ip string.
                                    String s = input.readStringRequireUtf8();

                                    ip_ = s;
                                    break;
                                }
                                case 80: {

                                    // Tag 80, field 10 int64 varint.
                                    createTime_ = input.readInt64();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // A nested DeviceId failure surfaces here as well, with the partially
                            // filled Device attached to the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors become InvalidProtocolBufferException so callers
                            // see one exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after a completed parse; the data stays in this
                    // instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one shared parser under a lock on Device.class, the same way
                    // the other messages do.
                    com.google.protobuf.Parser<Device> parser = PARSER;
                    if (parser == null) {
                        synchronized (Device.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(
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
        /**
         * Shared all-default Device, including the frozen empty list; it is the prototype for
         * parsing and builders.
         */
        private static final Device DEFAULT_INSTANCE;

        public static Device getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Device> PARSER;

        /**
         * Routes through GET_PARSER; this is also the parser passed to nothing else here, since
         * entries use DeviceId.parser().
         */
        public static com.google.protobuf.Parser<Device> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Created during class initialisation so parse and builder calls always find a
            // prototype.
            DEFAULT_INSTANCE = new Device();
        }
    }
    // Read-only view of DeviceId shared by the message and its Builder.
    public interface DeviceIdOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.DeviceIdType type = 1;</code>
         */
        int getTypeValue();
        /**
         * <code>.DeviceIdType type = 1;</code>
         */
        DeviceIdType getType();

        /**
         * <code>string device_id = 2;</code>
         */
        String getDeviceId();
        /**
         * <code>string device_id = 2;</code>
         */
        ByteString
        getDeviceIdBytes();
    }

    /**
     * <pre>
     * 设备id
     * </pre>
     *
     * Protobuf type {@code DeviceId}
     */
    public static final class DeviceId extends
            GeneratedMessageLite<
                    DeviceId, DeviceId.Builder> implements
            DeviceIdOrBuilder {
        /**
         * Only the string needs initialising; type_ starts at 0, which is DEVICE_ID_TYPE_UNKNOWN
         * and is not written.
         */
        private DeviceId() {
            deviceId_ = "";
        }

        /**
         * Field 1, enum, tag 8.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        /**
         * <code>.DeviceIdType type = 1;</code>
         */
        @Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * <code>.DeviceIdType type = 1;</code>
         */
        @Override
        public DeviceIdType getType() {
            // Example: 3 gives DEVICE_ID_TYPE_IOS_IDFA, and 9 gives null from forNumber and is
            // reported as UNRECOGNIZED.
            DeviceIdType result = DeviceIdType.forNumber(type_);
            return result == null ? DeviceIdType.UNRECOGNIZED : result;
        }
        /**
         * <code>.DeviceIdType type = 1;</code>
         */
        private void setTypeValue(int value) {
            // Raw store with no range check; values outside 0 to 3 read back as UNRECOGNIZED.
            type_ = value;
        }
        /**
         * <code>.DeviceIdType type = 1;</code>
         */
        private void setType(DeviceIdType value) {
            // Null throws NullPointerException; UNRECOGNIZED throws from getNumber, leaving type_
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }

            type_ = value.getNumber();
        }
        /**
         * <code>.DeviceIdType type = 1;</code>
         */
        private void clearType() {

            type_ = 0;
        }

        public static final int DEVICE_ID_FIELD_NUMBER = 2;
        /**
         * Field 2, length-delimited string, tag 18; this is a single identifier string, unlike
         * Device's repeated field with the same name.
         */
        private String deviceId_;
        /**
         * <code>string device_id = 2;</code>
         */
        @Override
        public String getDeviceId() {
            return deviceId_;
        }
        /**
         * <code>string device_id = 2;</code>
         */
        @Override
        public ByteString
        getDeviceIdBytes() {
            // Fresh UTF-8 encoding on every call.
            return ByteString.copyFromUtf8(deviceId_);
        }
        /**
         * <code>string device_id = 2;</code>
         */
        private void setDeviceId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            deviceId_ = value;
        }
        /**
         * <code>string device_id = 2;</code>
         */
        private void clearDeviceId() {

            // Resets to the default instance's empty string, which writeTo omits.
            deviceId_ = getDefaultInstance().getDeviceId();
        }
        /**
         * <code>string device_id = 2;</code>
         */
        private void setDeviceIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects byte strings that are not valid UTF-8 before decoding.
            checkByteStringIsUtf8(value);

            deviceId_ = value.toStringUtf8();
        }

        /**
         * Example: type 2 with an empty id writes the two bytes 0x08 0x02, because the empty
         * string is skipped; unknown fields follow.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (this.type_ != DeviceIdType.DEVICE_ID_TYPE_UNKNOWN.getNumber()) {
                output.writeEnum(1, this.type_);
            }
            if (!deviceId_.isEmpty()) {
                output.writeString(2, getDeviceId());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Example: type 1 and id "abc" give 2 + (1 + 1 + 3) = 7 bytes, which is cached in
         * memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (this.type_ != DeviceIdType.DEVICE_ID_TYPE_UNKNOWN.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, this.type_);
            }
            if (!deviceId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getDeviceId());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one DeviceId on its own; when nested in a Device, parsing instead goes through
         * readMessage with DeviceId.parser().
         */
        public static DeviceId parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DeviceId parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceId parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DeviceId parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceId parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DeviceId parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceId parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DeviceId parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceId parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceId parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceId parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DeviceId parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from the shared default instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DeviceId prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        /**
         * <pre>
         * 设备id
         * </pre>
         *
         * Protobuf type {@code DeviceId}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeviceId, Builder> implements
                DeviceIdOrBuilder {
            /**
             * Holds a DeviceId in `instance` and copies it before the first change.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>.DeviceIdType type = 1;</code>
             */
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * <code>.DeviceIdType type = 1;</code>
             */
            public Builder setTypeValue(int value) {
                // Copies, then stores the raw integer unchecked.
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <code>.DeviceIdType type = 1;</code>
             */
            @Override
            public DeviceIdType getType() {
                return instance.getType();
            }
            /**
             * <code>.DeviceIdType type = 1;</code>
             */
            public Builder setType(DeviceIdType value) {
                // Copies, then converts through getNumber, which throws for UNRECOGNIZED.
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>.DeviceIdType type = 1;</code>
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>string device_id = 2;</code>
             */
            @Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }
            /**
             * <code>string device_id = 2;</code>
             */
            @Override
            public ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }
            /**
             * <code>string device_id = 2;</code>
             */
            public Builder setDeviceId(
                    String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }
            /**
             * <code>string device_id = 2;</code>
             */
            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }
            /**
             * <code>string device_id = 2;</code>
             */
            public Builder setDeviceIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }
        }
        /**
         * Runtime dispatch for DeviceId, with one enum field and one string field.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke
                        method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DeviceId();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: one int and one immutable String.
                    return null;
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    DeviceId other = (DeviceId) arg1;
                    // Presence is "non-zero" for the enum and "non-empty" for the string; the
                    // visitor picks from these flags.
                    type_ = visitor.visitInt(type_ != 0, type_,
                            other.type_ != 0, other.type_);
                    deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
                            !other.deviceId_.isEmpty(), other.deviceId_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    // A null registry is refused before reading.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8, type stored as the raw enum integer.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    type_ = rawValue;
                                    break;
                                }
                                // Tag 18, device_id string, with a required UTF-8 check.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    deviceId_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Carries the partial DeviceId with the parse error; when nested, this
                            // propagates out through the enclosing Device's parse.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors are converted to the protocol exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after parsing; the data stays in this instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one shared parser; Device's parse of its entries also goes
                    // through this method, via parser().
                    com.google.protobuf.Parser<DeviceId> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceId.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(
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
        /**
         * Shared all-default DeviceId, the prototype for parsing and builders.
         */
        private static final DeviceId DEFAULT_INSTANCE;

        public static DeviceId getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<DeviceId> PARSER;

        /**
         * Used by Device when reading each tag-50 entry.
         */
        public static com.google.protobuf.Parser<DeviceId> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Created during class initialisation so parser() finds a prototype.
            DEFAULT_INSTANCE = new DeviceId();
        }
    }

    /**
     * <pre>
     * android / ios设备id
     * </pre>
     *
     * Protobuf enum {@code DeviceIdType}
     */
    public
    enum DeviceIdType implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>DEVICE_ID_TYPE_UNKNOWN = 0;</code>
         */
        DEVICE_ID_TYPE_UNKNOWN(0),
        /**
         * <code>DEVICE_ID_TYPE_ANDROID_IMEI = 1;</code>
         */
        DEVICE_ID_TYPE_ANDROID_IMEI(1),
        /**
         * <code>DEVICE_ID_TYPE_ANDROID_ID = 2;</code>
         */
        DEVICE_ID_TYPE_ANDROID_ID(2),
        /**
         * <code>DEVICE_ID_TYPE_IOS_IDFA = 3;</code>
         */
        DEVICE_ID_TYPE_IOS_IDFA(3),
        /**
         * Sentinel for numbers this enum does not define; getters return it when forNumber yields
         * null. It is never produced by forNumber, not even for -1, and has no wire number.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DEVICE_ID_TYPE_UNKNOWN = 0;</code>
         */
        public static final int DEVICE_ID_TYPE_UNKNOWN_VALUE = 0;
        /**
         * <code>DEVICE_ID_TYPE_ANDROID_IMEI = 1;</code>
         */
        public static final int DEVICE_ID_TYPE_ANDROID_IMEI_VALUE = 1;
        /**
         * <code>DEVICE_ID_TYPE_ANDROID_ID = 2;</code>
         */
        public static final int DEVICE_ID_TYPE_ANDROID_ID_VALUE = 2;
        /**
         * <code>DEVICE_ID_TYPE_IOS_IDFA = 3;</code>
         */
        public static final int DEVICE_ID_TYPE_IOS_IDFA_VALUE = 3;


        /**
         * Returns the wire number; it throws IllegalArgumentException for UNRECOGNIZED, which is
         * why the setters that take a constant reject it.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DeviceIdType valueOf(int value) {
            // Alias kept for older callers; it gives the same results as forNumber, including null
            // for unknown numbers.
            return forNumber(value);
        }

        /**
         * Maps 0 to 3 to constants and everything else to null; callers such as getType turn null
         * into UNRECOGNIZED.
         */
        public static DeviceIdType forNumber(int value) {
            switch (value) {
                case 0:
                    return DEVICE_ID_TYPE_UNKNOWN;
                case 1:
                    return DEVICE_ID_TYPE_ANDROID_IMEI;
                case 2:
                    return DEVICE_ID_TYPE_ANDROID_ID;
                case 3:
                    return DEVICE_ID_TYPE_IOS_IDFA;
                default:
                    return null;
            }
        }

        /**
         * Exposes the number-to-constant map to the runtime.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<DeviceIdType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Delegates to forNumber, so the runtime's lookups and direct lookups always agree.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                DeviceIdType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<
                        DeviceIdType>() {
                    public DeviceIdType findValueByNumber(int number) {
                        return DeviceIdType.forNumber(number);
                    }
                };

        /**
         * Wire number for this constant; -1 only for UNRECOGNIZED, which getNumber refuses to
         * return.
         */
        private final int value;

        /**
         * Each constant passes its wire number here, as listed above.
         */
        private DeviceIdType(int value) {
            this.value = value;
        }


    }

    /**
     * <pre>
     * 用户设备类型
     * </pre>
     *
     * Protobuf enum {@code DeviceType}
     */
    public
    enum DeviceType implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>DEVICE_UNKNOWN = 0;</code>
         */
        DEVICE_UNKNOWN(0),
        /**
         * <code>ANDROID_PHONE = 1;</code>
         */
        ANDROID_PHONE(1),
        /**
         * <code>ANDROID_PAD = 2;</code>
         */
        ANDROID_PAD(2),
        /**
         * <code>IOS_PHONE = 3;</code>
         */
        IOS_PHONE(3),
        /**
         * <code>IOS_PAD = 4;</code>
         */
        IOS_PAD(4),
        /**
         * <code>PC_WEB = 5;</code>
         */
        PC_WEB(5),
        /**
         * <code>PC_APP = 6;</code>
         */
        PC_APP(6),
        /**
         * <code>OTHER = 10;</code>
         */
        OTHER(10),
        /**
         * Returned by getDeviceType for any stored number without a constant, such as 7, 8 or 9;
         * getNumber throws for it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DEVICE_UNKNOWN = 0;</code>
         */
        public static final int DEVICE_UNKNOWN_VALUE = 0;
        /**
         * <code>ANDROID_PHONE = 1;</code>
         */
        public static final int ANDROID_PHONE_VALUE = 1;
        /**
         * <code>ANDROID_PAD = 2;</code>
         */
        public static final int ANDROID_PAD_VALUE = 2;
        /**
         * <code>IOS_PHONE = 3;</code>
         */
        public static final int IOS_PHONE_VALUE = 3;
        /**
         * <code>IOS_PAD = 4;</code>
         */
        public static final int IOS_PAD_VALUE = 4;
        /**
         * <code>PC_WEB = 5;</code>
         */
        public static final int PC_WEB_VALUE = 5;
        /**
         * <code>PC_APP = 6;</code>
         */
        public static final int PC_APP_VALUE = 6;
        /**
         * <code>OTHER = 10;</code>
         */
        public static final int OTHER_VALUE = 10;


        /**
         * Throws for UNRECOGNIZED, so a DeviceType obtained from getDeviceType cannot always be
         * fed back into setDeviceType; use the raw-value setter instead.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DeviceType valueOf(int value) {
            // Same mapping as forNumber, kept under the older name.
            return forNumber(value);
        }

        /**
         * Numbers 0 to 6 and 10 map to constants; 7, 8, 9 and anything else give null.
         */
        public static DeviceType forNumber(int value) {
            switch (value) {
                case 0:
                    return DEVICE_UNKNOWN;
                case 1:
                    return ANDROID_PHONE;
                case 2:
                    return ANDROID_PAD;
                case 3:
                    return IOS_PHONE;
                case 4:
                    return IOS_PAD;
                case 5:
                    return PC_WEB;
                case 6:
                    return PC_APP;
                case 10:
                    return OTHER;
                default:
                    return null;
            }
        }

        /**
         * Gives the runtime the lookup map for this enum.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<DeviceType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Resolves numbers by calling forNumber, so it shares its gaps and its null results.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                DeviceType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<
                        DeviceType>() {
                    public DeviceType findValueByNumber(int number) {
                        return DeviceType.forNumber(number);
                    }
                };

        /**
         * Wire number assigned to each constant.
         */
        private final int value;

        /**
         * Stores the number given in each constant's declaration.
         */
        private DeviceType(int value) {
            this.value = value;
        }


    }

    /**
     * <pre>
     * 性别
     * </pre>
     *
     * Protobuf enum {@code Gender}
     */
    public
    enum Gender implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>GENDER_UNKNOWN = 0;</code>
         */
        GENDER_UNKNOWN(0),
        /**
         * <code>MALE = 1;</code>
         */
        MALE(1),
        /**
         * <code>FEMALE = 2;</code>
         */
        FEMALE(2),
        /**
         * Stands in for any gender number other than 0, 1 or 2 that is read from the wire or set
         * as a raw value.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>GENDER_UNKNOWN = 0;</code>
         */
        public static final int GENDER_UNKNOWN_VALUE = 0;
        /**
         * <code>MALE = 1;</code>
         */
        public static final int MALE_VALUE = 1;
        /**
         * <code>FEMALE = 2;</code>
         */
        public static final int FEMALE_VALUE = 2;


        /**
         * Throws for UNRECOGNIZED; TokenSubject.setGender relies on this to refuse that constant.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Gender valueOf(int value) {
            // Older name for forNumber, with the same null for unknown numbers.
            return forNumber(value);
        }

        /**
         * Only 0, 1 and 2 map to constants; for example, 3 returns null, which getGender turns
         * into UNRECOGNIZED.
         */
        public static Gender forNumber(int value) {
            switch (value) {
                case 0:
                    return GENDER_UNKNOWN;
                case 1:
                    return MALE;
                case 2:
                    return FEMALE;
                default:
                    return null;
            }
        }

        /**
         * Returns the map the runtime uses to resolve Gender numbers.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<Gender>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Delegates to forNumber, so both lookups return the same constant or null.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Gender> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<
                        Gender>() {
                    public Gender findValueByNumber(int number) {
                        return Gender.forNumber(number);
                    }
                };

        /**
         * Wire number carried by each constant; -1 for UNRECOGNIZED only.
         */
        private final int value;

        /**
         * Stores the wire number from each constant's declaration.
         */
        private Gender(int value) {
            this.value = value;
        }


    }

}
