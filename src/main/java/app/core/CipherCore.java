/*
 * Integer mixing primitives over a 16-word state array. quarterRound adds, XORs and rotates four
 * words in place, shuffleRounds applies it to column groups and then diagonal groups, and
 * bytesToInts reads little-endian words.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class CipherCore {

	public static void quarterRound(int a, int b, int c, int d, int[] state) {
		state[a] += state[b];
		int tmp = state[d] ^ state[a];
		// Java masks shift counts to five bits, so >>> -16 shifts by 16 and each pair of shifts is
		// a left rotation.
		state[d] = (tmp << 16) | (tmp >>> -16);
		state[c] += state[d];
		tmp = state[b] ^ state[c];
		state[b] = (tmp << 12) | (tmp >>> -12);
		state[a] += state[b];
		tmp = state[d] ^ state[a];
		state[d] = (tmp << 8) | (tmp >>> -8);
		state[c] += state[d];
		tmp = state[b] ^ state[c];
		state[b] = (tmp << 7) | (tmp >>> -7);
	}

	public static void shuffleRounds(int[] state) {
		// Ten passes of four column and four diagonal mixes give twenty rounds, and state needs at
		// least 16 entries.
		for (int i = 0; i < 10; i++) {
			quarterRound(0, 4, 8, 12, state);
			quarterRound(1, 5, 9, 13, state);
			quarterRound(2, 6, 10, 14, state);
			quarterRound(3, 7, 11, 15, state);

			quarterRound(0, 5, 10, 15, state);
			quarterRound(1, 6, 11, 12, state);
			quarterRound(2, 7, 8, 13, state);
			quarterRound(3, 4, 9, 14, state);
		}
	}

	public static int[] bytesToInts(byte[] bytes) {
		IntBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
		int[] ints = new int[buffer.remaining()];
		buffer.get(ints);
		return ints;
	}

	public static final int[] seedWords = bytesToInts(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

}
