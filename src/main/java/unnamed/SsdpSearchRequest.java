package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class SsdpSearchRequest extends DatagramMessage<RequestOperation> {
  public SsdpSearchRequest(Headers headers, int mxSeconds) throws UnknownHostException {
    super(new RequestOperation(RequestOperation.Method.MSEARCH), multicastGroup(), 1900);

    this.messageHeaders.add(Headers.Type.MAN, new ManHeader(SearchSubtype.DISCOVER.getHeaderString()));
    this.messageHeaders.add(Headers.Type.MX, new MxHeader(Integer.valueOf(mxSeconds)));
    this.messageHeaders.add(Headers.Type.ST, headers);
    this.messageHeaders.add(Headers.Type.HOST, new HostHeader());
  }

  private static InetAddress multicastGroup() {
    boolean androidRuntime = RuntimeInfo.isAndroid;
    try {
      // A literal address needs no lookup. Any failure is rethrown unchecked.
      return InetAddress.getByName("239.255.255.250");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
