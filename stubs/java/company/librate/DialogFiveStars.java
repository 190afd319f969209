// Stands in for company.librate.DialogFiveStars (not served by any registry): a rate-the-app dialog.
// Once the user rates, isRate() stays true (SharedPreferences).
package company.librate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class DialogFiveStars {

    private static final String PREFS = "librate";
    private static final String KEY_RATED = "is_rate";

    private final Activity activity;
    private final String email;
    private final String appName;
    private final int icon;

    // email: where a low rating sends feedback; empty for none.
    public DialogFiveStars(Activity activity, String email, String appName, int icon) {
        this.activity = activity;
        this.email = email;
        this.appName = appName;
        this.icon = icon;
    }

    public boolean isRate() {
        return prefs().getBoolean(KEY_RATED, false);
    }

    public void show() {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, 0);
        TextView message = new TextView(activity);
        message.setText("Enjoying " + appName + "? Choose the stars and tap Rate.");
        layout.addView(message);
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setRating(5f);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle(appName)
                .setView(layout)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rate((int) ratingBar.getRating());
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog took the place of back at the root: leave as back would.
                        activity.finish();
                    }
                })
                .show();
    }

    // 4 or 5 stars open the store page; fewer open a feedback mail when an address was given.
    private void rate(int stars) {
        prefs().edit().putBoolean(KEY_RATED, true).apply();
        if (stars >= 4) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } else if (!email.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
            intent.putExtra(Intent.EXTRA_SUBJECT, appName + " feedback");
            activity.startActivity(intent);
        }
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
    }
}
