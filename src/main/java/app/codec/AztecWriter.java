/*
 * Encodes a string as an Aztec symbol and returns it as a BitMatrix at least as large as
 * requested. Either encode overload turns optional hints into a charset, an error-correction value
 * and a layer count, then encodeAztec checks the format, converts the text to bytes and passes
 * them to the ZXing Encoder. renderMatrix scales the encoder's module grid by one whole-number
 * factor and centers it, leaving the margins unset.
 */
package app.codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.common.BitMatrix;

/**
 * This object renders a AZTEC code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

    /**
     * The format is checked before any encoding, so a wrong format fails with
     * IllegalArgumentException and no symbol is built.
     */
    private static BitMatrix encodeAztec(String contents, BarcodeFormat format, int width, int height,
                                      Charset charset, int ecLevel, int layers) {

        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }

        // String.getBytes replaces characters the charset cannot map with replacement bytes
        // instead of failing, so the chosen charset decides which bytes get encoded.
        AztecCode aztec = Encoder.encode(contents.getBytes(charset), ecLevel, layers);
        return renderMatrix(aztec, width, height);
    }

    // Scales the code's matrix up to the requested size and centers it.
    private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
        BitMatrix input = code.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        // The output never shrinks below the symbol, and integer division keeps the modules
        // square. Example: a 15x15 symbol in a 100x80 request gives min(100/15, 80/15) = min(6, 5)
        // = 5, so the symbol covers 75x75.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        // Continuing the example, the left padding is (100 - 75) / 2 = 12 and the top padding is
        // (80 - 75) / 2 = 2. When the leftover is odd, the extra pixel falls on the right or
        // bottom.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        // Without hints the defaults below apply.
        return encode(contents, format, width, height, null);
    }

    /**
     * Hint values are read through toString, so a hint may be a String or a number. An unknown
     * charset name makes Charset.forName throw, and non-numeric text makes Integer.parseInt throw.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                         Map<EncodeHintType, ?> hints) {

        // Default parameters
        int layers = 0;
        int ecLevel = 33;
        Charset charset = StandardCharsets.ISO_8859_1;

        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                ecLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeAztec(contents, format, width, height, charset, ecLevel, layers);
    }

}
