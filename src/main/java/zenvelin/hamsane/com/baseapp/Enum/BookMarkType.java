/*
 * Names the two bookmark actions, and toString returns the lowercase label, so string use yields
 * "add" or "remove".
 */
package zenvelin.hamsane.com.baseapp.Enum;

public enum BookMarkType {
    ADD("add"),
    REMOVE("remove");

    private String label;

    BookMarkType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
