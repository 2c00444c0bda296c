/*
 * Data holder for a map-link module: a list of Contents entries, each with Items giving a titled
 * map position (latitude, longitude, zoom, bearing) and division_ids, plus one shared Base for
 * division settings.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

public class MapLinkModel extends ModuleModel {
    private static final String TAG = MapLinkModel.class.getSimpleName();

    public int content_id;
    public List<Contents> contents;
    /**
     * Created eagerly, so base is non-null unless it is replaced; its division flag starts false.
     */
    public Base base = new Base();

    public MapLinkModel() {
        super(36);
    }

    public MapLinkModel(int id) {
        super(36, id);
    }

    public class Contents {
        public int map_link_contents_id;
        public Items items;

    }

    public class Items {
        public float bearing;
        public int[] division_ids;
        public float latitude;
        public float longitude;
        public String title;
        public float zoom;
    }

    public class Base {
        public int[] division_ids;
        public boolean division = false;
    }

}
