/*
 * Builds an SSDP M-SEARCH datagram addressed to the standard UPnP multicast group on port 1900.
 * The constructor adds MAN with the discovery string, MX with the given wait in seconds, ST with
 * the passed header as the search target, and a HOST header.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.jupnp.model.ModelUtil;
import org.jupnp.model.message.OutgoingDatagramMessage;
import org.jupnp.model.message.UpnpRequest;
import org.jupnp.model.message.header.HostHeader;
import org.jupnp.model.message.header.MANHeader;
import org.jupnp.model.message.header.MXHeader;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.model.types.NotificationSubtype;

public class SsdpSearchRequest extends OutgoingDatagramMessage<UpnpRequest> {
  public SsdpSearchRequest(UpnpHeader headers, int mxSeconds) throws UnknownHostException {
    super(new UpnpRequest(UpnpRequest.Method.MSEARCH), multicastGroup(), 1900);

    getHeaders().add(UpnpHeader.Type.MAN, new MANHeader(NotificationSubtype.DISCOVER.getHeaderString()));
    getHeaders().add(UpnpHeader.Type.MX, new MXHeader(Integer.valueOf(mxSeconds)));
    getHeaders().add(UpnpHeader.Type.ST, headers);
    getHeaders().add(UpnpHeader.Type.HOST, new HostHeader());
  }

  /**
   * Resolving a numeric address literal needs no name lookup, but getByName declares a checked
   * exception. It is therefore wrapped in a RuntimeException so it can be used in the super call.
   */
  private static InetAddress multicastGroup() {
    boolean androidRuntime = ModelUtil.ANDROID_RUNTIME;
    try {
      return InetAddress.getByName("239.255.255.250");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
