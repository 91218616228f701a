/*
 * Gathers the long constants of ConstantSource under one class, so callers read them as
 * ConstantTable fields. Most entries copy the ConstantSource field of the same name; four are
 * aliases of earlier entries in this table and so always equal them.
 */
package app.core;

public abstract class ConstantTable {

    /**
     * If a ConstantSource field is a compile-time constant, Java inlines its value into every
     * class that reads it here, so changing it requires recompiling those callers.
     */
    public static final long constantA = ConstantSource.constantA;
    public static final long constantB = ConstantSource.constantB;
    public static final long constantC = ConstantSource.constantC;
    public static final long constantD = ConstantSource.constantD;
    public static final long constantE = ConstantSource.constantE;
    /**
     * constantF has no source field of its own and equals constantE; constantM below chains
     * through it, so E, F and M all share one value.
     */
    public static final long constantF = constantE;
    public static final long constantG = ConstantSource.constantG;
    public static final long constantH = ConstantSource.constantH;
    public static final long constantI = ConstantSource.constantI;
    public static final long constantJ = ConstantSource.constantJ;
    public static final long constantK = ConstantSource.constantK;
    public static final long constantL = ConstantSource.constantL;
    public static final long constantM = constantF;
    public static final long constantN = ConstantSource.constantN;
    public static final long constantO = ConstantSource.constantO;
    public static final long constantP = ConstantSource.constantP;
    public static final long constantQ = ConstantSource.constantQ;
    public static final long constantR = ConstantSource.constantR;
    public static final long constantS = ConstantSource.constantS;
    public static final long constantT = ConstantSource.constantT;
    public static final long constantU = ConstantSource.constantU;
    public static final long constantV = ConstantSource.constantV;
    public static final long constantW = ConstantSource.constantW;
    public static final long constantX = ConstantSource.constantX;
    public static final long constantY = ConstantSource.constantY;
    public static final long constantZ = ConstantSource.constantZ;
    /**
     * constantAA equals constantV and constantAD equals constantR, so changing V or R in
     * ConstantSource changes these as well.
     */
    public static final long constantAA = constantV;
    public static final long constantAB = ConstantSource.constantAB;
    public static final long constantAC = ConstantSource.constantAC;
    public static final long constantAD = constantR;
    public static final long constantAE = ConstantSource.constantAE;
}
