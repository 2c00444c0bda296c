/*
 * Holds a user ID, a login flag and the last login time as a plain bean with a no-argument
 * constructor and a getter and setter for every field; last_login is kept as a string.
 */
package jp.co.calsazo.eventos.model.event;

public class CommentatorUserFirebaseModel {
    private String user_id;
    private boolean is_login;
    private String last_login;

    public CommentatorUserFirebaseModel() {
    }

    public CommentatorUserFirebaseModel(String user_id, boolean is_login, String last_login) {
        this.user_id = user_id;
        this.is_login = is_login;
        this.last_login = last_login;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Accessor names keep the fields' underscores, including isIs_login for the boolean.
     */
    public boolean isIs_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

}
