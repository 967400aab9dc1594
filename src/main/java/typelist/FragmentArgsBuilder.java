package typelist;

import android.os.Bundle;

/**
 * The exam-type list's arguments: "argument", the course type the list opens with (-1, the graph's
 * default, lists every course).
 */
public class FragmentArgsBuilder {
    private int argument = -1;

    private FragmentArgsBuilder() {
    }

    public static FragmentArgsBuilder fromBundle(Bundle bundle) {
        FragmentArgsBuilder result = new FragmentArgsBuilder();
        bundle.setClassLoader(FragmentArgsBuilder.class.getClassLoader());
        if (bundle.containsKey("argument")) {
            result.argument = bundle.getInt("argument");
        }
        return result;
    }

    public int getArgument() {
        return argument;
    }
}
