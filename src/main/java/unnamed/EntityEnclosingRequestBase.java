/*
 * An HTTP request that can carry a body entity and can report whether it expects a 100-continue
 * reply.
 */
package unnamed;

public abstract class EntityEnclosingRequestBase extends HttpRequestBase implements HttpEntityEnclosingRequest {

    private HttpEntity entity;

    public Object clone() throws CloneNotSupportedException {
        EntityEnclosingRequestBase clone = (EntityEnclosingRequestBase) super.clone();
        // A null entity is left as it is; otherwise the clone holds whatever EntityCopier.copy
        // returns rather than this request's entity reference.
        if (this.entity != null) {
            clone.entity = EntityCopier.copy(this.entity);
        }
        return clone;
    }

    public boolean expectContinue() {
        Header expect = getFirstHeader("Expect");
        return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
    }

    public HttpEntity getEntity() {
        return this.entity;
    }

    public void setEntity(HttpEntity entity) {
        this.entity = entity;
    }
}
