/*
 * Parcelable value of five fields written in the SafeParcel format: each field gets a header int
 * holding its byte size in the high 16 bits and its field id in the low 16 bits, then its value,
 * all inside an object header whose length finishObjectHeader fills in.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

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
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // 4 << 16 | 1 equals 262145, a four-byte payload for field 1; booleans are also sent as
        // four-byte ints, 1 or 0.
        parcel.writeInt(4 << 16 | 1);
        parcel.writeInt(this.code);
        parcel.writeInt(4 << 16 | 2);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(4 << 16 | 3);
        parcel.writeInt(this.active ? 1 : 0);
        parcel.writeInt(4 << 16 | 4);
        parcel.writeInt(this.level);
        parcel.writeInt(4 << 16 | 5);
        parcel.writeInt(this.count);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
