/*
 * Declares the operations on commentary channel content rows: batch insert, clearing, lookups by
 * content and type, by item or by join state, and updating an item's join flag.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;

public
interface CommentaryChannelDao {

  void insertChannel(CommentaryChannelContentEntity... channels);

  void deleteAll();

  List<CommentaryChannelContentEntity> getChannel(int content_id, String item_type);

  CommentaryChannelContentEntity getChannelDetail(int item_id);

  List<CommentaryChannelContentEntity> getChannelJoin(boolean joined);

  void updateJoinChannel(int item_id, boolean joined);
}
