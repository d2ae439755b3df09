/*
 * Tests topic-based notifications through FirebaseMessaging, whose set of subscribed topics is
 * read directly: league subscriptions made from Predictions, listed and removed on home, the undo
 * actions of their snackbars, and the timezone topic switched by the notifications dialog.
 * Subscriptions are kept in the preferences "topic_subscriptions" under "subscriptions" as names
 * with underscores, each ended by "/", while each messaging topic adds "_en" to that name.
 * noTopics empties the topic set before every test so each starts with no subscribed topics.
 * Snackbars are found by searching the window's views for their text, and their action is taken
 * from the same bar.
 */
package com.zalnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.testing.AppTestBase;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sure.bet.predictions.taibet.R;

/** Notifications, the timezone topic and topic subscriptions with their snackbars. */
public class NotificationsTest extends AppTestBase {
    private final FirebaseMessaging messaging = FirebaseMessaging.getInstance();

    @Before
    public void noTopics() {
        for (String topic : messaging.getSubscribedTopics()) {
            messaging.unsubscribeFromTopic(topic);
        }
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private static String stored() {
        // Null when nothing is stored, which the tests expect once the last subscription is
        // removed.
        return prefs("topic_subscriptions").getString("subscriptions", null);
    }

    private StartMainFragment home() {
        return (StartMainFragment) currentScreen();
    }

    private void drawerItem(int id) {
        home().binding.navigationView.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** The action of the snackbar showing {@code text}, found in the activity's views. */
    private View snackbar(String text) {
        // Idles first so a snackbar just requested is attached to the window before the search.
        idle();
        View bar = find(controller.get().getWindow().getDecorView(), text);
        assertTrue("no snackbar: " + text, bar != null);
        // The action button is a sibling of the text view, so it is looked up from the text's
        // parent.
        return ((View) bar.getParent()).findViewById(com.google.android.material.R.id.snackbar_action);
    }

    /**
     * Depth-first search returning the first view with the snackbar text id whose text starts with
     * text; a view with that id is taken to be a TextView.
     */
    private static View find(View view, String text) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text
                && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Chooses the topic in the home's subscriptions dialog, which unsubscribes it. */
    private void unsubscribeInDialog(String topic) {
        drawerItem(R.id.drawer_subscriptions);
        // The spinner lists stored subscriptions with spaces in place of underscores, after one
        // other entry at position 0.
        Spinner spinner = ShadowDialog.getLatestDialog().findViewById(R.id.subscriptions_spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (topic.equals(spinner.getItemAtPosition(i))) {
                // Calls the selection listener directly with the matching position, passing a null
                // view.
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
            }
        }
        idle();
    }

    /** Opens Predictions from home and subscribes to the league from its header's dialog. */
    private void subscribeFromPredictions(String league) throws Exception {
        // One league with one match, so the list's first child is that league's header.
        serve("predictions_android.php", "[{\"name\":\"" + league + "\",\"matches\":[{\"hteam\":\"A\",\"ateam\":\"B\","
                + "\"hicon\":\"\",\"aicon\":\"\",\"start_time\":\"18:30\",\"prediction\":\"1\",\"home_form\":\"W\","
                + "\"away_form\":\"L\",\"tip_reasoning\":\"\",\"details\":\"\"}]}]");
        launch(null);
        controller.get().findViewById(R.id.home_button_predictions).performClick();
        idle();
        Predictions predictions = (Predictions) currentScreen();
        // Waits until Predictions holds the served matches before laying out its list.
        waitFor(() -> !predictions.allMatches.isEmpty());
        RecyclerView list = predictions.binding.recyclerView;
        list.measure(0, 0);
        // Laid out by hand so the first row exists to click.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void subscribeFromPredictionsThenListAndUnsubscribeOnHome() throws Exception {
        subscribeFromPredictions("Premier League");
        // Spaces become underscores: a league "A B" gives the topic "A_B_en" and the stored text
        // "A_B/".
        assertTrue(messaging.getSubscribedTopics().contains("Premier_League_en"));
        assertEquals("Premier_League/", stored());

        // Back to home, whose drawer opens the subscriptions dialog.
        navController().popBackStack();
        idle();
        drawerItem(R.id.drawer_subscriptions);
        Spinner spinner = ShadowDialog.getLatestDialog().findViewById(R.id.subscriptions_spinner);
        // Two entries: the one at position 0 plus the single subscribed league.
        assertEquals(2, spinner.getCount());
        assertEquals("Premier League", spinner.getItemAtPosition(1));
        unsubscribeInDialog("Premier League");
        assertTrue(messaging.getSubscribedTopics().isEmpty());
        // Removing the last subscription removes the stored key, and home shows the
        // no_subscriptions snackbar.
        assertNull(stored());
        snackbar(home().getString(R.string.no_subscriptions));
    }

    @Test
    public void undoingASubscriptionUnsubscribesItsLanguageTopic() throws Exception {
        subscribeFromPredictions("Serie A");
        assertEquals("Serie_A/", stored());
        // The subscription snackbar's undo action unsubscribes the language topic and clears the
        // stored text.
        snackbar("Subscribed to Serie A").performClick();
        idle();
        assertTrue(messaging.getSubscribedTopics().isEmpty());
        assertNull(stored());
    }

    @Test
    public void undoingAnUnsubscriptionSubscribesAgainOnce() {
        // Two subscriptions are stored before launch while no messaging topic is subscribed.
        prefs("topic_subscriptions").edit().putString("subscriptions", "Serie_A/Premier_League/").commit();
        launch(null);
        unsubscribeInDialog("Premier League");
        assertEquals("Serie_A/", stored());
        View undo = snackbar("Unsubscribed from Premier League");
        undo.performClick();
        idle();
        // Undo appends the name back at the end of the stored text and subscribes its "_en" topic
        // again.
        assertEquals("Serie_A/Premier_League/", stored());
        assertTrue(messaging.getSubscribedTopics().contains("Premier_League_en"));

        // A topic already stored is not stored twice; a snackbar says so.
        undo.performClick();
        snackbar(home().getString(R.string.already_subscribed_topic));
        assertEquals("Serie_A/Premier_League/", stored());
    }

    @Test
    public void notificationsOnSubscribeTheTimezoneTopicAndOffResetIt() {
        // Notifications start off so that choosing on in the dialog is a change.
        prefs("prefss3u8893").edit().putBoolean("get_notification", false).commit();
        // The notification permission is granted before launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launch(null);
        // Expected topic: the package name, then the default time zone's English display name with
        // underscores for spaces, then "_en"; a zone shown as "Coordinated Universal Time" gives
        // "sure.bet.predictions.taibet_Coordinated_Universal_Time_en".
        String topic = "sure.bet.predictions.taibet_"
                + Calendar.getInstance().getTimeZone().getDisplayName(Locale.ENGLISH).replace(" ", "_") + "_en";

        drawerItem(R.id.drawer_notifications);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.notification_choice)).check(R.id.notifications_on);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Choosing on must store true, the read's default of false making a missing key fail, and
        // subscribe the timezone topic.
        assertTrue(prefs("prefss3u8893").getBoolean("get_notification", false));
        Set<String> topics = messaging.getSubscribedTopics();
        assertTrue(topics.toString(), topics.contains(topic));

        drawerItem(R.id.drawer_notifications);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.notification_choice)).check(R.id.notifications_off);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Choosing off must store false, read with default true so a missing key fails, and drop
        // the timezone topic.
        assertFalse(prefs("prefss3u8893").getBoolean("get_notification", true));
        assertFalse(messaging.getSubscribedTopics().contains(topic));
    }
}
