/*
 * Keeps title, description and the hasHtml flag as text; the language, order and topic arguments
 * are not stored.
 */
package model;

/** One entry of the advisor plan text; isHtml is "1" when description is HTML. */
public class PlanItem {
    public String title, description, isHtml;

    public PlanItem(String title, String description, String language, String lastUpdated, String hasHtml,
                    String displayOrder, String topic) {
        this.title = title;
        this.description = description;
        this.isHtml = hasHtml;
    }
}
