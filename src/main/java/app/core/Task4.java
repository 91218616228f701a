/*
 * Single-method contract for a unit of work with no arguments or result.
 */
package app.core;

public interface Task4 {
    /** 执行任务 */
    void execute();
}
