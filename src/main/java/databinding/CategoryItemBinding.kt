/*
 * Wraps the category_item layout, whose lone TextView root also serves as the title.
 */
package databinding

import android.view.LayoutInflater
import android.widget.TextView
import com.seltaria.casserolerecipes.R

class CategoryItemBinding private constructor(val root: TextView) {
    val categoryTitle: TextView = root

    companion object {
        /**
         * Inflates with no parent, so the caller must attach the view itself.
         */
        fun inflate(inflater: LayoutInflater) =
                CategoryItemBinding(inflater.inflate(R.layout.category_item, null, false) as TextView)
    }
}
