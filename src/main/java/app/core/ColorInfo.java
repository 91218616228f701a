package app.core;

/** The outline shape a surface or graphics layer is clipped and drawn with (rectangle, rounded corners...). */
public interface ColorInfo {
}
