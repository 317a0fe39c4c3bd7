/*
 * Shows one food category's nutrition list: the category name in the launching Intent picks a JSON
 * address and a toolbar title, Volley fetches that JSON, and each entry becomes an ItemModel added
 * to a list that the RecyclerView adapter shares. onCreate must call initViews first, because the
 * action bar, list and adapter built there are what the title switch and the response callback
 * write into. The search view from the options menu filters that list on every keystroke, and the
 * menu also offers share, rate and more-apps links. A progress spinner covers the load, and the
 * request queue is stopped when the screen is destroyed.
 */
package com.mellevex.caloriesinfood.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.mellevex.caloriesinfood.Adapter.ItemsAdapter;
import com.mellevex.caloriesinfood.Model.ItemModel;
import com.mellevex.caloriesinfood.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main2Activity extends AppCompatActivity {

    AdView adView;
    /**
     * Set once in onCreate from the category name and read by parseJsonData as the GET address.
     */
    String url;
    SearchView searchView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Master list of every parsed item; the adapter receives this same instance in initViews, and
     * each search filters from it.
     */
    ArrayList<ItemModel> modelArrayList;
    /**
     * Holds the most recently parsed item; each loop pass in the response handler replaces it.
     */
    ItemModel model;
    DividerItemDecoration itemDecoration;
    ItemsAdapter adapter;
    Toolbar toolbar;
    ActionBar actionBar;
    /**
     * Spinner shown while the request runs; both the success and error callbacks dismiss it.
     */
    KProgressHUD hud;
    /**
     * Created in parseJsonData and stopped in onDestroy, so onDestroy relies on parseJsonData
     * having run in onCreate.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Must come before the name switch and parseJsonData, since it assigns actionBar,
        // modelArrayList and adapter, which both of those use.
        initViews();

        // The up arrow shown here is handled by the toolbar listener below, not by
        // onOptionsItemSelected, which has no case for it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation clears the current search instead of leaving
                searchView.setQuery("", false);
                searchView.clearFocus();
            }
        });

        // The completion callback is empty, and the ad request below is built and loaded straight
        // away without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Matching uses exact, case-sensitive equals, so a label must equal one branch string
        // character for character to set url and the title.
        String name = getIntent().getStringExtra("Name");
        if (name.equals("Dairy and Egg Products")) {
            url = "https://food-data.example/Colories%20in%20Food/dairy_products.json";
            actionBar.setTitle("Dairy and Egg Products");
        } else if (name.equals("Spices and Herbs")) {
            url = "https://food-data.example/Colories%20in%20Food/Spices.json";
            actionBar.setTitle("Spices and Herbs");
        } else if (name.equals("Baby Foods")) {
            url = "https://food-data.example/Colories%20in%20Food/babyfood.json";
            actionBar.setTitle("Baby Foods");
        } else if (name.equals("Fats and Oils")) {
            url = "https://food-data.example/Colories%20in%20Food/fat_and_oil.json";
            actionBar.setTitle("Fats and Oils");
        } else if (name.equals("Poultry Products")) {
            url = "https://food-data.example/Colories%20in%20Food/puoltry_food.json";
            actionBar.setTitle("Poultry Products");
        } else if (name.equals("Soups, Sauces, and Gravies")) {
            url = "https://food-data.example/Colories%20in%20Food/Soups_and_sauces.json";
            actionBar.setTitle("Soups, Sauces, and Gravies");
        } else if (name.equals("Sausages and Luncheon Meats")) {
            url = "https://food-data.example/Colories%20in%20Food/Sauages_and_luncheon_meat.json";
            actionBar.setTitle("Sausages and Luncheon Meats");
        } else if (name.equals("Breakfast Cereals")) {
            url = "https://food-data.example/Colories%20in%20Food/Breakfast_Cereals.json";
            actionBar.setTitle("Breakfast Cereals");
        } else if (name.equals("Fruits and Fruit Juices")) {
            url = "https://food-data.example/Colories%20in%20Food/Fruits_and_Fruits_Juices.json";
            actionBar.setTitle("Fruits and Fruit Juices");
        } else if (name.equals("Pork Products")) {
            url = "https://food-data.example/Colories%20in%20Food/pork_Products.json";
            actionBar.setTitle("Pork Products");
        } else if (name.equals("Vegetables and Vegetable Products")) {
            url = "https://food-data.example/Colories%20in%20Food/Vegetables.json";
            actionBar.setTitle("Vegetables and Vegetable Products");
        } else if (name.equals("Nut and Seed Products")) {
            url = "https://food-data.example/Colories%20in%20Food/Nut_and_seeds_products.json";
            actionBar.setTitle("Nut and Seed Products");
        } else if (name.equals("Beef Products")) {
            url = "https://food-data.example/Colories%20in%20Food/beef_Products.json";
            actionBar.setTitle("Beef Products");
        } else if (name.equals("Beverages")) {
            url = "https://food-data.example/Colories%20in%20Food/Beverages.json";
            actionBar.setTitle("Beverages");
        } else if (name.equals("Finfish and Shellfish Products")) {
            url = "https://food-data.example/Colories%20in%20Food/fishes.json";
            actionBar.setTitle("Finfish and Shellfish Products");
        } else if (name.equals("Legumes and Legume Products")) {
            url = "https://food-data.example/Colories%20in%20Food/Legumes.json";
            actionBar.setTitle("Legumes and Legume Products");
        } else if (name.equals("Lamb, Veal, and Game Products")) {
            url = "https://food-data.example/Colories%20in%20Food/lamb_veal.json";
            actionBar.setTitle("Lamb, Veal, and Game Products");
        } else if (name.equals("Baked Products")) {
            url = "https://food-data.example/Colories%20in%20Food/bakedProducts.json";
            actionBar.setTitle("Baked Products");
        } else if (name.equals("Sweets")) {
            url = "https://food-data.example/Colories%20in%20Food/sweets.json";
            actionBar.setTitle("Sweets");
        } else if (name.equals("Cereal Grains and Pasta")) {
            url = "https://food-data.example/Colories%20in%20Food/cereal_grain.json";
            actionBar.setTitle("Cereal Grains and Pasta");
        } else if (name.equals("Fast Foods")) {
            url = "https://food-data.example/Colories%20in%20Food/fastFood.json";
            actionBar.setTitle("Fast Foods");
        } else if (name.equals("Meals, Entrees, and Side Dishes")) {
            url = "https://food-data.example/Colories%20in%20Food/meals_and_side_dishes.json";
            actionBar.setTitle("Meals, Entrees, and Side Dishes");
        } else if (name.equals("American Indian/Alaska Native Foods")) {
            // In this one branch the title is shorter than the label that matched it.
            url = "https://food-data.example/Colories%20in%20Food/American.json";
            actionBar.setTitle("American Indian");
        } else if (name.equals("Restaurant Foods")) {
            url = "https://food-data.example/Colories%20in%20Food/restuarant_food.json";
            actionBar.setTitle("Restaurant Foods");
        }

        // Runs after the switch so the request uses the url chosen above.
        parseJsonData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Search");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Both the query and each item name are lowercased, so matching is a
                // case-insensitive substring test. For example, "EGG" finds "Egg, whole", and an
                // empty query matches every item, so clearing the box brings back the full list.
                String userInput = newText.toLowerCase();
                ArrayList<ItemModel> newList = new ArrayList<>();

                // A new list is built on each change and modelArrayList is only read, so the
                // master list keeps every item whatever was typed before.
                for (ItemModel item : modelArrayList) {
                    if (item.getItemName().toLowerCase().contains(userInput))
                        newList.add(item);

                }
                // Only the matching items are passed to the adapter; what it does with them is up
                // to ItemsAdapter.searchList.
                adapter.searchList(newList);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                // Builds a plain-text share with a fixed subject and a store link, then lets the
                // user pick the target app from a chooser.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String ShareSub = "Calories in Food";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, ShareSub);
                    String ShareBody = "\nLet me recommend you this application\n\n";
                    ShareBody = ShareBody + "https://play.google.com/store/apps/details?id=" + "com.mellevex.caloriesinfood" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ShareBody);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception ignored) {

                }
                break;

            case R.id.like:
                // The store link uses getPackageName() at run time, while the share text above
                // uses a fixed package string.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(i);
                break;

            case R.id.more:
                Uri uri = Uri.parse("https://developer-site.example/apps");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;

        }
        // Every selection reaches the superclass too, including the three cases handled above.
        return super.onOptionsItemSelected(item);
    }

    private void parseJsonData() {
        // A new queue is created on each call, and this runs once per onCreate; onDestroy stops it.
        queue = Volley.newRequestQueue(this);
        // setCancellable(true) lets the user close the spinner before the response arrives; the
        // request itself keeps running.
        hud= KProgressHUD.create(Main2Activity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setBackgroundColor(R.color.white)
                .setDimAmount(0.5f);
        hud.show();
        // Volley runs the GET off the main thread and delivers exactly one of the two listeners
        // below on the main thread.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed first so the spinner closes on success and on a parse failure
                        // alike.
                        hud.dismiss();
                        try {

                            // The body must be an object with a "food" array; if that key is
                            // missing, getJSONArray throws and no rows are added.
                            JSONArray jsonArray = response.getJSONArray("food");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject foodDetails = jsonArray.getJSONObject(i);
                                String itemName;
                                String protein;
                                String fats;
                                String carbs;
                                String calories;
                                // Keys "n", "p", "f", "c" and "cal" go into name, protein, fats,
                                // carbs and calories in that order; getString throws if any key is
                                // absent.
                                itemName = foodDetails.getString("n");
                                protein = foodDetails.getString("p");
                                fats = foodDetails.getString("f");
                                carbs = foodDetails.getString("c");
                                calories = foodDetails.getString("cal");
                                model = new ItemModel(itemName, protein, fats, carbs, calories);
                                // The adapter holds this same list, so adding to it and notifying
                                // is what makes the new row appear.
                                modelArrayList.add(model);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // Rows parsed before the failing entry stay in the list. For example,
                            // if the third entry lacks "cal", two rows show and a toast gives the
                            // exception text.
                            e.printStackTrace();
                            Toast.makeText(Main2Activity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network, timeout or HTTP failures end here; the list stays empty and the
                        // error text is toasted.
                        hud.dismiss();
                        Toast.makeText(Main2Activity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
        queue.add(jsonObjectRequest);
    }

    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must run before getSupportActionBar, or actionBar would not refer to
        // this toolbar.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to its items do not change its own size, which lets it
        // skip some layout passes.
        recyclerView.setHasFixedSize(true);

        // Created before the adapter so that the adapter and the response callback share one list
        // instance.
        modelArrayList = new ArrayList<>();
        itemDecoration = new DividerItemDecoration(Main2Activity.this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new ItemsAdapter(modelArrayList, Main2Activity.this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers when the screen is destroyed, so no further requests from
        // this queue are processed.
        queue.stop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reports connected only when there is an active network and it is connected; no active
     * network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            return networkInfo.isConnected();
        } else {
            return false;
        }
    }
}
