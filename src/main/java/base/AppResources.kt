package base

import com.seltaria.casserolerecipes.R

typealias AppStrings = R.string
typealias AppColors = R.color
