package id.co.ralrovik.jxf.dao;

import java.io.Serializable;

/**
 * Basic persistence contract of an entity T keyed by ID. The user is recorded as the creator on
 * save and as the last modifier on update.
 */
public interface DefaultDao<T, ID extends Serializable> {

	public void save(T entity, String user);

	public void update(T entity, String user);

	/**
	 * Returns the entity with this id, or null when there is none.
	 */
	public T findOne(ID id);

	public void flush();
}
