// Stand-in for React Native's developer settings screen (no React Native runtime here).
package com.facebook.react.devsupport;

import android.app.Activity;

public class DevSettingsActivity extends Activity {
}
