package app.core;

// 接口：提供 ViewInfo
public interface ViewInfoProvider {
    /**
     * Nothing here promises a non-null result.
     */
    ViewInfo getViewInfo();
}
