/*
 * Rebuilds a StringToIntConverter from its safe-parcel fields, reading each one by id and skipping
 * ids it does not know. It then checks that reading ended at the object's end.
 */
package app.gms.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads what {@link StringToIntConverter#writeToParcel} writes: the version (field 1) and the
 * list of {@link FieldEntry} pairs (field 2).
 */
public final class StringToIntConverterCreator implements Parcelable.Creator<StringToIntConverter> {
    @Override
    public StringToIntConverter createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ArrayList<FieldEntry> entries = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Each element is built through FieldEntry.CREATOR, so the list's format
                    // follows FieldEntry's writeToParcel.
                    entries = SafeParcelReader.createTypedList(parcel, header, FieldEntry.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A parcel without field 2 yields an empty list, not null; for example, one holding only
        // version 1 gives a converter with version 1 and no entries.
        return new StringToIntConverter(version, entries == null ? new ArrayList<>() : entries);
    }

    @Override
    public StringToIntConverter[] newArray(int size) {
        return new StringToIntConverter[size];
    }
}
