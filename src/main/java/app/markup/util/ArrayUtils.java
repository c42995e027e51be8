package app.markup.util;

public final class ArrayUtils
{
    /**
     * A copy of the first count items of array in a new array of the given length.
     */
    public static String[] grow(String[] array, int count, int length)
    {
        String[] result = new String[length];
        System.arraycopy(array, 0, result, 0, count);
        return result;
    }
}
