/*
 * Declares operations on terms of use: insert, delete, delete all, and reading one entry or one by
 * content id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;

/**
 * 利用規約を操作するDAO
 *
 * @see TermsEntity
 */
public interface TermsDao {

    void insert(TermsEntity terms);

    void delete(TermsEntity terms);

    void deleteAll();

    TermsEntity get();

    TermsEntity getByContentId(final int contentId);

}
