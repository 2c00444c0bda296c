/*
 * Reads and writes the stored advertisement record through the contents database and turns it into
 * an AdvertiseModel. getAll copies the stored entity field by field and passes its JSON contents
 * string to deserializeContents. deserializeContents parses that string with Gson. It keeps only
 * entries that are marked visible and, where an entry has a publication period, whose period
 * includes the current system date.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity;
import jp.co.calsazo.eventos.model.event.AdvertiseModel;

public class AdvertiseWorker extends BaseWorker {
    private static final String TAG = AdvertiseWorker.class.getSimpleName();

    @SuppressWarnings("unused")
    public void insert(AdvertiseEntity entity) {
        contentsDb.AdvertiseDao().insert(entity);
    }

    @SuppressWarnings("unused")
    public AdvertiseModel getAll() {
        // A missing row gives null rather than an empty model, so callers must check before
        // reading fields.
        AdvertiseEntity entity = contentsDb.AdvertiseDao().getAll();
        if (entity == null) {
            return null;
        }

        AdvertiseModel advertiseModel = new AdvertiseModel();
        advertiseModel.contentId = entity.content_id;
        advertiseModel.title = entity.title;
        // The stored value is multiplied by 1000 before it reaches the model, so a stored 5
        // becomes 5000: the same duration expressed in milliseconds.
        advertiseModel.display_seconds = entity.display_seconds * 1000;
        advertiseModel.enable = entity.enable;
        advertiseModel.contents = deserializeContents(entity.contents);
        return advertiseModel;
    }

    @SuppressWarnings("unused")
    public List<AdvertiseModel.Contents> deserializeContents(String jsonString) {
        if (jsonString == null) {
            return null;
        }

        // The anonymous TypeToken subclass captures the generic element type, which a plain class
        // literal cannot carry, so Gson builds Contents objects instead of untyped maps.
        Type listType = new TypeToken<List<AdvertiseModel.Contents>>() {
        }.getType();
        List<AdvertiseModel.Contents> advertiseContentsModels = gson.fromJson(jsonString, listType);

        List<AdvertiseModel.Contents> advertiseContentsModelsFiltered = new ArrayList<>();
        for (AdvertiseModel.Contents model : advertiseContentsModels) {
            // Hidden entries are dropped first. Entries without a publication period skip all date
            // checks and are kept.
            if (!model.items.is_visibled) {
                continue;
            }
            if (model.items.public_period) {
                // A period with a missing or empty start or end, or one that EVDate cannot parse,
                // is treated as not public, and the entry is dropped.
                if (model.items.public_start == null || model.items.public_start.isEmpty() ||
                        model.items.public_end == null || model.items.public_end.isEmpty()) {
                    continue;
                }
                EVDate publicStart = EVDate.fromJsonString(model.items.public_start);
                EVDate publicEnd = EVDate.fromJsonString(model.items.public_end);
                if (publicStart == null || publicEnd == null) {
                    continue;
                }
                // Entries whose period does not include the current system date, as judged by
                // DateUtils, are dropped.
                if (!DateUtils.isRangeSystemDate(publicStart.date(), publicEnd.date())) {
                    continue;
                }
            }
            advertiseContentsModelsFiltered.add(model);
        }

        return advertiseContentsModelsFiltered;
    }

}
