/*
 * Live entry-set view over a CompactHashMap. Queries, size, iteration and clearing go straight to
 * the map. Removals check that the map is mutable and then delete the key only when its mapped
 * value matches the entry. Adding entries through the view always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySet extends AbstractSetBase {

    public final CompactHashMap map;

    public MapEntrySet(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public boolean add(Object obj) {
        // The cast runs first, so a non-entry argument fails with ClassCastException instead of
        // UnsupportedOperationException.
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Clearing the view empties the backing map.
        map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Objects that are not entries are reported absent rather than rejected.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "element");
        Intrinsics.checkNotNullParameter(entry, "element");
        return map.containsEntry(entry);
    }

    @Override
    public boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return map.containsAllEntries(collection);
    }

    @Override
    public int getSize() {
        return map.size;
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        CompactHashMap map = this.map;
        Objects.requireNonNull(map);
        // Each call creates a fresh iterator over the map's current entries.
        return new CompactHashMap.EntryIterator(map);
    }

    @Override
    public final boolean remove(Object obj) {
        boolean removed = false;
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "element");
        CompactHashMap map = this.map;
        Objects.requireNonNull(map);
        Intrinsics.checkNotNullParameter(entry, "entry");
        // The mutability check comes before the lookup, so a read-only map rejects even a remove
        // that would match nothing.
        map.checkIsMutable();
        int i = map.findKey(entry.getKey());
        if (i >= 0) {
            Object[] values = map.valuesArray;
            Intrinsics.checkNotNull(values);
            if (Intrinsics.areEqual(values[i], entry.getValue())) {
                map.removeKeyAt(i);
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // Mutability is checked once, before the inherited bulk removal runs.
        map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // The same up-front check as removeAll, then the inherited retain logic.
        map.checkIsMutable();
        return super.retainAll(collection);
    }
}
