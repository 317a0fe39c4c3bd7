/*
 * One-method callback through which CategoryAdapter reports a tapped card's index.
 */
package com.mellevex.caloriesinfood.Interface;

public interface CategoryCallback {
    void categoryCallback(int index);
}
