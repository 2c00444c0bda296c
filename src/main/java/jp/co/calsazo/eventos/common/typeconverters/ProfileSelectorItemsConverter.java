/*
 * Lets Room persist a list of ProfileShareEntity.SelecterItems as JSON text. Both directions use a
 * default Gson, so the stored keys come from how Gson names the SelecterItems fields.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileSelectorItemsConverter {

	@TypeConverter
	public String fromSelectorItemList(List<ProfileShareEntity.SelecterItems> selectorItemList) {
		Gson gson = new Gson();

		return gson.toJson(selectorItemList);
	}

	@TypeConverter
	public List<ProfileShareEntity.SelecterItems> toSelectorItemList(String jsonSelectorItems) {
		Gson gson = new Gson();

		// The TypeToken gives Gson both the list class and the SelecterItems element type.
		Type selectorItemListType = new TypeToken<ArrayList<ProfileShareEntity.SelecterItems>>() {}.getType();

		// A null or empty string yields null here, not an empty list.
		List<ProfileShareEntity.SelecterItems> selectorItems = gson.fromJson(jsonSelectorItems, selectorItemListType);

		return selectorItems;
	}

}
