/*
 * Generic DAO over the Spring-managed SessionFactory. The constructor finds the entity class by
 * reflection once; save and update stamp the audit fields of DefaultEntityImpl entities before
 * handing the entity to the current session, and findOne loads by that class. Class-level
 * @Transactional makes each call join the caller's transaction or start one.
 */
package id.co.ralrovik.jxf.dao;

import id.co.ralrovik.jxf.model.DefaultEntityImpl;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.Date;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * DefaultDao over the Spring-managed SessionFactory. The entity class is taken from the subclass's
 * type arguments. Calls join the caller's transaction, or run in their own.
 */
@Transactional
public abstract class DefaultHibernateDao<T, ID extends Serializable> implements DefaultDao<T, ID> {

	@Autowired
	private SessionFactory sessionFactory;

	/**
	 * Fixed for the life of the instance and used only by findOne.
	 */
	private final Class<T> entityClass;

	@SuppressWarnings("unchecked")
	protected DefaultHibernateDao() {
		// Climbs from the runtime class to the first superclass declared with type arguments,
		// which also steps over an unparameterized proxy subclass; for FooDao extends
		// GenericVidHibernateDao<AhmjxsysMstfiles, String> it stops at once and argument 0 is
		// AhmjxsysMstfiles.
		Class<?> type = getClass();
		while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
			type = type.getSuperclass();
		}
		// Subclasses must bind T to a concrete class; a type variable there fails this cast.
		this.entityClass = (Class<T>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
	}

	protected Session getCurrentSession() {
		return sessionFactory.getCurrentSession();
	}

	@Override
	public void save(T entity, String user) {
		// Only audited entities are stamped; createBy is always overwritten, while a createDate
		// already set is kept.
		if (entity instanceof DefaultEntityImpl) {
			DefaultEntityImpl audited = (DefaultEntityImpl) entity;
			audited.setCreateBy(user);
			if (audited.getCreateDate() == null) {
				audited.setCreateDate(new Date());
			}
		}
		getCurrentSession().save(entity);
	}

	@Override
	public void update(T entity, String user) {
		// Every update restamps the modifier and the time.
		if (entity instanceof DefaultEntityImpl) {
			((DefaultEntityImpl) entity).setModifyBy(user);
			((DefaultEntityImpl) entity).setModifyDate(new Date());
		}
		getCurrentSession().update(entity);
	}

	@Override
	public T findOne(ID id) {
		// get checks the session cache before the database and returns null when no row has this
		// id.
		return getCurrentSession().get(entityClass, id);
	}

	@Override
	public void flush() {
		getCurrentSession().flush();
	}
}
