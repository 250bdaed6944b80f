/*
 * Serves three unrelated roles, chosen by which method is called and by kind, with payload meaning
 * something different in each. As a window-insets listener it pads a fragment's header below the
 * system bars, with payload a HelpFragment for kind 0 or an InfoFragment otherwise. As a component
 * factory it either returns payload as is or builds the heartbeat controller, which needs a
 * Qualified<Executor> payload. commitContent treats payload as the View that receives content from
 * an input method. A payload of the wrong type for the role fails with a ClassCastException.
 */
package app.qrreader;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.Executor;

import databinding.HelpFragmentBinding;
import databinding.InfoFragmentBinding;
import androidx.core.view.ContentInfoCompat;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.components.Qualified;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements OnApplyWindowInsetsListener, ComponentFactory<Object> {
  /**
   * Chooses the branch in onApplyWindowInsets and create; commitContent does not read it.
   */
  public final int kind;

  public final Object payload;

  public InsetsListener(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    switch (kind) {
      case 0: {
        HelpFragment helpFragment = (HelpFragment) payload;
        Intrinsics.checkNotNullParameter(view, "view");
        // Asking for both types at once gives, per side, the larger of the two insets, so a cutout
        // deeper than the status bar sets the top value.
        androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        HelpFragmentBinding binding = helpFragment.binding;
        Intrinsics.checkNotNull(binding);
        int paddingLeft = ((ConstraintLayout) binding.header.root).getPaddingLeft();
        HelpFragmentBinding binding2 = helpFragment.binding;
        Intrinsics.checkNotNull(binding2);
        // Only the top padding grows, by systemBars.top. The other sides keep the root layout's own
        // padding.
        int paddingTop = ((ConstraintLayout) binding2.header.root).getPaddingTop() + systemBars.top;
        HelpFragmentBinding binding3 = helpFragment.binding;
        Intrinsics.checkNotNull(binding3);
        int paddingRight = ((ConstraintLayout) binding3.header.root).getPaddingRight();
        HelpFragmentBinding binding4 = helpFragment.binding;
        Intrinsics.checkNotNull(binding4);
        int paddingBottom = ((ConstraintLayout) binding4.header.root).getPaddingBottom();
        // Only the view passed in is padded, from base values read on the header root; for example
        // a top padding of 16 plus systemBars.top of 24 gives 40.
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
      }
      default: {
        InfoFragment infoFragment = (InfoFragment) payload;
        Intrinsics.checkNotNullParameter(view, "view");
        androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        InfoFragmentBinding binding = infoFragment.binding;
        Intrinsics.checkNotNull(binding);
        int paddingLeft = ((ConstraintLayout) binding.header.root).getPaddingLeft();
        InfoFragmentBinding binding2 = infoFragment.binding;
        Intrinsics.checkNotNull(binding2);
        // Same rule as kind 0, applied to the info screen's header.
        int paddingTop = ((ConstraintLayout) binding2.header.root).getPaddingTop() + systemBars.top;
        InfoFragmentBinding binding3 = infoFragment.binding;
        Intrinsics.checkNotNull(binding3);
        int paddingRight = ((ConstraintLayout) binding3.header.root).getPaddingRight();
        InfoFragmentBinding binding4 = infoFragment.binding;
        Intrinsics.checkNotNull(binding4);
        int paddingBottom = ((ConstraintLayout) binding4.header.root).getPaddingBottom();
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return insets;
      }
    }
  }

  @Override
  public Object create(ComponentContainer cp) {
    // Kinds 4 and 5 return the payload unchanged. Every other kind builds the heartbeat controller
    // and needs a Qualified<Executor> payload.
    switch (kind) {
      case 4: {
        return payload;
      }
      case 5: {
        return payload;
      }
    }

    // A payload that is not a Qualified fails here with a ClassCastException.
    Qualified<Executor> it = (Qualified<Executor>) payload;

    Context applicationContext = cp.get(Context.class);

    FirebaseApp firebaseApp = cp.get(FirebaseApp.class);
    byte[] nameBytes = firebaseApp.getName().getBytes(Charset.defaultCharset());
    StringBuilder append = new StringBuilder().append(nameBytes != null? Base64.encodeToString(nameBytes, 11): null).append("+");

    String base64Str;
    {
      byte[] bytes = firebaseApp.getOptions().getApplicationId().getBytes(Charset.defaultCharset());
      if(bytes != null) {
        base64Str = Base64.encodeToString(bytes, 11);
      } else {
        base64Str = null;
      }
    }

    // Joins the two encodings as the encoded app name, a plus sign, then the encoded application
    // id.
    String name = append.append(base64Str).toString();
    Set<HeartBeatConsumer> healthListener = cp.setOf(HeartBeatConsumer.class);
    Provider<UserAgentPublisher> userAgentPublisher = cp.getProvider(Qualified.unqualified(UserAgentPublisher.class));
    Executor executor = cp.get(it);

    // The result comes from the library's own heartbeat factory, run on the same container.
    return DefaultHeartBeatController.component().getFactory().create(cp);
  }

  /**
   * Turns an input method's content into a ContentInfoCompat and offers it to the view; true means
   * the view took all of it.
   */
  public boolean commitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle b) {
    View view = (View) payload;
    // Bit 1 of i enables this block only on API 25+. If requestPermission() throws, the content is
    // refused and false is returned before anything is sent.
    if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
      try {
        inputContentInfoCompat.requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can\'t insert content from IME; requestPermission() failed", e);
        return false;
      }

      Parcelable contentInfo = (Parcelable) inputContentInfoCompat.unwrap();
      if (b == null) {
        b = new Bundle();
      } else {
        // Copies the caller's bundle so adding the content info leaves the caller's own Bundle
        // unchanged.
        b = new Bundle((Bundle)b);
      }

      // Under this key the receiver can get the original input content info, whose permission was
      // requested above.
      b.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
    }

    InputContentInfoCompat content = inputContentInfoCompat;
    // The clip has a single item, the content URI, and keeps the content's description.
    ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
    ContentInfoCompat.Builder builder;
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new ContentInfoCompat.Builder(clipData, 2);
    } else {
      ContentInfoCompat.Builder compatBuilder = new ContentInfoCompat.Builder(clipData, 2);
      builder = compatBuilder;
    }

    builder.setLinkUri(content.getLinkUri());
    // b can still be null here when the permission block was skipped and no bundle was passed in.
    builder.setExtras(b);
    // A null result from performReceiveContent counts as the content being accepted.
    return ViewCompat.performReceiveContent(view, builder.build()) == null;
  }
}
