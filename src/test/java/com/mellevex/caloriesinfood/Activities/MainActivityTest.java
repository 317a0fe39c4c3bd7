/*
 * Robolectric checks of the category screen. They verify that MainActivity builds the names of
 * NAMES in order and binds a name and an image into each card. They also verify that tapping a
 * card starts Main2Activity with that card's name as the "Name" extra.
 */
package com.mellevex.caloriesinfood.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevex.caloriesinfood.Model.CategoryModel;
import com.mellevex.caloriesinfood.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The names that Main2Activity matches, in its order. */
    static final List<String> NAMES = Arrays.asList("Dairy and Egg Products", "Spices and Herbs",
            "Baby Foods", "Fats and Oils", "Poultry Products", "Soups, Sauces, and Gravies",
            "Sausages and Luncheon Meats", "Breakfast Cereals", "Fruits and Fruit Juices", "Pork Products",
            "Vegetables and Vegetable Products", "Nut and Seed Products", "Beef Products", "Beverages",
            "Finfish and Shellfish Products", "Legumes and Legume Products", "Lamb, Veal, and Game Products",
            "Baked Products", "Sweets", "Cereal Grains and Pasta", "Fast Foods",
            "Meals, Entrees, and Side Dishes", "American Indian/Alaska Native Foods", "Restaurant Foods");

    @Test
    public void startListsTheCategoriesAsCardsWithNameAndImage() throws Exception {
        // setup() runs the lifecycle through resume, so the RecyclerView has laid out its first
        // cards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        for (CategoryModel model : main.categoryModels) {
            names.add(model.getProductName());
        }
        assertEquals(NAMES, names);
        // One card per name, 24 in all, matching the size of NAMES.
        assertEquals(24, main.recyclerView.getAdapter().getItemCount());

        // Child index equals adapter position here only because the list has not scrolled; child 1
        // is the second category.
        View card = main.recyclerView.getChildAt(1);
        assertEquals("Spices and Herbs", ((TextView) card.findViewById(R.id.productName)).getText().toString());
        ImageView image = card.findViewById(R.id.productImage);
        // The image arrives asynchronously, so the main looper is run until a drawable has been
        // set.
        Start.waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void tappingACardOpensItsCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 2 is position 2, so the started intent must carry "Baby Foods".
        main.recyclerView.getChildAt(2).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Baby Foods", opened.getStringExtra("Name"));
    }
}
