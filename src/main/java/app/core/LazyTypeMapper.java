/*
 * Shared BiAction singleton whose accept passes its first argument to
 * CryptoUtils.requireNullObject and casts the second to DescriptorTarget.
 */
package app.core;

public final class LazyTypeMapper implements BiAction {
		public static final LazyTypeMapper INSTANCE = new LazyTypeMapper();

		static {
				// Nests a FieldSpec in three singleton maps keyed by ClassKey.class, wrapped with
				// arguments 2 and 3.
				CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)),
						2)), 3)));
		}

		@Override
		public final void accept(Object obj, Object desc) {
				CryptoUtils.requireNullObject(obj);
				DescriptorTarget target = (DescriptorTarget) desc;
				throw null;
		}
}
