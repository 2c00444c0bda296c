/*
 * Holds the markdown text of one Slack message field.
 */
package jp.co.calsazo.eventos.api.event;

class SlackRequest {
    String text;

    public SlackRequest(String text) {
        this.text = text;
    }
}
