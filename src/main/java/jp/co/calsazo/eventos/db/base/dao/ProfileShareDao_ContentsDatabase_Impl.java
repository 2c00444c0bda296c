/*
 * Stores ProfileShareEntity rows in the profile_share table through Room and rebuilds them on
 * read. On the write path, the insertion adapter flattens each entity into 43 positional
 * parameters: eleven top-level columns, then the nested Setting and its ten SettingDetail groups
 * as columns 12 through 43. On the read path, the three query methods walk a cursor and rebuild
 * that same nesting, treating a group whose columns are all NULL as an absent object. The
 * constructor builds every adapter and shared statement once, so each method only acquires, binds,
 * runs and releases. Every method first asserts it is outside a suspending transaction and then
 * runs synchronously on the calling thread.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.ProfileSelectorItemsConverter;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * Room DAO over `profile_share`: the setting object is flattened into `setting_` columns and the
 * selector items are stored as JSON text by ProfileSelectorItemsConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileShareDao_ContentsDatabase_Impl implements ProfileShareDao {
  // Database that every adapter, shared statement and query below runs against. It also owns the
  // transactions that insert, delete and deleteAll open and close around their statements.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert for every entity of every call. Because its
  // SQL is INSERT OR REPLACE, writing an entity whose key already exists overwrites the stored row
  // instead of raising a constraint error.
  private final EntityInsertionAdapter<ProfileShareEntity> __insertionAdapterOfProfileShareEntity;

  // Used here only by delete, and it matches rows on share_profile_id alone, so two entities with
  // the same id but different contents delete the same row.
  private final EntityDeletionOrUpdateAdapter<ProfileShareEntity> __deletionAdapterOfProfileShareEntity;

  // Shared statement behind deleteAll. Each use must acquire it and hand it back with release,
  // which deleteAll does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves the binder and all three readers. The selector_items text
  // written by insert is therefore parsed back by the same object that produced it.
  private final ProfileSelectorItemsConverter __profileSelectorItemsConverter = new ProfileSelectorItemsConverter();

  // Wires every adapter and shared statement to the given database. The SQL strings fixed here,
  // the bind indexes and the column names looked up by the three queries must all change together
  // whenever profile_share gains, loses or renames a column.
  public ProfileShareDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileShareEntity = new EntityInsertionAdapter<ProfileShareEntity>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholder list must stay in step with bind: there are 43 names and 43
        // question marks, and the k-th name receives whatever bind puts at index k. Adding a
        // column means appending its name, adding one more ?, and binding it at the new last
        // index.
        return "INSERT OR REPLACE INTO `profile_share` (`share_profile_id`,`content_id`,`is_enabled`,`label`,`entry_form_key`,`answer_method`,`priority`,`is_required`,`is_uneditable`,`is_hidden`,`selector_items`,`setting_use_kana`,`setting_place_holder`,`setting_last_name_is_required`,`setting_last_name_place_holder`,`setting_last_name_is_used`,`setting_first_name_is_required`,`setting_first_name_place_holder`,`setting_first_name_is_used`,`setting_last_name_kana_is_required`,`setting_last_name_kana_place_holder`,`setting_last_name_kana_is_used`,`setting_first_name_kana_is_required`,`setting_first_name_kana_place_holder`,`setting_first_name_kana_is_used`,`setting_address1_is_required`,`setting_address1_place_holder`,`setting_address1_is_used`,`setting_address2_is_required`,`setting_address2_place_holder`,`setting_address2_is_used`,`setting_prefecture_is_required`,`setting_prefecture_place_holder`,`setting_prefecture_is_used`,`setting_postal_code_is_required`,`setting_postal_code_place_holder`,`setting_postal_code_is_used`,`setting_avatar_is_required`,`setting_avatar_place_holder`,`setting_avatar_is_used`,`setting_nickname_is_required`,`setting_nickname_place_holder`,`setting_nickname_is_used`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileShareEntity value) {
        stmt.bindLong(1, value.share_profile_id);
        stmt.bindLong(2, value.content_id);
        // Booleans are stored as 1 or 0. The readers turn them back with a != 0 test, so any
        // non-zero value in these columns reads as true.
        final int _tmp_3 = value.is_enabled ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
        // A null label is written as SQL NULL through bindNull rather than passed to bindString.
        // The readers test isNull on the same column before calling getString, so null survives
        // the round trip as null, not as text.
        if (value.label == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.label);
        }
        // entry_form_key follows the same null rule as label: NULL in the column exactly when the
        // field is null.
        if (value.entry_form_key == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.entry_form_key);
        }
        // answer_method is matched literally against 'AVATAR' by getAvatarProfileShareEntity, so
        // the exact string stored here decides whether that query can find this row.
        if (value.answer_method == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.answer_method);
        }
        // priority is the sort key of getAll and getByContentId, which order ascending. A row
        // stored with priority 1 is therefore returned before one with priority 5.
        stmt.bindLong(7, value.priority);
        // The three flags is_required, is_uneditable and is_hidden become integers 1/0 in
        // parameters 8, 9 and 10.
        final int _tmp_8 = value.is_required ? 1 : 0;
        stmt.bindLong(8, _tmp_8);
        final int _tmp_9 = value.is_uneditable ? 1 : 0;
        stmt.bindLong(9, _tmp_9);
        final int _tmp_10 = value.is_hidden ? 1 : 0;
        stmt.bindLong(10, _tmp_10);
        // The converter turns the selector list into text. When it yields null, column 11 is
        // written as NULL, and on read a NULL column is handed back to the converter as null.
        final String _tmp_11 = __profileSelectorItemsConverter.fromSelectorItemList(value.selector_items);
        if (_tmp_11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_11);
        }
        // Setting occupies parameters 12 and 13 for its own fields. After that come ten
        // SettingDetail groups of three parameters each, starting at 14. Group k, counted from 0
        // for last_name up to 9 for nickname, uses 14+3k for is_required, 15+3k for place_holder
        // and 16+3k for is_used. For example, address1 is group 4, so it uses 26, 27 and 28.
        final ProfileShareEntity.Setting _tmpSetting = value.setting;
        if (_tmpSetting != null) {
          // use_kana is always written as a non-null 0 or 1 once a Setting exists. This is what
          // lets a Setting that has no details and no place_holder still read back as a non-null
          // object.
          final int _tmp_12 = _tmpSetting.use_kana ? 1 : 0;
          stmt.bindLong(12, _tmp_12);
          if (_tmpSetting.place_holder == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSetting.place_holder);
          }
          // A missing detail writes NULL into all three of its columns. A present detail always
          // writes non-null is_required and is_used, so the reader's all-three-NULL test tells the
          // two cases apart without any extra marker column.
          final ProfileShareEntity.SettingDetail _tmpLastName = _tmpSetting.last_name;
          if (_tmpLastName != null) {
            final int _tmp_14 = _tmpLastName.is_required ? 1 : 0;
            stmt.bindLong(14, _tmp_14);
            if (_tmpLastName.place_holder == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpLastName.place_holder);
            }
            final int _tmp_16 = _tmpLastName.is_used ? 1 : 0;
            stmt.bindLong(16, _tmp_16);
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
          // first_name is group 1, bound to 17, 18 and 19. Its null branch clears exactly those
          // three and no others, so a missing first_name leaves its sibling groups untouched.
          final ProfileShareEntity.SettingDetail _tmpFirstName = _tmpSetting.first_name;
          if (_tmpFirstName != null) {
            final int _tmp_17 = _tmpFirstName.is_required ? 1 : 0;
            stmt.bindLong(17, _tmp_17);
            if (_tmpFirstName.place_holder == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpFirstName.place_holder);
            }
            final int _tmp_19 = _tmpFirstName.is_used ? 1 : 0;
            stmt.bindLong(19, _tmp_19);
          } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
          }
          // last_name_kana is group 2 (20 to 22). It is written whenever present, regardless of
          // use_kana. The flag and the kana groups are stored independently.
          final ProfileShareEntity.SettingDetail _tmpLastNameKana = _tmpSetting.last_name_kana;
          if (_tmpLastNameKana != null) {
            final int _tmp_20 = _tmpLastNameKana.is_required ? 1 : 0;
            stmt.bindLong(20, _tmp_20);
            if (_tmpLastNameKana.place_holder == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpLastNameKana.place_holder);
            }
            final int _tmp_22 = _tmpLastNameKana.is_used ? 1 : 0;
            stmt.bindLong(22, _tmp_22);
          } else {
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          // first_name_kana is group 3, using parameters 23, 24 and 25 by the 14+3k rule.
          final ProfileShareEntity.SettingDetail _tmpFirstNameKana = _tmpSetting.first_name_kana;
          if (_tmpFirstNameKana != null) {
            final int _tmp_23 = _tmpFirstNameKana.is_required ? 1 : 0;
            stmt.bindLong(23, _tmp_23);
            if (_tmpFirstNameKana.place_holder == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpFirstNameKana.place_holder);
            }
            final int _tmp_25 = _tmpFirstNameKana.is_used ? 1 : 0;
            stmt.bindLong(25, _tmp_25);
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
          // address1 is group 4, using 26, 27 and 28. This is the worked case of the index rule
          // above.
          final ProfileShareEntity.SettingDetail _tmpAddress1 = _tmpSetting.address1;
          if (_tmpAddress1 != null) {
            final int _tmp_26 = _tmpAddress1.is_required ? 1 : 0;
            stmt.bindLong(26, _tmp_26);
            if (_tmpAddress1.place_holder == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpAddress1.place_holder);
            }
            final int _tmp_28 = _tmpAddress1.is_used ? 1 : 0;
            stmt.bindLong(28, _tmp_28);
          } else {
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
          }
          // address2 is group 5 (29 to 31), stored independently of address1. Either one may be
          // null while the other is present.
          final ProfileShareEntity.SettingDetail _tmpAddress2 = _tmpSetting.address2;
          if (_tmpAddress2 != null) {
            final int _tmp_29 = _tmpAddress2.is_required ? 1 : 0;
            stmt.bindLong(29, _tmp_29);
            if (_tmpAddress2.place_holder == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpAddress2.place_holder);
            }
            final int _tmp_31 = _tmpAddress2.is_used ? 1 : 0;
            stmt.bindLong(31, _tmp_31);
          } else {
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
          }
          // prefecture is group 6, using parameters 32, 33 and 34.
          final ProfileShareEntity.SettingDetail _tmpPrefecture = _tmpSetting.prefecture;
          if (_tmpPrefecture != null) {
            final int _tmp_32 = _tmpPrefecture.is_required ? 1 : 0;
            stmt.bindLong(32, _tmp_32);
            if (_tmpPrefecture.place_holder == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpPrefecture.place_holder);
            }
            final int _tmp_34 = _tmpPrefecture.is_used ? 1 : 0;
            stmt.bindLong(34, _tmp_34);
          } else {
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
          }
          // postal_code is group 7, using parameters 35, 36 and 37.
          final ProfileShareEntity.SettingDetail _tmpPostalCode = _tmpSetting.postal_code;
          if (_tmpPostalCode != null) {
            final int _tmp_35 = _tmpPostalCode.is_required ? 1 : 0;
            stmt.bindLong(35, _tmp_35);
            if (_tmpPostalCode.place_holder == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpPostalCode.place_holder);
            }
            final int _tmp_37 = _tmpPostalCode.is_used ? 1 : 0;
            stmt.bindLong(37, _tmp_37);
          } else {
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
          }
          // avatar is group 8 (38 to 40). Its place in the Setting is separate from answer_method,
          // the value that getAvatarProfileShareEntity filters on.
          final ProfileShareEntity.SettingDetail _tmpAvatar = _tmpSetting.avatar;
          if (_tmpAvatar != null) {
            final int _tmp_38 = _tmpAvatar.is_required ? 1 : 0;
            stmt.bindLong(38, _tmp_38);
            if (_tmpAvatar.place_holder == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpAvatar.place_holder);
            }
            final int _tmp_40 = _tmpAvatar.is_used ? 1 : 0;
            stmt.bindLong(40, _tmp_40);
          } else {
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
          }
          // nickname is group 9 and the last group: 14+3×9 = 41, so it ends at 43, the final
          // placeholder. Any new detail group would start at 44 and needs a matching column and ?
          // in createQuery.
          final ProfileShareEntity.SettingDetail _tmpNickname = _tmpSetting.nickname;
          if (_tmpNickname != null) {
            final int _tmp_41 = _tmpNickname.is_required ? 1 : 0;
            stmt.bindLong(41, _tmp_41);
            if (_tmpNickname.place_holder == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpNickname.place_holder);
            }
            final int _tmp_43 = _tmpNickname.is_used ? 1 : 0;
            stmt.bindLong(43, _tmp_43);
          } else {
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
          }
        } else {
          // A null Setting clears all 32 setting parameters, 12 through 43 inclusive. On read,
          // this all-NULL pattern is exactly what turns back into a null setting field.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
      }
    };
    // Deletion adapter keyed on share_profile_id. It is kept for the DAO's lifetime like the
    // insertion adapter.
    this.__deletionAdapterOfProfileShareEntity = new EntityDeletionOrUpdateAdapter<ProfileShareEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `profile_share` WHERE `share_profile_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileShareEntity value) {
        // Binds the single ? of the DELETE. If no row has this id, the statement changes nothing
        // and no error is raised.
        stmt.bindLong(1, value.share_profile_id);
      }
    };
    // DELETE without a WHERE clause, so it clears rows for every content_id at once, not just one
    // content's rows.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profile_share";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProfileShareEntity... profileShareEntities) {
    // Throws if the caller is inside a suspending transaction. This keeps this blocking write from
    // running in that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the shared insert statement once per entity, in array order. A later
      // entity with the same key as an earlier one therefore replaces it.
      __insertionAdapterOfProfileShareEntity.insert(profileShareEntities);
      // Reached only when every insert succeeded. Skipping it on an exception is what makes the
      // finally block roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path and commits or rolls back depending on whether setTransactionSuccessful
      // was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProfileShareEntity profileShareEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only the id, so other fields of the passed entity may be stale or empty without
      // affecting which row goes.
      __deletionAdapterOfProfileShareEntity.handle(profileShareEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is dropped. An already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the finally block after endTransaction so the shared statement is returned
      // even when the delete or the commit throws. Without it, the statement could not be handed
      // out again for reuse.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ProfileShareEntity> getAll() {
    final String _sql = "SELECT * FROM profile_share ORDER BY priority ASC";
    // Pooled query object with zero bind arguments. It must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so the same guard against suspending transactions applies as for the writes.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask DBUtil for no cursor copy and no cancellation signal. The
    // cursor is read directly and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query, not once per row.
      // getColumnIndexOrThrow fails immediately if any of the 43 expected columns is absent from
      // the result.
      final int _cursorIndexOfShareProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_profile_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_method");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
      final int _cursorIndexOfIsUneditable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uneditable");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfSelectorItems = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_items");
      // These 32 setting_ indexes feed both the null-group tests and the nested rebuild. Their
      // names must match the columns written by the insertion adapter, or a stored Setting would
      // not be found again.
      final int _cursorIndexOfSettingUseKana = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_kana");
      final int _cursorIndexOfSettingPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_place_holder");
      final int _cursorIndexOfSettingLastNameIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_required");
      final int _cursorIndexOfSettingLastNamePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_place_holder");
      final int _cursorIndexOfSettingLastNameIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_used");
      final int _cursorIndexOfSettingFirstNameIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_required");
      final int _cursorIndexOfSettingFirstNamePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_place_holder");
      final int _cursorIndexOfSettingFirstNameIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_used");
      final int _cursorIndexOfSettingLastNameKanaIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_required");
      final int _cursorIndexOfSettingLastNameKanaPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_place_holder");
      final int _cursorIndexOfSettingLastNameKanaIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_used");
      final int _cursorIndexOfSettingFirstNameKanaIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_required");
      final int _cursorIndexOfSettingFirstNameKanaPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_place_holder");
      final int _cursorIndexOfSettingFirstNameKanaIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_used");
      final int _cursorIndexOfSettingAddress1IsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_required");
      final int _cursorIndexOfSettingAddress1PlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_place_holder");
      final int _cursorIndexOfSettingAddress1IsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_used");
      final int _cursorIndexOfSettingAddress2IsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_required");
      final int _cursorIndexOfSettingAddress2PlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_place_holder");
      final int _cursorIndexOfSettingAddress2IsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_used");
      final int _cursorIndexOfSettingPrefectureIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_required");
      final int _cursorIndexOfSettingPrefecturePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_place_holder");
      final int _cursorIndexOfSettingPrefectureIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_used");
      final int _cursorIndexOfSettingPostalCodeIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_required");
      final int _cursorIndexOfSettingPostalCodePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_place_holder");
      final int _cursorIndexOfSettingPostalCodeIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_used");
      final int _cursorIndexOfSettingAvatarIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_required");
      final int _cursorIndexOfSettingAvatarPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_place_holder");
      final int _cursorIndexOfSettingAvatarIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_used");
      final int _cursorIndexOfSettingNicknameIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_required");
      final int _cursorIndexOfSettingNicknamePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_place_holder");
      final int _cursorIndexOfSettingNicknameIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_used");
      // Presized to the cursor's row count so the list need not grow while it is filled.
      final List<ProfileShareEntity> _result = new ArrayList<ProfileShareEntity>(_cursor.getCount());
      // One entity is built per row. The loop ends when moveToNext returns false, so an empty
      // result skips it and returns the empty list.
      while(_cursor.moveToNext()) {
        final ProfileShareEntity _item;
        final ProfileShareEntity.Setting _tmpSetting;
        // A Setting counts as absent only when all 32 of its columns are NULL. bind writes
        // use_kana as 0 or 1 for any non-null Setting, so a stored Setting always fails this test
        // and is rebuilt, even when every detail inside it is null.
        if (_cursor.isNull(_cursorIndexOfSettingUseKana) && _cursor.isNull(_cursorIndexOfSettingPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameIsUsed) && _cursor.isNull(_cursorIndexOfSettingFirstNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameIsUsed) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaIsUsed) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsUsed) && _cursor.isNull(_cursorIndexOfSettingAddress1IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress1PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress1IsUsed) && _cursor.isNull(_cursorIndexOfSettingAddress2IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress2PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress2IsUsed) && _cursor.isNull(_cursorIndexOfSettingPrefectureIsRequired) && _cursor.isNull(_cursorIndexOfSettingPrefecturePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPrefectureIsUsed) && _cursor.isNull(_cursorIndexOfSettingPostalCodeIsRequired) && _cursor.isNull(_cursorIndexOfSettingPostalCodePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPostalCodeIsUsed) && _cursor.isNull(_cursorIndexOfSettingAvatarIsRequired) && _cursor.isNull(_cursorIndexOfSettingAvatarPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAvatarIsUsed) && _cursor.isNull(_cursorIndexOfSettingNicknameIsRequired) && _cursor.isNull(_cursorIndexOfSettingNicknamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingNicknameIsUsed)) {
          _tmpSetting = null;
        } else {
          final ProfileShareEntity.SettingDetail _tmpLastName;
          // Same rule one level down: last_name becomes null only when all three of its columns
          // are NULL. If even one of them holds a value, a SettingDetail is built.
          if (_cursor.isNull(_cursorIndexOfSettingLastNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameIsUsed)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              // Stored 1/0 flag converted back to boolean. Any non-zero value yields true.
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameIsRequired);
              _tmpLastName.is_required = _tmp != 0;
            }
            // place_holder keeps NULL as null rather than reading it through getString.
            if (_cursor.isNull(_cursorIndexOfSettingLastNamePlaceHolder)) {
              _tmpLastName.place_holder = null;
            } else {
              _tmpLastName.place_holder = _cursor.getString(_cursorIndexOfSettingLastNamePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameIsUsed);
              _tmpLastName.is_used = _tmp != 0;
            }
          }
          // first_name and each later detail group repeat the last_name decoding with their own
          // three columns. A group whose columns are all NULL stays null while its siblings may
          // still be present.
          final ProfileShareEntity.SettingDetail _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfSettingFirstNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameIsUsed)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameIsRequired);
              _tmpFirstName.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingFirstNamePlaceHolder)) {
              _tmpFirstName.place_holder = null;
            } else {
              _tmpFirstName.place_holder = _cursor.getString(_cursorIndexOfSettingFirstNamePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameIsUsed);
              _tmpFirstName.is_used = _tmp != 0;
            }
          }
          // The kana groups are decoded whether or not use_kana is set, mirroring how bind writes
          // them.
          final ProfileShareEntity.SettingDetail _tmpLastNameKana;
          if (_cursor.isNull(_cursorIndexOfSettingLastNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaIsUsed)) {
            _tmpLastNameKana = null;
          } else {
            _tmpLastNameKana = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameKanaIsRequired);
              _tmpLastNameKana.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingLastNameKanaPlaceHolder)) {
              _tmpLastNameKana.place_holder = null;
            } else {
              _tmpLastNameKana.place_holder = _cursor.getString(_cursorIndexOfSettingLastNameKanaPlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameKanaIsUsed);
              _tmpLastNameKana.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpFirstNameKana;
          if (_cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsUsed)) {
            _tmpFirstNameKana = null;
          } else {
            _tmpFirstNameKana = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameKanaIsRequired);
              _tmpFirstNameKana.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingFirstNameKanaPlaceHolder)) {
              _tmpFirstNameKana.place_holder = null;
            } else {
              _tmpFirstNameKana.place_holder = _cursor.getString(_cursorIndexOfSettingFirstNameKanaPlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameKanaIsUsed);
              _tmpFirstNameKana.is_used = _tmp != 0;
            }
          }
          // address1, address2 and prefecture each decode into their own SettingDetail. No group
          // reads another group's columns.
          final ProfileShareEntity.SettingDetail _tmpAddress1;
          if (_cursor.isNull(_cursorIndexOfSettingAddress1IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress1PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress1IsUsed)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress1IsRequired);
              _tmpAddress1.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingAddress1PlaceHolder)) {
              _tmpAddress1.place_holder = null;
            } else {
              _tmpAddress1.place_holder = _cursor.getString(_cursorIndexOfSettingAddress1PlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress1IsUsed);
              _tmpAddress1.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpAddress2;
          if (_cursor.isNull(_cursorIndexOfSettingAddress2IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress2PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress2IsUsed)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress2IsRequired);
              _tmpAddress2.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingAddress2PlaceHolder)) {
              _tmpAddress2.place_holder = null;
            } else {
              _tmpAddress2.place_holder = _cursor.getString(_cursorIndexOfSettingAddress2PlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress2IsUsed);
              _tmpAddress2.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpPrefecture;
          if (_cursor.isNull(_cursorIndexOfSettingPrefectureIsRequired) && _cursor.isNull(_cursorIndexOfSettingPrefecturePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPrefectureIsUsed)) {
            _tmpPrefecture = null;
          } else {
            _tmpPrefecture = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPrefectureIsRequired);
              _tmpPrefecture.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingPrefecturePlaceHolder)) {
              _tmpPrefecture.place_holder = null;
            } else {
              _tmpPrefecture.place_holder = _cursor.getString(_cursorIndexOfSettingPrefecturePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPrefectureIsUsed);
              _tmpPrefecture.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpPostalCode;
          if (_cursor.isNull(_cursorIndexOfSettingPostalCodeIsRequired) && _cursor.isNull(_cursorIndexOfSettingPostalCodePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPostalCodeIsUsed)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPostalCodeIsRequired);
              _tmpPostalCode.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingPostalCodePlaceHolder)) {
              _tmpPostalCode.place_holder = null;
            } else {
              _tmpPostalCode.place_holder = _cursor.getString(_cursorIndexOfSettingPostalCodePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPostalCodeIsUsed);
              _tmpPostalCode.is_used = _tmp != 0;
            }
          }
          // avatar's detail group is decoded like the others. It has no link to the answer_method
          // filter used by getAvatarProfileShareEntity.
          final ProfileShareEntity.SettingDetail _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfSettingAvatarIsRequired) && _cursor.isNull(_cursorIndexOfSettingAvatarPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAvatarIsUsed)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAvatarIsRequired);
              _tmpAvatar.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingAvatarPlaceHolder)) {
              _tmpAvatar.place_holder = null;
            } else {
              _tmpAvatar.place_holder = _cursor.getString(_cursorIndexOfSettingAvatarPlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAvatarIsUsed);
              _tmpAvatar.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpNickname;
          if (_cursor.isNull(_cursorIndexOfSettingNicknameIsRequired) && _cursor.isNull(_cursorIndexOfSettingNicknamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingNicknameIsUsed)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingNicknameIsRequired);
              _tmpNickname.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingNicknamePlaceHolder)) {
              _tmpNickname.place_holder = null;
            } else {
              _tmpNickname.place_holder = _cursor.getString(_cursorIndexOfSettingNicknamePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingNicknameIsUsed);
              _tmpNickname.is_used = _tmp != 0;
            }
          }
          // The Setting is created only after all ten details are decoded, and it then receives
          // them by reference. use_kana and place_holder come from setting_use_kana and
          // setting_place_holder.
          _tmpSetting = new ProfileShareEntity.Setting();
          {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSettingUseKana);
            _tmpSetting.use_kana = _tmp != 0;
          }
          if (_cursor.isNull(_cursorIndexOfSettingPlaceHolder)) {
            _tmpSetting.place_holder = null;
          } else {
            _tmpSetting.place_holder = _cursor.getString(_cursorIndexOfSettingPlaceHolder);
          }
          // Each assignment may be null, as decided by that group's own all-NULL test above.
          _tmpSetting.last_name = _tmpLastName;
          _tmpSetting.first_name = _tmpFirstName;
          _tmpSetting.last_name_kana = _tmpLastNameKana;
          _tmpSetting.first_name_kana = _tmpFirstNameKana;
          _tmpSetting.address1 = _tmpAddress1;
          _tmpSetting.address2 = _tmpAddress2;
          _tmpSetting.prefecture = _tmpPrefecture;
          _tmpSetting.postal_code = _tmpPostalCode;
          _tmpSetting.avatar = _tmpAvatar;
          _tmpSetting.nickname = _tmpNickname;
        }
        // Top-level fields are filled after the nested Setting. The order does not matter, since
        // each field reads only its own cursor column.
        _item = new ProfileShareEntity();
        _item.share_profile_id = _cursor.getInt(_cursorIndexOfShareProfileId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          _item.is_enabled = _tmp != 0;
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _item.entry_form_key = null;
        } else {
          _item.entry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _item.answer_method = null;
        } else {
          _item.answer_method = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        // priority is read back as a plain int. It is the same value the query sorted on.
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
          _item.is_required = _tmp != 0;
        }
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsUneditable);
          _item.is_uneditable = _tmp != 0;
        }
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
          _item.is_hidden = _tmp != 0;
        }
        {
          // selector_items is the only column decoded through the converter rather than read
          // directly.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSelectorItems)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSelectorItems);
          }
          // The converter receives null when the column is NULL. Whatever it returns, including
          // for that null input, is stored on the entity as is.
          _item.selector_items = __profileSelectorItemsConverter.toSelectorItemList(_tmp);
        }
        // Attaches the Setting decoded above, which is null when all 32 setting columns were NULL.
        _item.setting = _tmpSetting;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws before any row is read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProfileShareEntity> getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM profile_share WHERE content_id=? ORDER BY priority ASC";
    // One argument slot is reserved for the content_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1. The int argument is widened to long for bindLong.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // The query runs only after the argument is bound. Binding later would leave the ? unset when
    // DBUtil executes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name lookups identical to getAll's. Any rename in the schema has to be made in both
      // places.
      final int _cursorIndexOfShareProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_profile_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_method");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
      final int _cursorIndexOfIsUneditable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uneditable");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfSelectorItems = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_items");
      final int _cursorIndexOfSettingUseKana = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_kana");
      final int _cursorIndexOfSettingPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_place_holder");
      final int _cursorIndexOfSettingLastNameIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_required");
      final int _cursorIndexOfSettingLastNamePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_place_holder");
      final int _cursorIndexOfSettingLastNameIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_used");
      final int _cursorIndexOfSettingFirstNameIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_required");
      final int _cursorIndexOfSettingFirstNamePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_place_holder");
      final int _cursorIndexOfSettingFirstNameIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_used");
      final int _cursorIndexOfSettingLastNameKanaIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_required");
      final int _cursorIndexOfSettingLastNameKanaPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_place_holder");
      final int _cursorIndexOfSettingLastNameKanaIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_used");
      final int _cursorIndexOfSettingFirstNameKanaIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_required");
      final int _cursorIndexOfSettingFirstNameKanaPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_place_holder");
      final int _cursorIndexOfSettingFirstNameKanaIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_used");
      final int _cursorIndexOfSettingAddress1IsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_required");
      final int _cursorIndexOfSettingAddress1PlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_place_holder");
      final int _cursorIndexOfSettingAddress1IsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_used");
      final int _cursorIndexOfSettingAddress2IsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_required");
      final int _cursorIndexOfSettingAddress2PlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_place_holder");
      final int _cursorIndexOfSettingAddress2IsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_used");
      final int _cursorIndexOfSettingPrefectureIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_required");
      final int _cursorIndexOfSettingPrefecturePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_place_holder");
      final int _cursorIndexOfSettingPrefectureIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_used");
      final int _cursorIndexOfSettingPostalCodeIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_required");
      final int _cursorIndexOfSettingPostalCodePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_place_holder");
      final int _cursorIndexOfSettingPostalCodeIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_used");
      final int _cursorIndexOfSettingAvatarIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_required");
      final int _cursorIndexOfSettingAvatarPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_place_holder");
      final int _cursorIndexOfSettingAvatarIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_used");
      final int _cursorIndexOfSettingNicknameIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_required");
      final int _cursorIndexOfSettingNicknamePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_place_holder");
      final int _cursorIndexOfSettingNicknameIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_used");
      // Presized to the number of matching rows for this content_id.
      final List<ProfileShareEntity> _result = new ArrayList<ProfileShareEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProfileShareEntity _item;
        final ProfileShareEntity.Setting _tmpSetting;
        // Null-Setting rule identical to getAll: only when every one of the 32 setting columns is
        // NULL does the entity get a null setting.
        if (_cursor.isNull(_cursorIndexOfSettingUseKana) && _cursor.isNull(_cursorIndexOfSettingPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameIsUsed) && _cursor.isNull(_cursorIndexOfSettingFirstNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameIsUsed) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaIsUsed) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsUsed) && _cursor.isNull(_cursorIndexOfSettingAddress1IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress1PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress1IsUsed) && _cursor.isNull(_cursorIndexOfSettingAddress2IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress2PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress2IsUsed) && _cursor.isNull(_cursorIndexOfSettingPrefectureIsRequired) && _cursor.isNull(_cursorIndexOfSettingPrefecturePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPrefectureIsUsed) && _cursor.isNull(_cursorIndexOfSettingPostalCodeIsRequired) && _cursor.isNull(_cursorIndexOfSettingPostalCodePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPostalCodeIsUsed) && _cursor.isNull(_cursorIndexOfSettingAvatarIsRequired) && _cursor.isNull(_cursorIndexOfSettingAvatarPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAvatarIsUsed) && _cursor.isNull(_cursorIndexOfSettingNicknameIsRequired) && _cursor.isNull(_cursorIndexOfSettingNicknamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingNicknameIsUsed)) {
          _tmpSetting = null;
        } else {
          final ProfileShareEntity.SettingDetail _tmpLastName;
          // Each detail group is null only when its own three columns are all NULL.
          if (_cursor.isNull(_cursorIndexOfSettingLastNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameIsUsed)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameIsRequired);
              _tmpLastName.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingLastNamePlaceHolder)) {
              _tmpLastName.place_holder = null;
            } else {
              _tmpLastName.place_holder = _cursor.getString(_cursorIndexOfSettingLastNamePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameIsUsed);
              _tmpLastName.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfSettingFirstNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameIsUsed)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameIsRequired);
              _tmpFirstName.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingFirstNamePlaceHolder)) {
              _tmpFirstName.place_holder = null;
            } else {
              _tmpFirstName.place_holder = _cursor.getString(_cursorIndexOfSettingFirstNamePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameIsUsed);
              _tmpFirstName.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpLastNameKana;
          if (_cursor.isNull(_cursorIndexOfSettingLastNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaIsUsed)) {
            _tmpLastNameKana = null;
          } else {
            _tmpLastNameKana = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameKanaIsRequired);
              _tmpLastNameKana.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingLastNameKanaPlaceHolder)) {
              _tmpLastNameKana.place_holder = null;
            } else {
              _tmpLastNameKana.place_holder = _cursor.getString(_cursorIndexOfSettingLastNameKanaPlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameKanaIsUsed);
              _tmpLastNameKana.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpFirstNameKana;
          if (_cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsUsed)) {
            _tmpFirstNameKana = null;
          } else {
            _tmpFirstNameKana = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameKanaIsRequired);
              _tmpFirstNameKana.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingFirstNameKanaPlaceHolder)) {
              _tmpFirstNameKana.place_holder = null;
            } else {
              _tmpFirstNameKana.place_holder = _cursor.getString(_cursorIndexOfSettingFirstNameKanaPlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameKanaIsUsed);
              _tmpFirstNameKana.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpAddress1;
          if (_cursor.isNull(_cursorIndexOfSettingAddress1IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress1PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress1IsUsed)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress1IsRequired);
              _tmpAddress1.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingAddress1PlaceHolder)) {
              _tmpAddress1.place_holder = null;
            } else {
              _tmpAddress1.place_holder = _cursor.getString(_cursorIndexOfSettingAddress1PlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress1IsUsed);
              _tmpAddress1.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpAddress2;
          if (_cursor.isNull(_cursorIndexOfSettingAddress2IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress2PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress2IsUsed)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress2IsRequired);
              _tmpAddress2.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingAddress2PlaceHolder)) {
              _tmpAddress2.place_holder = null;
            } else {
              _tmpAddress2.place_holder = _cursor.getString(_cursorIndexOfSettingAddress2PlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress2IsUsed);
              _tmpAddress2.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpPrefecture;
          if (_cursor.isNull(_cursorIndexOfSettingPrefectureIsRequired) && _cursor.isNull(_cursorIndexOfSettingPrefecturePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPrefectureIsUsed)) {
            _tmpPrefecture = null;
          } else {
            _tmpPrefecture = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPrefectureIsRequired);
              _tmpPrefecture.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingPrefecturePlaceHolder)) {
              _tmpPrefecture.place_holder = null;
            } else {
              _tmpPrefecture.place_holder = _cursor.getString(_cursorIndexOfSettingPrefecturePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPrefectureIsUsed);
              _tmpPrefecture.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpPostalCode;
          if (_cursor.isNull(_cursorIndexOfSettingPostalCodeIsRequired) && _cursor.isNull(_cursorIndexOfSettingPostalCodePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPostalCodeIsUsed)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPostalCodeIsRequired);
              _tmpPostalCode.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingPostalCodePlaceHolder)) {
              _tmpPostalCode.place_holder = null;
            } else {
              _tmpPostalCode.place_holder = _cursor.getString(_cursorIndexOfSettingPostalCodePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPostalCodeIsUsed);
              _tmpPostalCode.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfSettingAvatarIsRequired) && _cursor.isNull(_cursorIndexOfSettingAvatarPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAvatarIsUsed)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAvatarIsRequired);
              _tmpAvatar.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingAvatarPlaceHolder)) {
              _tmpAvatar.place_holder = null;
            } else {
              _tmpAvatar.place_holder = _cursor.getString(_cursorIndexOfSettingAvatarPlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAvatarIsUsed);
              _tmpAvatar.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpNickname;
          if (_cursor.isNull(_cursorIndexOfSettingNicknameIsRequired) && _cursor.isNull(_cursorIndexOfSettingNicknamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingNicknameIsUsed)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingNicknameIsRequired);
              _tmpNickname.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingNicknamePlaceHolder)) {
              _tmpNickname.place_holder = null;
            } else {
              _tmpNickname.place_holder = _cursor.getString(_cursorIndexOfSettingNicknamePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingNicknameIsUsed);
              _tmpNickname.is_used = _tmp != 0;
            }
          }
          // The Setting wraps the ten decoded details plus its own two columns, exactly as in
          // getAll.
          _tmpSetting = new ProfileShareEntity.Setting();
          {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSettingUseKana);
            _tmpSetting.use_kana = _tmp != 0;
          }
          if (_cursor.isNull(_cursorIndexOfSettingPlaceHolder)) {
            _tmpSetting.place_holder = null;
          } else {
            _tmpSetting.place_holder = _cursor.getString(_cursorIndexOfSettingPlaceHolder);
          }
          _tmpSetting.last_name = _tmpLastName;
          _tmpSetting.first_name = _tmpFirstName;
          _tmpSetting.last_name_kana = _tmpLastNameKana;
          _tmpSetting.first_name_kana = _tmpFirstNameKana;
          _tmpSetting.address1 = _tmpAddress1;
          _tmpSetting.address2 = _tmpAddress2;
          _tmpSetting.prefecture = _tmpPrefecture;
          _tmpSetting.postal_code = _tmpPostalCode;
          _tmpSetting.avatar = _tmpAvatar;
          _tmpSetting.nickname = _tmpNickname;
        }
        _item = new ProfileShareEntity();
        _item.share_profile_id = _cursor.getInt(_cursorIndexOfShareProfileId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          _item.is_enabled = _tmp != 0;
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _item.entry_form_key = null;
        } else {
          _item.entry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _item.answer_method = null;
        } else {
          _item.answer_method = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
          _item.is_required = _tmp != 0;
        }
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsUneditable);
          _item.is_uneditable = _tmp != 0;
        }
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
          _item.is_hidden = _tmp != 0;
        }
        {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSelectorItems)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSelectorItems);
          }
          // selector_items goes through the same shared converter instance as in the other
          // readers.
          _item.selector_items = __profileSelectorItemsConverter.toSelectorItemList(_tmp);
        }
        _item.setting = _tmpSetting;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup as in getAll: the cursor is closed first, then the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProfileShareEntity getAvatarProfileShareEntity() {
    final String _sql = "SELECT * FROM profile_share WHERE answer_method = 'AVATAR' LIMIT 1";
    // No bind arguments, because the 'AVATAR' literal is part of the SQL text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The full 43-column lookup is still needed because the single row is decoded into a
      // complete entity, Setting included.
      final int _cursorIndexOfShareProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_profile_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_method");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
      final int _cursorIndexOfIsUneditable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uneditable");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfSelectorItems = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_items");
      final int _cursorIndexOfSettingUseKana = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_kana");
      final int _cursorIndexOfSettingPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_place_holder");
      final int _cursorIndexOfSettingLastNameIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_required");
      final int _cursorIndexOfSettingLastNamePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_place_holder");
      final int _cursorIndexOfSettingLastNameIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_used");
      final int _cursorIndexOfSettingFirstNameIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_required");
      final int _cursorIndexOfSettingFirstNamePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_place_holder");
      final int _cursorIndexOfSettingFirstNameIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_used");
      final int _cursorIndexOfSettingLastNameKanaIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_required");
      final int _cursorIndexOfSettingLastNameKanaPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_place_holder");
      final int _cursorIndexOfSettingLastNameKanaIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_used");
      final int _cursorIndexOfSettingFirstNameKanaIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_required");
      final int _cursorIndexOfSettingFirstNameKanaPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_place_holder");
      final int _cursorIndexOfSettingFirstNameKanaIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_used");
      final int _cursorIndexOfSettingAddress1IsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_required");
      final int _cursorIndexOfSettingAddress1PlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_place_holder");
      final int _cursorIndexOfSettingAddress1IsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_used");
      final int _cursorIndexOfSettingAddress2IsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_required");
      final int _cursorIndexOfSettingAddress2PlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_place_holder");
      final int _cursorIndexOfSettingAddress2IsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_used");
      final int _cursorIndexOfSettingPrefectureIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_required");
      final int _cursorIndexOfSettingPrefecturePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_place_holder");
      final int _cursorIndexOfSettingPrefectureIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_used");
      final int _cursorIndexOfSettingPostalCodeIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_required");
      final int _cursorIndexOfSettingPostalCodePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_place_holder");
      final int _cursorIndexOfSettingPostalCodeIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_used");
      final int _cursorIndexOfSettingAvatarIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_required");
      final int _cursorIndexOfSettingAvatarPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_place_holder");
      final int _cursorIndexOfSettingAvatarIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_used");
      final int _cursorIndexOfSettingNicknameIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_required");
      final int _cursorIndexOfSettingNicknamePlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_place_holder");
      final int _cursorIndexOfSettingNicknameIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_used");
      // Assigned on both branches below, so it is either a fully built entity or null.
      final ProfileShareEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return. Otherwise
      // exactly one row is decoded, with no loop.
      if(_cursor.moveToFirst()) {
        final ProfileShareEntity.Setting _tmpSetting;
        // Same all-32-NULL rule as the list queries decides whether the returned entity carries a
        // Setting.
        if (_cursor.isNull(_cursorIndexOfSettingUseKana) && _cursor.isNull(_cursorIndexOfSettingPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameIsUsed) && _cursor.isNull(_cursorIndexOfSettingFirstNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameIsUsed) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaIsUsed) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsUsed) && _cursor.isNull(_cursorIndexOfSettingAddress1IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress1PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress1IsUsed) && _cursor.isNull(_cursorIndexOfSettingAddress2IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress2PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress2IsUsed) && _cursor.isNull(_cursorIndexOfSettingPrefectureIsRequired) && _cursor.isNull(_cursorIndexOfSettingPrefecturePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPrefectureIsUsed) && _cursor.isNull(_cursorIndexOfSettingPostalCodeIsRequired) && _cursor.isNull(_cursorIndexOfSettingPostalCodePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPostalCodeIsUsed) && _cursor.isNull(_cursorIndexOfSettingAvatarIsRequired) && _cursor.isNull(_cursorIndexOfSettingAvatarPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAvatarIsUsed) && _cursor.isNull(_cursorIndexOfSettingNicknameIsRequired) && _cursor.isNull(_cursorIndexOfSettingNicknamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingNicknameIsUsed)) {
          _tmpSetting = null;
        } else {
          final ProfileShareEntity.SettingDetail _tmpLastName;
          // Detail groups are rebuilt one by one with the same three-column NULL test as in
          // getAll.
          if (_cursor.isNull(_cursorIndexOfSettingLastNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameIsUsed)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameIsRequired);
              _tmpLastName.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingLastNamePlaceHolder)) {
              _tmpLastName.place_holder = null;
            } else {
              _tmpLastName.place_holder = _cursor.getString(_cursorIndexOfSettingLastNamePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameIsUsed);
              _tmpLastName.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfSettingFirstNameIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameIsUsed)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameIsRequired);
              _tmpFirstName.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingFirstNamePlaceHolder)) {
              _tmpFirstName.place_holder = null;
            } else {
              _tmpFirstName.place_holder = _cursor.getString(_cursorIndexOfSettingFirstNamePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameIsUsed);
              _tmpFirstName.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpLastNameKana;
          if (_cursor.isNull(_cursorIndexOfSettingLastNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingLastNameKanaIsUsed)) {
            _tmpLastNameKana = null;
          } else {
            _tmpLastNameKana = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameKanaIsRequired);
              _tmpLastNameKana.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingLastNameKanaPlaceHolder)) {
              _tmpLastNameKana.place_holder = null;
            } else {
              _tmpLastNameKana.place_holder = _cursor.getString(_cursorIndexOfSettingLastNameKanaPlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingLastNameKanaIsUsed);
              _tmpLastNameKana.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpFirstNameKana;
          if (_cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsRequired) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingFirstNameKanaIsUsed)) {
            _tmpFirstNameKana = null;
          } else {
            _tmpFirstNameKana = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameKanaIsRequired);
              _tmpFirstNameKana.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingFirstNameKanaPlaceHolder)) {
              _tmpFirstNameKana.place_holder = null;
            } else {
              _tmpFirstNameKana.place_holder = _cursor.getString(_cursorIndexOfSettingFirstNameKanaPlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingFirstNameKanaIsUsed);
              _tmpFirstNameKana.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpAddress1;
          if (_cursor.isNull(_cursorIndexOfSettingAddress1IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress1PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress1IsUsed)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress1IsRequired);
              _tmpAddress1.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingAddress1PlaceHolder)) {
              _tmpAddress1.place_holder = null;
            } else {
              _tmpAddress1.place_holder = _cursor.getString(_cursorIndexOfSettingAddress1PlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress1IsUsed);
              _tmpAddress1.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpAddress2;
          if (_cursor.isNull(_cursorIndexOfSettingAddress2IsRequired) && _cursor.isNull(_cursorIndexOfSettingAddress2PlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAddress2IsUsed)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress2IsRequired);
              _tmpAddress2.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingAddress2PlaceHolder)) {
              _tmpAddress2.place_holder = null;
            } else {
              _tmpAddress2.place_holder = _cursor.getString(_cursorIndexOfSettingAddress2PlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAddress2IsUsed);
              _tmpAddress2.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpPrefecture;
          if (_cursor.isNull(_cursorIndexOfSettingPrefectureIsRequired) && _cursor.isNull(_cursorIndexOfSettingPrefecturePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPrefectureIsUsed)) {
            _tmpPrefecture = null;
          } else {
            _tmpPrefecture = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPrefectureIsRequired);
              _tmpPrefecture.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingPrefecturePlaceHolder)) {
              _tmpPrefecture.place_holder = null;
            } else {
              _tmpPrefecture.place_holder = _cursor.getString(_cursorIndexOfSettingPrefecturePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPrefectureIsUsed);
              _tmpPrefecture.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpPostalCode;
          if (_cursor.isNull(_cursorIndexOfSettingPostalCodeIsRequired) && _cursor.isNull(_cursorIndexOfSettingPostalCodePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingPostalCodeIsUsed)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPostalCodeIsRequired);
              _tmpPostalCode.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingPostalCodePlaceHolder)) {
              _tmpPostalCode.place_holder = null;
            } else {
              _tmpPostalCode.place_holder = _cursor.getString(_cursorIndexOfSettingPostalCodePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingPostalCodeIsUsed);
              _tmpPostalCode.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfSettingAvatarIsRequired) && _cursor.isNull(_cursorIndexOfSettingAvatarPlaceHolder) && _cursor.isNull(_cursorIndexOfSettingAvatarIsUsed)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAvatarIsRequired);
              _tmpAvatar.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingAvatarPlaceHolder)) {
              _tmpAvatar.place_holder = null;
            } else {
              _tmpAvatar.place_holder = _cursor.getString(_cursorIndexOfSettingAvatarPlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingAvatarIsUsed);
              _tmpAvatar.is_used = _tmp != 0;
            }
          }
          final ProfileShareEntity.SettingDetail _tmpNickname;
          if (_cursor.isNull(_cursorIndexOfSettingNicknameIsRequired) && _cursor.isNull(_cursorIndexOfSettingNicknamePlaceHolder) && _cursor.isNull(_cursorIndexOfSettingNicknameIsUsed)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = new ProfileShareEntity.SettingDetail();
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingNicknameIsRequired);
              _tmpNickname.is_required = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfSettingNicknamePlaceHolder)) {
              _tmpNickname.place_holder = null;
            } else {
              _tmpNickname.place_holder = _cursor.getString(_cursorIndexOfSettingNicknamePlaceHolder);
            }
            {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSettingNicknameIsUsed);
              _tmpNickname.is_used = _tmp != 0;
            }
          }
          // The Setting gets its own two columns and the ten details decoded just above.
          _tmpSetting = new ProfileShareEntity.Setting();
          {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSettingUseKana);
            _tmpSetting.use_kana = _tmp != 0;
          }
          if (_cursor.isNull(_cursorIndexOfSettingPlaceHolder)) {
            _tmpSetting.place_holder = null;
          } else {
            _tmpSetting.place_holder = _cursor.getString(_cursorIndexOfSettingPlaceHolder);
          }
          _tmpSetting.last_name = _tmpLastName;
          _tmpSetting.first_name = _tmpFirstName;
          _tmpSetting.last_name_kana = _tmpLastNameKana;
          _tmpSetting.first_name_kana = _tmpFirstNameKana;
          _tmpSetting.address1 = _tmpAddress1;
          _tmpSetting.address2 = _tmpAddress2;
          _tmpSetting.prefecture = _tmpPrefecture;
          _tmpSetting.postal_code = _tmpPostalCode;
          _tmpSetting.avatar = _tmpAvatar;
          _tmpSetting.nickname = _tmpNickname;
        }
        // The single entity is filled field by field in the same order and with the same null
        // handling as the list readers.
        _result = new ProfileShareEntity();
        _result.share_profile_id = _cursor.getInt(_cursorIndexOfShareProfileId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          _result.is_enabled = _tmp != 0;
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.label = null;
        } else {
          _result.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _result.entry_form_key = null;
        } else {
          _result.entry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _result.answer_method = null;
        } else {
          _result.answer_method = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
          _result.is_required = _tmp != 0;
        }
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsUneditable);
          _result.is_uneditable = _tmp != 0;
        }
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
          _result.is_hidden = _tmp != 0;
        }
        {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSelectorItems)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSelectorItems);
          }
          // The converter sees null for a NULL selector_items column, as in the other readers.
          _result.selector_items = __profileSelectorItemsConverter.toSelectorItemList(_tmp);
        }
        _result.setting = _tmpSetting;
      } else {
        // No matching row, so callers must be ready for a null entity rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even when no row matched or a column lookup failed.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the converter this class needs is constructed in its own field,
  // so nothing has to be passed in from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
