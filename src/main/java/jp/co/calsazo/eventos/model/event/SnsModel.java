/*
 * Data holder for an SNS-links module. Each Contents entry carries an Item with a visibility flag
 * and a URL for each of three services; TabItem pairs a title with a URL.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

public class SnsModel extends ModuleModel {
    private static final String TAG = SnsModel.class.getSimpleName();

    public int contentId;
    public String title;
    public List<Contents> contents;

    public SnsModel() {
        super(16);
    }

    public SnsModel(int id) {
        super(16, id);
    }

    public class Contents {
        public int sns_id;
        public Item items;
    }
    
    public class Item {
        public boolean twitter_is_visibled;
        public String twitter_url;
        public boolean facebook_is_visibled;
        public String facebook_url;
        public boolean instagram_is_visibled;
        public String instagram_url;
    }

    public class TabItem {
        public String title;
        public String url;
    }

}
