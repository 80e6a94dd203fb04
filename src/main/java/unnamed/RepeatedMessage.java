/*
 * Protocol buffer message carrying a repeated field 1 of Item messages plus any unknown fields met
 * while parsing. PARSER runs the stream constructor, which reads tags until the end and keeps
 * unrecognized fields; Builder gathers items from messages or streams and buildPartial hands its
 * list to a new message. In both the constructor and Builder, bit 1 of a flag records whether
 * items is a privately owned ArrayList, so a shared or frozen list is copied before being appended
 * to. Serialized size and initialization state are cached after first computation.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessage extends AbstractMessage implements MessageOrBuilder {

  public static Parser<RepeatedMessage> PARSER;
  /**
   * Message with an empty item list; mergeFromMessage treats it as a source that adds nothing.
   */
  public static final RepeatedMessage DEFAULT_INSTANCE;
  public List<Item> items;
  /**
   * -1 means not yet computed, 1 means initialized, 0 means not initialized.
   */
  public byte memoizedIsInitialized = -1;
  public int memoizedSerializedSize = -1;
  public final UnknownFieldSet unknownFields;

  /**
   * Used by buildPartial, which sets items right after this call; only the unknown fields come
   * from the builder here.
   */
  public RepeatedMessage(AbstractMessage.Builder builder, Args unused) {
    super(builder);
    this.unknownFields = builder.unknownFields;
  }

  public RepeatedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Args unused) throws InvalidProtocolBufferException {
    this.items = Collections.emptyList();
    UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
    // Unknown fields are written through this stream into the set builder and only reach
    // unknownFields after the flush in the finally block.
    CodedOutputStream output = CodedOutputStream.newInstance(builder, 1);
    boolean sawEof = false;
    // Bit 1 is set once items has been replaced by a private ArrayList that this parse may append
    // to.
    int mutableBitField0 = 0;
    try {
      while (!sawEof) {
        try {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              sawEof = true;
              continue;
            // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2 = 10, so each
            // one carries one embedded Item.
            case 10:
              if ((mutableBitField0 & 1) != 1) {
                items = new ArrayList();
                mutableBitField0 |= 1;
              }
              items.add(input.readMessage(Item.PARSER, extensionRegistry));
              break;
            default:
              // skipField copies the unknown field to the output and returns false for an
              // end-group tag, which also ends this message.
              boolean z = input.skipField(tag, output);
              if (!z) {
                sawEof = true;
                continue;
              }
              break;
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partly parsed message so Builder.parsePartialFrom can still merge what
          // was read; other I/O failures below are wrapped the same way.
          e.unfinishedMessage = this;
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException e2 = new InvalidProtocolBufferException(e.getMessage());
          e2.unfinishedMessage = this;
          throw e2;
        }
      }
    } finally {
      // Runs even when parsing fails, so a partial message never exposes the mutable working list.
      if ((mutableBitField0 & 1) == 1) {
        items = Collections.unmodifiableList(items);
      }
      try {
        output.flush();
      } catch (IOException ignored) {
      } finally {
        this.unknownFields = builder.build();
      }
    }
  }

  @Override
  public MessageLite.Builder newBuilderForType() {
    return new Builder();
  }

  @Override
  public MessageLite.Builder toBuilder() {
    return createBuilder(this);
  }

  public Builder asBuilder() {
    return createBuilder(this);
  }

  public static Builder createBuilder(RepeatedMessage prototype) {
    Builder tmp = new Builder();
    tmp.mergeFromMessage(prototype);
    return tmp;
  }

  public static final class Builder extends AbstractMessage.Builder implements MessageOrBuilder {

    /**
     * Bit 1 means items is an ArrayList this builder owns; clear means items may be shared or
     * unmodifiable.
     */
    public int bitField0;
    public List<Item> items;

    public Builder() {
      this.items = Collections.emptyList();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Snapshots through buildPartial, so the copy and this builder share one frozen list, and
      // whichever appends next copies it first.
      Builder builder = new Builder();
      builder.mergeFromMessage(buildPartial());
      return builder;
    }

    @Override
    public AbstractMessage.Builder createBuilder() {
      Builder builder = new Builder();
      builder.mergeFromMessage(buildPartial());
      return builder;
    }

    @Override
    public MessageLite build() {
      RepeatedMessage result = buildPartial();
      if (!result.isInitialized()) {
        throw new UninitializedMessageException();
      }
      return result;
    }

    public RepeatedMessage buildPartial() {
      RepeatedMessage result = new RepeatedMessage(this, null);
      // Freezes the owned list and clears bit 1, so the message and builder share one unmodifiable
      // list and the next merge that adds items copies it first.
      if ((bitField0 & 1) == 1) {
        items = Collections.unmodifiableList(items);
        bitField0 = (bitField0 & ~1);
      }
      result.items = items;
      return result;
    }

    @Override
    public AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      parsePartialFrom(input, extensionRegistry);
      return this;
    }

    /**
     * Merges whatever was parsed, even a partial message taken from the exception, before the
     * exception leaves the method.
     */
    public Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      RepeatedMessage parsedMessage = null;
      try {
        try {
          parsedMessage = (RepeatedMessage) PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RepeatedMessage) e.unfinishedMessage;
          throw e;
        }
      } finally {
        if (parsedMessage != null) {
          mergeFromMessage(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public MessageLite.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      parsePartialFrom(input, extensionRegistry);
      return this;
    }

    @Override
    public AbstractMessage.Builder mergeFromBase(AbstractMessage other) {
      mergeFromMessage((RepeatedMessage) other);
      return this;
    }

    public Builder mergeFromMessage(RepeatedMessage other) {
      if (other == RepeatedMessage.DEFAULT_INSTANCE) {
        return this;
      }
      // An empty source adds no items. An empty builder adopts the source's list and clears bit 1,
      // since that list may be unmodifiable; otherwise the builder copies into its own ArrayList
      // once and appends. Example: unowned builder [a] and source [b, c] give ArrayList [a, b, c]
      // with bit 1 set.
      if (!other.items.isEmpty()) {
        if (items.isEmpty()) {
          items = other.items;
          bitField0 = (bitField0 & ~1);
        } else {
          if ((bitField0 & 1) != 1) {
            items = new ArrayList(items);
            bitField0 |= 1;
          }
          items.addAll(other.items);
        }
      }
      unknownFields = unknownFields.mergeFrom(other.unknownFields);
      return this;
    }
  }

  @Override
  public final boolean isInitialized() {
    // The first call stores 1 and returns true; later calls read the cached byte.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Computes and caches the size before any bytes are written; items are then written as field 1
    // in list order, followed by the unknown fields.
    getSerializedSize();
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(1, items.get(i));
    }
    output.writeUnknownFields(unknownFields);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    // Sums each item's tagged, length-prefixed size plus the unknown fields; an item of 5 bytes
    // costs 1 tag byte + 1 length byte + 5 = 7.
    size = 0;
    for (int i = 0; i < items.size(); i++) {
      size += CodedOutputStream.computeMessageSize(1, items.get(i));
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    PARSER = new AbstractParser() {
      @Override
      public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new RepeatedMessage(input, extensionRegistry, null);
      }
    };
    DEFAULT_INSTANCE = new RepeatedMessage();
    DEFAULT_INSTANCE.items = Collections.emptyList();
  }

  /**
   * Leaves items unset; the static block assigns the empty list for DEFAULT_INSTANCE.
   */
  public RepeatedMessage() {
    this.unknownFields = UnknownFieldSet.EMPTY;
  }
}
