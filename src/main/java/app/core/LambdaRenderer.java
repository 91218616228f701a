/*
 * Turns a lambda into text. It uses the first generic interface its class implements, or the class
 * name when it implements none.
 */
package app.core;


import kotlin.jvm.functions.Function2;
import java.lang.reflect.Type;

/** Text of a lambda object: the function interface it implements, such as "Function2<...>". */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String renderLambdaToString(Object lambda) {
        Type[] interfaces = lambda.getClass().getGenericInterfaces();
        String text = interfaces.length > 0 ? interfaces[0].toString() : lambda.getClass().getName();
        // Only the leading package prefix is cut, so type arguments keep their full names, as in
        // Function2<java.lang.String, kotlin.Unit>.
        return text.startsWith("kotlin.jvm.functions.") ? text.substring("kotlin.jvm.functions.".length()) : text;
    }
}
