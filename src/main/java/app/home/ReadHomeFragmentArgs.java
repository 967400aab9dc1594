/*
 * Holds three typed arguments read from a Bundle into a map keyed by argument name. fromBundle is
 * the only way to build one, because the constructor is private. It stores a default of 1 for type
 * and null for topic, and throws when title is missing or null. The getters cast map entries back
 * to their types. equals, hashCode and toString all go through those getters, so they compare
 * stored values, not map identity.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import com.melnovia.tanim.melnovia.model.category.Topic;

import java.io.Serializable;
import java.util.HashMap;

public class ReadHomeFragmentArgs {
    /**
     * Keys are "type", "topic" and "title"; fromBundle puts every key, so getType's unboxing never
     * meets a missing entry.
     */
    private final HashMap arguments = new HashMap();

    private ReadHomeFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ReadHomeFragmentArgs fromBundle(Bundle bundle) {
        ReadHomeFragmentArgs __result = new ReadHomeFragmentArgs();
        // Setting the class loader lets the bundle unmarshal the Topic object using this app's
        // classes.
        bundle.setClassLoader(ReadHomeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            int type;
            type = bundle.getInt("type");
            __result.arguments.put("type", type);
        } else {
            __result.arguments.put("type", 1);
        }
        if (bundle.containsKey("topic")) {
            Topic topic;
            // Topic's type is fixed, so this check gives the same answer on every call; the cast
            // still throws ClassCastException if the bundle holds something other than a Topic
            // under that key.
            if (Parcelable.class.isAssignableFrom(Topic.class) || Serializable.class.isAssignableFrom(Topic.class)) {
                topic = (Topic) bundle.get("topic");
            } else {
                throw new UnsupportedOperationException(Topic.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("topic", topic);
        } else {
            // An explicit null entry keeps containsKey("topic") true, which equals compares.
            __result.arguments.put("topic", null);
        }
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public Topic getTopic() {
        return (Topic) arguments.get("topic");
    }

    public int getType() {
        return (int) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReadHomeFragmentArgs that = (ReadHomeFragmentArgs) object;
        // fromBundle always puts all three keys, so these containsKey checks agree and the value
        // comparisons decide the result.
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != that.getType()) {
            return false;
        }
        if (arguments.containsKey("topic") != that.arguments.containsKey("topic")) {
            return false;
        }
        if (getTopic() != null ? !getTopic().equals(that.getTopic()) : that.getTopic() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: type 1, with null topic and null title, gives 31*1+1=32, then 31*32+0=992, then
        // 31*992+0=30752.
        result = 31 * result + getType();
        result = 31 * result + (getTopic() != null ? getTopic().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReadHomeFragmentArgs{"
                + "type=" + getType()
                + ", topic=" + getTopic()
                + ", title=" + getTitle()
                + "}";
    }
}
