/*
 * Builds the home screen's category panel. It inflates a bound layout and wires a general search
 * row, four meal-time rows and a column of category rows. Each tap asks the hosting HomeActivity
 * to switch to search with a code string; the general and meal-time rows also log an analytics
 * event first. The binding exists only between onCreateView and onDestroyView. Meal-time
 * visibility and the category rows are set up again on every view creation from ArrayStore and
 * string resources.
 */
package com.seltaria.casserolerecipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import databinding.CategoryItemBinding
import databinding.HomeCategoriesBinding

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class HomeCategoriesFragment : Fragment() {
    /**
     * Backing field for the binding, non-null only while the view exists; onDestroyView clears it
     * so the fragment stops holding the destroyed view tree.
     */
    private var _binding: HomeCategoriesBinding? = null


    /**
     * Non-null accessor for _binding; it throws a NullPointerException if read before onCreateView
     * sets the field or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Sends one analytics event named eventName with item_id and content_type parameters; every
     * caller here passes "search" as the content type and the same string as item id and event
     * name.
     */
    private fun logSearchEvent(itemId: String, contentType: String, eventName: String) {
        val bundle = Bundle()
        bundle.putString("item_id", itemId)
        bundle.putString("content_type", contentType)
        Firebase.analytics.logEvent(eventName, bundle)
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = HomeCategoriesBinding.inflate(inflater, container, false)
        val view = binding.root


        // Passes an empty string to switchSearch, while the meal-time and category rows pass a
        // code; the cast requires the host activity to be a HomeActivity, or the tap throws
        // ClassCastException.
        binding.expandableLayout.setOnClickListener {
            logSearchEvent("search_general", "search", "search_general")
            (activity as HomeActivity).switchSearch("") }

        // Meal-time sections are hidden when the first recipe has no meal-time data
        if (ArrayStore.recipeList[0].mealTime.toString().length < 3) {
            // Example: a meal-time value whose text is two characters long hides all four rows,
            // while three or more characters wires them up instead. The check reads recipeList[0],
            // so the list must hold at least one recipe when the view is created.
            binding.breakfastLayout.visibility = View.GONE
            binding.lunchLayout.visibility = View.GONE
            binding.dinnerLayout.visibility = View.GONE
            binding.supperLayout.visibility = View.GONE
        }
        else
        {
            // Each meal-time row logs its own event and passes its own code to switchSearch; the
            // codes do not follow row order, since lunch passes "102" and supper "101".
            binding.breakfastLayout.setOnClickListener { logSearchEvent("search_breakfast", "search", "search_breakfast");(activity as HomeActivity).switchSearch("100") }
            binding.lunchLayout.setOnClickListener { logSearchEvent("search_lunch", "search", "search_lunch");(activity as HomeActivity).switchSearch("102") }
            binding.dinnerLayout.setOnClickListener { logSearchEvent("search_dinner", "search", "search_dinner");(activity as HomeActivity).switchSearch("103") }
            binding.supperLayout.setOnClickListener { logSearchEvent("search_supper", "search", "search_supper");(activity as HomeActivity).switchSearch("101") }

        }

        // The results of these language checks are not used
        ArrayStore.language == "uk"
        ArrayStore.language == "ru"
        ArrayStore.language == "kk"
        ArrayStore.language == "az"
        ArrayStore.language == "be"
        ArrayStore.language == "ka"
        ArrayStore.language == "ky"
        ArrayStore.language == "hy"

        // Each row is inflated without a parent, so it takes its layout params from the vertical
        // container when it is added.
        // Only indices 0 to 4 ever run here, because the loop breaks after adding the row for
        // index 4; the branches for 5 to 14 are never reached, so five category rows are shown.
        for(i in 0..14){
            // A fresh binding on each pass gives every row its own view and click listener.
            val bindCat: CategoryItemBinding = CategoryItemBinding.inflate(layoutInflater)

            val cat:View = bindCat.root
            when(i){
                // Only the title text is clickable, not the whole row; the search code is the row
                // index as a string, so row 0 passes "0".
                0->{bindCat.categoryTitle.text = getString(R.string.categoryTitle0);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("0") }}
                1->{bindCat.categoryTitle.text = getString(R.string.categoryTitle1);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("1") }}
                2->{bindCat.categoryTitle.text = getString(R.string.categoryTitle2);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("2") }}
                3->{bindCat.categoryTitle.text = getString(R.string.categoryTitle3);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("3") }}
                4->{bindCat.categoryTitle.text = getString(R.string.categoryTitle4);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("4") }}
                5->{bindCat.categoryTitle.text = getString(R.string.categoryTitle5);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("5") }}
                6->{bindCat.categoryTitle.text = getString(R.string.categoryTitle6);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("6") }}
                7->{bindCat.categoryTitle.text = getString(R.string.categoryTitle7);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("7") }}
                8->{bindCat.categoryTitle.text = getString(R.string.categoryTitle8);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("8") }}
                9->{bindCat.categoryTitle.text = getString(R.string.categoryTitle9);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("9") }}
                10->{bindCat.categoryTitle.text = getString(R.string.categoryTitle10);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("10") }}
                11->{bindCat.categoryTitle.text = getString(R.string.categoryTitle11);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("11") }}
                12->{bindCat.categoryTitle.text = getString(R.string.categoryTitle12);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("12") }}
                13->{bindCat.categoryTitle.text = getString(R.string.categoryTitle13);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("13") }}
                14->{bindCat.categoryTitle.text = getString(R.string.categoryTitle14);bindCat.categoryTitle.setOnClickListener { (activity as HomeActivity).switchSearch("14") }}
            }

            // Even indices get the row background colour: rows 0, 2 and 4 are tinted and rows 1
            // and 3 keep the default, giving alternating stripes.
            if(i % 2 ==0)
                cat.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.categoryRowBackground))

            // Rows are appended in index order, so the on-screen order follows i.
            binding.verticalLinearLayout.addView(cat)

            if(i == 4)
                break
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super.onDestroyView releases the view hierarchy while the
        // fragment instance may live on, for example on the back stack.
        _binding = null
    }


}
