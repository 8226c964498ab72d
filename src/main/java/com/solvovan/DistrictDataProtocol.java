/*
 * Defines two Protocol Buffers lite messages and one enum for a tree of districts. District holds
 * one node: numeric id, parent id, several names and codes, a type number and a list of child ids.
 * DistrictCategory groups District values in three int-keyed maps and also holds two packed int
 * lists. Each message's Builder calls copyOnWrite before every change and then mutates its wrapped
 * instance through the message's private setters. Encoding calls getSerializedSize, which caches
 * the total size and the packed-list payload sizes, and then writeTo, which reads those caches;
 * the static parseFrom overloads hand decoding to the runtime, which fills a fresh instance
 * through dynamicMethod's MERGE_FROM_STREAM case.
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
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holder for the nested message, builder and enum types; it has no state of its own and is never
 * instantiated.
 */
public final class DistrictDataProtocol {
  private DistrictDataProtocol() {
  }

  /**
   * Neither message in this class declares extensions, so this method adds nothing to the registry
   * it is given.
   */
  public static void registerAllExtensions( ExtensionRegistryLite registry) {
  }

  /**
   * Message holding three maps from an int key to a District, plus two repeated int fields encoded
   * in packed form. Outside this class, instances change only through the nested Builder, and
   * parsed or built instances are frozen by the MAKE_IMMUTABLE case.
   */
  public static final class DistrictCategory extends GeneratedMessageLite<DistrictCategory, DistrictCategory.Builder> implements DistrictCategoryOrBuilder {
    /**
     * Field numbers 2 to 4 are the three map fields, each sent as a series of length-delimited
     * entry messages; writeTo emits them between field 1 and field 5 so that output runs in
     * ascending field-number order.
     */
    public static final int PROVINCE_FIELD_NUMBER = 2;

    public static final int CITY_FIELD_NUMBER = 3;

    public static final int REGION_FIELD_NUMBER = 4;

    /**
     * Field numbers 1 and 5 are the packed int lists; each wire tag combines the field number and
     * wire type as number * 8 + type, so field 1 packed (type 2) is 10 and field 5 packed is 42.
     */
    public static final int ALL_PROVINCE_ID_FIELD_NUMBER = 1;

    public static final int ALL_REGION_ID_FIELD_NUMBER = 5;

    /**
     * Created lazily by the GET_PARSER case under a class lock; volatile so that a parser
     * published by one thread is fully visible to another thread that reads it without the lock.
     */
    private static volatile Parser<DistrictCategory> PARSER;

    /**
     * Shared empty message: the parseFrom overloads use it as the prototype for new instances, and
     * newBuilder starts from it.
     */
    private static final DistrictCategory DEFAULT_INSTANCE = new DistrictCategory();

    /**
     * Byte length of the packed payload of field 1, without tag or length prefix.
     * getSerializedSize sets it, and writeTo writes it as the length prefix; -1 means not yet
     * computed.
     */
    private int allProvinceIdMemoizedSerializedSize = -1;

    /**
     * Starts as the library's shared empty map field and is swapped for a private mutable copy on
     * the first write, so empty messages share one empty map.
     */
    private MapFieldLite<Integer, District> province_ = MapFieldLite.emptyMapField();

    private MapFieldLite<Integer, District> city_ = MapFieldLite.emptyMapField();

    private MapFieldLite<Integer, District> region_ = MapFieldLite.emptyMapField();

    /**
     * Same role as allProvinceIdMemoizedSerializedSize but for field 5, the packed allRegionId
     * list.
     */
    private int allRegionIdMemoizedSerializedSize = -1;

    /**
     * Starts as the shared empty IntList; every writer first calls ensureAllProvinceIdIsMutable,
     * or the parse case's inline equivalent, so that shared or frozen lists are never changed in
     * place.
     */
    private Internal.IntList allProvinceId_ = emptyIntList();

    private Internal.IntList allRegionId_ = emptyIntList();

    /**
     * Private so that instances come only from DEFAULT_INSTANCE, the parser's NEW_MUTABLE_INSTANCE
     * case or a Builder.
     */
    private DistrictCategory() {
    }

    /**
     * Returns the backing list itself rather than a copy; once MAKE_IMMUTABLE has frozen it,
     * callers cannot change it through this reference.
     */
    @java.lang.Override
    public List<Integer> getAllProvinceIdList() {
      return this.allProvinceId_;
    }

    @java.lang.Override
    public int getAllProvinceIdCount() {
      return this.allProvinceId_.size();
    }

    /**
     * Reads one element without boxing; an index outside 0 to count minus 1 is rejected by the
     * list rather than by this method.
     */
    @java.lang.Override
    public int getAllProvinceId(int index) {
      return this.allProvinceId_.getInt(index);
    }

    /**
     * Copy-on-write step: a frozen or shared list is replaced by a modifiable copy before the
     * first change, so other holders of the old list keep seeing the old values.
     */
    private void ensureAllProvinceIdIsMutable() {
      if (!this.allProvinceId_.isModifiable())
        this.allProvinceId_ = GeneratedMessageLite.<Internal.IntList>mutableCopy(this.allProvinceId_); 
    }

    /**
     * Replaces an existing element; it does not grow the list, so the index must already be in
     * range.
     */
    private void setAllProvinceId(int index, int value) {
      ensureAllProvinceIdIsMutable();
      this.allProvinceId_.setInt(index, value);
    }

    private void addAllProvinceId(int value) {
      ensureAllProvinceIdIsMutable();
      this.allProvinceId_.addInt(value);
    }

    /**
     * Appends every value from the iterable in order, after making the list modifiable.
     */
    private void addAllAllProvinceId(Iterable<? extends Integer> values) {
      ensureAllProvinceIdIsMutable();
      AbstractMessageLite.addAll(values, this.allProvinceId_);
    }

    /**
     * Replaces the list with the shared empty one instead of clearing it in place, which leaves
     * any list still shared with another message untouched.
     */
    private void clearAllProvinceId() {
      this.allProvinceId_ = emptyIntList();
    }

    /**
     * Read-only access path: readers go through this, and writers go through
     * internalGetMutableProvince.
     */
    private MapFieldLite<Integer, District> internalGetProvince() {
      return this.province_;
    }

    /**
     * Replaces a frozen map with a mutable copy on first write and returns the field, so callers
     * may put or remove entries directly.
     */
    private MapFieldLite<Integer, District> internalGetMutableProvince() {
      if (!this.province_.isMutable())
        this.province_ = this.province_.mutableCopy(); 
      return this.province_;
    }

    @java.lang.Override
    public int getProvinceCount() {
      return internalGetProvince().size();
    }

    /**
     * The int key is boxed because the backing map is keyed by Integer.
     */
    @java.lang.Override
    public boolean containsProvince(int key) {
      return internalGetProvince().containsKey(Integer.valueOf(key));
    }

    /**
     * Deprecated alias that returns exactly what getProvinceMap returns.
     */
    @Deprecated
    @java.lang.Override
    public Map<Integer, District> getProvince() {
      return getProvinceMap();
    }

    /**
     * Wraps the live map in a read-only view, so the view reflects later changes but cannot be
     * used to make them.
     */
    @java.lang.Override
    public Map<Integer, District> getProvinceMap() {
      return Collections.unmodifiableMap(internalGetProvince());
    }

    /**
     * Returns the stored District when the key exists, else the caller's fallback; for example,
     * with keys {11, 12}, asking for key 7 with fallback d returns d.
     */
    @java.lang.Override
    public District getProvinceOrDefault(int key, District defaultValue) {
      Map<Integer, District> map = internalGetProvince();
      return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
    }

    /**
     * Unlike getProvinceOrDefault, a missing key throws IllegalArgumentException instead of
     * returning a fallback.
     */
    @java.lang.Override
    public District getProvinceOrThrow(int key) {
      Map<Integer, District> map = internalGetProvince();
      if (!map.containsKey(Integer.valueOf(key)))
        throw new IllegalArgumentException(); 
      return map.get(Integer.valueOf(key));
    }

    /**
     * Only the nested Builder calls this, and only after copyOnWrite, so mutations never touch a
     * message that has already been built.
     */
    private Map<Integer, District> getMutableProvinceMap() {
      return internalGetMutableProvince();
    }

    /**
     * The city map repeats the province map's read and copy-on-write pattern exactly, over its own
     * field 3.
     */
    private MapFieldLite<Integer, District> internalGetCity() {
      return this.city_;
    }

    private MapFieldLite<Integer, District> internalGetMutableCity() {
      if (!this.city_.isMutable())
        this.city_ = this.city_.mutableCopy(); 
      return this.city_;
    }

    @java.lang.Override
    public int getCityCount() {
      return internalGetCity().size();
    }

    @java.lang.Override
    public boolean containsCity(int key) {
      return internalGetCity().containsKey(Integer.valueOf(key));
    }

    @Deprecated
    @java.lang.Override
    public Map<Integer, District> getCity() {
      return getCityMap();
    }

    @java.lang.Override
    public Map<Integer, District> getCityMap() {
      return Collections.unmodifiableMap(internalGetCity());
    }

    /**
     * Same lookup as getProvinceOrDefault, applied to the city map.
     */
    @java.lang.Override
    public District getCityOrDefault(int key, District defaultValue) {
      Map<Integer, District> map = internalGetCity();
      return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
    }

    /**
     * Throws IllegalArgumentException when the city map lacks the key.
     */
    @java.lang.Override
    public District getCityOrThrow(int key) {
      Map<Integer, District> map = internalGetCity();
      if (!map.containsKey(Integer.valueOf(key)))
        throw new IllegalArgumentException(); 
      return map.get(Integer.valueOf(key));
    }

    private Map<Integer, District> getMutableCityMap() {
      return internalGetMutableCity();
    }

    /**
     * The region map repeats the same read and copy-on-write pattern over field 4.
     */
    private MapFieldLite<Integer, District> internalGetRegion() {
      return this.region_;
    }

    private MapFieldLite<Integer, District> internalGetMutableRegion() {
      if (!this.region_.isMutable())
        this.region_ = this.region_.mutableCopy(); 
      return this.region_;
    }

    @java.lang.Override
    public int getRegionCount() {
      return internalGetRegion().size();
    }

    @java.lang.Override
    public boolean containsRegion(int key) {
      return internalGetRegion().containsKey(Integer.valueOf(key));
    }

    @Deprecated
    @java.lang.Override
    public Map<Integer, District> getRegion() {
      return getRegionMap();
    }

    @java.lang.Override
    public Map<Integer, District> getRegionMap() {
      return Collections.unmodifiableMap(internalGetRegion());
    }

    @java.lang.Override
    public District getRegionOrDefault(int key, District defaultValue) {
      Map<Integer, District> map = internalGetRegion();
      return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
    }

    /**
     * Throws IllegalArgumentException when the region map lacks the key.
     */
    @java.lang.Override
    public District getRegionOrThrow(int key) {
      Map<Integer, District> map = internalGetRegion();
      if (!map.containsKey(Integer.valueOf(key)))
        throw new IllegalArgumentException(); 
      return map.get(Integer.valueOf(key));
    }

    private Map<Integer, District> getMutableRegionMap() {
      return internalGetMutableRegion();
    }

    /**
     * Returns the backing allRegionId list directly, as getAllProvinceIdList does for its list.
     */
    @java.lang.Override
    public List<Integer> getAllRegionIdList() {
      return this.allRegionId_;
    }

    @java.lang.Override
    public int getAllRegionIdCount() {
      return this.allRegionId_.size();
    }

    @java.lang.Override
    public int getAllRegionId(int index) {
      return this.allRegionId_.getInt(index);
    }

    /**
     * Copy-on-write guard for allRegionId_, matching ensureAllProvinceIdIsMutable.
     */
    private void ensureAllRegionIdIsMutable() {
      if (!this.allRegionId_.isModifiable())
        this.allRegionId_ = GeneratedMessageLite.<Internal.IntList>mutableCopy(this.allRegionId_); 
    }

    private void setAllRegionId(int index, int value) {
      ensureAllRegionIdIsMutable();
      this.allRegionId_.setInt(index, value);
    }

    private void addAllRegionId(int value) {
      ensureAllRegionIdIsMutable();
      this.allRegionId_.addInt(value);
    }

    private void addAllAllRegionId(Iterable<? extends Integer> values) {
      ensureAllRegionIdIsMutable();
      AbstractMessageLite.addAll(values, this.allRegionId_);
    }

    /**
     * Swaps in the shared empty list rather than clearing in place, for the same reason as
     * clearAllProvinceId.
     */
    private void clearAllRegionId() {
      this.allRegionId_ = emptyIntList();
    }

    /**
     * Writes fields in ascending number order: packed field 1, map entries for fields 2, 3 and 4,
     * packed field 5, then any unknown fields kept from parsing.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // The result is ignored; the call refreshes the two memoized packed payload sizes that serve
      // as length prefixes below, and writing before it would emit a stale or -1 length.
      getSerializedSize();
      // An empty packed list is omitted entirely; a non-empty one gets tag 10 (field 1,
      // length-delimited) and then its payload byte count.
      if (getAllProvinceIdList().size() > 0) {
        output.writeUInt32NoTag(10);
        output.writeUInt32NoTag(this.allProvinceIdMemoizedSerializedSize);
      } 
      // Packed elements follow the length prefix back to back with no per-element tags.
      for (int i = 0; i < this.allProvinceId_.size(); i++)
        output.writeInt32NoTag(this.allProvinceId_.getInt(i)); 
      // Each map entry is written as its own field-2 message holding key and value, in the map's
      // iteration order.
      for (Map.Entry<Integer, District> entry : (Iterable<Map.Entry<Integer, District>>)internalGetProvince().entrySet())
        ProvinceDefaultEntryHolder.defaultEntry.serializeTo(output, 2, Integer.valueOf(((Integer)entry.getKey()).intValue()), entry.getValue()); 
      for (Map.Entry<Integer, District> entry : (Iterable<Map.Entry<Integer, District>>)internalGetCity().entrySet())
        CityDefaultEntryHolder.defaultEntry.serializeTo(output, 3, Integer.valueOf(((Integer)entry.getKey()).intValue()), entry.getValue()); 
      for (Map.Entry<Integer, District> entry : (Iterable<Map.Entry<Integer, District>>)internalGetRegion().entrySet())
        RegionDefaultEntryHolder.defaultEntry.serializeTo(output, 4, Integer.valueOf(((Integer)entry.getKey()).intValue()), entry.getValue()); 
      // Tag 42 is field 5 with the length-delimited wire type.
      if (getAllRegionIdList().size() > 0) {
        output.writeUInt32NoTag(42);
        output.writeUInt32NoTag(this.allRegionIdMemoizedSerializedSize);
      } 
      for (int j = 0; j < this.allRegionId_.size(); j++)
        output.writeInt32NoTag(this.allRegionId_.getInt(j)); 
      // Unknown fields collected while parsing are written back last, so data for field numbers
      // this class does not know survives a parse and re-encode.
      this.unknownFields.writeTo(output);
    }

    /**
     * The total is cached in memoizedSerializedSize, where -1 means not yet computed; the cache
     * stays valid because the instance is not changed once built, and Builder changes go through
     * copyOnWrite first.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size; 
      size = 0;
      int dataSize = 0;
      int i;
      // Payload size of the packed list; for example, values [1, 300] take 1 and 2 varint bytes,
      // so dataSize is 3.
      for (i = 0; i < this.allProvinceId_.size(); i++)
        dataSize += CodedOutputStream.computeInt32SizeNoTag(this.allProvinceId_.getInt(i)); 
      size += dataSize;
      // One byte for tag 10 plus the varint length of the payload; for [1, 300] that gives 3 + 1 +
      // 1 = 5 bytes for field 1.
      if (!getAllProvinceIdList().isEmpty()) {
        size++;
        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
      } 
      // Stored even when 0 so that writeTo never reads the -1 marker; writeTo skips the length
      // prefix for an empty list in any case.
      this.allProvinceIdMemoizedSerializedSize = dataSize;
      // Each map entry costs its tag, its length prefix and the encoded key and District value;
      // the shared default entry computes this.
      for (Map.Entry<Integer, District> entry : (Iterable<Map.Entry<Integer, District>>)internalGetProvince().entrySet())
        size += ProvinceDefaultEntryHolder.defaultEntry.computeMessageSize(2, Integer.valueOf(((Integer)entry.getKey()).intValue()), entry.getValue()); 
      for (Map.Entry<Integer, District> entry : (Iterable<Map.Entry<Integer, District>>)internalGetCity().entrySet())
        size += CityDefaultEntryHolder.defaultEntry.computeMessageSize(3, Integer.valueOf(((Integer)entry.getKey()).intValue()), entry.getValue()); 
      for (Map.Entry<Integer, District> entry : (Iterable<Map.Entry<Integer, District>>)internalGetRegion().entrySet())
        size += RegionDefaultEntryHolder.defaultEntry.computeMessageSize(4, Integer.valueOf(((Integer)entry.getKey()).intValue()), entry.getValue()); 
      // dataSize is reset so the allRegionId payload is counted on its own, not added to the
      // allProvinceId total.
      dataSize = 0;
      // A negative int32 is encoded as a 10-byte varint, so negative ids make this payload much
      // larger than positive ones.
      for (i = 0; i < this.allRegionId_.size(); i++)
        dataSize += CodedOutputStream.computeInt32SizeNoTag(this.allRegionId_.getInt(i)); 
      size += dataSize;
      if (!getAllRegionIdList().isEmpty()) {
        size++;
        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
      } 
      this.allRegionIdMemoizedSerializedSize = dataSize;
      size += this.unknownFields.getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload decodes one whole message from its source; malformed input raises
     * InvalidProtocolBufferException, and the stream forms also pass on IOException.
     */
    public static DistrictCategory parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (DistrictCategory)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DistrictCategory parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DistrictCategory)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DistrictCategory parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (DistrictCategory)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DistrictCategory parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DistrictCategory)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DistrictCategory parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (DistrictCategory)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DistrictCategory parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DistrictCategory)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DistrictCategory parseFrom(InputStream input) throws IOException {
      return (DistrictCategory)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DistrictCategory parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (DistrictCategory)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read back to back from one stream.
     */
    public static DistrictCategory parseDelimitedFrom(InputStream input) throws IOException {
      return (DistrictCategory)parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DistrictCategory parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (DistrictCategory)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DistrictCategory parseFrom(CodedInputStream input) throws IOException {
      return (DistrictCategory)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DistrictCategory parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (DistrictCategory)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder starts from the empty default instance.
     */
    public static Builder newBuilder() {
      return ((Builder)DEFAULT_INSTANCE.createBuilder());
    }

    /**
     * Starts a builder holding the prototype's field values, so changes made through the builder
     * do not alter the prototype.
     */
    public static Builder newBuilder(DistrictCategory prototype) {
      return ((Builder)DEFAULT_INSTANCE.createBuilder(prototype));
    }

    /**
     * Single entry point the lite runtime calls for instance creation, freezing, merging, parsing
     * and parser lookup; each case handles one MethodToInvoke value.
     */
    @java.lang.Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      Visitor visitor;
      DistrictCategory other;
      CodedInputStream input;
      ExtensionRegistryLite extensionRegistry;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new DistrictCategory();
        case NEW_BUILDER:
          return new Builder();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        // Freezes both lists and all three maps so later writers must take a copy first; the
        // ensure and internalGetMutable helpers depend on this.
        case MAKE_IMMUTABLE:
          this.allProvinceId_.makeImmutable();
          this.province_.makeImmutable();
          this.city_.makeImmutable();
          this.region_.makeImmutable();
          this.allRegionId_.makeImmutable();
          return null;
        // Merges arg1 into this message field by field; the visitor decides how lists and maps
        // from both sides combine and returns the result stored back into each field.
        case VISIT:
          visitor = (Visitor)arg0;
          other = (DistrictCategory)arg1;
          this.allProvinceId_ = visitor
            .visitIntList(this.allProvinceId_, other.allProvinceId_);
          this.province_ = visitor.visitMap(this.province_, other
              .internalGetProvince());
          this.city_ = visitor.visitMap(this.city_, other
              .internalGetCity());
          this.region_ = visitor.visitMap(this.region_, other
              .internalGetRegion());
          this.allRegionId_ = visitor
            .visitIntList(this.allRegionId_, other.allRegionId_);
          return this;
        // Reads fields from the stream into this instance until end of input, adding to whatever
        // the lists and maps already hold.
        case MERGE_FROM_STREAM:
          input = (CodedInputStream)arg0;
          extensionRegistry = (ExtensionRegistryLite)arg1;
          // The registry is required even though neither message declares extensions.
          if (extensionRegistry == null)
            throw new NullPointerException(); 
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at end of input, which the case 0 branch below treats as
              // completion.
              int tag = input.readTag();
              int length2, limit2;
              switch (tag) {
                case 0:
                  done = true;
                  continue;
                // Tag 8 is field 1 written unpacked, one varint per tag; it is accepted alongside
                // the packed form so either encoding decodes to the same list.
                case 8:
                  if (!this.allProvinceId_.isModifiable())
                    this.allProvinceId_ = GeneratedMessageLite.<Internal.IntList>mutableCopy(this.allProvinceId_); 
                  this.allProvinceId_.addInt(input.readInt32());
                  continue;
                // Packed form: a pushLimit on the declared byte length bounds the element loop,
                // and popLimit restores the outer limit; for example, bytes 03 01 AC 02 yield the
                // values 1 and 300.
                case 10:
                  length2 = input.readRawVarint32();
                  limit2 = input.pushLimit(length2);
                  // The copy is made only when the packed run holds at least one byte, so an empty
                  // run leaves a shared list unchanged.
                  if (!this.allProvinceId_.isModifiable() && input
                    .getBytesUntilLimit() > 0)
                    this.allProvinceId_ = GeneratedMessageLite.<Internal.IntList>mutableCopy(this.allProvinceId_); 
                  while (input.getBytesUntilLimit() > 0)
                    this.allProvinceId_.addInt(input.readInt32()); 
                  input.popLimit(limit2);
                  continue;
                // Tags 18, 26 and 34 are length-delimited entries for fields 2, 3 and 4; each
                // parseInto call reads one key and value pair into the map, and a repeated key
                // replaces the earlier value.
                case 18:
                  if (!this.province_.isMutable())
                    this.province_ = this.province_.mutableCopy(); 
                  ProvinceDefaultEntryHolder.defaultEntry.parseInto(this.province_, input, extensionRegistry);
                  continue;
                case 26:
                  if (!this.city_.isMutable())
                    this.city_ = this.city_.mutableCopy(); 
                  CityDefaultEntryHolder.defaultEntry.parseInto(this.city_, input, extensionRegistry);
                  continue;
                case 34:
                  if (!this.region_.isMutable())
                    this.region_ = this.region_.mutableCopy(); 
                  RegionDefaultEntryHolder.defaultEntry.parseInto(this.region_, input, extensionRegistry);
                  continue;
                // Tags 40 and 42 are the unpacked and packed forms of field 5, handled like tags 8
                // and 10.
                case 40:
                  if (!this.allRegionId_.isModifiable())
                    this.allRegionId_ = GeneratedMessageLite.<Internal.IntList>mutableCopy(this.allRegionId_); 
                  this.allRegionId_.addInt(input.readInt32());
                  continue;
                case 42:
                  length2 = input.readRawVarint32();
                  limit2 = input.pushLimit(length2);
                  if (!this.allRegionId_.isModifiable() && input
                    .getBytesUntilLimit() > 0)
                    this.allRegionId_ = GeneratedMessageLite.<Internal.IntList>mutableCopy(this.allRegionId_); 
                  while (input.getBytesUntilLimit() > 0)
                    this.allRegionId_.addInt(input.readInt32()); 
                  input.popLimit(limit2);
                  continue;
              } 
              // Any other tag is kept in unknownFields; a false result from parseUnknownField ends
              // the loop.
              if (!parseUnknownField(tag, input))
                done = true; 
            } 
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are wrapped in RuntimeException, with this partly filled message
            // attached to the inner exception as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O errors are converted to InvalidProtocolBufferException first so that
            // callers see one exception type carrying the partial message.
            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
          } 
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          // Double-checked locking: the fast path reads the volatile field without locking, and a
          // second read inside the lock stops two threads from each creating a parser.
          Parser<DistrictCategory> parser = PARSER;
          if (parser == null)
            synchronized (DistrictCategory.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              } 
            }  
          return parser;
        // Returns 1 because this message has no required fields, so it always counts as
        // initialized.
        case GET_MEMOIZED_IS_INITIALIZED:
          return Byte.valueOf((byte)1);
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      } 
      throw new UnsupportedOperationException();
    }

    public static DistrictCategory getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Returns the shared parser that GET_PARSER creates on its first request.
     */
    public static Parser<DistrictCategory> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Mutable front for DistrictCategory: each getter reads the wrapped instance, and each mutator
     * calls copyOnWrite first so that a message already returned by build is not changed
     * afterwards.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DistrictCategory, Builder> implements DistrictDataProtocol.DistrictCategoryOrBuilder {
      private Builder() {
        super(DistrictDataProtocol.DistrictCategory.DEFAULT_INSTANCE);
      }

      /**
       * Wrapped in a read-only view so callers cannot bypass copyOnWrite by editing the list
       * directly.
       */
      @java.lang.Override
      public List<Integer> getAllProvinceIdList() {
        return Collections.unmodifiableList(((DistrictDataProtocol.DistrictCategory)this.instance).getAllProvinceIdList());
      }

      @java.lang.Override
      public int getAllProvinceIdCount() {
        return ((DistrictDataProtocol.DistrictCategory)this.instance).getAllProvinceIdCount();
      }

      @java.lang.Override
      public int getAllProvinceId(int index) {
        return ((DistrictDataProtocol.DistrictCategory)this.instance).getAllProvinceId(index);
      }

      /**
       * Index must refer to an existing element; this replaces a value and does not append.
       */
      public Builder setAllProvinceId(int index, int value) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).setAllProvinceId(index, value);
        return this;
      }

      public Builder addAllProvinceId(int value) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).addAllProvinceId(value);
        return this;
      }

      public Builder addAllAllProvinceId(Iterable<? extends Integer> values) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).addAllAllProvinceId(values);
        return this;
      }

      /**
       * Swaps the list for the empty one in the builder's private copy.
       */
      public Builder clearAllProvinceId() {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).clearAllProvinceId();
        return this;
      }

      /**
       * Counts entries through the read-only map view of the wrapped instance.
       */
      @java.lang.Override
      public int getProvinceCount() {
        return ((DistrictDataProtocol.DistrictCategory)this.instance).getProvinceMap().size();
      }

      @java.lang.Override
      public boolean containsProvince(int key) {
        return ((DistrictDataProtocol.DistrictCategory)this.instance).getProvinceMap().containsKey(Integer.valueOf(key));
      }

      /**
       * Empties the province map of the builder's copy only; messages built earlier keep their
       * entries.
       */
      public Builder clearProvince() {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableProvinceMap().clear();
        return this;
      }

      /**
       * Removing a key that is absent leaves the map as it was.
       */
      public Builder removeProvince(int key) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableProvinceMap().remove(Integer.valueOf(key));
        return this;
      }

      @Deprecated
      @java.lang.Override
      public Map<Integer, District> getProvince() {
        return getProvinceMap();
      }

      @java.lang.Override
      public Map<Integer, District> getProvinceMap() {
        return Collections.unmodifiableMap(((DistrictDataProtocol.DistrictCategory)this.instance).getProvinceMap());
      }

      @java.lang.Override
      public District getProvinceOrDefault(int key, District defaultValue) {
        Map<Integer, District> map = ((DistrictDataProtocol.DistrictCategory)this.instance).getProvinceMap();
        return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
      }

      @java.lang.Override
      public District getProvinceOrThrow(int key) {
        Map<Integer, District> map = ((DistrictDataProtocol.DistrictCategory)this.instance).getProvinceMap();
        if (!map.containsKey(Integer.valueOf(key)))
          throw new IllegalArgumentException(); 
        return map.get(Integer.valueOf(key));
      }

      /**
       * A null District is rejected before copyOnWrite; putting an existing key replaces its
       * value.
       */
      public Builder putProvince(int key, District value) {
        if (value == null)
          throw new NullPointerException(); 
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableProvinceMap().put(Integer.valueOf(key), value);
        return this;
      }

      /**
       * Copies every pair from the given map into the province map, replacing values for keys that
       * are already present.
       */
      public Builder putAllProvince(Map<Integer, District> values) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableProvinceMap().putAll(values);
        return this;
      }

      @java.lang.Override
      public int getCityCount() {
        return ((DistrictDataProtocol.DistrictCategory)this.instance).getCityMap().size();
      }

      @java.lang.Override
      public boolean containsCity(int key) {
        return ((DistrictDataProtocol.DistrictCategory)this.instance).getCityMap().containsKey(Integer.valueOf(key));
      }

      /**
       * Empties the city map of the builder's copy only.
       */
      public Builder clearCity() {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableCityMap().clear();
        return this;
      }

      public Builder removeCity(int key) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableCityMap().remove(Integer.valueOf(key));
        return this;
      }

      @Deprecated
      @java.lang.Override
      public Map<Integer, District> getCity() {
        return getCityMap();
      }

      @java.lang.Override
      public Map<Integer, District> getCityMap() {
        return Collections.unmodifiableMap(((DistrictDataProtocol.DistrictCategory)this.instance).getCityMap());
      }

      @java.lang.Override
      public District getCityOrDefault(int key, District defaultValue) {
        Map<Integer, District> map = ((DistrictDataProtocol.DistrictCategory)this.instance).getCityMap();
        return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
      }

      @java.lang.Override
      public District getCityOrThrow(int key) {
        Map<Integer, District> map = ((DistrictDataProtocol.DistrictCategory)this.instance).getCityMap();
        if (!map.containsKey(Integer.valueOf(key)))
          throw new IllegalArgumentException(); 
        return map.get(Integer.valueOf(key));
      }

      /**
       * Rejects a null District; an existing key gets the new value.
       */
      public Builder putCity(int key, District value) {
        if (value == null)
          throw new NullPointerException(); 
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableCityMap().put(Integer.valueOf(key), value);
        return this;
      }

      public Builder putAllCity(Map<Integer, District> values) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableCityMap().putAll(values);
        return this;
      }

      @java.lang.Override
      public int getRegionCount() {
        return ((DistrictDataProtocol.DistrictCategory)this.instance).getRegionMap().size();
      }

      @java.lang.Override
      public boolean containsRegion(int key) {
        return ((DistrictDataProtocol.DistrictCategory)this.instance).getRegionMap().containsKey(Integer.valueOf(key));
      }

      /**
       * Empties the region map of the builder's copy only.
       */
      public Builder clearRegion() {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableRegionMap().clear();
        return this;
      }

      public Builder removeRegion(int key) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableRegionMap().remove(Integer.valueOf(key));
        return this;
      }

      @Deprecated
      @java.lang.Override
      public Map<Integer, District> getRegion() {
        return getRegionMap();
      }

      @java.lang.Override
      public Map<Integer, District> getRegionMap() {
        return Collections.unmodifiableMap(((DistrictDataProtocol.DistrictCategory)this.instance).getRegionMap());
      }

      @java.lang.Override
      public District getRegionOrDefault(int key, District defaultValue) {
        Map<Integer, District> map = ((DistrictDataProtocol.DistrictCategory)this.instance).getRegionMap();
        return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
      }

      @java.lang.Override
      public District getRegionOrThrow(int key) {
        Map<Integer, District> map = ((DistrictDataProtocol.DistrictCategory)this.instance).getRegionMap();
        if (!map.containsKey(Integer.valueOf(key)))
          throw new IllegalArgumentException(); 
        return map.get(Integer.valueOf(key));
      }

      /**
       * Rejects a null District; an existing key gets the new value.
       */
      public Builder putRegion(int key, District value) {
        if (value == null)
          throw new NullPointerException(); 
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableRegionMap().put(Integer.valueOf(key), value);
        return this;
      }

      public Builder putAllRegion(Map<Integer, District> values) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).getMutableRegionMap().putAll(values);
        return this;
      }

      /**
       * Read-only view over the wrapped instance's allRegionId list.
       */
      @java.lang.Override
      public List<Integer> getAllRegionIdList() {
        return Collections.unmodifiableList(((DistrictDataProtocol.DistrictCategory)this.instance).getAllRegionIdList());
      }

      @java.lang.Override
      public int getAllRegionIdCount() {
        return ((DistrictDataProtocol.DistrictCategory)this.instance).getAllRegionIdCount();
      }

      @java.lang.Override
      public int getAllRegionId(int index) {
        return ((DistrictDataProtocol.DistrictCategory)this.instance).getAllRegionId(index);
      }

      /**
       * Replaces an element that already exists; it does not grow the list.
       */
      public Builder setAllRegionId(int index, int value) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).setAllRegionId(index, value);
        return this;
      }

      public Builder addAllRegionId(int value) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).addAllRegionId(value);
        return this;
      }

      public Builder addAllAllRegionId(Iterable<? extends Integer> values) {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).addAllAllRegionId(values);
        return this;
      }

      /**
       * Resets allRegionId to the shared empty list in the builder's copy.
       */
      public Builder clearAllRegionId() {
        copyOnWrite();
        ((DistrictDataProtocol.DistrictCategory)this.instance).clearAllRegionId();
        return this;
      }
    }

    /**
     * Holder classes defer building each map's default entry until a map field is first encoded or
     * parsed; the entry fixes the key as INT32 with default 0 and the value as a District message.
     */
    private static final class ProvinceDefaultEntryHolder {
      static final MapEntryLite<Integer, District> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, Integer.valueOf(0), WireFormat.FieldType.MESSAGE, District.getDefaultInstance());
    }

    private static final class CityDefaultEntryHolder {
      static final MapEntryLite<Integer, District> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, Integer.valueOf(0), WireFormat.FieldType.MESSAGE, District.getDefaultInstance());
    }

    private static final class RegionDefaultEntryHolder {
      static final MapEntryLite<Integer, District> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, Integer.valueOf(0), WireFormat.FieldType.MESSAGE, District.getDefaultInstance());
    }
  }

  /**
   * Read access shared by DistrictCategory and its Builder, so code can inspect either one without
   * knowing which it holds.
   */
  public static interface DistrictCategoryOrBuilder extends MessageLiteOrBuilder {
    List<Integer> getAllProvinceIdList();

    int getAllProvinceIdCount();

    int getAllProvinceId(int index);

    int getProvinceCount();

    boolean containsProvince(int key);

    @Deprecated
    Map<Integer, District> getProvince();

    Map<Integer, District> getProvinceMap();

    District getProvinceOrDefault(int key, District defaultValue);

    District getProvinceOrThrow(int key);

    int getCityCount();

    boolean containsCity(int key);

    @Deprecated
    Map<Integer, District> getCity();

    Map<Integer, District> getCityMap();

    District getCityOrDefault(int key, District defaultValue);

    District getCityOrThrow(int key);

    int getRegionCount();

    boolean containsRegion(int key);

    @Deprecated
    Map<Integer, District> getRegion();

    Map<Integer, District> getRegionMap();

    District getRegionOrDefault(int key, District defaultValue);

    District getRegionOrThrow(int key);

    List<Integer> getAllRegionIdList();

    int getAllRegionIdCount();

    int getAllRegionId(int index);
  }

  /**
   * District kind with numbers 0 to 3; UNRECOGNIZED stands for any other number found in decoded
   * data.
   */
  public enum DistrictType implements Internal.EnumLite {
    COUNTRY(0),
    PROVINCE(1),
    CITY(2),
    REGION(3),
    /**
     * Has no wire number of its own: getNumber throws for it, and forNumber never returns it.
     */
    UNRECOGNIZED(-1);

    public static final int COUNTRY_VALUE = 0;

    public static final int PROVINCE_VALUE = 1;

    public static final int CITY_VALUE = 2;

    public static final int REGION_VALUE = 3;

    /**
     * Lookup object the lite runtime uses to turn wire numbers into constants; it delegates to
     * forNumber.
     */
    private static final Internal.EnumLiteMap<DistrictType> internalValueMap = new Internal.EnumLiteMap<DistrictType>() {
        @java.lang.Override
        public DistrictDataProtocol.DistrictType findValueByNumber(int number) {
          return DistrictDataProtocol.DistrictType.forNumber(number);
        }
      };

    private final int value;

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED because that constant has no number that
     * could be written back.
     */
    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Deprecated alias that returns exactly what forNumber returns.
     */
    @Deprecated
    public static DistrictType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null rather than UNRECOGNIZED for numbers outside 0 to 3; for example, forNumber(7)
     * is null, and getDistrictType turns that null into UNRECOGNIZED.
     */
    public static DistrictType forNumber(int value) {
      switch (value) {
        case 0:
          return COUNTRY;
        case 1:
          return PROVINCE;
        case 2:
          return CITY;
        case 3:
          return REGION;
      } 
      return null;
    }

    public static Internal.EnumLiteMap<DistrictType> internalGetValueMap() {
      return internalValueMap;
    }

    DistrictType(int value) {
      this.value = value;
    }
  }

  /**
   * Message for one district node. Scalars and strings are written only when they differ from 0 or
   * from the empty default, and the child id list is written packed as field 11.
   */
  public static final class District extends GeneratedMessageLite<District, District.Builder> implements DistrictOrBuilder {
    /**
     * Wire tags are derived as number * 8 + wire type: id (field 1, varint) is 8, name (field 3,
     * length-delimited) is 26, and child_id packed (field 11) is 90.
     */
    public static final int ID_FIELD_NUMBER = 1;

    public static final int PARENT_ID_FIELD_NUMBER = 2;

    public static final int NAME_FIELD_NUMBER = 3;

    public static final int SHORT_NAME_FIELD_NUMBER = 4;

    public static final int DISTRICT_TYPE_FIELD_NUMBER = 5;

    public static final int CITY_CODE_FIELD_NUMBER = 6;

    public static final int ZIP_CODE_FIELD_NUMBER = 7;

    public static final int PIN_YIN_FIELD_NUMBER = 8;

    public static final int JIAN_PIN_FIELD_NUMBER = 9;

    public static final int FIRST_CHAR_FIELD_NUMBER = 10;

    public static final int CHILD_ID_FIELD_NUMBER = 11;

    private static volatile Parser<District> PARSER;

    private static final District DEFAULT_INSTANCE = new District();

    private int bitField0_;

    private int id_;

    private int parentId_;

    /**
     * Byte length of the packed child id payload, set by getSerializedSize and written by writeTo
     * as the length prefix; -1 means not yet computed.
     */
    private int childIdMemoizedSerializedSize = -1;

    private String name_ = "";

    private String shortName_ = "";

    /**
     * Holds the raw enum number, so numbers this class does not know survive a decode and
     * re-encode unchanged.
     */
    private int districtType_;

    private String cityCode_ = "";

    private String zipCode_ = "";

    private String pinYin_ = "";

    private String jianPin_ = "";

    private String firstChar_ = "";

    /**
     * Starts as the shared empty IntList and is copied before any write, as in DistrictCategory.
     */
    private Internal.IntList childId_ = emptyIntList();

    private District() {
    }

    @java.lang.Override
    public int getId() {
      return this.id_;
    }

    private void setId(int value) {
      this.id_ = value;
    }

    private void clearId() {
      this.id_ = 0;
    }

    @java.lang.Override
    public int getParentId() {
      return this.parentId_;
    }

    private void setParentId(int value) {
      this.parentId_ = value;
    }

    private void clearParentId() {
      this.parentId_ = 0;
    }

    /**
     * Returns the stored String directly; getNameBytes gives the UTF-8 form.
     */
    @java.lang.Override
    public String getName() {
      return this.name_;
    }

    /**
     * Encodes the name as UTF-8 on each call rather than caching the bytes.
     */
    @java.lang.Override
    public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(this.name_);
    }

    /**
     * Null is rejected; use clearName to reset the field.
     */
    private void setName(String value) {
      if (value == null)
        throw new NullPointerException(); 
      this.name_ = value;
    }

    /**
     * Resets to the default instance's value, which writeTo and getSerializedSize then skip.
     */
    private void clearName() {
      this.name_ = getDefaultInstance().getName();
    }

    /**
     * Rejects bytes that are not valid UTF-8 before storing them, so name_ always holds text that
     * can be re-encoded.
     */
    private void setNameBytes(ByteString value) {
      if (value == null)
        throw new NullPointerException(); 
      checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
    }

    /**
     * shortName and the later string fields cityCode, zipCode, pinYin, jianPin and firstChar
     * follow name's accessor pattern: null check, UTF-8 check for the byte form, and reset to the
     * default value.
     */
    @java.lang.Override
    public String getShortName() {
      return this.shortName_;
    }

    @java.lang.Override
    public ByteString getShortNameBytes() {
      return ByteString.copyFromUtf8(this.shortName_);
    }

    private void setShortName(String value) {
      if (value == null)
        throw new NullPointerException(); 
      this.shortName_ = value;
    }

    private void clearShortName() {
      this.shortName_ = getDefaultInstance().getShortName();
    }

    private void setShortNameBytes(ByteString value) {
      if (value == null)
        throw new NullPointerException(); 
      checkByteStringIsUtf8(value);
      this.shortName_ = value.toStringUtf8();
    }

    /**
     * Raw stored number, including numbers outside 0 to 3 that came from decoded data.
     */
    @java.lang.Override
    public int getDistrictTypeValue() {
      return this.districtType_;
    }

    /**
     * Converts the stored number; for example, a stored 9 has no constant and comes back as
     * UNRECOGNIZED, while getDistrictTypeValue still returns 9.
     */
    @java.lang.Override
    public DistrictDataProtocol.DistrictType getDistrictType() {
      DistrictDataProtocol.DistrictType result = DistrictDataProtocol.DistrictType.forNumber(this.districtType_);
      return (result == null) ? DistrictDataProtocol.DistrictType.UNRECOGNIZED : result;
    }

    /**
     * Stores any int without checking it against the enum, which is how unknown numbers are kept.
     */
    private void setDistrictTypeValue(int value) {
      this.districtType_ = value;
    }

    /**
     * Null is rejected, and passing UNRECOGNIZED throws IllegalArgumentException from getNumber,
     * so only numbered constants can be set this way.
     */
    private void setDistrictType(DistrictDataProtocol.DistrictType value) {
      if (value == null)
        throw new NullPointerException(); 
      this.districtType_ = value.getNumber();
    }

    /**
     * 0 is COUNTRY, the value that serialization omits.
     */
    private void clearDistrictType() {
      this.districtType_ = 0;
    }

    @java.lang.Override
    public String getCityCode() {
      return this.cityCode_;
    }

    @java.lang.Override
    public ByteString getCityCodeBytes() {
      return ByteString.copyFromUtf8(this.cityCode_);
    }

    private void setCityCode(String value) {
      if (value == null)
        throw new NullPointerException(); 
      this.cityCode_ = value;
    }

    private void clearCityCode() {
      this.cityCode_ = getDefaultInstance().getCityCode();
    }

    private void setCityCodeBytes(ByteString value) {
      if (value == null)
        throw new NullPointerException(); 
      checkByteStringIsUtf8(value);
      this.cityCode_ = value.toStringUtf8();
    }

    @java.lang.Override
    public String getZipCode() {
      return this.zipCode_;
    }

    @java.lang.Override
    public ByteString getZipCodeBytes() {
      return ByteString.copyFromUtf8(this.zipCode_);
    }

    private void setZipCode(String value) {
      if (value == null)
        throw new NullPointerException(); 
      this.zipCode_ = value;
    }

    private void clearZipCode() {
      this.zipCode_ = getDefaultInstance().getZipCode();
    }

    private void setZipCodeBytes(ByteString value) {
      if (value == null)
        throw new NullPointerException(); 
      checkByteStringIsUtf8(value);
      this.zipCode_ = value.toStringUtf8();
    }

    @java.lang.Override
    public String getPinYin() {
      return this.pinYin_;
    }

    @java.lang.Override
    public ByteString getPinYinBytes() {
      return ByteString.copyFromUtf8(this.pinYin_);
    }

    private void setPinYin(String value) {
      if (value == null)
        throw new NullPointerException(); 
      this.pinYin_ = value;
    }

    private void clearPinYin() {
      this.pinYin_ = getDefaultInstance().getPinYin();
    }

    private void setPinYinBytes(ByteString value) {
      if (value == null)
        throw new NullPointerException(); 
      checkByteStringIsUtf8(value);
      this.pinYin_ = value.toStringUtf8();
    }

    @java.lang.Override
    public String getJianPin() {
      return this.jianPin_;
    }

    @java.lang.Override
    public ByteString getJianPinBytes() {
      return ByteString.copyFromUtf8(this.jianPin_);
    }

    private void setJianPin(String value) {
      if (value == null)
        throw new NullPointerException(); 
      this.jianPin_ = value;
    }

    private void clearJianPin() {
      this.jianPin_ = getDefaultInstance().getJianPin();
    }

    private void setJianPinBytes(ByteString value) {
      if (value == null)
        throw new NullPointerException(); 
      checkByteStringIsUtf8(value);
      this.jianPin_ = value.toStringUtf8();
    }

    @java.lang.Override
    public String getFirstChar() {
      return this.firstChar_;
    }

    @java.lang.Override
    public ByteString getFirstCharBytes() {
      return ByteString.copyFromUtf8(this.firstChar_);
    }

    private void setFirstChar(String value) {
      if (value == null)
        throw new NullPointerException(); 
      this.firstChar_ = value;
    }

    private void clearFirstChar() {
      this.firstChar_ = getDefaultInstance().getFirstChar();
    }

    private void setFirstCharBytes(ByteString value) {
      if (value == null)
        throw new NullPointerException(); 
      checkByteStringIsUtf8(value);
      this.firstChar_ = value.toStringUtf8();
    }

    /**
     * Returns the backing child id list directly; after MAKE_IMMUTABLE callers cannot change it
     * through this reference.
     */
    @java.lang.Override
    public List<Integer> getChildIdList() {
      return this.childId_;
    }

    @java.lang.Override
    public int getChildIdCount() {
      return this.childId_.size();
    }

    @java.lang.Override
    public int getChildId(int index) {
      return this.childId_.getInt(index);
    }

    /**
     * Copy-on-write guard that is run before every change to childId_.
     */
    private void ensureChildIdIsMutable() {
      if (!this.childId_.isModifiable())
        this.childId_ = GeneratedMessageLite.<Internal.IntList>mutableCopy(this.childId_); 
    }

    private void setChildId(int index, int value) {
      ensureChildIdIsMutable();
      this.childId_.setInt(index, value);
    }

    private void addChildId(int value) {
      ensureChildIdIsMutable();
      this.childId_.addInt(value);
    }

    private void addAllChildId(Iterable<? extends Integer> values) {
      ensureChildIdIsMutable();
      AbstractMessageLite.addAll(values, this.childId_);
    }

    /**
     * Swaps in the shared empty list instead of clearing in place, leaving lists shared with other
     * messages untouched.
     */
    private void clearChildId() {
      this.childId_ = emptyIntList();
    }

    /**
     * Writes fields 1 to 11 in order, each only when it differs from its default, then the unknown
     * fields kept from parsing.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Refreshes childIdMemoizedSerializedSize, which the packed length prefix below depends on.
      getSerializedSize();
      if (this.id_ != 0)
        output.writeInt32(1, this.id_); 
      if (this.parentId_ != 0)
        output.writeInt32(2, this.parentId_); 
      if (!this.name_.isEmpty())
        output.writeString(3, getName()); 
      if (!this.shortName_.isEmpty())
        output.writeString(4, getShortName()); 
      // COUNTRY's number 0 is the default, so a district of type COUNTRY adds no bytes for field
      // 5.
      if (this.districtType_ != DistrictDataProtocol.DistrictType.COUNTRY.getNumber())
        output.writeEnum(5, this.districtType_); 
      if (!this.cityCode_.isEmpty())
        output.writeString(6, getCityCode()); 
      if (!this.zipCode_.isEmpty())
        output.writeString(7, getZipCode()); 
      if (!this.pinYin_.isEmpty())
        output.writeString(8, getPinYin()); 
      if (!this.jianPin_.isEmpty())
        output.writeString(9, getJianPin()); 
      if (!this.firstChar_.isEmpty())
        output.writeString(10, getFirstChar()); 
      // Tag 90 is field 11 with the length-delimited wire type, followed by the payload byte count
      // that getSerializedSize stored.
      if (getChildIdList().size() > 0) {
        output.writeUInt32NoTag(90);
        output.writeUInt32NoTag(this.childIdMemoizedSerializedSize);
      } 
      for (int i = 0; i < this.childId_.size(); i++)
        output.writeInt32NoTag(this.childId_.getInt(i)); 
      this.unknownFields.writeTo(output);
    }

    /**
     * Cached like DistrictCategory's total; for example, id 110000 costs 1 tag byte plus a 3-byte
     * varint, so 4 bytes, and name "AB" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (this.id_ != 0)
        size += CodedOutputStream.computeInt32Size(1, this.id_); 
      if (this.parentId_ != 0)
        size += CodedOutputStream.computeInt32Size(2, this.parentId_); 
      if (!this.name_.isEmpty())
        size += CodedOutputStream.computeStringSize(3, getName()); 
      if (!this.shortName_.isEmpty())
        size += CodedOutputStream.computeStringSize(4, getShortName()); 
      if (this.districtType_ != DistrictDataProtocol.DistrictType.COUNTRY.getNumber())
        size += CodedOutputStream.computeEnumSize(5, this.districtType_); 
      if (!this.cityCode_.isEmpty())
        size += CodedOutputStream.computeStringSize(6, getCityCode()); 
      if (!this.zipCode_.isEmpty())
        size += CodedOutputStream.computeStringSize(7, getZipCode()); 
      if (!this.pinYin_.isEmpty())
        size += CodedOutputStream.computeStringSize(8, getPinYin()); 
      if (!this.jianPin_.isEmpty())
        size += CodedOutputStream.computeStringSize(9, getJianPin()); 
      if (!this.firstChar_.isEmpty())
        size += CodedOutputStream.computeStringSize(10, getFirstChar()); 
      // Packed child ids are counted like DistrictCategory's lists: payload bytes, plus one tag
      // byte and the length prefix when the list is not empty.
      int dataSize = 0;
      for (int i = 0; i < this.childId_.size(); i++)
        dataSize += CodedOutputStream.computeInt32SizeNoTag(this.childId_.getInt(i)); 
      size += dataSize;
      if (!getChildIdList().isEmpty()) {
        size++;
        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
      } 
      // Stored even when the list is empty so that writeTo never sees the -1 marker.
      this.childIdMemoizedSerializedSize = dataSize;
      size += this.unknownFields.getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
    }

    public static District parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (District)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static District parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (District)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static District parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (District)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static District parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (District)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static District parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (District)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static District parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (District)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static District parseFrom(InputStream input) throws IOException {
      return (District)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static District parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (District)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static District parseDelimitedFrom(InputStream input) throws IOException {
      return (District)parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static District parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (District)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static District parseFrom(CodedInputStream input) throws IOException {
      return (District)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static District parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (District)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return ((Builder)DEFAULT_INSTANCE.createBuilder());
    }

    public static Builder newBuilder(District prototype) {
      return ((Builder)DEFAULT_INSTANCE.createBuilder(prototype));
    }

    /**
     * Same dispatch as DistrictCategory's dynamicMethod, applied to District's eleven fields.
     */
    @java.lang.Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      Visitor visitor;
      District other;
      CodedInputStream input;
      ExtensionRegistryLite extensionRegistry;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new District();
        case NEW_BUILDER:
          return new Builder();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          // Only the child id list needs freezing; the other fields are ints or Strings, which
          // cannot be changed in place.
          this.childId_.makeImmutable();
          return null;
        // Each scalar and string is passed with a flag saying whether it differs from its default
        // on each side, so the visitor can tell set values from defaults when merging.
        case VISIT:
          visitor = (Visitor)arg0;
          other = (District)arg1;
          this.id_ = visitor
            .visitInt((this.id_ != 0), this.id_, (other.id_ != 0), other.id_);
          this.parentId_ = visitor
            .visitInt((this.parentId_ != 0), this.parentId_, (other.parentId_ != 0), other.parentId_);
          this
            .name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
          this
            .shortName_ = visitor.visitString(!this.shortName_.isEmpty(), this.shortName_, !other.shortName_.isEmpty(), other.shortName_);
          this
            .districtType_ = visitor.visitInt((this.districtType_ != 0), this.districtType_, (other.districtType_ != 0), other.districtType_);
          this
            .cityCode_ = visitor.visitString(!this.cityCode_.isEmpty(), this.cityCode_, !other.cityCode_.isEmpty(), other.cityCode_);
          this
            .zipCode_ = visitor.visitString(!this.zipCode_.isEmpty(), this.zipCode_, !other.zipCode_.isEmpty(), other.zipCode_);
          this
            .pinYin_ = visitor.visitString(!this.pinYin_.isEmpty(), this.pinYin_, !other.pinYin_.isEmpty(), other.pinYin_);
          this
            .jianPin_ = visitor.visitString(!this.jianPin_.isEmpty(), this.jianPin_, !other.jianPin_.isEmpty(), other.jianPin_);
          this
            .firstChar_ = visitor.visitString(!this.firstChar_.isEmpty(), this.firstChar_, !other.firstChar_.isEmpty(), other.firstChar_);
          this.childId_ = visitor
            .visitIntList(this.childId_, other.childId_);
          if (visitor == MergeFromVisitor.INSTANCE)
            this.bitField0_ |= other.bitField0_; 
          return this;
        case MERGE_FROM_STREAM:
          input = (CodedInputStream)arg0;
          extensionRegistry = (ExtensionRegistryLite)arg1;
          if (extensionRegistry == null)
            throw new NullPointerException(); 
          try {
            boolean done = false;
            while (!done) {
              // A tag of 0 means end of input; each known tag overwrites the field it names, so a
              // repeated scalar or string field keeps its last value.
              int tag = input.readTag();
              int length, limit;
              switch (tag) {
                case 0:
                  done = true;
                  continue;
                case 8:
                  this.id_ = input.readInt32();
                  continue;
                case 16:
                  this.parentId_ = input.readInt32();
                  continue;
                case 26:
                  // Strings must be valid UTF-8; otherwise reading throws
                  // InvalidProtocolBufferException, which the catch below wraps with this partial
                  // message.
                  this.name_ = input.readStringRequireUtf8();
                  continue;
                case 34:
                  this.shortName_ = input.readStringRequireUtf8();
                  continue;
                case 40:
                  // readEnum returns the raw number without checking it, so unknown district types
                  // are stored as they are.
                  this.districtType_ = input.readEnum();
                  continue;
                case 50:
                  this.cityCode_ = input.readStringRequireUtf8();
                  continue;
                case 58:
                  this.zipCode_ = input.readStringRequireUtf8();
                  continue;
                case 66:
                  this.pinYin_ = input.readStringRequireUtf8();
                  continue;
                case 74:
                  this.jianPin_ = input.readStringRequireUtf8();
                  continue;
                case 82:
                  this.firstChar_ = input.readStringRequireUtf8();
                  continue;
                // Tag 88 is field 11 sent unpacked, one varint per tag; tag 90 below is the packed
                // form, and both add to the same list.
                case 88:
                  if (!this.childId_.isModifiable())
                    this.childId_ = GeneratedMessageLite.<Internal.IntList>mutableCopy(this.childId_); 
                  this.childId_.addInt(input.readInt32());
                  continue;
                case 90:
                  length = input.readRawVarint32();
                  // The limit keeps the element loop inside the declared packed run; popLimit then
                  // restores the outer message's limit.
                  limit = input.pushLimit(length);
                  if (!this.childId_.isModifiable() && input
                    .getBytesUntilLimit() > 0)
                    this.childId_ = GeneratedMessageLite.<Internal.IntList>mutableCopy(this.childId_); 
                  while (input.getBytesUntilLimit() > 0)
                    this.childId_.addInt(input.readInt32()); 
                  input.popLimit(limit);
                  continue;
              } 
              // Unrecognized tags are kept in unknownFields so that writeTo emits them again.
              if (!parseUnknownField(tag, input))
                done = true; 
            } 
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
          } 
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          // Lazily creates the shared parser with double-checked locking on the volatile PARSER
          // field.
          Parser<District> parser = PARSER;
          if (parser == null)
            synchronized (District.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              } 
            }  
          return parser;
        // No required fields exist, so a District always reports itself as initialized.
        case GET_MEMOIZED_IS_INITIALIZED:
          return Byte.valueOf((byte)1);
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      } 
      throw new UnsupportedOperationException();
    }

    public static District getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<District> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Mutable front for District: getters read the wrapped instance, and every setter or clearer
     * calls copyOnWrite first so that built messages stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<District, Builder> implements DistrictDataProtocol.DistrictOrBuilder {
      private Builder() {
        super(DistrictDataProtocol.District.DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public int getId() {
        return ((DistrictDataProtocol.District)this.instance).getId();
      }

      public Builder setId(int value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setId(value);
        return this;
      }

      public Builder clearId() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearId();
        return this;
      }

      @java.lang.Override
      public int getParentId() {
        return ((DistrictDataProtocol.District)this.instance).getParentId();
      }

      public Builder setParentId(int value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setParentId(value);
        return this;
      }

      public Builder clearParentId() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearParentId();
        return this;
      }

      @java.lang.Override
      public String getName() {
        return ((DistrictDataProtocol.District)this.instance).getName();
      }

      @java.lang.Override
      public ByteString getNameBytes() {
        return ((DistrictDataProtocol.District)this.instance).getNameBytes();
      }

      /**
       * Null is rejected by the message's setter after copyOnWrite has already run.
       */
      public Builder setName(String value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setName(value);
        return this;
      }

      public Builder clearName() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearName();
        return this;
      }

      /**
       * Invalid UTF-8 throws before the field changes.
       */
      public Builder setNameBytes(ByteString value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setNameBytes(value);
        return this;
      }

      @java.lang.Override
      public String getShortName() {
        return ((DistrictDataProtocol.District)this.instance).getShortName();
      }

      @java.lang.Override
      public ByteString getShortNameBytes() {
        return ((DistrictDataProtocol.District)this.instance).getShortNameBytes();
      }

      public Builder setShortName(String value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setShortName(value);
        return this;
      }

      public Builder clearShortName() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearShortName();
        return this;
      }

      public Builder setShortNameBytes(ByteString value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setShortNameBytes(value);
        return this;
      }

      @java.lang.Override
      public int getDistrictTypeValue() {
        return ((DistrictDataProtocol.District)this.instance).getDistrictTypeValue();
      }

      /**
       * Accepts any int, including numbers DistrictType does not define; getDistrictType then
       * reports UNRECOGNIZED for them.
       */
      public Builder setDistrictTypeValue(int value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setDistrictTypeValue(value);
        return this;
      }

      @java.lang.Override
      public DistrictDataProtocol.DistrictType getDistrictType() {
        return ((DistrictDataProtocol.District)this.instance).getDistrictType();
      }

      /**
       * Passing UNRECOGNIZED throws IllegalArgumentException, and passing null throws
       * NullPointerException.
       */
      public Builder setDistrictType(DistrictDataProtocol.DistrictType value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setDistrictType(value);
        return this;
      }

      public Builder clearDistrictType() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearDistrictType();
        return this;
      }

      @java.lang.Override
      public String getCityCode() {
        return ((DistrictDataProtocol.District)this.instance).getCityCode();
      }

      @java.lang.Override
      public ByteString getCityCodeBytes() {
        return ((DistrictDataProtocol.District)this.instance).getCityCodeBytes();
      }

      public Builder setCityCode(String value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setCityCode(value);
        return this;
      }

      public Builder clearCityCode() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearCityCode();
        return this;
      }

      public Builder setCityCodeBytes(ByteString value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setCityCodeBytes(value);
        return this;
      }

      @java.lang.Override
      public String getZipCode() {
        return ((DistrictDataProtocol.District)this.instance).getZipCode();
      }

      @java.lang.Override
      public ByteString getZipCodeBytes() {
        return ((DistrictDataProtocol.District)this.instance).getZipCodeBytes();
      }

      public Builder setZipCode(String value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setZipCode(value);
        return this;
      }

      public Builder clearZipCode() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearZipCode();
        return this;
      }

      public Builder setZipCodeBytes(ByteString value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setZipCodeBytes(value);
        return this;
      }

      @java.lang.Override
      public String getPinYin() {
        return ((DistrictDataProtocol.District)this.instance).getPinYin();
      }

      @java.lang.Override
      public ByteString getPinYinBytes() {
        return ((DistrictDataProtocol.District)this.instance).getPinYinBytes();
      }

      public Builder setPinYin(String value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setPinYin(value);
        return this;
      }

      public Builder clearPinYin() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearPinYin();
        return this;
      }

      public Builder setPinYinBytes(ByteString value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setPinYinBytes(value);
        return this;
      }

      @java.lang.Override
      public String getJianPin() {
        return ((DistrictDataProtocol.District)this.instance).getJianPin();
      }

      @java.lang.Override
      public ByteString getJianPinBytes() {
        return ((DistrictDataProtocol.District)this.instance).getJianPinBytes();
      }

      public Builder setJianPin(String value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setJianPin(value);
        return this;
      }

      public Builder clearJianPin() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearJianPin();
        return this;
      }

      public Builder setJianPinBytes(ByteString value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setJianPinBytes(value);
        return this;
      }

      @java.lang.Override
      public String getFirstChar() {
        return ((DistrictDataProtocol.District)this.instance).getFirstChar();
      }

      @java.lang.Override
      public ByteString getFirstCharBytes() {
        return ((DistrictDataProtocol.District)this.instance).getFirstCharBytes();
      }

      public Builder setFirstChar(String value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setFirstChar(value);
        return this;
      }

      public Builder clearFirstChar() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearFirstChar();
        return this;
      }

      public Builder setFirstCharBytes(ByteString value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setFirstCharBytes(value);
        return this;
      }

      /**
       * Read-only view, so the list can change only through the builder's child id methods.
       */
      @java.lang.Override
      public List<Integer> getChildIdList() {
        return Collections.unmodifiableList(((DistrictDataProtocol.District)this.instance).getChildIdList());
      }

      @java.lang.Override
      public int getChildIdCount() {
        return ((DistrictDataProtocol.District)this.instance).getChildIdCount();
      }

      @java.lang.Override
      public int getChildId(int index) {
        return ((DistrictDataProtocol.District)this.instance).getChildId(index);
      }

      /**
       * Replaces an existing child id; the index must already be in range.
       */
      public Builder setChildId(int index, int value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).setChildId(index, value);
        return this;
      }

      public Builder addChildId(int value) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).addChildId(value);
        return this;
      }

      /**
       * Appends the given ids in iteration order to the builder's copy of the list.
       */
      public Builder addAllChildId(Iterable<? extends Integer> values) {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).addAllChildId(values);
        return this;
      }

      public Builder clearChildId() {
        copyOnWrite();
        ((DistrictDataProtocol.District)this.instance).clearChildId();
        return this;
      }
    }
  }

  /**
   * Read access shared by District and its Builder, including both the String and the UTF-8
   * ByteString form of each text field.
   */
  public static interface DistrictOrBuilder extends MessageLiteOrBuilder {
    int getId();

    int getParentId();

    String getName();

    ByteString getNameBytes();

    String getShortName();

    ByteString getShortNameBytes();

    int getDistrictTypeValue();

    DistrictDataProtocol.DistrictType getDistrictType();

    String getCityCode();

    ByteString getCityCodeBytes();

    String getZipCode();

    ByteString getZipCodeBytes();

    String getPinYin();

    ByteString getPinYinBytes();

    String getJianPin();

    ByteString getJianPinBytes();

    String getFirstChar();

    ByteString getFirstCharBytes();

    List<Integer> getChildIdList();

    int getChildIdCount();

    int getChildId(int index);
  }
}
