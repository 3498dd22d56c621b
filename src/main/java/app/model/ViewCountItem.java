/*
 * Mutable pairing of a view name string with an int count; the no-argument constructor leaves the
 * name null and the count 0, and nothing bounds the count.
 */
package app.model;

public class ViewCountItem {
    private int viewCounts;
    private String viewName;

    public ViewCountItem() {
    }

    public int getViewCounts() {
        return this.viewCounts;
    }

    public String getViewName() {
        return this.viewName;
    }

    public void setViewCounts(int viewCounts) {
        this.viewCounts = viewCounts;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public ViewCountItem(String viewName, int viewCounts) {
        this.viewName = viewName;
        this.viewCounts = viewCounts;
    }
}
