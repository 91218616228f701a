package app.core;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Converts a raw value into a DataRewinder for the class reported by getTargetClass.
 */
public interface TypeMapper {
	DataRewinder convert(Object value);
	
	Class getTargetClass();
}
