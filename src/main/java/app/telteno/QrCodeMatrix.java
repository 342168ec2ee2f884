package app.telteno;

/**
 * A QR code's modules, one byte per module (1 dark, 0 light), indexed [row][column]; MaskPatternUtil
 * scores it.
 */
public final class QrCodeMatrix {

    private final byte[][] array;

    public QrCodeMatrix(int width, int height) {
        array = new byte[height][width];
    }

    public int getWidth() {
        return array.length == 0 ? 0 : array[0].length;
    }

    public int getHeight() {
        return array.length;
    }

    public byte[][] getArray() {
        return array;
    }
}
