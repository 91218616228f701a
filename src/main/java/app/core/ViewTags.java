/*
 * Holds two mutable static int fields with fixed initial id values.
 */
package app.core;

public abstract class ViewTags {

    public static int is_pooling_container_tag = 2131362383;
    public static int pooling_container_listener_holder_tag = 2131362637;
}
