/*
 * Builds a SUBSCRIBE request from callbackNode, adds an SID entry and a TIMEOUT read under the
 * node's lock, then adds any extra headers last.
 */
package unnamed;

public class SubscribeRequest extends y23 {
    public SubscribeRequest(hj2 callbackNode, gf3 headers) {
        super(jf3.a.SUBSCRIBE, callbackNode.I());
        callbackNode.o();
        this.d.h(ff3.a.SID, new k43(null));
        int timeout;
        synchronized (callbackNode) {
            timeout = callbackNode.d;
        }
        this.d.h(ff3.a.TIMEOUT, new w73(timeout));
        if (headers != null) {
            this.d.putAll(headers);
        }
    }
}
