package com.mellevex.caloriesinfood.Model;

/**
 * One food of a category, with its values per 100 g kept as the strings of the JSON file.
 */
public class ItemModel {
    String itemName, protein, fat, carbs, calories;

    public ItemModel(String itemName, String protein, String fat, String carbs, String calories) {
        this.itemName = itemName;
        this.protein = protein;
        this.fat = fat;
        this.carbs = carbs;
        this.calories = calories;
    }

    public String getItemName() {
        return itemName;
    }

    public String getProtein() {
        return protein;
    }

    public String getFat() {
        return fat;
    }

    public String getCarbs() {
        return carbs;
    }

    public String getCalories() {
        return calories;
    }
}
