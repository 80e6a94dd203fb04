/*
 * A zero-argument deferred function: when invoked, it asks the owner's component loader for the
 * items of one entry descriptor in the owner's container and returns them as a list.
 */
package unnamed;

public final class DeferredLookup extends LambdaBase implements Function0 {
	
	public final DeserializedClass owner;
	public final EntryProto descriptor;
	
	public DeferredLookup(DeserializedClass owner, EntryProto descriptor) {
		super(0);
		this.owner = owner;
		this.descriptor = descriptor;
	}
	
	@Override
	public Object invoke() {
		DeserializedClass owner = this.owner;
		return CollectionUtils.toList(((Components) owner.context.components).loader.loadEntryItems(owner.container, this.descriptor));
	}
	
}
