/*
 * Value source that is also a Flow, with a dispose call and a matches test against another object.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;

public interface SelectableEntry extends ValueSource, Flow {
   void dispose();

   boolean matches(Object other);
}
