/*
 * Plain holder that pairs a division ID with its name, both stored as given.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * 部署 (id and name).
 */
public class DivisionModel {

    public int id;
    public String name;

    public DivisionModel(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
