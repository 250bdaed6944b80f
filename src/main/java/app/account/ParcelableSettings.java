/*
 * Parcelable holding a ParcelableInfo, two flags, two int arrays and a version, written in the
 * SafeParcel format with field ids 1 to 6 inside one object header.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new n2.n_2(15);
    public final boolean active;
    public final int[] extras;
    public final boolean enabled;
    public final int[] ids;
    public final ParcelableInfo info;
    public final int version;

    public ParcelableSettings(ParcelableInfo info, boolean enabled, boolean active, int[] ids, int version, int[] extras) {
        this.info = info;
        this.enabled = enabled;
        this.active = active;
        this.ids = ids;
        this.version = version;
        this.extras = extras;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 nests the info object with its own header; with false, a null info is skipped
        // rather than written as an empty field.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 1, this.info, flags, false);
        parcel.writeInt(4 << 16 | 2);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(4 << 16 | 3);
        parcel.writeInt(this.active ? 1 : 0);
        // The library writes the array with a length prefix; with false, a null ids array leaves
        // field 4 out entirely, and field 6 below behaves the same way.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIntArray(parcel, 4, this.ids, false);
        parcel.writeInt(4 << 16 | 5);
        // Version gets the same hand-built header as the flags: 4 << 16 | 5 marks four bytes for
        // field 5.
        parcel.writeInt(this.version);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIntArray(parcel, 6, this.extras, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
