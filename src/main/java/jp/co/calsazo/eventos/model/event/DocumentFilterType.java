/*
 * Two document sort choices by file name, up and down.
 */
package jp.co.calsazo.eventos.model.event;

public enum DocumentFilterType {
    FILE_NAME_UP,
    FILE_NAME_DOWN,
}
