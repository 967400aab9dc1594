/*
 * Maps string names to int indices and back, keeping a HashMap and a SparseArray in step through
 * addField. zac turns a string into its index, falling back to the index of "gms_unknown". zad
 * turns an index into its name, falling back to the literal "gms_unknown" only when that name is
 * registered. The parcel holds the version plus a list of FieldEntry pairs, which the
 * package-private constructor reads back through addField.
 */
package app.gms.converter;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.response.FastJsonResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class StringToIntConverter extends AbstractSafeParcelable implements FastJsonResponse.FieldConverter {
    public static final Parcelable.Creator<StringToIntConverter> CREATOR = new StringToIntConverterCreator();
    final int version;
    private final HashMap fieldToIndex;
    private final SparseArray indexToField;

    /**
     * Re-adds each pair through addField, so both maps are rebuilt from one list.
     */
    StringToIntConverter(int i, ArrayList<FieldEntry> arrayList) {
        this.version = i;
        this.fieldToIndex = new HashMap();
        this.indexToField = new SparseArray();
        int size = arrayList.size();
        for (int j = 0; j < size; j++) {
            FieldEntry fieldEntry = (FieldEntry) arrayList.get(j);
            addField(fieldEntry.field, fieldEntry.index);
        }
    }

    @Override
    public final Object zac(Object obj) {
        String str = (String) obj;
        // With {"a"→1, "gms_unknown"→0}, zac("b") returns 0; without "gms_unknown" it returns
        // null.
        Integer num = (Integer) this.fieldToIndex.get(str);
        return num == null ? (Integer) this.fieldToIndex.get("gms_unknown") : num;
    }

    @Override
    public final Object zad(Object obj) {
        // The cast throws if obj is not an Integer; an unknown index gives "gms_unknown" only if
        // that name is registered, otherwise null.
        String str = (String) this.indexToField.get(((Integer) obj).intValue());
        if (str == null && this.fieldToIndex.containsKey("gms_unknown")) {
            return "gms_unknown";
        }
        return str;
    }

    // The type codes of FastJsonResponse.Field that this converter maps between: 7 (string) in,
    // 0 (integer) out.
    @Override
    public final int zaa() {
        return 7;
    }

    @Override
    public final int zab() {
        return 0;
    }

    /**
     * A name added twice keeps its newest index: after ("a",1) then ("a",2), fieldToIndex holds
     * a→2 while indexToField holds both 1→a and 2→a.
     */
    public StringToIntConverter addField(String field, int index) {
        this.fieldToIndex.put(field, index);
        this.indexToField.put(index, field);
        return this;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        ArrayList arrayList = new ArrayList();
        // Only fieldToIndex is written, in HashMap order, so in the example above the stale 1→a
        // does not survive a round trip.
        for (String str : (Set<String>) this.fieldToIndex.keySet()) {
            arrayList.add(new FieldEntry(str, ((Integer) this.fieldToIndex.get(str)).intValue()));
        }
        SafeParcelWriter.writeTypedList(dest, 2, arrayList, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
