/*
 * Envelope that Gson fills from each v2 reply. It holds an integer code, a payload whose type is
 * chosen by the ApiV2Manager subclass, and an error with an optional title, a message and a list
 * of keyed message items. The Error helpers pick messages out of the items for display and test
 * whether any of a given set of keys carries messages.
 */
package jp.co.calsazo.eventos.api.base;

import java.util.Arrays;
import java.util.List;

public class ApiV2Responce<T> {
    public int code;
    public T data;
    public Error error;

    public static class Error {
        public String title;
        public String message;

        public List<Item> items;

        /**
         * Looks only at the first item. It returns null when items is null or empty, or when that
         * item has no messages, even if later items have some.
         */
        public String getFirstErrorMessage() {
            if (items != null && items.size() > 0) {
                Item item = items.get(0);
                if (item.messages != null && item.messages.size() > 0) {
                    return item.messages.get(0);
                }
            }
            return null;
        }

        /**
         * Returns the first message of the first item whose key equals topKey and which has
         * messages. An item with that key but no messages is passed over. topKey must be non-null
         * whenever items is non-empty.
         */
        public String getFirstErrorMessage(String topKey) {
            if (items != null && items.size() > 0) {
                for (Item item : items) {
                    if (topKey.equals(item.key)) {
                        if (item.messages != null && item.messages.size() > 0) {
                            return item.messages.get(0);
                        }
                    }
                }
            }
            return null;
        }

        /**
         * True when any item's key appears in keys and that item has at least one message. For
         * example, keys {"passcode"} with the single item passcode:[] gives false.
         */
        public boolean isExistKeys(String[] keys) {
            if (items != null && items.size() > 0) {
                for (Item item : items) {
                    List list = Arrays.asList(keys);
                    if (list.contains(item.key)) {
                        if (item.messages != null && item.messages.size() > 0) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    public static class Item {
        public String key;
        public List<String> messages;
    }
}
