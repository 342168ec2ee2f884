/*
 * QR error correction levels, each carrying its two-bit code.
 */
package app.qr;

public enum ErrorCorrectionLevel {
    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    private final int bits;
    /**
     * Ordered so that each index equals a level's bits: FOR_BITS[3] is Q, whose code is 0x03.
     */
    private static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};
    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }

}
