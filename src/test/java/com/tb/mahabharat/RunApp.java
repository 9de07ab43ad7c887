/*
 * A single test that stands in for the launcher: it resolves the manifest's launcher activity,
 * starts it, and polls until that activity starts another one. It then builds MainActivity from
 * that intent, lays out the video list and prints the title and each row's name. When nothing
 * starts within the polling time it prints a hint about the server address and returns without
 * failing.
 */
package com.tb.mahabharat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host: launches the manifest's launcher activity against
 * the API server at ApiClient.BASE_URL, follows it into the main screen and prints what that shows.
 * Run it with: mvn -q test -Dtest=RunApp (surefire's default run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Limited to this app's own package, so only its own launcher entry can match.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(context, launcher.activityInfo.name);
        // asSubclass throws unless the manifest class is an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type, launch).setup().get();
        Intent next = null;
        // At most 400 rounds of 25 ms, about ten seconds; the sleep gives the background fetch
        // time, and idle runs the work it posted to the main thread.
        for (int n = 0; n < 400 && next == null; n++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("The splash opened nothing: is the API server running at " + com.tb.mahabharat.Rest.ApiClient.BASE_URL + "?");
            return;
        }
        // Robolectric only records the splash's startActivity, so MainActivity is built here from
        // the recorded intent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Rows exist only after measure and layout, as in MainActivityTest.laidOut.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        System.out.println(main.getTitle() + ": videos");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText());
        }
    }
}
