/*
 * Plain mutable pair of a key string and a name string, set by the constructor and changeable
 * through setters; there is no no-argument constructor.
 */
package app.model;

public class ChildItem {
    private String childKey;
    private String childName;

    public String getChildKey() {
        return this.childKey;
    }

    public String getChildName() {
        return this.childName;
    }

    public void setChildKey(String childKey) {
        this.childKey = childKey;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public ChildItem(String childKey, String childName) {
        this.childKey = childKey;
        this.childName = childName;
    }
}
