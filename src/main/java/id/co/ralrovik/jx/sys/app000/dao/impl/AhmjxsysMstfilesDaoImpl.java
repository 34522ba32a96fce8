/*
 * Hibernate-backed repository registered as ahmjxsysMstfilesDao. GenericVidHibernateDao supplies
 * every operation for AhmjxsysMstfiles with String ids.
 */
package id.co.ralrovik.jx.sys.app000.dao.impl;

import id.co.ralrovik.jx.sys.app000.dao.AhmjxsysMstfilesDao;
import id.co.ralrovik.jx.sys.app000.model.AhmjxsysMstfiles;
import id.co.ralrovik.jxf.dao.GenericVidHibernateDao;

import org.springframework.stereotype.Repository;

@Repository("ahmjxsysMstfilesDao")
public class AhmjxsysMstfilesDaoImpl extends GenericVidHibernateDao<AhmjxsysMstfiles, String> implements AhmjxsysMstfilesDao {

}
