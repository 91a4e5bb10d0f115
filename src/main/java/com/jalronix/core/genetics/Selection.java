/*
 * Trait arithmetic on four-element arrays ordered growth, yield, resistance, mutability, with
 * values clamped to 0..4.
 */
package com.jalronix.core.genetics;

public final class Selection {
    public static int clamp(int index, int value) {
        // All traits share the range 0..4; the index is not used.
        return Math.max(0, Math.min(4, value));
    }

    public static double improvementChance(int mutability) {
        // Mutability 0 gives 0.15; mutability 4 gives 0.75.
        return 0.15 * (clamp(3, mutability) + 1);
    }

    public static double improvementChance(double ignored, int mutability) {
        return improvementChance(mutability);
    }

    public static int score(int[] t) {
        // Each trait acts as a base-5 digit, so scores compare by yield, then growth, mutability
        // and resistance; {1, 2, 0, 3} scores 250 + 25 + 15 + 0 = 290.
        return clamp(1, t[1]) * 125 + clamp(0, t[0]) * 25 + clamp(3, t[3]) * 5 + clamp(2, t[2]);
    }

    public static int mutableCount(int[] t) {
        int n = 0;
        for (int v : t) if (v < 4) n++;
        return n;
    }

    public static int[] improveOne(int[] parent, double randomChance, int choice) {
        int[] t = parent.clone();
        int[] eligible = new int[4];
        int n = 0;
        for (int i = 0; i < 4; i++) {
            t[i] = clamp(i, t[i]);
            if (t[i] < 4) eligible[n++] = i;
        }
        // floorMod accepts any choice, including a negative one, and the chance uses mutability
        // before the raise. Example: {4, 2, 4, 1} has eligible indices 1 and 3, and choice 3 picks
        // index 3, which becomes 2 when randomChance is below 0.3.
        if (n > 0 && randomChance < improvementChance(t[3])) t[eligible[Math.floorMod(choice, n)]]++;
        return t;
    }

    public static int inherit(int index, int own, int neighbour, int resistance, double randomChance) {
        // The chance runs from 0.2 at resistance 0 to 0.8 at resistance 4.
        return clamp(index, randomChance < 0.2 + 0.15 * clamp(2, resistance) ? Math.max(own, neighbour) : own);
    }

    public static int improve(int index, int own) {
        return clamp(index, own + 1);
    }
}
