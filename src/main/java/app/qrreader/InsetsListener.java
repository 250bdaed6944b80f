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

import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.Executor;

import m.i3_2;
import m.x_2;

import app.view.m0_2;
import app.view.s1_2;

import t3.s_2;

public final class InsetsListener implements m0.m_2, t3.e_2 {
  public final int kind;

  public final Object payload;

  public InsetsListener(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public s1_2 f(View view, s1_2 insets) {
    // Kind 0 pads a HelpFragment. Every other kind pads an InfoFragment.
    switch (kind) {
      case 0: {
        HelpFragment helpFragment = (HelpFragment) payload;
        i6.i_2.f(view, "view");
        e0.c_2 systemBars = insets.a.f(647);
        i6.i_2.e(systemBars, "getInsets(...)");
        i3_2 binding = helpFragment.binding;
        i6.i_2.c(binding);
        int paddingLeft = ((ConstraintLayout) ((b0.o_2) binding.f).b).getPaddingLeft();
        i3_2 binding2 = helpFragment.binding;
        i6.i_2.c(binding2);
        // Only the top padding grows, by systemBars.b. The other sides keep the root layout's own
        // padding.
        int paddingTop = ((ConstraintLayout) ((b0.o_2) binding2.f).b).getPaddingTop() + systemBars.b;
        i3_2 binding3 = helpFragment.binding;
        i6.i_2.c(binding3);
        int paddingRight = ((ConstraintLayout) ((b0.o_2) binding3.f).b).getPaddingRight();
        i3_2 binding4 = helpFragment.binding;
        i6.i_2.c(binding4);
        int paddingBottom = ((ConstraintLayout) ((b0.o_2) binding4.f).b).getPaddingBottom();
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return insets;
      }
      default: {
        InfoFragment infoFragment = (InfoFragment) payload;
        i6.i_2.f(view, "view");
        e0.c_2 systemBars = insets.a.f(647);
        i6.i_2.e(systemBars, "getInsets(...)");
        a4.d_2 binding = infoFragment.binding;
        i6.i_2.c(binding);
        int paddingLeft = ((ConstraintLayout) ((b0.o_2) binding.g).b).getPaddingLeft();
        a4.d_2 binding2 = infoFragment.binding;
        i6.i_2.c(binding2);
        int paddingTop = ((ConstraintLayout) ((b0.o_2) binding2.g).b).getPaddingTop() + systemBars.b;
        a4.d_2 binding3 = infoFragment.binding;
        i6.i_2.c(binding3);
        int paddingRight = ((ConstraintLayout) ((b0.o_2) binding3.g).b).getPaddingRight();
        a4.d_2 binding4 = infoFragment.binding;
        i6.i_2.c(binding4);
        int paddingBottom = ((ConstraintLayout) ((b0.o_2) binding4.g).b).getPaddingBottom();
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return insets;
      }
    }
  }

  @Override
  public Object a(i4.d_2 cp) {
    // Kinds 4 and 5 return the payload unchanged. Every other kind builds an x3.b_2 and needs an
    // s_2 payload.
    switch (kind) {
      case 4: {
        return ((a4.a_2) payload);
      }
      case 5: {
        return payload;
      }
    }

    s_2 it = (s_2) payload;

    Context applicationContext = (Context)cp.a(Context.class);

    r3.e_2 firebaseApp = (r3.e_2)cp.a(r3.e_2.class);
    firebaseApp.a();
    // Charset.defaultCharset() is UTF-8 on Android, so both encoded parts follow that encoding.
    byte[] nameBytes = firebaseApp.b.getBytes(Charset.defaultCharset());
    // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING (8 | 2 | 1), so each part is a single line
    // without '='.
    StringBuilder append = new StringBuilder().append(nameBytes != null? Base64.encodeToString(nameBytes, 11): null).append("+");

    String base64Str;
    firebaseApp.a();
    {
      byte[] bytes = firebaseApp.c.b.getBytes(Charset.defaultCharset());
      if(bytes != null) {
        base64Str = Base64.encodeToString(bytes, 11);
      } else {
        base64Str = null;
      }
    }

    // The name has the form "<first part>+<second part>".
    String name = append.append(base64Str).toString();
    Set<x3.c_2> healthListener = cp.y(x3.c_2.class);
    y3.a_2 userAgentPublisher = cp.b(s_2.a(a4.c_2.class));
    Executor executor = (Executor) cp.c(it);

    return new x3.b_2(applicationContext, name, healthListener, userAgentPublisher, executor);
  }

  public boolean commitContent(a4.d_2 inputContentInfoCompat, int i, Bundle b) {
    x_2 view = (x_2) payload;
    // Bit 1 of i enables this block only on API 25+. If d() throws, the content is refused and
    // false is returned before anything is sent.
    if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
      try {
        ((o0.g_2) inputContentInfoCompat.g).d();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can\'t insert content from IME; requestPermission() failed", e);
        return false;
      }

      Parcelable contentInfo = (Parcelable)((o0.g_2) inputContentInfoCompat.g).b();
      if (b == null) {
        b = new Bundle();
      } else {
        // The caller's bundle is copied, so adding the content-info extra never changes the
        // caller's Bundle.
        b = new Bundle((Bundle)b);
      }

      b.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
    }

    o0.g_2 content = (o0.g_2) inputContentInfoCompat.g;
    ClipData clipData = new ClipData(content.a(), new ClipData.Item(content.c()));
    m0.c_2 builder;
    // Both branches pass 2 as the second value, so either API level builds the same payload.
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new a4.d_2(clipData, 2);
    } else {
      m0.d_2 compatBuilder = new m0.d_2();
      builder = compatBuilder;
      compatBuilder.g = clipData;
      compatBuilder.h = 2;
    }

    builder.m(content.e());
    builder.setExtras(b);
    // A null result from m0_2.j counts as the content being accepted.
    return m0_2.j(view, builder.build()) == null;
  }
}
