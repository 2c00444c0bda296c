/*
 * Turns selector entries into a list of image-key/file pairs and lets callers find one entry by
 * its key, converting it into an ImageObject on demand.
 */
package jp.co.calsazo.eventos.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class SelectImageListModel implements Serializable {
    public class Item implements Serializable{
        private String image_key;
        private String file;

        public Item(String image_key, String file) {
            this.image_key = image_key;
            this.file = file;
        }

        public String getImageKey() {
            return image_key;
        }

        /**
         * Builds a fresh ImageObject on every call, with only its file field set from this item.
         */
        public ImageObject getImageObject() {
            ImageObject imageObject = new ImageObject();
            imageObject.file = file;
            return imageObject;
        }
    }

    public List<Item> items = new ArrayList<>();

    public SelectImageListModel(List<ProfileShareEntity.SelecterItems> selecterItems) {
        for (ProfileShareEntity.SelecterItems item : selecterItems) {
            // An entry is skipped only when both key and value are null; one non-null side is
            // enough to add it.
            if (item.key != null || item.value != null) {
                setValue(item.key, item.value);
            }
        }
    }


    /**
     * Linear scan returning the first item whose key equals imageKey, or null when none matches or
     * items is empty.
     */
    public Item getSelectedImageByImageKey(String imageKey) {
        for (Item item : items) {
            if (item != null && item.getImageKey().equals(imageKey)) {
                return item;
            }
        }
        return null;
    }

    private void setValue(String imageKey, String file) {
        Item item = new Item(imageKey, file);
        items.add(item);
    }
}
