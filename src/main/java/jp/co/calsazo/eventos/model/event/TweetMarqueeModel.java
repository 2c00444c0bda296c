/*
 * Data holder for a module with a feed-like Data block, a hash_tag and a Status. Data holds a
 * title, description, link and a list of Items, each with title, pubDate, guid, description and
 * link; Status holds a return code and a message.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

public class TweetMarqueeModel extends ModuleModel {
    private static final String TAG = TweetMarqueeModel.class.getSimpleName();

    public Data data;
    public String hash_tag;
    public Status status;


    public class Data {
        public String description;
        public String link;
        public List<Item> items;
        public String title;

        public class Item {
            public String title;
            public String pubDate;
            public String guid;
            public String description;
            public String link;
        }
    }

    public class Status {
        public String return_code;
        public String message;
    }

    public TweetMarqueeModel() {
        super(33);
    }

}
