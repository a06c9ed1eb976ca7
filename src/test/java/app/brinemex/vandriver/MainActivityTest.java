package app.brinemex.vandriver;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class MainActivityTest {
  @Test
  public void launchLoadsWebApp() throws Exception {
    PackageInfo info = new PackageInfo();
    info.packageName = "com.android.webview";
    info.versionName = "120";
    // Registers a WebView package so that code asking for the current WebView provider during
    // setup finds one.
    ShadowWebView.setCurrentWebViewPackage(info);
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals(activity.getComponentName(), activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent());
    assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    // The opening itself is the assertion: a missing asset throws IOException and fails the test.
    activity.getAssets().open("public/index.html");
  }
}
