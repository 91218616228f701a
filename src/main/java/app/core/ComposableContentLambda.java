/*
 * Wraps stored content as a two-argument Compose lambda: each call either skips the current group
 * or resolves the composition and runs the content in it.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ComposableContentLambda extends Lambda implements SuspendFunction2 {

  public final int variant;
  public final ComposableRef composition;
  public final SuspendFunction2 content;

  public ComposableContentLambda(ComposableRef composition, SuspendFunction2 content, int variant) {
    super(2);
    this.variant = variant;
    this.composition = composition;
    this.content = content;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    int changed = ((Number) p2).intValue();
    // Runs unless the low two bits of changed are 2 and the composer is skipping; for example,
    // changed 6 gives 6 & 3 = 2, so a skipping composer ends the group.
    if ((changed & 3) != 2 || !composer.getSkipping()) {
      CompositionImpl composition = ComposerHolder.INSTANCE.resolve(this.composition);
      ComposeRuntime.runComposable(composition, this.content, composer, 0);
      return Unit.INSTANCE;
    }
    composer.skipToGroupEnd();
    return Unit.INSTANCE;
  }
}
