/*
 * A protobuf-lite style message with a header, a config list and an item list. Its default
 * instance is registered when the class loads, and dispatch answers runtime requests by method
 * number.
 */
package app.core;

public final class ProtoMessage5 extends GeneratedMessage {
  private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
  private int bitField0_;
  private ProtoHeader header_;
  private ProtoList configList_ = ProtoArrayList.EMPTY;
  /**
   * Both lists start out as the same shared empty list.
   */
  private ProtoList itemList_ = configList_;

  static {
    GeneratedMessage.registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dispatch(int method, GeneratedMessage other) {
    // Method numbers are shifted down by one. Method 1 returns byte 1, 3 returns message info, 4 a
    // new instance, 5 a builder and 6 the default instance; any other number returns null.
    switch (method - 1) {
      case 0:
        {
          return (byte) 1;
        }
      case 2:
        {
          // Message info for the runtime.
          Object[] objects = new Object[] {
            "",
            "",
            "",
            ConfigEntry.class,
            "",
            ItemEntry.class,
          };
          return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        {
          return new ProtoMessage5();
        }
      case 4:
        {
          return new Builder(DEFAULT_INSTANCE);
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      default:
        {
          return null;
        }
    }
  }
}
