/*
 * Immutable summary of one recipe: its title, category code and meal-time codes.
 */
package base

data class RecipeSummary(val title: String, val category: Int, val mealTime: List<Int>)
