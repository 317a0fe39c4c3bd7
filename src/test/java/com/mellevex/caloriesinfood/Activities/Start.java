package com.mellevex.caloriesinfood.Activities;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellevex.caloriesinfood.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import fooddata.FoodDataServer;

/**
 * Starts the app under Robolectric with the food-data stand-in serving, and prints the category
 * list; with -Dcategory=NAME it taps that card and prints the food screen's title and rows.
 * Run: mvn -q test -Dtest=Start [-Dcategory="Baby Foods"]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        FoodDataServer.start();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            String category = System.getProperty("category", "");
            for (int i = 0; i < main.categoryModels.size(); i++) {
                String name = main.categoryModels.get(i).getProductName();
                System.out.println(name);
                if (name.equals(category)) {
                    card(main, i).performClick();
                }
            }
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (opened == null) {
                return;
            }
            Main2Activity foods = Robolectric.buildActivity(Main2Activity.class, opened).setup().get();
            waitFor(() -> foods.adapter.getItemCount() > 0);
            System.out.println();
            System.out.println(foods.toolbar.getTitle());
            for (String row : rows(foods.recyclerView)) {
                System.out.println(row);
            }
        } finally {
            FoodDataServer.stop();
        }
    }

    /** The card at position, bound as the list shows it. */
    static android.view.View card(MainActivity main, int position) {
        RecyclerView list = main.recyclerView;
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.card_view);
    }

    /** Each row of the list as ItemsAdapter binds it, its texts joined by " | ". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        int[] ids = {R.id.tvItemName, R.id.tvProtein, R.id.tvFat, R.id.tvCarbs, R.id.tvKal};
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() > 0 ? " | " : "").append(((TextView) holder.itemView.findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Runs the main looper until the condition holds, as Volley and Glide answer from their own threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }
}
