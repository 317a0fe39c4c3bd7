package com.mellevex.caloriesinfood.Model;

/**
 * One food category: its name, which Main2Activity matches, and its image's drawable id.
 */
public class CategoryModel {
    String productName;
    int productImage;

    public CategoryModel(String productName, int productImage) {
        this.productName = productName;
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductImage() {
        return productImage;
    }
}
