/*
 * Holds one NG word; the only constructor takes the word, so there is no no-argument constructor.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class NGWordsEntity {
    public int id;
    public String word;

    public NGWordsEntity(String word) {
        this.word = word;
    }
}
