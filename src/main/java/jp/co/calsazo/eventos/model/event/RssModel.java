/*
 * Mutable holder for one feed item; the setters store their values as given, and only
 * getConvertAuther derives anything.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * One item of an RSS feed, filled field by field while the feed XML is parsed.
 */
public class RssModel {

    public String title;
    public String link;
    public String description;
    public String date;
    public String author;
    /**
     * Stays null when the item has no enclosure image and no image in its description.
     */
    public String imageUrl;

    /**
     * No setter validates or copies its input, so null is stored as it is.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 表示用の著者名 (an item without author gives an empty string).
     */
    public String getConvertAuther() {
        // trim removes leading and trailing whitespace, so an author of "  abc " is shown as
        // "abc", and a blank author becomes an empty string too.
        return author != null ? author.trim() : "";
    }
}
