/*
 * Plain holder for one gift's salutation, message, closing sentence and image file path, which
 * GifterListingAdapter binds to a list row.
 */
package app.nav;

public class GifterItem {
    public String message;
    public String salutation;
    public String closingSentence;
    public String imagePath;

    public GifterItem(String gymId, String message, String salutation, String closingSentence, String imagePath, String dateCreated, String isActive) {
        this.message = message;
        this.salutation = salutation;
        this.closingSentence = closingSentence;
        this.imagePath = imagePath;
    }
}
