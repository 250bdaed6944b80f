package n2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.account.ParcelableInfo;
import app.account.ParcelableSettings;

/** Stand-in for Play services' safe-parcel creators: kind 13 reads a ParcelableInfo, 15 a ParcelableSettings. */
@SuppressWarnings("rawtypes")
public class n_2 implements Parcelable.Creator {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int[] ints = new int[7];
        int[][] arrays = new int[7][];
        ParcelableInfo info = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (kind == 15 && field == 1) {
                info = SafeParcelReader.createParcelable(parcel, header, ParcelableInfo.CREATOR);
            } else if (kind == 15 && (field == 4 || field == 6)) {
                arrays[field] = SafeParcelReader.createIntArray(parcel, header);
            } else if (field >= 1 && field <= 5) {
                ints[field] = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        if (kind == 15) {
            return new ParcelableSettings(info, ints[2] != 0, ints[3] != 0, arrays[4], ints[5], arrays[6]);
        }
        // Any kind but 15 builds a ParcelableInfo here, whereas Play services has a separate
        // creator class for each parcelable type.
        return new ParcelableInfo(ints[1], ints[2] != 0, ints[3] != 0, ints[4], ints[5]);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 15 ? new ParcelableSettings[size] : new ParcelableInfo[size];
    }
}
