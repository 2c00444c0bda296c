/*
 * Plain holder for a place, set once through the constructor; the fields are public and can be
 * changed later.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * 施設 (id, name and the HTML shown for it); the name may be null.
 */
public class PlaceModel {

    public int id;
    public String name;
    public String outputHtml;

    public PlaceModel(int id, String name, String outputHtml) {
        this.id = id;
        this.name = name;
        this.outputHtml = outputHtml;
    }
}
