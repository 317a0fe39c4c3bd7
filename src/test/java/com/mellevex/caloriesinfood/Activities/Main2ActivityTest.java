/*
 * Robolectric tests of the food screen, each run while FoodDataServer serves the JSON files over
 * HTTPS. build creates a controller whose intent carries a category in the "Name" extra, as
 * MainActivity sends it, and tests then run the lifecycle with create() or setup(). The load
 * answers on Volley's thread, so tests poll with Start.waitFor before reading the adapter.
 * Start.rows binds each row and joins its five texts, so expected rows read as name, protein, fat,
 * carbs and calories. The tests read Main2Activity's package-private fields directly.
 */
package com.mellevex.caloriesinfood.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.mellevex.caloriesinfood.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import fooddata.FoodDataServer;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Before
    public void startServer() throws Exception {
        FoodDataServer.start();
    }

    @After
    public void stopServer() {
        FoodDataServer.stop();
    }

    /**
     * Only builds the controller; no lifecycle step has run yet.
     */
    static ActivityController<Main2Activity> build(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class).putExtra("Name", name);
        return Robolectric.buildActivity(Main2Activity.class, intent);
    }

    /** The fruit screen, once its three foods are listed. */
    static Main2Activity loaded() throws Exception {
        Main2Activity activity = build("Fruits and Fruit Juices").setup().get();
        // waitFor gives up silently after 200 tries of 50 ms, about 10 s, so a load that never
        // arrives shows up as a wrong count in later assertions.
        Start.waitFor(() -> activity.adapter.getItemCount() == 3);
        return activity;
    }

    @Test
    public void loadsTheFoodsBehindTheHud() throws Exception {
        // create() alone runs onCreate, and the progress dialog must already be showing at that
        // point, before the load has answered.
        ActivityController<Main2Activity> controller = build("Fruits and Fruit Juices").create();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Main2Activity activity = controller.start().postCreate(null).resume().visible().get();
        Start.waitFor(() -> activity.adapter.getItemCount() == 3);
        // Once the three rows are in, the same dialog must have been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Fruits and Fruit Juices", activity.toolbar.getTitle());
        // Each row is the food name with "( 100 g.)" appended, then protein, fat and carbs each
        // with " g.", and the calories with no unit.
        assertEquals(Arrays.asList(
                "Apples, raw, with skin ( 100 g.) | 0.26 g. | 0.17 g. | 13.81 g. | 52",
                "Bananas, raw ( 100 g.) | 1.09 g. | 0.33 g. | 22.84 g. | 89",
                "Orange juice, raw ( 100 g.) | 0.70 g. | 0.20 g. | 10.40 g. | 45"), Start.rows(activity.recyclerView));
    }

    @Test
    public void vegetablesCerealsAndMealsLoadTheirOwnFiles() throws Exception {
        // Pairs of a category name and the first food its file must yield; the category name
        // doubles as the assertion message, so a failure names the category.
        String[][] firstFoods = {
                {"Vegetables and Vegetable Products", "Broccoli, raw"},
                {"Cereal Grains and Pasta", "Rice, white, long-grain, raw"},
                {"Meals, Entrees, and Side Dishes", "Lasagna with meat sauce"}};
        for (String[] category : firstFoods) {
            Main2Activity activity = build(category[0]).setup().get();
            Start.waitFor(() -> activity.adapter.getItemCount() > 0);
            assertEquals(category[0], category[1], activity.modelArrayList.get(0).getItemName());
        }
    }

    @Test
    public void aFailedLoadShowsTheVolleyError() throws Exception {
        // With the server down, Volley cannot connect, and the toast's text starts with the
        // error's class name.
        FoodDataServer.stop();
        build("Baby Foods").setup();
        Start.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("com.android.volley.NoConnectionError"));
        // Restarted so that the @After stop has a running server to stop.
        FoodDataServer.start();
    }

    @Test
    public void searchMatchesCaseInsensitiveSubstringsAndWidensAgain() throws Exception {
        Main2Activity activity = loaded();
        // Matching is case-insensitive on substrings: "ANA" hits only "bANAnas". "AN" also hits
        // "orANge juice", giving 2, which shows the filter runs against the full list rather than
        // the last result.
        activity.searchView.setQuery("ANA", false);
        assertEquals(Arrays.asList("Bananas, raw ( 100 g.) | 1.09 g. | 0.33 g. | 22.84 g. | 89"), Start.rows(activity.recyclerView));
        activity.searchView.setQuery("AN", false);
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void theNavigationIconClearsTheSearch() throws Exception {
        Main2Activity activity = loaded();
        activity.searchView.setQuery("ANA", false);
        // The navigation icon is the toolbar's ImageButton child; clicking it must clear the query
        // and bring back all three rows.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            View child = activity.toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertEquals("", activity.searchView.getQuery().toString());
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void theMenuSharesRatesAndLinksToMoreApps() {
        Main2Activity activity = build("Sweets").setup().get();
        Menu menu = activity.toolbar.getMenu();

        // Each menu action starts one activity, and getNextStartedActivity returns them in order,
        // so every check reads the intent that the item just performed started.
        menu.performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, with the actual send intent held in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Calories in Food", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.mellevex.caloriesinfood\n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));

        menu.performIdentifierAction(R.id.like, 0);
        Intent like = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("market://details?id=com.mellevex.caloriesinfood", like.getDataString());

        menu.performIdentifierAction(R.id.more, 0);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://developer-site.example/apps", more.getDataString());
    }

    @Test
    public void theBannerLoadsAnAd() {
        Main2Activity activity = build("Sweets").setup().get();
        // adView shows "Ad" only after loadAd has run, so this checks that setup requested the
        // banner.
        assertEquals("Ad", activity.adView.getText().toString());
    }

    @Test
    public void backFinishesTheFoodScreen() {
        Main2Activity activity = build("Sweets").setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        Main2Activity activity = build("Sweets").setup().get();
        assertTrue(activity.isOnline());
        // With no active network reported, isOnline must return false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(activity.isOnline());
    }
}
