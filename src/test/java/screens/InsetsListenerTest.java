/*
 * Exercises two jobs of InsetsListener, whose first constructor argument selects what an instance
 * does. As a Firebase component factory, mode 0 builds a DefaultHeartBeatController from a
 * ComponentRuntime, while modes 4 and 5 return the object they were constructed with. As an
 * input-method content callback, mode 6 passes committed content to the wrapped view's
 * receive-content listener. Both tests run under Robolectric with the application context.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.widget.EditText;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.qrreader.InsetsListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** InsetsListener's library jobs: the Firebase component factory and the IME content commit. */
@RunWith(RobolectricTestRunner.class)
public class InsetsListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void componentFactoryBuildsTheHeartBeatControllerOrHandsOnItsPayload() {
        // A named FirebaseApp is initialized rather than the default one;
        // FirebaseApp.initializeApp throws if that name is already initialized.
        FirebaseApp app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build(), "screens");
        // The container offers the context, the FirebaseApp and an executor under this
        // Background-qualified key, which are the dependencies the heartbeat controller is built
        // from.
        Qualified<Executor> background = Qualified.qualified(Background.class, Executor.class);
        // Runs each task on the calling thread, so work the controller schedules happens
        // synchronously inside the test.
        Executor direct = Runnable::run;
        ComponentRuntime container = ComponentRuntime.builder(direct)
                .addComponent(Component.of(context, Context.class))
                .addComponent(Component.of(app, FirebaseApp.class))
                .addComponent(Component.of(direct, background))
                .build();

        // Mode 0 must build a new controller from the container. In modes 4 and 5 the container is
        // not used for the result, and the exact payload object must come back, which assertSame
        // checks by identity.
        assertTrue(new InsetsListener(0, background).create(container) instanceof DefaultHeartBeatController);
        Object version = new Object();
        assertSame(version, new InsetsListener(4, version).create(container));
        assertSame(version, new InsetsListener(5, version).create(container));
    }

    @Test
    public void commitContentHandsTheImeContentToTheView() {
        EditText view = new EditText(context);
        List<ContentInfoCompat> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Uri content = Uri.parse("content://incm.com.leitor.dua.fileprovider/files/a.png");
        Uri link = Uri.parse("https://example.org/a.png");
        InputContentInfoCompat info = new InputContentInfoCompat(content,
                new ClipDescription("a", new String[]{"image/png"}), link);

        // commitContent must report success and have delivered a payload to the listener by the
        // time it returns.
        assertTrue(new InsetsListener(6, view).commitContent(info, 0, null));
        ContentInfoCompat payload = received.get(0);
        // The content URI becomes the clip's first item, the source is marked as the input method,
        // and the link URI is carried over unchanged.
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(link, payload.getLinkUri());
    }
}
