/*
 * Frame and exposure callbacks for the two readers, selected by kind. Kind 0 feeds ReaderFragment
 * frames to its Adapter and nudges exposure every tenth fed frame by installing a kind 1 instance.
 * Once evaluation ends, kind 0 stores the Adapter output in scanResult, fires its callback and
 * marks the camera inactive. Kind 1 returns ReaderFragment.exposureStep. Other kinds decode
 * QrReaderFragment frames with its detector, flatten each barcode's text as XML into xmlFieldMap,
 * and publish what buildCode returns once codeBuilt is set; exceptions in the frame branches are
 * printed and swallowed.
 */
package app.qrreader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import callback.ResultHolder;
import callback.ValueCallback;

import com.google.android.gms.internal.vision.e_2;
import com.velveren.uniqode.library.duapp.Adapter;

import g1.i0_2;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import y0.s_2;

import kotlin.jvm.internal.Intrinsics;

public final class FrameAnalyzer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final s_2 owner;

    public FrameAnalyzer(int kind, s_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ReaderFragment readerFragment = (ReaderFragment) this.owner;
                n5.a_2 frameData = (n5.a_2) obj;
                Intrinsics.checkNotNullParameter(frameData, "it");
                try {
                    // Frames are ignored unless the camera is marked active and isReading is
                    // false; isReading is set in the else branch below, so later frames skip this
                    // block once the output has been taken.
                    if (readerFragment.isCameraActive && !readerFragment.isReading) {
                        Adapter adapter = readerFragment.adapter;
                        // A null adapter throws UninitializedPropertyAccessException, which the
                        // catch below turns into the printed "Error"; the throw null after it is
                        // never reached.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // While isEvaluating() is true, frames keep going to the adapter; once it
                        // returns false, the else branch takes the output.
                        if (adapter.isEvaluating()) {
                            Adapter adapter2 = readerFragment.adapter;
                            if (adapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // The frame is fed and counted only while the evaluating field is
                            // false; otherwise it is dropped without changing frameCount.
                            if (!adapter2.evaluating) {
                                // every tenth frame the exposure compensation steps through -3..3
                                int frame = readerFragment.frameCount + 1;
                                readerFragment.frameCount = frame;
                                if (frame % 10 == 0) {
                                    int step = readerFragment.exposureStep + 1;
                                    readerFragment.exposureStep = step;
                                    // Example: starting from 0, frames 10, 20, 30, 40 and 50 store
                                    // 1, 2, 3, then 4 wrapped to -3, then -2.
                                    if (step > 3) {
                                        readerFragment.exposureStep = -3;
                                    }
                                    s4.c_2 camera = readerFragment.camera;
                                    if (camera != null) {
                                        // A kind 1 analyser reads exposureStep when the
                                        // configuration is applied, so it always gets the value
                                        // just stored.
                                        camera.d(x4.c_2.i(new x4.c_2(null, null), null, new FrameAnalyzer(1, readerFragment), 1015));
                                    }
                                }
                                Adapter adapter3 = readerFragment.adapter;
                                if (adapter3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                byte[] bytes = frameData.b;
                                i5.i_2 frameSize = frameData.a;
                                // The arguments go as b then a of the frame size; in the other
                                // branch a is the YuvImage width and b the height, so here the
                                // height comes first.
                                adapter3.evaluate(bytes, frameSize.b, frameSize.a);
                                Adapter adapter4 = readerFragment.adapter;
                                if (adapter4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                // showCellTip runs after every fed frame, not only on the counted
                                // tenth ones.
                                adapter4.showCellTip();
                            }
                        } else {
                            // isReading is set before the output is read, so the guard above
                            // rejects any later frame.
                            readerFragment.isReading = true;
                            ResultHolder scanResult = readerFragment.scanResult;
                            Adapter adapter5 = readerFragment.adapter;
                            if (adapter5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // The output is stored in the shared ResultHolder before its callback
                            // runs, so the callback can read scanResult.value; with no callback,
                            // the value is just kept.
                            scanResult.value = adapter5.getOutput();
                            ValueCallback valueCallback = scanResult.callback;
                            if (valueCallback != null) {
                                valueCallback.onResult();
                            }
                            // Clearing isCameraActive stops further frame handling until
                            // RetryClickListener sets it again.
                            readerFragment.isCameraActive = false;
                        }
                    }
                } catch (Exception e) {
                    // Any failure in this branch, including a missing adapter, is printed as
                    // "Error" and the frame ends normally with Unit.
                    System.out.println((Object) "Error");
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ReaderFragment readerFragment = (ReaderFragment) this.owner;
                kotlin.ranges.IntRange exposureCompensation = (kotlin.ranges.IntRange) obj;
                Intrinsics.checkNotNullParameter(exposureCompensation, "$this$exposureCompensation");
                // The offered compensation range is only null-checked; exposureStep is returned as
                // is, boxed as an Integer, whatever the range.
                return readerFragment.exposureStep;
            }
            default: {
                QrReaderFragment qrReaderFragment = (QrReaderFragment) this.owner;
                n5.a_2 frameData2 = (n5.a_2) obj;
                Intrinsics.checkNotNullParameter(frameData2, "it");
                i5.i_2 frameSize = frameData2.a;
                try {
                    // Decoding runs only while scanning is on and isActive is false; isActive
                    // becomes true below after a publish, and RetryClickListener turns scanning
                    // back on.
                    if (qrReaderFragment.scanning) {
                        // The map lives on the fragment, and in this code it is cleared only after
                        // a code is built, so fields from several frames and barcodes add up until
                        // buildCode succeeds.
                        LinkedHashMap map_xml_data = qrReaderFragment.xmlFieldMap;
                        if (!qrReaderFragment.isActive) {
                            try {
                                // The NV21 frame is converted to JPEG and back to a
                                // Bitmap because the detector here is given a bitmap frame.
                                YuvImage yuvImage = new YuvImage(frameData2.b, ImageFormat.NV21, frameSize.a, frameSize.b, null);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // The whole frame is compressed at quality 100, with frameSize.a
                                // and frameSize.b as width and height.
                                yuvImage.compressToJpeg(new Rect(0, 0, frameSize.a, frameSize.b), 100, byteArrayOutputStream);
                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                // decodeByteArray returns null when the bytes cannot be decoded;
                                // getWidth then throws, and the inner catch prints the message.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                e_2 frame = new e_2(17, false);
                                i0_2 metadata = new i0_2();
                                frame.g = metadata;
                                frame.h = null;
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                frame.h = bitmap;
                                metadata.a = width;
                                metadata.b = height;
                                a4.d_2 detector = qrReaderFragment.detector;
                                Intrinsics.checkNotNull(detector);
                                SparseArray barcodes = detector.t(frame);
                                int size = barcodes.size();
                                // Barcodes are read by index with valueAt, and the h field of each
                                // n2.m_2 is the text parsed below.
                                for (int i3 = 0; i3 < size; i3++) {
                                    String displayValue = ((n2.m_2) barcodes.valueAt(i3)).h;
                                    Intrinsics.checkNotNullExpressionValue(displayValue, "displayValue");
                                    // A bare ampersand makes the XML parser fail, so every & is
                                    // escaped first: "a&b" parses back to the text "a&b", while an
                                    // existing "&amp;" becomes "&amp;amp;" and reads as "&amp;".
                                    String escaped = displayValue.replace("&", "&amp;");
                                    XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                                    parser.setInput(new StringReader(escaped));
                                    int eventType = parser.getEventType();
                                    // name holds the latest start tag, so text before any tag is
                                    // stored under the empty key, and text after an end tag still
                                    // goes to the previous element.
                                    String name = "";
                                    // every tag is recorded as "X", then overwritten by its text content
                                    while (eventType != XmlPullParser.END_DOCUMENT) {
                                        if (eventType == XmlPullParser.START_TAG) {
                                            String name2 = parser.getName();
                                            Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                                            // Example: <r><a>1</a><b>2</b></r> leaves r as "X", a
                                            // as "1" and b as "2"; a repeated tag keeps its first
                                            // place in the LinkedHashMap but takes the latest
                                            // value.
                                            map_xml_data.put(name2, "X");
                                            name = name2;
                                        }
                                        if (eventType == XmlPullParser.TEXT) {
                                            map_xml_data.put(name, parser.getText());
                                        }
                                        eventType = parser.next();
                                    }
                                }
                                // listOldXmlField is emptied on every decoded frame before
                                // buildCode runs; codeBuilt, read right after, decides whether the
                                // returned code is published.
                                qrReaderFragment.listOldXmlField.clear();
                                String code = QrReaderFragment.buildCode(qrReaderFragment);
                                if (qrReaderFragment.codeBuilt) {
                                    // Setting isActive stops decoding for later frames, and the
                                    // map and codeBuilt are reset so the next scan starts empty.
                                    qrReaderFragment.isActive = true;
                                    ResultHolder scanResult = qrReaderFragment.scanResult;
                                    scanResult.value = code;
                                    ValueCallback valueCallback2 = scanResult.callback;
                                    if (valueCallback2 != null) {
                                        valueCallback2.onResult();
                                    }
                                    map_xml_data.clear();
                                    qrReaderFragment.codeBuilt = false;
                                }
                            } catch (Exception e2) {
                                // Failures in conversion, detection or parsing print only the
                                // message, without a newline, and leave the map as filled so far.
                                String message = e2.getMessage();
                                System.out.print((Object) message);
                            }
                        }
                    }
                } catch (Exception e4) {
                    System.out.println((Object) "Error");
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
