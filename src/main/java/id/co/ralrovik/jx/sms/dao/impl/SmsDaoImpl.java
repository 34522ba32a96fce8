/*
 * Reads the SMS gateway's WSDL address from AHMMOERP_DTLSETTINGS (set SMS_GATEWAY, item SMSPUSH,
 * name WSDL, valid flag T) through the current transaction's Hibernate session.
 */
package id.co.ralrovik.jx.sms.dao.impl;

import id.co.ralrovik.jx.sms.dao.SmsDao;

import org.hibernate.Query;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("smsDao")
public class SmsDaoImpl implements SmsDao {

	@Autowired
	private SessionFactory sessionFactory;

	/**
	 * Returns the WSDL address of the SMS gateway from AHMMOERP_DTLSETTINGS, or null when the
	 * setting is missing.
	 */
	@Override
	public String getConfigSms() {
		String sql = "SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = :RSETVID AND VITEMCODE = :ITEMCODE AND VITEMNAME = :ITEMNAME AND BVALID = :VALID";
		Query query = sessionFactory.getCurrentSession().createSQLQuery(sql);
		query.setParameter("RSETVID", "SMS_GATEWAY");
		query.setParameter("ITEMCODE", "SMSPUSH");
		query.setParameter("ITEMNAME", "WSDL");
		query.setParameter("VALID", "T");
		// Null when no valid row matches; more than one matching row makes uniqueResult throw.
		return (String) query.uniqueResult();
	}

}
