/*
 * Static helpers that join strings, ints, a Fragment or a RecyclerView's parts into text. Methods
 * taking a StringBuilder append to the caller's builder, so it keeps the added text, and return
 * its full contents; the others build new text with their own builder or with + concatenation.
 */
package app.text.util;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class StringUtils {
    /**
     * capacity only presizes the builder; longer results still grow it. Example: (4, "n=", 12)
     * gives "n=12".
     */
    public static String concatWithCapacity(int capacity, String tag, int size) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(tag);
        sb.append(size);
        return sb.toString();
    }

    /**
     * Appends a space, then the view, adapter, layout manager and context as text; through +
     * concatenation a null adapter reads as "null".
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static StringBuilder concatToBuilder(String prefix, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(suffix);
        return sb;
    }

    /**
     * Appends the class's simple name twice, e.g. String.class with ", " and "!" yields "String,
     * String!".
     */
    public static String appendSimpleNames(Class setting, StringBuilder sb, String suffix1, String suffix2) {
        sb.append(setting.getSimpleName());
        sb.append(suffix1);
        sb.append(setting.getSimpleName());
        sb.append(suffix2);
        return sb.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String mid, String b) {
        return a + mid + b;
    }

    public static String appendPair(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder startBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
