package id.co.ralrovik.jxf.dao;

import java.io.Serializable;

/**
 * Hibernate implementation of GenericVidDao; all behaviour comes from DefaultHibernateDao.
 */
public abstract class GenericVidHibernateDao<T, ID extends Serializable> extends DefaultHibernateDao<T, ID> implements GenericVidDao<T, ID> {

}
