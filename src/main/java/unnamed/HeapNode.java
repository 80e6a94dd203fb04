/*
 * Heap element contract: tracks its owning heap and its current slot index.
 */
package unnamed;

public interface HeapNode {
   Heap<?> getNode();

   void setNode(Heap<?> heap);

   int getIndex();

   void setIndex(int index);
}
