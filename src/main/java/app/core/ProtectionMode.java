package app.core;

/**
 * 保护模式。
 */
public enum ProtectionMode {
    /** 无保护 */
    NONE,
    /** 反重打包 */
    ANTI_REPACK
}
