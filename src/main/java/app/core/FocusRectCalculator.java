package app.core;

import android.graphics.Rect;

/**
 * 实现下面两个方法可以定制Rect形状和距离远近
 */
public abstract class FocusRectCalculator {

    /**
     *  给定两个目标的二维形状，开发者需要计算出一个可以同时包住这两个形状的最小形状。
     *
     * @param first 第一个目标的形状
     * @param second 第二个目标的形状
     *
     * @return  最小合并矩形
     */
    public abstract Rect computeRect(FocusTarget first, FocusTarget second);

    /**
     * 给定两个目标的二维形状，开发者需要计算出这两个形状边缘之间的距离。如果两个形状相交，则距离返回0即可。
     *
     * @param first 第一个目标的形状
     * @param second 第二个目标的形状
     * @return 两个目标的距离
     */
    public abstract float computeDistance(FocusTarget first, FocusTarget second);

}
