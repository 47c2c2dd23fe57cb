/*
 * Names three list kinds, each with a label that toString returns; MOST_NEWS keeps an uppercase
 * label while the other two are lowercase.
 */
package zenvelin.hamsane.com.baseapp.Enum;

public enum ListMoreType {
    MOST_READ("most_read"),
    MOST_NEWS("MOST_NEWS"),
    MOST_COMMENT("most_comment");

    private String label;

    ListMoreType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
