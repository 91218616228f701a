/*
 * Snapshot that allows reads and rejects writes, tied to a parent it enters on construction and
 * leaves when disposed. Its read observer combines the one passed in with the parent's.
 */
package app.core;

public final class ReadOnlySnapshot extends Snapshot {
  public final Snapshot parent;
  public final Action2 readObserver;

  public ReadOnlySnapshot(int id, SnapshotIdSet invalid, Action2 observer, Snapshot parentSnapshot) {
    super(id, invalid);
    this.parent = parentSnapshot;
    // Paired with parentSnapshot.leave() in dispose, which runs at most once because of the
    // disposed flag.
    parentSnapshot.enter();
    // If both observers exist they are merged. Otherwise whichever one exists is used, or null if
    // neither does.
    if (observer != null) {
      Action2 parentObserver = parentSnapshot.getReadObserver();
      if (parentObserver != null) {
        observer = new MergedCallback(observer, parentObserver, 1);
      }
    } else {
      observer = parentSnapshot.getReadObserver();
    }
    this.readObserver = observer;
  }

  @Override
  public final void dispose() {
    if (!this.disposed) {
      int currentId = this.id;
      Snapshot parentSnapshot = this.parent;
      if (currentId != parentSnapshot.getCurrentId()) {
        this.reportStaleWrite();
      }
      parentSnapshot.leave();
      this.disposed = true;
      // The pinned handle is released under Snapshots.Lock and reset to -1.
      synchronized (Snapshots.Lock) {
        int handle = this.pinnedHandle;
        if (handle >= 0) {
          Snapshots.releasePinnedHandle(handle);
          this.pinnedHandle = -1;
        }
      }
    }
  }

  @Override
  public final Action2 getReadObserver() {
    return this.readObserver;
  }

  @Override
  public final boolean isValid() {
    return true;
  }

  /**
   * No write observer, since recordModified rejects every write.
   */
  @Override
  public final Action2 getWriteObserver() {
    return null;
  }

  @Override
  public final void enter() {
    SnapshotErrors.unsupported();
    throw null;
  }

  @Override
  public final void leave() {
    SnapshotErrors.unsupported();
    throw null;
  }

  @Override
  public final void notifyInitialized() {
  }

  @Override
  public final void recordModified(StateObject state) {
    SnapshotTag tag = Snapshots.tag;
    // Any attempt to modify state here fails with IllegalStateException.
    throw new IllegalStateException("Cannot modify a state object in a read-only snapshot".toString());
  }

  @Override
  public final Snapshot takeNestedSnapshot(Action2 observer) {
    // The nested snapshot shares this id, invalid set and parent, and enters the parent directly,
    // since enter on this snapshot is unsupported.
    return new ReadOnlySnapshot(this.id, this.invalid, observer, this.parent);
  }
}
