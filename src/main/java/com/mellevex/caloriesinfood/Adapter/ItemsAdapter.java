/*
 * Shows food items as nutrition rows in a RecyclerView. Each row shows the name labelled per 100
 * g, protein, fat and carbs with a " g." suffix, and calories. searchList swaps the backing list
 * for a copy of a filtered list and redraws every row. The constructor's list is kept by reference
 * until searchList first replaces it.
 */
package com.mellevex.caloriesinfood.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mellevex.caloriesinfood.Model.ItemModel;
import com.mellevex.caloriesinfood.R;

import java.util.ArrayList;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemDataViewHolder>{
    ArrayList<ItemModel> models;
    Context context;

    public ItemsAdapter(ArrayList<ItemModel> models, Context context) {
        this.models = models;
        this.context = context;

    }

    @NonNull
    @Override
    public ItemDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_row_layout,parent,false);
        return new ItemDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemDataViewHolder holder, int position) {
         ItemModel model = models.get(position);
        // For example, the item name "Apple" is shown as "Apple ( 100 g.)".
        holder.tvItemName.setText(model.getItemName() + " ( 100 g." + ")");
        holder.tvProteins.setText(model.getProtein()+ " g.");
        holder.tvFat.setText(model.getFat()+ " g.");
        holder.tvCarbs.setText(model.getCarbs()+ " g.");
        // Calories get no unit suffix, unlike the three values above.
        holder.tvCalories.setText(model.getCalories());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ItemDataViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemName, tvProteins, tvFat, tvCarbs, tvCalories;
        public ItemDataViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tvItemName);
            tvProteins = itemView.findViewById(R.id.tvProtein);
            tvFat = itemView.findViewById(R.id.tvFat);
            tvCarbs = itemView.findViewById(R.id.tvCarbs);
            tvCalories = itemView.findViewById(R.id.tvKal);
        }
    }
    /**
     * Builds a fresh list, so the adapter no longer shares the constructor's list or the argument.
     * Later changes to either don't reach the rows. An empty list leaves zero rows, and a null
     * list makes addAll throw.
     */
    public void searchList(ArrayList<ItemModel>list){
        models = new ArrayList<>();
        models.addAll(list);
        // Rebinds all rows, because the whole list may differ and no per-item changes are tracked.
        notifyDataSetChanged();

    }
}
