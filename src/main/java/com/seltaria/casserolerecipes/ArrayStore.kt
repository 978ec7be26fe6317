/*
 * Process-wide holder for the loaded recipe summaries, plus the device's current language code.
 */
package com.seltaria.casserolerecipes

import base.RecipeSummary
import java.util.Locale

object ArrayStore {
    val recipeList = ArrayList<RecipeSummary>()
    val language: String get() = Locale.getDefault().language
}
