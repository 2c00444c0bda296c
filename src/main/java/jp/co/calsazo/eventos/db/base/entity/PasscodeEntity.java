/*
 * Holds a passcode screen's configuration: the passcode value, texts, an optional banner with a
 * link dialog, and a logged-in-once flag. Its three ImageObject fields start non-null.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class PasscodeEntity {

    public int pk_id;
    public String passcode_value;
    public ImageObject background_image = new ImageObject();
    public ImageObject main_image = new ImageObject();
    public String description;
    public String placeholder;
    public boolean banner_visible;
    public boolean banner_link_dialog_visible;
    public String banner_link_dialog_message;
    public String banner_link_url;
    public ImageObject banner_image = new ImageObject();
    public boolean logged_in_once;
}
