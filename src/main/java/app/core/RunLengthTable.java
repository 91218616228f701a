package app.core;

public abstract class RunLengthTable {
    public static final float[][] table = new float[2787][8];

    // Each pattern is split into eight runs of equal bits, read from the low bit up,
    // stored last-to-first and scaled by 1/17.
    static {
        for (int i = 0; i < 2787; i++) {
            int byteVal = BitPatterns.patterns[i];
            int prev = byteVal & 1;
            for (int bitIndex = 0; bitIndex < 8; bitIndex++) {
                float runLength = 0.0f;
                int currentBit;
                // Stops when the bit changes. Once byteVal has been shifted to 0, every further
                // bit reads 0, so a run ending in zero bits never stops if prev is 0.
                while (true) {
                    currentBit = byteVal & 1;
                    if (currentBit != prev) {
                        break;
                    }
                    runLength += 1.0f;
                    byteVal >>= 1;
                }
                table[i][7 - bitIndex] = runLength / 17.0f;
                prev = currentBit;
            }
        }
    }
}
