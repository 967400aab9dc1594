package app.gms.converter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a field converter. wrap accepts only a StringToIntConverter.
 */
public final class ConverterWrapper extends x7.a_2 {
    public static final Parcelable.Creator<ConverterWrapper> CREATOR = new ConverterWrapperCreator();
    final int version;
    private final StringToIntConverter converter;

    ConverterWrapper(int i, StringToIntConverter stringToIntConverter) {
        this.version = i;
        this.converter = stringToIntConverter;
    }

    public static ConverterWrapper wrap(com.google.android.gms.common.server.response.a_2.b_2 converter) {
        if (converter instanceof StringToIntConverter) {
            return new ConverterWrapper((StringToIntConverter) converter);
        }
        // Other converter types are rejected at wrap time, not later when parcelling.
        throw new IllegalArgumentException("Unsupported safe parcelable field converter class.");
    }

    public final com.google.android.gms.common.server.response.a_2.b_2 getConverter() {
        StringToIntConverter stringToIntConverter = this.converter;
        if (stringToIntConverter != null) {
            return stringToIntConverter;
        }
        // The package-private constructor accepts null, so an empty wrapper is possible and is
        // refused here.
        throw new IllegalStateException("There was no converter wrapped in this ConverterWrapper.");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = x7.c_2.a(parcel);
        x7.c_2.t(parcel, 1, this.version);
        x7.c_2.B(parcel, 2, this.converter, i, false);
        x7.c_2.b(parcel, start);
    }

    private ConverterWrapper(StringToIntConverter stringToIntConverter) {
        // Wrappers made by wrap always carry version 1.
        this.version = 1;
        this.converter = stringToIntConverter;
    }
}
