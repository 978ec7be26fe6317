/*
 * Robolectric tests drive HomeActivity with the real recipes.json asset. They check the home rows,
 * meal tiles, search results, analytics logging and back navigation. Each test clears the shared
 * store first, and the activity is built lazily on first use. So a test that adds recipes before
 * touching home changes what the activity loads.
 */
package com.seltaria.casserolerecipes

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.ListFragment
import base.RecipeSummary
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val home by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }
    private val tiles by lazy { listOf(R.id.breakfast_layout, R.id.lunch_layout, R.id.dinner_layout, R.id.supper_layout).map { home.requireViewById<View>(it) } }

    @Before
    fun emptyStore() = ArrayStore.recipeList.clear()

    /**
     * Skips the first five children of the vertical layout and treats every later child as a
     * category row.
     */
    private fun rows() = home.requireViewById<LinearLayout>(R.id.vertical_linear_layout).let { l -> List(l.childCount - 5) { l.getChildAt(it + 5) as TextView } }

    private fun click(view: View): List<Any> {
        view.performClick()
        // Runs the queued fragment transaction so the search list is in the container before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = (home.supportFragmentManager.findFragmentById(R.id.container) as ListFragment).listAdapter!!
        return List(list.count) { list.getItem(it) }
    }

    @Test
    fun homeShowsFiveStripedRowsAndMealTiles() {
        assertEquals(listOf("Chicken", "Beef", "Vegetable", "Fish and seafood", "Egg and cheese"), rows().map { it.text.toString() })
        val stripe = home.getColor(R.color.categoryRowBackground)
        // Expects rows 1, 3 and 5 to be striped with categoryRowBackground and rows 2 and 4 to
        // have no background.
        assertEquals(listOf(stripe, null, stripe, null, stripe), rows().map { (it.background as ColorDrawable?)?.color })
        assertEquals(List(4) { View.VISIBLE }, tiles.map { it.visibility })
    }

    @Test
    fun mealTilesGoWhenTheFirstRecipeHasNone() {
        // Added before home is built, so the activity sees a non-empty store and skips
        // recipes.json.
        ArrayStore.recipeList.add(RecipeSummary("Plain bake", 0, emptyList()))
        assertEquals(List(4) { View.GONE }, tiles.map { it.visibility })
    }

    @Test
    fun generalSearchListsEveryRecipe() = assertEquals(9, click(home.requireViewById(R.id.expandable_layout)).size)

    @Test
    fun mealTileListsItsRecipesAndLogsTheEvent() {
        assertEquals(listOf("Beef and potato hotpot", "Green bean casserole", "French toast bake"), click(tiles[3]))
        // Takes the text before the first space of the latest FirebaseAnalytics log entry as the
        // event name.
        assertEquals("search_supper", ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg.substringBefore(" "))
    }

    @Test
    fun categoryRowListsItsRecipes() = assertEquals(listOf("Beef and potato hotpot", "Shepherd's pie"), click(rows()[1]))

    @Test
    fun backReturnsHomeWithFiveRows() {
        click(tiles[1])
        home.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, rows().size)
    }
}
