/*
 * Builds a flat array of up to 20 random rectangles, six floats each: start x, end x, start y, end
 * y, an amount in [0.05, 0.2) and a value in [0, 3). Rows and columns of a 100-step grid are each
 * taken with about even odds.
 */
package com.fenvebex.TattoPhoto.model;

public class SquareGlitch extends BaseRandomGenerator {


    public static float[] generate() {
        // 120 is a multiple of 6, so the size checks stop before any write past the end; unfilled
        // slots stay 0.
        int size = 120;
        int i = 0;
        float[] result = new float[size];
        int PATCH_COUNT = 100;
        int h = PATCH_COUNT - 10;
        int w = PATCH_COUNT - 10;
        for (int y = 0; y < PATCH_COUNT; y++) {
            if (Math.random() > 0.5) {
                float sy = (float) y / PATCH_COUNT;
                float sh = (float) randomBetween2(0.1, 0.3);
                float ey = sy + sh;
                // With sh 0.2 this skips (int)(0.2*90)=18 rows, plus the loop's own step.
                y += (int) (sh * h);

                for (int x = 0; x < PATCH_COUNT; x++) {
                    if (Math.random() > 0.5) {
                        float sx = (float) x / PATCH_COUNT;
                        float sw = (float) randomBetween2(0.3, 0.5);
                        // ex can exceed 1: sx 0.9 plus sw 0.5 gives 1.4, and ey likewise.
                        float ex = sx + sw;
                        result[i++] = sx;
                        result[i++] = ex;
                        result[i++] = sy;
                        result[i++] = ey;
                        float randomValue = (float) randomBetween2(0.0, 3.0);
                        result[i++] = (float) randomBetween2(0.05, 0.2);
                        result[i++] = randomValue;
                        // Compound assignment truncates: x 10 with sw 0.4 becomes 46, then 47
                        // after x++.
                        x += sw * w;
                    }
                    if (i >= size)
                        break;
                }
            }
            if (i >= size)
                break;
        }
        return result;
    }
}
