/*
 * Joins a primary and a thumbnail child node behind the Node and Chain2 interfaces, with an int
 * state for each guarded by the shared lock. begin starts only the primary. When clear2 reports
 * the primary, the primary is marked 5 and the thumbnail is started, so the two run one after the
 * other. Reports from a child update that child's state, and only some are forwarded to the parent
 * with this pair as the argument. Both children must be assigned before any lifecycle call,
 * because they are dereferenced without null checks.
 */
package app.core;

public final class RequestPair implements Chain2, Node {
    /**
     * Shared with the caller; every method except isEquivalentTo reads and changes state while
     * holding it.
     */
    public final Object lock;
    public volatile Node primaryRequest;
    public volatile Node thumbnailRequest;
    public final Chain2 parent;
    /**
     * States as the code uses them: 1 is running (isRunning), 2 is paused, 3 is cleared (initial
     * value, isCleared), 4 is set by addFirst and read by isFailed, and 5 is set by clear2.
     */
    public int primaryState = 3;
    public int thumbnailState = 3;

    public RequestPair(Object lock, Chain2 parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public void clear() {
        synchronized (lock) {
            primaryState = 3;
            primaryRequest.clear();
            // The primary is always cleared, but the thumbnail only when it is not already in
            // state 3, so it is not cleared twice.
            if (thumbnailState != 3) {
                thumbnailState = 3;
                thumbnailRequest.clear();
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return primaryState == 1 || thumbnailState == 1;
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            if (primaryState == 1) {
                primaryState = 2;
                primaryRequest.pause();
            }
            if (thumbnailState == 1) {
                thumbnailState = 2;
                thumbnailRequest.pause();
            }
        }
    }

    @Override
    public boolean isEmpty() {
        synchronized (lock) {
            return primaryRequest.isEmpty() || thumbnailRequest.isEmpty();
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return primaryState == 3 && thumbnailState == 3;
        }
    }

    @Override
    public boolean isEquivalentTo(Node other) {
        if (!(other instanceof RequestPair)) {
            return false;
        }
        RequestPair that = (RequestPair) other;
        return primaryRequest.isEquivalentTo(that.primaryRequest)
                && thumbnailRequest.isEquivalentTo(that.thumbnailRequest);
    }

    @Override
    public Chain2 getNext() {
        synchronized (lock) {
            if (parent != null) {
                // Walks up to the root of the chain; a pair with no parent is its own root.
                return parent.getNext();
            }
        }
        return this;
    }

    @Override
    public void addFirst(Node request) {
        synchronized (lock) {
            // Children are matched with equals. An unknown node changes no state but is still
            // forwarded.
            if (request.equals(primaryRequest)) {
                primaryState = 4;
            } else if (request.equals(thumbnailRequest)) {
                thumbnailState = 4;
            }
            Chain2 p = parent;
            if (p != null) {
                p.addFirst(this);
            }
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            if (primaryState != 1) {
                primaryState = 1;
                primaryRequest.begin();
            }
        }
    }

    @Override
    public boolean remove(Node request) {
        synchronized (lock) {
            // The argument is ignored; the result is the parent's answer for this pair, and true
            // when there is no parent.
            return parent == null || parent.remove(this);
        }
    }

    @Override
    public boolean contains(Node request) {
        synchronized (lock) {
            if (parent != null && !parent.contains(this)) {
                return false;
            }
            boolean match;
            // While the primary is not in state 5, only the primary matches. After that, the
            // thumbnail matches only in state 4 or 5. For example, with the primary at 5 and the
            // thumbnail at 1, contains(thumbnail) is false.
            if (primaryState != 5) {
                match = request.equals(primaryRequest);
            } else if (request.equals(thumbnailRequest)) {
                match = thumbnailState == 4 || thumbnailState == 5;
            } else {
                match = false;
            }
            return match;
        }
    }

    @Override
    public boolean isFailed() {
        synchronized (lock) {
            return primaryState == 4 || thumbnailState == 4;
        }
    }

    @Override
    public boolean add(Node request) {
        synchronized (lock) {
            boolean added = parent == null || parent.add(this);
            // Only the primary can be added, and only if the parent accepts this pair; the
            // thumbnail always gets false.
            return added && request.equals(primaryRequest);
        }
    }

    @Override
    public void clear2(Node request) {
        synchronized (lock) {
            if (request.equals(thumbnailRequest)) {
                thumbnailState = 5;
                Chain2 p = parent;
                if (p != null) {
                    p.clear2(this);
                }
            } else {
                // Any node other than the thumbnail, including an unknown one, counts as the
                // primary. This branch is not forwarded to the parent; only the thumbnail's report
                // is.
                primaryState = 5;
                // The thumbnail is started unless it is already running, so a repeated report does
                // not call begin twice.
                if (thumbnailState != 1) {
                    thumbnailState = 1;
                    thumbnailRequest.begin();
                }
            }
        }
    }
}
