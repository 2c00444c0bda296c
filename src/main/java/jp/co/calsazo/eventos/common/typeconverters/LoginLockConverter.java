/*
 * Stores a list of LoginEntity.Lock objects in one Room text column as a JSON array, and rebuilds
 * the objects through Gson on read.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.LoginEntity;

public class LoginLockConverter {

	@TypeConverter
	public String fromLockList(List<LoginEntity.Lock> lockList) {
		Gson gson = new Gson();

		return gson.toJson(lockList);
	}

	@TypeConverter
	public List<LoginEntity.Lock> toLockList(String jsonLocks) {
		Gson gson = new Gson();

		// Without this TypeToken Gson would see only a raw list and return maps instead of Lock
		// objects.
		Type lockListType = new TypeToken<ArrayList<LoginEntity.Lock>>() {}.getType();

		List<LoginEntity.Lock> lockList = gson.fromJson(jsonLocks, lockListType);

		return lockList;
	}

}
