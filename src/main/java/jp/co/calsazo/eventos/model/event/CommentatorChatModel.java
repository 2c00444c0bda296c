/*
 * Bean for one chat message, with four string fields reached only through getters and setters that
 * the mapping uses by name. Because it implements Serializable, a whole message can be serialized
 * with standard Java serialization.
 */
package jp.co.calsazo.eventos.model.event;

import java.io.Serializable;

/**
 * One chat message of a commentary channel, as stored under "chat" in the Firebase database.
 * Firebase maps it through the no-argument constructor and the getters and setters, so their
 * names follow the database keys.
 */
public class CommentatorChatModel implements Serializable {
    private String text;
    private String user_id;
    private String user_name;
    private String updated_at;

    /**
     * Removing this constructor or giving it parameters would stop the mapping from creating
     * instances.
     */
    public CommentatorChatModel() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The underscore keeps the property name user_id equal to the stored key. Renaming the
     * accessor to getUserId would map a different key.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * updated_at is kept as an unparsed string; any parsing, ordering or formatting is left to the
     * code that reads it.
     */
    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
