/*
 * Builds a fixed list of 24 food categories in onCreate and hands it to a CategoryAdapter shown in
 * a vertical RecyclerView, with this activity as the CategoryCallback. When a card is tapped, the
 * adapter calls categoryCallback with that card's position. The position is looked up in the same
 * categoryModels list, so the list's order sets both the order on screen and which category each
 * position opens. categoryCallback therefore relies on onCreate having filled the list first.
 */
package com.mellevex.caloriesinfood.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellevex.caloriesinfood.Adapter.CategoryAdapter;
import com.mellevex.caloriesinfood.Interface.CategoryCallback;
import com.mellevex.caloriesinfood.Model.CategoryModel;
import com.mellevex.caloriesinfood.R;

import java.util.ArrayList;

/**
 * The launcher: lists the food categories as cards. A tapped card opens Main2Activity with the
 * category's name as the "Name" extra, which must match one of the names Main2Activity knows.
 */
public class MainActivity extends AppCompatActivity implements CategoryCallback {

    /**
     * Package-private so the Robolectric tests can read the view, the list and the adapter
     * directly.
     */
    RecyclerView recyclerView;
    ArrayList<CategoryModel> categoryModels;
    CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Order matters: position i on screen is entry i here, and MainActivityTest pins these 24
        // names in exactly this order.
        categoryModels = new ArrayList<>();
        categoryModels.add(new CategoryModel("Dairy and Egg Products", R.drawable.dairy));
        categoryModels.add(new CategoryModel("Spices and Herbs", R.drawable.spices));
        categoryModels.add(new CategoryModel("Baby Foods", R.drawable.baby_food));
        categoryModels.add(new CategoryModel("Fats and Oils", R.drawable.fats_oils));
        categoryModels.add(new CategoryModel("Poultry Products", R.drawable.poultry));
        categoryModels.add(new CategoryModel("Soups, Sauces, and Gravies", R.drawable.soups));
        categoryModels.add(new CategoryModel("Sausages and Luncheon Meats", R.drawable.sausages));
        categoryModels.add(new CategoryModel("Breakfast Cereals", R.drawable.breakfast_cereals));
        categoryModels.add(new CategoryModel("Fruits and Fruit Juices", R.drawable.fruits));
        categoryModels.add(new CategoryModel("Pork Products", R.drawable.pork));
        categoryModels.add(new CategoryModel("Vegetables and Vegetable Products", R.drawable.vegetables));
        categoryModels.add(new CategoryModel("Nut and Seed Products", R.drawable.nuts_seeds));
        categoryModels.add(new CategoryModel("Beef Products", R.drawable.beef));
        categoryModels.add(new CategoryModel("Beverages", R.drawable.beverages));
        categoryModels.add(new CategoryModel("Finfish and Shellfish Products", R.drawable.fish));
        categoryModels.add(new CategoryModel("Legumes and Legume Products", R.drawable.legumes));
        categoryModels.add(new CategoryModel("Lamb, Veal, and Game Products", R.drawable.lamb_veal));
        categoryModels.add(new CategoryModel("Baked Products", R.drawable.baked));
        categoryModels.add(new CategoryModel("Sweets", R.drawable.sweets));
        categoryModels.add(new CategoryModel("Cereal Grains and Pasta", R.drawable.cereal_grains));
        categoryModels.add(new CategoryModel("Fast Foods", R.drawable.fast_foods));
        categoryModels.add(new CategoryModel("Meals, Entrees, and Side Dishes", R.drawable.meals));
        categoryModels.add(new CategoryModel("American Indian/Alaska Native Foods", R.drawable.american_indian));
        categoryModels.add(new CategoryModel("Restaurant Foods", R.drawable.restaurant));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice, once as the Context and once as the CategoryCallback that
        // receives taps.
        adapter = new CategoryAdapter(MainActivity.this, categoryModels, MainActivity.this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void categoryCallback(int index) {
        Intent intent = new Intent(MainActivity.this, Main2Activity.class);
        // Only the name is sent; the image id stays with this screen.
        intent.putExtra("Name", categoryModels.get(index).getProductName());
        startActivity(intent);
    }
}
