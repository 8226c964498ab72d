/*
 * Defines protocol buffer lite messages with a nested Builder and a read-only OrBuilder interface
 * for each: typed attribute trees, lists of them, named and versioned byte payloads, a class name
 * paired with bytes, a result code with description and bytes, and an empty message. Outside
 * parsing and merging, messages change only through their Builder, which calls copyOnWrite and
 * then a private setter on its working instance. Lists and maps inside a message are frozen when
 * building or parsing ends and are copied on the next write. Serialization runs writeTo and a
 * cached getSerializedSize over fields in ascending number, skips default scalars and appends
 * unknown fields kept from parsing. Parsing goes through static parseFrom overloads that pass the
 * shared default instance to the runtime, which calls dynamicMethod to create an instance, run the
 * tag loop in MERGE_FROM_STREAM and freeze the result.
 */
package com.solvovan;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat.FieldType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Groups the message types as nested classes; it holds no state of its own, and the private
 * constructor keeps it from being instantiated.
 */
public final class CommonProtocol {
    private CommonProtocol() {
    }

    /**
     * The body is empty because no message here declares extensions, so the registry passed in
     * comes back unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only contract shared by the message and its Builder, so code that only reads the
     * repeated AttributeData entries can accept either one.
     */
    public interface AttributeDataCollectionOrBuilder extends MessageLiteOrBuilder {

        List<AttributeData> getAttributeDataList();

        /**
         * The index must lie in 0..count-1; the list's own bounds check throws otherwise.
         */
        AttributeData getAttributeData(int index);

        /**
         * Returns 0 for an empty collection.
         */
        int getAttributeDataCount();
    }

    /**
     * Holds one repeated field, number 1, of AttributeData messages. The private mutators below
     * are reached only through Builder, which gives itself a private working instance before each
     * change.
     */
    public static final class AttributeDataCollection extends GeneratedMessageLite<AttributeDataCollection, AttributeDataCollection.Builder> implements AttributeDataCollectionOrBuilder {
        /**
         * Shared empty collection created in the static initializer; builders start from it and
         * the parse helpers hand it to the runtime as the prototype.
         */
        private static final AttributeDataCollection DEFAULT_INSTANCE;
        /**
         * Created lazily by GET_PARSER in dynamicMethod; volatile so the double-checked locking
         * there publishes a fully built parser to every thread.
         */
        private static volatile Parser<AttributeDataCollection> PARSER;
        /**
         * On the wire this field becomes tag 10, computed as (1 << 3) | 2, where 2 is the
         * length-delimited wire type used for nested messages.
         */
        public static final int ATTRIBUTE_DATA_FIELD_NUMBER = 1;
        /**
         * Starts as the shared empty list, which cannot be modified; every write path swaps in a
         * mutable copy first, through ensureAttributeDataIsMutable or the same check inside
         * MERGE_FROM_STREAM.
         */
        private Internal.ProtobufList<AttributeData> attributeData_ = emptyProtobufList();

        /**
         * Private so that instances come only from the static initializer, from
         * NEW_MUTABLE_INSTANCE in dynamicMethod, or through Builder.
         */
        private AttributeDataCollection() {
        }

        /**
         * Returns the field itself, with no copy or wrapper around it.
         */
        public List<AttributeData> getAttributeDataList() {
            return this.attributeData_;
        }

        /**
         * Same list object as getAttributeDataList, typed through the read-only OrBuilder
         * interface that AttributeData implements.
         */
        public List<? extends AttributeDataOrBuilder> getAttributeDataOrBuilderList() {
            return this.attributeData_;
        }

        /**
         * Reports the current list size; a new or default instance gives 0.
         */
        public int getAttributeDataCount() {
            return this.attributeData_.size();
        }

        /**
         * Leaves the bounds check to the list: with a count of 3, index 3 or -1 throws
         * IndexOutOfBoundsException.
         */
        public AttributeData getAttributeData(int index) {
            return this.attributeData_.get(index);
        }

        /**
         * Same element as getAttributeData(index); only the declared return type differs.
         */
        public AttributeDataOrBuilder getAttributeDataOrBuilder(int index) {
            return this.attributeData_.get(index);
        }

        /**
         * Copy-on-first-write guard: while the list is the shared empty one or has been frozen, it
         * is replaced by a mutable copy holding the same elements, so the frozen list itself is
         * never written. Later calls find the copy modifiable and do nothing.
         */
        private void ensureAttributeDataIsMutable() {
            if (!this.attributeData_.isModifiable()) {
                this.attributeData_ = mutableCopy(this.attributeData_);
            }
        }

        /**
         * The null check runs before the copy, so a rejected call leaves the field exactly as it
         * was; the index must lie in 0..size-1.
         */
        private void setAttributeData(int index, AttributeData value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureAttributeDataIsMutable();
                this.attributeData_.set(index, value);
            }
        }

        /**
         * Stores builderForValue.build() at index; there is no explicit null check, so a null
         * builder fails with NullPointerException on the build() call, after the list has been
         * made mutable.
         */
        private void setAttributeData(int index, AttributeData.Builder builderForValue) {
            this.ensureAttributeDataIsMutable();
            this.attributeData_.set(index, builderForValue.build());
        }

        /**
         * Appends at the end, so element order matches call order; with a list of size 2 the new
         * element lands at index 2.
         */
        private void addAttributeData(AttributeData value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureAttributeDataIsMutable();
                this.attributeData_.add(value);
            }
        }

        /**
         * Inserts at index and shifts later elements up by one; index may equal the size, which
         * appends, but anything larger throws.
         */
        private void addAttributeData(int index, AttributeData value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureAttributeDataIsMutable();
                this.attributeData_.add(index, value);
            }
        }

        /**
         * Appends the message built from builderForValue at the time of this call; later changes
         * to that builder do not reach the stored element.
         */
        private void addAttributeData(AttributeData.Builder builderForValue) {
            this.ensureAttributeDataIsMutable();
            this.attributeData_.add(builderForValue.build());
        }

        /**
         * Same index rule as addAttributeData(int, AttributeData): 0 through the current size.
         */
        private void addAttributeData(int index, AttributeData.Builder builderForValue) {
            this.ensureAttributeDataIsMutable();
            this.attributeData_.add(index, builderForValue.build());
        }

        /**
         * Appends every element of values in iteration order after the existing ones; an empty
         * iterable leaves the elements as they were.
         */
        private void addAllAttributeData(Iterable<? extends AttributeData> values) {
            this.ensureAttributeDataIsMutable();
            AbstractMessageLite.addAll(values, this.attributeData_);
        }

        /**
         * Replaces the field with the shared empty list rather than clearing in place, so a frozen
         * list needs no copy and stays untouched.
         */
        private void clearAttributeData() {
            this.attributeData_ = emptyProtobufList();
        }

        /**
         * Removes one element and shifts later ones down; for a list [a, b, c], index 1 leaves [a,
         * c].
         */
        private void removeAttributeData(int index) {
            this.ensureAttributeDataIsMutable();
            this.attributeData_.remove(index);
        }


        /**
         * Emits each element as a field-1 record in list order, each prefixed by its tag and
         * length, then replays unknown fields kept from parsing; the byte count must equal
         * getSerializedSize, which follows the same steps.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // One record per element: a list of three entries produces three separate field-1
            // records, each with its own tag.
            for (int i = 0; i < this.attributeData_.size(); ++i) {
                output.writeMessage(1, this.attributeData_.get(i));
            }

            // Unknown fields come last, behind the fields this code understands.
            this.unknownFields.writeTo(output);
        }

        /**
         * Sums the encoded size of every element plus unknown fields and caches it in
         * memoizedSerializedSize, where -1 means not yet computed; the cache relies on the list
         * not changing after the first call.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.attributeData_.size(); ++i) {
                    // computeMessageSize counts tag, length varint and body: an element whose body
                    // is 5 bytes costs 1 + 1 + 5 = 7 bytes.
                    size += CodedOutputStream.computeMessageSize(1, this.attributeData_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                // Stored so that later calls take the early return above.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Each parseFrom overload hands the shared default instance and the input to the runtime's
         * static helper, which fills a fresh instance through MERGE_FROM_STREAM in dynamicMethod
         * and freezes it; malformed input throws InvalidProtocolBufferException.
         */
        public static AttributeDataCollection parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is passed down to the nested AttributeData parsing; no field here is an
         * extension.
         */
        public static AttributeDataCollection parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * An empty ByteString parses to a collection with no elements, because readTag returns 0
         * at once.
         */
        public static AttributeDataCollection parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Same as the ByteString form, with the registry passed down to nested parsing.
         */
        public static AttributeDataCollection parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses the whole array as a single message.
         */
        public static AttributeDataCollection parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AttributeDataCollection parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message, so a stream holding several messages back to
         * back needs parseDelimitedFrom instead.
         */
        public static AttributeDataCollection parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Stream form that also forwards the registry to nested parsing.
         */
        public static AttributeDataCollection parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can
         * share one stream; it returns null when the stream is already at its end.
         */
        public static AttributeDataCollection parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Delimited read with the registry forwarded.
         */
        public static AttributeDataCollection parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the coded stream until a zero tag, an end-group tag or the stream's current
         * limit.
         */
        public static AttributeDataCollection parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Coded-stream read with the registry forwarded.
         */
        public static AttributeDataCollection parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Returns a Builder whose working instance starts empty; createBuilder obtains the builder
         * through NEW_BUILDER in dynamicMethod.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Starts a Builder and merges prototype into it, so the prototype's elements come first
         * and later adds append after them.
         */
        public static Builder newBuilder(AttributeDataCollection prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        // Runtime hook used by the lite protobuf library for building, merging and parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Each case serves one request kind from the runtime; GET_DEFAULT_INSTANCE and the end
            // of MERGE_FROM_STREAM both reach the shared return at the bottom.
            switch (method) {
                // A new empty instance, used by the runtime as a parse target and as builder
                // working copies.
                case NEW_MUTABLE_INSTANCE:
                    return new AttributeDataCollection();
                // Builders are created here so the runtime can make one without knowing the
                // concrete type.
                case NEW_BUILDER:
                    return new Builder();
                // The message has no required fields, so the initialization check succeeds without
                // inspecting anything by returning a non-null object.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes the list once building or parsing ends; later writes through
                // ensureAttributeDataIsMutable then copy instead of changing it.
                case MAKE_IMMUTABLE:
                    this.attributeData_.makeImmutable();
                    return null;
                // Merge step: the visitor combines this list with other's; a merge keeps this
                // instance's elements and appends other's, so [a] merged with [b, c] gives [a, b,
                // c].
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    AttributeDataCollection other = (AttributeDataCollection) arg1;
                    this.attributeData_ = visitor.visitList(this.attributeData_, other.attributeData_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Parse loop: reads one tag at a time and dispatches on it until a zero tag marks
                // the end of input or parseUnknownField meets an end-group tag.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Checked before any input is read, so the nested readMessage calls below
                    // always receive a registry.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }

                    boolean done = false;

                    while (!done) {
                        try {
                            // readTag returns 0 once input is exhausted; any non-zero value packs
                            // a field number and a wire type.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2. Each occurrence carries one
                                // element, so input with the tag twice yields two elements in
                                // arrival order.
                                case 10:
                                    // Same copy-on-first-write rule as
                                    // ensureAttributeDataIsMutable, so parsing into a frozen list
                                    // copies it first.
                                    if (!this.attributeData_.isModifiable()) {
                                        this.attributeData_ = mutableCopy(this.attributeData_);
                                    }

                                    // readMessage reads the length prefix, limits the stream to
                                    // that many bytes while AttributeData.parser() fills the
                                    // element, then restores the outer limit.
                                    this.attributeData_.add(input.readMessage(AttributeData.parser(), extensionRegistry));
                                    break;
                                // Unrecognised tags are stored in unknownFields and written back
                                // by writeTo, so they survive a parse and re-encode; a false
                                // return marks an end-group tag and ends the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so the parse error is
                            // wrapped, with the partly filled instance attached so the caller can
                            // see what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures become InvalidProtocolBufferException first, so
                            // callers that unwrap the RuntimeException find one exception type.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Reached on request and by falling through after the parse loop; the break leads
                // to the final return, so a parse answers with the default instance while the
                // parsed data stays in this instance.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized read keeps the common path
                    // lock-free, and the second check inside the lock stops two threads from each
                    // storing a parser.
                    if (PARSER == null) {
                        synchronized (AttributeDataCollection.class) {
                            if (PARSER == null) {
                                // This parser makes new instances from the default and fills them
                                // through MERGE_FROM_STREAM.
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                // Reports the cached initialization state as 1, meaning initialized; SET has
                // nothing to store because the answer never changes.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                // Any request kind not listed is unsupported for this message.
                default:
                    throw new UnsupportedOperationException();
            }

            // Common return for GET_DEFAULT_INSTANCE and for a completed parse.
            return DEFAULT_INSTANCE;
        }

        /**
         * The one shared default instance; it has no elements and must not be changed.
         */
        public static AttributeDataCollection getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * getParserForType goes through GET_PARSER in dynamicMethod, so every call returns the
         * same lazily created PARSER.
         */
        public static Parser<AttributeDataCollection> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Runs on class initialization, before any static method here can use
            // DEFAULT_INSTANCE.
            DEFAULT_INSTANCE = new AttributeDataCollection();
        }

        /**
         * Mutable builder for AttributeDataCollection. Each mutator first calls copyOnWrite, which
         * gives the builder a private copy of its working instance if build() has already handed
         * it out, then forwards to the instance's private method of the same name and returns this
         * for chaining.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AttributeDataCollection, Builder> implements AttributeDataCollectionOrBuilder {
            /**
             * The default instance is handed to the superclass, which derives the builder's
             * working instance from it.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Wrapped as unmodifiable so callers cannot change the working list while bypassing
             * copyOnWrite.
             */
            public List<AttributeData> getAttributeDataList() {
                return Collections.unmodifiableList(((AttributeDataCollection) this.instance).getAttributeDataList());
            }

            /**
             * Reads the working instance directly; reads make no copy.
             */
            public int getAttributeDataCount() {
                return ((AttributeDataCollection) this.instance).getAttributeDataCount();
            }

            /**
             * Same bounds rule as the message: index must be below getAttributeDataCount().
             */
            public AttributeData getAttributeData(int index) {
                return ((AttributeDataCollection) this.instance).getAttributeData(index);
            }

            /**
             * copyOnWrite comes first so a message already returned by build() keeps its list; a
             * null value then throws NullPointerException from the instance method.
             */
            public Builder setAttributeData(int index, AttributeData value) {
                this.copyOnWrite();
                ((AttributeDataCollection) this.instance).setAttributeData(index, value);
                return this;
            }

            /**
             * The builder argument is built during this call, so later changes to it do not show
             * in the list.
             */
            public Builder setAttributeData(int index, AttributeData.Builder builderForValue) {
                this.copyOnWrite();
                ((AttributeDataCollection) this.instance).setAttributeData(index, builderForValue);
                return this;
            }

            /**
             * Appends one element; calls chain, so
             * newBuilder().addAttributeData(a).addAttributeData(b).build() yields the list [a, b].
             */
            public Builder addAttributeData(AttributeData value) {
                this.copyOnWrite();
                ((AttributeDataCollection) this.instance).addAttributeData(value);
                return this;
            }

            /**
             * Inserts at index, which may range from 0 to the current count.
             */
            public Builder addAttributeData(int index, AttributeData value) {
                this.copyOnWrite();
                ((AttributeDataCollection) this.instance).addAttributeData(index, value);
                return this;
            }

            /**
             * Appends the message built from builderForValue.
             */
            public Builder addAttributeData(AttributeData.Builder builderForValue) {
                this.copyOnWrite();
                ((AttributeDataCollection) this.instance).addAttributeData(builderForValue);
                return this;
            }

            /**
             * Inserts the built message at index, shifting later elements up.
             */
            public Builder addAttributeData(int index, AttributeData.Builder builderForValue) {
                this.copyOnWrite();
                ((AttributeDataCollection) this.instance).addAttributeData(index, builderForValue);
                return this;
            }

            /**
             * Appends every element of values in iteration order after the existing ones.
             */
            public Builder addAllAttributeData(Iterable<? extends AttributeData> values) {
                this.copyOnWrite();
                ((AttributeDataCollection) this.instance).addAllAttributeData(values);
                return this;
            }

            /**
             * Resets the working list to empty; a message already built keeps its elements.
             */
            public Builder clearAttributeData() {
                this.copyOnWrite();
                ((AttributeDataCollection) this.instance).clearAttributeData();
                return this;
            }

            /**
             * Removes the element at index; an out-of-range index throws and leaves the elements
             * as they were.
             */
            public Builder removeAttributeData(int index) {
                this.copyOnWrite();
                ((AttributeDataCollection) this.instance).removeAttributeData(index);
                return this;
            }
        }
    }

    /**
     * Read-only contract for AttributeData and its Builder. For each of seven string-keyed maps it
     * offers a count, a key test, a map view, a lookup with a fallback and a lookup that throws on
     * a missing key; the implementations reject null keys.
     */
    public interface AttributeDataOrBuilder extends MessageLiteOrBuilder {

        /**
         * Number of string entries; a key can appear only once, since putting an existing key
         * replaces its value.
         */
        int getStringAttributeCount();

        boolean containsStringAttribute(String key);

        /**
         * Older name that returns the same map as getStringAttributeMap.
         */
        @Deprecated
        Map<String, String> getStringAttribute();

        Map<String, String> getStringAttributeMap();

        /**
         * Returns defaultValue only when key is absent; a present key wins even if its value
         * equals defaultValue.
         */
        String getStringAttributeOrDefault(String key, String defaultValue);

        /**
         * Implementations throw IllegalArgumentException when key is absent.
         */
        String getStringAttributeOrThrow(String key);

        int getIntegerAttributeCount();

        boolean containsIntegerAttribute(String key);

        @Deprecated
        Map<String, Integer> getIntegerAttribute();

        Map<String, Integer> getIntegerAttributeMap();

        /**
         * Returns the stored int, or defaultValue when the key is absent.
         */
        int getIntegerAttributeOrDefault(String key, int defaultValue);

        int getIntegerAttributeOrThrow(String key);

        int getFloatAttributeCount();

        boolean containsFloatAttribute(String key);

        @Deprecated
        Map<String, Float> getFloatAttribute();

        Map<String, Float> getFloatAttributeMap();

        float getFloatAttributeOrDefault(String key, float defaultValue);

        /**
         * Throws IllegalArgumentException for an absent key instead of returning a default.
         */
        float getFloatAttributeOrThrow(String key);

        int getDoubleAttributeCount();

        boolean containsDoubleAttribute(String key);

        @Deprecated
        Map<String, Double> getDoubleAttribute();

        Map<String, Double> getDoubleAttributeMap();

        double getDoubleAttributeOrDefault(String key, double defaultValue);

        /**
         * Same presence rule as the other OrThrow lookups.
         */
        double getDoubleAttributeOrThrow(String key);

        int getBooleanAttributeCount();

        boolean containsBooleanAttribute(String key);

        @Deprecated
        Map<String, Boolean> getBooleanAttribute();

        Map<String, Boolean> getBooleanAttributeMap();

        /**
         * A stored false is returned even when defaultValue is true, because presence is decided
         * by the key.
         */
        boolean getBooleanAttributeOrDefault(String key, boolean defaultValue);

        boolean getBooleanAttributeOrThrow(String key);

        int getLongAttributeCount();

        boolean containsLongAttribute(String key);

        @Deprecated
        Map<String, Long> getLongAttribute();

        Map<String, Long> getLongAttributeMap();

        long getLongAttributeOrDefault(String key, long defaultValue);

        long getLongAttributeOrThrow(String key);

        int getChildAttributeCount();

        boolean containsChildAttribute(String key);

        @Deprecated
        Map<String, AttributeData> getChildAttribute();

        Map<String, AttributeData> getChildAttributeMap();

        /**
         * The fallback may be any AttributeData, including the empty default instance.
         */
        AttributeData getChildAttributeOrDefault(String key, AttributeData defaultValue);

        AttributeData getChildAttributeOrThrow(String key);
    }

    /**
     * One node of a tree of typed attributes: seven maps numbered 1 to 7, each keyed by string,
     * hold string, int32, float, double, bool, int64 and nested AttributeData values, so a child
     * entry carries its own maps to any depth. Reads go through the internalGet accessors; the
     * private mutable accessors copy a frozen map before Builder changes it.
     */
    public static final class AttributeData extends GeneratedMessageLite<AttributeData, AttributeData.Builder> implements AttributeDataOrBuilder {
        /**
         * Empty node created in the static initializer; ChildAttributeDefaultEntryHolder also uses
         * it as the default child value.
         */
        private static final AttributeData DEFAULT_INSTANCE;
        /**
         * Lazily created in GET_PARSER under the same double-checked locking as the other message
         * types.
         */
        private static volatile Parser<AttributeData> PARSER;
        /**
         * Each map field starts as the shared empty map field and is swapped for a mutable copy on
         * first write, either by its internalGetMutable accessor or by the parse loop.
         */
        private MapFieldLite<String, String> stringAttribute_;
        private MapFieldLite<String, Integer> integerAttribute_;
        private MapFieldLite<String, Float> floatAttribute_;
        private MapFieldLite<String, Double> doubleAttribute_;
        private MapFieldLite<String, Boolean> booleanAttribute_;
        private MapFieldLite<String, Long> longAttribute_;
        /**
         * Values are AttributeData messages, which makes the type recursive.
         */
        private MapFieldLite<String, AttributeData> childAttribute_;
        /**
         * Field numbers 1 to 7 give tags 10, 18, 26, 34, 42, 50 and 58, computed as (n << 3) | 2,
         * since each map entry travels as a length-delimited entry message.
         */
        public static final int STRING_ATTRIBUTE_FIELD_NUMBER = 1;
        public static final int INTEGER_ATTRIBUTE_FIELD_NUMBER = 2;
        public static final int FLOAT_ATTRIBUTE_FIELD_NUMBER = 3;
        public static final int DOUBLE_ATTRIBUTE_FIELD_NUMBER = 4;
        public static final int BOOLEAN_ATTRIBUTE_FIELD_NUMBER = 5;
        public static final int LONG_ATTRIBUTE_FIELD_NUMBER = 6;
        public static final int CHILD_ATTRIBUTE_FIELD_NUMBER = 7;

        /**
         * All seven maps start as the shared empty map field, so a new instance allocates no map
         * until something is put into it.
         */
        private AttributeData() {
            this.stringAttribute_ = MapFieldLite.emptyMapField();
            this.integerAttribute_ = MapFieldLite.emptyMapField();
            this.floatAttribute_ = MapFieldLite.emptyMapField();
            this.doubleAttribute_ = MapFieldLite.emptyMapField();
            this.booleanAttribute_ = MapFieldLite.emptyMapField();
            this.longAttribute_ = MapFieldLite.emptyMapField();
            this.childAttribute_ = MapFieldLite.emptyMapField();
        }

        /**
         * Raw field for read paths; it may be frozen, so it is only read from here.
         */
        private MapFieldLite<String, String> internalGetStringAttribute() {
            return this.stringAttribute_;
        }

        /**
         * Copy-on-first-write: a frozen or shared map is replaced by a mutable copy with the same
         * entries and the copy is returned; a second call finds it mutable and returns it as is.
         */
        private MapFieldLite<String, String> internalGetMutableStringAttribute() {
            if (!this.stringAttribute_.isMutable()) {
                this.stringAttribute_ = this.stringAttribute_.mutableCopy();
            }

            return this.stringAttribute_;
        }

        /**
         * Counts the string entries; 0 for a new or default instance.
         */
        public int getStringAttributeCount() {
            return this.internalGetStringAttribute().size();
        }

        /**
         * A null key is rejected with NullPointerException instead of being looked up.
         */
        public boolean containsStringAttribute(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                return this.internalGetStringAttribute().containsKey(key);
            }
        }

        /**
         * Kept for older callers; returns exactly what getStringAttributeMap returns.
         */
        @Deprecated
        public Map<String, String> getStringAttribute() {
            return this.getStringAttributeMap();
        }

        /**
         * Wraps the field in an unmodifiable view, so writes through it throw
         * UnsupportedOperationException; changes go through Builder.
         */
        public Map<String, String> getStringAttributeMap() {
            return Collections.unmodifiableMap(this.internalGetStringAttribute());
        }

        /**
         * Looks the key up with containsKey and then get; for a map holding a to x, key a returns
         * x and key b returns defaultValue.
         */
        public String getStringAttributeOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, String> map = this.internalGetStringAttribute();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
        }

        /**
         * Throws IllegalArgumentException, with no message, when the key is missing; otherwise
         * returns the stored string.
         */
        public String getStringAttributeOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, String> map = this.internalGetStringAttribute();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                } else {
                    return map.get(key);
                }
            }
        }

        /**
         * Writable map for Builder's put, remove and clear; Builder calls copyOnWrite before
         * reaching it.
         */
        private Map<String, String> getMutableStringAttributeMap() {
            return this.internalGetMutableStringAttribute();
        }

        /**
         * Raw int32 map field, read without copying.
         */
        private MapFieldLite<String, Integer> internalGetIntegerAttribute() {
            return this.integerAttribute_;
        }

        /**
         * Same copy-on-first-write rule as the string map.
         */
        private MapFieldLite<String, Integer> internalGetMutableIntegerAttribute() {
            if (!this.integerAttribute_.isMutable()) {
                this.integerAttribute_ = this.integerAttribute_.mutableCopy();
            }

            return this.integerAttribute_;
        }

        /**
         * Number of int32 entries.
         */
        public int getIntegerAttributeCount() {
            return this.internalGetIntegerAttribute().size();
        }

        /**
         * Null keys throw NullPointerException before the map is touched.
         */
        public boolean containsIntegerAttribute(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                return this.internalGetIntegerAttribute().containsKey(key);
            }
        }

        /**
         * Alias of getIntegerAttributeMap for older callers.
         */
        @Deprecated
        public Map<String, Integer> getIntegerAttribute() {
            return this.getIntegerAttributeMap();
        }

        /**
         * Read-only view of the int32 map; values come back boxed as Integer.
         */
        public Map<String, Integer> getIntegerAttributeMap() {
            return Collections.unmodifiableMap(this.internalGetIntegerAttribute());
        }

        /**
         * The boxed Integer from the map is unboxed to int; for a map holding n to 5, key n
         * returns 5 and key m returns defaultValue.
         */
        public int getIntegerAttributeOrDefault(String key, int defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, Integer> map = this.internalGetIntegerAttribute();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
        }

        /**
         * Missing keys throw IllegalArgumentException; present keys return the unboxed value.
         */
        public int getIntegerAttributeOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, Integer> map = this.internalGetIntegerAttribute();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                } else {
                    return map.get(key);
                }
            }
        }

        /**
         * Writable int32 map, reached only from Builder after copyOnWrite.
         */
        private Map<String, Integer> getMutableIntegerAttributeMap() {
            return this.internalGetMutableIntegerAttribute();
        }

        /**
         * Raw float map field.
         */
        private MapFieldLite<String, Float> internalGetFloatAttribute() {
            return this.floatAttribute_;
        }

        /**
         * Copies the float map before its first change, as for the other maps.
         */
        private MapFieldLite<String, Float> internalGetMutableFloatAttribute() {
            if (!this.floatAttribute_.isMutable()) {
                this.floatAttribute_ = this.floatAttribute_.mutableCopy();
            }

            return this.floatAttribute_;
        }

        /**
         * Number of float entries.
         */
        public int getFloatAttributeCount() {
            return this.internalGetFloatAttribute().size();
        }

        /**
         * Rejects null keys before the lookup.
         */
        public boolean containsFloatAttribute(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                return this.internalGetFloatAttribute().containsKey(key);
            }
        }

        /**
         * Older name for getFloatAttributeMap.
         */
        @Deprecated
        public Map<String, Float> getFloatAttribute() {
            return this.getFloatAttributeMap();
        }

        /**
         * Unmodifiable view of the float map.
         */
        public Map<String, Float> getFloatAttributeMap() {
            return Collections.unmodifiableMap(this.internalGetFloatAttribute());
        }

        /**
         * Unboxes the stored Float; an absent key yields defaultValue, for instance 1.5f when that
         * is passed.
         */
        public float getFloatAttributeOrDefault(String key, float defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, Float> map = this.internalGetFloatAttribute();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
        }

        /**
         * Throws IllegalArgumentException for an absent key.
         */
        public float getFloatAttributeOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, Float> map = this.internalGetFloatAttribute();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                } else {
                    return map.get(key);
                }
            }
        }

        /**
         * Writable float map used by Builder.
         */
        private Map<String, Float> getMutableFloatAttributeMap() {
            return this.internalGetMutableFloatAttribute();
        }

        /**
         * Raw double map field.
         */
        private MapFieldLite<String, Double> internalGetDoubleAttribute() {
            return this.doubleAttribute_;
        }

        /**
         * Copy-on-first-write for the double map.
         */
        private MapFieldLite<String, Double> internalGetMutableDoubleAttribute() {
            if (!this.doubleAttribute_.isMutable()) {
                this.doubleAttribute_ = this.doubleAttribute_.mutableCopy();
            }

            return this.doubleAttribute_;
        }

        /**
         * Number of double entries.
         */
        public int getDoubleAttributeCount() {
            return this.internalGetDoubleAttribute().size();
        }

        /**
         * Null keys are rejected before the lookup.
         */
        public boolean containsDoubleAttribute(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                return this.internalGetDoubleAttribute().containsKey(key);
            }
        }

        /**
         * Older name for getDoubleAttributeMap.
         */
        @Deprecated
        public Map<String, Double> getDoubleAttribute() {
            return this.getDoubleAttributeMap();
        }

        /**
         * Unmodifiable view of the double map.
         */
        public Map<String, Double> getDoubleAttributeMap() {
            return Collections.unmodifiableMap(this.internalGetDoubleAttribute());
        }

        /**
         * A stored 0.0 is still returned in place of defaultValue, because presence is decided by
         * containsKey, not by the value.
         */
        public double getDoubleAttributeOrDefault(String key, double defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, Double> map = this.internalGetDoubleAttribute();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
        }

        /**
         * An absent key throws IllegalArgumentException.
         */
        public double getDoubleAttributeOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, Double> map = this.internalGetDoubleAttribute();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                } else {
                    return map.get(key);
                }
            }
        }

        /**
         * Writable double map used by Builder.
         */
        private Map<String, Double> getMutableDoubleAttributeMap() {
            return this.internalGetMutableDoubleAttribute();
        }

        /**
         * Raw bool map field.
         */
        private MapFieldLite<String, Boolean> internalGetBooleanAttribute() {
            return this.booleanAttribute_;
        }

        /**
         * Copy-on-first-write for the bool map.
         */
        private MapFieldLite<String, Boolean> internalGetMutableBooleanAttribute() {
            if (!this.booleanAttribute_.isMutable()) {
                this.booleanAttribute_ = this.booleanAttribute_.mutableCopy();
            }

            return this.booleanAttribute_;
        }

        /**
         * Number of bool entries.
         */
        public int getBooleanAttributeCount() {
            return this.internalGetBooleanAttribute().size();
        }

        /**
         * Null keys are rejected.
         */
        public boolean containsBooleanAttribute(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                return this.internalGetBooleanAttribute().containsKey(key);
            }
        }

        /**
         * Older name for getBooleanAttributeMap.
         */
        @Deprecated
        public Map<String, Boolean> getBooleanAttribute() {
            return this.getBooleanAttributeMap();
        }

        /**
         * Unmodifiable view of the bool map.
         */
        public Map<String, Boolean> getBooleanAttributeMap() {
            return Collections.unmodifiableMap(this.internalGetBooleanAttribute());
        }

        /**
         * A stored false comes back as false even when defaultValue is true, since presence is
         * tested with containsKey.
         */
        public boolean getBooleanAttributeOrDefault(String key, boolean defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, Boolean> map = this.internalGetBooleanAttribute();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
        }

        /**
         * An absent key throws IllegalArgumentException.
         */
        public boolean getBooleanAttributeOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, Boolean> map = this.internalGetBooleanAttribute();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                } else {
                    return map.get(key);
                }
            }
        }

        /**
         * Writable bool map used by Builder.
         */
        private Map<String, Boolean> getMutableBooleanAttributeMap() {
            return this.internalGetMutableBooleanAttribute();
        }

        /**
         * Raw int64 map field.
         */
        private MapFieldLite<String, Long> internalGetLongAttribute() {
            return this.longAttribute_;
        }

        /**
         * Copy-on-first-write for the int64 map.
         */
        private MapFieldLite<String, Long> internalGetMutableLongAttribute() {
            if (!this.longAttribute_.isMutable()) {
                this.longAttribute_ = this.longAttribute_.mutableCopy();
            }

            return this.longAttribute_;
        }

        /**
         * Number of int64 entries.
         */
        public int getLongAttributeCount() {
            return this.internalGetLongAttribute().size();
        }

        /**
         * Null keys are rejected.
         */
        public boolean containsLongAttribute(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                return this.internalGetLongAttribute().containsKey(key);
            }
        }

        /**
         * Older name for getLongAttributeMap.
         */
        @Deprecated
        public Map<String, Long> getLongAttribute() {
            return this.getLongAttributeMap();
        }

        /**
         * Unmodifiable view of the int64 map.
         */
        public Map<String, Long> getLongAttributeMap() {
            return Collections.unmodifiableMap(this.internalGetLongAttribute());
        }

        /**
         * Values are full 64-bit; for a map holding t to 1000000000000L, key t returns that value
         * unchanged.
         */
        public long getLongAttributeOrDefault(String key, long defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, Long> map = this.internalGetLongAttribute();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
        }

        /**
         * An absent key throws IllegalArgumentException.
         */
        public long getLongAttributeOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, Long> map = this.internalGetLongAttribute();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                } else {
                    return map.get(key);
                }
            }
        }

        /**
         * Writable int64 map used by Builder.
         */
        private Map<String, Long> getMutableLongAttributeMap() {
            return this.internalGetMutableLongAttribute();
        }

        /**
         * Raw child map field whose values are nested nodes.
         */
        private MapFieldLite<String, AttributeData> internalGetChildAttribute() {
            return this.childAttribute_;
        }

        /**
         * Copy-on-first-write for the child map; only the map is copied here, the nested messages
         * are the same objects.
         */
        private MapFieldLite<String, AttributeData> internalGetMutableChildAttribute() {
            if (!this.childAttribute_.isMutable()) {
                this.childAttribute_ = this.childAttribute_.mutableCopy();
            }

            return this.childAttribute_;
        }

        /**
         * Number of direct children; entries deeper in the tree are not counted.
         */
        public int getChildAttributeCount() {
            return this.internalGetChildAttribute().size();
        }

        /**
         * Null keys are rejected.
         */
        public boolean containsChildAttribute(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                return this.internalGetChildAttribute().containsKey(key);
            }
        }

        /**
         * Older name for getChildAttributeMap.
         */
        @Deprecated
        public Map<String, AttributeData> getChildAttribute() {
            return this.getChildAttributeMap();
        }

        /**
         * Unmodifiable view of the direct children.
         */
        public Map<String, AttributeData> getChildAttributeMap() {
            return Collections.unmodifiableMap(this.internalGetChildAttribute());
        }

        /**
         * Returns the nested message stored under key; defaultValue is returned as given, with no
         * null check on it.
         */
        public AttributeData getChildAttributeOrDefault(String key, AttributeData defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, AttributeData> map = this.internalGetChildAttribute();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
        }

        /**
         * Missing keys throw IllegalArgumentException; present keys return the nested message.
         */
        public AttributeData getChildAttributeOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, AttributeData> map = this.internalGetChildAttribute();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                } else {
                    return map.get(key);
                }
            }
        }

        /**
         * Writable child map used by Builder.
         */
        private Map<String, AttributeData> getMutableChildAttributeMap() {
            return this.internalGetMutableChildAttribute();
        }

        /**
         * Writes the seven maps in field order 1 to 7, each entry as its own tagged,
         * length-delimited entry message holding the key as field 1 and the value as field 2, in
         * each map's iteration order, then appends unknown fields; getSerializedSize must count
         * the same records.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            for (Map.Entry<String, String> entry : this.internalGetStringAttribute().entrySet()) {
                // Worked size: the string entry a to b becomes tag 10, length 6, then a 3-byte key
                // record and a 3-byte value record, 8 bytes in all.
                StringAttributeDefaultEntryHolder.defaultEntry.serializeTo(output, 1, entry.getKey(), entry.getValue());
            }

            for (Map.Entry<String, Integer> entry : this.internalGetIntegerAttribute().entrySet()) {
                // An int32 entry n to 5 has a 3-byte key record and a 2-byte value record (tag
                // plus one-byte varint), so with tag 18 and a length byte it takes 7 bytes.
                IntegerAttributeDefaultEntryHolder.defaultEntry.serializeTo(output, 2, entry.getKey(), entry.getValue());
            }

            for (Map.Entry<String, Float> entry : this.internalGetFloatAttribute().entrySet()) {
                // Float values are fixed 4-byte fields, so every value record here is 5 bytes
                // whatever the number.
                FloatAttributeDefaultEntryHolder.defaultEntry.serializeTo(output, 3, entry.getKey(), entry.getValue());
            }

            for (Map.Entry<String, Double> entry : this.internalGetDoubleAttribute().entrySet()) {
                // Double values are fixed 8-byte fields, giving 9-byte value records.
                DoubleAttributeDefaultEntryHolder.defaultEntry.serializeTo(output, 4, entry.getKey(), entry.getValue());
            }

            for (Map.Entry<String, Boolean> entry : this.internalGetBooleanAttribute().entrySet()) {
                // Bool values encode as a one-byte varint, so each value record is 2 bytes.
                BooleanAttributeDefaultEntryHolder.defaultEntry.serializeTo(output, 5, entry.getKey(), entry.getValue());
            }

            for (Map.Entry<String, Long> entry : this.internalGetLongAttribute().entrySet()) {
                // Long values are varints: small ones take one byte, negative ones the full 10
                // bytes.
                LongAttributeDefaultEntryHolder.defaultEntry.serializeTo(output, 6, entry.getKey(), entry.getValue());
            }

            for (Map.Entry<String, AttributeData> entry : this.internalGetChildAttribute().entrySet()) {
                // Each child value is written as a nested message inside its entry, so the whole
                // subtree below it is serialized here, recursively.
                ChildAttributeDefaultEntryHolder.defaultEntry.serializeTo(output, 7, entry.getKey(), entry.getValue());
            }

            // Unknown fields from parsing are written after all seven maps.
            this.unknownFields.writeTo(output);
        }

        /**
         * Adds, map by map in the same order as writeTo, the size of every entry record plus
         * unknown fields, and caches the total; -1 in memoizedSerializedSize means not computed
         * yet.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (Map.Entry<String, String> entry : this.internalGetStringAttribute().entrySet()) {
                    // computeMessageSize counts the outer tag and length prefix as well as the
                    // entry body, matching what serializeTo writes.
                    size += StringAttributeDefaultEntryHolder.defaultEntry.computeMessageSize(1, entry.getKey(), entry.getValue());
                }

                for (Map.Entry<String, Integer> entry : this.internalGetIntegerAttribute().entrySet()) {
                    // The entry n to 5 adds 7 bytes here, as traced in writeTo.
                    size += IntegerAttributeDefaultEntryHolder.defaultEntry.computeMessageSize(2, entry.getKey(), entry.getValue());
                }

                for (Map.Entry<String, Float> entry : this.internalGetFloatAttribute().entrySet()) {
                    size += FloatAttributeDefaultEntryHolder.defaultEntry.computeMessageSize(3, entry.getKey(), entry.getValue());
                }

                for (Map.Entry<String, Double> entry : this.internalGetDoubleAttribute().entrySet()) {
                    size += DoubleAttributeDefaultEntryHolder.defaultEntry.computeMessageSize(4, entry.getKey(), entry.getValue());
                }

                for (Map.Entry<String, Boolean> entry : this.internalGetBooleanAttribute().entrySet()) {
                    size += BooleanAttributeDefaultEntryHolder.defaultEntry.computeMessageSize(5, entry.getKey(), entry.getValue());
                }

                for (Map.Entry<String, Long> entry : this.internalGetLongAttribute().entrySet()) {
                    size += LongAttributeDefaultEntryHolder.defaultEntry.computeMessageSize(6, entry.getKey(), entry.getValue());
                }

                for (Map.Entry<String, AttributeData> entry : this.internalGetChildAttribute().entrySet()) {
                    // Child sizes recurse into each nested AttributeData's own getSerializedSize,
                    // which caches its result the same way.
                    size += ChildAttributeDefaultEntryHolder.defaultEntry.computeMessageSize(7, entry.getKey(), entry.getValue());
                }

                size += this.unknownFields.getSerializedSize();
                // Cached so later calls take the early return; this relies on the maps not
                // changing after the first call.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Parses a whole buffer as one AttributeData; the runtime fills a fresh instance through
         * MERGE_FROM_STREAM and freezes it before returning.
         */
        public static AttributeData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is passed down to child entry parsing; no field here is an extension.
         */
        public static AttributeData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Empty input yields an instance with seven empty maps.
         */
        public static AttributeData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * ByteString form with the registry forwarded.
         */
        public static AttributeData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Malformed bytes throw InvalidProtocolBufferException instead of returning a partial
         * message.
         */
        public static AttributeData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Array form with the registry forwarded.
         */
        public static AttributeData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Consumes the stream to its end as a single message.
         */
        public static AttributeData parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Stream form with the registry forwarded.
         */
        public static AttributeData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed form: reads a varint size, then that many bytes; null when the stream is
         * already at its end.
         */
        public static AttributeData parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Delimited read with the registry forwarded.
         */
        public static AttributeData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Stops at a zero tag, an end-group tag or the stream's current limit.
         */
        public static AttributeData parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Coded-stream read with the registry forwarded.
         */
        public static AttributeData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Returns a Builder over an empty working instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Builder preloaded by merging prototype, so its entries are present and later puts
         * overwrite matching keys.
         */
        public static Builder newBuilder(AttributeData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        // Runtime hook used by the lite protobuf library for building, merging and parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Same request dispatch as the other message types, extended to seven map fields.
            switch (method) {
                // Fresh instance with seven empty maps.
                case NEW_MUTABLE_INSTANCE:
                    return new AttributeData();
                case NEW_BUILDER:
                    return new Builder();
                // No required fields, so the check passes unconditionally.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes all seven maps once building or parsing completes; later writes copy
                // first through the internalGetMutable accessors or the parse loop's own check.
                case MAKE_IMMUTABLE:
                    this.stringAttribute_.makeImmutable();
                    this.integerAttribute_.makeImmutable();
                    this.floatAttribute_.makeImmutable();
                    this.doubleAttribute_.makeImmutable();
                    this.booleanAttribute_.makeImmutable();
                    this.longAttribute_.makeImmutable();
                    this.childAttribute_.makeImmutable();
                    return null;
                // Merge step: each of the seven maps is combined with the same map of other; on a
                // shared key other's value replaces this one, so a to 1 merged with a to 2 and b
                // to 3 gives a to 2 and b to 3.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    AttributeData other = (AttributeData) arg1;
                    this.stringAttribute_ = visitor.visitMap(this.stringAttribute_, other.internalGetStringAttribute());
                    this.integerAttribute_ = visitor.visitMap(this.integerAttribute_, other.internalGetIntegerAttribute());
                    this.floatAttribute_ = visitor.visitMap(this.floatAttribute_, other.internalGetFloatAttribute());
                    this.doubleAttribute_ = visitor.visitMap(this.doubleAttribute_, other.internalGetDoubleAttribute());
                    this.booleanAttribute_ = visitor.visitMap(this.booleanAttribute_, other.internalGetBooleanAttribute());
                    this.longAttribute_ = visitor.visitMap(this.longAttribute_, other.internalGetLongAttribute());
                    this.childAttribute_ = visitor.visitMap(this.childAttribute_, other.internalGetChildAttribute());
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Parse loop: each tag selects one map and each occurrence adds one entry, so a
                // map with three entries arrives as three records carrying the same tag.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Rejected up front so the entry parsers below always receive a registry.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }

                    boolean done = false;

                    while (!done) {
                        try {
                            // A tag of 0 means the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10: field 1, the string map.
                                case 10:
                                    // Copy-on-first-write before the entry is added, as in
                                    // internalGetMutableStringAttribute.
                                    if (!this.stringAttribute_.isMutable()) {
                                        this.stringAttribute_ = this.stringAttribute_.mutableCopy();
                                    }

                                    // parseInto reads one length-delimited entry and puts its key
                                    // and value into the map; a key already present takes the
                                    // later value, so entries a to x then a to y leave a to y. A
                                    // key or value missing from the entry takes the holder's
                                    // default.
                                    StringAttributeDefaultEntryHolder.defaultEntry.parseInto(this.stringAttribute_, input, extensionRegistry);
                                    break;
                                // Tag 18: field 2, the int32 map.
                                case 18:
                                    if (!this.integerAttribute_.isMutable()) {
                                        this.integerAttribute_ = this.integerAttribute_.mutableCopy();
                                    }

                                    IntegerAttributeDefaultEntryHolder.defaultEntry.parseInto(this.integerAttribute_, input, extensionRegistry);
                                    break;
                                // Tag 26: field 3, the float map.
                                case 26:
                                    if (!this.floatAttribute_.isMutable()) {
                                        this.floatAttribute_ = this.floatAttribute_.mutableCopy();
                                    }

                                    FloatAttributeDefaultEntryHolder.defaultEntry.parseInto(this.floatAttribute_, input, extensionRegistry);
                                    break;
                                // Tag 34: field 4, the double map.
                                case 34:
                                    if (!this.doubleAttribute_.isMutable()) {
                                        this.doubleAttribute_ = this.doubleAttribute_.mutableCopy();
                                    }

                                    DoubleAttributeDefaultEntryHolder.defaultEntry.parseInto(this.doubleAttribute_, input, extensionRegistry);
                                    break;
                                // Tag 42: field 5, the bool map.
                                case 42:
                                    if (!this.booleanAttribute_.isMutable()) {
                                        this.booleanAttribute_ = this.booleanAttribute_.mutableCopy();
                                    }

                                    BooleanAttributeDefaultEntryHolder.defaultEntry.parseInto(this.booleanAttribute_, input, extensionRegistry);
                                    break;
                                // Tag 50: field 6, the int64 map.
                                case 50:
                                    if (!this.longAttribute_.isMutable()) {
                                        this.longAttribute_ = this.longAttribute_.mutableCopy();
                                    }

                                    LongAttributeDefaultEntryHolder.defaultEntry.parseInto(this.longAttribute_, input, extensionRegistry);
                                    break;
                                // Tag 58: field 7, the child map; each entry's value is parsed as
                                // a nested AttributeData, recursing for deeper levels.
                                case 58:
                                    if (!this.childAttribute_.isMutable()) {
                                        this.childAttribute_ = this.childAttribute_.mutableCopy();
                                    }

                                    ChildAttributeDefaultEntryHolder.defaultEntry.parseInto(this.childAttribute_, input, extensionRegistry);
                                    break;
                                // Unrecognised tags are kept in unknownFields for writeTo; a false
                                // return means an end-group tag and stops the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod cannot throw checked exceptions; the
                            // partly filled instance is attached to the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors become InvalidProtocolBufferException so callers
                            // unwrap a single type.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Entered on request and by falling through after parsing; the break leads to the
                // final return of DEFAULT_INSTANCE while the parsed entries stay in this instance.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation of the shared parser; the lock makes sure only one
                    // instance is ever stored.
                    if (PARSER == null) {
                        synchronized (AttributeData.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                // 1 marks the message as initialized; SET below has nothing to record.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                // Unlisted request kinds are unsupported.
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        /**
         * Shared empty node, also the default value for child entries.
         */
        public static AttributeData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns PARSER through GET_PARSER, creating it on first use.
         */
        public static Parser<AttributeData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Assigned on class initialization; ChildAttributeDefaultEntryHolder reads it through
            // getDefaultInstance.
            DEFAULT_INSTANCE = new AttributeData();
        }

        /**
         * Layout of a child map entry: a string key as field 1 defaulting to the empty string and
         * an AttributeData value as field 2 defaulting to the empty node. As a separate nested
         * class it is initialized on first use during serializing or parsing, once AttributeData's
         * own initialization has set DEFAULT_INSTANCE.
         */
        private static final class ChildAttributeDefaultEntryHolder {
            static final MapEntryLite<String, AttributeData> defaultEntry;

            static {
                // The defaults fill in an entry whose key or value is absent on the wire.
                defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, AttributeData.getDefaultInstance());
            }
        }

        /**
         * Int64 entry layout: string key, long value.
         */
        private static final class LongAttributeDefaultEntryHolder {
            static final MapEntryLite<String, Long> defaultEntry;

            static {
                // An entry that omits its value parses as 0L.
                defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.INT64, 0L);
            }
        }

        /**
         * Bool entry layout; a missing value parses as false.
         */
        private static final class BooleanAttributeDefaultEntryHolder {
            static final MapEntryLite<String, Boolean> defaultEntry;

            static {
                defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.BOOL, false);
            }
        }

        /**
         * Double entry layout; a missing value parses as 0.0.
         */
        private static final class DoubleAttributeDefaultEntryHolder {
            static final MapEntryLite<String, Double> defaultEntry;

            static {
                defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.DOUBLE, 0.0D);
            }
        }

        /**
         * Float entry layout; a missing value parses as 0.0f.
         */
        private static final class FloatAttributeDefaultEntryHolder {
            static final MapEntryLite<String, Float> defaultEntry;

            static {
                defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.FLOAT, 0.0F);
            }
        }

        /**
         * Int32 entry layout; a missing value parses as 0.
         */
        private static final class IntegerAttributeDefaultEntryHolder {
            static final MapEntryLite<String, Integer> defaultEntry;

            static {
                defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.INT32, 0);
            }
        }

        /**
         * String entry layout; a missing key or a missing value parses as the empty string.
         */
        private static final class StringAttributeDefaultEntryHolder {
            static final MapEntryLite<String, String> defaultEntry;

            static {
                defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.STRING, "");
            }
        }

        /**
         * Mutable builder for AttributeData. For each map it adds clear, remove, put and putAll;
         * every change calls copyOnWrite and then the instance's private mutable map accessor,
         * which also copies the map if it is frozen, while reads go straight to the working
         * instance.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AttributeData, Builder> implements AttributeDataOrBuilder {
            /**
             * Hands the default to the superclass, which derives the working instance from it.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Counts through the instance's unmodifiable view without copying anything.
             */
            public int getStringAttributeCount() {
                return ((AttributeData) this.instance).getStringAttributeMap().size();
            }

            /**
             * Null keys throw before the working instance is consulted.
             */
            public boolean containsStringAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    return ((AttributeData) this.instance).getStringAttributeMap().containsKey(key);
                }
            }

            /**
             * Empties the string map of the working instance; a message already built keeps its
             * entries.
             */
            public Builder clearStringAttribute() {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableStringAttributeMap().clear();
                return this;
            }

            /**
             * The null check precedes copyOnWrite, so a rejected call changes nothing; removing an
             * absent key is a no-op.
             */
            public Builder removeStringAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableStringAttributeMap().remove(key);
                    return this;
                }
            }

            /**
             * Deprecated alias of getStringAttributeMap.
             */
            @Deprecated
            public Map<String, String> getStringAttribute() {
                return this.getStringAttributeMap();
            }

            /**
             * Read-only; writes must go through put or remove so that copyOnWrite runs.
             */
            public Map<String, String> getStringAttributeMap() {
                return Collections.unmodifiableMap(((AttributeData) this.instance).getStringAttributeMap());
            }

            /**
             * Same lookup as the message: a present key wins, an absent key returns defaultValue.
             */
            public String getStringAttributeOrDefault(String key, String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, String> map = ((AttributeData) this.instance).getStringAttributeMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
            }

            /**
             * Absent keys throw IllegalArgumentException.
             */
            public String getStringAttributeOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, String> map = ((AttributeData) this.instance).getStringAttributeMap();
                    if (!map.containsKey(key)) {
                        throw new IllegalArgumentException();
                    } else {
                        return map.get(key);
                    }
                }
            }

            /**
             * Both key and value are checked before copyOnWrite, so a rejected pair leaves the
             * builder unchanged; an existing key has its value replaced, so putting a to x then a
             * to y leaves one entry a to y.
             */
            public Builder putStringAttribute(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableStringAttributeMap().put(key, value);
                    return this;
                }
            }

            /**
             * Adds every entry of values, replacing the values of keys already present; the
             * entries go to the map's putAll with no per-entry check here.
             */
            public Builder putAllStringAttribute(Map<String, String> values) {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableStringAttributeMap().putAll(values);
                return this;
            }

            /**
             * Number of int32 entries in the working instance.
             */
            public int getIntegerAttributeCount() {
                return ((AttributeData) this.instance).getIntegerAttributeMap().size();
            }

            /**
             * Null keys are rejected.
             */
            public boolean containsIntegerAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    return ((AttributeData) this.instance).getIntegerAttributeMap().containsKey(key);
                }
            }

            /**
             * Removes every int32 entry from the working instance.
             */
            public Builder clearIntegerAttribute() {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableIntegerAttributeMap().clear();
                return this;
            }

            /**
             * Null checked before copying; an absent key is ignored.
             */
            public Builder removeIntegerAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableIntegerAttributeMap().remove(key);
                    return this;
                }
            }

            /**
             * Deprecated alias of getIntegerAttributeMap.
             */
            @Deprecated
            public Map<String, Integer> getIntegerAttribute() {
                return this.getIntegerAttributeMap();
            }

            /**
             * Read-only view of the int32 map.
             */
            public Map<String, Integer> getIntegerAttributeMap() {
                return Collections.unmodifiableMap(((AttributeData) this.instance).getIntegerAttributeMap());
            }

            /**
             * Absent key returns defaultValue; a present key returns the unboxed value.
             */
            public int getIntegerAttributeOrDefault(String key, int defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, Integer> map = ((AttributeData) this.instance).getIntegerAttributeMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
            }

            /**
             * Throws IllegalArgumentException for an absent key.
             */
            public int getIntegerAttributeOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, Integer> map = ((AttributeData) this.instance).getIntegerAttributeMap();
                    if (!map.containsKey(key)) {
                        throw new IllegalArgumentException();
                    } else {
                        return map.get(key);
                    }
                }
            }

            /**
             * value is a primitive int, so only the key needs a null check; it is boxed on
             * insertion and replaces any earlier value for the key.
             */
            public Builder putIntegerAttribute(String key, int value) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableIntegerAttributeMap().put(key, value);
                    return this;
                }
            }

            /**
             * Merges all pairs into the int32 map; duplicate keys take the new value.
             */
            public Builder putAllIntegerAttribute(Map<String, Integer> values) {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableIntegerAttributeMap().putAll(values);
                return this;
            }

            /**
             * Number of float entries in the working instance.
             */
            public int getFloatAttributeCount() {
                return ((AttributeData) this.instance).getFloatAttributeMap().size();
            }

            /**
             * Null keys are rejected.
             */
            public boolean containsFloatAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    return ((AttributeData) this.instance).getFloatAttributeMap().containsKey(key);
                }
            }

            /**
             * Removes every float entry.
             */
            public Builder clearFloatAttribute() {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableFloatAttributeMap().clear();
                return this;
            }

            /**
             * Null checked before copying; an absent key is ignored.
             */
            public Builder removeFloatAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableFloatAttributeMap().remove(key);
                    return this;
                }
            }

            /**
             * Deprecated alias of getFloatAttributeMap.
             */
            @Deprecated
            public Map<String, Float> getFloatAttribute() {
                return this.getFloatAttributeMap();
            }

            /**
             * Read-only view of the float map.
             */
            public Map<String, Float> getFloatAttributeMap() {
                return Collections.unmodifiableMap(((AttributeData) this.instance).getFloatAttributeMap());
            }

            /**
             * Absent key returns defaultValue; a present key returns the unboxed float.
             */
            public float getFloatAttributeOrDefault(String key, float defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, Float> map = ((AttributeData) this.instance).getFloatAttributeMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
            }

            /**
             * Throws IllegalArgumentException for an absent key.
             */
            public float getFloatAttributeOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, Float> map = ((AttributeData) this.instance).getFloatAttributeMap();
                    if (!map.containsKey(key)) {
                        throw new IllegalArgumentException();
                    } else {
                        return map.get(key);
                    }
                }
            }

            /**
             * Any float is accepted, including NaN and negative zero; it is stored as given and
             * later written as 4 bytes.
             */
            public Builder putFloatAttribute(String key, float value) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableFloatAttributeMap().put(key, value);
                    return this;
                }
            }

            /**
             * Merges all pairs into the float map; duplicate keys take the new value.
             */
            public Builder putAllFloatAttribute(Map<String, Float> values) {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableFloatAttributeMap().putAll(values);
                return this;
            }

            /**
             * Number of double entries in the working instance.
             */
            public int getDoubleAttributeCount() {
                return ((AttributeData) this.instance).getDoubleAttributeMap().size();
            }

            /**
             * Null keys are rejected.
             */
            public boolean containsDoubleAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    return ((AttributeData) this.instance).getDoubleAttributeMap().containsKey(key);
                }
            }

            /**
             * Removes every double entry.
             */
            public Builder clearDoubleAttribute() {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableDoubleAttributeMap().clear();
                return this;
            }

            /**
             * Null checked before copying; an absent key is ignored.
             */
            public Builder removeDoubleAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableDoubleAttributeMap().remove(key);
                    return this;
                }
            }

            /**
             * Deprecated alias of getDoubleAttributeMap.
             */
            @Deprecated
            public Map<String, Double> getDoubleAttribute() {
                return this.getDoubleAttributeMap();
            }

            /**
             * Read-only view of the double map.
             */
            public Map<String, Double> getDoubleAttributeMap() {
                return Collections.unmodifiableMap(((AttributeData) this.instance).getDoubleAttributeMap());
            }

            /**
             * Absent key returns defaultValue; a present key returns the unboxed double.
             */
            public double getDoubleAttributeOrDefault(String key, double defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, Double> map = ((AttributeData) this.instance).getDoubleAttributeMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
            }

            /**
             * Throws IllegalArgumentException for an absent key.
             */
            public double getDoubleAttributeOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, Double> map = ((AttributeData) this.instance).getDoubleAttributeMap();
                    if (!map.containsKey(key)) {
                        throw new IllegalArgumentException();
                    } else {
                        return map.get(key);
                    }
                }
            }

            /**
             * Any double is accepted and later written as a fixed 8-byte value.
             */
            public Builder putDoubleAttribute(String key, double value) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableDoubleAttributeMap().put(key, value);
                    return this;
                }
            }

            /**
             * Merges all pairs into the double map; duplicate keys take the new value.
             */
            public Builder putAllDoubleAttribute(Map<String, Double> values) {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableDoubleAttributeMap().putAll(values);
                return this;
            }

            /**
             * Number of bool entries in the working instance.
             */
            public int getBooleanAttributeCount() {
                return ((AttributeData) this.instance).getBooleanAttributeMap().size();
            }

            /**
             * Null keys are rejected.
             */
            public boolean containsBooleanAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    return ((AttributeData) this.instance).getBooleanAttributeMap().containsKey(key);
                }
            }

            /**
             * Removes every bool entry.
             */
            public Builder clearBooleanAttribute() {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableBooleanAttributeMap().clear();
                return this;
            }

            /**
             * Null checked before copying; an absent key is ignored.
             */
            public Builder removeBooleanAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableBooleanAttributeMap().remove(key);
                    return this;
                }
            }

            /**
             * Deprecated alias of getBooleanAttributeMap.
             */
            @Deprecated
            public Map<String, Boolean> getBooleanAttribute() {
                return this.getBooleanAttributeMap();
            }

            /**
             * Read-only view of the bool map.
             */
            public Map<String, Boolean> getBooleanAttributeMap() {
                return Collections.unmodifiableMap(((AttributeData) this.instance).getBooleanAttributeMap());
            }

            /**
             * Absent key returns defaultValue; a present key returns the stored flag.
             */
            public boolean getBooleanAttributeOrDefault(String key, boolean defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, Boolean> map = ((AttributeData) this.instance).getBooleanAttributeMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
            }

            /**
             * Throws IllegalArgumentException for an absent key.
             */
            public boolean getBooleanAttributeOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, Boolean> map = ((AttributeData) this.instance).getBooleanAttributeMap();
                    if (!map.containsKey(key)) {
                        throw new IllegalArgumentException();
                    } else {
                        return map.get(key);
                    }
                }
            }

            /**
             * false is stored as an entry like any other value, so containsBooleanAttribute
             * reports true for the key afterwards.
             */
            public Builder putBooleanAttribute(String key, boolean value) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableBooleanAttributeMap().put(key, value);
                    return this;
                }
            }

            /**
             * Merges all pairs into the bool map; duplicate keys take the new value.
             */
            public Builder putAllBooleanAttribute(Map<String, Boolean> values) {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableBooleanAttributeMap().putAll(values);
                return this;
            }

            /**
             * Number of int64 entries in the working instance.
             */
            public int getLongAttributeCount() {
                return ((AttributeData) this.instance).getLongAttributeMap().size();
            }

            /**
             * Null keys are rejected.
             */
            public boolean containsLongAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    return ((AttributeData) this.instance).getLongAttributeMap().containsKey(key);
                }
            }

            /**
             * Removes every int64 entry.
             */
            public Builder clearLongAttribute() {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableLongAttributeMap().clear();
                return this;
            }

            /**
             * Null checked before copying; an absent key is ignored.
             */
            public Builder removeLongAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableLongAttributeMap().remove(key);
                    return this;
                }
            }

            /**
             * Deprecated alias of getLongAttributeMap.
             */
            @Deprecated
            public Map<String, Long> getLongAttribute() {
                return this.getLongAttributeMap();
            }

            /**
             * Read-only view of the int64 map.
             */
            public Map<String, Long> getLongAttributeMap() {
                return Collections.unmodifiableMap(((AttributeData) this.instance).getLongAttributeMap());
            }

            /**
             * Absent key returns defaultValue; a present key returns the unboxed long.
             */
            public long getLongAttributeOrDefault(String key, long defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, Long> map = ((AttributeData) this.instance).getLongAttributeMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
            }

            /**
             * Throws IllegalArgumentException for an absent key.
             */
            public long getLongAttributeOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, Long> map = ((AttributeData) this.instance).getLongAttributeMap();
                    if (!map.containsKey(key)) {
                        throw new IllegalArgumentException();
                    } else {
                        return map.get(key);
                    }
                }
            }

            /**
             * Stored as a boxed Long; negative values are accepted but cost 10 varint bytes on the
             * wire.
             */
            public Builder putLongAttribute(String key, long value) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableLongAttributeMap().put(key, value);
                    return this;
                }
            }

            /**
             * Merges all pairs into the int64 map; duplicate keys take the new value.
             */
            public Builder putAllLongAttribute(Map<String, Long> values) {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableLongAttributeMap().putAll(values);
                return this;
            }

            /**
             * Number of direct children in the working instance.
             */
            public int getChildAttributeCount() {
                return ((AttributeData) this.instance).getChildAttributeMap().size();
            }

            /**
             * Null keys are rejected.
             */
            public boolean containsChildAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    return ((AttributeData) this.instance).getChildAttributeMap().containsKey(key);
                }
            }

            /**
             * Removes every child entry from the working instance.
             */
            public Builder clearChildAttribute() {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableChildAttributeMap().clear();
                return this;
            }

            /**
             * Null checked before copying; an absent key is ignored.
             */
            public Builder removeChildAttribute(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableChildAttributeMap().remove(key);
                    return this;
                }
            }

            /**
             * Deprecated alias of getChildAttributeMap.
             */
            @Deprecated
            public Map<String, AttributeData> getChildAttribute() {
                return this.getChildAttributeMap();
            }

            /**
             * Read-only view of the child map.
             */
            public Map<String, AttributeData> getChildAttributeMap() {
                return Collections.unmodifiableMap(((AttributeData) this.instance).getChildAttributeMap());
            }

            /**
             * Absent key returns defaultValue as given; a present key returns the stored child.
             */
            public AttributeData getChildAttributeOrDefault(String key, AttributeData defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, AttributeData> map = ((AttributeData) this.instance).getChildAttributeMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
            }

            /**
             * Throws IllegalArgumentException for an absent key.
             */
            public AttributeData getChildAttributeOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, AttributeData> map = ((AttributeData) this.instance).getChildAttributeMap();
                    if (!map.containsKey(key)) {
                        throw new IllegalArgumentException();
                    } else {
                        return map.get(key);
                    }
                }
            }

            /**
             * Both arguments must be non-null; the message is stored under key, replacing any
             * earlier child with that key.
             */
            public Builder putChildAttribute(String key, AttributeData value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.copyOnWrite();
                    ((AttributeData) this.instance).getMutableChildAttributeMap().put(key, value);
                    return this;
                }
            }

            /**
             * Adds every key and child from values; an existing key takes the new child.
             */
            public Builder putAllChildAttribute(Map<String, AttributeData> values) {
                this.copyOnWrite();
                ((AttributeData) this.instance).getMutableChildAttributeMap().putAll(values);
                return this;
            }
        }
    }

    /**
     * Read-only contract shared by GenericDataCollection and its Builder.
     */
    public interface GenericDataCollectionOrBuilder extends MessageLiteOrBuilder {

        List<GenericData> getGenericDataList();

        /**
         * Index must lie in 0..count-1.
         */
        GenericData getGenericData(int index);

        int getGenericDataCount();
    }

    /**
     * Holds one repeated field, number 1, of GenericData messages, with the same copy-on-write
     * list handling as AttributeDataCollection; its private mutators are reached only through
     * Builder.
     */
    public static final class GenericDataCollection extends GeneratedMessageLite<GenericDataCollection, GenericDataCollection.Builder> implements GenericDataCollectionOrBuilder {
        /**
         * Empty collection created in the static initializer and used as the prototype for
         * builders and parsers.
         */
        private static final GenericDataCollection DEFAULT_INSTANCE;
        /**
         * Created lazily in GET_PARSER; volatile for the double-checked locking there.
         */
        private static volatile Parser<GenericDataCollection> PARSER;
        /**
         * Tag 10 on the wire: field 1, length-delimited.
         */
        public static final int GENERIC_DATA_FIELD_NUMBER = 1;
        /**
         * Starts as the shared unmodifiable empty list; writes replace it with a mutable copy
         * first.
         */
        private Internal.ProtobufList<GenericData> genericData_ = emptyProtobufList();

        /**
         * Private: instances come from the static initializer, dynamicMethod or Builder.
         */
        private GenericDataCollection() {
        }

        /**
         * Returns the field itself, without a copy or wrapper.
         */
        public List<GenericData> getGenericDataList() {
            return this.genericData_;
        }

        /**
         * The same list typed through GenericDataOrBuilder.
         */
        public List<? extends GenericDataOrBuilder> getGenericDataOrBuilderList() {
            return this.genericData_;
        }

        /**
         * 0 for an empty collection.
         */
        public int getGenericDataCount() {
            return this.genericData_.size();
        }

        /**
         * Out-of-range indexes throw IndexOutOfBoundsException from the list.
         */
        public GenericData getGenericData(int index) {
            return this.genericData_.get(index);
        }

        /**
         * Same element as getGenericData(index).
         */
        public GenericDataOrBuilder getGenericDataOrBuilder(int index) {
            return this.genericData_.get(index);
        }

        /**
         * Replaces a frozen or shared list with a mutable copy before the first write; later calls
         * do nothing.
         */
        private void ensureGenericDataIsMutable() {
            if (!this.genericData_.isModifiable()) {
                this.genericData_ = mutableCopy(this.genericData_);
            }
        }

        /**
         * A null value throws before any copy; index must lie in 0..size-1.
         */
        private void setGenericData(int index, GenericData value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureGenericDataIsMutable();
                this.genericData_.set(index, value);
            }
        }

        /**
         * Stores the message built from builderForValue at index.
         */
        private void setGenericData(int index, GenericData.Builder builderForValue) {
            this.ensureGenericDataIsMutable();
            this.genericData_.set(index, builderForValue.build());
        }

        /**
         * Appends, keeping elements in call order.
         */
        private void addGenericData(GenericData value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureGenericDataIsMutable();
                this.genericData_.add(value);
            }
        }

        /**
         * index may equal the size, which appends; larger values throw.
         */
        private void addGenericData(int index, GenericData value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureGenericDataIsMutable();
                this.genericData_.add(index, value);
            }
        }

        /**
         * Appends a message built from builderForValue at the time of the call.
         */
        private void addGenericData(GenericData.Builder builderForValue) {
            this.ensureGenericDataIsMutable();
            this.genericData_.add(builderForValue.build());
        }

        /**
         * Inserts the built message at index, shifting later elements up.
         */
        private void addGenericData(int index, GenericData.Builder builderForValue) {
            this.ensureGenericDataIsMutable();
            this.genericData_.add(index, builderForValue.build());
        }

        /**
         * Appends every element of values in iteration order.
         */
        private void addAllGenericData(Iterable<? extends GenericData> values) {
            this.ensureGenericDataIsMutable();
            AbstractMessageLite.addAll(values, this.genericData_);
        }

        /**
         * Swaps in the shared empty list rather than clearing in place, so a frozen list is not
         * touched.
         */
        private void clearGenericData() {
            this.genericData_ = emptyProtobufList();
        }

        /**
         * Removes one element; for [a, b, c], index 0 leaves [b, c].
         */
        private void removeGenericData(int index) {
            this.ensureGenericDataIsMutable();
            this.genericData_.remove(index);
        }

        /**
         * Writes each GenericData as its own field-1 record in list order, then unknown fields;
         * the bytes produced must match getSerializedSize.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.genericData_.size(); ++i) {
                // Each element is prefixed by tag 10 and its length.
                output.writeMessage(1, this.genericData_.get(i));
            }

            // Unknown fields from parsing follow the known records.
            this.unknownFields.writeTo(output);
        }

        /**
         * Sums element sizes and unknown fields and caches the result; -1 marks a size not yet
         * computed.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.genericData_.size(); ++i) {
                    // Worked size: a GenericData with only the name abc has a 5-byte body, so its
                    // record costs 1 + 1 + 5 = 7 bytes.
                    size += CodedOutputStream.computeMessageSize(1, this.genericData_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                // Cached for the early return above; the list must not change after this.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Parses a whole buffer as one collection through the runtime, which fills a fresh
         * instance via MERGE_FROM_STREAM and freezes it.
         */
        public static GenericDataCollection parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is passed on to nested GenericData parsing.
         */
        public static GenericDataCollection parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Empty input gives a collection with no elements.
         */
        public static GenericDataCollection parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GenericDataCollection parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Malformed input throws InvalidProtocolBufferException.
         */
        public static GenericDataCollection parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GenericDataCollection parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message.
         */
        public static GenericDataCollection parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GenericDataCollection parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length, then that many bytes; returns null if the stream is already at
         * its end.
         */
        public static GenericDataCollection parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GenericDataCollection parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads until a zero tag, an end-group tag or the stream's current limit.
         */
        public static GenericDataCollection parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GenericDataCollection parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over an empty working instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Builder preloaded with the prototype's elements; later adds append after them.
         */
        public static Builder newBuilder(GenericDataCollection prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        // Runtime hook used by the lite protobuf library for building, merging and parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Dispatch on the runtime's request kind, as for AttributeDataCollection.
            switch (method) {
                // Fresh empty instance for parsing and builder copies.
                case NEW_MUTABLE_INSTANCE:
                    return new GenericDataCollection();
                case NEW_BUILDER:
                    return new Builder();
                // No required fields: the check passes by returning a non-null object.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes the list when building or parsing ends.
                case MAKE_IMMUTABLE:
                    this.genericData_.makeImmutable();
                    return null;
                // Merge step: other's elements are appended after this instance's, so [x] and [y]
                // give [x, y].
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    GenericDataCollection other = (GenericDataCollection) arg1;
                    this.genericData_ = visitor.visitList(this.genericData_, other.genericData_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Parse loop reading tags until 0 or an end-group tag.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Checked before reading so nested parsing always has a registry.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }

                    boolean done = false;

                    while (!done) {
                        try {
                            // 0 signals that the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10, field 1: one GenericData per occurrence, appended in
                                // arrival order.
                                case 10:
                                    // Copy-on-first-write before appending.
                                    if (!this.genericData_.isModifiable()) {
                                        this.genericData_ = mutableCopy(this.genericData_);
                                    }

                                    // Reads the length prefix and parses exactly that many bytes
                                    // as a GenericData.
                                    this.genericData_.add(input.readMessage(GenericData.parser(), extensionRegistry));
                                    break;
                                // Unknown tags are kept for writeTo; false from parseUnknownField
                                // ends the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod cannot throw checked exceptions; the
                            // partial instance is attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors are converted so callers unwrap one exception type.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Also reached by falling through after parsing; leads to the shared return.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking around the one-time parser creation.
                    if (PARSER == null) {
                        synchronized (GenericDataCollection.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // 1 means initialized; SET stores nothing.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    // Unlisted requests are unsupported.
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        /**
         * The shared empty collection.
         */
        public static GenericDataCollection getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same PARSER instance on every call after the first.
         */
        public static Parser<GenericDataCollection> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Set during class initialization, before static methods use it.
            DEFAULT_INSTANCE = new GenericDataCollection();
        }

        /**
         * Builder for GenericDataCollection; each mutator runs copyOnWrite, then the instance's
         * private method, and returns this.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GenericDataCollection, Builder> implements GenericDataCollectionOrBuilder {
            /**
             * The superclass derives the working instance from the default.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Unmodifiable so list changes cannot skip copyOnWrite.
             */
            public List<GenericData> getGenericDataList() {
                return Collections.unmodifiableList(((GenericDataCollection) this.instance).getGenericDataList());
            }

            /**
             * Reads the working instance's count.
             */
            public int getGenericDataCount() {
                return ((GenericDataCollection) this.instance).getGenericDataCount();
            }

            /**
             * Index must be below getGenericDataCount().
             */
            public GenericData getGenericData(int index) {
                return ((GenericDataCollection) this.instance).getGenericData(index);
            }

            /**
             * copyOnWrite first keeps any built message unchanged; a null value then throws.
             */
            public Builder setGenericData(int index, GenericData value) {
                this.copyOnWrite();
                ((GenericDataCollection) this.instance).setGenericData(index, value);
                return this;
            }

            /**
             * Builds builderForValue now; later changes to it are not seen.
             */
            public Builder setGenericData(int index, GenericData.Builder builderForValue) {
                this.copyOnWrite();
                ((GenericDataCollection) this.instance).setGenericData(index, builderForValue);
                return this;
            }

            /**
             * Appends one element at the end.
             */
            public Builder addGenericData(GenericData value) {
                this.copyOnWrite();
                ((GenericDataCollection) this.instance).addGenericData(value);
                return this;
            }

            /**
             * Inserts at index in 0..count.
             */
            public Builder addGenericData(int index, GenericData value) {
                this.copyOnWrite();
                ((GenericDataCollection) this.instance).addGenericData(index, value);
                return this;
            }

            /**
             * Appends the built message.
             */
            public Builder addGenericData(GenericData.Builder builderForValue) {
                this.copyOnWrite();
                ((GenericDataCollection) this.instance).addGenericData(builderForValue);
                return this;
            }

            /**
             * Inserts the built message at index.
             */
            public Builder addGenericData(int index, GenericData.Builder builderForValue) {
                this.copyOnWrite();
                ((GenericDataCollection) this.instance).addGenericData(index, builderForValue);
                return this;
            }

            /**
             * Appends all of values in iteration order.
             */
            public Builder addAllGenericData(Iterable<? extends GenericData> values) {
                this.copyOnWrite();
                ((GenericDataCollection) this.instance).addAllGenericData(values);
                return this;
            }

            /**
             * Resets the working list to empty.
             */
            public Builder clearGenericData() {
                this.copyOnWrite();
                ((GenericDataCollection) this.instance).clearGenericData();
                return this;
            }

            /**
             * Removes the element at index; later elements shift down.
             */
            public Builder removeGenericData(int index) {
                this.copyOnWrite();
                ((GenericDataCollection) this.instance).removeGenericData(index);
                return this;
            }
        }
    }

    /**
     * Read-only contract for GenericData and its Builder.
     */
    public interface GenericDataOrBuilder extends MessageLiteOrBuilder {

        String getName();

        /**
         * UTF-8 bytes of the name.
         */
        ByteString getNameBytes();

        /**
         * 0 when unset.
         */
        long getVersion();

        /**
         * ByteString.EMPTY when unset.
         */
        ByteString getData();
    }

    /**
     * A named, versioned byte payload: field 1 is a UTF-8 name, field 2 an int64 version, field 3
     * raw bytes. Fields holding their defaults (empty string, 0, empty bytes) are neither written
     * nor counted, so an all-default instance encodes to zero bytes apart from unknown fields.
     */
    public static final class GenericData extends GeneratedMessageLite<GenericData, GenericData.Builder> implements GenericDataOrBuilder {
        /**
         * Instance with empty name, version 0 and empty data; clearName and clearData read their
         * defaults from it.
         */
        private static final GenericData DEFAULT_INSTANCE;
        /**
         * Lazily created in GET_PARSER.
         */
        private static volatile Parser<GenericData> PARSER;
        /**
         * Never null: the constructor, setters and parser store only non-null strings.
         */
        private String name_;
        /**
         * Java's default 0, which is also the value treated as unset.
         */
        private long version_;
        /**
         * Never null; starts as ByteString.EMPTY.
         */
        private ByteString data_;
        /**
         * Tags: name 10 ((1 << 3) | 2), version 16 ((2 << 3) | 0, a varint) and data 26 ((3 << 3)
         * | 2).
         */
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int VERSION_FIELD_NUMBER = 2;
        public static final int DATA_FIELD_NUMBER = 3;

        /**
         * Sets the string and bytes defaults; version keeps its 0.
         */
        private GenericData() {
            this.name_ = "";
            this.data_ = ByteString.EMPTY;
        }


        /**
         * Empty string when unset.
         */
        public String getName() {
            return this.name_;
        }

        /**
         * Encodes the name to UTF-8 on each call; a one-character name outside ASCII, such as é,
         * gives 2 bytes.
         */
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        /**
         * Null is rejected; an empty string is allowed and counts as unset when writing.
         */
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.name_ = value;
            }
        }

        /**
         * Resets to the default instance's name, the empty string.
         */
        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        /**
         * Rejects bytes that are not valid UTF-8 before decoding, so name_ always holds text that
         * encodes back to the same bytes.
         */
        private void setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.name_ = value.toStringUtf8();
            }
        }


        /**
         * 0 when unset.
         */
        public long getVersion() {
            return this.version_;
        }

        /**
         * Any long is accepted; 0 cannot be told apart from unset on the wire, and negative values
         * take 10 bytes.
         */
        private void setVersion(long value) {
            this.version_ = value;
        }

        /**
         * Back to 0, the unset value.
         */
        private void clearVersion() {
            this.version_ = 0L;
        }


        /**
         * ByteString.EMPTY when unset.
         */
        public ByteString getData() {
            return this.data_;
        }

        /**
         * Null is rejected; ByteString is immutable, so storing the reference shares no mutable
         * state.
         */
        private void setData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.data_ = value;
            }
        }

        /**
         * Resets to the default instance's data, ByteString.EMPTY.
         */
        private void clearData() {
            this.data_ = getDefaultInstance().getData();
        }

        /**
         * Writes only fields that differ from their defaults, in field order, then unknown fields;
         * getSerializedSize applies the same conditions.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // An empty name is skipped, so setting an empty name and clearing it produce the same
            // bytes.
            if (!this.name_.isEmpty()) {
                output.writeString(1, this.getName());
            }

            // A version of 0 is skipped; a negative one is written as a 10-byte varint.
            if (this.version_ != 0L) {
                output.writeInt64(2, this.version_);
            }

            // Empty data is skipped, whether set explicitly or left unset.
            if (!this.data_.isEmpty()) {
                output.writeBytes(3, this.data_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Adds the size of each non-default field plus unknown fields and caches it, -1 meaning
         * not computed. Example: name abc costs 1 + 1 + 3 = 5 bytes, version 300 costs 1 + 2 = 3
         * since 300 needs a two-byte varint, and 4 data bytes cost 1 + 1 + 4 = 6, for 14 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.name_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(1, this.getName());
                }

                if (this.version_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.version_);
                }

                if (!this.data_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(3, this.data_);
                }

                size += this.unknownFields.getSerializedSize();
                // Later calls return the cached value; the fields must not change afterwards.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Parses a whole buffer as one GenericData through MERGE_FROM_STREAM on a fresh instance.
         */
        public static GenericData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * No field here consults the registry.
         */
        public static GenericData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Empty input gives an all-default instance.
         */
        public static GenericData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GenericData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Malformed input, including a name that is not valid UTF-8, throws
         * InvalidProtocolBufferException.
         */
        public static GenericData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GenericData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads to the end of the stream.
         */
        public static GenericData parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GenericData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed read; null at end of stream.
         */
        public static GenericData parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GenericData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads until a zero tag, an end-group tag or the current limit.
         */
        public static GenericData parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GenericData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over an all-default working instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Builder preloaded by merging prototype: its non-default fields are carried in.
         */
        public static Builder newBuilder(GenericData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        // Runtime hook used by the lite protobuf library for building, merging and parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Request dispatch for a message with three scalar fields.
            switch (method) {
                // Fresh all-default instance.
                case NEW_MUTABLE_INSTANCE:
                    return new GenericData();
                case NEW_BUILDER:
                    return new Builder();
                // No required fields, so the check always passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze: the string, long and ByteString fields are already immutable
                // values.
                case MAKE_IMMUTABLE:
                    return null;
                // Merge step: for each field the visitor is told whether each side holds a
                // non-default value; a merge takes other's value when other's flag is set and
                // keeps this one otherwise, so name a merged with an empty name keeps a.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    GenericData other = (GenericData) arg1;
                    this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    this.version_ = visitor.visitLong(this.version_ != 0L, this.version_, other.version_ != 0L, other.version_);
                    this.data_ = visitor.visitByteString(this.data_ != ByteString.EMPTY, this.data_, other.data_ != ByteString.EMPTY, other.data_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Parse loop; each field holds a single value, so if a tag repeats, the last
                // occurrence wins.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Checked before reading.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }

                    boolean done = false;

                    while (!done) {
                        try {
                            // 0 ends the input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10: the name; readStringRequireUtf8 throws on invalid UTF-8.
                                case 10:
                                    this.name_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 16: the version as a varint, the only field here with wire
                                // type 0.
                                case 16:
                                    this.version_ = input.readInt64();
                                    break;
                                // Tag 26: the data as length-delimited bytes.
                                case 26:
                                    this.data_ = input.readBytes();
                                    break;
                                // Unknown tags are kept for writeTo; false stops the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped with the partial instance attached, since dynamicMethod
                            // cannot throw checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Converted so callers unwrap one exception type.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Also reached after parsing; leads to the shared return.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation of the shared parser.
                    if (PARSER == null) {
                        synchronized (GenericData.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // 1 means initialized.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    // Unsupported request kind.
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        /**
         * All-default instance.
         */
        public static GenericData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the shared PARSER, created on first use.
         */
        public static Parser<GenericData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Assigned during class initialization.
            DEFAULT_INSTANCE = new GenericData();
        }

        /**
         * Builder for GenericData: setters and clears call copyOnWrite, then the instance's
         * private method, and return this.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GenericData, Builder> implements GenericDataOrBuilder {
            /**
             * The superclass derives the working instance from the default.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Reads the working instance.
             */
            public String getName() {
                return ((GenericData) this.instance).getName();
            }

            /**
             * Fresh UTF-8 encoding of the current name.
             */
            public ByteString getNameBytes() {
                return ((GenericData) this.instance).getNameBytes();
            }

            /**
             * A null value throws NullPointerException from the instance method after copyOnWrite.
             */
            public Builder setName(String value) {
                this.copyOnWrite();
                ((GenericData) this.instance).setName(value);
                return this;
            }

            /**
             * Resets the name to the empty string.
             */
            public Builder clearName() {
                this.copyOnWrite();
                ((GenericData) this.instance).clearName();
                return this;
            }

            /**
             * Invalid UTF-8 is rejected by the instance method, leaving the name unchanged.
             */
            public Builder setNameBytes(ByteString value) {
                this.copyOnWrite();
                ((GenericData) this.instance).setNameBytes(value);
                return this;
            }

            /**
             * 0 when unset.
             */
            public long getVersion() {
                return ((GenericData) this.instance).getVersion();
            }

            /**
             * Stores the version; 0 acts as unset.
             */
            public Builder setVersion(long value) {
                this.copyOnWrite();
                ((GenericData) this.instance).setVersion(value);
                return this;
            }

            /**
             * Resets the version to 0.
             */
            public Builder clearVersion() {
                this.copyOnWrite();
                ((GenericData) this.instance).clearVersion();
                return this;
            }

            /**
             * ByteString.EMPTY when unset.
             */
            public ByteString getData() {
                return ((GenericData) this.instance).getData();
            }

            /**
             * Null is rejected by the instance method.
             */
            public Builder setData(ByteString value) {
                this.copyOnWrite();
                ((GenericData) this.instance).setData(value);
                return this;
            }

            /**
             * Resets the data to empty.
             */
            public Builder clearData() {
                this.copyOnWrite();
                ((GenericData) this.instance).clearData();
                return this;
            }
        }
    }

    /**
     * Read-only contract for DataWrapper and its Builder.
     */
    public interface DataWrapperOrBuilder extends MessageLiteOrBuilder {

        String getClassName();

        /**
         * UTF-8 encoding of the class name.
         */
        ByteString getClassNameBytes();

        ByteString getData();
    }

    /**
     * Pairs a UTF-8 class name (field 1, tag 10) with raw bytes (field 2, tag 18). As in
     * GenericData, default values are not written, so an instance with both fields empty encodes
     * to zero bytes apart from unknown fields.
     */
    public static final class DataWrapper extends GeneratedMessageLite<DataWrapper, DataWrapper.Builder> implements DataWrapperOrBuilder {
        /**
         * Instance with empty class name and empty data; the clear methods read their defaults
         * from it.
         */
        private static final DataWrapper DEFAULT_INSTANCE;
        /**
         * Created lazily in GET_PARSER.
         */
        private static volatile Parser<DataWrapper> PARSER;
        /**
         * Never null; empty means unset.
         */
        private String className_;
        /**
         * Never null; ByteString.EMPTY means unset.
         */
        private ByteString data_;
        /**
         * Field 1 becomes tag 10 and field 2 tag 18, both length-delimited.
         */
        public static final int CLASS_NAME_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;

        /**
         * Sets both fields to their empty defaults.
         */
        private DataWrapper() {
            this.className_ = "";
            this.data_ = ByteString.EMPTY;
        }


        /**
         * Empty string when unset.
         */
        public String getClassName() {
            return this.className_;
        }

        /**
         * Re-encodes the name to UTF-8 on each call.
         */
        public ByteString getClassNameBytes() {
            return ByteString.copyFromUtf8(this.className_);
        }

        /**
         * Null is rejected; an empty string is stored and then counts as unset.
         */
        private void setClassName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.className_ = value;
            }
        }

        /**
         * Back to the empty string.
         */
        private void clearClassName() {
            this.className_ = getDefaultInstance().getClassName();
        }

        /**
         * Checks UTF-8 validity before decoding, so invalid bytes leave the field unchanged.
         */
        private void setClassNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.className_ = value.toStringUtf8();
            }
        }


        /**
         * ByteString.EMPTY when unset.
         */
        public ByteString getData() {
            return this.data_;
        }

        /**
         * Null is rejected.
         */
        private void setData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.data_ = value;
            }
        }

        /**
         * Back to ByteString.EMPTY.
         */
        private void clearData() {
            this.data_ = getDefaultInstance().getData();
        }

        /**
         * Writes only non-empty fields in field order, then unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.className_.isEmpty()) {
                output.writeString(1, this.getClassName());
            }

            // Example: a class name of 10 ASCII characters writes 1 + 1 + 10 = 12 bytes above, and
            // 100 data bytes then add 1 + 1 + 100 = 102 bytes.
            if (!this.data_.isEmpty()) {
                output.writeBytes(2, this.data_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Follows writeTo's conditions and caches the total, -1 meaning not computed; the example
         * in writeTo gives 114.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.className_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(1, this.getClassName());
                }

                if (!this.data_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(2, this.data_);
                }

                size += this.unknownFields.getSerializedSize();
                // Cached; the fields must not change afterwards.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Parses a whole buffer into a fresh instance through MERGE_FROM_STREAM.
         */
        public static DataWrapper parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is accepted but no field here consults it.
         */
        public static DataWrapper parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Empty input yields both fields empty.
         */
        public static DataWrapper parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DataWrapper parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Invalid input, including a class name that is not valid UTF-8, throws
         * InvalidProtocolBufferException.
         */
        public static DataWrapper parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DataWrapper parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads to the end of the stream.
         */
        public static DataWrapper parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DataWrapper parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed read; null at end of stream.
         */
        public static DataWrapper parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DataWrapper parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads until a zero tag, an end-group tag or the current limit.
         */
        public static DataWrapper parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DataWrapper parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over an all-default working instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Builder preloaded with the prototype's non-default fields.
         */
        public static Builder newBuilder(DataWrapper prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        // Runtime hook used by the lite protobuf library for building, merging and parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Request dispatch for a two-field message.
            switch (method) {
                // Fresh all-default instance.
                case NEW_MUTABLE_INSTANCE:
                    return new DataWrapper();
                case NEW_BUILDER:
                    return new Builder();
                // No required fields, so the check always passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                // Merge step: a non-empty class name in other replaces this one; an empty one
                // leaves it.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    DataWrapper other = (DataWrapper) arg1;
                    this.className_ = visitor.visitString(!this.className_.isEmpty(), this.className_, !other.className_.isEmpty(), other.className_);
                    this.data_ = visitor.visitByteString(this.data_ != ByteString.EMPTY, this.data_, other.data_ != ByteString.EMPTY, other.data_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Parse loop; a repeated tag overwrites the earlier value.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Checked before reading.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }

                    boolean done = false;

                    while (!done) {
                        try {
                            // 0 ends the input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10: the class name, UTF-8 checked.
                                case 10:
                                    this.className_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 18: the data bytes.
                                case 18:
                                    this.data_ = input.readBytes();
                                    break;
                                // Unknown tags are kept; false ends the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped with the partial instance attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Converted to InvalidProtocolBufferException first.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Also reached after parsing; leads to the shared return.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked parser creation.
                    if (PARSER == null) {
                        synchronized (DataWrapper.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // 1 means initialized.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    // Unsupported request kind.
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        /**
         * All-default instance.
         */
        public static DataWrapper getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser, created on first use.
         */
        public static Parser<DataWrapper> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Assigned during class initialization.
            DEFAULT_INSTANCE = new DataWrapper();
        }

        /**
         * Builder for DataWrapper; each change runs copyOnWrite first and returns this.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DataWrapper, Builder> implements DataWrapperOrBuilder {
            /**
             * The working instance is derived from the default.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Reads the working instance.
             */
            public String getClassName() {
                return ((DataWrapper) this.instance).getClassName();
            }

            /**
             * UTF-8 bytes of the current class name.
             */
            public ByteString getClassNameBytes() {
                return ((DataWrapper) this.instance).getClassNameBytes();
            }

            /**
             * A null value throws from the instance method.
             */
            public Builder setClassName(String value) {
                this.copyOnWrite();
                ((DataWrapper) this.instance).setClassName(value);
                return this;
            }

            /**
             * Resets the class name to empty.
             */
            public Builder clearClassName() {
                this.copyOnWrite();
                ((DataWrapper) this.instance).clearClassName();
                return this;
            }

            /**
             * Invalid UTF-8 is rejected, leaving the class name unchanged.
             */
            public Builder setClassNameBytes(ByteString value) {
                this.copyOnWrite();
                ((DataWrapper) this.instance).setClassNameBytes(value);
                return this;
            }

            /**
             * Current data of the working instance.
             */
            public ByteString getData() {
                return ((DataWrapper) this.instance).getData();
            }

            /**
             * Null is rejected by the instance method.
             */
            public Builder setData(ByteString value) {
                this.copyOnWrite();
                ((DataWrapper) this.instance).setData(value);
                return this;
            }

            /**
             * Resets to empty bytes.
             */
            public Builder clearData() {
                this.copyOnWrite();
                ((DataWrapper) this.instance).clearData();
                return this;
            }
        }
    }

    /**
     * Empty contract: the message has no fields to read.
     */
    public interface NullOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * A message with no fields. Only the unknown fields met while parsing are kept and written
     * back; a fresh instance encodes to zero bytes.
     */
    public static final class Null extends GeneratedMessageLite<Null, Null.Builder> implements NullOrBuilder {
        /**
         * The empty instance.
         */
        private static final Null DEFAULT_INSTANCE;
        /**
         * Created lazily in GET_PARSER.
         */
        private static volatile Parser<Null> PARSER;

        /**
         * Private; instances come from the static initializer, dynamicMethod or Builder.
         */
        private Null() {
        }

        /**
         * Unknown fields are all there is to write.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        /**
         * The size is that of the unknown fields alone, 0 for a fresh instance; cached with -1
         * meaning not computed.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Parses a whole buffer, keeping every field it meets as unknown.
         */
        public static Null parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is accepted but no field uses it.
         */
        public static Null parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Empty input gives the empty message.
         */
        public static Null parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Null parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Malformed input still throws InvalidProtocolBufferException even though no field is
         * known.
         */
        public static Null parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Null parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads to the end of the stream.
         */
        public static Null parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Null parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed read; null at end of stream.
         */
        public static Null parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Null parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads until a zero tag, an end-group tag or the current limit.
         */
        public static Null parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Null parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over an empty working instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Builder started from prototype.
         */
        public static Builder newBuilder(Null prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        // Runtime hook used by the lite protobuf library for building, merging and parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Request dispatch for a message with no fields.
            switch (method) {
                // New empty instance.
                case NEW_MUTABLE_INSTANCE:
                    return new Null();
                case NEW_BUILDER:
                    return new Builder();
                // No required fields, so the check always passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                // No fields to merge, so this step returns the instance unchanged.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Null other = (Null) arg1;
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Parse loop with no known tags: every non-zero tag goes to parseUnknownField.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Checked before reading.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }

                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Continues while a tag is read and stored; a zero tag (end of input)
                            // or a false result (end-group tag) drops through to end the loop.
                            if (tag != 0 && parseUnknownField(tag, input)) {
                                continue;
                            }

                            // Reached only at end of input or on an end-group tag.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped with the partial instance attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Converted to InvalidProtocolBufferException first.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Also reached after parsing; leads to the shared return.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked parser creation.
                    if (PARSER == null) {
                        synchronized (Null.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // 1 means initialized.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    // Unsupported request kind.
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        /**
         * The empty instance.
         */
        public static Null getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser, created on first use.
         */
        public static Parser<Null> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Assigned during class initialization.
            DEFAULT_INSTANCE = new Null();
        }

        /**
         * Builder with no field setters; building it yields an empty message unless something is
         * merged in.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Null, Builder> implements NullOrBuilder {
            /**
             * The working instance is derived from the default.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Read-only contract for Result and its Builder.
     */
    public interface ResultOrBuilder extends MessageLiteOrBuilder {

        /**
         * 0 when unset.
         */
        int getCode();

        String getDescription();

        /**
         * UTF-8 bytes of the description.
         */
        ByteString getDescriptionBytes();

        /**
         * Raw payload; empty when unset.
         */
        ByteString getData();
    }

    /**
     * Carries an int32 code (field 1, tag 8), a UTF-8 description (field 2, tag 18) and raw bytes
     * (field 3, tag 26). Defaults (0, empty string, empty bytes) are not written, so once encoded
     * a code of 0 cannot be told apart from an absent code.
     */
    public static final class Result extends GeneratedMessageLite<Result, Result.Builder> implements ResultOrBuilder {
        /**
         * Instance with code 0, empty description and empty data; the clear methods read from it.
         */
        private static final Result DEFAULT_INSTANCE;
        /**
         * Lazily created in GET_PARSER.
         */
        private static volatile Parser<Result> PARSER;
        /**
         * Java's default 0, also the unset value.
         */
        private int code_;
        /**
         * Never null; empty means unset.
         */
        private String description_;
        /**
         * Never null; ByteString.EMPTY means unset.
         */
        private ByteString data_;
        /**
         * Tag 8 is (1 << 3) | 0, a varint; tags 18 and 26 are length-delimited.
         */
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int DESCRIPTION_FIELD_NUMBER = 2;
        public static final int DATA_FIELD_NUMBER = 3;

        /**
         * Sets the text and bytes defaults; code keeps its 0.
         */
        private Result() {
            this.description_ = "";
            this.data_ = ByteString.EMPTY;
        }


        /**
         * 0 when unset.
         */
        public int getCode() {
            return this.code_;
        }

        /**
         * Any int is accepted, including negatives.
         */
        private void setCode(int value) {
            this.code_ = value;
        }

        /**
         * Back to 0.
         */
        private void clearCode() {
            this.code_ = 0;
        }


        /**
         * Empty string when unset.
         */
        public String getDescription() {
            return this.description_;
        }

        /**
         * Encodes to UTF-8 on each call.
         */
        public ByteString getDescriptionBytes() {
            return ByteString.copyFromUtf8(this.description_);
        }

        /**
         * Null is rejected; an empty string is stored and counts as unset.
         */
        private void setDescription(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.description_ = value;
            }
        }

        /**
         * Back to the empty string.
         */
        private void clearDescription() {
            this.description_ = getDefaultInstance().getDescription();
        }

        /**
         * Validates UTF-8 before decoding, so invalid bytes leave the description unchanged.
         */
        private void setDescriptionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.description_ = value.toStringUtf8();
            }
        }


        /**
         * ByteString.EMPTY when unset.
         */
        public ByteString getData() {
            return this.data_;
        }

        /**
         * Null is rejected.
         */
        private void setData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.data_ = value;
            }
        }

        /**
         * Back to empty bytes.
         */
        private void clearData() {
            this.data_ = getDefaultInstance().getData();
        }

        /**
         * Writes non-default fields in field order, then unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.code_ != 0) {
                // writeInt32 sign-extends negatives: code -1 takes 10 varint bytes plus the tag,
                // while 200 takes 2 plus the tag.
                output.writeInt32(1, this.code_);
            }

            // Empty descriptions are skipped.
            if (!this.description_.isEmpty()) {
                output.writeString(2, this.getDescription());
            }

            // Empty data is skipped.
            if (!this.data_.isEmpty()) {
                output.writeBytes(3, this.data_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Follows writeTo's conditions and caches the total, -1 meaning not computed. Example:
         * code 200 (3 bytes), description ok (1 + 1 + 2 = 4) and no data give 7.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.code_ != 0) {
                    // computeInt32Size gives 11 for field 1 with value -1, matching the 10-byte
                    // sign extension.
                    size += CodedOutputStream.computeInt32Size(1, this.code_);
                }

                if (!this.description_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, this.getDescription());
                }

                if (!this.data_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(3, this.data_);
                }

                size += this.unknownFields.getSerializedSize();
                // Cached; the fields must not change afterwards.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Parses a whole buffer into a fresh instance through MERGE_FROM_STREAM.
         */
        public static Result parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is accepted but no field consults it.
         */
        public static Result parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Empty input gives code 0, empty description and empty data.
         */
        public static Result parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Result parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Malformed input, including a description that is not valid UTF-8, throws
         * InvalidProtocolBufferException.
         */
        public static Result parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Result parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads to the end of the stream.
         */
        public static Result parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Result parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed read; null at end of stream.
         */
        public static Result parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Result parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads until a zero tag, an end-group tag or the current limit.
         */
        public static Result parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Result parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over an all-default working instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Builder preloaded with the prototype's non-default fields.
         */
        public static Builder newBuilder(Result prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        // Runtime hook used by the lite protobuf library for building, merging and parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Request dispatch for a three-field message.
            switch (method) {
                // Fresh all-default instance.
                case NEW_MUTABLE_INSTANCE:
                    return new Result();
                case NEW_BUILDER:
                    return new Builder();
                // No required fields, so the check always passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                // Merge step: each field of other replaces this one only when other's is
                // non-default, so code 5 merged with code 0 stays 5.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Result other = (Result) arg1;
                    this.code_ = visitor.visitInt(this.code_ != 0, this.code_, other.code_ != 0, other.code_);
                    this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                    this.data_ = visitor.visitByteString(this.data_ != ByteString.EMPTY, this.data_, other.data_ != ByteString.EMPTY, other.data_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Parse loop; a repeated tag overwrites the earlier value.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Checked before reading.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }

                    boolean done = false;

                    while (!done) {
                        try {
                            // 0 ends the input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8: the code as a varint.
                                case 8:
                                    this.code_ = input.readInt32();
                                    break;
                                // Tag 18: the description, UTF-8 checked.
                                case 18:
                                    this.description_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 26: the data bytes.
                                case 26:
                                    this.data_ = input.readBytes();
                                    break;
                                // Unknown tags are kept; false ends the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped with the partial instance attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Converted to InvalidProtocolBufferException first.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Also reached after parsing; leads to the shared return.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked parser creation.
                    if (PARSER == null) {
                        synchronized (Result.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // 1 means initialized.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    // Unsupported request kind.
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        /**
         * All-default instance.
         */
        public static Result getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser, created on first use.
         */
        public static Parser<Result> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Assigned during class initialization.
            DEFAULT_INSTANCE = new Result();
        }

        /**
         * Builder for Result; each change runs copyOnWrite first and returns this.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Result, Builder> implements ResultOrBuilder {
            /**
             * The working instance is derived from the default.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Reads the working instance.
             */
            public int getCode() {
                return ((Result) this.instance).getCode();
            }

            /**
             * Stores the code; 0 acts as unset when encoding.
             */
            public Builder setCode(int value) {
                this.copyOnWrite();
                ((Result) this.instance).setCode(value);
                return this;
            }

            /**
             * Resets the code to 0.
             */
            public Builder clearCode() {
                this.copyOnWrite();
                ((Result) this.instance).clearCode();
                return this;
            }

            /**
             * Empty string when unset.
             */
            public String getDescription() {
                return ((Result) this.instance).getDescription();
            }

            /**
             * UTF-8 bytes of the current description.
             */
            public ByteString getDescriptionBytes() {
                return ((Result) this.instance).getDescriptionBytes();
            }

            /**
             * A null value throws from the instance method.
             */
            public Builder setDescription(String value) {
                this.copyOnWrite();
                ((Result) this.instance).setDescription(value);
                return this;
            }

            /**
             * Resets the description to empty.
             */
            public Builder clearDescription() {
                this.copyOnWrite();
                ((Result) this.instance).clearDescription();
                return this;
            }

            /**
             * Invalid UTF-8 is rejected, leaving the description unchanged.
             */
            public Builder setDescriptionBytes(ByteString value) {
                this.copyOnWrite();
                ((Result) this.instance).setDescriptionBytes(value);
                return this;
            }

            /**
             * Current data of the working instance.
             */
            public ByteString getData() {
                return ((Result) this.instance).getData();
            }

            /**
             * Null is rejected by the instance method.
             */
            public Builder setData(ByteString value) {
                this.copyOnWrite();
                ((Result) this.instance).setData(value);
                return this;
            }

            /**
             * Resets to empty bytes.
             */
            public Builder clearData() {
                this.copyOnWrite();
                ((Result) this.instance).clearData();
                return this;
            }
        }
    }
}
