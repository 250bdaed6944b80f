/*
 * Robolectric unit tests for the account and Play services glue. They cover how binders become
 * interfaces, how a connection record leaves its client's list, what a dialog redirect starts, the
 * transaction a service broker proxy sends, how two parcelables lay out their fields, and a status
 * exception's message.
 */
package library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.*;
import app.playservices.StatusException;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
  @Test
  public void asInterfaceGivesTheLocalAccessorOrAProxy() throws Exception {
    // A local stub handed to asInterface comes back as itself. A bare Binder is wrapped in a proxy
    // whose asBinder returns that same binder.
    AccountAccessorStub local = new AccountAccessorStub() {
      @Override
      public Account zzb() {
        return null;
      }
    };
    assertSame(local, AccountAccessorStub.asInterface(local));
    Binder remote = new Binder();
    assertSame(remote, AccountAccessorStub.asInterface(remote).asBinder());
  }

  @Test
  public void connectionRecordInvalidatesAndLeavesTheClientsList() {
    com.google.android.gms.common.internal.a_2 client = new com.google.android.gms.common.internal.a_2();
    ConnectionRecord record = new ConnectionRecord(client, 1, null) {
      @Override
      public void deliver(com.google.android.gms.common.ConnectionResult result) {
      }

      @Override
      public boolean shouldDeliver() {
        return true;
      }
    };
    // invalidate only drops the pending reference and leaves the record in the client's list;
    // cancel is what removes it.
    client.j.add(record);
    record.invalidate();
    assertNull(record.pending);
    assertEquals(1, client.j.size());
    record.cancel();
    assertTrue(client.j.isEmpty());
  }

  @Test
  public void dialogRedirectStartsTheResolutionAndDismisses() {
    GoogleApiActivity activity = Robolectric.buildActivity(GoogleApiActivity.class).get();
    int[] dismissed = {0};
    DialogInterface dialog = new DialogInterface() {
      @Override
      public void cancel() {
      }

      @Override
      public void dismiss() {
        dismissed[0]++;
      }
    };
    // A click with a resolution intent starts it for result with request code 2. A click with a
    // null intent still dismisses the dialog, so the two clicks give a count of 2.
    Intent resolution = new Intent("resolve");
    new DialogRedirect(resolution, activity).onClick(dialog, 0);
    assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    new DialogRedirect(null, activity).onClick(dialog, 0);
    assertEquals(2, dismissed[0]);
  }

  @Test
  public void getServiceSendsTransaction46() {
    // An object header that is begun and finished with no fields between gives a request made only
    // of defaults.
    Parcel empty = Parcel.obtain();
    SafeParcelWriter.finishObjectHeader(empty, SafeParcelWriter.beginObjectHeader(empty));
    empty.setDataPosition(0);
    GetServiceRequest request = GetServiceRequest.CREATOR.createFromParcel(empty);
    int[] seen = new int[3];
    Binder remote = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        seen[0]++;
        seen[1] = code;
        data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
        IBinder callbacks = data.readStrongBinder();
        // When no callbacks binder is sent, the int after it is read. The assertion expects
        // exactly one transaction, with code 46, and that int equal to 1.
        seen[2] = callbacks == null ? data.readInt() : -1;
        GetServiceRequest.CREATOR.createFromParcel(data);
        reply.writeNoException();
        return true;
      }
    };
    new GmsServiceBrokerProxy(remote).getService(null, request);
    assertArrayEquals(new int[] {1, 46, 1}, seen);
  }

  @Test
  public void parcelablesWriteSafeParcelFields() {
    Parcel parcel = Parcel.obtain();
    new ParcelableInfo(7, true, false, 30, 4).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    // Twelve ints cover the object header, the byte length that follows it, and five fields. Each
    // field is written as a header word and then its value, in constructor order, with booleans as
    // 1 and 0. The length 40 is those ten field words times four bytes.
    int[] words = new int[12];
    for (int i = 0; i < words.length; i++) {
      words[i] = parcel.readInt();
    }
    assertArrayEquals(new int[] {0xFFFF0000 | 20293, 40, 0x40001, 7, 0x40002, 1, 0x40003, 0, 0x40004, 30,
      0x40005, 4}, words);

    Parcel settingsParcel = Parcel.obtain();
    new ParcelableSettings(new ParcelableInfo(1, false, true, 2, 3), true, false, new int[] {5, 6}, 9, null)
      .writeToParcel(settingsParcel, 0);
    settingsParcel.setDataPosition(0);
    ParcelableSettings read = ParcelableSettings.CREATOR.createFromParcel(settingsParcel);
    // Reading back the nested info, the flags, the version and the int array checks the round
    // trip.
    assertTrue(read.info.count == 3 && read.info.active && read.enabled && read.version == 9);
    assertArrayEquals(new int[] {5, 6}, read.ids);
  }

  @Test
  public void statusExceptionMessageIsCodeAndMessage() {
    assertEquals("8: boom", new StatusException(new Status(8, "boom")).getMessage());
    // A status without a message still gets the colon and the space after its code.
    assertEquals("16: ", new StatusException(new Status(16)).getMessage());
  }
}
