package id.co.ralrovik.jx.apiexternal.dao.impl;

import id.co.ralrovik.jx.apiexternal.dao.AhmitsysDtlservicesDao;
import id.co.ralrovik.jx.sys.app000.model.AhmitsysDtlservices;
import id.co.ralrovik.jx.sys.app000.model.AhmitsysDtlservicesPK;
import id.co.ralrovik.jxf.dao.DefaultHibernateDao;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository("ahmitsysDtlservicesDao")
public class AhmitsysDtlServicesDaoImpl extends DefaultHibernateDao<AhmitsysDtlservices, AhmitsysDtlservicesPK> implements AhmitsysDtlservicesDao  {
	
	@Override
	public int generateDtlUid(String vid) {
		// Drivers return COUNT(*) as different Number types (BigDecimal, BigInteger); COUNT always
		// yields exactly one row, so uniqueResult is never null.
		String sql 	= "SELECT COUNT(*) FROM AHMITSYS_DTLSERVICES WHERE RSERV_VID = :VID ";
	    Query query = getCurrentSession().createSQLQuery(sql);
	    query.setParameter("VID", vid);
	    return ((Number) query.uniqueResult()).intValue();
	}
    
}
