/*
 * Declares the category data operations: varargs inserts of categories and category references,
 * deletes of one entry or all of them, lookups by id, and count queries filtered by type, event,
 * category ids and a publication date given as a long.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.CountEntity;
import jp.co.calsazo.eventos.model.event.TagCountModel;

public interface CategoryDao {
	void insert(CategoryEntity... entity);

	void insertRef(CategoryRefEntity... entity);

	void delete(CategoryEntity entity);

	void deleteAllRef();

	void deleteAll();

	List<CategoryEntity> getAll();

	CategoryEntity getByCategoryId(int categoryID);

	List<CategoryEntity> getCategoryByLiveMap(int type, long publicationDate);

	List<CategoryEntity> getCategoryById(int categoryId, int type);

	/**
	 * These two overloads differ only by the leading type filter.
	 */
	TagCountModel getAllCountByIds(int type, int categoryId, long publicationDate);

	TagCountModel getAllCountByIds(int categoryId, long publicationDate);

	/**
	 * The second overload adds a single categoryId alongside the categoryIds array.
	 */
	List<CountEntity> getCountByIds(int eventId, int[] categoryIds, long publicationDate);

	List<CountEntity> getCountByIds(int eventId, int categoryId, int[] categoryIds, long publicationDate);
}
