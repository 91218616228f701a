/*
 * Single-method contract that produces an object from a BrowseContext, a ControllerInfo and an
 * int.
 */
package app.core;

public interface Resolver {
   public Object resolve(BrowseContext context, ControllerInfo info, int param);
}
