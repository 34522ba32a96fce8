/*
 * Hibernate-backed repository registered as the ahmjxsysLogservicesDao bean. Every operation comes
 * from GenericVidHibernateDao, bound to AhmjxsysLogservices with String ids.
 */
package id.co.ralrovik.jx.sys.app000.dao.impl;

import id.co.ralrovik.jx.sys.app000.dao.AhmjxsysLogservicesDao;
import id.co.ralrovik.jx.sys.app000.model.AhmjxsysLogservices;
import id.co.ralrovik.jxf.dao.GenericVidHibernateDao;

import org.springframework.stereotype.Repository;

@Repository("ahmjxsysLogservicesDao")
public class AhmjxsysLogservicesDaoImpl extends GenericVidHibernateDao<AhmjxsysLogservices, String> implements AhmjxsysLogservicesDao {

}
