/*
 * Holds a content's terms and privacy texts with their titles and output HTML; both on/off
 * switches default to true.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class TermsEntity {

    public int content_id;
    public Base base = new Base();

    public static class Base {
        public Boolean switch_terms = true;
        public String terms;
        public String title_terms;

        public Boolean switch_privacy = true;
        public String privacy;
        public String title_privacy;

        public String output_html_terms;
        public String output_html_privacy;
    }
}
