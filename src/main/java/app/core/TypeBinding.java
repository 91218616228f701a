/*
 * Pairs a type with its BindingHandler; the implementation type is always DefaultImplementation.
 */
package app.core;

public final class TypeBinding {
  public final Class type;
  public final BindingHandler handler;
  public final Class implementationType;

  public TypeBinding(Class type, BindingHandler handler) {
    this.handler = handler;
    this.type = type;
    this.implementationType = DefaultImplementation.class;
  }
}
