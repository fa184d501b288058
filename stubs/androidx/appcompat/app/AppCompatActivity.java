// Stand-in for AndroidX AppCompat, which no registry here serves: every member the app calls is Activity's.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Empty, so AppCompat's own members such as getSupportActionBar are absent.
 */
public class AppCompatActivity extends Activity {
}
