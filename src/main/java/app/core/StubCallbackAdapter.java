/*
 * Gives every BaseListener callback an empty body, so subclasses override only the events they
 * need.
 */
package app.core;

public abstract class StubCallbackAdapter implements BaseListener {
   @Override
   public void onCancel() {
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(final SceneTransition error) {
   }

   @Override
   public void onStart() {
   }
}
