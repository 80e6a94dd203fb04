// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API): the SDK's
// full-screen ad activity. The app only tests "activity is AdActivity"; the stand-in shows its
// full-screen ads in a dialog, so nothing starts this activity and it needs no manifest entry.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
