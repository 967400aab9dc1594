/*
 * Wraps a StringToIntConverter so it can be written as a safe-parcelable with a version number.
 * wrap accepts only that converter type and always sets version 1. getConverter hands the
 * converter back and throws if none is held. writeToParcel stores the version as field 1 and the
 * converter as field 2.
 */
package app.gms.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class ConverterWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConverterWrapper> CREATOR = new ConverterWrapperCreator();
    /**
     * Written as field 1; instances built through wrap hold 1.
     */
    final int version;
    private final StringToIntConverter converter;

    /**
     * Unlike wrap, this takes the version as given, and nothing checks the converter for null.
     */
    ConverterWrapper(int i, StringToIntConverter stringToIntConverter) {
        this.version = i;
        this.converter = stringToIntConverter;
    }

    public static ConverterWrapper wrap(FastJsonResponse.FieldConverter converter) {
        if (converter instanceof StringToIntConverter) {
            return new ConverterWrapper((StringToIntConverter) converter);
        }
        // Any other FieldConverter implementation is rejected, so a wrapper never holds an
        // unsupported type.
        throw new IllegalArgumentException("Unsupported safe parcelable field converter class.");
    }

    public final FastJsonResponse.FieldConverter getConverter() {
        StringToIntConverter stringToIntConverter = this.converter;
        if (stringToIntConverter != null) {
            return stringToIntConverter;
        }
        // Reached only when the package-private constructor was given a null converter.
        throw new IllegalStateException("There was no converter wrapped in this ConverterWrapper.");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the start position that finishObjectHeader needs to write the
        // object's length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // The false flag means a null converter writes no field 2 at all.
        SafeParcelWriter.writeParcelable(parcel, 2, this.converter, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    private ConverterWrapper(StringToIntConverter stringToIntConverter) {
        this.version = 1;
        this.converter = stringToIntConverter;
    }
}
