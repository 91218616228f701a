/*
 * Keeps one source file and one declaring class, and builds signature strings from comma-separated
 * parts. Each static part it makes is numbered with a per-factory counter.
 */
package app.core;

/**
 * Builds {@link JoinPointStaticPart}s for the methods of one declaring class.
 */
public final class JoinPointFactory {
   private final String sourceFile;
   private final Class<?> declaringClass;
   private int count;

   public JoinPointFactory(String sourceFile, Class<?> declaringClass) {
      this.sourceFile = sourceFile;
      this.declaringClass = declaringClass;
   }

   public Class<?> getDeclaringClass() {
      return declaringClass;
   }

   /**
    * Builds a method signature string such as {@code "[B org.Foo.getData()"}; parameter types and names are
    * comma-separated lists.
    */
   public String makeMethodSignature(String name, String declaringType, String paramTypes, String paramNames, String returnType) {
      // An empty string gives no entries, since split would return one empty element. For example,
      // name m, type p.C, types "int, String", names "a" and return type void give "void p.C.m(int
      // a, String)".
      String[] types = paramTypes.isEmpty() ? new String[0] : paramTypes.split(",");
      String[] names = paramNames.isEmpty() ? new String[0] : paramNames.split(",");
      StringBuilder sb = new StringBuilder();
      sb.append(returnType).append(' ').append(declaringType).append('.').append(name).append('(');
      for (int i = 0; i < types.length; i++) {
         if (i > 0) sb.append(", ");
         sb.append(types[i].trim());
         if (i < names.length) sb.append(' ').append(names[i].trim());
      }
      return sb.append(')').toString();
   }

   public JoinPointStaticPart makeStaticPart(String signature) {
      // Ids start at 0 and rise by one with each call on this factory.
      return new JoinPointStaticPart(count++, "method-execution", signature, sourceFile);
   }
}
