/*
 * Holds one name and index, plus a format version, and moves them across a Parcel in the
 * safe-parcel layout. writeToParcel opens an object header, writes fields 1 to 3 and closes the
 * header with the length. CREATOR reads the same fields back by id into the three-argument
 * constructor, so both sides must use the same ids.
 */
package app.gms.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One name/index pair of a {@link StringToIntConverter}, parcelled in its typed list as a version
 * (field 1), the name (field 2) and the index (field 3).
 */
public final class FieldEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FieldEntry> CREATOR = new Parcelable.Creator<FieldEntry>() {
        @Override
        public FieldEntry createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            String field = null;
            // Absent fields keep these defaults: version 0, a null name and index 0.
            int index = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        field = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        index = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new FieldEntry(version, field, index);
        }

        @Override
        public FieldEntry[] newArray(int size) {
            return new FieldEntry[size];
        }
    };

    final int version;
    final String field;
    final int index;

    FieldEntry(int version, String field, int index) {
        this.version = version;
        this.field = field;
        this.index = index;
    }

    FieldEntry(String field, int index) {
        // Entries built through this constructor are stamped version 1.
        this(1, field, index);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        // With false, a null name writes no field at all, so the reader leaves field null.
        SafeParcelWriter.writeString(dest, 2, this.field, false);
        SafeParcelWriter.writeInt(dest, 3, this.index);
        // Back-fills the object's length into the header that beginObjectHeader reserved; the
        // reader takes its end position from that length.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
