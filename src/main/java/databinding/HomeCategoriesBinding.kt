/*
 * Inflates home_categories and looks up the expandable_layout view and four meal tiles once. It
 * exposes the root LinearLayout under two names.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.seltaria.casserolerecipes.R

class HomeCategoriesBinding private constructor(val root: LinearLayout) {
    /**
     * Each lookup throws NullPointerException at construction if the layout lacks that id.
     */
    val expandableLayout = root.findViewById<TextView>(R.id.expandable_layout)!!
    val breakfastLayout = root.findViewById<TextView>(R.id.breakfast_layout)!!
    val lunchLayout = root.findViewById<TextView>(R.id.lunch_layout)!!
    val dinnerLayout = root.findViewById<TextView>(R.id.dinner_layout)!!
    val supperLayout = root.findViewById<TextView>(R.id.supper_layout)!!
    val verticalLinearLayout = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HomeCategoriesBinding {
            // Always inflated detached and added to the parent only when asked. This way the
            // returned root is the layout's own LinearLayout rather than the parent.
            val root = inflater.inflate(R.layout.home_categories, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            return HomeCategoriesBinding(root)
        }
    }
}
