// Stand-in for the Compressor image library's Strategies: makes the compressor strategy.
package me.shouheng.compress.strategy;

import me.shouheng.compress.Compressor;

public final class Strategies {

    public static Compressor compressor() {
        return new Compressor();
    }
}
