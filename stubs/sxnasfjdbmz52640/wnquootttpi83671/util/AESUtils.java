package sxnasfjdbmz52640.wnquootttpi83671.util;

/**
 * Stand-in for the app's string-hiding helper, which is not in the tree. It hands its argument
 * back unchanged: the hidden strings stay as they are written, and nothing is decoded.
 */
public class AESUtils {
    public static String decrypt(String s) {
        return s;
    }
}
