/*
 * Holds one category tab's id, display title, item count and selection flag as plain public
 * fields; the two string constants are fixed category id values.
 */
package ru.evvitra.pos.ui.plan;

public class CategoryTabItem {
    public static final String RESOURCES_CATEGORY = "afaa3c7c-61f5-449c-9ada-287093160d9f";
    public static final String MAIN_CATEGORY = "2f583fd7-306a-457f-b07c-b9f43f43804d";


    @Override
    public String toString() {
        return "CategoryTabItem(" +
                "categoryId=" + categoryId +
                ", title=" + title +
                ", count=" + count +
                ", isSelected=" + isSelected +
                ")";
    }

    public String categoryId;
    public String title;
    public int count;
    public boolean isSelected;

    /**
     * isSelected is not set here, so a new item starts unselected (false) until a caller assigns
     * it.
     */
    public CategoryTabItem(String categoryId, String title, int count) {
        this.categoryId = categoryId;
        this.title = title;
        this.count = count;
    }
}
