/*
 * Static helpers for the tests, built on Robolectric's application: prefs() opens the private
 * preferences file named by R.string.PREFS, key() turns a string resource into the preference key
 * it names, idle() runs the main looper's queued work, and shownText() idles and then collects the
 * window's visible text.
 */
package com.meldarex.esaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.meldarex.rheemcalcusave.residential.R;

/** Test helpers: the app's preferences, the main looper, and the text a screen shows. */
public final class TestScreens {

    public static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
    }

    public static String key(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text of the activity's window, Crouton messages included, one per line. */
    public static String shownText(Activity activity) {
        // Idling first lets queued work, such as a pending Crouton message, reach the view tree
        // before it is read.
        idle();
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
