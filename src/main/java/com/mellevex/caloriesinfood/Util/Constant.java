/*
 * Holds static string constants, each the remote location of one JSON file of food data for a
 * single category. Every constant shares the same host and folder path and differs only in the
 * file name at the end. The path contains "%20", the URL encoding of a space, so the strings can
 * be used as request URLs as they are. The class has no methods and no state beyond these
 * compile-time constants.
 */
package com.mellevex.caloriesinfood.Util;

public class Constant {

    /**
     * Each field is public static final, so code elsewhere reads it as Constant.<name> without
     * creating an instance. Because each is a compile-time constant, its value is inlined into the
     * code that reads it. Field names don't follow one casing style, so refer to them exactly as
     * they are declared.
     */
    public static final String dairy_Product_Link = "https://food-data.example/Colories%20in%20Food/dairy_products.json";
    public static final String Vegetables = "https://food-data.example/Colories%20in%20Food/Vegetables.json";
    public static final String fruits_and_juices = "https://food-data.example/Colories%20in%20Food/Fruits_and_Fruits_Juices.json";
    public static final String beef_Products = "https://food-data.example/Colories%20in%20Food/beef_Products.json";
    public static final String fastFood = "https://food-data.example/Colories%20in%20Food/fastFood.json";
    public static final String baked_Prodocts = "https://food-data.example/Colories%20in%20Food/bakedProducts.json";
    public static final String Beverages = "https://food-data.example/Colories%20in%20Food/Beverages.json";
    public static final String Legumes = "https://food-data.example/Colories%20in%20Food/Legumes.json";
    public static final String  pork_Products = "https://food-data.example/Colories%20in%20Food/pork_Products.json";
    public static final String nuts_and_Seeds = "https://food-data.example/Colories%20in%20Food/Nut_and_seeds_products.json";
    public static final String Sauages_and_luncheon_meat = "https://food-data.example/Colories%20in%20Food/Sauages_and_luncheon_meat.json";
    public static final String Soup_and_sauces = "https://food-data.example/Colories%20in%20Food/Soups_and_sauces.json";
    public static final String Spices = "https://food-data.example/Colories%20in%20Food/Spices.json";
    public static final String brakefast_and_cerel = "https://food-data.example/Colories%20in%20Food/Breakfast_Cereals.json";
    public static final String fats_and_oils = "https://food-data.example/Colories%20in%20Food/fat_and_oil.json";
    public static final String sweets = "https://food-data.example/Colories%20in%20Food/sweets.json";
    public static final String restaurant_food = "https://food-data.example/Colories%20in%20Food/restuarant_food.json";
    public static final String american_indain_native_food = "https://food-data.example/Colories%20in%20Food/American.json";
    public static final String lamb_and_veal = "https://food-data.example/Colories%20in%20Food/lamb_veal.json";
    public static final String puoltry_food = "https://food-data.example/Colories%20in%20Food/puoltry_food.json";
    public static final String fishes = "https://food-data.example/Colories%20in%20Food/fishes.json";
    public static final String baby_food = "https://food-data.example/Colories%20in%20Food/babyfood.json";
    public static final String sides_dishes = "https://food-data.example/Colories%20in%20Food/meals_and_side_dishes.json";
    public static final String cereal_grain = "https://food-data.example/Colories%20in%20Food/cereal_grain.json";




}
