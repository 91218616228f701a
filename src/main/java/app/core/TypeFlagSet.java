/*
 * Nine shared instances, each accepting a fixed set of mask values. accepts compares for exact
 * equality rather than testing bits.
 */
package app.core;

public final class TypeFlagSet implements FlagTest {
    public static final TypeFlagSet TYPE_0 = new TypeFlagSet(0);
    public static final TypeFlagSet TYPE_1 = new TypeFlagSet(1);
    public static final TypeFlagSet TYPE_2 = new TypeFlagSet(2);
    public static final TypeFlagSet TYPE_3 = new TypeFlagSet(3);
    public static final TypeFlagSet TYPE_4 = new TypeFlagSet(4);
    public static final TypeFlagSet TYPE_5 = new TypeFlagSet(5);
    public static final TypeFlagSet TYPE_6 = new TypeFlagSet(6);
    public static final TypeFlagSet TYPE_7 = new TypeFlagSet(7);
    public static final TypeFlagSet TYPE_8 = new TypeFlagSet(8);
    /**
     * Chooses the accepted set; 8 and any other value use the default case.
     */
    public final int value;

    public TypeFlagSet(int i) {
        this.value = i;
    }

    @Override // app.core.FlagTest
    public final boolean accepts(int flagsMask) {
        // Accepted values by instance: 0, 2, 5 and 6 take 0 to 3; 1 and the default take 0 or 1; 3
        // takes 0 to 2; 4 takes 0 to 4; and 7 takes 0 to 4 plus the single bits 8 to 128. So
        // TYPE_7 accepts 16 but not 5 or 24, and TYPE_3 rejects 3.
        switch (value) {
            case 0:
                return flagsMask == 0 || flagsMask == 1 || flagsMask == 2 || flagsMask == 3;
            case 1:
                return flagsMask == 0 || flagsMask == 1;
            case 2:
                return flagsMask == 0 || flagsMask == 1 || flagsMask == 2 || flagsMask == 3;
            case 3:
                return flagsMask == 0 || flagsMask == 1 || flagsMask == 2;
            case 4:
                return flagsMask == 0 || flagsMask == 1 || flagsMask == 2 || flagsMask == 3 || flagsMask == 4;
            case 5:
                return flagsMask == 0 || flagsMask == 1 || flagsMask == 2 || flagsMask == 3;
            case 6:
                return flagsMask == 0 || flagsMask == 1 || flagsMask == 2 || flagsMask == 3;
            case 7:
                return flagsMask == 0 || flagsMask == 1 || flagsMask == 2 || flagsMask == 3 || flagsMask == 4 || flagsMask == 8 || flagsMask == 16 || flagsMask == 32 || flagsMask == 64 || flagsMask == 128;
            default:
                return flagsMask == 0 || flagsMask == 1;
        }
    }
}
