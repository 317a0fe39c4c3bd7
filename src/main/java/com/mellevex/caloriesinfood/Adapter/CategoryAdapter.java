/*
 * Binds a list of category entries to RecyclerView cards. Each card shows the entry's product name
 * and an image loaded by Glide. Tapping a card reports its position to a CategoryCallback. Callers
 * pass in the context, the list and the callback once through the constructor, and every bind
 * reads from them.
 */
package com.mellevex.caloriesinfood.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mellevex.caloriesinfood.Interface.CategoryCallback;
import com.mellevex.caloriesinfood.Model.CategoryModel;
import com.mellevex.caloriesinfood.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Used both to inflate row layouts and as the Glide load scope.
     */
    Context context;
    /**
     * Holds the caller's own list object, not a copy, so the item count and bound rows always
     * reflect that list's current contents.
     */
    ArrayList<CategoryModel > categoryModels;
    CategoryCallback callback;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> categoryModels, CategoryCallback callback) {
        this.context = context;
        this.categoryModels = categoryModels;
        this.callback = callback;
    }

    @NonNull
    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout parameters but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_category,parent,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.CategoryViewHolder holder, int position) {
        CategoryModel model = categoryModels.get(position);
        holder.tvProductName.setText(model.getProductName());
        // Glide loads the image asynchronously from whatever location or source getProductImage
        // returns.
        Glide.with(context).load(model.getProductImage()).into(holder.ivProductImage);
        // A new listener is set on every bind, replacing the one from the view's previous use. It
        // captures this bind's position, which is the index into categoryModels that the callback
        // receives.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.categoryCallback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryModels.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName;
        ImageView ivProductImage;
        CardView cardView;
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.productName);
            ivProductImage = itemView.findViewById(R.id.productImage);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }
}
