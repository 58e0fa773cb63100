/*
 * Encodes a string by reversing its bytes and then applying the package's Base64. decode undoes
 * these steps in the opposite order.
 */
package org.fenrirex.elio.resource;

public abstract class ReversedCodec {
    
    public static String encode(String input) throws CipherException {
        // getBytes and new String both use the platform default charset, so a round trip relies on
        // both sides sharing it.
        byte[] output = input.getBytes();
        reverseBytes(output);
        return Base64.encode(output);
    }

    public static String decode(String input) throws CipherException {
        byte[] output = Base64.decode(input);
        reverseBytes(output);
        return new String(output);
    }
    
    private static void reverseBytes(byte[] output) {
        // Swaps pairs from both ends toward the middle, and an odd-length middle byte stays put.
        // For example, [1,2,3] becomes [3,2,1].
        for (int ii = 0; ii < output.length / 2; ii++) {
            byte opposite = output[output.length - 1 - ii];
            byte current = output[ii];
            output[ii] = opposite;
            output[output.length - 1 - ii] = current;
        }
    }

}
