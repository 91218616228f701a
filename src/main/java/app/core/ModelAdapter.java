/*
 * Each apply method resolves the stored index through the owner Scheduler2, using the call's info
 * and host, and then calls the ModelHost operation that mode selects.
 */
package app.core;

import java.util.List;

/**
 * An {@link Applier} that passes an index resolved by a {@link Scheduler2} to a {@link ModelHost}.
 */
public final class ModelAdapter implements Applier, ArgsApplier {
  public final int mode;
  public final Scheduler2 owner;
  public final int index;

  public ModelAdapter(
      Scheduler2 owner,
      int index,
      int mode) {
    this.mode = mode;
    this.owner = owner;
    this.index = index;
  }


  @Override
  public void apply(ModelHost host, ControllerInfo info) {
    // In apply, mode 0 sets the primary position to the resolved value; every other mode removes
    // the item at that position.
    switch (mode) {
      case 0:
        host.setPrimary(owner.resolveValue(info, host, index));
        return;
      default:
        host.removeItem(owner.resolveValue(info, host, index));
        return;
    }
  }

  @Override
  public void applyWithArgs(ModelHost host, ControllerInfo info, List positionalArgs) {
    // In applyWithArgs, mode 2 replaces items; modes 1, 0 and any other value set items from
    // positionalArgs at the resolved position.
    switch (mode) {
      case 1:
        host.setItems(owner.resolveValue(info, host, index), positionalArgs);
        return;
      case 2:
        {
          Scheduler2 resolver = owner;
          resolver.getClass();
          int size = positionalArgs.size();
          int start = index;
          // A single argument replaces one item and is cast to MediaItem. Otherwise index and
          // index + 1 are both resolved as bounds; for example, index 3 resolves positions 3 and 4
          // for replaceItems.
          if (size == 1) {
            host.replaceItem(resolver.resolveValue(info, host, start), (MediaItem) positionalArgs.get(0));
          } else {
            host.replaceItems(resolver.resolveValue(info, host, start), resolver.resolveValue(info, host, start + 1), positionalArgs);
          }
          return;
        }
      default:
        host.setItems(owner.resolveValue(info, host, index), positionalArgs);
        return;
    }
  }
}
