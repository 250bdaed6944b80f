/*
 * Tests ShowActivity, which shows a parsed record as rows in tabbed list pages, under Robolectric.
 * Each test opens it through open, either with a record in the msg extra or with no extra to get
 * the sample the first tests check. open then idles the main looper so the fragments and the pager
 * settle. Helpers read a page's rows through its ListView's ItemAdapter and read single fields
 * from the activity's previousFields map. The tests cover tab and pager sync, the filled-only
 * filter, XML export and sharing, the XML shown as a QR code, the back arrow, and the parsing
 * rules for a hand-built record.
 */
package show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragments.EnrollmentFragment;
import app.fragments.OwnerFragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velveren.leitordua.ShowPage.Main.ShowActivity;

import incm.com.leitor.dua.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ContentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.showpage.ItemAdapter;

@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {

    private static ShowActivity open(String record) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class);
        // A null record puts no msg extra at all, which is how the sample-based tests open the
        // page.
        if (record != null) {
            intent.putExtra("msg", record);
        }
        ShowActivity activity = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows the page of this fragment class shows. */
    private static List<ContentItem> rows(ShowActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // getView is null until a page's view exists, so only pages the pager has created can
            // be read; the first matching fragment is used.
            if (page.isInstance(fragment) && fragment.getView() != null) {
                return ((ItemAdapter) ((ListView) fragment.getView().findViewById(R.id.listView)).getAdapter()).getItems();
            }
        }
        // Fails the test when no created page of that class is found.
        throw new AssertionError("no page " + page);
    }

    private static List<String> codes(List<ContentItem> items) {
        List<String> codes = new ArrayList<>();
        for (ContentItem item : items) {
            codes.add(item.code);
        }
        return codes;
    }

    private static ContentItem field(ShowActivity activity, int key) {
        // previousFields is looked up by record key; the cast is needed because its values are not
        // declared as ContentItem.
        return (ContentItem) activity.previousFields.get(key);
    }

    @Test
    public void sampleOpensWithSortedTabsThatFollowThePager() {
        ShowActivity activity = open(null);

        // The first and last rows have empty codes; the filter test leaves them out of its
        // hasValue check.
        assertEquals(Arrays.asList("", "Num", "Data", "A", "B", "B.1", "I", "C.4.6", "C.4.7", "C.4.8", "E", "H", ""),
                codes(rows(activity, EnrollmentFragment.class)));
        assertTrue(codes(rows(activity, OwnerFragment.class)).contains("C.1.2"));
        // findViewById returns the first listView in the pager, and child 1 is the row after the
        // empty-coded first one, the Num row.
        View row = ((ListView) activity.binding.viewPager.findViewById(R.id.listView)).getChildAt(1);
        assertEquals("Num", ((TextView) row.findViewById(R.id.itemCode)).getText().toString());
        assertEquals("22834978 8", ((TextView) row.findViewById(R.id.itemValue)).getText().toString());

        // Selecting tab 2 moves the pager, and moving the pager to page 3 selects tab 3, so tabs
        // and pages follow each other both ways.
        activity.binding.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        activity.binding.viewPager.setCurrentItem(3);
        idle();
        assertEquals(3, activity.binding.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void filterTogglesBetweenAllFieldsAndFilledOnes() {
        ShowActivity activity = open(null);
        int all = rows(activity, EnrollmentFragment.class).size();

        // Clicking the filter text sets isExpanded and switches the icon to img_minimize;
        // getCreatedFromResId tells which resource the drawable was made from.
        activity.binding.filtarTxtView.performClick();
        idle();
        assertTrue(activity.isExpanded);
        assertEquals(R.drawable.img_minimize, shadowOf(activity.binding.showImg.getDrawable()).getCreatedFromResId());
        List<ContentItem> filled = rows(activity, EnrollmentFragment.class);
        assertTrue(filled.size() < all);
        // Every inner row must have a value; hasValue is false for X and empty values, as the
        // parsing test shows.
        for (ContentItem item : filled.subList(1, filled.size() - 1)) {
            assertTrue(item.code, item.hasValue);
        }
        // When filtered, the C.1.2 row shows only the real name parts, while the field stored
        // under key 4 keeps its X placeholders.
        ContentItem names = rows(activity, OwnerFragment.class).get(codes(rows(activity, OwnerFragment.class)).indexOf("C.1.2"));
        assertEquals("JOANA MARIA PIRES", names.value);
        assertEquals("JOANA MARIA PIRES\nX\nX", field(activity, 4).value);

        // Clicking the icon also toggles the filter back, and every row returns.
        activity.binding.showImg.performClick();
        idle();
        assertFalse(activity.isExpanded);
        assertEquals(R.drawable.img_maximize, shadowOf(activity.binding.showImg.getDrawable()).getCreatedFromResId());
        assertEquals(all, rows(activity, EnrollmentFragment.class).size());
    }

    @Test
    public void exportWritesTheXmlAndSharesIt() throws Exception {
        ShowActivity activity = open(null);

        activity.binding.exportTxtView.performClick();
        idle();

        // Exactly one file must match DUA_, the record number without its space (228349788 from
        // "22834978 8"), a group of eight digits, a group of six digits, and .xml.
        File[] files = activity.getFilesDir().listFiles((dir, name) -> name.matches("DUA_228349788_\\d{8}_\\d{6}\\.xml"));
        assertEquals(1, files.length);
        // Decoding the file bytes as ISO-8859-1 must reproduce generatedXML, so the export writes
        // that charset.
        assertEquals(activity.generatedXML, new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream must be a content URI from the app's file provider whose path ends in
        // the exported file name.
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("incm.com.leitor.dua.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(files[0].getName()));
    }

    @Test
    public void showDisplaysTheXmlAsQrCodeUntilTouched() throws Exception {
        ShowActivity activity = open(null);

        activity.binding.downloadImg.performClick();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        Bitmap qr = ((BitmapDrawable) ((ImageView) content.findViewById(R.id.qrCodeView)).getDrawable()).getBitmap();
        // The QR bitmap is 700 by 700. Its pixels are fed to the ZXing reader, and the decoded
        // text must be the whole generatedXML.
        assertEquals(700, qr.getWidth());
        assertEquals(700, qr.getHeight());
        int[] pixels = new int[700 * 700];
        qr.getPixels(pixels, 0, 700, 0, 0, 700, 700);
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(700, 700, pixels)))).getText();
        assertEquals(activity.generatedXML, decoded);

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) on the popup's content must dismiss it.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(popup.isShowing());
    }

    @Test
    public void backArrowClosesThePage() {
        ShowActivity activity = open(null);
        activity.binding.fragHeader.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordFromIntentFollowsTheParsingRules() {
        // Builds a record of 90 values, empty except those set below. open receives it as "A<#>"
        // followed by the values joined with the separator character.
        String[] values = new String[90];
        Arrays.fill(values, "");
        values[0] = "AA-00-00";
        values[1] = "X";
        values[3] = "COSTA";
        values[4] = "ANA";
        values[6] = "SILVA";
        values[9] = "SOUSA";
        values[11] = "X";
        values[13] = "RUA";
        values[14] = "LISBOA";
        values[48] = "2024-01-02";
        values[55] = "2020-01-01";
        values[64] = "1234 5";
        values[84] = "Z1";
        values[87] = "Z4";
        values[88] = "IGNORED";
        values[89] = "IGNORED";
        ShowActivity activity = open("A<#>" + String.join("\u00de", values));

        // Shared fields join their segments on new lines; empty ones become X.
        assertEquals("ANA\nX\nSILVA", field(activity, 4).value);
        // hasValue stays true when at least one segment is real, here ANA and SILVA around the X.
        assertTrue(field(activity, 4).hasValue);
        // Key 84 spans values 84 to 87: Z1, two empty values shown as X, then Z4.
        assertEquals("Z1\nX\nX\nZ4", field(activity, 84).value);
        // X and empty values hold no information, alone or shared.
        assertEquals("X", field(activity, 1).value);
        assertFalse(field(activity, 1).hasValue);
        // Key 2 was never set, so its empty value also shows as X.
        assertEquals("X", field(activity, 2).value);
        // Key 10 spans values 10 to 12: 10 and 12 are empty and 11 is X, which gives three X lines
        // with no value.
        assertEquals("X\nX\nX", field(activity, 10).value);
        assertFalse(field(activity, 10).hasValue);
        // Special positions: Num, Data, I; others keep their last record index.
        assertEquals(-2, field(activity, 64).position);
        assertEquals(-1, field(activity, 48).position);
        // Positions are not the keys themselves: key 55 gets 40 while key 40 gets 41.
        assertEquals(40, field(activity, 55).position);
        assertEquals(41, field(activity, 40).position);
        // Keys past 87 are ignored.
        for (ContentItem item : activity.getListView()) {
            // Values 88 and 89 carry IGNORED, so no row may contain that text.
            assertFalse(item.value.contains("IGNORED"));
        }
        // The XML keeps only the tagged fields, once each, their codes without dots.
        String xml = activity.generatedXML;
        // Splitting on the full C23 element with limit -1 counts its occurrences: one match gives
        // two pieces, so length - 1 is 1. The address is values 13 and 14 joined on a new line.
        assertEquals(xml, 1, xml.split("<C23 name=\"morada_proprietario\">RUA\nLISBOA</C23>", -1).length - 1);
        assertTrue(xml, xml.contains("<A name=\"matricula\">AA-00-00</A>"));
        assertTrue(xml, xml.contains("<C21 name=\"apelido_proprietario\">SOUSA</C21>"));
        assertTrue(xml, xml.contains("<Num name=\"num\">1234 5</Num>"));
        // COSTA, value 3, belongs to a field the XML leaves out, so it must not appear anywhere in
        // it.
        assertFalse(xml, xml.contains("COSTA"));
        assertFalse(xml, xml.contains("<B "));
        assertFalse(xml, xml.contains("IGNORED"));
    }
}
