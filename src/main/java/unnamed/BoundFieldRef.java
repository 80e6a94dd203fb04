/*
 * A property reference bound to a receiver, passing every argument unchanged to PropertyRefBase.
 */
package unnamed;

public class BoundFieldRef extends  PropertyRefBase {
    public BoundFieldRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
