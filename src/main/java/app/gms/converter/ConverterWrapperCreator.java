/*
 * Rebuilds a ConverterWrapper by scanning the safe-parcel fields between the object header and its
 * end position. Each value is kept by its field id, so the order of the fields in the parcel does
 * not matter.
 */
package app.gms.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads what {@link ConverterWrapper#writeToParcel} writes: the version (field 1) and the wrapped
 * {@link StringToIntConverter} (field 2).
 */
public final class ConverterWrapperCreator implements Parcelable.Creator<ConverterWrapper> {
    @Override
    public ConverterWrapper createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults if a field is absent: version 0 and a null converter, passed on as they are.
        int version = 0;
        StringToIntConverter converter = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    converter = SafeParcelReader.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their stored size, so extra fields in the parcel
                    // do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped anywhere but the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConverterWrapper(version, converter);
    }

    @Override
    public ConverterWrapper[] newArray(int size) {
        return new ConverterWrapper[size];
    }
}
