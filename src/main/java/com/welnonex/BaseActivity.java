/*
 * Base activity that applies the stored night mode and subscription flags before setting the
 * shared root layout, then, while MyApplication.instances is empty, reads APPS_URL and API_KEY
 * from manifest metadata and queues a GET through RequestHub. Subclasses add their content into
 * rootLayout after this onCreate returns, and onActivityResult reports errors on that layout.
 */
package com.welnonex;

import app.platform.TabConfigStrategy;

import com.android.volley.Request;

import com.android.volley.toolbox.StringRequest;

import app.billing.SubscriptionState;

import predictions.RequestHub;

import com.google.android.material.snackbar.Snackbar;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.ThemeHelper;

import app.callbacks.ShowCallback;

import androidx.navigation.NavController;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import sure.bet.predictions.taibet.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static, and stays empty until metadata has been read.
     */
    public static String apiKey = "";
    public NavController navController;
    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new TabConfigStrategy(this, 24));
    public RelativeLayout rootLayout;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 254 shows a short snackbar, 900 recreates the activity, and other codes are
        // ignored.
        if (i == 254) {
            Snackbar.make(this.rootLayout, getString(R.string.error_message), -1).show();
            return;
        }
        if (i == 900) {
            recreate();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences sharedPreferences = getSharedPreferences("prefss3u8893", 0);
        // A missing key defaults to 2; stored 2 maps to -1, 1 maps to 2, and any other value maps
        // to 1.
        int i = sharedPreferences.getInt("mode", 2);
        SubscriptionState.everPaid = sharedPreferences.getBoolean("everPaid", false);
        SubscriptionState.isSubActive = sharedPreferences.getBoolean("isSubActive", false);
        if (i == 2) {
            ThemeHelper.setDefaultNightMode(-1);
        } else if (i == 1) {
            ThemeHelper.setDefaultNightMode(2);
        } else {
            ThemeHelper.setDefaultNightMode(1);
        }
        setContentView(R.layout.activity_base);
        this.rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        if (MyApplication.instances.isEmpty()) {
            try {
                // Flag 128 is PackageManager.GET_META_DATA; any exception here, such as absent
                // metadata, is swallowed and the request is skipped.
                BaseBundle metaData = getPackageManager().getApplicationInfo("sure.bet.predictions.taibet", 128).metaData;
                String string = metaData.getString("APPS_URL");
                apiKey = metaData.getString("API_KEY");
                if (string != null) {
                    // Method 0 is a Volley GET; the "apps" tag lets these requests be found or
                    // cancelled together.
                    Request stringRequest = new StringRequest(0, string, new ShowCallback(17), new ShowCallback(18));
                    stringRequest.setTag("apps");
                    RequestHub.getInstance(this).add(stringRequest);
                }
            } catch (Exception unused) {
            }
        }
    }
}
