/*
 * Scores a QR module matrix against four mask penalties and reports which modules each of eight
 * mask patterns selects. The penalty methods only read the matrix's byte array, width and height,
 * and each returns its points independently. calculatePenalty and blockPenalty compare modules by
 * equality, while finderPenalty and balancePenalty treat 1 as dark.
 */
package app.telteno;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;

final class MaskPatternUtil {

    // Return the penalty for runs of five or more same-coloured modules, counted over rows and columns.
    static int calculatePenalty(QrCodeMatrix matrix) {
        // Rows and columns are scanned in separate passes, so one long block can score in both.
        int penalty = 0;

        // Iterate over each row.
        for (int r = 0; r < matrix.getHeight(); r++) {
            // A run of N >= 5 modules adds 3 + (N - 5)
            int runColor = -1;
            // runLength starts at 0, so the colour change at the first module adds nothing. For
            // example, seven equal modules followed by a different one close with 3 + 2 = 5.
            int runLength = 0;
            byte[] row = matrix.getArray()[r];
            for (int c = 0; c < matrix.getWidth(); c++) {
                int color = row[c];
                if (color == runColor)
                    runLength++;
                else {
                    if (runLength >= 5) {
                        penalty += 3 + (runLength - 5);
                    }
                    runColor = color;
                    runLength = 1;
                }
            }
            // A run that reaches the row's end is never closed inside the loop, so it is scored
            // here.
            if (runLength >= 5) {
                penalty += 3 + (runLength - 5);
            }
        }

        // Iterate over each column.
        for (int c = 0; c < matrix.getWidth(); c++) {
            // A run of N >= 5 modules adds 3 + (N - 5)
            int runColor = -1;
            int runLength = 0;
            for (int r = 0; r < matrix.getHeight(); r++) {
                // Indexed [r][c], so this pass walks down column c.
                int color = matrix.getArray()[r][c];
                if (color == runColor)
                    runLength++;
                else {
                    if (runLength >= 5) {
                        penalty += 3 + (runLength - 5);
                    }
                    runColor = color;
                    runLength = 1;
                }
            }
            if (runLength >= 5) {
                penalty += 3 + (runLength - 5);
            }
        }

        return penalty;
    }

    static int blockPenalty(QrCodeMatrix matrix){
        final byte[][] arr = matrix.getArray();
        final int w = matrix.getWidth();
        final int h = matrix.getHeight();
        int count = 0;
        // Stopping one short keeps [y + 1] and [x + 1] in range. Overlapping blocks each count, so
        // a 3 x 3 single-colour area gives 4 blocks and 12 points, and a matrix one module wide or
        // tall gives 0.
        for (int y = 0; y < h - 1; y++) {
            final byte[] row0 = arr[y];
            for (int x = 0; x < w - 1; x++) {
                final byte val = row0[x];
                if (val == row0[x + 1] && val == arr[y + 1][x] && val == arr[y + 1][x + 1])
                    count++;
            }
        }
        // Each 2 x 2 block of one colour adds 3
         return count * 3;
    }

    // Each 1:1:3:1:1 finder-like pattern with four light modules on one side adds 40
    static int finderPenalty(QrCodeMatrix matrix) {
        final byte[][] arr = matrix.getArray();
        final int w = matrix.getWidth();
        final int h = matrix.getHeight();
        int count = 0;
        for (int y = 0; y < h; y++) {
            for(int x=0;x<w;x++){
                final byte[] row0 = arr[y];
                boolean ok=true;
                // A horizontal match needs x through x + 6 inside the width, reading dark, light,
                // dark, dark, dark, light, dark.
                if(x+6<w){
                    ok=
                            row0[x]==1 &&
                            row0[x + 1]==0 &&row0[x + 2]==1 &&row0[x + 3]==1&&row0[x + 4]==1&&row0[x + 5]==0&&row0[x + 6]==1;
                    // The four-module border ranges are clipped to the row. At x = 0 the range
                    // before is empty and counts as light, so a pattern at the left edge always
                    // scores.
                    if(ok&&(isWhiteRun(row0, x-4, x)||isWhiteRun(row0, x+7, x+11)))
                        count++;
                }
                // The vertical test runs independently in column x, so one position can add up to
                // 80.
                if(y+6<h){
                    ok=
                            row0[x]==1&&
                                    arr[y+1][x]==0 &&arr[y+2][x]==1 &&arr[y+3][x]==1&&arr[y+4][x]==1&&arr[y+5][x]==0&&arr[y+6][x]==1;
                    if(ok&&(isWhiteColumnRun(arr, x, y-4, y)||isWhiteColumnRun(arr, x,y+7,y+11)))
                        count++;
                }
            }
        }

        return count * 40;
    }

    static int balancePenalty(QrCodeMatrix matrix) {
        final byte[][] arr = matrix.getArray();
        final int w = matrix.getWidth();
        final int h = matrix.getHeight();
        int dark = 0;
        for (int y = 0; y < h; y++) {
            byte[] row0 = arr[y];
            for (int x = 0; x < w; x++)
                if (row0[x] == 1)
                    dark++;
        }
        final int total = matrix.getHeight() * matrix.getWidth();
        // 10 points for each full 5% that the share of dark modules deviates from 50%
        final int val=abs((dark << 1) - total);

        // Only value 1 counts as dark. With 100 modules and 58 dark, val is 16 and 16 * 10 / 100 =
        // 1, giving 10. A matrix with zero modules divides by zero and throws ArithmeticException.
        return  (val * 10 / total)*10;
    }
    /**
     * True when no module in the clipped range equals 1; an empty range also gives true.
     */
    private static boolean isWhiteRun(byte[] row0,int x0Inclusive,int x1Exclusive){
        int span0=max(x0Inclusive,0);
        int span1=min(x1Exclusive,row0.length);
        for(int i=span0;i<span1;i++){
            if(row0[i]==1)
                return false;
        }
        return true;
    }
    private static boolean isWhiteColumnRun(byte[][] arr,int x,int y0Inclusive,int y1Exclusive){
        int span0=max(y0Inclusive,0);
        int span1=min(y1Exclusive,arr.length);
        for(int i=span0;i<span1;i++){
            if(arr[i][x]==1)
                return false;
        }
        return true;
    }

    // Return true if the given mask pattern applies to the module at (x, y).
    static boolean isMaskPatternSet(int maskPattern, int x, int y){
        // For pattern 5 at x = 2, y = 3, the product 6 gives 0 + 0, so the pattern applies. Any
        // number outside 0 to 7 throws IllegalArgumentException.
        switch (maskPattern) {
            case 0:
                return ((y + x) & 1) == 0;
            case 1:
                return (y & 1) == 0;
            case 2:
                return x % 3 == 0;
            case 3:
                return (y + x) % 3 == 0;
            case 4:
                // Integer division groups rows in pairs and columns in threes.
                return ((y / 2 + x / 3) & 1) == 0;
            case 5: {
                int product = y * x;
                return (product & 1) + product % 3 == 0;
            }
            case 6: {
                int product = y * x;
                return (((product & 1) + product % 3) & 1) == 0;
            }
            case 7:
                return ((y * x % 3 + ((y + x) & 1)) & 1) == 0;
            default:
            throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
    }

}
