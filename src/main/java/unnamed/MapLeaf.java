/*
 * Single-entry node of a persistent hash map: get matches keys by identity only, and put returns a
 * new node instead of changing this one.
 */
package unnamed;

public final class MapLeaf<K, V> implements MapNode<K, V> {
   public final K key;
   public final V value;

   public MapLeaf(K key, V value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public V get(K key, int hash, int shift) {
      if (this.key == key) {
         return this.value;
      }

      return null;
   }

   @Override
   public MapNode<K, V> put(K key, V value, int hash, int shift) {
      // Differing hashes go to a branch merge at this shift; the same hash with a different key
      // object yields a collision node that holds both entries.
      int keyHash = this.key.hashCode();
      if (keyHash != hash) {
         return BranchNode.merge(new MapLeaf<>(key, value), hash, this, keyHash, shift);
      }

      K currentKey = this.key;
      if (currentKey == key) {
         return new MapLeaf<>(key, value);
      }

      return new CollisionNode<>(currentKey, this.value, key, value);
   }

   @Override
   public String toString() {
      return String.format("Leaf(key=%s value=%s)", this.key, this.value);
   }

   @Override
   public int size() {
      return 1;
   }
}
