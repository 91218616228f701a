/*
 * Declares an abstract subclass of AbstractModel that adds no members.
 */
package app.core;

public abstract class BaseModel extends AbstractModel {
}
