/*
 * Turns non-empty text into a QR code BitMatrix at the requested size. It validates the arguments
 * and reads the error-correction and margin hints. QrCodeEncoder then builds the module matrix,
 * and renderMatrix scales each module to a square block centred inside a quiet zone.
 */
package app.qrcode;

import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import common.BitMatrix;

import errorcorrection.ErrorCorrectionLevel;

import java.util.Map;

import app.telteno.QrCodeEncoder;
import app.telteno.QrCodeMatrix;
import app.telteno.QrCodeSource;

public final class QrCodeWriter implements Writer {

  /**
   * Throws IllegalStateException when the source holds no matrix.
   */
  private static BitMatrix renderMatrix(
      QrCodeSource source,int width, int height, int quietZone) {
    QrCodeMatrix matrix = source.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    // The output is never smaller than the matrix plus a quiet zone on each side, so a requested
    // width or height of 0 gives the natural size.
    int outputWidth = Math.max(width, matrixWidth + quietZone * 2);
    int outputHeight = Math.max(height, matrixHeight + quietZone * 2);

    // Integer scale that fits both axes. Example: a 21-module matrix with quietZone 4 needs 29
    // units, so a 200x200 request gives 200/29 = 6, and the drawn symbol spans 126 pixels.
    int multiple =
        Math.min(outputWidth / (matrixWidth + quietZone * 2), outputHeight / (matrixHeight + quietZone * 2));

    // Centres the symbol. Continuing the example, (200 - 126) / 2 = 37, which is the 24-pixel
    // quiet zone plus 13 pixels of leftover space.
    int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
    int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
      for (int inputX = 0, outputX = leftPadding;
          inputX < matrixWidth;
          inputX++, outputX += multiple) {
        // Only modules equal to 1 are drawn, each as a multiple-by-multiple square; every other
        // pixel stays unset.
        if (matrix.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  @Override
  public BitMatrix encode(
      String contents, com.google.zxing.BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
      throws WriterException {

    // A null contents fails here with NullPointerException rather than this message.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != com.google.zxing.BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }

    // Zero is allowed and means "use the minimum size" in renderMatrix.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions are too small: " + width + 'x' + height);
    }

    // Defaults when no hints are given: error-correction level L and a 4-module quiet zone.
    ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
    int quietZone = 4;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // The hint's toString must equal an ErrorCorrectionLevel constant name, or valueOf throws
        // IllegalArgumentException.
        errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        // A margin hint that is not an integer string makes parseInt throw NumberFormatException.
        quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
    }

    // The full hints map also goes to the encoder, not just the two values read above.
    QrCodeSource sourceCode = QrCodeEncoder.encode(contents, errorCorrectionLevel, hints);
    return renderMatrix(sourceCode, width, height, quietZone);
  }
}
