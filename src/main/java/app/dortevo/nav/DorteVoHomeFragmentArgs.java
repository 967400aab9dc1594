/*
 * Reads a screen's three navigation arguments from a Bundle into a map and gives them back through
 * typed getters. Keys missing from the bundle get defaults: a fixed title, a null type and an id
 * of -1. equals, hashCode and toString are all built on those getters. Because fromBundle always
 * stores all three keys, the containsKey checks in equals never differ for instances it builds.
 */
package app.dortevo.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;

import java.io.Serializable;
import java.util.HashMap;

public class DorteVoHomeFragmentArgs {
  /**
   * Holds the keys "title", "dorteVoType" and "dorteVoTypeId"; each getter casts the entry stored
   * under its key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way this class creates an instance.
   */
  private DorteVoHomeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static DorteVoHomeFragmentArgs fromBundle(Bundle bundle) {
    DorteVoHomeFragmentArgs __result = new DorteVoHomeFragmentArgs();
    // Set before reading, so the bundle can resolve the app's own classes when it unparcels
    // dorteVoType.
    bundle.setClassLoader(DorteVoHomeFragmentArgs.class.getClassLoader());
    // A key that is present with a null value stores null rather than the default title.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      // The default is used only when the key is absent.
      __result.arguments.put("title", "প্রতিযোগিতামূলক পরীক্ষা");
    }
    if (bundle.containsKey("dorteVoType")) {
      DorteVoType dorteVoType;
      if (Parcelable.class.isAssignableFrom(DorteVoType.class) || Serializable.class.isAssignableFrom(DorteVoType.class)) {
        // A stored value that is not a DorteVoType makes this cast throw ClassCastException.
        dorteVoType = (DorteVoType) bundle.get("dorteVoType");
      } else {
        throw new UnsupportedOperationException(DorteVoType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("dorteVoType", dorteVoType);
    } else {
      // With the key absent, getDorteVoType returns null.
      __result.arguments.put("dorteVoType", null);
    }
    if (bundle.containsKey("dorteVoTypeId")) {
      int dorteVoTypeId;
      dorteVoTypeId = bundle.getInt("dorteVoTypeId");
      __result.arguments.put("dorteVoTypeId", dorteVoTypeId);
    } else {
      // -1 means no type id was given. getDorteVoTypeId unboxes this entry, so it must always be
      // present.
      __result.arguments.put("dorteVoTypeId", -1);
    }
    return __result;
  }

  public DorteVoType getDorteVoType() {
    return (DorteVoType) arguments.get("dorteVoType");
  }

  @SuppressWarnings("unchecked")
  public int getDorteVoTypeId() {
    return (int) arguments.get("dorteVoTypeId");
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DorteVoHomeFragmentArgs that = (DorteVoHomeFragmentArgs) object;
    // Nulls count as equal below, so two args with no title compare equal on that field.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("dorteVoType") != that.arguments.containsKey("dorteVoType")) {
      return false;
    }
    if (getDorteVoType() != null ? !getDorteVoType().equals(that.getDorteVoType()) : that.getDorteVoType() != null) {
      return false;
    }
    if (arguments.containsKey("dorteVoTypeId") != that.arguments.containsKey("dorteVoTypeId")) {
      return false;
    }
    if (getDorteVoTypeId() != that.getDorteVoTypeId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the fields with multiplier 31; for a null title, a null type and id -1: 31, then
    // 961, then 31*961-1 = 29790.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDorteVoType() != null ? getDorteVoType().hashCode() : 0);
    result = 31 * result + getDorteVoTypeId();
    return result;
  }

  @Override
  public String toString() {
    return "DorteVoHomeFragmentArgs{"
        + "title=" + getTitle()
        + ", dorteVoType=" + getDorteVoType()
        + ", dorteVoTypeId=" + getDorteVoTypeId()
        + "}";
  }
}
