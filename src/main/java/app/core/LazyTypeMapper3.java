/*
 * Shared BiAction singleton whose accept passes its first argument to
 * CryptoUtils.requireNullObject and casts the second to DescriptorTarget.
 */
package app.core;

public final class LazyTypeMapper3 implements BiAction {
		public static final LazyTypeMapper3 INSTANCE = new LazyTypeMapper3();

		static {
				// Nests a FieldSpec in ten singleton maps keyed by ClassKey.class; the nine
				// wrapMap calls take the arguments 2 through 10, from the innermost outward, and
				// the result is made unmodifiable.
				CryptoUtils.makeUnmodifiable(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class,
						CryptoUtils.wrapMap(CryptoUtils.singletonMap(ClassKey.class, new FieldSpec(1)),
						2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
		}

		@Override
		public final void accept(Object obj, Object desc) {
				CryptoUtils.requireNullObject(obj);
				DescriptorTarget target = (DescriptorTarget) desc;
				throw null;
		}
}
