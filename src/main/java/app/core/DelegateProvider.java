/*
 * Components that expose a Delegate through a single getter.
 */
package app.core;

public interface DelegateProvider extends BaseComponent {
    Delegate getDelegate();
}
