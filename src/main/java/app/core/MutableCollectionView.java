/*
 * Combines ReadOnlyCollection, java.util.Collection and MarkerInterface into one type and adds no
 * members.
 */
package app.core;

import java.util.Collection;

public interface MutableCollectionView extends ReadOnlyCollection, Collection, MarkerInterface {
}
