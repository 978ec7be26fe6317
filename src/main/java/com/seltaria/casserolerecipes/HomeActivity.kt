/*
 * Loads recipes.json into the shared store once per process and shows the category fragment.
 * Searches then swap a filtered list of titles into the same container, with back navigation to
 * the previous screen.
 */
package com.seltaria.casserolerecipes

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.ListFragment
import base.RecipeSummary
import org.json.JSONArray

class HomeActivity : FragmentActivity(R.layout.home_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the store already holds entries, so recreating the activity does not append
        // duplicates to the process-wide list.
        if (ArrayStore.recipeList.isEmpty()) {
            val recipes = JSONArray(assets.open("recipes.json").bufferedReader().use { it.readText() })
            for (i in 0 until recipes.length()) {
                val recipe = recipes.getJSONObject(i)
                val meals = recipe.getJSONArray("mealTime")
                ArrayStore.recipeList.add(RecipeSummary(recipe.getString("title"), recipe.getInt("category"),
                        List(meals.length()) { meals.getInt(it) }))
            }
        }
        // After recreation the fragment manager restores the existing fragment, and adding another
        // would stack two.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(R.id.container, HomeCategoriesFragment()).commit()
    }

    // "" lists every recipe, "0".."14" a category's, "100".."103" a meal time's.
    fun switchSearch(query: String) {
        // A non-numeric query, including "", gives null and matches every recipe. "101" keeps
        // recipes whose category is 101 or whose mealTime contains 101.
        val code = query.toIntOrNull()
        val search = ListFragment()
        search.listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                ArrayStore.recipeList.filter { code == null || it.category == code || code in it.mealTime }.map { it.title })
        // The back-stack entry lets Back pop the list and restore the fragment it replaced.
        supportFragmentManager.beginTransaction().replace(R.id.container, search).addToBackStack(null).commit()
    }
}
