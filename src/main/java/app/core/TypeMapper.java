package app.core;

/**
 * Converts a raw value into a MappedValue for the class reported by getTargetClass.
 */
public interface TypeMapper {
	MappedValue convert(Object value);
	
	Class getTargetClass();
}
