// Stand-in for the support library's AppCompatActivity, whose dependencies no registry here serves:
// a plain Activity, which has all that MainActivity calls.
package android.support.v7.app;

/**
 * Plain Activity, unlike AppCompatActivity.
 */
public class AppCompatActivity extends android.app.Activity {
}
