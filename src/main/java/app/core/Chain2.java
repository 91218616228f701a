/*
 * Contract for a chain of nodes that supports add, add-first, removal, membership and emptiness
 * checks, and links to a next chain; the default clear2 only forwards to clear.
 */
package app.core;

public interface Chain2 {
   boolean add(Node node);

   void addFirst(Node node);

   void clear(Node node);

   boolean contains(Node node);

   Chain2 getNext();

   boolean isEmpty();

   boolean remove(Node node);

   default void clear2(Node node) {
      clear(node);
   }
}
