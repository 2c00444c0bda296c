/*
 * Wraps a commentator's comment text and update time, splitting the text into an optional
 * commentary key and the message. getFinalComment must run before the image and name lookups,
 * because it is the only place commentary_key is set; those lookups then query CommentaryWorker by
 * that key.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.db.event.worker.CommentaryWorker;

public class CommentatorCommentModel {
    private String commentary_key;
    private String text;
    private String updated_at;

    public CommentatorCommentModel() {
    }

    public CommentatorCommentModel(String text, String updated_at) {
        this.text = text;
        this.updated_at = updated_at;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getFinalComment() {
        // "abc:Hello" sets key "abc" and returns "Hello"; one piece, or three or more, returns the
        // first piece and leaves the key unchanged. String.split drops trailing empty strings, so
        // "abc:" returns "abc". text must not be null.
        final String[] split = text.split(":");
        if (split.length == 2) {
            commentary_key = split[0];
            return split[1];
        } else {
            return split[0];
        }
    }

    public ImageObject getCommentaryImage() {
        final CommentaryWorker worker = new CommentaryWorker();
        // Each lookup builds a new worker and returns null while no key is known or no content
        // matches.
        if (this.commentary_key != null) {
            final CommentaryContentEntity content = worker.getContentByKey(this.commentary_key);
            if (content != null) {
                return content.icon;
            }
        }
        return null;
    }

    public String getCommentatorName() {
        final CommentaryWorker worker = new CommentaryWorker();
        if (this.commentary_key != null) {
            final CommentaryContentEntity content = worker.getContentByKey(this.commentary_key);
            if (content != null) {
                return content.name;
            }
        }
        return null;
    }
}
