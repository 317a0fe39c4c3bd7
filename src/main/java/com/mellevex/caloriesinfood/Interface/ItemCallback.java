/*
 * One-method callback interface that receives an int index.
 */
package com.mellevex.caloriesinfood.Interface;

public interface ItemCallback {
    void itemCallBack(int index);
}
