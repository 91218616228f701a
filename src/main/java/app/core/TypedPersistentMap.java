/*
 * Persistent trie map typed to LocalKey keys and Variant values: each lookup first checks the
 * argument's type and answers false, null or the default without touching the trie when it does
 * not match. EMPTY starts from the empty node with size 0, and both builder methods hand out a new
 * MapBuilder whose owner is this map.
 */
package app.core;

public final class TypedPersistentMap extends TrieMap implements PersistentMapType {
   public static final TypedPersistentMap EMPTY = new TypedPersistentMap(TrieNode.EMPTY_NODE, 0);

   public TypedPersistentMap(TrieNode node, int size) {
      super(node, size);
   }

   @Override
   public boolean containsKey(Object key) {
      boolean result;
      if(!(key instanceof LocalKey)) {
         result = false;
      } else {
         result = super.containsKey((LocalKey)key);
      }

      return result;
   }

   @Override
   public boolean containsValue(Object value) {
      boolean result;
      if(!(value instanceof Variant)) {
         result = false;
      } else {
         result = super.containsValue((Variant)value);
      }

      return result;
   }

   @Override
   public Object get(Object key) {
      Object result;
      if(!(key instanceof LocalKey)) {
         result = null;
      } else {
         result = (Variant)super.get((LocalKey)key);
      }

      return result;
   }

   @Override
   public Object getOrDefault(Object key, Object defaultValue) {
      // When key is a LocalKey, defaultValue is cast to Variant, so it must be a Variant or null;
      // for any other key it is returned unchanged whatever its type.
      return !(key instanceof LocalKey)?defaultValue:(Variant)super.getOrDefault((LocalKey)key, (Variant)defaultValue);
   }

   @Override
   public ImmutableMapBuilder2 createEntryIterator() {
      MapBuilder builder = new MapBuilder(this);
      builder.owner = this;
      return builder;
   }

   @Override
   public EntrySet builder() {
      MapBuilder builder = new MapBuilder(this);
      builder.owner = this;
      return builder;
   }
}
