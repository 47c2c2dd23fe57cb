/*
 * Looks up a category by id in a list the caller holds and reports whether the user follows that
 * category.
 */
package zenvelin.hamsane.com.baseapp.helpers;

import zenvelin.hamsane.com.model.Category;

import java.util.List;

public class CategoryHelper {

    public static Category findCategory(List<Category> mCategories, String categoryId){
        Category category = null;

        // Scans every entry without stopping, so the last case-insensitive match wins; returns
        // null when nothing matches.
        for (int i=0 ; i < mCategories.size(); i++){
            if (mCategories.get(i).getId().equalsIgnoreCase(categoryId))
                category = mCategories.get(i);
        }
        return category;
    }


    public static boolean isFollowing(List<Category> mCategories, String categoryId){

        Category category = findCategory(mCategories, categoryId);

        // True for any getFollowing value other than "0"; categoryId must exist in the list, or
        // the null from findCategory is dereferenced.
        return !category.getFollowing().equalsIgnoreCase("0");
    }
}
