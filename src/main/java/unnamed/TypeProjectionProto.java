/*
 * A protocol-buffer-style message for a type projection: two int fields, a reified flag, a
 * Variance enum, a repeated TypeAttributes list and a repeated int list, plus extensions and
 * preserved unknown bytes. Messages come either from PARSER, which runs the stream constructor, or
 * from Builder.buildPartial; both leave the lists as unmodifiable views. bitField0 records which
 * singular fields were present, and writeTo, getSerializedSize and isInitialized all consult it.
 * writeTo relies on getSerializedSize having filled packedSizeCache first. Size and initialization
 * results are memoized, with -1 meaning not yet computed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TypeProjectionProto extends ProtoMessage.Extendable
        <TypeProjectionProto> {
    /**
     * Each parse builds a new message through the stream constructor; that constructor ignores the
     * trailing null marker.
     */
    public static ProtoParser<TypeProjectionProto>
            PARSER = new AbstractProtoParser() {
        @Override
        public Object parsePartialFrom(ProtoInput input,
                                       ExtensionRegistry extensionRegistry)
                throws InvalidProtoException {
            return new TypeProjectionProto(input, extensionRegistry, null);
        }
    };

    /**
     * A shared empty message with initFields defaults and no presence bits set; Builder.mergeFrom
     * returns early when given this exact instance.
     */
    public static final TypeProjectionProto defaultInstance = new TypeProjectionProto();

    /**
     * Presence bits are 0x1 firstValue, 0x2 secondValue, 0x4 reified and 0x8 variance. The lists
     * have no bit here; they count as present when non-empty.
     */
    public int bitField0;
    public int firstValue;

    public int secondValue;

    public boolean reified;

    public TypeProjectionProto.Variance variance;

    public List<TypeAttributes> types;

    /**
     * Field 6 is read from both unpacked (tag 48) and packed (tag 50) input, but it is always
     * written packed.
     */
    public List<Integer> packedIds;

    /**
     * The byte length of the packed ids payload, set by getSerializedSize and written by writeTo
     * as the length prefix; it is -1 until first computed.
     */
    public int packedSizeCache;
    /**
     * The memo for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized;
    public int memoizedSize;
    public final ProtoBytes unknownFields;

    static {
        defaultInstance.initFields();
    }

    /**
     * Used by Builder.buildPartial, which assigns the field values after this returns; only the
     * unknown bytes come from the builder here.
     */
    public TypeProjectionProto(ProtoMessage.ExtendableBuilder builder, PrivateAccessMarker marker) {
        super(builder);
        this.packedSizeCache = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public LiteMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Gives an empty message with no unknown bytes; defaultInstance is made this way.
     */
    public TypeProjectionProto() {
        this.packedSizeCache = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ProtoBytes.EMPTY;
    }

    public TypeProjectionProto(
            ProtoInput input,
            ExtensionRegistry extensionRegistry,
            PrivateAccessMarker marker) throws
            InvalidProtoException {
        this.packedSizeCache = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // Defaults are set first so that fields absent from the input keep them and the lists
        // start as empty immutable lists.
        initFields();
        // Local bits 0x10 and 0x20 mark that types or packedIds has been replaced by a fresh
        // ArrayList, so each list is allocated only once, on its first element.
        int mutable_bitField0_ = 0;
        ProtoBytes.Output unknownFieldsBuilder =
                ProtoBytes.newOutput();
        // Unrecognized fields and Variance numbers that are not known are copied into this buffer
        // so they survive a round trip.
        ProtoOutput output = ProtoOutput.newInstance(
                unknownFieldsBuilder, 1);
        boolean done = false;
        try {
            while (!done) {
                try {
                    // A tag is the field number shifted left by three, ORed with the wire type.
                    // For example, tag 50 is field 6 (6 << 3 = 48) with wire type 2,
                    // length-delimited.
                    int tag = input.readTag();
                    switch (tag) {
                        // A zero tag ends parsing. Any other unrecognized tag goes to
                        // parseUnknownField, and parsing also stops when that call returns false.
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!(parseUnknownField(input,output,extensionRegistry,tag))) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0 |= 0X1;
                            firstValue = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0X2;
                            secondValue = input.readInt32();
                            break;
                        }
                        case 24: {
                            bitField0 |= 0X4;
                            reified = input.readBool();
                            break;
                        }
                        case 32: {
                            // An unknown enum number is not dropped. Its tag and raw number go to
                            // the unknown-field output, and variance keeps its INV default without
                            // setting bit 0x8. For example, raw 7 is kept as tag 32 followed by 7.
                            int rawValue = input.readInt32();
                            TypeProjectionProto.Variance value =
                                    TypeProjectionProto.Variance.valueOf(rawValue);
                            if (value == null) {
                                output.writeRawVarint32(tag);
                                output.writeRawVarint32(rawValue);
                            } else {
                                bitField0 |= 0X8;
                                variance = value;
                            }
                            break;
                        }
                        case 42: {
                            if (!((mutable_bitField0_ & 0X10) ==
                                    0X10)) {
                                types = new ArrayList<
                                        TypeAttributes>();
                                mutable_bitField0_ |= 0X10;
                            }
                            // Each tag-42 occurrence is one length-delimited TypeAttributes
                            // message, appended in input order.
                            types.add(input.readMessage(
                                    TypeAttributes.PARSER, extensionRegistry));
                            break;
                        }
                        case 48: {
                            if (!((mutable_bitField0_ & 0X20) ==
                                    0X20)) {
                                packedIds = new ArrayList<
                                        Integer>();
                                mutable_bitField0_ |= 0X20;
                            }
                            packedIds.add(input.readInt32());
                            break;
                        }
                        case 50: {
                            int length = input.readInt32();
                            // Reads are limited to the packed payload so the loop below stops
                            // exactly at its end; the limit is restored afterwards so later fields
                            // read normally.
                            int oldLimit = input.pushLimit(length);
                            // A zero-length packed payload allocates no list, leaving packedIds as
                            // the empty default.
                            if (!((mutable_bitField0_ & 0X20) ==
                                    0X20) && input.getBytesUntilLimit() > 0) {
                                packedIds = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0X20;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                packedIds.add(input.readInt32());
                            }
                            input.currentLimit = oldLimit;
                            input.recomputeBufferSizeAfterLimit();
                            break;
                        }
                    }
                } catch (InvalidProtoException e) {
                    // The partly filled message travels on the exception so Builder.mergeFrom can
                    // still merge what was read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    // Other I/O failures are rethrown as InvalidProtoException, also carrying the
                    // partial message.
                    InvalidProtoException e2 =
                            new InvalidProtoException(e.getMessage());
                    e2.unfinishedMessage = this;
                    throw e2;
                }
            }
        } finally {
            // Runs on success and failure alike, so even a partial message exposes only
            // unmodifiable lists and fixed extensions.
            if (((mutable_bitField0_ & 0X10) ==
                    0X10)) {
                types = Collections.unmodifiableList(types);
            }
            if (((mutable_bitField0_ & 0X20) ==
                    0X20)) {
                packedIds = Collections.unmodifiableList(packedIds);
            }
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                // Placed in the inner finally so unknownFields is assigned whether or not flushing
                // throws.
                this.unknownFields = unknownFieldsBuilder.toByteString();
            }
            extensions.makeImmutable();
        }
    }

    /**
     * Resets the values to zero ints, false, INV and empty immutable lists; bitField0 is not
     * touched.
     */
    public final void initFields() {
        this.firstValue =0;
        secondValue =0;
        reified =false;
        variance =TypeProjectionProto.Variance.INV;
        types = Collections.emptyList();
        packedIds = Collections.emptyList();

    }

    @Override
    public void writeTo(ProtoOutput output)
            throws IOException {
        // Called for its side effect of setting packedSizeCache, which the packed length prefix
        // below needs; otherwise the prefix could be the initial -1.
        getSerializedSize();
        ProtoMessage.Extendable<TypeProjectionProto>.ExtensionWriter extensionWriter = newExtensionWriter();
        if (((bitField0 & 0X1) ==
                0X1)) {
            output.writeInt32(1,
                    firstValue);
        }
        if (((bitField0 & 0X2) ==
                0X2)) {
            output.writeInt32(2,
                    secondValue);
        }
        if (((bitField0 & 0X4) ==
                0X4)) {
            // Tag 24 (field 3, varint) and a single 0 or 1 byte are written by hand, matching the
            // tag size plus 1 counted in getSerializedSize.
            int reifiedByte = reified ? 1 : 0;
            output.writeRawVarint32(24);
            output.writeRawByte(reifiedByte);
        }
        if (((bitField0 & 0X8) ==
                0X8)) {
            output.writeEnum(
                    4,
                    variance.getNumber());
        }
        for (int i = 0; i < types.size(); i++) {
            output.writeMessage(5,
                    types.get(i));
        }
        // Packed form: tag 50, then the byte length from packedSizeCache, then each id without its
        // own tag.
        if (packedIds.size() > 0) {
            output.writeRawVarint32(50);
            output.writeRawVarint32(packedSizeCache);
        }
        for (int i = 0; i < packedIds.size(); i++) {
            output.writeInt32NoTag(
                    packedIds.get(i).intValue());
        }
        // Extensions are written after the regular fields through the extension writer with limit
        // 1000, and the preserved unknown bytes come last.
        extensionWriter.writeUntil(1000, output);
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // Returns the memo when it is set.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (((bitField0 & 0X1) ==
                0X1)) {
            size += ProtoOutput.computeInt32Size(1, firstValue);
        }
        if (((bitField0 & 0X2) ==
                0X2)) {
            size += ProtoOutput.computeInt32Size(2, secondValue);
        }
        if (((bitField0 & 0X4) ==
                0X4)) {
            // A bool always takes one byte after its tag.
            size += ProtoOutput.computeTagSize(
                    3)
                    + 1;
        }
        if (((bitField0 & 0X8) ==
                0X8)) {
            size += ProtoOutput.computeEnumSize(
                    4,
                    variance.getNumber());
        }
        for (int i = 0; i < types.size(); i++) {
            size += ProtoOutput.computeMessageSize(5,
                    types.get(i));
        }
        {
            // For example, packedIds [1, 300] gives dataSize 1 + 2 = 3, and the field adds 3 + 1
            // tag byte + 1 length byte = 5 bytes.
            int dataSize = 0;
            for (int i = 0; i < packedIds.size(); i++) {

                dataSize += ProtoOutput
                        .computeInt32SizeNoTag(packedIds.get(i).intValue());
            }
            size += dataSize;
            if (!packedIds.isEmpty()) {
                size +=
                        1;
                size += ProtoOutput
                        .computeInt32SizeNoTag(dataSize);
            }
            // Stored even when zero, so writeTo finds it set after this has run once.
            packedSizeCache = dataSize;
        }
        size += extensionsSerializedSize();
        size += unknownFields.size();
        memoizedSize = size;
        return size;
    }



    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Fields 1 and 2 are required. A message missing either is uninitialized, and so is one
        // with any uninitialized TypeAttributes or extension.
        if (!((bitField0 & 0X1) ==
                0X1)) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!((bitField0 & 0X2) ==
                0X2)) {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < types.size(); i++) {
            if (!types.get(i)
                    .isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }


    @Override
    public LiteMessage.Builder newBuilderForType() {
        return new TypeProjectionProto.Builder();
    }

    @Override
    public LiteMessage.Builder
    toBuilder() {
        // The new builder starts from this message's values through mergeFrom.
        TypeProjectionProto.Builder builder = new TypeProjectionProto.Builder();
        builder.mergeFrom(this);
        return builder;
    }

    public static final class Builder extends
            ProtoMessage.ExtendableBuilder {
        /**
         * Bits 0x1 to 0x8 mark set singular fields, as in the message. 0x10 and 0x20 mean types_
         * or packedIds_ is an ArrayList owned by this builder and can be appended to.
         */
        public int bitField0;
        public int firstValue_;
        public int secondValue_;
        public boolean reified_;
        public TypeProjectionProto.Variance variance_ = TypeProjectionProto.Variance.INV;
        public List<TypeAttributes> types_ =
                Collections.emptyList();
        public List<Integer> packedIds_ =
                Collections.emptyList();

        @Override
        public LiteMessage build() {
            // Throws UninitializedProtoException when field 1 or 2 is missing or a nested part is
            // uninitialized; buildPartial skips this check.
            TypeProjectionProto result = buildPartial();
            if (!result.isInitialized()) {
                throw new UninitializedProtoException();
            }
            return result;
        }

        @Override
        public AbstractLiteMessage.Builder mergeFromStream(
                ProtoInput input,
                ExtensionRegistry extensionRegistry) throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Copies by building a partial message and merging it into a fresh builder.
            // buildPartial freezes this builder's lists, so its next list merge copies them first.
            TypeProjectionProto.Builder builder = new TypeProjectionProto.Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public ProtoMessage.Builder
        cloneBuilder() {
            TypeProjectionProto.Builder builder = new TypeProjectionProto.Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public ProtoMessage.Builder mergeFrom(ProtoMessage message) {
            mergeFrom((TypeProjectionProto) message);
            return this;
        }

        public TypeProjectionProto buildPartial() {
            TypeProjectionProto result =
                    new TypeProjectionProto(this, null);
            // Only the four presence bits carry over to the message; the ownership bits stay in
            // the builder.
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0X1) ==
                    0X1)) {
                to_bitField0_ |=
                        0X1;
            }
            // Values are copied whether or not their bit is set, so an unset field carries the
            // builder's current value.
            result.firstValue = firstValue_;
            if (((from_bitField0_ & 0X2) ==
                    0X2)) {
                to_bitField0_ |=
                        0X2;
            }
            result.secondValue =
                    secondValue_;
            if (((from_bitField0_ & 0X4) ==
                    0X4)) {
                to_bitField0_ |=
                        0X4;
            }
            result.reified = reified_;
            if (((from_bitField0_ & 0X8) ==
                    0X8)) {
                to_bitField0_ |=
                        0X8;
            }
            result.variance = variance_;
            // The list is wrapped as unmodifiable and its ownership bit cleared. A later append
            // through this builder then copies into a new ArrayList instead of altering the built
            // message.
            if (((from_bitField0_ & 0X10) ==
                    0X10)) {
                types_ =
                        Collections.unmodifiableList(types_);
                bitField0 =
                        (bitField0 & ~0X10);
            }
            result.types = types_;
            if (((bitField0 & 0X20) ==
                    0X20)) {
                packedIds_ =
                        Collections.unmodifiableList(
                                packedIds_);
                bitField0 =
                        (bitField0 & ~0X20);
            }
            result.packedIds =
                    packedIds_;
            result.bitField0 =
                    to_bitField0_;
            return result;
        }

        public TypeProjectionProto.Builder mergeFrom(
                ProtoInput input,
                ExtensionRegistry extensionRegistry) throws IOException {
            // On a parse error, the partial message from the exception is still merged in the
            // finally block before the exception propagates.
            TypeProjectionProto parsedMessage = null;
            try {
                parsedMessage = (TypeProjectionProto) TypeProjectionProto.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtoException e) {
                parsedMessage = (TypeProjectionProto) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public TypeProjectionProto.Builder mergeFrom(
                TypeProjectionProto other) {
            // Merging the shared default instance changes nothing.
            if (other ==
                    TypeProjectionProto.defaultInstance)
                return this;
            int otherBits = other.bitField0;
            // Singular fields set in other overwrite this builder's values; fields unset in other
            // leave them alone.
            if ((otherBits & 0X1) == 0X1) {
                bitField0 |= 0X1;
                firstValue_ = other.firstValue;
            }
            if ((otherBits & 0X2) == 0X2) {
                bitField0 |= 0X2;
                secondValue_ = other.secondValue;
            }
            if ((otherBits & 0X4) == 0X4) {
                bitField0 |= 0X4;
                reified_ = other.reified;
            }
            if ((otherBits & 0X8) == 0X8) {
                TypeProjectionProto.Variance otherVariance = other.variance;
                Objects.requireNonNull(otherVariance);
                bitField0 |= 0X8;
                variance_ = otherVariance;
            }
            // An empty builder list simply shares other's list and drops ownership. Otherwise the
            // list is copied once into an owned ArrayList and other's items are appended, so [A]
            // merged with [B] gives [A, B].
            if (!other.types.isEmpty()) {
                if (types_.isEmpty()) {
                    types_ = other.types;
                    bitField0 =
                            (bitField0 & ~0X10);
                } else {
                    if ((bitField0 & 0X10) != 0X10) {
                        types_ = new ArrayList<TypeAttributes>(types_);
                        bitField0 |= 0X10;
                    }
                    types_.addAll(other.types);
                }
            }
            // Follows the same share-or-copy-then-append rule as types_.
            if (!other.packedIds.isEmpty()) {
                if (packedIds_.isEmpty()) {
                    packedIds_ = other.packedIds;
                    bitField0 =
                            (bitField0 & ~0X20);
                } else {
                    if ((bitField0 & 0X20) != 0X20) {
                        packedIds_ = new ArrayList<Integer>(packedIds_);
                        bitField0 |= 0X20;
                    }
                    packedIds_.addAll(other.packedIds);
                }
            }

            mergeExtensionFields(other);
            // Unknown bytes from other are joined after this builder's own.
            unknownFields =
                    unknownFields.concat(other.unknownFields);
            return this;
        }

        @Override
        public LiteMessage.Builder mergeFromReader(
                ProtoInput input,
                ExtensionRegistry extensionRegistry) throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }
    }

    /**
     * Wire numbers are 0 for IN, 1 for OUT and 2 for INV; INV is the default when field 4 is
     * absent.
     */
    public enum Variance
            implements ProtoEnums.EnumLite {

        IN(0),
        OUT(1),
        INV(2),;

        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * Returns null for any number outside 0 to 2; the parser then keeps that value in the
         * unknown fields.
         */
        public static TypeProjectionProto.Variance valueOf(int value) {
            switch (value) {
                case 0:
                    return IN;
                case 1:
                    return OUT;
                case 2:
                    return INV;
                default:
                    return null;
            }
        }

        public final int value;

        private Variance(int value) {
            this.value = value;
        }
    }
}
