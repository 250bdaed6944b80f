package app.account;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends x1.a_2 {

    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new n2.n_2(13);
    public final int code;
    public final boolean enabled;
    public final boolean active;
    public final int level;
    public final int count;

    public ParcelableInfo(int code, boolean enabled, boolean active, int level, int count) {
        this.code = code;
        this.enabled = enabled;
        this.active = active;
        this.level = level;
        this.count = count;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the object header; c0 at the end closes it with the final length.
        int headerStart = l5.a_2.a0(parcel, 20293);
        // All five fields are 4-byte ints with numbered headers, booleans written as 1 or 0, so
        // the reader matches by field number.
        l5.a_2.d0(parcel, 1, 4);
        parcel.writeInt(this.code);
        l5.a_2.d0(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        l5.a_2.d0(parcel, 3, 4);
        parcel.writeInt(this.active ? 1 : 0);
        l5.a_2.d0(parcel, 4, 4);
        parcel.writeInt(this.level);
        l5.a_2.d0(parcel, 5, 4);
        parcel.writeInt(this.count);
        l5.a_2.c0(parcel, headerStart);
    }
}
